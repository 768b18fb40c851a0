/*
 * Wraps one interstitial ad: the constructor requests the first ad, and each showAd call shows it
 * only if loading has finished and then always requests another, so a call made before loading
 * completes shows nothing but still asks again.
 */
package com.alrovia.signature.maker;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps an interstitial ad loading and shows it when asked.
 */
public class AdManager {

    private final InterstitialAd interstitialAd;

    public AdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial if one has loaded, then asks for the next one.
     */
    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
