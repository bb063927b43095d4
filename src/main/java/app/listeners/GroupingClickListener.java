/*
 * Navigates from the store screen to the gotTo_grouping destination, passing a Bundle whose "name"
 * key is "grouping".
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.MainStore;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GroupingClickListener implements View.OnClickListener {
    public final MainStore store;

    public GroupingClickListener(MainStore mainStore) {
        this.store = mainStore;
    }

    @Override
    public final void onClick(View view) {
        MainStore mainStore = this.store;
        int i2 = MainStore.defaultValue;
        Intrinsics.checkNotNullParameter(mainStore, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("name", "grouping");
        View rootView = mainStore.getView();
        // getView is null before the view is created or after it is destroyed; the click is then
        // ignored rather than navigating.
        if (rootView != null) {
            ViewUtils.navigateTo(rootView, "$this$findNavController", rootView, "Navigation.findNavController(this)",
                    R.id.gotTo_grouping, bundle);
        }
    }
}
