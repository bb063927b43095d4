/*
 * On click, asks the main fragment to navigate through navigateToStarted with the argument "4".
 * Nothing else happens here.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class ReportOptionClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public ReportOptionClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        int spn = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

         fragment.navigateToStarted("4");
    }
}
