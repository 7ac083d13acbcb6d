/*
 * Shows the hasil layout and holds no state or behavior of its own.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Hasil extends AppCompatActivity {
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hasil);
    }

}
