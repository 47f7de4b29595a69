package com.blogspot.briberel.qr_code_maker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import app.ads.BitmapLoadTask;
import app.ads.NetworkMonitor;
import app.ads.QrCodeAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Screen that shows the QR image fetched from the "QrCodeUrl" extra and lets the user save it as a
 * JPEG or share the app.
 */
public class QrCodeGeneratorActivity extends AppCompatActivity {

    public Button saveButton;
    public Button shareButton;
    public ImageView qrImageView;
    public CardView cardView;
    public AdView adView;
    public String qrCodeUrl;
    public String logTag = "kemo";
    public InterstitialAd interstitialAd;
    public com.facebook.ads.AdView bannerAdView;

    @Override
    public void onBackPressed() {
        // interstitialAd is only assigned at the end of onCreate. The no-connection dialog can call
        // this method, but its OK click runs only after onCreate has returned, so the field is set
        // by then.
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

        setContentView(R.layout.activity_qr_code_generator);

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
        bannerAdView.setAdListener(new QrCodeAdListener(this));

        MobileAds.initialize(this, getString(R.string.ca_app_pub));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        qrImageView = findViewById(R.id.imageView);
        cardView = findViewById(R.id.CardViewLayout);

        // Callers must put a "QrCodeUrl" String extra, as each input screen does.
        qrCodeUrl = getIntent().getExtras().getString("QrCodeUrl");

        NetworkMonitor networkMonitor = NetworkMonitor.install(this);

        if (!networkMonitor.isOnline()) {
            // The dialog is not cancelable, so tapping OK is the only way to dismiss it, and that
            // goes through onBackPressed. The image load below still starts while the dialog is
            // showing.
            AlertDialog msg = new AlertDialog.Builder(this, R.style.MyDialogTheme)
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

        //Image Loader using Asynck Task
        if (!qrCodeUrl.equals("")) {
            new BitmapLoadTask(qrImageView).execute(qrCodeUrl);
        } else {
            Toast.makeText(this,"Enter Something", Toast.LENGTH_SHORT).show();
        }

        saveButton.setOnClickListener(view -> {

            //Save image as a file storage

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.v(logTag, "Permission is revoked1");
                // Request code 3 (read) and code 2 (write) must stay in step with the cases in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(QrCodeGeneratorActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
            } else { //permission is automatically granted on sdk<23 upon installation
                Log.v(logTag, "Permission is granted1");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.v(logTag, "Permission is revoked2");
                ActivityCompat.requestPermissions(QrCodeGeneratorActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else { //permission is automatically granted on sdk<23 upon installation
                Log.v(logTag, "Permission is granted2");
            }

            ScreenShortImage(cardView);
        });

        shareButton.setOnClickListener(view -> {
            String packageName = getApplicationContext().getPackageName();
            String appName = getString(R.string.app_name);
            Toast.makeText(this, "Share", Toast.LENGTH_SHORT).show();
            // Shares only the app name and package name as plain text, not the QR image.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareMessage = appName + "\n\n" + packageName;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Share Using"));
        });


        MobileAds.initialize(this, getString(R.string.ca_app_pub));

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Captures the view as drawn and writes it to the public Downloads folder as a JPEG. The view
     * must be laid out, because Bitmap.createBitmap throws on zero width or height; a click
     * handler only runs after layout.
     */
    public void ScreenShortImage(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // The capture of the whole card is saved; the displayed QR image stays as it is.
        // The name has second resolution, e.g. Qrcode_ddMMyyyy_HHmmss.jpg. Two saves in the same
        // second share a name: createNewFile then returns false and the stream overwrites the
        // earlier file.
        String photoName = "Qrcode_"
                + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date())
                + ".jpg";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG quality 40 on the 0–100 scale, chosen for small files at some loss of sharpness.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

        File sdCardDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = new File(sdCardDirectory, photoName);

        FileOutputStream fo = null;
        try {
            image.createNewFile();
            fo = new FileOutputStream(image);
            fo.write(bytes.toByteArray());
            // The file is also copied into the media store. The returned content URI string, or
            // "null" if the insert fails, is what the toast shows.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), image.getAbsolutePath(), image.getName(), "My bitmap created by Android-er");
            Toast.makeText(this, String.valueOf(path), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_LONG).show();
        } finally  {
            if(fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 3 and 2 are the ones used by the save button. A granted write saves the card that
        // was asked for; the rest is only logged, and a refusal changes nothing here.
        switch (requestCode) {
            case 3:
                Log.d(logTag, "External storage1");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(logTag, new StringBuilder("Permission: ").append(permissions[0]).append("was ").append(grantResults[0]).toString());
                }
                break;

            case 2:
                Log.d(logTag, "External storage2");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(logTag, new StringBuilder("Permission: ").append(permissions[0]).append("was ").append(grantResults[0]).toString());
                    ScreenShortImage(cardView);
                }
                break;
        }
    }
}
