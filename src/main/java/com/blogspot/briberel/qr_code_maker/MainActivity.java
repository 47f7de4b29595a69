/*
 * Start screen. After laying out activity_main, it adds a 250-dp-high Audience Network rectangle
 * banner to the fb_bannner_ads container and loads it. It then gives each of five buttons a click
 * that starts its input activity.
 */
package com.blogspot.briberel.qr_code_maker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.MainAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;

/**
 * The app's start: one button for each input screen.
 */
public class MainActivity extends AppCompatActivity {
    public com.facebook.ads.AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout adContainer = this.findViewById(R.id.fb_bannner_ads);
        AudienceNetworkAds.initialize(this);
        bannerAdView = new com.facebook.ads.AdView(this, this.getString(R.string.fb_Rect_banner_ads), AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        // MainAdListener shows a failed banner load as a long toast, as JobsTest checks.
        bannerAdView.setAdListener(new MainAdListener(this));

        openOnClick(R.id.btn_Email, EmailActivity.class);
        openOnClick(R.id.btn_FreeText, FreeTextActivity.class);
        openOnClick(R.id.btn_PhoneNo, PhoneNoActivity.class);
        openOnClick(R.id.btn_Sms, SmsActivity.class);
        openOnClick(R.id.btn_Url, UrlActivity.class);
    }

    /**
     * Each click starts a new screen by an explicit Intent with no extras; the lambda keeps this
     * activity as the Intent's context.
     */
    public void openOnClick(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
}
