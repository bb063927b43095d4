/*
 * Forwards a click to MainFragment.navigateToStarted with the fixed argument "7". The clicked view
 * is not used; only the fragment given at construction matters.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class FragmentClickListener implements View.OnClickListener {

	public final MainFragment fragment;

	@Override
	public final void onClick(View view) {
		MainFragment mainFragment = this.fragment;
		int flag = MainFragment.initialIndex;
		Intrinsics.checkNotNullParameter(mainFragment, "this$0");
		mainFragment.navigateToStarted("7");
	}

	public FragmentClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
