/*
 * Click handler that calls MainFragment.navigateToMainCustomers with the fixed argument "sup"; the
 * clicked view is not used.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class SupportListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SupportListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment this$0 = fragment;
        this$0.navigateToMainCustomers("sup");
    }
}
