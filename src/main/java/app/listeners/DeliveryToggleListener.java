/*
 * Click handler for the rb_allll222 check box. It enables or disables both delivery radio buttons
 * to match the box and writes a marker into etMyCheck30: "30" when checked, "0000" when not.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.R;

public final class DeliveryToggleListener implements View.OnClickListener {
    public final View view;

    public DeliveryToggleListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // SearchFilterListener compares a TextView with this same id against "30", so any text
        // other than "30" counts there as off.
        final String ENABLED_DELIVERY = "30";
        final String DISABLED_DELIVERY = "0000";

        CheckBox checkBox = (CheckBox)view2.findViewById(R.id.rb_allll222);

        if (checkBox.isChecked()) {
            RadioButton deliveryOkButton = (RadioButton)view2.findViewById(R.id.rb_delivery_ok);
            deliveryOkButton.setEnabled(true);
            RadioButton deliveryNotButton = (RadioButton)view2.findViewById(R.id.rb_delivery_not);
            deliveryNotButton.setEnabled(true);
            TextView deliveryText = (TextView)view2.findViewById(R.id.etMyCheck30);
            deliveryText.setText(ENABLED_DELIVERY);
        }

        // The box is read again instead of using else; nothing between the two tests changes it,
        // so exactly one branch runs per click.
        if (!checkBox.isChecked()) {
            RadioButton deliveryOkButton = (RadioButton)view2.findViewById(R.id.rb_delivery_ok);
            deliveryOkButton.setEnabled(false);
            RadioButton deliveryNotButton = (RadioButton)view2.findViewById(R.id.rb_delivery_not);
            deliveryNotButton.setEnabled(false);
            TextView deliveryText = (TextView)view2.findViewById(R.id.etMyCheck30);
            deliveryText.setText(DISABLED_DELIVERY);
        }
    }
}
