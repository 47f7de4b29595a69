/*
 * Screen that turns an email address, subject and body into a QR code request URL with a mailto
 * payload, then opens QrCodeGeneratorActivity with that URL in the "QrCodeUrl" extra. onCreate
 * sets up, in order, a rectangle banner, a layout banner, an offline warning dialog, the generate
 * button's handler and an interstitial ad. The interstitial is shared with onBackPressed, which
 * shows it if it has loaded and then lets the dispatcher handle back navigation. The offline
 * dialog's OK button takes that same route.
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

import app.ads.EmailAdListener;
import app.ads.NetworkMonitor;
import app.text.StringHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class EmailActivity extends AppCompatActivity {
    public AdView adView;
    public com.facebook.ads.AdView bannerAdView;
    public Button generateButton;
    /**
     * Full request URL built on the last accepted click; this is the value passed to the next
     * screen.
     */
    public String qrCodeUrl;
    public InterstitialAd interstitialAd;
    /**
     * Email, subject and message hold the doubly encoded input from the most recent click.
     */
    public String email;
    public String subject;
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
        setContentView(R.layout.activity_email);

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // The rectangle banner is created in code and added to this container, and its events go
        // to EmailAdListener.
        LinearLayout adContainer = this.findViewById(R.id.fb_bannner_ads);
        AudienceNetworkAds.initialize(this);
        bannerAdView = new com.facebook.ads.AdView(this, this.getString(R.string.fb_Rect_banner_ads), AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        bannerAdView.setAdListener(new EmailAdListener(this));

        MobileAds.initialize(this, getString(R.string.ca_app_pub));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // When NetworkMonitor reports offline, a dialog that cannot be cancelled covers the form.
        // Its only exit, OK, leaves the screen through onBackPressed.
        NetworkMonitor monitor = NetworkMonitor.install(this);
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

        EditText emailEditText = findViewById(R.id.editText_Email);
        EditText subjectEditText = findViewById(R.id.editText_Subject);
        EditText messageEditText = findViewById(R.id.editText_Message);

        generateButton = findViewById(R.id.btn_QrCodeGenerator);

        this.generateButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Whitespace runs collapse to one space, then Uri.encode's %20 becomes
                        // "+", e.g. "a  b\nc" becomes "a+b+c". Each value is encoded once for the
                        // mailto URI (spaces and "@" kept) and once more for the data parameter,
                        // so "Q&A?" reaches the mailto URI as "Q%26A%3F".
                        email = Uri.encode(Uri.encode(emailEditText.getText().toString().replaceAll("\\s+", " "), " @")).replace("%20", "+");
                        subject = Uri.encode(Uri.encode(subjectEditText.getText().toString().replaceAll("\\s+", " "), " @")).replace("%20", "+");
                        message = Uri.encode(Uri.encode(messageEditText.getText().toString().replaceAll("\\s+", " "), " @")).replace("%20", "+");
                        // Empty and whitespace-only fields (encoded as "+") fail.
                        if (message.matches("\\+?") || email.matches("\\+?") || subject.matches("\\+?")) {
                            Toast.makeText(EmailActivity.this, "Enter Something", Toast.LENGTH_SHORT).show();
                        } else {
                            qrCodeUrl = StringHelper.appendPair(StringHelper.newBuilderFrom("https://qrcode.tec-it.com/API/QRCode?data=mailto%3a").append(email).append("%3fsubject%3d").append(subject).append("%26body%3d"), message, "&");
                            // The URL travels in the "QrCodeUrl" extra. This activity is not
                            // finished, so going back returns to the filled form.
                            Intent intent = new Intent(EmailActivity.this, QrCodeGeneratorActivity.class);
                            intent.putExtra("QrCodeUrl", qrCodeUrl);
                            EmailActivity.this.startActivity(intent);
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
