/*
 * Shows a searchable list of suppliers read from the app's Room database, which the fragment opens
 * in onCreateView and closes in onDestroyView. The list is filled at start only when the "name"
 * argument is "sup"; otherwise it stays empty until a search is submitted from the action bar.
 * Both paths go through searchSuppliers, which runs a LIKE query on the main thread and hands the
 * rows to SupplierAdapter. Each row's delete button and the row itself are wired to listeners that
 * receive the fragment and that row's supplier.
 */
package com.lorretia.navigation.CustomersAndSuppliers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView

import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.ActivitySettingsMigration
import app.listeners.NumDevMigration
import app.listeners.PartMigration
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.note.dao.SupplierDaoImpl
import app.purchases.Supplier
import app.customers.ui.SupplierDeleteClickListener
import app.customers.ui.SupplierDetailsClickListener

import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import kotlin.jvm.internal.Ref

class MySuppliers : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, searchSuppliers finds no
     * DAO.
     */
    @JvmField var notesDatabase: NotesDatabase? = null
    /**
     * Silences lint's restricted-API check for this method, which calls
     * MenuBuilder.setOptionalIconsVisible.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        val item =
            menu.findItem(R.id.app_bar_search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // The typed text is wrapped in % wildcards for a substring match; "sam" becomes
            // "%sam%" and also matches "Hussam". A new adapter replaces the current list on every
            // submit.
            override fun onQueryTextSubmit(query: String): Boolean {
                Toast.makeText(context, query, Toast.LENGTH_LONG).show()
                view?.findViewById<ListView>(R.id.lvSuppliers)!!.adapter =
                    SupplierAdapter(searchSuppliers("%$query%"))
                return false
            }

            // Returning false here means the list is left unchanged while the user types.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The migration objects below are registered with the builder so Room can upgrade an older
        // MyNotesDB file when it opens it.
        val layout = inflater.inflate(R.layout.fragment_my_suppliers, container, false)
        val migration4to5 = Migration4To5()
        val migration5to6 = Migration5To6()
        val migration6to7 = Migration6To7()
        val migration7to8 = ActivitySettingsMigration()
        val migration8to9 = NumDevMigration()
        val migration9to10 = PartMigration()
        val migration10to11 = Migration10To11()
        val migration11to12 = Migration11To12()
        val migration12to13 = Migration12To13()
        val migration13to14 = Migration13To14()
        val migration14to15 = Migration14To15()

        val context = this.context?.applicationContext!!
        // Builds of the database that lock the NotesDatabase class run one at a time.
        synchronized(NotesDatabase::class.java) {
            val builder = Room.databaseBuilder(
                context.applicationContext,
                NotesDatabase::class.java, "MyNotesDB"
            )
            builder.addMigrations(
                migration4to5,
                migration5to6,
                migration6to7,
                migration7to8,
                migration8to9,
                migration9to10,
                migration10to11,
                migration11to12,
                migration12to13,
                migration13to14,
                migration14to15
            )
            // Required because searchSuppliers queries the database on the UI thread; Room
            // otherwise rejects main-thread queries.
            builder.allowMainThreadQueries()
            notesDatabase = builder.build()
        }
        // Turns on the options menu callbacks that set up the search view.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.let { it.setTitle("الموردون") }
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // With the "sup" argument the title is changed and every supplier with a non-null name is
        // listed, newest id first.
        if (arguments?.getString("name") == "sup") {
            (activity as AppCompatActivity).supportActionBar?.let { it.setTitle("عرض الموردين") }
            layout.findViewById<ListView>(R.id.lvSuppliers).adapter =
                SupplierAdapter(
                    searchSuppliers(
                        "%"
                    )
                )
        }

        return layout
    }

    /**
     * Here the database is closed before the super call, and the field is cleared so later
     * searches find no DAO.
     */
    override fun onDestroyView() {
        notesDatabase?.close()
        notesDatabase = null
        super.onDestroyView()
    }

    /**
     * Only the home button is handled: it goes back and consumes the event; every other item
     * returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity as AppCompatActivity?)!!.onBackPressed()
                return true
            }

            else -> return false

        }

    }

    /**
     * Exposes the given supplier list to a ListView; item ids are the positions, and each call to
     * getView inflates a new row.
     */
    inner class SupplierAdapter(var listOfSuppliersAdpater: ArrayList<Supplier>) :
        BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

            val myView =
                this@MySuppliers.layoutInflater.inflate(R.layout.add_suppliers, null)

            val supplier = listOfSuppliersAdpater[position]

            // The supplier row layout reuses the customer view ids, so supplier fields go into
            // views named after customers.
            myView.findViewById<TextView>(R.id.tvCustomerid).text = supplier.supplierId.toString()
            myView.findViewById<TextView>(R.id.tvcustomername).text = supplier.supplierName
            myView.findViewById<TextView>(R.id.tvcustomeraddress).text = supplier.supplierAddress
            myView.findViewById<TextView>(R.id.tvcustomermobile).text = supplier.supplierMobile
            myView.findViewById<TextView>(R.id.tvnotes).text = supplier.notes
            myView.findViewById<TextView>(R.id.tvcustomerstatus).text = supplier.supplierStatus
            myView.findViewById<TextView>(R.id.tvdebt_balance).text = supplier.debtBalance

            val deleteButton = myView.findViewById<ImageView>(R.id.ivDelete9)
            // Each listener gets a Ref holding this row's supplier, so a click acts on the
            // supplier whose row was tapped.
            deleteButton.setOnClickListener(SupplierDeleteClickListener(this@MySuppliers, Ref.ObjectRef<Supplier>().apply { element = supplier }))

            val ledande = myView.findViewById<LinearLayout>(R.id.ledandeSuppliers)
            // A tap on the row's layout opens the details listener, separate from the delete icon.
            ledande.setOnClickListener(SupplierDetailsClickListener(this@MySuppliers, Ref.ObjectRef<Supplier>().apply { element = supplier }))

            return myView
        }

        override fun getItem(position: Int): Any {
            return listOfSuppliersAdpater[position]

        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return listOfSuppliersAdpater.size
        }
    }

    /**
     * Takes a LIKE pattern that the caller has already wrapped in wildcards. The DAO is cast to
     * SupplierDaoImpl to reach its database, and the query is run through Room's helpers.
     */
    fun searchSuppliers(title: String): ArrayList<Supplier> {
        var list: ArrayList<Supplier>? = null
        val supplierDao = notesDatabase?.getHistoryDao()
        if (supplierDao != null) {
            val supplierDaoImpl = supplierDao as SupplierDaoImpl
            // One placeholder, bound below to the pattern; results come back ordered by
            // supplierid, highest first.
            val query = RoomSQLiteQuery.acquire("select * from Suppliers where suppliername like ?  ORDER BY supplierid DESC", 1)
            query.bindString(1, title)
            supplierDaoImpl.database.assertNotSuspendingTransaction()
            // The false and null arguments mean no cursor copy and no cancellation signal.
            val cursor = DBUtil.query(supplierDaoImpl.database, query, false, null)
            try {
                // Column positions are resolved once by name; a missing column throws before any
                // row is read.
                val supplierIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierid")
                val supplierNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suppliername")
                val supplierAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplieraddress")
                val supplierMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suppliermobile")
                val notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes")
                val supplierStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierstatus")
                val debtBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debt_balance")
                // The list is given the cursor's row count as its starting capacity.
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        Supplier(
                            cursor.getInt(supplierIdIndex),
                            cursor.getString(supplierNameIndex),
                            cursor.getString(supplierAddressIndex),
                            cursor.getString(supplierMobileIndex),
                            cursor.getString(notesIndex),
                            cursor.getString(supplierStatusIndex),
                            cursor.getString(debtBalanceIndex)
                        )
                    )
                }
            } finally {
                // Always runs, so the cursor is closed and the pooled query is released even if
                // building a Supplier throws.
                cursor.close()
                query.release()
            }
        }
        return list as ArrayList<Supplier>
    }
}
