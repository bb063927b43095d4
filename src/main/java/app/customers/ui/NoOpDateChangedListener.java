/*
 * Date-change listener that ignores every change. The static instance lets one shared object be
 * passed wherever a DatePicker.OnDateChangedListener is required.
 */
package app.customers.ui;

import android.widget.DatePicker;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;

public final class NoOpDateChangedListener implements DatePicker.OnDateChangedListener {

    public static final NoOpDateChangedListener instance = new NoOpDateChangedListener();

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    }
}
