package com.gallefen.belajarpenjumlahandanpengurangan;

/**
 * Easy subtraction, typed answers: the KurangSedangEsai screen with KurangMudah's questions.
 */
public class KurangMudahEsai extends KurangSedangEsai {

    {
        pertanyaan = KurangMudah.PERTANYAAN;
        jwbnBenar = KurangMudah.JWBN_BENAR;
    }
}
