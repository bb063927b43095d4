/*
 * Completion callback for a remote configuration fetch made by ActivateActivity. On success it
 * reads ActivateCode, ActivateCode2 and update_url from activity.remoteConfig, and a non-integer
 * ActivateCode2 makes Integer.parseInt throw at that point. On failure it shows the co_text15
 * string in a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.R;

public final class ActivateRemoteConfigListener implements OnCompleteListener {
    public final ActivateActivity activity;

    public ActivateRemoteConfigListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        ActivateActivity activity = this.activity;
        int defaultValue = ActivateActivity.defaultValue;
        if (task.isSuccessful()) {
            activity.remoteConfig.getString("ActivateCode");
            Integer.parseInt(activity.remoteConfig.getString("ActivateCode2"));
            activity.remoteConfig.getString("update_url");
        } else {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(activity, activity.getString(R.string.co_text15), 0).show();
        }
    }
}
