package app.listeners

import android.content.DialogInterface
import com.lorretia.navigation.NoteDetails

/** Sibling of NoteSubmitClick: the same checks and save, then the receipt PDF is shared ("1") instead of opened. */
class NoteValidateClickListener(noteDetails: NoteDetails) : DialogInterface.OnClickListener by NoteSubmitClick(noteDetails, "1")
