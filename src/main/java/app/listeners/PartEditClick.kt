/*
 * Click listener that switches the ProductGrouping screen into edit mode for one part. It reloads
 * the part list and fills the id and name fields from the Grouping held in part. It also records
 * the selected part number and relabels the add and close buttons as edit and cancel.
 */
package app.listeners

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

class PartEditClick(private val grouping: ProductGrouping, private val part: Ref.ObjectRef<Grouping>, private val partView: Ref.ObjectRef<Any>): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // This runs only while the add button still shows the add label, so clicks after edit mode
        // is entered do nothing.
        if(grouping.view!!.findViewById<Button>(R.id.butAddParts).text==grouping.getString(R.string.add))
        {
            (grouping.activity as AppCompatActivity).supportActionBar?.title="تعديل بيانات القطع"
            grouping.view!!.findViewById<ListView>(R.id.lvPart).adapter=grouping.PartAdapter(grouping.loadParts("%"))

            grouping.view!!.findViewById<TextInputEditText>(R.id.etPartId).setText(part.element.groupingId.toString())
            grouping.view!!.findViewById<TextInputEditText>(R.id.etPartName).setText(part.element.groupingName)
            // The part number is parsed from the row's tvPartNo text, which must be a String of
            // digits, or toInt throws.
            grouping.selectedPartId=((partView.element as View).findViewById<TextView>(R.id.tvPartNo).text as String).toInt()
            grouping.view!!.findViewById<Button>(R.id.butAddParts).setText(grouping.getString(R.string.edit))
            grouping.view!!.findViewById<Button>(R.id.butClose).setText(grouping.getString(R.string.cancel))
            grouping.view!!.findViewById<TextInputEditText>(R.id.etPartName).visibility=View.VISIBLE
        }
    }
}
