/*
 * Main screen activity: after inflating its layout it reads the app's version name, configures
 * remote config and starts its fetch, and requests a review flow. Both are asynchronous, so
 * onCreate returns before either finishes. onBackPressed shows the review only if reviewInfo is
 * set by then; otherwise back works with no review.
 */
package com.lorretia.navigation;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.NoOpListener;
import app.listeners.RemoteConfigSettingsLambda;
import app.listeners.ReviewInfoSuccessListener;
import app.listeners.UpdateCheckListener;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Hosts the navigation graph (start: the login screen) under a plain action bar. At start it runs
 * the update check (remote config) and asks for an in-app review.
 */
public class MainActivity extends AppCompatActivity {
    public static int backPressCount;
    public FirebaseRemoteConfig remoteConfig;
    public String appVersion;
    public ReviewInfo reviewInfo;
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // Flags 0 asks for no extra package data; an unknown package leaves appVersion as an
            // empty string rather than null.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        RemoteConfigSettingsLambda.INSTANCE.invoke(settings);
        // RemoteConfigSettingsLambda fills the builder before build(); settings and defaults are
        // both set before fetchAndActivate starts.
        remoteConfig.setConfigSettingsAsync(settings.build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Bound to this activity, so the update listener is dropped when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new UpdateCheckListener(this));
        reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewInfoSuccessListener(this));
    }

    /** Writes the number of starts left before an outdated version must be updated (read by ActivateActivity). */
    public void saveUpdateTime(int times) {
        // Mode 0 is MODE_PRIVATE; commit() writes to disk before returning, unlike apply().
        getApplicationContext().getSharedPreferences("myUpdatetime", 0).edit().putInt("myUpdatetime", times).commit();
    }

    @Override
    public void onBackPressed() {
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(NoOpListener.instance);
        }
        // Runs after the review launch, so the back press still goes through whether or not a
        // review was shown.
        super.onBackPressed();
    }
}
