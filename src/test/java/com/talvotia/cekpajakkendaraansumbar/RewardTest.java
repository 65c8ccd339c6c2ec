/*
 * Tests the Reward screen reached from an empty form. Each watched video adds RewardItem.AMOUNT to
 * both the shown and the stored balance, and a missing video gives a toast. A failed show still
 * adds one point, and its OK returns to the form; Up also leads back.
 */
package com.talvotia.cekpajakkendaraansumbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import preference.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    private static Activity openReward() throws Exception {
        return CheckFormTest.openRewardFromEmptyForm(false);
    }

    /**
     * The balance shown on screen, beside saved for the stored one.
     */
    private static String balance(Activity reward) {
        return ((TextView) reward.findViewById(R.id.point)).getText().toString();
    }

    private static String saved() {
        return new PrefManager(RuntimeEnvironment.getApplication()).getPoints();
    }

    private static void watch(Activity reward) {
        reward.findViewById(R.id.get_reward).performClick();
        // Advances the clock by the full length of the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MobileAds.SHOW_MILLIS));
    }

    @Test
    public void eachWatchedVideoAddsTheReward() throws Exception {
        Activity reward = openReward();
        assertEquals("0", balance(reward));
        watch(reward);
        assertEquals(String.valueOf(RewardItem.AMOUNT), balance(reward));
        watch(reward);
        // Starting from 0, two watches give twice AMOUNT.
        assertEquals(String.valueOf(2 * RewardItem.AMOUNT), balance(reward));
        assertEquals(String.valueOf(2 * RewardItem.AMOUNT), saved());
    }

    @Test
    public void noVideoLoadedGivesToast() throws Exception {
        Activity reward = CheckFormTest.openRewardFromEmptyForm(true);
        // The load was made to fail, so pressing finds no video and nothing is added.
        reward.findViewById(R.id.get_reward).performClick();
        assertEquals("Maaf saat ini video tidak tersedia!. Silahkan coba lagi!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", saved());
    }

    @Test
    public void failedShowAddsOnePointAndOkReturnsToForm() throws Exception {
        Activity reward = openReward();
        watch(reward);
        MobileAds.failNextShow();
        reward.findViewById(R.id.get_reward).performClick();
        // One watched video plus one point from the failed show.
        String balance = String.valueOf(RewardItem.AMOUNT + 1);
        assertEquals(balance, saved());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity form = Host.next();
        assertEquals(MainActivity2.class, form.getClass());
        // The form reads the stored balance, so it shows the same value.
        assertEquals(balance, ((TextView) form.findViewById(R.id.point)).getText().toString());
    }

    @Test
    public void upReturnsToForm() throws Exception {
        Activity reward = openReward();
        shadowOf(reward).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity2.class, Host.next().getClass());
    }
}
