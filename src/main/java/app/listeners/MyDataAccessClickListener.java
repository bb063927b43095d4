/*
 * Click handler that opens the MyData screen for permitted users only. Access is granted when the
 * myIdUser value in the SharedPreferences file myData equals "1", or when the user type held in
 * the shared Ref.ObjectRef equals a fixed label. Any other user gets a long toast instead. The Ref
 * is read at click time, so any change its owner makes to element after construction still
 * applies.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.MyData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MyDataAccessClickListener implements View.OnClickListener {
    public final MainFragment mainFragment;
    /**
     * Mutable holder of the user type. A Ref lets the creator set or change the value after this
     * listener exists.
     */
    public final Ref.ObjectRef myTypeUser;

    public MyDataAccessClickListener(MainFragment mainFragment, Ref.ObjectRef ref) {
        this.mainFragment = mainFragment;
        this.myTypeUser = ref;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.mainFragment;
        Ref.ObjectRef ref = this.myTypeUser;
        int initialIndex = MainFragment.initialIndex;
        Context context = mainFragment.getContext();
        Context context2 = null;
        Context applicationContext = context == null ? null : context.getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("myData", 0);
        // Either condition is enough. A missing myIdUser yields "", which never equals "1".
        // areEqual compares a null element without throwing.
        if (Intrinsics.areEqual(sharedPreferences.getString("myIdUser", ""), "1") || Intrinsics.areEqual(ref.element, "\u0645\u062f\u064a\u0631")) {
            Context context3 = mainFragment.getContext();
            if (context3 != null) {
                context2 = context3.getApplicationContext();
            }
            // The intent targets the MyData class and is started through the fragment itself.
            mainFragment.startActivity(new Intent(context2, MyData.class));
            return;
        }
        Toast.makeText(mainFragment.getActivity(), "\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u0635\u0644\u0627\u062d\u064a\u0629 \u0644\u0630\u0644\u0643", Toast.LENGTH_LONG).show();
    }
}
