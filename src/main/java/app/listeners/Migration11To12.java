/*
 * Upgrades a Room database from schema version 11 to 12 by running plain SQL in order. It adds a
 * cost column to the existing Part table and then creates seventeen new tables. These cover
 * customers, suppliers, a cash safe, expenditure codes and entries, customer and supplier
 * balances, credits and debits, purchases and invoices with their extra header tables, and the
 * Part2 and Note2 tables. Every column is declared NOT NULL. Each table has one INTEGER primary
 * key, and nearly all other values, including amounts, dates and ids, are stored as TEXT.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
/**
 * Room picks this migration when the stored version is 11 and the target is higher. It chains with
 * later steps such as 12 to 13, so the tables and columns here must match what the entities for
 * version 12 expect, because Room checks the schema after migrating.
 */
public final class Migration11To12 extends Migration {
    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Fails at once with an exception that names the parameter if Room passes a null database.
        Intrinsics.checkNotNullParameter(database, "database");
        SupportSQLiteDatabase db = database;
        // SQLite refuses to add a NOT NULL column without a non-null default when rows may already
        // exist. The DEFAULT '0' satisfies this, and every existing Part row gets the text '0' as
        // its cost.
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'PartPrice_cost' TEXT  NOT NULL DEFAULT '0'  ");
        // None of these statements uses IF NOT EXISTS. If a table with the same name already
        // exists, execSQL throws and the statements after it never run, which leaves the upgrade
        // incomplete.
        db.execSQL("CREATE TABLE `Customers` (`customerid` INTEGER NOT NULL, `customername` TEXT NOT NULL , `companyname` TEXT NOT NULL , `customeraddress` TEXT NOT NULL ,`customermobile` TEXT NOT NULL ,`notes` TEXT NOT NULL ,`customerstatus` TEXT NOT NULL ,`debt_balance` TEXT NOT NULL ,`credit_balance` TEXT NOT NULL ,`credit_days` TEXT NOT NULL ,`customerbr` TEXT NOT NULL ,  PRIMARY KEY(`customerid`))");
        db.execSQL("CREATE TABLE `Suppliers` (`supplierid` INTEGER NOT NULL, `suppliername` TEXT NOT NULL , `supplieraddress` TEXT NOT NULL , `suppliermobile` TEXT NOT NULL ,`notes` TEXT NOT NULL ,`supplierstatus` TEXT NOT NULL ,`debt_balance` TEXT NOT NULL ,  PRIMARY KEY(`supplierid`))");
        db.execSQL("CREATE TABLE `Safe` (`safe_seq` INTEGER NOT NULL, `open_amount` TEXT NOT NULL , `debt_amount` TEXT NOT NULL , `credit_amount` TEXT NOT NULL ,`safe_date` TEXT NOT NULL ,`safe_time` TEXT NOT NULL ,`notes` TEXT NOT NULL ,`safe_status` TEXT NOT NULL ,`invoice_no` TEXT NOT NULL ,`invoicep_no` TEXT NOT NULL ,  PRIMARY KEY(`safe_seq`))");
        db.execSQL("CREATE TABLE `Expenditure_cod` (`expenditureid_cod` INTEGER NOT NULL, `expenditure_name` TEXT NOT NULL , `expenditure_status` TEXT NOT NULL ,  PRIMARY KEY(`expenditureid_cod`))");
        // expenditureid is declared INTEGER here, while the customerid and supplierid reference
        // columns in the other tables are TEXT. Queries that join across these columns must allow
        // for the type difference.
        db.execSQL("CREATE TABLE `Expenditure` (`expenditure_seq` INTEGER NOT NULL, `expenditureid` INTEGER NOT NULL , `paid_amount` TEXT NOT NULL , `expenditure_date` TEXT NOT NULL ,`expenditure_time` TEXT NOT NULL ,`expenditure_status` TEXT NOT NULL ,`extranote` TEXT NOT NULL ,  PRIMARY KEY(`expenditure_seq`))");
        db.execSQL("CREATE TABLE `customers_Balance` (`cb_seq` INTEGER NOT NULL, `customerid` TEXT NOT NULL , `debt_amount` TEXT NOT NULL , `cb_date` TEXT NOT NULL ,`cb_time` TEXT NOT NULL ,`notes` TEXT NOT NULL ,`invoice_no` TEXT NOT NULL ,  PRIMARY KEY(`cb_seq`))");
        // No FOREIGN KEY clauses are declared in any table. Links such as debitid, customerid and
        // invoice_no are therefore plain text values that SQLite does not check against the tables
        // they refer to.
        db.execSQL("CREATE TABLE `customers_credit` (`creditid` INTEGER NOT NULL, `debitid` TEXT NOT NULL , `customerid` TEXT NOT NULL , `invoice_no` TEXT NOT NULL ,`credit_amount` TEXT NOT NULL ,`credit_date` TEXT NOT NULL ,`credit_time` TEXT NOT NULL ,`credittype` TEXT NOT NULL ,`receiptno` TEXT NOT NULL ,`receiptnotes` TEXT NOT NULL ,`paidtype` TEXT NOT NULL ,  PRIMARY KEY(`creditid`))");
        db.execSQL("CREATE TABLE `customers_debit` (`debitid` INTEGER NOT NULL, `customerid` TEXT NOT NULL , `invoice_no` TEXT NOT NULL , `custdebit_type` TEXT NOT NULL ,`invoice_amount` TEXT NOT NULL ,`credit_amount` TEXT NOT NULL ,  PRIMARY KEY(`debitid`))");
        // supplier_Balance carries open, debt and credit amounts together with receipt and
        // payment-type fields. customers_Balance above holds only a debt amount.
        db.execSQL("CREATE TABLE `supplier_Balance` (`sb_seq` INTEGER NOT NULL, `supplierid` TEXT NOT NULL , `open_amount` TEXT NOT NULL , `debt_amount` TEXT NOT NULL ,`credit_amount` TEXT NOT NULL ,`sb_date` TEXT NOT NULL ,`sb_time` TEXT NOT NULL , `notes` TEXT NOT NULL ,`sb_status` TEXT NOT NULL ,`invoice_no` TEXT NOT NULL ,`receiptno` TEXT NOT NULL ,`paidtype` TEXT NOT NULL ,`rectype` TEXT NOT NULL , PRIMARY KEY(`sb_seq`))");
        db.execSQL("CREATE TABLE `supplier_credit` (`creditid` INTEGER NOT NULL, `debitid` TEXT NOT NULL , `supplierid` TEXT NOT NULL , `invoice_no` TEXT NOT NULL ,`credit_amount` TEXT NOT NULL ,`credit_date` TEXT NOT NULL ,`credit_time` TEXT NOT NULL ,`credittype` TEXT NOT NULL ,`receiptno` TEXT NOT NULL ,`receiptnotes` TEXT NOT NULL ,`paidtype` TEXT NOT NULL ,  PRIMARY KEY(`creditid`))");
        db.execSQL("CREATE TABLE `supplier_debit` (`debitid` INTEGER NOT NULL, `supplierid` TEXT NOT NULL , `invoice_no` TEXT NOT NULL ,`invoice_amount` TEXT NOT NULL ,`credit_amount` TEXT NOT NULL ,  PRIMARY KEY(`debitid`))");
        db.execSQL("CREATE TABLE `Purchases` (`invoice_seq` INTEGER NOT NULL, `invoice_no` TEXT NOT NULL , `purchases_invno` TEXT NOT NULL , `supplierid` TEXT NOT NULL ,`products_id` TEXT NOT NULL ,`product_price` TEXT NOT NULL ,`product_quantity` TEXT NOT NULL ,`invoice_date` TEXT NOT NULL ,`invoice_time` TEXT NOT NULL ,`invoice_type` TEXT NOT NULL ,`paid_amount` TEXT NOT NULL ,`remaining_amount` TEXT NOT NULL ,`invoice_status` TEXT NOT NULL ,`tax` TEXT NOT NULL ,`discount` TEXT NOT NULL ,  PRIMARY KEY(`invoice_seq`))");
        db.execSQL("CREATE TABLE `PurchasesExtra` (`invoiceExtra_seq` INTEGER NOT NULL, `invoice_no` TEXT NOT NULL , `supplierid` TEXT NOT NULL , `invoice_date` TEXT NOT NULL ,`invoice_time` TEXT NOT NULL ,`invoice_type` TEXT NOT NULL ,`paid_amount` TEXT NOT NULL ,`remaining_amount` TEXT NOT NULL ,`invoice_status` TEXT NOT NULL ,`discount` TEXT NOT NULL ,`invoice_note` TEXT NOT NULL ,`supoldbln` TEXT NOT NULL ,  PRIMARY KEY(`invoiceExtra_seq`))");
        // Invoice has eighteen columns. Along with the fields it shares with Purchases, it adds
        // price_cost, pnote, expire_date and produc_disca, and it has no purchases_invno column.
        db.execSQL("CREATE TABLE `Invoice` (`invoice_seq` INTEGER NOT NULL, `invoice_no` TEXT NOT NULL , `customerid` TEXT NOT NULL , `products_id` TEXT NOT NULL ,`product_price` TEXT NOT NULL ,`product_quantity` TEXT NOT NULL ,`invoice_date` TEXT NOT NULL ,`invoice_time` TEXT NOT NULL ,`invoice_type` TEXT NOT NULL ,`paid_amount` TEXT NOT NULL ,`remaining_amount` TEXT NOT NULL ,`invoice_status` TEXT NOT NULL ,`price_cost` TEXT NOT NULL ,`discount` TEXT NOT NULL ,`tax` TEXT NOT NULL , `pnote` TEXT NOT NULL ,`expire_date` TEXT NOT NULL ,`produc_disca` TEXT NOT NULL , PRIMARY KEY(`invoice_seq`))");
        db.execSQL("CREATE TABLE `InvoiceExtra` (`invoiceExtra_seq` INTEGER NOT NULL, `invoice_no` TEXT NOT NULL , `customerid` TEXT NOT NULL , `invoice_date` TEXT NOT NULL ,`invoice_time` TEXT NOT NULL ,`invoice_type` TEXT NOT NULL ,`paid_amount` TEXT NOT NULL ,`remaining_amount` TEXT NOT NULL ,`invoice_status` TEXT NOT NULL ,`discount` TEXT NOT NULL ,`invoice_note` TEXT NOT NULL ,`cusoldbln` TEXT NOT NULL ,  PRIMARY KEY(`invoiceExtra_seq`))");
        db.execSQL("CREATE TABLE `Part2` (`PartID` INTEGER NOT NULL, `PartName` TEXT NOT NULL , `PartDescrip` TEXT NOT NULL , `PartAmount` TEXT NOT NULL ,`PartPrice` TEXT NOT NULL ,  PRIMARY KEY(`PartID`))");
        // Note2 has twenty-two columns. The backtick quoting keeps names such as Before, an SQLite
        // keyword, and Date unambiguous, so later raw queries on these columns should quote them
        // the same way.
        db.execSQL("CREATE TABLE `Note2` (`ID` INTEGER NOT NULL, `Title` TEXT NOT NULL , `Description` TEXT NOT NULL , `ErrorPhone` TEXT NOT NULL , `Date` TEXT NOT NULL , `Date2` TEXT NOT NULL , `MyNotePhone` TEXT NOT NULL , `MyCheckPhone` TEXT NOT NULL , `NumDevIn` TEXT NOT NULL , `NumDevOut` TEXT NOT NULL ,`Price` TEXT NOT NULL , `Before` TEXT NOT NULL , `CheckNow` TEXT NOT NULL , `Delivery` TEXT NOT NULL , `Tell` TEXT NOT NULL , `Imel` TEXT NOT NULL , `InfoPhone` TEXT NOT NULL , `DevWith` TEXT NOT NULL , `UserName` TEXT NOT NULL , `NotePartName` TEXT NOT NULL , `NotePartPrice` TEXT NOT NULL , `DateReceipt` TEXT NOT NULL ,   PRIMARY KEY(`ID`))");
    }
}
