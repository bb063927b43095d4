/*
 * Navigates from MainFragment to the purchases destination. It calls ViewUtils.navigateTo with the
 * gotTomyPurchasesExtra action and a bundle whose name entry is "purchases".
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

public final class PurchasesNavListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public PurchasesNavListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.mainFragment;
        int initialIndex = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter("purchases", "str");
        Bundle bundle = new Bundle();
        bundle.putString("name", "purchases");
        View fragmentView = fragment.getView();
        // Without a view, either before creation or after destruction, no navigation happens and
        // the click is ignored.
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView, "Navigation.findNavController(this)", R.id.gotTomyPurchasesExtra, bundle);
        }
    }
}
