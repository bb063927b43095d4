/*
 * Builds a screen with a date button, a name field that suggests earlier names, and a save button,
 * backed by its own Room handle to the MyNotesDB database. The handle is opened in onCreateView
 * and closed and cleared in onDestroyView, so it is non-null only while the view exists. All
 * queries run on the main thread, which the builder explicitly allows. Date picking and saving are
 * handed to listeners that receive the fragment and its view. The up arrow in the action bar acts
 * as a back press.
 */
package com.lorretia.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.listeners.ActivitySettingsMigration
import app.listeners.ExpenditureDatePickerClickListener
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
import app.listeners.SaveExpenseClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class MyExpenditure : Fragment() {


	@JvmField var currentTime = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date());
	/**
	 * Taken at the same moment as currentTime, as a four-digit year, two-digit month and two-digit
	 * day separated by slashes, and shown on the date button.
	 */
	private var currentDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date());
	@JvmField var database: NotesDatabase? = null


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_my_expenditure, container, false)

		// Room chooses and chains these migrations by the start and end versions each object
		// declares, so their order in the list below does not matter.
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




		val appContext = context?.applicationContext!!
		// Locking on the NotesDatabase class makes builds that use this same lock take turns. Each
		// fragment still gets its own instance.
		database = synchronized(NotesDatabase::class.java) {
			Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
				.addMigrations(
					MIGRATION_4_5,
					MIGRATION_5_6,
					MIGRATION_6_7,
					MIGRATION_7_8,
					MIGRATION_8_9,
					MIGRATION_9_10,
					MIGRATION_10_11,
					MIGRATION_11_12,
					MIGRATION_12_13,
					MIGRATION_13_14,
					MIGRATION_14_15
				) // Add the migration object here
				.allowMainThreadQueries().build()
		}


		// Lets onOptionsItemSelected receive the up arrow that the next lines enable. The host
		// activity must be an AppCompatActivity, or these casts throw.
		setHasOptionsMenu(true);
		(activity as AppCompatActivity).supportActionBar?.title = "المصروفات"
		(activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

		val butdate = view.findViewById<Button>(R.id.butexdate)
		butdate!!.text = currentDate
		// The view goes into a Ref.ObjectRef, the box Kotlin uses for captured mutable variables.
		// The listener gets the fragment and that box.
		val listener: View.OnClickListener =
			ExpenditureDatePickerClickListener(this, Ref.ObjectRef<Any>().apply { element = view })
		view.findViewById<View>(R.id.butexdate)!!.setOnClickListener(listener)
		// Collect the names stored for ids 1 to 50 as suggestions
		var inx = 1.toInt()
		var List: MutableList<String> = ArrayList()
		// Runs 50 lookups, for ids 1 through 50. An id with no name adds nothing.
		do {
			var index: Int = inx
			inx += 1
			var name = database?.getArchiveDao()?.getNameById(index.toString())
			// Prefixing with "" turns whatever getNameById returns into a String.
			if (name != null) List.add("" + name)
		} while (inx <= 50)
		List.toTypedArray()
		// distinct keeps the first copy of each name in id order. For example, names a, b, a for
		// ids 1 to 3 give a, b.
		List = List.distinct().toMutableList()


		// The adapter holds this list. The AutoCompleteTextView filters it against the typed text
		// and shows matches in the platform's one-line item layout.
		val adapter = android.widget.ArrayAdapter<String>(
			context?.applicationContext!!,
			android.R.layout.simple_expandable_list_item_1,
			List
		)
		val etusername: AutoCompleteTextView = view.findViewById(R.id.txtexnotes)
		etusername.setAdapter(adapter)
		val butaddname = view.findViewById<Button>(R.id.butaddtsafe)
		butaddname!!.setOnClickListener(SaveExpenseClickListener(view, this))
		return view
	}

	/**
	 * The database is closed only after the base teardown. Nulling the field means later code
	 * finds no database at all, rather than a closed one.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		database?.close()
		database = null
	}


	/**
	 * Only the up arrow is handled, as a back press. Returning false leaves other items to other
	 * handlers.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				(activity as AppCompatActivity).onBackPressed()
				return true
			}

			else -> return false
		}
	}

	companion object {

		const val DEFAULT_INDEX = 0
	}
}
