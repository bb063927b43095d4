/*
 * Opens a chat link through an ACTION_VIEW intent started from the activation activity, with a
 * fixed phone number and a prefilled message passed as query parameters.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.ActivateActivity;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final ActivateActivity activity;

    public WhatsAppClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity owner = this.activity;

        Intent whatsappIntent = new Intent("android.intent.action.VIEW");
        // Uri.parse does not encode its input, so the message is already written with Unicode
        // escapes and %20 for spaces, and the query reaches the handling app exactly as written
        // here.
        whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000&text=\u0645\u0631\u062d\u0628\u0627,%20\u0645\u0631\u0633\u0644%20\u0628\u0648\u0627\u0633\u0640\u0640\u0637\u0629%20\u062a\u0637\u0628\u064a\u0642%20%20SAMPLE_APP_V3.1"));
        owner.startActivity(whatsappIntent);
    }
}
