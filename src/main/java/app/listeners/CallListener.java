/*
 * Click handler that opens the phone dialer from the activity with a fixed number already filled
 * in.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.ActivateActivity;

public final class CallListener implements View.OnClickListener {
    public final ActivateActivity activity;

    public CallListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivateActivity this0 = activity;
        // ACTION_DIAL only shows the dialer with the number in place; the user still places the
        // call, so no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        Uri phoneNumber = Uri.parse("tel:+15550100000");
        dialIntent.setData(phoneNumber);
        this0.startActivity(dialIntent);
    }
}
