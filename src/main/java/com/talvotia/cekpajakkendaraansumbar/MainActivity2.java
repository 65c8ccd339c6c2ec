/*
 * Screen where the user types a vehicle plate in three parts and spends one point to look it up.
 * An adaptive banner loads on creation, and an interstitial is kept loaded in the background. A
 * check press needs a positive balance and a network connection. It then advances a press counter
 * saved under "coUn", shows the interstitial when the counter wraps, checks the fields, deducts a
 * point saved under "spKn" and passes the upper-cased fields to LoadDataActivity. With no points
 * left, a dialog offers the Reward screen; back, up and cancel all return to MainActivity.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import preference.PrefManager;

// admob ads
public class MainActivity2 extends androidx.appcompat.app.AppCompatActivity {

    /**
     * pointsText shows the balance read at creation. The screen finishes right after a check, so
     * this text is never updated after a deduction.
     */
    TextView pointsText, codeProText;
    Context context;
    /**
     * Counter value at which the next press shows the interstitial. From 0, presses take the
     * counter to 1 and then 2. On the third press it equals 2, so the ad shows, the counter resets
     * to 0 and is incremented to 1. After that the ad comes on presses 3, 5, 7 and so on.
     */
    public static int maxClickCount = 2;

    private FrameLayout adContainer;
    private AdView bannerAdView;
    private InterstitialAd interstitialAd;
    /**
     * Balance parsed from PrefManager at creation; it is lowered in memory and written back only
     * when a check actually starts.
     */
    int points;
    PrefManager prefs;
    String placeholderText = "fdfdfdfd";
    String placeholderTextLong = "fdfdfdfdfdeee";
    String status;
    /**
     * Press counter restored from PrefManager, so the interstitial cadence carries over between
     * visits to this screen.
     */
    int clickCount ;

    List<Object> items = new ArrayList<Object>();




    /**
     * Converts the screen width from pixels to dp for the adaptive banner: 1080 px at density 2.75
     * gives 392.7, which is truncated to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The size is set first because an AdView needs its size fixed before loadAd is called.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);

    }


    /**
     * Loading is asynchronous: the field keeps its old value until onAdLoaded stores the new ad or
     * onAdFailedToLoad clears it. The full-screen callback clears the field again on dismissal or
     * on a failed show, so a used ad is not shown twice. The check handler therefore calls this
     * again to get the next ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }


                });

    }


    /**
     * Up finishes this screen and starts MainActivity, the same exit taken by back and by the
     * cancel button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);

        return true;
    }

    @Override
    public void onBackPressed() {

        finish();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);

        // Initialization runs with an empty listener, and the banner and interstitial loads below
        // start without waiting for it.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        adContainer = findViewById(R.id.ad_view_container);

        // The banner view is built in code with the unit id from resources and added to the
        // container before loadBannerAd sizes and loads it.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(bannerAdView);

        loadBannerAd();

        loadInterstitialAd();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Pajak Kendaraan Sumatera Barat");

        EditText TheKodeWil = findViewById(R.id.kodewil);
        EditText TheAngka = findViewById(R.id.angka);
        EditText TheKode = findViewById(R.id.kode);

        final Button checkButton = findViewById(R.id.btnCheck);
        Button btnbatal = findViewById(R.id.btnBatal);

        codeProText = findViewById(R.id.codepro);


        context = this;
        prefs = new PrefManager(this);
        // Both stored values are strings; Integer.valueOf throws NumberFormatException if either
        // one is not a whole number.
        points = Integer.valueOf(prefs.getPoints());
        clickCount = Integer.valueOf(prefs.getClickCount());
        pointsText = findViewById(R.id.point);

        pointsText.setText(points + "");

        btnbatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }

        });

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A zero or negative balance skips everything, including the counter, and opens
                // the top-up dialog instead.
                if (points > 0) {
                    status = "";
                    // Offline presses leave both the counter and the balance untouched and only
                    // show a toast.
                    if (SplashScreen.isNetworkAvailable(getApplication())) {

                        // Show an interstitial every few checks
                        if (clickCount == maxClickCount) {

                            // If no interstitial has loaded yet, the counter still resets and a
                            // new load starts, so that slot in the cadence passes without an ad.
                            if (interstitialAd != null) {

                                interstitialAd.show(MainActivity2.this);

                            }
                            loadInterstitialAd();
                            clickCount = 0;
                            prefs.save("coUn", String.valueOf(clickCount));


                        }
                        // This branch is reached only when the stored value is above
                        // maxClickCount, for example a saved 5. It resets the counter to 0 without
                        // counting the press. The counter moves before the fields are checked, so
                        // presses rejected for empty fields still count.
                        if (clickCount > maxClickCount) {
                            clickCount = 0;
                            prefs.save("coUn", String.valueOf(clickCount));

                        } else {
                            clickCount++;
                            prefs.save("coUn", String.valueOf(clickCount));
                        }

                        // The region code is checked first, then the number. An empty field gets a
                        // toast and focus, and the press ends without spending a point.
                        if (TheKodeWil.getText().toString().equals("")) {
                            Toast.makeText(MainActivity2.this.getApplicationContext(), "Silahkan isi kode area", Toast.LENGTH_LONG).show();
                            TheKodeWil.requestFocus();
                        } else {
                            if (!TheAngka.getText().toString().equals("")) {

                                // An empty suffix only gives a warning; the check still goes ahead
                                // with an empty "kode" extra.
                                if (TheKode.getText().toString().equals("")) {
                                    Toast.makeText(MainActivity2.this.getApplicationContext(), "Nomor akhir kendaraan kosong", Toast.LENGTH_LONG).show();

                                }
                                // The point is deducted and saved under "spKn" before
                                // LoadDataActivity starts, so it is spent whatever that screen
                                // then does.
                                points -= 1;
                                Intent intent = new Intent(MainActivity2.this, LoadDataActivity.class);

                                // The fields are sent upper-cased in the intent under the keys
                                // "kodewil", "angka" and "kode".
                                intent.putExtra("kodewil", TheKodeWil.getText().toString().toUpperCase());
                                intent.putExtra("angka", TheAngka.getText().toString().toUpperCase());
                                intent.putExtra("kode", TheKode.getText().toString().toUpperCase());

                                prefs.save("spKn", String.valueOf(points));

                                startActivity(intent);

                                finish();
                            } else {
                                Toast.makeText(MainActivity2.this.getApplicationContext(), "Silahkan isi nomor kendaraan", Toast.LENGTH_LONG).show();
                                TheAngka.requestFocus();
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "Anda tidak memiliki koneksi internet. Silahkan sambungkan internet anda.", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Tapping outside cannot dismiss this dialog. "Ya" opens Reward and finishes
                    // this screen; "Tidak" only closes the dialog.
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setMessage("Maaf Poin kamu sudah habis, ingin menambah Poin?")
                            .setCancelable(false).setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(MainActivity2.this, Reward.class);

                                    startActivity(intent);
                                    finish();

                                }
                            })
                            .setNegativeButton("Tidak", null)
                            .show();

                }
            }
        });

    }


}
