package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import app.note.dao.PartDaoImpl;
import app.purchases.Part;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Store hub, products, groupings, cash safe and expenses (jobs P1-P8), driven from the dashboard as admin. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {
    private NotesDatabase database;

    // ---------------------------------------------------------------- P1 store hub

    @Test
    public void storeAndInventoryButtonsOpenStoreHub() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddPart);
        assertEquals(R.id.mainStore, dest(main));
        main.onBackPressed();
        AppFlow.idle();
        AppFlow.click(main, R.id.butMyInventory);
        assertEquals(R.id.mainStore, dest(main));
        AppFlow.click(main, R.id.butGrouping);
        assertEquals(R.id.productGrouping, dest(main));
    }

    // ---------------------------------------------------------------- P2-P5 products

    @Test
    public void addProductUnderGrouping_listedInProducts() throws Exception {
        MainActivity main = openProducts();
        addProduct(main, "Screen", "5");
        assertEquals(R.id.myProduct, dest(main));
        assertEquals("Screen|5|1", one("select PartName || '|' || PartAmount || '|' || grouping_id from Part"));
        View row = row(main, 0);
        assertEquals("Screen", text(row, R.id.tvPartName));
        assertEquals("1", text(row, R.id.tvgrouping_id));
    }

    @Test
    public void productListSearchByName() throws Exception {
        MainActivity main = openProducts();
        addProduct(main, "Battery", "2");
        addProduct(main, "Charger", "3");
        assertEquals(2, list(main).getAdapter().getCount());
        searchView(main).setQuery("arg", true);
        AppFlow.idle();
        assertEquals(1, list(main).getAdapter().getCount());
        assertEquals("Charger", text(row(main, 0), R.id.tvPartName));
    }

    @Test
    public void viewProductThenEditIt_andBarcodeToast() throws Exception {
        MainActivity main = openProducts();
        addProduct(main, "Speaker", "4");
        row(main, 0).findViewById(R.id.ledandePart).performClick();
        AppFlow.idle();
        assertEquals(R.id.partDetails, dest(main));
        View form = view(main);
        assertEquals("Speaker", text(form, R.id.etPartName));
        assertFalse(form.findViewById(R.id.etPartPrice).isEnabled());
        assertEquals(main.getString(R.string.edit), text(form, R.id.butAddParts));

        AppFlow.click(main, R.id.butAddParts);
        assertTrue(form.findViewById(R.id.etPartPrice).isEnabled());
        assertTrue(form.findViewById(R.id.butgetbarcode).isEnabled());
        AppFlow.click(main, R.id.butgetbarcode);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("الباركود"));
        AppFlow.type(form, R.id.etPartPrice, "15");
        AppFlow.click(main, R.id.butAddParts);

        assertEquals(R.id.myProduct, dest(main));
        assertEquals("1|Speaker|15|1", one("select PartID || '|' || PartName || '|' || PartPrice || '|' || grouping_id from Part"));
        assertEquals("15", text(row(main, 0), R.id.tvPartPrice));
    }

    @Test
    public void productFormRefusesShortNameAndEmptyAmount() throws Exception {
        MainActivity main = openProducts();
        addProduct(main, "Cab", "1");
        assertEquals(R.id.partDetails, dest(main));
        assertNotNull(((EditText) view(main).findViewById(R.id.etPartName)).getError());
        AppFlow.type(view(main), R.id.etPartName, "Cable");
        AppFlow.type(view(main), R.id.etPartAmount, "");
        AppFlow.click(main, R.id.butAddParts);
        assertNotNull(((EditText) view(main).findViewById(R.id.etPartAmount)).getError());
        assertEquals("0", one("select count(*) from Part"));
    }

    /** Trial: while the highest product id is at most 10 a product is saved; from id 11 on products and groupings are refused. */
    @Test
    public void trialLimit_eleventhProductSaved_twelfthAndNewGroupingRefused() throws Exception {
        MainActivity main = openProducts();
        PartDaoImpl parts = (PartDaoImpl) db().getBackupDao();
        for (int i = 1; i <= 10; i++) {
            parts.insertParts(new Part(0, "Part" + i, "", "1", "1", "1", "1", "", "", "", "", "", ""));
        }
        addProduct(main, "Eleventh", "1");
        assertEquals(R.id.myProduct, dest(main));
        assertEquals("11", one("select max(PartID) from Part"));

        addProduct(main, "Twelfth", "1");
        assertEquals(R.id.partDetails, dest(main));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("تنيط البرنامج"));
        assertEquals("11", one("select count(*) from Part"));

        shadowOf(main).clickMenuItem(android.R.id.home);
        AppFlow.idle();
        assertEquals(R.id.mainFrament, dest(main));
        AppFlow.click(main, R.id.butAddPart);
        AppFlow.click(main, R.id.butGrouping);
        AppFlow.click(main, R.id.butAddParts);
        AppFlow.type(view(main), R.id.etPartName, "Cables");
        AppFlow.click(main, R.id.butAddParts);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("تنيط البرنامج"));
        assertEquals("1", one("select count(*) from grouping"));
    }

    // ---------------------------------------------------------------- P6 groupings

    @Test
    public void groupingsAddRenameDelete_shortNameRefused() throws Exception {
        MainActivity main = openGroupings();
        assertEquals(1, list(main).getAdapter().getCount());

        AppFlow.click(main, R.id.butAddParts);
        assertEquals(View.VISIBLE, view(main).findViewById(R.id.etPartName).getVisibility());
        AppFlow.type(view(main), R.id.etPartName, "Ab ");
        AppFlow.click(main, R.id.butAddParts);
        assertNotNull(((EditText) view(main).findViewById(R.id.etPartName)).getError());
        assertEquals("1", one("select count(*) from grouping"));
        AppFlow.type(view(main), R.id.etPartName, "Screens");
        AppFlow.click(main, R.id.butAddParts);
        assertEquals("Screens", one("select grouping_name from grouping where grouping_id = 2"));
        assertEquals(2, list(main).getAdapter().getCount());
        assertEquals(main.getString(R.string.add), text(view(main), R.id.butAddParts));

        row(main, 1).findViewById(R.id.ivEdit).performClick();
        AppFlow.idle();
        assertEquals("Screens", text(view(main), R.id.etPartName));
        AppFlow.type(view(main), R.id.etPartName, "Displays");
        AppFlow.click(main, R.id.butAddParts);
        assertEquals("Displays", one("select grouping_name from grouping where grouping_id = 2"));
        assertEquals("Displays", text(row(main, 1), R.id.tvPartName));

        row(main, 1).findViewById(R.id.ivDelete).performClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", one("select count(*) from grouping where grouping_id = 2"));
        assertEquals(1, list(main).getAdapter().getCount());
    }

    @Test
    public void groupingLongPressDialog_renameAndDelete() throws Exception {
        MainActivity main = openGroupings();
        AppFlow.click(main, R.id.butAddParts);
        AppFlow.type(view(main), R.id.etPartName, "Covers");
        AppFlow.click(main, R.id.butAddParts);

        row(main, 1).findViewById(R.id.ledandePart).performLongClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Covers", text(view(main), R.id.etPartName));
        AppFlow.type(view(main), R.id.etPartName, "Cases");
        AppFlow.click(main, R.id.butAddParts);
        assertEquals("Cases", one("select grouping_name from grouping where grouping_id = 2"));

        row(main, 1).findViewById(R.id.ledandePart).performLongClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", one("select count(*) from grouping"));
        assertEquals(1, list(main).getAdapter().getCount());
    }

    @Test
    public void groupingCancelEditThenBackToDashboard() throws Exception {
        MainActivity main = openGroupings();
        row(main, 0).findViewById(R.id.ivEdit).performClick();
        AppFlow.idle();
        assertEquals(main.getString(R.string.cancel), text(view(main), R.id.butClose));
        AppFlow.type(view(main), R.id.etPartName, "Changed");
        AppFlow.click(main, R.id.butClose);
        assertEquals(main.getString(R.string.add), text(view(main), R.id.butAddParts));
        assertEquals(main.getString(R.string.back), text(view(main), R.id.butClose));
        assertEquals(View.INVISIBLE, view(main).findViewById(R.id.etPartName).getVisibility());
        assertEquals("0", one("select count(*) from grouping where grouping_name = 'Changed'"));
        AppFlow.click(main, R.id.butClose);
        assertEquals(R.id.mainFrament, dest(main));
    }

    // ---------------------------------------------------------------- P7 cash safe

    /** Balance = all deposits (debt) minus all withdrawals (credit), exact decimals; shown after saving and on reopening. */
    @Test
    public void safeDateDepositWithdrawalChangeBalance() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butMySafe);
        assertEquals(R.id.mySafe, dest(main));
        View safe = view(main);
        assertEquals("", text(safe, R.id.txtsafebalnce));
        assertEquals(today(), text(safe, R.id.butsafedate1));

        AppFlow.click(main, R.id.butsafedate1);
        ((DatePicker) AppFlow.dialog().findViewById(R.id.datePick)).updateDate(2024, 2, 5);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024/03/05", text(safe, R.id.butsafedate1));

        AppFlow.type(safe, R.id.txtsafeamont, "1500.50");
        AppFlow.type(safe, R.id.txtsafenotes, "opening");
        AppFlow.click(main, R.id.butaddtsafe);
        assertEquals("1500.5", text(safe, R.id.txtsafebalnce));
        assertEquals("", text(safe, R.id.txtsafeamont));

        AppFlow.click(main, R.id.bt1);
        AppFlow.type(safe, R.id.txtsafeamont, "300");
        AppFlow.click(main, R.id.butaddtsafe);
        assertEquals("1200.5", text(safe, R.id.txtsafebalnce));
        assertEquals("1500.50|0|2024/03/05|opening;0|300|2024/03/05|",
                one("select group_concat(debt_amount || '|' || credit_amount || '|' || safe_date || '|' || notes, ';') from Safe"));

        main.onBackPressed();
        AppFlow.idle();
        AppFlow.click(main, R.id.butAddSafe);
        assertEquals(R.id.mySafe, dest(main));
        assertEquals("1200.5", text(view(main), R.id.txtsafebalnce));
    }

    // ---------------------------------------------------------------- P8 expenses

    @Test
    public void expenseRecorded_accountSuggestedNextTime_safeDebited() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddExpenditure);
        assertEquals(R.id.myExpenditure, dest(main));
        View form = view(main);
        assertFalse(suggestions(form).contains("Rent"));
        assertEquals(today(), text(form, R.id.butexdate));

        AppFlow.click(main, R.id.butexdate);
        ((DatePicker) AppFlow.dialog().findViewById(R.id.datePick)).updateDate(2024, 3, 7);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024/04/07", text(form, R.id.butexdate));

        AppFlow.type(form, R.id.txtexnotes, "Rent");
        AppFlow.click(main, R.id.butaddtsafe);
        assertNotNull(((EditText) form.findViewById(R.id.txtexamont)).getError());
        assertEquals("0", one("select count(*) from Expenditure"));

        AppFlow.type(form, R.id.txtexamont, "250");
        AppFlow.type(form, R.id.txtexstatement, "April");
        AppFlow.click(main, R.id.butaddtsafe);
        assertEquals("1|Rent", one("select expenditureid_cod || '|' || expenditure_name from Expenditure_cod"));
        assertEquals("1|250|2024/04/07|April", one("select expenditureid || '|' || paid_amount || '|' || expenditure_date"
                + " || '|' || extranote from Expenditure"));
        assertEquals("", text(form, R.id.txtexamont));

        main.onBackPressed();
        AppFlow.idle();
        AppFlow.click(main, R.id.butMyExpenditure);
        form = view(main);
        assertTrue(suggestions(form).contains("Rent"));
        AppFlow.type(form, R.id.txtexnotes, "Rent");
        AppFlow.type(form, R.id.txtexamont, "100");
        AppFlow.click(main, R.id.butaddtsafe);
        assertEquals("1", one("select count(*) from Expenditure_cod"));
        assertEquals("2", one("select count(*) from Expenditure where expenditureid = 1"));

        // every expense is paid out of the cash safe
        main.onBackPressed();
        AppFlow.idle();
        AppFlow.click(main, R.id.butMySafe);
        assertEquals("-350", text(view(main), R.id.txtsafebalnce));
    }

    // ---------------------------------------------------------------- helpers

    private static int dest(MainActivity main) {
        return AppFlow.nav(main).getCurrentDestination().getId();
    }

    private static View view(MainActivity main) {
        return AppFlow.fragment(main).requireView();
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    }

    private static MainActivity openProducts() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddPart);
        AppFlow.click(main, R.id.butMyProduct);
        assertEquals(R.id.myProduct, dest(main));
        return main;
    }

    private static MainActivity openGroupings() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddPart);
        AppFlow.click(main, R.id.butGrouping);
        assertEquals(R.id.productGrouping, dest(main));
        return main;
    }

    /** From the product list: the add menu item, the form filled, save pressed. */
    private static void addProduct(MainActivity main, String name, String amount) {
        shadowOf(main).clickMenuItem(R.id.addNote);
        AppFlow.idle();
        assertEquals(R.id.partDetails, dest(main));
        View form = view(main);
        AppFlow.type(form, R.id.etPartName, name);
        AppFlow.type(form, R.id.etPartAmount, amount);
        AppFlow.type(form, R.id.etPartPrice, "12");
        AppFlow.type(form, R.id.etPartPrice_cost, "8");
        AppFlow.click(main, R.id.butAddParts);
    }

    private static ListView list(MainActivity main) {
        return view(main).findViewById(R.id.lvPart);
    }

    /** The row shown at {@code position} of the screen's list (laid out if the list has not been yet). */
    private static View row(MainActivity main, int position) {
        ListView lv = list(main);
        if (lv.getChildCount() <= position) {
            lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            lv.layout(0, 0, 1080, 4000);
        }
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    private static SearchView searchView(MainActivity main) {
        SearchView found = find(main.getWindow().getDecorView(), SearchView.class);
        if (found == null) {
            main.invalidateOptionsMenu();
            AppFlow.idle();
            found = find(main.getWindow().getDecorView(), SearchView.class);
        }
        assertNotNull(found);
        return found;
    }

    private static <T> T find(View v, Class<T> type) {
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

    private static List<String> suggestions(View form) {
        Adapter adapter = ((AutoCompleteTextView) form.findViewById(R.id.txtexnotes)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(String.valueOf(adapter.getItem(i)));
        }
        return names;
    }

    private NotesDatabase db() {
        if (database == null) {
            database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), NotesDatabase.class, "MyNotesDB")
                    .addMigrations(new Migration4To5(), new Migration5To6(), new Migration6To7(), new ActivitySettingsMigration(),
                            new NumDevMigration(), new PartMigration(), new Migration10To11(), new Migration11To12(),
                            new Migration12To13(), new Migration13To14(), new Migration14To15())
                    .allowMainThreadQueries().build();
        }
        return database;
    }

    /** First column of the first row, as text ("null" for SQL NULL). */
    private String one(String sql) {
        SupportSQLiteDatabase q = db().getOpenHelper().getWritableDatabase();
        try (Cursor c = q.query(sql)) {
            assertTrue(c.moveToFirst());
            return String.valueOf(c.getString(0));
        }
    }
}
