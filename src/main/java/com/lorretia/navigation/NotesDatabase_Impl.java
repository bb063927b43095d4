/*
 * Builds and opens the app's SQLite database through the Room library. It creates twenty tables,
 * checks on each open that their live structure matches the expected column lists, and hands out
 * one lazily created DAO object per getter. createOpenHelper wires a RoomOpenHelper delegate whose
 * createAllTables, onValidateSchema, onOpen and dropAllTables methods Room calls when the file is
 * created, validated, opened or destructively migrated. The TABLES array is the shared list of
 * table names used for dropping and clearing, and createInvalidationTracker repeats the same
 * twenty names so Room can tell observers which tables changed. Every DAO getter caches its object
 * in a volatile field and builds it at most once per database object, under a lock on this.
 */
package com.lorretia.navigation;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.note.dao.ActivitySettingsDao;
import app.note.dao.ActivitySettingsDaoImpl;
import app.note.dao.CustomerDao;
import app.note.dao.CustomerDaoImpl;
import app.note.dao.NoteDao;
import app.note.dao.PartDao;
import app.note.dao.ExpenditureCodeDao;
import app.note.dao.ExpenditureCodeDaoImpl;
import app.note.dao.ExpenditureDaoImpl;
import app.note.dao.GenericDao;
import app.purchases.InvoiceDao;
import app.purchases.InvoiceDaoImpl;
import app.purchases.InvoiceExtraDao;
import app.purchases.InvoiceExtraDaoImpl;
import app.note.dao.NoteDaoImpl;
import app.note.dao.PartDaoImpl;
import app.note.dao.SafeRecordDao;
import app.purchases.PurchasesDao;
import app.purchases.PurchasesDao_Impl;
import app.purchases.PurchasesExtraDao;
import app.purchases.PurchasesMarker;
import app.note.dao.SafeDaoImpl;
import app.note.dao.SupplierCreditDao;
import app.note.dao.SupplierCreditDaoImpl;
import app.note.dao.SupplierDao;
import app.note.dao.SupplierDaoImpl;
import app.note.dao.SupplierDebitDao;
import app.note.dao.SupplierDebitDaoImpl;
import app.note.dao.UserDao;
import app.note.dao.UserDaoImpl;

import app.note.dao.CustomerBalanceDaoImpl;
import app.note.dao.CustomerCreditDao;
import app.note.dao.CustomerCreditDaoImpl;
import app.note.dao.CustomerDebitDao;
import app.note.dao.CustomerDebitDaoImpl;
import app.note.dao.GroupingDao;
import app.note.dao.GroupingDaoImpl;
import app.note.dao.CustomerBalanceDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so warnings from code added
 * here will not show either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDatabase_Impl extends NotesDatabase {
  // Cache for getNoteDao. It is null until that getter's first call and then holds the
  // GroupingDaoImpl built there; this class never resets it. It is volatile so that the getter's
  // unlocked first read sees an object fully built by another thread inside the synchronized
  // block.
  public volatile GroupingDao groupingDao;

  // Cache for getTagDao. It holds a SupplierCreditDaoImpl after the first call; like every field
  // below, it is only assigned inside its getter's synchronized block.
  public volatile SupplierCreditDao supplierCreditDao;

  // Cache for getReminderDao, filled with a SupplierDebitDaoImpl on first use.
  public volatile SupplierDebitDao supplierDebitDao;

  // Cache for getAttachmentDao, filled with an ActivitySettingsDaoImpl on first use.
  public volatile ActivitySettingsDao activitySettingsDao;

  // Cache for getChecklistDao, filled with a CustomerDaoImpl on first use.
  public volatile CustomerDao customerDao;

  // Cache for getLabelDao. Its declared type is GenericDao, and the object stored in it is an
  // ExpenditureDaoImpl.
  public volatile GenericDao genericDao;

  // Cache for getArchiveDao, filled with an ExpenditureCodeDaoImpl on first use.
  public volatile ExpenditureCodeDao expenditureCodeDao;

  // Cache for getSyncDao, filled with an InvoiceDaoImpl on first use.
  public volatile InvoiceDao invoiceDao;

  // Cache for getSettingsDao, filled with an InvoiceExtraDaoImpl on first use.
  public volatile InvoiceExtraDao invoiceExtraDao;

  // Cache for getDraftDao. Despite its name, this field is typed NoteDao and receives a
  // NoteDaoImpl.
  public volatile NoteDao expenditureCallback;

  // Cache for getBackupDao. It is typed PartDao and receives a PartDaoImpl.
  public volatile PartDao expenditureCodeCallback;

  // Cache for getMediaDao. It is typed PurchasesDao and receives a PurchasesDao_Impl.
  public volatile PurchasesDao mediaDao;

  // Cache for getTemplateDao. It is typed PurchasesMarker and receives a new PurchasesExtraDao
  // built with this database.
  public volatile PurchasesMarker purchasesMarker;

  // Cache for getCategoryDao. It is typed SafeRecordDao and receives a SafeDaoImpl.
  public volatile SafeRecordDao partDaoMarker;

  // Cache for getHistoryDao, filled with a SupplierDaoImpl on first use.
  public volatile SupplierDao supplierDao;

  // Cache for getShareDao, filled with a UserDaoImpl on first use.
  public volatile UserDao userDao;

  // Cache for getColorDao. It is typed CustomerBalanceDao and receives a CustomerBalanceDaoImpl.
  public volatile CustomerBalanceDao safeDao;

  // Cache for getSearchDao, filled with a CustomerCreditDaoImpl on first use.
  public volatile CustomerCreditDao customerCreditDao;

  // Cache for getPinDao, filled with a CustomerDebitDaoImpl on first use.
  public volatile CustomerDebitDao customerDebitDao;

  // Room calls this while building the database object. The helper it returns opens the file only
  // when a readable or writable database is first requested, and at that point the RoomOpenHelper
  // callback drives the delegate methods below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version the delegate reports. When the file on disk is older,
    // RoomOpenHelper runs the configured migrations or, if allowed, drops and recreates the tables
    // through dropAllTables and createAllTables. It then calls onValidateSchema. The two strings
    // passed after the delegate are the identity hash and the legacy hash that it compares with
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Used on a destructive migration: every listed table is dropped before createAllTables
      // rebuilds them empty, so all rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Iterates TABLES, which does not include room_master_table. The identity row therefore
        // survives here and is overwritten afterwards by the INSERT OR REPLACE in createAllTables.
        for (String _table : TABLES) {
          // IF EXISTS lets the loop finish on a file where some of the twenty tables were never
          // created; without it, the first missing table would throw and leave the rest in place.
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // No extra work runs when the file is first created, because createAllTables has already
      // built every table by the time RoomOpenHelper calls this.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited mDatabase field before the tracker is set up
        // on that same connection.
        mDatabase = _db;
        // Lets the invalidation tracker prepare its change tracking on this connection, so that
        // writes to the twenty tracked tables can be reported to observers.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so editing a column list here does not change a
        // table that already exists on disk. Such a change needs a higher version and a migration;
        // otherwise onValidateSchema reports a mismatch. Note has 23 columns, all TEXT NOT NULL
        // apart from the ID key. Inserting null into any of them fails with a constraint error.
        // Backticks quote every name, which matters for `Before`, a SQLite keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL, `Description` TEXT NOT NULL, `ErrorPhone` TEXT NOT NULL, `Date` TEXT NOT NULL, `Date2` TEXT NOT NULL, `MyNotePhone` TEXT NOT NULL, `MyCheckPhone` TEXT NOT NULL, `NumDevIn` TEXT NOT NULL, `NumDevOut` TEXT NOT NULL, `Price` TEXT NOT NULL, `Before` TEXT NOT NULL, `CheckNow` TEXT NOT NULL, `Delivery` TEXT NOT NULL, `Tell` TEXT NOT NULL, `Imel` TEXT NOT NULL, `InfoPhone` TEXT NOT NULL, `DevWith` TEXT NOT NULL, `UserName` TEXT NOT NULL, `NotePartName` TEXT NOT NULL, `NotePartPrice` TEXT NOT NULL, `DateReceipt` TEXT NOT NULL, `PhoneColor` TEXT NOT NULL)");
        // UserID is the only key. Nothing makes UserName unique, so two rows may carry the same
        // name, and a lookup by name can return more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`UserID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT NOT NULL, `UserPass` TEXT NOT NULL, `UserType` TEXT NOT NULL)");
        // Five columns with only the ActivitySettingsID key. No constraint limits the table to a
        // single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivitySettings` (`ActivitySettingsID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StartActivity` TEXT NOT NULL, `EndActivity` TEXT NOT NULL, `SerialNo` TEXT NOT NULL, `KeyValue` TEXT NOT NULL)");
        // Amounts and prices are stored as TEXT, so an ORDER BY or a comparison on them is a text
        // comparison unless a query casts them; for example, '10' sorts before '9'. grouping_id is
        // TEXT with no FOREIGN KEY clause, so SQLite does not check that it names an existing
        // grouping row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Part` (`PartID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PartName` TEXT NOT NULL, `PartDescrip` TEXT NOT NULL, `PartAmount` TEXT NOT NULL, `PartPrice` TEXT NOT NULL, `PartPrice_cost` TEXT NOT NULL, `grouping_id` TEXT NOT NULL, `product_images` TEXT NOT NULL, `status` TEXT NOT NULL, `expire_date` TEXT NOT NULL, `productunit` TEXT NOT NULL, `productsup_id` TEXT NOT NULL, `productspack` TEXT NOT NULL)");
        // Eleven columns. debt_balance and credit_balance are TEXT like every other amount in the
        // schema. The customerid key is an INTEGER here but is stored as TEXT in the tables that
        // refer to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Customers` (`customerid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customername` TEXT NOT NULL, `companyname` TEXT NOT NULL, `customeraddress` TEXT NOT NULL, `customermobile` TEXT NOT NULL, `notes` TEXT NOT NULL, `customerstatus` TEXT NOT NULL, `debt_balance` TEXT NOT NULL, `credit_balance` TEXT NOT NULL, `credit_days` TEXT NOT NULL, `customerbr` TEXT NOT NULL)");
        // Ledger rows per customer, keyed by cb_seq. customerid is plain TEXT with no foreign key,
        // so deleting a Customers row leaves its rows here untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customers_Balance` (`cb_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customerid` TEXT NOT NULL, `open_amount` TEXT NOT NULL, `debt_amount` TEXT NOT NULL, `credit_amount` TEXT NOT NULL, `cb_date` TEXT NOT NULL, `cb_time` TEXT NOT NULL, `notes` TEXT NOT NULL, `cb_status` TEXT NOT NULL, `invoice_no` TEXT NOT NULL, `receiptno` TEXT NOT NULL, `paidtype` TEXT NOT NULL, `rectype` TEXT NOT NULL)");
        // debitid and customerid link to customers_debit and Customers only by value, with no
        // constraint. invoice_no and receiptno are free TEXT and may repeat across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customers_credit` (`creditid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `debitid` TEXT NOT NULL, `customerid` TEXT NOT NULL, `invoice_no` TEXT NOT NULL, `credit_amount` TEXT NOT NULL, `credit_date` TEXT NOT NULL, `credit_time` TEXT NOT NULL, `credittype` TEXT NOT NULL, `receiptno` TEXT NOT NULL, `receiptnotes` TEXT NOT NULL, `paidtype` TEXT NOT NULL)");
        // Six columns. custdebit_type exists here but has no counterpart in supplier_debit, which
        // is why the two validation blocks differ in column count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customers_debit` (`debitid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customerid` TEXT NOT NULL, `invoice_no` TEXT NOT NULL, `custdebit_type` TEXT NOT NULL, `invoice_amount` TEXT NOT NULL, `credit_amount` TEXT NOT NULL)");
        // Seven columns. Unlike Customers, there is only a debt_balance column and no
        // credit_balance or credit_days.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Suppliers` (`supplierid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `suppliername` TEXT NOT NULL, `supplieraddress` TEXT NOT NULL, `suppliermobile` TEXT NOT NULL, `notes` TEXT NOT NULL, `supplierstatus` TEXT NOT NULL, `debt_balance` TEXT NOT NULL)");
        // Mirrors customers_Balance column for column, with the sb_ prefix and supplierid in place
        // of customerid; both tables have 13 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supplier_Balance` (`sb_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supplierid` TEXT NOT NULL, `open_amount` TEXT NOT NULL, `debt_amount` TEXT NOT NULL, `credit_amount` TEXT NOT NULL, `sb_date` TEXT NOT NULL, `sb_time` TEXT NOT NULL, `notes` TEXT NOT NULL, `sb_status` TEXT NOT NULL, `invoice_no` TEXT NOT NULL, `receiptno` TEXT NOT NULL, `paidtype` TEXT NOT NULL, `rectype` TEXT NOT NULL)");
        // Same eleven-column layout as customers_credit, with supplierid instead of customerid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supplier_credit` (`creditid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `debitid` TEXT NOT NULL, `supplierid` TEXT NOT NULL, `invoice_no` TEXT NOT NULL, `credit_amount` TEXT NOT NULL, `credit_date` TEXT NOT NULL, `credit_time` TEXT NOT NULL, `credittype` TEXT NOT NULL, `receiptno` TEXT NOT NULL, `receiptnotes` TEXT NOT NULL, `paidtype` TEXT NOT NULL)");
        // Five columns: the customers_debit layout without a type column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supplier_debit` (`debitid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supplierid` TEXT NOT NULL, `invoice_no` TEXT NOT NULL, `invoice_amount` TEXT NOT NULL, `credit_amount` TEXT NOT NULL)");
        // Twelve columns with no customer or supplier id. Rows refer to other records only through
        // the four invoice-number TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Safe` (`safe_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `open_amount` TEXT NOT NULL, `debt_amount` TEXT NOT NULL, `credit_amount` TEXT NOT NULL, `safe_date` TEXT NOT NULL, `safe_time` TEXT NOT NULL, `notes` TEXT NOT NULL, `safe_status` TEXT NOT NULL, `invoice_no` TEXT NOT NULL, `invoicep_no` TEXT NOT NULL, `invoicen_no` TEXT NOT NULL, `invoiceb_no` TEXT NOT NULL)");
        // Three columns. expenditure_name has no UNIQUE constraint, so duplicate names are
        // accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Expenditure_cod` (`expenditureid_cod` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expenditure_name` TEXT NOT NULL, `expenditure_status` TEXT NOT NULL)");
        // expenditureid is INTEGER NOT NULL, the only non-key INTEGER column in the whole schema.
        // Its validation entry must therefore say INTEGER as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Expenditure` (`expenditure_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expenditureid` INTEGER NOT NULL, `paid_amount` TEXT NOT NULL, `expenditure_date` TEXT NOT NULL, `expenditure_time` TEXT NOT NULL, `expenditure_status` TEXT NOT NULL, `extranote` TEXT NOT NULL)");
        // Fifteen columns keyed by invoice_seq, with both invoice_no and purchases_invno. Neither
        // number is unique, so one invoice number can span several rows, for example one row per
        // products_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Purchases` (`invoice_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_no` TEXT NOT NULL, `purchases_invno` TEXT NOT NULL, `supplierid` TEXT NOT NULL, `products_id` TEXT NOT NULL, `product_price` TEXT NOT NULL, `product_quantity` TEXT NOT NULL, `invoice_date` TEXT NOT NULL, `invoice_time` TEXT NOT NULL, `invoice_type` TEXT NOT NULL, `paid_amount` TEXT NOT NULL, `remaining_amount` TEXT NOT NULL, `invoice_status` TEXT NOT NULL, `tax` TEXT NOT NULL, `discount` TEXT NOT NULL)");
        // Twelve columns. supoldbln is its supplier-side column, in the place where InvoiceExtra
        // has cusoldbln.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PurchasesExtra` (`invoiceExtra_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_no` TEXT NOT NULL, `supplierid` TEXT NOT NULL, `invoice_date` TEXT NOT NULL, `invoice_time` TEXT NOT NULL, `invoice_type` TEXT NOT NULL, `paid_amount` TEXT NOT NULL, `remaining_amount` TEXT NOT NULL, `invoice_status` TEXT NOT NULL, `discount` TEXT NOT NULL, `invoice_note` TEXT NOT NULL, `supoldbln` TEXT NOT NULL)");
        // Eighteen columns, the widest table after Note. As in Purchases, invoice_no is not
        // unique, and price_cost, discount and tax are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Invoice` (`invoice_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_no` TEXT NOT NULL, `customerid` TEXT NOT NULL, `products_id` TEXT NOT NULL, `product_price` TEXT NOT NULL, `product_quantity` TEXT NOT NULL, `invoice_date` TEXT NOT NULL, `invoice_time` TEXT NOT NULL, `invoice_type` TEXT NOT NULL, `paid_amount` TEXT NOT NULL, `remaining_amount` TEXT NOT NULL, `invoice_status` TEXT NOT NULL, `price_cost` TEXT NOT NULL, `discount` TEXT NOT NULL, `tax` TEXT NOT NULL, `pnote` TEXT NOT NULL, `expire_date` TEXT NOT NULL, `produc_disca` TEXT NOT NULL)");
        // Twelve columns, matching PurchasesExtra except that customerid and cusoldbln replace
        // supplierid and supoldbln.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceExtra` (`invoiceExtra_seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_no` TEXT NOT NULL, `customerid` TEXT NOT NULL, `invoice_date` TEXT NOT NULL, `invoice_time` TEXT NOT NULL, `invoice_type` TEXT NOT NULL, `paid_amount` TEXT NOT NULL, `remaining_amount` TEXT NOT NULL, `invoice_status` TEXT NOT NULL, `discount` TEXT NOT NULL, `invoice_note` TEXT NOT NULL, `cusoldbln` TEXT NOT NULL)");
        // Two columns; grouping_id here is the INTEGER key that Part.grouping_id refers to by
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grouping` (`grouping_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grouping_name` TEXT NOT NULL)");
        // room_master_table holds the identity row that RoomOpenHelper reads on open. It is not
        // listed in TABLES, so clearAllTables and dropAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 combined with INSERT OR REPLACE keeps exactly one row. The hash literal
        // written here is the same string passed to RoomOpenHelper as the identity hash, and the
        // two must change together or opening an existing file will fail the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5410ca046905094d402e6f83652a157e')");
      }

      // Compares each of the twenty live tables with the structure that createAllTables builds, in
      // the same order as TABLES, and stops at the first difference.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 23 here. Each Column records its name, its
        // type, NOT NULL set to true, its primary-key position (1 for the key and 0 otherwise), no
        // default value, and an origin flag marking it as built from the entity.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(23);
        _columnsNote.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("ErrorPhone", new TableInfo.Column("ErrorPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Date2", new TableInfo.Column("Date2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("MyNotePhone", new TableInfo.Column("MyNotePhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("MyCheckPhone", new TableInfo.Column("MyCheckPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NumDevIn", new TableInfo.Column("NumDevIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NumDevOut", new TableInfo.Column("NumDevOut", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Price", new TableInfo.Column("Price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Before", new TableInfo.Column("Before", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("CheckNow", new TableInfo.Column("CheckNow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Delivery", new TableInfo.Column("Delivery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Tell", new TableInfo.Column("Tell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("Imel", new TableInfo.Column("Imel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("InfoPhone", new TableInfo.Column("InfoPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("DevWith", new TableInfo.Column("DevWith", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("UserName", new TableInfo.Column("UserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NotePartName", new TableInfo.Column("NotePartName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NotePartPrice", new TableInfo.Column("NotePartPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("DateReceipt", new TableInfo.Column("DateReceipt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("PhoneColor", new TableInfo.Column("PhoneColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so a live Note table that has a foreign key will not compare equal
        // to this description.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote);
        // Reads the live structure of Note from the open connection. If the table is missing, the
        // result has no columns, so the comparison below fails rather than throwing here.
        final TableInfo _existingNote = TableInfo.read(_db, "Note");
        // Column maps are compared as whole maps, so an extra live column, a missing one, or a
        // change in type, nullability or key position all count as a mismatch.
        if (! _infoNote.equals(_existingNote)) {
          // The returned message names the table with its entity class in parentheses and then
          // prints both descriptions. RoomOpenHelper turns an invalid result into an
          // IllegalStateException that carries this text, so the open fails.
          return new RoomOpenHelper.ValidationResult(false, "Note(com.lorretia.navigation.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        // User is checked only after Note has passed. Its four entries, with UserID at key
        // position 1, must match the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("UserName", new TableInfo.Column("UserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("UserPass", new TableInfo.Column("UserPass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("UserType", new TableInfo.Column("UserType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.lorretia.navigation.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // ActivitySettings: five entries, with ActivitySettingsID as the key. On a mismatch the
        // message names com.lorretia.navigation.ActivitySettings.
        final HashMap<String, TableInfo.Column> _columnsActivitySettings = new HashMap<String, TableInfo.Column>(5);
        _columnsActivitySettings.put("ActivitySettingsID", new TableInfo.Column("ActivitySettingsID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivitySettings.put("StartActivity", new TableInfo.Column("StartActivity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivitySettings.put("EndActivity", new TableInfo.Column("EndActivity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivitySettings.put("SerialNo", new TableInfo.Column("SerialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivitySettings.put("KeyValue", new TableInfo.Column("KeyValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivitySettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivitySettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivitySettings = new TableInfo("ActivitySettings", _columnsActivitySettings, _foreignKeysActivitySettings, _indicesActivitySettings);
        final TableInfo _existingActivitySettings = TableInfo.read(_db, "ActivitySettings");
        if (! _infoActivitySettings.equals(_existingActivitySettings)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivitySettings(com.lorretia.navigation.ActivitySettings).\n"
                  + " Expected:\n" + _infoActivitySettings + "\n"
                  + " Found:\n" + _existingActivitySettings);
        }
        // Part: 13 entries. grouping_id is listed as TEXT here, matching the CREATE statement
        // rather than the INTEGER key of the grouping table.
        final HashMap<String, TableInfo.Column> _columnsPart = new HashMap<String, TableInfo.Column>(13);
        _columnsPart.put("PartID", new TableInfo.Column("PartID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("PartName", new TableInfo.Column("PartName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("PartDescrip", new TableInfo.Column("PartDescrip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("PartAmount", new TableInfo.Column("PartAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("PartPrice", new TableInfo.Column("PartPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("PartPrice_cost", new TableInfo.Column("PartPrice_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("grouping_id", new TableInfo.Column("grouping_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("product_images", new TableInfo.Column("product_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("expire_date", new TableInfo.Column("expire_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("productunit", new TableInfo.Column("productunit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("productsup_id", new TableInfo.Column("productsup_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("productspack", new TableInfo.Column("productspack", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPart = new TableInfo("Part", _columnsPart, _foreignKeysPart, _indicesPart);
        final TableInfo _existingPart = TableInfo.read(_db, "Part");
        if (! _infoPart.equals(_existingPart)) {
          // From Part onward, the message names the entity class under the entities package, while
          // the first three tables name classes directly under com.lorretia.navigation.
          return new RoomOpenHelper.ValidationResult(false, "Part(com.lorretia.navigation.entities.Part).\n"
                  + " Expected:\n" + _infoPart + "\n"
                  + " Found:\n" + _existingPart);
        }
        // Customers: 11 entries, with customerid as the INTEGER key at position 1.
        final HashMap<String, TableInfo.Column> _columnsCustomers = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomers.put("customerid", new TableInfo.Column("customerid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("customername", new TableInfo.Column("customername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("companyname", new TableInfo.Column("companyname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("customeraddress", new TableInfo.Column("customeraddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("customermobile", new TableInfo.Column("customermobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("customerstatus", new TableInfo.Column("customerstatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("debt_balance", new TableInfo.Column("debt_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("credit_balance", new TableInfo.Column("credit_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("credit_days", new TableInfo.Column("credit_days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("customerbr", new TableInfo.Column("customerbr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomers = new TableInfo("Customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers);
        final TableInfo _existingCustomers = TableInfo.read(_db, "Customers");
        if (! _infoCustomers.equals(_existingCustomers)) {
          return new RoomOpenHelper.ValidationResult(false, "Customers(com.lorretia.navigation.entities.Customers).\n"
                  + " Expected:\n" + _infoCustomers + "\n"
                  + " Found:\n" + _existingCustomers);
        }
        // customers_Balance: 13 entries. Here customerid is TEXT, not INTEGER as in Customers, and
        // the key is cb_seq.
        final HashMap<String, TableInfo.Column> _columnscustomers_Balance = new HashMap<String, TableInfo.Column>(13);
        _columnscustomers_Balance.put("cb_seq", new TableInfo.Column("cb_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("customerid", new TableInfo.Column("customerid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("open_amount", new TableInfo.Column("open_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("debt_amount", new TableInfo.Column("debt_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("credit_amount", new TableInfo.Column("credit_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("cb_date", new TableInfo.Column("cb_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("cb_time", new TableInfo.Column("cb_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("cb_status", new TableInfo.Column("cb_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("receiptno", new TableInfo.Column("receiptno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("paidtype", new TableInfo.Column("paidtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_Balance.put("rectype", new TableInfo.Column("rectype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscustomers_Balance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescustomers_Balance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocustomers_Balance = new TableInfo("customers_Balance", _columnscustomers_Balance, _foreignKeyscustomers_Balance, _indicescustomers_Balance);
        final TableInfo _existingcustomers_Balance = TableInfo.read(_db, "customers_Balance");
        if (! _infocustomers_Balance.equals(_existingcustomers_Balance)) {
          return new RoomOpenHelper.ValidationResult(false, "customers_Balance(com.lorretia.navigation.entities.customers_Balance).\n"
                  + " Expected:\n" + _infocustomers_Balance + "\n"
                  + " Found:\n" + _existingcustomers_Balance);
        }
        // customers_credit: 11 entries, with creditid as the key and debitid stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnscustomers_credit = new HashMap<String, TableInfo.Column>(11);
        _columnscustomers_credit.put("creditid", new TableInfo.Column("creditid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("debitid", new TableInfo.Column("debitid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("customerid", new TableInfo.Column("customerid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("credit_amount", new TableInfo.Column("credit_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("credit_date", new TableInfo.Column("credit_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("credit_time", new TableInfo.Column("credit_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("credittype", new TableInfo.Column("credittype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("receiptno", new TableInfo.Column("receiptno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("receiptnotes", new TableInfo.Column("receiptnotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_credit.put("paidtype", new TableInfo.Column("paidtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscustomers_credit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescustomers_credit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocustomers_credit = new TableInfo("customers_credit", _columnscustomers_credit, _foreignKeyscustomers_credit, _indicescustomers_credit);
        final TableInfo _existingcustomers_credit = TableInfo.read(_db, "customers_credit");
        if (! _infocustomers_credit.equals(_existingcustomers_credit)) {
          return new RoomOpenHelper.ValidationResult(false, "customers_credit(com.lorretia.navigation.entities.customers_credit).\n"
                  + " Expected:\n" + _infocustomers_credit + "\n"
                  + " Found:\n" + _existingcustomers_credit);
        }
        // customers_debit: six entries, including custdebit_type.
        final HashMap<String, TableInfo.Column> _columnscustomers_debit = new HashMap<String, TableInfo.Column>(6);
        _columnscustomers_debit.put("debitid", new TableInfo.Column("debitid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_debit.put("customerid", new TableInfo.Column("customerid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_debit.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_debit.put("custdebit_type", new TableInfo.Column("custdebit_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_debit.put("invoice_amount", new TableInfo.Column("invoice_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscustomers_debit.put("credit_amount", new TableInfo.Column("credit_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscustomers_debit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescustomers_debit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocustomers_debit = new TableInfo("customers_debit", _columnscustomers_debit, _foreignKeyscustomers_debit, _indicescustomers_debit);
        final TableInfo _existingcustomers_debit = TableInfo.read(_db, "customers_debit");
        if (! _infocustomers_debit.equals(_existingcustomers_debit)) {
          return new RoomOpenHelper.ValidationResult(false, "customers_debit(com.lorretia.navigation.entities.customers_debit).\n"
                  + " Expected:\n" + _infocustomers_debit + "\n"
                  + " Found:\n" + _existingcustomers_debit);
        }
        // Suppliers: seven entries, with supplierid as the INTEGER key.
        final HashMap<String, TableInfo.Column> _columnsSuppliers = new HashMap<String, TableInfo.Column>(7);
        _columnsSuppliers.put("supplierid", new TableInfo.Column("supplierid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuppliers.put("suppliername", new TableInfo.Column("suppliername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuppliers.put("supplieraddress", new TableInfo.Column("supplieraddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuppliers.put("suppliermobile", new TableInfo.Column("suppliermobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuppliers.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuppliers.put("supplierstatus", new TableInfo.Column("supplierstatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuppliers.put("debt_balance", new TableInfo.Column("debt_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuppliers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuppliers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuppliers = new TableInfo("Suppliers", _columnsSuppliers, _foreignKeysSuppliers, _indicesSuppliers);
        final TableInfo _existingSuppliers = TableInfo.read(_db, "Suppliers");
        if (! _infoSuppliers.equals(_existingSuppliers)) {
          return new RoomOpenHelper.ValidationResult(false, "Suppliers(com.lorretia.navigation.entities.Suppliers).\n"
                  + " Expected:\n" + _infoSuppliers + "\n"
                  + " Found:\n" + _existingSuppliers);
        }
        // supplier_Balance: 13 entries, with sb_seq as the key and supplierid stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnssupplier_Balance = new HashMap<String, TableInfo.Column>(13);
        _columnssupplier_Balance.put("sb_seq", new TableInfo.Column("sb_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("supplierid", new TableInfo.Column("supplierid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("open_amount", new TableInfo.Column("open_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("debt_amount", new TableInfo.Column("debt_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("credit_amount", new TableInfo.Column("credit_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("sb_date", new TableInfo.Column("sb_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("sb_time", new TableInfo.Column("sb_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("sb_status", new TableInfo.Column("sb_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("receiptno", new TableInfo.Column("receiptno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("paidtype", new TableInfo.Column("paidtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_Balance.put("rectype", new TableInfo.Column("rectype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssupplier_Balance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessupplier_Balance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosupplier_Balance = new TableInfo("supplier_Balance", _columnssupplier_Balance, _foreignKeyssupplier_Balance, _indicessupplier_Balance);
        final TableInfo _existingsupplier_Balance = TableInfo.read(_db, "supplier_Balance");
        if (! _infosupplier_Balance.equals(_existingsupplier_Balance)) {
          return new RoomOpenHelper.ValidationResult(false, "supplier_Balance(com.lorretia.navigation.entities.supplier_Balance).\n"
                  + " Expected:\n" + _infosupplier_Balance + "\n"
                  + " Found:\n" + _existingsupplier_Balance);
        }
        // supplier_credit: 11 entries laid out like customers_credit.
        final HashMap<String, TableInfo.Column> _columnssupplier_credit = new HashMap<String, TableInfo.Column>(11);
        _columnssupplier_credit.put("creditid", new TableInfo.Column("creditid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("debitid", new TableInfo.Column("debitid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("supplierid", new TableInfo.Column("supplierid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("credit_amount", new TableInfo.Column("credit_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("credit_date", new TableInfo.Column("credit_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("credit_time", new TableInfo.Column("credit_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("credittype", new TableInfo.Column("credittype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("receiptno", new TableInfo.Column("receiptno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("receiptnotes", new TableInfo.Column("receiptnotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_credit.put("paidtype", new TableInfo.Column("paidtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssupplier_credit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessupplier_credit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosupplier_credit = new TableInfo("supplier_credit", _columnssupplier_credit, _foreignKeyssupplier_credit, _indicessupplier_credit);
        final TableInfo _existingsupplier_credit = TableInfo.read(_db, "supplier_credit");
        if (! _infosupplier_credit.equals(_existingsupplier_credit)) {
          return new RoomOpenHelper.ValidationResult(false, "supplier_credit(com.lorretia.navigation.entities.supplier_credit).\n"
                  + " Expected:\n" + _infosupplier_credit + "\n"
                  + " Found:\n" + _existingsupplier_credit);
        }
        // supplier_debit: five entries. Adding a type column like the one in customers_debit would
        // need changes both here and in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnssupplier_debit = new HashMap<String, TableInfo.Column>(5);
        _columnssupplier_debit.put("debitid", new TableInfo.Column("debitid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_debit.put("supplierid", new TableInfo.Column("supplierid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_debit.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_debit.put("invoice_amount", new TableInfo.Column("invoice_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssupplier_debit.put("credit_amount", new TableInfo.Column("credit_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssupplier_debit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessupplier_debit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosupplier_debit = new TableInfo("supplier_debit", _columnssupplier_debit, _foreignKeyssupplier_debit, _indicessupplier_debit);
        final TableInfo _existingsupplier_debit = TableInfo.read(_db, "supplier_debit");
        if (! _infosupplier_debit.equals(_existingsupplier_debit)) {
          return new RoomOpenHelper.ValidationResult(false, "supplier_debit(com.lorretia.navigation.entities.supplier_debit).\n"
                  + " Expected:\n" + _infosupplier_debit + "\n"
                  + " Found:\n" + _existingsupplier_debit);
        }
        // Safe: 12 entries, with safe_seq as the key and four TEXT invoice-number columns.
        final HashMap<String, TableInfo.Column> _columnsSafe = new HashMap<String, TableInfo.Column>(12);
        _columnsSafe.put("safe_seq", new TableInfo.Column("safe_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("open_amount", new TableInfo.Column("open_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("debt_amount", new TableInfo.Column("debt_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("credit_amount", new TableInfo.Column("credit_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("safe_date", new TableInfo.Column("safe_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("safe_time", new TableInfo.Column("safe_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("safe_status", new TableInfo.Column("safe_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("invoicep_no", new TableInfo.Column("invoicep_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("invoicen_no", new TableInfo.Column("invoicen_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafe.put("invoiceb_no", new TableInfo.Column("invoiceb_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafe = new TableInfo("Safe", _columnsSafe, _foreignKeysSafe, _indicesSafe);
        final TableInfo _existingSafe = TableInfo.read(_db, "Safe");
        if (! _infoSafe.equals(_existingSafe)) {
          return new RoomOpenHelper.ValidationResult(false, "Safe(com.lorretia.navigation.entities.Safe).\n"
                  + " Expected:\n" + _infoSafe + "\n"
                  + " Found:\n" + _existingSafe);
        }
        // Expenditure_cod: three entries. The Java variable drops the underscore, but the table
        // name passed to TableInfo keeps it, and that name is what is read from disk.
        final HashMap<String, TableInfo.Column> _columnsExpenditureCod = new HashMap<String, TableInfo.Column>(3);
        _columnsExpenditureCod.put("expenditureid_cod", new TableInfo.Column("expenditureid_cod", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenditureCod.put("expenditure_name", new TableInfo.Column("expenditure_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenditureCod.put("expenditure_status", new TableInfo.Column("expenditure_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenditureCod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenditureCod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenditureCod = new TableInfo("Expenditure_cod", _columnsExpenditureCod, _foreignKeysExpenditureCod, _indicesExpenditureCod);
        final TableInfo _existingExpenditureCod = TableInfo.read(_db, "Expenditure_cod");
        if (! _infoExpenditureCod.equals(_existingExpenditureCod)) {
          return new RoomOpenHelper.ValidationResult(false, "Expenditure_cod(com.lorretia.navigation.entities.Expenditure_cod).\n"
                  + " Expected:\n" + _infoExpenditureCod + "\n"
                  + " Found:\n" + _existingExpenditureCod);
        }
        // Expenditure: seven entries.
        final HashMap<String, TableInfo.Column> _columnsExpenditure = new HashMap<String, TableInfo.Column>(7);
        _columnsExpenditure.put("expenditure_seq", new TableInfo.Column("expenditure_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The only non-key INTEGER column in the schema. If it is listed as TEXT here, it no
        // longer matches the CREATE statement and every open fails validation.
        _columnsExpenditure.put("expenditureid", new TableInfo.Column("expenditureid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenditure.put("paid_amount", new TableInfo.Column("paid_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenditure.put("expenditure_date", new TableInfo.Column("expenditure_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenditure.put("expenditure_time", new TableInfo.Column("expenditure_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenditure.put("expenditure_status", new TableInfo.Column("expenditure_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenditure.put("extranote", new TableInfo.Column("extranote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenditure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenditure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenditure = new TableInfo("Expenditure", _columnsExpenditure, _foreignKeysExpenditure, _indicesExpenditure);
        final TableInfo _existingExpenditure = TableInfo.read(_db, "Expenditure");
        if (! _infoExpenditure.equals(_existingExpenditure)) {
          return new RoomOpenHelper.ValidationResult(false, "Expenditure(com.lorretia.navigation.entities.Expenditure).\n"
                  + " Expected:\n" + _infoExpenditure + "\n"
                  + " Found:\n" + _existingExpenditure);
        }
        // Purchases: 15 entries, with invoice_seq as the key.
        final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(15);
        _columnsPurchases.put("invoice_seq", new TableInfo.Column("invoice_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("purchases_invno", new TableInfo.Column("purchases_invno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("supplierid", new TableInfo.Column("supplierid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("products_id", new TableInfo.Column("products_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("product_price", new TableInfo.Column("product_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("product_quantity", new TableInfo.Column("product_quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("invoice_date", new TableInfo.Column("invoice_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("invoice_time", new TableInfo.Column("invoice_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("invoice_type", new TableInfo.Column("invoice_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("paid_amount", new TableInfo.Column("paid_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("remaining_amount", new TableInfo.Column("remaining_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("invoice_status", new TableInfo.Column("invoice_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("tax", new TableInfo.Column("tax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchases.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchases = new TableInfo("Purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
        final TableInfo _existingPurchases = TableInfo.read(_db, "Purchases");
        if (! _infoPurchases.equals(_existingPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "Purchases(com.lorretia.navigation.entities.Purchases).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
        // PurchasesExtra: 12 entries, with invoiceExtra_seq as the key.
        final HashMap<String, TableInfo.Column> _columnsPurchasesExtra = new HashMap<String, TableInfo.Column>(12);
        _columnsPurchasesExtra.put("invoiceExtra_seq", new TableInfo.Column("invoiceExtra_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("supplierid", new TableInfo.Column("supplierid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("invoice_date", new TableInfo.Column("invoice_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("invoice_time", new TableInfo.Column("invoice_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("invoice_type", new TableInfo.Column("invoice_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("paid_amount", new TableInfo.Column("paid_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("remaining_amount", new TableInfo.Column("remaining_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("invoice_status", new TableInfo.Column("invoice_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("invoice_note", new TableInfo.Column("invoice_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesExtra.put("supoldbln", new TableInfo.Column("supoldbln", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasesExtra = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasesExtra = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasesExtra = new TableInfo("PurchasesExtra", _columnsPurchasesExtra, _foreignKeysPurchasesExtra, _indicesPurchasesExtra);
        final TableInfo _existingPurchasesExtra = TableInfo.read(_db, "PurchasesExtra");
        if (! _infoPurchasesExtra.equals(_existingPurchasesExtra)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchasesExtra(com.lorretia.navigation.entities.PurchasesExtra).\n"
                  + " Expected:\n" + _infoPurchasesExtra + "\n"
                  + " Found:\n" + _existingPurchasesExtra);
        }
        // Invoice: 18 entries, with invoice_seq as the key. Purchases shares its key name, but
        // each table has its own autoincrement sequence.
        final HashMap<String, TableInfo.Column> _columnsInvoice = new HashMap<String, TableInfo.Column>(18);
        _columnsInvoice.put("invoice_seq", new TableInfo.Column("invoice_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("customerid", new TableInfo.Column("customerid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("products_id", new TableInfo.Column("products_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("product_price", new TableInfo.Column("product_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("product_quantity", new TableInfo.Column("product_quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_date", new TableInfo.Column("invoice_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_time", new TableInfo.Column("invoice_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_type", new TableInfo.Column("invoice_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("paid_amount", new TableInfo.Column("paid_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("remaining_amount", new TableInfo.Column("remaining_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_status", new TableInfo.Column("invoice_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("price_cost", new TableInfo.Column("price_cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("tax", new TableInfo.Column("tax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("pnote", new TableInfo.Column("pnote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("expire_date", new TableInfo.Column("expire_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("produc_disca", new TableInfo.Column("produc_disca", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoice = new TableInfo("Invoice", _columnsInvoice, _foreignKeysInvoice, _indicesInvoice);
        final TableInfo _existingInvoice = TableInfo.read(_db, "Invoice");
        if (! _infoInvoice.equals(_existingInvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "Invoice(com.lorretia.navigation.entities.Invoice).\n"
                  + " Expected:\n" + _infoInvoice + "\n"
                  + " Found:\n" + _existingInvoice);
        }
        // InvoiceExtra: 12 entries.
        final HashMap<String, TableInfo.Column> _columnsInvoiceExtra = new HashMap<String, TableInfo.Column>(12);
        _columnsInvoiceExtra.put("invoiceExtra_seq", new TableInfo.Column("invoiceExtra_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("customerid", new TableInfo.Column("customerid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("invoice_date", new TableInfo.Column("invoice_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("invoice_time", new TableInfo.Column("invoice_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("invoice_type", new TableInfo.Column("invoice_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("paid_amount", new TableInfo.Column("paid_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("remaining_amount", new TableInfo.Column("remaining_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("invoice_status", new TableInfo.Column("invoice_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("invoice_note", new TableInfo.Column("invoice_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceExtra.put("cusoldbln", new TableInfo.Column("cusoldbln", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceExtra = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceExtra = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceExtra = new TableInfo("InvoiceExtra", _columnsInvoiceExtra, _foreignKeysInvoiceExtra, _indicesInvoiceExtra);
        final TableInfo _existingInvoiceExtra = TableInfo.read(_db, "InvoiceExtra");
        if (! _infoInvoiceExtra.equals(_existingInvoiceExtra)) {
          return new RoomOpenHelper.ValidationResult(false, "InvoiceExtra(com.lorretia.navigation.entities.InvoiceExtra).\n"
                  + " Expected:\n" + _infoInvoiceExtra + "\n"
                  + " Found:\n" + _existingInvoiceExtra);
        }
        // grouping: two entries. This is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsGrouping = new HashMap<String, TableInfo.Column>(2);
        _columnsGrouping.put("grouping_id", new TableInfo.Column("grouping_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouping.put("grouping_name", new TableInfo.Column("grouping_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrouping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrouping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrouping = new TableInfo("grouping", _columnsGrouping, _foreignKeysGrouping, _indicesGrouping);
        final TableInfo _existingGrouping = TableInfo.read(_db, "grouping");
        if (! _infoGrouping.equals(_existingGrouping)) {
          return new RoomOpenHelper.ValidationResult(false, "grouping(com.lorretia.navigation.entities.grouping).\n"
                  + " Expected:\n" + _infoGrouping + "\n"
                  + " Found:\n" + _existingGrouping);
        }
        // Reached only when all twenty tables match. A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5410ca046905094d402e6f83652a157e", "23e8a3b772dba98069d081bff6cd352f");
    // configuration.name is the database file name. A null name gives an in-memory database that
    // disappears when the helper is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration and decides which SQLite implementation backs
    // the helper. The helper returned here is the one getOpenHelper returns later, as in
    // clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Shared by dropAllTables and clearAllTables. It must list every table from createAllTables; a
  // table left out would survive a clear or drop. No table declares foreign keys, so the order
  // does not affect DELETE or DROP.
  private static final String[] TABLES = {"Note","User","ActivitySettings","Part","Customers","customers_Balance","customers_credit","customers_debit","Suppliers","supplier_Balance","supplier_credit","supplier_debit","Safe","Expenditure_cod","Expenditure","Purchases","PurchasesExtra","Invoice","InvoiceExtra","grouping"};

  // Empties every table in TABLES inside one transaction and then compacts the file. Table
  // structure and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the Room configuration allows main-thread
    // queries, because the deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    // Opening the writable database here triggers the open callbacks, including validation, if the
    // file is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the twenty deletes all-or-nothing: if one DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the earlier ones.
      super.beginTransaction();
      for (String _table : TABLES) {
        // DELETE keeps AUTOINCREMENT counters, because they live in sqlite_sequence, which is not
        // listed. If the last Note ID was 57, the first Note inserted after a clear gets 58, not
        // 1.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete threw, so the transaction is always closed before the
      // cleanup steps below.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies the logged changes into the main file before
      // VACUUM. The query cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already opened an outer
      // transaction, inTransaction is still true here and compaction is skipped while the deletes
      // still commit with that outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker with no shadow tables and no views, so only these twenty table names are
  // watched.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names are repeated here rather than taken from TABLES. A table added to TABLES but not
    // to this list would never notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Note","User","ActivitySettings","Part","Customers","customers_Balance","customers_credit","customers_debit","Suppliers","supplier_Balance","supplier_credit","supplier_debit","Safe","Expenditure_cod","Expenditure","Purchases","PurchasesExtra","Invoice","InvoiceExtra","grouping");
  }

  // All nineteen getters below share one lazy-initialisation pattern that differs only in field
  // and class.
  @Override
  public GroupingDao getNoteDao() {
    // Unlocked fast path. Once the field is set, every later call returns here without taking the
    // lock.
    if (groupingDao != null) {
      return groupingDao;
    } else {
      // Locks on this, the same monitor that every other getter in this class uses, so first calls
      // to different getters also wait for one another.
      synchronized(this) {
        // The second check is what keeps construction to one object: a thread that waited for the
        // lock finds the field already set by the first thread and skips new.
        if(groupingDao == null) {
          // The DAO is given this database object, and the assignment to the volatile field
          // publishes it to other threads only after construction finishes.
          groupingDao = new GroupingDaoImpl(this);
        }
        // Returning inside the lock gives the caller the instance that is now stored, whether this
        // thread built it or found it already there.
        return groupingDao;
      }
    }
  }

  // Same pattern as getNoteDao, caching a SupplierCreditDaoImpl in supplierCreditDao.
  @Override
  public SupplierCreditDao getTagDao() {
    if (supplierCreditDao != null) {
      return supplierCreditDao;
    } else {
      synchronized(this) {
        if(supplierCreditDao == null) {
          supplierCreditDao = new SupplierCreditDaoImpl(this);
        }
        return supplierCreditDao;
      }
    }
  }

  // Same pattern, caching a SupplierDebitDaoImpl in supplierDebitDao.
  @Override
  public SupplierDebitDao getReminderDao() {
    if (supplierDebitDao != null) {
      return supplierDebitDao;
    } else {
      synchronized(this) {
        if(supplierDebitDao == null) {
          supplierDebitDao = new SupplierDebitDaoImpl(this);
        }
        return supplierDebitDao;
      }
    }
  }

  // Same pattern, caching an ActivitySettingsDaoImpl in activitySettingsDao.
  @Override
  public ActivitySettingsDao getAttachmentDao() {
    if (activitySettingsDao != null) {
      return activitySettingsDao;
    } else {
      synchronized(this) {
        if(activitySettingsDao == null) {
          activitySettingsDao = new ActivitySettingsDaoImpl(this);
        }
        return activitySettingsDao;
      }
    }
  }

  // Same pattern, caching a CustomerDaoImpl in customerDao.
  @Override
  public CustomerDao getChecklistDao() {
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        if(customerDao == null) {
          customerDao = new CustomerDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  // Returns the GenericDao field, which is filled with an ExpenditureDaoImpl (table Expenditure).
  @Override
  public GenericDao getLabelDao() {
    // A non-null field means an earlier call finished construction, so no locking is needed.
    if (genericDao != null) {
      return genericDao;
    } else {
      // Uses the same lock on this as the other getters, so a concurrent first call of another
      // getter waits here.
      synchronized(this) {
        if(genericDao == null) {
          genericDao = new ExpenditureDaoImpl(this);
        }
        return genericDao;
      }
    }
  }

  // Same pattern, caching an ExpenditureCodeDaoImpl in expenditureCodeDao.
  @Override
  public ExpenditureCodeDao getArchiveDao() {
    if (expenditureCodeDao != null) {
      return expenditureCodeDao;
    } else {
      synchronized(this) {
        if(expenditureCodeDao == null) {
          expenditureCodeDao = new ExpenditureCodeDaoImpl(this);
        }
        return expenditureCodeDao;
      }
    }
  }

  // Same pattern, caching an InvoiceDaoImpl in invoiceDao.
  @Override
  public InvoiceDao getSyncDao() {
    if (invoiceDao != null) {
      return invoiceDao;
    } else {
      synchronized(this) {
        if(invoiceDao == null) {
          invoiceDao = new InvoiceDaoImpl(this);
        }
        return invoiceDao;
      }
    }
  }

  // Same pattern, caching an InvoiceExtraDaoImpl in invoiceExtraDao.
  @Override
  public InvoiceExtraDao getSettingsDao() {
    if (invoiceExtraDao != null) {
      return invoiceExtraDao;
    } else {
      synchronized(this) {
        if(invoiceExtraDao == null) {
          invoiceExtraDao = new InvoiceExtraDaoImpl(this);
        }
        return invoiceExtraDao;
      }
    }
  }

  // Returns the NoteDao field, which is filled with a NoteDaoImpl.
  @Override
  public NoteDao getDraftDao() {
    // Reads the volatile field once without the lock. After the first successful call, this branch
    // is always the one taken.
    if (expenditureCallback != null) {
      return expenditureCallback;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads arriving together do not both build a
        // NoteDaoImpl.
        if(expenditureCallback == null) {
          expenditureCallback = new NoteDaoImpl(this);
        }
        return expenditureCallback;
      }
    }
  }

  // Returns the PartDao field, which is filled with a PartDaoImpl.
  @Override
  public PartDao getBackupDao() {
    // The fast path applies once any earlier call has stored the PartDaoImpl.
    if (expenditureCodeCallback != null) {
      return expenditureCodeCallback;
    } else {
      synchronized(this) {
        // The recheck under the lock prevents a second PartDaoImpl from replacing the first.
        if(expenditureCodeCallback == null) {
          expenditureCodeCallback = new PartDaoImpl(this);
        }
        return expenditureCodeCallback;
      }
    }
  }

  // Returns the PurchasesDao field, which is filled with a PurchasesDao_Impl. Only one instance is created
  // even under concurrent first calls.
  @Override
  public PurchasesDao getMediaDao() {
    if (mediaDao != null) {
      return mediaDao;
    } else {
      // The monitor is the database object itself, shared with every other getter here.
      synchronized(this) {
        if(mediaDao == null) {
          mediaDao = new PurchasesDao_Impl(this);
        }
        return mediaDao;
      }
    }
  }

  // Same pattern, but the object created is a PurchasesExtraDao, stored in purchasesMarker and
  // returned as a PurchasesMarker.
  @Override
  public PurchasesMarker getTemplateDao() {
    if (purchasesMarker != null) {
      return purchasesMarker;
    } else {
      synchronized(this) {
        if(purchasesMarker == null) {
          purchasesMarker = new PurchasesExtraDao(this);
        }
        return purchasesMarker;
      }
    }
  }

  // Returns the SafeRecordDao field, which is filled with a SafeDaoImpl.
  @Override
  public SafeRecordDao getCategoryDao() {
    // The fast path returns the stored SafeDaoImpl without locking.
    if (partDaoMarker != null) {
      return partDaoMarker;
    } else {
      synchronized(this) {
        // The recheck under the lock keeps one SafeDaoImpl per database object.
        if(partDaoMarker == null) {
          partDaoMarker = new SafeDaoImpl(this);
        }
        return partDaoMarker;
      }
    }
  }

  // Same pattern, caching a SupplierDaoImpl in supplierDao.
  @Override
  public SupplierDao getHistoryDao() {
    if (supplierDao != null) {
      return supplierDao;
    } else {
      synchronized(this) {
        if(supplierDao == null) {
          supplierDao = new SupplierDaoImpl(this);
        }
        return supplierDao;
      }
    }
  }

  // Same pattern, caching a UserDaoImpl in userDao.
  @Override
  public UserDao getShareDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  // Returns the CustomerBalanceDao field, which is filled with a CustomerBalanceDaoImpl.
  @Override
  public CustomerBalanceDao getColorDao() {
    // The fast path returns the stored CustomerBalanceDaoImpl once the field has been set.
    if (safeDao != null) {
      return safeDao;
    } else {
      synchronized(this) {
        // The recheck under the lock keeps one CustomerBalanceDaoImpl per database object.
        if(safeDao == null) {
          safeDao = new CustomerBalanceDaoImpl(this);
        }
        return safeDao;
      }
    }
  }

  // Same pattern, caching a CustomerCreditDaoImpl in customerCreditDao.
  @Override
  public CustomerCreditDao getSearchDao() {
    if (customerCreditDao != null) {
      return customerCreditDao;
    } else {
      synchronized(this) {
        if(customerCreditDao == null) {
          customerCreditDao = new CustomerCreditDaoImpl(this);
        }
        return customerCreditDao;
      }
    }
  }

  // Same pattern, caching a CustomerDebitDaoImpl in customerDebitDao. This is the last of the
  // nineteen getters.
  @Override
  public CustomerDebitDao getPinDao() {
    if (customerDebitDao != null) {
      return customerDebitDao;
    } else {
      synchronized(this) {
        if(customerDebitDao == null) {
          customerDebitDao = new CustomerDebitDaoImpl(this);
        }
        return customerDebitDao;
      }
    }
  }
}
