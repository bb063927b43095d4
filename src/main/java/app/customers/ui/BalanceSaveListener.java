/*
 * Saves one entry from the CustBalance dialog as two rows, a CustomerBalance row and a SafeRecord
 * row, then refreshes the fragment's balance list. The dain radio button decides which amount
 * column gets the entered amount in each row, and the other column gets "0". The balance row is
 * inserted first. Then findSequence is queried with the customer and the HPdet text, and its
 * result is stored as text in the safe row, so these three steps must keep that order. Each
 * database step is skipped when the fragment's database, or the DAO it returns, is null.
 */
package app.customers.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.note.dao.CustomerBalanceDao;
import app.note.dao.CustomerBalanceDaoImpl;
import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDaoImpl;
import app.purchases.CustomerBalance;
import app.purchases.SafeRecord;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;
import com.lorretia.navigation.R;

// Save button listener for the CustBalance entry dialog
public final class BalanceSaveListener implements DialogInterface.OnClickListener {
    /**
     * Inflated dialog layout. Every input read on save (dain, amount, butcadate, HPdet) is looked
     * up in it at click time, so the values are whatever the user left there.
     */
    public final View view;
    public final CustBalance balance;
    /**
     * Stored as the customer column of the balance row and used as the first key for findSequence;
     * a null name becomes the text "null" through String.valueOf.
     */
    public final String customerName;

    public BalanceSaveListener(View view, CustBalance balance, String customerName) {
        this.view = view;
        this.balance = balance;
        this.customerName = customerName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int id = CustBalance.ZERO;
        String customer = customerName;
        // With dain checked, the amount goes into the fourth CustomerBalance argument and the
        // fourth SafeRecord argument. The else branch moves it to the fifth and the third, so an
        // amount of 50, for example, lands in different columns depending on this choice.
        if (((RadioButton) view.findViewById(R.id.dain)).isChecked()) {
            // "dain" option selected
            if (balance.database != null) {
                CustomerBalanceDao d = balance.database.getColorDao();
                if (d != null) {
                    ((CustomerBalanceDaoImpl) d).insertBalances(new CustomerBalance[]{
                            new CustomerBalance(
                                    0,
                                    String.valueOf(customer),
                                    "0",
                                    String.valueOf(((EditText) view.findViewById(R.id.amount)).getText()),
                                    "0",
                                    String.valueOf(((TextView) view.findViewById(R.id.butcadate)).getText()),
                                    String.valueOf(balance.currentTime),
                                    String.valueOf(((AutoCompleteTextView) view.findViewById(R.id.HPdet)).getText()),
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                            )});
                }
            }
            // Looked up after the insert above, with the same customer and HPdet text, so the
            // query runs with the new balance row already written. If the database or the DAO is
            // null this stays null, and the safe row receives the text "null".
            Integer seqNum;
            if (balance.database != null) {
                CustomerBalanceDao d = balance.database.getColorDao();
                seqNum = d != null ? ((CustomerBalanceDaoImpl) d).findSequence(
                        String.valueOf(customer),
                        ((AutoCompleteTextView) view.findViewById(R.id.HPdet)).getText().toString()
                ) : null;
            } else seqNum = null;
            if (balance.database != null) {
                PartDaoMarker s = balance.database.getCategoryDao();
                if (s != null) {
                    ((SafeDaoImpl) s).insertSafes(new SafeRecord[]{
                            new SafeRecord(
                                    0,
                                    "",
                                    "0",
                                    String.valueOf(((EditText) view.findViewById(R.id.amount)).getText()),
                                    String.valueOf(((TextView) view.findViewById(R.id.butcadate)).getText()),
                                    String.valueOf(balance.currentTime),
                                    String.valueOf(((AutoCompleteTextView) view.findViewById(R.id.HPdet)).getText()),
                                    "",
                                    "",
                                    "",
                                    "",
                                    String.valueOf(seqNum)
                            )});
                }
            }
        } else {
            // "dain" option not selected
            if (balance.database != null) {
                CustomerBalanceDao d = balance.database.getColorDao();
                if (d != null) {
                    ((CustomerBalanceDaoImpl) d).insertBalances(new CustomerBalance[]{
                            new CustomerBalance(
                                    0,
                                    String.valueOf(customer),
                                    "0",
                                    "0",
                                    String.valueOf(((EditText) view.findViewById(R.id.amount)).getText()),
                                    String.valueOf(((TextView) view.findViewById(R.id.butcadate)).getText()),
                                    String.valueOf(balance.currentTime),
                                    String.valueOf(((AutoCompleteTextView) view.findViewById(R.id.HPdet)).getText()),
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                            )});
                }
            }
            // Same lookup as in the dain branch, again made after this branch's balance insert.
            Integer seqNum;
            if (balance.database != null) {
                CustomerBalanceDao d = balance.database.getColorDao();
                seqNum = d != null ? ((CustomerBalanceDaoImpl) d).findSequence(
                        String.valueOf(customer),
                        ((AutoCompleteTextView) view.findViewById(R.id.HPdet)).getText().toString()
                ) : null;
            } else seqNum = null;
            if (balance.database != null) {
                PartDaoMarker s = balance.database.getCategoryDao();
                if (s != null) {
                    ((SafeDaoImpl) s).insertSafes(new SafeRecord[]{
                            new SafeRecord(
                                    0,
                                    "",
                                    String.valueOf(((EditText) view.findViewById(R.id.amount)).getText()),
                                    "0",
                                    String.valueOf(((TextView) view.findViewById(R.id.butcadate)).getText()),
                                    String.valueOf(balance.currentTime),
                                    String.valueOf(((AutoCompleteTextView) view.findViewById(R.id.HPdet)).getText()),
                                    "",
                                    "",
                                    "",
                                    "",
                                    String.valueOf(seqNum)
                            )});
                }
            }
        }
        // The list is rebuilt from the creditCustomerid argument, not from customerName; with no
        // arguments, loadBalances receives the text "null".
        String customerId = balance.getArguments() != null ? balance.getArguments().getString("creditCustomerid") : null;
        // The ListView is found in the fragment's own view, not the dialog view, and gets a fresh
        // BalanceAdapter so the rows just inserted appear.
        View root = balance.getView();
        ((ListView) (root != null ? root.findViewById(R.id.lvcustomersbalance) : null))
                .setAdapter(balance.new BalanceAdapter(balance.loadBalances(String.valueOf(customerId))));
    }
}
