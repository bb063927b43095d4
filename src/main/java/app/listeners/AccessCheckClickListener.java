package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

/**
 * Guards navigateToUser behind the stored id and the user type.
 */
public final class AccessCheckClickListener implements View.OnClickListener {

    // Declaring MainFragment class variable and the user type holder

    public final MainFragment fragment;
    public final h.q.c.p userType;

    public AccessCheckClickListener(MainFragment fragment, h.q.c.p userType) {
        this.fragment = fragment;
        this.userType = userType;
    }

    // Only the user with id "1" or a manager may continue, anyone else gets a message

    @Override
    public final void onClick(View ignore) {
        MainFragment fragment = this.fragment;
        h.q.c.p userType = this.userType;
        h.q.c.i.e(fragment, "this$0");
        h.q.c.i.e(userType, "$myTypeUser");
        Context it = fragment.o();
        Context appContext;
        if (it == null) {
            appContext = null;
        } else {
            appContext = it.getApplicationContext();
        }
        h.q.c.i.c(appContext);

        // A missing myIdUser reads as empty, which never equals "1", so then the user type alone
        // decides.
        String p = appContext.getSharedPreferences("myData", Context.MODE_PRIVATE).getString("myIdUser", "");
        // Both tests must fail to block. Id "1" passes whatever the type is, and the type passes
        // whatever the id is.
        if (!h.q.c.i.a(p, "1") && !h.q.c.i.a(userType.m, "مدير")) {
            Toast.makeText(fragment.k(), R.string.co_text35, Toast.LENGTH_LONG).show();
        } else {
            fragment.navigateToUser("00");
        }
    }
}
