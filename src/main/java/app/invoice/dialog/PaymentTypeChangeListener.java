/*
 * Radio-group listener that switches an invoice between the rb1 and rb2 payment types. When
 * invoiceId is 0, it records the choice in invoiceTitle and in the shared tepy reference, using
 * "1" for rb1 and "0" for rb2. For any other id, including null, it shows a long toast and checks
 * the radio button that matches the type held in tepy.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoice;

import java.math.BigDecimal;

public final class PaymentTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final MyInvoice invoice;
    public final View view;
    public final Ref.ObjectRef tepyRef;

    public PaymentTypeChangeListener(MyInvoice invoice, View view, Ref.ObjectRef tepyRef) {
        this.invoice = invoice;
        this.view = view;
        this.tepyRef = tepyRef;
    }
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        MyInvoice this$0 = this.invoice;
        View view = this.view;
        Ref.ObjectRef ref = this.tepyRef;
        int defaultCount = MyInvoice.defaultCount;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(ref, "$tepy");
        Integer invoiceId = this$0.invoiceId;
        if (invoiceId == null || invoiceId.intValue() != 0) {
            Toast.makeText(this$0.requireContext(), " لا يمكن تغيير نوع الفاتورة  ", Toast.LENGTH_LONG).show();
            // The listener is detached while the old button is checked again. Otherwise setChecked
            // would call this method again and re-enter the refusal branch.
            radioGroup.setOnCheckedChangeListener(null);
            if (Intrinsics.areEqual(ref.element, "1")) {
                ((RadioButton) view.findViewById(R.id.rb1)).setChecked(true);
            } else {
                ((RadioButton) view.findViewById(R.id.rb2)).setChecked(true);
            }
            radioGroup.setOnCheckedChangeListener(this);
        } else {
            if (((RadioButton) view.findViewById(R.id.rb1)).isChecked()) {
                this$0.invoiceTitle = "آجل";
                ref.element = "1";
                try {
                    // For rb1, the return field shows paid minus total; for example, paying 100
                    // against a total of 80 shows 20. If either field is not a valid number, the
                    // NumberFormatException is swallowed and txtreturn keeps its old value.
                    BigDecimal div = new BigDecimal(((TextView) view.findViewById(R.id.txttotal)).getText().toString());
                    BigDecimal bigDecimal = new BigDecimal(((EditText) view.findViewById(R.id.txtpay)).getText().toString());
                    BigDecimal subtract = bigDecimal.subtract(div);
                    Intrinsics.checkNotNullExpressionValue(subtract, "this.subtract(other)");
                    ((TextView) view.findViewById(R.id.txtreturn)).setText(subtract.toString());
                } catch (NumberFormatException ignored) {
                }
            }
            if (((RadioButton) view.findViewById(R.id.rb2)).isChecked()) {
                this$0.invoiceTitle = "نقد";
                ref.element = "0";
            }
        }
    }
}
