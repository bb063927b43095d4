package app.listeners;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.ActivateActivity;

/**
 * Opens the page "examplepage" in the app with package com.facebook.katana, or in a browser if
 * that app is missing.
 */
public final class FacebookOpenListener implements View.OnClickListener {
    public final ActivateActivity activity;

    public FacebookOpenListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivateActivity this0 = activity;
        String facebookProfileUrl = "https://www.facebook.com/" + "examplepage";
        String facebookDeepLink = "fb://page/" + "examplepage";
        Intent intent;
        try {
            PackageManager packageManager = this0.getPackageManager();
            // Throws NameNotFoundException when the package is not installed, which sends control
            // to the web fallback below.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            if (packageInfo.versionCode >= 3002850) {
                String urlWithScheme = "fb://facewebmodal/f?href=" + facebookProfileUrl;
                Uri uriWithScheme = Uri.parse(urlWithScheme);
                intent = new Intent("android.intent.action.VIEW", uriWithScheme);
            } else {
                Uri uriDeepLink = Uri.parse(facebookDeepLink);
                intent = new Intent("android.intent.action.VIEW", uriDeepLink);
            }
            this0.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Uri uriFallback = Uri.parse(facebookProfileUrl);
            Intent fallbackIntent = new Intent("android.intent.action.VIEW", uriFallback);
            this0.startActivity(fallbackIntent);
        }
    }
}
