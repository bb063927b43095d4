/*
 * Ends the intro flow when clicked: it starts MainActivity from the held StartedActivity, saves in
 * the "myPrefs" shared preferences that the intro was shown together with the activity's
 * versionCode, and then finishes the intro activity.
 */
package app.intro.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lorretia.navigation.MainActivity;
import com.lorretia.navigation.fragment.StartedActivity;

public final class FinishIntroClickListener implements View.OnClickListener {

    public final StartedActivity activity;
    public FinishIntroClickListener(StartedActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        StartedActivity this$0 = activity;
        int i = StartedActivity.introFlags;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, MainActivity.class));
        SharedPreferences.Editor edit = this$0.getApplicationContext().getSharedPreferences("myPrefs", 0).edit();
        edit.putBoolean("isIntroOpnend", true);
        edit.putString("versionCode", this$0.versionCode);
        // commit writes synchronously, so the flag and version are stored before finish closes the
        // intro activity.
        edit.commit();
        this$0.finish();
    }
}
