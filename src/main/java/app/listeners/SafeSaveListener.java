/*
 * Click handler that saves one SafeRecord from the form and then refreshes the balance. The bt1
 * radio button decides which of two amount slots in the record gets the typed amount, and the
 * other gets "0". The record is inserted through the database's category DAO. The DAO's total debt
 * minus total credit is then written to txtsafebalnce, the amount and notes fields are cleared and
 * a toast is shown.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDaoImpl;
import app.purchases.SafeRecord;

import com.lorretia.navigation.MySafe;
import com.lorretia.navigation.R;

import java.math.BigDecimal;

import kotlin.jvm.internal.Ref;

public final class SafeSaveListener implements View.OnClickListener {
    /**
     * Holds the root view in element, which is read on every click, so whatever view it holds at
     * that moment is used.
     */
    public final Ref.ObjectRef rootViewRef;
    public final MySafe safe;

    public SafeSaveListener(Ref.ObjectRef rootViewRef, MySafe safe) {
        this.rootViewRef = rootViewRef;
        this.safe = safe;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef rootViewRef = this.rootViewRef;
        MySafe this$0 = safe;
        // With bt1 checked, the amount goes into the fourth constructor argument and "0" into the
        // third; unchecked swaps them. For example, amount 250 with bt1 checked gives third "0"
        // and fourth "250".
        boolean isChecked = ((RadioButton) ((View) rootViewRef.element).findViewById(R.id.bt1)).isChecked();
        if (isChecked) {
            // With no database or no DAO, nothing is inserted, but the totals below are still
            // read.
            if (this$0.database != null) {
                PartDaoMarker safeDao = this$0.database.getCategoryDao();
                if (safeDao != null) {
                    // The first argument is 0, and the trailing five arguments are empty strings.
                    // The date comes from the fragment's butsafedate1 button text and the time
                    // from its currentTime field.
                    SafeRecord safeRecord = new SafeRecord(
                            0,
                            "",
                            "0",
                            ((EditText) ((View) rootViewRef.element).findViewById(R.id.txtsafeamont)).getText().toString(),
                            String.valueOf(((Button) this$0.getView().findViewById(R.id.butsafedate1)).getText()),
                            String.valueOf(this$0.currentTime),
                            ((EditText) ((View) rootViewRef.element).findViewById(R.id.txtsafenotes)).getText().toString(),
                            "", "", "", "", ""
                    );
                    ((SafeDaoImpl) safeDao).insertSafes(new SafeRecord[]{safeRecord});
                }
            }
        } else {
            if (this$0.database != null) {
                PartDaoMarker safeDao = this$0.database.getCategoryDao();
                if (safeDao != null) {
                    SafeRecord safeRecord = new SafeRecord(
                            0,
                            "",
                            ((EditText) ((View) rootViewRef.element).findViewById(R.id.txtsafeamont)).getText().toString(),
                            "0",
                            String.valueOf(((Button) this$0.getView().findViewById(R.id.butsafedate1)).getText()),
                            String.valueOf(this$0.currentTime),
                            ((EditText) ((View) rootViewRef.element).findViewById(R.id.txtsafenotes)).getText().toString(),
                            "", "", "", "", ""
                    );
                    ((SafeDaoImpl) safeDao).insertSafes(new SafeRecord[]{safeRecord});
                }
            }
        }
        PartDaoMarker debtDao;
        // A null database, DAO or total makes String.valueOf give "null", which new BigDecimal
        // rejects with NumberFormatException. The total's text must parse as a decimal, such as
        // "1200.5".
        String totalDebtStr = String.valueOf(this$0.database != null && (debtDao = this$0.database.getCategoryDao()) != null
                ? ((SafeDaoImpl) debtDao).getTotalDebt() : null);
        BigDecimal totalDebt = new BigDecimal(totalDebtStr);

        PartDaoMarker creditDao;
        String totalCreditStr = String.valueOf(this$0.database != null && (creditDao = this$0.database.getCategoryDao()) != null
                ? ((SafeDaoImpl) creditDao).getTotalCredit() : null);
        BigDecimal totalCredit = new BigDecimal(totalCreditStr);

        // Balance is debt minus credit: totals 1000 and 250 give 750, shown through BigDecimal's
        // toString.
        BigDecimal balance = totalDebt.subtract(totalCredit);
        // The balance view comes from the root view in the Ref, while the fields cleared below
        // come from the fragment's getView().
        TextView balanceView = ((View) rootViewRef.element).findViewById(R.id.txtsafebalnce);
        balanceView.setText(String.valueOf(balance));
        EditText amountEditText = this$0.getView().findViewById(R.id.txtsafeamont);
        amountEditText.setText("");
        EditText notesEditText = this$0.getView().findViewById(R.id.txtsafenotes);
        notesEditText.setText("");
        // The toast is reached only after both totals have parsed and the balance has been shown.
        Toast.makeText(this$0.getActivity(), "تم الحفظ", Toast.LENGTH_LONG).show();
    }
}
