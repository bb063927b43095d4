/*
 * Handles OK in the PDF dialog. It takes the trimmed name from the autocomplete field and looks up
 * that name's id in the archive DAO. It then reads the from and to dates from the button labels in
 * dateView and asks drawScreen to build the cash-box PDF.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import com.lorretia.navigation.R
import com.lorretia.navigation.draw

class SearchDialogClickListener(
    private val searchView: View,
    private val drawScreen: draw,
    private val dateView: View
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        val enteredValueCash =
            searchView.findViewById<AutoCompleteTextView>(R.id.txtfindcus).text.toString().trim()
        drawScreen.database?.getArchiveDao()
            ?.findExistingName(enteredValueCash)
        val cach_idcash =
            drawScreen.database?.getArchiveDao()?.getIdByName(enteredValueCash)
        // cachedName is reset right before it is passed on, so the PDF call always gets "0" as its
        // name.
        drawScreen.cachedName = "0"
        val loadDateFrom = dateView.findViewById<Button>(R.id.etDateFrom).text.toString()
        val loadDateTo = dateView.findViewById<Button>(R.id.etDateTo).text.toString()
        // If no id was found, or the database is null, cach_idcash.toString() gives the text
        // "null".
        drawScreen.createCashBoxPdf(
            drawScreen.cachedName!!,
            loadDateFrom,
            loadDateTo,
            cach_idcash.toString()
        )
    }
}
