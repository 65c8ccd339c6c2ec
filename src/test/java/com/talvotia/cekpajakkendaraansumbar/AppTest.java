/*
 * Walks the menu through each of its four buttons and back. For each opened screen it checks the
 * class, the title, the Up arrow, the page it loaded and the ad slot.
 */
package com.talvotia.cekpajakkendaraansumbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void menuOpensEachScreenAndUpLeadsBack() throws Exception {
        // Each row holds a button id, the expected activity and the asset page its WebView loads,
        // or null for the form, which is not checked for one.
        Object[][] screens = {
                {R.id.btnCekPajak, MainActivity2.class, null},
                {R.id.btnInfo, MainActivity3.class, "index.html"},
                {R.id.btnDefinisi, MainActivity5.class, "definisi.html"},
                {R.id.btnObsub, MainActivity6.class, "obsub.html"}};
        Activity menu = Host.start();
        for (Object[] screen : screens) {
            assertEquals(MainActivity.class, menu.getClass());
            menu.findViewById((Integer) screen[0]).performClick();
            assertTrue(menu.isFinishing());
            // Host.next starts the activity that the click asked for and returns it.
            Activity opened = Host.next();
            assertEquals(screen[1], opened.getClass());
            ActionBar bar = ((AppCompatActivity) opened).getSupportActionBar();
            assertEquals("Pajak Kendaraan Sumatera Barat", bar.getTitle());
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            if (screen[2] != null) {
                WebView web = opened.findViewById(R.id.webView);
                // The shadow records the URL that the screen loaded into its WebView.
                assertEquals("file:///android_asset/" + screen[2], shadowOf(web).getLastLoadedUrl());
            }
            ViewGroup ads = opened.findViewById(R.id.ad_view_container);
            assertEquals("Iklan", ((TextView) ads.getChildAt(0)).getText().toString());
            // Up finishes the screen, and the menu it asks for becomes the menu for the next row.
            shadowOf(opened).clickMenuItem(android.R.id.home);
            assertTrue(opened.isFinishing());
            menu = Host.next();
        }
        // After the last row, the loop has come back to a new menu.
        assertEquals(MainActivity.class, menu.getClass());
    }
}
