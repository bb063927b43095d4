/*
 * Shows the sales invoice list with cash and credit totals, lets the user filter it by a search
 * pattern, and writes the list into an A4 PDF that is then opened or shared. onCreateView builds
 * the Room database into the database field. The summary sums, loadInvoiceExtras, each adapter row
 * and createInvoicePdf all query that field on the main thread, and onDestroyView closes it. List
 * rows are InvoiceExtra objects that loadInvoiceExtras reads through a LIKE match on the sequence
 * column and that InvoiceExtraAdapter draws. createInvoicePdf writes a fixed file path that
 * openPdf and sharePdf rebuild from the same name, so the document must be finished and closed
 * before either of them runs.
 */
package com.lorretia.navigation.invoice

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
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
import app.invoice.dialog.InvoiceExtraNavigationClickListener
import app.purchases.InvoiceExtra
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
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfContentByte
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Fragment for the sales list screen. It owns one database instance per view lifetime, created in
 * onCreateView and closed in onDestroyView.
 */
class MyInvoiceExtra : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_my_invoice_extra, container, false)
        // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected,
        // so search, print and the add item would do nothing.
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).supportActionBar?.title = "قائمة المبيعات"
        // The host activity must be an AppCompatActivity, or these casts throw ClassCastException.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // Enables the up arrow; taps on it arrive in onOptionsItemSelected as android.R.id.home.
        actionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar
        actionBar?.setHomeButtonEnabled(true)


        // These migrations are handed to the builder below, so Room can upgrade an older MyNotesDB
        // file instead of rejecting a lower stored schema version.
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

        // context is non-null here because onCreateView only runs while the fragment is attached.
        val applicationContext: Context = context!!.applicationContext

        // A fresh database instance is built on every onCreateView. The lock on the class object
        // serializes this with any other code that builds under the same lock.
        synchronized(NotesDatabase::class.java) {
            // allowMainThreadQueries is required because every query in this class runs on the UI
            // thread; Room would otherwise throw IllegalStateException on the first one.
            database = Room
                .databaseBuilder(
                    applicationContext.applicationContext,
                    NotesDatabase::class.java, "MyNotesDB"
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
                )
                .allowMainThreadQueries()
                .build()
        }


        //sum & count _paid_amount
        try {
            // A null sum, when no invoices of that type exist, is read as zero so BigDecimal
            // always gets a number and every summary view below is filled.
            val sum_paid_amount_cost = (database?.getSettingsDao()?.sumPaidAmountByType("1") ?: 0).toString()
            // BigDecimal(String) throws NumberFormatException for a non-numeric sum. The outer
            // catch then skips all four summary views, leaving the layout's own text.
            val d_p_a = BigDecimal(sum_paid_amount_cost)
            // Type "1" is a type the list labels credit, since only "0" is shown as cash.
            val sum_remaining_amount_cost =
                (database?.getSettingsDao()?.sumRemainingAmountByType("1") ?: 0).toString()
            val d_r_a = BigDecimal(sum_remaining_amount_cost)
            // r minus r minus r equals minus r, so this is paid minus remaining: paid 500 and
            // remaining 120 give 500 + (-120) = 380.
            val d_amount = d_p_a.add(d_r_a.subtract(d_r_a).subtract(d_r_a))
            //
            val sum_paid_amount_ces = (database?.getSettingsDao()?.sumPaidAmountByType("0") ?: 0).toString()
            val d_s_p_a = BigDecimal(sum_paid_amount_ces)
            val sum_remaining_amount_ces = (database?.getSettingsDao()?.sumRemainingAmountByType("0") ?: 0)
                .toString()
            val d_s_r_a = BigDecimal(sum_remaining_amount_ces)
            // Same paid-minus-remaining rule for type "0", which the list shows as cash.
            val d_s_amount = d_s_p_a.add(d_s_r_a.subtract(d_s_r_a).subtract(d_s_r_a))
            //
            val d_all_amount = d_amount.add(d_s_amount)
            //all_count
            try {
                val invoiceExtraDao = database?.getSettingsDao()
                val countAll: Int? = if (invoiceExtraDao != null) {
                    // Raw count over every row regardless of type; the second argument is the
                    // number of bind arguments, zero here.
                    val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM InvoiceExtra ", 0)
                    // Throws if called inside a suspending transaction, a check Room requires
                    // before a blocking query.
                    database!!.assertNotSuspendingTransaction()
                    val cursor: Cursor = DBUtil.query(database!!, countQuery, false, null)
                    try {
                        // An empty result set gives 0 rather than a cursor error.
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    } finally {
                        // Closing the cursor and releasing the pooled query in finally keeps both
                        // from leaking even if reading throws.
                        cursor.close()
                        countQuery.release()
                    }
                } else {
                    null
                }
                // When the DAO is null, countAll stays null and the view shows the text "null".
                view.findViewById<TextView>(R.id.counAll).text = countAll.toString()
                //sum_amount
                view.findViewById<TextView>(R.id.SUMpaid_amount1).text = d_amount.toString()
                view.findViewById<TextView>(R.id.SUMpaid_amount0).text = d_s_amount.toString()
                // The combined figure is the credit result plus the cash result, each already paid
                // minus remaining, for example 380 + 150 = 530.
                view.findViewById<TextView>(R.id.SUMpaid_amountAll).text = d_all_amount.toString()

            } catch (ex: NumberFormatException) {
            }

        } catch (ex: NumberFormatException) {
        }


        // "%" matches every sequence, so the list starts with all invoices. A search later swaps
        // in a new adapter with a narrower pattern.
        view.findViewById<ListView>(R.id.lvInvoiceExtra).adapter = InvoiceExtraAdapter(
            loadInvoiceExtras("%")
        )

        return view
    }

    /**
     * Reads InvoiceExtra rows whose invoiceExtra_seq matches the LIKE pattern partName. For
     * example, "%12%" matches seqs 12, 112 and 120, since SQLite compares the number as text.
     * Column indexes are looked up once by name and then read per row, and getColumnIndexOrThrow
     * fails at once if a column is renamed. Precondition: onCreateView has set database; otherwise
     * no list is created and the closing cast fails.
     */
    fun loadInvoiceExtras(partName: String): ArrayList<InvoiceExtra> {
        val invoiceExtraDao = database?.getSettingsDao()
        var invoiceExtras: ArrayList<InvoiceExtra>? = null
        if (invoiceExtraDao != null) {
            val query = RoomSQLiteQuery.acquire("select * from InvoiceExtra where invoiceExtra_seq like ?", 1)
            // The pattern is bound as an argument rather than concatenated into the SQL, so quotes
            // in search text cannot alter the statement; % and _ typed by the user still act as
            // wildcards.
            query.bindString(1, partName)
            database!!.assertNotSuspendingTransaction()
            val cursor: Cursor = DBUtil.query(database!!, query, false, null)
            try {
                val seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceExtra_seq")
                val invoiceNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_no")
                val customerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerid")
                val invoiceDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_date")
                val invoiceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_time")
                val invoiceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_type")
                val paidAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paid_amount")
                val remainingAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remaining_amount")
                val invoiceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_status")
                val discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount")
                val invoiceNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_note")
                val cusoldblnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cusoldbln")
                // Presized to the row count. The cursor starts before the first row, so moveToNext
                // visits each row exactly once.
                val list = ArrayList<InvoiceExtra>(cursor.count)
                invoiceExtras = list
                while (cursor.moveToNext()) {
                    // Argument order must match the InvoiceExtra constructor: the seq first as an
                    // Int, then the strings in the order their indexes were looked up.
                    list.add(
                        InvoiceExtra(
                            cursor.getInt(seqIndex),
                            cursor.getString(invoiceNoIndex),
                            cursor.getString(customerIdIndex),
                            cursor.getString(invoiceDateIndex),
                            cursor.getString(invoiceTimeIndex),
                            cursor.getString(invoiceTypeIndex),
                            cursor.getString(paidAmountIndex),
                            cursor.getString(remainingAmountIndex),
                            cursor.getString(invoiceStatusIndex),
                            cursor.getString(discountIndex),
                            cursor.getString(invoiceNoteIndex),
                            cursor.getString(cusoldblnIndex)
                        )
                    )
                }
            } finally {
                cursor.close()
                query.release()
            }
        }
        return invoiceExtras as ArrayList<InvoiceExtra>
    }

    /**
     * Valid only between onCreateView and onDestroyView, which open and close it.
     */
    var database: NotesDatabase? = null

    override fun onDestroyView() {
        // Closes the instance built in onCreateView, so each view lifetime releases its own
        // connection; the next onCreateView builds a new one.
        database?.close()
        super.onDestroyView()
    }

    //optionsMenu

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(com.lorretia.navigation.R.menu.main_menu, menu)

        //to show image
        if (menu is MenuBuilder) {
            // setOptionalIconsVisible is a restricted AppCompat API, hence the lint suppression on
            // this method; it makes icons show for items in the overflow menu.
            val m = menu
            //noinspection RestrictedApi
            m.setOptionalIconsVisible(true)
        }
        //
        val searchItem = menu.findItem(R.id.app_bar_search)
        // The item's action view must be an androidx SearchView, or this cast throws.
        val searchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Runs only on submit, not on each keystroke. The query is wrapped as %query%, so any
            // sequence containing it matches.
            override fun onQueryTextSubmit(query: String): Boolean {

                Toast.makeText(context, query, Toast.LENGTH_LONG).show()
                // view is non-null while the menu is shown. A new adapter replaces the old one
                // rather than updating its list.
                view!!.findViewById<ListView>(R.id.lvInvoiceExtra).adapter = InvoiceExtraAdapter(
                    loadInvoiceExtras("%$query%")
                )

                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // No filtering happens while typing; the list changes only on submit.
                return false
            }
        })
    }


    /**
     * Handles the three items it knows and always returns false, reporting the item as not
     * consumed even when it acted on it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var extra: Bundle? = null
        when (item.getItemId()) {
            //
            R.id.app_bar_print_pdf -> {
                // The print item always passes "0", so the PDF is opened rather than shared, over
                // every date the list shows ("" is an invoice saved with no date picked).
                createInvoicePdf("0", "", "9999/12/31")

            }

            R.id.addNote ->{
                extra = Bundle()
                extra.putString("name", "invoice")
                view?.let { Navigation.findNavController(it).navigate(R.id.gotTomyInvoice, extra) }
            }

            android.R.id.home -> {
                // extra is still null on this path, since only the add branch builds a bundle.
                view?.let { Navigation.findNavController(it).navigate(R.id.mainFrament, extra) }
            }
        }

        return false
    }
    //optionsMenu //end

    inner class InvoiceExtraAdapter(
        listOfInvoiceExtraAdpater: ArrayList<InvoiceExtra>
    ) : BaseAdapter() {
        /**
         * Being an inner class lets each row use the fragment's database, arguments and
         * layoutInflater. init keeps the caller's list itself rather than a copy.
         */
        var invoiceExtras: ArrayList<InvoiceExtra> = ArrayList()
        init {
            this.invoiceExtras = listOfInvoiceExtraAdpater
        }
        override fun getCount(): Int {
            return invoiceExtras.size
        }

        override fun getItem(p0: Int): Any {
            return invoiceExtras[p0]
        }

        override fun getItemId(p0: Int): Long {
            // The position doubles as the id, so ids do not follow an invoice across reloads.
            return p0.toLong()
        }

        /**
         * Inflates a new row on every call instead of reusing p1, and queries the customer name
         * each time a row is drawn.
         */
        override fun getView(position: Int, p1: View?, p2: ViewGroup?): View {
            val argument = arguments?.getString("name")
            val v = layoutInflater.inflate(R.layout.add_my_invoice_extra, null)

            val invoiceExtra = invoiceExtras[position]

            v.findViewById<TextView>(R.id.tvPartNo).text= invoiceExtra.invoiceSeq.toString()
            v.findViewById<TextView>(R.id.tvPartName).text= invoiceExtra.invoiceDate
            // Returns null when no customer matches the id, and setting null text leaves the view
            // blank.
            v.findViewById<TextView>(R.id.tvPartDescrip).text= database?.getChecklistDao()?.
            getCustomerNameById(invoiceExtra.customerId)//customer

            val g = v.findViewById<TextView>(R.id.tvPartDescrip).text.toString()

            // r - r - r = -r, so with paid "100" and remaining "30" the row shows 100 + (-30) =
            // 70. Both strings must be numeric: BigDecimal throws for null or other text, and
            // getView has no catch.
            val d_remaining_negated = BigDecimal(invoiceExtra.remainingAmount)
                .subtract(BigDecimal(invoiceExtra.remainingAmount))
                .subtract(BigDecimal(invoiceExtra.remainingAmount))
            val d_total_amount = BigDecimal(invoiceExtra.paidAmount)
                .add(d_remaining_negated)
            v.findViewById<TextView>(R.id.tvPartAmount).text= d_total_amount.toString() //paid_amount remaining_amount
            //
            if (""+invoiceExtra.invoiceType=="0")
                v.findViewById<TextView>(R.id.tvPartPrice_cost).text= "نقد"
            else
                v.findViewById<TextView>(R.id.tvPartPrice_cost).text = "آجل"
            val ledandeMyInvoice = invoiceExtra.invoiceSeq
            val int = ledandeMyInvoice.toString()
            //to open invoice
            v.findViewById<LinearLayout>(R.id.ledandeMyInvoice).setOnClickListener(
                InvoiceExtraNavigationClickListener(this@MyInvoiceExtra, Ref.ObjectRef<InvoiceExtra>().apply { element = invoiceExtra })
            )
            //
            return v
        }

    }

    /**
     * Builds the sales list PDF in three parts: an optional logo drawn at a fixed spot, a shop
     * header table, then one row per invoice seq from 1 up to the largest seq, each field looked
     * up with the two date bounds. invoiceType "0" opens the finished file and any other value
     * shares it. Every failure, including one thrown by openPdf or sharePdf, lands in the final
     * catch, which logs it and closes the document and stream.
     */
    fun createInvoicePdf(invoiceType:String,dateTime_First:String,dateTime_Last : String) {
        // Create the font for the  section header
        val base_color = BaseColor.BLACK
        // IDENTITY_H with EMBEDDED maps text by Unicode and stores the font in the file, which the
        // Arabic labels need in order to render in any viewer.
        val base_font = FontFactory.getFont("assets/adobearabic.otf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 14f, Font.NORMAL, base_color)
        val baseFont_black = Font(base_font)

        val base_font_blue = FontFactory.getFont("assets/dubai1.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 11f, Font.NORMAL, BaseColor.BLUE)
        val baseFont_blue = Font(base_font_blue)

        // Black 14-point font used for the header cells.
        val base_font_white = FontFactory.getFont("assets/dubai1.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 14f, Font.NORMAL, BaseColor.BLACK)
        val baseFont_white = Font(base_font_white)
        //
        val base_font_prefernce = FontFactory.getFont("assets/dubai1.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 14f, Font.NORMAL, BaseColor.RED)
        // Red font used for the title in the header table.
        val baseFont_perfernce = Font(base_font_prefernce)
        //
        val pagesize = PageSize.A4
        val document = Document(pagesize)
        // Margins in points: 10 left and right, 20 top and bottom.
        document.setMargins(10f, 10f, 20f, 20f)

        // API 29 and later write to the app's own external files directory; older versions use the
        // shared external storage root. openPdf and sharePdf choose the root the same way.
        var root : File = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
        else
            Environment.getExternalStorageDirectory()
        val extension = " قائمة المبيعات"+".pdf"
        // Full output path. openPdf and sharePdf rebuild it from the root, the same folder string
        // and the name " قائمة المبيعات" plus ".pdf", so all three must stay in step.
        val DEST= root.toString()+"/EXAMPLE-STUDIO//myFolderDecoment/"+extension
        //
        val mSharedPref = context!!.applicationContext.getSharedPreferences("myData", Context.MODE_PRIVATE)
        val sharedPreferencesEdit = mSharedPref.edit()
        var outputStream: FileOutputStream? = null
        // Defaults to "ar" when no language is stored, which gives index 0.
        val mLangNew = mSharedPref.getString("language", "ar")
        // 0 = Arabic or unknown, 1 = English, 2 = French, 3 = Turkish
        val langIndex = when(mLangNew) {
            "ar" -> 0
            "en" -> 1
            "fr" -> 2
            "tr" -> 3
            else -> 0
        }

        try {

            val simpleDateFormat = SimpleDateFormat("EEE")
            val date = Date()
            val root : File = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
            else
                Environment.getExternalStorageDirectory()
            val fileFolder : String = root.absolutePath + "/EXAMPLE-STUDIO//myFolderDecoment/"
            val dir = File(fileFolder)
            // The folder is created first, since FileOutputStream cannot create missing parent
            // directories.
            if (!dir.exists())
                dir.mkdirs()

            val r = Environment.getDataDirectory()
            // Truncates any PDF left at the same path by a previous run.
            outputStream = FileOutputStream(DEST)
            // The writer must be attached before open and add so that it receives every element.
            val writer = PdfWriter.getInstance(document, outputStream)

            // The document must be open before getDirectContent drawing and document.add.
            document.open()

            val widths = floatArrayOf(1.7f,2.3f, 1.5f, 1.5f,1.8f,2.2f,2.2f,2.8f,3f, 3f,1.5f)
            val table = PdfPTable(widths)
            //
            val imageSharedPref = context!!.applicationContext.getSharedPreferences("myData", Context.MODE_PRIVATE)
            // The default URI doubles as a marker: getting it back means no logo was saved, so the
            // bundled drawable is used instead.
            var mImageUri = imageSharedPref?.getString("mImageUri", "content://media/external/images/media/10520")
            val imageBitmap : Bitmap
            if(mImageUri=="content://media/external/images/media/10520"){
                //
                imageBitmap = BitmapFactory.decodeResource(this@MyInvoiceExtra.resources,R.drawable.alkamel_soft)

            }else{
                // Treats the stored value as a file path. If it cannot be decoded the bitmap is
                // null, createScaledBitmap throws into the outer catch, and no PDF is written.
                imageBitmap = BitmapFactory.decodeFile(mImageUri)
            }

            //arabic watermark
            val imageScaledBitmap = Bitmap.createScaledBitmap(imageBitmap, 200, 200, false)
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The bitmap was scaled to 200x200 without keeping its aspect ratio; JPEG at quality
            // 70 turns it into bytes the PDF library can read.
            imageScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)
            val bitmapData: ByteArray = byteArrayOutputStream.toByteArray()
            var ArabicWatermark_image: Image? = null
            try {
                ArabicWatermark_image = Image.getInstance(bitmapData)
                // scaleToFit keeps the aspect ratio within a 75-point square.
                ArabicWatermark_image.scaleToFit(75f, 75f)
            } catch (e: BadElementException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val cb: PdfContentByte = writer.getDirectContent()
            val phrase_watermark = ColumnText(cb)
            // The rectangle runs in points from (255,400) to (500,820). On an A4 page of 595x842
            // points, the image sits at the top of this box, near the top edge of the first page
            // only.
            phrase_watermark.setSimpleColumn(255f,400f, 500f, 820f)
            phrase_watermark.setRunDirection(PdfWriter.RUN_DIRECTION_LTR)
            phrase_watermark.addElement(ArabicWatermark_image)
            // go draws straight onto the page content, outside the document flow, so tables added
            // later neither move the image nor make room for it.
            phrase_watermark.go()
            //
            val width_invoice_info = floatArrayOf(2f,2f,2f)
            // Three equal columns at full width hold the shop name, address and phone header.
            val table_invoiceinfo = PdfPTable(width_invoice_info)
            table_invoiceinfo.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table_invoiceinfo.widthPercentage = 100f
            //
            val Adress = PdfPCell()
            val myEmptyCell = PdfPCell()
            val myEmptyCell2 = PdfPCell()
            val phone = PdfPCell()
            val giniuenpref_value = PdfPCell()
            val cell1_right = PdfPCell()
            val cell2_right = PdfPCell()

            val infoSharedPref = context!!.applicationContext.getSharedPreferences("myData", Context.MODE_PRIVATE)
            val name_title = infoSharedPref?.getString("myNameAr", "اسم المحل")
            val adress_pref = infoSharedPref?.getString("myAddressAr", "عنوان المحل")
            val code = infoSharedPref?.getString("myPhone", "رقم الهاتف").toString()
            //
            val name_titleEn = infoSharedPref?.getString("myNameEn", "البريد الالكتروني")
            val poxCodeEn = infoSharedPref?.getString("myAddressEn", "").toString()
            //
            val adress_value = " $name_title\n \n$adress_pref"
            Adress.addElement(Paragraph(adress_value, baseFont_white))

            // Only spaces and newlines, giving the middle cell three blank lines of height.
            val code_value = "  "+"\n"+ "    "+"\n" +"   "
            myEmptyCell.addElement(Paragraph(code_value, baseFont_white))

            // English name, a blank line, then the phone.
            val code_ValueRight = " $name_titleEn\n \n$code"
            myEmptyCell2.addElement(Paragraph(code_ValueRight, baseFont_white))

            phone.addElement(Paragraph("", baseFont_white))

            giniuenpref_value.addElement(Phrase("فواتير المبيعات ", baseFont_perfernce))
            giniuenpref_value.horizontalAlignment = Element.ALIGN_CENTER

            cell1_right.addElement(Paragraph("", baseFont_white))

            cell2_right.addElement(Paragraph("           ", baseFont_black))
            phone.border = PdfPCell.NO_BORDER
            giniuenpref_value.border = PdfPCell.BOTTOM
            // Arabic lays the header out right to left, and the two mixed cells below get the
            // opposite direction.
            if(langIndex == 0){
                table_invoiceinfo.setRunDirection(PdfWriter.RUN_DIRECTION_RTL)}
            else{
                table_invoiceinfo.setRunDirection(PdfWriter.RUN_DIRECTION_LTR)
            }

            table_invoiceinfo.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            if(langIndex == 0){
                myEmptyCell2.setRunDirection(PdfWriter.RUN_DIRECTION_LTR)
                cell1_right.setRunDirection(PdfWriter.RUN_DIRECTION_LTR)}
            else {
                myEmptyCell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL)
                cell1_right.setRunDirection(PdfWriter.RUN_DIRECTION_RTL)
            }
            cell1_right.border = PdfPCell.NO_BORDER
            //
            Adress.border = PdfPCell.NO_BORDER
            myEmptyCell.border = PdfPCell.NO_BORDER
            myEmptyCell2.border = PdfPCell.NO_BORDER
            cell2_right.border = PdfPCell.NO_BORDER
            //
            table_invoiceinfo.addCell(Adress)
            table_invoiceinfo.addCell(myEmptyCell)
            table_invoiceinfo.addCell(myEmptyCell2)
            table_invoiceinfo.addCell(phone)
            giniuenpref_value.border = PdfPCell.BOTTOM
            // Added as a Paragraph, so this cell takes the table's default cell settings,
            // centered.
            table_invoiceinfo.addCell(Paragraph("فواتير المبيعات", baseFont_perfernce))
            table_invoiceinfo.addCell(cell1_right)
            table_invoiceinfo.addCell(cell2_right)

            //table
            if(langIndex == 0){
                table_invoiceinfo.setRunDirection(PdfWriter.RUN_DIRECTION_RTL)
                table_invoiceinfo.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }
            else{
                table_invoiceinfo.setRunDirection(PdfWriter.RUN_DIRECTION_LTR)
                table_invoiceinfo.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }
            // Set after the language branches, so this LTR call is the direction the header table
            // is drawn with.
            table_invoiceinfo.setRunDirection(PdfWriter.RUN_DIRECTION_LTR)
            table_invoiceinfo.horizontalAlignment = Element.ALIGN_BASELINE
            table_invoiceinfo.widthPercentage = 100f
            // 20 points of space above and below the header table.
            table_invoiceinfo.setSpacingAfter(20f)
            table_invoiceinfo.setSpacingBefore(20f)

            //Start table_invoice
            table.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table.defaultCell.paddingBottom = 10f
            val langSharedPref =
                context!!.applicationContext.getSharedPreferences("myData", Context.MODE_PRIVATE)
            langSharedPref.edit()
            val mLangTable = langSharedPref?.getString("language","ar")
            // Same language mapping as langIndex, read again from the same preferences.
            val tableLangIndex = when(mLangTable) {
                "ar" -> 0
                "en" -> 1
                "fr" -> 2
                "tr" -> 3
                else -> 0
            }
            // Relative widths for the six columns; widths8f lists the same values reversed for
            // left-to-right layouts.
            val widths3f = floatArrayOf(2f  ,2f,2f,2f,1f, 0.8f)
            val widths8f = floatArrayOf(0.8f, 1f,2f,2f,2f,2f)
            val table_s: PdfPTable
            // Arabic gets a right-to-left table, so the first cell added, the seq column, lands at
            // the right.
            if (tableLangIndex == 0) {
                table_s = PdfPTable(widths3f)
                table_s.setRunDirection(PdfWriter.RUN_DIRECTION_RTL)
                table_s.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table_s.defaultCell.paddingBottom = 10f
            } else {
                table_s = PdfPTable(widths8f)
                table_s.setRunDirection(PdfWriter.RUN_DIRECTION_LTR)
                table_s.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table_s.defaultCell.paddingBottom = 10f
            }

            table_s.widthPercentage = 100f

            // Loops over every seq from 0 to the largest stored seq. With a largest seq of 5 that
            // is i = 0..5: a header row plus five seq rows, whether or not each seq still exists.
            val count_Invoices_no = database?.getSettingsDao()?.getMaxInvoiceSeq()!! + 1
            for (i in 0 until count_Invoices_no){

                //header cells
                val col1 = PdfPCell()
                val col2 = PdfPCell()
                val col3 = PdfPCell()
                val col4 = PdfPCell()
                val col5 = PdfPCell()
                val col6 = PdfPCell()
                val col7 = PdfPCell()
                PdfPCell()
                PdfPCell()
                PdfPCell()
                PdfPCell()
                PdfPCell()
                //row cells
                val col8 = PdfPCell()
                val col9 = PdfPCell()
                val col10 = PdfPCell()
                val col11 = PdfPCell()
                val col12 = PdfPCell()
                val col13 = PdfPCell()

                col7.paddingBottom = 13f
                col1.paddingBottom = 10f
                col8.paddingBottom = 10f

                // Each field is a separate DAO lookup keyed by the seq as text and the two date
                // bounds.
                val seq_No_no = database?.getSettingsDao()
                    ?.findSeqByNoAndDateRange("$i",dateTime_First
                        ,dateTime_Last)
                // A null result becomes the text "null" here, which the "[null]" checks below rely
                // on.
                val c_col1 = Paragraph(seq_No_no.toString(),baseFont_black)

                val invoice_No = database?.getSettingsDao()
                    ?.findInvoiceNoByNoAndDateRange("$i",dateTime_First
                        ,dateTime_Last)
                val c_col2 = Paragraph(invoice_No.toString(),baseFont_black)

                val invoice_date = database?.getSettingsDao()?.
                findInvoiceDateByNoAndDateRange(
                    "$i",dateTime_First
                    ,dateTime_Last )
                val c_col3 = Paragraph(invoice_date.toString(),baseFont_black)

                val brand_po = database?.getSettingsDao()?.
                findCustomerIdByNoAndDateRange("$i",dateTime_First
                    ,dateTime_Last).toString()
                // The customer name is looked up from the id string; a missing id is looked up as
                // "null".
                val customerNoated = database?.getChecklistDao()?.getCustomerNameById("$brand_po")
                val c_col4 = Paragraph(customerNoated.toString(),baseFont_black)

                val product_no = database?.getSettingsDao()?.
                findPaidAmountByNoAndDateRange("$i",dateTime_First
                    ,dateTime_Last).toString()

                val brandMatch_device = database?.getSettingsDao()?.
                findRemainingAmountByNoAndDateRange("$i",dateTime_First
                    ,dateTime_Last).toString()
                // Left null for the header row (i = 0), which gets labels instead.
                // Also left null for a seq outside the date range: its remaining amount is null ("null").
                val c_col5: Paragraph? = if(""+i!="0" && brandMatch_device!="null"){
                    // With paid 100 and remaining 30: 100 - 100 - 100 + 30 = -70, and negate then
                    // gives 70.
                    val paid_amount_all = BigDecimal(product_no)
                        .subtract(BigDecimal(product_no))
                        .subtract(BigDecimal(product_no))
                        .add(BigDecimal(brandMatch_device))
                    // Shown as paid minus remaining, as on the screen list and the purchases PDF.
                    Paragraph(paid_amount_all.negate().toString(),baseFont_black)
                }else{
                    null
                }


                val orsale_nuclerCost_po = database?.getSettingsDao()?.
                findInvoiceTypeByNoAndDateRange("$i",dateTime_First
                    ,dateTime_Last).toString()
                // Cash or credit label; null for the header row.
                val c_col6: Paragraph? = if(""+i!="0"){
                    if(orsale_nuclerCost_po=="0"){
                        Paragraph("نقد",baseFont_black)
                    }else{
                        Paragraph("آجل",baseFont_black)
                    }}
                else{
                    null
                }

                val remaining_check = database?.getSettingsDao()?.
                findRemainingAmountByNoAndDateRange("$i",dateTime_First
                    ,dateTime_Last)
                val remaining_paragraph_text = Paragraph(remaining_check.toString(),baseFont_black).toString()
                val remaining_repeat = database?.getSettingsDao()?.
                findRemainingAmountByNoAndDateRange("$i",dateTime_First
                    ,dateTime_Last).toString()
                val invoice_no_empty = c_col2.toString()=="[null]"

                // Row 0 writes the six column labels on a light gray background. The first label
                // comes from a string resource and the rest are fixed Arabic text.
                if (i==0){
                    col1.addElement(Paragraph(getString(R.string.pdf_text2),baseFont_blue))
                    col2.addElement(Paragraph("رقم الفاتورة",baseFont_blue))
                    col3.addElement(Paragraph("التاريخ",baseFont_blue))
                    col4.addElement(Paragraph("اسم العميل ",baseFont_blue))
                    col5.addElement(Paragraph("المبلغ ",baseFont_blue))
                    col6.addElement(Paragraph("نوع الفاتورة",baseFont_blue))

                    //
                    col1.backgroundColor=BaseColor.LIGHT_GRAY
                    col2.backgroundColor=BaseColor.LIGHT_GRAY
                    col3.backgroundColor=BaseColor.LIGHT_GRAY
                    col4.backgroundColor=BaseColor.LIGHT_GRAY
                    col5.backgroundColor=BaseColor.LIGHT_GRAY
                    col6.backgroundColor=BaseColor.LIGHT_GRAY

                    //
                    table_s.addCell(col1)
                    table_s.addCell(col2)
                    table_s.addCell(col3)
                    table_s.addCell(col4)
                    table_s.addCell(col5)
                    table_s.addCell(col6)
                }
                else {
                    Paragraph("",baseFont_blue)

                    // A null date prints as "[null]", so seqs with no date in range get no
                    // content. Their six empty cells are still added below, which prints a blank
                    // row.
                    if(c_col3.toString()!="[null]"){
                        col8.addElement(c_col1)
                        col9.addElement(c_col2)
                        col10.addElement(c_col3)
                        col11.addElement(c_col4)
                        col12.addElement(c_col5)
                        col13.addElement(c_col6)
                    }
                    //
                    table_s.addCell(col8)
                    table_s.addCell(col9)
                    table_s.addCell(col10)
                    table_s.addCell(col11)
                    table_s.addCell(col12)
                    table_s.addCell(col13)
                }
            }

            // The header table goes first, then the invoice table, in document order.
            document.add(table_invoiceinfo)

            document.add(table_s)
            document.addAuthor("Alex Doe")
            // Closing finishes writing the file, which must happen before it is opened or shared
            // below.
            document.close()
            Toast.makeText(activity, " قائمة المبيعات"+".pdf\nis saved to \n$DEST", Toast.LENGTH_LONG).show()

            //
            if (invoiceType=="0"){
                openPdf(" قائمة المبيعات")
            }else{
                sharePdf(" قائمة المبيعات")
            }

        }catch ( e : Exception ){
            // Logs only when the exception carries a message.
            e.message?.let { Log.e("Error", it) }
            // Closing can itself throw on a half-built document, so each close is guarded on its
            // own; a partly written file can remain at DEST.
            try { if (document.isOpen) document.close() } catch (ignored: Exception) {}
            try { outputStream?.close() } catch (ignored: IOException) {}
        }
    }
    //
    fun openPdf(fileName:String) {
        // Rebuilds the path createInvoicePdf wrote, using the same root choice, folder and
        // fileName + ".pdf"; fileName must include the leading space used there.
        val root : File = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
        else
            Environment.getExternalStorageDirectory()

        val fileFolder = "/EXAMPLE-STUDIO//myFolderDecoment/" + fileName + ".pdf"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "application/pdf"

        val file = File(root, fileFolder)
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val openUri: Uri = FileProvider.getUriForFile(context!!.applicationContext, context!!.applicationContext.packageName + ".fileprovider", file)


        intent.setDataAndType(openUri, "application/pdf")

        // flags to start new activity and give read access
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Grants the receiving app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Starting from the application context requires the FLAG_ACTIVITY_NEW_TASK set above.
        // With no matching app installed this throws ActivityNotFoundException, which
        // createInvoicePdf's catch logs.
        context!!.applicationContext.startActivity(intent)
    }

    //
    fun sharePdf(fileName:String)
    {
        // Same path rule as openPdf.
        val root : File = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            context!!.applicationContext.getExternalFilesDirs(null)[0].absoluteFile
        else
            Environment.getExternalStorageDirectory()
        val fileFolder = "/EXAMPLE-STUDIO//myFolderDecoment/" + fileName + ".pdf"
        val myIntent = Intent(Intent.ACTION_SEND)
        myIntent.type = "application/pdf"

        val file = File(root, fileFolder)
        val openUri: Uri = FileProvider.getUriForFile(context!!.applicationContext, context!!.applicationContext.packageName + ".fileprovider", file)

        // setDataAndType replaces the type set above, so the share intent goes out as
        // message/rfc822, with the file also passed in EXTRA_STREAM.
        myIntent.setDataAndType(openUri, "message/rfc822")
        myIntent.putExtra(Intent.EXTRA_STREAM,  openUri  )
        myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // No chooser is built here; the system resolves ACTION_SEND for the message/rfc822 type
        // itself.
        context!!.applicationContext.startActivity(myIntent)}

}
