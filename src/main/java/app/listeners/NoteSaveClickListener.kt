/*
 * Checks the note form when its save button is clicked, and calls NoteDetails to save only when
 * the checks pass. The title field is checked before the description field, and the first field
 * that fails gets the error and focus.
 */
package app.listeners

import android.view.View
import android.widget.AutoCompleteTextView
import com.lorretia.navigation.NoteDetails
import com.lorretia.navigation.R

class NoteSaveClickListener(
    private val view: View,
    private val noteDetails: NoteDetails
) : View.OnClickListener {
    override fun onClick(noteView: View) {
        // A field fails if its trimmed text is shorter than 2 characters, so "a" and "  b  " fail
        // while "ab" passes.
        if (view.findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString().trim().length < 2) {
            view.findViewById<AutoCompleteTextView>(R.id.etTitle)
                .setError("ادخل اسم العميل")
            view.findViewById<AutoCompleteTextView>(R.id.etTitle)
                .requestFocus()
        } else if (view.findViewById<AutoCompleteTextView>(R.id.etDes).text.toString().trim().length < 2) {
            view.findViewById<AutoCompleteTextView>(R.id.etDes)
                .setError("ادخل اسم الجهاز")
            view.findViewById<AutoCompleteTextView>(R.id.etDes)
                .requestFocus()
        } else {
            noteDetails.saveNoteIfActivated()
        }
    }
}
