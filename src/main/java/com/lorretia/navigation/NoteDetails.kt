/*
 * Runs one form fragment that fills its fields from navigation arguments or from defaults, keeps
 * derived amounts (units left, remaining balance, unit or total price) in step as the user types,
 * and writes the form through Room DAOs as a Note, a Customer and a SafeRecord. onCreateView
 * builds the Room database with main-thread queries and keeps it in database until onDestroyView
 * closes it, so every save, lookup and PDF step has to run while the view exists. Radio buttons
 * copy status strings into hidden TextViews, and the save methods read those strings back. After a
 * save, generatePdf writes a receipt PDF named by a timestamp, and openPdf or sharePdf reuse that
 * timestamp to hand the file to another app. Storage and contact access go through
 * requestPermissionIfNeeded, and work that waits on a grant resumes in onRequestPermissionsResult.
 */
package com.lorretia.navigation

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.room.migration.Migration

import app.helpers.ViewUtils
import app.listeners.ActivitySettingsMigration
import app.listeners.AllNotesSelectListener
import app.listeners.AllSelectListener
import app.listeners.AttachmentsDialogClickListener
import app.listeners.ColorPickerClickListener
import app.listeners.ConfirmDialogClickListener
import app.listeners.ContactPickListener
import app.listeners.CustomerPhoneLookupListener
import app.listeners.DatePickerDialogListener3
import app.listeners.DialNoteListener
import app.listeners.DismissClickListener
import app.listeners.GoHomeClickListener
import app.listeners.HardLevelClickListener
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.NoteDatePickerClickListener
import app.listeners.NoteDetailsNoOpDialogListener
import app.listeners.NoteDialogNoOpListener
import app.listeners.Note
import app.listeners.NoteModeClickListener
import app.listeners.NotSelectCheckListener
import app.listeners.NoteSaveClickListener
import app.listeners.NoteSubmitClick
import app.listeners.NoteValidateClickListener
import app.listeners.NumDevMigration
import app.listeners.PartAddClickListener
import app.listeners.PartMigration
import app.listeners.PhoneStatusDialogClickListener
import app.listeners.SaveNoteClickListener
import app.listeners.SendSmsDialogListener
import app.listeners.SoftLevelClickListener
import app.note.dao.CustomerDaoImpl
import app.note.dao.NoteDaoImpl
import app.note.dao.PartDaoImpl
import app.note.dao.SafeDaoImpl
import app.purchases.Customer
import app.purchases.Part
import app.purchases.SafeRecord

import com.google.android.material.textfield.TextInputEditText
import com.lowagie.text.BadElementException
import java.awt.Color as BaseColor
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.FontFactory
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The fragment is also the TextWatcher for etNumDevOut, etPriceOn and etBefore, so one
 * onTextChanged serves all three fields and uses the focused view to tell them apart. Form state
 * lives in the views themselves, read through requireView(), plus the few fields below.
 */
class NoteDetails : Fragment(), TextWatcher {
    /**
     * The "ID" argument is copied here in onCreateView. Zero means no stored note: the save paths
     * insert a new row with id 0 and add a SafeRecord. Any other value goes into the Note passed
     * to deleteNote and selects updateDebtN in saveNoteData.
     */
    var noteId: Int? = 0
    /**
     * Set in onCreateView and closed and cleared in onDestroyView. Every DAO call goes through a
     * safe call plus an as? cast, so while this is null or the DAO has another type, those calls
     * yield null and the !! operators that follow them throw.
     */
    @JvmField var database: NotesDatabase? = null

    /**
     * currentDate, shortDate and the other time fields are evaluated once, when the fragment
     * object is constructed. Saves and PDFs made later in the same fragment still carry that
     * construction time, not the time of the save.
     */
    @JvmField var currentDate: String = ViewUtils.formatNow(SimpleDateFormat("yyyy/MM/dd", Locale.US))
    var shortDate: String = ViewUtils.formatNow(SimpleDateFormat("dd/MM/yyyy", Locale.US))

    var calendar: Calendar = Calendar.getInstance()
    /**
     * Read from calendar, which is also captured at construction. todayDate uses the same
     * yyyy/MM/dd pattern as currentDate but formats through android.text.format.DateFormat instead
     * of SimpleDateFormat.
     */
    @JvmField val todayDate = DateFormat.format("yyyy/MM/dd", calendar).toString()
    val today = DateFormat.format("dd/MM/yyyy", calendar)

    /**
     * Used as the time value of a newly inserted Note and as the default text of etDate2. For 3:07
     * PM it gives "03:07 PM".
     */
    val amPmTime = ViewUtils.formatNow(SimpleDateFormat("hh:mm a", Locale.US))
    /**
     * The minutes come before the hours here. At 3:07 PM this yields "07: 03 PM", and that text is
     * what the PDF time cell shows.
     */
    val customTime = ViewUtils.formatNow(SimpleDateFormat("mm: hh a", Locale.US))
    val dayName = DateFormat.format("EEE", calendar).toString()
    /**
     * Passed as the mode to getSharedPreferences. A value of 0 is the platform's private mode.
     */
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Builds one row per Part from the list it was given. getView inflates add_part_to each time
     * and ignores convertView, so no rows are recycled. Changing the contents means building a new
     * adapter, because no method here changes parts.
     */
    inner class PartsAdapter(private var parts: ArrayList<Part> ) : BaseAdapter() {
        override fun getCount(): Int {
            return parts.size
        }

        override fun getItem(position: Int): Any {
            return parts[position]
        }

        /**
         * The row position doubles as the id, so the ids do not follow the part's own partId.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Each call fills the six text fields of a new row from parts[position]. The position has
         * to be below getCount(), or the list index throws IndexOutOfBoundsException.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val name = arguments?.getString("name")
            val view = layoutInflater.inflate(R.layout.add_part_to, null)
            val part = parts[position]

            view.findViewById<TextView>(R.id.tvPartNo1).text = part.partId.toString()
            view.findViewById<TextView>(R.id.tvPartName1).text = part.partName
            view.findViewById<TextView>(R.id.tvPartDescrip1).text = part.partDescrip
            view.findViewById<TextView>(R.id.tvPartAmount1).text = part.partAmount
            view.findViewById<TextView>(R.id.tvPartPrice1).text = part.partPrice
            view.findViewById<TextView>(R.id.tvPartPrice1_cost).text = part.partPriceCost

            val edit = view.findViewById<ImageView>(R.id.ivEdit1)
            // The row's part and its inflated view are wrapped in Kotlin Ref.ObjectRef holders and
            // passed to ConfirmDialogClickListener together with this fragment. The listener
            // therefore gets the exact row it was created for.
            edit.setOnClickListener(ConfirmDialogClickListener(this@NoteDetails,Ref.ObjectRef<Part>().also { it.element = part },Ref.ObjectRef<View>().also { it.element = view }))

            return view
        }
    }

   /**
    * timeText and dateText also hold construction time. saveNoteData stores them in the
    * SafeRecord, so the record gets the fragment's creation time rather than the moment of saving.
    */
   var timeText = ViewUtils.formatNow(SimpleDateFormat("HH:mm:ss", Locale.US))
   var dateText = ViewUtils.formatNow(SimpleDateFormat("yyyy/MM/dd", Locale.US))

    /**
     * Runs in this order: hide fields according to the "name" argument, open the database, fill
     * the form from arguments or defaults, attach the text watchers, load the autocomplete lists,
     * wire the click listeners, then restore the radio and checkbox states from the hidden status
     * TextViews. The list loading uses the database, so it must come after the build step.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val name =  arguments?.getString("name")
                val view = inflater.inflate(R.layout.fragment_note_details, container, false)
        val beforeInput = view.findViewById<View>(R.id.etBefore) as EditText
        val numDevInInput = view.findViewById<View>(R.id.etNumDevIn) as EditText
        val numDevInInput2 = view.findViewById<View>(R.id.etNumDevIn) as EditText
        val activity = requireActivity() as AppCompatActivity

        val v3 = activity.currentFocus

        setHasOptionsMenu(true)

        val toolbar = activity.supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setHomeButtonEnabled(true)

        // Each of "0", "01", "000" and "00" sets its own toolbar title and sets flag. "0" and "01"
        // also hide their own groups of fields. A null name or any other value leaves flag false.
        var flag = false
        if (name != null) {
            when (name) {
                "0" -> {
                    toolbar?.title = getString(R.string.title4)
                    view.findViewById<LinearLayout>(R.id.etLinear2).visibility = View.GONE
                    view.findViewById<EditText>(R.id.etPriceOn).visibility = View.GONE
                    view.findViewById<RadioGroup>(R.id.radioGroup3).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.radioGroup4).visibility = View.GONE

                    flag = true
                }
                "01" -> {
                    toolbar?.title = getString(R.string.title5)
                    view.findViewById<TextInputEditText>(R.id.etImel).visibility = View.GONE
                    view.findViewById<RadioGroup>(R.id.radioGroup3).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.radioGroup4).visibility = View.GONE
                    view.findViewById<EditText>(R.id.etNumDevOut).visibility = View.GONE
                    view.findViewById<TextInputEditText>(R.id.devIn_devOut).visibility = View.GONE
                        flag = true


                }
                "000" -> {
                    toolbar?.title = getString(R.string.title6)
                    flag = true
                }
                "00" -> {
                    toolbar?.title = getString(R.string.title7)
                    flag = true
                }
            }
        }
        // With no recognised name, the form gets title8, butUpdate shows the edit label and the
        // GoTell dial icon becomes visible.
        if (!flag) {
            toolbar?.title = getString(R.string.title8)
            view.findViewById<Button>(R.id.butUpdate).text = getString(R.string.edit)
            view.findViewById<ImageView>(R.id.GoTell).visibility = View.VISIBLE

        }

        // An empty or "0" NumDevIn hides the device-count row and the unit price field. Any other
        // non-null value hides the IMEI field instead. A missing argument leaves both visible.
        // These rules run after the name rules, so a field hidden there stays hidden.
        val numDevGone = arguments?.getString("NumDevIn")
       if (numDevGone == "" || numDevGone == "0"){
           view.findViewById<LinearLayout>(R.id.etLinear2).visibility = View.GONE
           view.findViewById<EditText>(R.id.etPriceOn).visibility = View.GONE

       }else if (numDevGone != null){
           view.findViewById<TextInputEditText>(R.id.etImel).visibility = View.GONE

       }

        // Room chooses a migration by the start and end versions that each Migration object
        // declares, not by these local names. The order of the addMigrations calls therefore does
        // not set the upgrade order.
        val MIGRATION_4_5: Migration = Migration4To5()
        val MIGRATION_5_6: Migration = Migration5To6()
        val MIGRATION_6_7: Migration = Migration6To7()
        val MIGRATION_7_8: Migration = ActivitySettingsMigration()
        val MIGRATION_9_10: Migration = NumDevMigration()
        val MIGRATION_13_14: Migration = PartMigration()
        val MIGRATION_10_11: Migration = Migration10To11()
        val MIGRATION_11_12: Migration = Migration11To12()
        val MIGRATION_12_13: Migration = Migration12To13()
        val MIGRATION_13_15: Migration = Migration13To14()
        val MIGRATION_14_15: Migration = Migration14To15()

        // A new builder runs on every onCreateView. The synchronized block only serialises
        // building. allowMainThreadQueries lets all DAO calls below run synchronously on the UI
        // thread.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(
                requireContext().applicationContext,
                NotesDatabase::class.java,
                "MyNotesDB"
            )
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_9_10)
                .addMigrations(MIGRATION_13_14)
                .addMigrations(MIGRATION_10_11)
                .addMigrations(MIGRATION_11_12)
                .addMigrations(MIGRATION_12_13)
                .addMigrations(MIGRATION_13_15)
                .addMigrations(MIGRATION_14_15)
                .allowMainThreadQueries()
                .build()
        }




        //get data form bundle
        try {
            // requireArguments throws IllegalStateException when there are no arguments. The outer
            // catch then swallows it, which skips both the prefill and the attachment of all three
            // watchers.
            val bundle = this.requireArguments()
            noteId = bundle.getInt("ID", 0)
            // For an existing note, every field is copied from the string argument with the
            // matching key. A missing key yields null and leaves the field empty.
            if (noteId != 0){
                view.findViewById<AutoCompleteTextView>(R.id.etTitle).setText(arguments?.getString("nameCustmer"))
                view.findViewById<AutoCompleteTextView>(R.id.etDes).setText(arguments?.getString("des"))
                view.findViewById<AutoCompleteTextView>(R.id.etErr).setText(arguments?.getString("err"))
                view.findViewById<AutoCompleteTextView>(R.id.etDate).setText(arguments?.getString("dat"))
                view.findViewById<TextInputEditText>(R.id.etDate2).setText(arguments?.getString("dat2"))
                view.findViewById<EditText>(R.id.etMyNotePhone).setText(arguments?.getString("MyNotePhone"))
                view.findViewById<TextView>(R.id.etMyCheckPhone).setText(arguments?.getString("MyCheckPhone"))
                view.findViewById<EditText>(R.id.etNumDevIn).setText(arguments?.getString("NumDevIn"))
                view.findViewById<EditText>(R.id.etNumDevOut).setText(arguments?.getString("NumDevOut"))
                view.findViewById<EditText>(R.id.etPrice).setText(arguments?.getString("Price"))
                view.findViewById<EditText>(R.id.etBefore).setText(arguments?.getString("Before"))
                view.findViewById<TextView>(R.id.etMyCheckPhone2).setText(arguments?.getString("CheckNow"))
                view.findViewById<TextView>(R.id.etMyCheckPhone3).setText(arguments?.getString("Delivery"))
                view.findViewById<AutoCompleteTextView>(R.id.etTell).setText(arguments?.getString("Tell"))
                view.findViewById<TextInputEditText>(R.id.etImel).setText(arguments?.getString("Imel"))
                view.findViewById<TextInputEditText>(R.id.etphone_NewOrNot).setText(arguments?.getString("InfoPhone"))
                view.findViewById<TextInputEditText>(R.id.etDev_With).setText(arguments?.getString("DevWith"))
                view.findViewById<AutoCompleteTextView>(R.id.etUserName1).setText(arguments?.getString("UserName"))
                view.findViewById<EditText>(R.id.etNotePartName).setText(arguments?.getString("NotePartName"))
                view.findViewById<EditText>(R.id.etNotePartPrice).setText(arguments?.getString("NotePartPrice"))
                view.findViewById<AutoCompleteTextView>(R.id.etDateReceipt).setText(arguments?.getString("DateReceipt"))
                view.findViewById<AutoCompleteTextView>(R.id.etPhoneColor).setText(arguments?.getString("PhoneColor"))
                view.findViewById<CheckBox>(R.id.rb_allll).setText(arguments?.getString("Delivery"))
                // The checkbox label is cleared when the delivery text equals db_text7. Otherwise
                // the label shows the stored delivery text.
                if (view.findViewById<TextView>(R.id.etMyCheckPhone3).text == getString(R.string.db_text7)) {
                    view.findViewById<CheckBox>(R.id.rb_allll).setText("")
                }
                // Recomputes the derived fields from the prefilled values. For example, Price 100
                // and Before 40 put 60 in price_before. An empty or non-numeric price throws
                // NumberFormatException at the BigDecimal constructor, and every later step in
                // this block is skipped.
                try {
                    val value1 = view.findViewById<EditText>(R.id.etPrice).text.toString()
                    val value1bd = BigDecimal(value1)
                    val value2bd = view.findViewById<EditText>(R.id.etBefore).text.toString()
                    val result = value1bd.subtract(BigDecimal(value2bd))
                    view.findViewById<TextInputEditText>(R.id.price_before).setText(result.toString())

                            // An empty out-count becomes "0" so that toInt below can parse it. An
                            // empty in-count is not defaulted, so it throws and the catch skips
                            // the rest of the block.
                            if ( view.findViewById<EditText>(R.id.etNumDevOut).text.toString() == "") {
                                view.findViewById<EditText>(R.id.etNumDevOut).setText("0")
                            }

                            // With 5 devices in and 2 out, devIn_devOut shows 3. A negative
                            // difference is shown as it is.
                            val numDevIn = view.findViewById<EditText>(R.id.etNumDevIn).text.toString().toInt()
                            val numDevOut =
                                view.findViewById<EditText>(R.id.etNumDevOut).text.toString().toInt()
                            val numOf = numDevIn - numDevOut
                            view.findViewById<TextInputEditText>(R.id.devIn_devOut).setText(numOf.toString())

                            val devInNum = BigDecimal.valueOf(numDevIn.toLong())
                            // divide with only a rounding mode keeps the scale of value1bd. A
                            // price of 100 over 3 devices shows 33, while 100.00 shows 33.33. A
                            // count of zero makes divide throw ArithmeticException, which the
                            // catch below takes, leaving the unit price empty while the watchers
                            // for etNumDevOut, etPriceOn and etBefore are still attached.
                            val oneDevInPrice = value1bd.divide(devInNum, RoundingMode.HALF_EVEN)
                            view.findViewById<EditText>(R.id.etPriceOn).setText(oneDevInPrice.toString())

                }catch (nfe: NumberFormatException){
                }catch (ae: ArithmeticException){
                }
                // The watchers are attached only after the prefill, so the setText calls above do
                // not run onTextChanged.
                view.findViewById<EditText>(R.id.etNumDevOut).addTextChangedListener(this@NoteDetails)
                view.findViewById<EditText>(R.id.etPriceOn).addTextChangedListener(this@NoteDetails)

            }else{
                // A new note starts with the user name saved in the "myData" preferences (empty if
                // none), today's date in both date fields, and the construction time in etDate2.
                val pref = requireContext().applicationContext.getSharedPreferences("myData", DEFAULT_FLAG)
                val myNameUser = pref.getString("myNameUser", "")
                view.findViewById<AutoCompleteTextView>(R.id.etUserName1).setText(myNameUser.toString())
                view.findViewById<AutoCompleteTextView>(R.id.etDate).setText(currentDate)
                view.findViewById<AutoCompleteTextView>(R.id.etDateReceipt).setText(currentDate)
                view.findViewById<TextInputEditText>(R.id.etDate2).setText(amPmTime)
                view.findViewById<EditText>(R.id.etNumDevOut).addTextChangedListener(this@NoteDetails)
                view.findViewById<EditText>(R.id.etPriceOn).addTextChangedListener(this@NoteDetails)
            }
            // Reached in both branches, so etBefore is watched for new and existing notes alike. A
            // throw anywhere earlier in the try skips this line.
            view.findViewById<EditText>(R.id.etBefore).addTextChangedListener(this@NoteDetails)

        } catch (e: Exception) {
        }

        // database data
        var list = ArrayList<String>()
        val phoneErrors = ArrayList<String>()
        val describeArray = ArrayList<String>()
        describeArray.toList()

        /**
         *  default items
         * **/
        list.add("001")
        list.add("002")
        list.add("003")
        list.add("004")
        list.add("005")
        list.add("006")
        list.add("007")
        list.add("008")
        list.add("009")
        list.add("010")
        var staticArray = arrayOf("111","222","111","222","111","222")
        staticArray = staticArray.sortedArray()
        staticArray.sort()
        // maxValue!! and maxId!! throw NullPointerException when the DAO returns null or has
        // another type. A maximum of 0 gives the empty range 1..0, so that loop does not run.
        val maxValue = (database?.getChecklistDao() as? CustomerDaoImpl)?.getMaxCustomerId()
        val maxId = (database?.getDraftDao() as? NoteDaoImpl)?.findMaxId()

        // Asks for one customer name per id from 1 to the highest id. For an id with no row, the
        // null result becomes the string "null" through toString(), so gaps in the ids add "null"
        // entries to the suggestions.
        for (i in 1..maxValue!!) {
            val customerName = (database?.getChecklistDao() as? CustomerDaoImpl)?.getCustomerNameByIdNullable(i.toString())
            list.add(customerName.toString())

        }

        // Each id from 1 to the highest note id adds one description and one distinct error entry,
        // and a missing id adds "null". Each lookup is a separate main-thread query, so the work
        // grows with the highest id.
        for (i in 1..maxId!!) {
                val DescribArray = (database?.getDraftDao() as? NoteDaoImpl)?.findDescriptionById(i.toString())
                val errors = (database?.getDraftDao() as? NoteDaoImpl)?.getDistinctErrorPhoneById(i.toString())
                describeArray.add(DescribArray.toString())
                phoneErrors.add(errors.toString())
        }



        // toList() copies the lists, so the adapters hold a snapshot taken at this point.
        val list2: List<String> = list.toList()
        val list3: List<String> = describeArray.toList()
        val list4: List<String> = phoneErrors.toList()


        // The three adapters feed etTitle (fixed codes plus customer names), etDes (descriptions)
        // and etErr (errors). Each uses the platform's simple_expandable_list_item_1 row layout.
        val adapter = ArrayAdapter<String?>(
            requireContext().applicationContext,
            android.R.layout.simple_expandable_list_item_1,
            list2
        )
        val adapter2 = ArrayAdapter<String?>(
            requireContext().applicationContext,
            android.R.layout.simple_expandable_list_item_1,
            list3
        )

        val adapter3 =
            ArrayAdapter<String?>(
                requireContext().applicationContext,
                android.R.layout.simple_expandable_list_item_1,
                list4
            )

        view.findViewById<AutoCompleteTextView>(R.id.etTitle).setAdapter(adapter)
        view.findViewById<AutoCompleteTextView>(R.id.etDes).setAdapter(adapter2)
        view.findViewById<AutoCompleteTextView>(R.id.etErr).setAdapter(adapter3)

        // Choosing a suggestion in the title field hands the form view and this fragment to
        // CustomerPhoneLookupListener.
        view.findViewById<AutoCompleteTextView>(R.id.etTitle)
            .setOnItemClickListener(CustomerPhoneLookupListener(view,this@NoteDetails))


        //PhoneImag
        view.findViewById<ImageView>(R.id.GoTell).setOnClickListener(DialNoteListener(this))
        // Listeners that need to change form fields get the inflated view, and the others get only
        // the fragment. None of them is attached before the database is ready.
        view.findViewById<ImageView>(R.id.getname).setOnClickListener(ContactPickListener(this@NoteDetails))

            //Date picker dialog
            view.findViewById<AutoCompleteTextView>(R.id.etDate)
            .setOnClickListener(DatePickerDialogListener3(this@NoteDetails, view))

        view.findViewById<AutoCompleteTextView>(R.id.etDateReceipt)
            .setOnClickListener(NoteDatePickerClickListener(this@NoteDetails, view))

        view.findViewById<EditText>(R.id.etNotePartName).setOnClickListener(PartAddClickListener(this@NoteDetails))

        view.findViewById<TextInputEditText>(R.id.etphone_NewOrNot)
            .setOnClickListener(PhoneStatusDialogClickListener(this@NoteDetails, view))
        view.findViewById<AutoCompleteTextView>(R.id.etPhoneColor)
            .setOnClickListener(ColorPickerClickListener(this@NoteDetails, view))

        view.findViewById<TextInputEditText>(R.id.etDev_With)
            .setOnClickListener(AttachmentsDialogClickListener(this@NoteDetails, view))
        // The update button goes to NoteSaveClickListener with the form view. The save menu item
        // goes through saveNoteIfActivated instead.
        view.findViewById<Button>(R.id.butUpdate).setOnClickListener(NoteSaveClickListener(view,this@NoteDetails))

        view.findViewById<Button>(R.id.butCancel).setOnClickListener(GoHomeClickListener(this))



        // Rebuilds the radio state from the hidden status text. db_text1 selects rb_hard and
        // db_text3 selects rb_all, and both of these also show etLinear3. db_text2 selects
        // rb_soft. Any other text leaves all three unchecked.
        if (view.findViewById<TextView>(R.id.etMyCheckPhone).text == getString(R.string.db_text1)) {
            view.findViewById<RadioButton>(R.id.rb_hard).isChecked = true
            view.findViewById<LinearLayout>(R.id.etLinear3).visibility = View.VISIBLE

        } else if (view.findViewById<TextView>(R.id.etMyCheckPhone).text == getString(R.string.db_text2)) {
            view.findViewById<RadioButton>(R.id.rb_soft).isChecked = true

        } else if (view.findViewById<TextView>(R.id.etMyCheckPhone).text == getString(R.string.db_text3)) {
            view.findViewById<RadioButton>(R.id.rb_all).isChecked = true
            view.findViewById<LinearLayout>(R.id.etLinear3).visibility = View.VISIBLE

        }

        if (view.findViewById<TextView>(R.id.etMyCheckPhone2).text == getString(R.string.db_text4)) {
            view.findViewById<RadioButton>(R.id.rb_mode).isChecked = true

        } else if (view.findViewById<TextView>(R.id.etMyCheckPhone2).text == getString(R.string.db_text5)) {
            view.findViewById<RadioButton>(R.id.rb_not).isChecked = true

        }else if (view.findViewById<TextView>(R.id.etMyCheckPhone2).text == getString(R.string.db_text6)) {
            view.findViewById<RadioButton>(R.id.rb_alll).isChecked = true

        }

        // The checkbox is checked whenever the delivery text differs from db_text7, including when
        // that text is empty.
        if (view.findViewById<TextView>(R.id.etMyCheckPhone3).text != getString(R.string.db_text7)) {
            view.findViewById<CheckBox>(R.id.rb_allll).isChecked = true

        } else if (view.findViewById<TextView>(R.id.etMyCheckPhone3).text == getString(R.string.db_text7)) {
            view.findViewById<CheckBox>(R.id.rb_allll).isChecked = false

        }

        // Status buttons get their own listener classes. onRadioButtonClicked below holds the
        // mapping from each button to its status string.
        view.findViewById<RadioButton>(R.id.rb_soft).setOnClickListener(SoftLevelClickListener(this@NoteDetails))
        view.findViewById<RadioButton>(R.id.rb_hard).setOnClickListener(HardLevelClickListener(view,this@NoteDetails))
        view.findViewById<RadioButton>(R.id.rb_all).setOnClickListener(AllSelectListener(view,this@NoteDetails))

        view.findViewById<RadioButton>(R.id.rb_mode).setOnClickListener(NoteModeClickListener(this@NoteDetails))
        view.findViewById<RadioButton>(R.id.rb_not).setOnClickListener(NotSelectCheckListener(this@NoteDetails))
        view.findViewById<RadioButton>(R.id.rb_alll).setOnClickListener(AllNotesSelectListener(this@NoteDetails))

        view.findViewById<CheckBox>(R.id.rb_allll).setOnClickListener(SaveNoteClickListener(this@NoteDetails,view))




        return view
    }

    /**
     * Closing and clearing the database here means a DAO call made after this point gets null
     * through the safe calls. Methods that use requireView also throw once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        database?.close()
        database = null
    }

     /**
      * Writes the status string for the clicked button into the hidden TextView that the save
      * methods read. rb_soft, rb_hard and rb_all write etMyCheckPhone, and rb_mode, rb_not and
      * rb_alll write etMyCheckPhone2. The buttons are matched by object identity against views
      * found under the root, so a null root or an unknown button changes nothing.
      */
     fun onRadioButtonClicked(view: View) {
        val button = view as RadioButton
        val root = this.view

            // Check which radio button was clicked
            when (button) {
                root?.findViewById<RadioButton>(R.id.rb_soft) -> {
                        requireView().findViewById<TextView>(R.id.etMyCheckPhone).text =
                            getString(R.string.db_text2)
                }
                root?.findViewById<RadioButton>(R.id.rb_hard) -> {
                        requireView().findViewById<TextView>(R.id.etMyCheckPhone).text =
                            getString(R.string.db_text1)
                }

                root?.findViewById<RadioButton>(R.id.rb_all) -> {
                        requireView().findViewById<TextView>(R.id.etMyCheckPhone).text =
                            getString(R.string.db_text3)
                }


                root?.findViewById<RadioButton>(R.id.rb_mode) -> {
                        requireView().findViewById<TextView>(R.id.etMyCheckPhone2).text =

                            getString(R.string.db_text4)
                }
                root?.findViewById<RadioButton>(R.id.rb_not) -> {
                        requireView().findViewById<TextView>(R.id.etMyCheckPhone2).text =

                            getString(R.string.db_text5)
                }

                root?.findViewById<RadioButton>(R.id.rb_alll) -> {
                        requireView().findViewById<TextView>(R.id.etMyCheckPhone2).text =

                            getString(R.string.db_text6)
                }


            }
    }

    /**
     * On the positive button, offers to tell the customer (title text exactly as typed, without
     * trimming) about the new status by SMS or WhatsApp. The form itself is left unchanged.
     */
    fun showDeleteConfirm() {
        // title of confirm dialog
        val customerName = requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString()
        // The dialog title and message come from string resources, with the customer name placed
        // between two parts of the message.
        val alert = AlertDialog.Builder(requireActivity())
        alert.setTitle(getString(R.string.co_no_de_text1))
        // message of confirm dialog
        alert.setMessage(getString(R.string.co_no_de_text2) + " " + customerName + getString(R.string.co_no_de_text3))
        // if positive button is clicked
        alert.setPositiveButton(getString(R.string.co_no_de_text4), SendSmsDialogListener(this, customerName))
        // The negative button uses the shared DismissClickListener instance and changes nothing in
        // the form.
        alert.setNegativeButton(getString(R.string.cancel), DismissClickListener.instance)
        alert.show()

        }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    /**
     * All three watched fields call this method. The focused view decides which derived value gets
     * recomputed. The watcher is attached to exactly those three fields, so focus on any other
     * view does nothing. An empty or non-numeric s makes the BigDecimal constructor throw, the
     * catch returns, and clearing the focused field leaves the derived fields unchanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        try {

        // currentFocus stands in for "which field changed", because the callback does not receive
        // the source view.
        val v3 = (requireActivity() as AppCompatActivity).currentFocus

        if (v3?.id == requireView().findViewById<EditText>(R.id.etNumDevOut).id) {

            // s must hold the focused field's own value. A change in a different watched field
            // while this one has focus normally fails this check and returns. BigDecimal equality
            // also compares scale, so "2" and "2.0" count as different here.
            if (BigDecimal(s.toString()) != BigDecimal(requireView().findViewById<EditText>(R.id.etNumDevOut).text.toString())) {
                return
            }

            // empty fields count as zero
                if (requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString() == "") {
                    requireView().findViewById<EditText>(R.id.etNumDevIn).setText("0")
                }
                if ( requireView().findViewById<EditText>(R.id.etNumDevOut).text.toString() == "") {
                    requireView().findViewById<EditText>(R.id.etNumDevOut).setText("0")
                }

                // Units left equals in minus out. For example, in 5 and out 2 gives 3 in
                // devIn_devOut.
                val numDevIn =
                    BigDecimal(requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString())
                val numDevOut =
                    BigDecimal(requireView().findViewById<EditText>(R.id.etNumDevOut).text.toString())
                val numOf = numDevIn.subtract(numDevOut)


                requireView().findViewById<TextInputEditText>(R.id.devIn_devOut).setText(numOf.toString())

                // the count out can't exceed the count in
                val outValue = BigDecimal(s.toString())
                // If out exceeds in, out is reset to the in value, and that setText runs this
                // method again. Typing 7 against 5 first shows -2, then the second pass with out 5
                // shows 0 and stops, since 5 is not greater than 5.
                val inValue = BigDecimal(requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString())
                if (outValue.compareTo(inValue) > 0) {
                    requireView().findViewById<EditText>(R.id.etNumDevOut).setText(requireView().findViewById<EditText>(R.id.etNumDevIn).text)
                }
            } else if ( v3?.id == requireView().findViewById<EditText>(R.id.etPriceOn).id) {
                // Total price equals the device count times the unit price. For example, 3 devices
                // at 33.33 put 99.99 in etPrice.
                if ( BigDecimal(s.toString()) != BigDecimal(requireView().findViewById<EditText>(R.id.etPriceOn).text.toString())) {
                    return
                }
                // empty fields count as zero
                if (requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString() == "") {
                    requireView().findViewById<EditText>(R.id.etNumDevIn).setText("0")
                }
                if ( requireView().findViewById<EditText>(R.id.etPrice).text.toString() == "") {
                    requireView().findViewById<EditText>(R.id.etPrice).setText("0")
                }
                val numDevIn =
                    BigDecimal(requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString())
                val priceIn =
                    numDevIn.multiply(BigDecimal(requireView().findViewById<EditText>(R.id.etPriceOn).text.toString()))
                // etPrice has no watcher, so this write does not refresh price_before. The balance
                // is recomputed only when etBefore changes.
                requireView().findViewById<EditText>(R.id.etPrice).setText(priceIn.toString())

        }else if (v3?.id == requireView().findViewById<EditText>(R.id.etBefore).id) {
            // Remaining balance equals price minus paid. For example, 100 and 40 put 60 in
            // price_before.
            if (BigDecimal(s.toString()) != BigDecimal(requireView().findViewById<EditText>(R.id.etBefore).text.toString())) {
                return
            }
            // empty fields count as zero
            if (requireView().findViewById<EditText>(R.id.etPrice).text.toString() == "") {
                requireView().findViewById<EditText>(R.id.etPrice).setText("0")
            }
            if ( requireView().findViewById<EditText>(R.id.etBefore).text.toString() == "") {
                requireView().findViewById<EditText>(R.id.etBefore).setText("0")
            }

            val etPriceValue1 =
                BigDecimal(requireView().findViewById<EditText>(R.id.etPrice).text.toString())
            val etPriceValue2 =
                BigDecimal(requireView().findViewById<EditText>(R.id.etBefore).text.toString())
            val result = etPriceValue1.subtract(etPriceValue2)
            requireView().findViewById<TextInputEditText>(R.id.price_before).setText(result.toString())

            // the paid amount can't exceed the price
            val outpValue = BigDecimal(s.toString())
            val inpValue = BigDecimal(requireView().findViewById<EditText>(R.id.etPrice).text.toString())
            // Paid is limited to the price. Typing 120 against 100 shows -20, then etBefore is set
            // to 100 and the second pass shows 0.
            if (outpValue.compareTo(inpValue) > 0) {
                requireView().findViewById<EditText>(R.id.etBefore).setText(requireView().findViewById<EditText>(R.id.etPrice).text)
            }
        }

           } catch(e: NumberFormatException){
           // Only NumberFormatException is handled here. Any other exception from this method is
           // not caught here and propagates.
           return
       }
    }
    override fun afterTextChanged(s: Editable?) { }
    /**
     * Records the paid amount from etBefore for the current note. saveNote and saveNoteSilently
     * call this after writing the note, so for a new note the id lookup below can find the row
     * just inserted.
     */
    fun saveNoteData(){
        // Finds a note id by the title, description and error texts exactly as typed. If several
        // notes share all three, the DAO decides which id comes back.
        val customer = (database?.getDraftDao() as? NoteDaoImpl)
            ?.findIdByTitleDescriptionErrorPhone(requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString(),
                requireView().findViewById<AutoCompleteTextView>(R.id.etDes).text.toString(),
                requireView().findViewById<AutoCompleteTextView>(R.id.etErr).text.toString())

        // For a new note, customer!! throws if the lookup returned null. The record stores the
        // etBefore text, "0", the construction-time date and time, a description string that
        // embeds the found id and the title, and that id again as a string.
        if (noteId == 0) {
            (database?.getCategoryDao() as? SafeDaoImpl)
                ?.insertSafes(
                    SafeRecord(0,
                    "",
                    requireView().findViewById<EditText>(R.id.etBefore).text.toString(),
                    "0",
                    dateText.toString(),
                    timeText.toString(),
                    "وارد صيانة نقد رقم فاتورة ${customer!!} - للعميل-- ${requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).text}",
                    "",
                    "",
                    "",
                    customer.toString(),
                    ""))

        } else {

            (database?.getCategoryDao() as? SafeDaoImpl)
                ?.updateDebtN(requireView().findViewById<EditText>(R.id.etBefore).text.toString(), noteId.toString())

        }
    }

    /**
     * Full save: adds the customer if needed, writes the note, records the paid amount through
     * saveNoteData, then navigates to goToHome with the "name2" argument passed on under the key
     * "name".
     */
    fun saveNote() {
        val myPref = requireContext().applicationContext.getSharedPreferences("myData", DEFAULT_FLAG)
        val myNameUser = myPref.getString("myNameUser", "")
        val getData = arguments?.getString("name2")
        val name = ViewUtils.makeBundle("name", getData)
        val customerName = ViewUtils.getTrimmedText(
            requireView().findViewById<AutoCompleteTextView>(R.id.etTitle),
            "null cannot be cast to non-null type kotlin.CharSequence"
        )
        val customerTell = ViewUtils.getTrimmedText(
            requireView().findViewById<AutoCompleteTextView>(R.id.etTell),
            "null cannot be cast to non-null type kotlin.CharSequence"
        )

        // A new Customer row is inserted whenever the lookup result differs from the trimmed name,
        // null included. Its phone comes from the trimmed etTell text.
        val c = (database?.getChecklistDao() as? CustomerDaoImpl)?.findCustomerByName(customerName)
        if (c!=customerName){
            (database?.getChecklistDao() as? CustomerDaoImpl)
                ?.insertCustomers(
                    Customer(0,
                    customerName, "", "",
                     customerTell, "", "", "", "", "", ""))


        }


        val nameCustmer =
            requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString()
        val des = requireView().findViewById<AutoCompleteTextView>(R.id.etDes).text.toString()
        val err = requireView().findViewById<AutoCompleteTextView>(R.id.etErr).text.toString()
        val dat = requireView().findViewById<AutoCompleteTextView>(R.id.etDate).text.toString()
        val MyNotePhone = requireView().findViewById<EditText>(R.id.etMyNotePhone).text.toString()
        val MyCheckPhone = requireView().findViewById<TextView>(R.id.etMyCheckPhone).text.toString()
        val NumDevIn = requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString()
        val NumDevOut = requireView().findViewById<EditText>(R.id.etNumDevOut).text.toString()
        val Price =  requireView().findViewById<EditText>(R.id.etPrice).text.toString()
        val Before = requireView().findViewById<EditText>(R.id.etBefore).text.toString()
        val CheckNow = requireView().findViewById<TextView>(R.id.etMyCheckPhone2).text.toString()
        val Delivery = requireView().findViewById<TextView>(R.id.etMyCheckPhone3).text.toString()
        val Tell = requireView().findViewById<AutoCompleteTextView>(R.id.etTell).text.toString()
        val Imel = requireView().findViewById<TextInputEditText>(R.id.etImel).text.toString()
        val InfoPhone =
            requireView().findViewById<TextInputEditText>(R.id.etphone_NewOrNot).text.toString()
        val DevWith =
            requireView().findViewById<TextInputEditText>(R.id.etDev_With).text.toString()
        val UserName = myNameUser.toString()
        val notePartName = requireView().findViewById<EditText>(R.id.etNotePartName).text.toString()
        val notePartPrice = requireView().findViewById<EditText>(R.id.etNotePartPrice).text.toString()
        val dateReceipt = requireView().findViewById<AutoCompleteTextView>(R.id.etDateReceipt).text.toString()
        val phoneColor = requireView().findViewById<AutoCompleteTextView>(R.id.etPhoneColor).text.toString()

        // A new note gets id 0 and amPmTime as its time. An existing note keeps noteId and takes
        // its time from etDate2, and is passed to the DAO's deleteNote. In both branches UserName
        // comes from preferences, not from the etUserName1 field.
        if (noteId == 0) {

            (database?.getDraftDao() as? NoteDaoImpl)
                ?.insertAll(
                    Note(
                    0, nameCustmer, des, err, dat, amPmTime,
                    MyNotePhone, MyCheckPhone, NumDevIn, NumDevOut,
                    Price, Before, CheckNow, Delivery, Tell,
                    Imel, InfoPhone, DevWith, UserName,
                    notePartName, notePartPrice, dateReceipt, phoneColor
                )
                )


        } else {

            (database?.getDraftDao() as? NoteDaoImpl)
                ?.deleteNote(
                    Note(
                        noteId!!,
                        nameCustmer,
                        des,
                        err,
                        dat,
                        requireView().findViewById<TextInputEditText>(R.id.etDate2).text.toString(),
                        MyNotePhone,
                        MyCheckPhone,
                        NumDevIn,
                        NumDevOut,
                        Price,
                        Before,
                        CheckNow,
                        Delivery,
                        Tell,
                        Imel,
                        InfoPhone,
                        DevWith,
                        UserName,
                        notePartName,
                        notePartPrice,
                        dateReceipt,
                        phoneColor
                    )
                )

        }
        // saveNoteData has to run after the note write so its id lookup sees the current row.
        // Navigation comes last, because view would be gone afterwards.
        saveNoteData()
        view?.let { ViewUtils.navigateTo(it,"\$this\$findNavController",it,"Navigation.findNavController(this)",
            R.id.goToHome, name) }
    }

    /**
     * Same writes as saveNote, but with no navigation and with the customer check after the note
     * instead of before. saveNoteAndExport uses it so that the PDF can still read the form
     * afterwards.
     */
    fun saveNoteSilently() {
        val myPref = requireContext().applicationContext.getSharedPreferences("myData", DEFAULT_FLAG)
        val myNameUser = myPref.getString("myNameUser", "")

        val nameCustmer =
            requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString()
        val des = requireView().findViewById<AutoCompleteTextView>(R.id.etDes).text.toString()
        val err = requireView().findViewById<AutoCompleteTextView>(R.id.etErr).text.toString()
        val dat = requireView().findViewById<AutoCompleteTextView>(R.id.etDate).text.toString()
        val MyNotePhone = requireView().findViewById<EditText>(R.id.etMyNotePhone).text.toString()
        val MyCheckPhone = requireView().findViewById<TextView>(R.id.etMyCheckPhone).text.toString()
        val NumDevIn = requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString()
        val NumDevOut = requireView().findViewById<EditText>(R.id.etNumDevOut).text.toString()
        val Price =  requireView().findViewById<EditText>(R.id.etPrice).text.toString()
        val Before = requireView().findViewById<EditText>(R.id.etBefore).text.toString()
        val CheckNow = requireView().findViewById<TextView>(R.id.etMyCheckPhone2).text.toString()
        val Delivery = requireView().findViewById<TextView>(R.id.etMyCheckPhone3).text.toString()
        val Tell = requireView().findViewById<AutoCompleteTextView>(R.id.etTell).text.toString()
        val Imel = requireView().findViewById<TextInputEditText>(R.id.etImel).text.toString()
        val InfoPhone =
            requireView().findViewById<TextInputEditText>(R.id.etphone_NewOrNot).text.toString()
        val DevWith =
            requireView().findViewById<TextInputEditText>(R.id.etDev_With).text.toString()
        // As in saveNote, the stored user name wins over whatever the form shows in etUserName1.
        // The PDF prints the etUserName1 field, so the two can differ.
        val UserName = myNameUser.toString()
        val notePartName = requireView().findViewById<EditText>(R.id.etNotePartName).text.toString()
        val notePartPrice = requireView().findViewById<EditText>(R.id.etNotePartPrice).text.toString()
        val dateReceipt = requireView().findViewById<AutoCompleteTextView>(R.id.etDateReceipt).text.toString()
        val phoneColor = requireView().findViewById<AutoCompleteTextView>(R.id.etPhoneColor).text.toString()

        if (noteId == 0) {

            (database?.getDraftDao() as? NoteDaoImpl)
                ?.insertAll(
                    Note(
                        0, nameCustmer, des, err, dat, amPmTime,
                        MyNotePhone, MyCheckPhone, NumDevIn, NumDevOut,
                        Price, Before, CheckNow, Delivery, Tell,
                        Imel, InfoPhone, DevWith, UserName,
                        notePartName, notePartPrice, dateReceipt, phoneColor
                    )
                )

        } else {

            (database?.getDraftDao() as? NoteDaoImpl)
                ?.deleteNote(
                    Note(
                        noteId!!,
                        nameCustmer,
                        des,
                        err,
                        dat,
                        requireView().findViewById<TextInputEditText>(R.id.etDate2).text.toString(),
                        MyNotePhone,
                        MyCheckPhone,
                        NumDevIn,
                        NumDevOut,
                        Price,
                        Before,
                        CheckNow,
                        Delivery,
                        Tell,
                        Imel,
                        InfoPhone,
                        DevWith,
                        UserName,
                        notePartName,
                        notePartPrice,
                        dateReceipt,
                        phoneColor
                    )
                )
            }
        // Runs before the customer check, so a failed lookup there throws before any customer row
        // is written.
        saveNoteData()

        val customerName = ViewUtils.getTrimmedText(
            requireView().findViewById<AutoCompleteTextView>(R.id.etTitle),
            "null cannot be cast to non-null type kotlin.CharSequence"
        )
        val customerTell = ViewUtils.getTrimmedText(
            requireView().findViewById<AutoCompleteTextView>(R.id.etTell),
            "null cannot be cast to non-null type kotlin.CharSequence"
        )

        // Same rule as in saveNote: a missing or differing match adds a new Customer with the
        // trimmed name and phone.
        val c = (database?.getChecklistDao() as? CustomerDaoImpl)?.findCustomerByName(customerName)
        if (c!=customerName){
            (database?.getChecklistDao() as? CustomerDaoImpl)
                ?.insertCustomers(
                    Customer(0,
                        customerName, "", "",
                        customerTell, "", "", "", "", "", ""))
        }
    }

    /**
     * Holds the action string passed to generatePdf ("0" opens the file, anything else shares it)
     * across a storage permission request. Its !! uses throw unless it was set beforehand.
     */
    var pendingPdfName: String? = null
    /**
     * Home goes to mainFrament for the names "0" and "01", with both returning true. Any other
     * name goes to goToHome with the name passed on, then falls through to return false. The save
     * item only validates and saves. The two print items only open a yes/no dialog whose positive
     * listener gets the fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == android.R.id.home) {
            val name = arguments?.getString("name")
            if (name == "0"){
                view?.let { ViewUtils.navigateTo(it,"\$this\$findNavController",it,"Navigation.findNavController(this)",
                    R.id.mainFrament, null) }
            return true
            }else if (name == "01"){
                view?.let { ViewUtils.navigateTo(it,"\$this\$findNavController",it,"Navigation.findNavController(this)",
                    R.id.mainFrament, null) }
                return true
                }else {
            val name1 = Bundle()
            name1.putString("name", arguments?.getString("name"))
            view?.let { ViewUtils.navigateTo(it,"\$this\$findNavController",it,"Navigation.findNavController(this)",
                R.id.goToHome, name1) }
        }
        } else if (id == R.id.menu_save){
            // A title shorter than 2 characters after trimming gets an inline error and the focus.
            // The description is checked the same way only when the title passes.
            if (ViewUtils.getTrimmedLength(
                    requireView().findViewById<AutoCompleteTextView>(R.id.etTitle),
                    "null cannot be cast to non-null type kotlin.CharSequence"
                ) < 2
            ) {
                requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).error =
                    "ادخل اسم العميل"
                requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).requestFocus()
                return false
            }else{
                if ( ViewUtils.getTrimmedLength(
                        requireView().findViewById<AutoCompleteTextView>(R.id.etDes),
                        "null cannot be cast to non-null type kotlin.CharSequence"
                    ) < 2) {
                    requireView().findViewById<AutoCompleteTextView>(R.id.etDes).error =
                        "ادخل اسم الجهاز"
                    requireView().findViewById<AutoCompleteTextView>(R.id.etDes).requestFocus()
                    return false
                } else {
                    // Save goes through the activation check, and the method reports false
                    // whatever the outcome.
                    saveNoteIfActivated()
                    return false
                }
            }



        } else if (id == R.id.menu_print) {
            // Both print items ask the same question and differ only in the positive listener,
            // NoteSubmitClick or NoteValidateClickListener.
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            builder.setMessage("حفظ؟")
            builder.setPositiveButton("نعم ", NoteSubmitClick(this))
            builder.setNegativeButton("لا", NoteDetailsNoOpDialogListener.instance)
            builder.show()

        } else if (id == R.id.menu_print1) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            builder.setMessage("حفظ؟")
            builder.setPositiveButton("نعم ", NoteValidateClickListener(this))
            builder.setNegativeButton("لا", NoteDialogNoOpListener.INSTANCE)
            builder.show()

        }
        return false
    }

    /**
     * Any OK result first runs a toast query on the returned Uri, then the contact branch checks
     * the request code. A result that is not OK is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var cursor: Cursor? = null
        if (resultCode == Activity.RESULT_OK) {
            try {
                // This query runs for every OK result, whatever the request code. It shows the
                // name and the number of the first row as toasts.
                val phoneCursor = requireActivity().applicationContext.contentResolver
                    .query(data?.data!!, arrayOf("data1", "display_name"), null, null, null)
                phoneCursor?.use {
                if (phoneCursor != null && phoneCursor.moveToNext()) {
                    val phoneNo = phoneCursor.getString(0)
                    val phoneName = phoneCursor.getString(1)
                    Toast.makeText(requireActivity(), phoneName.toString(), Toast.LENGTH_LONG).show()
                    Toast.makeText(requireActivity(), phoneNo, Toast.LENGTH_LONG).show()
                }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This branch matches requests started with pickContactRequest, because both constants
            // are 1. It looks up the phone rows for the contact id taken from the Uri's last path
            // segment.
            if (requestCode == contactResultRequest) {
                var phoneIdx = 0
                var namePhone = 0
                try {
                    val contactData = data?.data
                    Log.v(null, "Got a contact result: $contactData")
                    // Get the contact id from the Uri
                    val id = contactData!!.lastPathSegment
                    // Query for everything contact_id = input id
                    cursor = requireActivity().applicationContext.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        "contact_id=?", arrayOf(id), null
                    )
                    // Only the first phone row is read. A contact with no phone rows leaves etTell
                    // and etTitle unchanged.
                    if (cursor != null && cursor.moveToFirst()) {
                        phoneIdx =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        namePhone =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        // name holds the phone number and nameTitle the display name. The number
                        // goes to etTell and the name to etTitle.
                        val name = cursor.getString(phoneIdx)
                        val nameTitle = cursor.getString(namePhone)
                        requireView().findViewById<AutoCompleteTextView>(R.id.etTell).setText(name)
                        requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).setText(nameTitle)

                    }

                } catch (e: Exception) {
                    Log.e(null, "Failed to get name", e)
                } finally {
                    cursor?.close()
                }
            }
        } else {
            // gracefully handle failure
            Log.w(null, "Warning: activity result not ok")
        }
    }
    /**
     * Request code for the write-storage permission. onRequestPermissionsResult matches it to
     * resume PDF export.
     */
    val storagePermissionRequest = 222

     /**
      * Builds a one-page A4 receipt from the current form and preferences, closes it, then opens
      * it if action is "0" and shares it otherwise. Any exception inside the main try logs and
      * returns before the open or share step. The file name comes from currentDate, so openPdf and
      * sharePdf must get the same string to find the file.
      */
     fun generatePdf(action: String) {

        // Every font is embedded with IDENTITY_H encoding, which the library uses for Unicode text
        // such as Arabic. Each size and colour variant is a separate getFont call.
        val bf1 = FontFactory.getFont("assets/NotoNaskhArabic-Regular.ttf", BaseFont.IDENTITY_H, true)
        val font0 = Font(bf1)

        val fontBold = FontFactory.getFont("assets/NotoNaskhArabic-Regular.ttf",
            BaseFont.IDENTITY_H, true, 30f, Font.NORMAL, BaseColor.CYAN)
        val largeFont = Font(fontBold)

        val fontBolds1 = BaseColor.RED
        val fontBolds = fontBolds1
        val HederlargeFont = FontFactory.getFont("assets/NotoNaskhArabic-Regular.ttf",
            BaseFont.IDENTITY_H, true, 20f, Font.NORMAL, BaseColor.RED)
        val lrgFont = Font(HederlargeFont)

        val lg1 = BaseColor.BLACK
        val lg2 = lg1
        val fontSetTex = FontFactory.getFont("assets/dubai1.ttf",
            BaseFont.IDENTITY_H, true, 11f, Font.NORMAL, lg2)
        val font1 = Font(fontSetTex)

        val fontSetText1 = FontFactory.getFont("assets/dubai1.ttf",
            BaseFont.IDENTITY_H, true, 13f, Font.NORMAL, BaseColor.BLUE)
        val font2 = Font(fontSetText1)

        val fontSetText2 = FontFactory.getFont("assets/dubai1.ttf",
            BaseFont.IDENTITY_H, true, 14f, Font.NORMAL, lg2)
        val font3 = Font(fontSetText2)


        val fontSetTexLar = FontFactory.getFont("assets/dubai1.ttf",
            BaseFont.IDENTITY_H, true, 15f, Font.NORMAL, fontBolds)
        val font333 = Font(fontSetTexLar)
        var outputStream: OutputStream? = null
        val pageSize = PageSize.A4
        val document = Document(pageSize)
        document.setMargins(15f, 15f, 20f, 20f)

        // This currentDate shadows the field and gives the file a name to the second, such as
        // 2024-01-05_15:07:09.pdf. Two exports in the same second use the same name.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US)
        val currentDate = simpleDateFormat.format(Date())

        val path: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // app-specific storage on Android 10 and above
            requireActivity().applicationContext.getExternalFilesDirs(null)[0].absoluteFile
                .toString() + "/REPAIR-DESK//myDecoment/" + currentDate + ".pdf"
        } else {
            Environment.getExternalStorageDirectory()
                .toString() + "/REPAIR-DESK//myDecoment/" + currentDate + ".pdf"
        }

         val columnWidths = floatArrayOf(6f, 6f)
         val table = PdfPTable(columnWidths)
         table.runDirection = PdfWriter.RUN_DIRECTION_RTL
         val brandManagerred = (database?.getDraftDao() as? NoteDaoImpl)?.getNoteCount()
         val totalValues = (database?.getDraftDao() as? NoteDaoImpl)?.getTotalPrice()
         val ssss = Phrase("عدد الاجهزة  ", font2)
         table.addCell(ssss)
         val qqqq = "  " + brandManagerred + "  "
         table.addCell(Phrase(qqqq, font2))
         val wwww = Phrase("  \u0627\u0644\u062c\u0645\u0644\u0640\u0640\u0629 ", font2)
         table.addCell(wwww)
         val allPriceT = " $totalValues  "
         table.addCell(Phrase(allPriceT, font2))
         table.widthPercentage = 40f
         try {

             val dateFormat2 = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss")
             val now2 = Date()

             // Android 10 and above use the first app-specific external files directory, and older
             // versions use the shared external storage root. openPdf and sharePdf pick the
             // directory by the same rule.
             val baseDir: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                 requireActivity().applicationContext.getExternalFilesDirs(null)[0].absoluteFile
             } else {
                 Environment.getExternalStorageDirectory()
             }
             val basePath: String = baseDir.absolutePath + "/REPAIR-DESK//myDecoment/"
             val people = File(basePath)
             val isNotDirectoryCreated: Boolean = people.exists()
             if (!isNotDirectoryCreated) {
                 people.mkdirs()
             }
             val folder = Environment.getDataDirectory()
             // path was built with the same base and folder as the directory created above, so
             // this stream writes into that folder.
             outputStream = FileOutputStream(path)

             // The writer must be bound before document.open(). writer.directContent is used below
             // for the logo.
             val writer = PdfWriter.getInstance(document, outputStream)
             document.open()

                     val tb101 = floatArrayOf(3.5f, 3.5f, 3.5f)
                     val tableName = PdfPTable(tb101)
                     tableName.setSpacingBefore(50f)
                     tableName.widthPercentage = 100f

                     // The stored language defaults to "ar". "en", "fr" and "tr" map to 1 to 3 and
                     // lay the main table out left to right. Anything else maps to 0 and lays it
                     // out right to left.
                     val languageApp: SharedPreferences = requireContext().applicationContext.getSharedPreferences("myData", DEFAULT_FLAG)
                     val edit1 = languageApp.edit()
                     val languageToLoad = languageApp.getString("language", "ar") // your language
                     val language1 = if (languageToLoad.equals("en")){
                         1
                     }else if (languageToLoad.equals("fr")){
                         2
                     }else if (languageToLoad.equals("tr")){
                         3
                     }else{
                         0
                     }
                     if (language1 == 0){
                         tableName.runDirection = PdfWriter.RUN_DIRECTION_RTL

                     }else{
                         tableName.runDirection = PdfWriter.RUN_DIRECTION_LTR

                     }

             val noteCount = (database?.getDraftDao() as? NoteDaoImpl)?.getNoteCount()

                     val pageHeader = PdfPCell()
                     pageHeader.horizontalAlignment = Element.ALIGN_CENTER
                     pageHeader.horizontalAlignment = Element.ALIGN_CENTER
                     val headerBackground = BaseColor.LIGHT_GRAY

                     // When the stored mImageUri equals the default passed here, either because
                     // nothing was saved or because that same value was stored, the bundled
                     // drawable is used. Otherwise the value is read as a file path.
                     val imageUri: String? = requireContext().applicationContext.getSharedPreferences("myData", DEFAULT_FLAG)
                         .getString("mImageUri", "content://media/external/images/media/10520")
                     val bitmap: Bitmap = if (imageUri == "content://media/external/images/media/10520") {
                         BitmapFactory.decodeResource(resources, R.drawable.alkamel_soft)
                     } else {
                         BitmapFactory.decodeFile(imageUri)
                     }

                     val stream = ByteArrayOutputStream()
                     // The logo is scaled to 200 by 200 pixels, ignoring its aspect ratio, then
                     // compressed to JPEG at quality 70. In the PDF it is scaled to fit 75 by 75
                     // points.
                     val newBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false)
                     newBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                     val byteArray: ByteArray = stream.toByteArray()

                     var image: Image? = null
                     try {
                         image = Image.getInstance(byteArray)
                         image.scaleToFit(75f, 75f)
                     } catch (e: BadElementException) {
                         e.printStackTrace()
                     } catch (e: IOException) {
                         e.printStackTrace()
                     }
                 // setSimpleColumn takes lower-left x, lower-left y, upper-right x and upper-right
                 // y. The logo box therefore spans x 255 to 500 and y 400 to 820 points on the 595
                 // by 842 point A4 page, and it is drawn directly, outside the table flow.
                 val contentb = writer.directContent
             val ct = ColumnText(contentb)
             val right = 255f
             val top = 820f
             val bottom = 400f
             val left = 500f
             ct.setSimpleColumn(right , bottom , left, top)
             ct.runDirection = PdfWriter.RUN_DIRECTION_LTR
             ct.addElement(image)
             ct.go()

                     val shopNameCell = PdfPCell()
                     val spacerCell = PdfPCell()
                     val shopContactCell = PdfPCell()
                     val topBlankCell = PdfPCell()
                     val titleCell = PdfPCell()
                     val titleSideCell = PdfPCell()
                     val noteNumberCell = PdfPCell()
                     val emptyCell = PdfPCell()
                     val receiptDateCell = PdfPCell()
                     val customerNameCell = PdfPCell()
                     val customerPhoneCell = PdfPCell()
                     val imeiCell = PdfPCell()
                     val deviceCell = PdfPCell()
                     val faultCell = PdfPCell()
                     val partsCell = PdfPCell()
                     val priceCell = PdfPCell()
                     val paidCell = PdfPCell()
                     val remainingCell = PdfPCell()
                     val dateCell = PdfPCell()
                     val timeCell = PdfPCell()
                     val dayCell = PdfPCell()
                     val userCell = PdfPCell()
                     val signatureCell = PdfPCell()
                     val termsCell = PdfPCell()

            val nameCustmer2 = requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString()
            val des2 = requireView().findViewById<AutoCompleteTextView>(R.id.etDes).text.toString()
            val err2 = requireView().findViewById<AutoCompleteTextView>(R.id.etErr).text.toString()
            // The receipt number is looked up from the title, description and error, so the note
            // has to be saved before this runs to get a non-null number. A null result prints as
            // "null".
            val notNumer = (database?.getDraftDao() as? NoteDaoImpl)
                ?.findIdByTitleDescriptionErrorPhone(
                    nameCustmer2, des2, err2
                )

                     Paragraph("---------------------------", font1)

             // Each shop detail falls back to the literal default given here when the key is
             // missing.
             val pref = requireContext().applicationContext.getSharedPreferences("myData", DEFAULT_FLAG)
             val myNameAr = pref.getString("myNameAr", "اسم المحل")
             val myAddressAr = pref.getString("myAddressAr", "عنوان المحل")
             val myPhone = pref.getString("myPhone", "رقم الهاتف")
             val myNameEn = pref.getString("myNameEn", "البريد الالكتروني")
             val myAddressEn = pref.getString("myAddressEn", "")
             val myText1 = pref.getString("myText1", "")
             val myText2 = pref.getString("myText2", "" )
             val myText3 = pref.getString("myText3", "")

             shopNameCell.addElement(Paragraph(" $myNameAr\n \n$myAddressAr", font3))
             spacerCell.addElement(Paragraph("  \n    \n   ", font3))
             shopContactCell.addElement(Paragraph(" $myNameEn\n \n$myPhone", font3))

                     topBlankCell.addElement(Paragraph("",font3))
                     val headerTextAr = getString(R.string.pdf_sa_text1)
                     titleCell.addElement(Paragraph(headerTextAr, font333))
                     titleCell.horizontalAlignment = Element.ALIGN_CENTER

                     titleSideCell.addElement(Paragraph("", font3))
                     val numTex = getString(R.string.pdf_sa_text2)
                    val numTex2 =  Phrase(numTex, font3)
                     numTex2.add(Paragraph(notNumer.toString(), font2))
                     noteNumberCell.addElement(numTex2)
                     noteNumberCell.borderWidth = 1f
                     noteNumberCell.setPaddingBottom(7f)

             val noteDate = Phrase("  ------  ", font3)
             noteDate.add(Paragraph("${requireView().findViewById<TextInputEditText>(R.id.etDate2).text}", font2))


            val myDate1 = requireView().findViewById<AutoCompleteTextView>(R.id.etDateReceipt).text.toString()
             // Only its exception matters here. Receipt-date text that cannot be parsed with
             // dd/MM/yyyy throws ParseException, the outer catch logs it and the file is neither
             // opened nor shared.
             val  date1a = SimpleDateFormat("dd/MM/yyyy").parse(myDate1)
             val noteDate2 = Phrase(getString(R.string.pdf_sa_text3), font3)
             val  sdf2 = SimpleDateFormat("dd-MM-yyyy").parse("14-02-2018")
             val myDate2 = requireView().findViewById<AutoCompleteTextView>(R.id.etDateReceipt).text.toString()
             noteDate2.add(Paragraph(myDate2, font2))
             receiptDateCell.addElement(noteDate2)

            val headerTextAr222 = getString(R.string.pdf_sa_text5)
            val cust = Phrase(headerTextAr222, font3)
            cust.add(Paragraph(nameCustmer2, font2))
             customerNameCell.addElement(cust)

             customerNameCell.setPadding(5f)
             deviceCell.setPadding(5f)
             priceCell.setPadding(5f)
             dateCell.setPadding(5f)
             val headerTextAr2 = getString(R.string.pdf_sa_text4)
             val cust1 = Phrase(headerTextAr2, font3)
             cust1.add(Paragraph(requireView().findViewById<AutoCompleteTextView>(R.id.etTell).text.toString(), font2))
             customerPhoneCell.addElement(cust1)

             val headerTextAr3 = getString(R.string.pdf_sa_text6)
             val imeii = Phrase(headerTextAr3, font3)
             imeii.add(Paragraph("${requireView().findViewById<TextInputEditText>(R.id.etImel).text}", font2))
             imeiCell.addElement(imeii)


             val DateSave1 = getString(R.string.pdf_sa_text7)
             val DateSave1a = Phrase(DateSave1, font3)
            DateSave1a.add(Paragraph(requireView().findViewById<AutoCompleteTextView>(R.id.etDes).text.toString(), font2))

             val DateSave2 = getString(R.string.pdf_sa_text8)
             val cust2 = Phrase(DateSave2, font3)
            cust2.add(Paragraph(requireView().findViewById<AutoCompleteTextView>(R.id.etErr).text.toString(), font2))

                 val NumPhone = requireView().findViewById<EditText>(R.id.etNumDevIn).text.toString()
                 // An empty or "0" device count prints the etMyNotePhone text under pdf_sa_text9.
                 // Any other count prints the count itself under pdf_sa_text10.
                 val mypart1 = if (NumPhone == "" || NumPhone == "0"){
                     val MyphonePart = getString(R.string.pdf_sa_text9)
                     val part = Phrase(MyphonePart, font3)
                     part.add(Paragraph(requireView().findViewById<EditText>(R.id.etMyNotePhone).text.toString(), font2))
                     part
                 }else{
                     val MyphonePart1 = getString(R.string.pdf_sa_text10)
                     val part000 = Phrase(MyphonePart1, font3)
                     part000.add(Paragraph(NumPhone, font2))
                     part000
                 }
            deviceCell.addElement(DateSave1a)
            faultCell.addElement(cust2)
            partsCell.addElement(mypart1)

                 // Empty price or paid fields are set to "0" in the form itself, so the form on
                 // screen changes as a side effect of printing.
                 if (requireView().findViewById<EditText>(R.id.etPrice).text.toString() ==""){
                     requireView().findViewById<EditText>(R.id.etPrice).setText("0")

                 }
                 if (requireView().findViewById<EditText>(R.id.etBefore).text.toString() ==""){
                     requireView().findViewById<EditText>(R.id.etBefore).setText("0")

                 }

                 val v11 = requireView().findViewById<EditText>(R.id.etPrice).text.toString()
                 val v11bd = BigDecimal(v11)
                 val v12  =  requireView().findViewById<EditText>(R.id.etBefore).text.toString()
                 // The printed balance is price minus paid, computed again here instead of read
                 // from price_before. For example, 100 and 40 print 60.
                 val mResult1 = v11bd.subtract(BigDecimal(v12))

                 val TotalPrice = getString(R.string.pdf_sa_text11)
                 val ppp = Phrase(TotalPrice, font3)
                 val TotalPriceVale = requireView().findViewById<EditText>(R.id.etPrice).text.toString()
                 ppp.add(Paragraph(TotalPriceVale, font2))

                 val TotalDsptc = getString(R.string.pdf_sa_text12)
                 val pppl = Phrase(TotalDsptc, font3)
                 val discount = requireView().findViewById<EditText>(R.id.etBefore).text.toString()
                 pppl.add(Paragraph(discount, font2))

                 val AfterDsptc = getString(R.string.pdf_sa_text13)
                 val pppll = Phrase(AfterDsptc, font3)
                 pppll.add(Paragraph(mResult1.toString(), font2))

                 priceCell.addElement(ppp)
                 paidCell.addElement(pppl)
                 remainingCell.addElement(pppll)

                SimpleDateFormat("yyyy/MM/dd", Locale.US).format(System.currentTimeMillis())
                 val notDayTime1 = getString(R.string.pdf_sa_text14)
                 val noteDayphrase1 = Phrase(notDayTime1, font3)
                 // Date, time and day come from the fields captured at fragment construction, not
                 // from this call.
                 noteDayphrase1.add(Paragraph(shortDate, font2))

                  val notDayTime2 = getString(R.string.pdf_sa_text15)
                 val noteDayphrase2 = Phrase(notDayTime2, font3)
                 noteDayphrase2.add(Paragraph(customTime, font2))

                 val notDayTime3 = getString(R.string.pdf_sa_text16)
                 val noteDayphrase3 = Phrase(notDayTime3, font3)
                 noteDayphrase3.add(Paragraph(dayName, font2))

                     dateCell.addElement(noteDayphrase1)
                     timeCell.addElement(noteDayphrase2)
                     dayCell.addElement(noteDayphrase3)

                val DateSave5 = getString(R.string.pdf_sa_text17)
                val DateSave5a = Phrase(DateSave5, font3)
                val etUserName1 = requireView().findViewById<AutoCompleteTextView>(R.id.etUserName1).text
                DateSave5a.add(Paragraph("     $etUserName1", font2))
                userCell.addElement(DateSave5a)
                     termsCell.setPaddingBottom(10f)
                     spacerCell.borderWidth = 1f
                     spacerCell.setPaddingBottom(5f)
                     shopNameCell.horizontalAlignment = Element.ALIGN_CENTER

                     userCell.horizontalAlignment = Element.ALIGN_CENTER

                     signatureCell.horizontalAlignment = Element.ALIGN_CENTER

                     // Only the title and terms cells keep a bottom border. The cells listed here
                     // have none, and the rest keep their default border.
                     topBlankCell.setBorder(Rectangle.NO_BORDER)
                     titleCell.setBorder(Rectangle.BOTTOM)
                     titleCell.borderWidth = 1f
                     titleSideCell.setBorder(Rectangle.NO_BORDER)
                     shopNameCell.setBorder(Rectangle.NO_BORDER)
                     spacerCell.setBorder(Rectangle.NO_BORDER)
                     shopContactCell.setBorder(Rectangle.NO_BORDER)
                     noteNumberCell.setBorder(Rectangle.NO_BORDER)
                     emptyCell.setBorder(Rectangle.NO_BORDER)
                     receiptDateCell.setBorder(Rectangle.NO_BORDER)
                     userCell.setBorder(Rectangle.NO_BORDER)
                     signatureCell.setBorder(Rectangle.NO_BORDER)
                     termsCell.setBorder(Rectangle.BOTTOM)

                     // Every cell spans one column except the user and signature cells, which span
                     // 2, and the terms cell, which is given 4 in a table of 3 columns.
                     shopNameCell.colspan = 1
                     spacerCell.colspan = 1
                     shopContactCell.colspan = 1
                     topBlankCell.colspan = 1
                     titleCell.colspan = 1
                     titleSideCell.colspan = 1
                     customerNameCell.colspan = 1
                     customerPhoneCell.colspan = 1
                     imeiCell.colspan = 1
                     deviceCell.colspan = 1
                     faultCell.colspan = 1
                     partsCell.colspan = 1
                     priceCell.colspan = 1
                     paidCell.colspan = 1
                     remainingCell.colspan = 1
                     dateCell.colspan = 1
                     timeCell.colspan = 1
                     dayCell.colspan = 1
                     noteNumberCell.colspan = 1
                     emptyCell.colspan = 1
                     receiptDateCell.colspan = 1
                     userCell.colspan = 2
                     signatureCell.colspan = 2
                     termsCell.colspan = 4

                     titleCell.paddingBottom = 10f
                     spacerCell.runDirection = PdfWriter.RUN_DIRECTION_NO_BIDI
                     titleCell.horizontalAlignment = Element.ALIGN_CENTER

                     // The shop contact and title-side cells run left to right for the RTL
                     // (Arabic) layout and right to left otherwise, the opposite of the main
                     // table's direction.
                     if (language1 == 0){
                         shopContactCell.runDirection = PdfWriter.RUN_DIRECTION_LTR
                         titleSideCell.runDirection = PdfWriter.RUN_DIRECTION_LTR

                     }else{
                         shopContactCell.runDirection = PdfWriter.RUN_DIRECTION_RTL
                         titleSideCell.runDirection = PdfWriter.RUN_DIRECTION_RTL
                     }

                     imeiCell.runDirection = PdfWriter.RUN_DIRECTION_RTL

                 // The cells fill the three columns in the order added: shop details, title,
                 // number and receipt date, customer, device, amounts, then date, time and day,
                 // followed by terms, user and signature.
                 tableName.addCell(shopNameCell)
                 tableName.addCell(spacerCell)
                 tableName.addCell(shopContactCell)
                 tableName.addCell(topBlankCell)
                 tableName.addCell(titleCell)
                 tableName.addCell(titleSideCell)
                 tableName.addCell(noteNumberCell)
                 tableName.addCell(emptyCell)
                 tableName.addCell(receiptDateCell)
                 tableName.addCell(customerNameCell)
                 tableName.addCell(customerPhoneCell)
                 tableName.addCell(imeiCell)
                 tableName.addCell(deviceCell)
                 tableName.addCell(faultCell)
                 tableName.addCell(partsCell)
                 tableName.addCell(priceCell)
                 tableName.addCell(paidCell)
                 tableName.addCell(remainingCell)
                 tableName.addCell(dateCell)
                 tableName.addCell(timeCell)
                 tableName.addCell(dayCell)
                 val MyTextAt2 = getString(R.string.pdf_sa_text18)
                 val MyTextA2 = Phrase(MyTextAt2, font3)
                 // The three free-text lines from preferences are joined with fixed spaces, and
                 // the third goes on a new line.
                 val myTextNow2 = "   $myText1" + "   $myText2  " + "\n                " + "$myText3"
                 MyTextA2.add(Paragraph(myTextNow2, font1))
                 termsCell.addElement(MyTextA2)
                 tableName.addCell(termsCell)
                 tableName.addCell(userCell)
                val MyTextAt222 = getString(R.string.pdf_sa_text19)
                 val MyTextA22 = Phrase(MyTextAt222, font3)
                  MyTextA22.add(Paragraph("   ................  ", font1))
                  signatureCell.addElement(MyTextA22)
                 tableName.addCell(signatureCell)

                 // When the rb_allll9 preference is true, the same table is added once here and
                 // again below, so the receipt appears twice in the document.
                 val rb5 = isRbAllll9Checked()
                 if(rb5){
                     document.add(tableName)
                 }
                document.add(tableName)
                 val nameCustmer = requireView().findViewById<AutoCompleteTextView>(R.id.etTitle).text.toString()
                 // Closing the document finishes the PDF. The outputStream is still closed again
                 // in finally.
                 with(document) {
                     addAuthor("Sam Doe") // optional
                     val brandManagerred = (database?.getDraftDao() as? NoteDaoImpl)?.getNoteCount().toString()
                     val totalValues = (database?.getDraftDao() as? NoteDaoImpl)?.getTotalPrice().toString()
                     val imag2e1 = Paragraph(40f)

                     val asd = Phrase(":التطبيق الاول ")
                     val zz=   Paragraph("السطر الثاني  ", font3)
                     asd.add(zz)
                     close()}

                 // The message shows the name and full path of the file just written.
                 Toast.makeText(requireActivity(),
                     "$currentDate.pdf\nis saved to \n$path", Toast.LENGTH_LONG).show()

             } catch (e: Exception) {

                 // Any failure while building the PDF ends up here, including a logo that cannot
                 // be decoded or a non-numeric price. The open or share step below is then
                 // skipped.
                 Log.e("Error", e.toString(), e)
                 // Returning from catch still runs finally, so the stream is closed. The open or
                 // share step does not run.
                 return

             } finally {
                 try {
                     // An IOException while closing is ignored.
                     outputStream?.close()
                 } catch (ioe: IOException) {
                 }
             }

         var openAfterCreation = false
             // Exactly "0" opens the file in a viewer. Every other value shares it.
             openAfterCreation = action =="0"
         if (openAfterCreation) {

             openPdf(currentDate)
         } else {
             sharePdf(currentDate)
         }
    }

    /**
     * Returns the parts whose names match partName. The cast throws when the DAO yields null or a
     * list that is not an ArrayList.
     */
    fun findPartsContaining(partName: String): ArrayList<Part> {
        return (database?.getBackupDao() as? PartDaoImpl)?.searchPartsByName(partName) as ArrayList<Part>


    }

    /**
     * Same as findPartsContaining but through searchPartsById, with the same cast and the same
     * failure when the result is null.
     */
    fun findExactParts(partName: String): ArrayList<Part> {
        return (database?.getBackupDao() as? PartDaoImpl)?.searchPartsById(partName) as ArrayList<Part>


    }

    /**
     * Inflates bottom_nav_menu into the options menu. It holds menu_save, menu_print and
     * menu_print1, which onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bottom_nav_menu, menu)

    }

    /**
     * Request code for the contacts permission. A grant under this code starts the contact picker.
     */
    @JvmField val contactPermissionRequest = 200
    /**
     * Returns true when the permission is already granted or the device is below API 23. Otherwise
     * it starts the request and returns false, and the caller must wait for
     * onRequestPermissionsResult.
     */
    fun requestPermissionIfNeeded(requestCode: Int, permission: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireActivity().applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(permission), requestCode)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * An empty grant array, which the platform can deliver when a request is cancelled, does
     * nothing. A denial under either code also does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (grantResults.isNotEmpty()) {
            if (requestCode == storagePermissionRequest) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // pendingPdfName!! throws when it was not set before the request. After the
                    // export, navigation goes to goToHome as in savePdfAndGoHome.
                    generatePdf(pendingPdfName!!)
                    view?.let { ViewUtils.navigateTo(it,"\$this\$findNavController",it,"Navigation.findNavController(this)",
                        R.id.goToHome, null) }
                }
            } else if (requestCode == contactPermissionRequest) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The picker is started with pickContactRequest. Since contactResultRequest
                    // has the same value, onActivityResult fills the form from the chosen contact.
                    val pickContact = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(pickContact, pickContactRequest)
                }
            }
        }
    }

    /**
     * pickContactRequest and contactResultRequest must stay equal, or picked contacts will no
     * longer reach the form.
     */
    @JvmField val pickContactRequest = 1
    val contactResultRequest = 1

    /**
     * Opens the PDF for currentDate from the directory generatePdf wrote to. The Uri comes from
     * FileProvider under the authority packageName + ".fileprovider", which the manifest must
     * declare for this path. Both version branches build the same intent.
     */
    fun openPdf(currentDate: String?) {
         val file = File(Environment.getExternalStorageDirectory().absolutePath + "/a.pdf")
         val basePath: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             // app-specific storage on Android 10 and above
             requireActivity().applicationContext.getExternalFilesDirs(null)[0].absoluteFile
         } else {
            Environment.getExternalStorageDirectory()
        }
        val pdfPath: String = "/REPAIR-DESK//myDecoment/$currentDate.pdf"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "application/pdf"
        val MY_FILE_URI: Uri
         // The child path starts with a slash, but File(parent, child) still resolves it under
         // basePath, and the doubled slash is collapsed.
         val  filee = File(basePath, pdfPath)
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MY_FILE_URI =
                 FileProvider.getUriForFile(
                    requireActivity().applicationContext,
                    requireActivity().applicationContext.packageName + ".fileprovider",
                   filee
                 )
             intent.setDataAndType(MY_FILE_URI, "application/pdf")
             // Setting flags replaces any earlier flags, so the read grant has to be added after
             // it. NEW_TASK is needed because the activity is started from the application
             // context, not from an activity.
             intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
             intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
         } else {
            MY_FILE_URI =  FileProvider.getUriForFile(
                requireActivity().applicationContext, requireActivity().applicationContext.packageName + ".fileprovider",
                filee)
            intent.setDataAndType(MY_FILE_URI, "application/pdf")
             intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
             intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
         }
        // An ActivityNotFoundException is thrown here if no installed app handles this intent.
        requireActivity().applicationContext.startActivity(intent)
    }

    /**
     * Shares the PDF for currentDate through ACTION_SEND with the file as EXTRA_STREAM. As in
     * openPdf, the intent is started from the application context, so NEW_TASK is set before the
     * read grant is added.
     */
    fun sharePdf(currentDate: String?) {
        val basePath: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // app-specific storage on Android 10 and above
            requireActivity().applicationContext.getExternalFilesDirs(null)[0].absoluteFile
        } else {
            Environment.getExternalStorageDirectory()
        }
        val pdfPath: String = "/REPAIR-DESK//myDecoment/$currentDate.pdf"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        val MY_FILE_URI: Uri
            val  filee = File(basePath, pdfPath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             MY_FILE_URI =
                FileProvider.getUriForFile(
                    requireActivity().applicationContext,
                    requireActivity().applicationContext.packageName + ".fileprovider",
                    filee
                )
            // setDataAndType replaces the earlier application/pdf type with message/rfc822, so the
            // share targets are chosen for that type.
            intent.setDataAndType(MY_FILE_URI, "message/rfc822")
            intent.putExtra(Intent.EXTRA_STREAM, MY_FILE_URI)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        } else {
            MY_FILE_URI =  FileProvider.getUriForFile(
                requireActivity().applicationContext, requireActivity().applicationContext.packageName + ".fileprovider",
                filee)

            intent.setDataAndType(MY_FILE_URI, "message/rfc822")
            intent.putExtra(Intent.EXTRA_STREAM, MY_FILE_URI)

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        requireActivity().applicationContext.startActivity(intent)
    }

    /**
     * Reads the rb_allll4 flag from the "myPrefs" file, not from "myData". A missing key counts as
     * false.
     */
    fun isRbAllll4Checked(): Boolean {
        val myPrefs = requireContext().applicationContext.getSharedPreferences("myPrefs", DEFAULT_FLAG)
        return myPrefs.getBoolean("rb_allll4", false)
    }

    /**
     * Reads rb_allll9 from "myPrefs". When true, generatePdf adds the receipt table twice.
     */
    fun isRbAllll9Checked(): Boolean {
        val myPrefs = requireContext().applicationContext.getSharedPreferences("myPrefs", DEFAULT_FLAG)
        return myPrefs.getBoolean("rb_allll9", false)
    }
    /**
     * saves the note unless the trial version already holds more than 100 notes
     * */
    fun saveNoteIfActivated() {
        // The limit is checked against the highest note id, not the number of notes. A maxId of
        // 100 still saves, while 101 shows the toast and saves nothing. maxId!! throws when the
        // lookup yields null. Any value other than the one compared below counts as not activated.
        val maxId = (database?.getDraftDao() as? NoteDaoImpl)?.findMaxId()
        val pref1 = requireContext().applicationContext.getSharedPreferences("myThem", DEFAULT_FLAG)
        val myActivateStatus = pref1.getString("myActivateStatus", "تجريبي")
        if (myActivateStatus != "تنشيط كلي") {
            if (maxId!! > 100) {
                Toast.makeText(
                    requireActivity(),
                    " قم بتفعيل البرنامج كاملاً لإضافة المزيد من سندات الإستلام ",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                saveNote()
            }
        } else {
            saveNote()
        }
    }
    /**
     * saves the note and exports it to pdf unless the trial version already holds more than 100 notes
     * */
    fun saveNoteAndExport() {
        val maxId = (database?.getDraftDao() as? NoteDaoImpl)?.findMaxId()
        val pref1 = requireContext().applicationContext.getSharedPreferences("myThem", DEFAULT_FLAG)
        val myActivateStatus = pref1.getString("myActivateStatus", "تجريبي")
        if (myActivateStatus != "تنشيط كلي") {
            if (maxId!! > 100) {
                Toast.makeText(
                    requireActivity(),
                    " قم بتفعيل البرنامج كاملاً لإضافة المزيد من سندات الإستلام ",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The note is written before the export so that generatePdf's id lookup finds its
                // receipt number. saveNoteSilently leaves the form in place for the PDF to read.
                saveNoteSilently()
                savePdfAndGoHome()
            }
        } else {
            saveNoteSilently()
            savePdfAndGoHome()
        }
    }
    /**
     * First try to resolve potential permission issue then export the PDF and go to main page
     */
    fun savePdfAndGoHome() {
        // When the permission is missing, this returns without exporting.
        // onRequestPermissionsResult calls generatePdf and navigates once access is granted, and
        // does neither on denial.
        if (!requestPermissionIfNeeded(storagePermissionRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // the result arrives in onRequestPermissionsResult
            return
        }
        // pendingPdfName!! throws unless a caller set it. Navigation runs only after generatePdf
        // returns, whether the export succeeded or failed and logged the error.
        generatePdf(pendingPdfName!!)

        view?.let { ViewUtils.navigateTo(it,"\$this\$findNavController",it,"Navigation.findNavController(this)",
            R.id.goToHome, null) }
    }

}
