/*
 * Dialog click handler that checks the customer title and description fields of the NoteDetails
 * view. Each field needs at least two characters after trimming. Only when both pass does it store
 * the PDF name on NoteDetails and start saving and exporting the note.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import com.lorretia.navigation.NoteDetails
import com.lorretia.navigation.R

class NoteSubmitClick(private val noteDetails: NoteDetails, private val pdfName: String = "0"): DialogInterface.OnClickListener
{
	override fun onClick(di: DialogInterface?, i: Int)
	{
		var result=true

		if(noteDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString().trim().length<2)
		{
			noteDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etTitle).error="ادخل اسم العميل"
			noteDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etTitle).requestFocus()

			result=false
		}
		else if(noteDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etDes).text.toString().trim().length<2)
		{
			noteDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etDes).error="ادخل اسم الجهاز"
			noteDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etDes).requestFocus()

			result=false
		}

		// Only the first failing field gets the error and focus, because the description is
		// checked only when the title passes.
		if(result)
		{
			noteDetails.pendingPdfName = pdfName
			noteDetails.saveNoteAndExport()
		}
	}
}
