/*
 * Shows a searchable list of customers read from the app's Room database, which the fragment opens
 * in onCreateView and closes in onDestroyView. onCreateView builds the database, then fills the
 * list only when the "name" argument is "customer"; otherwise the list stays empty until a search
 * is submitted. Both the initial fill and each search call searchCustomers, which runs a LIKE
 * query on the main thread and hands the rows to CustomerAdapter. Every row then runs further DAO
 * queries for its own totals and wires its buttons to listeners that receive the fragment and that
 * row's customer.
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
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController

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
import app.note.dao.CustomerDaoImpl
import app.purchases.Customer
import app.customers.ui.CustomerDetailsListener
import app.customers.ui.CustomerBalanceClickListener2
import app.customers.ui.CustomerDeleteClickListener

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

class MyCustomers : Fragment() {
    /**
     * Holds the database opened in onCreateView; it is null before that and after onDestroyView,
     * and while null searchCustomers finds no DAO.
     */
    @JvmField var notesDatabase: NotesDatabase? = null

    /**
     * Silences lint's restricted-API check for this method, which calls MenuBuilder.setOptionalIconsVisible.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The search item looked up below comes from this menu, so inflation has to come first.
        inflater.inflate(R.menu.main_menu, menu)
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        val item =
            menu.findItem(R.id.app_bar_search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // The typed text is wrapped in % wildcards so the LIKE query matches it anywhere in
            // the name; "ali" becomes "%ali%" and also matches "Khalid". A new adapter replaces
            // the old one, so each submit shows only that search's results.
            override fun onQueryTextSubmit(query: String): Boolean {
                Toast.makeText(context, query, Toast.LENGTH_LONG).show()
                view?.findViewById<ListView>(R.id.lvCustomers)!!.adapter =
                    CustomerAdapter(searchCustomers("%$query%"))
                // Returning false leaves the submit to the SearchView's default handling after the
                // list is replaced.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Nothing is filtered while typing; the list changes only on submit.
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each of these migration objects is registered with the builder below, so Room can
        // upgrade an older copy of MyNotesDB.
        val layout = inflater.inflate(R.layout.fragment_my_customers, container, false)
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
        // Locking on the NotesDatabase class makes database builds from fragments that lock the
        // same class run one at a time.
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
            // Needed because searchCustomers and the adapter's getView query the database on the
            // UI thread; without it Room throws on those calls.
            builder.allowMainThreadQueries()
            notesDatabase = builder.build()
        }
        // Without this the fragment's onCreateOptionsMenu is not called and the search view is
        // never set up.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.let { it.setTitle("العملاء") }
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // A lone "%" matches every non-null name, so this lists all customers, newest id first.
        if (arguments?.getString("name") == "customer") {
            (activity as AppCompatActivity).supportActionBar?.let { it.setTitle("العملاء") }
            layout.findViewById<ListView>(R.id.lvCustomers).adapter =
                CustomerAdapter(
                    searchCustomers(
                        "%"
                    )
                )
        }

        return layout
    }

    /**
     * Closing here pairs with the build in onCreateView, so each new view opens its own database
     * instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        notesDatabase?.close()
        notesDatabase = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                (activity as AppCompatActivity?)!!.onBackPressed()
                return true
            }
            // Opens the details screen with the same "customer" marker this fragment checks for in
            // its own arguments.
            R.id.addNote -> {
                val bundle = bundleOf("name" to "customer")
                view?.findNavController()
                    ?.navigate(R.id.goTocustomersDetails, bundle)
                return false
            }

            else -> return false

        }

    }

    /**
     * Exposes the given customer list to a ListView; item ids are the positions, and every row
     * view is built fresh in getView.
     */
    inner class CustomerAdapter(var listOfCustomersAdpater: ArrayList<Customer>) :
        BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

            val myView =
                this@MyCustomers.layoutInflater.inflate(R.layout.add_customers, null)

            val customer = listOfCustomersAdpater[position]

            val customerid = customer.customerId.toString()
            // The returned value is not used; only the three results below are shown.
            notesDatabase?.getPinDao()?.sumInvoiceAmount(customerid)
            // These three per-row calls are keyed by the customer id as a string and fill the
            // date_tv, date2_tv and counter views.
            val debitSum = notesDatabase?.getColorDao()?.sumDebtByCustomer(customerid)
            val creditSum = notesDatabase?.getColorDao()?.sumCreditByCustomer(customerid)
            val balanceCount = notesDatabase?.getColorDao()?.countByCustomer(customerid)


            myView.findViewById<TextView>(R.id.date_tv).text = debitSum
            myView.findViewById<TextView>(R.id.date2_tv).text = creditSum
            myView.findViewById<TextView>(R.id.counter).text = balanceCount
            myView.findViewById<TextView>(R.id.tvCustomerid).text = customer.customerId.toString()
            myView.findViewById<TextView>(R.id.tvcustomername).text = customer.customerName
            myView.findViewById<TextView>(R.id.tvcompanyname).text = customer.companyName
            myView.findViewById<TextView>(R.id.tvcustomeraddress).text = customer.customerAddress
            myView.findViewById<TextView>(R.id.tvcustomermobile).text = customer.customerMobile
            myView.findViewById<TextView>(R.id.tvnotes).text = customer.notes
            myView.findViewById<TextView>(R.id.tvcustomerstatus).text = customer.customerStatus
            myView.findViewById<TextView>(R.id.tvdebt_balance).text = customer.debtBalance
            myView.findViewById<TextView>(R.id.tvcredit_balance).text = customer.creditBalance
            myView.findViewById<TextView>(R.id.tvcredit_days).text = customer.creditDays
            myView.findViewById<TextView>(R.id.tvcustomerbr).text = customer.customerBr

            val deleteButton = myView.findViewById<ImageView>(R.id.ivDelete9)
            // Each listener gets a Ref holding only this row's customer, so a click acts on the
            // customer whose row was tapped.
            deleteButton.setOnClickListener(CustomerDeleteClickListener(this@MyCustomers, Ref.ObjectRef<Customer>().apply { element = customer }))

            val viewButton = myView.findViewById<Button>(R.id.ivEdit9)
            viewButton.setOnClickListener(CustomerDetailsListener(this@MyCustomers, Ref.ObjectRef<Customer>().apply { element = customer }))

            val ledande = myView.findViewById<CardView>(R.id.ledandeCustomers)
            // A tap anywhere on the row's card goes to the balance listener, while the delete and
            // edit buttons have their own listeners.
            ledande.setOnClickListener(CustomerBalanceClickListener2(this@MyCustomers, Ref.ObjectRef<Customer>().apply { element = customer }))

            return myView
        }

        override fun getItem(position: Int): Any {
            return listOfCustomersAdpater[position]

        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return listOfCustomersAdpater.size
        }
    }

    /**
     * Takes a LIKE pattern that the caller has already wrapped in wildcards. The DAO is cast to
     * CustomerDaoImpl to reach its database, and the query is run by hand through Room's helpers.
     */
    fun searchCustomers(title: String): ArrayList<Customer> {
        var list: ArrayList<Customer>? = null
        val customerDao = notesDatabase?.getChecklistDao()
        if (customerDao != null) {
            val customerDaoImpl = customerDao as CustomerDaoImpl
            // The single placeholder is bound below; rows come back ordered by customerid, highest
            // first.
            val query = RoomSQLiteQuery.acquire("select * from Customers where customername like ?  ORDER BY customerid DESC", 1)
            query.bindString(1, title)
            customerDaoImpl.database.assertNotSuspendingTransaction()
            // The two final arguments tell DBUtil not to copy the cursor and to use no
            // cancellation signal.
            val cursor = DBUtil.query(customerDaoImpl.database, query, false, null)
            try {
                // Column positions are looked up once by name, and the lookup throws if a column
                // is missing from the Customers table.
                val customerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerid")
                val customerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customername")
                val companyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyname")
                val customerAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customeraddress")
                val customerMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customermobile")
                val notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes")
                val customerStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerstatus")
                val debtBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debt_balance")
                val creditBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credit_balance")
                val creditDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credit_days")
                val customerBrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerbr")
                // The list is sized from the row count so it does not have to grow while rows are
                // added.
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        Customer(
                            cursor.getInt(customerIdIndex),
                            cursor.getString(customerNameIndex),
                            cursor.getString(companyNameIndex),
                            cursor.getString(customerAddressIndex),
                            cursor.getString(customerMobileIndex),
                            cursor.getString(notesIndex),
                            cursor.getString(customerStatusIndex),
                            cursor.getString(debtBalanceIndex),
                            cursor.getString(creditBalanceIndex),
                            cursor.getString(creditDaysIndex),
                            cursor.getString(customerBrIndex)
                        )
                    )
                }
            } finally {
                // Runs even when reading a row throws: it closes the cursor and returns the query
                // object to Room's pool, so it must not be used after this.
                cursor.close()
                query.release()
            }
        }
        return list as ArrayList<Customer>

    }
}
