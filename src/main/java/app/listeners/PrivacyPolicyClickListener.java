/*
 * Click handler in the userLogin screen that opens the privacy policy in an outside app. It builds
 * an ACTION_VIEW intent for a fixed web address, shows a long toast through the application
 * context and then starts the intent from the fragment.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.userLogin;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final userLogin userLogin;

    public PrivacyPolicyClickListener(userLogin userLogin) {
        this.userLogin = userLogin;
    }

    @Override
    public final void onClick(View view) {
        userLogin userLogin = this.userLogin;
        int defaultIndex = userLogin.DEFAULT_INDEX;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://privacy.example"));
        Context context = userLogin.getContext();
        Context applicationContext = context == null ? null : context.getApplicationContext();
        // A detached fragment gives a null context here.
        Toast.makeText(applicationContext, "\u0633\u064a\u0627\u0633\u0629 \u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629  ", Toast.LENGTH_LONG).show();
        // The toast is queued before the activity starts, so it appears even if launching the
        // viewer fails.
        userLogin.startActivity(intent);
    }
}
