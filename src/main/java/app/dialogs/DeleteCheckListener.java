/*
 * Click listener for the edit dialog's delete checkbox; on each click it reads the box's checked
 * state from the dialog view it was given.
 */
package app.dialogs;

import android.view.View;
import android.widget.CheckBox;

import com.lorretia.navigation.R;

public final class DeleteCheckListener implements View.OnClickListener {
    public final View dialogView;
    public DeleteCheckListener(View dialogView) {
        this.dialogView = dialogView;
    }

    public final void onClick(View v) {
        View view = this.dialogView;
        boolean isChecked = ((CheckBox) view.findViewById(R.id.txtdelpro)).isChecked();
    }
}
