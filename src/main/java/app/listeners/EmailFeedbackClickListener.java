/*
 * Click handler that asks Android to compose an email. It builds an ACTION_SEND intent of type
 * message/rfc822 with a fixed recipient, subject and body, and wraps it in a chooser titled with
 * the co_text4 string. If no app can handle the chooser, ActivityNotFoundException is caught and a
 * short toast appears, so the app does not crash.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.R;

public final class EmailFeedbackClickListener implements View.OnClickListener {
    public final ActivateActivity activity;

    public EmailFeedbackClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int defaultValue = ActivateActivity.defaultValue;
        Intent intent = new Intent("android.intent.action.SEND");
        // The message/rfc822 type limits the chooser to apps that accept email messages.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL must be a String array, even when it holds one address.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"developer@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", ", \u0645\u0631\u0633\u0644 \u0628\u0648\u0627\u0633\u0637\u0640\u0640\u0640\u0629 \u062a\u0637\u0628\u064a\u0642  EXAMPLE_APP_V3.1");
        intent.putExtra("android.intent.extra.TEXT", "\u0645\u0631\u062d\u0628\u0627, \u0645\u0631\u0633\u0644 \u0628\u0648\u0627\u0633\u0637\u0640\u0640\u0629 \u062a\u0637\u0628\u064a\u0642  EXAMPLE_APP_V3.1");
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.co_text4)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
