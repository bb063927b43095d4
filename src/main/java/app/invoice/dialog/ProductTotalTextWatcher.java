/*
 * Text watcher that recomputes a line total. After each edit, it multiplies the txtamount and
 * txtprice values as BigDecimal and writes the result into txtamounttot.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lorretia.navigation.R;

import java.math.BigDecimal;

public final class ProductTotalTextWatcher implements TextWatcher {
    public final View view;

    public ProductTotalTextWatcher(View view) {
        this.view = view;
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // BigDecimal keeps exact decimal digits, so 3 times 2.50 gives 7.50. If either field is
        // not a valid number, the exception is swallowed and txtamounttot keeps its previous text.
        try {
            BigDecimal amount = new BigDecimal(((EditText) this.view.findViewById(R.id.txtamount)).getText().toString());
            BigDecimal multiply = amount.multiply(new BigDecimal(((EditText) this.view.findViewById(R.id.txtprice)).getText().toString()));
            Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
            ((EditText) this.view.findViewById(R.id.txtamounttot)).setText(multiply.toString());
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
