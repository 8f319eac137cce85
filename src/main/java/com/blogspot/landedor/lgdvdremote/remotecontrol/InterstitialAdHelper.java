package com.blogspot.landedor.lgdvdremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import plainads.PlainAds;

/**
 * Ad mode 1 with IR on: an interstitial loads with the brand list and is shown when a brand is
 * tapped; the remote screen starts once it closes, and the next one loads for the next tap.
 */
public class InterstitialAdHelper {

    private final Activity activity;
    private View adView;
    /**
     * One interstitial for the helper's life; each load refills it.
     */
    private final PlainAds.Interstitial interstitial = new PlainAds.Interstitial();

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void loadAd() {
        interstitial.load();
    }

    public void launchRemote(Class remoteActivity, Boolean itemClicked, String brand, String category) {
        Intent startingIntent = new Intent(activity, remoteActivity);
        startingIntent.putExtra("STRING_I_NEED", brand);
        startingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", category);
        activity.startActivity(startingIntent);
    }

    /** Shows the loaded interstitial first and starts the remote when it closes. */
    public void launchIrRemote(final Class remoteActivity, final Boolean itemClicked, final String brand,
                               final String category) {
        // The listener is set before show, since show may report the close at once. Each tap
        // replaces it, so only the latest tap's brand starts.
        interstitial.setOnClosed(new Runnable() {
            @Override
            public void run() {
                launchRemote(remoteActivity, itemClicked, brand, category);
                // Loads the next ad, so the next tap has one to show.
                loadAd();
            }
        });
        interstitial.show();
    }
}
