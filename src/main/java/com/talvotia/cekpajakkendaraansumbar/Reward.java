package com.talvotia.cekpajakkendaraansumbar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import preference.PrefManager;

import r1.c_2;
import r1.d_2;

import z0.f_2;
import z0.l_2;
import z0.m_2;
import z0.q_2;

// admob ads
public class Reward extends androidx.appcompat.app.AppCompatActivity {



    TextView pointsText;
    Context activity;
    /**
     * Null when no ad is loaded, or after the last one was dismissed or failed to show.
     * showRewardedAd checks it first.
     */
    private c_2 rewardedAd;

    int points;
    PrefManager prefs;


    private void loadRewardedAd() {
            f_2 adRequest = new f_2.a_2().c();
            c_2.b(
                    Reward.this,
                    getResources().getString(R.string.reward_id),
                    adRequest,
                    new d_2() {
                        @Override
                        public void a(m_2 loadAdError) {

                            rewardedAd = null;
                        }

                        @Override
                        public void b(c_2 ad) {
                            rewardedAd = ad;

                        }


                    });


    }

    /**
     * Returns to a new MainActivity2 and reports the call handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        Intent i = new Intent(getApplicationContext(), MainActivity2.class);
        startActivity(i);

        return true;
    }

    /**
     * Called only from the show-failure callback. It adds 1 to the balance, saves it under "spKn",
     * and on "OK" returns to MainActivity2.
     */
    public void awardFallbackPoint() {
            points += 1;
            prefs.save("spKn", String.valueOf(points));

            Toast.makeText(getApplication(), "Saat ini video belum bisa diload. Anda mendapatkan 1 point sebagai gantinya! Selamat.", 0).show();
            new androidx.appcompat.app.AlertDialog.Builder(activity)
                    .setMessage("Saat ini video belum bisa diload. Anda mendapatkan 1 point sebagai gantinya! Selamat.")
                    .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Reward.this, MainActivity2.class);

                    startActivity(intent);
                    finish();

                }
            })
                    .show();
    }

    /**
     * Adds value to the balance read from prefs in onCreate, saves the result under "spKn" and
     * refreshes pointsText.
     */
    public void addPoints(int value) {
            points += value;
            prefs.save("spKn", String.valueOf(points));
            pointsText.setText(points + "");


            if (rewardedAd != null) {
                loadRewardedAd();
            }


    }

    @Override
    public void onBackPressed() {

        finish();
        Intent i = new Intent(getApplicationContext(), MainActivity2.class);
        startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reward);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.a(
                this,
                new f1.c_2() {
                    @Override
                    public void a(f1.b_2 initializationStatus) {
                    }
                });

        // rewardedAd starts null on every new instance, so a load always begins here.
        if(rewardedAd==null){
            loadRewardedAd();
        }

        activity = this;
        prefs = new PrefManager(this);
        points = Integer.valueOf(prefs.getPoints());
        pointsText = (TextView) findViewById(R.id.point);

        pointsText.setText(points + "");

            Button check = (Button) findViewById(R.id.get_reward);

            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showRewardedAd();

                }
            });

        }


    /**
     * The callbacks are registered before the call that passes this activity, so a show failure
     * reaches awardFallbackPoint.
     */
    private void showRewardedAd() {
        if (rewardedAd == null) {
           Toast.makeText(getApplication(), "Maaf saat ini video tidak tersedia!. Silahkan coba lagi!", 0).show();
            return;
        }

        rewardedAd.c(
                new l_2() {
                    @Override
                    public void b() {
                        // Called when ad is dismissed. The next press needs a new ad.
                        rewardedAd = null;
                        loadRewardedAd();
                    }

                    @Override
                    public void c(z0.a_2 adError) {
                        // Called when ad fails to show.
                        rewardedAd = null;
                        // Only a show failure grants the fallback point. A missing ad only shows a
                        // toast.
                        awardFallbackPoint();
                    }


                    @Override
                    public void e() {
                        // Called when ad is shown.
                    }
                });
        Activity activityContext = Reward.this;
        rewardedAd.d(
                activityContext,
                new q_2() {
                    @Override
                    public void a(r1.b_2 rewardItem) {
                        // Handle the reward.

                        addPoints(rewardItem.a());
                    }
                });
    }



    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

}
