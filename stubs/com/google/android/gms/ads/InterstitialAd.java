// Stand-in for Google Play services' interstitial ad, which no registry serves. No ad service is
// reached here, so none is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an interstitial for the request: nothing loads here.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, unlike the real ad after a load succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows the loaded interstitial; as none loads, there is nothing to show.
     */
    public void show() {
    }
}
