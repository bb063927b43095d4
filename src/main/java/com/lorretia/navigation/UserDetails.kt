/*
 * Lists the users stored in the same Room database file that ProductGrouping uses, and wires the
 * screen's close, save and role controls. onCreateView opens the database, fills lvUser through
 * UserAdapter and attaches listeners built with this fragment. onDestroyView closes the database
 * and nulls the field. onRoleSelected turns a click on a role radio button into the matching label
 * in etUserType. Each row hands its User, id and view to the delete, edit and long-press
 * listeners.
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
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.room.Room
import app.listeners.ActivitySettingsMigration
import app.listeners.EditUserClickListener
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
import app.listeners.User
import app.listeners.UserCloseClickListener
import app.listeners.UserDetailsAdminClickListener
import app.listeners.UserDetailsLongClickListener
import app.listeners.UserEditDeleteListener
import app.listeners.UserRadioClickListener
import app.listeners.UserSaveClickListener
import kotlin.jvm.internal.Ref

class UserDetails : Fragment() {
    @JvmField var database: NotesDatabase? = null
    @JvmField var selectedUserId: Int? = 0

    companion object {
        const val NONE = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Uses getShareDao rather than getNoteDao. The result is cast to ArrayList, so this needs the
     * database open between onCreateView and onDestroyView.
     */
    fun loadUsers(userName: String): ArrayList<User> {
        return database?.getShareDao()?.getAllUsers(userName) as ArrayList<User>
    }

    /**
     * The argument must be a RadioButton, or the cast throws. The clicked button is compared by
     * identity with rb_admin and rb_user from the fragment's view, and the matching fixed label
     * goes to etUserType. If the fragment has no view, nothing is written.
     */
    fun onRoleSelected(view: View) {
        var button = view as RadioButton
        val view = this.view
        if (view?.findViewById<RadioButton>(R.id.rb_admin) == button) {
            view?.findViewById<TextView>(R.id.etUserType)?.setText("مدير")
        }
        if (view?.findViewById<RadioButton>(R.id.rb_user) == button) {
            view?.findViewById<TextView>(R.id.etUserType)?.setText("مستخدم")
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.user_details, container, false)

        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)

        val activity = this.activity as AppCompatActivity
        val actionBar = activity.supportActionBar

        if (actionBar != null) {
            actionBar.title = getString(R.string.title2)
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
        }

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

        val cotext = context?.applicationContext!!

        // Same builder as in ProductGrouping. It creates a new instance on each onCreateView and
        // allows the DAO calls here to run on the main thread.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(
                cotext.applicationContext, NotesDatabase::class.java,
                "MyNotesDB"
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

        val lvUser = view.findViewById<ListView>(R.id.lvUser)
        // Passes "%", the same argument ProductGrouping uses for its list.
        val listOfUserAdpater = loadUsers("%")
        val UserAdapter = UserAdapter(listOfUserAdpater)

        lvUser.adapter = UserAdapter

        // The close and save listeners get the view and this fragment. The two role buttons get
        // only the fragment.
        view.findViewById<Button>(R.id.butClose).setOnClickListener(
            UserCloseClickListener(view, this)
        )

        view.findViewById<Button>(R.id.butAddUsers).setOnClickListener(
            UserSaveClickListener(view, this)
        )

        view.findViewById<RadioButton>(R.id.rb_admin).setOnClickListener(
            UserDetailsAdminClickListener(this)
        )

        view.findViewById<RadioButton>(R.id.rb_user).setOnClickListener(
            UserRadioClickListener(this)
        )

        return view
    }


    /**
     * Closes and clears the database before the view goes away, so a later onCreateView starts
     * with a fresh instance.
     */
    override fun onDestroyView() {
        database?.close()
        database = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the up arrow is handled, by navigating to mainFrament. False is returned in every
        // case, which leaves the item unconsumed.
        if (item.itemId == android.R.id.home) {

            val view = this.view
            if (view != null) {
                view.findNavController().navigate(R.id.mainFrament, null)
            }

        }
        return false

    }

    /**
     * Keeps the given list as items. getItemId returns the position, not userId.
     */
    inner class UserAdapter(
        listOfUserAdpater: ArrayList<User>
    ) :
        BaseAdapter() {

        var items: ArrayList<User> = ArrayList()

        init {
            items = listOfUserAdpater
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a new row on every call, ignoring convertView, and fills it with the user's id,
         * name, pass and type.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            this@UserDetails.arguments?.getString("name")

            val inflater = this@UserDetails.layoutInflater
            val myView = inflater.inflate(R.layout.add_user, null)

            val s = items[position]

            val tvUserNo = myView.findViewById<TextView>(R.id.tvUserNo)
            tvUserNo.text = s.userId.toString()
            val tvUserName = myView.findViewById<TextView>(R.id.tvUserName)
            tvUserName.text = s.userName
            val tvUserPass = myView.findViewById<TextView>(R.id.tvUserPass)
            tvUserPass.text = s.userPass
            val tvUserType = myView.findViewById<TextView>(R.id.tvUserType)
            tvUserType.text = s.userType
            // userId as text, for example 5 becomes "5", passed to the delete and long-press
            // listeners.
            val product_id = s.userId.toString()

            val delete_button = myView.findViewById<ImageView>(R.id.ivDelete)
            delete_button.setOnClickListener(
                UserEditDeleteListener(
                    this@UserDetails,
                    product_id, Ref.ObjectRef<User>().apply { element = s }
                )
            )
            val edit_button = myView.findViewById<ImageView>(R.id.ivEdit)
            // Delete and long press receive the User inside a Ref.ObjectRef. This edit listener
            // gets the User and the row view directly.
            edit_button.setOnClickListener(EditUserClickListener(this@UserDetails, s, myView))

            val mynote = myView.findViewById<LinearLayout>(R.id.ledandeUoser)
            // Long press is attached to the row's ledandeUoser layout. Its listener receives the
            // id string plus the User and row view, each wrapped in a typed Ref.ObjectRef.
            mynote.setOnLongClickListener(
                UserDetailsLongClickListener(
                    this@UserDetails,
                    product_id, Ref.ObjectRef<User>().apply { element = s }, Ref.ObjectRef<View>().apply { element = myView }
                )
            )

            return myView
        }
    }
}
