// Stand-in for Google Play services' interstitial ad, under its shrunk name. No ad service is
// reached here, so none is ever loaded.
package b.c.b.b.a;

import android.content.Context;

public class i {
    public String adUnitId;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an interstitial for the request: nothing loads here.
     */
    public void a(d_2 request) {
    }

    public boolean a() {
        return false;
    }

    /**
     * Shows the loaded interstitial; as none loads, there is nothing to show.
     */
    public void b() {
    }
}
