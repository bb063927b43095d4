/*
 * Shows an activation screen whose controls depend on two counters kept in shared preferences, and
 * sends the user on to MainActivity when the stored values mark the app as active. onCreate opens
 * the Room notes database, reads the counters, shows or hides buttons, fields and layouts, and
 * gives each clickable view a listener object that holds this activity. checkPhonePermission must
 * run first so that showDeviceId can read the telephony identifier on older releases, and
 * onRequestPermissionsResult continues that path once permission is granted. saveActivationSize
 * stores a new counter and restarts MainActivity in a fresh task.
 */
package com.lorretia.navigation

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.room.RoomDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.listeners.ActivateClickListener
import app.listeners.ActivateClickListener2
import app.listeners.ActivateClickListener3
import app.listeners.ActivateUpdateClickListener
import app.listeners.CallListener
import app.listeners.CopyTextClickListener
import app.listeners.EmailFeedbackClickListener
import app.listeners.FacebookOpenListener
import app.listeners.WebsiteClickListener
import app.listeners.WhatsAppClickListener
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.ActivitySettingsMigration
import app.listeners.NumDevMigration
import app.listeners.PartMigration
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import kotlin.jvm.internal.Ref

class ActivateActivity : AppCompatActivity() {

    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notesDatabase: NotesDatabase
    @JvmField var clipboardManager: ClipboardManager? = null
    @JvmField var clipData: ClipData? = null

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; the two must agree
     * or showDeviceId is never reached after a grant.
     */
    private val REQUEST_CODE = 100

    companion object {
        /**
         * Fallback for "mySizeOld" when the key is absent; with 0 the trial branch, which needs a
         * value above 1, stays off.
         */
        const val defaultValue = 0
    }

    @SuppressLint("ServiceCast", "ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate)
        (this as AppCompatActivity).supportActionBar!!.hide()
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
        // Open the notes database with every schema migration registered
        notesDatabase = synchronized(NotesDatabase::class.java) {
            var builder: RoomDatabase.Builder<NotesDatabase> = Room.databaseBuilder(
                applicationContext!!.applicationContext,
                NotesDatabase::class.java,
                "MyNotesDB"
            )
            // The steps chain versions 4 through 15, so Room can upgrade a file stored at any
            // version in that range, one step at a time. A file older than version 4 has no
            // registered path.
            builder.addMigrations(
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
            )
            // Lets DAO calls run on the UI thread, where Room would otherwise throw
            // IllegalStateException.
            builder.allowMainThreadQueries()
            builder.build()
        }

        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?

        val myPrefUpdatetime = applicationContext.getSharedPreferences("myUpdatetime", Context.MODE_PRIVATE)

        var myUpdatetime = myPrefUpdatetime.getInt("myUpdatetime", 10)


        val myPrefActive = applicationContext.getSharedPreferences("myThem", Context.MODE_PRIVATE)

        // Same file and key that saveActivationSize writes, so this reads the size stored by that
        // method.
        var activationSize = myPrefActive.getInt("mySize", 10)


        // Shared with the back button listener
        val mOldSize = Ref.IntRef()
        mOldSize.element = myPrefActive.getInt("mySizeOld",defaultValue)


        // With a stored value of 0, the activation button, field and both layouts are hidden.
        if (myUpdatetime <=0){
            Toast.makeText(this,
                getString(R.string.co_text6).toString(), Toast.LENGTH_LONG).show()
            findViewById<Button>(R.id.but_Activate).visibility = Button.INVISIBLE
            findViewById<EditText>(R.id.edit_text_activate).visibility = EditText.INVISIBLE
            findViewById<LinearLayout>(R.id.linearLayout41).visibility = LinearLayout.INVISIBLE
            findViewById<LinearLayout>(R.id.linearLayoutActive).visibility = LinearLayout.INVISIBLE
        }

        // With both counters at 0, this runs after the block above: the button and field become
        // visible again, while the two layouts stay hidden.
        if (activationSize <=0){
            Toast.makeText(this,
                getString(R.string.co_text7).toString(), Toast.LENGTH_LONG).show()
            findViewById<Button>(R.id.but_Update).visibility = Button.INVISIBLE
            findViewById<Button>(R.id.but_Activate).visibility = Button.VISIBLE
            findViewById<EditText>(R.id.edit_text_activate).visibility = EditText.VISIBLE
        }

        // Only an exact 10 counts here. On a first launch both reads fall back to 10, so the user
        // goes straight to MainActivity. The clear-task flags remove this activity from the back
        // stack, but onCreate still finishes registering the listeners below.
        if (myUpdatetime == 10 && activationSize >= 1){
            Toast.makeText(this,
                getString(R.string.co_text8).toString(), Toast.LENGTH_LONG).show()
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
        }

        // A stored value of 2 or more shows the back button; a value of 1 does not.
        if (mOldSize.element > 1){
            Toast.makeText(this,
                "تحت الفترة التجريبية", Toast.LENGTH_LONG).show()
            findViewById<Button>(R.id.butBackActivate).visibility = Button.VISIBLE
        }


        val butBackActivate = findViewById<Button>(R.id.butBackActivate)
        butBackActivate.setOnClickListener(ActivateClickListener(this,mOldSize))

        val imageViewCopy=findViewById<ImageView>(R.id.imageViewCopy)
        imageViewCopy.setOnClickListener(CopyTextClickListener(this))

        val goEmailA = findViewById<LinearLayout>(R.id.GoEmailA)
        goEmailA.setOnClickListener (EmailFeedbackClickListener(this))

        val goNetA = findViewById<LinearLayout>(R.id.GoNetA)
        goNetA.setOnClickListener (WebsiteClickListener(this))

        val goFacebookA = findViewById<LinearLayout>(R.id.GoFacebookA)
        goFacebookA.setOnClickListener (FacebookOpenListener(this))

        val goWhatsappA = findViewById<LinearLayout>(R.id.GoWhatsappA)
        goWhatsappA.setOnClickListener (WhatsAppClickListener(this))

        val goTellA = findViewById<LinearLayout>(R.id.GoTellA)
        goTellA.setOnClickListener (CallListener(this))


        val butUpdate = findViewById<Button>(R.id.but_Update)
        butUpdate.setOnClickListener(ActivateUpdateClickListener(this))

        val butActivate = findViewById<Button>(R.id.but_Activate)
        butActivate.setOnClickListener(ActivateClickListener3(this))

        val buyapplication = findViewById<TextView>(R.id.Buyapplication)
        buyapplication.setOnClickListener(ActivateClickListener2(this))



    }

    fun checkPhonePermission() {
        var isGranted = false
        val READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE
        // Below API 23, permissions are granted at install time, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isGranted = true
            } else {
                // The request is asynchronous; showDeviceId runs later from
                // onRequestPermissionsResult, not from here.
                requestPermissions(arrayOf<String>(READ_PHONE_STATE), REQUEST_CODE)
            }
        } else {
            isGranted = true
        }
        if (isGranted) {
            showDeviceId()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array ends here without showing anything. Only the first entry is
        // checked, since a single permission is requested.
        if (grantResults.isNotEmpty()) {
            if (requestCode == REQUEST_CODE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showDeviceId()
                }
            }
        }
    }

    fun showDeviceId() {
        // On API 29 and above, no telephony query is made; the toast repeats a fixed prefix plus
        // whatever text the Aimel view already holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val deviceId = getString(R.string.co_text20)+ findViewById<TextView>(R.id.Aimel).text
            Toast.makeText(this, deviceId, Toast.LENGTH_LONG).show()
        } else {
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            tm.deviceId
            // On earlier releases, the identifier is written into the Aimel view, where the API 29
            // branch reads it back.
            findViewById<TextView>(R.id.Aimel).text = tm.deviceId.toString()
        }
    }

    fun saveActivationSize(size:Int) {
        // Writes to the same file and "mySize" key that onCreate reads, so the next launch sees
        // this size as activationSize.
        val myPrefActive = applicationContext.getSharedPreferences("myThem", Context.MODE_PRIVATE)
        var edtor = myPrefActive.edit()
        edtor.putInt("mySize", size)
        edtor.putString("myActivateStatus", "\\u062a\\u0646\\u0634\\u064a\\u0637 \\u062c\\u0632\\u0626\\u064a")
        // commit writes synchronously before MainActivity starts, so any read of this file by the
        // new activity sees the updated values.
        edtor.commit()
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        // Shown after startActivity; the toast is not tied to the activity window, so it appears
        // while the new task comes up.
        Toast.makeText(
            this,
            getString(R.string.co_text18).toString(), Toast.LENGTH_LONG
        ).show()
    }

}
