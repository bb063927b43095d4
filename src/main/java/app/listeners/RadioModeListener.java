/*
 * Whenever the radio group's selection changes, sets the etMyCheck2 text to one of three string
 * resources, according to which of rb_mode, rb_not or rb_alll is checked. The selectedId argument
 * is not used; each button is looked up from the stored root view instead.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

public final class RadioModeListener implements RadioGroup.OnCheckedChangeListener {
    public final View view;
    public final MyNotes myNotes;

    public RadioModeListener(View view, MyNotes myNotes) {
        this.view = view;
        this.myNotes = myNotes;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int selectedId) {
        View rootView = this.view;
        MyNotes notes = this.myNotes;
        // These are three independent ifs rather than else-if. If more than one button were
        // checked, the last matching one would set the text. If none is checked, the text is left
        // unchanged.
        if (((RadioButton) rootView.findViewById(R.id.rb_mode)).isChecked()) {
            ((TextView) rootView.findViewById(R.id.etMyCheck2)).setText(notes.getString(R.string.db_text4));
        }
        if (((RadioButton) rootView.findViewById(R.id.rb_not)).isChecked()) {
            ((TextView) rootView.findViewById(R.id.etMyCheck2)).setText(notes.getString(R.string.db_text5));
        }
        if (((RadioButton) rootView.findViewById(R.id.rb_alll)).isChecked()) {
            ((TextView) rootView.findViewById(R.id.etMyCheck2)).setText(notes.getString(R.string.db_text6));
        }
    }
}
