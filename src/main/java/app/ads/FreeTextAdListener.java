/*
 * Ad callback for FreeTextActivity: a failed ad load shows the library's error text after "Error:
 * " as a long toast on that activity, and the impression, load and click callbacks are left empty.
 */
package app.ads;

import android.widget.Toast;

import app.text.StringHelper;

import com.blogspot.briberel.qr_code_maker.FreeTextActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FreeTextAdListener implements AdListener {
    public final FreeTextActivity activity;

    public FreeTextAdListener(FreeTextActivity ref) {
        this.activity = ref;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(activity, StringHelper.newBuilderFrom("Error: ").append(adError.getErrorMessage()).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
