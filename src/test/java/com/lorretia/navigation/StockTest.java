/*
 * Exercises the stock screens end to end under Robolectric, acting as the admin. Each test signs
 * in fresh through AppFlow and moves by clicking dashboard buttons or menu items. It fills forms
 * with AppFlow.type, then checks two things: the navigation destination, and the rows written to
 * the app's database. openProducts and openGroupings reach a starting screen, and addProduct
 * drives the whole product form. one() reads a single SQL value from the database, which db()
 * opens on first use and caches in the only field the tests share.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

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
    /**
     * Set by db() on the first query and reused for the rest of the test. JUnit builds a new
     * instance for each test method, so no handle is carried from one test to the next.
     */
    private NotesDatabase database;

    // ---------------------------------------------------------------- P1 store hub

    @Test
    public void storeAndInventoryButtonsOpenStoreHub() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        // The store button and the inventory button must both land on the same store hub. Going
        // back between them makes the second click start from the dashboard again.
        AppFlow.click(main, R.id.butAddPart);
        assertEquals(R.id.mainStore, AppFlow.destination(main));
        AppFlow.back(main);
        AppFlow.click(main, R.id.butMyInventory);
        assertEquals(R.id.mainStore, AppFlow.destination(main));
        // This click starts from the store hub reached through the inventory button, not from the
        // dashboard.
        AppFlow.click(main, R.id.butGrouping);
        assertEquals(R.id.productGrouping, AppFlow.destination(main));
    }

    // ---------------------------------------------------------------- P2-P5 products

    @Test
    public void addProductUnderGrouping_listedInProducts() throws Exception {
        MainActivity main = openProducts();
        // addProduct always types price 12 and cost 8, so only the name and the amount vary from
        // one call to the next.
        addProduct(main, "Screen", "5");
        assertEquals(R.id.myProduct, AppFlow.destination(main));
        // Joining three columns with '|' lets one() compare them in a single string. grouping_id 1
        // is the one grouping present on a fresh database, as the groupings test counts.
        assertEquals("Screen|5|1", one("select PartName || '|' || PartAmount || '|' || grouping_id from Part"));
        View row = AppFlow.row(main, R.id.lvPart, 0);
        assertEquals("Screen", AppFlow.text(row, R.id.tvPartName));
        assertEquals("1", AppFlow.text(row, R.id.tvgrouping_id));
    }

    @Test
    public void productListSearchByName() throws Exception {
        MainActivity main = openProducts();
        addProduct(main, "Battery", "2");
        addProduct(main, "Charger", "3");
        assertEquals(2, list(main).getAdapter().getCount());
        // Submitting "arg" keeps only Charger, even though "arg" sits inside the name rather than
        // at its start. So the search matches anywhere in the name, not only as a prefix.
        AppFlow.searchView(main).setQuery("arg", true);
        AppFlow.idle();
        assertEquals(1, list(main).getAdapter().getCount());
        assertEquals("Charger", AppFlow.text(AppFlow.row(main, R.id.lvPart, 0), R.id.tvPartName));
    }

    @Test
    public void viewProductThenEditIt_andBarcodeToast() throws Exception {
        MainActivity main = openProducts();
        addProduct(main, "Speaker", "4");
        // Tapping the row's ledandePart view opens the details form read-only. The price field is
        // disabled and the main button reads edit.
        AppFlow.row(main, R.id.lvPart, 0).findViewById(R.id.ledandePart).performClick();
        AppFlow.idle();
        assertEquals(R.id.partDetails, AppFlow.destination(main));
        View form = AppFlow.screen(main);
        assertEquals("Speaker", AppFlow.text(form, R.id.etPartName));
        assertFalse(form.findViewById(R.id.etPartPrice).isEnabled());
        assertEquals(main.getString(R.string.edit), AppFlow.text(form, R.id.butAddParts));

        // The first press of butAddParts only unlocks the fields and the barcode button. The
        // second press, after the price is retyped, saves the change.
        AppFlow.click(main, R.id.butAddParts);
        assertTrue(form.findViewById(R.id.etPartPrice).isEnabled());
        assertTrue(form.findViewById(R.id.butgetbarcode).isEnabled());
        AppFlow.click(main, R.id.butgetbarcode);
        // The toast is checked by substring only, so extra wording around the key word doesn't
        // break the test.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("الباركود"));
        AppFlow.type(form, R.id.etPartPrice, "15");
        AppFlow.click(main, R.id.butAddParts);

        assertEquals(R.id.myProduct, AppFlow.destination(main));
        // PartID is still 1 and there is only one row, so the edit updated the existing product
        // instead of inserting a second one.
        assertEquals("1|Speaker|15|1", one("select PartID || '|' || PartName || '|' || PartPrice || '|' || grouping_id from Part"));
        assertEquals("15", AppFlow.text(AppFlow.row(main, R.id.lvPart, 0), R.id.tvPartPrice));
    }

    @Test
    public void productFormRefusesShortNameAndEmptyAmount() throws Exception {
        MainActivity main = openProducts();
        // "Cab" has three letters and is refused. The form stays open with an error on the name
        // field.
        addProduct(main, "Cab", "1");
        assertEquals(R.id.partDetails, AppFlow.destination(main));
        assertNotNull(((EditText) AppFlow.screen(main).findViewById(R.id.etPartName)).getError());
        // Once the longer name "Cable" passes the name check, any refusal that follows must come
        // from the emptied amount field.
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Cable");
        AppFlow.type(AppFlow.screen(main), R.id.etPartAmount, "");
        AppFlow.click(main, R.id.butAddParts);
        assertNotNull(((EditText) AppFlow.screen(main).findViewById(R.id.etPartAmount)).getError());
        // Neither refused attempt writes a row, so validation runs before any insert.
        assertEquals("0", one("select count(*) from Part"));
    }

    /** Trial: while the highest product id is at most 10 a product is saved; from id 11 on products and groupings are refused. */
    @Test
    public void trialLimit_eleventhProductSaved_twelfthAndNewGroupingRefused() throws Exception {
        MainActivity main = openProducts();
        // The ten parts go straight through the DAO, skipping the UI. That makes the eleventh
        // part, added through the form, the one whose id reaches 11.
        PartDaoImpl parts = (PartDaoImpl) db().getBackupDao();
        for (int i = 1; i <= 10; i++) {
            parts.insertParts(new Part(0, "Part" + i, "", "1", "1", "1", "1", "", "", "", "", "", ""));
        }
        // Before this save the highest id is 10, which is still within the limit, so the product
        // is stored and the list reopens.
        addProduct(main, "Eleventh", "1");
        assertEquals(R.id.myProduct, AppFlow.destination(main));
        assertEquals("11", one("select max(PartID) from Part"));

        // The highest id is now 11, so this save is refused. The form stays on partDetails, a
        // toast explains why, and the count stays at 11.
        addProduct(main, "Twelfth", "1");
        assertEquals(R.id.partDetails, AppFlow.destination(main));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("تنيط البرنامج"));
        assertEquals("11", one("select count(*) from Part"));

        // The toolbar home item returns to the dashboard, so the grouping screen can be reached
        // from there through the store hub.
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppFlow.idle();
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
        AppFlow.click(main, R.id.butAddPart);
        AppFlow.click(main, R.id.butGrouping);
        // The first press reveals the name field and the second press tries to save. The same
        // trial limit refuses the new grouping, so only the default one remains.
        AppFlow.click(main, R.id.butAddParts);
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Cables");
        AppFlow.click(main, R.id.butAddParts);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("تنيط البرنامج"));
        assertEquals("1", one("select count(*) from grouping"));
    }

    // ---------------------------------------------------------------- P6 groupings

    @Test
    public void groupingsAddRenameDelete_shortNameRefused() throws Exception {
        MainActivity main = openGroupings();
        // A fresh database already holds one grouping, which is why the list starts with one row.
        assertEquals(1, list(main).getAdapter().getCount());

        // On this screen the name field starts hidden. The first press of the add button makes it
        // visible instead of saving.
        AppFlow.click(main, R.id.butAddParts);
        assertEquals(View.VISIBLE, AppFlow.screen(main).findViewById(R.id.etPartName).getVisibility());
        // "Ab " is refused with an error on the field, and the grouping count stays at 1.
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Ab ");
        AppFlow.click(main, R.id.butAddParts);
        assertNotNull(((EditText) AppFlow.screen(main).findViewById(R.id.etPartName)).getError());
        assertEquals("1", one("select count(*) from grouping"));
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Screens");
        AppFlow.click(main, R.id.butAddParts);
        // The new grouping takes id 2, after the default grouping's id 1. The later edit and
        // delete steps address it by that id.
        assertEquals("Screens", one("select grouping_name from grouping where grouping_id = ?", 2));
        assertEquals(2, list(main).getAdapter().getCount());
        // After a successful save the button label goes back to add, ready for the next entry.
        assertEquals(main.getString(R.string.add), AppFlow.text(AppFlow.screen(main), R.id.butAddParts));

        // Row 1 is the new grouping. Its edit icon loads the name into the field, and saving
        // rewrites the same id 2 instead of adding a row.
        AppFlow.row(main, R.id.lvPart, 1).findViewById(R.id.ivEdit).performClick();
        AppFlow.idle();
        assertEquals("Screens", AppFlow.text(AppFlow.screen(main), R.id.etPartName));
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Displays");
        AppFlow.click(main, R.id.butAddParts);
        assertEquals("Displays", one("select grouping_name from grouping where grouping_id = ?", 2));
        assertEquals("Displays", AppFlow.text(AppFlow.row(main, R.id.lvPart, 1), R.id.tvPartName));

        // The delete icon asks for confirmation first. Only the positive button removes the row
        // from the table and from the list.
        AppFlow.row(main, R.id.lvPart, 1).findViewById(R.id.ivDelete).performClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", one("select count(*) from grouping where grouping_id = ?", 2));
        assertEquals(1, list(main).getAdapter().getCount());
    }

    @Test
    public void groupingLongPressDialog_renameAndDelete() throws Exception {
        MainActivity main = openGroupings();
        AppFlow.click(main, R.id.butAddParts);
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Covers");
        AppFlow.click(main, R.id.butAddParts);

        // A long press opens a dialog with two actions. The positive button loads the grouping
        // into the form for renaming, and the negative button deletes it.
        AppFlow.row(main, R.id.lvPart, 1).findViewById(R.id.ledandePart).performLongClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Covers", AppFlow.text(AppFlow.screen(main), R.id.etPartName));
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Cases");
        AppFlow.click(main, R.id.butAddParts);
        assertEquals("Cases", one("select grouping_name from grouping where grouping_id = ?", 2));

        AppFlow.row(main, R.id.lvPart, 1).findViewById(R.id.ledandePart).performLongClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        // After the negative button only the default grouping is left, both in the table and in
        // the list.
        assertEquals("1", one("select count(*) from grouping"));
        assertEquals(1, list(main).getAdapter().getCount());
    }

    @Test
    public void groupingCancelEditThenBackToDashboard() throws Exception {
        MainActivity main = openGroupings();
        // Editing the default grouping relabels the close button as cancel.
        AppFlow.row(main, R.id.lvPart, 0).findViewById(R.id.ivEdit).performClick();
        AppFlow.idle();
        assertEquals(main.getString(R.string.cancel), AppFlow.text(AppFlow.screen(main), R.id.butClose));
        AppFlow.type(AppFlow.screen(main), R.id.etPartName, "Changed");
        // Cancel resets the whole form without saving. The labels return to add and back, the name
        // field is hidden again, and "Changed" is never written.
        AppFlow.click(main, R.id.butClose);
        assertEquals(main.getString(R.string.add), AppFlow.text(AppFlow.screen(main), R.id.butAddParts));
        assertEquals(main.getString(R.string.back), AppFlow.text(AppFlow.screen(main), R.id.butClose));
        assertEquals(View.INVISIBLE, AppFlow.screen(main).findViewById(R.id.etPartName).getVisibility());
        assertEquals("0", one("select count(*) from grouping where grouping_name = ?", "Changed"));
        // With the form reset, the same button now acts as back and returns to the dashboard.
        AppFlow.click(main, R.id.butClose);
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
    }

    // ---------------------------------------------------------------- P7 cash safe

    /** Balance = all deposits (debt) minus all withdrawals (credit), exact decimals; shown after saving and on reopening. */
    @Test
    public void safeDateDepositWithdrawalChangeBalance() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butMySafe);
        assertEquals(R.id.mySafe, AppFlow.destination(main));
        View safe = AppFlow.screen(main);
        // A safe with no entries shows an empty balance rather than 0.
        assertEquals("", AppFlow.text(safe, R.id.txtsafebalnce));
        // The date button starts at today's date, in the same yyyy/MM/dd form that today() builds.
        assertEquals(today(), AppFlow.text(safe, R.id.butsafedate1));

        AppFlow.click(main, R.id.butsafedate1);
        ((DatePicker) AppFlow.dialog().findViewById(R.id.datePick)).updateDate(2024, 2, 5);
        // DatePicker months count from zero, so the month index 2 set above is shown as 03 on the
        // button.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024/03/05", AppFlow.text(safe, R.id.butsafedate1));

        // The amount is stored as typed, 1500.50, but the balance shows 1500.5 without the
        // trailing zero.
        AppFlow.type(safe, R.id.txtsafeamont, "1500.50");
        AppFlow.type(safe, R.id.txtsafenotes, "opening");
        AppFlow.click(main, R.id.butaddtsafe);
        assertEquals("1500.5", AppFlow.text(safe, R.id.txtsafebalnce));
        assertEquals("", AppFlow.text(safe, R.id.txtsafeamont));

        // bt1 switches the next entry to a withdrawal. 300 is written to credit_amount, so the
        // balance becomes 1500.5 - 300 = 1200.5.
        AppFlow.click(main, R.id.bt1);
        AppFlow.type(safe, R.id.txtsafeamont, "300");
        AppFlow.click(main, R.id.butaddtsafe);
        assertEquals("1200.5", AppFlow.text(safe, R.id.txtsafebalnce));
        // group_concat joins the rows with ';'. The second row shows an empty note after the last
        // '|'. In SQLite, joining NULL with || gives NULL and group_concat drops it, so that note
        // is stored as an empty string. The chosen date carries over to the second entry.
        assertEquals("1500.50|0|2024/03/05|opening;0|300|2024/03/05|",
                one("select group_concat(debt_amount || '|' || credit_amount || '|' || safe_date || '|' || notes, ';') from Safe"));

        // Reopening through butAddSafe shows 1200.5 again, so the balance comes from the stored
        // rows and not from screen state.
        AppFlow.back(main);
        AppFlow.click(main, R.id.butAddSafe);
        assertEquals(R.id.mySafe, AppFlow.destination(main));
        assertEquals("1200.5", AppFlow.text(AppFlow.screen(main), R.id.txtsafebalnce));
    }

    // ---------------------------------------------------------------- P8 expenses

    @Test
    public void expenseRecorded_accountSuggestedNextTime_safeDebited() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddExpenditure);
        assertEquals(R.id.myExpenditure, AppFlow.destination(main));
        View form = AppFlow.screen(main);
        // No expense account named Rent exists before the first save.
        assertFalse(suggestions(form).contains("Rent"));
        assertEquals(today(), AppFlow.text(form, R.id.butexdate));

        AppFlow.click(main, R.id.butexdate);
        ((DatePicker) AppFlow.dialog().findViewById(R.id.datePick)).updateDate(2024, 3, 7);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // Month index 3 is shown as 04, for the same zero-based reason as on the safe screen.
        assertEquals("2024/04/07", AppFlow.text(form, R.id.butexdate));

        // Saving with a name but no amount sets an error on the amount field and writes no
        // expense.
        AppFlow.type(form, R.id.txtexnotes, "Rent");
        AppFlow.click(main, R.id.butaddtsafe);
        assertNotNull(((EditText) form.findViewById(R.id.txtexamont)).getError());
        assertEquals("0", one("select count(*) from Expenditure"));

        AppFlow.type(form, R.id.txtexamont, "250");
        AppFlow.type(form, R.id.txtexstatement, "April");
        AppFlow.click(main, R.id.butaddtsafe);
        // The first save creates account code 1 for Rent, plus an expense row linked to that code
        // with the chosen date and statement.
        assertEquals("1|Rent", one("select expenditureid_cod || '|' || expenditure_name from Expenditure_cod"));
        assertEquals("1|250|2024/04/07|April", one("select expenditureid || '|' || paid_amount || '|' || expenditure_date"
                + " || '|' || extranote from Expenditure"));
        // The amount field is cleared after a save, ready for the next entry.
        assertEquals("", AppFlow.text(form, R.id.txtexamont));

        AppFlow.back(main);
        // Reopening the form reloads the suggestions, and Rent is now among them.
        AppFlow.click(main, R.id.butMyExpenditure);
        form = AppFlow.screen(main);
        assertTrue(suggestions(form).contains("Rent"));
        AppFlow.type(form, R.id.txtexnotes, "Rent");
        AppFlow.type(form, R.id.txtexamont, "100");
        AppFlow.click(main, R.id.butaddtsafe);
        // A second expense under the same name reuses code 1 instead of adding a duplicate
        // account. Both expenses point to that code.
        assertEquals("1", one("select count(*) from Expenditure_cod"));
        assertEquals("2", one("select count(*) from Expenditure where expenditureid = ?", 1));

        // every expense is paid out of the cash safe
        AppFlow.back(main);
        AppFlow.click(main, R.id.butMySafe);
        // With no deposits, the balance is 0 - 250 - 100 = -350. The safe is allowed to go
        // negative.
        assertEquals("-350", AppFlow.text(AppFlow.screen(main), R.id.txtsafebalnce));
    }

    // ---------------------------------------------------------------- helpers

    private static String today() {
        // Locale.US keeps the digits Latin, so the result matches the button text whatever the
        // device's default locale is.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    }

    /**
     * Goes from the dashboard to the store hub, then to the product list, and checks that the list
     * was reached.
     */
    private static MainActivity openProducts() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddPart);
        AppFlow.click(main, R.id.butMyProduct);
        assertEquals(R.id.myProduct, AppFlow.destination(main));
        return main;
    }

    private static MainActivity openGroupings() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butAddPart);
        AppFlow.click(main, R.id.butGrouping);
        assertEquals(R.id.productGrouping, AppFlow.destination(main));
        return main;
    }

    /** From the product list: the add menu item, the form filled, save pressed. */
    private static void addProduct(MainActivity main, String name, String amount) {
        // The addNote menu item on the product list opens an empty details form.
        shadowOf(main).clickMenuItem(R.id.addNote);
        AppFlow.idle();
        assertEquals(R.id.partDetails, AppFlow.destination(main));
        View form = AppFlow.screen(main);
        AppFlow.type(form, R.id.etPartName, name);
        AppFlow.type(form, R.id.etPartAmount, amount);
        // Price and cost are fixed here. The validation and trial tests need to vary only the name
        // and the amount.
        AppFlow.type(form, R.id.etPartPrice, "12");
        AppFlow.type(form, R.id.etPartPrice_cost, "8");
        AppFlow.click(main, R.id.butAddParts);
    }

    private static ListView list(MainActivity main) {
        return AppFlow.screen(main).findViewById(R.id.lvPart);
    }

    private static List<String> suggestions(View form) {
        // Reads the AutoCompleteTextView's adapter and turns each item into text with
        // String.valueOf, so the check works whatever the item type is.
        Adapter adapter = ((AutoCompleteTextView) form.findViewById(R.id.txtexnotes)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(String.valueOf(adapter.getItem(i)));
        }
        return names;
    }

    private NotesDatabase db() {
        // Opened lazily, so a test that never queries never opens the database.
        if (database == null) {
            database = AppFlow.database(RuntimeEnvironment.getApplication());
        }
        return database;
    }

    /** First column of the first row, as text ("null" for SQL NULL). */
    private String one(String sql, Object... args) {
        // Hands the query and its arguments to AppFlow.firstValue, using the cached database.
        return AppFlow.firstValue(db(), sql, args);
    }
}
