/*
 * Opens a fixed web address through an ACTION_VIEW intent started from the activation activity, so
 * the system chooses an app that can show it.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.ActivateActivity;

public final class WebsiteClickListener implements View.OnClickListener {
    public final ActivateActivity activity;

    public WebsiteClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity owner = this.activity;

        Intent websiteIntent = new Intent("android.intent.action.VIEW");

        websiteIntent.setData(Uri.parse("https://vendor-site.example"));

        // If no installed app handles VIEW for this address, startActivity throws
        // ActivityNotFoundException.
        owner.startActivity(websiteIntent);
    }
}
