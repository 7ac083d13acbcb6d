/*
 * Runs a timed multiple-choice arithmetic drill. A random index picks a question from pertanyaan,
 * its three buttons are filled from the matching triple in opsi, and the tapped button's text is
 * compared with jwbnBenar at the same index. Each answer updates the right or wrong counter, plays
 * a sound, locks the buttons and starts a shared three-second CountDownTimer built once in
 * waktu(). When the timer finishes, a new random question is drawn, the scores are shown and the
 * buttons are unlocked. The field nomor ties these steps together, and pressing back opens a pause
 * dialog offering resume, restart or a return to HalamanUtama.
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
 * Activity holding one drill session; all session state lives in instance fields, so a new
 * instance starts with zero scores and a fresh question.
 */
public class GandaSulit extends AppCompatActivity {

    /**
     * Views bound in onCreate: soal shows the question text, jwbnUser shows the chosen answer
     * after = or ≠, and the two counters show benar and salah after each transition.
     */
    TextView soal, jwbnUser, jmlBenar, jmlSalah;
    Button opsiA, opsiB, opsiC;
    /**
     * Shows a blank image while waiting for an answer, and a right or wrong icon once one is
     * given.
     */
    ImageView ceklish;
    /**
     * nomor is the index of the question on screen, used directly in pertanyaan and jwbnBenar and
     * as nomor * 3 in opsi; benar and salah count answers this session and reach the screen only
     * when the timer finishes, about three seconds after each answer.
     */
    int nomor = 0, benar = 0, salah = 0;
    /**
     * One generator serves the first pick and every later pick; draws are independent, so the same
     * question can appear twice in a row.
     */
    Random rand = new Random();
    /**
     * Text of the last tapped button, compared as a plain string, so an option and its expected
     * answer must have identical spelling with no extra spaces.
     */
    String ambilJawaban;
    /**
     * Loaded in onCreate: pindahKanaKiri plays as a question leaves near the end of the countdown,
     * and pindahKirikanan plays as the next one arrives.
     */
    Animation pindahKirikanan, pindahKanaKiri;
    /**
     * Built once by waktu() and restarted by every answer; pindahSoal calls start() on it, so it
     * must exist before any button can be tapped.
     */
    CountDownTimer mulaiWaktu;
    /**
     * mp plays the right or wrong sound and pindah plays the transition sound; each gets a new
     * player per use, released by its own completion listener.
     */
    MediaPlayer mp, pindah;

    //Iklan Google
    AdView mAdView;
    /**
     * Default request with no extra settings, built once and used for the single load in onCreate.
     */
    AdRequest adRequest;

    /**
     * Set by onCreateDialog; showDialog and dismissDialog find this dialog by its id.
     */
    Dialog dialog;
    /**
     * The only id handled in onCreateDialog; any other id yields null.
     */
    static final int CUSTOM_DIALOG_ID = 0;

    /**
     * Question bank. Any index drawn from it must also be valid in jwbnBenar and, as index times
     * three plus two, in opsi, or showing or checking a question throws
     * ArrayIndexOutOfBoundsException. The first entry "83 + 67" uses options opsi[0..2] and the
     * answer jwbnBenar[0].
     */
    String[] pertanyaan = {
            "83 + 67", "83 + 61", "83 + 58", "83 + 77", "83 + 89", "83 + 94", "83 + 74",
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
            "72 + 55", "72 + 17", "72 + 28", "72 + 39",

            "98 - 77", "98 - 42", "98 - 23",
            "97 - 35", "97 - 54", "97 - 32", "97 - 65",
            "96 - 34", "96 - 56", "96 - 12", "96 - 27",
            "95 - 19", "95 - 67", "95 - 39",
            "94 - 83", "94 - 76", "94 - 89", "94 - 45",
            "93 - 65", "93 - 35", "93 - 45",
            "92 - 12", "92 - 45", "92 - 66",
            "93 - 78", "93 - 44", "93 - 36", "93 - 67",
            "91 - 21", "91 - 82", "91 - 72", "91 - 74",
            "90 - 16", "90 - 17", "90 - 67",
            "89 - 12", "89 - 49", "89 - 27", "89 - 8",
            "88 - 67", "88 - 43", "88 - 61",
            "87 - 16", "87 - 26", "87 - 33",
            "86 - 42", "86 - 19", "86 - 20", "86 - 39",
            "85 - 26", "85 - 11", "85 - 34", "85 - 40",
            "84 - 55", "84 - 16", "84 - 38",
            "83 - 44", "83 - 79", "83 - 50", "83 - 14",
            "82 - 54", "82 - 43", "82 - 52",
            "81 - 11", "81 - 13", "81 - 22", "81 - 47",
            "80 - 26", "80 - 37", "80 - 16",
            "79 - 8", "79 - 43", "79 - 56", "79 - 16",
            "78 - 67", "78 - 19", "78 - 9",
            "77 - 33", "77 - 15", "77 - 24", "77 - 45",
            "76 - 22", "76 - 17", "76 - 6",
            "75 - 34", "75 - 21", "75 - 17", "75 - 38",
            "74 - 25", "74 - 12", "74 - 8",
            "73 - 11", "73 - 23", "73 - 34", "73 - 46",
            "72 - 55", "72 - 41", "72 - 13",
            "71 - 21", "71 - 25", "71 - 14", "71 - 35",
            "70 - 45", "70 - 32", "70 - 17",
            "69 - 9", "69 - 15", "69 - 34", "69 - 25",
            "68 - 19", "68 - 6", "68 - 35",
            "67 - 22", "67 - 33", "67 - 45",
            "66 - 53", "66 - 21", "66 - 13", "66 - 35",
            "65 - 42", "65 - 34", "65 - 21", "65 - 17",
            "64 - 35", "64 - 21", "64 - 34",
            "63 - 51", "63 - 9", "63 - 14", "63 - 25",
            "62 - 12", "62 - 32", "62 - 44",
            "61 - 26", "61 - 32", "61 - 7", "61 - 14",
            "60 - 24", "60 - 45", "60 - 33",
            "59 - 12", "59 - 20", "59 - 34", "59 - 41",
            "58 - 35", "58 - 27", "58 - 19",
            "57 - 13", "57 - 21", "57 - 33", "57 - 42",
            "56 - 36", "56 - 26", "56 - 18",
            "55 - 14", "55 - 22", "55 - 32", "55 - 43",
            "54 - 37", "54 - 25", "54 - 17",
            "53 - 15", "53 - 23", "53 - 31",
            "52 - 44", "52 - 38",
            "51 - 24", "51 - 16"
    };

    // tiga pilihan jawaban untuk setiap soal, berurutan sesuai indeks pertanyaan
    String[] opsi = {
            "140", "150", "160", "144", "146", "156", "141", "142", "151", "140", "150", "160", "152", "162",
            "172", "166", "176", "177", "155", "157", "167", "119", "129", "139", "145", "147", "156", "134", "136",
            "138", "132", "138", "142", "116", "126", "136", "143", "153", "159", "118", "120", "128", "104", "114",
            "124", "110", "119", "120", "141", "144", "149", "111", "122", "131", "102", "105", "115", "157", "160",
            "167", "114", "134", "150", "104", "114", "124", "117", "127", "137", "112", "142", "152", "143", "153",
            "157", "140", "148", "150", "108", "113", "117", "103", "113", "117", "101", "111", "113", "100", "101",
            "105", "113", "117", "127", "104", "114", "116", "101", "111", "117", "107", "109", "117", "101", "111",
            "121", "105", "107", "114", "102", "105", "110", "100", "111", "121", "110", "112", "122", "100", "110",
            "113", "111", "118", "120", "112", "117", "122", "116", "118", "120", "101", "111", "113", "95", "97", "99",
            "96", "97", "99", "80", "85", "90", "87", "91", "101", "90", "96", "102", "97", "99", "101", "100", "102",
            "103", "88", "90", "91", "90", "92", "94", "90", "100", "108", "80", "85", "90", "95", "100", "105", "101",
            "112", "115", "101", "107", "111", "90", "95", "100", "91", "96", "100", "96", "101", "106", "102", "104",
            "108", "98", "102", "108", "117", "127", "133", "93", "101", "113", "111", "121", "124", "135", "125",
            "128", "66", "89", "93", "77", "85", "95", "104", "111", "114", "106", "116", "122", "111", "114", "124",
            "103", "105", "115", "94", "99", "109", "98", "100", "123", "109", "111", "119", "104", "114", "124", "63",
            "65", "73", "65", "74", "84", "67", "75", "85", "97", "99", "107", "46", "59", "66", "60", "63", "70", "81",
            "90", "91", "55", "66", "77", "66", "67", "77", "88", "77", "99", "88", "99", "111", "56", "59", "62", "73",
            "76", "81", "77", "84", "89", "56", "59", "69", "80", "67", "89", "77", "91", "88", "78", "89", "103", "65",
            "67", "74", "67", "76", "87", "77", "79", "87", "72", "77", "79", "81", "83", "87", "84", "87", "94", "105",
            "111", "115", "66", "68", "72", "67", "73", "79", "90", "94", "104", "67", "75", "85", "77", "84", "86",
            "97", "99", "105", "102", "109", "114", "64", "67", "71", "82", "84", "87", "87", "93", "97", "71", "74",
            "78", "89", "45", "49", "70", "100", "87", "100", "110", "111", "74", "85", "95", "75", "85", "94", "84",
            "89", "96", "81", "88", "91", "82", "92", "102", "99", "101", "103", "114", "104", "118", "67", "77", "85",
            "76", "79", "88", "99", "101", "109", "77", "84", "88", "75", "79", "95", "106", "109", "114", "110", "117",
            "121", "70", "74", "80", "91", "97", "101", "96", "102", "108", "77", "81", "87", "98", "102", "108", "100",
            "109", "112", "103", "116", "121", "83", "91", "100", "82", "94", "103", "100", "102", "105", "90", "94",
            "100", "94", "101", "111", "104", "107", "112", "124", "134", "160", "76", "86", "94", "90", "95", "97",
            "108", "112", "118", "83", "93", "102", "96", "100", "104", "115", "118", "125", "111", "127", "137", "70",
            "79", "89", "100", "104", "110", "102", "111", "121", "21", "29", "31", "48", "56", "58", "65", "70", "75",
            "62", "66", "72", "38", "43", "47", "55", "58", "65", "32", "36", "42", "52", "62", "66", "30", "36", "40",
            "84", "86", "88", "59", "69", "76", "70", "74", "76", "28", "32", "38", "46", "56", "66", "41", "21", "11",
            "18", "22", "26", "15", "5", "16", "39", "46", "49", "28", "38", "48", "48", "58", "67", "16", "32", "48",
            "80", "70", "84", "39", "47", "54", "19", "34", "26", "15", "19", "25", "38", "49", "58", "46", "52", "57",
            "26", "13", "35", "60", "70", "80", "14", "19", "9", "19", "26", "34", "9", "17", "27", "60", "64", "74",
            "73", "59", "65", "12", "23", "33", "66", "70", "77", "40", "50", "65", "46", "62", "73", "67", "73", "81",
            "21", "26", "32", "37", "45", "47", "17", "22", "27", "71", "65", "53", "45", "61", "53", "44", "46", "54",
            "44", "23", "56", "55", "67", "70", "55", "58", "66", "47", "55", "57", "44", "59", "64", "66", "57", "74",
            "51", "58", "61", "35", "45", "55", "19", "27", "29", "68", "58", "47", "34", "46", "54", "24", "34", "39",
            "4", "12", "16", "22", "33", "44", "49", "58", "69", "28", "32", "38", "34", "39", "44", "20", "26", "30",
            "70", "63", "60", "60", "68", "73", "44", "50", "59", "34", "45", "54", "45", "54", "63", "33", "38", "43",
            "64", "65", "69", "71", "67", "77", "26", "36", "42", "15", "19", "23", "63", "55", "65", "17", "11", "22",
            "44", "57", "59", "69", "68", "67", "33", "44", "54", "55", "56", "62", "53", "44", "47", "22", "32", "38",
            "44", "46", "54", "59", "67", "69", "68", "70", "72", "31", "36", "41", "54", "57", "64", "48", "58", "66",
            "17", "27", "37", "49", "54", "59", "56", "62", "72", "44", "56", "66", "62", "55", "52", "40", "50", "60",
            "29", "49", "39", "27", "37", "47", "12", "17", "27", "21", "26", "31", "59", "55", "49", "40", "50", "60",
            "36", "44", "46", "57", "63", "67", "33", "36", "46", "15", "35", "25", "38", "48", "55", "43", "53", "63",
            "40", "50", "60", "54", "57", "64", "41", "35", "52", "33", "38", "44", "49", "54", "59", "52", "62", "67",
            "23", "31", "33", "45", "48", "55", "24", "34", "39", "12", "18", "22", "13", "18", "23", "35", "45", "55",
            "35", "46", "53", "31", "36", "41", "16", "23", "29", "19", "24", "31", "44", "34", "38", "44", "48", "54",
            "16", "25", "29", "43", "46", "50", "20", "30", "37", "9", "11", "12", "54", "55", "57", "39", "49", "56",
            "33", "36", "38", "50", "40", "45", "20", "30", "40", "9", "16", "18", "35", "40", "45", "19", "29", "39",
            "44", "50", "54", "47", "50", "54", "32", "36", "42", "9", "12", "15", "27", "32", "42", "47", "53", "57",
            "34", "39", "49", "15", "22", "25", "18", "23", "28", "15", "23", "33", "23", "28", "31", "39", "42", "39",
            "36", "44", "48", "24", "32", "36", "24", "34", "41", "12", "15", "22", "15", "17", "20", "30", "34", "37",
            "32", "38", "42", "23", "36", "41", "33", "37", "43", "12", "23", "34", "8", "34", "12", "17", "23", "43",
            "16", "29", "34", "23", "28", "37", "38", "42", "47", "25", "30", "37", "12", "17", "22", "8", "23", "27",
            "8", "14", "24", "23", "25", "27", "35", "42", "45"
    };

    /**
     * Expected answers, one per question at the same index; pindahSoal compares against
     * jwbnBenar[nomor]. For nomor 1 the question is "83 + 61", the buttons show 144, 146 and 156,
     * and 144 is expected.
     */
    String[] jwbnBenar = {
            "150", "144", "141", "160", "172", "177", "157", "129", "147",
            "136", "132", "116", "153", "128", "124", "119", "144", "122",
            "115", "157", "134", "124", "137", "142", "157", "148", "108",
            "113", "111", "105", "117", "116", "111", "109", "111", "107",
            "105", "111", "112", "113", "118", "117", "116", "111", "95",
            "96", "85", "91", "96", "97", "103", "91", "92", "100", "90",
            "105", "112", "101", "95", "91", "101", "108", "98", "117",
            "101", "124", "135", "89", "95", "104", "116", "124", "103",
            "99", "123", "109", "114", "63", "74", "85", "97", "59", "70",
            "81", "66", "77", "88", "99", "62", "73", "84", "69", "80", "91",
            "103", "65", "76", "87", "72", "83", "94", "105", "68", "79", "90",
            "75", "86", "97", "109", "71", "82", "93", "78", "89", "100", "111", "74",
            "85", "96", "81", "92", "103", "114", "77", "88", "99", "84", "95",
            "106", "117", "80", "91", "102", "87", "98", "109", "121", "83",
            "94", "105", "90", "101", "112", "124", "86", "97", "108", "93",
            "104", "115", "127", "89", "100", "111", "21", "56", "75", "62",
            "43", "65", "32", "62", "40", "84", "69", "76", "28", "56", "11",
            "18", "5", "49", "28", "58", "48", "80", "47", "26", "15", "49",
            "57", "26", "70", "9", "19", "17", "74", "73", "23", "77", "40",
            "62", "81", "21", "45", "27", "71", "61", "54", "44", "67", "66",
            "47", "59", "74", "51", "45", "29", "68", "46", "39", "4", "33",
            "69", "28", "39", "30", "70", "68", "59", "34", "54", "43", "64",
            "71", "36", "23", "63", "11", "59", "69", "44", "62", "53", "32",
            "54", "59", "70", "41", "54", "58", "37", "49", "62", "66", "62",
            "50", "39", "27", "17", "31", "59", "50", "46", "57", "36", "25",
            "38", "53", "60", "54", "35", "44", "49", "62", "33", "45", "34",
            "22", "13", "45", "53", "31", "23", "31", "44", "48", "29", "43",
            "30", "12", "54", "49", "38", "50", "30", "18", "35", "29", "54",
            "47", "36", "15", "27", "47", "39", "25", "18", "23", "31", "39",
            "44", "36", "24", "15", "20", "30", "38", "41", "33", "23", "12",
            "17", "29", "37", "38", "30", "22", "8", "14", "27", "35"
    };

    /**
     * Binds views, loads the ad, shows the first random question, loads the animations and builds
     * the countdown; it does not start the timer, which runs only after an answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, as well as adView, or the first call
        // on a missing view throws NullPointerException.
        setContentView(R.layout.jumlah_mudah);

        soal = findViewById(R.id.soal);
        opsiA = findViewById(R.id.opsiA);
        opsiB = findViewById(R.id.opsiB);
        opsiC = findViewById(R.id.opsiC);
        ceklish = findViewById(R.id.ceklish);
        jmlBenar = findViewById(R.id.jmlBenar);
        jmlSalah = findViewById(R.id.jmlSalah);
        jwbnUser = findViewById(R.id.jwbnUser);

        // Placeholder shown until an option is picked; onFinish restores the same text and blank
        // image for every later question.
        jwbnUser.setText("= ?");
        ceklish.setImageResource(R.drawable.kosong);

        // ---------Memasang Iklan Google pada Aplikasi---------------
        mAdView = findViewById(R.id.adView);
        // The ad loads in the background, so the quiz below is set up without waiting for it.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // -----------------------------------------------------------

        // ---------------------------------------------------------------
        //          mendapatkan nomor random untuk soal setelah start
        // ---------------------------------------------------------------
        nomor = rand.nextInt(pertanyaan.length);
        // nomor was drawn uniformly from 0 to pertanyaan.length - 1 just above.
        soal.setText(pertanyaan[nomor]);

        // Options for question n sit at opsi[3n], opsi[3n+1] and opsi[3n+2]; for nomor 2 ("83 +
        // 58") that is indices 6, 7 and 8, giving 141, 142 and 151. Buttons follow array order, so
        // where the right answer appears is fixed by the data, not shuffled.
        opsiA.setText(opsi[nomor * 3 + 0]);
        opsiB.setText(opsi[nomor * 3 + 1]);
        opsiC.setText(opsi[nomor * 3 + 2]);

        // --------Animation------------
        pindahKirikanan = AnimationUtils.loadAnimation(this, R.anim.pindahkiri_kanan);
        // Both animations must be loaded before any timer callback runs, because onTick and
        // onFinish read these fields.
        pindahKanaKiri = AnimationUtils.loadAnimation(this, R.anim.pindahkanan_kiri);

        // Only builds the timer; the first question has no countdown until an option is tapped.
        waktu();
    }

    //---klik opsi A --------
    public void opsiA(View v) {
        // Takes whatever text the button shows at that moment, which onCreate or onFinish set from
        // opsi, then hands off to pindahSoal.
        ambilJawaban = opsiA.getText().toString();
        pindahSoal();
    }

    //---klik opsi B --------
    public void opsiB(View v) {
        // Same as opsiA, but reads the middle button.
        ambilJawaban = opsiB.getText().toString();
        pindahSoal();
    }

    //---klik opsi C --------
    public void opsiC(View v) {
        // Same as opsiA, but reads the third button.
        ambilJawaban = opsiC.getText().toString();
        pindahSoal();
    }

    //---------------------------------------------------------------
    //           Mengambil Jawaban dari opsi user
    //---------------------------------------------------------------
    private void pindahSoal() {
        // Exact string comparison with jwbnBenar[nomor]; nomor changes only in onFinish, and the
        // buttons are locked until then, so the tap is checked against the question shown.
        if (ambilJawaban.equals(jwbnBenar[nomor])) {
            jwbnUser.setText("= " + ambilJawaban);
            ceklish.setImageResource(R.drawable.ic_benar);
            // A fresh player for each answer; its listener resets and releases it when the clip
            // ends, even after mp has been pointed at a newer player.
            mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });
            // Counter only; the visible score is refreshed in onFinish.
            benar = benar + 1;
        } else {
            // A wrong pick shows the chosen value after ≠, for example "≠ 146" for question "83 +
            // 61".
            jwbnUser.setText("≠ " + ambilJawaban);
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
            // Together, benar and salah equal the number of answers given since this instance
            // started.
            salah = salah + 1;
        }

        // Locking all three buttons until onFinish stops a second tap from scoring the same
        // question twice or restarting the countdown midway.
        opsiA.setClickable(false);
        opsiB.setClickable(false);
        opsiC.setClickable(false);

        // Starts the three-second pause before the next question; the same timer object is reused
        // for every answer.
        mulaiWaktu.start();
    }

    //---------------------------------------------------------------
    //       Perhitungan Waktu Saat pindah soal
    //---------------------------------------------------------------
    private void waktu() {
        // 3000 ms in total with a tick every 100 ms; ticks handle the leaving effect and onFinish
        // swaps in the next question.
        mulaiWaktu = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division selects a tick with 100–199 ms left: 150 / 100 = 1 triggers,
                // while 250 gives 2 and 50 gives 0. The leaving animation and sound therefore
                // start shortly before onFinish.
                if (millisUntilFinished / 100 == 1) {
                    soal.startAnimation(pindahKanaKiri);
                    jwbnUser.startAnimation(pindahKanaKiri);
                    ceklish.startAnimation(pindahKanaKiri);

                    // A new transition player for each countdown, released by its listener when
                    // the clip ends.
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
                // The entry animation starts in the same callback that swaps the text, so the new
                // question is what slides in.
                soal.startAnimation(pindahKirikanan);
                jwbnUser.startAnimation(pindahKirikanan);
                ceklish.startAnimation(pindahKirikanan);

                // The new index is drawn independently and may equal the previous one.
                nomor = rand.nextInt(pertanyaan.length);
                soal.setText(pertanyaan[nomor]);

                // Same mapping as in onCreate: three consecutive opsi entries per question.
                opsiA.setText(opsi[nomor * 3 + 0]);
                opsiB.setText(opsi[nomor * 3 + 1]);
                opsiC.setText(opsi[nomor * 3 + 2]);

                // Prepending an empty string turns the int counters into text for setText.
                jmlBenar.setText("" + benar);
                jmlSalah.setText("" + salah);

                // Restores the waiting state from onCreate before the buttons are unlocked.
                jwbnUser.setText("= ?");
                ceklish.setImageResource(R.drawable.kosong);

                // Re-enabling comes last, so a tap can only land once the new question, options
                // and placeholders are all in place.
                opsiA.setClickable(true);
                opsiB.setClickable(true);
                opsiC.setClickable(true);
            }
        };
    }

    //---------------------------------------------------------------
    //               Method Dialog untuk Pause (onCreate)
    //---------------------------------------------------------------
    @Override
    protected Dialog onCreateDialog(int id) {
        // Called through the managed-dialog API: showDialog calls this the first time an id is
        // shown and reuses that dialog afterwards, so the listeners below are attached once.
        dialog = null;
        switch (id) {
            case CUSTOM_DIALOG_ID:
                dialog = new Dialog(GandaSulit.this);
                // Back cancels the dialog but a touch outside it does not, so the user must press
                // back or choose one of the actions.
                dialog.setContentView(R.layout.dialog_pause);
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

                // The dialog_pause layout must provide play, reset and home images, or setting
                // their listeners throws NullPointerException.
                ImageView play = dialog.findViewById(R.id.play);
                ImageView reset = dialog.findViewById(R.id.reset);
                ImageView home = dialog.findViewById(R.id.home);

                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only closes the dialog; the current question and scores stay as they
                        // were.
                        dismissDialog(CUSTOM_DIALOG_ID);
                    }
                });

                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing and then starting the same intent creates a fresh instance, so
                        // the scores return to zero and a new random question is drawn.
                        mulaiWaktu.cancel();
                        finish();
                        startActivity(getIntent());
                    }
                });

                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With FLAG_ACTIVITY_CLEAR_TOP, if HalamanUtama is already in the task,
                        // the activities above it, including this one, are closed; otherwise a new
                        // HalamanUtama starts on top. This handler does not call finish() itself.
                        Intent i = new Intent(getApplicationContext(), HalamanUtama.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mulaiWaktu.cancel();
                        startActivity(i);
                    }
                });
                break;
        }
        // Returns null for any id other than CUSTOM_DIALOG_ID.
        return dialog;
    }

    /**
     * Replaces the default back behaviour without calling super, so back opens the pause dialog
     * instead of leaving the quiz.
     */
    @Override
    public void onBackPressed() {
        showDialog(CUSTOM_DIALOG_ID);
    }
}
