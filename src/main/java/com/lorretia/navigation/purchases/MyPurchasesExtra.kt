/*
 * Shows the stored purchase invoices as a searchable list with screen totals, and can write the
 * same invoices to an A4 PDF that is then opened or shared. onCreateView builds the Room database
 * and keeps it in notesDatabase. Every later query uses that instance: the totals, the list rows,
 * the search filter and the PDF rows. The database is closed again in onDestroyView. createPdf
 * writes the file to a fixed folder and name. openPdf and sharePdf rebuild that same path, so the
 * three must agree. All queries run synchronously on the main thread.
 */
package com.lorretia.navigation.purchases

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.findNavController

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
import app.dialogs.PurchaseNavClickListener
import app.purchases.PurchasesExtra
import app.purchases.PurchasesExtraDao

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
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import kotlin.jvm.internal.Ref

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class MyPurchasesExtra : Fragment() {
    /**
     * Null until onCreateView assigns it. Each view creation builds a new instance, and
     * onDestroyView closes it, so it is usable only between those two callbacks.
     */
    var notesDatabase: NotesDatabase? = null

    /**
     * Inflates the layout and sets up the action bar. It then opens the database, fills the
     * invoice count and three totals, and attaches an adapter holding every invoice. The database
     * has to be assigned before findPurchases runs, because findPurchases reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_purchases_extra, container, false)
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never invoked, so the search box and the menu actions would not appear.
        setHasOptionsMenu(true)
        (this.activity as AppCompatActivity).supportActionBar?.let { it.setTitle("قائمة المشتريات") }
        (this.activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (this.activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
////  database  ////////////////////////////
        val m4t5 = Migration4To5()
        val m5t6 = Migration5To6()
        val m6t7 = Migration6To7()
        val actsetmig = ActivitySettingsMigration()
        val m8t9 = NumDevMigration()
        val m9t10 = PartMigration()
        val m10t11 = Migration10To11()
        val m11t12 = Migration11To12()
        val m12t13 = Migration12To13()
        val m13t14 = Migration13To14()
        val m14t15 = Migration14To15()
        // The !! throws if the fragment is not attached to a context at this point.
        val appContext = context?.applicationContext!!
        // The lock is held only while this one instance is built. A new database object is still
        // created on every onCreateView, not shared between calls.
        notesDatabase = synchronized(NotesDatabase::class.java) {
            val builder = Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
            // Room picks which migrations to run from the start and end versions each one
            // declares, not from the order they are passed in here.
            builder.addMigrations(m4t5, m5t6, m6t7, actsetmig, m8t9, m9t10, m10t11, m11t12, m12t13, m13t14, m14t15)
            // Needed because every query in this fragment, the adapter's included, runs on the
            // main thread. Without it, Room throws on the first query.
            builder.allowMainThreadQueries()
            builder.build()
        }
        val countAllinvoice: TextView = view.findViewById(R.id.counAll)

        // A null sum, when no invoice of that type exists, is read as 0. Any other text that
        // BigDecimal rejects makes the catch skip every assignment below, so the count and all
        // three totals keep their layout text.
        try {
            val paid1 = BigDecimal("${notesDatabase?.getTemplateDao()?.sumPaidByType("1") ?: 0}")
            val remaining1 = BigDecimal("${notesDatabase?.getTemplateDao()?.sumRemainingByType("1") ?: 0}")
            // remaining1 minus itself minus itself is the negative of remaining1, so paidSum1 is
            // paid1 minus remaining1. For example, paid 500 and remaining 120 give 380.
            val paidSum1 = paid1.plus(remaining1.minus(remaining1).minus(remaining1))
            val paid0 = BigDecimal("${notesDatabase?.getTemplateDao()?.sumPaidByType("0") ?: 0}")
            val remaining0 = BigDecimal("${notesDatabase?.getTemplateDao()?.sumRemainingByType("0") ?: 0}")
            // The same paid-minus-remaining rule for type "0". For example, paid 300 and remaining
            // 0 give 300.
            val paidSum2 = paid0.plus(remaining0.minus(remaining0).minus(remaining0))
            // The overall total is the sum of the two per-type results. With the examples above,
            // 380 plus 300 shows 680.
            val paidSum3 = paidSum1.plus(paidSum2)
            try {
                // counts the purchase invoices directly through the DAO's database
                val purchasesDao = notesDatabase?.getTemplateDao()
                val countInvoice: Int? = if (purchasesDao != null) {
                    val purchasesDaoImpl = purchasesDao as PurchasesExtraDao
                    // The count covers every row in the table, whatever its type. The 0 tells Room
                    // the query has no bind arguments.
                    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM PurchasesExtra ", 0)
                    // Room's check that this thread is not inside a suspending transaction. A
                    // direct query is not allowed there.
                    purchasesDaoImpl.__db.assertNotSuspendingTransaction()
                    val cursor = DBUtil.query(purchasesDaoImpl.__db, query, false, null)
                    try {
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    } finally {
                        // The finally block runs even if reading the cursor throws, so the cursor
                        // is always closed and release is always called.
                        cursor.close()
                        query.release()
                    }
                } else {
                    null
                }
                // When the DAO is null, countInvoice is null and the view shows the text "null".
                countAllinvoice.text = "$countInvoice"
                view.findViewById<TextView>(R.id.SUMpaid_amount1).text = "${paidSum1}"
                view.findViewById<TextView>(R.id.SUMpaid_amount0).text = "${paidSum2}"
                view.findViewById<TextView>(R.id.SUMpaid_amountAll).text = "${paidSum3}"
            } catch (e: NumberFormatException) {

            }
        } catch (e: NumberFormatException) {

        }
        // The pattern "%" matches every row whose invoiceExtra_seq is not null, so the list starts
        // unfiltered.
        view.findViewById<ListView>(R.id.lvPurchasesExtra).adapter = PurchasesAdapter(findPurchases("%"))
        return view
    }

    override fun onDestroyView() {
        // Closing here pairs with the build in onCreateView. Any query made after this point, such
        // as an adapter call on a detached view, would fail.
        notesDatabase?.close()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.addNote -> {
                // The target screen receives the argument "name" set to "purchases".
                val bundle = bundleOf("name" to "purchases")
                view?.findNavController()?.navigate(R.id.gotTomyPurchases, bundle)
            }
            R.id.app_bar_print_pdf -> {
                // Fixed arguments: "0" makes createPdf open the file rather than share it, and the
                // two strings, spanning every date the list shows, go to every dated DAO lookup.
                createPdf("0", "","9999/12/31")
            }
            // Goes straight to the main fragment rather than popping the back stack.
            android.R.id.home ->
                      view?.findNavController()?.navigate(R.id.mainFrament)
            else -> return false
        }
        return false
    }
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)

        // setOptionalIconsVisible belongs to a restricted support API, hence the lint suppression.
        // It makes menu icons show in the overflow menu.
        if (menu is MenuBuilder) {
            (menu as MenuBuilder).setOptionalIconsVisible(true)
        }
        val searchItem = menu.findItem(R.id.app_bar_search)
        val searchView = searchItem.actionView
        // The cast throws ClassCastException if the menu item's action view is not the androidx
        // SearchView.
        searchView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Toast.makeText(context, query, Toast.LENGTH_LONG).show()
                // The query is wrapped in % on both sides, so it matches as a substring of the
                // seq. For example, "3" keeps seqs 3, 13 and 30. The !! throws if the fragment has
                // no view.
                view?.findViewById<ListView>(R.id.lvPurchasesExtra)!!.adapter = PurchasesAdapter(findPurchases("%$query%"))
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                // Typing alone does not filter; the list changes only when a query is submitted.
                return false
            }
        })
    }
    /**
     * Builds the PDF in one pass inside a single try. It opens the writer, draws the logo at a
     * fixed place, and builds a store header table and a six-column invoice table from per-seq
     * lookups. It then closes the document and opens or shares the file. Any exception inside the
     * try jumps to the catch, so no success toast is shown and nothing is opened or shared.
     */
    fun createPdf(paidORnot:String,startDate:String,endDate:String){


        // The fonts load from asset paths with Identity-H encoding and are embedded, which lets
        // Unicode text such as Arabic render in the PDF.
        val fontval2 = Font(
            FontFactory.getFont(
                "assets/adobearabic.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14f, Font.NORMAL, BaseColor.BLACK
            )
        )
        val fontval3 = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 11f, Font.NORMAL, BaseColor.BLUE
            )
        )
        val fontval10 = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14f, Font.NORMAL, BaseColor.BLACK
            )
        )
        val fontval202 = Font(
            FontFactory.getFont(
                "assets/dubai1.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED, 14f, Font.NORMAL, BaseColor.RED
            )
        )



        val pdfDocument = Document(PageSize.A4)
        // The margins are in points, in the order left, right, top, bottom.
        pdfDocument.setMargins(10f, 10f, 20f, 20f)

        val android_version = Build.VERSION.SDK_INT
        var file_path:String?=null
        // On API 29 and up the file goes under the app's first external files directory; below
        // that it goes under the root of shared external storage. The folder and name must stay
        // identical to the ones openPdf and sharePdf rebuild.
        if(android_version >= 29){
            val dir=context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
            file_path="$dir/ACME-APPS//myFolderDecoment/"+" قائمة المشتريات.pdf"
        }else{
            file_path = Environment.getExternalStorageDirectory().toString() + "/ACME-APPS//myFolderDecoment/" +" قائمة المشتريات.pdf"
        }

/////////////  language  ////////////////////////////////////////////////////
        val sharedPreferences2 = context?.applicationContext!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
        val editor = sharedPreferences2.edit()
        val mLanguage = sharedPreferences2.getString("language", "ar")
        // Maps the saved language code to an id: "en" is 1, "fr" is 2, "tr" is 3, and anything
        // else, including the "ar" default, is 0. Only id 0 changes the layout further down.
        var langID = 0
        if (mLanguage == "en") {
            langID = 1
        } else if (mLanguage == "fr") {
            langID = 2
        } else if (mLanguage == "tr") {
            langID = 3
        } else {
            langID = 0
        }
        // Declared outside the try so the catch can close the stream if building the document
        // fails partway.
        var outputStream: FileOutputStream? = null
        try {
            val date = SimpleDateFormat("EEE")
            val dateFromat = Date()
            val folderName =""
            var path:String?= null
            if(android_version >= 29){
                val dir=context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
                // The same folder as file_path, without the file name. It is needed so the
                // directory can be created before the stream is opened.
                path= "${dir.absolutePath}/ACME-APPS//myFolderDecoment/"
            }else{
                path= Environment.getExternalStorageDirectory().absolutePath+ "/ACME-APPS//myFolderDecoment/"
            }



            val dir = File(path)
            // FileOutputStream fails if the parent folder is missing, so the folder is created
            // first.
            if (!dir.exists()) dir.mkdirs()

            val file = File(Environment.getDataDirectory(), folderName)
            // Binding the writer to the stream must come before open(), and open() must come
            // before any content is added.
            val writer = PdfWriter.getInstance(pdfDocument, FileOutputStream(file_path).also { outputStream = it })
            pdfDocument.open()


            val columnWidths = floatArrayOf(1.7f, 2.3f, 1.5f, 1.5f, 1.8f, 2.2f, 2.2f, 2.8f, 3f, 3f, 1.5f)
            val table = PdfPTable(columnWidths)  /////cols number
           //////////////////////// logo /////////////////////////////////
            val mUri = context?.applicationContext!!.getSharedPreferences("myData", Context.MODE_PRIVATE).getString("mImageUri", "content://media/external/images/media/10520")
            // The stored value is compared against its own default. While it still holds the
            // default, the bundled drawable is used. Any other value is passed to decodeFile,
            // which reads it as a file path.
            val logoicon= if (mUri == "content://media/external/images/media/10520"){
                BitmapFactory.decodeResource(resources,R.drawable.alkamel_soft)
            }else{
                BitmapFactory.decodeFile(mUri)
            }
            val stream = ByteArrayOutputStream()
            // The logo is shrunk to 200 by 200 pixels and stored as JPEG at quality 70, then
            // scaled to fit a 75 by 75 point box in the PDF.
            val scaledbmp = Bitmap.createScaledBitmap(logoicon, 200, 200, false)
            scaledbmp.compress(Bitmap.CompressFormat.JPEG, 70, stream)
            var image: Image? = null
            val byteArray = stream.toByteArray()
            try {
                image = Image.getInstance(byteArray).also {
                    it.scaleToFit(75f, 75f)
                }
            } catch (e: BadElementException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val cb = writer.directContent
            val columnText = ColumnText(cb)
            // The coordinates are in points from the bottom-left corner. A4 is 595 by 842 points,
            // so this box lies in the upper part of the first page. It is drawn directly on the
            // page, outside the normal flow of the tables added later.
            columnText.setSimpleColumn(255f, 400f, 500f, 820f)
            columnText.runDirection=PdfWriter.RUN_DIRECTION_LTR
            columnText.addElement(image)
            columnText.go()

            val columnWidths2 = floatArrayOf(2.0f, 2.0f, 2.0f)
            // A three-column header table with equal widths. Cells fill it left to right, three to
            // a row.
            val table2 = PdfPTable(columnWidths2)
            table2.defaultCell.horizontalAlignment=Element.ALIGN_CENTER
            table2.widthPercentage = 100f
            val cell1 = PdfPCell()
            val cell1b = PdfPCell()
            val cell5 = PdfPCell()
            val cell5b = PdfPCell()
            val cell6 = PdfPCell()
            val cell6file = PdfPCell()
            val cell6filetext = PdfPCell()
            val sharedPreferences = context?.applicationContext!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
            val emyNameAr = sharedPreferences.getString("myNameAr", "اسم المحل")
            val emyAddressAr = sharedPreferences.getString("myAddressAr", "عنوان المحل")
            val epyNumber = sharedPreferences.getString("myPhone", "رقم الهاتف")
            val emyNameEn = sharedPreferences.getString("myNameEn", "البريد الالكتروني")
            val emyAddressEn = sharedPreferences.getString("myAddressEn", "")
            cell1.addElement(Paragraph(" ${emyNameAr}\n \n" + "${emyAddressAr}",fontval10))
            cell1b.addElement(Paragraph("  \n    \n   ",fontval10))
            cell5.addElement(Paragraph(" ${emyNameEn}\n \n" + "${epyNumber}",fontval10))
            cell5b.addElement(Paragraph("", fontval10))
            cell6.addElement(Phrase("فواتير المشتريات ", fontval202))
            cell6.horizontalAlignment=Element.ALIGN_CENTER
            cell6file.addElement(Paragraph("", fontval10))
            cell6filetext.addElement(Paragraph("           ", fontval2))


            cell5b.setBorder(Rectangle.NO_BORDER)
            cell6.setBorder(Rectangle.BOTTOM)
            // This and the later direction settings on table2 are all overwritten: table2 is set
            // to left-to-right further down, whatever the language.
            if (langID == 0){
                table2.runDirection=PdfWriter.RUN_DIRECTION_RTL
            }else{
                table2.runDirection=PdfWriter.RUN_DIRECTION_LTR
            }

            table2.defaultCell.horizontalAlignment=Element.ALIGN_CENTER

            // Only cell5 and cell6file take their own direction: left-to-right for language 0,
            // right-to-left otherwise.
            if (langID == 0){
                cell5.runDirection=PdfWriter.RUN_DIRECTION_LTR
            }else{
                cell5.runDirection=PdfWriter.RUN_DIRECTION_RTL
            }
            if (langID == 0){
                cell6file.runDirection=PdfWriter.RUN_DIRECTION_LTR
            }else{
                cell6file.runDirection=PdfWriter.RUN_DIRECTION_RTL
            }
            cell6file.setBorder(Rectangle.NO_BORDER)
            cell1b.setBorder(Rectangle.NO_BORDER)
            cell1.setBorder(Rectangle.NO_BORDER)
            cell5.setBorder(Rectangle.NO_BORDER)
            cell6filetext.setBorder(Rectangle.NO_BORDER)



            // Seven cells in three columns. The first row holds the Arabic name and address, a
            // blank cell, and the English name with the phone. The second row holds an empty cell,
            // the title and cell6file. cell6filetext starts a third row.
            table2.addCell(cell1)
            table2.addCell(cell1b)
            table2.addCell(cell5)
            table2.addCell(cell5b)
            cell6.setBorder(Rectangle.BOTTOM)
            // The title is added as a bare Paragraph, so it uses the table's default cell
            // settings, centred, rather than cell6's own border and alignment.
            table2.addCell(Paragraph("فواتير المشتريات",fontval202))
            table2.addCell(cell6file)
            table2.addCell(cell6filetext)
            if (langID == 0){
                table2.runDirection=PdfWriter.RUN_DIRECTION_RTL
                table2.defaultCell.horizontalAlignment=Element.ALIGN_CENTER
            }else{
                table2.runDirection=PdfWriter.RUN_DIRECTION_LTR
                table2.defaultCell.horizontalAlignment=Element.ALIGN_CENTER


            }
            // This final setting wins over the branches above, so the header always runs
            // left-to-right.
            table2.runDirection=PdfWriter.RUN_DIRECTION_LTR
            table2.horizontalAlignment=Element.ALIGN_BASELINE
            table2.widthPercentage = 100f
            table2.setSpacingAfter(20f)
            table2.setSpacingBefore(20f)

            table.defaultCell.horizontalAlignment=Element.ALIGN_CENTER
            table.defaultCell.paddingBottom = 10f

            val sharedPreferences3 = context?.applicationContext!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
            val editor3 = sharedPreferences3.edit()
            val mLanguage3 = sharedPreferences3.getString("language", "ar")
            var langID3 = 0
            if (mLanguage3 == "en") {
                langID3 = 1
            } else if (mLanguage3 == "fr") {
                langID3 = 2
            } else if (mLanguage3 == "tr") {
                langID3 = 3
            } else {
                langID3 = 0
            }


            // The two width arrays mirror each other, so the narrow columns sit at the opposite
            // end from the wide ones in the two layouts.
            val rowsColumnWidths = if (langID3 == 0) {
                floatArrayOf(2.0f, 2.0f, 2.0f, 2.0f, 1f, 0.8f)
            }else{
                floatArrayOf(0.8f,1f, 2.0f,2.0f, 2.0f,2.0f)
            }
            val rowsTable = PdfPTable(rowsColumnWidths)
           if (langID3 == 0){
               rowsTable.runDirection=PdfWriter.RUN_DIRECTION_RTL
               rowsTable.defaultCell.horizontalAlignment=Element.ALIGN_CENTER
               rowsTable.defaultCell.paddingBottom = 10f
           }else{
               rowsTable.runDirection=PdfWriter.RUN_DIRECTION_LTR
               rowsTable.defaultCell.horizontalAlignment=Element.ALIGN_CENTER
               rowsTable.defaultCell.paddingBottom = 10f
           }
            rowsTable.widthPercentage = 100f
            /////////////  row count   /////////////
            var count = notesDatabase?.getTemplateDao()?.MaxInvoiceSeq_()!! + 1
            if (count>0){
                for (i in 0 until count){
                    val cell1 = PdfPCell()
                    val cell2 = PdfPCell()
                    val cell3 = PdfPCell()
                    val cell4 = PdfPCell()
                    val cell5 = PdfPCell()
                    val cell6 = PdfPCell()
                    val cell7 = PdfPCell()
                    // unused cells
                    PdfPCell()
                    PdfPCell()
                    PdfPCell()
                    PdfPCell()
                    PdfPCell()
                    var row1= PdfPCell()
                    var row2= PdfPCell()
                    var row3= PdfPCell()
                    var row4= PdfPCell()
                    var row5= PdfPCell()
                    var row6= PdfPCell()
                    cell7.setPaddingBottom(13f)
                    cell1.setPaddingBottom(10f)
                    row1.setPaddingBottom(10f)
                    // Each column needs its own DAO lookup keyed by the seq as a string and the
                    // date range. A missing result turns into the text "null" inside the
                    // Paragraph.
                    val rowInvoicSrq=Paragraph("${notesDatabase?.getTemplateDao()?.seqByInvoiceBetweenDates("$i",startDate,endDate)}",fontval2)
                    val rowInvoiceno=Paragraph("${notesDatabase?.getTemplateDao()?.invoiceNoBetweenDates("$i",startDate,endDate)}",fontval2)
                    val rowdate=Paragraph("${notesDatabase?.getTemplateDao()?.invoiceDateBetween("$i",startDate,endDate)}",fontval2)
                    // The supplier id lookup is fed into the supplier-name lookup, so a missing id
                    // is looked up as the string "null".
                    val rowsuplier=Paragraph("${notesDatabase?.getHistoryDao()?.getSupplierName("${notesDatabase?.getTemplateDao()?.supplierIdBetween("$i",startDate,endDate)}")}",fontval2)
                    val remainingAmount="${notesDatabase?.getTemplateDao()?.remainingAmountBetween("$i",startDate,endDate)}"
                    val paidAmount="${notesDatabase?.getTemplateDao()?.paidAmountBetween("$i",startDate,endDate)}"
                    // The same paid-minus-remaining amount as the screen totals. For example, paid
                    // 250 and remaining 50 print 200. The header pass needs no amount.
                    // A seq outside the date range has no amounts ("null"), and no row is shown.
                    val rowAmount=if(i!=0 && remainingAmount!="null"){
                        Paragraph("${BigDecimal(remainingAmount)
                            .minus(BigDecimal(remainingAmount))
                            .minus(BigDecimal(remainingAmount))
                            .plus(BigDecimal(paidAmount))
                        }",fontval2)
                       }else{
                        null
                        }
                    val ivtype="${notesDatabase?.getTemplateDao()?.invoiceTypeBetween("$i",startDate,endDate)}"
                    // Type "0" gets one label; any other value, "null" included, gets the other.
                    val rowtype=if (i!=0){
                        if (ivtype =="0"){Paragraph("نقد",fontval2 )}else {Paragraph("آجل",fontval2)}
                    }else{
                        null
                    }
                    val statusRowPaid=Paragraph("${notesDatabase?.getTemplateDao()?.paidAmountBetween("$i",startDate,endDate)}",fontval2).toString()
                    val billId="${notesDatabase?.getLabelDao()?.getIdByRange("$i",startDate,endDate)}"




                    val compareTodddat=rowInvoiceno.toString() !="[null]"

                    // The first pass writes the six gray header cells; their first label comes
                    // from a string resource.
                    if (i ==0){
                            var customer = "${getString(R.string.pdf_text2)}"
                            cell1.addElement(Paragraph("$customer", fontval3))
                            cell2.addElement(Paragraph("رقم الفاتورة", fontval3))
                            cell3.addElement(Paragraph("التاريخ", fontval3))
                            cell4.addElement(Paragraph("اسم المورد ", fontval3))
                            cell5.addElement(Paragraph("المبلغ ", fontval3))

                            if (langID3 == 0) {
                                cell6.addElement(Paragraph("نوع الفاتورة", fontval3))
                            }else{
                                cell6.addElement(Paragraph("نوع الفاتورة", fontval3))
                            }
                        cell1.backgroundColor = BaseColor.LIGHT_GRAY
                        cell2.backgroundColor = BaseColor.LIGHT_GRAY
                        cell3.backgroundColor = BaseColor.LIGHT_GRAY
                        cell4.backgroundColor = BaseColor.LIGHT_GRAY
                        cell5.backgroundColor = BaseColor.LIGHT_GRAY
                        cell6.backgroundColor = BaseColor.LIGHT_GRAY




                            rowsTable.addCell(cell1)
                            rowsTable.addCell(cell2)
                            rowsTable.addCell(cell3)
                            rowsTable.addCell(cell4)
                            rowsTable.addCell(cell5)
                            rowsTable.addCell(cell6)
                    } else {
                        val expo = Paragraph("", fontval3)
                        // A Paragraph prints as its chunks in brackets, so a null date shows as
                        // "[null]". In that case the six cells stay empty.
                        if (rowdate.toString() != "[null]") {
                            row1.addElement(rowInvoicSrq)
                            row2.addElement(rowInvoiceno)
                            row3.addElement(rowdate)
                            row4.addElement(rowsuplier)
                            row5.addElement(rowAmount)
                            row6.addElement(rowtype)
                        }

                        // All six cells are added on every pass, filled or empty, so the table's
                        // six-column grid stays aligned.
                        rowsTable.addCell(row1)
                        rowsTable.addCell(row2)
                        rowsTable.addCell(row3)
                        rowsTable.addCell(row4)
                        rowsTable.addCell(row5)
                            rowsTable.addCell(row6)


                    }
                }


            }
            // The header table and then the invoice table flow from the top margin, under the logo
            // drawn earlier.
            pdfDocument.add(table2)
            pdfDocument.add(rowsTable)
            pdfDocument.addAuthor("jordan")
            // Closing the document writes the PDF out and closes the writer and its output stream.
            // The file is complete only after this call.
            pdfDocument.close()
            Toast.makeText(activity, " قائمة المشتريات"+".pdf\nis saved to \n$file_path", Toast.LENGTH_LONG)
                .show()
            // The file name passed on must match the one in file_path, including its leading
            // space. openPdf and sharePdf add the folder and ".pdf" themselves.
            if (paidORnot == "0") {
                openPdf("${" قائمة المشتريات"}")
            } else {
                sharePdf("${" قائمة المشتريات"}")
            }
        } catch (e: Exception) {
            // Only the message is logged. The stream is closed here because pdfDocument.close()
            // was never reached.
            Log.e("Error", e.message ?: e.toString())
            try { outputStream?.close() } catch (ignored: IOException) { }
        }

    }
    /**
     * Rebuilds the path createPdf wrote, turns it into a content URI and asks another app to view
     * it.
     */
    fun openPdf(fileName: String) {
        var path:Uri?=null
        val android_version = Build.VERSION.SDK_INT
        val dir = if(android_version >= 29){
            context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
        }else{
            Environment.getExternalStorageDirectory()
        }
        // The folder must match the one createPdf writes to. File joins this child under dir even
        // though it starts with a slash.
        val file = "/ACME-APPS//myFolderDecoment/$fileName.pdf"

        val pdfOpenintent = Intent(Intent.ACTION_VIEW)
        pdfOpenintent.setType("application/pdf")
        val file2 = File(dir, file)
        // The authority must match a FileProvider declared with packageName plus ".fileprovider".
        // getUriForFile throws IllegalArgumentException if the file is outside that provider's
        // configured paths.
        path = FileProvider.getUriForFile(
            context?.applicationContext!!, context?.applicationContext!!.packageName + ".fileprovider", file2)
        pdfOpenintent.setDataAndType(path, "application/pdf")
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity. The read grant lets the receiving app open the content URI.
        pdfOpenintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.applicationContext!!.startActivity(pdfOpenintent)
    }
    /**
     * Same path and URI as openPdf, but sends the file as an attachment through ACTION_SEND,
     * without a chooser.
     */
    fun sharePdf(fileName: String) {
        var path:Uri?=null
        val android_version = Build.VERSION.SDK_INT
        val dir = if(android_version >= 29){
            context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
        }else{
            Environment.getExternalStorageDirectory()
        }
        val file = "/ACME-APPS//myFolderDecoment/$fileName.pdf"
        val pdfOpenintent = Intent(Intent.ACTION_SEND)
        pdfOpenintent.setType("application/pdf")
        val file2 = File(dir, file)
        path = FileProvider.getUriForFile(
            context?.applicationContext!!, context?.applicationContext!!.packageName + ".fileprovider", file2)
        // The intent's type is set to "message/rfc822" while the file itself travels in
        // EXTRA_STREAM.
        pdfOpenintent.setDataAndType(path, "message/rfc822")
        pdfOpenintent.putExtra(Intent.EXTRA_STREAM, path)
        pdfOpenintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.applicationContext!!.startActivity(pdfOpenintent)
    }
    /**
     * Runs a LIKE query on invoiceExtra_seq and maps every row to a PurchasesExtra, in the column
     * order the constructor takes.
     */
    fun findPurchases(partName: String): ArrayList<PurchasesExtra> {
        var allPulrchases:ArrayList<PurchasesExtra>? = null
        // queries the purchases table directly through the DAO's database
        val purchasesDao = notesDatabase?.getTemplateDao()
        if (purchasesDao != null) {
            val purchasesDaoImpl = purchasesDao as PurchasesExtraDao
            // SQLite compares the seq as text under LIKE, so "%" matches every non-null seq and
            // "%12%" matches 12, 112 and 120.
            val query = RoomSQLiteQuery.acquire("select * from PurchasesExtra where invoiceExtra_seq like ?", 1)
            query.bindString(1, partName)
            purchasesDaoImpl.__db.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(purchasesDaoImpl.__db, query, false, null)
            try {
                // Columns are looked up by name, so column order in the table does not matter. A
                // missing column throws IllegalArgumentException before any row is read.
                val seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceExtra_seq")
                val invoiceNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_no")
                val supplierIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierid")
                val invoiceDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_date")
                val invoiceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_time")
                val invoiceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_type")
                val paidAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paid_amount")
                val remainingAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remaining_amount")
                val invoiceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_status")
                val discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount")
                val invoiceNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_note")
                val supplierOldBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supoldbln")
                // Sized to the cursor's row count, so adding the rows never grows the list.
                val purchases = ArrayList<PurchasesExtra>(cursor.count)
                allPulrchases = purchases
                while (cursor.moveToNext()) {
                    purchases.add(
                        PurchasesExtra(
                            cursor.getInt(seqIndex),
                            cursor.getString(invoiceNoIndex),
                            cursor.getString(supplierIdIndex),
                            cursor.getString(invoiceDateIndex),
                            cursor.getString(invoiceTimeIndex),
                            cursor.getString(invoiceTypeIndex),
                            cursor.getString(paidAmountIndex),
                            cursor.getString(remainingAmountIndex),
                            cursor.getString(invoiceStatusIndex),
                            cursor.getString(discountIndex),
                            cursor.getString(invoiceNoteIndex),
                            cursor.getString(supplierOldBalanceIndex)
                        )
                    )
                }
            } finally {
                // Runs even if building an item throws, so the cursor is always closed and release is
                // always called.
                cursor.close()
                query.release()
            }
        }
        // When the DAO is null the list is never assigned, and this cast throws instead of
        // returning.
        return allPulrchases as ArrayList<PurchasesExtra>
    }
    /**
     * An inner class, so it can use the fragment's notesDatabase, layoutInflater and arguments. It
     * serves the list it was built with; a search swaps in a new adapter rather than changing this
     * one.
     */
    inner class PurchasesAdapter(var listOfPurchasesExtraAdpater: ArrayList<PurchasesExtra>) : BaseAdapter() {
        override fun getCount(): Int {
            return listOfPurchasesExtraAdpater.size
        }

        override fun getItem(p0: Int): Any {
            return listOfPurchasesExtraAdpater[p0]
        }

        override fun getItemId(p0: Int): Long {
            return p0.toLong()
        }

        /**
         * Inflates a new row on every call without reusing the recycled view, and runs a
         * supplier-name query per row on the main thread.
         */
        override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
            val bundle = arguments?.getString("name")

            val showItem = layoutInflater.inflate(R.layout.add_my_purchases_extra, null)
            val part = listOfPurchasesExtraAdpater[p0]
            showItem.findViewById<TextView>(R.id.tvPartNo).text = "${part.invoiceSeq}"
            showItem.findViewById<TextView>(R.id.tvPartName).text = part.invoiceDate
            showItem.findViewById<TextView>(R.id.tvPartDescrip).text = notesDatabase?.getHistoryDao()?.getSupplierName(part.supplierId)
            val descr= showItem.findViewById<TextView>(R.id.tvPartDescrip).text.toString()
            // The same paid-minus-remaining rule as the screen totals. For example, paid "100" and
            // remaining "30" show 70. A value BigDecimal cannot parse throws here.
            val mqty2=BigDecimal(part.remainingAmount)
            val mqty22=mqty2.minus(BigDecimal(part.remainingAmount))
            val mqty23=mqty22.minus(BigDecimal(part.remainingAmount))
            val mqty6=BigDecimal(part.paidAmount).plus(mqty23)
            showItem.findViewById<TextView>(R.id.tvPartAmount).text = "${mqty6}"
            // Type "0" gets one label; every other value gets the other.
            when (part.invoiceType) {
                "0" -> {
                    showItem.findViewById<TextView>(R.id.tvPartPrice_cost).text = "نقد"

                }
                else -> {
                    showItem.findViewById<TextView>(R.id.tvPartPrice_cost).text = "آجل"
                }
            }
            val delbtn = "${part.invoiceSeq}"
            // The listener receives the fragment and a Ref.ObjectRef whose element is this row's
            // PurchasesExtra.
            showItem.findViewById<LinearLayout>(R.id.ledandeMyPurchases).setOnClickListener(PurchaseNavClickListener(this@MyPurchasesExtra,Ref.ObjectRef<PurchasesExtra>().apply { element = part }))
            return showItem
        }
    }

}
