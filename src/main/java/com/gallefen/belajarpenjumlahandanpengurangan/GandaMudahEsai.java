package com.gallefen.belajarpenjumlahandanpengurangan;

/**
 * Easy mixed, typed answers: Jumlahmudah's questions followed by those of KurangMudahEsai, whose
 * screen this is.
 */
public class GandaMudahEsai extends KurangMudahEsai {

    {
        pertanyaan = GandaMudah.gabung(Jumlahmudah.PERTANYAAN, pertanyaan);
        jwbnBenar = GandaMudah.gabung(Jumlahmudah.JWBN_BENAR, jwbnBenar);
    }
}
