/*
 * Provides a fragment for entering or editing a sales invoice and exporting it as a PDF.
 * onCreateView opens the Room database and either rebuilds a stored invoice when the "ID" argument
 * is non-zero or starts a new one numbered one past the highest stored sequence. Typing an exact
 * part name in the search field appends that part to invoiceItems, which InvoiceItemAdapter shows
 * in the list. generatePdf reads the invoice rows and totals from the database by invoiceNo,
 * writes an A4 PDF into a fixed folder, then calls openPdf or sharePdf. onCreateView must run
 * before the other methods because it sets database, and onDestroyView closes it.
 */
package com.lorretia.navigation.invoice

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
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
import app.listeners.PartMigration
import app.purchases.PurchasesExtraItem
import app.invoice.dialog.InvoiceDateDialogClickListener
import app.invoice.dialog.InvoiceDialogClickListener
import app.invoice.dialog.ProductEntryDialogClickListener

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
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R

import kotlin.jvm.internal.Ref

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The fragment is its own TextWatcher, so the search field registers `this`; only afterTextChanged
 * does any work.
 */
class MyInvoice : Fragment(), TextWatcher {

    companion object {
        /**
         * Zero is the "no invoice" marker: it is the fallback for the "ID" argument and the
         * initial invoiceId, so an argument equal to 0 is handled as a new invoice.
         */
        const val defaultCount = 0
    }

    /**
     * Set in onCreateView and closed and cleared in onDestroyView; after that, every `database?.`
     * call here yields null, and the numeric conversions built on those results throw
     * NumberFormatException.
     */
    @JvmField var database: NotesDatabase? = null
    var labels: MutableList<String> = ArrayList()
    /**
     * Starts empty; onCreateView copies it into list2 for two adapters that are never attached to
     * a view.
     */
    var List2: List<String> = ArrayList()
    /**
     * Holds the rows shown in the list; the stored-invoice load loop and afterTextChanged both
     * append to it, and each InvoiceItemAdapter wraps this same list instance.
     */
    @JvmField val invoiceItems: ArrayList<PurchasesExtraItem> = arrayListOf()

    /**
     * Set from the "ID" argument and used as the invoice key when stored rows are loaded into the
     * form.
     */
    @JvmField var invoiceId: Int? = defaultCount
    lateinit var invoiceView: View

    /**
     * These two values are printed unchanged in the PDF summary row; nothing in this class changes
     * them from 0.0.
     */
    @JvmField var totalAmount: Double? = 0.0
    @JvmField var quantity: Double? = 0.0
    /**
     * Key for every PDF query and summary sum; it stays "0" until onCreateView sets it from the
     * argument or the next sequence number.
     */
    @JvmField var invoiceNo: String? = "0"
    /**
     * Appended to the red invoice heading in the PDF.
     */
    @JvmField var invoiceTitle: String? = "0"
    /**
     * Taken from the "customerid" argument; generatePdf looks up the customer name printed in the
     * PDF with it.
     */
    @JvmField var customerId: String? = "0"
    /**
     * Both strings are formatted once, when the fragment is constructed; Locale.US keeps Latin
     * digits.
     */
    @JvmField val timeText: String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
    /**
     * Pattern year/month/day with slashes; it becomes the date button's initial text for a new
     * invoice.
     */
    val dateText: String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())

    /**
     * Builds the form: opens the database, fills the fields for a stored or new invoice, then
     * attaches the listeners and the list and search adapters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val inflate: View = inflater.inflate(R.layout.fragment_my_invoice, container, false)
        // Kept in a lateinit field so the root view can be reached outside this method.
        invoiceView = inflate

        // Room runs these in chain from the stored schema version up to the current one; the steps
        // from 7 to 10 use classes with other names.
        val migration4To5 = Migration4To5()
        val migration5To6 = Migration5To6()
        val migration6To7 = Migration6To7()
        val migration7To8 = ActivitySettingsMigration()
        val migration8To9 = NumDevMigration()
        val migration9To10 = PartMigration()
        val migration10To11 = Migration10To11()
        val migration11To12 = Migration11To12()
        val migration12To13 = Migration12To13()
        val migration13To14 = Migration13To14()
        val migration14To15 = Migration14To15()

        val appContext = context?.applicationContext!!
        // A new database instance is built on every onCreateView; allowMainThreadQueries lets all
        // the DAO calls in this class run directly on the UI thread.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
                .addMigrations(migration4To5, migration5To6,
                    migration6To7, migration7To8,
                    migration8To9, migration9To10, migration10To11, migration11To12, migration12To13,
                    migration13To14, migration14To15)
                .allowMainThreadQueries()
                .build()
        }

        // `!!` throws if the DAO or its result is null. The next number is max plus one, e.g. a
        // stored maximum of 41 gives 42.
        val mInv = database!!.getSettingsDao()?.getMaxInvoiceSeq()!!
        // Setting an initial value for invoiceNo.
        val invoiceNoIntent = mInv + 1

        try {
            // requireArguments throws IllegalStateException when no bundle was passed, and the
            // catch below does not handle that.
            invoiceId = requireArguments().getInt("ID", defaultCount)
            // Check if there is a value in the Arguments.
            if (invoiceId != defaultCount) {
                // Filling up the form fields in order to enable edit more functionality.
                inflate.findViewById<EditText>(R.id.txtinvsalno).setText(arguments?.getString("invoice_no"))
                // The date button shows the stored date as text; the PDF later reads the date back
                // from this button.
                inflate.findViewById<Button>(R.id.butinvdate).text = arguments?.getString("invoice_date")
                invoiceNo = arguments?.getString("invoice_no")
                customerId = arguments?.getString("customerid")
                // The customer's display name is looked up from its id, and the search field is
                // then locked so the customer cannot change while editing.
                val ChecklistTitle2 = database?.getChecklistDao()?.getCustomerNameById(arguments?.getString("customerid").toString())
                inflate.findViewById<AutoCompleteTextView>(R.id.txtsearch).setText(ChecklistTitle2.toString())
                inflate.findViewById<AutoCompleteTextView>(R.id.txtsearch).isEnabled = false
                // These convert through toString().toInt(). If the invoice has no rows, the DAO
                // result becomes "null" and throws NumberFormatException, which the catch below
                // logs and reports in a toast, leaving the form partly filled.
                val m = database?.getSyncDao()?.minSeqByInvoiceNo(invoiceId.toString()).toString().toInt()
                val n = database?.getSyncDao()?.maxSeqByInvoiceNo(invoiceId.toString()).toString().toInt()
                for (i in m..n) {
                    // Each field is fetched separately by invoice id and sequence; BigDecimal
                    // throws NumberFormatException on a null or non-numeric value, which stops the
                    // load at that row.
                    val productPrice = database?.getSyncDao()?.getProductPrice(invoiceId.toString(), i.toString())
                    val productPrice2 = BigDecimal(productPrice.toString())
                    val productQty= database?.getSyncDao()?.getProductQuantity(invoiceId.toString(), i.toString())
                    val productQty2 = BigDecimal(productQty.toString())
                    val productId = database?.getSyncDao()?.getProductsId(invoiceId.toString(), i.toString())
                    database?.getSyncDao()?.getCustomerId(invoiceId.toString(), i.toString())
                    val productName = database?.getBackupDao()?.getPartNameById(productId.toString())
                    // The cost slot holds a fixed "5"; the line total is price times quantity,
                    // e.g. 2.50 × 3 = 7.50, and quantity is also passed as the last argument.
                    invoiceItems.add(PurchasesExtraItem(
                        productId.toString(),
                        productName.toString(),"5",
                        productPrice2.toString(),
                        productQty2.toString(),
                        (productPrice2*productQty2).toString(),
                        "",
                        productQty2.toString())
                    )
                    // The adapter is replaced on every pass, so after the last pass it shows all
                    // loaded rows.
                    inflate.findViewById<ListView>(R.id.listview).adapter =
                        InvoiceItemAdapter(invoiceItems)
                }
                // The item count comes from the database, while the amount is the Double sum of
                // the loaded line totals, e.g. 7.50 and 10 give 17.5.
                val invItems = database?.getSyncDao()?.countByInvoiceNo(invoiceId.toString()).toString().toInt()
                inflate.findViewById<TextView>(R.id.txttotalxount).text = invItems.toString()
                inflate.findViewById<TextView>(R.id.txttotalamount2).text = invoiceItems.map { it.productPriceT.toDouble() }.sum().toString()
            } else {
                // ID has not been found. Initiate default form fields.
                invoiceNo = invoiceNoIntent.toString()

                // A new invoice gets today's date, the next invoice number and a zero total.
                inflate.findViewById<Button>(R.id.butinvdate).text = dateText
                inflate.findViewById<EditText>(R.id.txtinvsalno).setText(invoiceNoIntent.toString())
                inflate.findViewById<TextView>(R.id.txttotalamount2).text = 0.0.toString()
            }
        } catch (ex: NumberFormatException) {
            Log.e("Error", ex.message, ex)
            Toast.makeText(activity, "تعذر تحميل بيانات الفاتورة", Toast.LENGTH_SHORT).show()
        }

        // The listener is registered only after the form is filled, so the setText on the search
        // field above does not add an item.
        inflate.findViewById<AutoCompleteTextView>(R.id.txtsearch).addTextChangedListener(this)
        // Needed so onOptionsItemSelected receives the home button set up below.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.title = "مبيعات"
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        // The date listener receives the root view through an ObjectRef it can read or replace.
        val inflateRef = Ref.ObjectRef<View>()
        inflateRef.element = inflate
        inflate.findViewById<Button>(R.id.butinvdate).setOnClickListener(
            InvoiceDateDialogClickListener(
                this, inflateRef
            )
        )
        // Saving is delegated to InvoiceDialogClickListener, which gets the whole fragment.
        inflate.findViewById<ImageButton>(R.id.butsave).setOnClickListener(InvoiceDialogClickListener(this))

        // Both this array and its adapter are built, but neither is attached to a view.
        val options = arrayOf("طافي", "مشرت", "بيت الشاحن", "اي سي الشحن", "النظام", "ثري جي", "بيت الشريحة", "ارجل البطارية",  "فحص", "الشاشات كاملة", "شاشة اللمس", "الشاشة الداخلية", "البردة", "زر التشغيل", "زر الصوت", "الاضائة", "الايسي ")
        val autocompleteAdapter = ArrayAdapter(context?.applicationContext!!, android.R.layout.simple_expandable_list_item_1, options)

        // Names of the parts with ids 1 to 10 offered as search suggestions.
        val partNames = (1..10).map { index ->
            database?.getBackupDao()?.getPartNameById(index.toString()).toString()
        }
        // The arrays produced by these toTypedArray calls are discarded; only the toList copies
        // are used.
        partNames.toTypedArray()
        val partList = partNames.toList()
        List2.toTypedArray()
        val list2 = List2.toList()

        // Suggestions come only from part ids 1 to 10; an id with no part shows up as the text
        // "null".
        val adapter = ArrayAdapter(context?.applicationContext!!, android.R.layout.simple_expandable_list_item_1, partList)

        val adapter2= ArrayAdapter(context?.applicationContext!!, android.R.layout.simple_expandable_list_item_1, list2)

        val adapter1 = ArrayAdapter(context?.applicationContext!!, android.R.layout.simple_expandable_list_item_1, list2)
        // Only the part-name adapter is attached to the search field.
        inflate.findViewById<AutoCompleteTextView>(R.id.txtsearch).setAdapter(adapter)
        // Also sets the list for a new invoice, where the load loop never ran.
        inflate.findViewById<ListView>(R.id.listview).adapter = InvoiceItemAdapter(invoiceItems)
        return inflate
    }

    /**
     * Adds a part only when the search field has focus and its text equals a part name in the
     * backup table exactly; a partial name changes nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        try {
            val currentFocus = (activity as AppCompatActivity).currentFocus
            // The focus check limits this to user typing in the search field; `view!!` throws if
            // the view is already destroyed.
            if (currentFocus != null && currentFocus.id == view!!.findViewById<AutoCompleteTextView>(R.id.txtsearch).id) {
                val searchText = s.toString()
                if (searchText == view!!.findViewById<AutoCompleteTextView>(R.id.txtsearch).text.toString()) {
                    val partName = database?.getBackupDao()?.getPartNameByName(searchText)
                    val partId = database?.getBackupDao()?.getPartIdByName(searchText)
                    database?.getBackupDao()?.getPartAmountByName(searchText)
                    val partPrice = database?.getBackupDao()?.getPartPriceByName(searchText)
                    // All part fields are looked up by the same typed name; the amount lookup's
                    // result is not kept.
                    val partCost = database?.getBackupDao()?.getPartCostByName(searchText)

                    // Only an exact, case-sensitive match with the stored name adds an item.
                    if (partName == searchText){
                        // The duplicate check depends on PurchasesExtraItem's equals matching a
                        // freshly built item with quantity "1" and total equal to price. A null or
                        // non-numeric price makes BigDecimal throw, which leads to the toast
                        // below.
                        if (!invoiceItems.contains(PurchasesExtraItem(partId.toString(),partName.toString(),partCost.toString(),partPrice.toString(),"1",BigDecimal(partPrice.toString()).toString(),"",""))){
                            invoiceItems.add(PurchasesExtraItem(partId.toString(),partName.toString(),partCost.toString(),partPrice.toString(),"1",BigDecimal(partPrice.toString()).toString(),"",""))
                        }else{
                            // The part is already listed, so the user is told to change its
                            // quantity instead.
                            Toast.makeText(activity,"العنصر موجود في الفاتورة عدل الكمية  ",Toast.LENGTH_SHORT).show()
                        }
                        // Clearing the field re-enters this method with empty text.
                        view!!.findViewById<AutoCompleteTextView>(R.id.txtsearch).setText("")
                        invoiceItems.toList()
                        // A new adapter is attached so the list shows the updated rows.
                        view!!.findViewById<ListView>(R.id.listview).adapter = InvoiceItemAdapter(invoiceItems)
                        view!!.findViewById<TextView>(R.id.txttotalxount).text = invoiceItems.size.toString()
                        // The same sum is written once per item, so the label ends up with the
                        // total, e.g. items 7.5 and 10 give 17.5.
                        for (index in invoiceItems.indices) {
                            view!!.findViewById<TextView>(R.id.txttotalamount2).text = invoiceItems.map { it.productPriceT.toDouble() }.sum().toString()
                        }
                    }
                }
            }
        } catch (e: NumberFormatException) {
            Toast.makeText(activity, "سعر الصنف غير صالح", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * state "0" opens the finished file and any other value shares it; diffDateOne and diffDateTwo
     * only feed the sequence-number query per row. Any exception is logged, with no PDF opened or
     * shared.
     */
    fun generatePdf(state:String,diffDateOne:String,diffDateTwo:String){
        // Fonts are loaded from asset paths, embedded, with the Identity-H Unicode encoding so
        // Arabic glyphs render.
        val name : Font =
            Font(FontFactory.getFont("assets/adobearabic.otf", "Identity-H", true, 16f, Font.NORMAL, BaseColor.BLACK))
        val paraFont2 : Font =
            Font(FontFactory.getFont("assets/dubai1.ttf", "Identity-H", true, 11f, Font.NORMAL, BaseColor.BLUE))
        val paraFont : Font =
            Font(FontFactory.getFont("assets/dubai1.ttf", "Identity-H", true, 14f, Font.NORMAL, BaseColor.BLACK))
        val paraFont5 : Font =
            Font(FontFactory.getFont("assets/dubai1.ttf", "Identity-H", true, 14f, Font.NORMAL, BaseColor.RED))


        // A4 with margins of 10pt left and right and 20pt top and bottom.
        val document = Document(PageSize.A4)
        document.setMargins(10f, 10f, 20f, 20f )
        val root : String
        // From Android Q on, the file goes into the app's own external files directory; below Q it
        // goes under the public external storage root. The file name is fixed, so each export
        // overwrites the previous one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            root =
                context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
                    .toString() + "/" + "SAMPLE-APPS/" + "/myFolderDecoment/" + " فاتورة مبيعات" + ".pdf"
        }
        else {
            root =
                Environment.getExternalStorageDirectory()
                    .toString() + "/" + "SAMPLE-APPS/" + "/myFolderDecoment/" + " فاتورة مبيعات" + ".pdf"

        }

        val sharedPref = context?.applicationContext!!.getSharedPreferences("myData",
            Context.MODE_PRIVATE)
        sharedPref.edit()
        // The language preference defaults to "ar", and any value other than the four listed also
        // becomes "ar".
        val myLanguage = sharedPref.getString("language","ar")
        val an: String = when (myLanguage) {
            "en" -> "en"
            "ar" -> "ar"
            "fr" -> "fr"
            "tr" -> "tr"
            else -> "ar"
        }

        // Declared outside the try so the catch can close the stream after a failure.
        var pdfOut: FileOutputStream? = null
        try {
            SimpleDateFormat("EEE")
            Date()

            val root1:String
            val root2 : String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                root1 = context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile.absolutePath
                root2= root1+ "/SAMPLE-APPS/" + "/myFolderDecoment/"
            }
            else {
                root1 = Environment.getExternalStorageDirectory().absolutePath
                root2 = root1+ "/SAMPLE-APPS/" + "/myFolderDecoment/"
            }

            // mkdirs creates the whole nested folder chain before the file is opened; File
            // collapses the doubled slash.
            val dir = File(root2)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            Environment.getDataDirectory()

            pdfOut = FileOutputStream(root)
            // The writer must be bound to the document before document.open and before any content
            // is added.
            val writer = PdfWriter.getInstance(document, pdfOut)

            document.open()

            // These two tables are configured but never added to the document.
            val table = PdfPTable(floatArrayOf(1.7f, 2.3f,1.5f, 1.5f,1.8f,2.2f,2.2f,2.8f,3f,3f,1.5f))
            val table2 = PdfPTable(floatArrayOf(1.7f, 2.3f,1.5f, 1.5f,1.8f,2.2f,2.2f,2.8f,3f,3f,1.5f))
            //Load Bitmap and Scale
            val sharedPreferences= context?.applicationContext!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
            // If the stored value equals the default, the bundled drawable is used; otherwise it
            // is decoded as a file path. An unreadable file gives a null bitmap, which makes
            // createScaledBitmap throw into the outer catch.
            val valueString = sharedPreferences.getString("mImageUri","content://media/external/images/media/10520")
            val finalBitmap = if(valueString=="content://media/external/images/media/10520"){
                BitmapFactory.decodeResource(resources, R.drawable.alkamel_soft)
            }else{
                BitmapFactory.decodeFile(valueString)
            }

            val stream = ByteArrayOutputStream()
            // The bitmap is forced to 200×200 regardless of aspect ratio and compressed as JPEG at
            // quality 70; the PDF image is then shrunk to fit a 75pt box.
            val scaledBitmap = Bitmap.createScaledBitmap(finalBitmap, 200, 200, false)
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)

            val bytes = stream.toByteArray()
            var image: Image? = null
            try {
                image = Image.getInstance(bytes)
                image!!.scaleToFit(75f, 75f)
            } catch (e: BadElementException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The logo is placed directly on the page inside the box x 255–500, y 400–820 points
            // from the bottom-left corner, near the top of the 842pt-high A4 page.
            val canvas1 = writer.directContent
            val column1 = ColumnText(canvas1)
            column1.setSimpleColumn(255f, 400f, 500f, 820f)
            column1.runDirection = PdfWriter.RUN_DIRECTION_LTR
            column1.addElement(image)
            column1.go()

            // A header table with three equal-width columns.
            val dt = PdfPTable(floatArrayOf(2f, 2.0f, 2.0f))
            dt.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            dt.widthPercentage = 100f


            var custname: PdfPCell
            var developername: PdfPCell
            var crno: PdfPCell
            var crOnee: PdfPCell
            var cell2: PdfPCell
            var cell3: PdfPCell
            var crTwooo: PdfPCell
            var crTwo: PdfPCell
            var cell5: PdfPCell
            var crThreee: PdfPCell
            var crThree: PdfPCell
            var crfour: PdfPCell
            var cr1four: PdfPCell




            custname = PdfPCell()
            developername = PdfPCell()
            crno = PdfPCell()
            crOnee = PdfPCell()
            cell2 = PdfPCell()
            cell3 = PdfPCell()
            crTwooo = PdfPCell()
            crTwo = PdfPCell()
            cell5 = PdfPCell()
            crThreee = PdfPCell()
            crThree = PdfPCell()
            crfour = PdfPCell()
            cr1four = PdfPCell()

            val sharedPref60 = context?.applicationContext!!.getSharedPreferences("myData",
                Context.MODE_PRIVATE)
            // Store details come from preferences, with Arabic placeholder text as the defaults.
            val myStoreName = sharedPref60.getString("myNameAr","اسم المحل")
            val myStoreAddress = sharedPref60.getString("myAddressAr","عنوان المحل")
            val myPhone = sharedPref60.getString("myPhone","رقم الهاتف")
            val myEngStoreName = sharedPref60.getString("myNameEn","البريد الالكتروني")
            sharedPref60.getString("myAddressEn","")

            val customerName = database?.getChecklistDao()?.getCustomerNameById(customerId.toString()).toString()


            // The first row holds the store name and address, a blank cell, then the English name
            // and phone.
            custname.addElement(Paragraph(" "+myStoreName+"\n \n"+myStoreAddress ,paraFont))
            developername.addElement(Paragraph("  \n    \n   ",paraFont))
            crno.addElement(Paragraph(" "+myEngStoreName+"\n \n"+myPhone,paraFont))

            cell2.addElement(Paragraph("" ,paraFont))
            cell3.addElement(Phrase("  " ,paraFont5))
            cell3.horizontalAlignment = Element.ALIGN_CENTER
            cell5.addElement(Paragraph("" ,paraFont))
            crThreee.addElement(Paragraph("           ",name))
            crThree.addElement(Paragraph("" ,paraFont))
            // The invoice heading in the red font, followed by invoiceTitle.
            crfour.addElement(Phrase("    فاتورة مبيعات - $invoiceTitle   ",paraFont5))
            cr1four.addElement(Paragraph("  " ,paraFont))
            crTwooo.addElement(Paragraph("رقم الفاتورة /  "+invoiceNo,paraFont))
            crTwo.addElement(Phrase(" العميل / $customerName ",paraFont))
            // The date is read back from the button, so a date picked in the date dialog appears;
            // this fails if the view is gone.
            val currentDate2 = (view?.findViewById<Button>(R.id.butinvdate) as Button).text
            crOnee.addElement(Paragraph(" التاريخ /  "+currentDate2,paraFont))



            cell2.border = 0
            cell3.border = 0
            if (an == "ar") {
                dt.runDirection = PdfWriter.RUN_DIRECTION_RTL
            } else {
                dt.runDirection = PdfWriter.RUN_DIRECTION_LTR
            }
            dt.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

            // These cells get the opposite direction to the table's language direction.
            val cellDirection = if (an == "ar") {
                PdfWriter.RUN_DIRECTION_LTR
            } else {
                PdfWriter.RUN_DIRECTION_RTL
            }
            crno.runDirection = cellDirection
            cell5.runDirection = cellDirection
            cell5.border = 0

            custname.border = 0
            developername.border = 0
            crno.border = 0
            crThreee.border = 0
            crThree.border = 0
            crfour.border = 0
            cr1four.border = 0
            crTwooo.border = 0
            crTwo.border = 0
            crOnee.border = 0



            // Nine cells in a three-column table make three full rows: store info; blank, title,
            // blank; then invoice number, customer and date.
            dt.addCell(custname)
            dt.addCell(developername)
            dt.addCell(crno)
            // After every border is cleared, border value 2 draws only a bottom line under the
            // title cell.
            crfour.border = 2
            dt.addCell(crThree)
            dt.addCell(crfour)
            dt.addCell(cr1four)
            dt.addCell(crTwooo)
            dt.addCell(crTwo)
            dt.addCell(crOnee)

            if (an == "ar") {
                dt.runDirection = PdfWriter.RUN_DIRECTION_RTL
                dt.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            } else {
                dt.runDirection = PdfWriter.RUN_DIRECTION_LTR
                dt.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }


            // This final assignment overrides the branches above, so the header table always runs
            // left to right.
            dt.runDirection = PdfWriter.RUN_DIRECTION_LTR
            dt.horizontalAlignment = Element.ALIGN_BASELINE
            dt.widthPercentage = 100f
            // Leaves 20pt above and below the header table.
            dt.setSpacingAfter(20f)
            dt.setSpacingBefore(20f)

            table.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table.defaultCell.paddingBottom = 10f
            table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            table2.defaultCell.paddingBottom = 10f
            val itemTable : PdfPTable
            val sharedPref7 = context?.applicationContext!!.getSharedPreferences("myData",
                Context.MODE_PRIVATE)
            sharedPref7.edit()
            val myLanguage7 = sharedPref7.getString("language","ar")
           val an7 : String = when (myLanguage7) {
                "en" -> "en"
                "ar" -> "ar"
                "fr" -> "fr"
                "tr" -> "tr"
                else -> "ar"
            }
           // Arabic uses these widths with right-to-left flow; other languages use the same widths
           // reversed with left-to-right flow.
           if (an7 == "ar") {
               itemTable = PdfPTable(floatArrayOf(2f, 2.0f,2.0f,2.0f,1.0f,0.8f))
               itemTable.runDirection = PdfWriter.RUN_DIRECTION_RTL
               itemTable.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
           }else{
               itemTable = PdfPTable(floatArrayOf(0.8f, 1.0f, 2.0f,2.0f,2.0f,2.0f))
               itemTable.runDirection = PdfWriter.RUN_DIRECTION_LTR
               itemTable.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
           }
            itemTable.defaultCell.paddingBottom = 10f
            itemTable.widthPercentage = 100f
            // The summary table gets the same column layout as the item table.
            val itemTable2 : PdfPTable
            if (an7 == "ar") {
                itemTable2 = PdfPTable(floatArrayOf(2f, 2.0f,2.0f,2.0f,1.0f,0.8f))
                itemTable2.runDirection = PdfWriter.RUN_DIRECTION_RTL
                itemTable2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }else{
                itemTable2 = PdfPTable(floatArrayOf(0.8f, 1.0f, 2.0f,2.0f,2.0f,2.0f))
                itemTable2.runDirection = PdfWriter.RUN_DIRECTION_LTR
                itemTable2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
            }
            itemTable2.defaultCell.paddingBottom = 10f
            itemTable2.widthPercentage = 100f
            // A null result becomes the text "null" and throws NumberFormatException, which ends
            // the export in the catch.
            val minMount = database?.getSyncDao()?.minSeqByInvoiceNo(invoiceNo.toString()).toString().toInt()
            val maxMount = database?.getSyncDao()?.maxSeqByInvoiceNo(invoiceNo.toString()).toString().toInt()
            // This pass reads every row and keeps nothing, but its BigDecimal conversions throw on
            // a non-numeric price or quantity before any row is written.
            for (i in minMount..maxMount) {
                val totalAmount = database?.getSyncDao()?.getProductPrice(invoiceNo.toString(), i.toString())
                BigDecimal(totalAmount.toString())
                val totalQuantity= database?.getSyncDao()?.getProductQuantity(invoiceNo.toString(), i.toString())
                BigDecimal(totalQuantity.toString())
                val totalProductId = database?.getSyncDao()?.getProductsId(invoiceNo.toString(), i.toString())
                database?.getSyncDao()?.getCustomerId(invoiceNo.toString(), i.toString())
                database?.getBackupDao()?.getPartNameById(totalProductId.toString())
            }

            // Starting one below the minimum gives a header pass first, e.g. sequences 3 to 5 run
            // i = 2 for the header and then three data rows of six cells each.
            for (i in (minMount-1)..maxMount){
                val headerCell1 = PdfPCell()
                val headerCell2 = PdfPCell()
                val headerCell3 = PdfPCell()
                val headerCell4 = PdfPCell()
                val headerCell5 = PdfPCell()
                val headerCell6 = PdfPCell()
                val spacerCell = PdfPCell()
                PdfPCell()
                PdfPCell()
                PdfPCell()
                PdfPCell()
                PdfPCell()
                val rowCell1 = PdfPCell()
                val rowCell2 = PdfPCell()
                val rowCell3 = PdfPCell()
                val rowCell4 = PdfPCell()
                val rowCell5 = PdfPCell()
                val rowCell6 = PdfPCell()
                spacerCell.setPaddingBottom(13F)
                headerCell1.setPaddingBottom(10F)
                rowCell1.setPaddingBottom(10F)

                val productPricenew3 = database?.getSyncDao()?.getProductPrice(invoiceNo.toString(), i.toString())
                val productQtynew3 = database?.getSyncDao()?.getProductQuantity(invoiceNo.toString(), i.toString())
                val productProductId3= database?.getSyncDao()?.getProductsId(invoiceNo.toString(), i.toString())
                database?.getSyncDao()?.getCustomerId(invoiceNo.toString(), i.toString())
                val productProductName3 = database?.getBackupDao()?.getPartNameById(productProductId3.toString())
                // The first column shows the sequence found for this row within the given date
                // range.
                val sequenceNo2 = database?.getSyncDao()?.findSeqByInvoiceAndDateRange(invoiceNo.toString(), i.toString(), diffDateOne, diffDateTwo)
                val productIdP = Paragraph(sequenceNo2.toString(), name)
                val productIdPProd = Paragraph(productProductId3, name)
                val productNameP = Paragraph(productProductName3.toString(), name)
                val productPriceP = Paragraph(productPricenew3.toString(), name)
                val productQtyP = Paragraph(productQtynew3, name)
                // Paragraph prints as a bracketed list of its chunks, so a missing name (the text
                // "null") reads "[null]" and no total is computed. Otherwise price times quantity
                // is calculated exactly, e.g. "2.50" × "3" = 7.50.
                val productPriceTPInternalAlgorithm: Paragraph? = if(productNameP.toString() == "[null]"){
                    null
                }else{
                    val productPricenew18 = BigDecimal(productPricenew3!!).multiply(BigDecimal(productQtynew3!!))
                    Paragraph(productPricenew18.toString(), name)
                }
                // The first pass writes the column titles.
                if (i==minMount-1){
                    val pdfText2= getString(R.string.pdf_text2)
                    headerCell1.addElement(Paragraph(pdfText2, paraFont2))
                    headerCell2.addElement(Paragraph("رقم الصنف", paraFont2))
                    headerCell3.addElement(Paragraph("اسم الصنف", paraFont2))
                    headerCell4.addElement(Paragraph("السعر ", paraFont2))
                    headerCell5.addElement(Paragraph("الكمية ", paraFont2))
                    headerCell6.addElement(Paragraph("الجملة", paraFont2))

                    headerCell1.backgroundColor = BaseColor.LIGHT_GRAY
                    headerCell2.backgroundColor = BaseColor.LIGHT_GRAY
                    headerCell3.backgroundColor = BaseColor.LIGHT_GRAY
                    headerCell4.backgroundColor = BaseColor.LIGHT_GRAY
                    headerCell5.backgroundColor = BaseColor.LIGHT_GRAY
                    headerCell6.backgroundColor = BaseColor.LIGHT_GRAY
                    itemTable.addCell(headerCell1)
                    itemTable.addCell(headerCell2)
                    itemTable.addCell(headerCell3)
                    itemTable.addCell(headerCell4)
                    itemTable.addCell(headerCell5)
                    itemTable.addCell(headerCell6)
                }else {
                    Paragraph("",paraFont2)
                    // Rows with a missing name still add six empty cells, which keeps the later
                    // rows aligned with the columns.
                    if (productNameP.toString()!="[null]"){
                        rowCell1.addElement(productIdP)
                        rowCell2.addElement(productIdPProd)
                        rowCell3.addElement(productNameP)
                        rowCell4.addElement(productPriceP)
                        rowCell5.addElement(productQtyP)
                        rowCell6.addElement(productPriceTPInternalAlgorithm)
                    }
                    itemTable.addCell(rowCell1)
                    itemTable.addCell(rowCell2)
                    itemTable.addCell(rowCell3)
                    itemTable.addCell(rowCell4)
                    itemTable.addCell(rowCell5)
                    itemTable.addCell(rowCell6)
                }
            }

            // The header table, the item rows and the summary are added in that order.
            document.add(dt)
            document.add(itemTable)
            val leftCell = PdfPCell()
            val leftCell2 = PdfPCell()
            val leftCell3 = PdfPCell()
            val leftCell4 = PdfPCell()
            val leftCell5= PdfPCell()
            val leftCell6 = PdfPCell()
            val leftCell7 = PdfPCell()
            val leftCell8 = PdfPCell()
            val leftCell9 = PdfPCell()
            val leftCell10 = PdfPCell()
            val leftCell11= PdfPCell()
            val leftCell12 = PdfPCell()

            // The paid sum comes from the settings DAO; a null sum makes BigDecimal throw.
            val amountOfPricebh = database?.getSettingsDao()?.sumPaidAmountByInvoiceNo(invoiceNo.toString())
            val jmlaPrice = BigDecimal(amountOfPricebh.toString())

            val othert = database?.getSettingsDao()?.sumRemainingAmountByInvoiceNo(invoiceNo.toString())
            val othertBigDecimal = BigDecimal(othert.toString())
            // x minus x is always zero, so finalKizPrice is the negated remaining amount, e.g.
            // remaining 15 gives -15.
            val resgitzero = othertBigDecimal-(othertBigDecimal)
            val finalKizPrice = resgitzero - (othertBigDecimal)

            // BigDecimal is immutable and this result is not kept, so the paid cell shows the paid
            // sum alone.
            jmlaPrice.add(finalKizPrice)
            leftCell.addElement(Paragraph("الجملة",paraFont2))
            leftCell2.addElement(Paragraph("الجملة",paraFont2))
            leftCell3.addElement(Paragraph("اسم الصنف",paraFont2))
            leftCell4.addElement(Paragraph("  ",paraFont2))
            leftCell5.addElement(Paragraph("$quantity ",paraFont2))
            leftCell6.addElement(Paragraph(totalAmount.toString(),paraFont2))
            leftCell7.addElement(Paragraph("المدفوع",paraFont2))
            leftCell8.addElement(Paragraph(jmlaPrice.toString(),paraFont2))
            leftCell9.addElement(Paragraph("الباقي",paraFont2))
            leftCell10.addElement(Paragraph(finalKizPrice.toString(),paraFont2))

            // The six-column summary fills three rows: 4 + 1 + 1 columns with the quantity and
            // total, 5 + 1 with the paid amount, and 5 + 1 with the remaining amount.
            leftCell.colspan=4
            leftCell7.colspan=5
            leftCell9.colspan=5
            leftCell.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell2.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell3.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell4.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell5.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell6.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell7.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell8.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell9.backgroundColor = BaseColor.LIGHT_GRAY
            leftCell10.backgroundColor = BaseColor.LIGHT_GRAY
            itemTable2.addCell(leftCell)
            itemTable2.addCell(leftCell5)
            itemTable2.addCell(leftCell6)
            itemTable2.addCell(leftCell7)
            itemTable2.addCell(leftCell8)
            itemTable2.addCell(leftCell9)
            itemTable2.addCell(leftCell10)
            document.add(itemTable2)
            document.addAuthor("Sample Author")

            // Closing finishes the file; it has to happen before the viewer or share target opens
            // it.
            document.close()


            Toast.makeText(activity," فاتورة مبيعات.pdf\nis saved to \n$root",Toast.LENGTH_LONG).show()


            if (state == "0"){
                openPdf(" فاتورة مبيعات")
            }else{
                sharePdf(" فاتورة مبيعات")
            }
        } catch (e: Exception) {
            // The failure is logged, then the document and stream are closed, each in its own try,
            // so one failed close does not skip the other.
            Log.e("Error", e.message, e)
            try {
                if (document.isOpen) document.close()
            } catch (closeEx: Exception) {
                Log.e("Error", closeEx.message, closeEx)
            }
            try {
                pdfOut?.close()
            } catch (closeEx: IOException) {
                Log.e("Error", closeEx.message, closeEx)
            }
        }
    }

    /**
     * Rebuilds the same folder path generatePdf writes to. The FileProvider authority is the
     * package name plus ".fileprovider", and the read grant lets the PDF viewer open the content
     * URI.
     */
    fun openPdf(qrCodeBitmatFile : String) {
        val root1 : String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            root1 = context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile.toString()
        }
        else {
            root1 = Environment.getExternalStorageDirectory().toString()
        }
        val PATH = "/SAMPLE-APPS/" + "/myFolderDecoment/" + "$qrCodeBitmatFile" + ".pdf"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "application/pdf"
        val file = File(root1, PATH)

        intent.setDataAndType(
            FileProvider.getUriForFile(
                context?.applicationContext!!,
                context?.applicationContext!!.packageName + ".fileprovider",
                file
            ), "application/pdf"
        )
        // NEW_TASK is required because the activity is started from the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context?.applicationContext!!.startActivity(intent)
    }

    /**
     * Sends the exported PDF as a stream extra through a content URI from the same FileProvider
     * authority as openPdf.
     */
    fun sharePdf(qrCodeBitmatFile: String) {
        val root1: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            root1 = context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile.toString()
        }
        else {
            root1 = Environment.getExternalStorageDirectory().toString()
        }
        val path = "/SAMPLE-APPS/" + "/myFolderDecoment/" + "$qrCodeBitmatFile" + ".pdf"
        val email = Intent(Intent.ACTION_SEND)
        email.type = "application/pdf"
        val fileee = File(root1, path)
        val uri: Uri = FileProvider.getUriForFile(context?.applicationContext!!,  context?.applicationContext!!.packageName + ".fileprovider", fileee)
        email.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // setDataAndType replaces the type set above, so the intent goes out as "message/rfc822".
        email.setDataAndType(uri, "message/rfc822")
        email.putExtra(Intent.EXTRA_STREAM, uri)
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context?.applicationContext!!.startActivity(email)
    }

    /**
     * Closes the instance opened in onCreateView; clearing the field makes later `database?.`
     * calls return null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        database?.close()
        database = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The home button goes back and is consumed; every other item returns false for default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                (activity as AppCompatActivity).onBackPressed()
                return true
            }
            else -> {}
        }
        return false
    }

    /**
     * Wraps invoiceItems for the list; getView inflates a fresh row on every call, without reusing
     * convertView.
     */
    inner class InvoiceItemAdapter(var listOfPurchasesExtraItemsAdpater: ArrayList<PurchasesExtraItem>) : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Inflated with a null parent.
            val myView = layoutInflater.inflate(R.layout.add_invoice_to, null)
            // The ObjectRef wrappers let ProductEntryDialogClickListener read, and possibly
            // replace, the row's item and name by reference, along with its position.
            val extraItem = Ref.ObjectRef<PurchasesExtraItem>()
            extraItem.element = listOfPurchasesExtraItemsAdpater[position]
            val productName = Ref.ObjectRef<String>()
            productName.element = extraItem.element.productName.toString()
            myView.findViewById<TextView>(R.id.ProductID).text = extraItem.element.productId.toString()
            myView.findViewById<TextView>(R.id.ProductName).text = extraItem.element.productName
            myView.findViewById<TextView>(R.id.Productcost).text = extraItem.element.productCost
            myView.findViewById<TextView>(R.id.ProductPrice).text = extraItem.element.productPrice.toString()
            myView.findViewById<TextView>(R.id.Productq).text = extraItem.element.productQty.toString()
            myView.findViewById<TextView>(R.id.ProductPricet).text = extraItem.element.productPriceT.toString()
            val productQuant = extraItem.element.productQty.toString()
            // The cost is filled in but hidden from the row.
            myView.findViewById<TextView>(R.id.Productcost).visibility = View.GONE
            myView.findViewById<LinearLayout>(R.id.ledandePurchases).setOnClickListener(
                ProductEntryDialogClickListener(
                    this@MyInvoice, productName, productQuant, extraItem, position
                )
            )
            return myView
        }

        override fun getItem(position: Int): Any {
            return listOfPurchasesExtraItemsAdpater[position]
        }

        /**
         * The row id is simply its position.
         */
        override fun getItemId(id: Int): Long {
            return id.toLong()
        }

        override fun getCount(): Int {
            return listOfPurchasesExtraItemsAdpater.size
        }

    }
}
