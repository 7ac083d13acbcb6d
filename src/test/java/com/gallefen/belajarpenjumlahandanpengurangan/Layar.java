package com.gallefen.belajarpenjumlahandanpengurangan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/** What the tests do on a screen as a person would: tap, find a labelled button, wait. */
final class Layar {

    private Layar() {
    }

    /** Robolectric plays no sound file: every one it is given lasts a tenth of a second. */
    static void suaraDikenal() {
        ShadowMediaPlayer.setMediaInfoProvider(sumber -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** A touch down and up, which clicks only a view that is clickable. */
    static void ketuk(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View tombol(Activity activity, String label) {
        ArrayList<View> ketemu = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(ketemu, label, View.FIND_VIEWS_WITH_TEXT);
        return ketemu.get(0);
    }

    static void tunggu(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The true result of a question such as "7 + 5" or "9 - 4". */
    static String hitung(CharSequence soal) {
        String[] bagian = soal.toString().split(" ");
        int a = Integer.parseInt(bagian[0]);
        int b = Integer.parseInt(bagian[2]);
        return String.valueOf(bagian[1].equals("+") ? a + b : a - b);
    }
}
