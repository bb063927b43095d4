/*
 * Click handler for one invoice line. It opens the alert_dialog_invoice dialog titled with the
 * product name and fills its fields from five backup DAO lookups keyed by that name; it also sets
 * the line's current quantity. Two text watchers update the line total as the price or amount is
 * edited. The positive button passes the looked-up id and name, the item index and the item's old
 * quantity to ProductSaveDialogClickListener, which updates or removes the entry in invoiceItems.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.helpers.ViewUtils;
import app.note.dao.PartDao;
import app.purchases.PurchasesExtraItem;

import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoice;

public final class ProductEntryDialogClickListener implements View.OnClickListener {
    public final MyInvoice invoice;
    public final Ref.ObjectRef productNameRef;
    public final String productQuantity;
    public final Ref.ObjectRef purchasesRef;
    public final int itemIndex;

    /**
     * productQuantity is the text placed in txtamount when the dialog opens. itemIndex is the
     * position in invoiceItems that the save step replaces or removes.
     */
    public ProductEntryDialogClickListener(MyInvoice invoice, Ref.ObjectRef productNameRef, String productQuantity, Ref.ObjectRef purchasesRef, int itemIndex) {
        this.invoice = invoice;
        this.productNameRef = productNameRef;
        this.productQuantity = productQuantity;
        this.purchasesRef = purchasesRef;
        this.itemIndex = itemIndex;
    }
    @Override
    public final void onClick(View view) {
        MyInvoice this$0 = this.invoice;
        Ref.ObjectRef productNameRef = this.productNameRef;
        String productQuantity = this.productQuantity;
        Ref.ObjectRef purchasesRef = this.purchasesRef;
        int itemIndex = this.itemIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(productNameRef, "$ProductName");
        Intrinsics.checkNotNullParameter(productQuantity, "$Productq");
        Intrinsics.checkNotNullParameter(purchasesRef, "$myPurchasesExtraItems");
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.requireContext());
        LayoutInflater layoutInflater = this$0.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        String displayText = null;
        View dialogView = layoutInflater.inflate(R.layout.alert_dialog_invoice, null);
        builder.setView(dialogView);
        // The cast to String means a product name element that is not a String would throw
        // ClassCastException while the title is built.
        builder.setTitle(ViewUtils.startBuilder(" \u062d\u062f\u062f \u0633\u0639\u0631 \u0648\u0643\u0645\u064a\u0629 \u0627\u0644\u0645\u0646\u062a\u062c ")
                .append((String) productNameRef.element).append("   ").toString());

        // Look up the product's details by name, each lookup only when the database and its DAO are available
        NotesDatabase database = this$0.database;
        PartDao dao;
        String productName;
        // If the database or its DAO is missing, the value stays null and the dialog still opens.
        // String.valueOf turns a null element into the text "null" instead of throwing.
        if (database != null && (dao = database.getBackupDao()) != null) {
            String name = String.valueOf(productNameRef.element);
            productName = dao.getPartNameByName(name);
        } else {
            productName = null;
        }
        NotesDatabase database1 = this$0.database;
        PartDao dao1;
        Integer productId;
        if (database1 != null && (dao1 = database1.getBackupDao()) != null) {
            String name = String.valueOf(productNameRef.element);
            productId = dao1.getPartIdByName(name);
        } else {
            productId = null;
        }
        NotesDatabase database2 = this$0.database;
        PartDao dao2;
        String stockQuantity;
        if (database2 != null && (dao2 = database2.getBackupDao()) != null) {
            String name = String.valueOf(productNameRef.element);
            stockQuantity = dao2.getPartAmountByName(name);
        } else {
            stockQuantity = null;
        }
        NotesDatabase database3 = this$0.database;
        PartDao dao3;
        String price;
        if (database3 != null && (dao3 = database3.getBackupDao()) != null) {
            String name = String.valueOf(productNameRef.element);
            price = dao3.getPartPriceByName(name);
        } else {
            price = null;
        }
        NotesDatabase database4 = this$0.database;
        if (database4 != null) {
            PartDao dao4 = database4.getBackupDao();
            if (dao4 != null) {
                String name = String.valueOf(productNameRef.element);
                // displayText is null from its declaration, so without a database or DAO the final
                // setText shows the text "null" through String.valueOf.
                displayText = dao4.getPartCostByName(name);
            }
        }

        ((EditText) dialogView.findViewById(R.id.txtamount)).setText(productQuantity);
        ((EditText) dialogView.findViewById(R.id.txtprice)).addTextChangedListener(new ProductTotalTextWatcher(dialogView));
        ((EditText) dialogView.findViewById(R.id.txtamount)).addTextChangedListener(new AmountTotalWatcher(dialogView));
        ((TextView) ViewUtils.setEditTextAndFind(price,
                (EditText) ViewUtils.setEditTextAndFind(stockQuantity, (EditText) dialogView.findViewById(R.id.txtamountinv), dialogView, R.id.txtprice),
                dialogView, R.id.txtshowc)).setText(String.valueOf(displayText));
        // This captures the item's productQtyOld before any editing, and the save listener copies
        // it unchanged into the replacement item.
        Ref.ObjectRef oldQuantityRef = new Ref.ObjectRef<>();
        oldQuantityRef.element = ((PurchasesExtraItem) purchasesRef.element).productQtyOld;
        // These values are fixed when the dialog is built, so productId and productName reflect
        // the lookups made when it opened, even if stored data changes before the button is
        // pressed.
        builder.setPositiveButton("\u0645\u062a\u0627\u0628\u0639\u0629",
                new ProductSaveDialogClickListener(dialogView, this$0, itemIndex, productId, productName, oldQuantityRef));
        builder.setNeutralButton("\u0627\u0644\u063a\u0627\u0621", NoOpInvoiceDialogClickListener.INSTANCE);
        builder.create().show();
    }
}
