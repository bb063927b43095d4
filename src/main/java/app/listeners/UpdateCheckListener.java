/*
 * Handles the result of a Firebase Remote Config task for MainActivity. On success it reads
 * version, update_url, isUpdate and isUpdateOk, stores the first two in myPrefs, and compares the
 * version with appVersion. If they match, 10 is passed to saveUpdateTime. If they differ and
 * isUpdateOk is "yes", it counts down the myUpdatetime value, sends the user to ActivateActivity
 * once that value reaches zero, and shows an update dialog that opens update_url.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.MainActivity;
import com.lorretia.navigation.R;

public final class UpdateCheckListener implements OnCompleteListener<Boolean> {

	public final MainActivity activity;

	@Override
	public final void onComplete(Task<Boolean> task) {
		MainActivity activity = this.activity;
		int backPressCount = MainActivity.backPressCount;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(task, "task");
		// Unsuccessful tasks are ignored, so a failed task changes no preferences and shows no
		// dialog.
		if (task.isSuccessful()) {
			// remoteConfig is a late-initialised property. Each read checks it again and throws if
			// MainActivity has not set it, so this listener must run only after that assignment.
			FirebaseRemoteConfig config = activity.remoteConfig;
			if (config == null) {
				Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
				throw null;
			}
			String newVersion = config.getString("version");
			Intrinsics.checkNotNullExpressionValue(newVersion, "remoteConfig.getString(\"version\")");
			FirebaseRemoteConfig config2 = activity.remoteConfig;
			if (config2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
				throw null;
			}
			String updateUrl = config2.getString("update_url");
			Intrinsics.checkNotNullExpressionValue(updateUrl, "remoteConfig.getString(\"update_url\")");
			FirebaseRemoteConfig config3 = activity.remoteConfig;
			if (config3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
				throw null;
			}
			String updateMessage = config3.getString("isUpdate");
			Intrinsics.checkNotNullExpressionValue(updateMessage, "remoteConfig.getString(\"isUpdate\")");
			FirebaseRemoteConfig config4 = activity.remoteConfig;
			if (config4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
				throw null;
			}
			String isUpdateOk = config4.getString("isUpdateOk");
			Intrinsics.checkNotNullExpressionValue(isUpdateOk, "remoteConfig.getString(\"isUpdateOk\")");
            // Written even when the versions match, so versionCodeNew and update_url reflect the
            // last successful task.
            SharedPreferences.Editor edit = activity.getApplicationContext().getSharedPreferences("myPrefs", 0).edit();
            edit.putString("versionCodeNew", newVersion);
            edit.putString("update_url", updateUrl);
            edit.commit();
            // Matching versions pass 10 to saveUpdateTime. That is the same default the countdown
            // below uses when myUpdatetime holds no value.
            if (Intrinsics.areEqual(newVersion, activity.appVersion)) {
                SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("myUpdatetime", 0);
                sharedPreferences.getInt("myUpdatetime", 10);
                activity.saveUpdateTime(10);
            }
            if (Intrinsics.areEqual(isUpdateOk, "yes") && !Intrinsics.areEqual(newVersion, activity.appVersion)) {
                SharedPreferences sharedPreferences2 = activity.getApplicationContext().getSharedPreferences("myUpdatetime", 0);
                // Defaults to 10 when nothing is stored, and the decremented value goes to
                // saveUpdateTime before the check. A read of 3 passes 2 and shows the dialog. A
                // read of 0 passes -1 and also starts ActivateActivity.
                int remainingTimes = sharedPreferences2.getInt("myUpdatetime", 10);
                activity.saveUpdateTime(remainingTimes - 1);
                // Once the reminders run out, the user is sent to the activation screen
                if (remainingTimes <= 0) {
                    Intent intent = new Intent(activity, ActivateActivity.class).addFlags(268468224);
                    activity.startActivity(intent);
                    Toast.makeText(activity, activity.getString(R.string.co_text32).toString(), Toast.LENGTH_LONG).show();
                }
				// The update dialog is built and shown in every mismatch case, including right
				// after ActivateActivity has been started.
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
				dialogBuilder.setTitle("اصدار التطبيق قديم " + activity.appVersion + "   ");
				dialogBuilder.setMessage(Intrinsics.stringPlus("هل تريد التحديث الان للاصدار رقم ", newVersion) + "  ؟\n  " + updateMessage);
				// OpenUriDialogListener receives update_url as read from Remote Config on this
				// run. "Remind me later" uses the shared MainActivityNoopListener.
				OpenUriDialogListener openUriDialogListener = new OpenUriDialogListener(updateUrl, activity);
				MainActivityNoopListener mainActivityNoopListener = MainActivityNoopListener.instance;
				dialogBuilder.setPositiveButton("تحديث الان", openUriDialogListener);
				dialogBuilder.setNegativeButton("ذكرني لاحقاً", mainActivityNoopListener);
				dialogBuilder.create().show();
			}
		}
	}

	public UpdateCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
