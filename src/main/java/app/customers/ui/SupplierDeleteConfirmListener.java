/*
 * Deletes the supplier held in the Ref once the user confirms, then refreshes the supplier list.
 * The delete goes through the DAO's deletion adapter inside a transaction and is skipped when the
 * database or the history DAO is null. In either case the list is reloaded with
 * searchSuppliers("%").
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import app.note.dao.SupplierDao;
import app.note.dao.SupplierDaoImpl;
import app.purchases.Supplier;
import com.lorretia.navigation.CustomersAndSuppliers.MySuppliers;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

public final class SupplierDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MySuppliers suppliers;
    public final Ref.ObjectRef suppliersRef;

    public SupplierDeleteConfirmListener(MySuppliers suppliers, Ref.ObjectRef suppliersRef) {
        this.suppliers = suppliers;
        this.suppliersRef = suppliersRef;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MySuppliers fragment = this.suppliers;
        Ref.ObjectRef mySuppliers = this.suppliersRef;
        NotesDatabase notesDatabase = fragment.notesDatabase;
        if (notesDatabase != null) {
            SupplierDao historyDao = notesDatabase.getHistoryDao();
            if (historyDao != null) {
                // A one-element array is built because handleMultiple takes an array.
                Supplier[] deletedSuppliers = {(Supplier) mySuppliers.element};
                SupplierDaoImpl supplierDaoImpl = (SupplierDaoImpl) historyDao;
                // Deletes the supplier inside a Room transaction.
                supplierDaoImpl.database.assertNotSuspendingTransaction();
                supplierDaoImpl.database.beginTransaction();
                try {
                    // setTransactionSuccessful runs only if handleMultiple returns. If it throws,
                    // the finally still ends the transaction, so the delete is rolled back and the
                    // exception propagates.
                    supplierDaoImpl.supplierDeletionAdapter.handleMultiple(deletedSuppliers);
                    supplierDaoImpl.database.setTransactionSuccessful();
                } finally {
                    supplierDaoImpl.database.endTransaction();
                }
            }
        }

        // This reload runs even when no delete happened, because the database or DAO was null.
        View fragmentView = fragment.getView();
        ((ListView) (fragmentView == null ? null : fragmentView.findViewById(R.id.lvSuppliers)))
                .setAdapter(fragment.new SupplierAdapter(fragment.searchSuppliers("%")));
    }
}
