/*
 * Keeps the level radios in step with the date_rb_all checkbox. When it is ticked, the radios are
 * enabled and etMyCheck10 gets "10"; when it is unticked, they are disabled and etMyCheck10 gets
 * "00". SearchNotesClickListener compares a field with that id against "10" to decide whether this
 * filter is on.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.R;

public final class RadioToggleClickListener implements View.OnClickListener {

    // Declaring View class variable

    public final View view;

    public RadioToggleClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View ignore) {
        View dialogView = this.view;
        if (((CheckBox) dialogView.findViewById(R.id.date_rb_all)).isChecked()) {
            ((RadioButton) dialogView.findViewById(R.id.rb_soft)).setEnabled(true);
            ((RadioButton) dialogView.findViewById(R.id.rb_hard)).setEnabled(true);
            ((RadioButton) dialogView.findViewById(R.id.rb_all)).setEnabled(true);
            ((TextView) dialogView.findViewById(R.id.etMyCheck10)).setText("10");
        }
        // The box is read again, but nothing between the two reads changes it, so exactly one of
        // the two states is applied.
        if (((CheckBox) dialogView.findViewById(R.id.date_rb_all)).isChecked()) {
        } else {
            ((RadioButton) dialogView.findViewById(R.id.rb_soft)).setEnabled(false);
            ((RadioButton) dialogView.findViewById(R.id.rb_hard)).setEnabled(false);
            ((RadioButton) dialogView.findViewById(R.id.rb_all)).setEnabled(false);
            ((TextView) dialogView.findViewById(R.id.etMyCheck10)).setText("00");
        }
    }
}
