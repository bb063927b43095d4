/*
 * Dialog confirm handler that writes the checked entries of a multi-choice list into the
 * etphone_NewOrNot field. It pairs each flag in the captured boolean array with the list entry at
 * the same index and rebuilds the field text from scratch.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.R;

import java.util.List;

public final /* synthetic */ class PhoneSelectionConfirmListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ View dialogView;
    public final /* synthetic */ boolean[] checkedColorsArray;
    public final /* synthetic */ List colors;

    public PhoneSelectionConfirmListener(View view, boolean[] checkedColorsArray, List colors) {
        this.dialogView = view;
        this.checkedColorsArray = checkedColorsArray;
        this.colors = colors;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View view = this.dialogView;
        boolean[] checked = this.checkedColorsArray;
        List items = this.colors;
        ((TextInputEditText) view.findViewById(R.id.etphone_NewOrNot)).setText("");
        // Append every checked item, each followed by a comma
        int index = 0;
        // For items [A, B, C] and flags [true, false, true] the field ends as "A,C,". An empty
        // array gives lastIndex -1, so the loop is skipped and the field stays cleared. The list
        // needs at least as many entries as the array, or items.get throws.
        int lastIndex = checked.length - 1;
        if (lastIndex >= 0) {
            while (true) {
                int next = index + 1;
                if (checked[index]) {
                    ((TextInputEditText) view.findViewById(R.id.etphone_NewOrNot)).setText("" + ((TextInputEditText) view.findViewById(R.id.etphone_NewOrNot)).getText() + items.get(index) + ",");
                }
                if (next > lastIndex) {
                    return;
                }
                index = next;
            }
        }
    }
}
