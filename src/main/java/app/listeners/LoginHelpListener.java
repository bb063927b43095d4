/*
 * Click handler that shows a long toast joining three help strings from the userLogin fragment,
 * one per line.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.R;
import com.lorretia.navigation.userLogin;

import java.util.Objects;

public final class LoginHelpListener implements View.OnClickListener {
    public final userLogin login;

    public LoginHelpListener(userLogin login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        userLogin this$0 = login;
        Context context0 = this$0.getContext();
        // getContext() is null when the fragment is not attached; requireNonNull then throws
        // NullPointerException and no toast appears.
        Context context1 = context0 == null ? null : context0.getApplicationContext();
        Objects.requireNonNull(context1);
        String helpMessage = this$0.getString(R.string.co_us_login_text1) + "\n"
                + this$0.getString(R.string.co_us_login_text2) + "\n"
                + this$0.getString(R.string.co_us_login_text3);
        Toast.makeText(context1, helpMessage, Toast.LENGTH_LONG).show();
    }
}
