/*
 * Rebuilds the etDev_With field when the multi-choice dialog's button is pressed. The field is
 * cleared first, then each item whose flag is true is appended with a trailing comma. Flags and
 * items are matched by index, so the list needs at least as many entries as the array.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSelectionListener implements DialogInterface.OnClickListener {
  public final View view;
  public final boolean[] checkedItems;
  public final java.util.List items;

  public DeviceSelectionListener(View view, boolean[] checkedColorsArray, java.util.List items) {
    this.view = view;
    this.checkedItems = checkedColorsArray;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    View familyModerator = this.view;
    boolean[] checkedColorsArray = this.checkedItems;
    final java.util.List items = this.items;
    int flag = NoteDetails.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(checkedColorsArray, "$checkedColorsArray");
    ((TextInputEditText) familyModerator.findViewById(R.id.etDev_With)).setText("");
    // length holds the last index; an empty array gives -1, skips the loop and leaves the field
    // empty.
    int length = checkedColorsArray.length - 1;
    if (length >= 0) {
      int index = 0;
      while (true) {
        int next = index + 1;
        // The field's current text is read back and extended each time, so flags {false,true} with
        // items X,Y give "Y,".
        if (checkedColorsArray[index]) {
          ((TextInputEditText) familyModerator.findViewById(R.id.etDev_With)).setText(((TextInputEditText) familyModerator.findViewById(R.id.etDev_With)).getText() + "" + items.get(index) + ",");
        }
        // next passes the last index only after the final element has been handled, which ends the
        // loop there.
        if (next > length) {
          return;
        }
        index = next;
      }
    }
  }
}
