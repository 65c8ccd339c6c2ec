/*
 * Information screen that shows the bundled page obsub.html in a WebView under an adaptive banner
 * ad. It uses the same activity_main3 layout as the other page screens, which provides webView and
 * ad_view_container. onCreate builds the banner, sets up the action bar and loads the page. Back
 * and up both finish this screen and start a new MainActivity.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// admob ads
public class MainActivity6 extends androidx.appcompat.app.AppCompatActivity {


    private WebView webView;
    private FrameLayout adContainer;
    private AdView bannerAdView;



    /**
     * Converts the display width to dp for the anchored adaptive banner: 1080 px at density 3.0
     * gives exactly 360 dp, and fractions are truncated.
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
     * The banner size must be set before loadAd, so this order is required.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);

    }


    /**
     * Leaves through a new MainActivity instance after finishing this one, the same as back.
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

        setContentView(R.layout.activity_main3);

        // Initialization is started with an empty listener, and the banner request below is not
        // held until it completes.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        adContainer = findViewById(R.id.ad_view_container);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(bannerAdView);

        loadBannerAd();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Pajak Kendaraan Sumatera Barat");

        //WEB//
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so scripts in the bundled page can execute.
        webSettings.setJavaScriptEnabled(true);
        // The default WebViewClient keeps followed links inside this view rather than opening them
        // in another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("file:///android_asset/obsub.html");





    }




}
