/*
 * Shows the add or edit screen for a customer and fills its name and mobile fields from a contact
 * picked in the phone book. onCreateView opens a Room database, sets up the action bar, wires the
 * buttons and pre-fills every field from the arguments when a non-zero "ID" is passed. The
 * database is closed again in onDestroyView. Once contact permission is granted,
 * onRequestPermissionsResult opens the contacts picker. Its result reaches onActivityResult, which
 * looks up the contact's phone row and writes the number and name into the form.
 */
package com.lorretia.navigation.CustomersAndSuppliers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.customers.ui.CancelClickListener2
import app.customers.ui.ContactPickClickListener
import app.customers.ui.SaveCustomerClickListener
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
import com.google.android.material.textfield.TextInputEditText
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R

class CustomersDetails : Fragment() {
    lateinit var database: NotesDatabase
    @JvmField val contactPermissionRequestCode = 200
    /**
     * This equals contactResultRequestCode (both are 1), so a pick started in
     * onRequestPermissionsResult reaches the contact-lookup branch of onActivityResult.
     */
    @JvmField val pickContactRequestCode = 1 // For intent startActivityForResult
    private val contactResultRequestCode = 1 // Request code checked in onActivityResult
    /**
     * "Range" suppresses the lint warning that getColumnIndex may return -1 for the columns read
     * below.
     */
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as the user leaving the picker without choosing,
        // skips both lookups and only logs a warning.
        if (resultCode == Activity.RESULT_OK) {
            try {
                val uri = data?.data
                // A detached fragment or null result data makes the !! throw here. The catch
                // prints the stack trace, and execution still goes on to the requestCode branch.
                val cursor = context?.applicationContext!!.contentResolver.query(
                    uri!!,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ),
                    null,
                    null,
                    null
                )
                // NUMBER is projected as column 0 and DISPLAY_NAME as column 1.
                if (cursor != null && cursor.moveToNext()) {
                    val number =
                        cursor.getString(0)
                    val name =
                        cursor.getString(1)
                    Toast.makeText(requireActivity(), name.toString(), Toast.LENGTH_LONG).show()
                    Toast.makeText(requireActivity(), number, Toast.LENGTH_LONG).show()
                }
                // The cursor is closed outside the if, so a query that returns no rows is closed
                // as well.
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            when (requestCode) {
                contactResultRequestCode -> {
                    var cursor: Cursor? = null
                    try {
                        val contactData = data?.data
                        Log.v(null, "Got a contact result: $contactData")
                        // The last path segment of the picked contact URI is taken as the contact
                        // id, so a URI ending in /42 queries phone rows whose CONTACT_ID is "42".
                        val id = contactData!!.lastPathSegment
                        cursor = context?.applicationContext!!.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(id),
                            null
                        )
                        // Only the first matching phone row is used, so for a contact with several
                        // numbers the form gets whichever row the provider returns first.
                        if (cursor != null && cursor.moveToFirst()) {
                            val phone = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            val name = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                            val phoneContact = cursor.getString(phone)
                            val nameContact = cursor.getString(name)
                            // requireView throws if the view has already been destroyed, and the
                            // catch below logs that failure.
                            requireView().findViewById<EditText>(R.id.etcustomermobile).setText(phoneContact)
                            requireView().findViewById<AutoCompleteTextView>(R.id.etcustomername).setText(nameContact)
                        }
                    } catch (e: Exception) {
                        Log.e(null, "Failed to get name", e)
                    } finally {
                        // The finally block closes the cursor on both the success path and the
                        // failure path.
                        cursor?.close()
                    }
                }
            }
        } else {
            Log.w(null, "Warning: activity result not ok")
        }
    }

    /**
     * 0 (DEFAULT_VALUE) stands for a new customer. onCreateView overwrites this field from the
     * "ID" argument.
     */
    @JvmField var customerId: Int? = DEFAULT_VALUE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Receive the arguments passed from the previous fragment
        val name = arguments?.getString("name")

        val view: View = inflater.inflate(R.layout.fragment_customers_details, container, false)
        // Each view creation builds a fresh Room instance under the NotesDatabase class lock, and
        // onDestroyView closes it. The migration list lets an older on-disk schema upgrade, and
        // allowMainThreadQueries lets DAO calls run on the UI thread.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(
                requireContext().applicationContext,
                NotesDatabase::class.java,
                "MyNotesDB"
            )
                .addMigrations(Migration4To5(), Migration5To6(), Migration6To7(), ActivitySettingsMigration(), NumDevMigration(),
                    PartMigration(), Migration10To11(), Migration11To12(), Migration12To13(), Migration13To14(), Migration14To15())
                .allowMainThreadQueries()
                .build()
        }

        // Without this call the fragment would not receive onOptionsItemSelected for the action
        // bar's up button.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = "اضافة عميل"
        (requireActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)

        // get contact name from phone book
        view.findViewById<ImageView>(R.id.getname).setOnClickListener(ContactPickClickListener(this))

        try {
            // getInt returns 0 when "ID" is absent, which leaves the form in add mode.
            // requireArguments throws when there is no bundle at all; the catch then leaves the
            // fields empty and customerId unchanged.
            customerId=requireArguments().getInt("ID", DEFAULT_VALUE)
            if (customerId !=DEFAULT_VALUE ) {
                // In edit mode each field is filled from its own argument key. A missing key gives
                // null, and setText shows null as an empty field.
                view.findViewById<AutoCompleteTextView>(R.id.etcustomername).setText(arguments?.getString("nameCustmer"))
                view.findViewById<EditText>(R.id.etcustomermobile).setText(arguments?.getString("customermobile"))
                view.findViewById<AutoCompleteTextView>(R.id.etcompanyname).setText(arguments?.getString("companyname"))
                view.findViewById<TextInputEditText>(R.id.etcustomeraddress).setText(arguments?.getString("customeraddress"))
                view.findViewById<AutoCompleteTextView>(R.id.etnotes).setText(arguments?.getString("notes"))
                view.findViewById<AutoCompleteTextView>(R.id.etcustomerstatus).setText(arguments?.getString("customerstatus"))
                view.findViewById<AutoCompleteTextView>(R.id.etdebt_balance).setText(arguments?.getString("debt_balance"))
                view.findViewById<TextInputEditText>(R.id.etcredit_balance).setText(arguments?.getString("credit_balance"))
                view.findViewById<AutoCompleteTextView>(R.id.etcredit_days).setText(arguments?.getString("credit_days"))
                view.findViewById<AutoCompleteTextView>(R.id.etcustomerbr).setText(arguments?.getString("customerbr"))
            }
        } catch (e: Exception) {
            // Leave the fields empty if the arguments can't be read
        }

        view.findViewById<Button>(R.id.butCancel).setOnClickListener(CancelClickListener2(this))

        view.findViewById<Button>(R.id.butUpdate).setOnClickListener(SaveCustomerClickListener(this))


        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check prevents an UninitializedPropertyAccessException if onCreateView
        // failed before assigning database.
        if (::database.isInitialized) database.close()
    }

    /**
     * Returning true consumes the home press. Other items return false so that other handlers can
     * take them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle the back button click here
        return when (item.itemId) {

            android.R.id.home -> {
                // Go back to the previous activity
                (requireActivity() as AppCompatActivity?)?.onBackPressed()
                true
            }
            else -> false

        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // An interrupted permission request delivers an empty grantResults array and is ignored
        // here.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // Only the first grant result is checked, and a denial does nothing.
                contactPermissionRequestCode -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    // Start an activity for the user to pick a phone number from contacts
                    val cpIntent = Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                    )
                    startActivityForResult(cpIntent, pickContactRequestCode)

                }

            }
        }
    }

    companion object {
        /**
         * This value means no customer id was passed, and it is also getInt's fallback for a
         * missing "ID".
         */
        const val DEFAULT_VALUE = 0
    }

}
