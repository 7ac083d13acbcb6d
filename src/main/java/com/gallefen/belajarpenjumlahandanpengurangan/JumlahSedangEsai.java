package com.gallefen.belajarpenjumlahandanpengurangan;

/**
 * Medium addition, typed answers: the JumlahRumitEsai screen with JumlahSedang's questions.
 */
public class JumlahSedangEsai extends JumlahRumitEsai {

    {
        pertanyaan = JumlahSedang.PERTANYAAN;
        jwbnBenar = JumlahSedang.JWBN_BENAR;
    }
}
