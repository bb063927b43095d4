/*
 * Checks an activation code typed into the activation screen, choosing a branch by the trimmed
 * code's length. Lengths below 6, 10 to 13, or above 17 only put an error on the field. For 6 to 9
 * characters, one fixed value saves an activation size straight away; any other code fetches
 * remote config and passes the result to ActivateCodeCheckListener. For 14 to 17 characters, an
 * expected code is rebuilt from the Aimel text and the current year. On a match the Room database
 * is opened, an ActivitySettings row is inserted, shared preferences are written and MainActivity
 * is restarted in a fresh task. All state lives on the passed ActivateActivity: its views,
 * notesDatabase and remoteConfig.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lorretia.navigation.ActivateActivity
import com.lorretia.navigation.MainActivity
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R
import java.util.Calendar
import java.util.Date

class ActivateClickListener3(private val activity: ActivateActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The length of this trimmed text alone picks the branch below.
        val code = activity.findViewById<EditText>(R.id.edit_text_activate).text.toString().trim()
        if (code.length < 6) {
            activity.findViewById<EditText>(R.id.edit_text_activate).error = "Code Activate > 6"
            activity.findViewById<EditText>(R.id.edit_text_activate).requestFocus()
        } else if (code.length in 10..13) {
            activity.findViewById<EditText>(R.id.edit_text_activate).error = "Code Activate > 10 & <= 13 "
            activity.findViewById<EditText>(R.id.edit_text_activate).requestFocus()
        } else if (code.length in 14..17) {
            // When the Aimel text equals this fixed value, no code is checked and only the
            // purchase toast is shown.
            if (activity.findViewById<TextView>(R.id.Aimel).text == "999999999999") {
                Toast.makeText(activity, "قم بالضغط على رز لشراء النسخة اضغط هنا ", Toast.LENGTH_LONG).show()
            } else {
                // Below Android 10 (Q), checkPhonePermission is called first, but it is not
                // awaited and the check goes on at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity.checkPhonePermission()
                }
                // All five strings come from the same instant c, so their year and month-day parts
                // agree: formattedDate is yyyyMMdd, 2 and 5 are the year, 3 and 4 are MMdd.
                val c: Date = Calendar.getInstance().time
                val formattedDate = DateFormat.format("yyyyMMdd", c).toString()
                val formattedDate2 = DateFormat.format("yyyy", c).toString()
                val formattedDate3 = DateFormat.format("MMdd", c).toString()
                val formattedDate4 = DateFormat.format("MMdd", c).toString()
                val formattedDate5 = DateFormat.format("yyyy", c).toString()
                val iminel = activity.findViewById<TextView>(R.id.Aimel).text.toString()
                // expected code: digits derived from the device id, followed by digits derived from the current year
                var inlVal = StringBuilder().append(formattedDate5.substring(0, 1).toInt() * 5).append("").toString()
                // Example for the year 2024: 2*5=10, 0*6=0, 2*7=14, 4*8=32, then 2024/3=674 by
                // integer division, giving "1001432674".
                inlVal = StringBuilder(inlVal).append(formattedDate5.substring(1, 2).toInt() * 6).append("").toString()
                inlVal += formattedDate5.substring(2, 3).toInt() * 7
                inlVal += formattedDate5.substring(3, 4).toInt() * 8
                inlVal += formattedDate5.toInt() / 3
                // Reads characters 2-3, 4 and 6-7 of the Aimel text as numbers, so it must have at
                // least 8 characters with digits there or substring/toInt throws. For example,
                // "3512345678" gives 12*6=72, 3*5=15, 56*4=224, so b is "7215224".
                var b = StringBuilder().append(iminel.substring(2, 4).toInt() * 6).append("").toString()
                b = StringBuilder(b).append(iminel.substring(4, 5).toInt() * 5).append("").toString()
                b += iminel.substring(6, 8).toInt() * 4

                // The expected code is the Aimel part followed by the year part, e.g. "7215224" +
                // "1001432674", 17 characters.
                val b2 = StringBuilder()
                b2.append(b)
                b2.append(inlVal)
                val b3 = b2.toString()
                if (b2.toString() == activity.findViewById<EditText>(R.id.edit_text_activate).text.toString()) {
                    Toast.makeText(activity, activity.getString(R.string.co_text21), Toast.LENGTH_LONG).show()
                    val code = activity.findViewById<EditText>(R.id.edit_text_activate).text.toString().trim()
                    if (code.length in 14..17) {
                        val MIGRATION_4_5 = Migration4To5()
                        val MIGRATION_5_6 = Migration5To6()
                        val MIGRATION_6_7 = Migration6To7()
                        val Activity_Sittings_migration = ActivitySettingsMigration()
                        val numdev_migration = NumDevMigration()
                        val part_migration = PartMigration()
                        val MIGRATION_10_11 = Migration10To11()
                        val MIGRATION_11_12 = Migration11To12()
                        val MIGRATION_12_13 = Migration12To13()
                        val MIGRATION_13_14 = Migration13To14()
                        val MIGRATION_14_15 = Migration14To15()
                        val applicationContext = activity.applicationContext!!
                        // The database is built under a lock on the NotesDatabase class and kept
                        // on the activity. allowMainThreadQueries is needed because the insert
                        // below runs on the UI thread inside this click.
                        activity.notesDatabase = synchronized(NotesDatabase::class.java) {
                            Room.databaseBuilder(
                                applicationContext.applicationContext,
                                NotesDatabase::class.java,
                                "MyNotesDB"
                            )
                                .addMigrations(
                                    MIGRATION_4_5,
                                    MIGRATION_5_6,
                                    MIGRATION_6_7,
                                    Activity_Sittings_migration,
                                    numdev_migration,
                                    part_migration,
                                    MIGRATION_10_11,
                                    MIGRATION_11_12,
                                    MIGRATION_12_13,
                                    MIGRATION_13_14,
                                    MIGRATION_14_15
                                )
                                .allowMainThreadQueries()
                                .build()
                        }
                        // x is next year followed by today's MMdd. On 2024-03-15 it is "20250315",
                        // so the row stores "20240315000000" and "20250315999999".
                        val w = formattedDate4
                        val x = (formattedDate2.toInt() + 1).toString() + w

                        // Because of the safe calls, nothing is inserted if notesDatabase or its
                        // DAO is null.
                        activity.notesDatabase?.getAttachmentDao()?.insertAllActivetid(
                            ActivitySettings(
                                0,
                                formattedDate.toInt().toString() + "000000",
                                x.toInt().toString() + "999999",
                                activity.findViewById<TextView>(R.id.Aimel).text.toString(),
                                activity.findViewById<EditText>(R.id.edit_text_activate).text.toString()
                            )
                        )
                        // After a match the field turns red and its code is replaced by the
                        // success text.
                        activity.findViewById<EditText>(R.id.edit_text_activate).setTextColor(ContextCompat.getColor(activity, R.color.red))
                        activity.findViewById<EditText>(R.id.edit_text_activate).setText("تم التنشيط بنجاح")
                        val tex21 = activity.findViewById<TextView>(R.id.Aimel).text.toString()
                        // commit writes synchronously, so both preference files are saved before
                        // MainActivity is started below.
                        val shwo = activity.applicationContext.getSharedPreferences("myUpdatetime", Context.MODE_PRIVATE).edit()
                        shwo.putString("myActivate", tex21)
                        shwo.commit()
                        val prefs = activity.applicationContext.getSharedPreferences("myThem", Context.MODE_PRIVATE).edit()
                        prefs.putInt("mySize", 100)
                        prefs.putString("myActivateStatus", "تنشيط كلي")
                        prefs.commit()
                        val ival = Intent(activity, MainActivity::class.java)
                        // These flags clear the existing task, leaving MainActivity as the only
                        // activity in a new task.
                        ival.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(ival)

                        Toast.makeText(activity, activity.getString(R.string.co_text19).toString(), Toast.LENGTH_LONG).show()
                        Toast.makeText(activity, " \n  الف مبروك     \n  تم تفعيل التطبيق بالكامل   \nشاكرين ثقتكم بنا     ", Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.co_text22), Toast.LENGTH_LONG).show()
                }
            }
            // This runs after every 14-17 path, including a successful match and the
            // purchase-toast case, so the field always ends with the co_text10 error and focus.
            activity.findViewById<EditText>(R.id.edit_text_activate).error = activity.getString(R.string.co_text10)
            activity.findViewById<EditText>(R.id.edit_text_activate).requestFocus()
        } else if (code.length in 6..9) {

            // Only digit strings reach toInt safely; a non-numeric 6-9 character code throws here.
            // The one fixed value skips the network entirely.
            if (code.toInt() == 7621201) {
                activity.saveActivationSize(10)
            } else{
                // Remote config is fetched with a 10-second minimum interval over the XML
                // defaults. Passing the activity ties the completion listener to its lifecycle.
                activity.remoteConfig = FirebaseRemoteConfig.getInstance()
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10)
                    .build()
                activity.remoteConfig.setConfigSettingsAsync(configSettings)
                activity.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                activity.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, ActivateCodeCheckListener(activity))
            }

        }
        else{
            // Only lengths above 17 reach this branch, since 0-5, 6-9, 10-13 and 14-17 are all
            // handled above.
            activity.findViewById<EditText>(R.id.edit_text_activate).error = "Code Activate > 17"
            activity.findViewById<EditText>(R.id.edit_text_activate).requestFocus()
        }

    }

}
