// Stand-in for Google Play services' ad SDK start, under its shrunk name a.b.k.r.
package a.b.k;

import android.content.Context;

public final class r {
    /**
     * Starts the ad SDK with the app's id. No ad service is reached here, so it does nothing.
     */
    public static void b(Context context, String appId) {
    }
}
