/*
 * Recomputes a cost field when text changes. It reads txtamount and txtsale from the held view,
 * multiplies them as BigDecimal and writes the product into txtamountcost. onTextChanged does this
 * only while txtamount has focus in the activity, and afterTextChanged does it on every change.
 */
package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.lorretia.navigation.R
import com.lorretia.navigation.purchases.MyPurchases
import java.math.BigDecimal

class AmountCostWatcher(
    private val purchases: MyPurchases,
    private val view: View
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            val currentFocus = (purchases.activity as AppCompatActivity).currentFocus
            // The focused view's id is compared with txtamount's id, so this pass only runs for
            // edits made while that field has focus.
            if (currentFocus != null && currentFocus.id == view.findViewById<EditText>(
                    R.id.txtamount
                ).id
            ) {

                val amount =
                    BigDecimal(view.findViewById<EditText>(R.id.txtamount).text.toString())
                val sale =
                    BigDecimal(view.findViewById<EditText>(R.id.txtsale).text.toString())
                // Example: amount 2 and sale 1.50 give 3.00, because BigDecimal adds the scales (0
                // + 2) and keeps the trailing zero.
                val result = amount.multiply(sale).toString()

                view.findViewById<EditText>(R.id.txtamountcost).setText(result)
            }
        } catch (e: NumberFormatException) {
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        try {

                // An empty or non-numeric field makes the BigDecimal constructor throw
                // NumberFormatException; the catch below swallows it, so txtamountcost keeps its
                // previous text.
                val amount = BigDecimal(view.findViewById<EditText>(R.id.txtamount).text.toString())
                val sale = BigDecimal(view.findViewById<EditText>(R.id.txtsale).text.toString())
                val result = amount.multiply(sale).toString()
                view.findViewById<EditText>(R.id.txtamountcost).setText(result)

        } catch (e: NumberFormatException) {
        }
    }

}
