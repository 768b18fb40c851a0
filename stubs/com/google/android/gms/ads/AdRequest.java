// Stand-in for the Google Mobile Ads request: the ad service is not part of this project,
// so a request carries nothing and no ad is shown.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
