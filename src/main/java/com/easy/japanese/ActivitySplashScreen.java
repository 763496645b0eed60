/*
 * Shows a splash screen while a background thread waits five seconds and builds the app database,
 * then moves on to the next screen, sometimes through an interstitial ad. onCreate starts Mobile
 * Ads only when a network is up, reads the "init" flag, asks for an ad and hands the runnable to a
 * single-thread executor. When the runnable ends it returns to the UI thread and calls
 * showInterstitial, which shows the ad only if it has loaded by then and init is set. Otherwise,
 * or once the ad is dismissed or fails to show, startNewScreen opens the next activity and
 * finishes this one. The ad load and the five-second wait race, so whatever mInterstitialAd holds
 * at that moment decides the path.
 */
package com.easy.japanese;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.easy.japanese.databases.DatabaseHandlerClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivitySplashScreen extends AppCompatActivity {
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Read once in onCreate from "init" in apps_data. False, which is also the default when the
     * key is absent, sends the user to language selection and skips the ad.
     */
    private boolean mInit;
    /**
     * Starts at 0, and the UI step brings it to exactly 100 in one pass, so the check that follows
     * passes and the ad step runs.
     */
    private int myProgress = 0;
    private InterstitialAd mInterstitialAd;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Keeps the splash on screen at least five seconds before the database is created.
                // An interrupt or a database error is only logged, and the UI step below still
                // runs.
                Thread.sleep(5000);
                DatabaseHandlerClass myDbHelper = new DatabaseHandlerClass(mContext);
                myDbHelper.createDataBase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Showing the ad and starting activities are done on the main thread, not on the
            // executor's worker.
            runOnUiThread(() -> {
                while (myProgress < 100) {
                    myProgress++;
                }
                if (myProgress == 100) {
                    showInterstitial();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            MobileAds.initialize(this, initializationStatus -> { });
        }
        // init
        mContext = getApplicationContext();
        // The same preferences also receive the ad timestamp written in
        // onAdShowedFullScreenContent.
        mSharedPreferences = getSharedPreferences("apps_data", Context.MODE_PRIVATE);
        mInit = mSharedPreferences.getBoolean("init", false);
        // The load is requested before the runnable starts, so it has the five-second wait to
        // arrive; mContext must already be set because load uses it.
        loadInterstitialAd();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(runnable);
        // The task still runs; its worker thread then ends instead of staying alive.
        executor.shutdown();
    }

    /**
     * On success stores the ad and registers the full-screen callback. A dismissal or a failure to
     * show clears the ad and moves on, and a shown ad records the current time under
     * KEY_ADS_SPACE. A failed load leaves mInterstitialAd null, so showInterstitial falls through
     * to startNewScreen.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mContext, getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        mInterstitialAd = null;
                                        startNewScreen();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        mInterstitialAd = null;
                                        startNewScreen();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                                        editor.putLong(getString(R.string.KEY_ADS_SPACE), System.currentTimeMillis());
                                        editor.apply();
                                        // The reference is dropped once the ad is on screen, since
                                        // an interstitial is shown only once; navigation waits for
                                        // the dismiss callback.
                                        mInterstitialAd = null;

                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Both a loaded ad and a set init flag are needed; a first run never shows the ad.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null && mInit) {
            mInterstitialAd.show(this);
        } else {
            startNewScreen();
        }
    }

    private void startNewScreen() {
        // For example, mInit false opens ActivityLanguageSelection and true opens ActivityMain;
        // finish removes the splash so Back does not return to it.
        startActivity(!mInit ? new Intent(mContext, ActivityLanguageSelection.class)
                : new Intent(mContext, ActivityMain.class));
        finish();
    }
}
