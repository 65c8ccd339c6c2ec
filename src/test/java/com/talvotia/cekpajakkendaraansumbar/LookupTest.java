/*
 * Runs the lookup end to end against a local HTTP server fed from a data file, then reads the
 * fields of the result screen. It also covers unknown plates, a stopped server, a lost network,
 * currency formatting and the way back to the form. Each test gets its own server and pkb.url, set
 * before the test and cleared after it.
 */
package com.talvotia.cekpajakkendaraansumbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pkb.PkbServer;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = PkbServer.start(0, Path.of("stubs/server/pkb/kendaraan.tsv"));
        System.setProperty("pkb.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/ajax/pkb");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("pkb.url");
    }

    /** Checks the plate from the form and returns the result screen once loading has ended. */
    private static Activity lookUp(String region, String number, String series) throws Exception {
        // With these inputs the form spends a point and queues the lookup; Host.next then starts
        // LoadDataActivity.
        CheckFormTest.fill(CheckFormTest.openForm(), region, number, series);
        Activity result = Host.next();
        // The newest dialog is taken as the loading indicator.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The reply comes over a real socket, so real time must pass: up to 200 rounds of 50 ms,
        // about 10 seconds, each running what has been posted to the main looper.
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
        // No dialog at all may stay open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        return result;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void knownPlateShowsItsTax() throws Exception {
        Activity result = lookUp("ba", "5678", "cd");
        assertEquals(LoadDataActivity.class, result.getClass());
        // Lower-case input comes back upper-cased in the plate.
        assertEquals("BA 5678 CD", text(result, R.id.nopol));
        assertEquals("PUTIH", text(result, R.id.jenis));
        assertEquals("TOYOTA", text(result, R.id.merk));
        assertEquals("2016", text(result, R.id.tahunrakit));
        assertEquals("TIDAK DIBLOKIR", text(result, R.id.milik));
        assertEquals("01-08-2026", text(result, R.id.masaakhir));
        assertEquals("01-08-2026", text(result, R.id.masaakhirstnk));
        // 1250000 is shown with dots and the Rp prefix.
        assertEquals("Rp 1.250.000", text(result, R.id.pajak));
        assertEquals("Rp 62.500", text(result, R.id.dendapkb));
        assertEquals("Rp 143.000", text(result, R.id.swd));
        assertEquals("Rp 35.000", text(result, R.id.dendaswd));
        assertEquals("Rp 200.000", text(result, R.id.pnbp));
        assertEquals("Rp 100.000", text(result, R.id.bea));
        // 1,250,000 + 62,500 + 143,000 + 35,000 + 200,000 + 100,000 = 1,790,500, the sum of the
        // six amounts above.
        assertEquals("Rp 1.790.500", text(result, R.id.jumlah));
        assertEquals("TIPE KENDARAAN MINIBUS", text(result, R.id.deskripsi));
    }

    @Test
    public void amountsThatAreNotWholeNumbersStayAsTheyAre() {
        assertEquals("", util.AppUtils.formatCurrency(""));
        // A comma is not a digit, so parseLong fails and the text is returned unchanged.
        assertEquals("12,5", util.AppUtils.formatCurrency("12,5"));
        assertEquals("Rp 0", util.AppUtils.formatCurrency("0"));
    }

    @Test
    public void unknownPlateIsNotFound() throws Exception {
        Activity result = lookUp("BA", "1", "X");
        assertEquals("DATA TIDAK DITEMUKAN", text(result, R.id.nopol));
        assertEquals("DATA TIDAK DITEMUKAN", text(result, R.id.deskripsi));
    }

    @Test
    public void serverDownEndsLoading() throws Exception {
        // Stopped before the lookup so the request fails: the plate field stays empty and the
        // failure toast shows.
        server.stop(0);
        Activity result = lookUp("BA", "5678", "CD");
        assertEquals("", text(result, R.id.nopol));
        assertEquals("Data gagal dimuat. Silahkan coba lagi!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkNoRequest() throws Exception {
        // The form is filled in while online, so the lookup intent is queued; the network is
        // dropped before Host.next starts LoadDataActivity.
        CheckFormTest.fill(CheckFormTest.openForm(), "BA", "5678", "CD");
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Host.next();
        assertEquals("Internet is required!", ShadowToast.getTextOfLatestToast());
        // No dialog was shown, so there was no loading indicator and no request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void upAndBackOpenTheForm() throws Exception {
        // Up from the result screen leads to the form.
        shadowOf(lookUp("BA", "1", "X")).clickMenuItem(android.R.id.home);
        Activity form = Host.next();
        assertEquals(MainActivity2.class, form.getClass());
        CheckFormTest.fill(form, "BA", "1", "X");
        // Back from a second result leads to the form too.
        Host.next().onBackPressed();
        assertEquals(MainActivity2.class, Host.next().getClass());
    }
}
