/*
 * Checks the main menu through Robolectric: each test builds a fresh HalamanUtama, taps a button
 * found by its label and then reads the intent the menu tried to start, or the dialog it showed.
 * Operation buttons are expected to set the static Level.JenisOperasi before opening Level, and
 * the about dialog and the rating button to send VIEW intents to a store address, with rating
 * falling back to the web address when only that one resolves.
 */
package com.gallefen.belajarpenjumlahandanpengurangan;

import static com.gallefen.belajarpenjumlahandanpengurangan.Layar.ketuk;
import static com.gallefen.belajarpenjumlahandanpengurangan.Layar.tombol;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HalamanUtamaTest {

    HalamanUtama menu;

    @Before
    public void buka() {
        // setup() takes the activity through create, start and resume, so its buttons exist and
        // answer taps.
        menu = Robolectric.buildActivity(HalamanUtama.class).setup().get();
    }

    @Test
    public void tombolOperasiMenyimpanJenisnyaLaluMembukaLevel() {
        // Each row pairs a button label with the code Level.JenisOperasi must hold after that tap;
        // one menu serves all three passes, and each pass takes its own intent off the
        // started-activity queue.
        String[][] pilihan = {{"Penjumlahan", "jumlah"}, {"Pengurangan", "kurang"}, {"Campuran", "ganda"}};
        for (String[] p : pilihan) {
            ketuk(tombol(menu, p[0]));
            assertEquals(p[1], Level.JenisOperasi);
            assertEquals(Level.class.getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tentangMembukaDialogYangMengirimKeHalamanPengembang() {
        ketuk(tombol(menu, "Tentang"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ketuk(dialog.findViewById(R.id.open));
        Intent toko = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toko.getAction());
        assertEquals("market://dev?id=DEVELOPER_ID", toko.getDataString());
    }

    @Test
    public void ratingMembukaHalamanAplikasiDiToko() {
        ketuk(tombol(menu, "Beri Nilai"));
        Intent toko = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toko.getAction());
        assertEquals("market://details?id=com.example.mathquiz", toko.getDataString());
        // The flag is tested with a bit mask, so other flags may be set as well.
        assertTrue((toko.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void ratingTanpaAplikasiTokoMembukaHalamanWeb() {
        String web = "http://play.google.com/store/apps/details?id=com.example.mathquiz";
        ResolveInfo peramban = new ResolveInfo();
        peramban.activityInfo = new ActivityInfo();
        peramban.activityInfo.packageName = "peramban";
        peramban.activityInfo.name = "Peramban";
        // The browser resolves only the web address, and checkActivities makes Robolectric refuse
        // intents nothing resolves, so the store intent fails and the menu must start the web one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), peramban);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ketuk(tombol(menu, "Beri Nilai"));
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
