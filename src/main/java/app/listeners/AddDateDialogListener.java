/*
 * Opens a date-picker dialog for a MainFragment. A click inflates R.layout.alert_dialog, sets its
 * datePick to today's date and shows the dialog. The OK button receives the dialog view, the
 * target view stored at construction and the fragment through a DateSelectDialogListener. The
 * target view is fixed when the listener is built, so OK gets that view and not the one that was
 * clicked.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import app.helpers.ViewUtils;
import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class AddDateDialogListener implements View.OnClickListener {
	public final MainFragment fragment;
	/**
	 * The view handed on to the OK handler. The view argument of onClick is not used.
	 */
	public final View view;

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		MainFragment mainFragment = this.fragment;
		View targetView = this.view;
		int flag = MainFragment.initialIndex;
		Intrinsics.checkNotNullParameter(mainFragment, "this$0");
		AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment.getActivity());
		LayoutInflater layoutInflater = mainFragment.getLayoutInflater();
		Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
		View dialogView = layoutInflater.inflate(R.layout.alert_dialog, null);
		builder.setView(dialogView);
		// Calendar fields 1, 2 and 5 are the year, the zero-based month and the day of month.
		// DatePicker.init takes them in that same form, so the picker opens on today.
		Calendar calendar = Calendar.getInstance();

		((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick)).init(calendar.get(1), calendar.get(2), calendar.get(5), NoOpDateChangedListener6.INSTANCE);
		builder.setPositiveButton("OK", new DateSelectDialogListener(dialogView, targetView, mainFragment));
		builder.setNeutralButton("Cancel", NoOpClickListener.instance);
		builder.create().show();
	}

	public AddDateDialogListener(MainFragment mainFragment, View view) {
		this.fragment = mainFragment;
		this.view = view;
	}
}
