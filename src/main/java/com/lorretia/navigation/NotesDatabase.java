/*
 * Declares the DAO set of a Room database: nineteen abstract getters, each returning a distinct
 * DAO type. Under Room, generated code implements these getters, so callers reach the stored data
 * only through these methods.
 */
package com.lorretia.navigation;

import app.note.dao.ActivitySettingsDao;
import app.note.dao.CustomerCreditDao;
import app.note.dao.CustomerDao;
import app.note.dao.CustomerDebitDao;
import app.note.dao.NoteDao;
import app.note.dao.PartDao;
import app.note.dao.ExpenditureCodeDao;
import app.note.dao.GenericDao;
import app.note.dao.GroupingDao;
import app.note.dao.SafeRecordDao;
import app.note.dao.CustomerBalanceDao;
import app.note.dao.SupplierCreditDao;
import app.note.dao.SupplierDao;
import app.note.dao.SupplierDebitDao;
import app.note.dao.UserDao;

import app.purchases.InvoiceDao;
import app.purchases.InvoiceExtraDao;
import app.purchases.PurchasesMarker;
import app.purchases.PurchasesDao;

import androidx.room.RoomDatabase;

public abstract class NotesDatabase extends RoomDatabase {
    /**
     * Getter names do not follow the types they return, so code must choose a getter by its return
     * type; for example getNoteDao yields a GroupingDao, while getDraftDao yields the NoteDao.
     */
    public abstract SupplierDao getHistoryDao();

    public abstract SupplierDebitDao getReminderDao();

    public abstract UserDao getShareDao();

    public abstract ActivitySettingsDao getAttachmentDao();

    public abstract CustomerCreditDao getSearchDao();

    public abstract CustomerDao getChecklistDao();

    public abstract CustomerDebitDao getPinDao();

    public abstract InvoiceDao getSyncDao();

    public abstract InvoiceExtraDao getSettingsDao();

    public abstract NoteDao getDraftDao();

    public abstract PartDao getBackupDao();

    public abstract PurchasesMarker getTemplateDao();

    public abstract PurchasesDao getMediaDao();

    public abstract ExpenditureCodeDao getArchiveDao();

    public abstract GenericDao getLabelDao();

    public abstract GroupingDao getNoteDao();

    public abstract SafeRecordDao getCategoryDao();

    public abstract CustomerBalanceDao getColorDao();

    public abstract SupplierCreditDao getTagDao();
}
