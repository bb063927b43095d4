/*
 * Drives the reports screen end to end under Robolectric. Each test signs in as admin, seeds the
 * app's database through its DAO implementations and presses a report button. PDF reports are read
 * back from the next started VIEW intent: its FileProvider URI is resolved to the written file and
 * the file's text is extracted. So each report click is paired with one openedPdf call, which
 * consumes that intent. The chart screen is checked through its chart views' data sets instead.
 * The screen opens on a range from the start of the current month to today, so rows dated today
 * fall inside it and rows from long ago fall outside.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.OpenableColumns;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.listeners.Note;
import app.note.dao.ExpenditureCodeDaoImpl;
import app.note.dao.ExpenditureDaoImpl;
import app.note.dao.NoteDaoImpl;
import app.note.dao.PartDaoImpl;
import app.note.dao.SafeDaoImpl;
import app.purchases.Expenditure;
import app.purchases.ExpenditureType;
import app.purchases.Part;
import app.purchases.SafeRecord;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Formatted once when the class loads, in the same slash format the date buttons show; the
     * reports screen opens with TODAY as the end of its range.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    /**
     * Digits in a SimpleDateFormat pattern are copied as literal text, so this is always the first
     * day of the current month; on the first of a month it equals TODAY.
     */
    private static final String MONTH_START = new SimpleDateFormat("yyyy/MM/01", Locale.US).format(new Date());

    /**
     * Set by openReports; text and checked read the current screen through it, so they only work
     * after openReports has run.
     */
    private MainActivity main;

    /** Dashboard, then its reports button; the shop logo is set as the shop-data screen stores it (a file path). */
    private draw openReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before sign-in so the reports screen may write its PDF
        // files.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A real PNG is written to the app's files directory because the shop-data screen keeps
        // the logo as a file path, and the report header reads that file.
        File logo = new File(app.getFilesDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            BitmapFactory.decodeResource(app.getResources(), R.drawable.alkamel_soft).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Same preferences file and key the shop-data screen writes; signInAsAdmin runs
        // afterwards, so the logo path is in place before the dashboard opens.
        app.getSharedPreferences("myData", 0).edit().putString("mImageUri", logo.getPath()).apply();
        main = AppFlow.signInAsAdmin();
        AppFlow.click(main, R.id.butMyDraw);
        // Confirms navigation reached the reports destination before the current fragment is cast
        // to draw.
        assertEquals(R.id.draw, AppFlow.destination(main));
        return (draw) AppFlow.fragment(main);
    }

    /** The report the app just opened: a FileProvider VIEW intent; its text, read back through that URI. */
    private static String openedPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes, and removes from the queue, the activity started by the last report click; if no
        // report was opened this is null and the next line throws.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.lorretia.navigation.fileprovider", view.getData().getAuthority());
        // The viewer can only read the provider's URI if this grant flag is set.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider resolves the URI to the written file (its stream can't be closed under
        // Robolectric on Java 17, so the file is read at the place the provider names).
        File pdf;
        // The provider's query answers with the display-name and size columns of the file behind
        // the URI.
        try (Cursor c = app.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The file is rebuilt from the first external files directory plus the folder the
            // provider serves and the display name.
            pdf = new File(app.getExternalFilesDirs(null)[0], "NOVA-APPS/myFolderDecoment/"
                    + c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // Equal sizes show that the rebuilt path points at the very file the provider
            // describes.
            assertEquals(pdf.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs from 1 up to and including
        // getNumberOfPages.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\n');
        }
        // NFKC folds the Arabic presentation forms that shaping produces back to the base letters,
        // so plain Arabic strings passed through rtl can be matched with contains.
        return Normalizer.normalize(text, Normalizer.Form.NFKC);
    }

    /** Arabic comes out of the PDF shaped and in visual order: compare with the reversed words. */
    private static String rtl(String arabic) {
        // Reverses every character, so word order and letter order both flip; for example "ab cd"
        // becomes "dc ba", as visual-order text is extracted.
        return new StringBuilder(arabic).reverse().toString();
    }

    private String text(int id) {
        // The date fields are Buttons, so their shown text is the current range bound.
        return ((Button) AppFlow.screen(main).findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CheckBox) AppFlow.screen(main).findViewById(id)).isChecked();
    }

    /** An expense as the expenses screen saves it: account code, expense row, safe movement. */
    private static void expense(draw reports, String account, String amount, String date, String statement) {
        // The casts show which DAO each database getter returns here: getArchiveDao gives the
        // expense-code DAO, getLabelDao the expense DAO, getCategoryDao the safe DAO.
        ExpenditureCodeDaoImpl codes = (ExpenditureCodeDaoImpl) reports.getDatabase().getArchiveDao();
        // The account code is inserted only when its name is absent, so two expenses on the same
        // account share one code id.
        if (codes.findExistingName(account) == null) {
            codes.insertExpenditureCode(new ExpenditureType(0, account, ""));
        }
        // The id is read back by name after the insert so the expense row points at the stored
        // code.
        int id = codes.getIdByName(account);
        ((ExpenditureDaoImpl) reports.getDatabase().getLabelDao()).insertAll(new Expenditure(0, id, amount, date, "10:00", "", statement));
        ((SafeDaoImpl) reports.getDatabase().getCategoryDao()).insertSafes(new SafeRecord(0, "", "0", amount, date, "10:00",
                " -مصروفات- " + account + " " + statement, "", "", "", "", ""));
    }

    /**
     * Builds a note with both dates set to TODAY so it falls inside the default range; check,
     * checkNow, delivery, price, before and partPrice sit at fixed argument positions.
     */
    private static Note note(int id, String customer, String check, String checkNow, String delivery,
                             String price, String partPrice, String before) {
        return new Note(id, customer, "iPhone", "screen", TODAY, TODAY, "0500", check, "1", "0", price, before,
                checkNow, delivery, "", "", "", "", "admin", "", partPrice, TODAY, "");
    }

    @Test
    public void datePickersAndQuickRangesSetTheRange() throws Exception {
        openReports();
        assertEquals(MONTH_START, text(R.id.etDateFrom));
        assertEquals(TODAY, text(R.id.etDateTo));
        // DatePicker months are zero-based, so month 2 is shown as 03 and month 10 as 11.
        AppFlow.pickDate(main, R.id.etDateFrom, 2025, 2, 5, DialogInterface.BUTTON_POSITIVE);
        AppFlow.pickDate(main, R.id.etDateTo, 2025, 10, 20, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2025/03/05", text(R.id.etDateFrom));
        assertEquals("2025/11/20", text(R.id.etDateTo));
        // The neutral button closes the picker without applying its date, so the earlier end date
        // stays.
        AppFlow.pickDate(main, R.id.etDateTo, 2024, 0, 1, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("2025/11/20", text(R.id.etDateTo));

        // Month is selected first so the day click can be seen to clear it.
        AppFlow.click(main, R.id.rb_month);
        AppFlow.click(main, R.id.rb_day);
        assertEquals(TODAY, text(R.id.etDateFrom));
        assertEquals(TODAY, text(R.id.etDateTo));
        // The two quick ranges exclude each other: picking one unchecks the other.
        assertFalse(checked(R.id.rb_month));
        AppFlow.click(main, R.id.rb_month);
        assertEquals(MONTH_START, text(R.id.etDateFrom));
        assertEquals(TODAY, text(R.id.etDateTo));
        assertFalse(checked(R.id.rb_day));
    }

    @Test
    public void safeStatementListsTheRangesMovements() throws Exception {
        draw reports = openReports();
        ((SafeDaoImpl) reports.getDatabase().getCategoryDao()).insertSafes(
                new SafeRecord(0, "", "0", "150.25", TODAY, "10:00", "ايداع اول", "", "", "", "", ""),
                new SafeRecord(0, "", "40", "0", TODAY, "11:00", "سحب", "", "", "", "", ""),
                new SafeRecord(0, "", "0", "999", "2001/01/15", "09:00", "قديم", "", "", "", "", ""));
        // The first two rows are dated today and must appear; the third is from long before the
        // month start, so neither its amount 999 nor its statement may appear.
        AppFlow.click(main, R.id.butSafe);
        String pdf = openedPdf();
        assertTrue(pdf, pdf.contains(rtl("حركة الصندوق")));
        assertTrue(pdf, pdf.contains("150.25") && pdf.contains(rtl("ايداع اول")));
        // A row's line joins the statement, 40, 0 and the date with single spaces, in that visual
        // order.
        assertTrue(pdf, pdf.contains(rtl("سحب") + " 40 0 " + TODAY));
        assertFalse(pdf, pdf.contains("999") || pdf.contains(rtl("قديم")));
    }

    @Test
    public void expensesReportForAllAccountsAndForOneAccount() throws Exception {
        draw reports = openReports();
        expense(reports, "ايجار", "300", TODAY, "شهر");
        expense(reports, "كهرباء", "75.50", TODAY, "فاتورة");
        // Dated long before the range, so its 888 must not appear in either expenses report.
        expense(reports, "كهرباء", "888", "2001/01/15", "قديمة");

        AppFlow.click(main, R.id.butSafe1);
        String all = openedPdf();
        assertTrue(all, all.contains(rtl("المصروفات")));
        assertTrue(all, all.contains("300") && all.contains(rtl("ايجار")) && all.contains(rtl("شهر")));
        assertTrue(all, all.contains("75.50") && all.contains(rtl("كهرباء")) && all.contains(rtl("فاتورة")));
        assertFalse(all, all.contains("888"));

        // The per-account button opens a dialog; the name typed into its autocomplete field picks
        // the account when the positive button is pressed.
        AppFlow.click(main, R.id.butSafe2);
        ((AutoCompleteTextView) AppFlow.dialog().findViewById(R.id.txtfindcus)).setText("كهرباء");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        String one = openedPdf();
        assertTrue(one, one.contains("75.50") && one.contains(rtl("فاتورة")));
        // Only the chosen account's in-range row is listed: the other account's row and the
        // out-of-range row of the same account are both left out.
        assertFalse(one, one.contains("300") || one.contains(rtl("ايجار")) || one.contains("888"));
    }

    @Test
    public void stockReportTotalsQuantityTimesCost() throws Exception {
        draw reports = openReports();
        ((PartDaoImpl) reports.getDatabase().getBackupDao()).insertParts(
                new Part(0, "شاشة", "", "3", "20", "12.50", "", "", "", "", "", "", ""),
                new Part(0, "بطارية", "", "2", "15", "7.25", "", "", "", "", "", "", ""));
        // Worked totals: 3 × 12.50 = 37.50 and 2 × 7.25 = 14.50; the "20" and "15" fields take no
        // part in these products.
        AppFlow.click(main, R.id.butMyProduct);
        String pdf = openedPdf();
        assertTrue(pdf, pdf.contains(rtl("المخزون")));
        assertTrue(pdf, pdf.contains("37.50") && pdf.contains("12.50") && pdf.contains(rtl("شاشة")));
        assertTrue(pdf, pdf.contains("14.50") && pdf.contains(rtl("بطارية")));
    }

    @Test
    public void shareItemSendsTheLastReport() throws Exception {
        openReports();
        shadowOf(main).clickMenuItem(R.id.share_report);
        // Before any report has been written, the share item starts nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppFlow.click(main, R.id.butMyProduct);
        // Kept so the shared stream can be compared with it; taking it also clears the queue for
        // the share intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(main).clickMenuItem(R.id.share_report);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(opened.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void notesFinancialReportRowsAndTotals() throws Exception {
        draw reports = openReports();
        // Ids 1 and 3: a deleted note leaves a blank row, not "null".
        ((NoteDaoImpl) reports.getDatabase().getDraftDao()).insertAll(
                note(1, "سامي", "صيانة", "جاهز", "دخول", "150.75", "40.25", "50"),
                note(3, "علي", "برمجة", "غير جاهز", "دخول", "100", "20", "0"));
        AppFlow.click(main, R.id.butChart1);
        String pdf = openedPdf();
        // Row net is price minus part price: 150.75 − 40.25 = 110.50 and 100 − 20 = 80; the before
        // field (50) does not enter it.
        assertTrue(pdf, pdf.contains(rtl("سامي")) && pdf.contains("110.50"));
        assertTrue(pdf, pdf.contains(rtl("علي")) && pdf.contains("80"));
        // Totals: 2 devices, price 250.75, parts 60.25, net 190.50.
        assertTrue(pdf, pdf.contains("250.75") && pdf.contains("60.25") && pdf.contains("190.50"));
        assertFalse(pdf, pdf.contains("null"));
    }

    @Test
    public void emptyRangeAndEmptyTablesGiveEmptyReports() throws Exception {
        draw reports = openReports();
        // The only seeded row is out of range; the safe and expenses reports see it only outside
        // the range, while the stock and notes tables stay empty.
        expense(reports, "ايجار", "777", "2001/01/15", "قديم");
        int[] buttons = {R.id.butSafe, R.id.butSafe1, R.id.butMyProduct, R.id.butChart1};
        // Each click is followed by one openedPdf, which consumes that report's intent before the
        // next button is pressed.
        for (int button : buttons) {
            AppFlow.click(main, button);
            String pdf = openedPdf();
            assertFalse(pdf, pdf.contains("777") || pdf.contains("null"));
        }
    }

    @Test
    public void chartsCountTheNotes() throws Exception {
        draw reports = openReports();
        ((NoteDaoImpl) reports.getDatabase().getDraftDao()).insertAll(
                note(0, "a", "برمجة", "جاهز", "دخول", "10", "0", "0"),
                note(0, "b", "برمجة", "غير جاهز", "دخول", "10", "0", "0"),
                note(0, "c", "صيانة", "غير جاهز", "خروج", "10", "0", "0"));
        RuntimeEnvironment.getApplication().getSharedPreferences("myData", 0).edit().remove("mImageUri").apply(); // no logo yet
        // Three notes: two share one check type and one has another, one has one readiness value
        // and two the other, two share one delivery value.
        AppFlow.click(main, R.id.butChart);
        Chart chart = (Chart) AppFlow.next(main);
        BarDataSet bars = (BarDataSet) ((BarChart) chart.findViewById(R.id.barChart)).getData().getDataSetByIndex(0);
        // The first entry, 3, equals the number of notes; the others are counts drawn from the
        // notes' fields, in the chart's own order.
        float[] expected = {3, 2, 1, 0, 1, 2, 2, 1};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], bars.getEntryForIndex(i).getY(), 0f);
        }
        PieDataSet pie = ((PieChart) chart.findViewById(R.id.PieChart)).getData().getDataSet();
        // Pie values are percentages of the three notes: 2 of 3 gives 200/3 ≈ 66.67, 1 of 3 gives
        // 100/3 ≈ 33.33, and the third slice counts none.
        assertEquals(200f / 3, pie.getEntryForIndex(0).getValue(), 0.01f);
        assertEquals(100f / 3, pie.getEntryForIndex(1).getValue(), 0.01f);
        assertEquals(0f, pie.getEntryForIndex(2).getValue(), 0f);

        // The home item finishes the chart activity rather than navigating inside it.
        shadowOf(chart).clickMenuItem(android.R.id.home);
        assertTrue(chart.isFinishing());
    }
}
