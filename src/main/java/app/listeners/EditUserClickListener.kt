package app.listeners

import android.view.View
import com.lorretia.navigation.UserDetails
import kotlin.jvm.internal.Ref

/**
 * Edit icon of a user row: loads that user into the form, as the "edit" choice of the row's
 * long-press dialog does (UserEditListener).
 */
class EditUserClickListener(private val th: UserDetails, private val user: User, private val myView: View) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        UserEditListener(th, Ref.ObjectRef<User>().apply { element = user }, Ref.ObjectRef<View>().apply { element = myView })
            .onClick(null, 0)
    }
}
