/*
 * Sends the main screen to its started destination with option "3" by calling
 * MainFragment.navigateToStarted; MainOption8Listener does the same with "8".
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.MainFragment;

public final class MainOption3Listener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public MainOption3Listener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.mainFragment;
        int initialIndex = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.navigateToStarted("3");
    }
}
