package com.lorretia.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.room.Room

import app.listeners.ActivitySettingsMigration
import app.listeners.DatePickerDialogListener
import app.listeners.DatePickerDialogListener2
import app.listeners.DeliveryCheckListener
import app.listeners.DeliveryToggleListener
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.MyNotesClickListener
import app.listeners.MyNotesLongClickListener
import app.listeners.Note
import app.listeners.NoteTypeSelectListener
import app.listeners.NumDevMigration
import app.listeners.PartMigration
import app.listeners.RadioModeListener
import app.listeners.RadioToggleClickListener
import app.listeners.SearchNotesClickListener
import app.listeners.ToggleRadioListener
import app.note.dao.NoteDaoImpl

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The list of receipt notes. MainFragment opens it (goToStarted) and NoteDetails returns to it
 * (goToHome) with the argument "name", the key that selects the rows:
 * "day" and "month" = received today / this month (Date column, yyyy/MM/dd); "2", "3", "4" = repair
 * type db_text2, db_text1, db_text3; "5", "6", "55" = check status db_text4, db_text5, db_text6;
 * "7" = not delivered yet (Delivery = db_text7), "8" = delivered; "ToDate".."ToDate7" = the date
 * search, with the arguments from, to and check1..check3; any other key ("1") = all notes.
 * These are the groups the chart counts (Chart.java), in the same order.
 */
class MyNotes : Fragment() {
    @JvmField var dateFrom: String = ""
    @JvmField var dateTo: String = ""
    var database: NotesDatabase? = null
    // The last date search run here; a deleted note is removed from that list, not from the key's.
    var lastSearch: Array<String>? = null

    companion object {
        @JvmField var noteIndex = 0
        @JvmField var initialIndex = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        // Counters shown in MainFragment's backup and restore toasts.
        @JvmField var backupCount = 1
        @JvmField var restoreCount = 1
    }

    object State {
        @JvmField var index = 0
    }

    inner class NotesAdapter(private var notes: List<Note>) : BaseAdapter() {
        override fun getCount(): Int {
            return notes.size
        }

        override fun getItem(position: Int): Any {
            return notes[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = layoutInflater.inflate(R.layout.my_notes_row, null)
            val myNote = Ref.ObjectRef<Note>()
            myNote.element = notes[position]
            val note = myNote.element

            view.findViewById<TextView>(R.id.tvNoteId).text = note.noteId.toString()
            view.findViewById<TextView>(R.id.tvNoteTitle).text = note.title
            view.findViewById<TextView>(R.id.tvNoteDes).text = note.description
            view.findViewById<TextView>(R.id.tvNoteErr).text = note.errorPhone
            view.findViewById<TextView>(R.id.tvNoteCheck).text = note.checkNow
            view.findViewById<TextView>(R.id.tvNoteDelivery).text = note.delivery
            view.findViewById<TextView>(R.id.tvNoteDate).text = note.dateRecord
            view.findViewById<TextView>(R.id.tvNotePrice).text = note.price

            view.setOnClickListener(MyNotesClickListener(this@MyNotes, myNote))
            view.setOnLongClickListener(MyNotesLongClickListener(this@MyNotes, note.noteId.toString(), myNote))
            return view
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_notes, container, false)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.title9)

        val MIGRATION_4_5 = Migration4To5()
        val MIGRATION_5_6 = Migration5To6()
        val MIGRATION_6_7 = Migration6To7()
        val MIGRATION_7_8 = ActivitySettingsMigration()
        val MIGRATION_9_10 = NumDevMigration()
        val MIGRATION_13_14 = PartMigration()
        val MIGRATION_10_11 = Migration10To11()
        val MIGRATION_11_12 = Migration11To12()
        val MIGRATION_12_13 = Migration12To13()
        val MIGRATION_13_15 = Migration13To14()
        val MIGRATION_14_15 = Migration14To15()
        database = Room.databaseBuilder(requireContext().applicationContext, NotesDatabase::class.java, "MyNotesDB")
            .addMigrations(MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_9_10, MIGRATION_13_14,
                MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_15, MIGRATION_14_15)
            .allowMainThreadQueries()
            .build()

        // the search panel: dates, then the type, status and delivery filters, each with its check box
        view.findViewById<Button>(R.id.etDateFrom).setOnClickListener(DatePickerDialogListener2(this, view))
        view.findViewById<Button>(R.id.etDateTo).setOnClickListener(DatePickerDialogListener(this, view))
        view.findViewById<CheckBox>(R.id.date_rb_all).setOnClickListener(RadioToggleClickListener(view))
        view.findViewById<CheckBox>(R.id.date_rb_allll22).setOnClickListener(ToggleRadioListener(view))
        view.findViewById<CheckBox>(R.id.rb_allll222).setOnClickListener(DeliveryToggleListener(view))
        view.findViewById<RadioGroup>(R.id.radioGroupType).setOnCheckedChangeListener(NoteTypeSelectListener(view, this))
        view.findViewById<RadioGroup>(R.id.radioGroupMode).setOnCheckedChangeListener(RadioModeListener(view, this))
        view.findViewById<RadioGroup>(R.id.radioGroupDelivery).setOnCheckedChangeListener(DeliveryCheckListener(view, this))
        view.findViewById<Button>(R.id.butSearchNotes).setOnClickListener(SearchNotesClickListener(this, view))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNotes()
    }

    override fun onDestroyView() {
        database?.close()
        database = null
        super.onDestroyView()
    }

    /**
     * Lists the rows of the key in "name", or, for a date search passed in from MainFragment, the
     * rows of that search.
     */
    fun loadNotes() {
        val name = arguments?.getString("name")
        val search = lastSearch
        if (search != null) {
            searchNotes(search[0], search[1], search[2], search[3], search[4], search[5])
        } else if (name != null && name.startsWith("ToDate") && arguments?.getString("from") != null) {
            searchNotes(arguments?.getString("from")!!, arguments?.getString("to").toString(),
                arguments?.getString("check1").toString(), arguments?.getString("check2").toString(),
                arguments?.getString("check3").toString(), name)
        } else {
            showNotes(selectNotes(name))
        }
    }

    fun allNotes(): List<Note> {
        return (database?.getDraftDao() as? NoteDaoImpl)?.getAllNotes() ?: ArrayList()
    }

    fun selectNotes(name: String?): List<Note> {
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())
        val notes = allNotes()
        return when (name) {
            "day" -> notes.filter { it.dateRecord == today }
            "month" -> notes.filter { it.dateRecord.startsWith(today.substring(0, 8)) }
            "2" -> notes.filter { it.myCheckPhone == getString(R.string.db_text2) }
            "3" -> notes.filter { it.myCheckPhone == getString(R.string.db_text1) }
            "4" -> notes.filter { it.myCheckPhone == getString(R.string.db_text3) }
            "5" -> notes.filter { it.checkNow == getString(R.string.db_text4) }
            "6" -> notes.filter { it.checkNow == getString(R.string.db_text5) }
            "55" -> notes.filter { it.checkNow == getString(R.string.db_text6) }
            "7" -> notes.filter { it.delivery == getString(R.string.db_text7) }
            "8" -> notes.filter { it.delivery != getString(R.string.db_text7) }
            else -> notes
        }
    }

    /**
     * Date search (dates as yyyy/MM/dd; an empty one is no bound). The key says which filters are
     * on: ToDate1 type, status and delivery; ToDate2 type and status; ToDate3 type and delivery;
     * ToDate4 type; ToDate5 status; ToDate6 status and delivery; ToDate7 delivery; ToDate none.
     * check1 is the type, check2 the status, check3 db_text7 (not delivered) or anything else
     * (delivered, the note holds its delivery date).
     */
    fun searchNotes(from: String, to: String, check1: String, check2: String, check3: String, key: String) {
        dateFrom = from
        dateTo = to
        lastSearch = arrayOf(from, to, check1, check2, check3, key)
        val byType = key == "ToDate1" || key == "ToDate2" || key == "ToDate3" || key == "ToDate4"
        val byStatus = key == "ToDate1" || key == "ToDate2" || key == "ToDate5" || key == "ToDate6"
        val byDelivery = key == "ToDate1" || key == "ToDate3" || key == "ToDate6" || key == "ToDate7"
        val notIn = getString(R.string.db_text7)
        showNotes(allNotes().filter {
            (from == "" || it.dateRecord >= from) && (to == "" || it.dateRecord <= to) &&
                (!byType || it.myCheckPhone == check1) &&
                (!byStatus || it.checkNow == check2) &&
                (!byDelivery || (it.delivery == notIn) == (check3 == notIn))
        })
    }

    fun showNotes(notes: List<Note>) {
        requireView().findViewById<TextView>(R.id.tvNotesCount).text = notes.size.toString()
        requireView().findViewById<ListView>(R.id.lvNotes).adapter = NotesAdapter(notes)
    }

    /**
     * Opens the note in NoteDetails with the argument keys it reads. name and name2 carry this
     * list's key, so NoteDetails comes back to the same list.
     */
    fun openNote(note: Note) {
        val name = arguments?.getString("name") ?: "1"
        val bundle = Bundle()
        bundle.putInt("ID", note.noteId)
        bundle.putString("nameCustmer", note.title)
        bundle.putString("des", note.description)
        bundle.putString("err", note.errorPhone)
        bundle.putString("dat", note.dateRecord)
        bundle.putString("dat2", note.dateRecord2)
        bundle.putString("MyNotePhone", note.myNotePhone)
        bundle.putString("MyCheckPhone", note.myCheckPhone)
        bundle.putString("NumDevIn", note.numDevIn)
        bundle.putString("NumDevOut", note.numDevOut)
        bundle.putString("Price", note.price)
        bundle.putString("Before", note.before)
        bundle.putString("CheckNow", note.checkNow)
        bundle.putString("Delivery", note.delivery)
        bundle.putString("Tell", note.tell)
        bundle.putString("Imel", note.imel)
        bundle.putString("InfoPhone", note.infoPhone)
        bundle.putString("DevWith", note.devWith)
        bundle.putString("UserName", note.userName)
        bundle.putString("NotePartName", note.notePartName)
        bundle.putString("NotePartPrice", note.notePartPrice)
        bundle.putString("DateReceipt", note.dateReceipt)
        bundle.putString("PhoneColor", note.phoneColor)
        bundle.putString("name", name)
        bundle.putString("name2", name)
        Navigation.findNavController(requireView()).navigate(R.id.noteDetails, bundle)
    }

    /** The long-press dialog's "open" button. */
    fun handleNote(note: Note) {
        openNote(note)
    }

    /** Deletes the note (after the second confirmation) and lists the remaining rows again. */
    fun deleteNote(note: Note) {
        (database?.getDraftDao() as? NoteDaoImpl)?.deleteById(note.noteId)
        loadNotes()
    }
}
