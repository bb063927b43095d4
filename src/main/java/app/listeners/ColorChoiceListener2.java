/*
 * Records each tick or untick made in a multi-choice dialog into a boolean array that the dialog's
 * creator also holds, so the confirm handler can later read which rows were chosen.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.lorretia.navigation.NoteDetails;

import java.util.List;

public final class ColorChoiceListener2 implements DialogInterface.OnMultiChoiceClickListener {

    public final boolean[] checkedColors;
    public final List colorNames;

    public ColorChoiceListener2(boolean[] checkedColors, List colorNames) {
        this.checkedColors = checkedColors;
        this.colorNames = colorNames;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2, boolean z2) {
        boolean[] checkedColors = this.checkedColors;
        List colorNames = this.colorNames;
        int br = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(checkedColors, "$checkedColorsArray");

        // The array is shared with the dialog that created it, so index i2, the clicked row, must
        // be within its bounds.
        checkedColors[i2] = z2;
        String str = (String) colorNames.get(i2);
    }
}
