/*
 * On click, navigates from a MainFragment to the gotTo_draw destination through
 * ViewUtils.navigateTo. It passes the fragment's root view twice, together with two descriptive
 * strings.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;
import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class DrawNavigationListener implements View.OnClickListener {

	public final MainFragment fragment;

	@Override
	public final void onClick(View view) {
		Fragment mainFragment = this.fragment;
        int flag = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("name", "str");
        // getView returns null before the fragment's view is created and after it is destroyed. In
        // that case the click does nothing.
        View fragmentView = mainFragment.getView();
        if (fragmentView != null) {
            // Null is passed as the argument bundle here, so the bundle built above does not reach
            // the destination.
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView, "Navigation.findNavController(this)", R.id.gotTo_draw, (Bundle) null);
        }
    }

	public DrawNavigationListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
