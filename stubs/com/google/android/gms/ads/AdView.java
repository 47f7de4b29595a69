// Stand-in for the AdMob banner of Google Play services, which no registry serves; no ad service
// is reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        // The ad size and unit ID in attrs are ignored, unlike the real AdView.
        super(context, attrs);
    }

    /**
     * Loads a banner for the request: nothing loads here.
     */
    public void loadAd(AdRequest request) {
    }
}
