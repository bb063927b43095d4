/*
 * Builds and shows the date search dialog and wires each of its controls to its own listener.
 * Every listener gets the same inflated view, so they all read and write the same widgets. The
 * date fields open pickers, the radio groups and checkboxes adjust the dialog state, and the
 * search button hands the finished view, with the fragment, to SearchFilterListener.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class DateSearchClickListener implements View.OnClickListener {

    // Declaring MainFragment class variable

    public final MainFragment fragment;

    public DateSearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignore) {
        MainFragment mainFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment.getActivity());
        LayoutInflater inflater = mainFragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // Inflated with a null parent because AlertDialog provides the parent once it shows the
        // view.
        View view = inflater.inflate(R.layout.alert_dialog_to_date, null);
        builder.setView(view);
        ((AutoCompleteTextView) view.findViewById(R.id.etDateFrom)).setOnClickListener(new DatePickerClickListener(mainFragment, view));
        ((AutoCompleteTextView) view.findViewById(R.id.etDateTo)).setOnClickListener(new AddDateDialogListener(mainFragment, view));
        ((AutoCompleteTextView) view.findViewById(R.id.etDateFrom)).getText().toString();
        ((RadioGroup) view.findViewById(R.id.radioGroup_date)).setOnCheckedChangeListener(new TypeCheckedListener(view, mainFragment));
        ((RadioGroup) view.findViewById(R.id.radioGroup_date2)).setOnCheckedChangeListener(new ModeRadioListener(view, mainFragment));
        ((RadioGroup) view.findViewById(R.id.radioGroup_date3)).setOnCheckedChangeListener(new DeliveryRadioListener(view, mainFragment));
        ((CheckBox) view.findViewById(R.id.date_rb_all)).setOnClickListener(new DateRangeToggleListener(view));
        ((CheckBox) view.findViewById(R.id.date_rb_allll22)).setOnClickListener(new ToggleRadioGroupListener(view));
        ((CheckBox) view.findViewById(R.id.rb_allll222)).setOnClickListener(new AllCheckClickListener(view));
        ((CheckBox) view.findViewById(R.id.rb_day)).setOnClickListener(new DayCheckClickListener(view));
        ((CheckBox) view.findViewById(R.id.rb_month)).setOnClickListener(new MonthFilterClickListener(view));
        // The search button is the positive button, so clicking it also closes the dialog after
        // SearchFilterListener runs.
        builder.setPositiveButton("بحث", new SearchFilterListener(view, mainFragment));
        builder.setNeutralButton(mainFragment.getString(R.string.co_text36), NoOpDialogListener2.instance);
        builder.create().show();
    }
}
