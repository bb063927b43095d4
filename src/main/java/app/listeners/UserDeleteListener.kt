/*
 * Handles the delete button of a confirmation dialog for the user held in userHolder. It deletes
 * that user through the share DAO unless its id is 1, which is refused with a toast. Both paths
 * reset the action bar title and rebuild the list adapter from loadUsers("%").
 */
package app.listeners

import android.content.DialogInterface
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lorretia.navigation.R
import com.lorretia.navigation.UserDetails
import kotlin.jvm.internal.Ref

class UserDeleteListener(
    private val userHolder: Ref.ObjectRef<User>,
    private val th: UserDetails) :
    DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface, which: Int) {
        val x = userHolder.element!!.userId
        // The user with id 1 is the main system administrator and can never be deleted here.
        if (x == 1) {
            Toast.makeText(th.activity, "لا يمكنك حذف حساب مدير النظام الرئيسي", Toast.LENGTH_LONG).show()

            (th.activity as AppCompatActivity).supportActionBar

                ?.setTitle("بيانات المستخدمين")

            th.view!!.findViewById<ListView>(R.id.lvUser).adapter = th.UserAdapter(th.loadUsers("%"))
        } else {
            // Nothing is deleted when database or its share DAO is null, yet the success toast
            // still shows.
            th.database?.getShareDao()?.deleteUsers(userHolder.element!!)
            (th.activity as AppCompatActivity).supportActionBar?.setTitle("بيانات المستخدمين")

            Toast.makeText(th.activity, "   تم حذف المستخدم بنجاح", Toast.LENGTH_LONG).show()
            th.view!!.findViewById<ListView>(R.id.lvUser).adapter = th.UserAdapter(th.loadUsers("%"))
        }

    }
}
