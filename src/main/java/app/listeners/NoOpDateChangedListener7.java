/*
 * Date-change callback that ignores every change, for a DatePicker whose value is only read later.
 * The single shared instance holds no state.
 */
package app.listeners;

import android.widget.DatePicker;

import com.lorretia.navigation.MainFragment;

public final class NoOpDateChangedListener7 implements DatePicker.OnDateChangedListener {

	public static final NoOpDateChangedListener7 instance = new NoOpDateChangedListener7();

	@Override
	public final void onDateChanged(DatePicker datePicker, int year, int month, int checkbox) {
		int flag = MainFragment.initialIndex;
	}
}
