package app.customers.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorretia.navigation.CustomersAndSuppliers.CustomersDetails;

/**
 * Cancel button of the customer form: leaves the form unsaved, the same way as the Up button.
 */
public final class CancelClickListener2 implements View.OnClickListener {
    public CancelClickListener2(CustomersDetails fragment) {
        this.fragment = fragment;
    }

    public final CustomersDetails fragment;

    @Override
    public final void onClick(View view) {
        ((AppCompatActivity) fragment.requireActivity()).onBackPressed();
    }
}
