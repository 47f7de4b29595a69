// Stand-in for Google Play services' ad SDK start, which no registry serves.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * initialize does nothing, while the real SDK starts its ad services.
 */
public class MobileAds {
    /**
     * Starts the ad SDK with the app's id. No ad service is reached here, so it does nothing.
     */
    public static void initialize(Context context, String appId) {
    }
}
