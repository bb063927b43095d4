/*
 * Dialog button handler that checks rb_not in the captured view and writes the db_text5 string
 * into the fragment's etMyCheckPhone2 text view.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class NotSelectListener implements DialogInterface.OnClickListener {
    public final View view;
    public final NoteDetails noteDetails;

    public NotSelectListener(View view, NoteDetails noteDetails) {
        this.view = view;
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View view = this.view;
        NoteDetails this$0 = noteDetails;
        // The radio button comes from the captured view, but the text view comes from the
        // fragment's getView(); a missing id in either returns null and the call then throws.
        RadioButton radioButton = view.findViewById(R.id.rb_not);
        radioButton.setChecked(true);
        TextView textView = this$0.getView().findViewById(R.id.etMyCheckPhone2);
        textView.setText(this$0.getString(R.string.db_text5));
    }
}
