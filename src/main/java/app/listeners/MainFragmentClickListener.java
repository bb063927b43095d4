/*
 * Click handler that calls navigateToStarted on the fragment with the fixed string "2"; the
 * fragment decides what that argument selects.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class MainFragmentClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainFragmentClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MainFragment main = this.fragment;
        main.navigateToStarted("2");
    }
}
