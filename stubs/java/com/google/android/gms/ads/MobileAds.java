// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Consumer;

/**
 * Initialization, and what every ad shares: a load answers on the main looper after the call has
 * returned; a full-screen ad reports shown, pays a rewarded ad's reward a second before it has
 * stayed up SHOW_MILLIS, then reports dismissed. A test's own call makes the next load or show fail.
 */
public class MobileAds {
    public static final long SHOW_MILLIS = 5000;

    private static boolean failNextLoad;
    private static boolean failNextShow;
    private static int shown;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // Reports completion on the main looper with an empty status, where the SDK's status maps
        // each adapter to its state.
        post(() -> listener.onInitializationComplete(new InitializationStatus()), 0);
    }

    public static void failNextLoad() {
        failNextLoad = true;
    }

    public static void failNextShow() {
        failNextShow = true;
    }

    /** Full-screen ads shown so far. */
    public static int shownCount() {
        return shown;
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static <T> void load(final T ad, final Consumer<T> loaded, final Consumer<LoadAdError> failed) {
        post(() -> {
            if (failNextLoad) {
                failNextLoad = false;
                failed.accept(new LoadAdError("No fill."));
            } else {
                loaded.accept(ad);
            }
        }, 0);
    }

    /**
     * Puts nothing on screen and needs no loaded ad; shown, reward and dismissed are all timed
     * from this call, never from what the user does.
     */
    public static void show(final FullScreenContentCallback callback, final OnUserEarnedRewardListener rewardListener) {
        if (failNextShow) {
            failNextShow = false;
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad could not be shown."));
            return;
        }
        shown++;
        if (callback != null) callback.onAdShowedFullScreenContent();
        // The reward is earned as the video ends; the user closes the ad a second later.
        post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
        }, SHOW_MILLIS - 1000);
        post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        }, SHOW_MILLIS);
    }
}
