/*
 * Builds PDF reports from a Room database and saves them to device storage, then opens or shares
 * each one. onCreateView opens the database, fills the two date buttons and hands its buttons and
 * check boxes to listener objects. Each create*Pdf method reads the database one id at a time and
 * lays the values out in tables with the PDF library. It then writes the file to the app's report
 * folder and ends by calling openPdf or sharePdf, chosen by its rr argument. A failure inside a
 * report's try block goes to discardPdf, which closes and deletes the partial file; the cash box
 * and inventory reports also share the companion counter rowNumber.
 */
package com.lorretia.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.room.Room

import app.listeners.ActivitySettingsMigration
import app.listeners.ChartClickListener
import app.listeners.DateFilterClickListener
import app.listeners.DateRangeSearchClickListener
import app.listeners.DateRangeSearchClickListener2
import app.listeners.DatePickerDialogListener4
import app.listeners.DrawDatePickerListener
import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.MonthCheckClickListener2
import app.listeners.NumDevMigration
import app.listeners.PartMigration
import app.listeners.PdfDialogClickListener
import app.listeners.ResetClickListener
import app.listeners.SearchClickListener

import com.lowagie.text.BadElementException
import java.awt.Color as BaseColor
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.FontFactory
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment that holds three pieces of state: the open database, the name of the last report opened
 * and a permission request code. The report methods are public and take everything they need as
 * string arguments (rr, ch and the date range) rather than reading the screen, so they depend only
 * on the database field and the fragment's context.
 */
class draw : Fragment(

    )

{
    @JvmField var cachedName: String? = null
    /** File name of the last report opened, which the share item sends. */
    var lastReport: String? = null
    /**
     * Set in onCreateView, then closed and set back to null in onDestroyView. Every DAO call in
     * this class goes through a safe call on this field, so after onDestroyView a call yields null
     * instead of reaching a closed database.
     */
    var database: NotesDatabase? = null
    /**
     * Compared in onRequestPermissionsResult, whose parameter has the same name and shadows this
     * field, so the comparison there has to read it as this.requestCode.
     */
    val requestCode: Int = 222
      companion object {
          /**
           * Running row number for the cash box and inventory reports. It lives in the companion,
           * so every instance of this fragment shares it. It is set back to 1 at the end of each
           * report, whether the report succeeds or throws.
           */
          @JvmField var rowNumber = 1

      }
    /**
     * Inflates the screen, opens the database, seeds the two date buttons with the current month's
     * range and then attaches the click listeners, in that order.
     */
    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View?
    {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        val view = inflater.inflate(R.layout.fragment_draw, container, false)
        // Without this call onCreateOptionsMenu is never invoked for this fragment, and neither
        // the share item nor the home arrow reaches onOptionsItemSelected. The casts below throw
        // ClassCastException if the host is not an AppCompatActivity. supportActionBar is null
        // when the theme has no action bar, and the safe calls then skip the title and the arrow.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.title22))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)


        // Room chooses the chain of migrations from the start and end versions each of these
        // objects declares. No destructive fallback is set, so a version step with no matching
        // migration makes Room throw when the database is first opened, instead of wiping the
        // data.
        var MIGRATION_4_5 = Migration4To5()
        var MIGRATION_5_6 = Migration5To6()
        var MIGRATION_6_7 = Migration6To7()
        var MIGRATION_7_8 = ActivitySettingsMigration()
        var MIGRATION_8_9 = NumDevMigration()
        var MIGRATION_9_10 = PartMigration()
        var MIGRATION_10_11 = Migration10To11()
        var MIGRATION_11_12 = Migration11To12()
        var MIGRATION_12_13 = Migration12To13()
        var MIGRATION_13_14 = Migration13To14()
        var MIGRATION_14_15 = Migration14To15()
        // context!! throws if the fragment is not attached. Room is given the application context,
        // so the database does not hold a reference to the activity.
        val appContext = context!!.applicationContext
        // opens the notes database with all schema migrations
        database = synchronized(NotesDatabase::class.java) {
            // allowMainThreadQueries lets the DAO calls in this class run on the main thread;
            // without it Room throws IllegalStateException as soon as a query runs there. The
            // synchronized block only serializes this build call, and every onCreateView still
            // builds a new database instance.
            Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
                .addMigrations(
                    MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10,
                    MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15
                )
                .allowMainThreadQueries()
                .build()
        }





        view.findViewById<Button>(R.id.etDateFrom).text.toString()
        view.findViewById<Button>(R.id.etDateTo).text.toString()

        // The pattern has the literal day 01, so the from button starts at the first day of the
        // current month. The to button shows today's full date in the same yyyy/MM/dd shape.
        // Locale.US keeps ASCII digits whatever the device locale is.
        val dateFormat = SimpleDateFormat("yyyy/MM/01", Locale.US)

        val date = dateFormat.format(Date())
        val DateFormat1 = SimpleDateFormat("yyyy/MM/dd", Locale.US)

        val Date1 = DateFormat1.format(Date())

        view.findViewById<Button>(R.id.etDateFrom).text = date
        view.findViewById<Button>(R.id.etDateTo).text = Date1

        // Each listener receives this fragment, the root view or both through its constructor.
        // That gives it access to the fragment's public report methods and to the screen's
        // widgets.
        view.findViewById<Button>(R.id.butChart).setOnClickListener(ChartClickListener(this))
        view.findViewById<Button>(R.id.butChart1).setOnClickListener(ResetClickListener(this))

        view.findViewById<Button>(R.id.butSafe2).setOnClickListener(PdfDialogClickListener(this, view))
        view.findViewById<Button>(R.id.etDateFrom).setOnClickListener(DatePickerDialogListener4(this, view))
        view.findViewById<Button>(R.id.etDateTo).setOnClickListener(DrawDatePickerListener(this, view))
        view.findViewById<Button>(R.id.butSafe).setOnClickListener(DateRangeSearchClickListener(view, this))
        view.findViewById<Button>(R.id.butMyProduct).setOnClickListener(DateRangeSearchClickListener2(this, view))
        view.findViewById<Button>(R.id.butSafe1).setOnClickListener(SearchClickListener(this, view))
        // rb_day and rb_month get listeners built from the root view only, without a reference to
        // the fragment.
        view.findViewById<CheckBox>(R.id.rb_day).setOnClickListener(DateFilterClickListener(view))
        view.findViewById<CheckBox>(R.id.rb_month).setOnClickListener(MonthCheckClickListener2(view))

        return view
    }

    /**
     * Closes the database before the view goes away and clears the field. A report called later
     * sees null, and its DAO safe calls return null. The next onCreateView builds a fresh
     * instance.
     */
    override fun onDestroyView() {
        database?.close()
        database = null
        super.onDestroyView()
    }

    /**
     * Runs only because setHasOptionsMenu(true) was called in onCreateView. The inflated items
     * come back through onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.draw_menu, menu)
    }

    /**
     * The share item sends the last report opened and consumes the event.
     * The home arrow goes back to mainFrament and consumes the event. Other items return false so
     * the activity or other fragments can handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId) {
            R.id.share_report -> {
                // When no report has been opened yet, lastReport is null and nothing is sent, but
                // the event is still reported as handled.
                lastReport?.let { sharePdf(it) }
                return true
            }
            android.R.id.home -> {

                // view is null after onDestroyView. The let then skips navigation, and the branch
                // still returns true.
                view?.let { Navigation . findNavController (it).navigate (R.id.mainFrament)}

                return true
            }
            else -> {}
        }

        return false

    }



  /**
   * Writes a report over the records read through draftDao, for ids 0 up to findMaxId, followed by
   * totals. rr picks the follow-up: "0" opens the finished file with openPdf, and any other value
   * shares it with sharePdf.
   */
  fun createReportPdf(rr:String)
    {




        // Four fonts are built on each call: object_text for record values, object_text1 (11 pt,
        // blue) for headings and totals, and two 14 pt header fonts, black and red. IDENTITY_H
        // with EMBEDDED makes the library embed the font and encode text by Unicode glyph ids,
        // which right-to-left Arabic text needs.
        val object_text = Font(
            FontFactory.getFont(
                "assets/adobearabic.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))
        val object_text1 = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 11F, Font.NORMAL,
                BaseColor.BLUE))
        val juz_header_text = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))
        val juz_header_Red = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.RED))

        // setMargins takes left, right, top and bottom, so 10 pt on each side and 20 pt at the top
        // and bottom of an A4 page of 595 by 842 pt. That leaves 575 pt of width for a table at
        // 100%.
        val document = Document(PageSize.A4)
        document.setMargins(10F, 10F, 20F, 20F)
        // The timestamp becomes the file name, so runs in different seconds write different files.
        // Two runs within the same second share one path, and the second FileOutputStream
        // truncates the first file.
        var dateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US)

        val date = dateFormat.format(Date())
        var path = ""
        val st= Build.VERSION.SDK_INT


        // On API 29 and later the file goes under the first app-specific external files directory,
        // which needs no storage permission; below that it goes under the external storage root.
        // The try block, openPdf and sharePdf repeat this same choice, and all of them must land
        // on the same directory or the written file will not be found when it is opened or shared.
        path = if(st>=29)
            context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile.toString() + "/NOVA-APPS//myFolderDecoment/" + date+".pdf"
        else
            Environment.getExternalStorageDirectory().toString() + "/NOVA-APPS//myFolderDecoment/"+ date+".pdf"
        val sh = context!!.applicationContext.getSharedPreferences(
            "myData", Context.MODE_PRIVATE
        )
        val editor = sh.edit()

        // Only zero versus non-zero langType is tested below. "ar", a missing key and any language
        // other than en, fr and tr all give 0, which means a right-to-left layout.
        val language = sh.getString("language", "ar")
        var langType = 0

        when (language) {
            "en" -> langType = 1
            "fr" -> langType = 2
            "tr" -> langType = 3
        }



        // Summary table of two equal columns holding four label/value pairs. It is set to 70%
        // width and added last, below the record and totals tables.
        val pdfPTable = PdfPTable(floatArrayOf(6f, 6f))
        pdfPTable.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
        pdfPTable.defaultCell.paddingBottom = 10f

        if(langType==0)
            pdfPTable.runDirection = PdfWriter.RUN_DIRECTION_RTL
        else{
            pdfPTable.runDirection = PdfWriter.RUN_DIRECTION_LTR



        }
        // These totals are read and parsed before the try block. An empty table sums to null,
        // which counts as 0; a non-numeric DAO result throws NumberFormatException to the caller.
        val noteCount = database?.draftDao?.getNoteCount()

        // The value is turned into text and parsed by BigDecimal, so it prints exactly as the DAO
        // gave it. If the DAO returns a Double, 1500.75 stays 1500.75, while 1.5E7 parses and
        // prints back as 1.5E+7.
        val valueString = (database?.draftDao?.getTotalPrice() ?: "0").toString()
        val bigDecimal = BigDecimal(valueString)


        val valueString2 = (database?.draftDao?.sumNotePartPrice() ?: "0").toString()

        val bigDecimal2 = BigDecimal(valueString2)

        val valueString3 = (database?.draftDao?.sumBefore() ?: "0").toString()
        val bigDecimal3= BigDecimal(valueString3)



        pdfPTable.addCell(Phrase(getString(R.string.pdf_text13), object_text1))
        pdfPTable.addCell(Phrase("  "+noteCount.toString()+ "  ", object_text1))
        pdfPTable.addCell(Phrase(getString(R.string.pdf_text14), object_text1))
        pdfPTable.addCell(Phrase(" "+bigDecimal.toString()+ "  ", object_text1))
        pdfPTable.addCell(Phrase(getString(R.string.pdf_text15), object_text1))
        pdfPTable.addCell(Phrase(" "+bigDecimal2.toString()+ "  ", object_text1))
        pdfPTable.addCell(Phrase(getString(R.string.pdf_text16), object_text1))
        // Row four is total price minus part-price total. For example, 1500.75 − 400.25 gives
        // 1100.50, because subtract keeps the larger of the two scales, here 2.
        pdfPTable.addCell(Phrase(" "+bigDecimal.subtract(bigDecimal2).toString()+ "  ", object_text1))




        pdfPTable.widthPercentage=70F


        // Failures from here on, including a NullPointerException on a null DAO result, go to the
        // catch at the end. That catch discards the partial file and shows the exception text in a
        // toast.
        try {
            val sdf = SimpleDateFormat("EEE") // Date format
            val d1 = Date()  // Current time
            val ss1= Build.VERSION.SDK_INT


            var extStore: File? = null
            extStore = if(ss1>=29)
                context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
            else
                Environment.getExternalStorageDirectory()// external storage directory
            val myFilePath = extStore.absolutePath + "/NOVA-APPS//myFolderDecoment/"

            val myFolder = File(myFilePath)
            // mkdirs must run before the FileOutputStream below is opened. The stream does not
            // create missing parent directories and throws FileNotFoundException if the folder is
            // absent.
            if (!myFolder.exists()) {
                myFolder.mkdirs()
            }
            val dataDirectory: File = Environment.getDataDirectory()

            // getInstance binds the writer to the document and creates or truncates the file at
            // once. document.open() must follow before any element is added, and
            // writer.directContent is used later to draw the logo.
            val writer = PdfWriter.getInstance(document, FileOutputStream(path))
            document!!.open()
            val table = PdfPTable(floatArrayOf(1.7f, 2.3f, 1.5f, 1.5f, 1.8f, 2.2f, 2.2f, 2.8f, 3.0f, 3.0f, 1.5f))
            var table_0 = PdfPTable(
                floatArrayOf(
                    1.7f,
                    2.3f,
                    1.5f,
                    1.5f,
                    1.8f,
                    2.2f,
                    2.2f,
                    2.8f,
                    3.0f,
                    3.0f,
                    1.5f
                )
            )
            var table_1:PdfPTable

            table.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table.defaultCell.paddingBottom = 10f

            table_0.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table_0.defaultCell.paddingBottom = 10f

            val sh = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val editor = sh.edit()

            val language = sh.getString("language", "ar")
            var langType = 0

            when (language) {
                "en" -> langType = 1
                "fr" -> langType = 2
                "tr" -> langType = 3
            }

            // table_1 holds the header band, the nine column headings and one row per record, so
            // every row added must come to exactly nine cells or the grid shifts. Widths are
            // relative: the right-to-left set sums to 19.4, so its first column gets 2/19.4 of 575
            // pt, about 59 pt.
            if(langType==0){
                 table_1= PdfPTable(
                    floatArrayOf(
                        2f,
                        1.4f,
                        1.4f,
                        1.6f,
                        2.1f,
                        3f,
                        3f,
                        3.4f,
                        1.5f
                    )
                )
                table_1.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table_1.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }else{
                // The left-to-right set sums to 18.6. Its second column takes 3.4/18.6, about 18%
                // of the table width, or roughly 105 pt.
                table_1= PdfPTable(
                    floatArrayOf(
                        1.3f,
                        3.4f,
                        3f,
                        3f,
                        2f,
                        1.3f,
                        1.3f,
                        1.3f,
                        2f

                    )

                )
                table_1.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table_1.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

            }
            table_1.defaultCell.paddingBottom = 10f
            table_1.widthPercentage=100F
            // table_2 is the single nine-cell totals row that follows the records, with 3 pt of
            // space before it and 30 pt after. Its left-to-right widths, summing to 19.2, are
            // nearly the right-to-left set in reverse order.
            var table_2: PdfPTable
            if(langType==0){
                table_2 = PdfPTable(
                    floatArrayOf(
                        2f,
                        1.4f,
                        1.4f,
                        1.6f,
                        2.1f,
                        3f,
                        3f,
                        3.4f,
                        1.5f
                    )
                )
                table_2.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table_2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }else{
                table_2 = PdfPTable(
                    floatArrayOf(
                        1.3f,
                        3.4f,
                        3f,
                        3f,
                        2.1f,
                        1.6f,
                        1.4f,
                        1.4f,
                        2f

                    )
                    )
                table_2.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table_2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

            }
            table_2.defaultCell.paddingBottom = 10f
            table_2.widthPercentage=100F
            table_2.setSpacingAfter(30f)
            table_2.setSpacingBefore(3f)
              var co:Int

            // findMaxId bounds the loop. Ids 0 through maxId are visited one by one, so a maxId of
            // 5 gives co = 6 and six passes, and ids with no record still get a pass. maxId!!
            // throws NullPointerException when the DAO returns null, and the catch then discards
            // the file.
            var maxId=database?.draftDao?.findMaxId()
            co = maxId!! +1
            if (co >0) {
                var j=0
                while (j < co)
                {
                    var  v1= PdfPCell()
                    var  v2= PdfPCell()
                    var  v3= PdfPCell()
                    var  v4= PdfPCell()
                    var  v5= PdfPCell()
                    var  v6: Rectangle= PdfPCell()
                    var  v7= PdfPCell()
                    var  v8= PdfPCell()
                    var  v9= PdfPCell()
                    var  v10= PdfPCell()
                    var  v11: Rectangle= PdfPCell()
                    var  v12= PdfPCell()
                    var  v13= PdfPCell()
                    var  v14= PdfPCell()
                    var  v15= PdfPCell()
                    var  v16= PdfPCell()
                    var  v17= PdfPCell()
                    var  v18= PdfPCell()
                    var  v19=  PdfPCell()
                    var  v20= PdfPCell()
                    var  v21= PdfPCell()
                    var  v22= PdfPCell()
                    var  v23= PdfPCell()
                    var  v24= PdfPCell()
                    var  v25= PdfPCell()
                    var  v26= PdfPCell()
                    var  v27= PdfPCell()
                    var  v28= PdfPCell()
                    var  v29= PdfPCell()
                    var  v30= PdfPCell()
                    var  v31=  PdfPCell()
                    var  v33= PdfPCell()
                    var  v34= PdfPCell()
                    var  v35= PdfPCell()
                    var  v36= PdfPCell()

                    v12.paddingBottom = 13f
                    v1.paddingBottom = 10f






                    // Each field of record j comes from its own query keyed by the id as a string,
                    // which makes twelve queries per pass. A null result becomes the text "null",
                    // which decimalOrZero maps to 0 and which a Paragraph prints back as [null].
                    val id1 = database?.draftDao?.getIdById(j.toString()).toString()
                    val pdf_text6 = Paragraph(id1, object_text)
                    val pdf_text7 = Paragraph(database?.draftDao?.getTitleById2(j.toString()).toString(), object_text)
                    val pdf_text8 = Paragraph(database?.draftDao?.findDescriptionById(j.toString()).toString(), object_text)
                    val pdf_text9 = Paragraph(database?.draftDao?.getDistinctErrorPhoneById(j.toString()).toString(), object_text)
                    val pdf_text10 = Paragraph(database?.draftDao?.getDateById(j.toString()).toString(), object_text)
                    val pe1 = database?.draftDao?.findNotePartPriceById(j.toString()).toString()
                    val pdf_text11 = Paragraph(pe1, object_text)
                    val pdf_text13 = Paragraph(database?.draftDao?.findPriceById(j.toString()).toString(), object_text)
                    val pdf_text14 = Paragraph(database?.draftDao?.getBeforeById(j.toString()).toString(), object_text)
                    val noteAdapter = database?.draftDao?.findNotePartPriceById(j.toString()).toString()
                    val noteAdapter1 = database?.draftDao?.findPriceById(j.toString()).toString()

                    // a row missing from the table prints as [null]
                    var pdf_text15: Paragraph? = null
                    if (pdf_text7.toString() =="[null]") {
                        pdf_text15 = null
                    } else {
                        Log.d("draw", noteAdapter1)
                        // Per-row remainder is price minus part price. For example, 200 − 75.5 =
                        // 124.5. A null price or part price counts as 0.
                        val bigDecimal = decimalOrZero(noteAdapter1)
                        val bigDecimal2 = decimalOrZero(noteAdapter)
                        val bigDecimal3 = bigDecimal.subtract(bigDecimal2)
                        pdf_text15 = Paragraph(bigDecimal3.toString(), object_text)

                    }


                    val pdf_text17 = Paragraph(database?.draftDao?.findPriceById(j.toString()).toString(), object_text)
                    val pdf_text18 = Paragraph(database?.draftDao?.getDeliveryById(j.toString()).toString(), object_text)



                    // Pass 0 builds the three-row header band, the nine headings and the totals
                    // row; every later pass adds one record row. In the band, spans 2+3+4 fill the
                    // first row, 2+3+4 the second, and v7_0's span of 9 makes a spacer row of
                    // blank text.
                    if(j==0) {
                        var v1_0= PdfPCell()
                        var v2_0= PdfPCell()
                        var v3_0= PdfPCell()
                        var v4_0= PdfPCell()
                        var v5_0= PdfPCell()
                        var v6_0= PdfPCell()
                        var v7_0= PdfPCell()


                            val sh = context!!.applicationContext.getSharedPreferences(
                                "myData", Context.MODE_PRIVATE
                            )
                            val lPhone = sh.getString("myPhone", "\u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641")
                            val lAddressAr = sh.getString("myAddressAr", "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0645\u062d\u0644")
                            val lName = sh.getString("myNameAr", "\u0627\u0633\u0645 \u0627\u0644\u0645\u062d\u0644")
                            val lAddressEn = sh.getString("myAddressEn", "")
                            val lNameEn = sh.getString("myNameEn", "\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a")

                            // v1_0 shows the myNameAr and myAddressAr preferences, and v3_0 shows
                            // myNameEn and myPhone. The fixed default strings appear whenever a
                            // key has never been saved. v2_0 holds only blank lines, so the middle
                            // of the first band row stays empty.
                            v1_0.addElement(Paragraph(" $lName"+"\n \n"+"$lAddressAr", juz_header_text))
                            v2_0.addElement(Paragraph("  \n    \n   ", juz_header_text))
                            v3_0.addElement(Paragraph(" $lNameEn"+"\n \n"+"$lPhone", juz_header_text))
                            v4_0.addElement(Paragraph("", juz_header_text))
                            v5_0.addElement(Paragraph("\u0627\u0644\u062a\u0642\u0627\u0631\u064a\u0631 \u0627\u0644\u0645\u0627\u0644\u064a\u0629", juz_header_Red))
                            v5_0.horizontalAlignment = Element.ALIGN_CENTER

                            v6_0.addElement(Paragraph("", juz_header_text))


                            v7_0.addElement(Paragraph("           ", object_text))



                            v4_0.border= Rectangle.NO_BORDER
                            v5_0.border= Rectangle.BOTTOM

                            // v3_0 and v6_0 run opposite to the page direction: left to right in
                            // the Arabic layout and right to left in the others.
                            if(langType==0)
                                v3_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
                            else
                                v3_0.runDirection = PdfWriter.RUN_DIRECTION_RTL
                            if(langType==0)
                                v6_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
                            else
                                v6_0.runDirection = PdfWriter.RUN_DIRECTION_RTL

                            v6_0.border= Rectangle.NO_BORDER
                            v1_0.border= Rectangle.NO_BORDER
                            v2_0.border= Rectangle.NO_BORDER
                            v3_0.border= Rectangle.NO_BORDER
                            v7_0.border= Rectangle.NO_BORDER
                            v1_0.setColspan(2)

                            v2_0.setColspan(3)

                            v3_0.setColspan(4)
                            v4_0.setColspan(2)
                            v5_0.setColspan(3)
                            v6_0.setColspan(4)

                            v7_0.setColspan(9)
                            table_1.addCell(v1_0)
                            table_1.addCell(v2_0)
                            table_1.addCell(v3_0)
                            table_1.addCell(v4_0)
                            table_1.addCell(v5_0)
                            table_1.addCell(v6_0)
                            table_1.addCell(v7_0)

                            // The nine heading cells sit on a light gray background, in the same
                            // order as the nine record cells each later pass adds, so each heading
                            // stays above its values.
                            v1.addElement(Paragraph(getString(R.string.pdf_text2), object_text1))
                            v2.addElement(Paragraph(getString(R.string.pdf_text3), object_text1))
                            v3.addElement(Paragraph(getString(R.string.pdf_text4), object_text1))
                            v4.addElement(Paragraph(getString(R.string.pdf_text5), object_text1))
                            v5.addElement(Paragraph(getString(R.string.pdf_text6), object_text1))
                            v7.addElement(Paragraph(getString(R.string.pa_de_text6), object_text1))
                            v8.addElement(Paragraph(getString(R.string.pdf_text9), object_text1))
                            v9.addElement(Paragraph(getString(R.string.pdf_text10), object_text1))
                            v10.addElement(Paragraph(getString(R.string.pdf_text16), object_text1))
                            // Totals row: v12 holds the record count and v13 a label, followed by
                            // three blank cells, the part-price total, the total price, the
                            // sumBefore total and the difference. All nine come from the values
                            // parsed before the try block.
                            v12.addElement(Paragraph("  "+noteCount.toString()+ "  ", object_text1))
                            v13.addElement(Paragraph(getString(R.string.pdf_text14), object_text1))
                            v14.addElement(Paragraph(" ", object_text1))
                            // Where a border is set twice below, the later assignment wins, so
                            // v14, v15 and v16 each end up with only a top border.
                            v14.border= Rectangle.TOP
                            v15.border= Rectangle.BOTTOM
                            v16.border= Rectangle.BOTTOM

                            v16.border= Rectangle.TOP
                            v15.border= Rectangle.TOP
                            v15.addElement(Paragraph(" ", object_text1))
                            v16.addElement(Paragraph(" ", object_text1))
                            v18.addElement(Paragraph(" "+bigDecimal2.toString()+ "  ", object_text1))
                            v19.addElement(Paragraph(" "+bigDecimal.toString()+ "  ", object_text1))
                            v20.addElement(Paragraph(" "+bigDecimal3.toString()+ "  ", object_text1))
                            // This is the same difference shown in the summary table's last row;
                            // both are computed from bigDecimal and bigDecimal2.
                            v21.addElement(Paragraph(" "+bigDecimal.subtract(bigDecimal2).toString()+ "  ", object_text1))


                            v1.backgroundColor= BaseColor.LIGHT_GRAY
                            v2.backgroundColor= BaseColor.LIGHT_GRAY
                            v3.backgroundColor= BaseColor.LIGHT_GRAY
                            v4.backgroundColor= BaseColor.LIGHT_GRAY
                            v5.backgroundColor= BaseColor.LIGHT_GRAY
                            v6.backgroundColor= BaseColor.LIGHT_GRAY
                            v7.backgroundColor= BaseColor.LIGHT_GRAY
                            v8.backgroundColor= BaseColor.LIGHT_GRAY
                            v9.backgroundColor= BaseColor.LIGHT_GRAY
                            v10.backgroundColor= BaseColor.LIGHT_GRAY
                            v11.backgroundColor= BaseColor.LIGHT_GRAY
                            table_1.addCell(v1)
                            table_1.addCell(v2)
                            table_1.addCell(v3)
                            table_1.addCell(v4)
                            table_1.addCell(v5)
                            table_1.addCell(v7)
                            table_1.addCell(v8)
                            table_1.addCell(v9)
                            table_1.addCell(v10)
                            table_2.addCell(v12)
                            table_2.addCell(v13)
                            table_2.addCell(v14)
                            table_2.addCell(v15)
                            table_2.addCell(v16)
                            table_2.addCell(v18)
                            table_2.addCell(v19)
                            table_2.addCell(v20)
                            table_2.addCell(v21)



                    }else{
                        Paragraph("", object_text1)
                        // The cells are filled only when the title is not [null]. pdf_text15 is
                        // non-null in exactly the same case, so a filled row never receives a null
                        // element.
                        if (pdf_text7.toString() !="[null]") {

                            v25.addElement(pdf_text6)
                            v26.addElement(pdf_text7)
                            v27.addElement(pdf_text8)
                            v28.addElement(pdf_text9)
                            v29.addElement(pdf_text10)
                            v31.addElement(pdf_text11)
                            v33.addElement(pdf_text13)
                            v34.addElement(pdf_text14)


                            v35.addElement(pdf_text15)

                        }

                        // These nine cells are added on every pass after the first, filled or not.
                        // A missing id therefore leaves a blank row instead of shifting later
                        // values into the wrong columns.
                        table_1.addCell(v25)
                        table_1.addCell(v26)
                        table_1.addCell(v27)
                        table_1.addCell(v28)
                        table_1.addCell(v29)
                        table_1.addCell(v31)
                        table_1.addCell(v33)
                        table_1.addCell(v34)
                        table_1.addCell(v35)

                }

                    j++
                    }

            }

            val sh2 = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            // When the preference was never saved, it equals its default string and the bundled
            // drawable is used. Any other stored value is decoded as a file path by
            // BitmapFactory.decodeFile, which returns null for a path it cannot decode; the
            // scaling step then throws and the report ends in the catch.
            val mImageUri = sh2.getString("mImageUri", "content://media/external/images/media/10520")

            val bm = if(mImageUri=="content://media/external/images/media/10520") BitmapFactory.decodeResource(resources, R.drawable.alkamel_soft) else {
                val calendar=BitmapFactory.decodeFile(mImageUri)
                calendar
            }

            val stream = ByteArrayOutputStream()
            // createScaledBitmap stretches the image to 200 by 200 px regardless of its aspect
            // ratio, and filter=false uses nearest-neighbour sampling. The JPEG at quality 70
            // written to the stream is what gets embedded.
            Bitmap.createScaledBitmap(bm, 200, 200, false)

                .compress(Bitmap.CompressFormat.JPEG, 70, stream)

            val byteArray = stream.toByteArray()
            var image: Image? = null
            try {
                image = Image.getInstance(byteArray)

                // scaleToFit keeps the aspect ratio inside a 75 by 75 pt box. The 200 px square
                // from above therefore ends up 75 pt on each side.
                image.scaleToFit(75f ,75f );

            } catch (e: BadElementException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val over = writer.directContent
            val ct = ColumnText(over)
            // setSimpleColumn takes the lower-left x and y, then the upper-right x and y, in
            // points from the page's bottom-left corner. The logo's column runs from x 255 to 500,
            // with its top at 820, 22 pt below the top edge. go() draws it straight onto the first
            // page's content before any table is added, so it does not push the tables down.
            ct.setSimpleColumn(255f, 400f, 500f, 820f)
            ct.runDirection = PdfWriter.RUN_DIRECTION_LTR
            ct.addElement(image)


            ct.go()

            // The tables flow in this order: header band with records, then totals, then the
            // summary table, each starting below the previous one and breaking across pages as
            // needed.
            document!!.add(table_1)
            document!!.add(table_2)
            document.add(pdfPTable)


            document!!.addAuthor("Sami")
            // close() finishes the PDF and makes the writer close the file stream. Only after this
            // may the file be opened or shared.
            document!!.close()
            Toast.makeText(activity, "$date.pdf\nis saved to \n$path", Toast.LENGTH_LONG).show()

            // If openPdf or sharePdf throws, for instance when no app handles the intent, the
            // catch still runs. The document is already closed by then, so discardPdf leaves the
            // finished file in place.
            if(rr=="0")
                openPdf(date)
            else
                sharePdf(date)
        } catch (e: Exception) {
            Log.e("Error", e.message, e)
            discardPdf(document, path)
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Writes a report of labelDao rows for ids 0 up to categoryDao.getMaxSafeSeq(), passing
     * dateFrom and dateTo straight to each query. ch "00" uses the plain queries and one heading;
     * any other ch switches to the queries that also take ch and to the other heading. rr works as
     * in createReportPdf, and the serial column comes from the shared rowNumber.
     */
    fun createCashBoxPdf(rr:String,dateFrom:String,dateTo:String,ch:String)
    {


        val object_text = Font(
            FontFactory.getFont(
                "assets/adobearabic.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))
        val object_text1 = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 11F, Font.NORMAL,
                BaseColor.BLUE))
        val juz_header_text = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))
        val juz_header_Red = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.RED))

        val document = Document(PageSize.A4)
        document.setMargins(10F, 10F, 20F, 20F)
        var dateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US)

        val date = dateFormat.format(Date())


        var path = ""
        val st= Build.VERSION.SDK_INT

        // Same directory choice as in createReportPdf, again with a timestamped file name; openPdf
        // and sharePdf rebuild this path from the timestamp alone.
        if(st>=29)
            path = context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile.toString() + "/NOVA-APPS//myFolderDecoment/" + date+".pdf"
        else
            path = Environment.getExternalStorageDirectory().toString() + "/NOVA-APPS//myFolderDecoment/"+ date+".pdf"



        val sh = context!!.applicationContext.getSharedPreferences(
            "myData", Context.MODE_PRIVATE
        )
        val editor = sh.edit()

        val language = sh.getString("language", "ar")
        var langType = 0

        when (language) {
            "en" -> langType = 1
            "fr" -> langType = 2
            "tr" -> langType = 3
        }






        try {
            val sdf = SimpleDateFormat("EEE") // Date format
            val d1 = Date()  // Current time
            val ss1= Build.VERSION.SDK_INT


            var extStore: File? = null

            extStore = if(ss1>=29)
                context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
            else
                Environment.getExternalStorageDirectory()// external storage directory
            val myFilePath = extStore.absolutePath + "/NOVA-APPS//myFolderDecoment/"



            val myFolder = File(myFilePath)
            if (!myFolder.exists()) {

                myFolder.mkdirs()
            }
            val dataDirectory: File = Environment.getDataDirectory()

            // From here on the output file exists. If a later step throws after document.open(),
            // discardPdf closes and deletes it.
            val writer = PdfWriter.getInstance(document, FileOutputStream(path))
            document!!.open()
            val table = PdfPTable(floatArrayOf(1.7f, 2.3f, 1.5f, 1.5f, 1.8f, 2.2f, 2.2f, 2.8f, 3.0f, 3.0f, 1.5f))




            val sh = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val mImageUri = sh.getString("mImageUri", "content://media/external/images/media/10520")

            val bm = if(mImageUri=="content://media/external/images/media/10520") BitmapFactory.decodeResource(resources, R.drawable.alkamel_soft) else {
                val calendar=BitmapFactory.decodeFile(mImageUri)
                calendar
            }

            val stream = ByteArrayOutputStream()
            Bitmap.createScaledBitmap(bm, 200, 200, false)

                .compress(Bitmap.CompressFormat.JPEG, 70, stream)

            val byteArray = stream.toByteArray()
            var image: Image? = null
            try {
                image = Image.getInstance(byteArray)

                image.scaleToFit(75f ,75f );

            } catch (e: BadElementException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val over = writer.directContent
            val ct = ColumnText(over)
            ct.setSimpleColumn(255f, 400f, 500f, 820f)
            ct.runDirection = PdfWriter.RUN_DIRECTION_LTR
            ct.addElement(image)


            ct.go()
            // Header table of three equal columns, each a third of the width. Its seven cells make
            // two full rows, with the heading in the middle of the second row, and v7_0 starts a
            // third.
            var table2= PdfPTable(
                floatArrayOf(
                    2f,
                    2f,
                    2f
                )
            )
            table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table2.widthPercentage=100F
            var v1_0= PdfPCell()
            var v2_0= PdfPCell()
            var v3_0= PdfPCell()
            var v4_0= PdfPCell()
            var v5_0= PdfPCell()
            var v6_0= PdfPCell()
            var v7_0= PdfPCell()

            val sh2 = context!!.applicationContext.getSharedPreferences(
                    "myData", Context.MODE_PRIVATE
                )
                val lPhone = sh2.getString("myPhone", "\u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641")
                val lAddressAr = sh2.getString("myAddressAr", "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0645\u062d\u0644")
                val lName = sh2.getString("myNameAr", "\u0627\u0633\u0645 \u0627\u0644\u0645\u062d\u0644")
                val lAddressEn = sh2.getString("myAddressEn", "")
                val lNameEn = sh2.getString("myNameEn", "\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a")

                v1_0.addElement(Paragraph(" $lName"+"\n \n"+"$lAddressAr", juz_header_text))
                v2_0.addElement(Paragraph("  \n    \n   ", juz_header_text))
                v3_0.addElement(Paragraph(" $lNameEn"+"\n \n"+"$lPhone", juz_header_text))
                v4_0.addElement(Paragraph("", juz_header_text))
                v5_0.addElement(Phrase("\u062d\u0631\u0643\u0629 \u0627\u0644\u0635\u0646\u062f\u0648\u0642 ", juz_header_Red))
            v5_0.horizontalAlignment = Element.ALIGN_CENTER

                v6_0.addElement(Paragraph("", juz_header_text))


                v7_0.addElement(Paragraph("           ", object_text))



            v4_0.border= Rectangle.NO_BORDER
            v5_0.border= Rectangle.BOTTOM

            if(langType==0)
                table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
            else
                table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
            table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

            if(langType==0)
                v3_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
            else
                v3_0.runDirection = PdfWriter.RUN_DIRECTION_RTL
            if(langType==0)
                v6_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
            else
                v6_0.runDirection = PdfWriter.RUN_DIRECTION_RTL

            v6_0.border= Rectangle.NO_BORDER
            v1_0.border= Rectangle.NO_BORDER
            v2_0.border= Rectangle.NO_BORDER
            v3_0.border= Rectangle.NO_BORDER
            v7_0.border= Rectangle.NO_BORDER

            table2.addCell(v1_0)
            table2.addCell(v2_0)
            table2.addCell(v3_0)
            table2.addCell(v4_0)
            v5_0.setBorder(Rectangle.BOTTOM)
            // The heading is added as a Paragraph rather than a cell, so it takes table2's default
            // cell settings: centred, with the default cell border. ch decides which of the two
            // fixed heading strings it shows.
            table2.addCell(if(ch=="00") Paragraph("\u0627\u0644\u0645\u0635\u0631\u0648\u0641\u0627\u062a", juz_header_Red) else Paragraph("\u062d\u0631\u0643\u0629 \u0627\u0644\u0645\u0635\u0631\u0648\u0641\u0627\u062a \u0644\u062d\u0633\u0627\u0628", juz_header_Red))
            table2.addCell(v6_0)
            table2.addCell(v7_0)

            if(langType==0) {
                table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            } else {
                table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }

            // This unconditional assignment overrides both branches above, so table2 is always
            // laid out left to right whatever the language.
            table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
             table2.horizontalAlignment = Element.ALIGN_BASELINE
            table2.widthPercentage=100F
            table2.setSpacingAfter(20f)
            table2.setSpacingBefore(20f)

            table.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table.defaultCell.paddingBottom = 10f
            var table_0: PdfPTable
            val sh3 = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val editor = sh3.edit()

            // The language is read again into a new langType that shadows the outer one. Both come
            // from the same preference key, so they always agree.
            val language = sh3.getString("language", "ar")
            var langType = 0

            when (language) {
                "en" -> langType = 1
                "fr" -> langType = 2
                "tr" -> langType = 3
            }

            // Six record columns. The right-to-left widths sum to 12.8, so the 5 column takes
            // about 39% of the width, and the left-to-right array is the same six widths in
            // reverse order.
            if(langType==0){
                table_0= PdfPTable(
                    floatArrayOf(
                        5f,
                        2f,
                        2f,
                        2f,
                        1f,
                        0.8f
                    )

                )
                table_0.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table_0.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table_0.defaultCell.paddingBottom = 10f
            }else{
                table_0= PdfPTable(
                    floatArrayOf(
                        0.8f,
                        1f,
                        2f,
                        2f,
                        2f,
                        5f

                    )

                )
                table_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table_0.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table_0.defaultCell.paddingBottom = 10f

            }
            table_0.widthPercentage=100F




              var co:Int


            // The pass count is categoryDao's maximum plus one. For example, a maximum of 3 gives
            // four passes, the first writing only headings. The !! throws NullPointerException
            // into the catch when the DAO returns null.
            co = database?.categoryDao?.getMaxSafeSeq()!! +1
            if (co >0) {
                var j=0
                while (j < co)
                {
                    var  v1= PdfPCell()
                    var  v2= PdfPCell()
                    var  v3= PdfPCell()
                    var  v4= PdfPCell()
                    var  v5= PdfPCell()
                    var  v6= PdfPCell()
                    var  v7= PdfPCell()
                    var  v8= PdfPCell()
                    var  v9= PdfPCell()
                    var  v10= PdfPCell()
                    var  v11= PdfPCell()
                    var  v12= PdfPCell()
                    var  v13= PdfPCell()
                    var  v14= PdfPCell()
                    var  v15= PdfPCell()
                    var  v16= PdfPCell()
                    var  v17= PdfPCell()
                    var  v18= PdfPCell()

                    v7.paddingBottom = 13f
                    v1.paddingBottom = 10f
                    v13.paddingBottom = 10f


                    val id1 = j.toString()
                    val pdf_text6 = Paragraph(id1, object_text)



                    val id3 = j.toString()
                    // Each column is a separate query keyed by id j and the date range. code is
                    // the id that getIdByRange returns, and it is used to look up a name through
                    // archiveDao for the fifth cell.
                    val pdf_text77 = Paragraph(database?.labelDao?.findSeqByDateRange(id3,dateFrom,dateTo).toString(), object_text)
                    var pdf_text7 = Paragraph(database?.labelDao?.findSeqInInDateRange(id3,dateFrom,dateTo).toString(), object_text)
                    var pdf_text8 = Paragraph(database?.labelDao?.getDateByRange(id3,dateFrom,dateTo).toString(), object_text)
                    var pdf_text9 = Paragraph(database?.labelDao?.getPaidAmountByRange(id3,dateFrom,dateTo).toString(), object_text)
                    Paragraph(database?.labelDao?.getIdByRange(id3,dateFrom,dateTo).toString(), object_text).toString()
                    val code = database?.labelDao?.getIdByRange(id3,dateFrom,dateTo).toString()
                    var pdf_text10 = Paragraph(database?.archiveDao?.getNameById(code).toString(), object_text)
                    var pdf_text11 = Paragraph(database?.labelDao?.getExtraNoteByRange(id3,dateFrom,dateTo).toString(), object_text)
                    // With any ch other than "00", pdf_text7 through pdf_text11 are read again
                    // through the variants that also take ch, and the values read above are
                    // replaced.
                    if(ch!="00"){
                        Log.d("draw", "     \n$ch")
                        Paragraph(database?.labelDao?.findSeqByIdAndDateRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                        pdf_text7 = Paragraph(database?.labelDao?.findSeqByIdAndDateRangeBySeq(id3,ch,dateFrom,dateTo).toString(), object_text)
                        pdf_text8 = Paragraph(database?.labelDao?.getDateByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                        pdf_text9 = Paragraph(database?.labelDao?.getPaidAmountByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                        Paragraph(database?.labelDao?.getIdByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text).toString()
                        val code2 = database?.labelDao?.getIdByIdAndRange(id3,ch,dateFrom,dateTo).toString()
                        pdf_text10 = Paragraph(database?.archiveDao?.getNameById(code2).toString(), object_text)
                        pdf_text11 = Paragraph(database?.labelDao?.getExtraNoteByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                    }
                    pdf_text7.toString() == "[null]"
                    // Pass 0 writes only the six gray headings. The id-0 values read above are not
                    // placed in the table.
                    if(j==0) {


                        v1.addElement(Paragraph(" # \u0645 ", object_text1))
                        v2.addElement(Paragraph(getString(R.string.pdf_text2), object_text1))
                        v3.addElement(Paragraph("    \u0627\u0644\u062a\u0627\u0631\u064a\u062e ", object_text1))
                        v4.addElement(Paragraph("       \u0627\u0644\u0645\u0628\u0644\u063a", object_text1))
                        v5.addElement(Paragraph("           \u0627\u0644\u062d\u0633\u0627\u0628  ", object_text1))
                        v6.addElement(Paragraph("                        \u0627\u0644\u0640\u0640\u0628\u0640\u0640\u0640\u0640\u064a\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0646 ", object_text1))





                        v1.backgroundColor= BaseColor.LIGHT_GRAY
                        v2.backgroundColor= BaseColor.LIGHT_GRAY
                        v3.backgroundColor= BaseColor.LIGHT_GRAY
                        v4.backgroundColor= BaseColor.LIGHT_GRAY
                        v5.backgroundColor= BaseColor.LIGHT_GRAY
                        v6.backgroundColor= BaseColor.LIGHT_GRAY


                        table_0.addCell(v1)
                        table_0.addCell(v2)
                        table_0.addCell(v3)
                        table_0.addCell(v4)
                        table_0.addCell(v5)
                        table_0.addCell(v6)

                    }else{
                        Paragraph("", object_text1)
                        // A row is filled only when its date is not [null]; otherwise its six
                        // cells are added empty and leave a blank row. rowNumber counts filled
                        // rows only: with ids 1, 2 and 4 present, the serials are 1, 2 and 3, and
                        // the blank row for id 3 sits between the second and third.
                        if (pdf_text8.toString() !="[null]") {

                            // The serial shown is the shared companion counter, not j. This inner
                            // pdf_text6 shadows the one built from the id above.
                            val myrowNumber = rowNumber.toString()
                            val pdf_text6 = Paragraph(myrowNumber, object_text)

                            v13.addElement(pdf_text6)
                            v14.addElement(pdf_text7)
                            v15.addElement(pdf_text8)
                            v16.addElement(pdf_text9)
                            v17.addElement(pdf_text10)
                            v18.addElement(pdf_text11)
                            rowNumber++

                        }

                        table_0.addCell(v13)
                        table_0.addCell(v14)
                        table_0.addCell(v15)
                        table_0.addCell(v16)
                        table_0.addCell(v17)
                        table_0.addCell(v18)

                }

                    j++
                    }

            }


            document!!.add(table2)

            document!!.add(table_0)



            // Sets the shared counter back so the next cash box or inventory report starts at 1. A
            // report that throws before this line sets it back in its catch.
            rowNumber=1

            document!!.addAuthor("Sami")
            document!!.close()
            Toast.makeText(activity, "$date.pdf\nis saved to \n$path", Toast.LENGTH_LONG).show()
            if(rr=="0")
                openPdf(date)
            else
                sharePdf(date)
        } catch (e: Exception) {
            Log.e("Error", e.message, e)
            rowNumber=1
            discardPdf(document, path)
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Writes an inventory of the parts read through backupDao, for ids 0 up to getMaxPartId, with
     * a line total per part. ch selects the heading and, when it is not "00", replaces several
     * columns with labelDao values filtered by ch and the date range. The serial numbering and rr
     * work as in createCashBoxPdf.
     */
    fun createInventoryPdf(rr:String,dateFrom:String,dateTo:String,ch:String)
    {



         val object_text = Font(
            FontFactory.getFont(
                "assets/adobearabic.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))
        val object_text1 = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 11F, Font.NORMAL,
                BaseColor.BLUE))
        val juz_header_text = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))
        val juz_header_Red = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.RED))

        val document = Document(PageSize.A4)
        document.setMargins(10F, 10F, 20F, 20F)
        var path = ""
        val st= Build.VERSION.SDK_INT
        // The file name is a fixed string rather than a timestamp, the same text the toast,
        // openPdf and sharePdf use below. FileOutputStream truncates an existing file, so each run
        // replaces the previous inventory.
        path = if(st>=29)
            context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile.toString() + "/NOVA-APPS//myFolderDecoment/" + " \u0627\u0644\u0645\u062e\u0632\u0648\u0646"+".pdf"
        else
            Environment.getExternalStorageDirectory().toString() + "/NOVA-APPS//myFolderDecoment/"+ " \u0627\u0644\u0645\u062e\u0632\u0648\u0646"+".pdf"



        val sh = context!!.applicationContext.getSharedPreferences(
            "myData", Context.MODE_PRIVATE
        )
        val editor = sh.edit()

        val language = sh.getString("language", "ar")
        var langType = 0

        when (language) {
            "en" -> langType = 1
            "fr" -> langType = 2
            "tr" -> langType = 3
        }






        try {
            val sdf = SimpleDateFormat("EEE") // Date format
            val d1 = Date()  // Current time
            val ss1= Build.VERSION.SDK_INT


            var extStore: File? = null

            extStore = if(ss1>=29)
                context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
            else
                Environment.getExternalStorageDirectory()// external storage directory
            val myFilePath = extStore.absolutePath + "/NOVA-APPS//myFolderDecoment/"



            val myFolder = File(myFilePath)
            if (!myFolder.exists()) {

                myFolder.mkdirs()
            }
            val dataDirectory: File = Environment.getDataDirectory()

            val writer = PdfWriter.getInstance(document, FileOutputStream(path))
            document!!.open()
            val table = PdfPTable(floatArrayOf(1.7f, 2.3f, 1.5f, 1.5f, 1.8f, 2.2f, 2.2f, 2.8f, 3.0f, 3.0f, 1.5f))




            val sh = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            // Same logo step as the other reports: the bundled drawable when the preference still
            // holds its default string, and the decoded file otherwise.
            val mImageUri = sh.getString("mImageUri", "content://media/external/images/media/10520")

            val bm = if(mImageUri=="content://media/external/images/media/10520") BitmapFactory.decodeResource(resources, R.drawable.alkamel_soft) else {
                val calendar=BitmapFactory.decodeFile(mImageUri)
                calendar
            }

            val stream = ByteArrayOutputStream()
            Bitmap.createScaledBitmap(bm, 200, 200, false)

                .compress(Bitmap.CompressFormat.JPEG, 70, stream)

            val byteArray = stream.toByteArray()
            var image: Image? = null
            try {
                image = Image.getInstance(byteArray)

                image.scaleToFit(75f ,75f );

            } catch (e: BadElementException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val over = writer.directContent
            val ct = ColumnText(over)
            ct.setSimpleColumn(255f, 400f, 500f, 820f)
            ct.runDirection = PdfWriter.RUN_DIRECTION_LTR
            ct.addElement(image)


            ct.go()
            var table2= PdfPTable(
                floatArrayOf(
                    2f,
                    2f,
                    2f
                )
            )
            table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table2.widthPercentage=100F
            var v1_0 = PdfPCell()
            var v2_0 = PdfPCell()
            var v3_0 = PdfPCell()
            var v4_0 = PdfPCell()
            var v5_0 = PdfPCell()
            var v6_0 = PdfPCell()
            var v7_0 = PdfPCell()

            val sh2 = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val lPhone2 = sh2.getString("myPhone", "\u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641")
            val lAddressAr2 = sh2.getString("myAddressAr", "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0645\u062d\u0644")
            val lName2 = sh2.getString("myNameAr", "\u0627\u0633\u0645 \u0627\u0644\u0645\u062d\u0644")
            val lAddressEn2 = sh2.getString("myAddressEn", "")
            val lNameEn2 = sh2.getString("myNameEn", "\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a")


            v1_0.addElement(Paragraph(" $lName2" + "\n \n" + "$lAddressAr2", juz_header_text))
            v2_0.addElement(Paragraph("  \n    \n   ", juz_header_text))
            v3_0.addElement(Paragraph(" $lNameEn2" + "\n \n" + "$lPhone2", juz_header_text))
            v4_0.addElement(Paragraph("", juz_header_text))
            v5_0.addElement(Phrase("\u062d\u0631\u0643\u0629 \u0627\u0644\u0635\u0646\u062f\u0648\u0642 ", juz_header_Red))
            v5_0.horizontalAlignment = Element.ALIGN_CENTER

            v6_0.addElement(Paragraph("", juz_header_text))


            v7_0.addElement(Paragraph("           ", object_text))



            v4_0.border= Rectangle.NO_BORDER
            v5_0.border= Rectangle.BOTTOM

            if(langType==0)
                table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
            else
                table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
            table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

            if(langType==0)
                v3_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
            else
                v3_0.runDirection = PdfWriter.RUN_DIRECTION_RTL
            if(langType==0)
                v6_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
            else
                v6_0.runDirection = PdfWriter.RUN_DIRECTION_RTL

            v6_0.border= Rectangle.NO_BORDER
            v1_0.border= Rectangle.NO_BORDER
            v2_0.border= Rectangle.NO_BORDER
            v3_0.border= Rectangle.NO_BORDER
            v7_0.border= Rectangle.NO_BORDER

            table2.addCell(v1_0)
            table2.addCell(v2_0)
            table2.addCell(v3_0)
            table2.addCell(v4_0)
            v5_0.setBorder(Rectangle.BOTTOM)
            // ch "00" gives the heading that matches the file name without its leading space. Any
            // other value gives the same heading string the cash box report uses in that case.
            table2.addCell(if(ch=="00") Paragraph("\u0627\u0644\u0645\u062e\u0632\u0648\u0646", juz_header_Red) else Paragraph("\u062d\u0631\u0643\u0629 \u0627\u0644\u0645\u0635\u0631\u0648\u0641\u0627\u062a \u0644\u062d\u0633\u0627\u0628", juz_header_Red))
            table2.addCell(v6_0)
            table2.addCell(v7_0)

            if(langType==0) {
                table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            } else {
                table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }

            // As in createCashBoxPdf, this last assignment leaves the header table left to right
            // in every language.
            table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
            table2.horizontalAlignment = Element.ALIGN_BASELINE
            table2.widthPercentage=100F
            table2.setSpacingAfter(20f)
            table2.setSpacingBefore(20f)

            table.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table.defaultCell.paddingBottom = 10f
            var table_0: PdfPTable
            val sh3 = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val editor = sh3.edit()

            val language = sh3.getString("language", "ar")
            var langType = 0

            when (language) {
                "en" -> langType = 1
                "fr" -> langType = 2
                "tr" -> langType = 3
            }

            // The right-to-left widths sum to 12.3, so the 4 column takes about a third of the
            // width. The left-to-right array lists the same widths in reverse.
            if(langType==0){
                table_0= PdfPTable(
                    floatArrayOf(
                        2f,
                        2f,
                        2f,
                        4f,
                        1.5f,
                        0.8f
                    )

                )
                table_0.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table_0.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table_0.defaultCell.paddingBottom = 10f
            }else{
                table_0= PdfPTable(
                    floatArrayOf(
                        0.8f,
                        1.5f,
                        4f,
                        2f,
                        2f,
                        2f,
                    )

                )
                table_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table_0.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table_0.defaultCell.paddingBottom = 10f

            }
            table_0.widthPercentage=100F




            var co:Int


            // Passes run over part ids 0 through getMaxPartId. For example, a maximum of 10 gives
            // 11 passes, pass 0 being headings only. The !! throws into the catch when the DAO
            // returns null.
            co = database?.backupDao?.getMaxPartId()!! +1
            if (co >0) {
                var j=0
                while (j < co)
                {
                    var  v1= PdfPCell()
                    var  v2= PdfPCell()
                    var  v3= PdfPCell()
                    var  v4= PdfPCell()
                    var  v5= PdfPCell()
                    var  v6= PdfPCell()
                    var  v7= PdfPCell()
                    var  v8= PdfPCell()
                    var  v9= PdfPCell()
                    var  v10= PdfPCell()
                    var  v11= PdfPCell()
                    var  v12= PdfPCell()
                    var  v13= PdfPCell()
                    var  v14= PdfPCell()
                    var  v15= PdfPCell()
                    var  v16= PdfPCell()
                    var  v17= PdfPCell()
                    var  v18= PdfPCell()

                    v7.paddingBottom = 13f
                    v1.paddingBottom = 10f
                    v13.paddingBottom = 10f


                    val id3 = j.toString()
                    val pdf_text6 = Paragraph(id3, object_text)

                    // The part fields are read by id j alone, so dateFrom and dateTo do not filter
                    // them. Only the labelDao lookups take the range.
                    var pdf_text7 = Paragraph(database?.backupDao?.findPartId(id3).toString(), object_text)
                    var pdf_text8 = Paragraph(database?.backupDao?.getPartNameForId(id3).toString(), object_text)
                    var pdf_text9 = Paragraph(database?.backupDao?.getPartDescriptionById(id3).toString(), object_text)
                    var pdf_text10 = Paragraph(database?.backupDao?.getPartAmountById(id3).toString(), object_text)
                    Paragraph(database?.backupDao?.getPartPriceById(id3).toString(), object_text).toString()
                    Paragraph(database?.backupDao?.getPartPriceById(id3).toString(), object_text)
                    val code = database?.labelDao?.getIdByRange(id3,dateFrom,dateTo).toString()
                    Paragraph(database?.archiveDao?.getNameById(code).toString(), object_text)
                    var pdf_text11 = Paragraph(database?.backupDao?.getPartCostById(id3).toString(), object_text)
                    val cost = database?.backupDao?.getPartCostById(id3).toString()
                    val quantity = database?.backupDao?.getPartAmountById(id3).toString()

                    var pdf_text12: Paragraph? = null
                    if (pdf_text8.toString() =="[null]") {
                        pdf_text12 = null
                    } else {
                        Log.d("draw", quantity)
                        // Line total is quantity × cost, and the result takes the sum of both
                        // scales. For example, 3 × 12.50 = 37.50. A null quantity or cost counts
                        // as 0.
                        val bigDecimal = decimalOrZero(quantity).multiply(decimalOrZero(cost))
                        pdf_text12 = Paragraph(bigDecimal.toString(), object_text)
                    }
                    // With ch other than "00", pdf_text7 through pdf_text11 are replaced by
                    // labelDao values filtered by ch and the date range. pdf_text12 keeps the line
                    // total computed from the part itself.
                    if(ch!="00"){
                        Log.d("draw", "     \n$ch")
                        pdf_text7 = Paragraph(database?.labelDao?.findSeqByIdAndDateRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                        pdf_text8 = Paragraph(database?.labelDao?.findSeqByIdAndDateRangeBySeq(id3,ch,dateFrom,dateTo).toString(), object_text)
                        pdf_text9 = Paragraph(database?.labelDao?.getDateByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                        pdf_text10 = Paragraph(database?.labelDao?.getPaidAmountByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                        Paragraph(database?.labelDao?.getIdByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text).toString()
                        val code2 = database?.labelDao?.getIdByIdAndRange(id3,ch,dateFrom,dateTo).toString()
                        Paragraph(database?.archiveDao?.getNameById(code2).toString(), object_text)
                        pdf_text11 = Paragraph(database?.labelDao?.getExtraNoteByIdAndRange(id3,ch,dateFrom,dateTo).toString(), object_text)
                    }
                    pdf_text8.toString() == "[null]"
                    if(j==0) {

                        v1.addElement(Paragraph(" # \u0645 ", object_text1))
                        v2.addElement(Paragraph(getString(R.string.pdf_text2), object_text1))
                        v3.addElement(Paragraph("    \u0627\u0633\u0645 \u0627\u0644\u0645\u0646\u062a\u062c ", object_text1))
                        v4.addElement(Paragraph("       \u0627\u0644\u0643\u0645\u064a\u0629", object_text1))
                        v5.addElement(Paragraph("     \u0627\u0644\u062a\u0643\u0644\u0641\u0629  ", object_text1))
                        v6.addElement(Paragraph("    \u0627\u0644\u0645\u062c\u0645\u0648\u0639 ", object_text1))





                        v1.backgroundColor= BaseColor.LIGHT_GRAY
                        v2.backgroundColor= BaseColor.LIGHT_GRAY
                        v3.backgroundColor= BaseColor.LIGHT_GRAY
                        v4.backgroundColor= BaseColor.LIGHT_GRAY
                        v5.backgroundColor= BaseColor.LIGHT_GRAY
                        v6.backgroundColor= BaseColor.LIGHT_GRAY


                        table_0.addCell(v1)
                        table_0.addCell(v2)
                        table_0.addCell(v3)
                        table_0.addCell(v4)
                        table_0.addCell(v5)
                        table_0.addCell(v6)

                    }else{
                        Paragraph("", object_text1)
                        // The row is filled only when pdf_text9 is not [null]. That is the
                        // getPartDescriptionById value, or the getDateByIdAndRange value when ch
                        // is not "00". The six cells are added either way, so the grid stays
                        // aligned.
                        if (pdf_text9.toString() !="[null]") {

                            val myrowNumber = rowNumber.toString()
                            v13.addElement(Paragraph(myrowNumber, object_text))
                            v14.addElement(pdf_text7)
                            v15.addElement(pdf_text8)
                            v16.addElement(pdf_text10)
                            v17.addElement(pdf_text11)
                            // The last column is the line total computed above. For example, 2 ×
                            // 4.125 gives 8.250, whose scale 3 is the sum of the scales 0 and 3.
                            v18.addElement(pdf_text12)
                            rowNumber++

                        }

                        table_0.addCell(v13)
                        table_0.addCell(v14)
                        table_0.addCell(v15)
                        table_0.addCell(v16)
                        table_0.addCell(v17)
                        table_0.addCell(v18)

                    }

                    j++
                }
            }


            document!!.add(table2)

            document!!.add(table_0)



            rowNumber=1

            document!!.addAuthor("Sami")
            document!!.close()
            Toast.makeText(activity, " \u0627\u0644\u0645\u062e\u0632\u0648\u0646.pdf\nis saved to \n$path", Toast.LENGTH_LONG).show()
            if(rr=="0")
                openPdf(" \u0627\u0644\u0645\u062e\u0632\u0648\u0646")
            else
                sharePdf(" \u0627\u0644\u0645\u062e\u0632\u0648\u0646")
        } catch (e: Exception) {
            Log.e("Error", e.message, e)
            rowNumber=1
            discardPdf(document, path)
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Writes a statement of categoryDao rows for ids 0 up to getMaxSafeSeq within dateFrom and
     * dateTo, with separate credit and debt columns. It takes no ch argument and does not use
     * rowNumber: the first column shows getSafeSeq's value. rr works as in the other reports.
     */
    fun createStatementPdf(rr:String,dateFrom:String,dateTo:String)
    {




        val object_text = Font(
            FontFactory.getFont(
                "assets/adobearabic.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))


        val object_text1 = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 11F, Font.NORMAL,
                BaseColor.BLUE))
        val juz_header_text = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.BLACK))
        val juz_header_Red = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14F, Font.NORMAL,
                BaseColor.RED))

        val document = Document(PageSize.A4)
        document.setMargins(10F, 10F, 20F, 20F)
        var dateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US)

        val date = dateFormat.format(Date())
        var path = ""
        val st= Build.VERSION.SDK_INT
        path = if(st>=29)
            context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile.toString() + "/NOVA-APPS//myFolderDecoment/" + date+".pdf"
        else
            Environment.getExternalStorageDirectory().toString() + "/NOVA-APPS//myFolderDecoment/"+ date+".pdf"


        val sh = context!!.applicationContext.getSharedPreferences(
            "myData", Context.MODE_PRIVATE
        )
        val editor = sh.edit()

        val language = sh.getString("language", "ar")
        var langType = 0

        when (language) {
            "en" -> langType = 1
            "fr" -> langType = 2
            "tr" -> langType = 3
        }



        try {
            val sdf = SimpleDateFormat("EEE") // Date format
            val d1 = Date()  // Current time
            val ss1= Build.VERSION.SDK_INT


            var extStore: File? = null
            extStore = if(ss1>=29)
                context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
            else
                Environment.getExternalStorageDirectory()// external storage directory
            val myFilePath = extStore.absolutePath + "/NOVA-APPS//myFolderDecoment/"


            val myFolder = File(myFilePath)
            if (!myFolder.exists()) {

                myFolder.mkdirs()
            }
            val dataDirectory: File = Environment.getDataDirectory()

            val writer = PdfWriter.getInstance(document, FileOutputStream(path))
            document!!.open()
            val table = PdfPTable(floatArrayOf(1.7f, 2.3f, 1.5f, 1.5f, 1.8f, 2.2f, 2.2f, 2.8f, 3.0f, 3.0f, 1.5f))




            val sh = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val mImageUri = sh.getString("mImageUri", "content://media/external/images/media/10520")

            val bm = if(mImageUri=="content://media/external/images/media/10520") BitmapFactory.decodeResource(resources, R.drawable.alkamel_soft) else {
                val calendar=BitmapFactory.decodeFile(mImageUri)
                calendar
            }

            val stream = ByteArrayOutputStream()
            Bitmap.createScaledBitmap(bm, 200, 200, false)

                .compress(Bitmap.CompressFormat.JPEG, 70, stream)

            val byteArray = stream.toByteArray()
            var image: Image? = null
            try {
                image = Image.getInstance(byteArray)

                image.scaleToFit(75f ,75f );

            } catch (e: BadElementException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val over = writer.directContent
            val ct = ColumnText(over)
            ct.setSimpleColumn(255f, 400f, 500f, 820f)
            ct.runDirection = PdfWriter.RUN_DIRECTION_LTR
            ct.addElement(image)


            ct.go()
            var table2= PdfPTable(
                floatArrayOf(
                    2f,
                    2f,
                    2f
                )
            )
            table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table2.widthPercentage=100F
            var v1_0 = PdfPCell()
            var v2_0 = PdfPCell()
            var v3_0 = PdfPCell()
            var v4_0 = PdfPCell()
            var v5_0 = PdfPCell()
            var v6_0 = PdfPCell()
            var v7_0 = PdfPCell()

            val sh2 = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val lPhone = sh2.getString("myPhone", "\u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641")
            val lAddressAr = sh2.getString("myAddressAr", "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0645\u062d\u0644")
            val lName = sh2.getString("myNameAr", "\u0627\u0633\u0645 \u0627\u0644\u0645\u062d\u0644")
            val lAddressEn = sh2.getString("myAddressEn", "")
            val lNameEn = sh2.getString("myNameEn", "\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a")

            v1_0.addElement(Paragraph(" $lName"+"\n \n"+"$lAddressAr", juz_header_text))
            v2_0.addElement(Paragraph("  \n    \n   ", juz_header_text))
            v3_0.addElement(Paragraph(" $lNameEn"+"\n \n"+"$lPhone", juz_header_text))
            v4_0.addElement(Paragraph("", juz_header_text))
            v5_0.addElement(Phrase("\u062d\u0631\u0643\u0629 \u0627\u0644\u0635\u0646\u062f\u0648\u0642 ", juz_header_Red))
            v5_0.horizontalAlignment = Element.ALIGN_CENTER

            v6_0.addElement(Paragraph("", juz_header_text))


            v7_0.addElement(Paragraph("           ", object_text))



            v4_0.border= Rectangle.NO_BORDER
            v5_0.border= Rectangle.BOTTOM

            if(langType==0)
                table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
            else
                table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
            table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

            if(langType==0)
                v3_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
            else
                v3_0.runDirection = PdfWriter.RUN_DIRECTION_RTL
            if(langType==0)
                v6_0.runDirection = PdfWriter.RUN_DIRECTION_LTR
            else
                v6_0.runDirection = PdfWriter.RUN_DIRECTION_RTL

            v6_0.border= Rectangle.NO_BORDER
            v1_0.border= Rectangle.NO_BORDER
            v2_0.border= Rectangle.NO_BORDER
            v3_0.border= Rectangle.NO_BORDER
            v7_0.border= Rectangle.NO_BORDER

            table2.addCell(v1_0)
            table2.addCell(v2_0)
            table2.addCell(v3_0)
            table2.addCell(v4_0)
            v5_0.setBorder(Rectangle.BOTTOM)
            // The heading here is one fixed string; unlike the cash box and inventory reports,
            // there is no ch choice.
            table2.addCell(Paragraph("\u062d\u0631\u0643\u0629 \u0627\u0644\u0635\u0646\u062f\u0648\u0642", juz_header_Red))
            table2.addCell(v6_0)
            table2.addCell(v7_0)

            if(langType==0) {
                table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            } else {
                table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }

            // Unconditional, so this header table is also always left to right.
            table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
            table2.horizontalAlignment = Element.ALIGN_BASELINE
            table2.widthPercentage=100F
            table2.setSpacingAfter(20f)
            table2.setSpacingBefore(20f)

            val table_1: PdfPTable

            table.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table.defaultCell.paddingBottom = 10f

            val sh3 = context!!.applicationContext.getSharedPreferences(
                "myData", Context.MODE_PRIVATE
            )
            val editor2 = sh3.edit()

            // langType2 is a separate local read from the same preference key, so it matches
            // langType above.
            val language2 = sh3.getString("language", "ar")
            var langType2 = 0

            when (language2) {
                "en" -> langType2 = 1
                "fr" -> langType2 = 2
                "tr" -> langType2 = 3
            }

            // Same six widths as in createCashBoxPdf, summing to 12.8, with the left-to-right
            // array in reverse order.
            if(langType2==0){
                table_1= PdfPTable(
                    floatArrayOf(
                        5f,
                        2f,
                        2f,
                        2f,
                        1f,
                        0.8f
                    )

                )
                table_1.runDirection = PdfWriter.RUN_DIRECTION_RTL
                table_1.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }else{
                table_1= PdfPTable(
                    floatArrayOf(
                        0.8f,
                        1f,
                        2f,
                        2f,
                        2f,
                        5f
                    )

                )
                table_1.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table_1.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

            }
            table_1.defaultCell.paddingBottom = 10f
            table_1.widthPercentage=100F




            var co:Int


            // Ids 0 through getMaxSafeSeq are visited. Pass 0 writes only the six headings, and
            // the !! throws into the catch when the DAO returns null.
            co = database?.categoryDao?.getMaxSafeSeq()!! +1
            if (co >0) {
                var j=0
                while (j < co)
                {
                    var  v1= PdfPCell()
                    var  v2= PdfPCell()
                    var  v3= PdfPCell()
                    var  v4= PdfPCell()
                    var  v5= PdfPCell()
                    var  v6= PdfPCell()
                    var  v7= PdfPCell()
                    var  v8= PdfPCell()
                    var  v9= PdfPCell()
                    var  v10= PdfPCell()
                    var  v11= PdfPCell()
                    var  v12= PdfPCell()
                    var  v13= PdfPCell()
                    var  v14= PdfPCell()
                    var  v15= PdfPCell()
                    var  v16= PdfPCell()
                    var  v17= PdfPCell()
                    var  v18= PdfPCell()

                    v7.paddingBottom = 13f
                    v1.paddingBottom = 10f
                    v13.paddingBottom = 10f


                    val id3 = j.toString()
                    // Each cell value is a separate query keyed by id j and the date range, six
                    // per pass.
                    val pdf_text6 = Paragraph(database?.categoryDao?.getSafeSeq(id3,dateFrom,dateTo).toString(), object_text)
                    val pdf_text7 = Paragraph(database?.categoryDao?.getSafeSeqByDateRange(id3,dateFrom,dateTo).toString(), object_text)
                    val pdf_text8 = Paragraph(database?.categoryDao?.getSafeDate(id3,dateFrom,dateTo).toString(), object_text)
                    val pdf_text9 = Paragraph(database?.categoryDao?.getCreditAmount(id3,dateFrom,dateTo).toString(), object_text)
                    val pdf_text10 = Paragraph(database?.categoryDao?.getDebtAmount(id3,dateFrom,dateTo).toString(), object_text)
                    val pdf_text11 = Paragraph(database?.categoryDao?.getNotes(id3,dateFrom,dateTo).toString(), object_text)
                    // A pass whose pdf_text7 is [null] is only logged at debug level. Whether its
                    // cells are filled is decided by the date check below.
                    if (pdf_text7.toString() == "[null]") {
                        Log.d("draw", "$pdf_text6.pdf\nis null   \n$pdf_text7")
                    }
                    if(j==0) {

                        v1.addElement(Paragraph(getString(R.string.pdf_text2), object_text1))
                        v2.addElement(Paragraph(getString(R.string.pdf_text2), object_text1))
                        v3.addElement(Paragraph("\u0627\u0644\u062a\u0627\u0631\u064a\u062e", object_text1))
                        v4.addElement(Paragraph("\u0644\u0647", object_text1))
                        v5.addElement(Paragraph("\u0639\u0644\u064a\u0629", object_text1))
                        v6.addElement(Paragraph("\u0627\u0644\u0628\u064a\u0627\u0646", object_text1))

                        v1.backgroundColor= BaseColor.LIGHT_GRAY
                        v2.backgroundColor= BaseColor.LIGHT_GRAY
                        v3.backgroundColor= BaseColor.LIGHT_GRAY
                        v4.backgroundColor= BaseColor.LIGHT_GRAY
                        v5.backgroundColor= BaseColor.LIGHT_GRAY
                        v6.backgroundColor= BaseColor.LIGHT_GRAY

                        table_1.addCell(v1)
                        table_1.addCell(v2)
                        table_1.addCell(v3)
                        table_1.addCell(v4)
                        table_1.addCell(v5)
                        table_1.addCell(v6)

                    }else{
                        Paragraph("", object_text1)
                        // The row is filled only when the date is not [null]. Six cells are still
                        // added when it is, which keeps the six-column grid aligned.
                        if (pdf_text8.toString() !="[null]") {

                            v13.addElement(pdf_text6)
                            v14.addElement(pdf_text7)
                            v15.addElement(pdf_text8)
                            v16.addElement(pdf_text9)
                            v17.addElement(pdf_text10)
                            v18.addElement(pdf_text11)

                        }

                        table_1.addCell(v13)
                        table_1.addCell(v14)
                        table_1.addCell(v15)
                        table_1.addCell(v16)
                        table_1.addCell(v17)
                        table_1.addCell(v18)

                    }

                    j++
                }
            }

            // The header table comes first, then the records table. No totals or summary table
            // follows in this report.
            document!!.add(table2)

            document!!.add(table_1)










            document!!.addAuthor("Sami")
            document!!.close()
            Toast.makeText(activity, "$date.pdf\nis saved to \n$path", Toast.LENGTH_LONG).show()
            if(rr=="0")
                openPdf(date)
            else
                sharePdf(date)
        } catch (e: Exception) {
            Log.e("Error", e.message, e)
            discardPdf(document, path)
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Cleans up after a failed report. Only an open document is handled. It is closed first, with
     * any exception from close swallowed so the delete still runs, and closing makes the writer
     * release the file stream before File.delete removes the file. The result of delete is not
     * checked.
     */
    private fun discardPdf(document: Document, path: String) {
        if (document.isOpen) {
            try {
                document.close()
            } catch (ignored: Exception) {
            }
            File(path).delete()
        }
    }

    /**
     * Maps the text "null", which toString gives for a null DAO result, to zero and parses
     * anything else. "12.50" gives 12.50 with scale 2, while an empty or non-numeric string throws
     * NumberFormatException into the calling report's catch.
     */
    private fun decimalOrZero(text: String): BigDecimal = BigDecimal(if (text == "null") "0" else text)

    /**
     * Records name as lastReport for the share item, then asks another app to view name plus
     * ".pdf" from the report folder. The directory choice by API level must match the one made
     * when the file was written.
     */
    fun openPdf(name: String) {
        lastReport = name

        val st= Build.VERSION.SDK_INT
        val f1: File = if(st>=29)
                    context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
                else
                    Environment.getExternalStorageDirectory()// external storage directory

        val targetFileNew = "/NOVA-APPS//myFolderDecoment/" + name + ".pdf"


        val intent = Intent(Intent.ACTION_VIEW)

        intent.type = "application/pdf"
        // File(parent, child) joins the two parts even though child begins with a slash, and
        // java.io.File collapses the doubled slash. The result is the same path the report was
        // written to.
        val file = File(f1, targetFileNew)
        // The authority is the package name plus ".fileprovider". It must match a FileProvider
        // declared in the manifest whose paths cover this folder; otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri: Uri = FileProvider.getUriForFile(context!!.applicationContext,context!!.applicationContext.packageName + ".fileprovider", file)

        intent.setDataAndType(uri, "application/pdf")



        // NEW_TASK is required because the activity is started from the application context, which
        // is not an activity. Assigning flags replaces any earlier flags, and addFlags then ORs in
        // the read grant that lets the receiving app open the content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)


        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException to the caller.
        context!!.applicationContext.startActivity(intent)


    }

    /**
     * Sends name plus ".pdf" from the report folder with ACTION_SEND, straight to startActivity
     * without a chooser. Unlike openPdf it leaves lastReport unchanged, and it rebuilds the path
     * and content URI the same way.
     */
    fun sharePdf(name: String) {

        val st= Build.VERSION.SDK_INT
        val f1: File = if(st>=29)
            context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
        else
            Environment.getExternalStorageDirectory()// external storage directory


        val targetFileNew = "/NOVA-APPS//myFolderDecoment/" + name + ".pdf"



        val intent = Intent(android.content.Intent.ACTION_SEND)

        intent.type = "application/pdf"
        val file = File(f1, targetFileNew)
        val uri: Uri = FileProvider.getUriForFile(context!!.applicationContext,
            context!!.applicationContext.packageName + ".fileprovider", file)

        // setDataAndType replaces the type set above, so the intent carries uri as its data with
        // the type message/rfc822. The file itself also travels in EXTRA_STREAM below.
        intent.setDataAndType(uri, "message/rfc822")

        intent.putExtra(Intent.EXTRA_STREAM, uri)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)


        context!!.applicationContext.startActivity(intent)


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Shows a toast only when the result is for requestCode 222 and the first permission was
        // granted. An empty result, which the platform delivers when a request is interrupted, is
        // ignored.
        if (grantResults.isNotEmpty() && requestCode == this.requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity," REQUEST_CODE_WRITE2_ASK"+"_"+"createPdf2",Toast.LENGTH_LONG).show()
            }
        }
    }
}
