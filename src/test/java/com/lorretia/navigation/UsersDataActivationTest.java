/*
 * Tests user management, shop data and activation by driving the real screens, starting each test
 * from the sign-in helpers. Results are checked in several places: the user list read through the
 * UserDetails fragment's DAO, SharedPreferences read through AppFlow.prefs, toasts, and the
 * intents Robolectric's shadow activity records. row() finds a user's list row by name, and
 * addUser fills and saves the user form. shopData and activation open the MyData and
 * ActivateActivity screens, and AppFlow.next returns each started activity.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import app.listeners.User;

/** Users (U1-U5), shop data (D1-D4) and activation (A1-A6), each driven from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class UsersDataActivationTest {
    /**
     * The userType stored for administrators. The test checks it both on a saved user and on the
     * myTypeUser preference.
     */
    private static final String ADMIN = "مدير";
    /**
     * The userType a new user gets when no role button is pressed.
     */
    private static final String USER = "مستخدم";

    private static List<User> users(MainActivity main) {
        // Reads the list straight from the fragment's database with "%" as the filter. The tests
        // rely on insertion order, with admin at index 0.
        return ((UserDetails) AppFlow.fragment(main)).database.getShareDao().getAllUsers("%");
    }

    /** The row of the users list showing {@code name}. */
    private static View row(MainActivity main, String name) {
        ListView list = AppFlow.screen(main).findViewById(R.id.lvUser);
        // populateItems creates the list's row views, so getChildAt can reach every row.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvUserName)).getText().toString())) return row;
        }
        // Returns null when no row shows the name, which is how a deletion is asserted.
        return null;
    }

    /** Add button (shows the form), name, password, role button, add button again (saves). */
    private static void addUser(MainActivity main, String name, String pass, int roleButton) {
        // The first press opens the form and the last press saves it, mirroring how the screen's
        // add button works.
        AppFlow.click(main, R.id.butAddUsers);
        AppFlow.type(AppFlow.screen(main), R.id.etUserName, name);
        AppFlow.type(AppFlow.screen(main), R.id.etUserPass, pass);
        if (roleButton != 0) AppFlow.click(main, roleButton); // 0: the role left as shown
        AppFlow.click(main, R.id.butAddUsers);
    }

    private static MainActivity usersScreen() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddUser);
        assertEquals(R.id.userDetails, AppFlow.destination(main));
        return main;
    }

    // ---- Users (U1-U5) ----

    @Test
    public void adminListsAddsEditsAndDeletesUsers() throws Exception {
        MainActivity main = usersScreen();
        assertNotNull(row(main, "admin"));

        addUser(main, "sami", "12", 0);
        addUser(main, "huda", "34", R.id.rb_admin);
        // Index 1 is sami, because admin sits at index 0 and the users come back in insertion
        // order.
        User sami = users(main).get(1);
        // No role button was pressed, so the default ordinary-user role is stored together with
        // the name and the password.
        assertEquals("sami|12|" + USER, sami.userName + "|" + sami.userPass + "|" + sami.userType);
        assertEquals(ADMIN, users(main).get(2).userType);
        assertNotNull(row(main, "huda"));

        row(main, "sami").findViewById(R.id.ivEdit).performClick();
        AppFlow.idle();
        assertEquals("sami", ((EditText) AppFlow.screen(main).findViewById(R.id.etUserName)).getText().toString());
        AppFlow.type(AppFlow.screen(main), R.id.etUserName, "samir");
        AppFlow.click(main, R.id.butAddUsers);
        assertEquals("samir", users(main).get(1).userName);
        // Editing keeps the same userId and the list stays at three users, so the rename updated
        // the row rather than adding one.
        assertEquals(sami.userId, users(main).get(1).userId);
        assertEquals(3, users(main).size());

        row(main, "samir").findViewById(R.id.ivDelete).performClick();
        AppFlow.idle();
        // Deletion needs the dialog's positive button. Afterwards the row is gone from both the
        // table and the list.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, users(main).size());
        assertNull(row(main, "samir"));
    }

    @Test
    public void userFormRefusesShortNameAndDeletingTheAdmin() throws Exception {
        MainActivity main = usersScreen();
        // " a " is refused, with a fixed error text on the name field, and the admin remains the
        // only user.
        addUser(main, " a ", "1", R.id.rb_user);
        assertEquals("ادخل اسم المستخدم", ((EditText) AppFlow.screen(main).findViewById(R.id.etUserName)).getError().toString());
        assertEquals(1, users(main).size());

        AppFlow.click(main, R.id.butClose); // cancel: the form goes back to "add"
        // Even after the dialog is confirmed, deleting the main admin is refused with a toast and
        // the admin stays at index 0.
        row(main, "admin").findViewById(R.id.ivDelete).performClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("لا يمكنك حذف حساب مدير النظام الرئيسي", ShadowToast.getTextOfLatestToast());
        assertEquals("admin", users(main).get(0).userName);
    }

    @Test
    public void editingTheAdminAsksToSignInAgain() throws Exception {
        MainActivity main = usersScreen();
        // Changing the admin's own password sends the app back to the login screen and clears
        // myUserIdLogin.
        row(main, "admin").findViewById(R.id.ivEdit).performClick();
        AppFlow.idle();
        AppFlow.type(AppFlow.screen(main), R.id.etUserPass, "99");
        AppFlow.click(main, R.id.butAddUsers);
        assertEquals(R.id.userLogin, AppFlow.destination(main));
        assertFalse(AppFlow.prefs("myPrefs").getBoolean("myUserIdLogin", true));
        // The new password "99" works, and the admin role is written to myTypeUser in myData.
        AppFlow.signIn(main, "admin", "99");
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
        assertEquals(ADMIN, AppFlow.prefs("myData").getString("myTypeUser", null));
    }

    @Test
    public void onlyAdminOpensUsersAndShopData() throws Exception {
        MainActivity main = usersScreen();
        addUser(main, "sami", "12", R.id.rb_user);
        AppFlow.click(main, R.id.butClose); // cancel, then back to the dashboard
        AppFlow.click(main, R.id.butClose);
        // The drawer's exit-user item signs the admin out, so sami can sign in with the plain user
        // role.
        AppFlow.drawerItem(main, R.id.nav_exitUser);
        AppFlow.signIn(main, "sami", "12");
        assertEquals(R.id.mainFrament, AppFlow.destination(main));

        // An ordinary user gets the co_text35 toast and stays on the dashboard.
        AppFlow.click(main, R.id.butAddUser);
        assertEquals(main.getString(R.string.co_text35), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
        // The shop-data button is refused too, and no activity is started.
        AppFlow.click(main, R.id.add_my_data);
        assertEquals("ليس لديك صلاحية لذلك", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- Shop data (D1-D4) ----

    private static MyData shopData(MainActivity main) throws Exception {
        AppFlow.click(main, R.id.add_my_data);
        // add_my_data starts MyData as a separate activity, which AppFlow.next returns.
        return (MyData) AppFlow.next(main);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void shopDataOpensFilledAndSaves() throws Exception {
        MyData data = shopData(AppFlow.signInAsAdmin());
        // A fresh install shows the default shop texts already filled in.
        assertEquals("اسم المركز", text(data, R.id.etmy_name_ar));
        assertEquals("بطارية", text(data, R.id.etmy_text_m_1));

        ((EditText) data.findViewById(R.id.etmy_name_ar)).setText("مركز النور");
        ((EditText) data.findViewById(R.id.etmy_phone)).setText("777123456");
        // Saving writes the fields to the myData preferences, for example the Arabic name under
        // myNameAr.
        data.findViewById(R.id.my_save).performClick();
        AppFlow.idle();
        assertEquals("مركز النور", AppFlow.prefs("myData").getString("myNameAr", null));

        MainActivity main = (MainActivity) AppFlow.next(data); // the save restarts the app
        // The admin's password is empty on a fresh install, as this sign-in shows.
        AppFlow.signIn(main, "admin", "");
        MyData again = shopData(main);
        // The reopened form reads back the values that were saved.
        assertEquals("مركز النور", text(again, R.id.etmy_name_ar));
        assertEquals("777123456", text(again, R.id.etmy_phone));
    }

    @Test
    public void shopDataLogoPickStoresACopy() throws Exception {
        MyData data = shopData(AppFlow.signInAsAdmin());
        data.findViewById(R.id.imageView5).performClick();
        // Request code 2 marks the logo pick. The started intent wraps ACTION_GET_CONTENT in
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());

        Uri image = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG gives the content resolver real image bytes to copy.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier builds a new stream on each read, so the second pick can read the image
        // again.
        shadowOf(data.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        AppFlow.idle();
        String stored = AppFlow.prefs("myData").getString("mImageUri", "");
        // The stored path names a non-empty .png copy inside a REPAIR-SHOP folder.
        assertTrue(stored, stored.contains("/REPAIR-SHOP/") && stored.endsWith(".png"));
        assertTrue(new File(stored).length() > 0);

        File folder = new File(stored).getParentFile();                 // the copy can't be written
        for (File f : folder.listFiles()) f.delete();
        // Deleting the folder and creating a plain file at the same path leaves nowhere to write
        // the copy.
        assertTrue(folder.delete() && folder.createNewFile());
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        AppFlow.idle();
        // After the failed copy, the earlier stored path is kept unchanged.
        assertEquals(stored, AppFlow.prefs("myData").getString("mImageUri", ""));
    }

    @Test
    public void shopDataOptionSwitchesAreStoredAndAutoLoginSkipsTheLogin() throws Exception {
        MyData data = shopData(AppFlow.signInAsAdmin());
        assertTrue(((android.widget.CheckBox) data.findViewById(R.id.rb_allll3)).isChecked()); // intro done
        // Each checkbox writes its preference right away, with no save press. rb_allll2 sets
        // myUserIdLogin, and unticking rb_allll3 clears isIntroOpnend.
        data.findViewById(R.id.rb_allll2).performClick();
        data.findViewById(R.id.rb_allll4).performClick();
        data.findViewById(R.id.rb_allll9).performClick();
        data.findViewById(R.id.rb_allll3).performClick();
        SharedPreferences p = AppFlow.prefs("myPrefs");
        assertTrue(p.getBoolean("myUserIdLogin", false));
        assertTrue(p.getBoolean("rb_allll4", false));
        assertTrue(p.getBoolean("rb_allll9", false));
        assertFalse(p.getBoolean("isIntroOpnend", true));
        // A second click on rb_allll9 turns its preference back to false.
        data.findViewById(R.id.rb_allll9).performClick();
        assertFalse(p.getBoolean("rb_allll9", true));

        MainActivity main = AppFlow.finishIntro(); // intro shows again, then auto-login
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
    }

    // ---- Activation (A1-A6) ----

    /** Drawer "activation" → "yes": the activation screen, as the trial user reaches it. */
    private static ActivateActivity activation() throws Exception {
        // Reaching the screen takes the drawer's key item plus confirmation, the same path the
        // trial user follows.
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.drawerItem(main, R.id.nav_key);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        return (ActivateActivity) AppFlow.next(main);
    }

    @Test
    public void activationScreenGate() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.drawerItem(main, R.id.nav_key);
        // The trial status appears as a toast before the confirmation dialog.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("تجريبي")); // the status: trial
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        ActivateActivity a = (ActivateActivity) AppFlow.next(main);
        // On the trial the screen stays open and forwards nowhere. Only the activate, code and
        // back controls are shown.
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity()); // no forward to MainActivity
        assertEquals(View.VISIBLE, a.findViewById(R.id.but_Activate).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_text_activate).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.but_Update).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.butBackActivate).getVisibility());
        // Opening the screen sets mySize to 0 while mySizeOld keeps 30, which going back to the
        // trial restores.
        assertEquals(0, AppFlow.prefs("myThem").getInt("mySize", -1));
        assertEquals(30, AppFlow.prefs("myThem").getInt("mySizeOld", -1));
    }

    @Test
    public void deviceCodeShownAndCopied() throws Exception {
        // A fixed android_id makes the shown device code the same on every run, so the test can
        // compare it exactly.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "a1b2c3d4e5f60718");
        ActivateActivity a = activation();
        // Buyapplication reveals the hidden layout holding the device code and repeats the code in
        // a toast.
        a.findViewById(R.id.Buyapplication).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayout42).getVisibility());
        assertEquals("1011121231341451560718", text(a, R.id.Aimel));
        assertEquals("احتفظ بهذا الكود1011121231341451560718", ShadowToast.getTextOfLatestToast());

        // The copy button puts exactly the shown code on the clipboard and confirms with the
        // co_text9 toast.
        a.findViewById(R.id.imageViewCopy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1011121231341451560718", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.co_text9), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.Buyapplication).performClick(); // again: shows the kept code
        assertEquals(a.getString(R.string.co_text13) + "1011121231341451560718", ShadowToast.getTextOfLatestToast());
    }

    private static void enterCode(ActivateActivity a, String code) {
        ((EditText) a.findViewById(R.id.edit_text_activate)).setText(code);
        a.findViewById(R.id.but_Activate).performClick();
        AppFlow.idle();
    }

    @Test
    public void activationCodesAreRefused() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "a1b2c3d4e5f60718");
        ActivateActivity a = activation();
        EditText field = a.findViewById(R.id.edit_text_activate);

        enterCode(a, "12345"); // too short
        assertEquals("Code Activate > 6", field.getError().toString());
        enterCode(a, "12345678"); // remote code: the stand-in accepts none
        assertEquals(a.getString(R.string.co_text16), ShadowToast.getTextOfLatestToast());
        enterCode(a, "00000000000000"); // device code not shown yet
        assertEquals("قم بالضغط على رز لشراء النسخة اضغط هنا ", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.Buyapplication).performClick();
        enterCode(a, "00000000000000"); // local code that does not match the device code
        assertEquals(a.getString(R.string.co_text22), ShadowToast.getTextOfLatestToast());

        // The failed attempts leave the trial state as it was: mySize stays at the 0 set on
        // opening, the status is unchanged, and no screen is started.
        assertEquals(0, AppFlow.prefs("myThem").getInt("mySize", -1));
        assertEquals("تجريبي", AppFlow.prefs("myThem").getString("myActivateStatus", "تجريبي"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void outdatedVersionScreenOffersOnlyTheUpdate() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        main.saveUpdateTime(0); // the outdated-version countdown has run out
        ActivateActivity a = (ActivateActivity) AppFlow.start(new Intent(main, ActivateActivity.class).addFlags(268468224));
        // In the outdated state the activate button is hidden and only the update button is shown.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.but_Activate).getVisibility());
        assertTrue(a.findViewById(R.id.but_Update).isShown());

        // The update button opens the app's store page through ACTION_VIEW.
        a.findViewById(R.id.but_Update).performClick();
        AppFlow.idle();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example_developer.navigation", open.getDataString());
    }

    @Test
    public void backToTrialRestoresTheTrialSize() throws Exception {
        ActivateActivity a = activation();
        // Going back to the trial restores mySize to 30, returns to MainActivity and shows the
        // co_text18 toast.
        a.findViewById(R.id.butBackActivate).performClick();
        assertEquals(30, AppFlow.prefs("myThem").getInt("mySize", -1));
        assertTrue(AppFlow.next(a) instanceof MainActivity);
        assertEquals(a.getString(R.string.co_text18), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactLinksOpenMailWebFacebookWhatsappAndDialer() throws Exception {
        ActivateActivity a = activation();
        // Email goes through a chooser that wraps an intent of type message/rfc822, so only mail
        // apps are offered.
        a.findViewById(R.id.GoEmailA).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        a.findViewById(R.id.GoNetA).performClick();
        assertEquals("https://vendor-site.example", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.GoFacebookA).performClick(); // no Facebook app: the web page
        assertEquals("https://www.facebook.com/examplepage", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.GoWhatsappA).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send?phone=+10000000000"));
        // The phone link uses ACTION_DIAL, which opens the dialer with the number filled in
        // without placing a call.
        a.findViewById(R.id.GoTellA).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100000", dial.getDataString());
    }
}
