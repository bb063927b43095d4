/*
 * Puts the UserDetails form into edit mode for the user chosen in a dialog. It reloads the user
 * list and fills the id, name, password and type fields from userHolder. It then checks the radio
 * button that matches the type and stores the clicked row's id in selectedUserId. Finally it
 * relabels the buttons to edit and cancel and makes the input fields visible.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.lorretia.navigation.R
import com.lorretia.navigation.UserDetails
import kotlin.jvm.internal.Ref

class UserEditListener(
    private val th: UserDetails
    , private val userHolder: Ref.ObjectRef<User>, private val viewHolder: Ref.ObjectRef<View>) :
    DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface?, which: Int) {

        (th.activity as AppCompatActivity).supportActionBar
            ?.setTitle("تعديل بيانات المستخدم")

        th.view!!.findViewById<ListView>(R.id.lvUser).adapter = th.UserAdapter(th.loadUsers("%"))
        th.view!!.findViewById<TextView>(R.id.etUserId).text = userHolder.element!!.userId.toString()
        th.view!!.findViewById<TextInputEditText>(R.id.etUserName).setText(userHolder.element!!.userName)
        th.view!!.findViewById<TextInputEditText>(R.id.etUserPass).setText(userHolder.element!!.userPass)

        th.view!!.findViewById<TextView>(R.id.etUserType).text = userHolder.element!!.userType
        // Only these two type strings are matched; any other type leaves both radio buttons as
        // they were.
        if (userHolder.element!!.userType == "مدير") {
            Toast.makeText(th.activity, "  مدير", Toast.LENGTH_LONG).show()
            th.view!!.findViewById<RadioButton>(R.id.rb_admin).isChecked = true

        } else if (userHolder.element!!.userType == "مستخدم") {
            Toast.makeText(th.activity, "  مستخدم", Toast.LENGTH_LONG).show()
            th.view!!.findViewById<RadioButton>(R.id.rb_user).isChecked = true

        }

        // The id comes from the clicked row's tvUserNo view, not from userHolder. Its text must be
        // a plain String of digits for the cast and toInt to succeed.
        val userId = viewHolder.element!!.findViewById<TextView>(R.id.tvUserNo).text
        th.selectedUserId = (userId as String).toInt()

        // With the add button relabeled to edit and selectedUserId set, the form is left in edit
        // mode for that user.
        th.view!!.findViewById<Button>(R.id.butAddUsers).text = th.getString(R.string.edit)
        th.view!!.findViewById<Button>(R.id.butClose).text = th.getString(R.string.cancel)
        th.view!!.findViewById<TextInputEditText>(R.id.etUserName).visibility = View.VISIBLE
        th.view!!.findViewById<TextInputEditText>(R.id.etUserPass).visibility = View.VISIBLE
        th.view!!.findViewById<RadioGroup>(R.id.radioGroup6).visibility = View.VISIBLE

    }
}
