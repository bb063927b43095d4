/*
 * Click handler that passes the fragment's rb_admin view to UserDetails.onRoleSelected, so picking
 * the admin option goes through the same path as the fragment's other role choices.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.R;
import com.lorretia.navigation.UserDetails;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetailsAdminClickListener implements View.OnClickListener {
  public final UserDetails userDetails;

  public UserDetailsAdminClickListener(UserDetails userDetails) {
    this.userDetails = userDetails;
  }

  @Override
  public void onClick(View view) {
    UserDetails this$0 = this.userDetails;
    int i = UserDetails.NONE;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    View rbAdmin = this$0.getView();
    // With no fragment view, rbAdmin becomes null and the non-null check below throws before
    // onRoleSelected is reached.
    if (rbAdmin == null) {
      rbAdmin = null;
    } else {
      rbAdmin = rbAdmin.findViewById(R.id.rb_admin);
    }
    Intrinsics.checkNotNullExpressionValue(rbAdmin, "rb_admin");
    this$0.onRoleSelected(rbAdmin);
  }
}
