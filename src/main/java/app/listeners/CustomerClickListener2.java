/*
 * Click listener that asks the captured MainFragment to open its customers screen with the fixed
 * argument "cus" on every tap.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

public final /* synthetic */ class CustomerClickListener2 implements View.OnClickListener {
    public final /* synthetic */ MainFragment fragment;

    public CustomerClickListener2(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        MainFragment mainFragment = this.fragment;
        mainFragment.navigateToMainCustomers("cus");
    }
}
