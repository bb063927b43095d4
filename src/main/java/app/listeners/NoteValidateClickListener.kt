package app.listeners

import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import com.lorretia.navigation.NoteDetails
import com.lorretia.navigation.R

class NoteValidateClickListener(private val noteDetails: NoteDetails): DialogInterface.OnClickListener
{
	override fun onClick(di: DialogInterface?, i: Int)
	{
		var result=true

		// Names shorter than two characters after trimming are rejected; else-if flags only the
		// first failing field.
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

		if(result)
		{
			// Set only when both fields pass; any name other than "0" shares the PDF instead of opening it.
			noteDetails.pendingPdfName = "1"
			noteDetails.saveNoteAndExport()
		}
	}
}
