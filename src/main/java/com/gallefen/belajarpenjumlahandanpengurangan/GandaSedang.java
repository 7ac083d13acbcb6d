package com.gallefen.belajarpenjumlahandanpengurangan;

/**
 * Medium mixed, multiple choice: JumlahSedang's questions followed by those of KurangSedang,
 * whose screen this is.
 */
public class GandaSedang extends KurangSedang {

    {
        pertanyaan = GandaMudah.gabung(JumlahSedang.PERTANYAAN, pertanyaan);
        opsi = GandaMudah.gabung(JumlahSedang.OPSI, opsi);
        jwbnBenar = GandaMudah.gabung(JumlahSedang.JWBN_BENAR, jwbnBenar);
    }
}
