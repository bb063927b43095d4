/*
 * Handles the close button of the UserDetails screen in two modes, chosen by its current label,
 * which is read through the captured root view. Resets go through the fragment's current view.
 * Relabelling butClose to the back text at the end of the reset branch is what makes the next
 * click take the navigation path instead.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.R;
import com.lorretia.navigation.UserDetails;

import app.helpers.ViewUtils;

public final /* synthetic */ class UserCloseClickListener implements View.OnClickListener {
    public final /* synthetic */ View rootView;
    public final /* synthetic */ UserDetails userDetails;

    public UserCloseClickListener(View rootView, UserDetails userDetails) {
        this.rootView = rootView;
        this.userDetails = userDetails;
    }

    @Override
    public final void onClick(View it) {
        View root = this.rootView;
        UserDetails fragment = this.userDetails;
        // "Cancel" resets the user form; otherwise the button navigates back to the main screen
        if (Intrinsics.areEqual(((Button) root.findViewById(R.id.butClose)).getText(), fragment.getString(R.string.cancel))) {
            // Both the fragment's selectedUserId field and the displayed etUserId text return to
            // 0, so they agree after the reset.
            fragment.selectedUserId = 0;
            // Each lookup calls getView() again. If it returns null, the cast yields null and the
            // following setText, setVisibility or setChecked call throws NullPointerException.
            View idParent = fragment.getView();
            View closeButton = null;
            ((TextView) (idParent == null ? null : idParent.findViewById(R.id.etUserId))).setText("0");
            View nameParent = fragment.getView();
            ((TextInputEditText) (nameParent == null ? null : nameParent.findViewById(R.id.etUserName))).setText("");
            View passParent = fragment.getView();
            ((TextInputEditText) (passParent == null ? null : passParent.findViewById(R.id.etUserPass))).setText("");
            // INVISIBLE hides the name, password and role inputs but keeps their layout space, so
            // the screen does not shift.
            View nameVisibilityParent = fragment.getView();
            ((TextInputEditText) (nameVisibilityParent == null ? null : nameVisibilityParent.findViewById(R.id.etUserName))).setVisibility(View.INVISIBLE);
            View passVisibilityParent = fragment.getView();
            ((TextInputEditText) (passVisibilityParent == null ? null : passVisibilityParent.findViewById(R.id.etUserPass))).setVisibility(View.INVISIBLE);
            View groupParent = fragment.getView();
            ((RadioGroup) (groupParent == null ? null : groupParent.findViewById(R.id.radioGroup6))).setVisibility(View.INVISIBLE);
            // Unchecking both radio buttons leaves no role selected until the form is shown again.
            View adminParent = fragment.getView();
            ((RadioButton) (adminParent == null ? null : adminParent.findViewById(R.id.rb_admin))).setChecked(false);
            View userParent = fragment.getView();
            ((RadioButton) (userParent == null ? null : userParent.findViewById(R.id.rb_user))).setChecked(false);
            View addParent = fragment.getView();
            ((Button) (addParent == null ? null : addParent.findViewById(R.id.butAddUsers))).setText(fragment.getString(R.string.add));
            View closeParent = fragment.getView();
            if (closeParent != null) {
                closeButton = closeParent.findViewById(R.id.butClose);
            }
            ((Button) closeButton).setText(fragment.getString(R.string.back));
            return;
        }
        View navParent = fragment.getView();
        // Navigation to mainFrament only happens while the fragment still has a view; with none,
        // the click does nothing.
        if (navParent != null) {
            ViewUtils.navigateTo(navParent, "$this$findNavController", navParent, "Navigation.findNavController(this)", R.id.mainFrament, null);
        }
    }
}
