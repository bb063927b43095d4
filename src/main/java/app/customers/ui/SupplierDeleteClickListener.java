/*
 * Asks for confirmation before a supplier is deleted. The click shows an AlertDialog that names
 * the supplier held in the Ref, with SupplierDeleteConfirmListener on the positive button and the
 * shared SupplierNoOpDialogListener, whose callback does nothing, on the negative one.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.View;

import app.purchases.Supplier;
import com.lorretia.navigation.CustomersAndSuppliers.MySuppliers;
import com.lorretia.navigation.R;

public final class SupplierDeleteClickListener implements View.OnClickListener {
    public final MySuppliers suppliers;
    public final Ref.ObjectRef suppliersRef;

    public SupplierDeleteClickListener(MySuppliers suppliers, Ref.ObjectRef suppliersRef) {
        this.suppliers = suppliers;
        this.suppliersRef = suppliersRef;
    }

    @Override
    public final void onClick(View it) {
        MySuppliers fragment = this.suppliers;
        Ref.ObjectRef mySuppliers = this.suppliersRef;
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("خيارات الحذف والتعديل")
                .setMessage(" هل تريد حذف المورد    " + ((Supplier) mySuppliers.element).supplierName + "  ؟")
                .setPositiveButton(fragment.getString(R.string.delete), new SupplierDeleteConfirmListener(fragment, mySuppliers))
                .setNegativeButton("تراجع", SupplierNoOpDialogListener.INSTANCE)
                .show();
    }
}
