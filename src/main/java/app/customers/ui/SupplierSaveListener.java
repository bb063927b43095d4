/*
 * Saves the supplier form of SuppliersDetails. An ID of 0 inserts a new Supplier, and any other
 * non-null ID updates the row with that ID inside a database transaction. Both paths build the
 * Supplier from the same four inputs (name, address, mobile, notes) and leave the last two fields
 * empty. Afterwards the four inputs are cleared and a confirmation toast is shown, whether or not
 * a write happened.
 */
package app.customers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.CustomersAndSuppliers.SuppliersDetails;
import com.lorretia.navigation.R;

import app.note.dao.SupplierDao;
import app.note.dao.SupplierDaoImpl;
import app.purchases.Supplier;

// Listener for supplier save button in SuppliersDetails fragment
public final class SupplierSaveListener implements View.OnClickListener {

    /**
     * The fragment whose arguments, ID, database and view are all read at click time.
     */
    public final SuppliersDetails suppliersDetails;

    public SupplierSaveListener(SuppliersDetails instance) {
        this.suppliersDetails = instance;
    }

    @Override
    public void onClick(View v) {
        int unused = SuppliersDetails.DEFAULT_VALUE;
        SuppliersDetails details = suppliersDetails;
        String name = details.getArguments() != null
                ? details.getArguments().getString("name2")
                : null;
        new Bundle().putString("name", name);

        // ID is checked for null before the comparison with 0, because that comparison unboxes it.
        // A null ID fails both this test and the else test, so nothing is written, yet the form is
        // still cleared and the toast shown.
        if (details.ID != null && details.ID == 0) {
            if (details.database != null) {
                // getHistoryDao supplies the supplier DAO here; a null database or DAO skips the
                // insert without any message.
                SupplierDao supplierDao = details.database.getHistoryDao();
                if (supplierDao != null) {
                    ((SupplierDaoImpl) supplierDao).insertSuppliers(new Supplier[]{new Supplier(
                            0,
                            ((AutoCompleteTextView) details.getView().findViewById(R.id.etcustomername)).getText().toString(),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.getView().findViewById(R.id.etcustomeraddress)).getText()),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.getView().findViewById(R.id.etcustomermobile)).getText()),
                            ((AutoCompleteTextView) details.getView().findViewById(R.id.etnotes)).getText().toString(),
                            "",
                            ""
                    )});
                }
            }
        } else {
            if (details.database != null && details.ID != null) {
                SupplierDao supplierDao = details.database.getHistoryDao();
                if (supplierDao != null) {
                    // The existing ID goes first so the update targets that supplier; the other
                    // fields are built in the same order as in the insert branch.
                    Supplier[] suppliers = {new Supplier(
                            details.ID.intValue(),
                            ((AutoCompleteTextView) details.getView().findViewById(R.id.etcustomername)).getText().toString(),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.getView().findViewById(R.id.etcustomeraddress)).getText()),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.getView().findViewById(R.id.etcustomermobile)).getText()),
                            ((AutoCompleteTextView) details.getView().findViewById(R.id.etnotes)).getText().toString(),
                            "",
                            ""
                    )};
                    // Update the supplier inside a database transaction
                    SupplierDaoImpl impl = (SupplierDaoImpl) supplierDao;
                    // endTransaction in the finally block closes the transaction even if the
                    // update throws, and only a reached setTransactionSuccessful commits it.
                    impl.database.assertNotSuspendingTransaction();
                    impl.database.beginTransaction();
                    try {
                        impl.updateAdapter.handleMultiple(suppliers);
                        impl.database.setTransactionSuccessful();
                    } finally {
                        impl.database.endTransaction();
                    }
                }
            }
        }

        // Reset input fields
        ((AutoCompleteTextView) details.getView().findViewById(R.id.etcustomername)).setText("");
        ((com.google.android.material.textfield.TextInputEditText)
                details.getView().findViewById(R.id.etcustomeraddress)).setText("");
        ((com.google.android.material.textfield.TextInputEditText)
                details.getView().findViewById(R.id.etcustomermobile)).setText("");
        ((AutoCompleteTextView) details.getView().findViewById(R.id.etnotes)).setText("");

        // Shown after every path, including when no DAO was available.
        Toast.makeText(details.getActivity(), "تم حفظ المورد", Toast.LENGTH_LONG).show();
    }
}
