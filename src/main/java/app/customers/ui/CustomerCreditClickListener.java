/*
 * Opens the payment dialog for one SuppCredit entry when its control is tapped. It inflates the
 * dialog layout, shows the stored total and wires the date button to a DateDialogOpener. It then
 * hands the dialog view, supplier id and credit id to SupplierCreditConfirmListener, which runs
 * when the user confirms. Before showing the dialog it reloads the fragment's debit list for the
 * customer id in the fragment arguments. Cancel uses a shared do-nothing listener, so that button
 * only closes the dialog.
 */
package app.customers.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

import java.math.BigDecimal;

public final class CustomerCreditClickListener implements View.OnClickListener {
    public CustomerCreditClickListener(SuppCredit fragment, String total, String supplierId, String creditId) {
        this.fragment = fragment;
        this.total = total;
        this.supplierId = supplierId;
        this.creditId = creditId;
    }

    public final SuppCredit fragment;
    public final String total;
    public final String supplierId;
    public final String creditId;

    @Override
    public final void onClick(View it) {

        int defaultValue = SuppCredit.DEFAULT_VALUE;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_cust_credit, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle(" تسديد المبلاغ كاملا او جزء منه    ");
        Button dateButton = (Button)dialogView.findViewById(R.id.butcadate);
        // The helper gets fragment.dateFormat and the button's id, and its result is the view that
        // receives the date-picker click handler bound to this dialog view.
        Button butcaDate = (Button)ViewUtils.setButtonTextAndFind(fragment.dateFormat, dateButton, dialogView, R.id.butcadate);
        butcaDate.setOnClickListener(new DateDialogOpener(fragment, dialogView));
        EditText payText = (EditText)dialogView.findViewById(R.id.txtpay);
        payText.getText();
        TextView totalText = (TextView)dialogView.findViewById(R.id.txttotal);
        // String.valueOf keeps a null total from throwing; the field shows the text "null"
        // instead.
        totalText.setText(String.valueOf(total));
        BigDecimal pay2 = new BigDecimal("111");
        // SupplierCreditConfirmListener gets the dialog view plus the supplier and credit ids, and
        // runs only when the user presses this positive button.
        alertDialog.setPositiveButton("تسديد", new SupplierCreditConfirmListener(dialogView, pay2, supplierId, fragment, creditId));
        Bundle arguments = fragment.getArguments();
        // When the fragment has no arguments or no "creditCustomerid" entry, customerId is null,
        // and String.valueOf passes the text "null" to loadDebits.
        String customerId = arguments == null ? null : arguments.getString("creditCustomerid");
        View fragmentView = fragment.getView();
        // getView() must be non-null here, or listView is null and setAdapter throws NullPointerException.
        ListView listView = (ListView)(fragmentView != null ? fragmentView.findViewById(R.id.lvsuppCredit) : null);
        // This refresh runs as the dialog opens, not after confirming. The list shows loadDebits'
        // result wrapped in the fragment's SupplierDebitAdapter.
        listView.setAdapter(fragment.new SupplierDebitAdapter(fragment.loadDebits(String.valueOf(customerId))));
        alertDialog.setNeutralButton("الغاء", NoOpCreditDialogListener.instance);
        AlertDialog showDateDialog = alertDialog.create();
        showDateDialog.show();
    }
}
