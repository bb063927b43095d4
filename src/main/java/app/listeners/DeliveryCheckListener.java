/*
 * Writes a delivery status into etMyCheck3 on each selection change of the radio group, looking
 * the buttons and the text view up under the view held from the constructor.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

public final class DeliveryCheckListener implements RadioGroup.OnCheckedChangeListener
{
    @Override
    public final void onCheckedChanged(RadioGroup __, int ___)
    {
        View view = this.view; MyNotes notes = this.notes;

        // Both arguments are ignored. When neither button is checked, as after the group is
        // cleared, the text keeps its last value.
        if (((RadioButton)view.findViewById(R.id.rb_delivery_ok)).isChecked())
            ((TextView)view.findViewById(R.id.etMyCheck3)).setText(notes.getString(R.string.db_text7));

        if (((RadioButton)view.findViewById(R.id.rb_delivery_not)).isChecked())
            ((TextView)view.findViewById(R.id.etMyCheck3)).setText("خروج");
    }

    public DeliveryCheckListener(View view, com.lorretia.navigation.MyNotes myNotes)
    {
        this.view = view; this.notes = myNotes;
    }

    public final View view;
    public final MyNotes notes;
}
