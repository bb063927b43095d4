/*
 * Saves a purchase invoice when the save dialog's button is pressed, with every database call made
 * synchronously inside onClick. The supplier name must have at least four characters, and a cash
 * payment must cover the total. The supplier is then looked up by name, inserted if absent, and
 * its id is stored on the MyPurchases fragment. The fragment's invoiceId decides whether the
 * invoice header and its line rows are updated or inserted. Each line item then adjusts its part's
 * stored amount, and cash or credit bookkeeping rows are written. Afterwards the totals are
 * captured, a print prompt is shown, and the purchase screen is reset with the next invoice
 * number.
 */
package app.dialogs;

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

import app.note.dao.PartDaoImpl;
import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDaoImpl;
import app.note.dao.SupplierCreditDao;
import app.note.dao.SupplierCreditDaoImpl;
import app.note.dao.SupplierDao;
import app.note.dao.SupplierDaoImpl;
import app.note.dao.SupplierDebitDao;
import app.note.dao.SupplierDebitDaoImpl;
import app.purchases.Purchases;
import app.purchases.PurchasesDao;
import app.purchases.PurchasesDao_Impl;
import app.purchases.PurchasesExtra;
import app.purchases.PurchasesExtraDao;
import app.purchases.PurchasesExtraItem;
import app.purchases.PurchasesMarker;
import app.purchases.SafeRecord;
import app.purchases.Supplier;
import app.purchases.SupplierCredit;
import app.purchases.SupplierDebit;
import app.helpers.ViewUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the three references it needs and reads every input at click time. Its state is shared
 * with the MyPurchases fragment: it reads and writes that fragment's database, items, invoiceId,
 * supplierId, total, discount and invoiceNumber.
 */
public final class SaveInvoiceClickListener implements DialogInterface.OnClickListener {


    /**
     * Content view of the save dialog, which holds txtfindcus, txtpay, txttotal, txtreturn and
     * txtpurnotes. The invoice number, date, list and search fields are looked up in
     * purchases.getView() instead.
     */
    public final View view;
    /**
     * Fragment whose database, line items and invoice fields are read and then overwritten by
     * onClick.
     */
    public final MyPurchases purchases;
    /**
     * Mutable Kotlin holder for the payment type. Its element is read each time it is needed, so a
     * change made after construction is still seen by the next click.
     */
    public final Ref.ObjectRef paymentRef;

    /**
     * Only stores the references; no view lookup or database work happens until onClick.
     */
    public SaveInvoiceClickListener(View view, MyPurchases purchases, Ref.ObjectRef paymentRef) {
        this.view = view;
        this.purchases = purchases;
        this.paymentRef = paymentRef;
    }

    /**
     * Neither the dialog nor the button index is read. Every value comes from the two views, the
     * fragment and paymentRef, in the order validate, supplier, invoice header, line items,
     * bookkeeping, then reset.
     */
    @Override
    public final void onClick(DialogInterface dialog, int what) {
        Toast toast;
        int initialValue = MyPurchases.initialValue;
        // The supplier name must have at least four characters. "Ali" has three, so it skips to
        // the error at the end of the method and nothing is written.
        if (((AutoCompleteTextView) view.findViewById(R.id.txtfindcus)).getText().length() >= 4) {
            // The code treats paymentRef.element equal to "0" as the cash case. Only that case requires
            // the paid amount to cover the total.
            if (Intrinsics.areEqual(paymentRef.element, "0")) {
                // A field that does not parse as a decimal counts as too small and shows the field
                // error. compareTo ignores scale, so "10" and "10.00" are equal and pass.
                if (app.invoice.dialog.SaveInvoiceClickListener.isPayBelowTotal(((EditText) view.findViewById(R.id.txtpay)).getText().toString(), ((TextView) view.findViewById(R.id.txttotal)).getText().toString())) {
                    ((EditText) view.findViewById(R.id.txtpay)).setError("المبلغ المدفوع اصغر من الاجمالي ");
                    ((EditText) view.findViewById(R.id.txtpay)).requestFocus();
                    // Returns before any database write, so a rejected cash payment leaves the
                    // invoice, stock and safe records unchanged.
                    toast = Toast.makeText(purchases.getActivity(), " المبلغ المدفوع اصغر من الاجمالي  ", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
            }
            // The typed name is used as it is, without trimming, so "Ahmad " and "Ahmad" count as
            // different suppliers in both queries below.
            String value = ((AutoCompleteTextView) view.findViewById(R.id.txtfindcus)).getText().toString();
            NotesDatabase notesDatabase = purchases.database;
            String string = null;
            // When the database or its DAO is missing, string stays null and the supplier is
            // treated as not found.
            if (notesDatabase != null) {
                SupplierDao supplierDao = notesDatabase.getHistoryDao();
                if (supplierDao != null) {
                    SupplierDaoImpl supplierDaoImpl = (SupplierDaoImpl) supplierDao;
                    String string2 = value;
                    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT suppliername FROM Suppliers WHERE suppliername = ?", 1);
                    statement.bindString(1, string2);
                    supplierDaoImpl.database.assertNotSuspendingTransaction();
                    // The exact-match query returns at most the stored name. The first row is used
                    // if several suppliers share a name.
                    Cursor query = DBUtil.query(supplierDaoImpl.database, statement, false, null);
                    try {
                        if (query.moveToFirst()) {
                            string = query.getString(0);
                        } else {
                            string = null;
                        }
                    } finally {
                        query.close();
                        statement.release();
                    }
                }
            }
            // String.valueOf turns a null result into the text "null" before the comparison with
            // the typed name.
            boolean k = Intrinsics.areEqual(String.valueOf(string), value);
            if (!k) {
                NotesDatabase notesDatabase2 = purchases.database;
                if (notesDatabase2 != null) {
                    SupplierDao supplierDao2 = notesDatabase2.getHistoryDao();
                    // Adds a supplier row with id 0, the typed name and empty strings for every
                    // other field.
                    if (supplierDao2 != null) {
                        ((SupplierDaoImpl) supplierDao2).insertSuppliers(new Supplier[]{new Supplier(0, value, "", "", "", "", "")});
                    }
                }
                // The toast sits outside the null checks, so it appears whenever the name was not
                // matched.
                Toast.makeText(purchases.getActivity(), " تمت اضافة المورد  " + value + " الى جدول الموردين  ", Toast.LENGTH_LONG).show();
            }
            NotesDatabase notesDatabase3 = purchases.database;
            Integer supplierIdValue = null;
            if (notesDatabase3 != null) {
                SupplierDao supplierDao3 = notesDatabase3.getHistoryDao();
                if (supplierDao3 != null) {
                    SupplierDaoImpl supplierDaoImpl2 = (SupplierDaoImpl) supplierDao3;
                    String alternativeId = value;
                    // Runs after the possible insert, so a supplier added a moment ago is found
                    // here. When no row matches, the id becomes 0.
                    RoomSQLiteQuery ImplementationHelper = RoomSQLiteQuery.acquire("SELECT supplierid FROM Suppliers WHERE suppliername =  ?", 1);
                    ImplementationHelper.bindString(1, alternativeId);
                    supplierDaoImpl2.database.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(supplierDaoImpl2.database, ImplementationHelper, false, null);
                    int id;
                    try {
                        id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    } finally {
                        cursor.close();
                        ImplementationHelper.release();
                    }
                    // supplierIdValue stays null when the database or DAO is missing, and the next
                    // line then turns it into "null".
                    supplierIdValue = id;
                }
            }
            String sellCustomerIdStr2 = String.valueOf(supplierIdValue);
            // The same string is also written as the supplier id into every header, line, debit
            // and credit row below.
            purchases.supplierId = sellCustomerIdStr2;
            Integer d = purchases.invoiceId;
            // An invoice id of 0 means a new invoice; anything else updates an existing one
            if (d == null || d.intValue() != 0) {
                NotesDatabase notesDatabase4 = purchases.database;
                if (notesDatabase4 != null) {
                    PurchasesMarker purchasesMarker = notesDatabase4.getTemplateDao();
                    if (purchasesMarker != null) {
                        PurchasesExtraDao purchasesExtraDao = (PurchasesExtraDao) purchasesMarker;
                        Integer currentInvoiceId = purchases.invoiceId;
                        // The branch is also entered when invoiceId is null, and in that case
                        // checkNotNull throws NullPointerException here.
                        Intrinsics.checkNotNull(currentInvoiceId);
                        int intValue = currentInvoiceId;
                        String txtinvsalnoStr = String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText());
                        String butinvdate = String.valueOf(((Button) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.butinvdate))).getText());
                        String timeFormat = String.valueOf(purchases.timeFormat);
                        // The payment type is stored as text; the value "0" is the one the cash
                        // checks compare against.
                        String txtcashhard = String.valueOf(paymentRef.element);
                        String txtpay = ((EditText) view.findViewById(R.id.txtpay)).getText().toString();
                        String txtreturn = ((TextView) view.findViewById(R.id.txtreturn)).getText().toString();
                        String txtpurnotes = ((AutoCompleteTextView) view.findViewById(R.id.txtpurnotes)).getText().toString();
                        // Carries the existing invoice id as its first argument, while the
                        // new-invoice path passes 0. Columns not collected by this dialog are
                        // filled with empty strings.
                        PurchasesExtra[] extras = {new PurchasesExtra(intValue, txtinvsalnoStr, sellCustomerIdStr2, butinvdate, timeFormat, txtcashhard, txtpay, txtreturn, "", "", txtpurnotes, "")};
                        purchasesExtraDao.__db.assertNotSuspendingTransaction();
                        // Room's manual transaction pattern: if setTransactionSuccessful is not
                        // reached, endTransaction rolls the update back.
                        purchasesExtraDao.__db.beginTransaction();
                        try {
                            purchasesExtraDao.__updateAdapterOfPurchasesExtra.handleMultiple(extras);
                            purchasesExtraDao.__db.setTransactionSuccessful();
                        } finally {
                            purchasesExtraDao.__db.endTransaction();
                        }
                    }
                }
                // For an empty item list lastIndex is -1, so the loop body never runs and no stock
                // is changed.
                int lastIndex = purchases.items.size() - 1;
                for (int i3 = 0; i3 <= lastIndex; i3++) {

                    NotesDatabase notesDatabase6 = purchases.database;
                    if (notesDatabase6 != null) {
                        PartDaoImpl partDaoImpl = (PartDaoImpl) notesDatabase6.getBackupDao();
                        if (partDaoImpl != null) {
                            partDaoImpl.getPartIdByName(purchases.items.get(i3).productId);
                        }
                    }
                    String partAmount;
                    NotesDatabase notesDatabase7 = purchases.database;
                    if (notesDatabase7 != null) {
                        PartDaoImpl partDaoImpl2 = (PartDaoImpl) notesDatabase7.getBackupDao();
                        if (partDaoImpl2 != null) {
                            // productId must parse as an int. Otherwise NumberFormatException ends
                            // onClick after the header update but before any later writes.
                            partAmount = partDaoImpl2.getPartAmount(Integer.parseInt(purchases.items.get(i3).productId));
                        } else {
                            partAmount = null;
                        }
                    } else {
                        partAmount = null;
                    }
                    String valueOf = String.valueOf(partAmount);
                    String stringPlus = purchases.items.get(i3).productQty.toString();
                    BigDecimal bigDecimal = new BigDecimal(stringPlus);
                    BigDecimal bigDecimal2 = new BigDecimal(valueOf);
                    // new BigDecimal requires both strings to be decimals. A null part amount
                    // becomes "null" through String.valueOf and throws NumberFormatException.
                    BigDecimal bigDecimal3 = bigDecimal.add(bigDecimal2);

                    String stringPlus3 = purchases.items.get(i3).productQtyOld;
                    BigDecimal bigDecimal4 = new BigDecimal(stringPlus3);
                    // On an edit, the stored amount gains the new quantity and loses the quantity
                    // saved earlier for this line. Example: quantity 5, stored 20, old 3 gives 20
                    // + 5 - 3 = 22.
                    BigDecimal bigDecimal5 = bigDecimal3.subtract(bigDecimal4);

                    NotesDatabase notesDatabase8 = purchases.database;
                    if (notesDatabase8 != null) {
                        PartDaoImpl partDaoImpl3 = (PartDaoImpl) notesDatabase8.getBackupDao();
                        if (partDaoImpl3 != null) {
                            partDaoImpl3.updatePartAmount(String.valueOf(bigDecimal5), purchases.items.get(i3).productId);
                        }
                    }
                    // Both branches make the same call, so every line, first or not, gets its
                    // quantity updated by invoice number and product id.
                    if (i3 == 0) {
                        NotesDatabase notesDatabase9 = purchases.database;
                        if (notesDatabase9 != null) {
                            PurchasesDao purchasesDao = notesDatabase9.getMediaDao();
                            if (purchasesDao != null) {
                                ((PurchasesDao_Impl) purchasesDao).updateProductQuantity(String.valueOf(purchases.items.get(i3).getProductQty()), String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), String.valueOf(purchases.items.get(i3).getProductId()));
                            }
                        }
                    } else {
                        NotesDatabase notesDatabase10 = purchases.database;
                        if (notesDatabase10 != null) {
                            PurchasesDao purchasesDao2 = notesDatabase10.getMediaDao();
                            if (purchasesDao2 != null) {
                                ((PurchasesDao_Impl) purchasesDao2).updateProductQuantity(String.valueOf(purchases.items.get(i3).getProductQty()), String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), String.valueOf(purchases.items.get(i3).getProductId()));
                            }
                        }
                    }
                }


                // Cash on an existing invoice only updates the safe entry keyed by the invoice
                // number with the current paid amount.
                if (Intrinsics.areEqual(paymentRef.element, "0")) {
                    NotesDatabase notesDatabase11 = purchases.database;
                    if (notesDatabase11 != null) {
                        PartDaoMarker partDaoMarker2 = notesDatabase11.getCategoryDao();
                        if (partDaoMarker2 != null) {
                            SafeDaoImpl safeDaoImpl = (SafeDaoImpl) partDaoMarker2;
                            String txtpay2 = String.valueOf(((EditText) view.findViewById(R.id.txtpay)).getText());
                            String txtinvsalno2 = String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText());
                            safeDaoImpl.updateCreditP(txtpay2, txtinvsalno2);
                        }
                    }
                } else {
                    // The parse throws NumberFormatException when the return field does not hold a
                    // decimal.
                    String txtreturn2 = ((TextView) view.findViewById(R.id.txtreturn)).getText().toString();
                    BigDecimal bigDecimal6 = new BigDecimal(txtreturn2);
                    BigDecimal bigDecimal7 = bigDecimal6.subtract(bigDecimal6);
                    // The first subtraction gives zero, so the amount becomes the negated return.
                    // Example: a return of "150" gives 0 - 150 = -150.
                    BigDecimal amountDNew = bigDecimal7.subtract(bigDecimal6);

                    NotesDatabase notesDatabase12 = purchases.database;
                    if (notesDatabase12 != null) {
                        SupplierDebitDao supplierDebitDao = notesDatabase12.getReminderDao();
                        if (supplierDebitDao != null) {
                            String amountStr = String.valueOf(amountDNew);
                            String paidStr = String.valueOf(((EditText) view.findViewById(R.id.txtpay)).getText());
                            String invoiceNoStr = String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText());
                            SupplierDebitDaoImpl supplierDebitDaoImpl = (SupplierDebitDaoImpl) supplierDebitDao;
                            supplierDebitDaoImpl.database.assertNotSuspendingTransaction();
                            // The statement is shared by the DAO, so it must be released after
                            // use. Bind indexes 1 to 3 take the amount, the paid text and the
                            // invoice number in that order.
                            SupportSQLiteStatement updateStatement = supplierDebitDaoImpl.updateAmountStatement.acquire();
                            updateStatement.bindString(1, amountStr);
                            updateStatement.bindString(2, paidStr);
                            updateStatement.bindString(3, invoiceNoStr);
                            supplierDebitDaoImpl.database.beginTransaction();
                            try {
                                updateStatement.executeUpdateDelete();
                                supplierDebitDaoImpl.database.setTransactionSuccessful();
                            } catch (Throwable e) {
                                supplierDebitDaoImpl.database.endTransaction();
                                supplierDebitDaoImpl.updateAmountStatement.release(updateStatement);
                                throw e;
                            }
                            // On the success path the same two steps run, in the same order, after
                            // the update is committed.
                            supplierDebitDaoImpl.database.endTransaction();
                            // Hand the shared statement back for reuse
                            supplierDebitDaoImpl.updateAmountStatement.release(updateStatement);
                        }
                    }
                    String string7 = ((EditText) view.findViewById(R.id.txtpay)).getText().toString();
                    Integer debitId = null;
                    NotesDatabase notesDatabase13 = purchases.database;
                    if (notesDatabase13 != null) {
                        SupplierDebitDao supplierDebitDao2 = notesDatabase13.getReminderDao();
                        if (supplierDebitDao2 != null) {
                            debitId = ((SupplierDebitDaoImpl) supplierDebitDao2).getDebitIdByInvoiceNo(String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()));
                        }
                    }
                    String.valueOf(debitId);
                    // As on the new-invoice path, an empty amount or one worth zero, such as "0.0",
                    // is no payment and leaves the safe and supplier-credit records untouched.
                    if (app.invoice.dialog.SaveInvoiceClickListener.hasPayment(string7)) {
                        // Paid amount and invoice number update the safe entry, the same call the
                        // cash branch makes.
                        NotesDatabase notesDatabase14 = purchases.database;
                        if (notesDatabase14 != null) {
                            PartDaoMarker partDaoMarker3 = notesDatabase14.getCategoryDao();
                            if (partDaoMarker3 != null) {
                                SafeDaoImpl safeDaoImpl2 = (SafeDaoImpl) partDaoMarker3;
                                String string9 = String.valueOf(((EditText) view.findViewById(R.id.txtpay)).getText());
                                String string10 = String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText());
                                safeDaoImpl2.updateCreditP(string9, string10);
                            }
                        }

                        // Updates the supplier-credit amount for this invoice number to the paid
                        // text.
                        NotesDatabase notesDatabase15 = purchases.database;
                        if (notesDatabase15 != null) {
                            SupplierCreditDao tagDao = notesDatabase15.getTagDao();
                            if (tagDao != null) {
                                ((SupplierCreditDaoImpl) tagDao).updateCreditAmount(String.valueOf(((EditText) view.findViewById(R.id.txtpay)).getText()), String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()));
                            }
                        }
                    }
                }
            } else {
                // invoiceId is 0 here, so the header and every line are inserted rather than
                // updated.
                NotesDatabase notesDatabase16 = purchases.database;
                if (notesDatabase16 != null) {
                    PurchasesMarker purchasesMarker2 = notesDatabase16.getTemplateDao();
                    if (purchasesMarker2 != null) {
                        PurchasesExtraDao purchasesExtraDao2 = (PurchasesExtraDao) purchasesMarker2;
                        Object string11 = String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText());
                        String butinvdate2 = String.valueOf(((Button) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.butinvdate))).getText());
                        String timeFormat2 = String.valueOf(purchases.timeFormat);
                        String string12 = String.valueOf(paymentRef.element);
                        String txtpay2 = ((EditText) view.findViewById(R.id.txtpay)).getText().toString();
                        String txtreturn2 = ((TextView) view.findViewById(R.id.txtreturn)).getText().toString();
                        String txtpurnotes2 = ((AutoCompleteTextView) view.findViewById(R.id.txtpurnotes)).getText().toString();
                        // Same field layout as the update path, but the first argument is 0
                        // instead of an existing invoice id.
                        PurchasesExtra[] extras2 = {new PurchasesExtra(0, (String) string11, sellCustomerIdStr2, butinvdate2, timeFormat2, string12, txtpay2, txtreturn2, "", "", txtpurnotes2, "")};
                        purchasesExtraDao2.__db.assertNotSuspendingTransaction();
                        purchasesExtraDao2.__db.beginTransaction();
                        try {
                            purchasesExtraDao2.__insertionAdapterOfPurchasesExtra.insert(extras2);
                            purchasesExtraDao2.__db.setTransactionSuccessful();
                        } finally {
                            purchasesExtraDao2.__db.endTransaction();
                        }
                    }
                }
                // For an empty item list the loop body never runs, but the header above has
                // already been inserted.
                int lastIndex2 = purchases.items.size() - 1;
                for (int i = 0; i <= lastIndex2; i++) {
                    int indexi = i;
                    NotesDatabase notesDatabase17 = purchases.database;
                    if (notesDatabase17 != null) {
                        PartDaoImpl partDaoImpl4 = (PartDaoImpl) notesDatabase17.getBackupDao();
                        if (partDaoImpl4 != null) {
                            partDaoImpl4.getPartIdByName(purchases.items.get(indexi).productId);
                        }
                    }
                    String partAmount2;
                    NotesDatabase notesDatabase18 = purchases.database;
                    if (notesDatabase18 != null) {
                        PartDaoImpl partDaoImpl5 = (PartDaoImpl) notesDatabase18.getBackupDao();
                        if (partDaoImpl5 != null) {
                            partAmount2 = partDaoImpl5.getPartAmount(Integer.parseInt(purchases.items.get(indexi).productId));
                        } else {
                            partAmount2 = null;
                        }
                    } else {
                        partAmount2 = null;
                    }
                    String string13 = String.valueOf(partAmount2);
                    String stringPlus3 = purchases.items.get(indexi).productQty.toString();
                    BigDecimal bigDecimal8 = new BigDecimal(stringPlus3);
                    BigDecimal bigDecimal9 = new BigDecimal(string13);
                    // A new invoice only adds its quantity, with no old quantity to subtract.
                    // Example: quantity 5 and stored 20 give 25.
                    BigDecimal quantity2 = bigDecimal8.add(bigDecimal9);

                    NotesDatabase notesDatabase19 = purchases.database;
                    if (notesDatabase19 != null) {
                        PartDaoImpl partDaoImpl6 = (PartDaoImpl) notesDatabase19.getBackupDao();
                        if (partDaoImpl6 != null) {
                            partDaoImpl6.updatePartAmount(String.valueOf(quantity2), purchases.items.get(indexi).productId);
                        }
                    }
                    // Only the first line row carries the paid amount and the return; later rows
                    // store "0" for both, so each invoice records them once.
                    if (i == 0) {
                        NotesDatabase notesDatabase20 = purchases.database;
                        if (notesDatabase20 != null) {
                            PurchasesDao purchasesDao3 = notesDatabase20.getMediaDao();
                            if (purchasesDao3 != null) {
                                ((PurchasesDao_Impl) purchasesDao3).insertAll(new Purchases[]{new Purchases(0, String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), purchases.items.get(i).getProductName(), sellCustomerIdStr2, purchases.items.get(i).getProductId(), purchases.items.get(i).getProductCost(), purchases.items.get(i).getProductQty(), String.valueOf(((Button) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.butinvdate))).getText()), String.valueOf(purchases.timeFormat), String.valueOf(paymentRef.element), ((EditText) view.findViewById(R.id.txtpay)).getText().toString(), ((TextView) view.findViewById(R.id.txtreturn)).getText().toString(), "", "", "")});
                            }
                        }
                    } else {
                        NotesDatabase notesDatabase21 = purchases.database;
                        if (notesDatabase21 != null) {
                            PurchasesDao purchasesDao4 = notesDatabase21.getMediaDao();
                            if (purchasesDao4 != null) {
                                ((PurchasesDao_Impl) purchasesDao4).insertAll(new Purchases[]{new Purchases(0, String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), purchases.items.get(i).getProductName(), sellCustomerIdStr2, purchases.items.get(i).getProductId(), purchases.items.get(i).getProductCost(), purchases.items.get(i).getProductQty(), String.valueOf(((Button) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.butinvdate))).getText()), String.valueOf(purchases.timeFormat), String.valueOf(paymentRef.element), "0", "0", "", "", "")});
                            }
                        }
                    }
                }

                // For a cash invoice, one safe record is inserted with the paid amount, the date,
                // the time, a description text ending in the invoice number, and the invoice
                // number again.
                if (Intrinsics.areEqual(paymentRef.element, "0")) {
                    NotesDatabase notesDatabase11 = purchases.database;
                    if (notesDatabase11 != null) {
                        PartDaoMarker partDaoMarker4 = notesDatabase11.getCategoryDao();
                        if (partDaoMarker4 != null) {
                            SafeDaoImpl safeDaoImpl3 = (SafeDaoImpl) partDaoMarker4;
                            SafeRecord safeRecord = new SafeRecord(0, "", "0", ((EditText) view.findViewById(R.id.txtpay)).getText().toString(), String.valueOf(((Button) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.butinvdate))).getText()), String.valueOf(purchases.timeFormat), "من حساب فاتورة مشتريات نقد رقم فاتورة" + ((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText(), "", "", String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), "", "");
                            safeDaoImpl3.insertSafes(new SafeRecord[]{safeRecord});
                        }
                    }
                } else {
                    // The debit amount is the negated return, as on the update path. Example: a
                    // return of "40" is stored as "-40".
                    String txtreturn3 = ((TextView) view.findViewById(R.id.txtreturn)).getText().toString();
                    BigDecimal bigDecimal10 = new BigDecimal(txtreturn3);
                    BigDecimal bigDecimal11 = bigDecimal10.subtract(bigDecimal10);
                    BigDecimal bigDecimal12 = bigDecimal11.subtract(bigDecimal10);
                    NotesDatabase notesDatabase22 = purchases.database;
                    if (notesDatabase22 != null) {
                        SupplierDebitDao supplierDebitDao3 = notesDatabase22.getReminderDao();
                        if (supplierDebitDao3 != null) {
                            // Links the debit to the supplier id and the invoice number, and
                            // stores the paid text next to the amount.
                            SupplierDebit supplierDebit = new SupplierDebit(0, sellCustomerIdStr2, String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), String.valueOf(bigDecimal12), ((EditText) view.findViewById(R.id.txtpay)).getText().toString());
                            SupplierDebit[] debits = {supplierDebit};
                            SupplierDebitDaoImpl supplierDebitDaoImpl2 = (SupplierDebitDaoImpl) supplierDebitDao3;
                            supplierDebitDaoImpl2.database.assertNotSuspendingTransaction();
                            supplierDebitDaoImpl2.database.beginTransaction();
                            try {
                                // Inserted inside its own transaction, so the debit id lookup
                                // below can read the row back.
                                supplierDebitDaoImpl2.insertAdapter.insert(debits);
                                supplierDebitDaoImpl2.database.setTransactionSuccessful();
                            } finally {
                                supplierDebitDaoImpl2.database.endTransaction();
                            }
                        }
                    }
                    String string14 = ((EditText) view.findViewById(R.id.txtpay)).getText().toString();
                    Integer debitId2 = null;
                    NotesDatabase notesDatabase23 = purchases.database;
                    if (notesDatabase23 != null) {
                        SupplierDebitDao supplierDebitDao4 = notesDatabase23.getReminderDao();
                        if (supplierDebitDao4 != null) {
                            // Reads back the id of the debit row just inserted, so the supplier
                            // credit can refer to it.
                            debitId2 = ((SupplierDebitDaoImpl) supplierDebitDao4).getDebitIdByInvoiceNo(String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()));
                        }
                    }
                    // Becomes "null" when the DAO is missing, and that text is then stored as the
                    // credit's debit reference.
                    String string15 = String.valueOf(debitId2);
                    // An empty amount or one worth zero, such as "0.0" or "00", is no payment and
                    // creates no safe record or supplier credit.
                    if (app.invoice.dialog.SaveInvoiceClickListener.hasPayment(string14)) {
                        NotesDatabase notesDatabase24 = purchases.database;
                        if (notesDatabase24 != null) {
                            PartDaoMarker partDaoMarker5 = notesDatabase24.getCategoryDao();
                            if (partDaoMarker5 != null) {
                                SafeDaoImpl safeDaoImpl4 = (SafeDaoImpl) partDaoMarker5;
                                // Same layout as the cash safe record, but with a description for
                                // a partial payment on a credit invoice.
                                SafeRecord safeRecord2 = new SafeRecord(0, "", "0", ((EditText) view.findViewById(R.id.txtpay)).getText().toString(), String.valueOf(((Button) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.butinvdate))).getText()), String.valueOf(purchases.timeFormat), "من جزء حساب فاتورة مشتريات اجل رقم فاتورة" + ((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText(), "", "", String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), "", "");
                                safeDaoImpl4.insertSafes(new SafeRecord[]{safeRecord2});
                            }
                        }
                        NotesDatabase notesDatabase25 = purchases.database;
                        if (notesDatabase25 != null) {
                            SupplierCreditDao tagDao2 = notesDatabase25.getTagDao();
                            if (tagDao2 != null) {
                                // The credit records the debit id, the supplier id, the invoice
                                // number, the paid amount, the date and the time, with the rest
                                // left empty.
                                SupplierCredit supplierCredit = new SupplierCredit(0, string15, sellCustomerIdStr2, String.valueOf(((EditText) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno))).getText()), ((EditText) view.findViewById(R.id.txtpay)).getText().toString(), String.valueOf(((Button) (purchases.getView() == null ? null : purchases.getView().findViewById(R.id.butinvdate))).getText()), String.valueOf(purchases.timeFormat), "", "", "", "");
                                ((SupplierCreditDaoImpl) tagDao2).insertCredits(new SupplierCredit[]{supplierCredit});
                            }
                        }
                    }
                }
            }
            // These sums are taken before the items are cleared and the invoice field is reset
            // further down; later they would sum an empty list.
            Iterable<PurchasesExtraItem> sumOfaitems = purchases.items;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sumOfaitems, 10));
            Iterator it = sumOfaitems.iterator();
            while (it.hasNext()) {
                ViewUtils.parseAndAddDouble(((PurchasesExtraItem) (it.next())).productPriceT, arrayList);
            }
            // Each item's productPriceT is passed with the list to ViewUtils.parseAndAddDouble,
            // and the collected values are summed into total.
            purchases.total = CollectionsKt.sumOfDouble(arrayList);
            List unitsVis = purchases.items;
            ArrayList cts = new ArrayList(CollectionsKt.collectionSizeOrDefault(unitsVis, 10));
            Iterator it2 = unitsVis.iterator();
            while (it2.hasNext()) {
                ViewUtils.parseAndAddDouble(((PurchasesExtraItem) (it2.next())).productQty, cts);
            }
            // The same pattern runs over productQty, and the result is stored in the fragment's
            // discount field.
            purchases.discount = CollectionsKt.sumOfDouble(cts);
            // Read before txtinvsalno is overwritten below, so the prompt and the fragment keep
            // the number of the invoice just saved.
            purchases.invoiceNumber = String.valueOf(((EditText) purchases.getView().findViewById(R.id.txtinvsalno)).getText());
            FragmentActivity activity = purchases.getActivity();
            // The positive button gets a ReportClickListener for the fragment, and the negative
            // button gets the shared NoOpClickListener.INSTANCE.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle((CharSequence) "تم حفظ الفاتورة ");
            Object string17 = " هل تريد طباعة الفاتورة رقم؟" + purchases.invoiceNumber + " ";
            builder.setMessage((CharSequence) string17);
            builder.setPositiveButton((CharSequence) "نعم", ((DialogInterface.OnClickListener) new ReportClickListener(purchases)));
            NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
            builder.setNegativeButton((CharSequence) "لا", noOpClickListener);
            // AlertDialog.Builder.show returns at once, so the reset below runs while the prompt
            // is still on screen.
            builder.show();
            // Clearing the list that was just saved makes the adapter set next show an empty
            // invoice.
            purchases.items.clear();
            // A new PurchaseAdapter over the now-empty items replaces the old adapter on the list
            // view.
            Object string18 = purchases.getView() == null ? null : purchases.getView().findViewById(R.id.listview);
            List array = purchases.items;

            ((ListView) string18).setAdapter(purchases.new PurchaseAdapter(purchases.items));

            Object string20 = purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtsearch);
            String searchStr = "";
            ((AutoCompleteTextView) string20).setText((CharSequence) searchStr);
            // txtinvsalno is set to "0" here and overwritten a few lines later with the next
            // sequence number.
            Object string21 = purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno);
            String string22 = "0";
            ((EditText) string21).setText((CharSequence) string22);
            Object string23 = purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txttotalxount);
            String string24 = "0";
            ((TextView) string23).setText((CharSequence) string24);

            // checkNotNull throws NullPointerException when the database, the DAO or the maximum
            // is null.
            NotesDatabase notesDatabase27 = purchases.database;
            Integer value4 = null;
            if (notesDatabase27 != null) {
                PurchasesMarker purchasesMarker3 = notesDatabase27.getTemplateDao();
                if (purchasesMarker3 != null) {
                    PurchasesExtraDao purchasesExtraDao3 = (PurchasesExtraDao) purchasesMarker3;
                    value4 = purchasesExtraDao3.maxInvoiceSeq();
                }
            }
            Intrinsics.checkNotNull(value4);
            // The next invoice number is the highest stored sequence plus one. Example: a maximum
            // of 41 puts 42 in the field.
            int invoiceSeq = value4.intValue() + 1;
            Object string25 = purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txtinvsalno);
            ((EditText) string25).setText((CharSequence) String.valueOf(invoiceSeq));

            // Runs after items.clear(), so the loop body never executes. The sum is 0.0, and
            // txttotalamount2 shows "0.0".
            List items_1 = purchases.items;
            ArrayList pricetD = new ArrayList(CollectionsKt.collectionSizeOrDefault(items_1, 10));
            Iterator it_3 = items_1.iterator();
            while (it_3.hasNext()) {
                Object productOb = it_3.next();
                String dd_8 = ((PurchasesExtraItem) (productOb)).getProductPriceT();
                pricetD.add(Double.parseDouble(dd_8));
            }
            double totalAmount = CollectionsKt.sumOfDouble(pricetD);
            Object string26 = purchases.getView() == null ? null : purchases.getView().findViewById(R.id.txttotalamount2);
            ((TextView) string26).setText((CharSequence) String.valueOf(totalAmount));
            // The success toast appears on every path that reaches here, update or insert, cash or
            // credit.
            Toast.makeText(purchases.getActivity(), " تم حفظ فاتورة الشراء  ", Toast.LENGTH_LONG).show();
            return;
        }
        ((AutoCompleteTextView) view.findViewById(R.id.txtfindcus)).setError("اكتب اسم المورد ");

        ((AutoCompleteTextView) view.findViewById(R.id.txtfindcus)).requestFocus();
        // Reached only when the supplier name has fewer than four characters. The field gets an
        // error, takes focus, and the toast repeats the message.
        toast = Toast.makeText(purchases.getActivity(), " اكتب اسم المورد  ", Toast.LENGTH_LONG);
        toast.show();
    }
}
