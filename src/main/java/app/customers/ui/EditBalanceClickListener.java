/*
 * Opens an edit dialog for one customer balance entry on the CustBalance screen. It fills the
 * dialog's date, notes and amount from the CustomerBalance held in customersBalance, and picks the
 * debt or credit radio from the tapped row's type label. It also records the entry's cbSeq in
 * fragment.selectedIndex. Saving hands the dialog view, fragment and customer id to
 * SaveBalanceListener, which reads selectedIndex to know which entry to rewrite. Cancelling does
 * nothing beyond closing.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;
import com.lorretia.navigation.R;

import app.purchases.CustomerBalance;

import java.util.Objects;

public final class EditBalanceClickListener implements View.OnClickListener {
    public EditBalanceClickListener(CustBalance fragment, Ref.ObjectRef customersBalance, Ref.ObjectRef view) {
        this.fragment = fragment;
        this.customersBalance = customersBalance;
        this.view = view;
    }

    public final CustBalance fragment;
    /**
     * These are Kotlin Ref holders whose element is read when the click happens. The listener
     * therefore uses whatever balance and row view they contain at that moment.
     */
    public final Ref.ObjectRef customersBalance;
    public final Ref.ObjectRef view;

    @Override
    public final void onClick(View clicked) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getLayoutInflater();

        Bundle arguments = fragment.getArguments();
        // This is null when the fragment has no arguments, and it is passed to SaveBalanceListener
        // as is.
        String customerId = arguments == null ? null : arguments.getString("creditCustomerid");

        View dialogView = inflater.inflate(R.layout.alert_dialog_cust_balance, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle(" تعديل السند     ");
        TextView dateText = (TextView)dialogView.findViewById(R.id.butcadate);
        dateText.setText(((CustomerBalance)customersBalance.element).cbDate);
        AutoCompleteTextView detailsText = (AutoCompleteTextView)dialogView.findViewById(R.id.HPdet);
        detailsText.setText(((CustomerBalance)customersBalance.element).notes);
        // This is shared state: SaveBalanceListener reads selectedIndex as the sequence number of
        // the entry to update, so it must be set before the save button can be pressed.
        fragment.selectedIndex = ((CustomerBalance)customersBalance.element).cbSeq;

        // the row's type label tells whether the entry is a debt or a credit
        if (Objects.equals(((TextView)((View)view.element).findViewById(R.id.type)).getText(), "عليه  :")) {
            // Only an exact match with the label text, spaces included, checks the dain radio and
            // shows debtAmount. Any other label checks madin and shows creditAmount.
            RadioButton debtRadio = (RadioButton)dialogView.findViewById(R.id.dain);
            debtRadio.setChecked(true);
            EditText debtAmount = (EditText)dialogView.findViewById(R.id.amount);
            debtAmount.setText(((CustomerBalance)customersBalance.element).debtAmount);
        } else {
            RadioButton creditRadio = (RadioButton)dialogView.findViewById(R.id.madin);
            creditRadio.setChecked(true);
            EditText creditAmount = (EditText)dialogView.findViewById(R.id.amount);
            creditAmount.setText(((CustomerBalance)customersBalance.element).creditAmount);
        }

        // Tapping the date field hands this dialog view to ShowDateDialogListener so a new date
        // can be chosen.
        TextView butcaDate = (TextView)dialogView.findViewById(R.id.butcadate);
        butcaDate.setOnClickListener(new ShowDateDialogListener(fragment, dialogView));
        // The save listener reads the dialog's fields itself when pressed, so edits made after
        // this point are the ones saved.
        AlertDialog.Builder builder = alertDialog.setPositiveButton("حفظ ", new SaveBalanceListener(dialogView, fragment, customerId));
        builder.setNeutralButton("الغاء", NoOpCustomerBalanceDialogListener.instance);

        builder.create().show();
    }
}
