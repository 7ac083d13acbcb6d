package com.gallefen.belajarpenjumlahandanpengurangan;

/**
 * Medium mixed, typed answers: JumlahSedang's questions followed by those of KurangSedangEsai,
 * whose screen this is.
 */
public class GandaSedangEsai extends KurangSedangEsai {

    {
        pertanyaan = GandaMudah.gabung(JumlahSedang.PERTANYAAN, pertanyaan);
        jwbnBenar = GandaMudah.gabung(JumlahSedang.JWBN_BENAR, jwbnBenar);
    }
}
