/*
 * Click handler that asks the held MainFragment to open its started screen, passing the fixed key
 * "day".
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DayClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public DayClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        int i2 = MainFragment.initialIndex;
        // Throws a NullPointerException if the listener holds a null fragment, so navigation is
        // never reached in that case.
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.navigateToStarted("day");
    }
}
