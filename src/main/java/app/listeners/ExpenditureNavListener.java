/*
 * Navigates from MainFragment to the expenditure destination. It calls ViewUtils.navigateTo with
 * the goTomyExpenditure action id and a bundle whose name entry is "str".
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

public final class ExpenditureNavListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public ExpenditureNavListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.mainFragment;
        int initialIndex = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("name", "str");
        View fragmentView = fragment.getView();
        // getView is null before the fragment's view exists or after it is destroyed; in that case
        // the click does nothing instead of navigating.
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView, "Navigation.findNavController(this)", R.id.goTomyExpenditure, bundle);
        }
    }
}
