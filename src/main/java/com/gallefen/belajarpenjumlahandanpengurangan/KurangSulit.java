/*
 * A timed subtraction quiz screen: each round shows a random question from pertanyaan, puts three
 * answer choices from opsi on buttons and checks the tapped choice against jwbnBenar. The arrays
 * are parallel by the index nomor: question i uses opsi[3i], opsi[3i+1] and opsi[3i+2] and the
 * answer jwbnBenar[i]. A tap goes through opsiA/opsiB/opsiC to pindahSoal, which marks the answer,
 * plays a sound, updates the counters, locks the buttons and starts the three-second timer that
 * waktu built. When the timer finishes it loads the next question and unlocks the buttons. The
 * back key opens a pause dialog that can resume, restart or go to the main page.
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
 * The activity holds all quiz state in instance fields, so a restart through the pause dialog's
 * reset button starts a new instance with zeroed scores.
 */
public class KurangSulit extends AppCompatActivity {
    /**
     * soal shows the question; jwbnUser shows "= ?" before an answer and then "= x" or "≠ x" for
     * the chosen value x; jmlBenar and jmlSalah show the right and wrong counts.
     */
    TextView soal, jwbnUser,jmlBenar,jmlSalah;
    Button opsiA, opsiB, opsiC;
    /**
     * Text of the button the user last tapped, compared as a string against jwbnBenar[nomor], so
     * the option text and the answer must match exactly.
     */
    String ambilJawaban;
    /**
     * Shows an empty image while waiting, then a tick or a cross after an answer.
     */
    ImageView ceklish;
    /**
     * nomor is the index of the current question and selects its options and answer; benar and
     * salah count right and wrong answers since the activity was created.
     */
    int nomor = 0, benar = 0, salah = 0;
    /**
     * mp points only at the most recent answer sound and pindah at the most recent transition
     * sound; each player releases itself when playback completes.
     */
    MediaPlayer mp, pindah;
    /**
     * Created once in onCreate by waktu and restarted after every answer, so there is at most one
     * countdown object per activity.
     */
    CountDownTimer mulaiWaktu;
    /**
     * pindahKanaKiri plays near the end of the countdown as the old question leaves, and
     * pindahKirikanan plays when the new question is shown.
     */
    Animation pindahKirikanan, pindahKanaKiri;
    Random rand = new Random();
    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jumlah_mudah);
        soal = findViewById(R.id.soal);
        opsiA = findViewById(R.id.opsiA);
        opsiB = findViewById(R.id.opsiB);
        opsiC = findViewById(R.id.opsiC);
        ceklish = findViewById(R.id.ceklish);
        jmlBenar = findViewById(R.id.jmlBenar);
        jmlSalah = findViewById(R.id.jmlSalah);
        jwbnUser = findViewById(R.id.jwbnUser);
        jwbnUser.setText("= ?");
        ceklish.setImageResource(R.drawable.kosong);
        mAdView = findViewById(R.id.adView);
        // The banner ad request is built and loaded once when the screen is created.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // nextInt(pertanyaan.length) gives an index from 0 to length minus 1, so every question
        // can be picked and the same one may come up again in a later round.
        nomor = rand.nextInt(pertanyaan.length);
        soal.setText(pertanyaan[nomor]);
        // Options are stored three per question, so the offset is nomor * 3. For example, nomor 1
        // ("98 - 42") reads opsi[3], opsi[4] and opsi[5], which are "48", "56" and "58", and
        // jwbnBenar[1] is "56".
        opsiA.setText(opsi[(nomor * 3) + 0]);
        opsiB.setText(opsi[(nomor * 3) + 1]);
        opsiC.setText(opsi[(nomor * 3) + 2]);
        pindahKirikanan = AnimationUtils.loadAnimation(this, R.anim.pindahkiri_kanan);
        pindahKanaKiri = AnimationUtils.loadAnimation(this, R.anim.pindahkanan_kiri);
        // The timer is only built here and not started; the first round waits for a tap, and
        // pindahSoal starts the countdown.
        waktu();
    }

    /**
     * Click handler for the first choice button, so it must stay public and take a View. It copies
     * the button's current text so pindahSoal can grade it.
     */
    public void opsiA(View v) {
        ambilJawaban = opsiA.getText().toString();
        pindahSoal();
    }

    public void opsiB(View v) {
        ambilJawaban = opsiB.getText().toString();
        pindahSoal();
    }

    public void opsiC(View v) {
        ambilJawaban = opsiC.getText().toString();
        pindahSoal();
    }

    /**
     * Grades the current answer, gives sound and image feedback, then starts the pause between
     * rounds. The counts on screen change only when the timer finishes, not here.
     */
    private void pindahSoal() {
        if (ambilJawaban.equals(jwbnBenar[nomor])) {
            jwbnUser.setText("= "+ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_benar);
            // A new MediaPlayer is made for every answer. The completion listener resets and
            // releases it so players do not pile up over many rounds.
            mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mPlayer) {
                    mPlayer.reset();
                    mPlayer.release();
                }
            });
            // The score goes up here, but jmlBenar only shows the new value in onFinish, about
            // three seconds later.
            benar++;
        } else {
            jwbnUser.setText("≠ "+ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_salah);
            mp = MediaPlayer.create(getApplicationContext(), R.raw.salah);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mPlayer) {
                    mPlayer.reset();
                    mPlayer.release();
                }
            });
            // Wrong answers are counted the same way; any text that is not exactly equal to
            // jwbnBenar[nomor] goes to this branch.
            salah++;
        }
        // The buttons are locked until onFinish, so only one answer per question can be scored
        // during the three-second pause.
        opsiA.setClickable(false);
        opsiB.setClickable(false);
        opsiC.setClickable(false);
        // Calling start again restarts the same CountDownTimer from the full three seconds.
        mulaiWaktu.start();
    }

    /**
     * Builds the between-rounds countdown: three seconds long, ticking every 100 ms. The
     * transition out happens in onTick near the end and the new question appears in onFinish.
     */
    private void waktu() {
        mulaiWaktu = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division is 1 only when 100 to 199 ms remain. For example, 150 / 100 = 1
                // starts the exit animation and sound, while 250 / 100 = 2 and 50 / 100 = 0 do
                // nothing. With 100 ms ticks, about one tick falls in that window.
                if (millisUntilFinished/100==1) {
                    soal.startAnimation(pindahKanaKiri);
                    jwbnUser.startAnimation(pindahKanaKiri);
                    ceklish.startAnimation(pindahKanaKiri);
                    // Each transition creates a new player that releases itself on completion,
                    // like the answer sounds.
                    pindah = MediaPlayer.create(getApplicationContext(),R.raw.pindah);
                    pindah.start();
                    pindah.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.reset();
                            player.release();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                // The new round begins with the entry animation, while the text below is swapped
                // to the next question.
                soal.startAnimation(pindahKirikanan);
                jwbnUser.startAnimation(pindahKirikanan);
                ceklish.startAnimation(pindahKirikanan);

                // Picks the next question with the same formula as onCreate; the previous question
                // may be picked again.
                nomor = rand.nextInt(pertanyaan.length);
                soal.setText(pertanyaan[nomor]);
                opsiA.setText(opsi[(nomor * 3) + 0]);
                opsiB.setText(opsi[(nomor * 3) + 1]);
                opsiC.setText(opsi[(nomor * 3) + 2]);
                // The score views are refreshed only here, so they lag the answer by the length of
                // the countdown.
                jmlBenar.setText(benar+"");
                jmlSalah.setText(salah+"");
                // Clears the previous answer and the tick or cross before the buttons are unlocked
                // for the new question.
                jwbnUser.setText("= ?");
                ceklish.setImageResource(R.drawable.kosong);
                // Unlocking here undoes the lock in pindahSoal, so a new answer is accepted only
                // after the next question is shown.
                opsiA.setClickable(true);
                opsiB.setClickable(true);
                opsiC.setClickable(true);
            }
        };
    }

    /**
     * ID of the pause dialog, passed to showDialog, dismissDialog and onCreateDialog.
     */
    static  final  int CUSTOM_DIALOG_ID = 0;
    Dialog dialog;
    @Override
    protected Dialog onCreateDialog(int id) {
        dialog = null;
        switch(id) {
            case CUSTOM_DIALOG_ID:
                dialog = new Dialog(KurangSulit.this);
                dialog.setContentView(R.layout.dialog_pause);
                // The back key inside the dialog cancels it, but a touch outside does not close
                // it. Both the cancel and dismiss listeners are empty.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
                // The three icons are looked up in dialog_pause after setContentView, so the
                // layout must contain play, reset and home.
                ImageView play = dialog.findViewById(R.id.play);
                ImageView reset = dialog.findViewById(R.id.reset);
                ImageView home = dialog.findViewById(R.id.home);
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resume only hides the dialog. The dialog never stops the countdown, so a
                        // running timer keeps going behind it.
                        dismissDialog(CUSTOM_DIALOG_ID);
                    }
                });
                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The timer is cancelled before finishing so that onFinish does not run on
                        // the closing activity. The screen is then restarted with the same intent,
                        // giving new scores and a new question.
                        mulaiWaktu.cancel();
                        finish();
                        startActivity(getIntent());
                    }
                });
                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes to the main page. FLAG_ACTIVITY_CLEAR_TOP closes the activities
                        // above HalamanUtama in the task if it is already running there.
                        Intent intent = new Intent(getApplicationContext(), HalamanUtama.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The countdown is stopped before leaving so it does not keep changing
                        // this screen.
                        mulaiWaktu.cancel();
                        startActivity(intent);
                    }
                });
                break;
        }
        // Holds null for unknown ids, because the field is cleared at the start of every call.
        return dialog;
    }

    /**
     * The back key opens the pause dialog instead of closing the screen; leaving is only possible
     * through the dialog's home or reset icons.
     */
    @Override
    public void onBackPressed() {
        showDialog(CUSTOM_DIALOG_ID);
    }

    /**
     * Question texts. Their index is nomor, and each index must have three matching entries in
     * opsi and one entry in jwbnBenar.
     */
    String pertanyaan[] = {
            "98 - 77",
            "98 - 42",
            "98 - 23",
            "97 - 35",
            "97 - 54",
            "97 - 32",
            "97 - 65",
            "96 - 34",
            "96 - 56",
            "96 - 12",
            "96 - 27",
            "95 - 19",
            "95 - 67",
            "95 - 39",
            "94 - 83",
            "94 - 76",
            "94 - 89",
            "94 - 45",
            "93 - 65",
            "93 - 35",
            "93 - 45",
            "92 - 12",
            "92 - 45",
            "92 - 66",
            "93 - 78",
            "93 - 44",
            "93 - 36",
            "93 - 67",
            "91 - 21",
            "91 - 82",
            "91 - 72",
            "91 - 74",
            "90 - 16",
            "90 - 17",
            "90 - 67",
            "89 - 12",
            "89 - 49",
            "89 - 27",
            "89 - 8",
            "88 - 67",
            "88 - 43",
            "88 - 61",
            "87 - 16",
            "87 - 26",
            "87 - 33",
            "86 - 42",
            "86 - 19",
            "86 - 20",
            "86 - 39",
            "85 - 26",
            "85 - 11",
            "85 - 34",
            "85 - 40",
            "84 - 55",
            "84 - 16",
            "84 - 38",
            "83 - 44",
            "83 - 79",
            "83 - 50",
            "83 - 14",
            "82 - 54",
            "82 - 43",
            "82 - 52",
            "81 - 11",
            "81 - 13",
            "81 - 22",
            "81 - 47",
            "80 - 26",
            "80 - 37",
            "80 - 16",
            "79 - 8",
            "79 - 43",
            "79 - 56",
            "79 - 16",
            "78 - 67",
            "78 - 19",
            "78 - 9",
            "77 - 33",
            "77 - 15",
            "77 - 24",
            "77 - 45",
            "76 - 22",
            "76 - 17",
            "76 - 6",
            "75 - 34",
            "75 - 21",
            "75 - 17",
            "75 - 38",
            "74 - 25",
            "74 - 12",
            "74 - 8",
            "73 - 11",
            "73 - 23",
            "73 - 34",
            "73 - 46",
            "72 - 55",
            "72 - 41",
            "72 - 13",
            "71 - 21",
            "71 - 25",
            "71 - 14",
            "71 - 35",
            "70 - 45",
            "70 - 32",
            "70 - 17",
            "69 - 9",
            "69 - 15",
            "69 - 34",
            "69 - 25",
            "68 - 19",
            "68 - 6",
            "68 - 35",
            "67 - 22",
            "67 - 33",
            "67 - 45",
            "66 - 53",
            "66 - 21",
            "66 - 13",
            "66 - 35",
            "65 - 42",
            "65 - 34",
            "65 - 21",
            "65 - 17",
            "64 - 35",
            "64 - 21",
            "64 - 34",
            "63 - 51",
            "63 - 9",
            "63 - 14",
            "63 - 25",
            "62 - 12",
            "62 - 32",
            "62 - 44",
            "61 - 26",
            "61 - 32",
            "61 - 7",
            "61 - 14",
            "60 - 24",
            "60 - 45",
            "60 - 33",
            "59 - 12",
            "59 - 20",
            "59 - 34",
            "59 - 41",
            "58 - 35",
            "58 - 27",
            "58 - 19",
            "57 - 13",
            "57 - 21",
            "57 - 33",
            "57 - 42",
            "56 - 36",
            "56 - 26",
            "56 - 18",
            "55 - 14",
            "55 - 22",
            "55 - 32",
            "55 - 43",
            "54 - 37",
            "54 - 25",
            "54 - 17",
            "53 - 15",
            "53 - 23",
            "53 - 31",
            "52 - 44",
            "52 - 38",
            "51 - 24",
            "51 - 16"
    };

    /**
     * Answer choices, three per question in a row: entries 3i to 3i+2 belong to pertanyaan[i] and
     * are shown on opsiA, opsiB and opsiC in that order.
     */
    String opsi[] = {
            "21",
            "29",
            "31",
            "48",
            "56",
            "58",
            "65",
            "70",
            "75",
            "62",
            "66",
            "72",
            "38",
            "43",
            "47",
            "55",
            "58",
            "65",
            "32",
            "36",
            "42",
            "52",
            "62",
            "66",
            "30",
            "36",
            "40",
            "84",
            "86",
            "88",
            "59",
            "69",
            "76",
            "70",
            "74",
            "76",
            "28",
            "32",
            "38",
            "46",
            "56",
            "66",
            "41",
            "21",
            "11",
            "18",
            "22",
            "26",
            "15",
            "5",
            "16",
            "39",
            "46",
            "49",
            "28",
            "38",
            "48",
            "48",
            "58",
            "67",
            "16",
            "32",
            "48",
            "80",
            "70",
            "84",
            "39",
            "47",
            "54",
            "19",
            "34",
            "26",
            "15",
            "19",
            "25",
            "38",
            "49",
            "58",
            "46",
            "52",
            "57",
            "26",
            "13",
            "35",
            "60",
            "70",
            "80",
            "14",
            "19",
            "9",
            "19",
            "26",
            "34",
            "9",
            "17",
            "27",
            "60",
            "64",
            "74",
            "73",
            "59",
            "65",
            "12",
            "23",
            "33",
            "66",
            "70",
            "77",
            "40",
            "50",
            "65",
            "46",
            "62",
            "73",
            "67",
            "73",
            "81",
            "21",
            "26",
            "32",
            "37",
            "45",
            "47",
            "17",
            "22",
            "27",
            "71",
            "65",
            "53",
            "45",
            "61",
            "53",
            "44",
            "46",
            "54",
            "44",
            "23",
            "56",
            "55",
            "67",
            "70",
            "55",
            "58",
            "66",
            "47",
            "55",
            "57",
            "44",
            "59",
            "64",
            "66",
            "57",
            "74",
            "51",
            "58",
            "61",
            "35",
            "45",
            "55",
            "19",
            "27",
            "29",
            "68",
            "58",
            "47",
            "34",
            "46",
            "54",
            "24",
            "34",
            "39",
            "4",
            "12",
            "16",
            "22",
            "33",
            "44",
            "49",
            "58",
            "69",
            "28",
            "32",
            "38",
            "34",
            "39",
            "44",
            "20",
            "26",
            "30",
            "70",
            "63",
            "60",
            "60",
            "68",
            "73",
            "44",
            "50",
            "59",
            "34",
            "45",
            "54",
            "45",
            "54",
            "63",
            "33",
            "38",
            "43",
            "64",
            "65",
            "69",
            "71",
            "67",
            "77",
            "26",
            "36",
            "42",
            "15",
            "19",
            "23",
            "63",
            "55",
            "65",
            "17",
            "11",
            "22",
            "44",
            "57",
            "59",
            "69",
            "68",
            "67",
            "33",
            "44",
            "54",
            "55",
            "56",
            "62",
            "53",
            "44",
            "47",
            "22",
            "32",
            "38",
            "44",
            "46",
            "54",
            "59",
            "67",
            "69",
            "68",
            "70",
            "72",
            "31",
            "36",
            "41",
            "54",
            "57",
            "64",
            "48",
            "58",
            "66",
            "17",
            "27",
            "37",
            "49",
            "54",
            "59",
            "56",
            "62",
            "72",
            "44",
            "56",
            "66",
            "62",
            "55",
            "52",
            "40",
            "50",
            "60",
            "29",
            "49",
            "39",
            "27",
            "37",
            "47",
            "12",
            "17",
            "27",
            "21",
            "26",
            "31",
            "59",
            "55",
            "49",
            "40",
            "50",
            "60",
            "36",
            "44",
            "46",
            "57",
            "63",
            "67",
            "33",
            "36",
            "46",
            "15",
            "35",
            "25",
            "38",
            "48",
            "55",
            "43",
            "53",
            "63",
            "40",
            "50",
            "60",
            "54",
            "57",
            "64",
            "41",
            "35",
            "52",
            "33",
            "38",
            "44",
            "49",
            "54",
            "59",
            "52",
            "62",
            "67",
            "23",
            "31",
            "33",
            "45",
            "48",
            "55",
            "24",
            "34",
            "39",
            "12",
            "18",
            "22",
            "13",
            "18",
            "23",
            "35",
            "45",
            "55",
            "35",
            "46",
            "53",
            "31",
            "36",
            "41",
            "16",
            "23",
            "29",
            "19",
            "24",
            "31",
            "44",
            "34",
            "38",
            "44",
            "48",
            "54",
            "16",
            "25",
            "29",
            "43",
            "46",
            "50",
            "20",
            "30",
            "37",
            "9",
            "11",
            "12",
            "54",
            "55",
            "57",
            "39",
            "49",
            "56",
            "33",
            "36",
            "38",
            "50",
            "40",
            "45",
            "20",
            "30",
            "40",
            "9",
            "16",
            "18",
            "35",
            "40",
            "45",
            "19",
            "29",
            "39",
            "44",
            "50",
            "54",
            "47",
            "50",
            "54",
            "32",
            "36",
            "42",
            "9",
            "12",
            "15",
            "27",
            "32",
            "42",
            "47",
            "53",
            "57",
            "34",
            "39",
            "49",
            "15",
            "22",
            "25",
            "18",
            "23",
            "28",
            "15",
            "23",
            "33",
            "23",
            "28",
            "31",
            "39",
            "42",
            "39",
            "36",
            "44",
            "48",
            "24",
            "32",
            "36",
            "24",
            "34",
            "41",
            "12",
            "15",
            "22",
            "15",
            "17",
            "20",
            "30",
            "34",
            "37",
            "32",
            "38",
            "42",
            "23",
            "36",
            "41",
            "33",
            "37",
            "43",
            "12",
            "23",
            "34",
            "8",
            "34",
            "12",
            "17",
            "23",
            "43",
            "16",
            "29",
            "34",
            "23",
            "28",
            "37",
            "38",
            "42",
            "47",
            "25",
            "30",
            "37",
            "12",
            "17",
            "22",
            "8",
            "23",
            "27",
            "8",
            "14",
            "24",
            "23",
            "25",
            "27",
            "35",
            "42",
            "45"
    };

    /**
     * Expected answer per question, compared as a string with the tapped button text, so it must
     * match one of that question's three opsi entries exactly.
     */
    String jwbnBenar[] = {
            "21",
            "56",
            "75",
            "62",
            "43",
            "65",
            "32",
            "62",
            "40",
            "84",
            "69",
            "76",
            "28",
            "56",
            "11",
            "18",
            "5",
            "49",
            "28",
            "58",
            "48",
            "80",
            "47",
            "26",
            "15",
            "49",
            "57",
            "26",
            "70",
            "9",
            "19",
            "17",
            "74",
            "73",
            "23",
            "77",
            "40",
            "62",
            "81",
            "21",
            "45",
            "27",
            "71",
            "61",
            "54",
            "44",
            "67",
            "66",
            "47",
            "59",
            "74",
            "51",
            "45",
            "29",
            "68",
            "46",
            "39",
            "4",
            "33",
            "69",
            "28",
            "39",
            "30",
            "70",
            "68",
            "59",
            "34",
            "54",
            "43",
            "64",
            "71",
            "36",
            "23",
            "63",
            "11",
            "59",
            "69",
            "44",
            "62",
            "53",
            "32",
            "54",
            "59",
            "70",
            "41",
            "54",
            "58",
            "37",
            "49",
            "62",
            "66",
            "62",
            "50",
            "39",
            "27",
            "17",
            "31",
            "59",
            "50",
            "46",
            "57",
            "36",
            "25",
            "38",
            "53",
            "60",
            "54",
            "35",
            "44",
            "49",
            "62",
            "33",
            "45",
            "34",
            "22",
            "13",
            "45",
            "53",
            "31",
            "23",
            "31",
            "44",
            "48",
            "29",
            "43",
            "30",
            "12",
            "54",
            "49",
            "38",
            "50",
            "30",
            "18",
            "35",
            "29",
            "54",
            "47",
            "36",
            "15",
            "27",
            "47",
            "39",
            "25",
            "18",
            "23",
            "31",
            "39",
            "44",
            "36",
            "24",
            "15",
            "20",
            "30",
            "38",
            "41",
            "33",
            "23",
            "12",
            "17",
            "29",
            "37",
            "38",
            "30",
            "22",
            "8",
            "14",
            "27",
            "35"
    };

}
