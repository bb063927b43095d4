/*
 * Applies the edit dialog's result to the purchases screen. When the delete box is checked it
 * removes the row at position; otherwise it replaces the row with a new PurchasesExtraItem built
 * from the dialog fields. It then clears the search box, rebinds the list view to a new adapter
 * over the updated items, and recomputes the total cost and item count shown on the screen.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.helpers.ViewUtils;
import app.purchases.PurchasesExtraItem;
import kotlin.collections.CollectionsKt;

public final class EditProductConfirmListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final MyPurchases purchases;
    public final int position;
    public final Integer productId;
    public final String productName;
    public final Ref.ObjectRef oldProductRef;

    public EditProductConfirmListener(View view, MyPurchases purchases, int position, Integer productId, String productName, Ref.ObjectRef ref) {
        this.dialogView = view;
        this.purchases = purchases;
        this.position = position;
        this.productId = productId;
        this.productName = productName;
        this.oldProductRef = ref;
    }

    public final void onClick(DialogInterface dialog, int which) {
        View dialogView = this.dialogView;
        MyPurchases purchases = this.purchases;
        int position = this.position;
        Integer productId = this.productId;
        String productName = this.productName;
        Ref.ObjectRef oldProductRef = this.oldProductRef;
        Intrinsics.checkNotNullParameter(purchases, "this$0");
        Intrinsics.checkNotNullParameter(oldProductRef, "$ProductqOld");
        if(((CheckBox) dialogView.findViewById(R.id.txtdelpro)).isChecked()) {
            // position is an int, so this calls the index overload of remove; a position outside
            // the list throws.
            purchases.items.remove(position);
        } else {
            // Field order: id, name, then the sale, price, amount and cost texts, an empty field,
            // and last the old quantity captured when the dialog opened.
            purchases.items.set(position, new PurchasesExtraItem(
                    String.valueOf(productId),
                    String.valueOf(productName),
                    ((EditText)dialogView.findViewById(R.id.txtsale)).getText().toString(),
                    ((EditText)dialogView.findViewById(R.id.txtprice)).getText().toString(),
                    ((EditText)dialogView.findViewById(R.id.txtamount)).getText().toString(),
                    ((EditText)dialogView.findViewById(R.id.txtamountcost)).getText().toString(),
                    "",
                    String.valueOf(oldProductRef.element)
            ));
        }

        (purchases.getView() == null ? null : (AutoCompleteTextView)purchases.getView().findViewById(R.id.txtsearch)).setText("");
        CollectionsKt.toList(purchases.items);

        (purchases.getView() == null ? null : (ListView)purchases.getView().findViewById(R.id.listview)).setAdapter(purchases.new PurchaseAdapter(purchases.items));
        Iterable items = (Iterable) purchases.items;
        // Initial capacity is the item count, because collectionSizeOrDefault returns the real
        // size for a Collection and 10 only otherwise.
        Collection prices = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            PurchasesExtraItem item = (PurchasesExtraItem)next;
            ViewUtils.parseAndAddDouble(item.productPriceT, (ArrayList) prices);
        }

        // Sum of whatever parseAndAddDouble added for each item's productPriceT; for costs 10.0
        // and 2.5 the total shown is "12.5", and with no items it is "0.0".
        double total = CollectionsKt.sumOfDouble((List) prices);

        (purchases.getView() == null ? null : (TextView)purchases.getView().findViewById(R.id.txttotalamount2)).setText((CharSequence) String.valueOf(total));

        (purchases.getView() == null ? null : (TextView)purchases.getView().findViewById(R.id.txttotalxount)).setText((CharSequence)String.valueOf(purchases.items.size()));
    }


}
