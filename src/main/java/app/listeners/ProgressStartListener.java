/*
 * Click handler that calls MainFragment.navigateToStarted with "1" and then shows the progressBar
 * found in the captured view.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class ProgressStartListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final View view;

    public ProgressStartListener(MainFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        MainFragment this$0 = fragment;
        View view2 = this.view;
        this$0.navigateToStarted("1");
        // The clicked view is ignored; the progress bar is looked up in the view captured at
        // construction.
        ProgressBar progressBar = view2.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }
}
