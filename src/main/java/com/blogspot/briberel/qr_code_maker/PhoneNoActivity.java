/*
 * Screen that turns a phone number into a QR code request URL with a tel payload and opens
 * QrCodeGeneratorActivity with it in the "QrCodeUrl" extra. onCreate sets up, in order, a
 * rectangle banner, a layout banner, an offline warning dialog, the generate button's handler and
 * an interstitial ad. Back presses show the interstitial once it has loaded and then navigate
 * back. The offline dialog's OK button takes that same route.
 */
package com.blogspot.briberel.qr_code_maker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NetworkMonitor;
import app.ads.PhoneNoAdListener;
import app.text.StringHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class PhoneNoActivity extends AppCompatActivity {
    public AdView adView;
    public com.facebook.ads.AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public Button generateButton;
    /**
     * Request URL from the last accepted click, handed to the next screen.
     */
    public String qrCodeUrl;
    /**
     * Encoded number from the most recent click, with whitespace collapsed and spaces shown as
     * "+".
     */
    public String phoneNumber;

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if loading has finished; either way, back navigation goes
        // ahead right afterwards.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_no);

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // The rectangle banner is created in code and added to this container, and its events go
        // to PhoneNoAdListener.
        LinearLayout adContainer = this.findViewById(R.id.fb_bannner_ads);
        AudienceNetworkAds.initialize(this);
        bannerAdView = new com.facebook.ads.AdView(this, this.getString(R.string.fb_Rect_banner_ads), AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        bannerAdView.setAdListener(new PhoneNoAdListener(this));

        MobileAds.initialize(this, getString(R.string.ca_app_pub));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        NetworkMonitor monitor = NetworkMonitor.install(this);
        // When NetworkMonitor reports offline, a dialog that cannot be cancelled covers the form.
        // Its only exit, OK, leaves the screen through onBackPressed.
        if (!monitor.isOnline()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme)
                    .setTitle("No Connection")
                    .setMessage("No Internet connection found. check your connection or try again.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .create();
            alertDialog.show();
        }

        EditText phoneNumberEditText = this.findViewById(R.id.editText_PhoneNumber);

        this.generateButton = this.findViewById(R.id.btn_QrCodeGenerator);
        this.generateButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // A leading plus is percent-encoded while spaces end up as "+". For
                        // example, "+1 555  0100" collapses to "+1 555 0100", encodes to
                        // "%2B1%20555%200100" and ends as "%2B1+555+0100".
                        phoneNumber = Uri.encode(phoneNumberEditText.getText().toString().replaceAll("\\s+", " ")).replace("%20", "+");
                        // Empty and whitespace-only input (encoded as "+") are rejected.
                        if (phoneNumber.matches("\\+?")) {
                            Toast.makeText(PhoneNoActivity.this, "Enter Something", Toast.LENGTH_SHORT).show();
                        } else {
                            // The data value is "tel%3a", an encoded "tel:", followed by the
                            // encoded number, so the example above yields
                            // "...data=tel%3a%2B1+555+0100".
                            qrCodeUrl = StringHelper.newBuilderFrom("https://qrcode.tec-it.com/API/QRCode?data=tel%3a").append(phoneNumber).toString();
                            // The URL travels in the "QrCodeUrl" extra. This activity is not
                            // finished, so going back returns to the entered number.
                            Intent intent = new Intent(PhoneNoActivity.this, QrCodeGeneratorActivity.class);
                            intent.putExtra("QrCodeUrl", qrCodeUrl);
                            startActivity(intent);
                        }
                    }
                });

        MobileAds.initialize(this, getString(R.string.ca_app_pub));
        // Loads last and asynchronously; until it is ready, onBackPressed only logs and navigates
        // back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
