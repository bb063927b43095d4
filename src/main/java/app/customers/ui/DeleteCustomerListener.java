/*
 * Deletes the customer held in a shared Ref when the delete dialog's button is pressed, then
 * reloads the MyCustomers list. The delete goes through the DAO's delete adapter inside an
 * explicit database transaction, and it is skipped when the database or the DAO is null. The list
 * reload runs in either case.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import app.note.dao.CustomerDao;
import app.note.dao.CustomerDaoImpl;
import app.purchases.Customer;

import com.lorretia.navigation.CustomersAndSuppliers.MyCustomers;
import com.lorretia.navigation.R;


// Listener for deleting a customer (MyCustomers fragment)
public final class DeleteCustomerListener implements DialogInterface.OnClickListener {

    public final MyCustomers myCustomers;
    public final Ref.ObjectRef customersRef;

    public DeleteCustomerListener(MyCustomers instance, Ref.ObjectRef ref) {
        this.myCustomers = instance;
        this.customersRef = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyCustomers fragment = myCustomers;
        Ref.ObjectRef ref = customersRef;

        // Delete customer from database inside a transaction
        if (fragment.notesDatabase != null) {
            CustomerDao d = fragment.notesDatabase.getChecklistDao();
            if (d != null) {
                Customer[] customers = {(Customer) ref.element};
                CustomerDaoImpl impl = (CustomerDaoImpl) d;
                // endTransaction in the finally block closes the transaction even when the delete
                // throws. Changes commit only if setTransactionSuccessful was reached.
                impl.database.assertNotSuspendingTransaction();
                impl.database.beginTransaction();
                try {
                    impl.deleteAdapter.handleMultiple(customers);
                    impl.database.setTransactionSuccessful();
                } finally {
                    impl.database.endTransaction();
                }
            }
        }

        // Reload list of customers
        View root = fragment.getView();
        ((ListView) (root == null ? null : root.findViewById(R.id.lvCustomers)))
                .setAdapter(fragment.new CustomerAdapter(fragment.searchCustomers("%")));
    }
}
