/*
 * Makes three radio buttons follow the date_rb_allll22 box. Ticked enables them and writes "20"
 * into etMyCheck20; unticked disables them and writes "000".
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.R;

public final class ToggleRadioGroupListener implements View.OnClickListener {
    public final View view;

    public ToggleRadioGroupListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        View localView = this.view;

        // The box is read twice, but the two conditions are exact opposites, so exactly one branch
        // runs per click.
        if (((CheckBox) localView.findViewById(R.id.date_rb_allll22)).isChecked()) {
            ((RadioButton) localView.findViewById(R.id.rb_mode)).setEnabled(true);
            ((RadioButton) localView.findViewById(R.id.rb_not)).setEnabled(true);
            ((RadioButton) localView.findViewById(R.id.rb_alll)).setEnabled(true);
            ((TextView) localView.findViewById(R.id.etMyCheck20)).setText("20");
        }

        // Disabling does not clear the buttons' checked state, so an earlier choice stays selected
        // while the buttons cannot be changed.
        if (!((CheckBox) localView.findViewById(R.id.date_rb_allll22)).isChecked()) {
            ((RadioButton) localView.findViewById(R.id.rb_mode)).setEnabled(false);
            ((RadioButton) localView.findViewById(R.id.rb_not)).setEnabled(false);
            ((RadioButton) localView.findViewById(R.id.rb_alll)).setEnabled(false);
            ((TextView) localView.findViewById(R.id.etMyCheck20)).setText("000");
        }
    }
}
