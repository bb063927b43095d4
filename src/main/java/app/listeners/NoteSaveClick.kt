package app.listeners

import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import app.purchases.CustomerDebit
import com.lorretia.navigation.NoteDetails
import com.lorretia.navigation.R
import java.math.BigDecimal

class NoteSaveClick(
        private val view: View,
        private val noteDetails: NoteDetails,
        private val priceAndBefore: BigDecimal,
        private val before: BigDecimal
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        var result = true
        // Trimmed so that spaces around the typed customer name do not affect the lookups.
        val id = view.findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString().trim()

        val customerId = noteDetails.database?.getChecklistDao()?.getCustomerIdByName(id.toString())
        val name = view.findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString().trim()
        val customerName = noteDetails.database?.getChecklistDao()?.findCustomerByName(id.toString())
        // Exact string comparison, so a null lookup also counts as a mismatch.
        if(customerName != id){
            result = false
        }

        // Nothing is inserted when database is null or the typed name has no matching customer, and a
        // null customer id is written as the text "null".
        if (result) {
            noteDetails.database?.getPinDao()?.insertDebits(CustomerDebit(0, customerId.toString(), noteDetails.noteId.toString(), "0", priceAndBefore.toString(), before.toString()))
        }
    }
}
