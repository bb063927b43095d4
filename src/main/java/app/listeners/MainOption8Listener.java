/*
 * Sends the main screen to its started destination with option "8" by calling
 * MainFragment.navigateToStarted; MainOption3Listener does the same with "3".
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class MainOption8Listener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public MainOption8Listener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.mainFragment;
        int initialIndex = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.navigateToStarted("8");
    }
}
