/*
 * Handles the part screen's main button, picking an action from the button's current label. The
 * add label shows the entry fields and relabels the buttons. The edit label makes the part inputs
 * editable and switches the label to save. Any other label validates the fields and then calls
 * saveProduct, unless the stored activation status and the highest saved part id stop it. The only
 * state between clicks is the button text and a SharedPreferences entry, so the labels set here
 * decide which branch the next click takes.
 */
package app.listeners

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lorretia.navigation.PartDetails
import com.lorretia.navigation.R

/**
 * rootView is read only to choose the branch, and every widget change goes through
 * partDetails.view. That view must be non-null during a click, because each access uses !!.
 */
class PartSaveClickListener(
    private val rootView: View,
    private val partDetails: PartDetails
) : View.OnClickListener {
    override fun onClick(saveView: View) {
        // The branch depends on the label exactly matching the resource string, so changing a
        // resource or a label set below changes the path later clicks take.
        if (rootView.findViewById<Button>(R.id.butAddParts).text ==
            partDetails.getString(R.string.add)
        ) {
            partDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etPartName)
                .setVisibility(View.VISIBLE)
            partDetails.view!!.findViewById<EditText>(R.id.etPartDescrip)
                .setVisibility(View.VISIBLE)
            partDetails.view!!.findViewById<EditText>(R.id.etPartAmount)
                .setVisibility(View.VISIBLE)
            partDetails.view!!.findViewById<EditText>(R.id.etPartPrice)
                .setVisibility(View.VISIBLE)
            partDetails.view!!.findViewById<EditText>(R.id.etPartPrice_cost)
                .setVisibility(View.VISIBLE)
            // This label is a literal, not a resource. If it differs from both the add and edit
            // strings, the next click goes to the validation branch.
            partDetails.view!!.findViewById<Button>(R.id.butAddParts).text =
                "حفظ"
            partDetails.view!!.findViewById<Button>(R.id.butClose).text =
                partDetails.getString(R.string.cancel)
        } else if (rootView.findViewById<Button>(R.id.butAddParts).text ==
            partDetails.getString(R.string.edit)
        ) {
            (partDetails.activity as AppCompatActivity).supportActionBar?.title =
                ("تعديل المنتج")
            partDetails.view!!.findViewById<Button>(R.id.butAddParts).text =
                (partDetails.getString(R.string.save))
            // The id field, the spinner and the barcode and expiry-date buttons become editable
            // along with the text fields. The button now reads save, so the next click validates.
            partDetails.view!!.findViewById<EditText>(R.id.etPartId).isEnabled = true
            partDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etPartName).isEnabled =
                true
            partDetails.view!!.findViewById<EditText>(R.id.etPartDescrip).isEnabled = true
            partDetails.view!!.findViewById<EditText>(R.id.etPartAmount).isEnabled = true
            partDetails.view!!.findViewById<EditText>(R.id.etPartPrice).isEnabled = true
            partDetails.view!!.findViewById<EditText>(R.id.etPartPrice_cost).isEnabled = true
            partDetails.view!!.findViewById<Spinner>(R.id.etProductType).isEnabled = true
            partDetails.view!!.findViewById<Button>(R.id.butexpiredate).isEnabled = true
            partDetails.view!!.findViewById<Button>(R.id.butgetbarcode).isEnabled = true
        } else {
            // The checks run top to bottom and stop at the first field that fails. That field gets
            // an error message and focus. The else branch runs only when all four fields pass.
            when {

                // The name needs at least four trimmed characters, so "abc" fails and "abcd"
                // passes. The amount and the two prices only need to be non-blank, and whether
                // they are numbers is not checked here.
                partDetails.view!!.findViewById<AutoCompleteTextView>(
                    R.id.etPartName
                ).text.toString().trim().length < 4 -> {
                    partDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etPartName)
                        .setError("ادخل اسم القطعة")
                    partDetails.view!!.findViewById<AutoCompleteTextView>(R.id.etPartName)
                        .requestFocus()
                }
                partDetails.view!!.findViewById<EditText>(R.id.etPartAmount)
                    .text.toString().trim().length < 1 -> {
                    partDetails.view!!.findViewById<EditText>(R.id.etPartAmount)
                        .setError("حددد الكمية")
                    partDetails.view!!.findViewById<EditText>(R.id.etPartAmount)
                        .requestFocus()
                }
                partDetails.view!!.findViewById<EditText>(R.id.etPartPrice).text.toString()
                    .trim().length < 1 -> {
                    partDetails.view!!.findViewById<EditText>(R.id.etPartPrice)
                        .setError("حدد سعر البيع")
                    partDetails.view!!.findViewById<EditText>(R.id.etPartPrice)
                        .requestFocus()
                }
                partDetails.view!!.findViewById<EditText>(R.id.etPartPrice_cost).text.toString()
                    .trim().length < 1 -> {
                    partDetails.view!!.findViewById<EditText>(R.id.etPartPrice_cost)
                        .setError("حدد سعر التكلفة")
                    partDetails.view!!.findViewById<EditText>(R.id.etPartPrice_cost)
                        .requestFocus()
                }
                else -> {
                    // Whenever the stored status is not the full-activation value, this id must be
                    // non-null, because the limit check below uses !!.
                    val chk_dao_highest = partDetails.database?.getBackupDao()?.getHighestPartId()
                    val sharedPreferences: SharedPreferences =
                        partDetails.context?.applicationContext!!.getSharedPreferences(
                            "myThem",
                            Context.MODE_PRIVATE
                        )
                    // When no status was ever stored, the trial string is used, which sends the
                    // flow into the limit check.
                    val getActivateStatus = sharedPreferences.getString(
                        "myActivateStatus",
                        "تجريبي"
                    )
                    // Without full activation, no more parts once the highest id passes 10
                    if (getActivateStatus != "تنشيط كلي") {
                        // For example, if the highest id is 11, the toast is shown and nothing is
                        // saved; if it is 10, the save goes ahead.
                        if (chk_dao_highest!! > 10) {
                            Toast.makeText(
                                partDetails.activity,
                                " قم بتنيط البرنامج كاملاً لإضافة المزيد من القطع ",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }

                    partDetails.saveProduct()
                }
            }
        }
    }
}
