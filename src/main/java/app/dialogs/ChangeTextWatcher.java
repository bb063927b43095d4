/*
 * Keeps the change field of a payment dialog current. After every edit it takes txttotal and
 * txtpay from the given view, subtracts the total from the amount paid, and writes the result to
 * txtreturn.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretia.navigation.R;

import java.math.BigDecimal;

public final class ChangeTextWatcher implements TextWatcher {

    public final View view;

    public ChangeTextWatcher(View view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            String total = ((TextView) view.findViewById(R.id.txttotal)).getText().toString();
            BigDecimal bigDecimal = new BigDecimal(total);
            String paid = ((EditText) view.findViewById(R.id.txtpay)).getText().toString();
            BigDecimal bigDecimal2 = new BigDecimal(paid);
            // For example, total 80 and paid 100 give "20", while paid 50 gives "-30". BigDecimal
            // keeps the scale, so paying 100.00 on 80 shows "20.00".
            BigDecimal subtract = bigDecimal2.subtract(bigDecimal);
            Intrinsics.checkNotNullExpressionValue(subtract, "this.subtract(other)");
            ((TextView) view.findViewById(R.id.txtreturn)).setText(subtract.toString());
        } catch (NumberFormatException e) {
            // Leave the change field as it is while either amount is not a number.
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
