package app.customers.ui;

import android.widget.DatePicker;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;

// No-op listener for DatePicker (Customers UI)
public final class NoopDateListener implements DatePicker.OnDateChangedListener {

    // Singleton instance
    public static final NoopDateListener instance = new NoopDateListener();

    /**
     * Ignores every date change. The shared instance serves wherever a listener is required but
     * nothing should happen.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Reads a CustBalance static; the value is not used
        int unused = CustBalance.ZERO;
    }
}
