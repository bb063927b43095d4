/*
 * Home screen fragment: onCreateView fills the navigation drawer header from the "myData" shared
 * preferences and gives each dashboard tile its own listener object built with this fragment,
 * while drawer and toolbar menu picks are handled by onNavigationItemSelected and
 * onOptionsItemSelected. Database backup copies the three Room files (MyNotesDB, its -shm and its
 * -wal) from getDatabasePath into timestamped folders under the app's external files directory,
 * counting successes in MyNotes.backupCount. Storage permission results come back through
 * onRequestPermissionsResult, keyed by the three request-code fields, and resume the same backup
 * or folder-chooser work. Restore reads from backupFolder, which only the folder chooser's
 * selection callback fills in.
 */
package com.lorretia.navigation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.room.Room

import app.listeners.AccessCheckClickListener
import app.listeners.ActivitySettingsMigration
import app.listeners.CodeClickListener
import app.listeners.CustomerClickListener
import app.listeners.CustomerClickListener2
import app.listeners.DateSearchClickListener
import app.listeners.DayClickListener
import app.listeners.DeleteNotesDbClickListener
import app.listeners.DrawNavigationListener
import app.listeners.EmptyDialogClickListener
import app.listeners.ExpenditureNavListener
import app.listeners.ExpenditureNavigationListener
import app.listeners.FragmentClickListener
import app.listeners.GoToSafeClickListener
import app.listeners.ImagePickListener
import app.listeners.InvoiceNavClickListener
import app.listeners.ClickListener0
import kotlin.jvm.internal.Ref
import app.listeners.MainFragmentClickListener
import app.listeners.MainFragmentInventoryListener
import app.listeners.MainFragmentMonthListener
import app.listeners.MainFragmentOption5Listener
import app.listeners.MainFragmentOption6Listener
import app.listeners.MainNoOpDialogListener
import app.listeners.MainOption3Listener
import app.listeners.MainOption8Listener
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.MyDataAccessClickListener
import app.listeners.NumDevMigration
import app.listeners.PartMigration
import app.listeners.PrivilegeClickListener
import app.listeners.ProgressStartListener
import app.listeners.PurchasesNavListener
import app.listeners.ReportOptionClickListener
import app.listeners.StoragePermissionListener
import app.listeners.SafeNavigationListener
import app.listeners.SupportClickListener
import app.listeners.SupportListener
import app.listeners.ToastDialogListener
import app.listeners.TrialActivateDialogListener
import app.listeners.UserCodeListener

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.files.folderChooser
import com.google.android.material.navigation.NavigationView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Besides being a Fragment, it is the NavigationView item listener, so drawer taps arrive in
 * onNavigationItemSelected on this same instance.
 */
class MainFragment : Fragment(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code for the storage permission asked for by the drawer backup item; a grant under
     * this code runs the three-file backup in onRequestPermissionsResult.
     */
    val backupRequestCode = 100
    /**
     * Absolute path of the folder picked in the folder chooser; null until a folder is picked, and
     * restoreDatabase builds its source paths from it, so a folder must be picked before any
     * restore.
     */
    var backupFolder: String? = null

    @JvmField val folderRequestCode: Int = 111

    /**
     * Request code whose granted result opens the folder chooser and stores theme size 5.
     */
    val storageRequestCode = 200

    /**
     * Shared by the three backupDatabase calls of one backup so that DB1, DB2 and DB3 end up in
     * one folder; lateinit, so it is checked with isInitialized before being read.
     */
    lateinit var backupTimestamp : String

    companion object {
        const val initialIndex = 0
    }
    /**
     * Builds the home view: sets up the action bar, fills the drawer header from saved
     * preferences, then attaches a listener to every tile and button before returning the view.
     */
    @SuppressLint(value = ["SetTextI18n"])
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here.
        val activity: AppCompatActivity = activity as AppCompatActivity
        var myActionBar = activity.supportActionBar
        myActionBar?.setTitle(getString(R.string.title0))
        // Home button and up caret are both switched off because this screen is the top of the
        // navigation graph.
        activity.supportActionBar?.setHomeButtonEnabled(false) // disable the button
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false) // remove the left caret


        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)

        val folder= File(Environment.getExternalStorageDirectory(),"Download")
        view.findViewById<Button>(R.id.button).setOnClickListener(ProgressStartListener(this, view))
        val navigationView : NavigationView = view.findViewById(R.id.navigation) as NavigationView
        // Drawer item taps are delivered to onNavigationItemSelected on this fragment.
        navigationView.setNavigationItemSelectedListener(this)
        // Index 0 is the first (here the only used) header view; the header widgets are looked up
        // inside it, not in the main layout.
        var headerView = navigationView.getHeaderView(0)
        val navEmelUser : TextView = headerView.findViewById<View>(R.id.teEmel) as TextView
        val navTextName : TextView = headerView.findViewById<View>(R.id.tvHeaderName) as TextView
        val navUserName : TextView = headerView.findViewById<View>(R.id.etUserNameApp) as TextView
        val imageView = headerView.findViewById<View>(R.id.imageView3) as ImageView

        // The !! throws if the fragment is detached, but during onCreateView it is attached, so
        // the application context is available.
        val sharedPreferences = context?.applicationContext!!.getSharedPreferences(
            "myData",
            Context.MODE_PRIVATE
        )
        val id = sharedPreferences.getString("myIdUser", "")
        val typeUser = sharedPreferences.getString("myTypeUser", "")
        // The user type is wrapped in a shared mutable Ref so the three access-checking listeners
        // below hold the same holder; a change to element made by one is seen by all of them.
        val typeUserRef = Ref.ObjectRef<String?>().apply { element = typeUser }

        val nameAr = sharedPreferences.getString("myNameAr", "")
        val addressAr = sharedPreferences.getString("myAddressAr", "")
        val nameUser = sharedPreferences.getString("myNameUser", "")
        val phone = sharedPreferences.getString("myPhone", "")
        val nameEn = sharedPreferences.getString("myNameEn", "")
        val addressEn = sharedPreferences.getString("myAddressEn", "")
        // When no image has been saved, the default is this fixed content URI, and comparing
        // against the same literal is how the code recognises the "nothing saved" case.
        val mImageUri = sharedPreferences.getString("mImageUri",
            "content://media/external/images/media/10520")

                // Equal to the default means no custom image, so the bundled drawable branch runs;
                // otherwise the stored value (a file path written by onActivityResult) is parsed
                // into a Uri and shown in the header ImageView.
                if (mImageUri=="content://media/external/images/media/10520"){
                    BitmapFactory.decodeResource(resources,R.drawable.alkamel_soft) }
        else {
            BitmapFactory.decodeFile(mImageUri)

            val myBitmap = if (mImageUri == null) null else Uri.parse(mImageUri)
            imageView.setImageURI(myBitmap)
        }

        if (mImageUri != null) {
            Uri.parse(mImageUri)
        }
        // The header text fields take the Arabic name, English name and user name stored in
        // preferences; a missing key yields the empty string default.
        navTextName.text = nameAr
        navEmelUser.text = nameEn
        navUserName.text = nameUser
        lateinit var myFile : File

        // From Android Q on, the app-specific directory on the first external volume is used;
        // below Q the shared external storage root is used. The same choice is repeated in the
        // backup, restore and share methods.
        myFile  = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
        } else {
            Environment.getExternalStorageDirectory()
        }
        val persons = myFile.absolutePath + "/ACME-APP/icon.png/"
        // Tapping the header image starts the image pick; the picked image comes back through
        // onActivityResult under request code 2.
        imageView.setOnClickListener(ImagePickListener(headerView,this))
        // Each tile gets its own listener object constructed with this fragment; what a tile does
        // lives in that listener class, not in this method.
        view.findViewById<LinearLayout>(R.id.butMyDraw).setOnClickListener(
            DrawNavigationListener(
                this
            )
        )


        view.findViewById<LinearLayout>(R.id.butAddSafe).setOnClickListener(
            SafeNavigationListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butAddExpenditure).setOnClickListener(
            ExpenditureNavListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butMySafe).setOnClickListener(
            GoToSafeClickListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butMyExpenditure).setOnClickListener(
            ExpenditureNavigationListener(
                this
            )
        )

        view.findViewById<LinearLayout>(R.id.butCustomers).setOnClickListener(
            CustomerClickListener2(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butSuppliers).setOnClickListener(
            SupportListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butMyCustomers).setOnClickListener(
            CustomerClickListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butMySuppliers).setOnClickListener(
            SupportClickListener(
                this
            )
        )

        // These three tiles also receive typeUserRef so their listeners can check the current user
        // type before acting.
        view.findViewById<LinearLayout>(R.id.butAddUser).setOnClickListener(AccessCheckClickListener(this,typeUserRef))
        view.findViewById<LinearLayout>(R.id.butAddPart).setOnClickListener(PrivilegeClickListener(this,typeUserRef))
        view.findViewById<LinearLayout>(R.id.add_my_data).setOnClickListener(MyDataAccessClickListener(this,typeUserRef))
        view.findViewById<LinearLayout>(R.id.butMyPurchases).setOnClickListener(
            PurchasesNavListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butMyInvoice).setOnClickListener(
            InvoiceNavClickListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.butMyInventory).setOnClickListener(
            MainFragmentInventoryListener(
                this
            )
        )
        view.findViewById<Button>(R.id.buttonMonth).setOnClickListener(
            MainFragmentMonthListener(
                this
            )
        )

        // The day, month and all-dates buttons each get a separate listener, again holding this
        // fragment.
        view.findViewById<Button>(R.id.buttonDay).setOnClickListener(DayClickListener(this))
        view.findViewById<AppCompatImageView>(R.id.mainAddSum).setOnClickListener(
            CodeClickListener(
                this
            )
        )
        view.findViewById<AppCompatImageView>(R.id.mainAdd).setOnClickListener(
            ClickListener0(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.button40).setOnClickListener(
            ReportOptionClickListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.button50).setOnClickListener(
            MainFragmentOption5Listener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.button555).setOnClickListener(
            UserCodeListener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.button20).setOnClickListener(MainFragmentClickListener(this))
        view.findViewById<LinearLayout>(R.id.button30).setOnClickListener(
            MainOption3Listener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.button60).setOnClickListener(
            MainFragmentOption6Listener(
                this
            )
        )
        view.findViewById<LinearLayout>(R.id.button70).setOnClickListener(FragmentClickListener(this))
        view.findViewById<LinearLayout>(R.id.button80).setOnClickListener(
            MainOption8Listener(
                this
            )
        )
        view.findViewById<Button>(R.id.buttonall).setOnClickListener(DateSearchClickListener(this))


        return view
    }

    /**
     * The view?…!! chain throws NullPointerException when the fragment view has been destroyed, so
     * it may only be called while the view exists.
     */
    fun closeDrawer() {
        view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(GravityCompat.START)
    }
    /**
     * Passes str under key "name" in the navigation bundle to the goToStarted destination, then
     * hides the progress bar on this view, which is still reachable right after navigate returns.
     */
    fun navigateToStarted(str: String) {
        val intent = Intent(activity, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("name", str)
        intent.putExtra("name", str)
        view?.findNavController()?.navigate(R.id.goToStarted, bundle)
        view?.findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.INVISIBLE
    }

    /**
     * Same pattern as navigateToStarted but aimed at the user screen destination.
     */
    fun navigateToUser(str: String) {
        val intent = Intent(activity, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("name", str)
        intent.putExtra("name", str)
        view?.findNavController()?.navigate(R.id.goToUser, bundle)
        view?.findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.INVISIBLE
    }

    /**
     * Unlike the sibling helpers, it leaves the progress bar visibility as it was.
     */
    fun navigateToMainCustomers(str: String) {
        val bundle = Bundle()
        bundle.putString("name", str)
        view?.findNavController()?.navigate(R.id.goToMainCustomers, bundle)

    }
    /**
     * Navigates to the note details destination with str under "name" and hides the progress bar.
     */
    fun navigateToNoteDetails(str: String) {
        /* Navigate to NoteDetails here */
        val bundle = Bundle()
        bundle.putString("name", str)
        view?.findNavController()?.navigate(R.id.action_mainFrament_to_noteDetails, bundle)
        view?.findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.INVISIBLE
    }
    /**
     * Navigates to the main store destination with str under "name" and hides the progress bar.
     */
    fun navigateToMainStore(str: String) {
        val bundle = Bundle()
        bundle.putString("name", str)
        view?.findNavController()?.navigate(R.id.gotTo_mainStore, bundle)
        view?.findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.INVISIBLE
    }

    /**
     * Sends a date range and three check values: check10, check20 and check30 are stored under
     * keys check1, check2 and check3, so a caller passing ("a","b","x","y","z","n") yields from=a,
     * to=b, check1=x, check2=y, check3=z, name=n.
     */
    fun navigateToStartedWithChecks(from: String, to: String, check10: String, check20: String, check30: String, str: String) {
        val intent = Intent(activity, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("name", str)
        bundle.putString("from",from)
        bundle.putString("to",to)
        bundle.putString("check1",check10)
        bundle.putString("check2",check20)
        bundle.putString("check3",check30)
        intent.putExtra("name", bundle)
        view?.findNavController()?.navigate(R.id.goToStarted, bundle)
        view?.findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.INVISIBLE
    }


    /**
     * Inflates main_menu3 into the toolbar; only called because setHasOptionsMenu(true) ran in
     * onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu3, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Both orientation branches are empty, so only the superclass handling takes effect.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
            }
            Configuration.ORIENTATION_PORTRAIT -> {
            }
        }
    }
    /**
     * Every branch returns false, so the toolbar event is never reported as consumed; only about
     * and share reach startActivity at the end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var intent: Intent
        // The exit item acts as a drawer toggle: an open drawer is closed and the method returns,
        // a closed one is opened and then the database builder below runs.
        if (item.itemId == R.id.exit) {
            if (view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(GravityCompat.START)) {
                view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(GravityCompat.START)
                return false
            }
            view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START)
            val migration4To5 = Migration4To5()
            val migration5To6 = Migration5To6()
            val migration6To7 = Migration6To7()
            val activitySettingsMigration = ActivitySettingsMigration()
            val numDevMigration = NumDevMigration()
            val partMigration = PartMigration()
            val migration10To11 = Migration10To11()
            val migration11To12 = Migration11To12()
            val migration12To13 = Migration12To13()
            val migration13To14 = Migration13To14()
            val migration14To15 = Migration14To15()
            val appContext = context?.applicationContext!!
            // Building under a lock on NotesDatabase::class serialises this builder with any other
            // code that locks the same class; Room picks the migration path from each migration's
            // start and end versions, not from the order of this list.
            synchronized(NotesDatabase::class.java) {
                Room.databaseBuilder(
                    appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB"
                ).addMigrations(
                    migration4To5,
                    migration5To6,
                    migration6To7,
                    activitySettingsMigration,
                    numDevMigration,
                    partMigration,
                    migration10To11,
                    migration11To12,
                    migration12To13,
                    migration13To14,
                    migration14To15
                ).allowMainThreadQueries().build()
            }
            return false
        } else if (item.itemId == R.id.about) {
            // The intent is only built here; it is started by the shared startActivity call after
            // the if chain.
            intent = Intent(context?.applicationContext!!, About::class.java)

        } else if (item.itemId == R.id.translate){
            // The translate item only shows a toast and starts nothing.
            Toast.makeText(context?.applicationContext!!, "قريباً", Toast.LENGTH_LONG).show()

            return  false
        }
        else if (item.itemId == R.id.share)
        {
            // Share sends plain text with subject and body through a chooser, so the user picks
            // the target app every time.
            intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.co_text40))
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "تطبيق أكمي آب  \nACME APP  \n\n  " +
                        "برنامج لادارة محلات الصيانة والبرمجة " +
                        "\n       طبع تقارير لكل عمليات النظام" +
                        "\n سهولة التسجيل ومراجعة البيانات   " +
                        "\n يمكنك التحميل الان من متجر قوقل بلاي    \n" +
                        "https://play.google.com/store/apps/details?id=com.example_developer.navigation" +
                        "  \n"
            )
            intent.type = "text/plain"
            intent = Intent.createChooser(intent,getString(R.string.co_text41)
            )
        } else{
            // Any other item id returns before startActivity, so intent is never read unassigned.
            return false
        }
        startActivity(intent)
        return false
    }



    /**
     * Handles the image-pick result: saves a JPEG copy into the app folder, shows the picked image
     * in the drawer header and stores the copy's path under "mImageUri" for the next onCreateView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // check if the request code is same as what is passed  here it is 2
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != intent && intent.data != null) {
            val selectedImage = intent.data
            val appContext = context?.applicationContext!!
            val bitmap = MediaStore.Images.Media.getBitmap(appContext.contentResolver, selectedImage)
            val stream = ByteArrayOutputStream()
            // Quality 80 of 100 trades some detail for a smaller file; the whole encoded image is
            // held in memory before writing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)

            lateinit var myFile : File

            // Uses the same Q-or-later directory choice as onCreateView, so the copy lives in the
            // app-specific external directory on newer devices.
            myFile  = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
            } else {
                Environment.getExternalStorageDirectory()
            }
            var dir = File(myFile.toString() + "/ACME-APP")
                Log.d("fee", dir.toString())

            // mkdirs creates any missing parents; when the folder already exists nothing is done.
            if (!dir.exists()) dir.mkdirs()


            var fOut: OutputStream? = null
            // The file name is the current time in milliseconds, so a value of 1234567890123 gives
            // 1234567890123.jpg and repeated picks do not overwrite each other.
            val file = File(dir, (Calendar.getInstance().timeInMillis.toString()) + ".jpg")
            var path: String = ""
            try {
                Log.d("heel", dir.toString())
                file.createNewFile()
                fOut = FileOutputStream(file)
                fOut.write(stream.toByteArray())
                // Tells the media scanner about the new JPEG so gallery apps can list it.
                MediaScannerConnection.scanFile(context?.applicationContext!!, arrayOf(file.path),
                    arrayOf("image/jpeg"), null)
                // Closing here and again in finally is harmless, since a second close on
                // FileOutputStream does nothing; the finally close covers the path where write
                // threw.
                fOut.close()
                // path is assigned only after a successful write, so it stays empty whenever an
                // IOException was caught.
                path = file.absolutePath

            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fOut?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            Toast.makeText(activity, intent.data.toString(), Toast.LENGTH_LONG).show()
            // The header shows the picked content Uri directly, not the saved copy; invalidate
            // forces a redraw.
            view?.findViewById<ImageView>(R.id.imageView3)!!.setImageURI(intent.data)
            view?.findViewById<ImageView>(R.id.imageView3)!!.invalidate()

            val imageUri = Uri.parse(intent.data.toString())

            val contextMainActivity = context?.applicationContext!!
            val sharedThem = contextMainActivity.getSharedPreferences("myData", Context.MODE_PRIVATE)
            val saveThem = sharedThem.edit()
            // When the save failed, path is empty and the previous "mImageUri" value is kept;
            // commit writes synchronously before returning.
            if (path.isNotEmpty()) saveThem.putString("mImageUri", path)
            saveThem.commit()

            //converting bitmap to bytes
            val mSelectedImage = intent.data
            val mContext = context?.applicationContext!!
            val mbitmap = MediaStore.Images.Media.getBitmap(mContext.contentResolver, mSelectedImage)
            val outputStream = ByteArrayOutputStream()
            mbitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val mimage = outputStream.toByteArray()

            val mPhotoUri = Uri.parse(intent.data.toString())
        }
    }
    /**
     * Callback received when a permissions request has been completed.
     *
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // An empty grantResults array means the request was cancelled, which is why each branch
        // checks isNotEmpty before reading index 0.
        when (requestCode) {
            // The storage and folder request codes lead to the same action: open the folder
            // chooser and store theme size 5.
            storageRequestCode -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showFolderChooser()
                saveThemeSize(5)
            }
            folderRequestCode-> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showFolderChooser()
                saveThemeSize(5)
            }
            // Repeats the backup that the drawer item could not run before permission was granted.
            backupRequestCode-> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                backupDatabase("DB1", "MyNotesDB")
                backupDatabase("DB2", "MyNotesDB-shm")
                backupDatabase("DB3", "MyNotesDB-wal")
                // Each successful file copy increments backupCount; starting from 1, three
                // successes give 4, and even two successes give 3, which still shows the success
                // toast.
                if (MyNotes.backupCount >= 3) {
                    Toast.makeText(activity,"تمت عملية النسخة الاحتياطي بنجاح !!!! مسار النسخة..  sdcard/ACME-APP/myFolderBackup/",
                        Toast.LENGTH_LONG).show()
                }

                // The reset to 1 lets the next backup count its copies from the same starting
                // point.
                MyNotes.backupCount = 1

            }
        }
    }


    /**
     * Opens a folder chooser rooted at the app's myFolderBackup folder; picking a folder records
     * it in backupFolder and raises the confirmation dialog.
     */
    fun showFolderChooser() {
        val dialog = AlertDialog.Builder(activity)
         val myFile = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             context?.applicationContext!!.getExternalFilesDir(null)
        } else {
            Environment.getExternalStorageDirectory()
        }

        val folderChooser = MaterialDialog(activity as AppCompatActivity)

        val myPath = myFile!!.absolutePath .toString() +"/ACME-APP/myFolderBackup"
        val myFile2 = File(myPath)

        // Folder creation is allowed, so the user can make a new folder inside the chooser.
        folderChooser.folderChooser(folderChooser.context!!.applicationContext, myFile2, allowFolderCreation = true)
        { dialog1, folder ->
            var p = 0
          // The confirmation dialog is shown before backupFolder is assigned, but its buttons can
          // only be pressed later, so anything started from them sees the new value.
          this@MainFragment.dialog(p)
            Toast.makeText(folderChooser.context!!.applicationContext, "Selected folder: ${folder.absolutePath}", Toast.LENGTH_LONG).show()

            backupFolder=folder.absolutePath
        }
        folderChooser.negativeButton(R.string.cancel)
        folderChooser.positiveButton(R.string.select)
        folderChooser.show()


    }

    /**
     * Confirmation dialog whose positive button runs DeleteNotesDbClickListener with this fragment
     * and whose negative button uses the shared EmptyDialogClickListener instance.
     */
    private fun dialog(p: Int) {

            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.co_text53))
            builder.setMessage(getString(R.string.co_text54))
        builder.setPositiveButton("متابعة", DeleteNotesDbClickListener(this))
            builder.setNegativeButton("تراجع", EmptyDialogClickListener.instance)
            builder.show()

    }

    /**
     * Copies one database file into the current backup folder; called three times in a row (DB1
     * then DB2 then DB3) so that one folder holds a complete set.
     */
    fun backupDatabase(backupName: String, dbName: String) {
        try {
            @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.US)

            val currentDateTime = sdf.format(System.currentTimeMillis())
            // The timestamp is refreshed only on DB1, or on first use; DB2 and DB3 reuse it, so
            // all three land in the same folder even if the clock passes a second boundary between
            // calls.
            if (backupName == "DB1" || !this::backupTimestamp.isInitialized) backupTimestamp = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).format(System.currentTimeMillis())
            Date()
            val dataDB = context?.applicationContext!!.getExternalFilesDir(null)?.absoluteFile


            val myFile = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                context?.applicationContext!!
                    .getExternalFilesDirs(null)[0].absoluteFile
            } else {
                Environment.getExternalStorageDirectory()
            }

            // The folder path is the base directory plus /ACME-APP/myFolderBackup/ plus the
            // seconds-level timestamp, created if absent.
            val myPath2 = myFile.absolutePath .toString() +"/ACME-APP/myFolderBackup/$backupTimestamp"
            var folder = File(myPath2)
            if (!folder.exists()) folder.mkdirs()
            // A sibling myFolderRestore folder is also created on every backup.
            val myPath3 = myFile.absolutePath .toString() +"/ACME-APP/myFolderBackup/myFolderRestore"
            var folderRestore = File(myPath3)
            if (!folderRestore.exists()) folderRestore.mkdirs()
            val sd = Environment.getDataDirectory()
            // If the base directory is not writable nothing is copied, no toast appears and the
            // counter stays the same.
            if (myFile.canWrite()) {

                /* Backup DB to external storage */
                val currentDBPath = "//data//com.example_developer.navigation//databases//$dbName"

                val backupDBPath = "/ACME-APP/myFolderBackup/$backupTimestamp/$backupName"
                // The source is the database path Room uses for dbName, so the -shm and -wal names
                // resolve next to the main database file.
                val currentDB = context?.applicationContext!!.getDatabasePath(dbName)
                val backupDB = File(myFile, backupDBPath)
                val src: FileChannel = FileInputStream(currentDB).channel
                // transferFrom copies src.size() bytes from position 0, and the nested use blocks
                // close both channels even if the copy throws.
                src.use { FileOutputStream(backupDB).channel.use { dst -> dst.transferFrom(src, 0, src.size()) } }
                // The postfix ++ shows the old count and then increments it, so the first copy
                // after a reset shows 1 and leaves the counter at 2.
                Toast.makeText(activity,"Backup successfully"+ MyNotes.backupCount++, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Any failure, such as a missing source file making FileInputStream throw, is only
            // logged; that file is skipped and the counter is not incremented.
            Log.e("Error", e.message)

        }
    }
    /**
     * Like backupDatabase, but writes to myFolderBackupSync/<minute timestamp>/ and, once the
     * third file is copied, shares all three through shareBackupFiles.
     */
    fun backupDatabaseSync(backupName: String, dbName: String) {
        try {
            @SuppressLint("SimpleDateFormat") val dateFormatSync = SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.US)
                .format(System.currentTimeMillis())

            val myDate = Date()
            // dateFormatSync is already the formatted date text, so String.format uses it as a
            // format string; since that text contains no % it comes back unchanged and myDate is
            // ignored.
            val timeStamp = String.format(dateFormatSync, myDate)
            val myFile = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                context?.applicationContext!!
                    .getExternalFilesDirs(null)[0].absoluteFile
            } else {
                Environment.getExternalStorageDirectory()
            }

            // The timestamp here is computed anew on every call and only goes down to minutes, so
            // the three files share a folder only when all three calls run within the same minute.
            val myPath2 =
                myFile.absolutePath + "/ACME-APP/myFolderBackupSync/" + String.format(
                    dateFormatSync,
                    myDate
                )
            val folder = File(myPath2)
            if (!folder.exists()) folder.mkdirs()

            val myPath3 = myFile.absolutePath .toString() +"/ACME-APP/myFolderBackup/myFolderRestore"
            val folderRestore = File(myPath3)
            if (!folderRestore.exists()) folderRestore.mkdirs()
            val sd = Environment.getDataDirectory()
            if (myFile.canWrite()) {

                /* Backup DB to external storage */
                val currentDBPath = "//data//com.example_developer.navigation//databases//$dbName"

                val backupDBPath =
                    "/ACME-APP/myFolderBackupSync/" + String.format(
                        dateFormatSync,
                        myDate
                    ) + "/$backupName"
                val currentDB = context?.applicationContext!!.getDatabasePath(dbName)
                val backupDB = File(myFile, backupDBPath)
                val src: FileChannel = FileInputStream(currentDB).channel
                src.use { FileOutputStream(backupDB).channel.use { dst -> dst.transferFrom(src, 0, src.size()) } }
                Toast.makeText(
                    activity,
                    " جاري التحضير للنسخ السحابي " + MyNotes.backupCount++,
                    Toast.LENGTH_SHORT
                ).show()
                // Counting from 1, the third successful copy makes backupCount 4; that call shares
                // the files of its own timestamp and resets the counter to 1.
                if (MyNotes.backupCount>3) {
                    Toast.makeText(activity, getString(R.string.co_text51)+
                            getString(R.string.co_text52), Toast.LENGTH_SHORT).show()

                    shareBackupFiles("DB1","DB2","DB3" , timeStamp)
                    MyNotes.backupCount=1
                }


            }
        } catch (e: Exception) {
            Log.e("Error", e.message)

        }
    }


    /**
     * Copies backupFolder/backupName over the live database file for dbName, with the same
     * base-directory write check used by the backup methods.
     */
    fun restoreDatabase(backupName: String, dbName: String) {
        try {
            val sd = Environment.getDataDirectory()
            val myFile = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                context?.applicationContext!!
                    .getExternalFilesDir(null)

            } else {
                Environment.getExternalStorageDirectory()
            }

            val myPath3 = myFile!!.absolutePath.toString() +"/ACME-APP/myFolderBackup/myFolderRestore"
            // File(backupFolder) needs a non-null path; when no folder has been picked the
            // constructor throws and the catch below just logs it.
            val folder = File(backupFolder)
            if (!folder.exists()) folder.mkdirs()
            val currentDBPath = "//data//com.example_developer.navigation//databases//$dbName"
            val currentDB = File(currentDBPath)
            if (!currentDB.exists()) currentDB.mkdirs()

           val myFile1 = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                context?.applicationContext!!
                    .getExternalFilesDir(null)

            } else {
               Environment.getExternalStorageDirectory()
            }

            if (myFile.canWrite()) {


                /* Restore DB from the selected backup folder */
                val restoreDBPath = "$backupFolder/$backupName"
                val pth = "ACME-APP/myFolderBackup/myFolderRestore/$backupName"

                val backupDB = File(restoreDBPath)
                val currentDB2 = context?.applicationContext!!.getDatabasePath(dbName)
                val src: FileChannel = FileInputStream(backupDB).channel
                // Both channels are closed by use; the database file is overwritten in place with
                // the backup's full contents.
                src.use { FileOutputStream(currentDB2).channel.use { dst -> dst.transferFrom(src, 0, src.size()) } }
                // restoreCount is shown and then incremented, the same postfix pattern
                // backupDatabase uses for backupCount.
                Toast.makeText(activity,"Restore successfully"+ MyNotes.restoreCount++, Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            Log.e("Error", e.message)


        }
    }

    /**
     * Shares the three files of one sync backup folder as content URIs through the system share
     * sheet.
     */
    fun  shareBackupFiles(backupName1: String, backupName2: String, backupName3: String, timeStamp: String) {
        var myFile = File("")
        myFile  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.applicationContext!!
                .getExternalFilesDirs(null)[0].absoluteFile
        } else {
            Environment.getExternalStorageDirectory()
        }
        // Repeated slashes in these relative paths are collapsed when java.io.File normalises the
        // path, so they point at myFolderBackupSync/<timeStamp>/<name>.
        val myPath1 = "/ACME-APP/" +"/myFolderBackupSync/"+"/"+timeStamp+"/"+backupName1
        val myPath2 = "/ACME-APP/" +"/myFolderBackupSync/"+"/"+timeStamp+"/"+backupName2
        val myPath3 = "/ACME-APP/" +"/myFolderBackupSync/"+"/"+timeStamp+"/"+backupName3
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.type = "application/pdf"
        val backupDB = File(myFile,myPath1)
        val backupDB2 = File(myFile,myPath2)
        val backupDB3 = File(myFile,myPath3)
        // The authority is the package name plus ".fileprovider"; FileProvider throws
        // IllegalArgumentException if the manifest's provider paths do not cover the backup
        // folder.
        val photoURI = FileProvider.getUriForFile(
            context?.applicationContext!!, (context?.applicationContext!!.packageName + ".fileprovider"), backupDB
        )
        val photoURI2 = FileProvider.getUriForFile(
            context?.applicationContext!!, (context?.applicationContext!!.packageName + ".fileprovider"), backupDB2
        )
        val photoURI3 = FileProvider.getUriForFile(
            context?.applicationContext!!, (context?.applicationContext!!.packageName + ".fileprovider"), backupDB3
        )
        val myFiles = ArrayList<Uri>()
        myFiles.add(photoURI)
        myFiles.add(photoURI2)
        myFiles.add(photoURI3)
        // setDataAndType replaces the earlier "application/pdf" type, so the intent goes out as
        // message/rfc822 with the first file as its data.
        shareIntent.setDataAndType(photoURI, "message/rfc822")
        shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, myFiles)
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than an Activity; the read flag grants receivers access to the content
        // URIs.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.applicationContext!!.startActivity(shareIntent)

    }

    /**
     * Most branches fall through to closeDrawer and return true; denied access, nav_exit and
     * unknown ids return early without closing the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var intent: Intent?
        when (item.itemId) {
            // Access is granted when the stored user id is "1" or the stored user type equals the
            // literal shown; both default to "", which fails both tests.
            R.id.nav_User -> {
                val sharedPreferences = context?.applicationContext!!.getSharedPreferences(
                    "myData",
                    Context.MODE_PRIVATE
                )
                val typeUser = sharedPreferences.getString("myTypeUser", "")
                val id = sharedPreferences.getString("myIdUser", "")
                if (id == "1" || typeUser == "مدير") {
                    navigateToUser("00")
                } else {
                    Toast.makeText(activity, "ليس لديك صلاحية لذلك", Toast.LENGTH_LONG)
                    .show()
                }
                // This branch closes the drawer itself and returns, bypassing the shared
                // closeDrawer at the end.
                closeDrawer()
                return true
            }
            R.id.nav_my_data -> {
                val sharedPreferences = context?.applicationContext!!.getSharedPreferences(
                    "myData",
                    Context.MODE_PRIVATE
                )
                val id = sharedPreferences.getString("myIdUser", "")
                val typeUser = sharedPreferences.getString("myTypeUser", "")
                // The my-data screen uses the same id-or-type test; a refusal returns before
                // startActivity, so intent is only started when assigned.
                if (id == "1" || typeUser == "مدير") {
                    intent = Intent(context?.applicationContext!!, MyData::class.java)
                } else {
                    Toast.makeText(activity, "ليس لديك صلاحية لذلك", Toast.LENGTH_LONG)
                    .show()
                    return true}
                startActivity(intent)
            }
            // Logging out sets the "myUserIdLogin" flag in myPrefs to false, committing
            // synchronously before navigating to the login destination.
            R.id.nav_exitUser -> {
                val appContext = context?.applicationContext!!
                val themeSave =
                    appContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
                themeSave.putBoolean("myUserIdLogin", false)
                themeSave.commit()
                view?.findNavController()?.navigate(R.id.gotTo_userLogin, null)
            }
            // Finishes the host activity and returns at once, so the drawer is not closed first.
            R.id.nav_exit -> {
                run {
                    (activity as AppCompatActivity).finish()
                    return true
                }
            }
            R.id.nav_about -> {
                val aboutIntent = Intent(context?.applicationContext!!, About::class.java)
                startActivity(aboutIntent)
            }
            R.id.nav_help -> {
                val dialogBuilder = AlertDialog.Builder(activity)
                val inflater = this.layoutInflater
                // The help layout is inflated without a parent because AlertDialog supplies its
                // own container.
                val dialogView = inflater.inflate(R.layout.alert_dialog_help, null)
                dialogBuilder.setView(dialogView)
                dialogBuilder.create().show()
            }

            R.id.nav_rest -> {
                val sharedPreferences = context?.applicationContext!!.getSharedPreferences(
                    "myData",
                    Context.MODE_PRIVATE
                )
                val id = sharedPreferences.getString("myIdUser", "")
                val typeUser = sharedPreferences.getString("myTypeUser", "")
                // Adding "" on both sides leaves the literal unchanged, so this is the same access
                // test as the other branches.
                if (id == "1" || typeUser == "" + "مدير"+ "") {
                    val permissionAlertbuilder = AlertDialog.Builder(activity)
                    permissionAlertbuilder.setTitle(getString(R.string.co_text42))

                    //Alert Dialog Message
                    permissionAlertbuilder.setMessage(getString(R.string.co_text43))
                    // The positive button goes to StoragePermissionListener with this fragment;
                    // the negative button uses the shared no-op listener instance.
                    permissionAlertbuilder.setPositiveButton(getString(R.string.co_text44), StoragePermissionListener(this))
                    permissionAlertbuilder.setNegativeButton(getString(R.string.co_text45),
                       MainNoOpDialogListener.INSTANCE
                    )
                    permissionAlertbuilder.show()
                } else {
                    Toast.makeText(activity, "ليس لديك صلاحية لذلك", Toast.LENGTH_LONG)
                    .show()
                    return true}
            }
            R.id.nav_key -> {
                    val appContext = context?.applicationContext!!
                    val sharedThem =
                        appContext.getSharedPreferences("myThem", Context.MODE_PRIVATE)
                    // The activation status is read from the "myThem" file, not "myData", with the
                    // literal shown as default when nothing is stored.
                    val myActivateStatus = sharedThem.getString("myActivateStatus", "تجريبي")

                    Toast.makeText(
                        activity,
                        "حالة التنشيط  :   $myActivateStatus ",
                        Toast.LENGTH_LONG
                    ).show()

                        // Any stored status other than the compared literal, the default included,
                        // offers the activation dialog.
                        if (myActivateStatus != "تنشيط كلي") {
                            val trailActivate = AlertDialog.Builder(activity)
                            trailActivate.setTitle(getString(R.string.co_text48))

                            //Alert Dialog Message
                            trailActivate.setMessage(getString(R.string.co_text49))
                            trailActivate.setPositiveButton("نعم", TrialActivateDialogListener(this))

                            trailActivate.setNegativeButton("لا", ToastDialogListener(this))
                            trailActivate.show()
                    }
            }
            R.id.nav_share -> {
                intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق أكمي آب  .. ")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "تطبيق أكمي آب  \nACME APP  \n\n  " +
                            "برنامج لادارة محلات الصيانة والبرمجة " +
                            "\n       طبع تقارير لكل عمليات النظام" +
                            "\n سهولة التسجيل ومراجعة البيانات   " +
                            "\n يمكنك التحميل الان من متجر قوقل بلاي    \n" +
                            "https://play.google.com/store/apps/details?id=com.example_developer.navigation" +
                            "  \n"
                )
                intent.type = "text/plain"
                intent = Intent.createChooser(
                    intent, "اختار التطبيق الذي تريد مشاركة رابط التحميل معه :")
                startActivity(intent)
            }

            R.id.nav_my_draw -> {
                view?.findNavController()?.navigate(R.id.gotTo_draw, null)
            }
            // The rating link comes from "update_url" in myPrefs, falling back to the store page
            // literal when the key is missing.
            R.id.nav_star -> {
                val appContext = context?.applicationContext!!
                val editor2 =
                    appContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                val url = editor2.getString(
                    "update_url",
            "https://play.google.com/store/apps/details?id=com.example_developer.navigation"
                )
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }

            R.id.nav_update -> {
                val appContext = context?.applicationContext!!
                val editor1 = appContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                val version = editor1.getString("versionCode", "")
                val versionNew = editor1.getString("versionCodeNew", "")
                // The two version values are compared as strings; when both keys are missing both
                // are "", so the app reports itself up to date.
                if (version == versionNew) {
                    Toast.makeText(activity, "التطبيق محدث ", Toast.LENGTH_LONG)
                    .show()
                } else {
                    Toast.makeText(
                        activity, "جاري تحديث التطبيق", Toast.LENGTH_LONG
                    )
                        .show()
                    val editor2 =
                        context?.applicationContext!!.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

                    val url = editor2.getString("update_url", "https://play.google.com/store/apps/details?id=com.example_developer.navigation")
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
            }
            // If permission is already granted the backup runs now; otherwise checkPermission
            // requests it and the backupRequestCode branch of onRequestPermissionsResult runs the
            // same three copies later.
            R.id.nav_backup -> {
                if (checkPermission(backupRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.US).format(System.currentTimeMillis())
                    backupDatabase("DB1", "MyNotesDB")
                    backupDatabase("DB2", "MyNotesDB-shm")
                    backupDatabase("DB3", "MyNotesDB-wal")
                    if (MyNotes.backupCount >= 3) {
                        Toast.makeText(activity, "تمت عملية النسخة الاحتياطي بنجاح !!!!  مسار النسخة..  sdcard/ACME-APP/myFolderBackup/",
                            Toast.LENGTH_SHORT).show()
                    }
                    MyNotes.backupCount = 1
                }
            }
            R.id.nav_backup2 -> {
                // No permission check is done here; every file copy the sync backup makes relies
                // on the base directory being writable, and copies are skipped when it is not.
                backupDatabaseSync("DB1","MyNotesDB")
                backupDatabaseSync("DB2","MyNotesDB-shm")
                backupDatabaseSync("DB3","MyNotesDB-wal")

            }
            else -> return true
        }
        closeDrawer()
        return true
    }




    /**
     * Below Android M permissions are granted at install, so it returns true; on M and later a
     * missing permission triggers a request and returns false, and the answer arrives
     * asynchronously in onRequestPermissionsResult.
     */
    fun checkPermission(requestCode: Int, permission: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context?.applicationContext!!, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(permission), requestCode)

                return false
            }
        }
        return true
    }

    /**
     * Stores size under "mySize" in the "myThem" preferences; commit writes synchronously on the
     * calling thread.
     */
    fun saveThemeSize(size: Int) {
        val appContext = context?.applicationContext!!
        val sharedThem = appContext.getSharedPreferences("myThem", Context.MODE_PRIVATE).edit()
        sharedThem.putInt("mySize", size)
        sharedThem.commit()

    }
}
