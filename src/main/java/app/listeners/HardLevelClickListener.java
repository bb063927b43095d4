/*
 * Reacts to the hard level choice. It reveals a section of the dialog view it was given, then
 * passes the fragment's own rb_hard button to onRadioButtonClicked.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class HardLevelClickListener implements View.OnClickListener {

    // Declaring View and NoteDetails class variables

    public final View view;
    public final NoteDetails details;

    public HardLevelClickListener(View view, NoteDetails details) {
        this.view = view;
        this.details = details;
    }

    @Override
    public final void onClick(View ignore) {
        View dialogView = this.view;
        NoteDetails noteDetails = this.details;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");

        ((LinearLayout) dialogView.findViewById(R.id.etLinear3)).setVisibility(View.VISIBLE);

        // Take rb_hard_check

        View it = noteDetails.getView();
        // The button is looked up in the fragment's view, not in the dialog view that holds
        // etLinear3.
        View hardButton;
        if (it == null) {
            hardButton = null;
        } else {
            hardButton = it.findViewById(R.id.rb_hard);
        }
        // Throws when the fragment has no view or rb_hard is missing from it, so
        // onRadioButtonClicked never receives null.
        Intrinsics.checkNotNullExpressionValue(hardButton, "rb_hard");

        noteDetails.onRadioButtonClicked(hardButton);
    }
}
