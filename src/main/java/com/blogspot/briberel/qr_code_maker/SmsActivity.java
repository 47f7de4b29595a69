/*
 * Reads a phone number and a message, builds an address for a QR code image web API whose data is
 * an SMSTO payload, and passes that address to QrCodeGeneratorActivity in the "QrCodeUrl" extra.
 * onCreate sets up a Facebook Audience Network rectangle banner, an AdMob banner and an AdMob
 * interstitial. It then shows a dialog that cannot be cancelled when NetworkMonitor reports no
 * connection. The interstitial is created last and is shown, if it has loaded, whenever the user
 * leaves through onBackPressed.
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
import app.ads.SmsAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SmsActivity extends AppCompatActivity {

    public Button generateButton;
    public AdView adView;
    /**
     * Hold the encoded values from the latest generate click. Each click overwrites them, and only
     * the click listener reads them.
     */
    public String message, phoneNumber;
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

        setContentView(R.layout.activity_sms);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        LinearLayout adContainer = findViewById(R.id.fb_bannner_ads);

        // Create the bannerAd view object and load an ad into it.
        AudienceNetworkAds.initialize(this);

        // The banner's placement id comes from a string resource, and the size is the 250-high
        // rectangle. The listener is attached after loadAd is called.
        bannerAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_Rect_banner_ads), AdSize.RECTANGLE_HEIGHT_250);
        // Add the ad view to your ad container.
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        bannerAdView.setAdListener(new SmsAdListener(this));

        MobileAds.initialize(this, getString(R.string.ca_app_pub));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        NetworkMonitor networkMonitor = NetworkMonitor.install(this);

        // The check runs once, while the screen is created. The dialog ignores the back key and
        // outside touches, so OK is the only way out. OK goes through onBackPressed, which shows
        // the interstitial if it is ready and then closes the screen.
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



        EditText messageEditText = findViewById(R.id.editText_Message);
        EditText phoneNumberEditText = findViewById(R.id.editText_PhoneNumber);
        generateButton = findViewById(R.id.btn_QrCodeGenerator);


        generateButton.setOnClickListener(view -> {
            // Each run of whitespace in the message becomes "+", which decodes to a space in a
            // query string: "hi  there" → "hi+there"; other separators are encoded, "&" as "%26".
            // Phone numbers lose all whitespace: "+1 555 12 34" → "%2B15551234".
            message = Uri.encode(messageEditText.getText().toString().replaceAll("\\s+", " ")).replace("%20", "+");
            phoneNumber = Uri.encode(phoneNumberEditText.getText().toString().replaceAll("\\s+", ""));
            // Whitespace-only input counts as empty: a stripped phone is "", a message "+".
            if (message.matches("\\+?") || phoneNumber.equals("")) {
                Toast.makeText(this,"Enter Something", Toast.LENGTH_SHORT).show();
            } else {
                // "%3a" is an encoded colon, so the data reads smsto:phone:message. For example,
                // phone "555 1234" and message "hi there" give data=smsto%3a5551234%3ahi+there.
                qrCodeUrl = new StringBuilder("https://qrcode.tec-it.com/API/QRCode?data=smsto%3a")
                        .append(phoneNumber)
                        .append("%3a")
                        .append(message)
                        .toString();

                // QrCodeGeneratorActivity reads the address under this exact key, so the two names
                // must match.
                Intent startNewActivity = new Intent(this, QrCodeGeneratorActivity.class);
                startNewActivity.putExtra("QrCodeUrl", qrCodeUrl);
                startActivity(startNewActivity);
            }

        });


        MobileAds.initialize(this, getString(R.string.ca_app_pub));

        // onBackPressed reads this field, so it has to be assigned before any back press.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }


}
