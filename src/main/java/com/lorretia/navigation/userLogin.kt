/*
 * A login screen fragment that opens the Room notes database, seeds it with a default user and
 * group on first run, and wires the sign-in, help and privacy links to listener objects.
 * onCreateView must run before onStart, because onStart and showNotesNotification read the
 * database field that onCreateView builds. onStart reads two SharedPreferences flags and, when
 * both are set, posts a big-text summary notification built from the draft DAO. When the first
 * flag is set, it also navigates straight to the main screen. onDestroy closes the database and
 * clears the field, so the next view creation builds it again.
 */
package com.lorretia.navigation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.room.Room

import app.listeners.ActivitySettingsMigration
import app.listeners.LoginHelpListener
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
import app.listeners.PrivacyPolicyClickListener
import app.listeners.SignInClickListener
import app.listeners.User
import app.purchases.Grouping

import kotlinx.android.synthetic.main.user_login.view.*

class userLogin : Fragment() {

    // Null until onCreateView builds it and again after onDestroy; every DAO call in this class
    // goes through safe calls on this field.
    var database: NotesDatabase? = null

    companion object {
        /**
         * Used as the notification id, so each post replaces the previous notification instead of
         * stacking a new one.
         */
        const val DEFAULT_INDEX = 0
    }

    // Needed for the one-argument NotificationCompat.Builder constructor used on pre-O devices.
    @Suppress("DEPRECATION")
    fun showNotesNotification() {
        // A fixed id of 0 means a later call updates the notification already shown.
        val id = DEFAULT_INDEX
        val notesTodayCount = database?.getDraftDao()?.getCountByCheckNow(getString(R.string.db_text6))
        database?.getDraftDao()?.findMaxId()
        // Nothing is posted unless at least one draft matches the db_text6 filter; the !! assumes
        // the database was opened in onCreateView.
        if (notesTodayCount!! >= 1) {
            val allCount = database?.getDraftDao()?.getCountByCheckNow(getString(R.string.db_text6))
            val bigTextArrayNotes: ArrayList<String> = arrayListOf()
            val bigTextArrayNotesInput: ArrayList<String> = arrayListOf()
            val deviceDetailsInfoArray: ArrayList<String> = arrayListOf()
            val countById = database?.getDraftDao()?.findMaxId()
            // Walks every id from 1 to the highest stored id, so gaps in the id sequence are
            // visited too; with a max id of 3 the loop queries ids 1, 2 and 3.
            for (i in 1..countById!!) {
                val someNum = database?.getDraftDao()?.getCountByCheckAllNow(i, getString(R.string.db_text6))
                val someInfo = database?.getDraftDao()?.getDescriptionByCheckNow(i.toString(), getString(R.string.db_text6))
                val someInfo2 = database?.getDraftDao()?.getDistinctErrorPhoneById(i.toString())
                // A null description becomes the text "null" here, so ids with no matching draft
                // are skipped and the three lists stay the same length.
                if (someInfo.toString() != "null") {
                    bigTextArrayNotes += someNum.toString()
                    // Each entry is text5, the per-id count, text6, then the description and two
                    // trailing spaces.
                    bigTextArrayNotesInput += getString(R.string.co_us_login_text5)+someNum+
                                              getString(R.string.co_us_login_text6)+
                                               someInfo+"  "
                    deviceDetailsInfoArray += someInfo2.toString()
                }
            }
            // On O and later a notification must name a channel, so the channel is created on the
            // manager before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val CHANNEL_ID = "com.example.navigation.ANDROID"
                val channel = CHANNEL_ID.let {
                    NotificationChannel(
                            it,
                            "ANDROID_CHANNEL",
                            NotificationManager.IMPORTANCE_HIGH
                    )
                }
                val icon = resources?.let {
                    BitmapFactory.decodeResource(
                            it,
                            R.drawable.ic_about
                    )
                }
                // ArrayList.toString joins the entries as "[a, b]", so the body shows the brackets
                // and comma separators.
                val notificationText = bigTextArrayNotesInput.toString()
                // The title appends the overall matching count, e.g. text7 followed by 4 when four
                // drafts match.
                val notificationTextTitle = getString(R.string.co_us_login_text7)+allCount
                val notificationTextSubTitle = "By : Nadir Selmi"
                val bigTextStyle = Notification.BigTextStyle()
                        .bigText(notificationText)
                        .setBigContentTitle(notificationTextTitle)
                        .setSummaryText(notificationTextSubTitle)
                val notificationTextDetails = getString(R.string.co_us_login_text8)
                val notificationTextContents = "Big Text Notification....."
                // On the platform builder the second setContentText call replaces the first, so
                // the collapsed text is the text8 string.
                val notification = Notification.Builder(context?.applicationContext!!, CHANNEL_ID)
                        .setContentText(notificationTextContents)
                        .setSmallIcon(R.drawable.icon_alkamel2)
                        .setLargeIcon(icon)
                        .setStyle(bigTextStyle)
                        .setContentText(notificationTextDetails)

                val notificationManager =
                    context?.applicationContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                notificationManager.notify(id, notification.build())
            } else {
                // Large icon for the notification
                val device = BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.icon_alkamel2
                )
                val notificationText = bigTextArrayNotesInput.toString()
                val notificationTextTitle = getString(R.string.co_us_login_text9)+allCount
                val notificationTextSubTitle = "By : Nadir Selmi"

                // Using BigTextStyle for large view
                val bigTextStyle = NotificationCompat.BigTextStyle()
                        .bigText(notificationText)
                        .setBigContentTitle(notificationTextTitle)
                        .setSummaryText(notificationTextSubTitle)

                val notificationTextDetails = getString(R.string.co_us_login_text10)
                val notificationTextContents = "Big Text Notification....."
                // The compat builder here takes no channel id, which is why this branch is kept
                // for older releases only.
                val builder = NotificationCompat.Builder(context?.applicationContext!!)
                        .setContentText(notificationTextContents)
                        .setSmallIcon(R.drawable.icon_alkamel2)
                        .setLargeIcon(device)
                        .setStyle(bigTextStyle)
                        .setContentText(notificationTextDetails)

                val notificationManager = context?.applicationContext!!.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                notificationManager.notify(id, builder.build())
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.user_login, container, false)
        // Needed so the fragment receives onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.title1)
        }
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)

        val MIGRATION_4_5 = Migration4To5()
        val MIGRATION_5_6 = Migration5To6()
        val MIGRATION_6_7 = Migration6To7()
        val SETTINGS_MIGRATION = ActivitySettingsMigration()
        val MIGRATION_1_2 = NumDevMigration()
        val MIGRATION_2_3 = PartMigration()
        val MIGRATION_10_11 = Migration10To11()
        val MIGRATION_11_12 = Migration11To12()
        val MIGRATION_12_13 = Migration12To13()
        val MIGRATION_13_14 = Migration13To14()
        val MIGRATION_14_15 = Migration14To15()
        // Open the notes database with all schema migrations
        val contextForDatabase = context?.applicationContext!!
        // Builds the database only when the field is null; the lock is on the class object, so
        // concurrent builders wait for one another.
        database = database ?: synchronized(NotesDatabase::class.java) {
            // allowMainThreadQueries is what permits the synchronous DAO calls made from
            // onCreateView and onStart on the UI thread.
            Room.databaseBuilder(
                    contextForDatabase.applicationContext,
                    NotesDatabase::class.java,
                    "MyNotesDB"
            )
                    .addMigrations(
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_7,
                            SETTINGS_MIGRATION,
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_10_11,
                            MIGRATION_11_12,
                            MIGRATION_12_13,
                            MIGRATION_13_14,
                            MIGRATION_14_15
                    )
                    .allowMainThreadQueries()
                    .build()
        }
        val countMyUser = database?.getShareDao()?.getCountUser()
        // With no users, a default admin user with an empty password is inserted and the password
        // field is hidden. Otherwise the other field is hidden instead.
        if (countMyUser!! == 0) {
            val myUser = User(0, "admin", "", "مدير")
            database?.getShareDao()?.insertUsers(myUser)
            view.edit_text_password_Sign_in1.visibility = View.GONE
        } else {
            view.etmy_text00.visibility = View.GONE
        }

        val countMyGroup = database?.getNoteDao()?.getGroupCount()
        // Guarantees at least one grouping row exists, inserting a default one when the table is
        // empty.
        if (countMyGroup!! == 0) {
            val myGroup = Grouping(0, "لا يوجد")
            database?.getNoteDao()?.insertGroupings(myGroup)
        }
        val contextForPreferences1 = context?.applicationContext
        val userData1 = contextForPreferences1!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
        // Defaults of "1" and "admin" prefill the form on a fresh install when no user has been
        // saved.
        val myIdUser1 = userData1.getString("myIdUser", "1")
        val myNameUser1 = userData1.getString("myNameUser", "admin")
        view.editText_UserId_Sign_in.setText(myIdUser1)
        view.editText_email_Sign_in.setText(myNameUser1)
        view.PrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        view.textView_forget_password.setOnClickListener(LoginHelpListener(this))
        // The sign-in listener receives both the inflated view and this fragment, so it can read
        // the form fields and act on the fragment.
        view.btn_Sign_in.setOnClickListener(SignInClickListener(view, this))
        return view
    }

    override fun onStart() {
        super.onStart()
        val contextForPreferences5 = context?.applicationContext
        val userData5 = contextForPreferences5!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
        userData5.getString("myUserIdLogin", "1")
        val contextForPreferences = context?.applicationContext
        val userData = contextForPreferences!!.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        // This flag lives in "myPrefs", separate from the string of the same key in "myData", so
        // the two do not collide.
        val alwaysLogin = userData.getBoolean("myUserIdLogin", false)
        if (alwaysLogin) {
             // The notification also requires the rb_allll5 flag, but navigation below depends
             // only on alwaysLogin.
             if (isRememberChecked()) {
                 showNotesNotification()
             }
                                        // Copying the view property into a local lets the null
                                        // check smart-cast it before navigating.
                                        val view = view

                                        if (view != null) {
                                            view.findNavController().navigate(R.id.mainFrament, null)
            }
        }
    }

    // Reads the remember flag from the same "myPrefs" file as onStart, returning false when it was
    // never written.
    fun isRememberChecked(): Boolean {
        val preferences1 = context?.applicationContext
        val userDataPrivate = preferences1!!.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        return userDataPrivate.getBoolean("rb_allll5", false)
    }

    override fun onDestroy() {
        // Closing and nulling here makes the elvis check in onCreateView open a fresh database
        // next time.
        database?.close()
        database = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu4, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.exit -> {
                (activity as AppCompatActivity).finish()
                // Returning true marks the exit item as handled; the about branch falls through to
                // return false after starting the About activity.
                return true
            }

            R.id.about -> {
                startActivity(Intent(context?.applicationContext!!, About::class.java))
            }
        }
        return false
    }
}
