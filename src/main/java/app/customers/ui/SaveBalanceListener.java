/*
 * Saves an edited customer balance entry when the edit dialog's save button is pressed. The dain
 * radio picks one of two paths, and each path takes two steps. First it runs a prepared update on
 * the safe DAO with the typed amount and the entry's sequence number. Then it rewrites the
 * CustomerBalance row with that amount in the matching column. The sequence number comes from
 * fragment.selectedIndex, set by EditBalanceClickListener when the dialog opened. After both steps
 * the fragment's balance list is reloaded for the customer id.
 */
package app.customers.ui;

import android.content.DialogInterface;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

import app.note.dao.CustomerBalanceDaoImpl;
import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDao;
import app.note.dao.SafeDaoImpl;
import app.purchases.CustomerBalance;

import java.util.ArrayList;

public final class SaveBalanceListener implements DialogInterface.OnClickListener {
    public SaveBalanceListener(View dialogView, CustBalance fragment, String customerId) {
        this.dialogView = dialogView;
        this.fragment = fragment;
        this.customerId = customerId;
    }
    public final View dialogView;
    public final CustBalance fragment;
    public final String customerId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The dain branch uses the UpdateCreditB statement and puts the amount in the fourth
        // CustomerBalance argument. The other branch uses UpdateDebtB and the fifth
        // argument. The unused argument gets "0".
        if (((RadioButton)dialogView.findViewById(R.id.dain)).isChecked()) {
            // The safe update and the balance update are independent steps. A null database or DAO
            // skips only that step, and the other still runs.
            NotesDatabase database = fragment.database;
            if (database != null) {
                PartDaoMarker safeDao = database.getCategoryDao();
                if (safeDao != null) {
                    String amount = String.valueOf(((EditText)dialogView.findViewById(R.id.amount)).getText());
                    String seq = String.valueOf(fragment.selectedIndex);
                    SafeDaoImpl safeDaoImpl = (SafeDaoImpl)safeDao;
                    // Throws if called from inside a suspending Room transaction, where this
                    // blocking update must not run.
                    safeDaoImpl.__db.assertNotSuspendingTransaction();
                    SupportSQLiteStatement statement = safeDaoImpl.__preparedStmtOfUpdateCreditB.acquire();
                    // Parameter 1 gets the typed amount and parameter 2 the sequence number. Both
                    // are bound as text, so an empty field binds an empty string.
                    statement.bindString(1, amount);
                    statement.bindString(2, seq);
                    safeDaoImpl.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        safeDaoImpl.__db.setTransactionSuccessful();
                    } catch (Throwable e) {
                        safeDaoImpl.__db.endTransaction();
                        safeDaoImpl.__preparedStmtOfUpdateCreditB.release(statement);
                        throw e;
                    }
                    // This is reached only on success, so ending after setTransactionSuccessful
                    // commits the update.
                    safeDaoImpl.__db.endTransaction();
                    // hand the shared statement back for reuse
                    safeDaoImpl.__preparedStmtOfUpdateCreditB.release(statement);
                }
            }

            NotesDatabase balanceDatabase = fragment.database;
            if (balanceDatabase != null) {
                SafeDao balanceDao = balanceDatabase.getColorDao();
                if (balanceDao != null) {
                    CustomerBalance[] balances = new CustomerBalance[1];
                    // Unboxing selectedIndex into an int needs it to be non-null; a null value
                    // throws NullPointerException here.
                    Integer selectedIndex = fragment.selectedIndex;
                    int seq = selectedIndex;
                    // A null customerId becomes the text "null" here and in the list reload below.
                    String customer = String.valueOf(customerId);
                    String amount = String.valueOf(((EditText)dialogView.findViewById(R.id.amount)).getText());
                    String date = String.valueOf(((TextView)dialogView.findViewById(R.id.butcadate)).getText());
                    // After the date come fragment.currentTime, the notes text and five empty
                    // strings.
                    balances[0] = new CustomerBalance(seq, customer, "0", amount, "0", date, String.valueOf(fragment.currentTime),
                            String.valueOf(((AutoCompleteTextView)dialogView.findViewById(R.id.HPdet)).getText()), "", "", "", "", "");
                    ((CustomerBalanceDaoImpl)balanceDao).updateBalances(balances);
                }
            }
        } else {
            NotesDatabase database = fragment.database;
            if (database != null) {
                PartDaoMarker safeDao = database.getCategoryDao();
                if (safeDao != null) {

                    String amount = String.valueOf(((EditText)dialogView.findViewById(R.id.amount)).getText());
                    String seq = String.valueOf(fragment.selectedIndex);
                    SafeDaoImpl safeDaoImpl = (SafeDaoImpl)safeDao;
                    safeDaoImpl.__db.assertNotSuspendingTransaction();
                    // This follows the same acquire, bind, transaction and release order as the
                    // dain branch, but with the UpdateDebtB statement.
                    SupportSQLiteStatement statement = safeDaoImpl.__preparedStmtOfUpdateDebtB.acquire();
                    statement.bindString(1, amount);
                    statement.bindString(2, seq);
                    safeDaoImpl.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        safeDaoImpl.__db.setTransactionSuccessful();
                    } catch (Throwable e) {
                        safeDaoImpl.__db.endTransaction();
                        safeDaoImpl.__preparedStmtOfUpdateDebtB.release(statement);
                        throw e;
                    }
                    safeDaoImpl.__db.endTransaction();
                    // hand the shared statement back for reuse
                    safeDaoImpl.__preparedStmtOfUpdateDebtB.release(statement);
                }
            }

            NotesDatabase balanceDatabase = fragment.database;
            if (balanceDatabase != null) {
                SafeDao balanceDao = balanceDatabase.getColorDao();
                if (balanceDao != null) {
                    CustomerBalance[] balances = new CustomerBalance[1];
                    Integer selectedIndex = fragment.selectedIndex;
                    int seq = selectedIndex;
                    String customer = String.valueOf(customerId);
                    String amount = String.valueOf(((EditText)dialogView.findViewById(R.id.amount)).getText());
                    String date = String.valueOf(((TextView)dialogView.findViewById(R.id.butcadate)).getText());
                    balances[0] = new CustomerBalance(seq, customer, "0", "0", amount, date, String.valueOf(fragment.currentTime),
                            String.valueOf(((AutoCompleteTextView)dialogView.findViewById(R.id.HPdet)).getText()), "", "", "", "", "");
                    ((CustomerBalanceDaoImpl)balanceDao).updateBalances(balances);
                }
            }
        }

        View fragmentView = fragment.getView();
        // The list is rebuilt from the database only after both writes. getView() must be non-null here,
        // or balanceList is null and setAdapter throws.
        ListView balanceList = (ListView)(fragmentView == null ? null : fragmentView.findViewById(R.id.lvcustomersbalance));
        // The list is reloaded for the same customer id used in the update, and the result is
        // wrapped in the fragment's BalanceAdapter.
        ArrayList<CustomerBalance> balanceData = fragment.loadBalances(String.valueOf(customerId));
        balanceList.setAdapter(fragment.new BalanceAdapter(balanceData));
    }
}
