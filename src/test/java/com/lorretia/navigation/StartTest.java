/*
 * Runs the app's start and dashboard flows end to end under Robolectric. The flows are the intro
 * pager, the update check, login seeding and sign-in, auto-login notifications, the dashboard
 * buttons and drawer, logo picking, About links, database backup, share and restore, and the
 * update and activation items. Each test begins from an empty app, reaches the screen it needs
 * through AppFlow helpers, then checks navigation destinations, started intents, toasts, dialogs
 * and the preference files myPrefs, myData, myUpdatetime and myThem. Started intents are read with
 * nextStarted or the application shadow, and each read removes the intent, so every check consumes
 * only what the step before it started. The restore test shows the call order the dialogs need:
 * confirm, pick a folder, accept, then confirm again.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.listeners.Note;
import app.listeners.User;

import com.google.android.material.navigation.NavigationView;
import com.lorretia.navigation.fragment.StartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * User type the seeded admin carries; sign-in stores the same string in myData.
     */
    private static final String ADMIN_TYPE = "مدير";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Takes, and removes, the oldest activity intent this activity started; it is null when
     * nothing was started.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    // S1: intro pages, jumps, last page, finish; a later launch skips the intro.
    @Test
    public void introNextJumpFinish_laterLaunchSkipsIntro() throws Exception {
        // On a fresh install the launcher opens the intro activity.
        StartedActivity intro = (StartedActivity) AppFlow.launch();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        // Four pages, so valid pages are 0 to 3.
        assertEquals(4, pager.getAdapter().getCount());
        intro.findViewById(R.id.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The page buttons jump directly: btnPageThree lands on index 3 and btnPageTwo on index 2.
        intro.findViewById(R.id.btnPageThree).performClick();
        assertEquals(3, pager.getCurrentItem());
        intro.findViewById(R.id.btnPageTwo).performClick();
        assertEquals(2, pager.getCurrentItem());
        intro.findViewById(R.id.btnNext).performClick();
        assertEquals(3, pager.getCurrentItem());
        // On the last page the Next button is hidden.
        assertEquals(View.GONE, intro.findViewById(R.id.btnNext).getVisibility());

        intro.findViewById(R.id.btnFinish).performClick();
        // Lets posted main-thread work run before the finish and stored values are checked.
        AppFlow.idle();
        assertTrue(intro.isFinishing());
        // The intro flag and the stored version are what a later launch reads to skip the intro.
        assertTrue(AppFlow.prefs("myPrefs").getBoolean("isIntroOpnend", false));
        assertEquals("1.0", AppFlow.prefs("myPrefs").getString("versionCode", null));
        MainActivity main = (MainActivity) AppFlow.next(intro);
        assertEquals(R.id.userLogin, AppFlow.destination(main));

        // The second launch finishes the intro activity at once and starts MainActivity directly.
        Activity again = AppFlow.launch();
        assertTrue(again.isFinishing());
        assertTrue(AppFlow.next(again) instanceof MainActivity);
    }

    // S2: at start the update check stores the remote version and url and resets the reminder count;
    // the review request is made.
    @Test
    public void mainActivityStartRunsUpdateCheckAndReviewRequest() throws Exception {
        MainActivity main = AppFlow.finishIntro();
        // Installed and remote versions are both "1.0" here.
        assertEquals("1.0", main.appVersion);
        assertEquals("1.0", AppFlow.prefs("myPrefs").getString("versionCodeNew", null));
        assertEquals("https://play.google.com/store/apps/details?id=com.example_developer.navigation",
                AppFlow.prefs("myPrefs").getString("update_url", null));
        // Matching versions reset the reminder count to 10;
        // olderInstalledVersionIsOfferedTheUpdate shows that an older install leaves it unwritten
        // (-1).
        assertEquals(10, AppFlow.prefs("myUpdatetime").getInt("myUpdatetime", -1));
        assertNotNull(main.getSupportActionBar());
        // The login screen uses the title1 string; the dashboard uses title0.
        assertEquals(app().getString(R.string.title1), main.getSupportActionBar().getTitle().toString());
        // No Play Store answers the review request here, so no review is launched: back leaves the app.
        assertNull(main.reviewInfo);
        // With reviewInfo null, back does not wait for a review and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // L1: an empty database gets the admin user and the default grouping; the admin has no password field.
    // A later opening with users present shows the password field.
    @Test
    public void loginSeedsAdminAndDefaultGrouping() throws Exception {
        MainActivity main = AppFlow.finishIntro();
        // Root view of the fragment currently shown by navigation, here the login screen.
        View root = AppFlow.fragment(main).requireView();
        // On the first run the password field is hidden, because the admin's stored password is
        // empty.
        assertEquals(View.GONE, root.findViewById(R.id.edit_text_password_Sign_in1).getVisibility());
        // The form is prefilled with the seeded admin's id 1 and name "admin".
        assertEquals("1", ((TextView) root.findViewById(R.id.editText_UserId_Sign_in)).getText().toString());
        assertEquals("admin", ((TextView) root.findViewById(R.id.editText_email_Sign_in)).getText().toString());
        NotesDatabase db = AppFlow.database(app());
        List<User> users = db.getShareDao().getAllUsers("admin");
        assertEquals(1, db.getShareDao().getCountUser());
        assertEquals(1, users.get(0).userId);
        // The empty password is why signIn with "" succeeds for the admin in other tests.
        assertEquals("", users.get(0).userPass);
        assertEquals(ADMIN_TYPE, users.get(0).userType);
        // Exactly one grouping row is seeded, with id "1".
        assertEquals(1, db.getNoteDao().getGroupCount());
        assertEquals("لا يوجد", db.getNoteDao().findGroupingName("1"));

        // A second MainActivity on the same database finds users present, so the password field
        // shows and the field etmy_text00 is hidden.
        MainActivity again = (MainActivity) AppFlow.start(new Intent(app(), MainActivity.class));
        View root2 = AppFlow.fragment(again).requireView();
        assertEquals(View.VISIBLE, root2.findViewById(R.id.edit_text_password_Sign_in1).getVisibility());
        assertEquals(View.GONE, root2.findViewById(R.id.etmy_text00).getVisibility());
        // Counts still 1: seeding runs only for an empty database and does not repeat.
        assertEquals(1, db.getShareDao().getCountUser());
        assertEquals(1, db.getNoteDao().getGroupCount());
    }

    // L2: the admin signs in; the user's id, name and type are stored for the other screens.
    @Test
    public void adminSignsInToDashboard() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        SharedPreferences data = AppFlow.prefs("myData");
        // The id is stored as a string, not an int.
        assertEquals("1", data.getString("myIdUser", null));
        assertEquals("admin", data.getString("myNameUser", null));
        assertEquals(ADMIN_TYPE, data.getString("myTypeUser", null));
    }

    // L2: a wrong password or an unknown name is refused: the login screen stays, nothing is stored.
    @Test
    public void wrongPasswordOrUnknownUserIsRefused() throws Exception {
        MainActivity main = AppFlow.finishIntro();
        // The admin's password is empty, so "x" fails and the wrong-sign-in toast is shown.
        AppFlow.signIn(main, "admin", "x");
        assertEquals(R.id.userLogin, AppFlow.destination(main));
        assertEquals(app().getString(R.string.sign_in_wrong), ShadowToast.getTextOfLatestToast());
        AppFlow.signIn(main, "nobody", "");
        assertEquals(R.id.userLogin, AppFlow.destination(main));
        // A refused sign-in leaves myData without a user name.
        assertNull(AppFlow.prefs("myData").getString("myNameUser", null));
    }

    // L3: with auto-login on, a later start goes straight to the dashboard and, with the notification
    // option, tells how many devices wait for checking.
    @Test
    public void autoLoginOpensDashboardWithPendingDevicesNotification() throws Exception {
        AppFlow.signInAsAdmin();
        // The thirteenth Note argument, which ReportsTest's note helper fills with checkNow, holds
        // this resource string on the first note only.
        String pending = app().getString(R.string.db_text6);
        AppFlow.database(app()).getDraftDao().insertAll(
                new Note(0, "t", "Ali", "screen", "", "", "", "", "1", "0", "10", "0", pending, "", "", "", "", "",
                        "admin", "", "0", "", ""),
                new Note(0, "t", "Sam", "battery", "", "", "", "", "1", "0", "10", "0", "other", "", "", "", "", "",
                        "admin", "", "0", "", ""));
        // commit writes synchronously, so both flags are on disk before the launch: myUserIdLogin
        // turns on auto-login and rb_allll5 the notification option.
        AppFlow.prefs("myPrefs").edit().putBoolean("myUserIdLogin", true).putBoolean("rb_allll5", true).commit();

        // The intro has already been seen after sign-in, so the launcher activity forwards
        // straight to MainActivity.
        Activity intro = AppFlow.launch();
        MainActivity main = (MainActivity) AppFlow.next(intro);
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // One notification, whatever the number of pending notes.
        assertEquals(1, shown.size());
        Bundle extras = shown.get(0).extras;
        // The big title is the resource string followed by the count; only one note has the
        // pending value, so the count is 1.
        assertEquals(app().getString(R.string.co_us_login_text7) + 1, extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        String big = extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertTrue(big, big.contains("Ali"));
        // The big text lists only the pending note's customer, so the other customer is absent.
        assertFalse(big, big.contains("Sam"));
    }

    // L3: without the notification option auto-login posts nothing; without auto-login the form stays.
    @Test
    public void autoLoginWithoutNotificationOption() throws Exception {
        AppFlow.finishIntro();
        // Only auto-login is set; rb_allll5 stays unset, so no notification may be posted.
        AppFlow.prefs("myPrefs").edit().putBoolean("myUserIdLogin", true).commit();
        MainActivity main = (MainActivity) AppFlow.start(new Intent(app(), MainActivity.class));
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    // L3: login help toast, privacy-policy link, menu about and exit.
    @Test
    public void loginHelpPrivacyLinkAndMenu() throws Exception {
        MainActivity main = AppFlow.finishIntro();
        AppFlow.click(main, R.id.textView_forget_password);
        // The help toast joins three strings with newlines.
        assertEquals(app().getString(R.string.co_us_login_text1) + "\n" + app().getString(R.string.co_us_login_text2)
                + "\n" + app().getString(R.string.co_us_login_text3), ShadowToast.getTextOfLatestToast());

        AppFlow.click(main, R.id.PrivacyPolicy);
        Intent privacy = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy item opens a VIEW intent on a fixed URL.
        assertEquals("https://privacy.example", privacy.getDataString());

        shadowOf(main).clickMenuItem(R.id.about);
        assertEquals(About.class.getName(), nextStarted(main).getComponent().getClassName());
        // On the login screen the exit menu item finishes the activity.
        shadowOf(main).clickMenuItem(R.id.exit);
        assertTrue(main.isFinishing());
    }

    // M1: the dashboard shows the shop header and the signed-in user; the menu's first item opens the drawer.
    @Test
    public void dashboardShowsShopHeaderAndDrawer() throws Exception {
        // Shop names are stored before sign-in so the drawer header reads them when the dashboard
        // is built.
        AppFlow.prefs("myData").edit().putString("myNameAr", "محل الأمل").putString("myNameEn", "Hope Shop").commit();
        MainActivity main = AppFlow.signInAsAdmin();
        // The navigation view's only header holds the shop names and the signed-in user.
        View header = navigation(main).getHeaderView(0);
        assertEquals("محل الأمل", ((TextView) header.findViewById(R.id.tvHeaderName)).getText().toString());
        assertEquals("Hope Shop", ((TextView) header.findViewById(R.id.teEmel)).getText().toString());
        assertEquals("admin", ((TextView) header.findViewById(R.id.etUserNameApp)).getText().toString());
        assertEquals(app().getString(R.string.title0), main.getSupportActionBar().getTitle().toString());

        // The drawer is part of the dashboard fragment's view, not of the activity layout.
        DrawerLayout drawer = AppFlow.fragment(main).requireView().findViewById(R.id.drawer_layout);
        // On the dashboard the same exit item toggles the drawer instead of finishing; the first
        // click opens it, the second closes it.
        shadowOf(main).clickMenuItem(R.id.exit);
        // The drawer slides open over time, so frames must be run before isDrawerOpen reports the
        // new state.
        animate(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        shadowOf(main).clickMenuItem(R.id.exit);
        animate(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    // M1: every dashboard button reaches its screen with the key the screen reads.
    @Test
    public void dashboardButtonsReachTheirScreens() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        // Each row is {button id, expected destination, expected "name" argument}; the reports
        // button passes no arguments, so its expected value is null.
        Object[][] buttons = {
                {R.id.button, R.id.myNotes, "1"}, {R.id.buttonDay, R.id.myNotes, "day"},
                {R.id.buttonMonth, R.id.myNotes, "month"}, {R.id.button20, R.id.myNotes, "2"},
                {R.id.button30, R.id.myNotes, "3"}, {R.id.button40, R.id.myNotes, "4"},
                {R.id.button50, R.id.myNotes, "5"}, {R.id.button60, R.id.myNotes, "6"},
                {R.id.button70, R.id.myNotes, "7"}, {R.id.button80, R.id.myNotes, "8"},
                {R.id.button555, R.id.myNotes, "55"},
                {R.id.mainAdd, R.id.noteDetails, "0"}, {R.id.mainAddSum, R.id.noteDetails, "01"},
                {R.id.butMyDraw, R.id.draw, null},
                {R.id.butAddSafe, R.id.mySafe, "str"}, {R.id.butMySafe, R.id.mySafe, "str"},
                {R.id.butAddExpenditure, R.id.myExpenditure, "str"}, {R.id.butMyExpenditure, R.id.myExpenditure, "str"},
                {R.id.butCustomers, R.id.mainCustomers, "cus"}, {R.id.butMyCustomers, R.id.mainCustomers, "cus"},
                {R.id.butSuppliers, R.id.mainCustomers, "sup"}, {R.id.butMySuppliers, R.id.mainCustomers, "sup"},
                {R.id.butAddUser, R.id.userDetails, "00"},
                {R.id.butAddPart, R.id.mainStore, "part"}, {R.id.butMyInventory, R.id.mainStore, "inventory"},
                {R.id.butMyInvoice, R.id.myInvoiceExtra, "invoice"},
                {R.id.butMyPurchases, R.id.myPurchasesExtra, "purchases"},
        };
        for (Object[] b : buttons) {
            // The button's resource name serves as the assertion message, so a failure names the
            // button.
            String name = main.getResources().getResourceEntryName((Integer) b[0]);
            AppFlow.click(main, (Integer) b[0]);
            assertEquals(name, (int) (Integer) b[1], AppFlow.destination(main));
            // Arguments may be null, as for the reports button; the ternary maps that to a null
            // name.
            Bundle args = AppFlow.nav(main).getCurrentBackStackEntry().getArguments();
            assertEquals(name, b[2], args == null ? null : args.getString("name"));
            // Popping back and idling returns to the dashboard, where the next button must be
            // found and clicked.
            AppFlow.nav(main).popBackStack();
            AppFlow.idle();
            assertEquals(name, R.id.mainFrament, AppFlow.destination(main));
        }
        // The shop-data button starts the MyData activity rather than a navigation destination.
        AppFlow.click(main, R.id.add_my_data);
        assertEquals(MyData.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // M1: admin-only buttons refuse a plain user.
    @Test
    public void plainUserIsRefusedAdminButtons() throws Exception {
        MainActivity main = AppFlow.finishIntro();
        // A user whose type differs from the admin type.
        AppFlow.database(app()).getShareDao().insertUsers(new User(0, "sara", "pw", "مستخدم"));
        AppFlow.signIn(main, "sara", "pw");
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
        // Each admin-only button leaves the dashboard as it was.
        for (int id : new int[] {R.id.butAddUser, R.id.butAddPart, R.id.add_my_data}) {
            AppFlow.click(main, id);
            assertEquals(R.id.mainFrament, AppFlow.destination(main));
        }
        // add_my_data started no activity for this user.
        assertNull(nextStarted(main));
        AppFlow.drawerItem(main, R.id.nav_rest);
        // The restore item shows no dialog for a plain user.
        assertNull(AppFlow.dialog());
    }

    // M2: the search dialog takes the dates and filters into the notes list.
    @Test
    public void searchNotesByDatesAndFilters() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.buttonall);
        assertEquals("إلغاء", AppFlow.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString()); // only closes
        // getRootView reaches the whole dialog layout from one of its views, so the date fields
        // can be filled.
        View dialog = AppFlow.dialog().findViewById(R.id.date_rb_all).getRootView();
        ((TextView) dialog.findViewById(R.id.etDateFrom)).setText("2024/01/01");
        ((TextView) dialog.findViewById(R.id.etDateTo)).setText("2024/01/31");
        // The date box plus three filter boxes are ticked; with any filter box ticked the list key
        // becomes "ToDate3".
        dialog.findViewById(R.id.date_rb_all).performClick();
        dialog.findViewById(R.id.rb_hard).performClick();
        dialog.findViewById(R.id.rb_allll222).performClick();
        dialog.findViewById(R.id.rb_delivery_ok).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        Bundle args = AppFlow.nav(main).getCurrentBackStackEntry().getArguments();
        // The dialog passes the key, both dates and the filter value to the notes list as
        // navigation arguments.
        assertEquals("ToDate3", args.getString("name"));
        assertEquals("2024/01/01", args.getString("from"));
        assertEquals("2024/01/31", args.getString("to"));
        // check1 carries a filter value, the resource string db_text1.
        assertEquals(app().getString(R.string.db_text1), args.getString("check1"));
    }

    // M2: with no filter box checked the plain date key is used.
    @Test
    public void searchWithoutFiltersUsesDateKey() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.buttonall);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        // With no filter box ticked the plain key "ToDate" is used.
        assertEquals("ToDate", AppFlow.nav(main).getCurrentBackStackEntry().getArguments().getString("name"));
    }

    // M3: the logo opens an image chooser; the picked image is copied and becomes the shop logo,
    // which the shop-data form then decodes and shows (native graphics, as the start command draws).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeLogoFromGallery() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        // The logo is the header's image view; clicking it starts the image chooser.
        ImageView logo = navigation(main).getHeaderView(0).findViewById(R.id.imageView3);
        logo.performClick();
        AppFlow.idle();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A content URI served by no real app; its bytes come from the stream supplier registered
        // below.
        Uri picked = Uri.parse("content://com.example.gallery.provider/images/7");
        // A 4 × 4 PNG is enough for the app to decode and copy.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick as the chooser's RESULT_OK answer, carrying the URI as its data.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        AppFlow.idle();
        String path = AppFlow.prefs("myData").getString("mImageUri", null);
        // The copy is saved as a .jpg file under the external files directory's ACME-APP folder,
        // and its path replaces mImageUri.
        assertTrue(path, path.endsWith(".jpg"));
        assertTrue(new File(path).isFile());
        assertTrue(path.startsWith(new File(app().getExternalFilesDir(null), "ACME-APP").getAbsolutePath()));

        // The shop-data screen reads mImageUri, shows the decoded image and its path.
        AppFlow.click(main, R.id.add_my_data);
        MyData data = (MyData) AppFlow.next(main);
        assertTrue(data.findViewById(R.id.imageView5).isShown());
        assertEquals(path, ((TextView) data.findViewById(R.id.tePathImg)).getText().toString());
    }

    // M3: log out, help dialog, exit.
    @Test
    public void logOutHelpAndExit() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        // Auto-login is turned on so logging out can be seen to turn it off.
        AppFlow.prefs("myPrefs").edit().putBoolean("myUserIdLogin", true).commit();
        AppFlow.drawerItem(main, R.id.nav_help);
        assertTrue(AppFlow.dialog().isShowing());
        // Logging out returns to the login screen and writes false to myUserIdLogin.
        AppFlow.drawerItem(main, R.id.nav_exitUser);
        assertEquals(R.id.userLogin, AppFlow.destination(main));
        assertFalse(AppFlow.prefs("myPrefs").getBoolean("myUserIdLogin", true));
        // The drawer belongs to the dashboard, so the admin signs in again before the exit item is
        // used.
        AppFlow.signIn(main, "admin", "");
        AppFlow.drawerItem(main, R.id.nav_exit);
        assertTrue(main.isFinishing());
    }

    // M3: the About screen (drawer and options menu) and its contact links.
    @Test
    public void aboutScreenAndContactLinks() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        // The options menu starts About; nextStarted consumes that intent so the drawer's start
        // can be taken next.
        shadowOf(main).clickMenuItem(R.id.about);
        assertEquals(About.class.getName(), nextStarted(main).getComponent().getClassName());
        AppFlow.drawerItem(main, R.id.nav_about);
        About about = (About) AppFlow.next(main);

        about.findViewById(R.id.textView90).performClick();
        // Clicking textView90 replaces its text with the co_text2 string.
        assertEquals(app().getString(R.string.co_text2), ((TextView) about.findViewById(R.id.textView90)).getText().toString());
        about.findViewById(R.id.aboutPhone).performClick();
        Intent dial = nextStarted(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100000", dial.getDataString());
        about.findViewById(R.id.aboutWebsite).performClick();
        assertEquals("https://vendor-site.example", nextStarted(about).getDataString());
        about.findViewById(R.id.aboutWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+10000000000", nextStarted(about).getDataString());
        about.findViewById(R.id.aboutFacebook).performClick();
        assertEquals("https://www.facebook.com/examplepage", nextStarted(about).getDataString());
        about.findViewById(R.id.aboutEmail).performClick();
        // The email link starts a chooser; its wrapped intent has type message/rfc822 and one
        // recipient.
        Intent mail = ((Intent) nextStarted(about).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"support@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        about.findViewById(R.id.aboutClose).performClick();
        assertTrue(about.isFinishing());
    }

    // M4: back up the database files, share a backup, restore a chosen backup folder.
    @Test
    public void backupShareAndRestoreDatabase() throws Exception {
        // Both storage permissions are granted first; backupWithoutPermissionCopiesNothing shows
        // that without them nothing is copied.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppFlow.signInAsAdmin();
        File backups = new File(app().getExternalFilesDir(null), "ACME-APP/myFolderBackup");
        AppFlow.drawerItem(main, R.id.nav_backup);
        // The backup creates one new folder beside myFolderRestore, which the filter excludes.
        File[] made = backups.listFiles(f -> f.isDirectory() && !f.getName().equals("myFolderRestore"));
        assertEquals(1, made.length);
        File db1 = new File(made[0], "DB1");
        // DB1 is a byte-for-byte copy of the MyNotesDB database file.
        assertArrayEquals(Files.readAllBytes(app().getDatabasePath("MyNotesDB").toPath()), Files.readAllBytes(db1.toPath()));

        AppFlow.drawerItem(main, R.id.nav_backup2);
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Three files are shared through the app's FileProvider, DB1 first.
        assertEquals(3, streams.size());
        assertEquals("com.lorretia.navigation.fileprovider", streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath(), streams.get(0).getPath().endsWith("/DB1"));

        // restore: a change made after the backup is undone by copying the backup back
        AppFlow.database(app()).getShareDao().insertUsers(new User(0, "late", "p", "مستخدم"));
        // Restore first asks for confirmation; its positive button opens the MaterialDialog folder
        // chooser.
        AppFlow.drawerItem(main, R.id.nav_rest);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        com.afollestad.materialdialogs.MaterialDialog chooser =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // The folder is picked by the name of the backup just made, then the chooser's positive
        // action button accepts it.
        pickFolder(chooser, made[0].getName());
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(chooser,
                com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        AppFlow.idle();
        // A second confirmation dialog follows; only after it are the files copied back.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // The database file again matches DB1, undoing the inserted user, and the WAL file matches
        // DB3.
        assertArrayEquals(Files.readAllBytes(db1.toPath()), Files.readAllBytes(app().getDatabasePath("MyNotesDB").toPath()));
        assertArrayEquals(Files.readAllBytes(new File(made[0], "DB3").toPath()),
                Files.readAllBytes(app().getDatabasePath("MyNotesDB-wal").toPath()));
    }

    /** Taps the folder named {@code name} in the folder chooser's list once the list is loaded. */
    private static void pickFolder(com.afollestad.materialdialogs.MaterialDialog chooser, String name) throws Exception {
        // The folder list is the first RecyclerView found in the chooser's view.
        androidx.recyclerview.widget.RecyclerView list =
                AppFlow.find(chooser.getView(), androidx.recyclerview.widget.RecyclerView.class);
        // The list fills asynchronously, so this polls up to 100 times with 50 ms sleeps, about 5
        // seconds in all.
        for (int i = 0; i < 100; i++) {
            AppFlow.idle();
            // Measuring and laying out by hand makes the RecyclerView create its rows, since
            // nothing else lays it out here.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, 2000);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (containsText(row, name)) {
                    row.performClick();
                    AppFlow.idle();
                    return;
                }
            }
            Thread.sleep(50);
        }
        // Reached only when no row showed the name within the polling window.
        throw new AssertionError("folder " + name + " not listed");
    }

    private static boolean containsText(View v, String text) {
        // Matches exact text on any TextView, including Buttons; a TextView is not a ViewGroup, so
        // the search stops there.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (containsText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Runs the drawer's slide animation as frames would (Robolectric does not draw, so nothing calls computeScroll). */
    private static void animate(DrawerLayout drawer) {
        // 100 steps of 20 ms give the drawer 2 seconds of main-looper time, calling computeScroll
        // after each step to move it.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    // M4: without the storage permission the backup asks for it and copies nothing.
    @Test
    public void backupWithoutPermissionCopiesNothing() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.drawerItem(main, R.id.nav_backup);
        File backups = new File(app().getExternalFilesDir(null), "ACME-APP/myFolderBackup");
        // Without the grant the backup folder is never created.
        assertFalse(backups.exists());
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Only the write permission is requested.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
    }

    // M5: share the app; rate; check for an update (activation status: UsersDataActivationTest.activationScreenGate).
    @Test
    public void shareRateAndUpdate() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.drawerItem(main, R.id.nav_share);
        Intent share = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        // The shared text contains the app's package id.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.example_developer.navigation"));

        AppFlow.drawerItem(main, R.id.nav_star);
        Intent rate = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the same URL the update check stored.
        assertEquals(AppFlow.prefs("myPrefs").getString("update_url", null), rate.getDataString());

        AppFlow.drawerItem(main, R.id.nav_update);
        // With installed and remote versions equal, the update item only shows a toast and starts
        // nothing.
        assertEquals("التطبيق محدث ", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
    }

    // M5: an installed version older than the remote one: the update check keeps the count, and the
    // drawer's update opens the store page.
    @Test
    public void olderInstalledVersionIsOfferedTheUpdate() throws Exception {
        // The installed versionName is set before sign-in so the start-up update check sees 0.9,
        // older than the remote 1.0.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        MainActivity main = AppFlow.signInAsAdmin();
        // versionCode in myPrefs holds the installed version, not the remote one.
        assertEquals("0.9", AppFlow.prefs("myPrefs").getString("versionCode", null));
        // -1 is the default, so the reminder count was not written for an older install.
        assertEquals(-1, AppFlow.prefs("myUpdatetime").getInt("myUpdatetime", -1));
        AppFlow.drawerItem(main, R.id.nav_update);
        // An older install gets a different toast and a VIEW intent on the stored update URL.
        assertEquals("جاري تحديث التطبيق", ShadowToast.getTextOfLatestToast());
        Intent update = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(AppFlow.prefs("myPrefs").getString("update_url", null), update.getDataString());
    }

    // M5: declining activation keeps the trial as it is.
    @Test
    public void decliningActivationKeepsTrial() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.drawerItem(main, R.id.nav_key);
        // The negative button declines activation; no activity is started.
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted(main));
        // mySize in myThem stays unwritten (-1), so declining changes nothing stored there.
        assertEquals(-1, AppFlow.prefs("myThem").getInt("mySize", -1));
    }

    /**
     * The drawer's NavigationView, found in the current screen's view.
     */
    private static NavigationView navigation(MainActivity main) {
        return AppFlow.screen(main).findViewById(R.id.navigation);
    }
}
