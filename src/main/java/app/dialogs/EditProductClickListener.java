/*
 * Opens the edit dialog for one purchase line. It looks up the product's stored values by the name
 * in productNameRef and fills the dialog's fields from the database and from the line's
 * PurchasesExtraItem. It also attaches watchers to the sale and amount fields and hooks the delete
 * checkbox. EditProductConfirmListener then receives the row position, the looked-up id and name,
 * and the old-quantity snapshot, and applies the edit or deletion to the screen's item list.
 */
package app.dialogs;

import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

import app.helpers.ViewUtils;
import app.note.dao.PartDao;
import app.note.dao.PartDaoImpl;
import app.purchases.PurchasesExtraItem;

public final class EditProductClickListener implements View.OnClickListener {
   public final MyPurchases purchases;
   public final Ref.ObjectRef productNameRef;
   public final Ref.ObjectRef extraItemsRef;
   /**
    * Index of the edited row in the screen's item list; the confirm listener replaces or removes
    * the item at exactly this index.
    */
   public final int position;

   public EditProductClickListener(MyPurchases purchases, Ref.ObjectRef productNameRef, Ref.ObjectRef extraItemsRef, int position) {
      this.purchases = purchases;
      this.productNameRef = productNameRef;
      this.extraItemsRef = extraItemsRef;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
        MyPurchases myPurchases = this.purchases;
        Ref.ObjectRef productNameRef = this.productNameRef;
        Ref.ObjectRef extraItemsRef = this.extraItemsRef;
        int position = this.position;

        AlertDialog.Builder builder = new AlertDialog.Builder(myPurchases.getActivity());
        LayoutInflater layoutInflater = myPurchases.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.alert_dialog_purchases, null);
        builder.setView(dialogView);
        String title = ViewUtils.startBuilder(" حدد سعر وكمية المنتج ").append((String) productNameRef.element).append("   ").toString();
        builder.setTitle(title);

        PartDao dao;
        NotesDatabase database = myPurchases.database;
        // Each lookup below re-reads the database field and fetches the DAO again; if either is
        // null the value stays null, and String.valueOf in the confirm listener later turns a null
        // id or name into the text "null".
        String productName = database == null || (dao = database.getBackupDao()) == null ? null : ((PartDaoImpl) dao).getPartNameByName(String.valueOf(productNameRef.element));

        database = myPurchases.database;
        Integer productId = database == null || (dao = database.getBackupDao()) == null ? null : ((PartDaoImpl) dao).getPartIdByName(String.valueOf(productNameRef.element));

        database = myPurchases.database;
        String oldPrice = database == null || (dao = database.getBackupDao()) == null ? null : ((PartDaoImpl) dao).getPartAmountByName(String.valueOf(productNameRef.element));

        database = myPurchases.database;
        String oldSale = database == null || (dao = database.getBackupDao()) == null ? null : ((PartDaoImpl) dao).getPartPriceByName(String.valueOf(productNameRef.element));

        database = myPurchases.database;
        String oldAmount = database == null || (dao = database.getBackupDao()) == null ? null : ((PartDaoImpl) dao).getPartCostByName(String.valueOf(productNameRef.element));

        ((EditText) dialogView.findViewById(R.id.txtsale)).addTextChangedListener(new FocusedAmountWatcher(myPurchases, dialogView));
        ((EditText) dialogView.findViewById(R.id.txtamount)).addTextChangedListener(new AmountCostWatcher(myPurchases, dialogView));

        ((EditText) ViewUtils.setEditTextAndFind(oldAmount, (EditText) ViewUtils.setEditTextAndFind(oldSale, (EditText) ViewUtils.setEditTextAndFind(oldPrice, (EditText) dialogView.findViewById(R.id.txtamountold), dialogView, R.id.txtpriceo), dialogView, R.id.txtsaleo), dialogView, R.id.txtamount)).setText(((PurchasesExtraItem) extraItemsRef.element).productQty);
        ((EditText) dialogView.findViewById(R.id.txtamount2)).setText(((PurchasesExtraItem) extraItemsRef.element).productQtyOld);
        // Snapshot of the line's old quantity taken when the dialog opens; the confirm listener
        // writes it unchanged as the replacement item's last field.
        Ref.ObjectRef productQtyOldRef = new Ref.ObjectRef();
        productQtyOldRef.element = ((PurchasesExtraItem) extraItemsRef.element).productQtyOld;
        ((EditText) dialogView.findViewById(R.id.txtamountcost)).setText(((PurchasesExtraItem) extraItemsRef.element).productPriceT);

        // Each ViewUtils.setEditTextAndFind call takes a value, a target EditText, the dialog view
        // and an id, and its cast result becomes the next call's target, so nested calls run
        // innermost first; here the final result is cast to the delete checkbox.
        CheckBox checkBoxDelete = (CheckBox) ViewUtils.setEditTextAndFind(oldAmount, (EditText) ViewUtils.setEditTextAndFind(oldSale, (EditText) dialogView.findViewById(R.id.txtprice), dialogView, R.id.txtsale), dialogView, R.id.txtdelpro);
        checkBoxDelete.setOnClickListener(new DeleteCheckListener(dialogView));

        // The confirm listener reads the same dialogView, so it sees the values the user typed
        // into these fields.
        builder.setPositiveButton("متابعة", new EditProductConfirmListener(dialogView, myPurchases, position, productId, productName, productQtyOldRef));
        builder.setNeutralButton("الغاء", NoOpStatusClickListener.INSTANCE);

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
