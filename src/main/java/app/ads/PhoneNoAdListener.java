/*
 * Ad callback for PhoneNoActivity that turns a load error into a long toast reading "Error: "
 * followed by the library's message. The other three callbacks ignore their events.
 */
package app.ads;

import android.widget.Toast;

import app.text.StringHelper;

import com.blogspot.briberel.qr_code_maker.PhoneNoActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class PhoneNoAdListener implements AdListener {
    public final PhoneNoActivity activity;

    public PhoneNoAdListener(PhoneNoActivity ref) {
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
