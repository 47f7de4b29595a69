// Stand-in for Audience Network's SDK, which no registry serves: a banner, as tall as its size,
// that answers every load as a phone without an ad network does.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    public final AdSize adSize;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The answer is posted to the main thread, so a listener set right after this call hears it.
     */
    public void loadAd() {
        // Always reports this error and never a loaded ad, unlike the real SDK, which requests one
        // from the network.
        handler.post(() -> {
            if (adListener != null) {
                adListener.onError(this, new AdError("No ad network is reachable"));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
