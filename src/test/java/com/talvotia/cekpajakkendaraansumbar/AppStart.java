/*
 * Launches the app through Host, then prints the landing activity's class, its action bar title
 * and the visible text of its layout, walked depth first.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would and prints the screen it lands on. Run with
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = Host.start();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // Assumes the landing screen is an AppCompatActivity with a support action bar.
        System.out.println("Title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels print; empty texts print nothing and, not being
        // ViewGroups, are not descended.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
