/*
 * Drives quiz screens as a student would: builds the activity, reads the question, works out its
 * answer with Layar.hitung, then taps a choice or types digits and checks the mark in jwbnUser and
 * ceklish and the right and wrong counters. Waiting 3000 ms on the main looper lets the screen
 * move on, after which the mark returns to "= ?" with an empty image. The last test covers the
 * pause dialog that back opens: resume, restart and going home.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import static com.gallefen.belajarpenjumlahandanpengurangan.Layar.hitung;
import static com.gallefen.belajarpenjumlahandanpengurangan.Layar.ketuk;
import static com.gallefen.belajarpenjumlahandanpengurangan.Layar.tunggu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuisTest {

    /**
     * Ordered by digit value, so ANGKA[c - '0'] turns a typed character into its keypad button;
     * the order must stay zero to nine.
     */
    static final int[] ANGKA = {R.id.nol, R.id.satu, R.id.dua, R.id.tiga, R.id.empat, R.id.lima,
            R.id.enam, R.id.tujuh, R.id.delapan, R.id.sembilan};

    @Before
    public void siapkan() {
        // Runs before every test, so any sound a quiz screen plays has a known length.
        Layar.suaraDikenal();
    }

    @Test
    public void pilihanGandaMenilaiSekaliLaluMenampilkanSoalBaru() {
        Jumlahmudah kuis = Robolectric.buildActivity(Jumlahmudah.class).setup().get();
        String hasil = hasilSoal(kuis);
        ketuk(pilihan(kuis, hasil, true));
        assertTanda(kuis, "= " + hasil, R.drawable.ic_benar);
        // A wrong tap after a right one leaves the mark as it was: each question is judged once.
        ketuk(pilihan(kuis, hasil, false));
        assertTanda(kuis, "= " + hasil, R.drawable.ic_benar);

        tunggu(3000);
        // Only the first tap counted, giving 1 right and 0 wrong, and the new question is
        // unmarked.
        assertSkor(kuis, "1", "0");
        assertTanda(kuis, "= ?", R.drawable.kosong);
        hasil = hasilSoal(kuis);
        Button salah = pilihan(kuis, hasil, false);
        ketuk(salah);
        // A wrong choice is shown as "≠" followed by the chosen text.
        assertTanda(kuis, "≠ " + salah.getText(), R.drawable.ic_salah);
        tunggu(3000);
        assertSkor(kuis, "1", "1");
    }

    @Test
    public void esaiMenilaiAngkaYangDiketik() {
        KurangMudahEsai kuis = Robolectric.buildActivity(KurangMudahEsai.class).setup().get();
        TextView input = kuis.findViewById(R.id.input);
        ketuk(kuis.findViewById(R.id.cek));
        // Checking an empty input shows this toast and leaves the question unjudged.
        assertEquals("Insert Answer", ShadowToast.getTextOfLatestToast());
        assertTanda(kuis, "= ?", R.drawable.kosong);

        // Digits append to the input, so 1 then 0 gives "10".
        ketuk(kuis.findViewById(R.id.satu));
        ketuk(kuis.findViewById(R.id.nol));
        assertEquals("10", input.getText().toString());
        ketuk(kuis.findViewById(R.id.clear));
        assertEquals("", input.getText().toString());

        String hasil = hasilSoal(kuis);
        ketik(kuis, hasil);
        assertTanda(kuis, "= " + hasil, R.drawable.ic_benar);
        tunggu(3000);
        assertSkor(kuis, "1", "0");
        // The input is emptied for the next question.
        assertEquals("", input.getText().toString());

        // Appending a digit always gives another number, such as 71 for 7, so this answer is
        // wrong.
        String salah = hasilSoal(kuis) + "1";
        ketik(kuis, salah);
        assertTanda(kuis, "≠ " + salah, R.drawable.ic_salah);
        tunggu(3000);
        assertSkor(kuis, "1", "1");
    }

    @Test
    public void kembaliMembukaDialogJeda() {
        GandaSedangEsai kuis = Robolectric.buildActivity(GandaSedangEsai.class).setup().get();
        ketik(kuis, hasilSoal(kuis));
        tunggu(3000);
        assertSkor(kuis, "1", "0");

        kuis.onBackPressed();
        Dialog jeda = ShadowDialog.getLatestDialog();
        // Back opens the pause dialog; play closes it and starts nothing.
        assertTrue(jeda.isShowing());
        ketuk(jeda.findViewById(R.id.play));
        assertFalse(jeda.isShowing());
        assertNull(shadowOf(kuis).getNextStartedActivity());

        kuis.onBackPressed();
        // The same dialog object is tapped again; reset finishes the quiz and restarts its own
        // class, and the rebuilt screen starts at 0 and 0, so the score is not carried over.
        ketuk(jeda.findViewById(R.id.reset));
        assertTrue(kuis.isFinishing());
        Intent ulang = shadowOf(kuis).getNextStartedActivity();
        assertEquals(GandaSedangEsai.class.getName(), ulang.getComponent().getClassName());
        assertSkor(Robolectric.buildActivity(GandaSedangEsai.class, ulang).setup().get(), "0", "0");

        kuis.onBackPressed();
        ketuk(jeda.findViewById(R.id.home));
        Intent menu = shadowOf(kuis).getNextStartedActivity();
        assertEquals(HalamanUtama.class.getName(), menu.getComponent().getClassName());
        // assertEquals demands exactly this flag and no other.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
    }

    /** The choice that shows the result, or one that doesn't. */
    private static Button pilihan(Activity kuis, String hasil, boolean benar) {
        List<Button> opsi = Arrays.asList((Button) kuis.findViewById(R.id.opsiA),
                (Button) kuis.findViewById(R.id.opsiB), (Button) kuis.findViewById(R.id.opsiC));
        // Checked first, so a missing result fails here rather than as a wrong pick.
        assertTrue(opsi.stream().anyMatch(b -> b.getText().toString().equals(hasil)));
        for (Button b : opsi) {
            // With benar true this returns the button showing the result; with false, the first
            // one that doesn't.
            if (b.getText().toString().equals(hasil) == benar) {
                return b;
            }
        }
        // Reached only when benar is false and all three choices show the result.
        throw new AssertionError("no choice for " + hasil);
    }

    /** The true result of the question on screen. */
    private static String hasilSoal(Activity kuis) {
        // hitung splits on spaces, so the question text must have the form "a + b" or "a - b".
        return hitung(((TextView) kuis.findViewById(R.id.soal)).getText());
    }

    private static void ketik(Activity kuis, String jawaban) {
        for (char c : jawaban.toCharArray()) {
            // jawaban must hold only digits, each taken as its index into ANGKA.
            ketuk(kuis.findViewById(ANGKA[c - '0']));
        }
        ketuk(kuis.findViewById(R.id.cek));
    }

    private static void assertTanda(Activity kuis, String jwbnUser, int gambar) {
        assertEquals(jwbnUser, ((TextView) kuis.findViewById(R.id.jwbnUser)).getText().toString());
        ImageView ceklish = kuis.findViewById(R.id.ceklish);
        // getCreatedFromResId gives the resource the drawable was loaded from, which the ImageView
        // itself does not report.
        assertEquals(gambar, shadowOf(ceklish.getDrawable()).getCreatedFromResId());
    }

    private static void assertSkor(Activity kuis, String benar, String salah) {
        assertEquals(benar, ((TextView) kuis.findViewById(R.id.jmlBenar)).getText().toString());
        assertEquals(salah, ((TextView) kuis.findViewById(R.id.jmlSalah)).getText().toString());
    }
}
