/*
 * One shared DatePicker date-change listener whose callback does nothing, so changing the date
 * triggers no action.
 */
package app.customers.ui;

import android.widget.DatePicker;

import com.lorretia.navigation.CustomersAndSuppliers.CustCredit;

public final class NoOpDateChangedListener3 implements DatePicker.OnDateChangedListener {

    public static final NoOpDateChangedListener3 INSTANCE = new NoOpDateChangedListener3();

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {

        // Only reads the adapter's static position; nothing else happens.

    }

}
