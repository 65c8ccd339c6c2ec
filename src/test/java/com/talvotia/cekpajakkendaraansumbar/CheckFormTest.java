/*
 * Tests the check form: field validation, the point balance kept in PrefManager, the hand-off to
 * LoadDataActivity, the empty-balance dialog that leads to Reward, and how often an interstitial
 * shows. The helpers open the form through Host and fill it in, and LookupTest and RewardTest
 * reuse them. Robolectric gives each test fresh preferences, so the balance starts at 5.
 */
package com.talvotia.cekpajakkendaraansumbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import preference.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class CheckFormTest {

    /** Starts the app and opens the check form from the menu. */
    static Activity openForm() throws Exception {
        Host.start().findViewById(R.id.btnCekPajak).performClick();
        return Host.next();
    }

    /**
     * Sets the three fields and presses Check without running the looper; any activity started
     * waits until Host.next opens it.
     */
    static void fill(Activity form, String region, String number, String series) {
        ((EditText) form.findViewById(R.id.kodewil)).setText(region);
        ((EditText) form.findViewById(R.id.angka)).setText(number);
        ((EditText) form.findViewById(R.id.kode)).setText(series);
        form.findViewById(R.id.btnCheck).performClick();
    }

    /**
     * A new PrefManager opens the same file, so it reads what the form wrote.
     */
    private static PrefManager prefs() {
        return new PrefManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void formChecksFieldsAndSpendsOnePoint() throws Exception {
        Activity form = openForm();
        assertEquals("5", ((android.widget.TextView) form.findViewById(R.id.point)).getText().toString());

        // An empty region, and then an empty number, are refused with a toast before any point is
        // spent.
        fill(form, "", "1234", "AB");
        assertEquals("Silahkan isi kode area", ShadowToast.getTextOfLatestToast());
        fill(form, "ba", "", "AB");
        assertEquals("Silahkan isi nomor kendaraan", ShadowToast.getTextOfLatestToast());
        assertEquals("5", prefs().getPoints());

        // An empty series still passes: the point drops from 5 to 4 and the lookup starts, and the
        // toast is only a warning.
        fill(form, "ba", "1234", "");
        assertEquals("Nomor akhir kendaraan kosong", ShadowToast.getTextOfLatestToast());
        assertEquals("4", prefs().getPoints());
        Intent lookup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadDataActivity.class.getName(), lookup.getComponent().getClassName());
        // The region typed as "ba" is passed on upper-cased.
        assertEquals("BA", lookup.getStringExtra("kodewil"));
        assertEquals("1234", lookup.getStringExtra("angka"));
        assertEquals("", lookup.getStringExtra("kode"));
    }

    @Test
    public void withoutNetworkNoPointIsSpent() throws Exception {
        Activity form = openForm();
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the form refuses before spending a point.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fill(form, "BA", "1234", "AB");
        assertEquals("Anda tidak memiliki koneksi internet. Silahkan sambungkan internet anda.",
                ShadowToast.getTextOfLatestToast());
        assertEquals("5", prefs().getPoints());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens the form with no points left and answers "Ya": Reward opens, with no video if asked. */
    static Activity openRewardFromEmptyForm(boolean noVideo) throws Exception {
        // Saved before the form opens, so the form reads a zero balance and answers the press with
        // its dialog.
        prefs().save("spKn", "0");
        Activity form = openForm();
        fill(form, "BA", "1234", "AB");
        if (noVideo) {
            // Set only after the press, just before "Ya" opens Reward.
            MobileAds.failNextLoad();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return Host.next();
    }

    @Test
    public void withNoPointsYaOpensReward() throws Exception {
        assertEquals(Reward.class, openRewardFromEmptyForm(false).getClass());
    }

    @Test
    public void interstitialShowsOnThirdPressThenEverySecondAcrossRestarts() throws Exception {
        prefs().save("coUn", "0");
        Activity form = openForm();
        int before = MobileAds.shownCount();
        // These are running totals of ads per press: the third press shows one and the fifth
        // another, so an ad shows on every second press from the third.
        int[] expected = {0, 0, 1, 1, 2};
        for (int press = 0; press < 5; press++) {
            // Empty fields are refused, yet each press still counts.
            fill(form, "", "", "");
            // Lets the looper run so that a queued ad shows before counting.
            Host.next();
            assertEquals("press " + (press + 1), before + expected[press], MobileAds.shownCount());
        }
        // A new screen reads the stored count: the sixth press shows nothing, the seventh does.
        form = Robolectric.buildActivity(MainActivity2.class).setup().get();
        Host.next();
        fill(form, "", "", "");
        assertEquals(before + 2, MobileAds.shownCount());
        Host.next();
        fill(form, "", "", "");
        assertEquals(before + 3, MobileAds.shownCount());
    }
}
