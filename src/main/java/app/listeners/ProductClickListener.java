/*
 * Navigates from the store screen to the gotTo_myProduct destination with a Bundle whose "name" is
 * "Product".
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.MainStore;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
    public final MainStore store;

    public ProductClickListener(MainStore mainStore) {
        this.store = mainStore;
    }

    @Override
    public final void onClick(View view) {
        MainStore mainStore = this.store;
        int i2 = MainStore.defaultValue;
        Intrinsics.checkNotNullParameter(mainStore, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("name", "Product");
        View rootView = mainStore.getView();
        // With no view, before creation or after destruction, the click does nothing rather than
        // navigate.
        if (rootView != null) {
            ViewUtils.navigateTo(rootView, "$this$findNavController", rootView, "Navigation.findNavController(this)",
                    R.id.gotTo_myProduct, bundle);
        }
    }
}
