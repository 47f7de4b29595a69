/*
 * Ad callback tied to QrCodeGeneratorActivity: when an ad fails it shows a long toast on the
 * activity with "Error: " and the library's error message. Impressions, loads and clicks are
 * ignored.
 */
package app.ads;

import android.widget.Toast;

import app.text.StringHelper;

import com.blogspot.briberel.qr_code_maker.QrCodeGeneratorActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class QrCodeAdListener implements AdListener {
    public final QrCodeGeneratorActivity activity;

    public QrCodeAdListener(QrCodeGeneratorActivity ref) {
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
