package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.MainActivity;
import com.lorretia.navigation.R;

/**
 * Handles the result of the update check. It stores the remote version and URL, and counts down
 * the reminders for an outdated app before offering an update.
 */
public final class UpdateCheckListener implements b.f.a.a.g.c_2 {

	public final MainActivity activity;

	@Override
	public final void a(b.f.a.a.g.h_2 task) {
		MainActivity activity = this.activity;
		int backPressCount = MainActivity.backPressCount;
		h.q.c.i.e(activity, "this$0");
		h.q.c.i.e(task, "task");
		if (task.j()) {
			b.f.b.u.k config = activity.remoteConfig;
			if (config == null) {
				h.q.c.i.k("remoteConfig");
				throw null;
			}
			String newVersion = config.b("version");
			h.q.c.i.d(newVersion, "remoteConfig.getString(\"version\")");
			b.f.b.u.k config2 = activity.remoteConfig;
			if (config2 == null) {
				h.q.c.i.k("remoteConfig");
				throw null;
			}
			String updateUrl = config2.b("update_url");
			h.q.c.i.d(updateUrl, "remoteConfig.getString(\"update_url\")");
			b.f.b.u.k config3 = activity.remoteConfig;
			if (config3 == null) {
				h.q.c.i.k("remoteConfig");
				throw null;
			}
			String updateMessage = config3.b("isUpdate");
			h.q.c.i.d(updateMessage, "remoteConfig.getString(\"isUpdate\")");
			b.f.b.u.k config4 = activity.remoteConfig;
			if (config4 == null) {
				h.q.c.i.k("remoteConfig");
				throw null;
			}
			String isUpdateOk = config4.b("isUpdateOk");
			h.q.c.i.d(isUpdateOk, "remoteConfig.getString(\"isUpdateOk\")");
            // commit() writes synchronously, so versionCodeNew and update_url are stored before
            // any dialog appears.
            SharedPreferences.Editor edit = activity.getApplicationContext().getSharedPreferences("myPrefs", 0).edit();
            edit.putString("versionCodeNew", newVersion);
            edit.putString("update_url", updateUrl);
            edit.commit();
            // When the versions match, the reminder count is reset to 10. The block below needs
            // the negated test on the same pair, so only one of the two runs.
            if (h.q.c.i.a(newVersion, activity.appVersion)) {
                SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("myUpdatetime", 0);
                sharedPreferences.getInt("myUpdatetime", 10);
                activity.saveUpdateTime(10);
            }
            if (h.q.c.i.a(isUpdateOk, "yes") && !h.q.c.i.a(newVersion, activity.appVersion)) {
                SharedPreferences sharedPreferences2 = activity.getApplicationContext().getSharedPreferences("myUpdatetime", 0);
                int remainingTimes = sharedPreferences2.getInt("myUpdatetime", 10);
                // The check below uses the value read before the decrement. Starting from the
                // default 10, the stored count goes 9, 8, ... 0, and the redirect fires on the
                // 11th outdated check.
                activity.saveUpdateTime(remainingTimes - 1);
                // Once the reminders run out, the user is sent to the activation screen
                if (remainingTimes <= 0) {
                    Intent intent = new Intent(activity, ActivateActivity.class).addFlags(268468224);
                    activity.startActivity(intent);
                    Toast.makeText(activity, activity.getString(R.string.co_text32).toString(), 1).show();
                }
				// There is no return after the redirect, so this dialog is still built and shown.
				f.b.c.g_2.a dialogBuilder = new f.b.c.g_2.a(activity);
				dialogBuilder.a.d = "اصدار التطبيق قديم " + activity.appVersion + "   ";
                AlertController.b_2 params = dialogBuilder.a;
				params.f = h.q.c.i.i("هل تريد التحديث الان للاصدار رقم ", newVersion) + "  ؟\n  " + updateMessage;
				OpenUriDialogListener openUriDialogListener = new OpenUriDialogListener(updateUrl, activity);
				MainActivityNoopListener mainActivityNoopListener = MainActivityNoopListener.instance;
				params.g = "تحديث الان";
				params.h = openUriDialogListener;
				params.i = "ذكرني لاحقاً";
				params.j = mainActivityNoopListener;
				dialogBuilder.a().show();
			}
		}
	}

	public UpdateCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
