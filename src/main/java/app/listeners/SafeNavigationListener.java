/*
 * On click, navigates from a MainFragment to the goTomySafe destination through
 * ViewUtils.navigateTo. It sends a bundle with "name" set to "str".
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;
import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class SafeNavigationListener implements View.OnClickListener {

	public final MainFragment fragment;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.Fragment mainFragment = this.fragment;
        int flag = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("name", "str");
        // If the fragment's view is null, as before it is created or after it is destroyed, the
        // click is dropped without navigating.
        View fragmentView = mainFragment.getView();
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView, "Navigation.findNavController(this)", R.id.goTomySafe, bundle);
        }
    }

	public SafeNavigationListener(MainFragment mainFragment) {
		this.fragment = mainFragment;
	}
}
