/*
 * Shows a product form that either adds a new product or displays an existing one, whose fields
 * arrive in the fragment arguments. onCreateView opens the Room database, fills the grouping
 * spinner from the grouping table, and wires the close, barcode and save buttons to listener
 * objects. saveProduct reads the form back, inserts or updates a Part through the DAO and
 * navigates to the product list. The database handle is opened in onCreateView and closed in
 * onDestroyView, so the DAO calls are only valid between those two callbacks.
 */
package com.lorretia.navigation

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.room.Room
import app.listeners.ActivitySettingsMigration
import app.listeners.BarcodeComingSoonListener
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.NumDevMigration
import app.listeners.PartDetailsBackClick
import app.listeners.PartMigration
import app.listeners.PartSaveClickListener
import app.purchases.Part

class PartDetails : Fragment() {

    /**
     * Rebuilt on every onCreateView and closed in onDestroyView.
     */
    var database: NotesDatabase? = null
    /**
     * DEFAULT_ID (0) means a new product; any other value is the id of the product being shown,
     * and saveProduct then updates instead of inserting.
     */
    var productId : Int? = DEFAULT_ID

    /**
     * 0 until the edit-mode spinner has had its first selection callback, then 1.
     */
    private var spinnerReady: Int? = 0
    /**
     * Filled in grouping-id order, so list position n holds grouping id n + 1.
     */
    private val groupingNames = mutableListOf<String>()
    /**
     * Tracks the spinner's current text; saveProduct turns it back into a grouping id.
     */
    private var selectedGroupingName: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.part_details, container, false)
        // Needed for onOptionsItemSelected to receive the action bar's up button.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.title = "المنتجات"
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)

        val migration4To5 = Migration4To5()
        val migration5To6 = Migration5To6()
        val migration6To7 = Migration6To7()
        val callerClass = ActivitySettingsMigration()
        val callClass4_5 = NumDevMigration()
        val callClass5_6 = PartMigration()
        val Migration10To11 = Migration10To11()
        val Migration11To12 = Migration11To12()
        val Migration12To13 = Migration12To13()
        val Migration13To14 = Migration13To14()
        val Migration14To15 = Migration14To15()
        // The application context outlives this fragment, which suits a database opened across the
        // view's lifetime.
        val appContext = context?.applicationContext!!
        // The database is built while holding the database class lock
        database = synchronized(NotesDatabase::class.java) {
            // allowMainThreadQueries lets the grouping lookups below and the inserts in
            // saveProduct run directly on the UI thread.
            Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java,"MyNotesDB").addMigrations(migration4To5, migration5To6, migration6To7, callerClass, callClass4_5, callClass5_6, Migration10To11, Migration11To12, Migration12To13, Migration13To14, Migration14To15).allowMainThreadQueries().build()
        }

        arguments?.getString("name")
        try {
            // An ID of 0, or a missing ID, selects add mode; any other value selects view mode.
            val testID = requireArguments().getInt("ID", DEFAULT_ID)
            productId = testID
            // View mode disables every input and the barcode and date buttons, then copies the
            // passed strings into the fields.
            if (testID != 0) {
                val mActionBar = (activity as AppCompatActivity).supportActionBar
                mActionBar?.title = "عرض المنتج"
                view.findViewById<Button>(R.id.butAddParts).text = getString(R.string.edit)
                view.findViewById<EditText>(R.id.etPartId).isEnabled = false
                view.findViewById<AutoCompleteTextView>(R.id.etPartName).isEnabled = false
                view.findViewById<EditText>(R.id.etPartDescrip).isEnabled = false
                view.findViewById<EditText>(R.id.etPartAmount).isEnabled = false
                view.findViewById<EditText>(R.id.etPartPrice).isEnabled = false
                view.findViewById<EditText>(R.id.etPartPrice_cost).isEnabled = false
                view.findViewById<Spinner>(R.id.etProductType).isEnabled = false
                view.findViewById<Button>(R.id.butexpiredate).isEnabled = false
                view.findViewById<Button>(R.id.butgetbarcode).isEnabled = false
                view.findViewById<EditText>(R.id.etPartId).setText(arguments?.getString("IDPartName"))
                view.findViewById<AutoCompleteTextView>(R.id.etPartName).setText(arguments?.getString("PartName"))
                view.findViewById<EditText>(R.id.etPartDescrip).setText(arguments?.getString("PartDescrip"))
                view.findViewById<EditText>(R.id.etPartAmount).setText(arguments?.getString("PartAmount"))
                view.findViewById<EditText>(R.id.etPartPrice).setText(arguments?.getString("PartPrice"))
                view.findViewById<EditText>(R.id.etPartPrice_cost).setText(arguments?.getString("PartPrice_cost"))
                // Parsed from a string; a non-numeric value throws here and skips the rest of the
                // setup inside the try.
                val groupingID = arguments?.getString("grouping_id")?.toInt()
                Toast.makeText(
                    context?.applicationContext!!,
                    "$groupingID",
                    Toast.LENGTH_SHORT
                ).show()

                // Names are fetched one id at a time from 1 up to the highest grouping id; with a
                // maximum of 0 the loop does nothing, and a missing name is added as the text
                // "null".
                val groupingSize = database?.noteDao?.maxGroupingId()
                for (i in 1..groupingSize!!) {
                    val tempName = database?.noteDao?.findGroupingName(i.toString())
                    groupingNames.add(tempName.toString())
                }
                val arrayAdapterGrouping = ArrayAdapter(context?.applicationContext!!, android.R.layout.simple_spinner_dropdown_item, groupingNames.toList())
                view.findViewById<Spinner>(R.id.etProductType).adapter = arrayAdapterGrouping
                // Setting the adapter makes the spinner report its first item, which starts the
                // sequence below.
                view.findViewById<Spinner>(R.id.etProductType).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedGroupingName = parent?.getItemAtPosition(position).toString()
                        // On the first callback, show the product's stored grouping
                        if (spinnerReady == 0) {
                            val spinnerProduct: Spinner = this@PartDetails.view?.findViewById<View>(R.id.etProductType) as Spinner
                            spinnerProduct.setSelection(groupingID!! - 1)
                        }
                        // After the first callback, later selections by the user are kept instead
                        // of being reset to the stored grouping.
                        spinnerReady = 1
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        TODO("Not yet implemented")
                    }
                }
            }
            else{
                // Add mode leaves the fields editable and the spinner starts on the first
                // grouping.
                val mActionBar = (activity as AppCompatActivity).supportActionBar
                mActionBar?.title = "اضافة منتج"
                view.findViewById<Button>(R.id.butAddParts).text = getString(R.string.save)
                val groupingSize = database?.noteDao?.maxGroupingId()
                for (i in 1..groupingSize!!) {
                    val tempName = database?.noteDao?.findGroupingName(i.toString())
                    groupingNames.add(tempName.toString())
                }
                val arrayAdapterGrouping = ArrayAdapter(context?.applicationContext!!, android.R.layout.simple_spinner_dropdown_item, groupingNames.toList())
                view.findViewById<Spinner>(R.id.etProductType).adapter = arrayAdapterGrouping
                view.findViewById<Spinner>(R.id.etProductType).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedGroupingName = parent?.getItemAtPosition(position).toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        TODO("Not yet implemented")
                    }
                }
            }

        }catch (e:Exception){}

        view.findViewById<Button>(R.id.butClose).setOnClickListener(PartDetailsBackClick(this))
        view.findViewById<Button>(R.id.butgetbarcode).setOnClickListener(BarcodeComingSoonListener(this))
        // The listener is given both the view and this fragment.
        view.findViewById<Button>(R.id.butAddParts).setOnClickListener(PartSaveClickListener(view, this))
        return view
    }

    /**
     * Reads every field from the current view, so it must run while the view exists; requireView
     * throws otherwise.
     */
    fun saveProduct() {
        val spinnerPartSelected = requireView().findViewById<Spinner>(R.id.etProductType).toString()
        // The chosen grouping name is mapped back to its id and stored in the Part as text; a name
        // with no match gives the string "null".
        val indexKode = database?.noteDao?.findGroupingId(selectedGroupingName.toString()).toString()
        Toast.makeText(context?.applicationContext!!, indexKode, Toast.LENGTH_SHORT).show()
        // New products are inserted with id DEFAULT_ID; existing ones are updated under productId,
        // and the six trailing fields are written as empty strings in both cases.
        val sendMessage: String? = if (productId == DEFAULT_ID) {
            database?.backupDao?.insertParts(
                Part(
                    DEFAULT_ID,
                    requireView().findViewById<AutoCompleteTextView>(R.id.etPartName).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartDescrip).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartAmount).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartPrice).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartPrice_cost).text.toString(),
                    indexKode,
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
            "تم أضافة المنتج  بنجاح"
        } else {
            // The update replaces the whole row with the form values, so any stored values in the
            // six trailing fields become empty.
            database?.backupDao?.updateParts(
                Part(
                    productId!!,
                    requireView().findViewById<AutoCompleteTextView>(R.id.etPartName).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartDescrip).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartAmount).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartPrice).text.toString(),
                    requireView().findViewById<EditText>(R.id.etPartPrice_cost).text.toString(),
                    indexKode,
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
            val preferences: SharedPreferences = context?.applicationContext!!
                .getSharedPreferences(
                    "myData",
                    Context.MODE_PRIVATE
                )
            preferences.edit()
            val pref = preferences.getString("myIdPart", "")
            val productName = requireView().findViewById<EditText>(R.id.etPartId).text.toString()
            "تم التعديل المنتج  بنجاح"
        }

        // The message matches the branch taken above.
        Toast.makeText(requireActivity(), sendMessage,
            Toast.LENGTH_LONG).show()
        // Reset so a later save without a fresh ID argument inserts instead of updating.
        productId = DEFAULT_ID
        view?.findNavController()?.navigate(R.id.goTomyProduct)
    }


    /**
     * Closing before super pairs with the database built in onCreateView; a new view builds a new
     * instance.
     */
    override fun onDestroyView() {
        database?.close()
        super.onDestroyView()
    }

    companion object {
        /**
         * Marks "no product" both for the ID argument and for productId.
         */
        const val DEFAULT_ID = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The up button navigates to the main screen rather than popping the back stack.
                view?.findNavController()?.navigate(R.id.mainFrament)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
