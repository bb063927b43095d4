/*
 * Hands the fragment's own rb_soft button to NoteDetails.onRadioButtonClicked, ignoring the
 * clicked view.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class SoftLevelClickListener implements View.OnClickListener {

    // Declaring NoteDetails class variable

    public final NoteDetails details;

    public SoftLevelClickListener(NoteDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View ignore) {
        NoteDetails noteDetails = this.details;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        View it = noteDetails.getView();
        View softButton;
        if (it == null) {
            softButton = null;
        } else {
            softButton = it.findViewById(R.id.rb_soft);
        }
        // Throws if the fragment has no view or that view lacks rb_soft, so null never reaches
        // onRadioButtonClicked.
        Intrinsics.checkNotNullExpressionValue(softButton, "rb_soft");
        noteDetails.onRadioButtonClicked(softButton);
    }
}
