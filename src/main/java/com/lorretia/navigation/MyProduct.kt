/*
 * Shows a list of parts read through a Room handle to MyNotesDB, with an action-bar search that
 * replaces the list with matching parts. onCreateView opens the database, loads every part into a
 * PartAdapter and puts it in the lvPart ListView; onDestroyView closes the handle and clears it.
 * The search handler set up in onCreateOptionsMenu reuses the same database field and the
 * fragment's view, so it has something to query and fill only while the view exists. Each row
 * hands its part to a details listener. The menu's up arrow and add item move through the
 * navigation graph.
 */
package com.lorretia.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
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
import app.listeners.PartDetailsClickListener
import app.listeners.PartMigration
import app.purchases.Part
import kotlin.jvm.internal.Ref

/**
 * The CAST_NEVER_SUCCEEDS suppression silences compiler warnings for the DAO result casts below.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class MyProduct : Fragment() {

	private var database: NotesDatabase? = null

	/**
	 * MenuBuilder is a restricted AppCompat class, hence the lint suppression. Turning on optional
	 * icons shows item icons in the overflow menu.
	 */
	@SuppressLint("RestrictedApi")
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.main_menu, menu);



		if (menu is MenuBuilder) {
			menu.setOptionalIconsVisible(true)
		}
		// The cast expects main_menu's app_bar_search item to use AppCompat's SearchView as its
		// action view.
		val searchView = menu.findItem(R.id.app_bar_search).actionView as SearchView;
		searchView.setOnQueryTextListener( object : SearchView.OnQueryTextListener {
			// Runs only on submit. onQueryTextChange does nothing, so typing alone never filters
			// the list.
			override fun onQueryTextSubmit(query: String): Boolean {
				Toast.makeText(context,query, Toast.LENGTH_LONG).show()
				var ots = query
				val listView = view?.findViewById<View>(R.id.lvPart) as ListView?
				val Like = "%$ots%"
				val ArrayList = database?.getBackupDao()?.searchPartsByName(Like) as ArrayList<Part>
				// A new adapter replaces the current one, so the results take the place of the
				// shown list instead of adding to it.
				val adapter = PartAdapter(ArrayList)
				listView!!.adapter = adapter
				// Returning false keeps the SearchView's own submit handling.
				return false
			}

			override fun onQueryTextChange(newText: String): Boolean {
				return false
			}
		})
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_my_product, container, false)
		setHasOptionsMenu(true)

		(activity as AppCompatActivity).supportActionBar?.title = "المنتجات"
		(activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)




		// Room chooses and chains these by the versions each object declares. The list matches the
		// ones the other screens build with for the same database.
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
		// Locking on the NotesDatabase class makes builds that share this lock take turns. This
		// fragment still owns its own instance.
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
		val listView = view.findViewById<ListView>(R.id.lvPart)
		// "%" is the search's wildcard with no text around it, so this first load is not narrowed
		// to any name.
		val products = database?.getBackupDao()?.searchPartsById("%") as ArrayList<Part>
		val adapter = PartAdapter(products!!)
		listView!!.adapter = adapter

		return view
	}


	/**
	 * Declared inner so that rows can reach the fragment's arguments, layoutInflater and
	 * this@MyProduct. It holds the list it was built with; each search builds a new adapter rather
	 * than changing this one.
	 */
	inner class PartAdapter(private val parts: ArrayList<Part>) : BaseAdapter() {
		override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
			val groupId = arguments?.getString("name")
			// A fresh add_part row is inflated on every call. With a null parent, the layout's
			// root parameters are not applied.
			val view = layoutInflater.inflate(R.layout.add_part, null)
			val CountryModel = parts[position]

			// Every Part field is shown as text through toString, numbers included.
			view.findViewById<TextView>(R.id.tvPartNo).text = CountryModel.partId.toString()
			view.findViewById<TextView>(R.id.tvPartName).text = CountryModel.partName
			view.findViewById<TextView>(R.id.tvPartDescrip).text = CountryModel.partDescrip
			view.findViewById<TextView>(R.id.tvPartAmount).text = CountryModel.partAmount.toString()
			view.findViewById<TextView>(R.id.tvPartPrice).text = CountryModel.partPrice.toString()
			view.findViewById<TextView>(R.id.tvPartPrice_cost).text =
				CountryModel.partPriceCost.toString()
			view.findViewById<TextView>(R.id.tvgrouping_id).text =
				CountryModel.groupingId.toString()
			view.findViewById<TextView>(R.id.tvproduct_images).text =
				CountryModel.productImages.toString()
			view.findViewById<TextView>(R.id.tvstatus).text = CountryModel.status.toString()
			view.findViewById<TextView>(R.id.tvexpire_date).text =
				CountryModel.expireDate.toString()
			view.findViewById<TextView>(R.id.tvproductunit).text =
				CountryModel.productUnit.toString()
			view.findViewById<TextView>(R.id.tvproductsup_id).text =
				CountryModel.productSupId.toString()
			view.findViewById<TextView>(R.id.tvproductspack).text =
				CountryModel.productsPack.toString()

			val noteId = CountryModel.partId.toString();


			// Tapping the row's ledandePart area gives the details listener this fragment and this
			// row's Part, boxed in a Ref.ObjectRef.
			view.findViewById<LinearLayout>(R.id.ledandePart).setOnClickListener(
				PartDetailsClickListener(
			this@MyProduct,
			Ref.ObjectRef<Any>().apply { element = CountryModel }))

			return view
		}

		override fun getCount(): Int {
			return parts.size
		}

		override fun getItem(position: Int): Any {
			return parts[position]
		}

		/**
		 * Ids are list positions, not part ids, so they change when a search replaces the list.
		 */
		override fun getItemId(position: Int): Long {
			return position.toLong()
		}
	}


	/**
	 * The database is closed before the base teardown runs, and the field is cleared so the search
	 * handler finds no handle.
	 */
	override fun onDestroyView() {
		database?.close()
		database = null
		super.onDestroyView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				// Navigates to mainFrament in the navigation graph, rather than popping the back
				// stack.
				view?.findNavController()?.navigate(R.id.mainFrament, null)
				return true
			}

			R.id.addNote -> {
				val allocatedBundle = Bundle()
				// The destination receives "0" under the key "name", the same key getView reads
				// from this fragment's own arguments. After navigating, control falls through to
				// the final return false.
				allocatedBundle.putString("name", "0")
					view?.findNavController()?.navigate(R.id.gotTo_part, allocatedBundle)
			}

			else -> return false
		}
		return false
	}
}
