/*
 * Click handler that ties two delivery radio buttons and the etMyCheck30 text to the state of the
 * rb_allll222 check box, which it finds under the view given at construction. When the box is
 * checked, both buttons are enabled and the text reads "30". When it is unchecked, both buttons
 * are disabled and the text reads "0000".
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class AllCheckClickListener implements View.OnClickListener {
    public final View cView;

    public AllCheckClickListener(View view) {
        this.cView = view;
    }

    @Override
    public final void onClick(View view) {
        View nView = this.cView;
        int value = MainFragment.initialIndex;
        if (((CheckBox) nView.findViewById(R.id.rb_allll222)).isChecked()) {
            ((RadioButton) nView.findViewById(R.id.rb_delivery_ok)).setEnabled(true);
            ((RadioButton) nView.findViewById(R.id.rb_delivery_not)).setEnabled(true);
            ((TextView) nView.findViewById(R.id.etMyCheck30)).setText("30");
        }
        // The box is read a second time rather than using else, but nothing in between changes it,
        // so exactly one of the two blocks runs on each click.
        if (!((CheckBox) nView.findViewById(R.id.rb_allll222)).isChecked()) {
            ((RadioButton) nView.findViewById(R.id.rb_delivery_ok)).setEnabled(false);
            ((RadioButton) nView.findViewById(R.id.rb_delivery_not)).setEnabled(false);
            ((TextView) nView.findViewById(R.id.etMyCheck30)).setText("0000");
        }
    }
}
