/*
 * Text watcher that recomputes the change due as paid minus total after each edit and writes it to
 * the dialog's return field.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretia.navigation.R;

import java.math.BigDecimal;

public final class ChangeReturnWatcher implements TextWatcher {
    public final View rootView;

    public ChangeReturnWatcher(View view) {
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
        // Underpayment shows as negative: total "100" and paid "80" give "-20"; if either text
        // fails to parse, nothing is written and the old value stays.
        try {
            // change = paid - total
            BigDecimal total = new BigDecimal(((TextView)this.rootView.findViewById(R.id.txttotal)).getText().toString());
            BigDecimal change = (new BigDecimal(((EditText)this.rootView.findViewById(R.id.txtpay)).getText().toString())).subtract(total);
            Intrinsics.checkNotNullExpressionValue(change, "this.subtract(other)");
            ((TextView)this.rootView.findViewById(R.id.txtreturn)).setText(change.toString());
        } catch (NumberFormatException ignored) {
        }

    }
}
