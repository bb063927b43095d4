/*
 * Drives the customer and supplier screens end to end under Robolectric, signing in as admin and
 * tapping through the dashboard with the AppFlow helpers, then checks both the visible widgets and
 * the rows written to the app's SQLite tables. The tests cover adding, editing, deleting and
 * searching customers and suppliers, the customer statement with its vouchers, the debtor and
 * creditor lists, SMS and WhatsApp reminders, and payments against single invoices or a supplier's
 * whole total. Debt rows for sales and purchases are inserted straight through the DAOs by
 * creditSale and creditPurchase rather than through the invoice screens, and one() reads a single
 * value back so that a whole row can be compared as one '|'-joined string. The private path
 * helpers must run in order, since each starts from the screen the previous one leaves open. A
 * stub contacts provider stands in for the phone book when the contact picker's result is read
 * back.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import app.listeners.Note;
import app.note.dao.CustomerDebitDaoImpl;
import app.note.dao.NoteDaoImpl;
import app.note.dao.SafeDaoImpl;
import app.note.dao.SupplierDebitDaoImpl;
import app.purchases.CustomerDebit;
import app.purchases.SafeRecord;
import app.purchases.SupplierDebit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Customers and suppliers (jobs C1-C10), driven from the dashboard as admin. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * Set lazily by db() and reused for the rest of the test; JUnit 4 creates a new instance for
     * each test method, so no test sees another test's cached handle.
     */
    private NotesDatabase database;

    // ---------------------------------------------------------------- C1 hub

    @Test
    public void hubShowsOnlyTheChosenGroup() throws Exception {
        // Each test starts from a fresh sign-in, so the customer and supplier ids it creates begin
        // at 1, which the SQL assertions below rely on.
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butCustomers);
        assertEquals(R.id.mainCustomers, AppFlow.destination(main));
        assertEquals(View.VISIBLE, AppFlow.screen(main).findViewById(R.id.linearGroupCustomers).getVisibility());
        assertEquals(View.GONE, AppFlow.screen(main).findViewById(R.id.linearGroupSuppliers).getVisibility());
        // The action bar title is the Arabic word for "Customers".
        assertEquals("العملاء", String.valueOf(main.getSupportActionBar().getTitle()));
        AppFlow.back(main);
        // The suppliers entry opens the same hub destination as the customers entry; only the
        // visibility of the two groups changes.
        AppFlow.click(main, R.id.butMySuppliers);
        assertEquals(View.GONE, AppFlow.screen(main).findViewById(R.id.linearGroupCustomers).getVisibility());
        assertEquals(View.VISIBLE, AppFlow.screen(main).findViewById(R.id.linearGroupSuppliers).getVisibility());
        // the hub's own balance button names no customer: the statement opens empty
        AppFlow.back(main);
        AppFlow.click(main, R.id.butMyCustomers);
        // The hub's balance button carries no customer id, so the statement opened here has no
        // rows to show.
        AppFlow.click(main, R.id.butcusbalnc);
        assertEquals(R.id.custBalance, AppFlow.destination(main));
        assertEquals(0, list(main, R.id.lvcustomersbalance).getAdapter().getCount());
    }

    // ---------------------------------------------------------------- C2 / C4 customers

    @Test
    public void addCustomer_savedAndFormCleared() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        // The columns are joined with '|' so that one string comparison checks the whole row; the
        // id is 1 because this is the first customer, and the company name and notes come from the
        // fixed values that addCustomer types.
        assertEquals("1|Ali|Co Ali|Sanaa|771000001|vip", one("select customerid || '|' || customername || '|' || companyname"
                + " || '|' || customeraddress || '|' || customermobile || '|' || notes from Customers"));
        // The toast is the Arabic "customer saved" message.
        assertEquals("تم حفظ العميل", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerListNewestFirst_andSearchByName() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        addCustomer(main, "Omar", "771000002");
        AppFlow.click(main, R.id.butViewCustomers);
        assertEquals(R.id.myCustomers, AppFlow.destination(main));
        assertEquals(2, list(main, R.id.lvCustomers).getAdapter().getCount());
        // Omar was added second but shows in row 0, so the list puts the newest customer first.
        assertEquals("Omar", AppFlow.text(AppFlow.row(main, R.id.lvCustomers, 0), R.id.tvcustomername));
        // The query "li" matches "Ali" but not "Omar", which leaves a single row.
        AppFlow.searchView(main).setQuery("li", true);
        AppFlow.idle();
        assertEquals(1, list(main, R.id.lvCustomers).getAdapter().getCount());
        assertEquals("Ali", AppFlow.text(AppFlow.row(main, R.id.lvCustomers, 0), R.id.tvcustomername));
    }

    @Test
    public void editCustomerFromList_updatesSameRow() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        AppFlow.click(main, R.id.butViewCustomers);
        // The edit icon on a list row opens the details form already filled with that customer's
        // fields.
        AppFlow.row(main, R.id.lvCustomers, 0).findViewById(R.id.ivEdit9).performClick();
        AppFlow.idle();
        assertEquals(R.id.customersDetails, AppFlow.destination(main));
        View form = AppFlow.screen(main);
        assertEquals("Ali", AppFlow.text(form, R.id.etcustomername));
        assertEquals("771000001", AppFlow.text(form, R.id.etcustomermobile));
        AppFlow.type(form, R.id.etcustomermobile, "733000009");
        AppFlow.click(main, R.id.butUpdate);
        // A count of 1 with id 1 shows that saving the form updated the existing row instead of
        // inserting a second one.
        assertEquals("1|1|Ali|733000009", one("select count(*) || '|' || customerid || '|' || customername || '|' || customermobile from Customers"));
        AppFlow.back(main);
        // Going back to the list shows the new mobile number, so the list reloads after an edit.
        assertEquals("733000009", AppFlow.text(AppFlow.row(main, R.id.lvCustomers, 0), R.id.tvcustomermobile));
    }

    @Test
    public void deleteCustomer_onlyAfterConfirming() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        AppFlow.click(main, R.id.butViewCustomers);
        AppFlow.row(main, R.id.lvCustomers, 0).findViewById(R.id.ivDelete9).performClick();
        // Cancelling the confirmation dialog must leave the customer in place.
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", one("select count(*) from Customers"));
        AppFlow.row(main, R.id.lvCustomers, 0).findViewById(R.id.ivDelete9).performClick();
        // Only the positive button deletes; afterwards both the table and the list adapter are
        // empty.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", one("select count(*) from Customers"));
        assertEquals(0, list(main, R.id.lvCustomers).getAdapter().getCount());
    }

    @Test
    public void cancelCustomerForm_returnsWithoutSaving() throws Exception {
        MainActivity main = customerHub();
        AppFlow.click(main, R.id.butAddCustomers);
        AppFlow.type(AppFlow.screen(main), R.id.etcustomername, "Ali");
        // Cancel returns to the hub without saving, even though a name had already been typed.
        AppFlow.click(main, R.id.butCancel);
        assertEquals(R.id.mainCustomers, AppFlow.destination(main));
        assertEquals("0", one("select count(*) from Customers"));
    }

    @Test
    public void pickCustomerFromContacts_fillsNameAndMobile() throws Exception {
        // Registers the stub Contacts provider under the contacts authority so that queries the
        // app makes there reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted up front, so the picker opens at once rather than after a
        // permission request (the next test covers that path).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = customerHub();
        AppFlow.click(main, R.id.butAddCustomers);
        AppFlow.click(main, R.id.getname);
        // The pick request is read back from the shadow activity rather than launched, so the
        // result must be delivered by hand.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // The returned URI ends in contact id 7; the stub ignores the id and always answers with
        // its single row.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        AppFlow.idle();
        // Name and mobile are copied from the provider's DISPLAY_NAME and NUMBER columns into the
        // form.
        assertEquals("Salem", AppFlow.text(AppFlow.screen(main), R.id.etcustomername));
        assertEquals("+967777123456", AppFlow.text(AppFlow.screen(main), R.id.etcustomermobile));
        AppFlow.click(main, R.id.butUpdate);
        assertEquals("Salem|+967777123456", one("select customername || '|' || customermobile from Customers"));
    }

    @Test
    public void contactsPermissionAskedFirst_pickerOpensOnceGranted() throws Exception {
        MainActivity main = customerHub();
        AppFlow.click(main, R.id.butAddCustomers);
        AppFlow.click(main, R.id.getname);
        // Without the permission, Robolectric records the permission request as a started activity
        // with this action instead of the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // The permission is granted before the callback is delivered, so any re-check of
        // READ_CONTACTS inside the callback passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Calling onRequestPermissionsResult directly stands in for the user accepting the system
        // dialog.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        AppFlow.idle();
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    // ---------------------------------------------------------------- C3 / C5 suppliers

    @Test
    public void addSupplier_listedAndSearched() throws Exception {
        // The supplier tests run from the same hub, reached through the suppliers button, with the
        // supplier group visible.
        MainActivity main = supplierHub();
        addSupplier(main, "Hadi", "771200001");
        // The toast is the Arabic "supplier saved" message.
        assertEquals("تم حفظ المورد", ShadowToast.getTextOfLatestToast());
        addSupplier(main, "Nabil", "771200002");
        // Suppliers have no company column; the address and notes come from the fixed "Aden" and
        // "bulk" values that addSupplier types.
        assertEquals("1|Hadi|Aden|771200001|bulk", one("select supplierid || '|' || suppliername || '|' || supplieraddress"
                + " || '|' || suppliermobile || '|' || notes from Suppliers"));
        AppFlow.click(main, R.id.butViewSuppliers);
        assertEquals(R.id.mySuppliers, AppFlow.destination(main));
        assertEquals(2, list(main, R.id.lvSuppliers).getAdapter().getCount());
        // "bil" matches "Nabil" only, so the list shrinks from 2 rows to 1.
        AppFlow.searchView(main).setQuery("bil", true);
        AppFlow.idle();
        assertEquals(1, list(main, R.id.lvSuppliers).getAdapter().getCount());
        // Supplier rows reuse the customer row's name view id.
        assertEquals("Nabil", AppFlow.text(AppFlow.row(main, R.id.lvSuppliers, 0), R.id.tvcustomername));
    }

    @Test
    public void editSupplierFromList_updatesSameRow() throws Exception {
        MainActivity main = supplierHub();
        addSupplier(main, "Hadi", "771200001");
        AppFlow.click(main, R.id.butViewSuppliers);
        // On supplier rows the ledandeSuppliers view opens the edit form, whereas on customer rows
        // ledandeCustomers opens the statement.
        AppFlow.row(main, R.id.lvSuppliers, 0).findViewById(R.id.ledandeSuppliers).performClick();
        AppFlow.idle();
        assertEquals(R.id.suppliersDetails, AppFlow.destination(main));
        View form = AppFlow.screen(main);
        // The supplier form reuses the customer form's field ids, so the same ids are typed into
        // and read back here.
        assertEquals("Hadi", AppFlow.text(form, R.id.etcustomername));
        assertEquals("Aden", AppFlow.text(form, R.id.etcustomeraddress));
        AppFlow.type(form, R.id.etcustomername, "Hadi Co");
        AppFlow.click(main, R.id.butUpdate);
        // Count 1 with id 1 again shows an in-place update, with the renamed supplier keeping its
        // mobile number.
        assertEquals("1|1|Hadi Co|771200001", one("select count(*) || '|' || supplierid || '|' || suppliername || '|' || suppliermobile from Suppliers"));
    }

    @Test
    public void deleteSupplier_onlyAfterConfirming() throws Exception {
        MainActivity main = supplierHub();
        addSupplier(main, "Hadi", "771200001");
        AppFlow.click(main, R.id.butViewSuppliers);
        // Supplier rows reuse the customer row's delete icon id, and deleting is confirmed in the
        // same way.
        AppFlow.row(main, R.id.lvSuppliers, 0).findViewById(R.id.ivDelete9).performClick();
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", one("select count(*) from Suppliers"));
        AppFlow.row(main, R.id.lvSuppliers, 0).findViewById(R.id.ivDelete9).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", one("select count(*) from Suppliers"));
        assertEquals(0, list(main, R.id.lvSuppliers).getAdapter().getCount());
    }

    @Test
    public void cancelSupplierForm_returnsWithoutSaving() throws Exception {
        MainActivity main = supplierHub();
        AppFlow.click(main, R.id.butAddSuppliers);
        assertEquals(R.id.suppliersDetails, AppFlow.destination(main));
        AppFlow.type(AppFlow.screen(main), R.id.etcustomername, "Hadi");
        AppFlow.click(main, R.id.butCancel);
        // Cancelling the supplier form goes back to the shared hub destination.
        assertEquals(R.id.mainCustomers, AppFlow.destination(main));
        assertEquals("0", one("select count(*) from Suppliers"));
    }

    // ---------------------------------------------------------------- C6 statement

    @Test
    public void addVoucher_writesBalanceAndSafe() throws Exception {
        MainActivity main = statementOfNewCustomer();
        // The statement's title is the chosen customer's name.
        assertEquals("Ali", String.valueOf(main.getSupportActionBar().getTitle()));
        shadowOf(main).clickMenuItem(R.id.addNote);
        AlertDialog voucher = AppFlow.dialog();
        // The date button opens a second dialog that holds a DatePicker.
        voucher.findViewById(R.id.butcadate).performClick();
        AppFlow.idle();
        // DatePicker months count from 0, so month 0 with day 5 is 5 January and comes back as
        // "2026/01/05" on the date button.
        AppFlow.dialog().<android.widget.DatePicker>findViewById(R.id.datePick).updateDate(2026, 0, 5);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2026/01/05", AppFlow.text(voucher.findViewById(android.R.id.content), R.id.butcadate));
        ((RadioButton) voucher.findViewById(R.id.dain)).setChecked(true);
        AppFlow.type(voucher.findViewById(android.R.id.content), R.id.amount, "150");
        AppFlow.type(voucher.findViewById(android.R.id.content), R.id.HPdet, "goods");
        // The voucher is saved through its own dialog's positive button; the date dialog was
        // closed just before.
        voucher.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        // With the dain option checked, the 150 lands in debt_amount and credit_amount stays 0 on
        // balance row 1 for customer 1.
        assertEquals("1|1|150|0|2026/01/05|goods", one("select cb_seq || '|' || customerid || '|' || debt_amount || '|' || credit_amount"
                + " || '|' || cb_date || '|' || notes from customers_Balance"));
        // The Safe row holds the same 150 on the opposite side (credit 150, debt 0), with the
        // voucher's date and notes and an invoiceb_no of 1.
        assertEquals("0|150|2026/01/05|goods|1", one("select debt_amount || '|' || credit_amount || '|' || safe_date || '|' || notes"
                + " || '|' || invoiceb_no from Safe"));
        View row = AppFlow.row(main, R.id.lvcustomersbalance, 0);
        // The row label is the Arabic term for a payment voucher.
        assertEquals("سند صرف", AppFlow.text(row, R.id.pname));
        // The row shows the checked radio button's own text, so the label follows the chosen
        // option rather than a fixed string.
        assertEquals(((RadioButton) voucher.findViewById(R.id.dain)).getText().toString(), AppFlow.text(row, R.id.pname)); // as chosen
        assertEquals("150", AppFlow.text(row, R.id.mony));
    }

    @Test
    public void editVoucher_updatesBalanceAndSafe() throws Exception {
        MainActivity main = statementOfNewCustomer();
        // Passing false checks madin, which stores 100 as credit_amount on the balance row.
        addVoucher(main, false, "100", "paid");
        // The updt icon on a statement row opens the voucher dialog filled in for editing.
        AppFlow.row(main, R.id.lvcustomersbalance, 0).findViewById(R.id.updt).performClick();
        AppFlow.idle();
        AlertDialog edit = AppFlow.dialog();
        // The edit dialog restores the voucher's side by checking madin again.
        assertTrue(((RadioButton) edit.findViewById(R.id.madin)).isChecked());
        assertEquals("100", AppFlow.text(edit.findViewById(android.R.id.content), R.id.amount));
        AppFlow.type(edit.findViewById(android.R.id.content), R.id.amount, "120");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // After the edit there is still one balance row with sequence 1, now showing credit 120
        // and the original "paid" note.
        assertEquals("1|1|0|120|paid", one("select count(*) || '|' || cb_seq || '|' || debt_amount || '|' || credit_amount || '|' || notes"
                + " from customers_Balance"));
        // The Safe row linked by invoiceb_no "1" is updated in place, with 120 on the debt side,
        // mirroring the balance row.
        assertEquals("1|120|0", one("select count(*) || '|' || debt_amount || '|' || credit_amount from Safe where invoiceb_no = ?", "1"));
        assertEquals("120", AppFlow.text(AppFlow.row(main, R.id.lvcustomersbalance, 0), R.id.mony));
    }

    @Test
    public void statementTotals_remainingIsDebtLessCredit_withItsSide() throws Exception {
        MainActivity main = statementOfNewCustomer();
        // This gives a 150 debit voucher followed by a 100 credit voucher.
        addVoucher(main, true, "150", "goods");
        addVoucher(main, false, "100", "cash");
        // The totals are read from a statement opened again after the vouchers were added.
        reopenStatement(main);
        View v = AppFlow.screen(main);
        assertEquals("150", AppFlow.text(v, R.id.debt_amount));
        assertEquals("100", AppFlow.text(v, R.id.credit_amoun));
        assertEquals("2", AppFlow.text(v, R.id.txttotalcount));
        // The remaining amount is debt minus credit: 150 - 100 = 50, and the label says it is
        // still owed by the customer.
        assertEquals("50", AppFlow.text(v, R.id.txttotalamcus));
        assertEquals("الباقي عليه", AppFlow.text(v, R.id.txtttype));
        // A further 80 credit raises total credit to 180, so the remainder becomes 150 - 180 =
        // -30.
        addVoucher(main, false, "80", "more");
        reopenStatement(main);
        assertEquals("-30", AppFlow.text(AppFlow.screen(main), R.id.txttotalamcus));
        // A negative remainder switches the label to the wording for a balance owed to the
        // customer.
        assertEquals("الباقي له", AppFlow.text(AppFlow.screen(main), R.id.txtttype));
    }

    // ---------------------------------------------------------------- C7 debtors and creditors

    @Test
    public void debtorCustomersList_onlyThoseStillOwing() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        addCustomer(main, "Omar", "771000002");
        // Two credit sales for customer 1 add up to 300 + 200 = 500.
        creditSale("1", "S1", "300");
        creditSale("1", "S2", "200");
        // Omar's debt row owes 0, so he is left off the debtors list.
        creditSale("2", "S3", "0");
        AppFlow.click(main, R.id.butdebitcus);
        assertEquals(R.id.custDebit, AppFlow.destination(main));
        assertEquals(1, list(main, R.id.lvcustomersDebit).getAdapter().getCount());
        View row = AppFlow.row(main, R.id.lvcustomersDebit, 0);
        assertEquals("Ali", AppFlow.text(row, R.id.cusName));
        // The row's value is the sum of Ali's open invoices, 500, and the screen total and count
        // cover the single listed debtor.
        assertEquals("500", AppFlow.text(row, R.id.cusvalue1));
        assertEquals("500", AppFlow.text(AppFlow.screen(main), R.id.txttotalamcus));
        assertEquals("1", AppFlow.text(AppFlow.screen(main), R.id.txttotalcount));
    }

    @Test
    public void creditorSuppliersList_withoutSmsButton() throws Exception {
        MainActivity main = supplierHub();
        addSupplier(main, "Hadi", "771200001");
        creditPurchase("1", "P1", "400");
        // The supplier creditors list opens the same custDebit destination and list id as the
        // customer debtors.
        AppFlow.click(main, R.id.butdebitsupbalnc);
        assertEquals(R.id.custDebit, AppFlow.destination(main));
        View row = AppFlow.row(main, R.id.lvcustomersDebit, 0);
        assertEquals("Hadi", AppFlow.text(row, R.id.cusName));
        assertEquals("400", AppFlow.text(row, R.id.cusvalue1));
        // Supplier rows hide the SMS reminder button that customer rows have.
        assertEquals(View.GONE, row.findViewById(R.id.butsendsms).getVisibility());
        assertEquals("1", AppFlow.text(AppFlow.screen(main), R.id.txttotalcount));
    }

    // ---------------------------------------------------------------- C8 reminders

    @Test
    public void debtReminderBySms_startsSmsIntentWithText() throws Exception {
        // Customer "Ali" owes 500 on sale S1 and the debtors list is open.
        MainActivity main = debtorsOf("771000001", "500");
        View dlg = openReminder(main);
        assertEquals("Ali", AppFlow.text(dlg, R.id.cusName2));
        assertEquals("771000001", AppFlow.text(dlg, R.id.cusMobile));
        AppFlow.type(dlg, R.id.etmySendWhatsapp, "Shop");
        // The mobile field in the dialog can be edited, and the SMS goes to the number typed there
        // rather than the one stored on the customer.
        AppFlow.type(dlg, R.id.cusMobile, "771000002");           // corrected in the dialog
        // GoEmail is the radio option that selects SMS as the channel here.
        dlg.findViewById(R.id.GoEmail).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS target is built from "smsto:", then a space, then the number.
        assertEquals("smsto: 771000002", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("500"));
        // The sign-off typed into the dialog is kept in the "myData" preferences under
        // "endSmsSend".
        assertEquals("Shop", main.getSharedPreferences("myData", 0).getString("endSmsSend", null));
    }

    @Test
    public void debtReminderByWhatsapp_prefixesTheStoredCountryCode() throws Exception {
        MainActivity main = debtorsOf("771000001", "500");
        View dlg = openReminder(main);
        AppFlow.type(dlg, R.id.etmySendWhatsapp, "Shop");
        dlg.findViewById(R.id.GoWhatsapp).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        Intent wa = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        String url = wa.getDataString();
        // A number without a leading plus is sent to WhatsApp with "+967" put in front of it.
        assertTrue(url, url.startsWith("https://api.whatsapp.com/send?phone=+967771000001&text="));
        assertTrue(url, url.contains("500") && url.contains("Shop"));
    }

    @Test
    public void whatsappNumberRules_plusKept_doubleZeroRefused_noChannelSendsNothing() throws Exception {
        // This customer's stored number already starts with a plus.
        MainActivity main = debtorsOf("+966500000001", "70");
        View dlg = openReminder(main);
        dlg.findViewById(R.id.GoWhatsapp).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // A number that starts with a plus is passed to WhatsApp unchanged.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString()
                .startsWith("https://api.whatsapp.com/send?phone=+966500000001&text="));

        // Confirming without choosing SMS or WhatsApp starts no activity and shows a toast asking
        // for a sending app to be chosen.
        openReminder(main);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("يرجى تحديد برنامج الارسال"));

        // Back from the debtors list to the hub, then into the customer list to change the stored
        // mobile.
        AppFlow.back(main);
        AppFlow.click(main, R.id.butViewCustomers);
        AppFlow.row(main, R.id.lvCustomers, 0).findViewById(R.id.ivEdit9).performClick();
        AppFlow.idle();
        // A number written with a leading "00" instead of a plus.
        AppFlow.type(AppFlow.screen(main), R.id.etcustomermobile, "00966500000001");
        AppFlow.click(main, R.id.butUpdate);
        // Two backs leave the form and then the list to reach the hub again, where the debtors
        // list can be opened.
        AppFlow.back(main);
        AppFlow.back(main);
        AppFlow.click(main, R.id.butdebitcus);
        openReminder(main).findViewById(R.id.GoWhatsapp).performClick();
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // WhatsApp refuses the "00" form: nothing is started and the toast mentions "00".
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("00"));
    }

    // ---------------------------------------------------------------- C9 customer pays

    @Test
    public void customerPaysOneSaleInvoice_debtLowered_creditAndSafeWritten() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        creditSale("1", "S1", "300");
        creditSale("1", "S2", "200");
        AppFlow.click(main, R.id.butdebitcus);
        // ledandeCustDebit on a debtor row opens that customer's unpaid invoices.
        AppFlow.row(main, R.id.lvcustomersDebit, 0).findViewById(R.id.ledandeCustDebit).performClick();
        AppFlow.idle();
        assertEquals(R.id.custCredit, AppFlow.destination(main));
        // The header total is the 500 owed over S1 (300) and S2 (200).
        assertEquals("500", AppFlow.text(AppFlow.screen(main), R.id.txttotalamcus));
        assertEquals(2, list(main, R.id.lvcustomersCredit).getAdapter().getCount());
        View row = AppFlow.row(main, R.id.lvcustomersCredit, 0);
        assertEquals("S1", AppFlow.text(row, R.id.invoiceid));
        // Type "1" debt rows are labelled with the Arabic word for sales.
        assertEquals("مبيعات", AppFlow.text(row, R.id.getType));

        row.findViewById(R.id.ledandeCustCredit).performClick();
        AppFlow.idle();
        // Confirming with an empty amount leaves S1 at 300 owed and 0 paid.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);          // nothing typed: nothing paid
        assertEquals("300|0", one("select invoice_amount || '|' || credit_amount from customers_debit where invoice_no = ?", "S1"));
        row.findViewById(R.id.ledandeCustCredit).performClick();
        AppFlow.idle();
        View pay = AppFlow.dialog().findViewById(android.R.id.content);
        // The pay dialog shows the invoice's open amount, 300.
        assertEquals("300", AppFlow.text(pay, R.id.txttotal));
        AppFlow.type(pay, R.id.txtpay, "120");
        AppFlow.type(pay, R.id.txtpaynote, "cash");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // Paying 120 of 300 leaves 180 owed and 120 paid on S1.
        assertEquals("180|120", one("select invoice_amount || '|' || credit_amount from customers_debit where invoice_no = ?", "S1"));
        // A customers_credit receipt row links debit row 1, customer 1 and invoice S1 with the
        // amount paid and the note.
        assertEquals("1|1|S1|120|cash", one("select debitid || '|' || customerid || '|' || invoice_no || '|' || credit_amount"
                + " || '|' || receiptnotes from customers_credit"));
        // The customer's payment enters the Safe as debt_amount, with a note that is a fixed
        // Arabic "received from customer" marker followed by the typed note.
        assertEquals("120|0|S1| -وارد من العميل- cash", one("select debt_amount || '|' || credit_amount || '|' || invoice_no"
                + " || '|' || notes from Safe"));
        // Row 0 still holds S1, now showing the 180 left to pay.
        assertEquals("180", AppFlow.text(AppFlow.row(main, R.id.lvcustomersCredit, 0), R.id.txttoatalamount));
    }

    @Test
    public void paidInFull_leavesUnpaidListAndDebtors() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        creditSale("1", "S1", "300");
        AppFlow.click(main, R.id.butdebitcus);
        AppFlow.row(main, R.id.lvcustomersDebit, 0).findViewById(R.id.ledandeCustDebit).performClick();
        AppFlow.idle();
        AppFlow.row(main, R.id.lvcustomersCredit, 0).findViewById(R.id.ledandeCustCredit).performClick();
        AppFlow.idle();
        // Paying the whole 300 clears S1 completely.
        AppFlow.type(AppFlow.dialog().findViewById(android.R.id.content), R.id.txtpay, "300");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // A fully paid invoice drops out of the unpaid list, and with no other debt Ali drops off
        // the debtors list as well.
        assertEquals(0, list(main, R.id.lvcustomersCredit).getAdapter().getCount());
        AppFlow.back(main);
        assertEquals(0, list(main, R.id.lvcustomersDebit).getAdapter().getCount());
    }

    @Test
    public void customerPaysRepairNote_raisesNoteBeforeAndItsSafeRow() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        ((NoteDaoImpl) db().getDraftDao()).insertAll(new Note(0, "Ali", "screen", "broken", "2026/01/02", "10:00", "",
                "", "", "", "400", "100", "", "2026/01/09", "", "", "", "", "admin", "", "", "", ""));
        ((SafeDaoImpl) db().getCategoryDao()).insertSafes(new SafeRecord(0, "", "100", "0", "2026/01/02", "10:00", "note", "",
                "", "", "1", ""));
        ((CustomerDebitDaoImpl) db().getPinDao()).insertDebits(new CustomerDebit(0, "1", "1", "0", "300", "100"));
        AppFlow.click(main, R.id.butdebitcus);
        AppFlow.row(main, R.id.lvcustomersDebit, 0).findViewById(R.id.ledandeCustDebit).performClick();
        AppFlow.idle();
        View row = AppFlow.row(main, R.id.lvcustomersCredit, 0);
        // A type "0" debt row is labelled with the Arabic word for maintenance and shows the
        // note's "screen" description, which ties invoice "1" to the note with ID 1.
        assertEquals("صيانة", AppFlow.text(row, R.id.getType));
        assertEquals("screen", AppFlow.text(row, R.id.getDescription));
        row.findViewById(R.id.ledandeCustCredit).performClick();
        AppFlow.idle();
        AppFlow.type(AppFlow.dialog().findViewById(android.R.id.content), R.id.txtpay, "50");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // Paying 50 lowers the owed amount from 300 to 250 and raises the paid amount from 100 to
        // 150.
        assertEquals("250|150", one("select invoice_amount || '|' || credit_amount from customers_debit"));
        // The note's Before column ends at 150, the 100 already paid plus the 50 just typed.
        assertEquals("150", one("select Before from Note where ID = ?", 1));
        // No new Safe row is added: the single existing row grows from 100 to 150.
        assertEquals("1|150", one("select count(*) || '|' || debt_amount from Safe"));
    }

    // ---------------------------------------------------------------- C10 supplier pays

    @Test
    public void supplierPaidForOnePurchase_debtLowered_creditAndSafeWritten() throws Exception {
        MainActivity main = supplierWithPurchases();
        assertEquals(R.id.suppCredit, AppFlow.destination(main));
        // The total is the 400 owed on P1 plus the 100 owed on P2.
        assertEquals("500", AppFlow.text(AppFlow.screen(main), R.id.txttotalamcus));
        assertEquals(2, list(main, R.id.lvsuppCredit).getAdapter().getCount());
        View row = AppFlow.row(main, R.id.lvsuppCredit, 0);
        assertEquals("P1", AppFlow.text(row, R.id.invoiceid));
        row.findViewById(R.id.ledandeCustCredit).performClick();
        AppFlow.idle();
        // Confirming with an empty amount changes nothing: P1 stays at 400 owed and 0 paid.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);          // nothing typed: nothing paid
        assertEquals("400|0", one("select invoice_amount || '|' || credit_amount from supplier_debit where invoice_no = ?", "P1"));
        row.findViewById(R.id.ledandeCustCredit).performClick();
        AppFlow.idle();
        View pay = AppFlow.dialog().findViewById(android.R.id.content);
        assertEquals("400", AppFlow.text(pay, R.id.txttotal));
        AppFlow.type(pay, R.id.txtpay, "150");
        AppFlow.type(pay, R.id.txtpaynote, "bank");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // Paying 150 of 400 leaves 250 owed and 150 paid on P1.
        assertEquals("250|150", one("select invoice_amount || '|' || credit_amount from supplier_debit where invoice_no = ?", "P1"));
        assertEquals("1|1|P1|150|bank", one("select debitid || '|' || supplierid || '|' || invoice_no || '|' || credit_amount"
                + " || '|' || receiptnotes from supplier_credit"));
        // A supplier payment leaves the Safe as credit_amount, the mirror of a customer payment,
        // and the note is an Arabic "paid to supplier" marker with the typed note between spaces.
        assertEquals("0|150|P1| -صرف للمورد-  bank ", one("select debt_amount || '|' || credit_amount || '|' || invoice_no"
                + " || '|' || notes from Safe"));
    }

    @Test
    public void supplierPayTotal_paysEachPurchaseInTurn() throws Exception {
        MainActivity main = supplierWithPurchases();
        // butpaidcus pays against the supplier's whole open total instead of a single purchase.
        AppFlow.click(main, R.id.butpaidcus);
        View pay = AppFlow.dialog().findViewById(android.R.id.content);
        assertEquals("500", AppFlow.text(pay, R.id.txttotal));
        AppFlow.type(pay, R.id.txtpay, "450");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.suppCredit, AppFlow.destination(main));
        // The 450 is applied to purchases in turn: P1 takes its full 400 (left 0, paid 400) and P2
        // takes the other 50 (left 50, paid 50).
        assertEquals("0|400,50|50", one("select group_concat(invoice_amount || '|' || credit_amount) from supplier_debit"));
        // One supplier_credit row is written for each purchase touched, carrying the part of the
        // payment that purchase received.
        assertEquals("P1:400,P2:50", one("select group_concat(invoice_no || ':' || credit_amount) from supplier_credit"));
        // The Safe records the whole 450 on the credit side, spread over its rows.
        assertEquals("450", one("select sum(credit_amount) from Safe"));
    }

    // ---------------------------------------------------------------- paths

    private static MainActivity customerHub() throws Exception {
        // Signs in as admin and opens the customers group of the hub.
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butCustomers);
        return main;
    }

    private static MainActivity supplierHub() throws Exception {
        // Signs in as admin and opens the suppliers group of the hub.
        MainActivity main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butSuppliers);
        return main;
    }

    /** From the customer hub: add, fill the form, save, back to the hub. */
    private static void addCustomer(MainActivity main, String name, String mobile) {
        // Must be called with the hub open; it leaves the hub open again for the next step.
        AppFlow.click(main, R.id.butAddCustomers);
        assertEquals(R.id.customersDetails, AppFlow.destination(main));
        View form = AppFlow.screen(main);
        AppFlow.type(form, R.id.etcustomername, name);
        AppFlow.type(form, R.id.etcompanyname, "Co " + name);
        AppFlow.type(form, R.id.etcustomeraddress, "Sanaa");
        AppFlow.type(form, R.id.etcustomermobile, mobile);
        AppFlow.type(form, R.id.etnotes, "vip");
        AppFlow.click(main, R.id.butUpdate);
        // Saving clears the form, which the empty name field confirms before going back.
        assertEquals("", AppFlow.text(form, R.id.etcustomername));
        AppFlow.back(main);
    }

    /**
     * The supplier version of addCustomer, run from the hub with the suppliers group showing; it
     * fills no company field.
     */
    private static void addSupplier(MainActivity main, String name, String mobile) {
        AppFlow.click(main, R.id.butAddSuppliers);
        assertEquals(R.id.suppliersDetails, AppFlow.destination(main));
        View form = AppFlow.screen(main);
        AppFlow.type(form, R.id.etcustomername, name);
        AppFlow.type(form, R.id.etcustomeraddress, "Aden");
        AppFlow.type(form, R.id.etcustomermobile, mobile);
        AppFlow.type(form, R.id.etnotes, "bulk");
        AppFlow.click(main, R.id.butUpdate);
        // The form is cleared after saving, as with customers.
        assertEquals("", AppFlow.text(form, R.id.etcustomername));
        AppFlow.back(main);
    }

    /** A new customer "Ali", opened from the customer list on its statement. */
    private static MainActivity statementOfNewCustomer() throws Exception {
        MainActivity main = customerHub();
        addCustomer(main, "Ali", "771000001");
        AppFlow.click(main, R.id.butViewCustomers);
        // ledandeCustomers on a customer row opens that customer's statement.
        AppFlow.row(main, R.id.lvCustomers, 0).findViewById(R.id.ledandeCustomers).performClick();
        AppFlow.idle();
        assertEquals(R.id.custBalance, AppFlow.destination(main));
        return main;
    }

    /**
     * Expects the statement to be open with the customer list behind it, and opens the first
     * customer's statement again so that its totals are read fresh.
     */
    private static void reopenStatement(MainActivity main) {
        AppFlow.back(main);
        AppFlow.row(main, R.id.lvCustomers, 0).findViewById(R.id.ledandeCustomers).performClick();
        AppFlow.idle();
    }

    /**
     * true checks dain, which adds the amount to debt_amount; false checks madin, which adds it to
     * credit_amount; no date is set, and the statement must already be open.
     */
    private static void addVoucher(MainActivity main, boolean debt, String amount, String details) {
        shadowOf(main).clickMenuItem(R.id.addNote);
        AppFlow.idle();
        AlertDialog voucher = AppFlow.dialog();
        ((RadioButton) voucher.findViewById(debt ? R.id.dain : R.id.madin)).setChecked(true);
        AppFlow.type(voucher.findViewById(android.R.id.content), R.id.amount, amount);
        AppFlow.type(voucher.findViewById(android.R.id.content), R.id.HPdet, details);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Customer "Ali" with the given mobile owing {@code amount} on a credit sale, on the debtors list. */
    private MainActivity debtorsOf(String mobile, String amount) throws Exception {
        // An instance method because creditSale writes through this test's database handle.
        MainActivity main = customerHub();
        addCustomer(main, "Ali", mobile);
        // Customer id "1" is correct only because "Ali" is the first customer added in this test.
        creditSale("1", "S1", amount);
        AppFlow.click(main, R.id.butdebitcus);
        return main;
    }

    /**
     * Taps the SMS button on the first debtor row and returns the content view of the reminder
     * dialog it opens.
     */
    private static View openReminder(MainActivity main) {
        AppFlow.row(main, R.id.lvcustomersDebit, 0).findViewById(R.id.butsendsms).performClick();
        AppFlow.idle();
        return AppFlow.dialog().findViewById(android.R.id.content);
    }

    /** Supplier "Hadi" owed for purchases P1 (400) and P2 (100), opened from the creditors list. */
    private MainActivity supplierWithPurchases() throws Exception {
        // The supplier gets id 1 because it is the first one added in the test.
        MainActivity main = supplierHub();
        addSupplier(main, "Hadi", "771200001");
        creditPurchase("1", "P1", "400");
        creditPurchase("1", "P2", "100");
        AppFlow.click(main, R.id.butdebitsupbalnc);
        // Opens the first creditor's unpaid purchases, which ends on the suppCredit destination.
        AppFlow.row(main, R.id.lvcustomersDebit, 0).findViewById(R.id.ledandeCustDebit).performClick();
        AppFlow.idle();
        return main;
    }

    /** A credit sale's debt row, as the invoice screen writes it (type "1"). */
    private void creditSale(String customerId, String invoiceNo, String owed) {
        ((CustomerDebitDaoImpl) db().getPinDao()).insertDebits(new CustomerDebit(0, customerId, invoiceNo, "1", owed, "0"));
    }

    /** A credit purchase's debt row, as the purchase screen writes it. */
    private void creditPurchase(String supplierId, String invoiceNo, String owed) {
        // The SupplierDebit row owes the given amount with 0 paid, and no type field is set.
        SupplierDebitDaoImpl dao = (SupplierDebitDaoImpl) db().getReminderDao();
        dao.insertAdapter.insert(new SupplierDebit(0, supplierId, invoiceNo, owed, "0"));
    }

    // ---------------------------------------------------------------- helpers

    private ListView list(MainActivity main, int id) {
        // Looks the list up in the current destination's view; it works only while that screen is
        // the one on display.
        return AppFlow.screen(main).findViewById(id);
    }

    private NotesDatabase db() {
        // The database is opened on first use and the same handle is reused for the rest of the
        // test.
        if (database == null) {
            database = AppFlow.database(RuntimeEnvironment.getApplication());
        }
        return database;
    }

    /** First column of the first row, as text ("null" for SQL NULL). */
    private String one(String sql, Object... args) {
        // Arguments are bound to the "?" placeholders in order.
        return AppFlow.firstValue(db(), sql, args);
    }

    /** The phone's contacts as the picker's result is read back: one contact with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true tells the framework that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns are phone number and display name, in that order.
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            c.addRow(new Object[] {"+967777123456", "Salem"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are empty stubs: no MIME type, no inserts, and zero rows
            // deleted or updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
