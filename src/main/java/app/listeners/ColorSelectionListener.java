/*
 * Records each tick of a multi-choice dialog into a boolean array shared with the caller, one slot
 * per dialog item.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.List;

public final class ColorSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checkedColors;
    public final List colorNames;

    public ColorSelectionListener(boolean[] checkedColors, List colorNames) {
        this.checkedColors = checkedColors;
        this.colorNames = colorNames;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        boolean[] checkedColorsArray = this.checkedColors;

        // The array is written in place, so which must stay within its bounds; no copy is made.
        checkedColorsArray[which] = isChecked;
        String colorName = (String) this.colorNames.get(which);
    }
}
