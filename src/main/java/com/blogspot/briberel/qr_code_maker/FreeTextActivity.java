/*
 * Screen that turns free text into a QR code request URL and opens QrCodeGeneratorActivity with it
 * in the "QrCodeUrl" extra. onCreate sets up, in order, a rectangle banner, a layout banner, an
 * offline warning dialog, the generate button's handler and an interstitial ad. Back presses show
 * the interstitial once it has loaded and then navigate back. The offline dialog's OK button takes
 * that same route.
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

import app.ads.FreeTextAdListener;
import app.ads.NetworkMonitor;
import app.text.StringHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class FreeTextActivity extends AppCompatActivity {
    public AdView adView;
    public com.facebook.ads.AdView bannerAdView;
    public Button generateButton;
    public InterstitialAd interstitialAd;
    /**
     * Request URL from the last accepted click, handed to the next screen.
     */
    public String qrCodeUrl;
    /**
     * Singly encoded text from the most recent click, with whitespace already collapsed.
     */
    public String message;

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
        setContentView(R.layout.activity_free_text);

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // The rectangle banner is created in code and added to this container, and its events go
        // to FreeTextAdListener.
        LinearLayout adContainer = this.findViewById(R.id.fb_bannner_ads);
        AudienceNetworkAds.initialize(this);
        bannerAdView = new com.facebook.ads.AdView(this, this.getString(R.string.fb_Rect_banner_ads), AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        bannerAdView.setAdListener(new FreeTextAdListener(this));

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

        EditText messageEditText = this.findViewById(R.id.editText_Data);

        this.generateButton = this.findViewById(R.id.btn_QrCodeGenerator);
        this.generateButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // The text is the whole data value, so it is encoded only once. Whitespace
                        // runs collapse to a space and %20 becomes "+", so "Hello  world\n"
                        // becomes "Hello+world+".
                        message = Uri.encode(messageEditText.getText().toString().replaceAll("\\s+", " ")).replace("%20", "+");
                        // An empty or whitespace-only entry (encoded as "+") is rejected.
                        if (message.matches("\\+?")) {
                            Toast.makeText(FreeTextActivity.this, "Enter Something", Toast.LENGTH_SHORT).show();
                        } else {
                            // A lone typed "+" passes the check above, because encoding has
                            // already turned it into "%2B". The URL is the prefix followed
                            // directly by the encoded text.
                            qrCodeUrl = StringHelper.newBuilderFrom("https://qrcode.tec-it.com/API/QRCode?data=").append(message).toString();
                            // The URL travels in the "QrCodeUrl" extra. This activity is not
                            // finished, so going back returns to the entered text.
                            Intent intent = new Intent(FreeTextActivity.this, QrCodeGeneratorActivity.class);
                            intent.putExtra("QrCodeUrl", qrCodeUrl);
                            FreeTextActivity.this.startActivity(intent);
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
