/*
 * Runnable that focuses the given view, which must be an EditText or the cast throws, then asks
 * the input method manager from the dialog's window context to show the soft keyboard.
 */
package app.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog

class FocusAndShowKeyboard(private val view: View, private val t: MaterialDialog) : Runnable {
    override fun run() {
        val et = view as EditText
        et.requestFocus()
        val imm = t.windowContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }
}
