/*
 * Runs a timed addition drill: a random sum from a fixed list is shown, the learner types digits
 * with on-screen buttons, and a check compares the typed text with the stored answer at the same
 * index. The result updates running counts and shows a tick or cross image with a sound. It then
 * starts a three-second timer; when that ends, a new random question slides in, the shown counts
 * refresh and the buttons unlock. The two arrays are shared state indexed by nomor, and the timer
 * built in onCreate only starts after each check. Pressing back opens a pause dialog to resume,
 * restart or go to the main screen.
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

public class JumlahRumitEsai extends AppCompatActivity {
    // penjumlahan
    int nomor = 0;
    /**
     * Running totals of correct and wrong checks for this activity instance. They only reach the
     * screen in the timer's onFinish, so the shown counts lag a check by about three seconds.
     * Restarting from the pause dialog creates a fresh instance, which sets both back to zero.
     */
    int benar = 0, salah = 0;
    Random rand = new Random();

    /**
     * Each question pairs by index with the answer string at the same position in jwbnBenar, so
     * both arrays must keep the same length and order. Inserting or removing an entry in one
     * shifts every later pairing. For example, index 0 is "83 + 67" and jwbnBenar[0] is "150".
     */
    String[]pertanyaan = {"83 + 67", "83 + 61", "83 + 58", "83 + 77", "83 + 89", "83 + 94", "83 + 74",
            "84 + 45", "84 + 63", "84 + 52",
            "85 + 47", "85 + 31",
            "86 + 67", "86 + 42",
            "87 + 37", "87 + 32",
            "88 + 56", "88 + 34", "88 + 27",
            "89 + 68", "89 + 45",
            "90 + 34", "90 + 47",
            "91 + 51", "91 + 66", "91 + 57",
            "92 + 16", "92 + 21",
            "93 + 18", "93 + 12",
            "94 + 23", "94 + 22", "94 + 17",
            "95 + 14", "95 + 16",
            "96 + 11", "96 + 9",
            "97 + 14", "97 + 15", "97 + 16",
            "98 + 20", "98 + 19",
            "99 + 17", "99 + 12",
            "73 + 22", "73 + 23",
            "74 + 11", "74 + 17",
            "75 + 21", "75 + 22",
            "76 + 27", "76 + 15",
            "77 + 15", "77 + 23",
            "78 + 12", "78 + 27",
            "79 + 33", "79 + 22", "79 + 16", "79 + 12", "79 + 22", "79 + 29", "79 + 19",
            "80 + 37", "80 + 21", "80 + 44", "80 + 55", "80 + 9", "80 + 15", "80 + 24",
            "81 + 35", "81 + 43", "81 + 22",
            "82 + 17", "82 + 41", "82 + 27", "82 + 32",
            "51 + 12", "51 + 23", "51 + 34",
            "52 + 45", "52 + 7", "52 + 18", "52 + 29",
            "53 + 13", "53 + 24", "53 + 35", "53 + 46",
            "54 + 8", "54 + 19", "54 + 30",
            "55 + 14", "55 + 25", "55 + 36",
            "56 + 47", "56 + 9", "56 + 20", "56 + 31",
            "57 + 15", "57 + 26", "57 + 37", "57 + 48",
            "58 + 10", "58 + 21", "58 + 32",
            "59 + 16", "59 + 27", "59 + 38",
            "60 + 49", "60 + 11", "60 + 22", "60 + 33",
            "61 + 17", "61 + 28", "61 + 39", "61 + 50",
            "62 + 12", "62 + 23", "62 + 34",
            "63 + 18", "63 + 29", "63 + 40", "63 + 51",
            "64 + 13", "64 + 24", "64 + 35",
            "65 + 19", "65 + 30", "65 + 41", "65 + 52",
            "66 + 14", "66 + 25", "66 + 36",
            "67 + 20", "67 + 31", "67 + 42",
            "68 + 53", "68 + 15", "68 + 26", "68 + 37",
            "69 + 21", "69 + 32", "69 + 43",
            "70 + 54", "70 + 16", "70 + 27", "70 + 38",
            "71 + 22", "71 + 33", "71 + 44",
            "72 + 55", "72 + 17", "72 + 28", "72 + 39"
    }; // pertanyaan
/**
 * Answers are plain decimal strings because cek's result is compared with equals, not as a number.
 * The entry at index i must be the sum shown by pertanyaan[i].
 */
String[]jwbnBenar = {"150", "144", "141", "160", "172", "177", "157",
    "129", "147", "136",
    "132", "116",
    "153", "128",
    "124", "119",
    "144", "122", "115",
    "157", "134",
    "124", "137",
    "142", "157", "148",
    "108", "113",
    "111", "105",
    "117", "116", "111",
    "109", "111",
    "107", "105",
    "111", "112", "113",
    "118", "117",
    "116", "111",
    "95", "96",
    "85", "91",
    "96", "97",
    "103", "91",
    "92", "100",
    "90", "105",
    "112", "101", "95", "91", "101", "108", "98",
    "117", "101", "124", "135", "89", "95", "104",
    "116", "124", "103",
    "99", "123", "109", "114",
    "63", "74", "85",
    "97", "59", "70", "81",
    "66", "77", "88", "99",
    "62", "73", "84",
    "69", "80", "91",
    "103", "65", "76", "87",
    "72", "83", "94",
    "105", "68", "79", "90",
    "75", "86", "97",
    "109", "71", "82", "93",
    "78", "89", "100",
    "111", "74", "85", "96",
    "81", "92", "103",
    "114", "77", "88", "99",
    "84", "95", "106",
    "117", "80", "91", "102",
    "87", "98", "109",
    "121", "83", "94", "105",
    "90", "101", "112",
    "124", "86", "97", "108",
    "93", "104", "115",
    "127", "89", "100", "111"};

// penjumlahan



    Button s1, s2, s3, s4, s5, s6, s7, s8, s9, sc, s0, cekInputJawaban;
    EditText input;
    TextView jwbnUser, soal;
    ImageView ceklish;
    TextView jmlBenar, jmlSalah;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Text captured by cek at the moment of checking; pindahSoal reads it, so it must be set
     * before that call.
     */
    String ambilJawaban;

    Animation pindahKirikanan, pindahKanaKiri;
    /**
     * Holds the most recent feedback player. Each check creates a new one, and its completion
     * listener releases it, so this reference is not reused afterward.
     */
    MediaPlayer mp;
    MediaPlayer pindah;

    // pengaturan dialog pause
    static final int CUSTOM_DIALOG_ID = 0;
    Dialog dialog;
    //countdowntimer
    CountDownTimer mulaiWaktu;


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
        // TYPE_NULL keeps the soft keyboard from editing the field, so its text only changes
        // through the digit and clear handlers below.
        input.setInputType(InputType.TYPE_NULL);
        cekInputJawaban = findViewById(R.id.cek);
        soal = findViewById(R.id.soal);
        ceklish = findViewById(R.id.ceklish);
        jmlBenar = findViewById(R.id.jmlBenar);
        jmlSalah = findViewById(R.id.jmlSalah);

        jwbnUser = findViewById(R.id.jwbnUser);
        // The same "= ?" text and blank image are restored in onFinish, so every question starts
        // with the same look.
        jwbnUser.setText("= ?");
        ceklish.setImageResource(R.drawable.kosong);

        // pengaturan adview
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //penjumlahan
        nomor = rand.nextInt(pertanyaan.length); //random soal
        // nextInt(length) yields 0 to length-1, which is a valid index into both arrays while
        // their lengths match.
        soal.setText(pertanyaan[nomor]);
        //akhir penjumlahan



        // pengaturan animasi
        pindahKirikanan = AnimationUtils.loadAnimation(this, R.anim.pindahkiri_kanan);
        pindahKanaKiri = AnimationUtils.loadAnimation(this, R.anim.pindahkanan_kiri);

        // Only builds the timer; nothing counts down until pindahSoal calls start after the first
        // check.
        waktu();
    }

    private void pindahSoal () {
        // Exact string match: typing "0150" for "83 + 67" compares "0150" with "150" and counts as
        // wrong, even though the value is equal.
        if (ambilJawaban.equals(jwbnBenar[nomor])) {
            jwbnUser.setText("= " +ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_benar);
            mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mp.start();
            // Releases the player once its sound ends; the player passed in is the one created
            // just above.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });
            benar++;
        } else {
            jwbnUser.setText("≠ " +ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_salah);
            mp = MediaPlayer.create(getApplicationContext(), R.raw.salah);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });
            salah++;
        }
        // Starting the timer here begins the three-second pause during which the result stays
        // visible and the controls stay locked by cek.
        mulaiWaktu.start();

    }

    private void waktu() {
        // Runs 3000 ms in total, with a tick every 100 ms.
        mulaiWaktu = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives 1 only while 100–199 ms remain, so the slide-out
                // animation and sound start roughly a tenth of a second before onFinish. For
                // example, 180/100 is 1, but 250/100 is 2.
                if (millisUntilFinished /100 == 1) {
                    // animasi
                    soal.startAnimation(pindahKanaKiri);
                    jwbnUser.startAnimation(pindahKanaKiri);
                    ceklish.startAnimation(pindahKanaKiri);

                    pindah = MediaPlayer.create(getApplicationContext(), R.raw.pindah);
                    pindah.start();
                    pindah.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.reset();
                            mediaPlayer.release();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {

                soal.startAnimation(pindahKirikanan);
                jwbnUser.startAnimation(pindahKirikanan);
                ceklish.startAnimation(pindahKirikanan);

                // The new random index may repeat the previous question; nothing excludes it.
                nomor = rand.nextInt(pertanyaan.length);
                soal.setText(pertanyaan[nomor]);
                // Concatenating with "" turns the int count into the text to display.
                jmlBenar.setText(benar + "");
                jmlSalah.setText(salah + "");

                // ganti hasilUser dan gambar ceklish
                jwbnUser.setText("= ?");
                ceklish.setImageResource(R.drawable.kosong);
                input.setText("");


                // Re-enables every control that cek disabled, so the next answer can only be
                // entered after the full three seconds.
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

    /**
     * The framework calls this on the first showDialog for an id, then keeps and reuses the built
     * dialog on later calls, so the listeners here are wired once.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        dialog = null;

        switch(id) {
            case CUSTOM_DIALOG_ID:
                dialog = new Dialog(JumlahRumitEsai.this);
                dialog.setContentView(R.layout.dialog_pause);
                // Back can close the dialog, but taps outside it cannot.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                dialog.setOnCancelListener(new Dialog.OnCancelListener(){

                    @Override
                    public void onCancel(DialogInterface arg0) {
                    }

                });

                dialog.setOnDismissListener(new Dialog.OnDismissListener(){

                    @Override
                    public void onDismiss(DialogInterface arg0) {
                    }

                });

                ImageView play = dialog.findViewById(R.id.play);
                ImageView reset = dialog.findViewById(R.id.reset);
                ImageView home = dialog.findViewById(R.id.home);

                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides the managed dialog so the next back press can show it again.
                        dismissDialog(CUSTOM_DIALOG_ID);
                    }
                });

                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Cancelling stops a pending countdown so its onFinish does not run
                        // against the finishing activity. Then finish plus relaunching the same
                        // intent starts a fresh instance with zero counts and a new question.
                        mulaiWaktu.cancel();
                        finish();
                        startActivity(getIntent());
                    }
                });

                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(getApplicationContext(), HalamanUtama.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if a HalamanUtama instance is already in
                        // the task, the activities above it, this one included, are finished and
                        // that instance is brought forward.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mulaiWaktu.cancel();
                        startActivity(i);
                    }
                });
                break;
        }
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens the pause dialog, and leaving goes through that
        // dialog's home or reset buttons.
        showDialog(CUSTOM_DIALOG_ID);

    }

    /**
     * Each digit handler appends one character to the field's current text. They take a View so
     * they can serve as click callbacks, and they put no limit on length.
     */
    public void satu (View view) {
        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "1");
    }

    public void dua (View view) {
        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "2");
    }
    public void tiga (View view) {
        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "3");
    }

    public void empat (View view) {
        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "4");
    }

    public void lima (View view) {
        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "5");
    }
    public void enam (View view) {
        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "6");
    }

    public void tujuh(View view) {

        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "7");

    }
    public void delapan(View view) {

        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "8");

    }
    public void sembilan(View view) {

        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "9");

    }
    public void nol(View view) {

        String ambilInput = input.getText().toString();
        input.setText(ambilInput + "0");

    }

    /**
     * Empties the whole entry; there is no single-digit delete.
     */
    public void clear (View view){

        input.setText("");

    }
    public void cek (View view){
        ambilJawaban = input.getText().toString();

        // An empty entry only shows a toast. No counts change and the timer is not started.
        if(ambilJawaban.equals("")) {

            Toast.makeText(getApplicationContext(), "Insert Answer", Toast.LENGTH_SHORT).show();

        } else {


            // Locks check, digits and clear until the timer's onFinish unlocks them, so the answer
            // cannot be altered or checked again while the result is shown.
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
