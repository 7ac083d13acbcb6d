/*
 * Uses a test run as the app's host: the launcher class is looked up from the package manager
 * rather than named, the activity is built through setup and visible so its window is laid out,
 * and the decor view is then searched for touchable buttons and drawn into a bitmap.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The app's start here, where Robolectric is its host: launches the manifest's launcher activity,
 * HalamanUtama, prints the labels that its menu shows and saves the screen to
 * target/halaman_utama.png. Run with: mvn test -Dtest=Mulai
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mulai {

    @Test
    @SuppressWarnings("unchecked")
    public void halamanUtama() throws Exception {
        Intent luncur = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> kelas =
                (Class<? extends Activity>) Class.forName(luncur.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(kelas, luncur).setup().visible().get();

        View layar = menu.getWindow().getDecorView();
        System.out.println(kelas.getSimpleName() + ": " + menu.getTitle());
        ArrayList<View> tombol = new ArrayList<>();
        // addTouchables collects every touchable view; only Buttons are printed.
        layar.addTouchables(tombol);
        for (View v : tombol) {
            if (v instanceof Button) {
                System.out.println("  [" + ((Button) v).getText() + "]");
            }
        }
        // Width and height are those of the laid-out decor view, which is why the activity was
        // made visible first.
        Bitmap gambar = Bitmap.createBitmap(layar.getWidth(), layar.getHeight(), Bitmap.Config.ARGB_8888);
        layar.draw(new Canvas(gambar));
        // The path is relative to the working directory, which under Maven is the project root.
        try (FileOutputStream out = new FileOutputStream("target/halaman_utama.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            gambar.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
