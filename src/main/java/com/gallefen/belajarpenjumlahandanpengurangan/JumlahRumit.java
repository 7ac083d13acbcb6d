/*
 * Runs a timed multiple-choice addition quiz on one screen. A question index is drawn at random.
 * The question text comes from pertanyaan and its three choices from opsi at positions index*3 to
 * index*3+2. Tapping a choice goes through pindahSoal, which compares the button text with
 * jwbnBenar at the same index, marks and counts the answer, and starts a three-second timer. Near
 * its end the timer plays the slide-out. When it finishes, it draws the next question, refreshes
 * the score and re-enables the buttons. Back opens a pause dialog that can resume, restart the
 * screen or go to HalamanUtama.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * All quiz state lives in instance fields. A restart from the pause dialog gets zero scores by
 * launching the screen again, not by clearing these fields.
 */
public class JumlahRumit extends AppCompatActivity {

    /**
     * soal shows the question and jmlBenar and jmlSalah the running correct and wrong counts.
     * jwbnUser shows the chosen answer after "=" or "≠", or "= ?" while a question is open.
     */
    TextView soal,jmlBenar,jmlSalah,jwbnUser;
    /**
     * Three answer buttons. Their current text is the value that gets graded, so the text set on
     * them from opsi decides what can count as correct.
     */
    Button opsiA,opsiB,opsiC;
    /**
     * Shows the right or wrong mark after an answer, and the blank drawable while a question
     * waits.
     */
    ImageView ceklish;

    /**
     * pindahKanaKiri slides the answered question out during a late timer tick. pindahKirikanan
     * slides the next one in at onFinish. Both are loaded once in onCreate and reused by all three
     * views.
     */
    Animation pindahKirikanan, pindahKanaKiri;
    Dialog dialog;
    /**
     * The same id is passed to showDialog and dismissDialog and checked in onCreateDialog, so all
     * three must agree for the pause dialog to be built and closed.
     */
    static final int CUSTOM_DIALOG_ID = 0;

    /**
     * A single timer, built by waktu() and restarted with start() after every answer. Cancelling
     * it stops its pending onTick and onFinish callbacks.
     */
    CountDownTimer mulaiWaktu;
    /**
     * Text of the tapped button, set just before pindahSoal reads it.
     */
    String ambilJawaban;
    /**
     * mp plays the right or wrong sound and pindah the transition sound. Each field keeps only the
     * latest player, and every player is freed by its own completion listener.
     */
    MediaPlayer mp,pindah;
    /**
     * nomor is the current question index shared by pertanyaan, jwbnBenar and opsi, with opsi
     * scaled by 3. benar and salah only grow and return to 0 only when the screen is created
     * again.
     */
    int nomor=0, benar=0, salah=0;
    /**
     * One generator serves every draw. Draws are independent, so the same question can appear
     * twice in a row.
     */
    Random rand = new Random();
    AdRequest adRequest;
    AdView mAdView;

    /**
     * 154 question strings, shown as text only and never parsed. The graded answer comes only from
     * jwbnBenar at the same index, so adding or removing an entry here needs the same change there
     * and three matching entries in opsi.
     */
    String[] pertanyaan = new String[]{
            "83 + 67",
            "83 + 61",
            "83 + 58",
            "83 + 77",
            "83 + 89",
            "83 + 94",
            "83 + 74",
            "84 + 45",
            "84 + 63",
            "84 + 52",
            "85 + 47",
            "85 + 31",
            "86 + 67",
            "86 + 42",
            "87 + 37",
            "87 + 32",
            "88 + 56",
            "88 + 34",
            "88 + 27",
            "89 + 68",
            "89 + 45",
            "90 + 34",
            "90 + 47",
            "91 + 51",
            "91 + 66",
            "91 + 57",
            "92 + 16",
            "92 + 21",
            "93 + 18",
            "93 + 12",
            "94 + 23",
            "94 + 22",
            "94 + 17",
            "95 + 14",
            "95 + 16",
            "96 + 11",
            "96 + 9",
            "97 + 14",
            "97 + 15",
            "97 + 16",
            "98 + 20",
            "98 + 19",
            "99 + 17",
            "99 + 12",

            "73 + 22",
            "73 + 23",
            "74 + 11",
            "74 + 17",
            "75 + 21",
            "75 + 22",
            "76 + 27",
            "76 + 15",
            "77 + 15",
            "77 + 23",
            "78 + 12",
            "78 + 27",
            "79 + 33",
            "79 + 22",
            "79 + 16",
            "79 + 12",
            "79 + 22",
            "79 + 29",
            "79 + 19",
            "80 + 37",
            "80 + 21",
            "80 + 44",
            "80 + 55",
            "80 + 9",
            "80 + 15",
            "80 + 24",
            "81 + 35",
            "81 + 43",
            "81 + 22",
            "82 + 17",
            "82 + 41",
            "82 + 27",
            "82 + 32",

            "51 + 12",
            "51 + 23",
            "51 + 34",

            "52 + 45",
            "52 + 7",
            "52 + 18",
            "52 + 29",

            "53 + 13",
            "53 + 24",
            "53 + 35",
            "53 + 46",

            "54 + 8",
            "54 + 19",
            "54 + 30",

            "55 + 14",
            "55 + 25",
            "55 + 36",

            "56 + 47",
            "56 + 9",
            "56 + 20",
            "56 + 31",

            "57 + 15",
            "57 + 26",
            "57 + 37",
            "57 + 48",

            "58 + 10",
            "58 + 21",
            "58 + 32",

            "59 + 16",
            "59 + 27",
            "59 + 38",

            "60 + 49",
            "60 + 11",
            "60 + 22",
            "60 + 33",

            "61 + 17",
            "61 + 28",
            "61 + 39",
            "61 + 50",

            "62 + 12",
            "62 + 23",
            "62 + 34",

            "63 + 18",
            "63 + 29",
            "63 + 40",
            "63 + 51",

            "64 + 13",
            "64 + 24",
            "64 + 35",

            "65 + 19",
            "65 + 30",
            "65 + 41",
            "65 + 52",

            "66 + 14",
            "66 + 25",
            "66 + 36",

            "67 + 20",
            "67 + 31",
            "67 + 42",

            "68 + 53",
            "68 + 15",
            "68 + 26",
            "68 + 37",

            "69 + 21",
            "69 + 32",
            "69 + 43",

            "70 + 54",
            "70 + 16",
            "70 + 27",
            "70 + 38",

            "71 + 22",
            "71 + 33",
            "71 + 44",

            "72 + 55",
            "72 + 17",
            "72 + 28",
            "72 + 39"
    };
    // Three answer choices per question, in the same order as pertanyaan
    String[] opsi = new String[]{
            "140",
            "150",
            "160",

            "144",
            "146",
            "156",
            "141",
            "142",
            "151",
            "140",
            "150",
            "160",
            "152",
            "162",
            "172",
            "166",
            "176",
            "177",
            "155",
            "157",
            "167",

            "119",
            "129",
            "139",
            "145",
            "147",
            "156",
            "134",
            "136",
            "138",
            "132",
            "138",
            "142",
            "116",
            "126",
            "136",
            "143",
            "153",
            "159",
            "118",
            "120",
            "128",

            "104",
            "114",
            "124",
            "110",
            "119",
            "120",
            "141",
            "144",
            "149",
            "111",
            "122",
            "131",
            "102",
            "105",
            "115",
            "157",
            "160",
            "167",
            "114",

            "134",
            "150",
            "104",
            "114",
            "124",
            "117",
            "127",
            "137",
            "112",
            "142",
            "152",
            "143",
            "153",
            "157",
            "140",
            "148",
            "150",
            "108",
            "113",
            "117",
            "103",
            "113",
            "117",
            "101",
            "111",
            "113",
            "100",
            "101",
            "105",
            "113",
            "117",
            "127",

            "104",
            "114",
            "116",
            "101",
            "111",
            "117",
            "107",
            "109",
            "117",
            "101",
            "111",
            "121",
            "105",
            "107",
            "114",
            "102",
            "105",
            "110",
            "100",
            "111",
            "121",
            "110",
            "112",
            "122",
            "100",
            "110",
            "113",
            "111",
            "118",
            "120",
            "112",
            "117",
            "122",
            "116",
            "118",
            "120",
            "101",
            "111",
            "113",

            "95",
            "97",
            "99",
            "96",
            "97",
            "99",
            "80",
            "85",
            "90",
            "87",
            "91",
            "101",
            "90",
            "96",
            "102",
            "97",
            "99",
            "101",
            "100",
            "102",
            "103",
            "88",
            "90",
            "91",
            "90",
            "92",
            "94",
            "90",
            "100",
            "108",
            "80",
            "85",
            "90",
            "95",
            "100",
            "105",
            "101",
            "112",
            "115",
            "101",
            "107",
            "111",
            "90",
            "95",
            "100",
            "91",
            "96",
            "100",
            "96",
            "101",
            "106",
            "102",
            "104",
            "108",
            "98",
            "102",
            "108",
            "117",
            "127",
            "133",
            "93",
            "101",
            "113",
            "111",
            "121",
            "124",
            "135",
            "125",
            "128",
            "66",
            "89",
            "93",
            "77",
            "85",
            "95",
            "104",
            "111",
            "114",
            "106",
            "116",
            "122",
            "111",
            "114",
            "124",
            "103",
            "105",
            "115",
            "94",
            "99",
            "109",
            "98",
            "100",
            "123",
            "109",
            "111",
            "119",
            "104",
            "114",
            "124",
            "63",
            "65",
            "73",
            "65",
            "74",
            "84",
            "67",
            "75",
            "85",
            "97",
            "99",
            "107",
            "46",
            "59",
            "66",
            "60",
            "63",
            "70",
            "81",
            "90",
            "91",
            "55",
            "66",
            "77",
            "66",
            "67",
            "77",
            "88",
            "77",
            "99",
            "88",
            "99",
            "111",
            "56",
            "59",
            "62",
            "73",
            "76",
            "81",
            "77",
            "84",
            "89",
            "56",
            "59",
            "69",
            "80",
            "67",
            "89",
            "77",
            "91",
            "88",
            "78",
            "89",
            "103",
            "65",
            "67",
            "74",
            "67",
            "76",
            "87",
            "77",
            "79",
            "87",
            "72",
            "77",
            "79",
            "81",
            "83",
            "87",
            "84",
            "87",
            "94",
            "105",
            "111",
            "115",
            "66",
            "68",
            "72",
            "67",
            "73",
            "79",
            "90",
            "94",
            "104",
            "67",
            "75",
            "85",
            "77",
            "84",
            "86",
            "97",
            "99",
            "105",
            "102",
            "109",
            "114",
            "64",
            "67",
            "71",
            "82",
            "84",
            "87",
            "87",
            "93",
            "97",
            "71",
            "74",
            "78",
            "89",
            "45",
            "49",
            "70",
            "100",
            "87",
            "100",
            "110",
            "111",
            "74",
            "85",
            "95",
            "75",
            "85",
            "94",
            "84",
            "89",
            "96",
            "81",
            "88",
            "91",
            "82",
            "92",
            "102",
            "99",
            "101",
            "103",
            "114",
            "104",
            "118",
            "67",
            "77",
            "85",
            "76",
            "79",
            "88",
            "99",
            "101",
            "109",
            "77",
            "84",
            "88",
            "75",
            "79",
            "95",
            "106",
            "109",
            "114",
            "110",
            "117",
            "121",
            "70",
            "74",
            "80",
            "91",
            "97",
            "101",
            "96",
            "102",
            "108",
            "77",
            "81",
            "87",
            "98",
            "102",
            "108",
            "100",
            "109",
            "112",
            "103",
            "116",
            "121",
            "83",
            "91",
            "100",
            "82",
            "94",
            "103",
            "100",
            "102",
            "105",
            "90",
            "94",
            "100",
            "94",
            "101",
            "111",
            "104",
            "107",
            "112",
            "124",
            "134",
            "160",
            "76",
            "86",
            "94",
            "90",
            "95",
            "97",
            "108",
            "112",
            "118",
            "83",
            "93",
            "102",
            "96",
            "100",
            "104",
            "115",
            "118",
            "125",
            "111",
            "127",
            "137",
            "70",
            "79",
            "89",
            "100",
            "104",
            "110",
            "102",
            "111",
            "121"
    };

    /**
     * One correct answer per question, index-aligned with pertanyaan (154 entries each). Grading
     * is exact string equality with the button text, so each entry must be spelled exactly like
     * one of its three choices. For index 7, "84 + 45", the choices are opsi[21..23] = "119",
     * "129", "139", and the entry here is "129".
     */
    String[] jwbnBenar = new String[]{
            "150",
            "144",
            "141",
            "160",
            "172",
            "177",
            "157",
            "129",
            "147",
            "136",
            "132",
            "116",
            "153",
            "128",
            "124",
            "119",
            "144",
            "122",
            "115",
            "157",
            "134",
            "124",
            "137",
            "142",
            "157",
            "148",
            "108",
            "113",
            "111",
            "105",
            "117",
            "116",
            "111",
            "109",
            "111",
            "107",
            "105",
            "111",
            "112",
            "113",
            "118",
            "117",
            "116",
            "111",
            "95",
            "96",
            "85",
            "91",
            "96",
            "97",
            "103",
            "91",
            "92",
            "100",
            "90",
            "105",
            "112",
            "101",
            "95",
            "91",
            "101",
            "108",
            "98",
            "117",
            "101",
            "124",
            "135",
            "89",
            "95",
            "104",
            "116",
            "124",
            "103",
            "99",
            "123",
            "109",
            "114",
            "63",
            "74",
            "85",
            "97",
            "59",
            "70",
            "81",
            "66",
            "77",
            "88",
            "99",
            "62",
            "73",
            "84",
            "69",
            "80",
            "91",
            "103",
            "65",
            "76",
            "87",
            "72",
            "83",
            "94",
            "105",
            "68",
            "79",
            "90",
            "75",
            "86",
            "97",
            "109",
            "71",
            "82",
            "93",
            "78",
            "89",
            "100",
            "111",
            "74",
            "85",
            "96",
            "81",
            "92",
            "103",
            "114",
            "77",
            "88",
            "99",
            "84",
            "95",
            "106",
            "117",
            "80",
            "91",
            "102",
            "87",
            "98",
            "109",
            "121",
            "83",
            "94",
            "105",
            "90",
            "101",
            "112",
            "124",
            "86",
            "97",
            "108",
            "93",
            "104",
            "115",
            "127",
            "89",
            "100",
            "111"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below looks its id up in this layout. An id missing from it yields
        // null, which fails at the first setText or loadAd call.
        setContentView(R.layout.jumlah_mudah);

        soal = findViewById(R.id.soal);
        opsiA = findViewById(R.id.opsiA);
        opsiB = findViewById(R.id.opsiB);
        opsiC = findViewById(R.id.opsiC);
        ceklish = findViewById(R.id.ceklish);

        jmlBenar = findViewById(R.id.jmlBenar);
        jmlSalah = findViewById(R.id.jmlSalah);
        jwbnUser = findViewById(R.id.jwbnUser);
        // The same waiting state, "= ?" with the blank mark, is restored in onFinish for each new
        // question.
        jwbnUser.setText("= ?");
        ceklish.setImageResource(R.drawable.kosong);

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // First draw, done the same way as in onFinish. nextInt(154) gives 0 to 153, so nomor*3+2
        // reaches at most 461, the last position opsi is read at.
        nomor = rand.nextInt(pertanyaan.length);
        soal.setText(pertanyaan[nomor]);
        opsiA.setText(opsi[(nomor * 3)+0]);
        opsiB.setText(opsi[(nomor * 3)+1]);
        opsiC.setText(opsi[(nomor * 3)+2]);

        pindahKirikanan = AnimationUtils.loadAnimation(this, R.anim.pindahkiri_kanan);
        pindahKanaKiri = AnimationUtils.loadAnimation(this, R.anim.pindahkanan_kiri);

        // This only builds the timer; nothing starts it until the first answer. Answering
        // therefore has no time limit, and the countdown is only the pause between an answer and
        // the next question.
        waktu();
    }

    /**
     * Click handler for the first button. It is public, void and takes one View, the form a
     * layout's android:onClick attribute requires. It records the button's text and hands over to
     * pindahSoal.
     */
    public void opsiA(View view) {
        ambilJawaban = opsiA.getText().toString();
        pindahSoal();
    }

    /**
     * Same as opsiA, but for the second button.
     */
    public void opsiB(View view) {
        ambilJawaban = opsiB.getText().toString();
        pindahSoal();
    }

    /**
     * Same as opsiA, but for the third button.
     */
    public void opsiC(View view) {
        ambilJawaban = opsiC.getText().toString();
        pindahSoal();
    }

    /**
     * Grades the recorded answer, gives sound and image feedback, and locks the buttons until
     * onFinish unlocks them. The score views are not touched here; the new counts appear only when
     * the timer finishes, three seconds later.
     */
    private void pindahSoal() {
        // This compares strings, not numbers, so text such as " 129" would be graded wrong. With
        // nomor 7 and a tap on "129", jwbnBenar[7] is "129" and this branch runs.
        if (ambilJawaban.equals(jwbnBenar[nomor])){
            jwbnUser.setText("= "+ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_benar);
            // A fresh player is created for every answer. create() returns it already prepared, so
            // start() can follow directly.
            mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releases the player passed to the callback, which shadows the field. By the
                    // time this runs, the field mp may already point to a newer player.
                    mp.reset();
                    mp.release();
                }
            });
            benar++;
        } else {
            // Shows the tapped value with "≠" and the wrong mark. The correct answer itself is not
            // displayed.
            jwbnUser.setText("≠ "+ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_salah);
            mp = MediaPlayer.create(getApplicationContext(), R.raw.salah);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });
            salah++;
        }

        // The lock blocks a second tap during the countdown. Such a tap would grade the same
        // question again, bump a counter twice and call mulaiWaktu.start() while the timer runs.
        opsiA.setClickable(false);
        opsiB.setClickable(false);
        opsiC.setClickable(false);

        // Begins the three-second gap before the next question, reusing the one timer object for
        // every question.
        mulaiWaktu.start();
    }

    /**
     * Builds but does not start the between-question timer: 3000 ms in total, with a tick every
     * 100 ms.
     */
    private void waktu() {
        mulaiWaktu = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long sisaWaktu) {
                // Slide the current question out just before the countdown ends
                if (sisaWaktu / 100 == 1){
                    // Integer division makes the test true for any remaining time from 100 to 199
                    // ms (150 / 100 = 1, 99 / 100 = 0). That window is as wide as the tick
                    // interval, so the slide-out starts roughly 0.1 to 0.2 s before onFinish.
                    soal.startAnimation(pindahKanaKiri);
                    jwbnUser.startAnimation(pindahKanaKiri);
                    ceklish.startAnimation(pindahKanaKiri);

                    // Uses the same self-releasing pattern as the answer sounds: the listener
                    // frees the player it is given, not the field.
                    pindah = MediaPlayer.create(getApplicationContext(), R.raw.pindah);
                    pindah.start();
                    pindah.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.reset();
                            mp.release();
                        }
                    });

                }
            }

            @Override
            public void onFinish() {
                // The new question's text is set later in this same callback, before the next
                // frame is drawn, so the slide-in shows the next question and not the old one.
                soal.startAnimation(pindahKirikanan);
                jwbnUser.startAnimation(pindahKirikanan);
                ceklish.startAnimation(pindahKirikanan);

                // Drawn independently of the previous index. The choices are read from opsi
                // starting at nomor*3; for example, nomor 153 reads opsi[459..461].
                nomor = rand.nextInt(pertanyaan.length);
                soal.setText(pertanyaan[nomor]);
                opsiA.setText(opsi[(nomor * 3)+0]);
                opsiB.setText(opsi[(nomor * 3)+1]);
                opsiC.setText(opsi[(nomor * 3)+2]);
                // The score views change only here, so they lag an answer by the countdown.
                // Concatenating with "" turns the int counts into text.
                jmlBenar.setText(""+benar);
                jmlSalah.setText(""+salah);
                jwbnUser.setText("= ?");
                ceklish.setImageResource(R.drawable.kosong);
                // Undoes the lock set in pindahSoal; only from here on can the new question be
                // answered.
                opsiA.setClickable(true);
                opsiB.setClickable(true);
                opsiC.setClickable(true);
            }
        };
    }

    /**
     * Part of the Activity managed-dialog API. showDialog calls this the first time for an id and
     * reuses the returned dialog afterwards, so the views and listeners below are set up once.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        dialog = null;

        if(id == CUSTOM_DIALOG_ID){
            dialog = new Dialog(JumlahRumit.this);
            dialog.setContentView(R.layout.dialog_pause);
            // The back key cancels the dialog, but a touch outside it does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            // Both listeners are empty, so cancelling or dismissing only hides the dialog.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                }
            });

            // These ids are looked up in dialog_pause. The lookup works only because
            // setContentView ran above.
            ImageView play = dialog.findViewById(R.id.play);
            ImageView resets = dialog.findViewById(R.id.reset);
            ImageView home = dialog.findViewById(R.id.home);

            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resume only hides the dialog; the cached instance is shown again on the next
                    // back press.
                    dismissDialog(CUSTOM_DIALOG_ID);
                }
            });

            resets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling first stops a pending onFinish from updating a screen that is
                    // being closed.
                    mulaiWaktu.cancel();
                    finish();
                    // Relaunching with the intent that opened this screen runs onCreate again,
                    // which draws a fresh question with benar and salah back at 0.
                    startActivity(getIntent());
                }
            });

            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With FLAG_ACTIVITY_CLEAR_TOP, if HalamanUtama is already in the task, every
                    // activity above it, this quiz included, is closed and HalamanUtama comes to
                    // the front.
                    Intent i = new Intent(getApplicationContext(), HalamanUtama.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Stops the countdown so its callbacks do not run after leaving for the home
                    // screen.
                    mulaiWaktu.cancel();
                    startActivity(i);
                }
            });
        }
        // Returns null for any id other than CUSTOM_DIALOG_ID, because dialog was reset to null on
        // entry.
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the quiz directly. It opens the pause dialog, where home and reset
        // leave this screen and play returns to it.
        showDialog(CUSTOM_DIALOG_ID);
    }
}
