/*
 * On click, opens the system contact picker for the held NoteDetails, but only once its permission
 * check for reading contacts passes.
 */
package app.listeners;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.lorretia.navigation.NoteDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPickListener implements View.OnClickListener {
    public final NoteDetails noteDetails;

    public ContactPickListener(NoteDetails noteDetails) {
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(View view) {
        NoteDetails noteDetails = this.noteDetails;
        int i = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        // requestPermissionIfNeeded gets the fragment's own request code; when it returns false
        // nothing is started here, and the picker's result comes back to the fragment under
        // pickContactRequest.
        if (noteDetails.requestPermissionIfNeeded(noteDetails.contactPermissionRequest, "android.permission.READ_CONTACTS")) {
            noteDetails.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), noteDetails.pickContactRequest);
        }
    }
}
