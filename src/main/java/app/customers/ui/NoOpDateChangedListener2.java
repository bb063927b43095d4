/*
 * Date-change listener that ignores every change, so a picker given it reports nothing while open.
 * One stateless instance is built statically and shared.
 */
package app.customers.ui;

import android.widget.DatePicker;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;

public final class NoOpDateChangedListener2 implements DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener2 instance;

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {

    }

    static {
        NoOpDateChangedListener2 object = new NoOpDateChangedListener2();
        instance = object;
    }
}
