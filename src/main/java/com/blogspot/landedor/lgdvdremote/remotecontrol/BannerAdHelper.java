package com.blogspot.landedor.lgdvdremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import plainads.PlainAds;

/**
 * Ad mode 2: a banner in the brand list's ad container. A tap on a brand starts the remote screen
 * straight away, with or without IR.
 */
public class BannerAdHelper {

    private final Activity activity;
    private ViewGroup adView;
    private PlainAds.Banner banner;

    public BannerAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void setAdView(View adView) {
        this.adView = (ViewGroup) adView;
    }

    /**
     * Needs setAdView first. Each call adds another banner and keeps only the newest for destroy.
     */
    public void loadAd() {
        banner = new PlainAds.Banner(activity);
        adView.addView(banner.getView());
    }

    public void launchRemote(Class remoteActivity, Boolean itemClicked, String brand, String category) {
        Intent startingIntent = new Intent(activity, remoteActivity);
        startingIntent.putExtra("STRING_I_NEED", brand);
        startingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", category);
        activity.startActivity(startingIntent);
    }

    /**
     * An IR tap starts the remote at once, like a plain tap.
     */
    public void launchIrRemote(Class remoteActivity, Boolean itemClicked, String brand, String category) {
        launchRemote(remoteActivity, itemClicked, brand, category);
    }

    /** Takes the banner out of the container and releases it. */
    public void destroy() {
        // Needs loadAd first; the view is removed before destroy releases the banner.
        adView.removeView(banner.getView());
        banner.destroy();
    }
}
