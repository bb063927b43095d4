/*
 * Forwards a click to UserDetails.onRoleSelected. It always passes the rb_user radio button looked
 * up from the fragment's view, not the clicked view v.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.R;
import com.lorretia.navigation.UserDetails;

public final class UserRadioClickListener implements View.OnClickListener {
    public final UserDetails userDetails;

    public UserRadioClickListener(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    @Override
    public final void onClick(View v) {
        android.view.View mView = this.userDetails.getView();
        android.view.View rbUser =  mView.findViewById(R.id.rb_user);
        this.userDetails.onRoleSelected(rbUser);
    }
}
