// Stand-in for Audience Network's SDK, which no registry serves: its start, with nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the real call, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
