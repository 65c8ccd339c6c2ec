/*
 * Application object that shows an app open ad each time the whole app comes to the foreground. It
 * registers itself for activity callbacks, which keep currentActivity on the last started screen,
 * and as a process lifecycle observer, whose onStart posts a delayed show on that screen.
 * AppOpenAdManager holds the shared state: the ad, its load time, and the loading and showing
 * flags. A show attempt with no fresh ad starts a load instead, ready for the next foreground.
 * showAdIfAvailable lets a screen request a show and be told when it ends.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/**
 * Tracks the last started activity and, through onStart, shows an app open ad a short time later.
 * AppOpenAdManager holds at most one loaded ad.
 */
public class Myapplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final String LOG_TAG = "AppOpenAdManager";

    private AppOpenAdManager appOpenAdManager;



    /**
     * Set only by onActivityStarted and read by the delayed runnable in onStart; it is null until
     * the first activity starts.
     */
    private Activity currentActivity;

    /**
     * Called right away when no fresh ad is ready, or after a shown ad is dismissed or fails to
     * show. A request made while an ad is already showing never calls it.
     */
    public interface OnAdFinishedCallback {
        void onAdFinished();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);


        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });



        // ProcessLifecycleOwner reports onStart when the app as a whole comes to the foreground,
        // not for each activity, so switching screens does not trigger another ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();



    }


    /**
     * Forwards to the manager with the caller's callback. If no fresh ad exists, the callback runs
     * immediately and a load begins.
     */
    public void showAdIfAvailable(
            final Activity activity, final OnAdFinishedCallback onAdFinishedCallback) {
        appOpenAdManager.showAdWithCallback(activity, onAdFinishedCallback);
    }


    @Override public void onActivityCreated(Activity activity, Bundle bundle) {}

    /**
     * While an app open ad is on screen, its own activity also starts; skipping the update keeps
     * currentActivity on the app screen underneath.
     */
    @Override public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override public void onActivityDestroyed(Activity activity) {}

    /** Inner class that loads and shows app open ads. */
    private class AppOpenAdManager {

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */


        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        /**
         * Set just before show and cleared on dismissal or on a failed show; it blocks repeat
         * shows and updates to currentActivity.
         */
        private boolean isShowingAd = false;
        private long loadTime = 0;


        public AppOpenAdManager() {}


    /**
     * Results arrive later through the callback. On success it stores the ad and the load time. On
     * failure only the loading flag clears, so the next show attempt tries again.
     */
    private void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        loadTime = (new Date()).getTime();

                        Log.d(LOG_TAG, "onAdLoaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;

                        Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });
    }

        /** Check if ad was loaded more than n hours ago. */
        private boolean wasLoadedWithinHours(long numHours) {
            // With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 h 59 min
            // ago passes; one loaded exactly 4 h ago fails, because the test is strict.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }


        /** Check if ad exists and can be shown. */
        private boolean isAdAvailable() {
            // An expired ad stays in the field but counts as absent, and the next loadAd replaces
            // it.
            return appOpenAd != null && wasLoadedWithinHours(4);
        }


        /**
         * Used by the delayed foreground check, which has nothing to notify, so it passes a
         * callback that does nothing.
         */
        private void showAdIfAvailable(final Activity activity) {
            showAdWithCallback(
                    activity,
                    new OnAdFinishedCallback() {
                        @Override
                        public void onAdFinished() {
                        }
                    });
        }

        /**
         * An ad that is already showing is checked first, then availability. Only a fresh ad gets
         * a full-screen callback and is shown. Both end callbacks clear the ad, notify the caller
         * and start the next load with the same activity.
         */
        private void showAdWithCallback(
                final Activity activity, final OnAdFinishedCallback onAdFinishedCallback) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The caller is released before loading, so it never waits on the network. This
                // attempt shows nothing, and the loaded ad waits for a later one.
                onAdFinishedCallback.onAdFinished();
                loadAd(activity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                            onAdFinishedCallback.onAdFinished();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onAdFinishedCallback.onAdFinished();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    });
            // The flag is set before show so that onActivityStarted, which fires for the ad's own
            // activity, leaves currentActivity alone.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    /** Shows the app open ad, if available, after a short delay. */
    @Override public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // The Handler is bound to the main thread, where lifecycle callbacks run. Each foreground
        // posts its own runnable 2600 ms later, and none is cancelled if the app leaves the
        // foreground sooner.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                appOpenAdManager.showAdIfAvailable(currentActivity);
            }
        }, 2600);
    }

    @Override public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);

    }


    @Override public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
