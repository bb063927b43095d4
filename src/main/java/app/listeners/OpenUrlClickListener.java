package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.About;

/**
 * Opens the link from the About screen as a VIEW intent.
 */
public final class OpenUrlClickListener implements View.OnClickListener {

    // Declaring class variables

    public final h.q.c.p url;
    public final About about;

    public OpenUrlClickListener(h.q.c.p url, About about) {

        this.url = url;
        this.about = about;
    }

    @Override
    public final void onClick(View ignore) {
        h.q.c.p senWw1 = this.url;
        About aboutScreen = this.about;
        h.q.c.i.e(senWw1, "$senWw1");
        h.q.c.i.e(aboutScreen, "this$0");
        // startActivity throws ActivityNotFoundException when no installed app can handle this
        // URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse((String) senWw1.m));
        aboutScreen.startActivity(intent);
    }
}
