/*
 * Forwards a click to MainFragment.navigateToNoteDetails with the fixed argument "0". The clicked
 * view is ignored, and the fragment given at construction does the work.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class ClickListener0 implements View.OnClickListener {

	public final MainFragment fragment;

	@Override
	public final void onClick(View view) {
		MainFragment mainFragment = this.fragment;
		int flag = MainFragment.initialIndex;
		Intrinsics.checkNotNullParameter(mainFragment, "this$0");
		mainFragment.navigateToNoteDetails("0");
	}

    public ClickListener0(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
