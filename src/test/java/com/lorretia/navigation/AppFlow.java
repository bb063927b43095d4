package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lorretia.navigation.fragment.StartedActivity;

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
        assertEquals(R.id.mainFrament, nav(main).getCurrentDestination().getId());
        return main;
    }

    public static void signIn(MainActivity main, String name, String password) {
        View root = fragment(main).requireView();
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

    /** Clicks a view of the current screen and lets the main looper run. */
    public static void click(MainActivity main, int id) {
        fragment(main).requireView().findViewById(id).performClick();
        idle();
    }

    /** Picks an item of the dashboard's drawer (NavigationView {@code navigation}) as a tap on it does. */
    public static void drawerItem(MainActivity main, int itemId) {
        com.google.android.material.navigation.NavigationView drawer =
                fragment(main).requireView().findViewById(R.id.navigation);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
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
