// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

import z0.a_2;
import z0.l_2;
import z0.m_2;
import z0.q_2;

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

    public static void a(Context context, final f1.c_2 listener) {
        post(() -> listener.a(new InitializationStatus()), 0);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        a(context, listener);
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

    public static <T> void load(final T ad, final Consumer<T> loaded, final Consumer<m_2> failed) {
        post(() -> {
            if (failNextLoad) {
                failNextLoad = false;
                failed.accept(new m_2("No fill."));
            } else {
                loaded.accept(ad);
            }
        }, 0);
    }

    public static void show(final l_2 callback, final q_2 rewardListener) {
        if (failNextShow) {
            failNextShow = false;
            if (callback != null) callback.c(new a_2("The ad could not be shown."));
            return;
        }
        shown++;
        if (callback != null) callback.e();
        // The reward is earned as the video ends; the user closes the ad a second later.
        post(() -> {
            if (rewardListener != null) rewardListener.a(new r1.b_2());
        }, SHOW_MILLIS - 1000);
        post(() -> {
            if (callback != null) callback.b();
        }, SHOW_MILLIS);
    }
}
