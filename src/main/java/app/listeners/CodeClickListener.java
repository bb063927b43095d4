/*
 * Click handler that asks the held MainFragment to open note details with the fixed key "01".
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CodeClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public CodeClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        int i2 = MainFragment.initialIndex;
        // Throws a NullPointerException if the listener was built with a null fragment, before
        // navigation is attempted.
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.navigateToNoteDetails("01");
    }
}
