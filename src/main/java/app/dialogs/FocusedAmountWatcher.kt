/*
 * Keeps txtamountcost equal to txtamount times txtsale, computed with BigDecimal from the fields
 * of the held view. onTextChanged writes the product only while the activity's focused view has
 * txtamount's id, and afterTextChanged writes it after every change. Text that does not parse
 * leaves the cost field as it was.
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

class FocusedAmountWatcher(
    private val purchases: MyPurchases,
    private val view: View
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            // The cast assumes the activity of MyPurchases is an AppCompatActivity; currentFocus
            // is null when no view has focus, which skips the update.
            val currentFocus = (purchases.activity as AppCompatActivity).currentFocus
            if (currentFocus != null && currentFocus.id == view.findViewById<EditText>(
                    R.id.txtamount
                ).id
            ) {

                val amount =
                    BigDecimal(view.findViewById<EditText>(R.id.txtamount).text.toString())
                val sale =
                    BigDecimal(view.findViewById<EditText>(R.id.txtsale).text.toString())
                // Worked example: 4 times 0.25 gives "1.00", since the result scale is the sum of
                // the operand scales.
                val result = amount.multiply(sale).toString()

                view.findViewById<EditText>(R.id.txtamountcost).setText(result)
            }
        } catch (e: NumberFormatException) {
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        try {

                // Both fields must hold parseable numbers; an empty field throws
                // NumberFormatException, which is caught and leaves the previous product in place.
                val amount = BigDecimal(view.findViewById<EditText>(R.id.txtamount).text.toString())
                val sale = BigDecimal(view.findViewById<EditText>(R.id.txtsale).text.toString())
                val result = amount.multiply(sale).toString()
                view.findViewById<EditText>(R.id.txtamountcost).setText(result)

        } catch (e: NumberFormatException) {
        }
    }

}
