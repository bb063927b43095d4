/*
 * Keeps the etMyCheck1 label in step with three radio buttons. Whenever the group's checked button
 * changes, it checks rb_soft, rb_hard and rb_all and writes db_text2, db_text1 or db_text3 to the
 * label.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

public final class NoteTypeSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final View rootView;
    public final MyNotes notes;

    public NoteTypeSelectListener(View rootView, MyNotes notes) {
        this.rootView = rootView;
        this.notes = notes;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The group and id arguments are ignored, and each button's state is read directly. The
        // three checks are independent, so if more than one reported checked, the last write would
        // win.
        if (((RadioButton) this.rootView.findViewById(R.id.rb_soft)).isChecked()) {
            ((TextView) this.rootView.findViewById(R.id.etMyCheck1)).setText(this.notes.getString(R.string.db_text2));
        }
        if (((RadioButton) this.rootView.findViewById(R.id.rb_hard)).isChecked()) {
            ((TextView) this.rootView.findViewById(R.id.etMyCheck1)).setText(this.notes.getString(R.string.db_text1));
        }
        if (((RadioButton) this.rootView.findViewById(R.id.rb_all)).isChecked()) {
            ((TextView) this.rootView.findViewById(R.id.etMyCheck1)).setText(this.notes.getString(R.string.db_text3));
        }
    }
}
