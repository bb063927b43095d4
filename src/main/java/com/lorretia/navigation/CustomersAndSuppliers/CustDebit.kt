/*
 * Shows a list of outstanding debts, for customers or for suppliers depending on the "name"
 * argument, with a total amount and a count under the list. onCreateView closes any database
 * already held in NotesDatabaseHolder, builds a new Room database with the migration chain and
 * stores it back in the holder; every query afterwards reads through that holder. The two inner
 * adapters inflate one row per position and fetch each row's name and summed amount with more
 * synchronous queries. Taps on a row or its SMS button hand that row's data, with this fragment,
 * to listener classes.
 */
package com.lorretia.navigation.CustomersAndSuppliers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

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
import app.customers.ui.CreditNavClickListener
import app.customers.ui.CreditNavListener
import app.customers.ui.NotesDatabaseHolder
import app.customers.ui.SendSmsClickListener
import app.purchases.CustomerDebit
import app.purchases.SupplierDebit

import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room

import kotlin.jvm.internal.Ref

class CustDebit : Fragment() {




    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view=inflater.inflate(R.layout.fragment_customers_debit,container,false)

        // Database setup
        val migration4To5 = Migration4To5()
        val migration5To6 = Migration5To6()
        val migration6To7 = Migration6To7()
        // The local names give the version step each object is meant for. Room picks among them by
        // the start and end versions each Migration declares, not by the order they are passed.
        val migration7To8 = ActivitySettingsMigration()
        val migration8To9 = NumDevMigration()
        val migration9To10 = PartMigration()
        val migration10To11 = Migration10To11()
        val migration11To12 = Migration11To12()
        val migration12To13 = Migration12To13()
        val migration13To14 = Migration13To14()
        val migration14To15 = Migration14To15()
        // This throws if context returns null.
        val context = this.context?.applicationContext!!
        // Closing the old instance and building the new one happen under one lock on the
        // NotesDatabase class. Callers that lock the same object cannot interleave a close with a
        // rebuild.
        val database = synchronized(NotesDatabase::class.java) {
            NotesDatabaseHolder.database?.close()
            val builder = Room.databaseBuilder(context.applicationContext, NotesDatabase::class.java, "MyNotesDB")
            builder.addMigrations(migration4To5,migration5To6,migration6To7,migration7To8,migration8To9,migration9To10, migration10To11, migration11To12, migration12To13, migration13To14, migration14To15)
            // Required because every query here and in the adapters' getView runs on the main
            // thread. Without it Room throws on main-thread access.
            builder.allowMainThreadQueries()
            builder.build()
        }

        // The holder is assigned after the lock is released. Code below reads the database only
        // through the holder, so it sees this new instance.
        NotesDatabaseHolder.database=database
        //database end

        this.setHasOptionsMenu(true)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setTitle("العملاء")
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // "bitcus" selects the customer mode and "bitsup" the supplier mode. Any other value, or
        // no argument, leaves the list without an adapter, the totals untouched and the title as
        // set just above.
        val namefromargument = arguments?.getString("name")
        if(namefromargument=="bitcus"){
            val tv = (activity as AppCompatActivity).supportActionBar
            tv?.setTitle("العملاء المدينين")



        val lvcustomers_debit=view.findViewById<ListView>(R.id.lvcustomersDebit)
        val customers_debit=NotesDatabaseHolder.database?.getPinDao()?.getCustDebitAdapter("%")
        // The cast requires a non-null ArrayList. If the safe-call chain yields null, the cast
        // throws.
        lvcustomers_debit.adapter=CustomerAdapter(customers_debit as ArrayList<CustomerDebit?>)

            // Extract and use the sum
            val textViewSum = view.findViewById<TextView>(R.id.txttotalamcus)
            val sumOfInvocie = NotesDatabaseHolder.database?.getPinDao()?.getSum()
            textViewSum.setText(sumOfInvocie)


            // Extract and use the count
            val textViewCount = view.findViewById<TextView>(R.id.txttotalcount)
            val countCustomersDebitFiltered = NotesDatabaseHolder.database?.getPinDao()?.countCustomersDebitFiltered()
            textViewCount.setText(countCustomersDebitFiltered)
        }
        else if(namefromargument=="bitsup"){
            val tv = (activity as AppCompatActivity).supportActionBar
            tv?.setTitle("ديون للموردين")

            val lvcuss=view.findViewById<ListView>(R.id.lvcustomersDebit)
            val lsup=NotesDatabaseHolder.database?.getReminderDao()?.getSupplierAdapter("%")
            lvcuss.adapter=SupplierAdapter(lsup as ArrayList<SupplierDebit?>)

            // Extract and use the sum
            val textViewSum = view.findViewById<TextView>(R.id.txttotalamcus)
            val sumOfDebit = NotesDatabaseHolder.database?.getReminderDao()?.getSum()
            textViewSum.setText(sumOfDebit)


            // Extract and use the count
            val textViewCount = view.findViewById<TextView>(R.id.txttotalcount)
            val countsupplierDebitFiltered = NotesDatabaseHolder.database?.getReminderDao()?.countsupplierDebitFiltered()
            textViewCount.setText(countsupplierDebitFiltered)
        }
        return view
    }

    inner class CustomerAdapter(listOfcustomers_debitAdpater:ArrayList<CustomerDebit?>): BaseAdapter(){
        /**
         * The init block replaces this empty list with the caller's list itself, so the adapter
         * reads that same list object.
         */
        var items= ArrayList<CustomerDebit?>()
        init {
            items=listOfcustomers_debitAdpater
        }
        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(p0: Int): Any {
            // A null entry in the list makes this throw rather than return null.
            return items[p0]!!


        }

        override fun getItemId(p0: Int): Long {
         // The id is simply the position, so it carries no link to the row's database key.
         return p0.toLong()
        }

        override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
            // The recycled view in p1 is ignored, so each call inflates a new row and runs its own
            // lookups.
            var myView=layoutInflater!!.inflate(R.layout.add_customers_debit,null)
            var namefromargument =arguments?.getString("name")
            // The SMS button is hidden when the argument is "bitsup", or when the action bar title
            // equals the supplier title. The customer branch changes nothing.
            if (namefromargument=="bitcus"){
            }
            else if (namefromargument=="bitsup"){
                myView.findViewById<ImageView>(R.id.butsendsms).visibility=GONE
            }

            val toolbar =(activity as AppCompatActivity).supportActionBar
            if (toolbar?.title == "ديون للموردين"){
                myView.findViewById<ImageView>(R.id.butsendsms).visibility=GONE
            }



            // The same wrapper is passed to CreditNavListener, which reads the row through it.
            var part= Ref.ObjectRef<CustomerDebit>()
            part.element= items[p0]!!
            // The row must carry a customerId, or this throws.
            var customerId=part.element.customerId!!




            var customerName=NotesDatabaseHolder.database?.getChecklistDao()?.getCustomerNameById(customerId)
            var customerMobile=NotesDatabaseHolder.database?.getChecklistDao()?.getCustomerMobilebyID(customerId)

           // This one value is shown in the row and passed to both listeners. They keep the amount
           // as it was when the row was bound.
           var debitSum = NotesDatabaseHolder.database?.getPinDao()?.sumInvoiceAmount(customerId)


            myView.findViewById<TextView>(R.id.cusID).setText(part.element.customerId.toString())
            // cusvalue shows the debit's own id. The summed amount goes to cusvalue1.
            myView.findViewById<TextView>(R.id.cusvalue).setText(part.element.debitId.toString())
            myView.findViewById<TextView>(R.id.cusName).setText(customerName)
            myView.findViewById<TextView>(R.id.cusvalue1).setText(debitSum)

            // The name, mobile and amount are taken when the row is bound and handed to
            // SendSmsClickListener, together with the fragment.
            myView.findViewById<ImageView>(R.id.butsendsms).setOnClickListener(SendSmsClickListener(this@CustDebit,customerName,customerMobile,debitSum))
            myView.findViewById<LinearLayout>(R.id.ledandeCustDebit).setOnClickListener(CreditNavListener(part,this@CustDebit,debitSum))



            return myView
        }


    }

    /**
     * Same row layout as CustomerAdapter, filled from the supplier lookups instead.
     */
    inner class SupplierAdapter(listOfsupplier_debitAdpater:ArrayList<SupplierDebit?>): BaseAdapter(){
        var items= ArrayList<SupplierDebit?>()
        init {
            items=listOfsupplier_debitAdpater
        }
        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(p0: Int): Any {
            return items[p0]!!

        }

        override fun getItemId(p0: Int): Long {
            return p0.toLong()
        }

        override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
            var myView=layoutInflater!!.inflate(R.layout.add_customers_debit,null)

            var part= Ref.ObjectRef<SupplierDebit>()
            // A null entry or a missing supplierId throws here or on the next line.
            part.element= items[p0]!!

            var supplierID=part.element.supplierId!!
            var supplierName=NotesDatabaseHolder.database?.getHistoryDao()?.getSupplierName(supplierID)

// Per-supplier amount, shown in cusvalue1 and passed to the row's click listener.
var supposuplierDebitmo =NotesDatabaseHolder.database?.getReminderDao()?.sumsupplierinvoice(supplierID)

            // The SMS button is hidden for every supplier row, whatever the argument or title.
            myView.findViewById<ImageView>(R.id.butsendsms).visibility=GONE
            myView.findViewById<TextView>(R.id.cusID).setText(part.element.supplierId.toString())
            myView.findViewById<TextView>(R.id.cusvalue).setText(part.element.debitId.toString())
            myView.findViewById<TextView>(R.id.cusName).setText(supplierName)
            myView.findViewById<TextView>(R.id.cusvalue1).setText(supposuplierDebitmo)
            // The wrapper, not the bare SupplierDebit, is given to CreditNavClickListener, along
            // with the amount fetched above.
            myView.findViewById<LinearLayout>(R.id.ledandeCustDebit).setOnClickListener(CreditNavClickListener(part,this@CustDebit,supposuplierDebitmo))


            return myView
        }


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreateView, and it acts like the back
        // button. Any other item returns false so it is handled elsewhere.
        if (item.getItemId() == android.R.id.home) {
            val activity = this.activity as AppCompatActivity
            activity.onBackPressed()
            return true
        }
        return false
    }

}
