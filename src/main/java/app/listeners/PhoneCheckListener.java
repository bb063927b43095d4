/*
 * Dialog button handler that resets the phone-check controls of a NoteDetails screen. It clears
 * the check box label and sets the phone-check text to the db_text7 string in the fragment's
 * current view. It then ticks or unticks the check box in the captured root view, depending on
 * whether that root's text differs from db_text7.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final /* synthetic */ class PhoneCheckListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ NoteDetails noteDetails;
    public final /* synthetic */ View rootView;

    public PhoneCheckListener(NoteDetails noteDetails, View rootView) {
        this.noteDetails = noteDetails;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NoteDetails fragment = this.noteDetails;
        View root = this.rootView;
        // Each getView() lookup can return null once the fragment has no view; the null is then
        // cast and the setText call throws NullPointerException.
        View checkBoxParent = fragment.getView();
        ((CheckBox) (checkBoxParent == null ? null : checkBoxParent.findViewById(R.id.rb_allll))).setText("");
        View phoneParent = fragment.getView();
        ((TextView) (phoneParent != null ? phoneParent.findViewById(R.id.etMyCheckPhone3) : null)).setText(fragment.getString(R.string.db_text7));
        // The check box is ticked only while the phone check text differs from the default text
        if (!Intrinsics.areEqual(((TextView) root.findViewById(R.id.etMyCheckPhone3)).getText(), fragment.getString(R.string.db_text7))) {
            ((CheckBox) root.findViewById(R.id.rb_allll)).setChecked(true);
        } else if (Intrinsics.areEqual(((TextView) root.findViewById(R.id.etMyCheckPhone3)).getText(), fragment.getString(R.string.db_text7))) {
            ((CheckBox) root.findViewById(R.id.rb_allll)).setChecked(false);
        }
    }
}
