/*
 * Looks up one vehicle plate's tax record and shows it, with an adaptive banner ad placed in a
 * container. onCreate builds the ad, binds the result views and copies the plate's region code,
 * number and series from the launching intent's extras, then calls loadData. loadData posts those
 * three parts as form fields on a background thread. onPostExecute then shows the not-found text
 * itself or hands the body to showResult, which parses the JSON into the views. The loading
 * indicator shown before the request is hidden again once the response is handled, including when
 * it does not parse.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

public class LoadDataActivity extends AppCompatActivity {
    /**
     * Result views bound in onCreate; loadData must not run before they are assigned, since
     * onPostExecute and showResult write to them.
     */
    TextView nopol, jenis, merk, milik, pajak, bea, jumlah, deskripsi, thnrakit, masaakhir, dendapkb, masaakhirstnk, swd, pnbp, dendaswd;
    LinearLayout hasil;
    private AdView mAdView;
    private FrameLayout adContainerView;
    private final int mode = 1;
    String url, searchKey;
    /**
     * Plate parts default to empty strings and are overwritten from the intent extras in onCreate
     * before loadData reads them.
     */
    String kodewil = "";
    String angka = "";
    String kode = "";
    String urut = "";

    /**
     * Checks connectivity a second time, shows the loading indicator and starts the request; it
     * returns at once, and the result arrives later on the main thread through onPostExecute.
     */
    private void loadData() throws IOException, JSONException {
        // Joins the three plate parts, so region "BA", number "1234" and series "XY" give
        // "BA1234XY".
        searchKey = kodewil + angka + kode;
        // A pkb.url system property, when set, replaces the built-in endpoint.
        url = System.getProperty("pkb.url", "https://dpkd.sumbarprov.go.id/ajax/pkb");


        if (!AppUtils.isConnected(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showLoading(this);

            // form fields sent with the POST request
            final Map<String, String> formData = new HashMap<>();
            // The server receives the plate as three separate fields named ba, nomor and seri, not
            // as the joined searchKey.
            formData.put("ba", kodewil);
            formData.put("nomor", angka);
            formData.put("seri", kode);


            // The network call runs off the main thread in doInBackground; onPostExecute runs back
            // on the main thread, where touching the views is allowed.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void[] objects) {
                    String response;
                    try {
                        response = new HttpRequest(url).setMethod(HttpRequest.HttpMethod.POST)
                                .writeParams(formData).readResponse();
                    } catch (Exception e) {
                        // On failure the exception message ("null" when it has none) stands in for
                        // the response, so it flows into the same checks and parsing as server output.
                        response = String.valueOf(e.getMessage());
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(String s) {
                    Log.d("HASIL TRANSAKSI", s);
                    // A plain substring test on the raw body picks the not-found case before any
                    // JSON parsing is tried.
                    if (s.contains("Kendaraan Tidak Ditemukan")) {
                        nopol.setText("DATA TIDAK DITEMUKAN");
                        deskripsi.setText("DATA TIDAK DITEMUKAN");
                        AppUtils.hideLoading();
                    } else {
                        showResult(s);
                    }
                }
            }.execute();

        }
    }

    /**
     * Turns the screen width from pixels into density-independent units for the adaptive banner
     * size.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 pixels at density 2.625 gives 411.43, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sets the size before loading, because the banner is requested at the size it holds when
     * loadAd is called.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = computeAdSize();
        mAdView.setAdSize(adSize);

        mAdView.loadAd(adRequest);
    }

    /**
     * Fills the views from the GetDataRanmor array, or shows the not-found text when that key is
     * absent.
     */
    private void showResult(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("GetDataRanmor")) {
                JSONArray result = jsonObject.getJSONArray("GetDataRanmor");
                // Each entry overwrites the same views, so with several entries only the last one
                // stays visible, and an empty array leaves the views unchanged.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject c = result.getJSONObject(i);
                    // replace removes every "null" substring, so a JSON null, which getString
                    // returns as the text "null", shows as an empty field.
                    nopol.setText(c.getString("TNKB").replace("null", ""));
                    jenis.setText(c.getString("WARNA").replace("null", ""));
                    merk.setText(c.getString("MEREK").replace("null", ""));
                    thnrakit.setText(c.getString("TAHUN").replace("null", ""));
                    milik.setText(c.getString("STATUS BLOKIR").replace("null", ""));
                    masaakhir.setText(c.getString("TGL PAJAK").replace("null", ""));
                    masaakhirstnk.setText(c.getString("TGL STNK").replace("null", ""));
                    // Amounts go through formatCurrency after the null text is stripped, so a null
                    // amount reaches it as an empty string.
                    pajak.setText(AppUtils.formatCurrency(c.getString("PKB POKOK").replace("null", "")));
                    dendapkb.setText(AppUtils.formatCurrency(c.getString("PKB DENDA").replace("null", "")));
                    swd.setText(AppUtils.formatCurrency(c.getString("SWDKLLJ POKOK").replace("null", "")));
                    dendaswd.setText(AppUtils.formatCurrency(c.getString("SWDKLLJ DENDA").replace("null", "")));
                    pnbp.setText(AppUtils.formatCurrency(c.getString("ADM STNK").replace("null", "")));
                    bea.setText(AppUtils.formatCurrency(c.getString("ADM TNKB").replace("null", "")));
                    jumlah.setText(AppUtils.formatCurrency(c.getString("JUMLAH").replace("null", "")));
                    // TIPE is not stripped, so a missing type shows the word null after the label.
                    deskripsi.setText("TIPE KENDARAAN " + c.getString("TIPE"));

                }
            } else {
                // Valid JSON without the expected key is treated the same as a not-found plate.
                nopol.setText("DATA TIDAK DITEMUKAN");
                deskripsi.setText("DATA TIDAK DITEMUKAN");
            }
            AppUtils.hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that does not parse, such as a failed request's message, also ends loading.
            AppUtils.hideLoading();
            Toast.makeText(this, "Data gagal dimuat. Silahkan coba lagi!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Up does not return to the previous back-stack entry; it finishes this screen and opens
     * MainActivity2 fresh.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // This is called when the Home (Up) button is pressed
        // in the action bar.
        LoadDataActivity.this.finish();
        startActivity(new Intent(getApplicationContext(), MainActivity2.class));
        return true;

    }

    /**
     * Back is handled the same way as Up, replacing this screen with a new MainActivity2.
     */
    @Override
    public void onBackPressed() {
        LoadDataActivity.this.finish();
        startActivity(new Intent(getApplicationContext(), MainActivity2.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hasil_main);
        // The empty listener means the banner request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
// Add a banner AdView to its container and kick off the ad request
        adContainerView = findViewById(R.id.ad_view_container);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(mAdView);
        // The view is added to its container before the request, so the loaded banner already has
        // a place on screen.
        loadAd();

        // getSupportActionBar is assumed non-null here, which requires the hasil_main theme to
        // provide an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Info Pajak Kendaraan");

        nopol = findViewById(R.id.nopol);
        jenis = findViewById(R.id.jenis);
        merk = findViewById(R.id.merk);
        deskripsi = findViewById(R.id.deskripsi);
        thnrakit = findViewById(R.id.tahunrakit);
        milik = findViewById(R.id.milik);
        masaakhir = findViewById(R.id.masaakhir);
        masaakhirstnk = findViewById(R.id.masaakhirstnk);

        pajak = findViewById(R.id.pajak);
        dendapkb = findViewById(R.id.dendapkb);
        swd = findViewById(R.id.swd);
        pnbp = findViewById(R.id.pnbp);
        jumlah = findViewById(R.id.jumlah);
        bea = findViewById(R.id.bea);
        dendaswd = findViewById(R.id.dendaswd);

        hasil = findViewById(R.id.hasilnyata);
        // The extras must carry kodewil, angka and kode; a missing key leaves the field null, and
        // a null part turns into the text "null" in searchKey.
        Bundle b = getIntent().getExtras();
        kodewil = b.getString("kodewil");
        angka = b.getString("angka");
        kode = b.getString("kode");

        // The connectivity check and the loading call here come before loadData, which then
        // repeats both.
        if (!AppUtils.isConnected(this))
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
        else {
            AppUtils.showLoading(this);
            try {
                loadData();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


}
