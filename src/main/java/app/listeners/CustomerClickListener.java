/*
 * Click handler that asks the held MainFragment to open the customers screen, passing the fixed
 * key "cus".
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public CustomerClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        int i = MainFragment.initialIndex;
        // A null fragment makes this check throw before navigation is reached.
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.navigateToMainCustomers("cus");
    }
}
