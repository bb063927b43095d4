/*
 * Opens the add-product dialog from the purchases screen. It inflates the dialog layout, titles it
 * with a fixed prefix plus the current search text, and copies that text into the part-name field.
 * The continue button goes to AddPartClickListener with the same dialog view, so that listener
 * reads the fields filled here; cancel closes the dialog with no action.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

public final class AddProductClickListener implements View.OnClickListener {
    public final MyPurchases purchases;
    public AddProductClickListener(MyPurchases myPurchases) {
        this.purchases = myPurchases;
    }

    @Override
    public final void onClick(View view) {
        MyPurchases myPurchases = this.purchases;
        Intrinsics.checkNotNullParameter(myPurchases, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(myPurchases.getActivity());
        LayoutInflater inflater = myPurchases.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // Inflated with no parent, as is usual for a dialog body; this same view instance is
        // handed to the confirm listener below.
        View dialogView = inflater.inflate(R.layout.alert_dialog_add_products_slay, null);
        builder.setView(dialogView);
        builder.setTitle(Intrinsics.stringPlus(" اضافة الصنف الى المخزن   ", ((AutoCompleteTextView) (myPurchases.getView() == null ? null : myPurchases.getView().findViewById(R.id.txtsearch))).getText()));
        ((EditText) dialogView.findViewById(R.id.txtPartName)).setText((myPurchases.getView() == null ? null : (AutoCompleteTextView) myPurchases.getView().findViewById(R.id.txtsearch)).getText());

        builder.setPositiveButton("متابعة", new AddPartClickListener(myPurchases, dialogView)).setNeutralButton("الغاء", NoOpDismissListener.INSTANCE);
        builder.create().show();
    }
}
