/*
 * Click handler that acts only while the butAddUsers button shows the add string. It then opens a
 * dialog whose message names the given user id. The positive button, labelled with the delete
 * string, runs UserDeleteListener with the user Ref and the fragment, and the negative button uses
 * UserDetailsNoopListener.instance.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.lorretia.navigation.R;
import com.lorretia.navigation.UserDetails;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class UserEditDeleteListener implements View.OnClickListener {
    public final UserDetails userDetails;
    public final String userId;
    public final Ref.ObjectRef userRef;

    public UserEditDeleteListener(UserDetails userDetails, String userId, Ref.ObjectRef userRef) {
        this.userDetails = userDetails;
        this.userId = userId;
        this.userRef = userRef;
    }

    @Override
    public final void onClick(View view) {
        UserDetails this$0 = userDetails;
        String usId = userId;
        // myUser is handed on as the Ref itself, so UserDeleteListener reads its element when
        // pressed, not now.
        Ref.ObjectRef myUser = userRef;
        Button addUserButton = this$0.getView().findViewById(R.id.butAddUsers);
        CharSequence buttonText = addUserButton.getText();
        String expectedText = this$0.getString(R.string.add);
        // Objects.equals calls buttonText.equals(expectedText), so the dialog opens only when the
        // button's CharSequence treats itself as equal to the add String; any other text leaves
        // the click without effect.
        if (Objects.equals(buttonText, expectedText)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this$0.getActivity());
            alertDialog.setTitle("خيارات الحذف والتعديل");
            // The id is placed into the message as it is, so a null id appears as "null".
            alertDialog.setMessage(" هل تريد التعديل او الحذف على المستخدم رقم " + usId + " ؟");
            alertDialog.setPositiveButton(this$0.getString(R.string.delete), new UserDeleteListener(myUser, this$0));
            alertDialog.setNegativeButton("تراجع", UserDetailsNoopListener.instance);
            alertDialog.show();
        }
    }
}
