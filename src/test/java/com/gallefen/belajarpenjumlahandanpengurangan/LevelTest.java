/*
 * Walks every combination the level screen offers, two answer modes by three operations by three
 * difficulties, and checks that each tap opens the expected quiz class and that the quiz starts
 * with a question shaped "number sign number".
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import static com.gallefen.belajarpenjumlahandanpengurangan.Layar.ketuk;
import static com.gallefen.belajarpenjumlahandanpengurangan.Layar.tombol;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    @SuppressWarnings("unchecked")
    public void setiapPilihanMembukaLayarKuisnya() {
        String[] jenis = {"jumlah", "kurang", "ganda"};
        String[] tingkat = {"Mudah", "Sedang", "Sulit"};
        // Indexed [mode][operation][difficulty] in the order of cara, jenis and tingkat; for
        // example layar[1][2][0] is GandaMudahEsai: typed answers, mixed, easy.
        Class<?>[][][] layar = {
                {{Jumlahmudah.class, JumlahSedang.class, JumlahRumit.class},
                        {KurangMudah.class, KurangSedang.class, KurangSulit.class},
                        {GandaMudah.class, GandaSedang.class, GandaSulit.class}},
                {{JumlahMudahEsai.class, JumlahSedangEsai.class, JumlahRumitEsai.class},
                        {KurangMudahEsai.class, KurangSedangEsai.class, KurangSulitEsai.class},
                        {GandaMudahEsai.class, GandaSedangEsai.class, GandaSulitEsai.class}}};
        int[] cara = {R.id.choice, R.id.esai};
        Level level = Robolectric.buildActivity(Level.class).setup().get();
        for (int c = 0; c < cara.length; c++) {
            // The mode is chosen once per outer pass and holds for the nine difficulty taps after
            // it.
            ketuk(level.findViewById(cara[c]));
            for (int j = 0; j < jenis.length; j++) {
                // Set straight on the static field the main menu buttons set, so the menu is not
                // needed.
                Level.JenisOperasi = jenis[j];
                for (int t = 0; t < tingkat.length; t++) {
                    ketuk(tombol(level, tingkat[t]));
                    Intent mulai = shadowOf(level).getNextStartedActivity();
                    assertEquals(layar[c][j][t].getName(), mulai.getComponent().getClassName());
                    // The quiz is built from the very intent Level sent.
                    Activity kuis = Robolectric.buildActivity(
                            (Class<? extends Activity>) layar[c][j][t], mulai).setup().get();
                    TextView soal = kuis.findViewById(R.id.soal);
                    // Digits, a space, a plus or minus sign, a space and digits.
                    assertTrue(soal.getText().toString().matches("\\d+ [+-] \\d+"));
                }
            }
        }
    }
}
