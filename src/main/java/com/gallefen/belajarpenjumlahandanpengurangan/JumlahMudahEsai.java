package com.gallefen.belajarpenjumlahandanpengurangan;

/**
 * Easy addition, typed answers: the JumlahRumitEsai screen with Jumlahmudah's questions.
 */
public class JumlahMudahEsai extends JumlahRumitEsai {

    {
        pertanyaan = Jumlahmudah.PERTANYAAN;
        jwbnBenar = Jumlahmudah.JWBN_BENAR;
    }
}
