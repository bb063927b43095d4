/*
 * Shows a supplier's outstanding debits in a list and lets the user pay them. onCreateView opens
 * the Room database and reads the mode, supplier id and displayed total from the fragment
 * arguments. It then asks the reminder DAO for the supplier's debt balance and wires the pay
 * button. Only when the "name" argument equals "credit" does it load the supplier's debit rows
 * through loadDebits and hand them to SupplierDebitAdapter. Each row the adapter builds runs
 * further DAO queries for its invoice, and a tap on the row opens a payment listener. The database
 * field is shared by all of these and is closed and cleared in onDestroy.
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
import android.widget.Toast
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
import app.purchases.SupplierDebit
import app.customers.ui.CustomerCreditClickListener
import app.customers.ui.ShowPaymentDialogListener
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
class SuppCredit : Fragment() {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    @JvmField var database : NotesDatabase? = null

    /**
     * Both strings are formatted once, when the fragment object is constructed, so they keep the
     * time and date of creation rather than of any later use.
     */
    @JvmField val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
    @JvmField val dateFormat: String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_supp_credit, container, false)
        // The !! throws if the fragment is not attached, because context is null then.
        val appContext = context?.applicationContext!!
        // A Room instance is built on the first onCreateView and closed in onDestroy. The list must keep every migration
        // step from schema 4 upward, or Room cannot open an older database. allowMainThreadQueries
        // lets the DAO calls below and in the adapter run on the UI thread.
        database = database ?: synchronized(NotesDatabase::class.java) {
            // Builders in both fragments lock on the NotesDatabase class object, so two fragments
            // building at the same moment do so one after the other.
            Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
                .addMigrations(Migration4To5(),Migration5To6(),Migration6To7(),ActivitySettingsMigration(),NumDevMigration(),PartMigration(),Migration10To11()
                    ,Migration11To12(),Migration12To13(),Migration13To14(),Migration14To15())
                .allowMainThreadQueries().build()
        }
        // Without setHasOptionsMenu(true), onOptionsItemSelected below would not receive the
        // home/up click.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setTitle("تسديد الموردين")
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Ensure home/up button is enabled
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)


        val lvcustomerCredit = rootView.findViewById<ListView>(R.id.lvsuppCredit)
        // All three arguments are read as strings: "name" picks the mode, "creditCustomerid"
        // carries the supplier id and "SUMcustomers_debit" the total shown at the top.
        val name = arguments?.getString("name")
        val supp_debit = arguments?.getString("creditCustomerid")
        val customers_debit = arguments?.getString("SUMcustomers_debit")


        // toString() on a null argument yields the text "null", so a missing id becomes that
        // string in the queries below instead of throwing.
        val supplier = supp_debit.toString()

        // behind is null whenever the database is null, and it is passed to the pay button's
        // listener as is.
        val behind = database?.getReminderDao()?.loadSuppliersWithDebtBalance(supplier)
        Toast.makeText(activity, behind + " yfghjkl", Toast.LENGTH_SHORT).show()

        var txttotalamcus = rootView.findViewById<TextView>(R.id.txttotalamcus)
        txttotalamcus.setText(customers_debit)
        var butpaidcus = rootView.findViewById<TextView>(R.id.butpaidcus)
        // The listener gets the fragment, the displayed total, the debt balance and the supplier
        // id, in that order.
        butpaidcus.setOnClickListener(CustomerCreditClickListener(this@SuppCredit,customers_debit,behind,supp_debit))

        // In any other mode the list stays empty, and only the total and the pay button are shown.
        if (name == "credit"){
            (activity as AppCompatActivity).supportActionBar?.setTitle("ديون للمورد")
            val customerDebitList : ArrayList<SupplierDebit> = loadDebits(supp_debit.toString())
            val adapter = SupplierDebitAdapter(customerDebitList)
            lvcustomerCredit.adapter = adapter
        }
        return rootView
    }

    /**
     * Backs the ListView with the list given at construction; item ids are just positions, so they
     * shift if the list changes.
     */
    inner class SupplierDebitAdapter(private var debitList: ArrayList<SupplierDebit>) : BaseAdapter()
    {
        override fun getItem(position: Int): Any {
            return debitList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return debitList.size
        }

        @SuppressLint("ResourceType")
        override fun getView(
            position: Int,
            convertView: View?,
            container: ViewGroup?
        ): View
        {
            // A fresh row is inflated on every call and convertView is not reused, so each call
            // also repeats the three DAO queries below on the UI thread.
            var view = layoutInflater.inflate(R.layout.add_supp_credit, null)
            val supplierDebit : SupplierDebit = debitList[position]
            val creditInvoice = supplierDebit.invoiceNo.toString()
            val creditDebitid = supplierDebit.debitId
            val cuctomerid = supplierDebit.supplierId.toString()
            val creditInvoiceDateFormat = database?.getTemplateDao()?.getInvoiceDate(creditInvoice)
            val creditInvoiceTimeFormat = database?.getTemplateDao()?.getInvoiceTime(creditInvoice)
            val getInvoiceCount = database?.getMediaDao()?.getInvoiceCount(creditInvoice)

            view.findViewById<TextView>(R.id.invoiceid).setText(supplierDebit.invoiceNo)
            view.findViewById<TextView>(R.id.invoicedate).setText(creditInvoiceDateFormat)
            view.findViewById<TextView>(R.id.invoicetime).setText(creditInvoiceTimeFormat)
            view.findViewById<TextView>(R.id.txttoatalamount).setText(supplierDebit.invoiceAmount)
            view.findViewById<TextView>(R.id.invoicedateExit).setText(getInvoiceCount)
            val invoicedateExit = view.findViewById<LinearLayout>(R.id.ledandeCustCredit)

            // Each value is boxed in its own Ref holder for this row's listener, so no two rows
            // share a holder.
            invoicedateExit.setOnClickListener(ShowPaymentDialogListener(this@SuppCredit,Ref.ObjectRef<String>().apply { element = creditInvoice },Ref.ObjectRef<SupplierDebit>().apply { element = supplierDebit },Ref.IntRef().apply { element = creditDebitid },Ref.ObjectRef<String>().apply { element = cuctomerid }))
            return view
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun loadDebits(title : String): ArrayList<SupplierDebit> {
        // The cast throws if the DAO result is null, for example after onDestroy has cleared the
        // database, or if it is a list that is not an ArrayList.
        val debitList = database?.getReminderDao()?.getSupplierDebitBySupplierId(title) as ArrayList<SupplierDebit>
        return debitList
    }

    /**
     * Closing here rather than in onDestroyView means the database outlives a destroyed view, and
     * the elvis in onCreateView then reuses it when the view is recreated.
     */
    override fun onDestroy() {
        database?.close()
        database = null
        super.onDestroy()
    }

    /**
     * Returning false for any other item leaves it to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
        {
            (activity as AppCompatActivity).onBackPressed()
            return true
        }
        return false
    }
}
