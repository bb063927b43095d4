/*
 * Opens a fixed page in the installed Facebook app, or through whatever handles the https address
 * when that app is not installed.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.About;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookClickListener implements View.OnClickListener {
    public final About about;

    public FacebookClickListener(About about) {
        this.about = about;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.about;
        int i = About.initialIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // i2 is the web address and i3 the app-scheme address for the same page name; both are
        // rebuilt on each click.
        String i2 = Intrinsics.stringPlus("https://www.facebook.com/", "examplepage");
        String i3 = Intrinsics.stringPlus("fb://page/", "examplepage");
        Intent intent = null;
        try {
            // Newer Facebook app versions open pages through the facewebmodal link
            if (activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                // At or above the fixed versionCode threshold, the web address is wrapped as the
                // href of an fb scheme link instead of using i3.
                Uri parse = Uri.parse(Intrinsics.stringPlus("fb://facewebmodal/f?href=", i2));
                intent = new Intent("android.intent.action.VIEW", parse);
            } else {
                Uri parse2 = Uri.parse(i3);
                intent = new Intent("android.intent.action.VIEW", parse2);
            }
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException unused) {
            // getPackageInfo throws NameNotFoundException when com.facebook.katana is not
            // installed, so control lands here and the plain web address is opened.
            Uri parse3 = Uri.parse(i2);
            activity.startActivity(new Intent("android.intent.action.VIEW", parse3));
        }
    }
}
