/*
 * Builds a screen that shows a balance, a date button and a save button, backed by its own Room
 * handle to MyNotesDB. The handle is opened in onCreateView with the same migration list and
 * main-thread queries as the other screens, and closed and cleared in onDestroyView. The balance
 * is total debt minus total credit, computed once in onCreateView. Date picking and saving are
 * handed to listeners that receive the view, boxed in a Ref.ObjectRef, along with the fragment.
 */
package com.lorretia.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import app.listeners.SafeDatePickerClickListener
import app.listeners.SafeSaveListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class MySafe : Fragment() {


	@JvmField var currentTime = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date());
	/**
	 * Formatted at the same moment as currentTime, as year/month/day, and shown on the date
	 * button.
	 */
	private var currentDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date());
	@JvmField var database: NotesDatabase? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_my_safe, container, false)
		// Room chains these by the start and end versions each object declares, upgrading an older
		// database step by step.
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
		// Locking on the NotesDatabase class makes builds that share this lock take turns. The
		// instance belongs to this fragment alone.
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


		// Lets onOptionsItemSelected receive the up arrow enabled below. The host must be an
		// AppCompatActivity, or the casts throw.
		setHasOptionsMenu(true);
		(activity as AppCompatActivity).supportActionBar?.title = "الصندوق"
		(activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
		try {
			// Each total is turned into text and parsed as a BigDecimal, which keeps decimal
			// amounts exact. A null total becomes the text null, fails to parse, and jumps to the
			// catch.
			val firstValue =
				database?.getCategoryDao()?.getTotalDebt().toString().toBigDecimal();
			val secondValue = database?.getCategoryDao()?.getTotalCredit().toString().toBigDecimal();
			// For example, totals of 150.5 and 40 show 110.5. A larger credit gives a negative
			// balance.
			view.findViewById<TextView>(R.id.txtsafebalnce).text =
				((firstValue - secondValue).toString())
		} catch (e: Exception) {
			// The balance stays empty when the totals are missing or not numeric
		}


		val butdate = view.findViewById<Button>(R.id.butsafedate1)
		butdate!!.text = currentDate

		// The listener gets the fragment and the view, boxed in a Ref.ObjectRef.
		val listener: View.OnClickListener =
			SafeDatePickerClickListener(this, Ref.ObjectRef<Any>().apply { element = view })
		view.findViewById<View>(R.id.butsafedate1)!!.setOnClickListener(listener)
		val butaddname = view.findViewById<Button>(R.id.butaddtsafe)
		// Unlike the date listener, the save listener takes the boxed view first and the fragment
		// second.
		butaddname!!.setOnClickListener(SafeSaveListener(Ref.ObjectRef<Any>().apply { element = view }, this))
		return view
	}


	/**
	 * The database is closed before the base teardown runs, and the field is cleared.
	 */
	override fun onDestroyView() {
		database?.close()
		database = null
		super.onDestroyView()
	}

	/**
	 * Only the up arrow is handled, as a back press. Other items return false.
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
