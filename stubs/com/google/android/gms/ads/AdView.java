// Stand-in for the AdMob banner of Google Play services; no ad service is reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.c.b.b.a.d_2;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads a banner for the request: nothing loads here.
     */
    public void a(d_2 request) {
    }
}
