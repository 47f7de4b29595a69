/*
 * Ad callback for EmailActivity that shows a long toast of the library's error message, prefixed
 * with "Error: " and using the activity as context, when an ad fails. Impression, load and click
 * events do nothing.
 */
package app.ads;

import android.widget.Toast;

import app.text.StringHelper;

import com.blogspot.briberel.qr_code_maker.EmailActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class EmailAdListener implements AdListener {
    public final EmailActivity activity;

    public EmailAdListener(EmailActivity ref) {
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
