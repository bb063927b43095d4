/*
 * Save-button handler for the CustomersDetails fragment. It reads five text fields from the
 * fragment's view and writes a Customer through the fragment's NotesDatabase. The value of
 * customerId picks the path: an id equal to 0 inserts a new row, and any other id updates the row
 * with that id inside a transaction on CustomerDaoImpl. After either path it clears the five
 * fields and shows a long toast.
 */
package app.customers.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import app.note.dao.CustomerDao;
import app.note.dao.CustomerDaoImpl;
import app.purchases.Customer;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.CustomersAndSuppliers.CustomersDetails;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

public final class SaveCustomerClickListener implements View.OnClickListener {

    public final CustomersDetails owner;

    public SaveCustomerClickListener(CustomersDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CustomersDetails customersDetails = this.owner;
        int defaultValue = CustomersDetails.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(customersDetails, "this$0");
        Bundle arguments = customersDetails.getArguments();
        // With no arguments the name is null, and that null is what the bundle stores under
        // "name".
        String name = arguments == null ? null : arguments.getString("name2");
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        Integer customerId = customersDetails.customerId;
        // Only an id of exactly 0 goes to the insert branch below. For example, id 5 updates
        // customer 5.
        if (customerId == null || customerId.intValue() != 0) {
            // If the database or DAO is missing, nothing is written, but the fields are still
            // cleared and the toast is still shown.
            NotesDatabase notesDatabase = customersDetails.database;
            if (notesDatabase != null) {
                CustomerDao customerDao = notesDatabase.getChecklistDao();
                if (customerDao != null) {
                    Customer[] customerArr = new Customer[1];
                    int intValue = customersDetails.customerId;
                    View view2 = customersDetails.getView();
                    // Each field is fetched afresh from getView(). The cast and getText() need the
                    // fragment's view to exist.
                    String customerName = ((AutoCompleteTextView) (view2 == null ? null : view2.findViewById(R.id.etcustomername))).getText().toString();
                    View view3 = customersDetails.getView();
                    String companyName = ((AutoCompleteTextView) (view3 == null ? null : view3.findViewById(R.id.etcompanyname))).getText().toString();
                    View view4 = customersDetails.getView();
                    String address = String.valueOf(((TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.etcustomeraddress))).getText());
                    View view5 = customersDetails.getView();
                    String mobile = ((EditText) (view5 == null ? null : view5.findViewById(R.id.etcustomermobile))).getText().toString();
                    View view6 = customersDetails.getView();
                    String notes = ((AutoCompleteTextView) (view6 == null ? null : view6.findViewById(R.id.etnotes))).getText().toString();
                    // The Customer takes the id and the five field texts, followed by five more
                    // fields that are all empty strings here.
                    customerArr[0] = new Customer(intValue, customerName, companyName, address, mobile, notes, "", "", "", "", "");
                    CustomerDaoImpl customerDaoImpl = (CustomerDaoImpl) customerDao;
                    // The update runs inside a transaction on the DAO's database.
                    customerDaoImpl.database.assertNotSuspendingTransaction();
                    // If handleMultiple throws, the finally block ends the transaction without the
                    // success mark, so the update is rolled back.
                    customerDaoImpl.database.beginTransaction();
                    try {
                        customerDaoImpl.updateAdapter.handleMultiple(customerArr);
                        customerDaoImpl.database.setTransactionSuccessful();
                    } finally {
                        customerDaoImpl.database.endTransaction();
                    }
                }
            }
        } else {
            NotesDatabase notesDatabase = customersDetails.database;
            if (notesDatabase != null) {
                CustomerDao customerDao = notesDatabase.getChecklistDao();
                if (customerDao != null) {
                    Customer[] customerArr = new Customer[1];
                    View view2 = customersDetails.getView();
                    String customerName = ((AutoCompleteTextView) (view2 == null ? null : view2.findViewById(R.id.etcustomername))).getText().toString();
                    View view3 = customersDetails.getView();
                    String companyName = ((AutoCompleteTextView) (view3 == null ? null : view3.findViewById(R.id.etcompanyname))).getText().toString();
                    View view4 = customersDetails.getView();
                    String address = String.valueOf(((TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.etcustomeraddress))).getText());
                    View view5 = customersDetails.getView();
                    String mobile = ((EditText) (view5 == null ? null : view5.findViewById(R.id.etcustomermobile))).getText().toString();
                    View view6 = customersDetails.getView();
                    String notes = ((AutoCompleteTextView) (view6 == null ? null : view6.findViewById(R.id.etnotes))).getText().toString();
                    // The insert builds its Customer from the same five fields, with 0 as the id.
                    customerArr[0] = new Customer(0, customerName, companyName, address, mobile, notes, "", "", "", "", "");
                    ((CustomerDaoImpl) customerDao).insertCustomers(customerArr);
                }
            }
        }
        // Clearing runs after both branches, so the form is empty for the next entry.
        View view3 = customersDetails.getView();
        ((AutoCompleteTextView) (view3 == null ? null : view3.findViewById(R.id.etcustomername))).setText("");
        View view4 = customersDetails.getView();
        ((AutoCompleteTextView) (view4 == null ? null : view4.findViewById(R.id.etcompanyname))).setText("");
        View view5 = customersDetails.getView();
        ((TextInputEditText) (view5 == null ? null : view5.findViewById(R.id.etcustomeraddress))).setText("");
        View view6 = customersDetails.getView();
        ((EditText) (view6 == null ? null : view6.findViewById(R.id.etcustomermobile))).setText("");
        View view7 = customersDetails.getView();
        ((AutoCompleteTextView) (view7 == null ? null : view7.findViewById(R.id.etnotes))).setText("");
        // Shows a fixed Arabic message for the long duration.
        Toast.makeText(customersDetails.getActivity(), "تم حفظ العميل", Toast.LENGTH_LONG).show();
    }
}
