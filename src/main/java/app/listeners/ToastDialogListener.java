package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that shows the co_text50 string resource from the held MainFragment as a
 * long toast and does nothing else.
 */
public final class ToastDialogListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public ToastDialogListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainFragment mainFragment = this.fragment;
        int i2 = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // The text is resolved through the fragment, so it follows that fragment's current
        // resources.
        Toast.makeText(mainFragment.getActivity(), mainFragment.getString(R.string.co_text50).toString(), Toast.LENGTH_LONG).show();
    }
}
