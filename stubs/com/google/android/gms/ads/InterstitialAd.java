/*
 * Stand-in for the Google Mobile Ads interstitial, which cannot be had here. No network and no ad:
 * loadAd only marks the ad as loaded, so the app's readiness check can run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd() {
        // The real ad loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
