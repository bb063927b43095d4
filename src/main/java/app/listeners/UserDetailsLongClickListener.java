/*
 * Long-press handler for a user entry that offers edit or delete in an AlertDialog naming the user
 * id. The positive button gets UserEditListener with the user and view holders, and the negative
 * button gets UserDeleteListener with the user holder. The holders are read only when a button is
 * pressed, so they give the values current at that moment.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorretia.navigation.R;
import com.lorretia.navigation.UserDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UserDetailsLongClickListener implements View.OnLongClickListener {
  public final UserDetails userDetails;
  public final String userId;
  public final Ref.ObjectRef myUser;
  public final Ref.ObjectRef myView;

  public UserDetailsLongClickListener(UserDetails userDetails, String userId, Ref.ObjectRef myUser, Ref.ObjectRef myView) {
    this.userDetails = userDetails;
    this.userId = userId;
    this.myUser = myUser;
    this.myView = myView;
  }

  @Override
  public final boolean onLongClick(View view) {
    UserDetails this$0 = this.userDetails;
    String usId = this.userId;
    Ref.ObjectRef myUser = this.myUser;
    Ref.ObjectRef myView2 = this.myView;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(usId, "$usId");
    Intrinsics.checkNotNullParameter(myUser, "$myUser");
    Intrinsics.checkNotNullParameter(myView2, "$myView2");

    // requireContext throws if UserDetails is detached, so the dialog can only be built while the
    // fragment is attached.
    AlertDialog.Builder builder = new AlertDialog.Builder(this$0.requireContext());
    builder.setTitle("خيارات الحذف والتعديل");
    builder.setMessage(" هل تريد التعديل او الحذف على المستخدم رقم " + usId + " ؟");
    builder.setPositiveButton(this$0.getString(R.string.edit), new UserEditListener(this$0, myUser, myView2));
    builder.setNegativeButton(this$0.getString(R.string.delete), new UserDeleteListener(myUser, this$0));
    builder.show();
    // Returning false leaves the long press unconsumed, so the view's ordinary click may still
    // fire when the finger lifts.
    return false;
  }
}
