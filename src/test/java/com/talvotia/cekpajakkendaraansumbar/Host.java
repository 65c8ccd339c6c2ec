/*
 * Keeps one ActivityController for the screen in front and moves it through the lifecycle as the
 * system would. start installs the providers and launches the app. next drains the main looper and
 * opens whatever intent the app queued. backgroundAndBack sends the app to the background and
 * brings it back.
 */
package com.talvotia.cekpajakkendaraansumbar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part under Robolectric, as a device would do it: creates the manifest's content
 * providers, starts the launcher activity, and starts each activity that the app asks for.
 */
public final class Host {
    /**
     * Null until start; start clears it so that a screen left by an earlier test is not paused or
     * stopped.
     */
    private static ActivityController<? extends Activity> current;

    private Host() {
    }

    /** Starts the app from its launcher and returns the screen it lands on past the splash. */
    @SuppressWarnings("unchecked")
    public static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getPackageName();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(name, PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created before any activity, as on a device.
            Robolectric.setupContentProvider(
                    (Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        current = null;
        open(app.getPackageManager().getLaunchIntentForPackage(name));
        // next runs the splash's queued work and opens the screen it then asks for.
        return next();
    }

    /**
     * Lets the main looper run, then starts the activity that the app last asked for, if any, and
     * returns the screen in front.
     */
    public static Activity next() throws Exception {
        // idle runs tasks that are already due; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            open(intent);
        }
        // With no new intent, the same screen is returned.
        return current.get();
    }

    /** Sends the app to the background and, once its stop has settled, back to the front. */
    public static void backgroundAndBack() {
        current.pause().stop();
        // ProcessLifecycleOwner reports the app stopped only after a short delay, which one second
        // covers.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        current.restart().resume();
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) throws ClassNotFoundException {
        // The order follows the system: the old screen pauses, the new one is created and resumed,
        // then the old one stops and is destroyed only if it is finishing.
        ActivityController<? extends Activity> previous = current;
        if (previous != null) {
            previous.pause();
        }
        current = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()),
                intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
    }
}
