/*
 * Dialog button handler that does the same edit-mode switch as the part row click listener, but
 * without checking the add button's label first. Because of that, each press reloads the list and
 * refills the fields.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import app.purchases.Grouping
import com.lorretia.navigation.ProductGrouping
import com.lorretia.navigation.R
import kotlin.jvm.internal.Ref

class PartEditDialogClick(private val grouping: ProductGrouping, private val part: Ref.ObjectRef<Grouping>, private val partView: Ref.ObjectRef<Any>): DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        (grouping.activity as AppCompatActivity).supportActionBar?.title="تعديل بيانات القطع"
        grouping.view!!.findViewById<ListView>(R.id.lvPart).adapter=grouping.PartAdapter(grouping.loadParts("%"))

        grouping.view!!.findViewById<TextInputEditText>(R.id.etPartId).setText(part.element.groupingId.toString())
        grouping.view!!.findViewById<TextInputEditText>(R.id.etPartName).setText(part.element.groupingName)
        // partView must hold a View whose tvPartNo text is a String of digits, or the casts or
        // toInt throw.
        grouping.selectedPartId=((partView.element as View).findViewById<TextView>(R.id.tvPartNo).text as String).toInt()
        // Relabelling add as edit marks edit mode. PartEditClick checks for the add label and will
        // not enter edit mode again while this label is shown.
        grouping.view!!.findViewById<Button>(R.id.butAddParts).setText(grouping.getString(R.string.edit))
        grouping.view!!.findViewById<Button>(R.id.butClose).setText(grouping.getString(R.string.cancel))
        grouping.view!!.findViewById<TextInputEditText>(R.id.etPartName).visibility=View.VISIBLE
    }

}
