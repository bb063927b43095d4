package app.listeners;

import android.widget.DatePicker;

import com.lorretia.navigation.MyNotes;

/**
 * Date change listener that ignores the picked year, month and day; one instance is shared.
 */
public final class NoteDatePickerListener implements DatePicker.OnDateChangedListener {
  public static final NoteDatePickerListener instance = new NoteDatePickerListener();

  @Override
  public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    // Only touches MyNotes so that its class is initialized.
    int flag = MyNotes.DEFAULT_FLAG;
  }
}
