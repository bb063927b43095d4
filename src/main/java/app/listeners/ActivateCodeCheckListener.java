/*
 * Completion callback for a Google Play Services task that yields a Boolean, used to check the
 * activation code a user typed against remote configuration values held by ActivateActivity. On
 * success, the ActivateCode value from activity.remoteConfig is compared with the activation
 * EditText. A match passes the integer ActivateCode2 to saveActivationSize and returns with no
 * message. A mismatch or a failed task shows a short toast instead.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateCodeCheckListener implements OnCompleteListener<Boolean> {
    public final ActivateActivity activity;

    public ActivateCodeCheckListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        int messageId;
        ActivateActivity activity = this.activity;
        int defaultValue = ActivateActivity.defaultValue;
        if (task.isSuccessful()) {
            String activateCode = activity.remoteConfig.getString("ActivateCode");
            // Integer.parseInt throws NumberFormatException when ActivateCode2 is not a plain
            // integer, and this happens before the codes are compared.
            int activateCode2 = Integer.parseInt(activity.remoteConfig.getString("ActivateCode2"));
            activity.remoteConfig.getString("update_url");
            // the entered code must match the remote one
            if (Intrinsics.areEqual(activateCode, ((EditText) activity.findViewById(R.id.edit_text_activate)).getText().toString())) {
                activity.saveActivationSize(activateCode2);
                return;
            }
            messageId = R.string.co_text16;
        } else {
            messageId = R.string.co_text17;
        }
        Toast.makeText(activity, activity.getString(messageId), 0).show();
    }
}
