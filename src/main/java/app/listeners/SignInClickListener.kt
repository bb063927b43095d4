package app.listeners

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.navigation.findNavController
import com.lorretia.navigation.R
import com.lorretia.navigation.userLogin

/**
 * Sign-in button of the login screen: the name and password must match a row of table User.
 * The signed-in user's id, name and type go to the "myData" preferences, which the other screens
 * read for their admin checks, then the main screen opens.
 */
class SignInClickListener(private val v: View, private val th: userLogin) : View.OnClickListener {

    override fun onClick(view: View?) {
        val name = v.findViewById<EditText>(R.id.editText_email_Sign_in).text.toString().trim()
        val pass = v.findViewById<EditText>(R.id.edit_text_password_Sign_in1).text.toString()
        val user = th.database?.getShareDao()?.getAllUsers(name)
            ?.firstOrNull { it.userName == name && it.userPass == pass }
        if (user == null) {
            v.findViewById<EditText>(R.id.edit_text_password_Sign_in1).error = th.getString(R.string.sign_in_wrong)
            Toast.makeText(th.activity, th.getString(R.string.sign_in_wrong), Toast.LENGTH_LONG).show()
            return
        }
        val editor = th.requireContext().applicationContext.getSharedPreferences("myData", Context.MODE_PRIVATE).edit()
        editor.putString("myIdUser", user.userId.toString())
        editor.putString("myNameUser", user.userName)
        editor.putString("myTypeUser", user.userType)
        editor.commit()
        v.findNavController().navigate(R.id.mainFrament, null)
    }
}
