/*
 * Opens a multi-choice dialog of ten Arabic colour names for the NoteDetails screen.
 * ColorSelectionListener reacts as boxes are toggled, and PhoneColorSelectionListener runs on OK
 * with the stored target view. Both receive the same checkedItems array and colour list, so they
 * see the same selections. Cancel uses NoteDetailsCancelListener.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.View;

import com.lorretia.navigation.NoteDetails;

import java.util.Arrays;
import java.util.List;

public final class ColorPickerClickListener implements View.OnClickListener {

	public final NoteDetails noteDetails;
	public final View view;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.Fragment mainFragment = this.noteDetails;
        View targetView = this.view;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment.getActivity());
        String[] colors = {"أبيض", "أسود", "رمادي", "أحمر", "أزرق", "أخضر", "أصفر", "بني", "ذهبي", "بنفسجي"};
        // One flag for each entry in colors, all false, so the dialog opens with nothing ticked.
        // The array must keep the same length and order as colors.
        boolean[] checkedItems = new boolean[10];
        checkedItems[0] = false;
        checkedItems[1] = false;
        checkedItems[2] = false;
        checkedItems[3] = false;
        checkedItems[4] = false;
        checkedItems[5] = false;
        checkedItems[6] = false;
        checkedItems[7] = false;
        checkedItems[8] = false;
        checkedItems[9] = false;
        // create a list containing our button choices
        final List<String> lst = Arrays.asList(Arrays.copyOf(colors, 10));
        builder.setTitle("حدد لون الجهاز");
        // AlertDialog writes each tick into checkedItems in place, so the OK handler can read the
        // final choices from the shared array.
        builder.setMultiChoiceItems(colors, checkedItems, new ColorSelectionListener(checkedItems, lst));
        builder.setPositiveButton("OK", new PhoneColorSelectionListener(targetView, checkedItems, lst));
        builder.setNeutralButton("Cancel", NoteDetailsCancelListener.instance);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

	public ColorPickerClickListener(NoteDetails noteDetails, View view) {
        this.noteDetails = noteDetails;
        this.view = view;
    }
}
