// Hand-written stand-in for the removed Kotlin Android Extensions ("kotlinx.android.synthetic"):
// one extension property per view id of res/layout/user_login.xml that userLogin.kt uses, so its import stays as is.
package kotlinx.android.synthetic.main.user_login.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lorretia.navigation.R

val View.btn_Sign_in: Button get() = findViewById<Button>(R.id.btn_Sign_in)!!
val View.editText_UserId_Sign_in: EditText get() = findViewById<EditText>(R.id.editText_UserId_Sign_in)!!
val View.editText_email_Sign_in: EditText get() = findViewById<EditText>(R.id.editText_email_Sign_in)!!
val View.edit_text_password_Sign_in1: EditText get() = findViewById<EditText>(R.id.edit_text_password_Sign_in1)!!
val View.etmy_text00: TextView get() = findViewById<TextView>(R.id.etmy_text00)!!
val View.textView_forget_password: TextView get() = findViewById<TextView>(R.id.textView_forget_password)!!
val View.PrivacyPolicy: TextView get() = findViewById<TextView>(R.id.PrivacyPolicy)!!
