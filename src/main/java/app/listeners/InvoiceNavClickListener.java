/*
 * On click, navigates from the main fragment to the gotTomyInvoiceExtra destination, passing a
 * Bundle whose "name" entry is "invoice".
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
public final class InvoiceNavClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public InvoiceNavClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        Fragment mVar = this.fragment;
        int i2 = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mVar, "this$0");
        String str = "invoice";
        Intrinsics.checkNotNullParameter(str, "str");
        // The bundle is built before the view check, so it is simply dropped when the fragment has
        // no view.
        Bundle bundle = new Bundle();
        bundle.putString("name", str);

        View view2 = mVar.getView();
        // When mVar.getView() is null, the click does nothing and no navigation happens.
        if (view2 != null) {
            // The helper receives the fragment's view both as receiver and as lookup view,
            // together with the action id and the bundle.
            ViewUtils.navigateTo(view2, "$this$findNavController", view2, "Navigation.findNavController(this)", R.id.gotTomyInvoiceExtra, bundle);
        }
    }
}
