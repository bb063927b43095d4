/*
 * Keeps three type radio buttons and a marker text in step with the date_rb_all check box, finding
 * every view through the captured root view on each click.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.R;

public final /* synthetic */ class DateRangeToggleListener implements View.OnClickListener {
    public final /* synthetic */ View rootView;

    public /* synthetic */ DateRangeToggleListener(View view) {
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        View root = this.rootView;
        // The type filters are only available while the date filter box is checked
        if (((CheckBox) root.findViewById(R.id.date_rb_all)).isChecked()) {
            ((RadioButton) root.findViewById(R.id.rb_soft)).setEnabled(true);
            ((RadioButton) root.findViewById(R.id.rb_hard)).setEnabled(true);
            ((RadioButton) root.findViewById(R.id.rb_all)).setEnabled(true);
            ((TextView) root.findViewById(R.id.etMyCheck10)).setText("10");
        }
        // The second test rereads the check box instead of using else. Neither branch changes the
        // box, so exactly one branch runs per click. The marker becomes "10" while the box is
        // checked and "00" when it is not.
        if (!((CheckBox) root.findViewById(R.id.date_rb_all)).isChecked()) {
            ((RadioButton) root.findViewById(R.id.rb_soft)).setEnabled(false);
            ((RadioButton) root.findViewById(R.id.rb_hard)).setEnabled(false);
            ((RadioButton) root.findViewById(R.id.rb_all)).setEnabled(false);
            ((TextView) root.findViewById(R.id.etMyCheck10)).setText("00");
        }
    }
}
