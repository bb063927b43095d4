/*
 * Validates the expense form, stores the expense and its matching safe row, then clears the form
 * for the next entry. Each click runs on the calling thread and does its database work through
 * three DAOs taken from MyExpenditure's database. The account row has to exist before the expense
 * is written, because the expense stores the account's id and not its name. Nothing is written
 * until both required fields hold text.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.note.dao.ExpenditureCodeDaoImpl;
import app.note.dao.ExpenditureDaoImpl;
import app.note.dao.SafeDaoImpl;
import app.purchases.Expenditure;
import app.purchases.ExpenditureType;
import app.purchases.SafeRecord;

import com.lorretia.navigation.MyExpenditure;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

/**
 * Records one expense from the form: the account name (txtexnotes) is added to Expenditure_cod
 * when it is new, the expense goes to Expenditure under that account's id, and the paid amount
 * leaves the safe as a credit row, as every other cash payment in the app does.
 */
public final class SaveExpenseClickListener implements View.OnClickListener {
    /**
     * Root of the expense form; every input and the date button are looked up from it on each
     * click.
     */
    public final View rootView;
    /**
     * Owning screen; supplies the database, the current time string and the activity for the
     * toast.
     */
    public final MyExpenditure expenditure;

    public SaveExpenseClickListener(View rootView, MyExpenditure expenditure) {
        this.rootView = rootView;
        this.expenditure = expenditure;
    }

    @Override
    public final void onClick(View view) {
        // The name field is an AutoCompleteTextView, so it can offer names already typed before.
        AutoCompleteTextView nameView = rootView.findViewById(R.id.txtexnotes);
        EditText amountView = rootView.findViewById(R.id.txtexamont);
        EditText statementView = rootView.findViewById(R.id.txtexstatement);
        // Name and amount are trimmed, so input made only of spaces counts as empty. The statement
        // is read untrimmed further down.
        String name = nameView.getText().toString().trim();
        String amount = amountView.getText().toString().trim();
        // Only emptiness is checked. An amount such as "abc" passes and is stored as typed text.
        if (name.length() < 1) {
            nameView.setError("ادخل اسم الحساب");
            nameView.requestFocus();
            return;
        }
        // Checked after the name, so when both fields are empty only the name shows an error and
        // takes focus.
        if (amount.length() < 1) {
            amountView.setError("حدد المبلغ");
            amountView.requestFocus();
            return;
        }
        // The date is whatever text the date button shows, which is not parsed or checked here.
        String date = String.valueOf(((Button) rootView.findViewById(R.id.butexdate)).getText());
        String time = String.valueOf(expenditure.currentTime);
        String statement = statementView.getText().toString();
        NotesDatabase database = expenditure.database;
        // With no database the click ends silently, after validation but before any write, so
        // nothing is saved and no toast appears.
        if (database == null) {
            return;
        }
        ExpenditureCodeDaoImpl codeDao = (ExpenditureCodeDaoImpl) database.getArchiveDao();
        // Inserts the account only when no row holds this name, so repeated expenses on one
        // account reuse a single row.
        if (codeDao.findExistingName(name) == null) {
            codeDao.insertExpenditureCode(new ExpenditureType(0, name, ""));
        }
        // Read back after the possible insert, so a brand-new name also resolves to its stored id.
        // The expense row and the safe row both take the trimmed name and the same amount, date
        // and time.
        int accountId = codeDao.getIdByName(name);
        ((ExpenditureDaoImpl) database.getLabelDao()).insertAll(new Expenditure(0, accountId, amount, date, time, "", statement));
        ((SafeDaoImpl) database.getCategoryDao()).insertSafes(new SafeRecord(0, "", "0", amount, date, time,
                " -مصروفات- " + name + " " + statement, "", "", "", "", ""));
        // The name and date are kept, so several expenses on one account can be entered in a row.
        amountView.setText("");
        statementView.setText("");
        Toast.makeText(expenditure.getActivity(), "تم الحفظ", Toast.LENGTH_LONG).show();
    }
}
