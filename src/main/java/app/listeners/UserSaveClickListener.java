/*
 * Drives the add/save button of the user screen as a two-step form. While the button shows the add
 * label, a click reveals the name, password and type inputs and relabels the buttons. The next
 * click validates the name, then updates or inserts a user through the database DAO, reloads the
 * user list and resets the form. selectedUserId on UserDetails chooses the path: 0 means insert,
 * any other value means update. It is set back to 0 after each save.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;
import com.lorretia.navigation.UserDetails;

import app.helpers.ViewUtils;
import app.note.dao.UserDao;
import app.note.dao.UserDaoImpl;
public final class UserSaveClickListener implements View.OnClickListener {
    public final View view;
    public final UserDetails userDetails;

    public UserSaveClickListener(View view, UserDetails userDetails) {
        this.view = view;
        this.userDetails = userDetails;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        UserDetails userDetails = this.userDetails;
        int nn = UserDetails.NONE;
        Intrinsics.checkNotNullParameter(userDetails, "this$0");

        // The button's own label acts as the mode flag. In the first branch, rb_user is ticked as
        // the default type. Otherwise the trimmed name must have at least 2 characters: "  a "
        // trims to "a" and is rejected with an error and focus on the name field, while "ab" goes
        // on to saving.
        if (Intrinsics.areEqual(((android.widget.Button) view2.findViewById(R.id.butAddUsers)).getText(), userDetails.getString(R.string.add))) {
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).setVisibility(View.VISIBLE);
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserPass))).setVisibility(View.VISIBLE);
            ((android.widget.RadioGroup) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.radioGroup6))).setVisibility(View.VISIBLE);
            ((android.widget.Button) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.butAddUsers))).setText(userDetails.getString(R.string.save));
            ((android.widget.Button) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.butClose))).setText(userDetails.getString(R.string.cancel));
            ((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserType))).setText(userDetails.getString(R.string.us_de_text11));
            ((android.widget.RadioButton) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.rb_user))).setChecked(true);

        } else if (kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).getText())).toString().length() < 2) {
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).setError("ادخل اسم المستخدم");
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).requestFocus();
        } else {
            ((android.widget.RadioButton) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.rb_user))).setChecked(true);

            // A value of 0 sends the save to the insert branch below; any other value is the id of
            // the record to update.
            Integer num = userDetails.selectedUserId;
            if (num == null || num.intValue() != 0) {
                // When the database or its DAO is missing, no update happens, but the list refresh
                // and the success toast below still run.
                NotesDatabase notesDatabase = userDetails.database;
                if (notesDatabase != null) {
                    UserDao shareDao = notesDatabase.getShareDao();
                    if (shareDao != null) {
                        Integer num2 = userDetails.selectedUserId;
                        Intrinsics.checkNotNull(num2);
                        int intValue = num2.intValue();
                        String valueOf = String.valueOf(((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).getText());
                        String valueOf2 = String.valueOf(((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserPass))).getText());
                        CharSequence text = ((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserType))).getText();
                        // One record carries the selected id plus the current name, password and
                        // type texts.
                        User[] users = {new User(intValue, valueOf, valueOf2, text.toString())};
                        // Update the user inside a database transaction
                        UserDaoImpl userDaoImpl = (UserDaoImpl) shareDao;
                        // Room rejects this blocking transaction if a suspending transaction is
                        // active on the thread, so this check runs before one begins.
                        userDaoImpl.db.assertNotSuspendingTransaction();
                        userDaoImpl.db.beginTransaction();
                        try {
                            // The change is kept only if setTransactionSuccessful is reached. If
                            // the update throws, that step is skipped and endTransaction in
                            // finally rolls the change back.
                            userDaoImpl.updateAdapter.handleMultiple(users);
                            userDaoImpl.db.setTransactionSuccessful();
                        } finally {
                            userDaoImpl.db.endTransaction();
                        }
                    }
                }
                ((android.widget.ListView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.lvUser))).setAdapter(userDetails.new UserAdapter(userDetails.loadUsers("%")));

                Context context = userDetails.getContext();
                Context applicationContext = context != null ? context.getApplicationContext() : null;
                Intrinsics.checkNotNull(applicationContext);
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("myData", 0);
                sharedPreferences.edit();
                sharedPreferences.getString("myIdUser", "");

                // When the etUserId field reads "1", the edit also clears myUserIdLogin in
                // myPrefs, navigates to gotTo_userLogin2 and shows a long toast. Any other id only
                // gets a long toast.
                if (Intrinsics.areEqual(((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserId))).getText().toString(), "1")) {
                    Context context3 = userDetails.getContext();
                    Context applicationContext3 = context3 != null ? context3.getApplicationContext() : null;
                    Intrinsics.checkNotNull(applicationContext3);
                    SharedPreferences sharedPreferences5 = applicationContext3.getSharedPreferences("myPrefs", 0);
                    sharedPreferences5.getBoolean("myUserIdLogin", false);
                    SharedPreferences.Editor edit3 = sharedPreferences5.edit();
                    edit3.putBoolean("myUserIdLogin", false);
                    // commit writes synchronously, so the cleared flag is stored before navigation
                    // begins.
                    edit3.commit();
                    if (userDetails.getView() != null) {
                        // Navigation is skipped when the fragment has no view, but the toast still
                        // shows.
                        ViewUtils.navigateTo(userDetails.getView(), "$this$findNavController", userDetails.getView(), "Navigation.findNavController(this)", R.id.gotTo_userLogin2, null);
                    }
                    Toast.makeText(userDetails.getActivity(), "  تم تعديل بيانات مدير النظام بنجاح ,, قم بتسجيل الدخول ", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(userDetails.getActivity(), "تم تعديل بيانات المستخدم بنجاح", Toast.LENGTH_LONG).show();
                }
            } else {
                // Before inserting, the radio group is synced to the type text: one label ticks
                // rb_admin, the other ticks rb_user. Any other text leaves the rb_user tick set
                // just above.
                if (Intrinsics.areEqual(((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserType))).getText().toString(), "مدير")) {
                    ((android.widget.RadioButton) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.rb_admin))).setChecked(true);
                }
                if (Intrinsics.areEqual(((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserType))).getText().toString(), "مستخدم")) {
                    ((android.widget.RadioButton) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.rb_user))).setChecked(true);
                }
                // As with updates, a missing database or DAO skips the insert, yet the list still
                // reloads and the success toast still shows.
                NotesDatabase notesDatabase2 = userDetails.database;
                if (notesDatabase2 != null) {
                    UserDao shareDao2 = notesDatabase2.getShareDao();
                    if (shareDao2 != null) {
                        String valueOf3 = String.valueOf(((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).getText());
                        String valueOf4 = String.valueOf(((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserPass))).getText());
                        // The new record is built with id 0 and the three current field texts, and
                        // goes to insertUsers as a one-element array.
                        CharSequence text2 = ((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserType))).getText();

                        ((UserDaoImpl) shareDao2).insertUsers(new User[]{new User(0, valueOf3, valueOf4, text2.toString())});
                    }
                }
                ((android.widget.ListView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.lvUser))).setAdapter(userDetails.new UserAdapter(userDetails.loadUsers("%")));
                Toast.makeText(userDetails.getActivity(), "تم أضافة المستخدم بنجاح", Toast.LENGTH_LONG).show();
            }

            // After either path, the id returns to 0 and the fields are cleared and hidden, so the
            // next save inserts unless another user is chosen. The button gets its add label back,
            // so the next click reopens the inputs.
            userDetails.selectedUserId = 0;
            ((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserId))).setText("0");
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).setText("");
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserPass))).setText("");
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserName))).setVisibility(View.INVISIBLE);
            ((com.google.android.material.textfield.TextInputEditText) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserPass))).setVisibility(View.INVISIBLE);
            ((android.widget.RadioGroup) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.radioGroup6))).setVisibility(View.INVISIBLE);
            ((android.widget.Button) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.butAddUsers))).setText(userDetails.getString(R.string.add));
            ((android.widget.TextView) (userDetails.getView() == null ? null : userDetails.getView().findViewById(R.id.etUserType))).setText(" ");
        }
    }
}
