/*
 * Click handler that calls MainFragment.navigateToMainCustomers with the fixed argument "sup"; the
 * clicked view plays no part.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class SupportClickListener implements View.OnClickListener {

    // Declaring MainFragment class variable

    public final MainFragment fragment;

    public SupportClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignore) {
        MainFragment it = this.fragment;
        Intrinsics.checkNotNullParameter(it, "this$0");
        it.navigateToMainCustomers("sup");
    }
}
