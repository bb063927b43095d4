/*
 * Multi-choice dialog callback that copies each tick into a caller-owned boolean array, indexed by
 * the item's position in the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.List;

public final class ColorChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checkedColors;
    public final List colorNames;

    public ColorChoiceListener(boolean[] checkedColors, List colorNames) {
        this.checkedColors = checkedColors;
        this.colorNames = colorNames;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        boolean[] checkedColorsArray = this.checkedColors;

        // which must be a valid index into checkedColors; the caller reads the same array, so it
        // sees the change directly.
        checkedColorsArray[which] = isChecked;
        String colorName = (String) this.colorNames.get(which);
    }
}
