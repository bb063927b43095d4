/*
 * Handles clicks for a MainFragment by navigating from the fragment's root view to the
 * R.id.goTomySafe destination with a Bundle whose "name" key holds "str". The fragment is captured
 * at construction, and its view is looked up only when the click happens.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class GoToSafeClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public GoToSafeClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        int initialIndex = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A new Bundle is built on every click, so arguments never carry over from an earlier
        // click.
        Bundle bundle = new Bundle();
        bundle.putString("name", "str");
        View rootView = fragment.getView();
        // If fragment.getView() is null, the click does nothing and no navigation happens.
        if (rootView != null) {
            ViewUtils.navigateTo(rootView, "$this$findNavController", rootView, "Navigation.findNavController(this)", R.id.goTomySafe, bundle);
        }
    }
}
