/*
 * Gates a click on a user-management entry: the stored user id and the shared user-type holder
 * decide whether the fragment navigates on or shows a refusal toast. Both values are read on every
 * click, so a type set into the holder after this listener was built still counts.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class AccessCheckClickListener implements View.OnClickListener {

    // Declaring MainFragment class variable and the user type holder

    public final MainFragment fragment;
    public final Ref.ObjectRef userType;

    public AccessCheckClickListener(MainFragment fragment, Ref.ObjectRef userType) {
        this.fragment = fragment;
        this.userType = userType;
    }

    // Only the user with id "1" or a manager may continue, anyone else gets a message

    @Override
    public final void onClick(View ignore) {
        MainFragment fragment = this.fragment;
        Ref.ObjectRef userType = this.userType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(userType, "$myTypeUser");
        Context it = fragment.getContext();
        Context appContext;
        if (it == null) {
            appContext = null;
        } else {
            appContext = it.getApplicationContext();
        }
        // Fails with an exception when the fragment has no context, as when it is detached,
        // instead of reading preferences.
        Intrinsics.checkNotNull(appContext);

        // A missing id yields "", which never equals "1", so such a user can pass only through the
        // type check.
        String p = appContext.getSharedPreferences("myData", Context.MODE_PRIVATE).getString("myIdUser", "");
        if (!Intrinsics.areEqual(p, "1") && !Intrinsics.areEqual(userType.element, "مدير")) {
            Toast.makeText(fragment.getActivity(), R.string.co_text35, Toast.LENGTH_LONG).show();
        } else {
            fragment.navigateToUser("00");
        }
    }
}
