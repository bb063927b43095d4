/*
 * Shows a customer's outstanding debits in a fragment. onCreateView opens the Room database and
 * sets up the action bar. When the arguments ask for credit, it fills a ListView through
 * CreditAdapter with the debits found for the given customer id. For each row, the adapter looks
 * up extra invoice details in several DAOs, chosen by debit type, and attaches a
 * CreditPaymentDialogListener that carries that row's data. The fragment and its inner adapter
 * share the database field, so onCreateView must build it before any row is drawn, and onDestroy
 * closes and clears it.
 */
package com.lorretia.navigation.CustomersAndSuppliers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.listeners.ActivitySettingsMigration
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.NumDevMigration
import app.listeners.PartMigration
import app.customers.ui.CreditPaymentDialogListener
import app.purchases.CustomerDebit
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class CustCredit : Fragment() {

    /**
     * Null until onCreateView builds it, and null again after onDestroy. The DAO calls in getView
     * use safe calls, so a null database leaves row texts empty.
     */
    @JvmField var database: NotesDatabase? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_cust_credit, container, false)

        // Open the notes database with all schema migrations
        val appContext = context?.applicationContext!!
        database?.close()
        // A new database instance is built on every onCreateView, after the previous one is closed. allowMainThreadQueries is
        // required because getView queries the DAOs on the UI thread, and Room throws
        // IllegalStateException for main-thread access without it.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
                .addMigrations(
                    Migration4To5(),
                    Migration5To6(),
                    Migration6To7(),
                    ActivitySettingsMigration(),
                    NumDevMigration(),
                    PartMigration(),
                    Migration10To11(),
                    Migration11To12(),
                    Migration12To13(),
                    Migration13To14(),
                    Migration14To15()
                )
                .allowMainThreadQueries()
                .build()
        }

        // Needed so that onOptionsItemSelected receives the home-arrow press enabled below.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.title = "الديون"
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        val ids = arguments?.getString("name")
        val creditCustomerid = arguments?.getString("creditCustomerid")
        // All three arguments are optional strings. A missing customer id reaches the query as the
        // text "null" through toString, and a missing total leaves the total label empty.
        val sumcustomers_debit= arguments?.getString("SUMcustomers_debit")



        (v.findViewById(R.id.txttotalamcus) as TextView).text= sumcustomers_debit

        // Only the "credit" mode fills the list. For any other value of name, the ListView gets no
        // adapter and the screen shows just the total and the general title.
        if (ids == "credit") {
            (activity as AppCompatActivity).supportActionBar?.title = "دين العميل"
            val listView = v.findViewById(R.id.lvcustomersCredit) as ListView

            val creditAdapter = CreditAdapter(queryDebits(creditCustomerid.toString()))


            listView.adapter = creditAdapter



        }
        return v
    }

    /**
     * Runs the pinDao query synchronously on the calling thread, which the main-thread allowance
     * permits, and hands the result to the adapter as an ArrayList.
     */
    fun queryDebits(title: String): ArrayList<CustomerDebit> {
        return database?.pinDao?.query(title) as ArrayList<CustomerDebit>
    }
    /**
     * Formatted once, when the fragment object is created, not when rows are drawn. Locale.US
     * keeps the digits Western whatever the device locale is.
     */
    @JvmField var dateFormatted = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())

    @JvmField var timeFormatted : String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())

    /**
     * Reads the outer fragment's database and layoutInflater, so it is usable only while the
     * fragment is attached and its view has been created.
     */
    inner class CreditAdapter(
        var list: ArrayList<CustomerDebit>
    ) : BaseAdapter() {


        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v: View = layoutInflater.inflate(R.layout.add_customers_credit, null)
            val item: CustomerDebit = list[position]


            val invoiceno: String = item.invoiceNo.toString()
            val customerid: String = item.customerId.toString()
            val custdebittype: String = item.custDebitType.toString()
            val debitid: Int = item.debitId




            // Description and error phone come from draftDao for both debit types. An invoice with
            // no matching row leaves these views blank.
            val getDescription: String? = database?.draftDao?.findDescriptionById(invoiceno.toString())

            val getErrorP: String? = database?.draftDao?.getDistinctErrorPhoneById(invoiceno.toString())

            var getdate: String? =null
            var daytime : String? =null
            var daydelivery : String? =null

            // Debit type "0" is a repair note, anything else a sales invoice
            if (custdebittype.toString() == "0"){
                // Repair notes take their date, time and delivery value from draftDao, each keyed
                // by the invoice number.
                getdate = database?.draftDao?.getDateById(invoiceno.toString())
                 daytime= database?.draftDao?.getDateTimeById(invoiceno.toString())
                 daydelivery= database?.draftDao?.getDeliveryById(invoiceno.toString())
                (v.findViewById(R.id.getType) as TextView).text = "صيانة"

            }else{
                // Sales invoices take date and time from settingsDao, while the third field holds
                // syncDao's count for the invoice. That is why its label is retitled and the type
                // row is hidden below.
                getdate = database?.settingsDao?.getDateByIDDao(invoiceno.toString())
                daytime = database?.settingsDao?.getTimeByDao(invoiceno.toString())
                daydelivery = database?.syncDao?.countByInvoiceNo(invoiceno.toString())

                (v.findViewById(R.id.getType) as TextView).text = "مبيعات"
                (v.findViewById(R.id.laytyp) as LinearLayout).setVisibility(android.view.View.GONE)
                (v.findViewById(R.id.textView42) as TextView).text = "عدد الاصناف"
            }


            val getCheckPhone: String? = database?.draftDao?.getMyCheckPhoneById(invoiceno.toString())










            (v.findViewById(R.id.getDescription) as TextView).text = getDescription
            (v.findViewById(R.id.getErrorPhone) as TextView).text = getErrorP
            (v.findViewById(R.id.invoiceid) as TextView).text = item.invoiceNo
            (v.findViewById(R.id.invoicedate) as TextView).text = getdate
            (v.findViewById(R.id.invoicetime) as TextView).text = daytime
            (v.findViewById(R.id.txttoatalamount) as TextView).text = item.invoiceAmount
            (v.findViewById(R.id.invoicedateExit) as TextView).text = daydelivery

            (v.findViewById(R.id.ledandeCustCredit) as LinearLayout).setOnClickListener(
                CreditPaymentDialogListener(this@CustCredit,Ref.ObjectRef<String>().apply { element = invoiceno.toString() },Ref.ObjectRef<CustomerDebit>().apply { element = item },Ref.ObjectRef<String>().apply { element = custdebittype.toString() },Ref.IntRef().apply { element = debitid },Ref.ObjectRef<String>().apply { element = customerid.toString() }))


            // The click listener set above gets this row's own invoice number, debit, type, debit
            // id and customer id in Ref holders, so each row's dialog works on its own values.
            return v
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            // Positions double as ids, so an id follows the position rather than the debit if the
            // list changes.
            return position.toLong()
        }

        override fun getCount(): Int {
            return list.size
        }
    }

    /**
     * Pairs with the close at the start of onCreateView, so this fragment holds at most one open
     * database instance.
     */
    override fun onDestroy() {
        database?.close()
        database = null
        super.onDestroy()
    }

    /**
     * Only the home arrow is handled, by passing it to the activity's back navigation. Any other
     * item returns false, so another handler can still consume it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity as AppCompatActivity).onBackPressed()
                return true
            }
        }
        return false
    }
}
