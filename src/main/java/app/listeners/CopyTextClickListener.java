/*
 * Copies the text of the Aimel TextView in the given activity to the system clipboard as plain
 * text, then shows a short confirmation toast.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.R;

public final class CopyTextClickListener implements View.OnClickListener {
    public final ActivateActivity activity;

    public CopyTextClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivateActivity activity = this.activity;
        int br = ActivateActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ClipData clipData = ClipData.newPlainText("text", ((TextView) activity.findViewById(R.id.Aimel)).getText());
        // The clip is also kept on the activity, so that field always holds the most recent copy.
        activity.clipData = clipData;
        ClipboardManager clipboardManager = activity.clipboardManager;
        // With no clipboard manager on the activity, nothing reaches the clipboard, yet the toast
        // below is still shown.
        if (clipboardManager != null) {
            Intrinsics.checkNotNull(clipData);
            clipboardManager.setPrimaryClip(clipData);
        }
        Context applicationContext = activity.getApplicationContext();
        String string = activity.getString(R.string.co_text9);
        Toast.makeText(applicationContext, string, Toast.LENGTH_SHORT).show();
    }
}
