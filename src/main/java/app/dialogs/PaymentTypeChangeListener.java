/*
 * Reacts to the payment-type radio group in the invoice dialog. While the screen's invoice id is
 * 0, it records the chosen type in the shared Ref ("1" for rb1, "0" for rb2) and sets the matching
 * invoice serial text. Otherwise it shows a refusal toast and re-checks the button that matches
 * the type last recorded.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

import java.math.BigDecimal;


public final class PaymentTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final MyPurchases purchases;
    public final View dialogView;
    public final Ref.ObjectRef paymentTypeRef;

    public PaymentTypeChangeListener(MyPurchases purchases, View dialogView, Ref.ObjectRef paymentTypeRef) {
        this.purchases = purchases;
        this.dialogView = dialogView;
        this.paymentTypeRef = paymentTypeRef;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        MyPurchases purchases = this.purchases;
        View dialogView = this.dialogView;
        Ref.ObjectRef paymentTypeRef = this.paymentTypeRef;

        Intrinsics.checkNotNullParameter(purchases, "this$0");
        Intrinsics.checkNotNullParameter(paymentTypeRef, "$tepy");
        // the payment type may only be changed while the invoice id is 0
        if (purchases.invoiceId != null && purchases.invoiceId == 0) {
            if (((RadioButton)dialogView.findViewById(R.id.rb1)).isChecked()) {
                // paymentTypeRef.element is what the refusal branch reads to restore the selection, so
                // it must be set on every accepted change.
                paymentTypeRef.element = "1";
                purchases.invoiceSerial = "آجل";

                try {
                    // Choosing rb1 also recomputes change as paid minus total: total "100.50" and
                    // paid "150" give "49.50"; if either text is empty or not a number, the
                    // returned amount keeps its old value.
                    BigDecimal total = (new BigDecimal(((TextView)dialogView.findViewById(R.id.txttotal)).getText().toString()));
                    BigDecimal change = new BigDecimal(((EditText)dialogView.findViewById(R.id.txtpay)).getText().toString()).subtract(total);
                    Intrinsics.checkNotNullExpressionValue(change, "this.subtract(other)");
                    ((TextView)dialogView.findViewById(R.id.txtreturn)).setText(change.toString());
                } catch (NumberFormatException ignored) {
                }
            }

            // A separate check rather than an else; choosing rb2 leaves the returned amount
            // untouched.
            if (((RadioButton)dialogView.findViewById(R.id.rb2)).isChecked()) {
                paymentTypeRef.element = "0";
                purchases.invoiceSerial = "نقد";
            }
            return;
        } else {
            // Reached for a null invoice id as well as for any nonzero one.
            Toast.makeText(purchases.getActivity(), (CharSequence)" لا يمكن تغيير نوع الفاتورة  ", Toast.LENGTH_LONG).show();
            RadioButton previousButton;
            // Any recorded value other than "1", including null before the first accepted change,
            // restores rb2.
            if (Intrinsics.areEqual(paymentTypeRef.element, "1")) {
                previousButton = (RadioButton)dialogView.findViewById(R.id.rb1);
            } else {
                previousButton = (RadioButton)dialogView.findViewById(R.id.rb2);
            }

            previousButton.setChecked(true);
        }
    }
}
