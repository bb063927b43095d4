/*
 * Drives the sales and purchase screens through MainActivity, signed in as admin. setUp seeds
 * three parts into stock. Each test follows the same path: open a blank form from the list's add
 * menu, type product names to add lines, then save through the payment dialog. It then reads the
 * result back in three ways: SQL rows joined by col, texts on the current screen, and the first
 * page of a written PDF. The helpers depend on the current fragment. view looks up ids on the
 * screen shown at that moment, so the form or list must already be open.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lorretia.navigation.invoice.MyInvoice;
import com.lorretia.navigation.invoice.MyInvoiceExtra;
import com.lorretia.navigation.purchases.MyPurchases;
import com.lorretia.navigation.purchases.MyPurchasesExtra;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;

import app.note.dao.PartDaoImpl;
import app.purchases.Part;

/** Sales invoices (I1-I5) and purchases (B1-B5), driven from the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class InvoicesTest {
    private MainActivity main;
    private NotesDatabase db;

    @Before
    public void setUp() throws Exception {
        // Storage permissions are granted up front because the list and invoice tests write PDFs
        // under the app's external files directory and then read them back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = AppFlow.signInAsAdmin();
        db = AppFlow.database(main.getApplicationContext());
        // The cast reaches insertParts on the implementation class returned for getBackupDao.
        PartDaoImpl parts = (PartDaoImpl) db.getBackupDao();
        // Parts get ids 1 to 3 in this order, so "ORDER BY PartID" reads Screen, Battery, Cable.
        // The three numbers are stock, sale price and cost price. For Screen that is 10 in stock,
        // sold at 50 and bought at 30, and the sale and purchase totals below are built from them.
        parts.insertParts(new Part(0, "Screen", "", "10", "50", "30", "", "", "", "", "", "", ""));
        parts.insertParts(new Part(0, "Battery", "", "5", "20", "12", "", "", "", "", "", "", ""));
        parts.insertParts(new Part(0, "Cable", "", "7", "5", "2", "", "", "", "", "", "", ""));
    }

    // ---------------------------------------------------------------- sales

    @Test
    public void newSale_linesEditDeleteDate_cashThenCreditWithNewCustomer() {
        openNewSale();
        addLines("Screen", "Battery", "Cable");
        addLines("Screen");                                   // duplicate: refused
        // Three lines, each at quantity 1: 50 + 20 + 5 = 75.0.
        assertEquals("3", text(R.id.txttotalxount));
        assertEquals("75.0", text(R.id.txttotalamount2));
        editLine(0, "2", false);                              // Screen x2
        editLine(2, null, true);                              // Cable deleted
        assertEquals("2", text(R.id.txttotalxount));
        // Screen is now 2 × 50 = 100. Adding Battery's 20 gives 120.0 after Cable is removed.
        assertEquals("120.0", text(R.id.txttotalamount2));
        // The month argument is zero-based, so 4 selects May, as the assertion below shows.
        AppFlow.pickDate(main, R.id.butinvdate, 2021, 4, 1);
        assertEquals("2021/05/01", text(R.id.butinvdate));

        save("Walk In", "120", false);
        // The confirmation message carries invoice number 1.
        assertTrue(shadowOf(AppFlow.dialog()).getMessage().toString().contains("؟1 "));
        // Stock drops only for the saved lines: Screen 10 − 2 = 8 and Battery 5 − 1 = 4. Cable
        // keeps 7 because its line was deleted.
        assertEquals("8|4|7", col("SELECT PartAmount FROM Part ORDER BY PartID"));
        // A cash sale stores invoice_type 0, the picked date and the full 120 as paid.
        assertEquals("1|0|2021/05/01|120", col("SELECT invoice_no||'|'||invoice_type||'|'||invoice_date||'|'||paid_amount FROM InvoiceExtra"));
        assertEquals("120", col("SELECT debt_amount FROM Safe WHERE invoice_no = ?", "1"));
        // A fully paid cash sale leaves no customer debit row.
        assertEquals("", col("SELECT * FROM customers_debit"));
        // The form stays open and moves to the next invoice number, so the next addLines call
        // starts a second sale without reopening.
        assertEquals("2", text(R.id.txtinvsalno));

        addLines("Screen", "Battery");
        save("Samir Ali", "30", true);
        assertTrue(shadowOf(AppFlow.dialog()).getMessage().toString().contains("؟2 "));
        // The second sale takes one more of each item: Screen 8 → 7 and Battery 4 → 3.
        assertEquals("7|3|7", col("SELECT PartAmount FROM Part ORDER BY PartID"));
        // The cash buyer is also stored as a customer, ahead of the credit buyer.
        assertEquals("Walk In|Samir Ali", col("SELECT customername FROM Customers ORDER BY customerid"));
        String samir = col("SELECT customerid FROM Customers WHERE customername = ?", "Samir Ali");
        // Total 50 + 20 = 70 and paid 30, so invoice_amount holds the 40.0 still owed and
        // credit_amount holds the 30 paid.
        assertEquals(samir + "|2|40.0|30", col("SELECT customerid||'|'||invoice_no||'|'||invoice_amount||'|'||credit_amount FROM customers_debit"));
        assertEquals("2|30", col("SELECT invoice_no||'|'||credit_amount FROM customers_credit"));
        assertEquals("30", col("SELECT debt_amount FROM Safe WHERE invoice_no = ?", "2"));
        assertEquals("3", text(R.id.txtinvsalno));
    }

    @Test
    public void salesList_totalsSearchAndPdf() throws Exception {
        openNewSale();
        addLines("Screen");
        save("Samir Ali", "20", true);                        // today: the PDF covers every date
        addLines("Screen", "Battery");
        AppFlow.pickDate(main, R.id.butinvdate, 2021, 4, 1);
        save("Walk In", "70", false);
        back();

        assertTrue(AppFlow.fragment(main) instanceof MyInvoiceExtra);
        assertEquals("2", text(R.id.counAll));
        AppFlow.assertShown(view(R.id.counAll));
        // The list sums are per invoice type. Type 0 is the cash sale's 70. Type 1 is the credit
        // sale's total of 50, not the 20 paid on it. Both together give 120.
        assertAmount("70", R.id.SUMpaid_amount0);
        assertAmount("50", R.id.SUMpaid_amount1);
        assertAmount("120", R.id.SUMpaid_amountAll);
        assertEquals(2, list(R.id.lvInvoiceExtra).getAdapter().getCount());

        // The query "2" leaves one row, the second invoice, whose customer is Walk In.
        search("2");
        assertEquals(1, list(R.id.lvInvoiceExtra).getAdapter().getCount());
        assertEquals("Walk In", rowText(R.id.lvInvoiceExtra, 0, R.id.tvPartDescrip));

        menu(R.id.app_bar_print_pdf);
        // The list PDF is written under a fixed folder and name in the first external files
        // directory, and its text is then extracted.
        String pdf = pdfText("EXAMPLE-STUDIO", " قائمة المبيعات.pdf");
        assertTrue(pdf, pdf.contains("Walk In") && pdf.contains("70.0"));
        assertTrue(pdf, pdf.contains("50.0 Samir Ali"));
        assertFalse(pdf, pdf.contains("-"));
        // After writing, the app starts an ACTION_VIEW activity to open the PDF.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void storedSale_lineChanged_stockDebtAndSafeFollow_thenPrinted() throws Exception {
        openNewSale();
        addLines("Screen", "Battery");
        save("Samir Ali", "30", true);                        // owes 40
        back();

        // Clicking the row's ledandeMyInvoice view opens the stored invoice in MyInvoice. There
        // the search field is disabled, so no new lines can be added.
        clickRow(R.id.lvInvoiceExtra, 0, R.id.ledandeMyInvoice);
        assertTrue(AppFlow.fragment(main) instanceof MyInvoice);
        assertEquals("1", text(R.id.txtinvsalno));
        assertEquals("2", text(R.id.txttotalxount));
        assertFalse(view(R.id.txtsearch).isEnabled());
        editLine(0, "2", false);                              // Screen 1 -> 2: total 120
        AppFlow.click(main, R.id.butsave);
        // For a stored invoice the payment dialog reopens with credit already chosen and the 30
        // paid earlier.
        assertTrue(((RadioButton) AppFlow.dialog().findViewById(R.id.rb1)).isChecked());
        assertEquals("30", ((EditText) AppFlow.dialog().findViewById(R.id.txtpay)).getText().toString());
        ((EditText) AppFlow.dialog().findViewById(R.id.txtpay)).setText("50");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);

        // Stock reflects the edited quantity. Screen stands at 10 − 2 = 8, not 7, so the stored
        // line's earlier unit is not taken twice.
        assertEquals("8|4|7", col("SELECT PartAmount FROM Part ORDER BY PartID"));
        assertEquals("2|1", col("SELECT product_quantity FROM Invoice ORDER BY invoice_seq"));
        // The new total is 2 × 50 + 20 = 120; 120 − 50 paid = 70.0 still owed.
        assertEquals("70.0|50", col("SELECT invoice_amount||'|'||credit_amount FROM customers_debit"));
        assertEquals("50", col("SELECT credit_amount FROM customers_credit"));
        // Safe holds a single row whose amount changed from 30 to 50, so the edit replaced the
        // payment instead of adding a second one.
        assertEquals("50", col("SELECT debt_amount FROM Safe"));

        AppFlow.press(DialogInterface.BUTTON_POSITIVE);      // print: yes
        String pdf = pdfText("SAMPLE-APPS", " فاتورة مبيعات.pdf");
        assertTrue(pdf, pdf.contains("Samir Ali") && pdf.contains("120") && pdf.contains("50") && pdf.contains("70"));
        // Line numbers confirm that the lines keep their stored order.
        assertTrue(pdf, pdf.contains("Screen 1 1") && pdf.contains("Battery 2 2")); // product no., line no.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void saleRefused_zeroTotal_andCashPayingLessThanTotal() {
        openNewSale();
        // The current dialog is captured first, so an identical reference afterwards proves no
        // payment dialog opened.
        AlertDialog before = AppFlow.dialog();
        AppFlow.click(main, R.id.butsave);                    // no lines: zero total
        assertTrue(AppFlow.dialog() == before);
        assertEquals("لا توجد عناصر لبيعها ", ShadowToast.getTextOfLatestToast());

        addLines("Screen");
        save("Walk In", "", false);                           // cash, nothing typed
        // The error is read from the latest alert dialog because a refused payment leaves the
        // dialog open with txtpay flagged.
        assertNotNull(((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtpay)).getError());
        save("Walk In", "10", false);                         // cash 10 < 50
        assertNotNull(((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtpay)).getError());
        // No invoice, Safe or customer rows are written for a refused save, and stock keeps its
        // seeded values.
        assertEquals("", col("SELECT * FROM InvoiceExtra"));
        assertEquals("", col("SELECT * FROM Safe"));
        assertEquals("", col("SELECT * FROM Customers WHERE customername = ?", "Walk In"));
        assertEquals("10|5|7", col("SELECT PartAmount FROM Part ORDER BY PartID"));
    }

    // ------------------------------------------------------------ purchases

    @Test
    public void newPurchase_newProductAddedToStock_supplierOwedTheRest() {
        openNewPurchase();
        // "Charger X" matches no stored part, which is what makes the Add button appear.
        addLines("Screen", "Charger X");
        assertEquals(View.VISIBLE, view(R.id.butAdd).getVisibility());
        AppFlow.click(main, R.id.butAdd);
        AlertDialog add = AppFlow.dialog();
        // The add dialog is prefilled with the name typed in the search field. The test sets stock
        // 0, sale price 15 and cost 9.
        assertEquals("Charger X", ((EditText) add.findViewById(R.id.txtPartName)).getText().toString());
        ((EditText) add.findViewById(R.id.txtPartAmount)).setText("0");
        ((EditText) add.findViewById(R.id.txtPartPrice)).setText("15");
        ((EditText) add.findViewById(R.id.txtPartPrice_cost)).setText("9");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // Two lines now: Screen and the newly added product.
        assertEquals("2", text(R.id.txttotalxount));
        AppFlow.pickDate(main, R.id.butinvdate, 2021, 4, 1);
        assertEquals("2021/05/01", text(R.id.butinvdate));

        // Purchases are priced at cost: 30 + 9 = 39 total, 20 paid, so 19.0 is owed.
        save("Supplier One", "20", true);                     // total 39, paid 20
        // Purchasing adds to stock: Screen 10 + 1 = 11, and the new part, id 4, rises from 0 to 1.
        assertEquals("11|5|7|1", col("SELECT PartAmount FROM Part ORDER BY PartID"));
        assertEquals("Charger X|15|9", col("SELECT PartName||'|'||PartPrice||'|'||PartPrice_cost FROM Part WHERE PartID = ?", 4));
        assertEquals("Supplier One", col("SELECT suppliername FROM Suppliers"));
        assertEquals("1|19.0|20", col("SELECT invoice_no||'|'||invoice_amount||'|'||credit_amount FROM supplier_debit"));
        assertEquals("20", col("SELECT credit_amount FROM supplier_credit"));
        // The purchase payment is stored in credit_amount with debt_amount 0 and linked by
        // invoicep_no. Sales above fill debt_amount instead.
        assertEquals("20|0|1", col("SELECT credit_amount||'|'||debt_amount||'|'||invoicep_no FROM Safe"));
        // invoice_type 1 marks credit, and the picked date is stored.
        assertEquals("1|2021/05/01", col("SELECT invoice_type||'|'||invoice_date FROM PurchasesExtra"));
        assertEquals("2", text(R.id.txtinvsalno));
    }

    @Test
    public void purchasesList_totalsSearchAndPdf() throws Exception {
        openNewPurchase();
        addLines("Cable");
        save("Supplier Two", "0", true);                      // today: the PDF covers every date
        addLines("Screen", "Battery");
        AppFlow.pickDate(main, R.id.butinvdate, 2021, 4, 1);
        // Cash must cover the total at cost: 30 + 12 = 42.
        save("Supplier One", "42", false);
        back();

        assertTrue(AppFlow.fragment(main) instanceof MyPurchasesExtra);
        assertEquals("2", text(R.id.counAll));
        AppFlow.assertShown(view(R.id.counAll));
        // Cash invoices sum to 42. The credit invoice sums to its total, Cable's cost of 2,
        // although nothing was paid on it.
        assertAmount("42", R.id.SUMpaid_amount0);
        assertAmount("2", R.id.SUMpaid_amount1);
        assertEquals(2, list(R.id.lvPurchasesExtra).getAdapter().getCount());

        search("2");
        assertEquals(1, list(R.id.lvPurchasesExtra).getAdapter().getCount());

        menu(R.id.app_bar_print_pdf);
        String pdf = pdfText("ACME-APPS", " قائمة المشتريات.pdf");
        assertTrue(pdf, pdf.contains("Supplier One") && pdf.contains("42"));
        // The credit purchase's amount is printed as 2.0 directly before its supplier's name.
        assertTrue(pdf, pdf.contains(" 2.0 Supplier Two"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void storedPurchase_lineChanged_stockDebtAndSafeFollow_thenPrinted() throws Exception {
        openNewPurchase();
        addLines("Screen", "Battery");
        save("Supplier One", "20", true);                     // total 42, owes 22
        back();

        clickRow(R.id.lvPurchasesExtra, 0, R.id.ledandeMyPurchases);
        assertTrue(AppFlow.fragment(main) instanceof MyPurchases);
        assertEquals("2", text(R.id.txttotalxount));
        clickRow(R.id.listview, 0, R.id.ledandePurchases);
        AlertDialog line = AppFlow.dialog();
        EditText amount = line.findViewById(R.id.txtamount);
        // The focus is set so that the line dialog's watcher reacts to the new quantity and
        // recomputes the line cost: 4 × 30 = 120.
        shadowOf(main).setCurrentFocus(amount);
        amount.setText("4");                                  // Screen 1 -> 4: 4 x 30
        assertEquals("120", ((EditText) line.findViewById(R.id.txtamountcost)).getText().toString());
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        AppFlow.click(main, R.id.butsave);
        // New total: 120 for Screen + 12 for Battery = 132.0.
        assertEquals("132.0", ((TextView) AppFlow.dialog().findViewById(R.id.txttotal)).getText().toString());
        ((EditText) AppFlow.dialog().findViewById(R.id.txtpay)).setText("50");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);

        // Screen went 10 → 11 on the first save; the edit to 4 adds 3 more for 14. Battery stays
        // at 5 + 1 = 6.
        assertEquals("14|6|7", col("SELECT PartAmount FROM Part ORDER BY PartID"));
        assertEquals("4|1", col("SELECT product_quantity FROM Purchases ORDER BY invoice_seq"));
        // 132 − 50 paid leaves 82.0 owed to the supplier.
        assertEquals("82.0|50", col("SELECT invoice_amount||'|'||credit_amount FROM supplier_debit"));
        assertEquals("50", col("SELECT credit_amount FROM supplier_credit"));
        assertEquals("50", col("SELECT credit_amount FROM Safe"));

        AppFlow.press(DialogInterface.BUTTON_POSITIVE);      // print: yes
        String pdf = pdfText("EXAMPLE-VENDOR", " فاتورة مشتريات.pdf");
        assertTrue(pdf, pdf.contains("Supplier One") && pdf.contains("132") && pdf.contains("82"));
        assertTrue(pdf, pdf.contains("Screen 1 1") && pdf.contains("Battery 2 2")); // product no., line no.
    }

    @Test
    public void purchaseRefused_shortSupplierName_andCashPayingLessThanTotal() {
        openNewPurchase();
        addLines("Screen");
        // None of the three attempts passes validation, so the checks below find no rows and the
        // seeded stock unchanged.
        save("Bob", "30", false);                             // name under 4 characters
        save("Supplier One", "", false);                      // cash, nothing typed
        save("Supplier One", "10", false);                    // cash 10 < 30
        assertEquals("", col("SELECT * FROM PurchasesExtra"));
        assertEquals("", col("SELECT * FROM Suppliers"));
        assertEquals("", col("SELECT * FROM Safe"));
        assertEquals("10|5|7", col("SELECT PartAmount FROM Part ORDER BY PartID"));
    }

    // -------------------------------------------------------------- helpers

    private void openNewSale() {
        // The dashboard button opens the list fragment, and its add menu item then opens the blank
        // form; both steps are asserted so a wrong screen fails early.
        AppFlow.click(main, R.id.butMyInvoice);
        assertTrue(AppFlow.fragment(main) instanceof MyInvoiceExtra);
        menu(R.id.addNote);
        assertTrue(AppFlow.fragment(main) instanceof MyInvoice);
    }

    private void openNewPurchase() {
        AppFlow.click(main, R.id.butMyPurchases);
        assertTrue(AppFlow.fragment(main) instanceof MyPurchasesExtra);
        menu(R.id.addNote);
        assertTrue(AppFlow.fragment(main) instanceof MyPurchases);
    }

    private View view(int id) {
        return AppFlow.screen(main).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private ListView list(int id) {
        return (ListView) view(id);
    }

    private void assertAmount(String expected, int id) {
        AppFlow.assertShown(view(id));
        // Compares as BigDecimal so that "70" matches a shown "70.0". The failure message is the
        // shown text.
        assertEquals(text(id), 0, new BigDecimal(expected).compareTo(new BigDecimal(text(id))));
    }

    private void menu(int id) {
        shadowOf(main).clickMenuItem(id);
        // Draining the main looper lets the menu's fragment change finish before anything is
        // asserted.
        AppFlow.idle();
    }

    private void back() {
        // The home (up) menu item leaves the form for its list.
        menu(android.R.id.home);
    }

    /** Types product names into the search field as the user does (the watcher acts on the focused field). */
    private void addLines(String... names) {
        AutoCompleteTextView search = (AutoCompleteTextView) view(R.id.txtsearch);
        search.requestFocus();
        shadowOf(main).setCurrentFocus(search);
        // Each name is set separately and the looper drained, so the watcher adds that line before
        // the next name replaces the text.
        for (String name : names) {
            search.setText(name);
            AppFlow.idle();
        }
    }

    private View row(int listId, int position) {
        ListView lv = list(listId);
        // Builds the row afresh through the adapter with no recycled view; lookups and clicks act
        // on this new view, so layout does not need to have run.
        return lv.getAdapter().getView(position, null, lv);
    }

    private String rowText(int listId, int position, int id) {
        return ((TextView) row(listId, position).findViewById(id)).getText().toString();
    }

    private void clickRow(int listId, int position, int id) {
        row(listId, position).findViewById(id).performClick();
        AppFlow.idle();
    }

    /** Sale line dialog: a new quantity (its total follows) or delete. */
    private void editLine(int position, String qty, boolean delete) {
        // Sale and purchase forms both open their line dialog through the ledandePurchases view of
        // a row in R.id.listview.
        clickRow(R.id.listview, position, R.id.ledandePurchases);
        AlertDialog d = AppFlow.dialog();
        // A null qty keeps the current quantity.
        if (qty != null) ((EditText) d.findViewById(R.id.txtamount)).setText(qty);
        if (delete) ((android.widget.CheckBox) d.findViewById(R.id.txtdelpro)).setChecked(true);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
    }

    /** butsave, then the payment dialog: name (customer/supplier), amount paid, credit or cash, "متابعة". */
    private void save(String name, String pay, boolean credit) {
        // The totals and the save button must be visible before saving; assertShown fails the test
        // otherwise.
        for (int id : new int[] {R.id.txttotalxount, R.id.txttotalamount2, R.id.butsave}) AppFlow.assertShown(view(id));
        AppFlow.click(main, R.id.butsave);
        AlertDialog d = AppFlow.dialog();
        AppFlow.assertShown(d.findViewById(R.id.txttotal));
        AppFlow.assertShown(d.findViewById(R.id.txtreturn));
        // The cash option is left at the dialog's default; only credit needs a click.
        if (credit) ((RadioButton) d.findViewById(R.id.rb1)).setChecked(true);
        ((AutoCompleteTextView) d.findViewById(R.id.txtfindcus)).setText(name);
        ((EditText) d.findViewById(R.id.txtpay)).setText(pay);
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
    }

    private void search(String query) {
        SearchView sv = AppFlow.find(main.getWindow().getDecorView(), SearchView.class);
        assertNotNull(sv);
        // Passing true submits the query as if the user pressed search.
        sv.setQuery(query, true);
        AppFlow.idle();
    }

    private String pdfText(String folder, String name) throws Exception {
        // The path is the first external files directory, then the given folder, then
        // "myFolderDecoment". An empty or missing file fails here because length() returns 0.
        File f = new File(main.getExternalFilesDirs(null)[0], folder + "/myFolderDecoment/" + name);
        assertTrue(f + " written", f.length() > 0);
        PdfReader reader = new PdfReader(f.getPath());
        try {
            // Only the first page is extracted, so every asserted text must fit on page 1.
            return new PdfTextExtractor(reader).getTextFromPage(1);
        } finally {
            // The reader is closed in finally, even when extraction throws.
            reader.close();
        }
    }

    /** Rows of a one-column query joined with '|'. */
    private String col(String sql, Object... args) {
        StringBuilder sb = new StringBuilder();
        // The args are bound to the ? placeholders, and try-with-resources closes the cursor. Only
        // column 0 is read, and an empty result gives "".
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                if (sb.length() > 0) sb.append('|');
                sb.append(c.getString(0));
            }
        }
        return sb.toString();
    }
}
