/*
 * Main menu screen: it initializes the mobile ads SDK on creation, and its button handlers store
 * an operation mode and open Level, open this app's store listing, or show an about dialog. The
 * mode goes into the static field Level.JenisOperasi, not into an Intent extra, so each handler
 * writes it before calling startActivity.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HalamanUtama extends AppCompatActivity {

    static final int CUSTOM_DIALOG_ID = 0;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.halaman_utama);
        
        // The completion listener is empty, so nothing here waits for ad initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Each of jumlah, kurang and gabung writes a mode string and then opens Level.
     */
    public void jumlah(View view){
        Level.JenisOperasi = "jumlah";
        startActivity(new Intent(getApplicationContext(), Level.class));
    }

    public void kurang(View view){
        Level.JenisOperasi = "kurang";
        startActivity(new Intent(getApplicationContext(), Level.class));
    }

    /**
     * The stored value is "ganda", not the handler's name.
     */
    public void gabung(View view){
        Level.JenisOperasi = "ganda";
        startActivity(new Intent(getApplicationContext(), Level.class));
    }

    public void about(View view){
        showDialog(CUSTOM_DIALOG_ID);
    }

    public void rating(View view){

        // The market scheme targets an installed store app; the catch below covers devices without
        // one.
        Uri uri = Uri.parse("market://details?id=com.example.mathquiz");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store opens as its own document task and is kept out of history, so leaving it
        // returns to this menu.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Fallback when no app handles the market scheme: the same listing is opened as a web
            // page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.mathquiz")));
        }
    }

    /**
     * Builds the about dialog once for showDialog; unlike the pause dialog in the drill, touching
     * outside it cancels it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        dialog = null;

        switch (id) {

            case CUSTOM_DIALOG_ID:
                dialog = new Dialog(HalamanUtama.this);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    public void onCancel(DialogInterface dialog) {

                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {

                    }
                });

                // The variable is named play but holds the open button, which links to the
                // developer's store page with the same market-then-web fallback.
                Button play=dialog.findViewById(R.id.open);

                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri uri = Uri.parse("market://dev?id=DEVELOPER_ID");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                        }
                    }
                });

                break;
        }
        return dialog;
    }

}
