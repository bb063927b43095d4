/*
 * Text watcher that keeps a dialog's line total equal to amount times price, recomputed after
 * every edit of the field it is attached to.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lorretia.navigation.R;

import java.math.BigDecimal;

public final class AmountTotalWatcher implements TextWatcher {
    public final View rootView;
    public AmountTotalWatcher(View view) {
        this.rootView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are re-read on every change: amount "3" and price "2.50" give "7.50"; an
        // empty or non-numeric field throws NumberFormatException and leaves the total unchanged.
        try {
            // total = amount * price
            BigDecimal totalAmount = new BigDecimal(((EditText)this.rootView.findViewById(R.id.txtamount)).getText().toString()).multiply(new BigDecimal(((EditText)this.rootView.findViewById(R.id.txtprice)).getText().toString()));
            Intrinsics.checkNotNullExpressionValue(totalAmount, "this.multiply(other)");
            ((EditText)this.rootView.findViewById(R.id.txtamounttot)).setText(totalAmount.toString());
        } catch (NumberFormatException ignored) {
        }

    }
}
