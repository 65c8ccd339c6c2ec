/*
 * Drives the app through trips to the background and back under a simulated clock and counts the
 * ads shown. After a return, an ad appears exactly 2600 ms later, and a return while an ad is
 * still up adds none.
 */
package com.talvotia.cekpajakkendaraansumbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alone in its class, so that its JVM's ProcessLifecycleOwner has seen no other run. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void appOpenAdShowsAfterForegroundAndNotTwiceAtOnce() throws Exception {
        Host.start();
        // Lets the launch ad appear and run out before the baseline count is taken.
        idle(2600 + MobileAds.SHOW_MILLIS);
        int before = MobileAds.shownCount();
        Host.backgroundAndBack();
        idle(2599);
        assertEquals(before, MobileAds.shownCount());
        idle(1);
        assertEquals(before + 1, MobileAds.shownCount());

        // This return comes while the previous ad is still up, so no second ad shows.
        Host.backgroundAndBack();
        idle(2600);
        assertEquals(before + 1, MobileAds.shownCount());

        // Once that ad's SHOW_MILLIS has passed, the next return shows an ad again.
        idle(MobileAds.SHOW_MILLIS);
        Host.backgroundAndBack();
        idle(2600);
        assertEquals(before + 2, MobileAds.shownCount());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
