/*
 * Runs a timed arithmetic drill: a random addition or subtraction prompt from pertanyaan is shown,
 * the player builds an answer with the on-screen digit buttons, and cek hands it to pindahSoal for
 * grading. pindahSoal compares the typed text with jwbnBenar at the same index, plays a result
 * sound, bumps benar or salah and starts the 3-second mulaiWaktu timer that waktu builds once in
 * onCreate. Near the end of that timer the views slide out, then onFinish picks the next prompt,
 * shows the updated scores, clears the input and re-enables the buttons cek disabled. Back opens a
 * pause dialog offering resume, restart or return to the main menu.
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

public class GandaSulitEsai extends AppCompatActivity {
    TextView soal,jmlBenar,jmlSalah,jwbnUser;
    EditText input;
    Button s1,s2,s3,s4,s5,s6,s7,s8,s9,s0,sc,cekInputJawaban;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * nomor is the index of the current prompt and is used for both arrays; benar and salah are
     * running tallies that live only as long as this activity instance, so a restart through the
     * pause dialog starts them again at zero.
     */
    int nomor = 0,benar=0,salah=0;
    ImageView ceklish;
    Random rand = new Random();
    /**
     * Last submitted answer text, set by cek right before it calls pindahSoal, which reads it
     * without a null check.
     */
    String ambilJawaban;
    /**
     * mp plays the right or wrong sound and pindah plays the slide-out sound; each new create
     * overwrites the field, and the previous player is released by its own completion listener
     * rather than through the field.
     */
    MediaPlayer mp,pindah;
    CountDownTimer mulaiWaktu;
    Animation pindahKirikanan,pindahKanaKiri;
    /**
     * The only id onCreateDialog builds a dialog for; any other id makes it return null.
     */
    static final int CUSTOM_DIALOG_ID = 0;
    Dialog dialog;

    /**
     * Prompt texts shown as they are in soal; grading never parses them, only the index chosen
     * into this array matters.
     */
    String[] pertanyaan = {
            "83 + 67","83 + 61","83 + 58","83 + 77","83 + 89","83 + 94","83 + 74",
            "84 + 45","84 + 63","84 + 52","85 + 47","85 + 31","86 + 67",
            "86 + 42","87 + 37","87 + 32","88 + 56","88 + 34","88 + 27",
            "89 + 68","89 + 45","90 + 34","90 + 47","91 + 51","91 + 66",
            "91 + 57","92 + 16","92 + 21","93 + 18","93 + 12","94 + 23",
            "94 + 22","94 + 17","95 + 14","95 + 16","96 + 11","96 + 9",
            "97 + 14","97 + 15","97 + 16","98 + 20","98 + 19","99 + 17",


            "99 + 12","73 + 22","73 + 23","74 + 11","74 + 17","75 + 21",
            "75 + 22","76 + 27","76 + 15","77 + 15","77 + 23","78 + 12",
            "78 + 27","79 + 33","79 + 22","79 + 16","79 + 12","79 + 22",
            "79 + 29","79 + 19","80 + 37","80 + 21","80 + 44","80 + 55",
            "80 + 9","80 + 15","80 + 24","81 + 35","81 + 43","81 + 22",
            "82 + 17","82 + 41","82 + 27","82 + 32",


            "51 + 12","51 + 23","51 + 34","52 + 45","52 + 7","52 + 18",
            "52 + 29","53 + 13","53 + 24","53 + 35","53 + 46","54 + 8",
            "54 + 19","54 + 30","55 + 14","55 + 25","55 + 36","56 + 47",
            "56 + 9","56 + 20","56 + 31","57 + 15","57 + 26","57 + 37",
            "57 + 48","58 + 10","58 + 21","58 + 32","59 + 16","59 + 27",
            "59 + 38","60 + 49","60 + 11","60 + 22","60 + 33","61 + 17",
            "61 + 28","61 + 39","61 + 50","62 + 12","62 + 23","62 + 34",
            "63 + 18","63 + 29","63 + 40","63 + 51","64 + 13","64 + 24",
            "64 + 35","65 + 19","65 + 30",
            "65 + 41","65 + 52","66 + 14",
            "66 + 25","66 + 36","67 + 20",
            "67 + 31","67 + 42","68 + 53",
            "68 + 15","68 + 26","68 + 37",
            "69 + 21","69 + 32","69 + 43",
            "70 + 54","70 + 16","70 + 27","70 + 38","71 + 22","71 + 33",
            "71 + 44","72 + 55","72 + 17","72 + 28","72 + 39",


            "98 - 77","98 - 42","98 - 23",
            "97 - 35","97 - 54","97 - 32","97 - 65","96 - 34","96 - 56",
            "96 - 12","96 - 27","95 - 19","95 - 67","95 - 39","94 - 83",
            "94 - 76","94 - 89","94 - 45","93 - 65","93 - 35","93 - 45","92 - 12",
            "92 - 45","92 - 66","93 - 78","93 - 44","93 - 36","93 - 67","91 - 21",
            "91 - 82","91 - 72","91 - 74","90 - 16","90 - 17","90 - 67","89 - 12",
            "89 - 49","89 - 27","89 - 8","88 - 67","88 - 43","88 - 61","87 - 16",
            "87 - 26","87 - 33","86 - 42","86 - 19","86 - 20","86 - 39","85 - 26",
            "85 - 11","85 - 34","85 - 40","84 - 55","84 - 16","84 - 38","83 - 44",
            "83 - 79","83 - 50","83 - 14","82 - 54","82 - 43",
            "82 - 52","81 - 11","81 - 13",
            "81 - 22","81 - 47","80 - 26",
            "80 - 37","80 - 16","79 - 8","79 - 43","79 - 56","79 - 16",
            "78 - 67","78 - 19","78 - 9","77 - 33","77 - 15","77 - 24",
            "77 - 45","76 - 22","76 - 17","76 - 6","75 - 34","75 - 21","75 - 17","75 - 38",
            "74 - 25","74 - 12","74 - 8","73 - 11","73 - 23","73 - 34","73 - 46","72 - 55",
            "72 - 41","72 - 13","71 - 21","71 - 25","71 - 14","71 - 35","70 - 45","70 - 32",
            "70 - 17","69 - 9","69 - 15","69 - 34","69 - 25",
            "68 - 19","68 - 6","68 - 35","67 - 22","67 - 33",
            "67 - 45","66 - 53","66 - 21","66 - 13","66 - 35",
            "65 - 42","65 - 34","65 - 21","65 - 17","64 - 35",
            "64 - 21","64 - 34",
            "63 - 51","63 - 9","63 - 14","63 - 25","62 - 12","62 - 32","62 - 44",
            "61 - 26","61 - 32","61 - 7","61 - 14","60 - 24","60 - 45","60 - 33",
            "59 - 12","59 - 20","59 - 34","59 - 41","58 - 35","58 - 27","58 - 19",
            "57 - 13","57 - 21","57 - 33","57 - 42","56 - 36","56 - 26","56 - 18",
            "55 - 14","55 - 22","55 - 32","55 - 43","54 - 37","54 - 25","54 - 17",
            "53 - 15","53 - 23","53 - 31","52 - 44","52 - 38","51 - 24","51 - 16"};


    /**
     * Expected answers as strings, looked up with the same index as pertanyaan, so this array
     * needs at least pertanyaan.length entries in matching order; for example index 0 pairs "83 +
     * 67" with "150".
     */
    String[] jwbnBenar = {
            "150","144","141","160","172","177","157",
            "129","147","136","132","116","153",
            "128","124","119","144","122","115",
            "157","134","124","137","142","157",
            "148","108","113","111","105","117",
            "116","111","109","111","107","105",
            "111","112","113","118","117","116",


            "111","95","96","85","91","96",
            "97","103","91","92","100","90",
            "105","112","101","95","91","101",
            "108","98","117","101","124","135",
            "89","95","104","116","124","103",
            "99","123","109","114","63","74","85",
            "97","59","70","81","66","77","88",
            "99","62","73","84","69","80","91",
            "103","65","76","87","72","83","94","105","68","79","90","75","86","97","109","71","82","93","78","89","100",
            "111","74","85","96","81","92","103","114","77","88","99","84",
            "95","106","117","80","91","102","87",
            "98","109","121","83","94","105","90",
            "101","112","124","86","97","108","93",
            "104","115","127","89","100","111",
// Pengurangan
            "21","56","75","62","43","65","32","62","40","84","69","76","28","56","11","18","5",
            "49","28","58","48","80","47","26","15",
            "49","57","26","70","9","19","17","74",
            "73","23","77","40","62","81","21","45",
            "27","71","61","54","44","67","66","47",
            "59","74","51","45","29","68","46","39",
            "4","33","69","28","39","30","70","68","59",
            "34","54","43","64",
            "71","36","23","63","11","59",
            "69","44","62","53","32","54","59",
            "70","41","54","58","37",
            "49","62","66",
            "62","50","39","27","17",
            "31","59","50","46","57",
            "36","25","38","53","60",
            "54","35","44","49","62",
            "33","45","34",
            "22","13","45","53","31","23","31",
            "44","48","29","43","30","12","54","49","38","50","30",
            "18","35","29","54","47","36","15","27","47","39",
            "25","18","23","31","39","44","36","24","15",
            "20","30","38","41","33","23","12","17","29","37",
            "38","30","22","8","14","27","35"
    };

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
        // TYPE_NULL keeps the system keyboard from supplying text, so digits only arrive through
        // the on-screen buttons handled by satu through nol.
        input.setInputType(InputType.TYPE_NULL);

        cekInputJawaban = findViewById(R.id.cek);
        soal = findViewById(R.id.soal);
        ceklish = findViewById(R.id.ceklish);
        jmlBenar = findViewById(R.id.jmlBenar);
        jmlSalah = findViewById(R.id.jmlSalah);
        jwbnUser = findViewById(R.id.jwbnUser);
        // Placeholder that onFinish restores after every question.
        jwbnUser.setText("= ?");
        ceklish.setImageResource(R.drawable.kosong);

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // nextInt(length) yields 0 to length - 1, a valid index for pertanyaan.
        nomor = rand.nextInt(pertanyaan.length);
        soal.setText(pertanyaan[nomor]);

        pindahKirikanan = AnimationUtils.loadAnimation (this, R.anim.pindahkiri_kanan);
        pindahKanaKiri = AnimationUtils.loadAnimation (this, R.anim.pindahkanan_kiri);

        // waktu only builds the timer without starting it; it must run before any cek, because
        // pindahSoal calls mulaiWaktu.start().
        waktu();
    }

    /**
     * Grades the submitted answer, gives visual and sound feedback, counts it, then starts the
     * timer that moves on to the next prompt.
     */
    private void pindahSoal() {
        // Exact string comparison, so a leading zero counts as wrong: typing "0150" for "83 + 67"
        // fails against "150".
        if (ambilJawaban.equals(jwbnBenar[nomor])) {
            jwbnUser.setText("= "+ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_benar);
            mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting and releasing once playback ends frees the player, since a new one
                    // is created on every answer.
                    mp.reset();
                    mp.release();
                }
            });
            // The on-screen counts are only refreshed in onFinish, about 3 seconds after this
            // increment.
            benar++;
        } else {
            // The wrong answer stays visible with a not-equal sign until onFinish resets the line.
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
        // Restarting the same timer instance gives the feedback 3 seconds on screen before the
        // next prompt replaces it.
        mulaiWaktu.start();
    }

    private void waktu() {
        // 3000 ms in total with a tick every 100 ms; the one instance is reused for every
        // question.
        mulaiWaktu = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division picks the tick with 100 to 199 ms left: 150 / 100 is 1 and
                // triggers, 250 / 100 is 2 and does not.
                if(millisUntilFinished/100==1) {
                    soal.startAnimation(pindahKanaKiri);
                    jwbnUser.startAnimation(pindahKanaKiri);
                    ceklish.startAnimation(pindahKanaKiri);
                    // A fresh player for each slide-out, released by its completion listener.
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
                // The slide-in animation runs as the new prompt text is set below.
                soal.startAnimation(pindahKirikanan);
                jwbnUser.startAnimation(pindahKirikanan);
                ceklish.startAnimation(pindahKirikanan);
                // Nothing records earlier prompts, so the same question can come up again, even
                // twice in a row.
                nomor = rand.nextInt(pertanyaan.length);
                soal.setText(pertanyaan[nomor]);

                // Concatenating with "" turns the int count into text for the view.
                jmlBenar.setText(""+benar);
                jmlSalah.setText(""+salah);
                jwbnUser.setText("= ?");
                ceklish.setImageResource(R.drawable.kosong);
                input.setText("");
                // Re-enables the check, digit and clear buttons that cek disabled, so the player
                // can answer the new prompt.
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
     * Builds the pause dialog for showDialog; the activity keeps the returned dialog, so later
     * showDialog calls with the same id reuse it instead of calling this again.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        dialog = null;

        switch (id) {

            case CUSTOM_DIALOG_ID:
                dialog = new Dialog(GandaSulitEsai.this);
                dialog.setContentView(R.layout.dialog_pause);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false); // jika diklik diluar tidak berfungsi
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    public void onDismiss(DialogInterface dialog) {

                    }
                });

                ImageView play=dialog.findViewById(R.id.play);
                ImageView reset=dialog.findViewById(R.id.reset);
                ImageView home=dialog.findViewById(R.id.home);

                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only hides the dialog; a running countdown was never stopped, so it
                        // carries on.
                        dismissDialog(CUSTOM_DIALOG_ID);
                    }
                });

                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling first keeps onFinish from firing on the finishing instance;
                        // restarting with the same Intent yields a fresh activity with zero scores
                        // and a new random prompt.
                        mulaiWaktu.cancel();
                        finish();
                        startActivity(getIntent());
                    }
                });

                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(),HalamanUtama.class);
                        // CLEAR_TOP finishes the activities above an existing HalamanUtama, this
                        // one included, instead of stacking a new menu on top.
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
    public void onBackPressed(){
        // Back never leaves the drill directly; every press shows the pause dialog.
        showDialog(CUSTOM_DIALOG_ID);
    }

    /**
     * Each digit handler appends one character to the current text, with no length limit and
     * leading zeros allowed.
     */
    public void satu(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"1");
    }

    public void dua(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"2");
    }

    public void tiga(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"3");
    }

    public void empat(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"4");
    }

    public void lima(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"5");
    }

    public void enam(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"6");
    }

    public void tujuh(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"7");
    }

    public void delapan(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"8");
    }

    public void sembilan(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"9");
    }

    public void nol(View view)
    {
        String aslie = input.getText().toString();
        input.setText(aslie+"0");
    }

    public void clear(View view){
        // Empties the whole answer; no handler removes a single digit.
        input.setText("");
    }

    /**
     * Submits the typed answer: empty input only shows a toast, while anything else locks the
     * keypad and is graded.
     */
    public void cek(View view) {
        ambilJawaban = input.getText().toString();
        // Empty-input guard: nothing is graded and no counter changes.
        if(ambilJawaban.equals(""))
            Toast.makeText(getApplicationContext(), "Insert Answer", Toast.LENGTH_SHORT).show();
        else {
            // Disabling every button during the 3-second feedback stops a second submission or
            // edits to the answer being shown; onFinish turns them back on.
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
