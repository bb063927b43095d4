/*
 * Rebuilds the etPhoneColor field when the multi-choice dialog's button is pressed. The field is
 * cleared first, then each item whose flag is true is appended in index order. Flags and items are
 * matched by position, so the list needs at least as many entries as the array.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneColorSelectionListener implements DialogInterface.OnClickListener {
  public final View view;
  public final boolean[] checkedColors;
  public final java.util.List items;

  public PhoneColorSelectionListener(View view, boolean[] checkedColorsArray, java.util.List items) {
    this.view = view;
    this.checkedColors = checkedColorsArray;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    View familyModerator = this.view;
    boolean[] checkedColorsArray = this.checkedColors;
    final java.util.List items = this.items;
    int flag = NoteDetails.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(checkedColorsArray, "$checkedColorsArray");
    ((AutoCompleteTextView) familyModerator.findViewById(R.id.etPhoneColor)).setText("");
    // length is the last valid index; an empty array gives -1, so the loop never runs and the
    // field stays empty.
    int length = checkedColorsArray.length - 1;
    if (length >= 0) {
      int index = 0;
      while (true) {
        int next = index + 1;
        // Each checked item is followed by ",", as in the condition and accessories pickers, so
        // checked A and C give "A,C,".
        if (checkedColorsArray[index]) {
          ((AutoCompleteTextView) familyModerator.findViewById(R.id.etPhoneColor)).setText(((AutoCompleteTextView) familyModerator.findViewById(R.id.etPhoneColor)).getText() + "" + items.get(index) + ",");
        }
        // next exceeds the last index only after the final flag has been tested, which ends the
        // loop exactly there.
        if (next > length) {
          return;
        }
        index = next;
      }
    }
  }
}
