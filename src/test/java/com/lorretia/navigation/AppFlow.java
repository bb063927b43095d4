package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;

import com.lorretia.navigation.fragment.StartedActivity;

import app.listeners.ActivitySettingsMigration;
import app.listeners.Migration10To11;
import app.listeners.Migration11To12;
import app.listeners.Migration12To13;
import app.listeners.Migration13To14;
import app.listeners.Migration14To15;
import app.listeners.Migration4To5;
import app.listeners.Migration5To6;
import app.listeners.Migration6To7;
import app.listeners.NumDevMigration;
import app.listeners.PartMigration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** Test helper: drives the app the way a user does, from the launcher activity. */
public final class AppFlow {
    private AppFlow() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The manifest's MAIN/LAUNCHER activity, started as Android starts it. */
    public static Activity launch() throws Exception {
        forgetFileProviderRoots();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity that {@code from} started last (throws when none was started). */
    public static Activity next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** First launch: the intro, finished with its start button, leads to MainActivity on the login screen. */
    public static MainActivity finishIntro() throws Exception {
        StartedActivity intro = (StartedActivity) launch();
        intro.findViewById(R.id.btnFinish).performClick();
        idle();
        return (MainActivity) next(intro);
    }

    /** Launch, finish the intro and sign in as the seeded admin (empty password): the dashboard. */
    public static MainActivity signInAsAdmin() throws Exception {
        MainActivity main = finishIntro();
        signIn(main, "admin", "");
        assertEquals(R.id.mainFrament, destination(main));
        return main;
    }

    public static void signIn(MainActivity main, String name, String password) {
        View root = screen(main);
        ((EditText) root.findViewById(R.id.editText_email_Sign_in)).setText(name);
        ((EditText) root.findViewById(R.id.edit_text_password_Sign_in1)).setText(password);
        root.findViewById(R.id.btn_Sign_in).performClick();
        idle();
    }

    public static NavController nav(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    /** The fragment shown by the navigation host. */
    public static Fragment fragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The root view of the current screen (the fragment shown by the navigation host). */
    public static View screen(MainActivity main) {
        return fragment(main).requireView();
    }

    /** The id of the navigation destination shown now. */
    public static int destination(MainActivity main) {
        return nav(main).getCurrentDestination().getId();
    }

    /** Presses back as the user does and lets the main looper run. */
    public static void back(MainActivity main) {
        main.onBackPressed();
        idle();
    }

    /** Clicks a view of the current screen and lets the main looper run. */
    public static void click(MainActivity main, int id) {
        screen(main).findViewById(id).performClick();
        idle();
    }

    /** Picks an item of the dashboard's drawer (NavigationView {@code navigation}) as a tap on it does. */
    public static void drawerItem(MainActivity main, int itemId) {
        com.google.android.material.navigation.NavigationView drawer =
                screen(main).findViewById(R.id.navigation);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The text of the TextView {@code id} below {@code root}. */
    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The row shown at {@code position} of a list, the list first measured and laid out (1080 x 4000). */
    public static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The row shown at {@code position} of the current screen's list {@code listId}. */
    public static View row(MainActivity main, int listId, int position) {
        return row((ListView) screen(main).findViewById(listId), position);
    }

    /** The first view of {@code type} in the tree below {@code v} (v itself included), or null. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The SearchView of the toolbar's menu (the menu is built again once when it is not found). */
    public static SearchView searchView(MainActivity main) {
        SearchView found = find(main.getWindow().getDecorView(), SearchView.class);
        if (found == null) {
            main.invalidateOptionsMenu();
            idle();
            found = find(main.getWindow().getDecorView(), SearchView.class);
        }
        assertNotNull(found);
        return found;
    }

    /** Opens a date button's picker, picks the day and presses the given dialog button. */
    public static void pickDate(MainActivity main, int button, int year, int month, int day, int dialogButton) {
        click(main, button);
        ((DatePicker) dialog().findViewById(R.id.datePick)).updateDate(year, month, day);
        press(dialogButton);
    }

    /** Opens a date button's picker, picks the day and confirms it. */
    public static void pickDate(MainActivity main, int button, int year, int month, int day) {
        pickDate(main, button, year, month, day, DialogInterface.BUTTON_POSITIVE);
    }

    /** The app's SharedPreferences file {@code name}. */
    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The notes database opened as the app opens it: "MyNotesDB" with the migrations 4→5 … 14→15. */
    public static NotesDatabase database(Context ctx) {
        return Room.databaseBuilder(ctx, NotesDatabase.class, "MyNotesDB")
                .addMigrations(new Migration4To5(), new Migration5To6(), new Migration6To7(), new ActivitySettingsMigration(),
                        new NumDevMigration(), new PartMigration(), new Migration10To11(), new Migration11To12(),
                        new Migration12To13(), new Migration13To14(), new Migration14To15())
                .allowMainThreadQueries().build();
    }

    /** First column of the first row of a query, as text ("null" for SQL NULL); fails when there is no row. */
    public static String firstValue(NotesDatabase db, String sql, Object... args) {
        try (Cursor c = db.getOpenHelper().getWritableDatabase().query(sql, args)) {
            assertTrue(c.moveToFirst());
            return String.valueOf(c.getString(0));
        }
    }

    /**
     * Laid out on a 480 x 800 screen (the test's display, {@code @Config(qualifiers = "w480dp-h800dp")}), the view
     * is in sight, not pushed out of its row: a user sees or taps it.
     */
    public static void assertShown(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Rect inSight = new Rect();
        assertTrue(v + " " + inSight, v.isShown() && v.getGlobalVisibleRect(inSight));
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * FileProvider keeps the roots it parsed in a static cache, but every Robolectric test gets new
     * app folders: empty it before a test that shares files, or only the first such test passes.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Presses a button of the latest AlertDialog (DialogInterface.BUTTON_POSITIVE, ...). */
    public static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }
}
