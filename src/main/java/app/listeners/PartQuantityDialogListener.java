/*
 * On dialog confirm, moves one unit of a stored part into the note being edited. It reads the
 * part's stock through the database's backup DAO. With at least one in stock, it hides the row's
 * edit icon, stores the amount minus one and shows the re-read amount in the row. It also appends
 * the part name to the note's part-name field and adds the part price to the note's price field.
 * With less than one, it only shows a toast ending in the amount.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.note.dao.ExpenditureCodeCallback;
import app.note.dao.PartDaoImpl;
import app.purchases.Part;
import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;
import kotlin.jvm.internal.Ref;

import java.math.BigDecimal;

public final class PartQuantityDialogListener implements DialogInterface.OnClickListener {
    public final NoteDetails details;
    /**
     * Part id passed to the DAO for both the read and the update of the amount.
     */
    public final int partIndex;
    /**
     * Holds the part's row view, where the edit icon and amount label live.
     */
    public final Ref.ObjectRef<?> partView;
    /**
     * Holds the Part whose price and name are added to the note.
     */
    public final Ref.ObjectRef<?> partRow;

    public PartQuantityDialogListener(NoteDetails details, int partIndex, Ref.ObjectRef<?> partView, Ref.ObjectRef<?> partRow) {
        this.details = details;
        this.partIndex = partIndex;
        this.partView = partView;
        this.partRow = partRow;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NotesDatabase notesDatabase = this.details.database;
        String partAmount = null;
        if (notesDatabase != null) {
            ExpenditureCodeCallback partDao = notesDatabase.getBackupDao();
            if (partDao != null) {
                partAmount = ((PartDaoImpl) partDao).getPartAmount(this.partIndex);
            }
        }
        String mybalance = String.valueOf(partAmount);
        if (Integer.parseInt(mybalance) >= 1) {
            ((ImageView) ((View) this.partView.element).findViewById(R.id.ivEdit1)).setVisibility(View.GONE);
            NoteDetails ac = this.details;
            android.view.View mView = ac.getView();
            String myTotal4 = ((EditText) mView.findViewById(R.id.etNotePartPrice)).getText().toString();
            // Prices are parsed as BigDecimal so the sum keeps exact decimals; for example, a
            // field value of "12.50" plus a part price of "3.25" gives "15.75".
            BigDecimal myUnit = new BigDecimal(myTotal4);
            String myTotal23 = ((Part) this.partRow.element).partPrice.toString();
            BigDecimal unit2 = new BigDecimal(myTotal23);
            // The new stock is one less than the value read; for example, a stored 5 becomes 4.
            int amount = Integer.parseInt(mybalance) - 1;
            NoteDetails ac1 = this.details;
            NotesDatabase backup1 = ac1.database;
            if (backup1 != null) {
                ExpenditureCodeCallback backupDao = backup1.getBackupDao();
                if (backupDao != null) {
                    String mybalance1 = String.valueOf(amount);
                    String aindex1 = String.valueOf(this.partIndex);
                    ((PartDaoImpl) backupDao).updatePartAmount(mybalance1, aindex1);
                }
            }
            NoteDetails ac2 = this.details;
            NotesDatabase backup2 = ac2.database;
            String newAmount = null;
            if (backup2 != null) {
                ExpenditureCodeCallback backupDao2 = backup2.getBackupDao();
                if (backupDao2 != null) {
                    // The amount is read again after the update, so the row shows what the
                    // database now holds rather than the local value.
                    newAmount = ((PartDaoImpl) backupDao2).getPartAmount(this.partIndex);
                }
            }
            String amount25 = String.valueOf(newAmount);
            ((TextView) ((View) this.partView.element).findViewById(R.id.tvPartAmount1)).setText(amount25);
            BigDecimal myTotal3 = myUnit.add(unit2);
            NoteDetails ac3 = this.details;
            android.view.View mView2 = ac3.getView();
            ((EditText) mView2.findViewById(R.id.etNotePartName)).setText(String.valueOf(((EditText) ac3.getView().findViewById(R.id.etNotePartName)).getText()) + '*' + ((Part) this.partRow.element).partName);
            NoteDetails ac4 = this.details;
            ((EditText) ac4.getView().findViewById(R.id.etNotePartPrice)).setText(String.valueOf(myTotal3));
        }
        else {
            // Below one in stock nothing is changed; the toast shows co_no_de_text16 followed by
            // the stored amount.
            Toast.makeText(this.details.getActivity(), this.details.getString(R.string.co_no_de_text16) + mybalance, Toast.LENGTH_LONG).show();
        }
    }
}
