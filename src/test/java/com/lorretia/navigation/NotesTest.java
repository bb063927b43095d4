/*
 * Exercises the repair-note form (NoteDetails) and the notes list (MyNotes) as an admin reaches
 * them from the dashboard. Most tests seed rows through AppFlow.database and close that instance
 * before signing in, so the app opens its own. They then click tiles, fill fields, answer dialogs
 * in order and check the result in four places: stored Note fields, related Customers, Safe and
 * customers_debit rows, the fragment shown, and started intents. The shared helpers build seed
 * notes and parts, type into focused fields so the form's watchers fire, answer the newest dialog,
 * and compare the note ids a list shows, in order.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.Note;
import app.note.dao.CustomerDaoImpl;
import app.note.dao.NoteDaoImpl;
import app.note.dao.PartDaoImpl;
import app.purchases.Customer;
import app.purchases.Part;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Repair notes (jobs N1-N15): the receipt form and the notes list, driven from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Computed once per class load with Locale.US, so the digits are ASCII and match the
     * yyyy/MM/dd text the form writes by default.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());

    // ---------------------------------------------------------------- N1, N5, N6, N7, N9, N10, N12 (button)
    @Test
    public void singleDeviceReceipt_pickersPartFromStockAndTotals_savedByButton() throws Exception {
        NotesDatabase seed = AppFlow.database(RuntimeEnvironment.getApplication());
        ((PartDaoImpl) seed.getBackupDao()).insertParts(part("شاشة", "3", "20"));
        seed.close();
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAdd);
        View f = AppFlow.screen(main);
        assertEquals(main.getString(R.string.title4), main.getSupportActionBar().getTitle());
        // The single-device form hides etLinear2.
        assertEquals(View.GONE, f.findViewById(R.id.etLinear2).getVisibility());
        assertEquals(TODAY, AppFlow.text(f, R.id.etDate));
        fillCustomer(f, "علي", "777111", "جالكسي");

        // Months are zero-based, so 0 is January and 10 is November, matching the texts asserted.
        AppFlow.pickDate(main, R.id.etDate, 2026, 0, 5);                // N5 received date
        assertEquals("2026/01/05", AppFlow.text(f, R.id.etDate));
        AppFlow.pickDate(main, R.id.etDateReceipt, 2026, 10, 25);       // N5 promised date
        assertEquals("2026/11/25", AppFlow.text(f, R.id.etDateReceipt));

        AppFlow.click(main, R.id.etphone_NewOrNot);             // N6 condition: tick the 2nd label
        // Row 1 is the second label. Each picked label is written followed by a comma.
        tick(1);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("مستخدم,", AppFlow.text(f, R.id.etphone_NewOrNot));
        AppFlow.click(main, R.id.etPhoneColor);                 // N6 colour
        tick(1);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("أسود,", AppFlow.text(f, R.id.etPhoneColor));
        AppFlow.click(main, R.id.etDev_With);                   // N6 accessories: 1st and 4th are pre-ticked
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // Accepting without a tap keeps the pre-ticked labels, each followed by a comma.
        assertEquals("بطارية,غطاء,", AppFlow.text(f, R.id.etDev_With));

        AppFlow.click(main, R.id.rb_hard);                      // N7 repair type shows the part row
        assertEquals(View.VISIBLE, f.findViewById(R.id.etLinear3).getVisibility());
        // Choosing the hardware type writes db_text1 into the check field and shows the part row.
        assertEquals(main.getString(R.string.db_text1), AppFlow.text(f, R.id.etMyCheckPhone));

        AppFlow.click(main, R.id.etNotePartName);               // N9 part from stock
        AlertDialog parts = AppFlow.dialog();
        View row = AppFlow.row(parts.findViewById(R.id.lvPart2), 0);
        assertEquals("شاشة", ((TextView) row.findViewById(R.id.tvPartName1)).getText().toString());
        // The edit icon opens a quantity prompt. Accepting it lowers the row's stock from 3 to 2,
        // as checked on the same row view.
        row.findViewById(R.id.ivEdit1).performClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", ((TextView) row.findViewById(R.id.tvPartAmount1)).getText().toString());
        // The picker's own positive button confirms. The name is filled in with a "*" prefix and
        // the price 20 from stock.
        parts.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertEquals("*شاشة", AppFlow.text(f, R.id.etNotePartName));
        assertEquals("20", AppFlow.text(f, R.id.etNotePartPrice));

        AppFlow.type(f, R.id.etPrice, "100");                   // N10 remaining = price - paid
        // Typed with focus so that the watcher recomputes the remaining amount: 100 − 30 = 70.
        typeFocused(main, R.id.etBefore, "30");
        assertEquals("70", AppFlow.text(f, R.id.price_before));

        AppFlow.click(main, R.id.butUpdate);                    // N12 save by button
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        NotesDatabase db = ((MyNotes) AppFlow.fragment(main)).getDatabase();
        Note n = notes(db).get(0);
        assertEquals(1, notes(db).size());
        assertEquals("علي", n.title);
        assertEquals("2026/01/05", n.dateRecord);
        assertEquals("2026/11/25", n.dateReceipt);
        assertEquals("مستخدم,", n.infoPhone);
        assertEquals("أسود,", n.phoneColor);
        assertEquals("بطارية,غطاء,", n.devWith);
        assertEquals(main.getString(R.string.db_text1), n.myCheckPhone);
        // A new note is stored with status db_text6 and delivery db_text7 without the user
        // touching either.
        assertEquals(main.getString(R.string.db_text6), n.checkNow);
        assertEquals(main.getString(R.string.db_text7), n.delivery);
        assertEquals("*شاشة", n.notePartName);
        assertEquals("100", n.price);
        assertEquals("30", n.before);
        assertEquals("admin", n.userName);
        // The picker already wrote the reduced stock, so part 1 stays at 2 after saving.
        assertEquals("2", ((PartDaoImpl) db.getBackupDao()).getPartAmount(1));
        // Saving also creates a customer row carrying the typed phone.
        assertEquals("777111", AppFlow.firstValue(db, "SELECT customermobile FROM Customers WHERE customername = ?", "علي"));
        // The 30 paid goes into Safe, keyed by invoicen_no equal to the note id.
        assertEquals("30", AppFlow.firstValue(db, "SELECT debt_amount FROM Safe WHERE invoicen_no = ?", String.valueOf(n.noteId)));
        assertEquals(1, ((ListView) AppFlow.screen(main).findViewById(R.id.lvNotes)).getCount());
    }

    // ---------------------------------------------------------------- N9 rules: empty stock, remove a part
    @Test
    public void partPicker_refusesEmptyStock_andFilledPartAsksToRemoveIt() throws Exception {
        NotesDatabase seed = AppFlow.database(RuntimeEnvironment.getApplication());
        ((PartDaoImpl) seed.getBackupDao()).insertParts(part("بطارية", "0", "15"));
        seed.close();
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAdd);
        View f = AppFlow.screen(main);
        // The "all" type writes db_text3 into the check field.
        AppFlow.click(main, R.id.rb_all);
        assertEquals(main.getString(R.string.db_text3), AppFlow.text(f, R.id.etMyCheckPhone));
        AppFlow.click(main, R.id.etNotePartName);
        AlertDialog parts = AppFlow.dialog();
        AppFlow.row(parts.findViewById(R.id.lvPart2), 0).findViewById(R.id.ivEdit1).performClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // The toast is the co_no_de_text16 string followed by the stock count "0", and the name
        // field stays empty.
        assertEquals(main.getString(R.string.co_no_de_text16) + "0", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppFlow.text(f, R.id.etNotePartName));
        parts.dismiss();

        // A name starting with "*" counts as a part already taken. Clicking the field then asks to
        // remove it, and accepting clears the name and sets the price to "0".
        AppFlow.type(f, R.id.etNotePartName, "*بطارية");
        AppFlow.click(main, R.id.etNotePartName);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", AppFlow.text(f, R.id.etNotePartName));
        assertEquals("0", AppFlow.text(f, R.id.etNotePartPrice));
    }

    // ---------------------------------------------------------------- N2, N10, N12 (menu)
    @Test
    public void multiDeviceReceipt_totalsFromCountAndUnitPrice_savedByMenu() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAddSum);
        View f = AppFlow.screen(main);
        assertEquals(main.getString(R.string.title5), main.getSupportActionBar().getTitle());
        // The multi-device form hides etImel and shows the unit price field.
        assertEquals(View.GONE, f.findViewById(R.id.etImel).getVisibility());
        assertEquals(View.VISIBLE, f.findViewById(R.id.etPriceOn).getVisibility());
        fillCustomer(f, "شركة النور", "777222", "طابعات");
        AppFlow.click(main, R.id.rb_soft);
        AppFlow.type(f, R.id.etNumDevIn, "3");
        typeFocused(main, R.id.etPriceOn, "12.50");
        // The price is count × unit price with two decimals: 3 × 12.50 = 37.50.
        assertEquals("37.50", AppFlow.text(f, R.id.etPrice));   // count x unit price
        typeFocused(main, R.id.etBefore, "50");
        assertEquals("37.50", AppFlow.text(f, R.id.etBefore));  // paid is capped at the price
        // Paid equals price, so the remaining amount is 0.00.
        assertEquals("0.00", AppFlow.text(f, R.id.price_before));

        // The save item's click reports false, yet the note is stored and the list opens.
        assertFalse(shadowOf(main).clickMenuItem(R.id.menu_save));
        AppFlow.idle();
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        Note n = notes(((MyNotes) AppFlow.fragment(main)).getDatabase()).get(0);
        assertEquals("3", n.numDevIn);
        assertEquals("37.50", n.price);
        assertEquals("37.50", n.before);
        assertEquals(main.getString(R.string.db_text2), n.myCheckPhone);
        assertEquals("0", n.notePartPrice);                     // no parts: the repair-notes report reads it as 0
    }

    // ---------------------------------------------------------------- N10 rule: out count capped at in count; N11 rules
    @Test
    public void editedMultiDeviceNote_outCountCapped_deliveredSettlesDevicesMoneyAndStatus() throws Exception {
        NotesDatabase seed = AppFlow.database(RuntimeEnvironment.getApplication());
        ((NoteDaoImpl) seed.getDraftDao()).insertAll(note(0, "سالم", TODAY, str(R.string.db_text1),
                str(R.string.db_text6), str(R.string.db_text7), "100", "0", "5"));
        seed.close();
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.button);
        AppFlow.row(main, R.id.lvNotes, 0).performClick();
        AppFlow.idle();
        View f = AppFlow.screen(main);
        // Opening the note divides price by count for the unit price: 100 / 5 = 20.
        assertEquals("20", AppFlow.text(f, R.id.etPriceOn));    // derived unit price on opening
        assertEquals("5", AppFlow.text(f, R.id.devIn_devOut));
        typeFocused(main, R.id.etNumDevOut, "2");
        // Five in, 2 out leaves 3.
        assertEquals("3", AppFlow.text(f, R.id.devIn_devOut));
        typeFocused(main, R.id.etNumDevOut, "7");
        // Seven out exceeds the 5 brought in, so the field is reset to 5 and 0 remain.
        assertEquals("5", AppFlow.text(f, R.id.etNumDevOut));
        assertEquals("0", AppFlow.text(f, R.id.devIn_devOut));

        typeFocused(main, R.id.etNumDevOut, "2");                // N11 delivered with 3 devices and 100 left,
        AppFlow.click(main, R.id.rb_allll);                      // status still "awaiting check": three questions
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int last = shown.size() - 1;
        // ShadowDialog lists dialogs in the order they were shown, so the newest, asked last, is
        // answered first and the earliest last.
        press(shown.get(last), DialogInterface.BUTTON_POSITIVE);        // checked: ready
        press(shown.get(last - 1), DialogInterface.BUTTON_POSITIVE);    // pay now
        press(shown.get(last - 2), DialogInterface.BUTTON_POSITIVE);    // deliver all devices
        assertEquals("5", AppFlow.text(f, R.id.etNumDevOut));
        assertEquals("100", AppFlow.text(f, R.id.etBefore));
        // Delivering everything moves all 5 devices out and fills paid with the full 100, leaving
        // 0.
        assertEquals("0", AppFlow.text(f, R.id.price_before));
        AppFlow.click(main, R.id.butUpdate);
        Note n = notes(((MyNotes) AppFlow.fragment(main)).getDatabase()).get(0);
        assertEquals("5", n.numDevOut);
        assertEquals("100", n.before);
        assertEquals(str(R.string.db_text4), n.checkNow);
        // The status becomes db_text4 and delivery holds today's date instead of db_text7.
        assertEquals(TODAY, n.delivery);
    }

    // ---------------------------------------------------------------- N12 validation, both save paths
    @Test
    public void tooShortTitleOrDeviceIsRefused_byButtonAndMenu() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAdd);
        View f = AppFlow.screen(main);
        // A title of one letter and a space fails the form's check, so etTitle gets an error and
        // nothing is saved.
        fillCustomer(f, "ع ", "777", "جالكسي");
        AppFlow.click(main, R.id.butUpdate);
        assertNotNull(((EditText) f.findViewById(R.id.etTitle)).getError());
        AppFlow.type(f, R.id.etTitle, "علي");
        // The title now passes, and the device text " x " is refused on the menu save path as
        // well.
        AppFlow.type(f, R.id.etDes, " x ");
        shadowOf(main).clickMenuItem(R.id.menu_save);
        AppFlow.idle();
        assertNotNull(((EditText) f.findViewById(R.id.etDes)).getError());
        assertEquals(R.id.noteDetails, AppFlow.destination(main));
        // The form stays open; its database field is read directly and holds no notes.
        assertEquals(0, notes(((NoteDetails) AppFlow.fragment(main)).database).size());
    }

    // ---------------------------------------------------------------- N12 trial limit on the note count
    @Test
    public void trialLimit_refusesSavingOnceNoteIdsPass100() throws Exception {
        NotesDatabase seed = AppFlow.database(RuntimeEnvironment.getApplication());
        ((NoteDaoImpl) seed.getDraftDao()).insertAll(note(100, "قديم", TODAY, "", "", "", "0", "0"));
        seed.close();
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAdd);
        fillCustomer(AppFlow.screen(main), "علي", "777", "جالكسي");
        AppFlow.click(main, R.id.butUpdate);                    // id 101 is still saved
        NotesDatabase db = ((MyNotes) AppFlow.fragment(main)).getDatabase();
        assertEquals(2, notes(db).size());
        backToDashboard(main);
        AppFlow.click(main, R.id.mainAdd);
        fillCustomer(AppFlow.screen(main), "سعيد", "778", "ايفون");
        AppFlow.click(main, R.id.butUpdate);                    // max id 101 > 100: refused
        assertEquals(R.id.noteDetails, AppFlow.destination(main));
        // The refusal shows a toast with that text, and the form stays open with two notes stored.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("قم بتفعيل البرنامج"));
        assertEquals(2, notes(((NoteDetails) AppFlow.fragment(main)).database).size());
    }

    // ---------------------------------------------------------------- N13 save + PDF, open and share via FileProvider
    @Test
    public void saveThenPdf_writesFileAndOpensOrSharesItThroughFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Write permission lets the PDF be saved before the viewer is started.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAdd);
        fillCustomer(AppFlow.screen(main), "علي", "777", "جالكسي");
        shadowOf(main).clickMenuItem(R.id.menu_print);
        AppFlow.idle();
        // The print item's confirmation is accepted; the note is saved and the list opens, then
        // the PDF is opened with ACTION_VIEW.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertPdf(app, view.getData());
        assertEquals(1, notes(((MyNotes) AppFlow.fragment(main)).getDatabase()).size());

        backToDashboard(main);
        AppFlow.click(main, R.id.mainAdd);
        fillCustomer(AppFlow.screen(main), "سعيد", "778", "ايفون");
        // menu_print1 follows the same save-and-PDF path but shares the file through ACTION_SEND
        // with the uri in EXTRA_STREAM.
        shadowOf(main).clickMenuItem(R.id.menu_print1);
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertPdf(app, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(2, notes(((MyNotes) AppFlow.fragment(main)).getDatabase()).size());
    }

    // ---------------------------------------------------------------- N14 cancel / back
    @Test
    public void cancelGoesToTheNotesList_andHomeBackToTheDashboard() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAdd);
        fillCustomer(AppFlow.screen(main), "علي", "777", "جالكسي");
        // Cancel opens the notes list without saving the filled form, so the list is empty.
        AppFlow.click(main, R.id.butCancel);
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        assertEquals(0, ((ListView) AppFlow.screen(main).findViewById(R.id.lvNotes)).getCount());
        backToDashboard(main);
        AppFlow.click(main, R.id.mainAddSum);
        // Home is handled (true) and returns to the dashboard destination.
        assertTrue(shadowOf(main).clickMenuItem(android.R.id.home));
        AppFlow.idle();
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
    }

    // ---------------------------------------------------------------- N4 suggestions, phone lookup, contacts
    @Test
    public void customerNameSuggestionPhoneLookupAndContactPick() throws Exception {
        NotesDatabase seed = AppFlow.database(RuntimeEnvironment.getApplication());
        ((NoteDaoImpl) seed.getDraftDao()).insertAll(note(0, "علي", TODAY, "", "", "", "0", "0"));
        ((CustomerDaoImpl) seed.getChecklistDao()).insertCustomers(
                new Customer(0, "علي", "", "", "777333", "", "", "", "", "", ""));
        seed.close();
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.mainAdd);
        View f = AppFlow.screen(main);
        AutoCompleteTextView title = f.findViewById(R.id.etTitle);
        // The drop-down position is found by item text so that the click below targets the right
        // row.
        int i = index(title, "علي");
        assertTrue(i >= 0);
        // The device field suggests the value every seeded note carries in the field after its
        // title.
        assertTrue(index((AutoCompleteTextView) f.findViewById(R.id.etDes), "جهاز") >= 0);
        title.showDropDown();                                    // tap the suggestion in the drop-down
        AppFlow.idle();
        // The popup list is read by reflection because AutoCompleteTextView keeps its
        // ListPopupWindow in a private field.
        ListView drop = ((ListPopupWindow) ReflectionHelpers.getField(title, "mPopup")).getListView();
        drop.performItemClick(AppFlow.row(drop, i), i, i);
        AppFlow.idle();
        assertEquals("علي", AppFlow.text(f, R.id.etTitle));
        // Picking the suggested name fills etTell from that customer's stored mobile.
        assertEquals("777333", AppFlow.text(f, R.id.etTell));

        // Registers the Contacts class under the contacts authority, so the form's contact queries
        // get its single row.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppFlow.click(main, R.id.getname);
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned uri points at contact 7. The form fills name and phone from the provider
        // row.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        AppFlow.idle();
        assertEquals("سعيد", AppFlow.text(f, R.id.etTitle));
        assertEquals("0777444", AppFlow.text(f, R.id.etTell));
    }

    // ---------------------------------------------------------------- N3, N4 call, N7 status, N8, N11
    @Test
    public void openFromList_statusTellsCustomer_callDelivered_savedBackInPlace() throws Exception {
        NotesDatabase seed = AppFlow.database(RuntimeEnvironment.getApplication());
        ((NoteDaoImpl) seed.getDraftDao()).insertAll(note(0, "علي", TODAY, str(R.string.db_text1),
                str(R.string.db_text6), str(R.string.db_text7), "100", "30"));
        ((NoteDaoImpl) seed.getDraftDao()).insertAll(note(0, "سعيد", TODAY, str(R.string.db_text2),
                str(R.string.db_text6), str(R.string.db_text7), "50", "50"));
        ((CustomerDaoImpl) seed.getChecklistDao()).insertCustomers(new Customer(0, "علي", "", "", "777", "", "", "", "", "", ""));
        seed.close();
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.add_my_data);                  // settings: tell the customer on status change
        Activity settings = AppFlow.next(main);
        settings.findViewById(R.id.rb_allll4).performClick();
        AppFlow.idle();
        // Ticking the option in settings stores rb_allll4 = true in myPrefs. This makes status
        // changes offer to message the customer.
        assertTrue(main.getSharedPreferences("myPrefs", 0).getBoolean("rb_allll4", false));

        AppFlow.click(main, R.id.button);
        AppFlow.row(main, R.id.lvNotes, 0).performClick();
        AppFlow.idle();
        View f = AppFlow.screen(main);
        assertEquals(main.getString(R.string.title8), main.getSupportActionBar().getTitle());
        assertEquals(main.getString(R.string.edit), ((TextView) f.findViewById(R.id.butUpdate)).getText().toString());
        // Opening a stored note shows 100 − 30 = 70 remaining.
        assertEquals("70", AppFlow.text(f, R.id.price_before));

        AppFlow.click(main, R.id.GoTell);                        // call
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call uses the stored customer phone 777.
        assertEquals("tel:777", dial.getDataString());

        AppFlow.click(main, R.id.rb_mode);                       // N7 ready -> N8 WhatsApp
        assertEquals(main.getString(R.string.db_text4), AppFlow.text(f, R.id.etMyCheckPhone2));
        // Choosing ready writes db_text4 and asks about telling the customer. Accepting it, then
        // choosing WhatsApp and accepting again, builds the link.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        AppFlow.dialog().findViewById(R.id.GoWhatsapp).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        Intent wa = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        // The link puts +967 in front of the stored phone, and its text parameter includes the
        // customer's name.
        assertTrue(wa.getDataString(), wa.getDataString().startsWith("https://api.whatsapp.com/send?phone=+967777&text="));
        assertTrue(wa.getData().getQueryParameter("text").contains("علي"));
        AppFlow.click(main, R.id.rb_not);                        // not ready -> SMS
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        AppFlow.dialog().findViewById(R.id.GoEmail).performClick();
        // The phone in the message dialog can be edited before sending. The SMS uri then carries
        // "smsto: " followed by the corrected number.
        AppFlow.type(AppFlow.dialog().getWindow().getDecorView(), R.id.cusMobile, "778"); // corrected
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto: 778", sms.getDataString());
        // The message body names the not-ready status db_text5.
        assertTrue(sms.getStringExtra("sms_body").contains(main.getString(R.string.db_text5)));
        AppFlow.click(main, R.id.rb_mode);
        // Choosing ready again and declining the question sends nothing.
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);

        AppFlow.type(f, R.id.etTitle, "زائر");                   // no such customer: no debit
        AppFlow.click(main, R.id.rb_allll);
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        AppFlow.click(main, R.id.rb_allll);
        AppFlow.type(f, R.id.etTitle, "علي");
        AppFlow.click(main, R.id.rb_allll);                      // N11 delivered, 70 left -> customer debit
        // Choosing delivered fills etMyCheckPhone3 with today's date.
        assertEquals(TODAY, AppFlow.text(f, R.id.etMyCheckPhone3));
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        AppFlow.click(main, R.id.butUpdate);                     // N3 saved back in place
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        NotesDatabase db = ((MyNotes) AppFlow.fragment(main)).getDatabase();
        List<Note> all = notes(db);
        assertEquals(2, all.size());
        Note n = byId(all, 1);
        assertEquals("علي", n.title);
        assertEquals(main.getString(R.string.db_text4), n.checkNow);
        assertEquals(TODAY, n.delivery);
        // Delivery with money still owed writes a debit for customer 1. invoice_no is the note id
        // 1, and the amount is 100 − 30 = 70.
        assertEquals("1|70", AppFlow.firstValue(db, "SELECT customerid || '|' || invoice_amount FROM customers_debit WHERE invoice_no = ?", "1"));
    }

    // ---------------------------------------------------------------- N15 list under every dashboard key, delete
    @Test
    public void notesListUnderEachDashboardFilterKey_andDeleteANote() throws Exception {
        String lastMonth = new SimpleDateFormat("yyyy/MM/dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000));
        Application app = RuntimeEnvironment.getApplication();
        String hard = app.getString(R.string.db_text1), soft = app.getString(R.string.db_text2),
                both = app.getString(R.string.db_text3), ready = app.getString(R.string.db_text4),
                notReady = app.getString(R.string.db_text5), waiting = app.getString(R.string.db_text6),
                in = app.getString(R.string.db_text7);
        NotesDatabase seed = AppFlow.database(RuntimeEnvironment.getApplication());
        NoteDaoImpl dao = (NoteDaoImpl) seed.getDraftDao();
        // Four notes with ids 1 to 4. Each dashboard tile below must list exactly the ones
        // matching its type, status, delivery or date, in id order.
        dao.insertAll(note(0, "n1", TODAY, hard, ready, in, "1", "0"));
        dao.insertAll(note(0, "n2", TODAY, soft, notReady, "2026/01/01", "1", "0"));
        dao.insertAll(note(0, "n3", lastMonth, both, waiting, in, "1", "0"));
        dao.insertAll(note(0, "n4", "2020/01/01", hard, waiting, "2020/02/02", "1", "0"));
        seed.close();
        MainActivity main = AppFlow.signInAsAdmin();
        assertList(main, R.id.button, "الكل", 1, 2, 3, 4);
        assertList(main, R.id.buttonDay, "اليوم", 1, 2);
        assertList(main, R.id.button20, soft, 2);
        assertList(main, R.id.button30, hard, 1, 4);
        assertList(main, R.id.button40, both, 3);
        // This tile's label is built from the ready status text plus fixed words, so the expected
        // label follows the string resource.
        assertList(main, R.id.button50, "أجهزة " + ready + "ة", 1);
        assertList(main, R.id.button60, "أجهزة " + notReady + "ة", 2);
        assertList(main, R.id.button555, waiting, 3, 4);
        // Notes still holding db_text7 count as not delivered (1 and 3). Those with a delivery
        // date count as delivered (2 and 4).
        assertList(main, R.id.button70, "أجهزة غير مسلمة", 1, 3);
        assertList(main, R.id.button80, "أجهزة مسلمة", 2, 4);
        // The month tile lists the two notes dated today. Note 3 is 40 days old and note 4 is from
        // 2020.
        assertList(main, R.id.buttonMonth, "الشهر", 1, 2);

        assertEquals("بحث", label(main, R.id.buttonall));
        AppFlow.click(main, R.id.buttonall);                     // date search: from/to, type = hard
        // The search dialog's views are reached through the root of its date radio group.
        View search = AppFlow.dialog().findViewById(R.id.radioGroup_date).getRootView();
        ((TextView) search.findViewById(R.id.etDateFrom)).setText("2019/12/31");
        ((TextView) search.findViewById(R.id.etDateTo)).setText(TODAY);
        search.findViewById(R.id.date_rb_all).performClick();
        search.findViewById(R.id.rb_hard).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // From 2019/12/31 to today with the hardware type, notes 1 and 4 match.
        assertIds(main, 1, 4);
        AppFlow.back(main);
        AppFlow.click(main, R.id.buttonall);                     // date range + delivered
        search = AppFlow.dialog().findViewById(R.id.radioGroup_date).getRootView();
        ((TextView) search.findViewById(R.id.etDateFrom)).setText("2021/01/01");
        ((TextView) search.findViewById(R.id.etDateTo)).setText(TODAY);
        search.findViewById(R.id.rb_allll222).performClick();
        assertEquals("تم التسليم", AppFlow.text(search, R.id.rb_delivery_not));
        search.findViewById(R.id.rb_delivery_not).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // From 2021/01/01 with delivered chosen, note 4 (dated 2020) is out and note 2 remains.
        assertIds(main, 2);

        AppFlow.back(main);                                      // delete note 3 from the "all" list
        AppFlow.click(main, R.id.button);
        // Row index 2 of the full list is note 3. Its long press raises two prompts, answered
        // negative then positive, after which note 3 is deleted.
        AppFlow.row(main, R.id.lvNotes, 2).performLongClick();
        AppFlow.idle();
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertIds(main, 1, 2, 4);
        // The count label follows the deletion.
        assertEquals("3", ((TextView) AppFlow.screen(main).findViewById(R.id.tvNotesCount)).getText().toString());
        assertEquals(3, notes(((MyNotes) AppFlow.fragment(main)).getDatabase()).size());
    }

    // ================================================================ helpers

    /** A test stand-in for the contacts provider: contact 7, "سعيد", 0777444. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * For any uri, projection or selection it returns one row under the raw column names
         * data1, display_name and contact_id, the values the ContactsContract column constants
         * resolve to.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"data1", "display_name", "contact_id"});
            c.addRow(new Object[] {"0777444", "سعيد", "7"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static List<Note> notes(NotesDatabase db) {
        // Every note in the database, read through the implementation class.
        return ((NoteDaoImpl) db.getDraftDao()).getAllNotes();
    }

    private static Note byId(List<Note> notes, int id) {
        // Returns null when no note has that id.
        for (Note n : notes) if (n.noteId == id) return n;
        return null;
    }

    /** A stored note as the form writes it (single device unless devicesIn is set). */
    private static Note note(int id, String title, String date, String type, String status, String delivery,
                             String price, String paid) {
        return note(id, title, date, type, status, delivery, price, paid, "");
    }

    private static Note note(int id, String title, String date, String type, String status, String delivery,
                             String price, String paid, String devicesIn) {
        // The received date also fills a later date column. The time and the fault text are fixed,
        // so only the listed arguments vary between seeded notes.
        return new Note(id, title, "جهاز", "عطل", date, "10:00 AM", "", type, devicesIn, "", price, paid,
                status, delivery, "777", "", "", "", "admin", "", "", date, "");
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Part part(String name, String amount, String price) {
        // Every seeded part gets the same cost of "10"; only name, stock and price vary.
        return new Part(0, name, "", amount, price, "10", "", "", "", "", "", "", "");
    }

    private static void fillCustomer(View f, String name, String tell, String device) {
        AppFlow.type(f, R.id.etTitle, name);
        AppFlow.type(f, R.id.etTell, tell);
        AppFlow.type(f, R.id.etDes, device);
        // The fault field is always filled the same way, so these fields alone make the form valid
        // when the name and device are long enough.
        AppFlow.type(f, R.id.etErr, "شاشة مكسورة");
    }

    /** Types into a field the way a user does: the field has the focus (the form's watcher acts on it). */
    private static void typeFocused(MainActivity main, int id, String text) {
        View v = AppFlow.screen(main).findViewById(id);
        shadowOf(main).setCurrentFocus(v);
        ((EditText) v).setText(text);
        AppFlow.idle();
    }

    private static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        AppFlow.idle();
    }

    /** Taps a row of the latest multi-choice dialog. */
    private static void tick(int position) {
        ListView list = AppFlow.dialog().getListView();
        // The row view is built through the adapter and handed to performItemClick, acting as a
        // user's tap on that position.
        list.performItemClick(AppFlow.row(list, position), position, position);
        AppFlow.idle();
    }

    private static int index(AutoCompleteTextView field, String item) {
        // Items are compared by String.valueOf. The result is -1 when no suggestion matches.
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(field.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    /** Opens the list from a dashboard tile, checks the note ids shown, and goes back to the dashboard. */
    /** The tile reads {@code label} and lists just the notes of its group. */
    private static void assertList(MainActivity main, int tile, String label, int... ids) {
        // The label is checked before the tile is opened. Back must return to the dashboard so the
        // next call starts from the same screen.
        assertEquals(label, label(main, tile));
        AppFlow.click(main, tile);
        assertIds(main, ids);
        AppFlow.back(main);
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
    }

    private static String label(MainActivity main, int tile) {
        View v = AppFlow.screen(main).findViewById(tile);
        // A tile is either a TextView itself or a group whose first child holds its text.
        return String.valueOf(((TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0))).getText());
    }

    private static void assertIds(MainActivity main, int... ids) {
        assertEquals(R.id.myNotes, AppFlow.destination(main));
        ListView list = AppFlow.screen(main).findViewById(R.id.lvNotes);
        List<Integer> shown = new ArrayList<>();
        // Ids are collected in adapter order, so the expected ids must be listed in the order the
        // list shows them.
        for (int i = 0; i < list.getCount(); i++) shown.add(((Note) list.getAdapter().getItem(i)).noteId);
        List<Integer> expected = new ArrayList<>();
        for (int id : ids) expected.add(id);
        assertEquals(expected, shown);
    }

    private static void assertPdf(Application app, Uri uri) throws Exception {
        assertEquals("content", uri.getScheme());
        // The uri must come from the app's FileProvider, whose authority is the package name plus
        // ".fileprovider".
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        File dir = new File(app.getExternalFilesDirs(null)[0], "REPAIR-DESK/myDecoment");
        // The uri's last segment is taken as the file name inside REPAIR-DESK/myDecoment under the
        // first external files directory.
        File pdf = new File(dir, uri.getLastPathSegment());
        assertTrue(pdf + " missing", pdf.isFile());
        assertTrue(pdf.length() > 1000);
        // ISO_8859_1 maps each byte to one character, so binary PDF content decodes without
        // errors. The trimmed text must end with %%EOF, showing the writer finished the file.
        String tail = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).trim();
        assertTrue("PDF not finished", tail.endsWith("%%EOF"));
    }

    /** From the notes list that a save or cancel opened, back goes to the dashboard, not to the form. */
    private static void backToDashboard(MainActivity main) {
        AppFlow.back(main);
        assertEquals(R.id.mainFrament, AppFlow.destination(main));
    }
}
