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

    public final SuppliersDetails suppliersDetails;

    public SupplierSaveListener(SuppliersDetails instance) {
        this.suppliersDetails = instance;
    }

    /**
     * Inserts only when supplierId is exactly 0; otherwise it updates the row with that id. Fields
     * are cleared and the toast is shown in every case, even when no DAO was available.
     */
    @Override
    public void onClick(View v) {
        int unused = SuppliersDetails.DEFAULT_VALUE;
        SuppliersDetails details = suppliersDetails;
        String name = details.s_2 != null
                ? details.s_2.getString("name2")
                : null;
        new Bundle().putString("name", name);

        // A null supplierId does not take the insert branch.
        if (details.supplierId != null && details.supplierId == 0) {
            if (details.database != null) {
                SupplierDao supplierDao = details.database.getHistoryDao();
                if (supplierDao != null) {
                    ((SupplierDaoImpl) supplierDao).insertSuppliers(new Supplier[]{new Supplier(
                            0,
                            ((AutoCompleteTextView) details.S.findViewById(R.id.etcustomername)).getText().toString(),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.S.findViewById(R.id.etcustomeraddress)).getText()),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.S.findViewById(R.id.etcustomermobile)).getText()),
                            ((AutoCompleteTextView) details.S.findViewById(R.id.etnotes)).getText().toString(),
                            "",
                            ""
                    )});
                }
            }
        } else {
            if (details.database != null) {
                SupplierDao supplierDao = details.database.getHistoryDao();
                if (supplierDao != null) {
                    // Same field order as the insert, but it carries the existing id, so the
                    // update targets that row instead of adding one.
                    Supplier[] suppliers = {new Supplier(
                            details.supplierId.intValue(),
                            ((AutoCompleteTextView) details.S.findViewById(R.id.etcustomername)).getText().toString(),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.S.findViewById(R.id.etcustomeraddress)).getText()),
                            String.valueOf(((com.google.android.material.textfield.TextInputEditText)
                                    details.S.findViewById(R.id.etcustomermobile)).getText()),
                            ((AutoCompleteTextView) details.S.findViewById(R.id.etnotes)).getText().toString(),
                            "",
                            ""
                    )};
                    // Update the supplier inside a database transaction
                    SupplierDaoImpl impl = (SupplierDaoImpl) supplierDao;
                    // Keep this order. b() and c() run before the update. j() runs only if g()
                    // returns normally, and f() runs in finally even when g() throws.
                    impl.db.b();
                    impl.db.c();
                    try {
                        impl.updateAdapter.g(suppliers);
                        impl.db.j();
                    } finally {
                        impl.db.f();
                    }
                }
            }
        }

        // Reset input fields
        ((AutoCompleteTextView) details.S.findViewById(R.id.etcustomername)).setText("");
        ((com.google.android.material.textfield.TextInputEditText)
                details.S.findViewById(R.id.etcustomeraddress)).setText("");
        ((com.google.android.material.textfield.TextInputEditText)
                details.S.findViewById(R.id.etcustomermobile)).setText("");
        ((AutoCompleteTextView) details.S.findViewById(R.id.etnotes)).setText("");

        // The Arabic text is a "supplier saved" confirmation. It appears after both insert and
        // update.
        Toast.makeText(details.k(), "تم حفظ المورد", Toast.LENGTH_LONG).show();
    }
}
