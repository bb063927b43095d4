package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import app.listeners.*;
import app.note.dao.*;
import app.purchases.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database as every screen opens it, its migrations, and the queries the jobs' rules rest on. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private NotesDatabase db;

    /** As draw.kt builds it: "MyNotesDB" with the migrations 4→5 … 14→15. */
    private NotesDatabase open() {
        db = AppFlow.database(ctx);
        return db;
    }

    @After
    public void close() {
        if (db != null) db.close();
    }

    private String one(String sql) {
        return AppFlow.firstValue(db, sql);
    }

    private static Note note(int id, String title, String check, String delivery, String price, String before) {
        return new Note(id, title, "screen", "broken", "2026/12/17", "10:00", "777", "صيانة", "1", "0", price, before,
                check, delivery, "", "", "", "", "admin", "", "5", "", "");
    }

    @Test
    public void opensFreshAtVersion15_andAVersion4FileThroughEveryMigration() {
        open().getDraftDao().insertAll(note(0, "fresh", "جاهز", "دخول", "1", "0"));
        assertEquals(15, db.getOpenHelper().getReadableDatabase().getVersion());
        db.close();
        ctx.deleteDatabase("MyNotesDB");

        // Version 4 held only Note, with the columns the migrations 4→5 … 9→10 do not add.
        File f = ctx.getDatabasePath("MyNotesDB");
        f.getParentFile().mkdirs();
        SQLiteDatabase v4 = SQLiteDatabase.openOrCreateDatabase(f, null);
        v4.execSQL("CREATE TABLE `Note` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL, `Description` TEXT NOT NULL, `ErrorPhone` TEXT NOT NULL, `Date` TEXT NOT NULL, `MyNotePhone` TEXT NOT NULL, `MyCheckPhone` TEXT NOT NULL, `Price` TEXT NOT NULL, `Before` TEXT NOT NULL, `CheckNow` TEXT NOT NULL, `Delivery` TEXT NOT NULL)");
        v4.execSQL("INSERT INTO Note (Title,Description,ErrorPhone,Date,MyNotePhone,MyCheckPhone,Price,Before,CheckNow,Delivery) VALUES ('old','d','e','2020/01/01','p','برمجة','40','10','جاهز','دخول')");
        v4.setVersion(4);
        v4.close();

        NoteDao notes = open().getDraftDao();
        assertEquals(15, db.getOpenHelper().getReadableDatabase().getVersion());
        assertEquals(1, notes.getNoteCount());
        assertEquals("old", notes.getTitleById2("1"));
        assertEquals("40", notes.getTotalPrice());
        notes.insertAll(note(0, "new", "جاهز", "دخول", "5", "0"));
        assertEquals(2, notes.findMaxId());
        db.getShareDao().insertUsers(new User(0, "u", "p", "t"));
        assertEquals(1, db.getShareDao().getCountUser());
    }

    @Test
    public void noteQueries_countsSumsLookupsAndEdits() {
        NoteDao n = open().getDraftDao();
        assertEquals(0, n.findMaxId());
        assertNull(n.getTotalPrice());
        n.insertAll(note(0, "ali", "جاهز", "دخول", "100", "40"), note(0, "sam", "غير جاهز", "خروج", "200.5", "0"));
        assertEquals(2, n.getNoteCount());
        assertEquals(2, n.findMaxId());
        assertEquals("300.5", n.getTotalPrice());
        assertEquals("40", n.sumBefore());
        assertEquals("10", n.sumNotePartPrice());
        assertEquals(1, n.getCountByCheckNow("جاهز"));
        assertEquals(2, n.countByMyCheckPhone("صيانة"));
        assertEquals(1, n.countByDelivery("دخول"));
        assertEquals(1, n.countByDeliveryNot("دخول"));
        assertEquals(Integer.valueOf(2), n.findIdByTitleDescriptionErrorPhone("sam", "screen", "broken"));
        assertNull(n.findIdByTitleDescriptionErrorPhone("nobody", "screen", "broken"));
        assertEquals("200.5", n.findPriceById("2"));
        assertEquals("خروج", n.getDeliveryById("2"));
        assertEquals("screen", n.getDescriptionByCheckNow("1", "جاهز"));
        assertNull(n.getDescriptionByCheckNow("2", "جاهز"));

        n.deleteNote(note(1, "ali2", "جاهز", "خروج", "150", "40")); // the edited note is saved over its row
        assertEquals(2, n.getNoteCount());
        assertEquals("ali2", n.getTitleById2("1"));
        assertEquals("150", n.findPriceById("1"));
        assertEquals(0, n.countByDelivery("دخول"));
        n.deleteById(2);
        assertEquals(1, n.getAllNotes().size());
        assertEquals(0, n.getCountByCheckAllNow(2, "%"));
    }

    @Test
    public void usersAndActivation_loginLookupCountDelete() {
        open();
        UserDao u = db.getShareDao();
        assertEquals(0, u.getCountUser());
        u.insertUsers(new User(0, "admin", "", "مدير"), new User(0, "sam", "pw", "مستخدم"));
        assertEquals(2, u.getCountUser());
        User sam = u.getAllUsers("sam").get(0);
        assertEquals("pw", sam.userPass);
        assertEquals(2, u.getAllUsers("%").size());
        u.deleteUsers(sam);
        assertEquals(0, u.getAllUsers("sam").size());

        db.getAttachmentDao().insertAllActivetid(new ActivitySettings(0, "2026/12/17", "2027/01/17", "serial", "key"));
        assertEquals("2027/01/17", one("SELECT EndActivity FROM ActivitySettings"));
    }

    @Test
    public void customers_lookupsDebtsCreditsAndStatement() {
        open();
        CustomerDao c = db.getChecklistDao();
        assertEquals(0, c.getMaxCustomerId());
        c.insertCustomers(new Customer(0, "ali", "", "", "777", "", "", "", "", "", ""),
                new Customer(0, "sam", "", "", "888", "", "", "", "", "", ""));
        assertEquals("ali", c.findCustomerByName("ali"));
        assertNull(c.findCustomerByName("bob"));
        assertEquals(2, c.getCustomerIdByName("sam"));
        assertEquals("sam", c.getCustomerNameById("2"));
        assertEquals("888", c.getCustomerMobilebyID("2"));
        assertEquals(2, c.getMaxCustomerId());

        CustomerDebitDao d = db.getPinDao();
        assertNull(d.getSum());
        d.insertDebits(new CustomerDebit(0, "1", "1", "0", "100", "0"), new CustomerDebit(0, "1", "2", "1", "0", "50"),
                new CustomerDebit(0, "2", "3", "0", "20", "0"));
        assertEquals("120", d.getSum());
        assertEquals("2", d.countCustomersDebitFiltered());
        assertEquals(2, d.getCustDebitAdapter("%").size());
        assertEquals(1, d.query("1").size());
        assertEquals("100", d.sumInvoiceAmount("1"));
        d.updateDebits(new CustomerDebit(3, "2", "3", "0", "0", "20")); // debt of customer 2 paid
        assertEquals("1", d.countCustomersDebitFiltered());

        CustomerCreditDao cc = db.getSearchDao();
        cc.insertCredits(new CustomerCredit(0, "1", "1", "77", "10", "2026/12/17", "10:00", "x", "r", "n", "p"));
        cc.updateCreditAmount("99", "77");
        assertEquals("99", one("SELECT credit_amount FROM customers_credit WHERE invoice_no = '77'"));

        CustomerBalanceDao b = db.getColorDao();
        b.insertBalances(new CustomerBalance(0, "1", "0", "30", "0", "2026/12/17", "10:00", "v1", "", "", "", "", ""),
                new CustomerBalance(0, "1", "0", "0", "12.5", "2026/12/17", "10:05", "v2", "", "", "", "", ""));
        assertEquals("30", b.sumDebtByCustomer("1"));
        assertEquals("12.5", b.sumCreditByCustomer("1"));
        assertEquals("2", b.countByCustomer("1"));
        assertEquals(2, b.findSequence("1", "v2"));
        b.updateBalances(new CustomerBalance(2, "1", "0", "0", "20", "2026/12/17", "10:05", "v2", "", "", "", "", ""));
        assertEquals("20", b.sumCreditByCustomer("1"));
    }

    @Test
    public void suppliers_nameDebtsAndCredits() {
        open();
        SupplierDao s = db.getHistoryDao();
        s.insertSuppliers(new Supplier(0, "acme", "", "555", "", "", "0"));
        assertEquals("acme", s.getSupplierName("1"));

        SupplierDebitDaoImpl sd = (SupplierDebitDaoImpl) db.getReminderDao();
        assertNull(sd.getSum());
        sd.insertAdapter.insert(new SupplierDebit[]{new SupplierDebit(0, "1", "9", "70", "0"),
                new SupplierDebit(0, "1", "10", "30", "0"), new SupplierDebit(0, "2", "11", "0", "5")});
        assertEquals("100", sd.getSum());
        assertEquals("1", sd.countsupplierDebitFiltered());
        assertEquals(1, sd.getSupplierAdapter("%").size());
        assertEquals("100", sd.sumsupplierinvoice("1"));
        assertEquals("2", sd.loadSuppliersWithDebtBalance("1"));
        assertEquals(2, sd.getSupplierDebitBySupplierId("1").size());
        assertEquals(2, sd.getDebitIdByInvoiceNo("10"));
        sd.updateDebits(new SupplierDebit(2, "1", "10", "0", "30"));
        assertEquals("1", sd.loadSuppliersWithDebtBalance("1"));

        SupplierCreditDao sc = db.getTagDao();
        sc.insertCredits(new SupplierCredit(0, "1", "1", "9", "10", "2026/12/17", "10:00", "x", "r", "n", "p"));
        sc.updateCreditAmount("45", "9");
        assertEquals("45", one("SELECT credit_amount FROM supplier_credit WHERE invoice_no = '9'"));
    }

    @Test
    public void stock_partsGroupingsSafeAndExpenses() {
        open();
        PartDao p = db.getBackupDao();
        assertEquals(0, p.getHighestPartId());
        p.insertParts(new Part(0, "screen", "lcd", "4", "120", "80", "1", "", "", "", "", "", ""),
                new Part(0, "battery", "li", "10", "30", "20", "1", "", "", "", "", "", ""));
        assertEquals(2, p.getMaxPartId());
        assertEquals(1, p.getPartIdByName("screen"));
        assertEquals("120", p.getPartPriceByName("screen"));
        assertEquals("80", p.getPartCostByName("screen"));
        assertNull(p.getPartNameByName("cable"));
        assertEquals("battery", p.getPartNameById("2"));
        assertEquals(30, p.getPartPriceById("2"));
        assertEquals("20", p.getPartCostById("2"));
        p.updatePartAmount("3", "1"); // one sold
        assertEquals("3", p.getPartAmount(1));
        assertEquals("3", p.getPartAmountByName("screen"));
        p.updateParts(new Part(2, "battery", "li", "10", "35", "20", "1", "", "", "", "", "", ""));
        assertEquals(35, p.getPartPriceById("2"));
        assertEquals(1, p.searchPartsByName("%bat%").size());
        assertEquals("screen", p.searchPartsById("1").get(0).partName);

        GroupingDao g = db.getNoteDao();
        g.insertGroupings(new Grouping(0, "عام"), new Grouping(0, "phones"));
        assertEquals(2, g.getGroupCount());
        assertEquals(2, g.maxGroupingId());
        assertEquals(2, g.findGroupingId("phones"));
        g.updateGrouping(new Grouping(2, "tablets"));
        assertEquals("tablets", g.findGroupingName("2"));
        assertEquals(1, g.getAllParts("%tab%").size());
        g.deleteGroupings(new Grouping(2, "tablets"));
        assertEquals(1, g.getGroupCount());

        SafeRecordDao safe = db.getCategoryDao();
        safe.insertSafes(new SafeRecord(0, "0", "0", "500", "2026/12/01", "09:00", "deposit", "", "", "P1", "", ""),
                new SafeRecord(0, "0", "120", "0", "2026/12/17", "10:00", "withdraw", "", "", "", "N1", ""));
        assertEquals("500", safe.getTotalCredit());
        assertEquals("120", safe.getTotalDebt());
        assertEquals(2, safe.getMaxSafeSeq());
        assertEquals(2, safe.getSafeSeq("2", "2026/12/10", "2026/12/31"));
        assertEquals(0, safe.getSafeSeq("1", "2026/12/10", "2026/12/31"));
        assertEquals("withdraw", safe.getNotes("2", "2026/12/01", "2026/12/31"));
        safe.updateCreditP("450", "P1");
        safe.updateDebtN("100", "N1");
        assertEquals("450", safe.getTotalCredit());
        assertEquals("100", safe.getDebtAmount("2", "2026/12/01", "2026/12/31"));

        ExpenditureCodeDao codes = db.getArchiveDao();
        codes.insertExpenditureCode(new ExpenditureType(0, "rent", ""));
        assertEquals(1, codes.getIdByName("rent"));
        assertEquals("rent", codes.getNameById("1"));
        assertNull(codes.findExistingName("power"));
        GenericDao e = db.getLabelDao();
        e.insertAll(new Expenditure(0, 1, "300", "2026/12/05", "11:00", "", "december"));
        assertEquals("300", e.getPaidAmountByIdAndRange("1", "1", "2026/12/01", "2026/12/31"));
        assertEquals(0, e.findSeqByIdAndDateRange("1", "2", "2026/12/01", "2026/12/31"));
        assertEquals(1, e.getIdByRange("1", "2026/12/01", "2026/12/31"));
        assertNull(e.getExtraNoteByRange("1", "2027/01/01", "2027/01/31"));
    }

    @Test
    public void salesInvoices_linesTotalsAndDateLookups() {
        open();
        InvoiceDao inv = db.getSyncDao();
        inv.insertInvoices(sale("7", "1", "2"), sale("7", "2", "1"), sale("8", "1", "5"));
        assertEquals("2", inv.countByInvoiceNo("7"));
        assertEquals(1, inv.minSeqByInvoiceNo("7"));
        assertEquals(2, inv.maxSeqByInvoiceNo("7"));
        assertEquals("2", inv.getProductsId("7", "2"));
        assertEquals("c1", inv.getCustomerId("7", "1"));
        assertEquals(3, inv.findSeqByInvoiceAndDateRange("8", "3", "2026/12/01", "2026/12/31"));
        inv.updateProductQuantity("4", "7", "1");
        assertEquals("4", inv.getProductQuantity("7", "1"));
        assertEquals("1", inv.getProductQuantity("7", "2"));

        InvoiceExtraDaoImpl x = (InvoiceExtraDaoImpl) db.getSettingsDao();
        x.__insertionAdapterOfInvoiceExtra.insert(new InvoiceExtra[]{
                new InvoiceExtra(0, "7", "c1", "2026/12/17", "10:00", "نقدي", "250", "0", "", "0", "", "0"),
                new InvoiceExtra(0, "8", "c1", "2026/12/18", "11:00", "آجل", "20", "80", "", "0", "", "0")});
        assertEquals("250", x.sumPaidAmountByType("نقدي"));
        assertEquals("80", x.sumRemainingAmountByType("آجل"));
        assertEquals("20", x.sumPaidAmountByInvoiceNo("8"));
        assertEquals(2, x.getMaxInvoiceSeq());
        assertEquals(2, x.findSeqByNoAndDateRange("8", "2026/12/18", "2026/12/31"));
        assertEquals(0, x.findSeqByNoAndDateRange("8", "2026/12/01", "2026/12/17"));
        assertEquals("80", x.findRemainingAmountByNoAndDateRange("8", "2026/12/01", "2026/12/31"));
        assertEquals("آجل", x.findInvoiceTypeByNoAndDateRange("8", "2026/12/01", "2026/12/31"));
        assertEquals("11:00", x.getTimeByDao("8"));
    }

    private static Invoice sale(String no, String product, String qty) {
        return new Invoice(0, no, "c1", product, "50", qty, "2026/12/17", "10:00", "نقدي", "0", "0", "", "30", "0", "0",
                "", "", "0");
    }

    @Test
    public void purchases_linesTotalsAndDateLookups() {
        open();
        PurchasesDao pur = db.getMediaDao();
        assertEquals(0, pur.getMaxInvoiceSeq());
        pur.insertAll(buy("3", "1", "6"), buy("3", "2", "2"));
        assertEquals("2", pur.getInvoiceCount("3"));
        assertEquals(1, pur.getMinSeqByInvoice("3"));
        assertEquals(2, pur.getMaxSeqByInvoice("3"));
        assertEquals("s1", pur.getSupplierId("3", "2"));
        assertEquals("40", pur.getProductPrice("3", "1"));
        assertEquals(2, pur.getSeqByInvoiceAndDate("3", "2", "2026/12/01", "2026/12/31"));
        pur.updateProductQuantity("9", "3", "2");
        assertEquals("9", pur.getProductQuantity("3", "2"));

        PurchasesExtraDao x = (PurchasesExtraDao) db.getTemplateDao();
        x.__insertionAdapterOfPurchasesExtra.insert(new PurchasesExtra[]{
                new PurchasesExtra(0, "3", "s1", "2026/12/17", "10:00", "آجل", "100", "220", "", "0", "", "0")});
        assertEquals("100", x.sumPaidByType("آجل"));
        assertEquals("220", x.sumRemainingByInvoice("3"));
        assertNull(x.sumPaidByType("نقدي"));
        assertEquals(1, x.maxInvoiceSeq());
        assertEquals(100, x.paidAmountBetween("3", "2026/12/01", "2026/12/31"));
        assertEquals("s1", x.supplierIdBetween("3", "2026/12/01", "2026/12/31"));
        assertNull(x.supplierIdBetween("3", "2027/01/01", "2027/01/31"));
        assertEquals("2026/12/17", x.getInvoiceDate("3"));
    }

    private static Purchases buy(String no, String product, String qty) {
        return new Purchases(0, no, "p" + no, "s1", product, "40", qty, "2026/12/17", "10:00", "آجل", "0", "0", "", "0",
                "0");
    }
}
