/*
 * Opens the phone dialer for the NoteDetails screen, prefilled with whatever is typed in its
 * etTell field. ACTION_DIAL only fills in the number; the user still places the call.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class DialNoteListener implements View.OnClickListener {
    public final NoteDetails noteDetails;

    public DialNoteListener(NoteDetails noteDetails) {
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        View fragmentView = fragment.getView();
        Editable text = ((AutoCompleteTextView) (fragmentView == null ? null : fragmentView.findViewById(R.id.etTell))).getText();
        Intrinsics.checkNotNullExpressionValue(text, "etTell.text");
        // The tel: scheme makes the dialer treat the text as a number; an empty field gives just
        // "tel:".
        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", text)));
        fragment.startActivity(intent);
    }
}
