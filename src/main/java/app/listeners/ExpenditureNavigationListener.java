/*
 * On click, navigates from a MainFragment to the goTomyExpenditure destination through
 * ViewUtils.navigateTo. It passes a bundle whose "name" key holds "str".
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;
import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class ExpenditureNavigationListener implements View.OnClickListener {

	public final MainFragment fragment;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.Fragment mainFragment = this.fragment;
        int flag = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("name", "str");
        // Null when the fragment has no view yet or no longer has one. The click is then ignored
        // instead of navigating.
        View fragmentView = mainFragment.getView();
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView, "Navigation.findNavController(this)", R.id.goTomyExpenditure, bundle);
        }
    }

	public ExpenditureNavigationListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
