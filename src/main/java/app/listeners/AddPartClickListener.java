/*
 * Drives a two-step add-part button on the product grouping screen. The first click shows the
 * part-name field and turns the buttons into save and cancel. The second click checks that the
 * trimmed name has at least four characters. It then reads the highest part id through the
 * database's backup DAO. Unless the myThem preferences record full activation, a highest id above
 * 10 blocks the save; otherwise it calls ProductGrouping.savePart.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.note.dao.ExpenditureCodeCallback;
import app.note.dao.PartDaoImpl;
import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class AddPartClickListener implements View.OnClickListener {
    public final View view;
    public final ProductGrouping productGrouping;

    public AddPartClickListener(View view, ProductGrouping productGrouping) {
        this.view = view;
        this.productGrouping = productGrouping;
    }

    @Override
    public final void onClick(View v) {
        // The button caption doubles as the mode: while it equals the add string, the click only
        // switches the form to edit mode and returns. Once the caption reads the save text, clicks
        // take the validation path.
        if (Objects.equals(((Button) this.view.findViewById(R.id.butAddParts)).getText(), this.productGrouping.getString(R.string.add))) {
            android.view.View mView = this.productGrouping.getView();
            ((TextInputEditText) mView.findViewById(R.id.etPartName)).setVisibility(View.VISIBLE);
            android.view.View mView2 = this.productGrouping.getView();
            ((Button) mView2.findViewById(R.id.butAddParts)).setText("حفظ");
            android.view.View mView3 = this.productGrouping.getView();
            ((Button) mView3.findViewById(R.id.butClose)).setText(this.productGrouping.getString(R.string.cancel));
            return;
        }
        android.view.View mView4 = this.productGrouping.getView();
        // The name is trimmed before its length is checked; for example, "  ab  " becomes "ab"
        // with length 2 and is rejected.
        String productName = StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) mView4.findViewById(R.id.etPartName)).getText())).toString();
        if (productName.length() < 4) {
            android.view.View mView5 = this.productGrouping.getView();
            ((TextInputEditText) mView5.findViewById(R.id.etPartName)).setError("ادخل اسم المنتج");
            android.view.View mView6 = this.productGrouping.getView();
            ((TextInputEditText) mView6.findViewById(R.id.etPartName)).requestFocus();
            return;
        }
        ProductGrouping ac = this.productGrouping;
        Integer aindex = null;
        NotesDatabase backup = ac.database;
        if (backup != null) {
            ExpenditureCodeCallback backupDao = backup.getBackupDao();
            if (backupDao != null) {
                // The highest stored part id is the value the limit check below compares.
                aindex = ((PartDaoImpl) backupDao).getHighestPartId();
            }
        }
        Context context = null;
        Context context1 = this.productGrouping.getContext();
        if (context1 != null) {
            context = context1.getApplicationContext();
        }
        // With no stored status, the trial value "تجريبي" is returned, which is not the
        // full-activation value, so the limit applies.
        SharedPreferences myPre = context.getSharedPreferences("myThem", 0);
        String valid = myPre.getString("myActivateStatus", "تجريبي");
        // Without full activation only a limited number of parts may be added
        if (!Objects.equals(valid, "تنشيط كلي")) {
            // A highest id of 10 still allows the save, and 11 or more shows the toast and stops.
            if (aindex > 10) {
                Toast.makeText(this.productGrouping.getActivity(), " قم بتنيط البرنامج كاملاً لإضافة المزيد من القطع ", Toast.LENGTH_LONG).show();
                return;
            }
        }
        this.productGrouping.savePart();
    }
}
