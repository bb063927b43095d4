package app.listeners

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.lorretia.navigation.R
import com.lorretia.navigation.draw

class PdfDialogClickListener(
    private val drawScreen: draw,
    private val dateView: View
) : View.OnClickListener {
    /**
     * Builds and shows the dialog each time the view is clicked. Its autocomplete field suggests
     * names stored for ids 1 to 50. OK passes the typed name, the dialog view and dateView to
     * SearchDialogClickListener, which produces the PDF. Cancel just closes the dialog.
     */
    override fun onClick(pdfView: View?) {
        val builder =
            AlertDialog.Builder(drawScreen.activity)
        val inflater = drawScreen.layoutInflater
        // The layout is inflated with no parent, so the dialog builder hosts it rather than a
        // container view.
        val dialogView =
            inflater.inflate(R.layout.alert_dialog_pdf, null as ViewGroup?)
        builder.setView(dialogView)
        val AUTOCOMPLETE_LIST: MutableList<String> = ArrayList()
        // Suggestions are the names stored for ids 1 to 50
        for (i in 1..50) {
            // Each id is looked up separately, so every click runs 50 queries. A null database or
            // missing name adds nothing to the suggestions.
            drawScreen.database?.getArchiveDao()
                ?.getNameById(i.toString())
                ?.let { AUTOCOMPLETE_LIST.add(it.toString()) }
        }
        // toList makes a read-only copy, so the adapter receives the names as they stand at this
        // point.
        val AUTOCOMPLETE_TEST = AUTOCOMPLETE_LIST.toList()
        // The !! throws if drawScreen has no context when the click arrives.
        val context = drawScreen.context?.applicationContext!!
        val adapter1: ArrayAdapter<String> = ArrayAdapter<String>(
            context,
            android.R.layout.simple_expandable_list_item_1, AUTOCOMPLETE_TEST
        )
        dialogView.findViewById<AutoCompleteTextView>(R.id.txtfindcus)
            .setAdapter<ArrayAdapter<String>>(adapter1)
        // dateView is passed on, so the date range is read when OK is pressed rather than when the
        // dialog opens.
        builder.setPositiveButton(
            "OK",
            SearchDialogClickListener(dialogView, drawScreen, dateView)
        )
        builder.setNeutralButton("Cancel") { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }
}
