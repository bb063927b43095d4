/*
 * Shows a form for adding or editing a supplier. onCreateView opens the Room database, then reads
 * the integer "ID" argument. Any value other than 0 means an existing supplier, and its name,
 * mobile, address, notes, status and debt balance are copied from string arguments into the form
 * fields. The cancel and save buttons get listeners that receive this fragment, which exposes ID
 * and database as public fields. The database is opened on every onCreateView and closed in
 * onDestroyView, so it exists only while the view does.
 */
package com.lorretia.navigation.CustomersAndSuppliers

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.annotation.RequiresApi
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
import app.core.main.listeners.SupplierCancelListener
import app.customers.ui.SupplierSaveListener
import com.google.android.material.textfield.TextInputEditText
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R

@RequiresApi(Build.VERSION_CODES.O)
class SuppliersDetails : Fragment() {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * ID is 0 for a new supplier; if reading the arguments throws, it keeps its previous value.
     */
    @SuppressLint("SetTextI18n")
    @JvmField var ID: Int? = DEFAULT_VALUE

    @JvmField var database : NotesDatabase? = null


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.suppliers_details, container, false)
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setTitle("اضافة العملاء")
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Ensure home/up button is enabled
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)

        val appContext = context?.applicationContext!!
        // Unlike SuppCredit, this builds a new instance on every onCreateView without checking the
        // field first.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
                .addMigrations(Migration4To5(),Migration5To6(),Migration6To7(),ActivitySettingsMigration(),NumDevMigration(),PartMigration(),Migration10To11(),Migration11To12()
                    ,Migration12To13(),Migration13To14(),Migration14To15())
                .allowMainThreadQueries().build()
        }

        // requireArguments throws when no arguments were set; the outer catch swallows that,
        // leaving ID unchanged and the form empty.
        try {
            // A missing "ID" key also gives 0, so a fragment opened without that key is treated as
            // a new supplier.
            ID = requireArguments().getInt("ID", DEFAULT_VALUE)
            if (ID != DEFAULT_VALUE)
            {
                // An existing supplier is being edited: fill the fields from the arguments
                try {
                    // If filling fails, for example on a view absent from the layout, the
                    // exception is swallowed at that field and every later field stays empty.
                    val etcustomername = rootView.findViewById<AutoCompleteTextView>(R.id.etcustomername)
                    val etcustomermobile = rootView.findViewById<TextInputEditText>(R.id.etcustomermobile)
                    val etcustomeraddress = rootView.findViewById<TextInputEditText>(R.id.etcustomeraddress)
                    val etnotes = rootView.findViewById<AutoCompleteTextView>(R.id.etnotes)
                    val etcustomerstatus = rootView.findViewById<AutoCompleteTextView>(R.id.etcustomerstatus)
                    val etdebt_balance = rootView.findViewById<AutoCompleteTextView>(R.id.etdebt_balance)
                    // Missing string arguments are null, and setText(null) leaves the field empty.
                    val suppliername = arguments?.getString("suppliername")
                    val suppliermobile = arguments?.getString("suppliermobile")
                    val supplieraddress = arguments?.getString("supplieraddress")
                    val notes = arguments?.getString("notes")
                    val supplierstatus = arguments?.getString("supplierstatus")
                    val debtBalance = arguments?.getString("debt_balance")
                    etcustomername.setText(suppliername)
                    etcustomermobile.setText(suppliermobile)
                    etcustomeraddress.setText(supplieraddress)
                    etnotes.setText(notes)
                    etcustomerstatus.setText(supplierstatus)
                    etdebt_balance.setText(debtBalance)
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }

        val butCancel = rootView.findViewById<Button>(R.id.butCancel)
        val butUpdate = rootView.findViewById<Button>(R.id.butUpdate)
        // Both listeners are given only the fragment; the ID set above is what tells a new
        // supplier (0) from an edit.
        butCancel.setOnClickListener(SupplierCancelListener(this))
        butUpdate.setOnClickListener(SupplierSaveListener(this))

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
        {
            (activity as AppCompatActivity).onBackPressed()
            return true
        }
        return false
    }

    /**
     * Closing here pairs with the unconditional build in onCreateView, so each view gets its own
     * instance and none is left open after it.
     */
    override fun onDestroyView() {
        database?.close()
        database = null
        super.onDestroyView()
    }
}
