/*
 * Positive-button handler of the product entry dialog. If the txtdelpro checkbox is checked, it
 * removes the item at itemIndex from the invoice's invoiceItems; otherwise it replaces that item
 * with a new PurchasesExtraItem built from the dialog fields. It then refreshes the invoice
 * screen: it clears the search box, binds the list view to a new InvoiceItemAdapter, and rewrites
 * the total and the item count.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.helpers.ViewUtils;
import app.purchases.PurchasesExtraItem;

import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoice;

import java.util.ArrayList;

public final class ProductSaveDialogClickListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final MyInvoice invoice;
    public final int itemIndex;
    public final Ref.ObjectRef oldQuantityRef;
    public final Integer productId;
    public final String productName;

    public ProductSaveDialogClickListener(View view, MyInvoice myInvoice, int i, Integer num, String str, Ref.ObjectRef ref) {
        this.dialogView = view;
        this.invoice = myInvoice;
        this.itemIndex = i;
        this.productId = num;
        this.productName = str;
        this.oldQuantityRef = ref;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        View dialogView = this.dialogView;
        MyInvoice this$0 = this.invoice;
        int itemIndex = this.itemIndex;
        Integer productId = this.productId;
        String productName = this.productName;
        Ref.ObjectRef oldQuantityRef = this.oldQuantityRef;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(oldQuantityRef, "$ProductqOld");
        if (((CheckBox) dialogView.findViewById(R.id.txtdelpro)).isChecked()) {
            // remove(int) shifts later items down by one, so any index captured earlier for a
            // later row now refers to the following item.
            this$0.invoiceItems.remove(itemIndex);
        } else {
            ArrayList<PurchasesExtraItem> items = this$0.invoiceItems;
            // String.valueOf turns a null productId or productName, which occurs when the database
            // or DAO was missing at dialog build time, into the text "null"; the remaining
            // arguments come from the dialog fields and the saved old quantity.
            PurchasesExtraItem item = new PurchasesExtraItem(String.valueOf(productId), String.valueOf(productName),
                    ((TextView) dialogView.findViewById(R.id.txtshowc)).getText().toString(),
                    ((EditText) dialogView.findViewById(R.id.txtprice)).getText().toString(),
                    ((EditText) dialogView.findViewById(R.id.txtamount)).getText().toString(),
                    ((EditText) dialogView.findViewById(R.id.txtamounttot)).getText().toString(),
                    ((EditText) dialogView.findViewById(R.id.txtpnote)).getText().toString(),
                    String.valueOf(oldQuantityRef.element));
            // set keeps the edited row at the same position, so the list order does not change.
            items.set(itemIndex, item);
        }
        ((EditText) dialogView.findViewById(R.id.txtpnote)).getText().toString();
        View rootView = this$0.getView();
        ((AutoCompleteTextView) (rootView == null ? null : rootView.findViewById(R.id.txtsearch))).setText("");
        CollectionsKt.toList(this$0.invoiceItems);
        View rootView2 = this$0.getView();
        ((ListView) (rootView2 == null ? null : rootView2.findViewById(R.id.listview)))
                .setAdapter(this$0.new InvoiceItemAdapter(this$0.invoiceItems));

        // Sum the totals of all invoice items
        Iterable<PurchasesExtraItem> allItems = this$0.invoiceItems;
        // The list is sized from the collection's size, with a default of 10 for a non-Collection.
        // Each item's productPriceT goes through ViewUtils.parseAndAddDouble before sumOfDouble
        // adds up the collected values.
        ArrayList<Double> totals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allItems, 10));
        for (PurchasesExtraItem item : allItems) {
            ViewUtils.parseAndAddDouble(item.productPriceT, totals);
        }
        // The sum is shown through String.valueOf(double), so 6.5 appears as "6.5" and a whole 6
        // appears as "6.0".
        double total = CollectionsKt.sumOfDouble(totals);
        View rootView3 = this$0.getView();
        ((TextView) (rootView3 == null ? null : rootView3.findViewById(R.id.txttotalamount2))).setText(String.valueOf(total));
        View rootView4 = this$0.getView();
        ((TextView) (rootView4 == null ? null : rootView4.findViewById(R.id.txttotalxount)))
                .setText(String.valueOf(this$0.invoiceItems.size()));
    }
}
