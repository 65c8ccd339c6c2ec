package com.talvotia.cekpajakkendaraansumbar;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import f1.c_2;

import z0.f_2;
import z0.g_2;
import z0.i_2;

// admob ads
public class MainActivity5 extends androidx.appcompat.app.AppCompatActivity {


    private WebView webView;
    private FrameLayout adContainer;
    private i_2 bannerAdView;



    /**
     * Converts the display width from pixels to density-independent units, truncating. For
     * example, 1080 px at density 2.75 gives 392.
     */
    private g_2 createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return g_2.a(this, adWidth);
    }

    private void loadBannerAd() {
        f_2 adRequest = new f_2.a_2().c();
        g_2 adSize = createAdSize();
        bannerAdView.setAdSize(adSize);
        bannerAdView.b(adRequest);

    }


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

        // This screen shares activity_main3 with MainActivity3, so that layout must keep the
        // webView and ad_view_container ids.
        setContentView(R.layout.activity_main3);

        MobileAds.a(
                this,
                new c_2() {
                    @Override
                    public void a(f1.b_2 initializationStatus) {
                    }
                });

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        bannerAdView = new i_2(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(bannerAdView);

        loadBannerAd();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Pajak Kendaraan Sumatera Barat");

        //WEB//
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView. Only the asset page
        // differs from MainActivity3.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("file:///android_asset/definisi.html");


    }




}
