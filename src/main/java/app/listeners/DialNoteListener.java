package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

/**
 * Opens the dialer with the number typed in etTell.
 */
public final class DialNoteListener implements View.OnClickListener {
    public final NoteDetails noteDetails;

    public DialNoteListener(NoteDetails noteDetails) {
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(View view) {
        f.l.b.m fragment = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        h.q.c.i.e(fragment, "this$0");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        View fragmentView = fragment.S;
        Editable text = ((AutoCompleteTextView) (fragmentView == null ? null : fragmentView.findViewById(R.id.etTell))).getText();
        h.q.c.i.d(text, "etTell.text");
        // The field text follows the "tel:" prefix. ACTION_DIAL shows the number without placing a
        // call.
        intent.setData(Uri.parse(h.q.c.i.i("tel:", text)));
        fragment.O0(intent);
    }
}
