/*
 * Runs a timed subtraction quiz where the learner types each answer with on-screen digit buttons.
 * onCreate shows a random question and builds the countdown timer without starting it. cek reads
 * the typed text, locks the keypad and hands off to pindahSoal, which scores the answer, plays a
 * sound and starts the timer. The timer's onFinish shows the next random question and unlocks the
 * keypad. The Back key opens a pause dialog that can resume, restart the screen or go to
 * HalamanUtama.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class KurangSedangEsai extends AppCompatActivity {

    /**
     * The digit keys, the clear key and the check key are all disabled by cek and re-enabled by
     * the timer's onFinish.
     */
    Button s1, s2, s3, s4, s5, s6, s7, s8, s9, s0, sc, cekInputJawaban;
    TextView soal, jmlBenar, jmlSalah, jwbnUser;
    EditText input;
    ImageView ceklish;
    MediaPlayer mp, pindah;

    /**
     * nomor indexes both pertanyaan and jwbnBenar, while benar and salah count right and wrong
     * answers since the screen was created.
     */
    int nomor = 0, benar = 0, salah = 0;
    Random rand = new Random();
    Animation pindahKirikanan, pindahKanaKiri;
    CountDownTimer mulaiWaktu;
    Dialog dialog;
    static final int CUSTOM_DIALOG_ID = 0;
    AdView mAdView;
    AdRequest adRequest;

    /**
     * Question texts, kept parallel to jwbnBenar: the entry at an index here is answered by the
     * entry at the same index there, for example index 0 "49 - 11" pairs with "38". jwbnBenar must
     * therefore have at least as many entries as this array, in the same order.
     */
    String[] pertanyaan = new String[]{
            "49 - 11", "49 - 19", "49 - 7", "48 - 9", "48 - 17", "48 - 8",
            "48 - 12", "47 - 19", "47 - 26", "46 - 19", "46 - 9", "46 - 11",
            "45 - 15", "45 - 29", "45 - 34", "44 - 21", "44 - 27", "44 - 16",
            "43 - 37", "43 - 14", "43 - 7", "42 - 33", "42 - 16", "41 - 10",
            "41 - 13", "41 - 28", "40 - 12", "40 - 35", "39 - 17", "39 - 11",
            "38 - 14", "38 - 16", "37 - 23", "37 - 20", "37 - 22", "36 - 7",
            "36 - 14", "35 - 6", "35 - 11", "35 - 16", "34 - 14", "34 - 8",
            "33 - 19", "33 - 25", "33 - 12", "32 - 7", "32 - 4", "32 - 3",
            "32 - 2", "31 - 6", "31 - 8", "31 - 9", "30 - 13", "30 - 5",
            "30 - 3", "30 - 17", "29 - 11", "29 - 9", "28 - 14", "28 - 13",
            "27 - 6", "27 - 17", "27 - 13", "26 - 9", "26 - 8", "26 - 17",
            "25 - 12", "25 - 15", "24 - 7", "24 - 9", "23 - 13", "23 - 15",
            "22 - 7", "22 - 12", "22 - 11", "21 - 8", "21 - 9", "20 - 13",
            "20 - 7", "19 - 11", "19 - 9", "18 - 11", "18 - 8", "18 - 9",
            "17 - 6", "17 - 7", "17 - 11", "17 - 4", "16 - 9", "16 - 6",
            "16 - 8", "15 - 10", "15 - 9", "15 - 7", "14 - 7", "14 - 8",
            "14 - 4", "14 - 9", "13 - 7", "13 - 8", "12 - 9", "12 - 6",
            "12 - 7", "11 - 7", "11 - 8",
            "49 - 9", "49 - 17", "49 - 23", "48 - 19", "48 - 6", "48 - 13",
            "48 - 32", "47 - 7", "47 - 36", "46 - 29", "46 - 31", "46 - 37",
            "45 - 31", "45 - 33", "45 - 7", "44 - 34", "44 - 38", "44 - 8",
            "43 - 9", "43 - 24", "43 - 27", "42 - 13", "42 - 36", "41 - 22",
            "41 - 33", "41 - 30", "40 - 22", "40 - 21", "39 - 9", "39 - 29",
            "38 - 24", "38 - 6", "37 - 15", "37 - 17", "37 - 8", "36 - 11",
            "36 - 25", "35 - 29", "35 - 19", "35 - 26", "34 - 26", "34 - 16",
            "33 - 12", "33 - 24", "33 - 9", "32 - 17", "32 - 24", "32 - 27",
            "32 - 17", "31 - 13", "31 - 23", "31 - 19", "30 - 19", "30 - 25",
            "30 - 28", "30 - 18", "29 - 14", "29 - 22", "28 - 11", "28 - 19",
            "27 - 16", "27 - 12", "27 - 19", "26 - 15", "26 - 21", "26 - 9",
            "25 - 17", "25 - 7", "24 - 19", "24 - 20"};

    /**
     * Expected answers as exact strings, compared with equals, so "038" would not match "38".
     */
    String[] jwbnBenar = new String[]{
            "38", "30", "42", "39", "31", "40",
            "36", "28", "21", "27", "37", "35",
            "30", "16", "11", "23", "17", "28",
            "6", "29", "36", "9", "26", "31",
            "28", "13", "28", "5", "22", "28",
            "24", "22", "14", "17", "15", "29",
            "22", "29", "24", "19", "20", "26",
            "14", "8", "21", "25", "28", "29",
            "30", "25", "23", "22", "17", "25",
            "27", "13", "18", "20", "14", "15",
            "21", "10", "14", "17", "18", "9",
            "13", "10", "17", "15", "10", "8",
            "15", "10", "11", "13", "12", "7",
            "13", "8", "10", "7", "10", "9",
            "11", "10", "6", "13", "7", "10",
            "8", "5", "6", "8", "7", "6",
            "10", "5", "6", "5", "3", "6",
            "5", "4", "3",
            "40", "32", "26", "29", "42", "35",
            "16", "40", "11", "17", "15", "9",
            "14", "12", "38", "10", "6", "36",
            "34", "19", "16", "29", "6", "19",
            "8", "11", "18", "19", "30", "10",
            "14", "32", "22", "20", "29", "25",
            "11", "6", "16", "9", "8", "18",
            "21", "9", "24", "15", "8", "5",
            "15", "18", "8", "12", "11", "5",
            "2", "12", "15", "7", "17", "9",
            "11", "15", "8", "11", "5", "17",
            "8", "18", "5", "4"
    };

    /**
     * Text of the last checked answer, set by cek and read by pindahSoal.
     */
    String ambilJawaban;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jumlah_esai);

        s1 = findViewById(R.id.satu);
        s2 = findViewById(R.id.dua);
        s3 = findViewById(R.id.tiga);
        s4 = findViewById(R.id.empat);
        s5 = findViewById(R.id.lima);
        s6 = findViewById(R.id.enam);
        s7 = findViewById(R.id.tujuh);
        s8 = findViewById(R.id.delapan);
        s9 = findViewById(R.id.sembilan);
        s0 = findViewById(R.id.nol);
        sc = findViewById(R.id.clear);
        input = findViewById(R.id.input);
        input.setText("");
        // TYPE_NULL stops the soft keyboard from appearing, so the digit methods below are the
        // only way to enter text.
        input.setInputType(InputType.TYPE_NULL);
        cekInputJawaban = findViewById(R.id.cek);
        soal = findViewById(R.id.soal);
        ceklish = findViewById(R.id.ceklish);
        jmlBenar = findViewById(R.id.jmlBenar);
        jmlSalah = findViewById(R.id.jmlSalah);
        jwbnUser = findViewById(R.id.jwbnUser);

        jwbnUser.setText("= ?");
        ceklish.setImageResource(R.drawable.kosong);

        //AdMob Banner
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // nextInt returns 0 to length minus 1, so any question can be chosen, and the same one may
        // come up twice in a row.
        nomor = rand.nextInt(pertanyaan.length);
        soal.setText(pertanyaan[nomor]);

        //Loading animasi dari Folder Anim
        pindahKirikanan = AnimationUtils.loadAnimation(this, R.anim.pindahkiri_kanan);
        pindahKanaKiri = AnimationUtils.loadAnimation(this, R.anim.pindahkanan_kiri);

        // Builds mulaiWaktu here so it exists before pindahSoal starts it and before the pause
        // dialog cancels it.
        waktu();
    }

    /**
     * Scores ambilJawaban against the expected answer, shows "=" or "≠" with a tick or cross icon,
     * and plays a one-off sound. It then starts the 3 second timer that moves to the next
     * question.
     */
    private void pindahSoal() {

        if (ambilJawaban.equals(jwbnBenar[nomor])) {
            jwbnUser.setText("= " + ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_benar);
            // A new MediaPlayer is created for each answer, and the completion listener resets and
            // releases it once the sound ends.
            mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });
            benar++;
        } else {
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

        // The scores on screen are not updated here; onFinish writes benar and salah when the
        // timer ends.
        mulaiWaktu.start();
    }

    private void waktu() {

        // Runs for 3000 ms and ticks about every 100 ms. start() is only called from pindahSoal,
        // so the timer runs once per checked answer.
        mulaiWaktu = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division equals 1 only when 100 to 199 ms remain, so the exit animation
                // and sound play near the end of the countdown, at most once per run.
                if (millisUntilFinished / 100 == 1) {
                    soal.startAnimation(pindahKanaKiri);
                    jwbnUser.startAnimation(pindahKanaKiri);
                    ceklish.startAnimation(pindahKanaKiri);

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
                // Plays the enter animation, picks a new random question, writes the scores and
                // clears the answer, input and icon. Re-enabling the keys here ends the lock set
                // in cek.
                soal.startAnimation(pindahKirikanan);
                jwbnUser.startAnimation(pindahKirikanan);
                ceklish.startAnimation(pindahKirikanan);

                nomor = rand.nextInt(pertanyaan.length);
                soal.setText(pertanyaan[nomor]);

                jmlBenar.setText(benar + "");
                jmlSalah.setText(salah + "");
                jwbnUser.setText("= ?");
                ceklish.setImageResource(R.drawable.kosong);
                input.setText("");

                cekInputJawaban.setClickable(true);
                s1.setClickable(true);
                s2.setClickable(true);
                s3.setClickable(true);
                s4.setClickable(true);
                s5.setClickable(true);
                s6.setClickable(true);
                s7.setClickable(true);
                s8.setClickable(true);
                s9.setClickable(true);
                s0.setClickable(true);
                sc.setClickable(true);
            }
        };
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // For any id other than CUSTOM_DIALOG_ID this returns null. showDialog keeps the dialog it
        // builds for an id and reuses it on later calls.
        dialog = null;
        if (id == CUSTOM_DIALOG_ID) {
            dialog = new Dialog(KurangSedangEsai.this);
            dialog.setContentView(R.layout.dialog_pause);
            // Cancelable lets Back close the pause dialog, while touches outside it are ignored.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            ImageView play_layout = dialog.findViewById(R.id.play);
            ImageView reset_layout = dialog.findViewById(R.id.reset);
            ImageView home_layout = dialog.findViewById(R.id.home);


            play_layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Resume only hides the dialog; the countdown is not paused while the dialog
                    // is open.
                    dismissDialog(CUSTOM_DIALOG_ID);
                }
            });

            reset_layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cancelling first stops a running countdown from calling onFinish on the
                    // screen being closed. Restarting with getIntent() then opens a fresh screen
                    // with new scores and a new question.
                    mulaiWaktu.cancel();
                    finish();
                    startActivity(getIntent());
                }
            });

            home_layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(),
                            HalamanUtama.class);
                    // CLEAR_TOP returns to an existing HalamanUtama in the task and clears the
                    // screens above it, including this quiz.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mulaiWaktu.cancel();
                    startActivity(i);
                }
            });
        }
        return dialog;
    }


    /**
     * Back does not leave the screen. It opens the pause dialog.
     */
    public void onBackPressed() {
        showDialog(CUSTOM_DIALOG_ID);
    }

    /**
     * Each digit method appends its digit to the current input. There is no length limit or
     * leading zero check, so an answer like "05" is kept and then fails the exact string match.
     */
    public void satu(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "1");
    }

    public void dua(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "2");
    }

    public void tiga(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "3");
    }

    public void empat(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "4");
    }

    public void lima(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "5");
    }

    public void enam(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "6");
    }

    public void tujuh(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "7");
    }

    public void delapan(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "8");
    }

    public void sembilan(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "9");
    }

    public void nol(View view) {
        String jawaban = input.getText().toString();
        input.setText(jawaban + "0");
    }

    /**
     * Empties the typed answer without changing the question or the scores.
     */
    public void clear(View view) {
        input.setText("");
    }

    /**
     * Rejects an empty answer with a toast and leaves the keys enabled. Otherwise it locks all
     * keys so a second tap cannot score again before onFinish, then scores the answer.
     */
    public void cek(View view) {

        ambilJawaban = input.getText().toString();

        if (ambilJawaban.equals("")) {
            Toast.makeText(getApplicationContext(), "Insert Answer", Toast.LENGTH_SHORT).show();
        } else {
            cekInputJawaban.setClickable(false);
            s1.setClickable(false);
            s2.setClickable(false);
            s3.setClickable(false);
            s4.setClickable(false);
            s5.setClickable(false);
            s6.setClickable(false);
            s7.setClickable(false);
            s8.setClickable(false);
            s9.setClickable(false);
            s0.setClickable(false);
            sc.setClickable(false);

            pindahSoal();
        }
    }
}
