/*
 * Keeps part of a MyNotes dialog in step with the date_rb_allll22 check box. When the box is
 * checked, rb_mode, rb_not and rb_alll are enabled and etMyCheck20 shows "20". When it is
 * unchecked, they are disabled and the field shows "000".
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

public final class ToggleRadioListener implements View.OnClickListener {
    public final View dialogView;

    public ToggleRadioListener(View dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View view) {
        View dialogView = this.dialogView;
        int noteIndex = MyNotes.noteIndex;
        if (((CheckBox) dialogView.findViewById(R.id.date_rb_allll22)).isChecked()) {
            ((RadioButton) dialogView.findViewById(R.id.rb_mode)).setEnabled(true);
            ((RadioButton) dialogView.findViewById(R.id.rb_not)).setEnabled(true);
            ((RadioButton) dialogView.findViewById(R.id.rb_alll)).setEnabled(true);
            ((TextView) dialogView.findViewById(R.id.etMyCheck20)).setText("20");
        }
        // The state is read again instead of using else. Nothing in the first branch changes the
        // check box, so exactly one branch runs per click.
        if (!((CheckBox) dialogView.findViewById(R.id.date_rb_allll22)).isChecked()) {
            ((RadioButton) dialogView.findViewById(R.id.rb_mode)).setEnabled(false);
            ((RadioButton) dialogView.findViewById(R.id.rb_not)).setEnabled(false);
            ((RadioButton) dialogView.findViewById(R.id.rb_alll)).setEnabled(false);
            ((TextView) dialogView.findViewById(R.id.etMyCheck20)).setText("000");
        }
    }
}
