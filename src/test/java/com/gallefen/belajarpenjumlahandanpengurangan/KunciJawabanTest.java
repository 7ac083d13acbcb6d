/*
 * Checks the answer keys of every quiz class without opening a screen: each class is built with
 * its no-argument constructor, its arrays are read by reflection, and every key must equal
 * Layar.hitung of its question. Multiple-choice classes must also hold three options per question
 * with the key among them.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KunciJawabanTest {

    static final Class<?>[] PILIHAN_GANDA = {Jumlahmudah.class, KurangMudah.class, GandaMudah.class,
            JumlahSedang.class, KurangSedang.class, GandaSedang.class,
            JumlahRumit.class, KurangSulit.class, GandaSulit.class};
    static final Class<?>[] ESAI = {JumlahMudahEsai.class, KurangMudahEsai.class, GandaMudahEsai.class,
            JumlahSedangEsai.class, KurangSedangEsai.class, GandaSedangEsai.class,
            JumlahRumitEsai.class, KurangSulitEsai.class, GandaSulitEsai.class};

    @Test
    public void setiapKunciAdalahHasilSoalnyaDanAdaDiAntaraPilihannya() throws Exception {
        for (Class<?> kelas : PILIHAN_GANDA) {
            // Only the constructor runs, so the arrays come from field and instance initializers
            // such as GandaMudah's block, not from onCreate.
            Object kuis = kelas.getDeclaredConstructor().newInstance();
            String[] pertanyaan = larik(kuis, "pertanyaan");
            String[] opsi = larik(kuis, "opsi");
            String[] jwbnBenar = cekKunci(kelas, kuis, pertanyaan);
            // Options are stored flat, three per question: question i owns opsi[3i] to opsi[3i+2],
            // so question 2 owns indexes 6, 7 and 8.
            assertEquals(kelas.getSimpleName(), pertanyaan.length * 3, opsi.length);
            for (int i = 0; i < pertanyaan.length; i++) {
                assertTrue(kelas.getSimpleName() + " " + i + " " + pertanyaan[i],
                        Arrays.asList(opsi).subList(i * 3, i * 3 + 3).contains(jwbnBenar[i]));
            }
        }
        for (Class<?> kelas : ESAI) {
            Object kuis = kelas.getDeclaredConstructor().newInstance();
            cekKunci(kelas, kuis, larik(kuis, "pertanyaan"));
        }
    }

    private static String[] cekKunci(Class<?> kelas, Object kuis, String[] pertanyaan) throws Exception {
        String[] jwbnBenar = larik(kuis, "jwbnBenar");
        assertEquals(kelas.getSimpleName(), pertanyaan.length, jwbnBenar.length);
        // Every level must offer at least 40 questions.
        assertTrue(kelas.getSimpleName(), pertanyaan.length >= 40);
        for (int i = 0; i < pertanyaan.length; i++) {
            assertEquals(kelas.getSimpleName() + " " + i + " " + pertanyaan[i],
                    Layar.hitung(pertanyaan[i]), jwbnBenar[i]);
        }
        return jwbnBenar;
    }

    private static String[] larik(Object kuis, String nama) throws Exception {
        // Walks up the superclasses, since a level such as GandaMudahEsai declares none of the
        // arrays itself.
        for (Class<?> c = kuis.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nama);
                // Needed to read the field whatever its access level.
                f.setAccessible(true);
                return (String[]) f.get(kuis);
            } catch (NoSuchFieldException e) {
                // the array lies in the screen that this level extends
            }
        }
    }
}
