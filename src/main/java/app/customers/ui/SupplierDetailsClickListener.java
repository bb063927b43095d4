/*
 * Opens the supplier details screen. The click copies the supplier's id, name, mobile, address,
 * notes, status and debt balance into a Bundle and navigates with R.id.goTosuppliersDetails.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;
import app.purchases.Supplier;
import com.lorretia.navigation.CustomersAndSuppliers.MySuppliers;
import com.lorretia.navigation.R;

public final class SupplierDetailsClickListener implements View.OnClickListener {
    public final MySuppliers suppliers;
    public final Ref.ObjectRef suppliersRef;

    public SupplierDetailsClickListener(MySuppliers suppliers, Ref.ObjectRef suppliersRef) {
        this.suppliers = suppliers;
        this.suppliersRef = suppliersRef;
    }

    @Override
    public final void onClick(View it) {
        MySuppliers fragment = this.suppliers;
        Ref.ObjectRef mySuppliers = this.suppliersRef;
        Supplier supplier = (Supplier) mySuppliers.element;
        Bundle arguments = fragment.getArguments();
        // The fragment's own "name" argument is passed on unchanged, or as null when the fragment
        // has no arguments.
        Bundle bundle = ViewUtils.makeBundle("name", arguments == null ? null : arguments.getString("name"));
        // The id is the only int in the bundle; every other field is a string.
        bundle.putInt("ID", supplier.supplierId);
        bundle.putString("suppliername", supplier.supplierName);
        bundle.putString("suppliermobile", supplier.supplierMobile);
        bundle.putString("supplieraddress", supplier.supplierAddress);
        bundle.putString("notes", supplier.notes);
        bundle.putString("supplierstatus", supplier.supplierStatus);
        bundle.putString("debt_balance", supplier.debtBalance);
        View fragmentView = fragment.getView();
        // When the fragment has no view, the click does nothing, because navigation needs a view
        // to find its controller.
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView,
                    "Navigation.findNavController(this)", R.id.goTosuppliersDetails, bundle);
        }
    }
}
