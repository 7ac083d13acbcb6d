package com.gallefen.belajarpenjumlahandanpengurangan;

/**
 * Easy mixed, multiple choice: Jumlahmudah's questions followed by those of KurangMudah, whose
 * screen this is.
 */
public class GandaMudah extends KurangMudah {

    {
        pertanyaan = gabung(Jumlahmudah.PERTANYAAN, pertanyaan);
        opsi = gabung(Jumlahmudah.OPSI, opsi);
        jwbnBenar = gabung(Jumlahmudah.JWBN_BENAR, jwbnBenar);
    }

    /**
     * The addition entries followed by the subtraction entries, as GandaSulit holds JumlahRumit's
     * questions followed by KurangSulit's.
     */
    static String[] gabung(String[] jumlah, String[] kurang) {
        String[] ganda = new String[jumlah.length + kurang.length];
        System.arraycopy(jumlah, 0, ganda, 0, jumlah.length);
        System.arraycopy(kurang, 0, ganda, jumlah.length, kurang.length);
        return ganda;
    }
}
