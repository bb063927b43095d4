/*
 * Saves a sales invoice when the user confirms the payment dialog, then resets the invoice screen
 * for the next one. onClick first blocks a cash sale whose paid amount is below the total, makes
 * sure a customer row exists for the typed name and resolves its id, then picks a path by invoice
 * id: any id other than 0 updates the header, stock, detail quantities and payment rows, while id
 * 0 inserts the header, one detail row per item, the stock decrease and either a SafeRecord (cash)
 * or a customer debit with optional SafeRecord and credit rows (credit). Pay type "0" selects the
 * cash handling throughout. All state is shared through MyInvoice and the two views, and every
 * amount is read from the screen at the moment of saving. Afterwards the totals are stored on the
 * invoice, a print prompt appears, the item list is cleared and the number field moves to the
 * highest stored sequence plus one.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.note.dao.CustomerCreditDao;
import app.note.dao.CustomerCreditDaoImpl;
import app.note.dao.CustomerDao;
import app.note.dao.CustomerDaoImpl;
import app.note.dao.CustomerDebitDao;
import app.note.dao.CustomerDebitDaoImpl;
import app.note.dao.ExpenditureCodeCallback;
import app.note.dao.PartDaoImpl;
import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDaoImpl;
import app.note.dao.SupplierDebitDao;
import app.note.dao.SupplierDebitDaoImpl;
import app.purchases.Customer;
import app.purchases.CustomerCredit;
import app.purchases.CustomerDebit;
import app.purchases.Invoice;
import app.purchases.InvoiceDao;
import app.purchases.InvoiceDaoImpl;
import app.purchases.InvoiceExtra;
import app.purchases.InvoiceExtraDao;
import app.purchases.InvoiceExtraDaoImpl;
import app.purchases.PurchasesExtraItem;
import app.purchases.SafeRecord;

import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoice;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class SaveInvoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Dialog content view holding txtpay, txttotal, txtreturn, txtfindcus and txtpurnotes; the
     * fields are looked up by id each time they are needed rather than cached.
     */
    public final View view;

    /**
     * Kotlin mutable holder whose element carries the pay type as text; it is read when the click
     * happens, so a change made through the same holder after construction is seen. "0" takes the
     * cash handling, any other value, null included, the credit handling.
     */
    public final Ref.ObjectRef payType;

    /**
     * Screen state the save works on: database, item list, main invoice view with number and date
     * fields, current time text and the id that chooses update or insert. The listener writes
     * customerId, totalAmount, quantity and invoiceNo back into it.
     */
    public final MyInvoice invoice;

    /**
     * Runs the whole save on the calling thread in a fixed order: validate, resolve the customer,
     * write the header, walk the items, write payment rows, then reset the form. Each database
     * step is skipped without notice when invoice.database or the DAO it returns is null, so
     * values those steps would read stay null and later become the text "null". Nothing here wraps
     * the sequence in one transaction, so an exception part way through, such as a non-numeric
     * product id, ends the save after the earlier writes have run.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View view = this.view;
        Ref.ObjectRef payType = this.payType;
        MyInvoice invoice = this.invoice;
        int defaultCount = MyInvoice.defaultCount;

        View v = view;

        String customerId;
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // The check below parses both fields as BigDecimal, so empty or non-numeric text in txtpay
        // or txttotal counts as too small and shows the field error. compareTo
        // ignores scale, so "10.0" against "10" counts as equal and passes.
        Toast toast;
        // A cash payment must cover the invoice total
        if (Intrinsics.areEqual(payType.element, "0")
                && isPayBelowTotal(((EditText) v.findViewById(R.id.txtpay)).getText().toString(),
                ((TextView) (v.findViewById(R.id.txttotal))).getText().toString())) {
            ((EditText) (v.findViewById(R.id.txtpay))).setError("المبلغ المدفوع اصغر من الاجمالي ");
            ((EditText) (v.findViewById(R.id.txtpay))).requestFocus();

            toast = Toast.makeText(invoice.getActivity(), " المبلغ المدفوع اصغر من الاجمالي  ",
                    Toast.LENGTH_LONG);
            toast.show();
            // Returning here leaves every table untouched; the save goes on only once the paid
            // amount reaches the total, for example pay "100" against total "95.50".
            return;
        }

        // The name is passed as typed, with no trimming, both to the lookup and to the insert
        // below.
        String customerName = ((AutoCompleteTextView) (v.findViewById(R.id.txtfindcus))).getText().toString();

        // Add the customer if no customer with this name exists yet
        String custom = null;
        NotesDatabase db = invoice.database;
        if (db != null) {
            CustomerDao customerDao = db.getChecklistDao();
            if (customerDao != null) {
                CharSequence customerName2 = customerName;
                custom = ((CustomerDaoImpl) customerDao).findCustomerByName((String) customerName2);
            }
        }

        // A lookup that finds nothing leaves custom null, and String.valueOf turns that into
        // "null", which differs from any typed name other than "null" itself, so the insert runs.
        // When the database or DAO is null the insert is skipped, but the toast below still runs.
        if (!Intrinsics.areEqual(String.valueOf(custom), customerName)) {

            NotesDatabase db1 = invoice.database;
            if (db1 != null) {
                CustomerDao customerDao = db1.getChecklistDao();
                if (customerDao != null) {
                    // The new customer carries only the name; the id is 0 and every remaining
                    // field is an empty string.
                    Customer[] customer = {new Customer(0, (String) customerName, "", "", "", "", "", "", "", "", "")};
                    ((CustomerDaoImpl) customerDao).insertCustomers((Customer[]) customer);
                }
            }

            toast = Toast.makeText(invoice.getActivity(), (" تمت اضافة العميل " + customerName + " الى جدول العملاء "),
                    Toast.LENGTH_LONG);
            toast.show();
        }

        // The id is read by name after the possible insert, so it also covers a customer added
        // just above.
        Integer customerId1 = null;
        NotesDatabase db2 = invoice.database;
        if (db2 != null) {
            CustomerDao customerDao = db2.getChecklistDao();
            if (customerDao != null) {
                CharSequence customerName3 = customerName;
                customerId1 = ((CustomerDaoImpl) customerDao).getCustomerIdByName((String) customerName3);
            }
        }

        // customerId is kept as text; when the database or DAO is null, or the lookup yields null,
        // it becomes "null", and that text is what the header and detail rows receive.
        customerId = String.valueOf(customerId1);
        invoice.customerId = customerId;

        // Only an id of exactly 0 takes the insert branch; any other value, null included, comes
        // here, and the header update then requires a non-null id because checkNotNull throws
        // otherwise.
        if (invoice.invoiceId == null || !invoice.invoiceId.equals(0)) {

            // Existing invoice: update the master record
            NotesDatabase db3 = invoice.database;
            if (db3 != null) {
                InvoiceExtraDao invoiceExtraDao = db3.getSettingsDao();
                if (invoiceExtraDao != null) {
                    String custom2 = invoice.customerId;
                    Integer invoiceIdValue = invoice.invoiceId;
                    Intrinsics.checkNotNull(invoiceIdValue);
                    int invoiceid = invoiceIdValue;

                    View salNoView = invoice.invoiceView;

                    // Invoice number and date come from invoiceView, the main screen, not from the
                    // dialog view v; invoiceView must be non-null here, since getText is called on
                    // the looked-up field without a check.
                    String invoice_sal_no = String.valueOf(((EditText) (salNoView == null ? null : salNoView.findViewById(R.id.txtinvsalno))).getText());

                    View dateView = invoice.invoiceView;

                    String invoice_date = String.valueOf(((Button) (dateView == null ? null : dateView.findViewById(R.id.butinvdate))).getText());

                    String invoice_time = String.valueOf(invoice.timeText);

                    String invoice_pay_type = String.valueOf(payType.element);

                    String invoice_pay_amt = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();

                    String invoice_return_amt = ((TextView) (v.findViewById(R.id.txtreturn))).getText().toString();

                    String invoice_sal_return_type = "";

                    String invoice_sal_disc_type = "";

                    String invoice_sal_notes = ((AutoCompleteTextView) (v.findViewById(R.id.txtpurnotes))).getText().toString();

                    String invoice_sal_posted = "";

                    // The header row carries the existing id, with every other field taken from
                    // the screen or set to an empty string, including return type, discount type
                    // and the posted flag.
                    InvoiceExtra[] invoiceExtra = {new InvoiceExtra(invoiceid, invoice_sal_no, custom2, invoice_date,
                            invoice_time, invoice_pay_type, invoice_pay_amt, invoice_return_amt, invoice_sal_return_type,
                            invoice_sal_disc_type, invoice_sal_notes, invoice_sal_posted)};
                    InvoiceExtraDaoImpl invoiceExtraDaoImpl = (InvoiceExtraDaoImpl) invoiceExtraDao;
                    // Room's check throws if this thread holds a suspending transaction; the
                    // update then runs inside its own short transaction covering just this
                    // statement.
                    invoiceExtraDaoImpl.__db.assertNotSuspendingTransaction();
                    invoiceExtraDaoImpl.__db.beginTransaction();
                    // The call in finally runs whether or not handleMultiple() throws. setTransactionSuccessful() is reached only
                    // after handleMultiple() returns normally.
                    try {
                        invoiceExtraDaoImpl.__updateAdapterOfInvoiceExtra.handleMultiple(invoiceExtra);
                        invoiceExtraDaoImpl.__db.setTransactionSuccessful();
                    } finally {
                        invoiceExtraDaoImpl.__db.endTransaction();
                    }
                }
            }

            // Walks the items by index from 0 to size-1; an empty list gives lastIndex -1, so the
            // body never runs. The loop ends through the break once i reaches lastIndex.
            int i = 0;
            int lastIndex = invoice.invoiceItems.size() - 1;
            if (i <= lastIndex) {
                while (true) {
                    int i2 = i + 1;

                    NotesDatabase db4 = invoice.database;
                    if (db4 != null) {
                        ExpenditureCodeCallback expenditureCodeCallback = db4.getBackupDao();
                        if (expenditureCodeCallback != null) {

                            String productId = invoice.invoiceItems.get(i).productId;
                            ((PartDaoImpl) expenditureCodeCallback).getPartIdByName(productId);
                        }
                    }

                    NotesDatabase db5 = invoice.database;
                    String partAmount = null;
                    if (db5 != null) {
                        ExpenditureCodeCallback expenditureCodeCallback = db5.getBackupDao();
                        if (expenditureCodeCallback != null) {

                            String partIdText = invoice.invoiceItems.get(i).productId;
                            // productId must hold integer text; Integer.parseInt throws
                            // NumberFormatException on anything else, such as "12a" or "", and the
                            // save stops after the header update.
                            int partId1 = Integer.parseInt(partIdText);
                            partAmount = ((PartDaoImpl) expenditureCodeCallback).getPartAmount(partId1);
                        }
                    }

                    // Stock: current amount minus the new quantity plus the previously saved quantity
                    BigDecimal bigDecimal = new BigDecimal((String.valueOf(partAmount)));
                    BigDecimal minusAmount = bigDecimal.subtract(new BigDecimal(invoice.invoiceItems.get(i).productQty.toString()));

                    // Example: stock "50", new quantity "5" and previously saved quantity "3" give
                    // 50 - 5 + 3 = 48, so an edited line only applies the difference. A null
                    // partAmount becomes "null", which BigDecimal rejects with
                    // NumberFormatException.
                    BigDecimal plusAmount = minusAmount.add(new BigDecimal(invoice.invoiceItems.get(i).productQtyOld));

                    NotesDatabase db6 = invoice.database;
                    if (db6 != null) {
                        ExpenditureCodeCallback expenditureCodeCallback = db6.getBackupDao();
                        if (expenditureCodeCallback != null) {

                            String newAmount = String.valueOf(plusAmount);
                            String productId = invoice.invoiceItems.get(i).productId;
                            ((PartDaoImpl) expenditureCodeCallback).updatePartAmount(newAmount, productId);
                        }
                    }

                    // Both branches make the same updateProductQuantity call with the new
                    // quantity, the invoice number and the product id, so on update the first item
                    // gets no special handling, unlike the insert path where only the first row
                    // carries the payment amounts.
                    if (i == 0) {

                        NotesDatabase db7 = invoice.database;
                        if (db7 != null) {
                            InvoiceDao invoiceDao = db7.getSyncDao();
                            if (invoiceDao != null) {
                                String productQty = String.valueOf(invoice.invoiceItems.get(i).productQty);
                                View v2 = invoice.invoiceView;

                                String salNo = String.valueOf(((EditText) (v2 == null ? null : v2.
                                        findViewById(R.id.txtinvsalno))).getText());
                                String productId = String.valueOf(invoice.invoiceItems.get(i).productId);

                                ((InvoiceDaoImpl) invoiceDao).updateProductQuantity(productQty, salNo, productId);
                            }
                        }

                    } else {

                        NotesDatabase db7 = invoice.database;
                        if (db7 != null) {
                            InvoiceDao invoiceDao = db7.getSyncDao();
                            if (invoiceDao != null) {
                                String productQty = String.valueOf(invoice.invoiceItems.get(i).productQty);
                                View v2 = invoice.invoiceView;

                                String salNo = String.valueOf(((EditText) (v2 == null ? null : v2.
                                        findViewById(R.id.txtinvsalno))).getText());
                                String productId = String.valueOf(invoice.invoiceItems.get(i).productId);

                                ((InvoiceDaoImpl) invoiceDao).updateProductQuantity(productQty, salNo, productId);
                            }
                        }

                    }

                    if (i == lastIndex) {
                        break;
                    }
                    i = i2;
                }
            }

            // Cash: only the SafeRecord entries for this invoice number receive the new paid
            // amount through updateDebt; no debit or credit rows are touched.
            if (Intrinsics.areEqual(payType.element, "0")) {

                NotesDatabase db8 = invoice.database;
                if (db8 != null) {
                    PartDaoMarker partDaoMarker = db8.getCategoryDao();
                    if (partDaoMarker != null) {

                        String payAmount = String.valueOf(((EditText) (v.findViewById(R.id.txtpay))).getText());

                        View v3 = invoice.invoiceView;
                        String salNo = String.valueOf(((EditText) (v3 == null ? null : v3.findViewById(R.id.txtinvsalno))).getText());

                        ((SafeDaoImpl) partDaoMarker).updateDebt(payAmount, salNo);
                    }
                }
            } else {

                // txtreturn must hold numeric text here; empty or other text makes BigDecimal
                // throw NumberFormatException.
                String txtreturn = ((TextView) (v.findViewById(R.id.txtreturn))).getText().toString();

                BigDecimal bigDecimal1 = new BigDecimal(txtreturn);

                // A value minus itself is always 0, so debitAmount ends up as the negated return
                // amount: a return of "15" gives "-15" and "-40" gives "40".
                BigDecimal difference = bigDecimal1.subtract(bigDecimal1);

                BigDecimal debitAmount = difference.subtract(bigDecimal1);

                NotesDatabase db9 = invoice.database;
                if (db9 != null) {
                    CustomerDebitDao customerDebitDao = db9.getPinDao();
                    if (customerDebitDao != null) {
                        String debitText = String.valueOf(debitAmount);

                        String payAmount = String.valueOf(((EditText) (v.findViewById(R.id.txtpay))).getText());

                        View v4 = invoice.invoiceView;
                        String salNo = String.valueOf(((EditText) (v4 == null ? null : v4.
                                findViewById(R.id.txtinvsalno))).getText());

                        CustomerDebitDaoImpl customerDebitDaoImpl = (CustomerDebitDaoImpl) customerDebitDao;
                        customerDebitDaoImpl.database.assertNotSuspendingTransaction();
                        // The statement comes from Room's shared statement holder and binds
                        // positions 1 to 3 to the debit text, the paid amount and the invoice
                        // number; it has to be released on every path so the holder can hand it
                        // out again.
                        SupportSQLiteStatement statement = customerDebitDaoImpl.updateDebitStatement.acquire();
                        statement.bindString(1, debitText);
                        statement.bindString(2, payAmount);
                        statement.bindString(3, salNo);
                        customerDebitDaoImpl.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            customerDebitDaoImpl.database.setTransactionSuccessful();
                        } catch (Throwable e) {
                            customerDebitDaoImpl.database.endTransaction();
                            customerDebitDaoImpl.updateDebitStatement.release(statement);
                            throw e;
                        }
                        customerDebitDaoImpl.database.endTransaction();
                        // Release the shared statement if it is the cached one
                        customerDebitDaoImpl.updateDebitStatement.release(statement);
                    }
                }

                String debtP = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();

                NotesDatabase db10 = invoice.database;
                Integer supcustdebtno = null;
                if (db10 != null) {
                    SupplierDebitDao supplierDebitDao = db10.getReminderDao();
                    if (supplierDebitDao != null) {
                        View v5 = invoice.invoiceView;
                        String salNo = String.valueOf(((EditText) (v5 == null ? null : v5.findViewById(R.id.txtinvsalno))).getText());

                        supcustdebtno = ((SupplierDebitDaoImpl) supplierDebitDao).getDebitIdByInvoiceNo(salNo);
                    }
                }

                String.valueOf(supcustdebtno);

                // This test compares the raw text with "0", so "0.00", " 0" or an empty field all
                // count as a payment and run both updates; the insert path uses hasPayment
                // instead, which compares numerically.
                if (!Intrinsics.areEqual(debtP, "0")) {

                    NotesDatabase db11 = invoice.database;
                    if (db11 != null) {
                        PartDaoMarker partDaoMarker = db11.getCategoryDao();
                        if (partDaoMarker != null) {
                            // Both updates below are keyed by the invoice number and set the
                            // amount currently in txtpay.
                            String payAmount = String.valueOf(((EditText) (v.findViewById(R.id.txtpay))).getText());

                            View v6 = invoice.invoiceView;
                            String salNo = String.valueOf(((EditText) (v6 == null ? null : v6.
                                    findViewById(R.id.txtinvsalno))).getText());

                            ((SafeDaoImpl) partDaoMarker).updateDebt(payAmount, salNo);
                        }
                    }

                    NotesDatabase db12 = invoice.database;
                    if (db12 != null) {
                        CustomerCreditDao customerCreditDao = db12.getSearchDao();
                        if (customerCreditDao != null) {
                            String payAmount = String.valueOf(((EditText) (v.findViewById(R.id.txtpay))).getText());

                            View v7 = invoice.invoiceView;
                            String salNo = String.valueOf(((EditText) (v7 == null ? null : v7.findViewById(R.id.txtinvsalno))).getText());

                            ((CustomerCreditDaoImpl) customerCreditDao).updateCreditAmount(payAmount, salNo);
                        }
                    }
                }
            }
        } else {

            // New invoice: insert the master record
            NotesDatabase db13 = invoice.database;
            if (db13 != null) {
                InvoiceExtraDao settingsDao = db13.getSettingsDao();
                if (settingsDao != null) {
                    String salNo = String.valueOf(((EditText) (invoice.invoiceView ==
                            null ? null : invoice.invoiceView.findViewById(R.id.txtinvsalno))).getText());
                    String invdate = String.valueOf(((Button) (invoice.invoiceView ==
                            null ? null : invoice.invoiceView.findViewById(R.id.butinvdate))).getText());
                    String time = String.valueOf(invoice.timeText);
                    String payTypeText = String.valueOf(payType.element);
                    String payAmount = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();
                    String returnAmount = ((TextView) (v.findViewById(R.id.txtreturn))).getText().toString();
                    String returnType = "";
                    String discountType = "";
                    String notes = ((AutoCompleteTextView) (v.findViewById(R.id.txtpurnotes))).getText().toString();
                    String isPosted = "";

                    // The header is inserted with id 0, whereas the update path passes the
                    // existing id; customerId is the text resolved above.
                    InvoiceExtra[] inone = new InvoiceExtra[]{new InvoiceExtra(0, salNo, customerId, invdate, time,
                            payTypeText, payAmount, returnAmount, returnType, discountType, notes, isPosted)};
                    InvoiceExtraDaoImpl invoiceExtraDaoImpl = (InvoiceExtraDaoImpl) settingsDao;
                    invoiceExtraDaoImpl.__db.assertNotSuspendingTransaction();
                    invoiceExtraDaoImpl.__db.beginTransaction();
                    try {
                        invoiceExtraDaoImpl.__insertionAdapterOfInvoiceExtra.insert(inone);
                        invoiceExtraDaoImpl.__db.setTransactionSuccessful();
                    } finally {
                        invoiceExtraDaoImpl.__db.endTransaction();
                    }
                }
            }

            // Same index walk as on update; for each item the stock drops by the full quantity and
            // one detail row is inserted.
            int tInd = 0;
            int i2 = invoice.invoiceItems.size() - 1;

            if (tInd <= i2) {
                int i4 = tInd;
                while (true) {
                    int i5 = i4 + 1;

                    NotesDatabase db14 = invoice.database;
                    if (db14 != null) {
                        ExpenditureCodeCallback expenditureCodeCallback = db14.getBackupDao();
                        if (expenditureCodeCallback != null) {
                            String productId = invoice.invoiceItems.get(i4).productId;
                            ((PartDaoImpl) expenditureCodeCallback).getPartIdByName(productId);
                        }
                    }

                    NotesDatabase db15 = invoice.database;
                    String partAmount = null;
                    if (db15 != null) {
                        ExpenditureCodeCallback expenditureCodeCallback2 = db15.getBackupDao();
                        if (expenditureCodeCallback2 != null) {
                            String partIdText = invoice.invoiceItems.get(i4).productId;
                            int partId2 = Integer.parseInt(partIdText);
                            partAmount = ((PartDaoImpl) expenditureCodeCallback2).getPartAmount(partId2);
                        }
                    }

                    BigDecimal bigDecimal2 = new BigDecimal((String.valueOf(partAmount)));
                    // Example: stock "50" and quantity "5" give 45; a new invoice has no old
                    // quantity to add back. No check keeps the result from dropping below zero, so
                    // stock 2 and quantity 5 gives -3.
                    BigDecimal minusAmount2 = bigDecimal2.subtract(new BigDecimal(invoice.invoiceItems.get(i4).productQty.toString()));

                    NotesDatabase db16 = invoice.database;
                    if (db16 != null) {
                        ExpenditureCodeCallback expenditureCodeCallback3 = db16.getBackupDao();
                        if (expenditureCodeCallback3 != null) {
                            String newAmount = String.valueOf(minusAmount2);
                            String productId = invoice.invoiceItems.get(i4).productId;
                            ((PartDaoImpl) expenditureCodeCallback3).updatePartAmount(newAmount, productId);
                        }
                    }

                    // One-slot array that either branch fills with a single Invoice before passing
                    // it to insertInvoices.
                    Invoice[] invoices = {null};

                    // Only the first detail row carries the paid and returned amounts
                    if (i4 == 0) {

                        {

                            String blank = "";

                            NotesDatabase db17 = invoice.database;
                            if (db17 != null) {
                                InvoiceDao invoiceDao = db17.getSyncDao();
                                if (invoiceDao != null) {

                                    String salNo = String.valueOf(((EditText) (invoice.invoiceView ==
                                            null ? null : invoice.invoiceView.findViewById(R.id.txtinvsalno))).getText());
                                    String productId = String.valueOf(invoice.invoiceItems.get(i4).productId);
                                    String productPrice = String.valueOf(invoice.invoiceItems.get(i4).productPrice);
                                    String productQty = String.valueOf(invoice.invoiceItems.get(i4).productQty);

                                    String invdate = String.valueOf(((Button) (invoice.invoiceView ==
                                            null ? null : invoice.invoiceView.findViewById(R.id.butinvdate))).getText());
                                    String time = String.valueOf(invoice.timeText);

                                    String payTypeText = String.valueOf(payType.element);
                                    String payAmount = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();
                                    String returnAmount = ((TextView) (v.findViewById(R.id.txtreturn))).getText().toString();

                                    String productPriceSecond = String.valueOf(invoice.invoiceItems.get(i4).getProductCost());
                                    String isPosted = "";

                                    String productDiscount = String.valueOf(invoice.invoiceItems.get(i4).getProductNote());
                                    String invoiceDueDate = "";

                                    // Detail row in order: id 0, invoice number, customer id,
                                    // product id, price, quantity, date, time, pay type, paid and
                                    // returned amounts, then the item cost and, further on, its
                                    // note, with empty strings in the other slots.
                                    invoices[0] = new Invoice(0, salNo, customerId, productId, productPrice, productQty, invdate,
                                            time, payTypeText, payAmount, returnAmount, blank, productPriceSecond, isPosted, blank, productDiscount, invoiceDueDate, "");

                                    ((InvoiceDaoImpl) invoiceDao).insertInvoices((Invoice[]) invoices);
                                }
                            }

                        }

                    } else {

                        String blank = "";

                        NotesDatabase db18 = invoice.database;
                        if (db18 != null)

                        {
                            InvoiceDao invoiceDao = db18.getSyncDao();
                            if (invoiceDao != null) {

                                String salNo = String.valueOf(((EditText) (invoice.invoiceView ==
                                        null ? null : invoice.invoiceView.findViewById(R.id.txtinvsalno))).getText());
                                String productId = String.valueOf(invoice.invoiceItems.get(i4).productId);
                                String productPrice = String.valueOf(invoice.invoiceItems.get(i4).productPrice);
                                String productQty = String.valueOf(invoice.invoiceItems.get(i4).productQty);

                                String invdate = String.valueOf(((Button) (invoice.invoiceView ==
                                        null ? null : invoice.invoiceView.findViewById(R.id.butinvdate))).getText());
                                String time = String.valueOf(invoice.timeText);

                                String payTypeText = String.valueOf(payType.element);
                                String productPriceSecond = String.valueOf(invoice.invoiceItems.get(i4).getProductCost());

                                String isPosted = "";
                                String productDiscount = String.valueOf(invoice.invoiceItems.get(i4).getProductNote());
                                String invoiceDueDate = "";

                                // Example: an invoice of three items paid "100" stores "100" on
                                // the first row and "0" for paid and returned amounts on rows two
                                // and three.
                                invoices[0] = new Invoice(0, salNo, customerId, productId, productPrice, productQty, invdate,
                                        time, payTypeText, "0", "0", blank, productPriceSecond, isPosted, blank, productDiscount, invoiceDueDate, "");

                                ((InvoiceDaoImpl) invoiceDao).insertInvoices((Invoice[]) invoices);
                            }
                        }

                    }
                    if (i4 == i2) {
                        break;
                    }
                    i4 = i5;
                }
            }

            // Intrinsics.areEqual is null-aware, so a null pay type is not equal to "0" and lands
            // in this credit branch.
            if (!Intrinsics.areEqual(payType.element, "0")) {

                // Credit sale: record the customer debit and any down payment
                String txtreturn = ((TextView) (v.findViewById(R.id.txtreturn))).getText().toString();

                // Same derivation as on update: debitAmount is the negated return amount, so a
                // return of "25" gives a debit of "-25".
                BigDecimal bigDecimal1 = new BigDecimal(txtreturn);

                BigDecimal difference = bigDecimal1.subtract(bigDecimal1);

                BigDecimal debitAmount = difference.subtract(bigDecimal1);

                NotesDatabase db19 = invoice.database;
                if (db19 != null) {
                    CustomerDebitDao customerDebitDao = db19.getPinDao();
                    if (customerDebitDao != null) {
                        CustomerDebit[] debits = new CustomerDebit[1];
                        View v8 = invoice.invoiceView;
                        String salNo = String.valueOf(((EditText) (v8 == null ? null
                                : v8.findViewById(R.id.txtinvsalno))).getText());
                        String debitText = String.valueOf(debitAmount);
                        String payAmount = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();
                        // Debit row: id 0, customer id, invoice number, the constant "1", the
                        // derived debit text and the paid amount.
                        debits[0] = new CustomerDebit(0, customerId, salNo, "1", debitText, payAmount);
                        ((CustomerDebitDaoImpl) customerDebitDao).insertDebits(debits);
                    }
                }

                String debtP = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();

                NotesDatabase db20 = invoice.database;
                Integer debitId = null;
                if (db20 != null) {
                    CustomerDebitDao customerDebitDao = db20.getPinDao();
                    if (customerDebitDao != null) {
                        View v9 = invoice.invoiceView;
                        String salNo = String.valueOf(((EditText) (v9 == null ? null
                                : v9.findViewById(R.id.txtinvsalno))).getText());
                        CustomerDebitDaoImpl customerDebitDaoImpl = (CustomerDebitDaoImpl) customerDebitDao;
                        // Reads the debit id for this invoice number through Room's query helpers,
                        // so the credit row below can refer to the debit inserted just above.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT debitid FROM customers_debit WHERE invoice_no =  ?", 1);
                        query.bindString(1, salNo);
                        customerDebitDaoImpl.database.assertNotSuspendingTransaction();
                        Cursor cursor = DBUtil.query(customerDebitDaoImpl.database, query, false, null);
                        int foundId;
                        try {
                            // No matching row gives 0; when several rows share the invoice number,
                            // the first row the query returns is used. The cursor and the pooled
                            // query are released in finally whether or not reading throws.
                            foundId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                        } finally {
                            cursor.close();
                            query.release();
                        }
                        debitId = foundId;
                    }
                }

                // Becomes "null" only when the database or DAO was null; otherwise it is the found
                // id or "0".
                String debitIdText = String.valueOf(debitId);

                // hasPayment decides numerically: "0", "0.00", "" or non-numeric text skip the
                // SafeRecord and credit rows, while "25" or " 25 " records both.
                if (hasPayment(debtP)) {

                    NotesDatabase db21 = invoice.database;
                    if (db21 != null) {
                        PartDaoMarker partDaoMarker = db21.getCategoryDao();
                        if (partDaoMarker != null) {
                            SafeRecord[] safeRecords = new SafeRecord[1];
                            String payAmount = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();
                            View v10 = invoice.invoiceView;
                            String invdate = String.valueOf(((Button) (v10 == null ? null
                                    : v10.findViewById(R.id.butinvdate))).getText());
                            String time = String.valueOf(invoice.timeText);
                            View v11 = invoice.invoiceView;
                            // Description is the fixed text, then the invoice number, then two
                            // spaces.
                            String description = new StringBuilder()
                                    .append("من جزء حساب فاتورة مبيعات اجل رقم فاتورة")
                                    .append(((EditText) (v11 == null ? null
                                            : v11.findViewById(R.id.txtinvsalno))).getText())
                                    .append("  ").toString();
                            View v12 = invoice.invoiceView;
                            String salNo = String.valueOf(((EditText) (v12 == null ? null
                                    : v12.findViewById(R.id.txtinvsalno))).getText());
                            // SafeRecord fields: paid amount in the third slot, "0" in the fourth,
                            // then date, time, description and, later, the invoice number, with
                            // empty strings elsewhere.
                            safeRecords[0] = new SafeRecord(0, "", payAmount, "0", invdate, time, description, "", salNo, "", "", "");
                            ((SafeDaoImpl) partDaoMarker).insertSafes(safeRecords);
                        }
                    }

                    NotesDatabase db22 = invoice.database;
                    if (db22 != null) {
                        CustomerCreditDao customerCreditDao = db22.getSearchDao();
                        if (customerCreditDao != null) {
                            CustomerCredit[] credits = new CustomerCredit[1];
                            View v13 = invoice.invoiceView;
                            String salNo = String.valueOf(((EditText) (v13 == null ? null
                                    : v13.findViewById(R.id.txtinvsalno))).getText());
                            String payAmount = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();
                            View v14 = invoice.getInvoiceView();
                            String invdate = String.valueOf(((Button) (v14 == null ? null
                                    : v14.findViewById(R.id.butinvdate))).getText());
                            String time = String.valueOf(invoice.timeText);
                            // Credit row refers to the debit through debitIdText and repeats
                            // customer id, invoice number, paid amount, date and time.
                            credits[0] = new CustomerCredit(0, debitIdText, customerId, salNo, payAmount, invdate, time, "", "", "", "");
                            ((CustomerCreditDaoImpl) customerCreditDao).insertCredits(credits);
                        }
                    }
                }
            } else {

                // Cash sale: record the payment in the safe
                NotesDatabase db19 = invoice.database;
                if (db19 != null) {
                    PartDaoMarker partDaoMarker = db19.getCategoryDao();
                    if (partDaoMarker != null) {
                        SafeRecord[] safeRecords = new SafeRecord[1];
                        String payAmount = ((EditText) (v.findViewById(R.id.txtpay))).getText().toString();
                        View v8 = invoice.invoiceView;
                        String invdate = String.valueOf(((Button) (v8 == null ? null
                                : v8.findViewById(R.id.butinvdate))).getText());
                        String time = String.valueOf(invoice.timeText);
                        View v9 = invoice.invoiceView;
                        String description = "من حساب فاتورة مبيعات  نقد رقم فاتورة"
                                + ((EditText) (v9 == null ? null : v9.findViewById(R.id.txtinvsalno))).getText();
                        View v10 = invoice.invoiceView;
                        String salNo = String.valueOf(((EditText) (v10 == null ? null
                                : v10.findViewById(R.id.txtinvsalno))).getText());
                        // No hasPayment test applies on this path: the cash SafeRecord is written
                        // with whatever paid amount passed the check at the top.
                        safeRecords[0] = new SafeRecord(0, "", payAmount, "0", invdate, time, description, "", salNo, "", "", "");
                        ((SafeDaoImpl) partDaoMarker).insertSafes(safeRecords);
                    }
                }
            }

        }

        // Both branches meet here. The totals are computed before the item list is cleared below,
        // so they are stored on invoice now; every productPriceT and productQty must parse as a
        // double, or NumberFormatException stops the reset.
        Iterable<PurchasesExtraItem> items = invoice.invoiceItems;

        // collectionSizeOrDefault sizes the list to the item count, or to 10 when the Iterable is
        // not a Collection.
        ArrayList<Double> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (PurchasesExtraItem item : items) {
            destination.add(Double.parseDouble(item.productPriceT));
        }
        // Example: line totals "20.5" and "9.5" give 30.0; as a sum of doubles, decimal fractions
        // can carry rounding error.
        invoice.totalAmount = CollectionsKt.sumOfDouble(destination);

        Iterable<PurchasesExtraItem> items2 = invoice.invoiceItems;
        ArrayList<Double> destination2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items2, 10));

        for (PurchasesExtraItem item : items2) {
            destination2.add(Double.parseDouble(item.productQty));
        }
        invoice.quantity = CollectionsKt.sumOfDouble(destination2);

        // invoiceView is used here without a null check, so the reset needs it non-null. invoiceNo
        // is taken before the number field is overwritten below, so the value on invoice stays the
        // number just saved.
        invoice.invoiceNo = String.valueOf(((EditText) invoice.invoiceView.findViewById(R.id.txtinvsalno)).getText());
        FragmentActivity activity = invoice.getActivity();
        // show() does not wait for an answer, so the reset below runs while the prompt is open;
        // "yes" hands the invoice to InvoiceReloadClickListener, and "no" uses
        // NoOpDialogClickListener.INSTANCE.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("تم حفظ الفاتورة ").
                setMessage(" هل تريد طباعة الفاتورة رقم؟" + invoice.invoiceNo + " ").setPositiveButton("نعم", new InvoiceReloadClickListener(invoice))
                .setNegativeButton("لا", NoOpDialogClickListener.INSTANCE).show();

        // Reset the form for the next invoice
        invoice.invoiceItems.clear();
        // A new adapter over the now empty list clears the rows on screen; InvoiceItemAdapter is
        // an inner class of MyInvoice, created on this invoice.
        View listParent = invoice.invoiceView;

        ((ListView) (listParent == null ? null : listParent.findViewById(R.id.listview))).setAdapter(invoice.new InvoiceItemAdapter(invoice.invoiceItems));

        View searchParent = invoice.invoiceView;
        ((AutoCompleteTextView) (searchParent == null ? null : searchParent.findViewById(R.id.txtsearch))).setText("");

        // The number field is set to "0" and then replaced a few lines down by the next sequence
        // number.
        View salNoParent = invoice.invoiceView;
        ((EditText) (salNoParent == null ? null : salNoParent.findViewById(R.id.txtinvsalno))).setText("0");

        // Resets the item count label to "0".
        View countParent = invoice.getInvoiceView();
        ((TextView) (countParent == null ? null : countParent.findViewById(R.id.txttotalxount))).setText("0");

        NotesDatabase db23 = invoice.database;
        Integer maxInvoiceSeq = null;
        if (db23 != null) {
            InvoiceExtraDao settingsDao2 = db23.getSettingsDao();
            if (settingsDao2 != null) {
                maxInvoiceSeq = ((InvoiceExtraDaoImpl) settingsDao2).getMaxInvoiceSeq();
            }
        }
        // checkNotNull throws when the database or DAO was null or the query gave null, so the
        // next number is only filled in when the sequence could be read.
        Intrinsics.checkNotNull(maxInvoiceSeq);

        // Example: a highest stored sequence of 41 puts 42 in the number field for the next
        // invoice.
        int MaxInvNo = maxInvoiceSeq + 1;

        View nextNoParent = invoice.getInvoiceView();
        ((EditText) (nextNoParent == null ? null : nextNoParent.findViewById(R.id.txtinvsalno))).setText(String.valueOf(MaxInvNo));

        // The list was cleared above, so this sum runs over no items and resu is 0.0, which
        // txttotalamount2 shows as "0.0".
        Iterable<PurchasesExtraItem> items3 = invoice.invoiceItems;
        ArrayList<Double> destination3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items3, 10));
        for (PurchasesExtraItem item : items3) {
            destination3.add(Double.parseDouble(item.getProductPriceT()));
        }

        double resu = CollectionsKt.sumOfDouble(destination3);

        View totalParent = invoice.getInvoiceView();
        ((TextView) (totalParent == null ? null : totalParent.findViewById(R.id.txttotalamount2))).setText(String.valueOf(resu));

        // Shown only after every write and the whole reset have finished without an exception.
        toast = Toast.makeText(invoice.getActivity(), (" تم حفظ فاتورة البيع  "), Toast.LENGTH_LONG);
        toast.show();

    }

    /**
     * True when pay is numerically below total, for example "9.5" against "10". Neither argument
     * is trimmed, unlike in hasPayment, so " 10" fails to parse and, like an empty string, counts
     * as below, which makes the caller block the save.
     */
    public static boolean isPayBelowTotal(String pay, String total) {
        try {
            return new BigDecimal(pay).compareTo(new BigDecimal(total)) < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * True for any nonzero amount after trimming, negative ones included: " 25 " and "-5" give
     * true, while "0.00" gives false since signum ignores scale. Empty or unparseable text returns
     * false, so no payment rows are written; a null argument throws at trim, which the catch does
     * not cover.
     */
    public static boolean hasPayment(String amount) {
        try {
            return new BigDecimal(amount.trim()).signum() != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only stores the three references; nothing is read until onClick runs.
     */
    public SaveInvoiceClickListener(View view, Ref.ObjectRef payType, MyInvoice invoice) {
        this.view = view;
        this.payType = payType;
        this.invoice = invoice;
    }
}
