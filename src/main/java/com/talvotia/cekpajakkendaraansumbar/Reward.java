/*
 * Screen that shows the saved point balance and trades rewarded-ad views for points. onCreate
 * starts loading one rewarded ad and wires the button to showRewardedAd, which attaches a
 * full-screen callback and shows the ad. An earned reward goes to addPoints, which adds the amount
 * and saves the balance under "spKn", the same key MainActivity2 writes. Dismissal clears the ad
 * and loads the next one. A failed show clears it and grants one point through awardFallbackPoint,
 * which leads back to MainActivity2.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import preference.PrefManager;

// admob ads
public class Reward extends androidx.appcompat.app.AppCompatActivity {



    TextView pointsText;
    /**
     * Context kept for building the fallback dialog; it is set in onCreate.
     */
    Context activity;
    /**
     * Null until a load succeeds, and null again after a failed load, a dismissal or a failed
     * show.
     */
    private RewardedAd rewardedAd;

    int points;
    PrefManager prefs;


    /**
     * Asynchronous: the button only works after onAdLoaded has stored an ad, and a press before
     * that gets the unavailable toast.
     */
    private void loadRewardedAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    Reward.this,
                    getResources().getString(R.string.reward_id),
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;

                        }


                    });


    }

    /**
     * Up finishes this screen and starts MainActivity2 again, as back does.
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

            Toast.makeText(getApplication(), "Saat ini video belum bisa diload. Anda mendapatkan 1 point sebagai gantinya! Selamat.", Toast.LENGTH_SHORT).show();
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
     * Called from the earned-reward listener with the reward amount. A balance of 3 and an amount
     * of 1 become 4, saved as "4" and shown at once.
     */
    public void addPoints(int value) {
            points += value;
            prefs.save("spKn", String.valueOf(points));
            pointsText.setText(points + "");


            // Reloads here only while the field still holds the ad; the dismissal callback also
            // clears it and loads again.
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
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // The field is always null in a new activity instance, so a load always starts here.
        if(rewardedAd==null){
            loadRewardedAd();
        }

        activity = this;
        prefs = new PrefManager(this);
        // The balance is parsed from the stored string; a non-numeric value throws
        // NumberFormatException.
        points = Integer.valueOf(prefs.getPoints());
        pointsText = findViewById(R.id.point);

        pointsText.setText(points + "");

            Button rewardButton = findViewById(R.id.get_reward);

            rewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showRewardedAd();

                }
            });

        }


    /**
     * With no ad loaded it only shows a toast and returns. Otherwise the callback is attached
     * before show, so every outcome is handled.
     */
    private void showRewardedAd() {
        if (rewardedAd == null) {
           Toast.makeText(getApplication(), "Maaf saat ini video tidak tersedia!. Silahkan coba lagi!", Toast.LENGTH_SHORT).show();
            return;
        }

        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed. The next press needs a new ad.
                        rewardedAd = null;
                        loadRewardedAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        rewardedAd = null;
                        awardFallbackPoint();
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                    }
                });
        // The earned-reward listener takes the amount from the ad's RewardItem and passes it to
        // addPoints.
        rewardedAd.show(
                Reward.this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Handle the reward.

                        addPoints(rewardItem.getAmount());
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
