package com.lorretia.navigation;

import app.note.dao.ActivitySettingsDao;
import app.note.dao.CustomerCreditDao;
import app.note.dao.CustomerDao;
import app.note.dao.CustomerDebitDao;
import app.note.dao.ExpenditureCallback;
import app.note.dao.ExpenditureCodeCallback;
import app.note.dao.ExpenditureCodeDao;
import app.note.dao.GenericDao;
import app.note.dao.GroupingDao;
import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDao;
import app.note.dao.SupplierCreditDao;
import app.note.dao.SupplierDao;
import app.note.dao.SupplierDebitDao;
import app.note.dao.UserDao;

import app.purchases.InvoiceDao;
import app.purchases.InvoiceExtraDao;
import app.purchases.PurchasesMarker;
import app.purchases.Record;

import f.s.g_2;

/**
 * Abstract database type with one accessor for each data-access or callback type. A concrete
 * subclass supplies every implementation, and callers obtain all persistence objects through these
 * methods. Adding a new table's access type means declaring another abstract accessor here, named
 * after the type it returns.
 */
public abstract class NotesDatabase extends g_2 {
    public abstract SupplierDao supplierDao();

    public abstract SupplierDebitDao supplierDebitDao();

    public abstract UserDao userDao();

    public abstract ActivitySettingsDao activitySettingsDao();

    public abstract CustomerCreditDao customerCreditDao();

    public abstract CustomerDao customerDao();

    public abstract CustomerDebitDao customerDebitDao();

    public abstract InvoiceDao invoiceDao();

    public abstract InvoiceExtraDao invoiceExtraDao();

    public abstract ExpenditureCallback expenditureCallback();

    public abstract ExpenditureCodeCallback expenditureCodeCallback();

    public abstract PurchasesMarker purchasesMarker();

    public abstract Record record();

    public abstract ExpenditureCodeDao expenditureCodeDao();

    public abstract GenericDao genericDao();

    public abstract GroupingDao groupingDao();

    public abstract PartDaoMarker partDaoMarker();

    public abstract SafeDao safeDao();

    public abstract SupplierCreditDao supplierCreditDao();
}
