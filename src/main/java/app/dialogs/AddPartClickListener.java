/*
 * Positive-button handler of the add-part dialog in MyPurchases. First it inserts a Part built
 * from the dialog's four text fields. Next it looks up, field by field, the part matching the
 * screen's search box and appends it to owner.items as a PurchasesExtraItem. Finally it clears the
 * search box, binds a new PurchaseAdapter, and shows the item count and the sum of the
 * productPriceT values. Every database step fetches owner.database.getBackupDao() again and casts
 * it to PartDaoImpl.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.ViewUtils;
import app.note.dao.ExpenditureCodeCallback;
import app.note.dao.PartDaoImpl;
import app.purchases.Part;
import app.purchases.PurchasesExtraItem;

import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class AddPartClickListener implements DialogInterface.OnClickListener {

    public final MyPurchases owner;
    public final View view;

    public AddPartClickListener(MyPurchases owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyPurchases owner = this.owner;
        View view = this.view;
        int defaultValue = MyPurchases.initialValue;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        NotesDatabase notesDatabase = owner.database;
        // Without a database or DAO the insert is skipped, but the lookup, list update and toast
        // below still run.
        if (notesDatabase != null) {
            ExpenditureCodeCallback backupDao = notesDatabase.getBackupDao();
            if (backupDao != null) {
                Part[] partArr = new Part[1];
                String partName = ((EditText) view.findViewById(R.id.txtPartName)).getText().toString();
                String partAmount = ((EditText) view.findViewById(R.id.txtPartAmount)).getText().toString();
                String partPrice = ((EditText) view.findViewById(R.id.txtPartPrice)).getText().toString();
                String partCost = ((EditText) view.findViewById(R.id.txtPartPrice_cost)).getText().toString();
                // The Part is built with id 0 and carries name, amount, price and cost in
                // positions two, four, five and six; every other field is an empty string.
                partArr[0] = new Part(0, partName, "", partAmount, partPrice, partCost, "", "", "", "", "", "", "");
                ((PartDaoImpl) backupDao).insertParts(partArr);
            }
        }
        View view2 = owner.getView();
        String searchText = ((AutoCompleteTextView) (view2 == null ? null : view2.findViewById(R.id.txtsearch))).getText().toString();
        NotesDatabase notesDatabase2 = owner.database;
        ExpenditureCodeCallback backupDao2 = notesDatabase2 == null ? null : notesDatabase2.getBackupDao();
        // Each lookup uses the search box text, not the name typed in the dialog, so the appended
        // item is the part matching the search.
        String partNameByName = backupDao2 == null ? null : ((PartDaoImpl) backupDao2).getPartNameByName(String.valueOf(searchText));
        NotesDatabase notesDatabase3 = owner.database;
        ExpenditureCodeCallback backupDao3 = notesDatabase3 == null ? null : notesDatabase3.getBackupDao();
        // A null lookup result becomes the text "null" when it passes through String.valueOf
        // below.
        Integer partIdByName = backupDao3 == null ? null : ((PartDaoImpl) backupDao3).getPartIdByName(String.valueOf(searchText));
        NotesDatabase notesDatabase4 = owner.database;
        ExpenditureCodeCallback backupDao4 = notesDatabase4 == null ? null : notesDatabase4.getBackupDao();
        if (backupDao4 != null) {
            ((PartDaoImpl) backupDao4).getPartAmountByName(String.valueOf(searchText));
        }
        NotesDatabase notesDatabase5 = owner.database;
        ExpenditureCodeCallback backupDao5 = notesDatabase5 == null ? null : notesDatabase5.getBackupDao();
        String partPriceByName = backupDao5 == null ? null : ((PartDaoImpl) backupDao5).getPartPriceByName(String.valueOf(searchText));
        NotesDatabase notesDatabase6 = owner.database;
        ExpenditureCodeCallback backupDao6 = notesDatabase6 == null ? null : notesDatabase6.getBackupDao();
        String partCostByName = backupDao6 == null ? null : ((PartDaoImpl) backupDao6).getPartCostByName(String.valueOf(searchText));
        // Arguments in order: id, name, cost, price, quantity "1", then the cost re-parsed by
        // BigDecimal, so "12.50" stays "12.50". A missing cost becomes "null", and BigDecimal then
        // throws NumberFormatException.
        owner.items.add(new PurchasesExtraItem(String.valueOf(partIdByName), String.valueOf(partNameByName), String.valueOf(partCostByName), String.valueOf(partPriceByName), "1", String.valueOf(new BigDecimal(String.valueOf(partCostByName))), "", ""));
        View view3 = owner.getView();
        ((AutoCompleteTextView) (view3 == null ? null : view3.findViewById(R.id.txtsearch))).setText("");
        CollectionsKt.toList(owner.items);
        View view4 = owner.getView();
        ListView listView = (ListView) (view4 == null ? null : view4.findViewById(R.id.listview));
        // A new adapter is bound over the same list on each add, so the new row appears.
        listView.setAdapter(owner.new PurchaseAdapter(owner.items));
        View view5 = owner.getView();
        ((TextView) (view5 == null ? null : view5.findViewById(R.id.txttotalxount))).setText(String.valueOf(owner.items.size()));
        // size is the last index: with one item it is 0, and the loop runs once.
        int size = owner.items.size() - 1;
        if (size >= 0) {
            // Runs once per item. Every pass rebuilds the full price list from productPriceT and
            // shows the result of CollectionsKt.sumOfDouble as the total.
            for (int i = 0; ; i++) {
                Iterable<PurchasesExtraItem> iterable = owner.items;
                // The capacity hint is the collection size, or 10 when the iterable is not a
                // Collection.
                ArrayList<Double> prices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (PurchasesExtraItem item : iterable) {
                    ViewUtils.parseAndAddDouble(item.productPriceT, prices);
                }
                // For example, item prices 2.5 and 4.0 give 6.5, which is shown as "6.5".
                double total = CollectionsKt.sumOfDouble(prices);
                View totalView = owner.getView();
                ((TextView) (totalView == null ? null : totalView.findViewById(R.id.txttotalamount2))).setText(String.valueOf(total));
                if (i == size) {
                    break;
                }
            }
        }
        // Shows a fixed Arabic message for the long duration.
        Toast.makeText(owner.getActivity(), " تم اضافة الصنف الى المخزن  ", Toast.LENGTH_LONG).show();
    }
}
