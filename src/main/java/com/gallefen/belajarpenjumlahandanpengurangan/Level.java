/*
 * Lets the player pick an answer mode with two radio buttons and a difficulty with three button
 * handlers. Each handler opens the quiz activity for that mode and difficulty, chosen by the
 * static JenisOperasi. If "choice" is checked it opens the multiple-choice quiz; otherwise, even
 * with neither radio checked, it opens the essay quiz.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

public class Level extends AppCompatActivity {

    RadioButton choice,esai;
    /**
     * Must be set before any handler runs, to "jumlah", "kurang" or "ganda". Any other value makes
     * a handler start nothing, and null throws from equals.
     */
    public static String JenisOperasi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level);

        choice = findViewById(R.id.choice);
        esai = findViewById(R.id.esai);

        // setButtonTintList exists from API 21 on, so older devices keep the default radio tint.
        if (Build.VERSION.SDK_INT >= 21) {
            choice.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.putih)));
            esai.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.putih)));
        }
    }

    /**
     * Easy difficulty: for example "jumlah" with choice checked opens Jumlahmudah, and with it
     * unchecked opens JumlahMudahEsai.
     */
    public void mudah(View view) {
        if(choice.isChecked()) {
            if(JenisOperasi.equals("jumlah")){
                Intent mudah = new Intent(getApplicationContext(), Jumlahmudah.class);
                startActivity(mudah);
            }
            else if(JenisOperasi.equals("kurang")){
                Intent mudah = new Intent(getApplicationContext(), KurangMudah.class);
                startActivity(mudah);
            }
            else if(JenisOperasi.equals("ganda")){
                Intent mudah = new Intent(getApplicationContext(), GandaMudah.class);
                startActivity(mudah);
            }
        }
        else {
            if(JenisOperasi.equals("jumlah")){
                Intent mudah = new Intent(getApplicationContext(), JumlahMudahEsai.class);
                startActivity(mudah);
            }
            else if(JenisOperasi.equals("kurang")){
                Intent mudah = new Intent(getApplicationContext(), KurangMudahEsai.class);
                startActivity(mudah);
            }
            else if(JenisOperasi.equals("ganda")){
                Intent mudah = new Intent(getApplicationContext(), GandaMudahEsai.class);
                startActivity(mudah);
            }
        }
    }

    /**
     * Medium difficulty, with the same mode and operation mapping as mudah.
     */
    public void sedang(View view) {
        if(choice.isChecked()){
            if(JenisOperasi.equals("jumlah")){
                Intent sedang = new Intent(getApplicationContext(), JumlahSedang.class);
                startActivity(sedang);
            }
            else if(JenisOperasi.equals("kurang")){
                Intent sedang = new Intent(getApplicationContext(), KurangSedang.class);
                startActivity(sedang);
            }
            else if(JenisOperasi.equals("ganda")){
                Intent sedang = new Intent(getApplicationContext(), GandaSedang.class);
                startActivity(sedang);
            }
        }
        else {
            if(JenisOperasi.equals("jumlah")){
                Intent sedang = new Intent(getApplicationContext(), JumlahSedangEsai.class);
                startActivity(sedang);
            }
            else if(JenisOperasi.equals("kurang")){
                Intent sedang = new Intent(getApplicationContext(), KurangSedangEsai.class);
                startActivity(sedang);
            }
            else if(JenisOperasi.equals("ganda")){
                Intent sedang = new Intent(getApplicationContext(), GandaSedangEsai.class);
                startActivity(sedang);
            }
        }
    }

    /**
     * Hard difficulty: for example "kurang" with esai checked opens KurangSulitEsai.
     */
    public void sulit(View view) {
        if(choice.isChecked()) {
            if(JenisOperasi.equals("jumlah")){
                Intent sulit = new Intent(getApplicationContext(), JumlahRumit.class);
                startActivity(sulit);
            }
            else if(JenisOperasi.equals("kurang")){
                Intent sulit = new Intent(getApplicationContext(), KurangSulit.class);
                startActivity(sulit);
            }
            else if(JenisOperasi.equals("ganda")){
                Intent sulit = new Intent(getApplicationContext(), GandaSulit.class);
                startActivity(sulit);
            }
        }
        else {
            if(JenisOperasi.equals("jumlah")) {
                Intent sulit = new Intent(getApplicationContext(), JumlahRumitEsai.class);
                startActivity(sulit);
            }
            else if(JenisOperasi.equals("kurang")){
                Intent sulit = new Intent(getApplicationContext(), KurangSulitEsai.class);
                startActivity(sulit);
            }
            else if(JenisOperasi.equals("ganda")){
                Intent sulit = new Intent(getApplicationContext(), GandaSulitEsai.class);
                startActivity(sulit);
            }
        }
    }
}
