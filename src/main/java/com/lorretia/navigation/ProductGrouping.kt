/*
 * Lists the groupings stored in the Room database and lets the user add, edit and remove them from
 * one screen. onCreateView opens the database, fills lvPart through PartAdapter and attaches
 * listeners to the close and add buttons. onDestroyView closes the database and nulls the field,
 * so loadParts and savePart work only between those two calls. savePart reads selectedPartId to
 * choose between an update and an insert, then rebuilds the list and puts the form back into add
 * mode.
 */
package com.lorretia.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.room.Room
import app.listeners.ActivitySettingsMigration
import app.listeners.AddPartClickListener
import app.listeners.DeleteConfirmListener
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.NumDevMigration
import app.listeners.PartEditClick
import app.listeners.PartMigration
import app.listeners.PartsCloseListener
import app.listeners.ProductLongClickListener
import app.purchases.Grouping
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

class ProductGrouping : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is the only window in which
     * loadParts and savePart can be called.
     */
    @JvmField var database: NotesDatabase? = null

    // 0 means a new part is being added; any other id means an existing part is being edited
    @JvmField var selectedPartId: Int? = 0

    /**
     * Saves the text of etPartName as a grouping, refreshes the list and resets the form. It needs
     * the fragment's view, because requireView throws without one.
     */
    fun savePart() {

        val view = requireView()
        // Any id other than 0 updates that row. With selectedPartId = 7 and the name "Tools",
        // updateGrouping receives Grouping(7, "Tools"). With 0, the same text goes to
        // insertGroupings with id 0.
        if (selectedPartId != 0) {
            database?.getNoteDao()?.updateGrouping(
                Grouping(
                    selectedPartId!!,
                    view.findViewById<TextInputEditText>(R.id.etPartName).text.toString()
                )
            )
            val lvPart = view.findViewById<ListView>(R.id.lvPart)
            // Reloads with the same "%" argument that onCreateView uses and swaps in a new
            // adapter, so the list shows the edited row.
            val listOfPartAdpater = loadParts("%")
            val PartAdapter = PartAdapter(listOfPartAdpater)
            lvPart.adapter = PartAdapter
            val sdPartPath = context?.applicationContext!!
            val sp = sdPartPath.getSharedPreferences("myData", 0)
            val spEditor = sp.edit()
            val Product = sp.getString("myIdPart", "")
            val model = view.findViewById<TextInputEditText>(R.id.etPartId).text.toString()
        } else {
            database?.getNoteDao()?.insertGroupings(
                Grouping(
                    0,
                    view.findViewById<TextInputEditText>(R.id.etPartName).text.toString()
                )
            )
            val lvPart = view.findViewById<ListView>(R.id.lvPart)
            val listOfPartAdpater = loadParts("%")
            val PartAdapter = PartAdapter(listOfPartAdpater)
            lvPart.adapter = PartAdapter
            Toast.makeText(activity, "تم أضافة القطعه بنجاح", Toast.LENGTH_LONG).show()
        }
        // Both branches end here. The field and etPartId both return to 0, and the name field is
        // cleared and hidden. The next save therefore inserts, unless an edit sets the id again.
        selectedPartId = 0
        view.findViewById<TextInputEditText>(R.id.etPartId).setText("0")
        view.findViewById<TextInputEditText>(R.id.etPartName).setText("")
        view.findViewById<TextInputEditText>(R.id.etPartName).visibility = View.INVISIBLE
        view.findViewById<Button>(R.id.butAddParts).setText(getString(R.string.add))
    }

    /**
     * Passes partName straight to the DAO and casts the result to the ArrayList that PartAdapter
     * takes. If database is null, the cast throws.
     */
    fun loadParts(partName: String): ArrayList<Grouping> {
        return database?.getNoteDao()?.getAllParts(partName) as ArrayList<Grouping>
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.fragment_product_grouping, container, false)
        // Without this call, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)

        // The host must be an AppCompatActivity, or this throws ClassCastException. The action bar
        // itself may still be null, which is why the checks below exist.
        val activity = this.activity as AppCompatActivity
        val actionBar = activity.supportActionBar

        if (actionBar != null) {
            actionBar.title = "الاصناف"
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
        }

        // Room applies these migrations in order, from the version on disk up to the current one.
        // UserDetails uses the same list and file name, so both screens open the same file.
        val MIGRATION_4_5 = Migration4To5()
        val MIGRATION_5_6 = Migration5To6()
        val MIGRATION_6_7 = Migration6To7()
        val MIGRATION_7_8 = ActivitySettingsMigration()
        val MIGRATION_8_9 = NumDevMigration()
        val MIGRATION_9_10 = PartMigration()
        val MIGRATION_10_11 = Migration10To11()
        val MIGRATION_11_12 = Migration11To12()
        val MIGRATION_12_13 = Migration12To13()
        val MIGRATION_13_14 = Migration13To14()
        val MIGRATION_14_15 = Migration14To15()

        // The application context keeps the database from being tied to the activity. The !!
        // throws if the fragment is detached.
        val cotext = context?.applicationContext!!

        // The lock serializes builder calls, but each onCreateView still builds its own instance.
        // allowMainThreadQueries lets loadParts and savePart query on the UI thread, which Room
        // otherwise rejects.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(
                cotext.applicationContext,
                NotesDatabase::class.java, "MyNotesDB"
            )
                .addMigrations(
                    MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
                    MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12,
                    MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15
                )
                .allowMainThreadQueries()
                .build()
        }

        arguments?.getString("name")

        val lvPart = view.findViewById<ListView>(R.id.lvPart)
        val listOfPartAdpater = loadParts("%")
        val PartAdapter = PartAdapter(listOfPartAdpater)


        lvPart.adapter = PartAdapter
        val butCloseplusecat = view.findViewById<Button>(R.id.butClose)

        butCloseplusecat.setOnClickListener(PartsCloseListener(view, this))

        val butAddPart = view.findViewById<Button>(R.id.butAddParts)
        butAddPart.setOnClickListener(AddPartClickListener(view, this))

        return view
    }

    /**
     * The database is closed and nulled before super, so nothing keeps using a closed instance.
     * The next onCreateView opens a fresh one.
     */
    override fun onDestroyView() {
        database?.close()
        database = null
        super.onDestroyView()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {

            val view = this.view
            if (view != null) {
                view.findNavController().navigate(R.id.mainFrament, null)
            }

        }
        // Returns false even after navigating to mainFrament, so the item is reported as not
        // consumed.
        return false

    }

    /**
     * Holds the list it is given. Callers replace the whole adapter rather than changing items.
     */
    inner class PartAdapter(
        listOfPartAdpater: ArrayList<Grouping>
    ) :
        BaseAdapter() {

        var items: ArrayList<Grouping> = ArrayList()

        init {
            items = listOfPartAdpater
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        /**
         * Returns the row position, not groupingId, so the third row reports 2.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a fresh row on every call and ignores convertView, so each row's listeners are
         * bound to its own Grouping.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            this@ProductGrouping.arguments?.getString("name")

            val inflater = this@ProductGrouping.layoutInflater
            val myView = inflater.inflate(R.layout.add_grouping, null)

            val s = items[position]

            val tvPartNo = myView.findViewById<TextView>(R.id.tvPartNo)
            tvPartNo.text = s.groupingId.toString()
            val tvPartName = myView.findViewById<TextView>(R.id.tvPartName)
            tvPartName.text = s.groupingName
            // The grouping id as text, for example 12 becomes "12".
            val product_id = s.groupingId.toString()

            val delete_button = myView.findViewById<ImageView>(R.id.ivDelete)
            // Delete and long press receive the Grouping as Any inside a Ref.ObjectRef. Edit
            // receives it typed as Grouping, together with the row view.
            delete_button.setOnClickListener(
                DeleteConfirmListener(
                    this@ProductGrouping,
                    product_id, Ref.ObjectRef<Any>().apply { element = s }
                )
            )
            val edit_button = myView.findViewById<ImageView>(R.id.ivEdit)
            edit_button.setOnClickListener(PartEditClick(this@ProductGrouping, Ref.ObjectRef<Grouping>().apply { element = s }, Ref.ObjectRef<Any>().apply { element = myView }))

            val mynote = myView.findViewById<LinearLayout>(R.id.ledandePart)
            mynote.setOnLongClickListener(ProductLongClickListener(this@ProductGrouping, product_id, Ref.ObjectRef<Any>().apply { element = s }, Ref.ObjectRef<Any>().apply { element = myView }))

            return myView
        }

    }


}
