package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import h.q.c.i;

/**
 * Opens the gotTomyInvoiceExtra destination.
 */
public final class InvoiceNavClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public InvoiceNavClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        f.l.b.m mVar = this.fragment;
        int i2 = MainFragment.initialIndex;
        i.e(mVar, "this$0");
        String str = "invoice";
        i.e(str, "str");
        Bundle bundle = new Bundle();
        // The destination receives the fixed value "invoice" under the key "name".
        bundle.putString("name", str);

        View view2 = mVar.S;
        // When mVar.S is null, the click does nothing and no navigation happens.
        if (view2 != null) {
            ViewUtils.navigateTo(view2, "$this$findNavController", view2, "Navigation.findNavController(this)", R.id.gotTomyInvoiceExtra, bundle);
        }
    }
}
