/*
 * Sets no layout of its own; it asks the Myapplication instance to show its open ad, and only the
 * finished callback starts the menu.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.AppUtils;

/**
 * The launcher. It gives the app open ad its chance, then opens MainActivity.
 */
public class SplashScreen extends androidx.appcompat.app.AppCompatActivity {

    /**
     * A static pass-through to AppUtils.isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isConnected(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((Myapplication) getApplication()).showAdIfAvailable(this,
                new Myapplication.OnAdFinishedCallback() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(SplashScreen.this, MainActivity.class));
                        // Finishing keeps the splash off the back stack, so Back from the menu
                        // does not return to it.
                        finish();
                    }
                });
    }
}
