/*
 * Gates the store screen: on click it reads the saved user id and the role held in a shared
 * reference, then either navigates to MainStore with key "part" or shows a long denial toast.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.MainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PrivilegeClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    /**
     * Kotlin Ref holder shared with the code that built this listener, so a role assigned to it
     * later is still seen at click time.
     */
    public final Ref.ObjectRef user;

    public PrivilegeClickListener(MainFragment mainFragment, Ref.ObjectRef ref) {
        this.fragment = mainFragment;
        this.user = ref;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        Ref.ObjectRef ref = this.user;
        int i = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Intrinsics.checkNotNullParameter(ref, "$myTypeUser");
        Context o = mainFragment.getContext();
        Context appContext = o == null ? null : o.getApplicationContext();
        Intrinsics.checkNotNull(appContext);
        // Only the first user or a manager may open the store
        if (Intrinsics.areEqual(appContext.getSharedPreferences("myData", 0).getString("myIdUser", ""), "1") || Intrinsics.areEqual(ref.element, "مدير")) {
            // Reached when the id saved in SharedPreferences file myData (mode 0, private) is "1"
            // or the role equals the fixed string; a missing id reads as "", so only the role can
            // grant access then.
            mainFragment.navigateToMainStore("part");
        } else {
            Toast.makeText(mainFragment.getActivity(), "ليس لديك صلاحية لذلك", Toast.LENGTH_LONG).show();
        }
    }
}
