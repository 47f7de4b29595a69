/*
 * Listens for ad events on MainActivity and reacts only to errors, showing "Error: " plus the
 * library's message as a long toast with the activity as context. Every other callback is a no-op.
 */
package app.ads;

import android.widget.Toast;

import app.text.StringHelper;

import com.blogspot.briberel.qr_code_maker.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class MainAdListener implements AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity ref) {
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
