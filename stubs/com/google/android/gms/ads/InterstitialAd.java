// Stand-in for the Google Mobile Ads interstitial: the ad service is not part of this project,
// so no ad ever loads and none is shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * isLoaded is fixed at false, where the library reports true once an ad loads.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
