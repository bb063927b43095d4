package app.core.main.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorretia.navigation.CustomersAndSuppliers.SuppliersDetails;

/**
 * Cancel button of the supplier form: leaves the form unsaved, the same way as the Up button.
 */
public final class SupplierCancelListener implements View.OnClickListener {
    public SupplierCancelListener(SuppliersDetails fragment) {
        this.fragment = fragment;
    }

    public final SuppliersDetails fragment;

    @Override
    public final void onClick(View view) {
        ((AppCompatActivity) fragment.requireActivity()).onBackPressed();
    }
}
