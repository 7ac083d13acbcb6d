/*
 * Runs a timed subtraction quiz screen. A random question index selects a prompt, three answer
 * labels and the expected answer from parallel arrays. A tap on any answer button grades that
 * choice, plays a sound, shows a mark and locks the buttons. It then starts the single countdown
 * built by waktu(). Near the end of the countdown the question views slide out with a sound, and
 * on finish a new random index refreshes the texts and counters and unlocks the buttons. Pressing
 * back opens a pause dialog that can close itself, restart this screen or go to HalamanUtama.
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

public class KurangSedang extends AppCompatActivity {
    TextView soal, jmlBenar, jmlSalah, jwbnUser;
    Button opsiA, opsiB, opsiC;
    CountDownTimer mulaiWaktu;
    /**
     * The two slide animations are loaded once in onCreate and reused on every question change.
     */
    Animation pindahKirikanan, pindahKanaKiri;
    ImageView ceklish;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * nomor is the current question index, shared by onCreate, pindahSoal and the timer's
     * onFinish. benar and salah count correct and wrong answers for the life of this activity
     * instance.
     */
    int nomor = 0, benar = 0, salah = 0;
    Random rand = new Random();
    /**
     * Holds the label of the last tapped button. pindahSoal compares it as exact text, so "9" and
     * "09" would not match.
     */
    String ambilJawaban;
    /**
     * mp is reassigned on every answer and pindah on every timer run. Each player releases itself
     * in its completion listener, so these fields must not be reused after a clip ends.
     */
    MediaPlayer mp, pindah;
    /**
     * Question prompts. This array's length bounds every random index, and index i pairs with opsi
     * entries 3i to 3i+2 and with jwbnBenar[i].
     */
    String pertanyaan [] = {
            "49 - 11",  "49 - 19",  "49 - 7",  "48 - 9",  "48 - 17",  "48 - 8",  "48 - 12",
            "47 - 19",  "47 - 26",  "46 - 19",  "46 - 9",  "46 - 11",  "45 - 15",  "45 - 29",
            "45 - 34",  "44 - 21",  "44 - 27",  "44 - 16",  "43 - 37",  "43 - 14",  "43 - 7",
            "42 - 33",  "42 - 16",  "41 - 10",  "41 - 13",  "41 - 28",  "40 - 12",  "40 - 35",
            "39 - 17",  "39 - 11",  "38 - 14",  "38 - 16",  "37 - 23",  "37 - 20",  "37 - 22",
            "36 - 7",  "36 - 14",  "35 - 6",  "35 - 11",  "35 - 16",  "34 - 14",  "34 - 8",
            "33 - 19",  "33 - 25",  "33 - 12",  "32 - 7",  "32 - 4",  "32 - 3",  "32 - 2",
            "31 - 6",  "31 - 8",  "31 - 9",  "30 - 13",  "30 - 5",  "30 - 3",  "30 - 17",
            "29 - 11",  "29 - 9",  "28 - 14",  "28 - 13",  "27 - 6",  "27 - 17",  "27 - 13",
            "26 - 9",  "26 - 8",  "26 - 17",  "25 - 12",  "25 - 15",  "24 - 7",  "24 - 9",
            "23 - 13",  "23 - 15",  "22 - 7",  "22 - 12",  "22 - 11",  "21 - 8",  "21 - 9",
            "20 - 13",  "20 - 7",  "19 - 11",  "19 - 9",  "18 - 11",  "18 - 8",  "18 - 9",
            "17 - 6",  "17 - 7",  "17 - 11",  "17 - 4",  "16 - 9",  "16 - 6",  "16 - 8",
            "15 - 10",  "15 - 9",  "15 - 7",  "14 - 7",  "14 - 8",  "14 - 4",  "14 - 9",
            "13 - 7",  "13 - 8",  "12 - 9",  "12 - 6",  "12 - 7",  "11 - 7",  "11 - 8",
            "49 - 9",  "49 - 17",  "49 - 23",  "48 - 19",  "48 - 6", "48 - 13",  "48 - 32",
            "47 - 7",  "47 - 36",  "46 - 29",  "46 - 31",  "46 - 37", "45 - 31",  "45 - 33",
            "45 - 7",  "44 - 34",  "44 - 38",  "44 - 8",  "43 - 9",  "43 - 24",  "43 - 27",
            "42 - 13",  "42 - 36",  "41 - 22",  "41 - 33",  "41 - 30",  "40 - 22", "40 - 21",
            "39 - 9",  "39 - 29",  "38 - 24",  "38 - 6",  "37 - 15",  "37 - 17", "37 - 8",
            "36 - 11",  "36 - 25",  "35 - 29",  "35 - 19",  "35 - 26",  "34 - 26",  "34 - 16",
            "33 - 12",  "33 - 24",  "33 - 9",  "32 - 17",  "32 - 24",  "32 - 27",  "32 - 17",
            "31 - 13",  "31 - 23",  "31 - 19",  "30 - 19",  "30 - 25",  "30 - 28",  "30 - 18",
            "29 - 14",  "29 - 22",  "28 - 11",  "28 - 19",  "27 - 16",  "27 - 12",  "27 - 19",
            "26 - 15",  "26 - 21",  "26 - 9",  "25 - 17",  "25 - 7",  "24 - 19",  "24 - 20",

    };
    /**
     * Button labels are stored flat, three per question: question i uses opsi[3i], opsi[3i+1] and
     * opsi[3i+2]. This array needs an entry at 3i+2 for every index pertanyaan can yield, or
     * setText throws ArrayIndexOutOfBoundsException.
     */
    String opsi[] = {
            "38", "34", "28", "20", "25", "30", "38",
            "42", "45", "38", "39", "40", "22", "31",
            "33", "38", "42", "40", "38", "40", "36",
            "37", "27", "28", "21", "27", "31", "25",
            "26", "27", "37", "34", "39", "25", "35",
            "36", "30", "34", "35", "10", "16", "20",
            "8", "11", "19", "23", "13", "33", "13",
            "17", "23", "38", "18", "28", "6", "8",
            "9", "19", "29", "34", "30", "36", "26",
            "9", "13", "22", "22", "26", "28", "27",
            "30", "31", "26", "28", "29", "23", "16",
            "13", "28", "29", "32", "5", "15", "30",
            "19", "22", "24", "18", "28", "32", "20",
            "22", "24", "18", "20", "22", "14", "16",
            "19", "17", "23", "27", "24", "15", "22",
            "24", "27", "29", "20", "22", "26", "29",
            "31", "34", "14", "22", "24", "13", "19",
            "21", "13", "20", "23", "26", "22", "28",
            "14", "18", "24", "6", "12", "8", "19",
            "21", "23", "15", "25", "28", "24", "28",
            "26", "29", "30", "28", "30", "28", "27",
            "25", "26", "27", "24", "21", "23", "19",
            "22", "23", "19", "21", "17", "22", "25",
            "27", "23", "27", "28", "13", "16", "17",
            "16", "17", "18", "18", "20", "22", "14",
            "16", "17", "13", "15", "16", "21", "20",
            "22", "10", "14", "15", "11", "14", "17",
            "17", "19", "21", "18", "19", "21", "7",
            "9", "11", "13", "14", "15", "6", "9",
            "10", "13", "14", "17", "11", "15", "16",
            "7", "10", "13", "5", "6", "8", "11",
            "15", "17", "6", "7", "10", "11", "13",

            "15", "11", "13", "14", "12", "13", "15",
            "7", "8", "10", "11", "13", "14", "4",
            "7", "8", "5", "10", "11", "7", "8",
            "10", "10", "12", "13", "9", "11", "12",
            "11", "12", "14", "5", "7", "10", "4",
            "6", "8", "11", "12", "13", "5", "7",
            "9", "4", "8", "10", "4", "8", "12",
            "5", "7", "9", "4", "6", "9", "5",
            "6", "8", "7", "9", "10", "2", "6",
            "9", "7", "10", "11", "5", "7", "8",
            "6", "8", "9", "5", "6", "7", "2",
            "3", "6", "5", "7", "6", "7", "5",
            "9", "4", "6", "7", "8", "3", "7",

            "40", "39", "37", "22", "32", "38", "22",
            "28", "26", "23", "25", "29", "40", "42",
            "44", "35", "37", "39", "16", "18", "22",
            "37", "40", "42", "11", "15", "17", "12",
            "17", "21", "15", "19", "20", "9", "13",
            "19", "11", "14", "15", "8", "12", "17",
            "32", "36", "38", "12", "14", "10", "6",
            "12", "15", "12", "36", "18", "30", "31",
            "34", "13", "17", "19", "9", "12", "16",
            "29", "32", "34", "12", "6", "16", "13",
            "16", "19", "8", "12", "17", "7", "11",
            "12", "13", "14", "18", "19", "22", "26",
            "29", "30", "34", "12", "19", "10", "14",
            "16", "17", "28", "32", "35", "9", "11",
            "22", "20", "22", "26", "28", "29", "31",
            "25", "28", "35", "7", "11", "21", "16",
            "12", "6", "16", "18", "22", "12", "9",
            "19", "13", "11", "8", "18", "21", "19",
            "19", "21", "25", "12", "17", "9", "24",
            "28", "32", "11", "15", "21", "15", "11",
            "8", "5", "9", "15", "5", "15", "25",
            "11", "13", "18", "8", "12", "16", "12",
            "22", "22", "18", "7", "11", "5", "9",
            "13", "12", "2", "6", "11", "15", "12",
            "15", "16", "22", "6", "7", "11", "12",
            "14", "17", "9", "11", "16", "6", "11",
            "21", "12", "14", "15", "8", "11", "12",
            "9", "11", "14", "2", "12", "5", "17",
            "19", "21", "5", "8", "13", "6", "16",
            "18", "5", "15", "19", "14", "4", "21",
    };
    /**
     * Expected answer for each question index, matched as exact text against the tapped label. It
     * needs an entry for every index pertanyaan can produce.
     */
    String jwbnBenar[] = {
            "38", "30", "42", "39","31", "40","36",
            "28", "21", "27", "37", "35", "30", "16",
            "11", "23","17", "28", "6", "29",
            "36", "9", "26", "31", "28", "13",
            "28", "5", "22",  "28","24", "22","14",
            "17", "15","29","22","29", "24",
            "19","20","26", "14", "8", "21", "25",
            "28", "29", "30", "25", "23", "22", "17",
            "25","27", "13","18" ,"20", "14", "15",
            "21", "10", "14", "17", "18", "9", "13",
            "10", "17", "15","10","8", "15","10",
            "11", "13", "12", "7", "13", "8", "10",
            "7", "10", "9","11", "10", "6", "13",
            "7", "10", "8","5", "6", "8", "7",
            "6", "10", "5", "6", "5", "3", "6",
            "5","4", "3", "40", "32", "26", "29",
            "42", "35","16","40", "11","17", "15",
            "9", "14", "12", "38", "10", "6","36",
            "34", "19", "16", "29", "6", "19",
            "8", "11", "18", "19","30", "10", "14",
            "32", "22","20", "29","25","11", "6",
            "16","9","8", "18","21","9", "24",
            "15","8","5","15", "18", "8", "12",
            "11","5","2","12", "15", "7", "17",
            "9", "11", "15", "8", "11", "5", "17",
            "8", "18", "5", "4",
    };
    Dialog dialog;
    /**
     * Key passed to showDialog and dismissDialog, so the activity builds the pause dialog in
     * onCreateDialog under this id.
     */
    static final int CUSTOM_DIALOG_ID = 0;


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
        // Placeholder text and empty mark image, the same reset that onFinish applies between
        // questions.
        jwbnUser.setText("= ?");
        ceklish.setImageResource(R.drawable.kosong);

        mAdView = findViewById(R.id.adView);
        // The banner ad request is built and loaded once per activity creation.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // nextInt(length) yields 0 to length-1, so the first question is random rather than the
        // first in the list.
        nomor = rand.nextInt(pertanyaan.length);

        soal.setText(pertanyaan[nomor]);
        // Worked example: nomor = 5 shows pertanyaan[5], "48 - 8", with labels opsi[15], opsi[16]
        // and opsi[17].
        opsiA.setText(opsi[nomor * 3 + 0]);
        opsiB.setText(opsi[nomor * 3 + 1]);
        opsiC.setText(opsi[nomor * 3 + 2]);

        pindahKirikanan = AnimationUtils.loadAnimation(KurangSedang.this, R.anim.pindahkiri_kanan);
        pindahKanaKiri = AnimationUtils.loadAnimation(KurangSedang.this, R.anim.pindahkanan_kiri);

        // The timer must exist before any answer, because pindahSoal calls mulaiWaktu.start().
        // Building it here ensures that.
        waktu();
    }

    /**
     * Each of the three handlers only copies its own button's label into ambilJawaban and hands
     * off to pindahSoal, so grading lives in one place.
     */
    public void opsiA(View view) {
        ambilJawaban = opsiA.getText().toString();
        pindahSoal();
    }

    public void opsiB(View view) {
        ambilJawaban = opsiB.getText().toString();
        pindahSoal();

    }

    public void opsiC(View view) {
        ambilJawaban = opsiC.getText().toString();
        pindahSoal();
    }

    /**
     * Grades ambilJawaban against jwbnBenar[nomor], gives sound and image feedback, counts the
     * result, locks the buttons and starts the three second transition timer.
     */
    private void pindahSoal() {
        if (ambilJawaban.equals(jwbnBenar[nomor])) {
            jwbnUser.setText("= " + ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_benar);
            // A new MediaPlayer is created for each answer. Its completion listener resets and
            // releases it once the clip ends, so no other code has to free it.
            mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });
            // The counter changes at once, but the on-screen totals are only rewritten in the
            // timer's onFinish.
            benar++;
        } else {
            // A wrong choice shows the not-equal sign with the tapped value and does not reveal
            // the expected answer.
            jwbnUser.setText("≠ " + ambilJawaban);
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

        // Locking all three buttons stops a second tap during the countdown from being graded
        // again against the same question and counted twice.
        opsiA.setClickable(false);
        opsiB.setClickable(false);
        opsiC.setClickable(false);

        mulaiWaktu.start();
    }
    /**
     * Builds, but does not start, the one timer used for every question change. Each pindahSoal
     * call starts this same instance again.
     */
    private void waktu() {
        // The countdown runs 3000 ms in total, with a tick requested every 100 ms.
        mulaiWaktu = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Remaining time is turned into whole tenths of a second. For example, 150 ms
                // gives 150/100 = 1, so case 1 runs only on a tick that lands between 100 and 199
                // ms before the end, timing the slide-out just before onFinish.
                switch ((int) (millisUntilFinished/100))
                {
                    case 1 :
                        soal.startAnimation(pindahKanaKiri);
                        jwbnUser.startAnimation(pindahKanaKiri);
                        ceklish.startAnimation(pindahKanaKiri);
                        // Like the answer sounds, this player releases itself when its clip
                        // completes.
                        pindah = MediaPlayer.create(getApplicationContext(), R.raw.pindah);
                        pindah.start();
                        pindah.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                                mp.release();
                            }
                        });
                        break;
                }
            }

            // Slides the views back in, then swaps in a freshly drawn question. The draw can
            // return the same index as before, so a question may repeat.
            @Override
            public void onFinish() {
                soal.startAnimation(pindahKirikanan);
                jwbnUser.startAnimation(pindahKirikanan);
                ceklish.startAnimation(pindahKirikanan);
                nomor = rand.nextInt(pertanyaan.length);

                soal.setText(pertanyaan[nomor]);
                opsiA.setText(opsi[nomor * 3+ 0]);
                opsiB.setText(opsi[nomor * 3 + 1]);
                opsiC.setText(opsi[nomor * 3 + 2]);

                // Totals are written here, so the displayed score lags each answer by the three
                // second transition.
                jmlBenar.setText(benar + "");
                jmlSalah.setText(salah + "");
                jwbnUser.setText("= ?");
                ceklish.setImageResource(R.drawable.kosong);

                // The buttons are re-enabled last, so a new answer is only accepted after the new
                // labels are in place.
                opsiA.setClickable(true);
                opsiB.setClickable(true);
                opsiC.setClickable(true);
            }
        };
    }

    /**
     * Called through showDialog with CUSTOM_DIALOG_ID; any other id returns null.
     */
    protected Dialog onCreateDialog(int id) {
        dialog = null;
        switch (id) {
            case CUSTOM_DIALOG_ID:
                dialog = new Dialog(KurangSedang.this);
                // Cari dan set layout kita sebagai layout dari dialog
                dialog.setContentView(R.layout.dialog_pause);
                // Back or cancel closes the dialog, but a tap outside it does not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                // The cancel and dismiss listeners are empty, so closing the dialog has no further
                // effect on the quiz.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialoginterface) {
                    }
                });

                // hubungkan layout dialog dengan button
                // Gambar Play Gambar Reset Gambar Home
                ImageView play = dialog.findViewById(R.id.play);
                ImageView reset = dialog.findViewById(R.id.reset);
                ImageView home = dialog.findViewById(R.id.home);

                // Klik
                play.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // dismissDialog hides the managed dialog, and the activity keeps it for
                        // the next showDialog call instead of building it again.
                        dismissDialog(CUSTOM_DIALOG_ID);
                     }
                });

                reset.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Cancelling first keeps a pending onFinish from updating this activity
                        // after it is finished and replaced by a fresh copy started from the same
                        // intent.
                        mulaiWaktu.cancel();
                        finish();
                        // Starting getIntent() again creates a new instance with both counters at
                        // zero and a new random question.
                        startActivity(getIntent());
                    }

                });
                home.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), HalamanUtama.class);
                        // If HalamanUtama is already in the task, FLAG_ACTIVITY_CLEAR_TOP brings
                        // it to the front and finishes the activities above it, this one included.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mulaiWaktu.cancel();
                        startActivity(intent);
                    }
                });
                break;
        }
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted and super.onBackPressed is never called, so back never leaves this
        // screen directly. Leaving goes through the dialog's buttons.
        showDialog(CUSTOM_DIALOG_ID);
    }
}
