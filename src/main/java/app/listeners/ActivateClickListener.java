/*
 * Stores the size value held in a shared Ref.IntRef, together with a fixed activation status
 * string, in the private "myThem" preferences. It then starts MainActivity as a fresh task and
 * shows a long toast. The IntRef is read when the click happens, so the value saved is whatever
 * the holder contains at that moment.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.MainActivity;
import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Ref;

public final class ActivateClickListener implements View.OnClickListener {
    public final ActivateActivity activity;
    /**
     * Holder shared with the owning activity; only its element is read on each click, and the
     * reference is never replaced.
     */
    public final Ref.IntRef oldSize;

    public ActivateClickListener(ActivateActivity activity, Ref.IntRef oldSize) {
        this.activity = activity;
        this.oldSize = oldSize;
    }

    @Override
    public final void onClick(View v) {
        Activity localActivity = this.activity;
        Ref.IntRef currentSize = this.oldSize;

        int sizeValue = currentSize.element;
        SharedPreferences preferences = localActivity.getApplicationContext().getSharedPreferences("myThem", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("mySize", sizeValue);
        editor.putString("myActivateStatus", "تنشيط جزئي");
        // commit writes synchronously and returns only when done, so both values are stored before
        // MainActivity is started below.
        editor.commit();

        Intent intent = new Intent(localActivity, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        // With NEW_TASK and CLEAR_TASK, the existing task is replaced, so back navigation cannot
        // return to the activation screen.
        localActivity.startActivity(intent);

        String toastMsg = localActivity.getString(R.string.co_text18).toString();
        Toast.makeText(localActivity, toastMsg, Toast.LENGTH_LONG).show();
    }
}
