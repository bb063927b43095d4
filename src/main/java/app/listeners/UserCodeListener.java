/*
 * Click handler that calls MainFragment.navigateToStarted with the fixed argument "55";
 * ProgressStartListener calls the same method with "1".
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class UserCodeListener implements View.OnClickListener {
    public final MainFragment fragment;

    public UserCodeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment this0 = fragment;
        this0.navigateToStarted("55");
    }
}
