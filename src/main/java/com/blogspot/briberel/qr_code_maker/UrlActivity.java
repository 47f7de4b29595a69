/*
 * Reads a web address, builds an address for a QR code image web API whose data is that web
 * address, and passes it to QrCodeGeneratorActivity in the "QrCodeUrl" extra. onCreate sets up a
 * Facebook Audience Network rectangle banner, an AdMob banner and an AdMob interstitial. When
 * NetworkMonitor reports no connection, it shows a no-connection dialog that cannot be cancelled.
 * The interstitial is created last, and onBackPressed shows it if it has loaded before closing the
 * screen.
 */
package com.blogspot.briberel.qr_code_maker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NetworkMonitor;
import app.ads.UrlAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class UrlActivity extends AppCompatActivity {

    public Button generateButton;
    public AdView adView;
    /**
     * Hold the cleaned input and the built address from the latest generate click. Each click
     * overwrites them.
     */
    public String url;
    public String qrCodeUrl;

    public InterstitialAd interstitialAd;
    public com.facebook.ads.AdView bannerAdView;

    @Override
    public void onBackPressed() {
        // interstitialAd is assigned at the end of onCreate. The dialog's OK click only runs after
        // onCreate returns, so it is set by then.
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        getOnBackPressedDispatcher().onBackPressed();

    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.activity_url);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        LinearLayout adContainer = findViewById(R.id.fb_bannner_ads);

        // Create the bannerAd view object and load an ad into it.
        AudienceNetworkAds.initialize(this);

        bannerAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_Rect_banner_ads), AdSize.RECTANGLE_HEIGHT_250);
        // Add the ad view to your ad container.
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        bannerAdView.setAdListener(new UrlAdListener(this));

        MobileAds.initialize(this, getString(R.string.ca_app_pub));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        NetworkMonitor networkMonitor = NetworkMonitor.install(this);

        // The connection is checked only once, at creation. The only way to close the dialog is
        // OK, which leaves the screen through onBackPressed.
        if (!networkMonitor.isOnline()) {
            AlertDialog msg = new AlertDialog.Builder(this,R.style.MyDialogTheme)
                    .setTitle("No Connection")
                    .setMessage("No Internet connection found. check your connection or try again.")
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    onBackPressed();
                                }
                            }).setCancelable(false).create();
            msg.show();

        }


        EditText urlEditText = findViewById(R.id.editText_Url);
        generateButton = findViewById(R.id.btn_QrCodeGenerator);

        generateButton.setOnClickListener(view -> {
            // All whitespace is removed, even inside the address, so "exa mple.com" becomes
            // "example.com". Blank input ends up empty and takes the toast branch.
            url = urlEditText.getText().toString().replaceAll("\\s+", "");
            if (!url.equals("")) {
                // An address that names its scheme keeps it; others get https://. The address is
                // encoded, "/" aside, so its own "&" and "#" stay inside the data parameter.
                qrCodeUrl = new StringBuilder("https://qrcode.tec-it.com/API/QRCode?data=")
                        .append(url.matches("(?i)[a-z][a-z0-9+.-]*://.*") ? "" : "https%3a%2f%2f")
                        .append(Uri.encode(url, "/"))
                        .toString();

                Intent startNewActivity = new Intent(this, QrCodeGeneratorActivity.class);
                startNewActivity.putExtra("QrCodeUrl", qrCodeUrl);
                startActivity(startNewActivity);
            } else {
                Toast.makeText(this,"Enter Something", Toast.LENGTH_SHORT).show();
            }


        });


        MobileAds.initialize(this, getString(R.string.ca_app_pub));

        // onBackPressed depends on this field, so it has to be assigned here before any back
        // press.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }


}
