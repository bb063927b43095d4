/*
 * Shows one purchase invoice and lets the user build it, then writes it out as a PDF. onCreateView
 * opens the Room database and fills the shared items list, either empty for a new invoice or from
 * stored lines of an existing one. Each finished edit of the search box goes through
 * afterTextChanged, which looks the text up as a part name and appends a line. generatePdf reads
 * the invoice back from the database by invoiceNumber, lays out header, line and totals tables on
 * an A4 page, then hands the file to openPdf or sharePdf. onCreateView must run before any
 * database use, and onDestroyView closes the database it opened.
 */
package com.lorretia.navigation.purchases

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.core.content.FileProvider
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
import app.dialogs.AddProductClickListener
import app.dialogs.DatePickerClickListener
import app.dialogs.EditProductClickListener
import app.dialogs.PurchasesDialogClickListener
import app.purchases.PurchasesExtraItem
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
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room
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
 * Also registers itself as the search box's TextWatcher. The click listeners it creates receive
 * this fragment, so its JvmField members are what they share with it.
 */
class MyPurchases : Fragment(), TextWatcher {

    /**
     * Built anew in every onCreateView and closed in onDestroyView, so it is only usable while the
     * view exists.
     */
    @JvmField var database: NotesDatabase? = null
    var productNames: MutableList<String> = ArrayList()
    var productCodes: List<String> = ArrayList()
    /**
     * The invoice lines shown in the list. onCreateView appends stored lines and afterTextChanged
     * appends matched parts, and every refresh wraps this same list in a new PurchaseAdapter.
     */
    @JvmField val items: ArrayList<PurchasesExtraItem> = ArrayList()
    /**
     * Read from the "ID" argument. Zero, or an absent key, means a new invoice. Otherwise it keys
     * the stored lines loaded in onCreateView.
     */
    @JvmField var invoiceId:Int?=0
    /**
     * Printed as-is in the PDF totals row and as the first total cell.
     */
    @JvmField var total:Double?=0.toDouble()
    @JvmField var discount:Double?=0.toDouble()
    /**
     * For a new invoice this is the next sequence number as text. For an existing one it is the
     * "invoice_no" argument, or "null" when that is absent. generatePdf uses it as the key for
     * every line and payment query.
     */
    @JvmField var invoiceNumber:String="0"
    /**
     * Printed after the title in the PDF header.
     */
    @JvmField  var invoiceSerial:String="0"
    /**
     * Kept as text because the DAO lookups take string keys. It becomes "null" when an existing
     * invoice has no "supplierid" argument.
     */
    @JvmField var supplierId=0.toString()
    /**
     * Formatted once, when the fragment object is built, not when its view is shown.
     */
    @JvmField val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
    /**
     * Uses the yyyy/MM/dd pattern with Locale.US, so digits stay Latin whatever the device locale.
     * Like timeFormat, it is fixed when the fragment object is built.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())

   @SuppressLint("SuspiciousIndentation")
   override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
   ): View {
       val view = inflater.inflate(R.layout.fragment_my_purchases, container, false)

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
       // The fragment must be attached here, or the double-bang throws before anything is built.
       val appContext = context?.applicationContext!!
       // The lock covers only the builder. Each call still yields a separate NotesDatabase
       // instance, and onDestroyView closes it.
       synchronized(NotesDatabase::class.java) {
           val builder = Room.databaseBuilder(
               appContext.applicationContext,
               NotesDatabase::class.java, "MyNotesDB"
           )
           // The list carries schema steps from version 4 through 15. Opening a file at a version
           // older than 4 with no listed path fails when Room first opens it.
           builder.addMigrations(
               migration4To5,
               migration5To6,
               migration6To7,
               migration7To8,
               migration8To9,
               migration9To10,
               migration10To11,
               migration11To12,
               migration12To13,
               migration13To14,
               migration14To15
           )
           // Required because every DAO call in this class runs on the main thread. Without it,
           // Room throws on the first query.
           builder.allowMainThreadQueries()
           database = builder.build()
       }
       // next invoice number
       val seq = database?.getTemplateDao()?.maxInvoiceSeq()!! + 1
       // Only NumberFormatException is caught. Any other failure while loading propagates out of
       // onCreateView.
       try {
           invoiceId = requireArguments().getInt("ID", 0)

           // A new invoice gets today's date and the sequence number computed above. For example,
           // a stored maximum of 41 shows 42.
           if (invoiceId == 0) {
               invoiceNumber=seq.toString()
               view.findViewById<Button>(R.id.butinvdate).text = dateFormat
               view.findViewById<EditText>(R.id.txtinvsalno).setText(seq.toString())

               // a new invoice starts with a zero total
               view.findViewById<TextView>(R.id.txttotalamount2).text = 0.0.toString()

             } else {

                 // An existing invoice shows the number and date passed by the caller instead of
                 // recomputing them.
                 view.findViewById<EditText>(R.id.txtinvsalno).setText(arguments?.getString("invoice_no"))
                 view.findViewById<Button>(R.id.butinvdate).text = arguments?.getString("invoice_date")
                 // The fallback is the literal text "null", not a Kotlin null. Later queries then
                 // look for an invoice with that number.
                 invoiceNumber = arguments?.getString("invoice_no")?:"null"
                 supplierId=arguments?.getString("supplierid")?:"null"

                 // The name is fetched by the raw argument. A missing name is shown as the text
                 // "null".
                 var supplierName=database?.getHistoryDao()?.getSupplierName(arguments?.getString("supplierid").toString())
                  view.findViewById<AutoCompleteTextView>(R.id.txtsearch).setText(supplierName.toString())
                  // Disabled so the supplier of a saved invoice can't be changed. It also stops
                  // this box feeding new part lines through afterTextChanged.
                  view.findViewById<AutoCompleteTextView>(R.id.txtsearch).isEnabled=false
                  // Lines are read by sequence number from min to max inclusive, e.g. 3..7 gives
                  // five lookups. A sequence number with no stored price or quantity is skipped. A
                  // null min or max becomes the text "null", which makes toInt throw
                  // NumberFormatException, and the empty catch then stops loading.
                  val minSeq1 =
                      database?.getMediaDao()?.getMinSeqByInvoice(invoiceId.toString())
                  val minSeq = minSeq1.toString().toInt()
                  val maxSeq1 =
                      database?.getMediaDao()?.getMaxSeqByInvoice(invoiceId.toString())
                  val maxSeq = maxSeq1.toString().toInt()

                  var count = 0.0.toInt()
                  // A sequence number with no stored line is skipped through the continue on a
                  // null price or quantity. For example, 1..4 with number 3 deleted yields three
                  // lines.
                  for (i in minSeq..maxSeq) {
                      val productprice = database?.getMediaDao()
                          ?.getProductPrice(invoiceId.toString(), i.toString()) ?: continue
                      // The price and quantity are turned into BigDecimal via their text, so the
                      // line total is exact. For example, 12.5 × 3 gives 37.5.
                      val productprice2 = BigDecimal(productprice.toString())
                      val productprice3 =
                          database?.getMediaDao()?.getProductQuantity(
                              invoiceId.toString(),
                              i.toString()
                          ) ?: continue
                      val productprice4 = BigDecimal(productprice3.toString())
                      val productid =
                          database?.getMediaDao()?.getProductsId(invoiceId.toString(), i.toString())
                      val suppliers = database?.getMediaDao()
                          ?.getSupplierId(invoiceId.toString(), i.toString())
                      val productname = database?.getBackupDao()
                          ?.getPartNameById(productid.toString())

                      // The line total is price times quantity. The quantity is passed both in its
                      // own field and in the last field.
                      items.add(
                          PurchasesExtraItem(
                              productid.toString(),
                              productname.toString(),
                              productprice2.toString(),
                              "5",
                              productprice4.toString(),
                              productprice2.multiply(productprice4).toString(),
                              "",
                              productprice4.toString()
                          )
                      )


                      var listView: ListView = view.findViewById(R.id.listview)
                      listView.adapter =
                          PurchaseAdapter(items
                        )
                  }
                  // The count shown comes from the database, not from items.size, so it can differ
                  // from the number of lines loaded.
                  val count2=database?.getMediaDao()?.getInvoiceCount(invoiceId.toString())
                   count=count2.toString().toInt()
                  view.findViewById<TextView>(R.id.txttotalxount).text = count.toString()
                  // Calculate total amount of items
                  val total2 = items.map { it.productPriceT.toDouble() }.sum()

                  // The total is the sum of each line's productPriceT parsed as a double. An empty
                  // list shows 0.0.
                  view.findViewById<TextView>(R.id.txttotalamount2).text = total2.toString()
              }
          }
      catch (e: NumberFormatException) {
      }

       // Attached only after the text is set above, so filling in the supplier name does not
       // trigger a part lookup.
       view.findViewById<AutoCompleteTextView>(R.id.txtsearch).addTextChangedListener(this)

       // Needed for onOptionsItemSelected to receive the action bar's home tap.
       setHasOptionsMenu(true)

       val actionbar = (activity as AppCompatActivity).supportActionBar
       if (actionbar != null) {
           actionbar.setTitle("المشتريات")

       }
       (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

       (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)

       // The view is handed over inside a Kotlin Ref.ObjectRef holder, so the listener can reach
       // the date button on this view.
       view.findViewById<Button>(R.id.butinvdate).setOnClickListener(
           DatePickerClickListener(
               this, Ref.ObjectRef<View>().apply { element = view }
           )
       )

       // This button starts hidden or shown according to afterTextChanged's length rule, and it
       // opens the add-product flow.
       view.findViewById<ImageButton>(R.id.butAdd)
           .setOnClickListener(AddProductClickListener(this))
       // Saving goes through a listener that gets the whole fragment, so it reads items and the
       // invoice fields from here.
       view.findViewById<ImageButton>(R.id.butsave)
           .setOnClickListener(PurchasesDialogClickListener(this))

       val thirdM: Array<String> = arrayOf(
           "طافي",
           "مشرت",
           "بيت الشاحن",
           "اي سي الشحن",
           "النظام",
           "ثري جي",
           "بيت الشريحة",
           "ارجل البطارية",
           "فحص",
           "الشاشات كاملة",
           "شاشة اللمس",
           "الشاشة الداخلية",
           "البردة",
           "زر التشغيل",
           "زر الصوت",
           "الاضائة",
           "الايسي "
       )
       val dataAdapter2: ArrayAdapter<*> = ArrayAdapter(
           context?.applicationContext!!,
           android.R.layout.simple_expandable_list_item_1, thirdM
       )
       // The suggestion list holds the names of part IDs 1 to 10 only. Each missing ID adds the
       // text "null". For example, if ID 7 is absent, "null" appears among the suggestions.
       var productname1: List<String?> = ArrayList()
       for (i in 1..10) {
           val productname2 = database?.getBackupDao()?.getPartNameById(i.toString())
           (productname1 as ArrayList<String?>).add(productname2.toString())

       }

       val productNameList = (
           productname1
       ).toList()

       val productCodeList = (
           productCodes
       ).toList()
       val adapter = ArrayAdapter(
           context?.applicationContext!!,
           android.R.layout.simple_expandable_list_item_1, productNameList
       )
       //code adapter
       val adaptercode = ArrayAdapter(
           context?.applicationContext!!,
           android.R.layout.simple_expandable_list_item_1, productCodeList
       )
       val adapterx = ArrayAdapter(
           context?.applicationContext!!,
           android.R.layout.simple_expandable_list_item_1, productCodeList
       )
       // Only the part-name adapter is attached to the search box. Choosing a suggestion fills the
       // text and runs afterTextChanged.
       view.findViewById<AutoCompleteTextView>(R.id.txtsearch).setAdapter(adapter)

       // This adapter wraps items directly. It shows a new invoice as an empty list, or the lines
       // loaded above.
       var listView: ListView = view.findViewById(R.id.listview)
       listView.adapter =
           PurchaseAdapter(items)


       return view

   }

    override fun beforeTextChanged(
        charSequence: CharSequence?, i: Int, i2: Int,
        i3: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?, i: Int, i2: Int,
        i3: Int
    ) {
    }

    /**
     * Fires on every edit of the search box, including the clear at the end of a match. Only an
     * exact part name adds a line.
     */
    override fun afterTextChanged(s: Editable?) {
        try {
        // Edits made from code while another view has focus are ignored.
        val focusedView: View? = (activity as AppCompatActivity).currentFocus
        if (focusedView != null && focusedView.id == view?.findViewById<AutoCompleteTextView>(R.id.txtsearch)!!.id) {
            val sss: String = s.toString()
            // Acts only when the edited text still equals the box's live text.
            if (sss == view?.findViewById<AutoCompleteTextView>(R.id.txtsearch)!!.text.toString()) {

                // The five lookups each query the part by exact name. The match test below
                // compares the returned name with the typed text.
                val productname = database?.getBackupDao()?.getPartNameByName(sss)
                val productid = database?.getBackupDao()?.getPartIdByName(sss)
                val productq = database?.getBackupDao()?.getPartAmountByName(sss)
                val productprice = database?.getBackupDao()?.getPartPriceByName(sss)
                val productcost = database?.getBackupDao()?.getPartCostByName(sss)
                // A match needs the stored name to equal the typed text exactly, including case
                // and spaces.
                if (productname == sss) {
                    var numberString=productcost.toString()
                    // Whether a line already on the invoice counts as a duplicate depends on how
                    // PurchasesExtraItem defines equality. The candidate carries quantity "1" and
                    // the cost as its total. A null cost makes the text "null", and BigDecimal
                    // rejects it with NumberFormatException, which ends in the toast below.
                    if (items.contains(
                            PurchasesExtraItem(
                                productid.toString(),
                                productname.toString(),
                                productcost.toString(),
                                productprice.toString(),
                                "1",
                                BigDecimal(numberString).toString(),
                                "",""
                            )
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            "العنصر موجود في الفاتورة عدل الكمية  ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else{
                        // A new line starts at quantity 1. Its line total equals its cost, so a
                        // cost of 7.25 adds 7.25.
                        items.add(
                            PurchasesExtraItem(
                                productid.toString(),
                                productname.toString(),
                                productcost.toString(),
                                productprice.toString(),
                                "1",
                                BigDecimal(productcost.toString()).toString(),
                                "","",

                            )
                        )
                    }
                    // Clearing the box fires afterTextChanged again with empty text. That pass
                    // runs the lookups once more.
                    view?.findViewById<AutoCompleteTextView>(R.id.txtsearch)!!.setText("")

                    items.toList()

                    var listView: ListView =
                        view?.findViewById(R.id.listview)!!

                    listView.adapter =
                        PurchaseAdapter(items)

                    // After a manual add, the count shown here is the list size, not the database
                    // count used in onCreateView.
                    view?.findViewById<TextView>(R.id.txttotalxount)!!.text = items.size.toString()
                    // Calculate total amount of items
                   for (i in 0..items.size - 1) {
                        val total2 = items.map { it.productPriceT.toDouble() }.sum()

                        view?.findViewById<TextView>(R.id.txttotalamount2)!!.text =
                            total2.toString()
                    }

                    // Hidden after a match because the part already exists.
                    view?.findViewById<ImageButton>(R.id.butAdd)!!.visibility = View.GONE
                } else if (sss.length > 5) {
                    view?.findViewById<ImageButton>(R.id.butAdd)!!.visibility = View.VISIBLE
                } else view?.findViewById<ImageButton>(R.id.butAdd)!!.visibility = View.GONE
            }

        }
        }catch (e: NumberFormatException) {
            // Reached when a matched part's cost is missing or not a number. The line is then not
            // added.
            Toast.makeText(
                activity,
                "تكلفة الصنف غير صالحة",
                Toast.LENGTH_SHORT
            ).show()
        }
             }

    /**
     * Renders the list it is given. It reads the outer fragment's layoutInflater, so it is only
     * used while the fragment has a view.
     */
    inner class PurchaseAdapter(private  var listOfPurchasesExtraItemsAdpater: ArrayList<PurchasesExtraItem>) : BaseAdapter() {

        /**
         * Each call inflates a fresh row from add_invoice_to and does not touch the passed-in
         * view.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
            val myView: View = this@MyPurchases.layoutInflater.inflate(R.layout.add_invoice_to, null)
            val purchasesextraitem = listOfPurchasesExtraItemsAdpater[i]
            val text = purchasesextraitem.productName.toString()

            myView.findViewById<TextView>(R.id.ProductID).setText(purchasesextraitem.productId.toString())
            myView.findViewById<TextView>(R.id.ProductName).text = purchasesextraitem.productName
            myView.findViewById<TextView>(R.id.Productcost).text = purchasesextraitem.productCost
            myView.findViewById<TextView>(R.id.ProductPrice)
                .setText(purchasesextraitem.productPrice.toString())
            myView.findViewById<TextView>(R.id.Productq)
                .setText(purchasesextraitem.productQty.toString())
            myView.findViewById<TextView>(R.id.ProductPricet)
                .setText(purchasesextraitem.productPriceT.toString())

                invoiceId?.toInt()
                    // The price field is always hidden, so only cost, quantity and line total show
                    // in each row.
                    myView.findViewById<TextView>(R.id.ProductPrice).setVisibility(View.GONE)

                    // Tapping a row opens the edit flow with the name, the item object and its
                    // position. These let the listener find and replace that entry in items.
                    myView.findViewById<LinearLayout>(R.id.ledandePurchases).setOnClickListener(EditProductClickListener(
                        this@MyPurchases, Ref.ObjectRef<String>().apply { element = text }, Ref.ObjectRef<PurchasesExtraItem>().apply { element = purchasesextraitem },i))

            return myView
        }

        override fun getItem(i: Int): Any {
            return listOfPurchasesExtraItemsAdpater[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getCount(): Int {
            return listOfPurchasesExtraItemsAdpater.size
        }

    }
        /**
         * The type "0" opens the finished file, and any other value, including null, shares it.
         * The from and to dates only filter the sequence-number lookup for each row. It needs a
         * live view and an open database, since it reads the date button and queries lines by
         * invoiceNumber.
         */
        fun generatePdf(type: String?, fromDate: String?, toDate: String?) {
            val colorBack = BaseColor.BLACK

            // The fonts come from asset paths with Identity-H encoding and are embedded, so Arabic
            // glyphs render whatever fonts the viewer has.
            val cRobot = FontFactory.getFont(
                "assets/adobearabic.otf",
                "Identity-H",
                true,
                16f,
                Font.NORMAL,
                colorBack
            )
            val font1 = Font(cRobot)

            // set header color and size
            val cRobot2 = FontFactory.getFont(
                "assets/dubai1.ttf",
                "Identity-H",
                true,
                11f,
                Font.NORMAL,
                BaseColor.BLUE
            )
            val fontArabic2 = Font(cRobot2)

            val cRobot4 = FontFactory.getFont(
                "assets/dubai1.ttf",
                "Identity-H",
                true,
                14f,
                Font.NORMAL,
                colorBack
            )
            val fontArabic3 = Font(cRobot4)

            // set header color and size
            val cRobot5 = FontFactory.getFont(
                "assets/dubai1.ttf",
                "Identity-H",
                true,
                14f,
                Font.NORMAL,
                BaseColor.RED
            )
            val fontArabic4 = Font(cRobot5)

            val rectangle = PageSize.A4
            val document = Document(rectangle)
            // The side margins are 10 points, and the top and bottom are 20.
            document.setMargins(10f, 10f, 20f, 20f)
            var filePath2 = ""
            // On API 29 and up, files go to this app's external files directory. Below that, they
            // go to shared external storage. openPdf and sharePdf repeat this choice to find the
            // file.
            if (Build.VERSION.SDK_INT >= 29) {
                val folder: File =
                    context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
                filePath2 = folder.toString()
            } else {
                val folder: File = Environment.getExternalStorageDirectory()
                filePath2 = folder.toString()
            }
            val title = "EXAMPLE-VENDOR//myFolderDecoment/"
            val subTitle = " فاتورة مشتريات"
            // The name is fixed, so each run overwrites the last invoice PDF.
            val file = "$filePath2/$title$subTitle.pdf"
            val sharedP =
                context?.applicationContext!!.getSharedPreferences(
                    "myData",
                    Context.MODE_PRIVATE
                )
            val editor: SharedPreferences.Editor = sharedP.edit()
            // Only Arabic, which is also the default, versus any other language matters below:
            // index 0 picks right-to-left layouts.
            val language = sharedP.getString("language", "ar")

            // 0 = Arabic or unknown language
            val languageIndex = when (language) {
                "en" -> 1
                "fr" -> 2
                "tr" -> 3
                "ar" -> 0
                else -> 0
            }
            // It is kept outside the try so that finally can close it on every path.
            var fileOut: FileOutputStream? = null
            try {
                val sdf = SimpleDateFormat("EEE")
                val d = Date()
                if (Build.VERSION.SDK_INT >= 29) {
                    val folder: File =
                        context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
                    filePath2 = folder.absolutePath
                } else {
                    val folder: File = Environment.getExternalStorageDirectory()
                    filePath2 = folder.absolutePath
                }
                // The folder is created before the stream opens, since FileOutputStream fails if
                // the parent is missing.
                val directory = File(filePath2+ "/${title}")
                if (!directory.exists()) directory.mkdirs()
                val dataDirectory: File = Environment.getDataDirectory()
                fileOut = FileOutputStream(file)
                // The writer has to be bound before open(), and open() has to come before the
                // direct content is drawn on.
                val pdfWriter = PdfWriter.getInstance(document, fileOut)
                document.open()

                val widths = floatArrayOf(1.7f, 2.3f, 1.5f, 1.5f, 1.8f, 2.2f, 2.2f, 2.8f, 3f, 3f, 1.5f)
                val table: PdfPTable

                    table = PdfPTable(widths)

                val widths2 =
                    floatArrayOf(1.7f, 2.3f, 1.5f, 1.5f, 1.8f, 2.2f, 2.2f, 2.8f, 3f, 3f, 1.5f)
                val table4: PdfPTable = PdfPTable(widths2)

                // image

                val mImageUri = context?.applicationContext!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
                    .getString("mImageUri", "content://media/external/images/media/10520")
                // When the stored value equals its own default, the bundled drawable is used. Any
                // other value is read as a file path. If that cannot be decoded, bmp is null, the
                // scaling call fails and the outer catch shows the error toast.
                val bmp = if (mImageUri == "content://media/external/images/media/10520") {
                    BitmapFactory.decodeResource(resources, R.drawable.alkamel_soft)
                } else {
                    BitmapFactory.decodeFile(mImageUri)
                }

                val stream = ByteArrayOutputStream()
                // The logo is shrunk to 200×200 and written as JPEG at quality 70. The PDF then
                // scales it to fit 75×75 points.
                val bmp2 = Bitmap.createScaledBitmap(bmp, 200, 200, false)
                bmp2.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                val byteArray: ByteArray = stream.toByteArray()
                var img: Image? = null
                try {
                    img = Image.getInstance(byteArray)

                    img.scaleToFit(75f, 75f)
                } catch (e: BadElementException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val canvas = pdfWriter.directContent
                val ct = ColumnText(canvas)
                // The logo is drawn straight onto the first page inside the box from x 255 to 500
                // and y 400 to 820. It sits apart from the tables added later through the
                // document.
                ct.setSimpleColumn(255f, 400f, 500f, 820f)
                ct.runDirection = PdfWriter.RUN_DIRECTION_LTR
                ct.addElement(img)
                ct.go()

                // invoice header table
                val Colwidths3 = floatArrayOf(2f, 2f, 2f)

                // The header has three columns and nine cells, so it fills three rows.
                val table2: PdfPTable = PdfPTable(Colwidths3)
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table2.setWidthPercentage(100f)
                val cell: PdfPCell = PdfPCell()
                val cell6: PdfPCell = PdfPCell()
                val cell19 = PdfPCell()
                val cell8: PdfPCell = PdfPCell()
                val cell18 = PdfPCell()
                val cell19_2 = PdfPCell()
                val cell19_3 = PdfPCell()
                val cell9: PdfPCell = PdfPCell()
                val cell7 = PdfPCell()
                val cell12 = PdfPCell()
                val cell14 = PdfPCell()
                val cell15 = PdfPCell()
                val cell16 = PdfPCell()
                val sharelanguage = context?.applicationContext!!.getSharedPreferences("myData", Context.MODE_PRIVATE)
                val myNameAr = sharelanguage.getString("myNameAr", "اسم المحل")
                val myAddressAr =
                    sharelanguage.getString("myAddressAr", "عنوان المحل")
                val myPhone = sharelanguage.getString("myPhone", "رقم الهاتف")
                val myNameEn =
                    sharelanguage.getString("myNameEn", "البريد الالكتروني")
                sharelanguage.getString("myAddressEn", "")

                // The supplier is looked up by supplierId. If it is missing, the word "null" is
                // printed.
                val supplierName = database?.getHistoryDao()?.getSupplierName(supplierId.toString())
                val password = supplierName.toString()

                val supName =
                    " $myNameAr\n \n$myAddressAr"
                val ForCell6 = Paragraph(supName, fontArabic3)
                cell.addElement(ForCell6)
                cell6.addElement(Paragraph("  \n    \n   ", fontArabic3))
                val cellnumber =
                    " $myNameEn\n \n$myPhone"
                val cellnumberItem = Paragraph(cellnumber, fontArabic3)
                cell8.addElement(cellnumberItem)
                cell9.addElement(Paragraph("", fontArabic3))
                cell7.addElement(Phrase("  ", fontArabic4))
                cell7.horizontalAlignment = Element.ALIGN_CENTER
                cell14.addElement(Paragraph("", fontArabic3))

                // make the style the same as the one used for numbers
                cell15.addElement(Paragraph("           ", font1))
                cell18.addElement(Paragraph("", fontArabic3))
                val cellinvoice =
                    "    فاتورة مشتريات - $invoiceSerial   "
                cell19.addElement(Phrase(cellinvoice, fontArabic4))
                cell19_2.addElement(Paragraph("  ", fontArabic3))
                val cellinvoice2 =
                    "رقم الفاتورة /  $invoiceNumber"
                cell19_3.addElement(Paragraph(cellinvoice2, fontArabic3))
                val cellpurchase =
                    " المورد / $password "
                cell12.addElement(Phrase(cellpurchase, fontArabic3))

                val cellpaydateItem =
                    (" التاريخ /  "
                            + view?.findViewById<Button>(R.id.butinvdate)!!.getText())
                val pay_dateItem = Paragraph(cellpaydateItem, fontArabic3)
                cell16.addElement(pay_dateItem)
                cell9.setBorder(0)
                cell7.setBorder(0)

                // The direction is set here and again below. Only the last assignment counts.
                table2.runDirection = if (languageIndex == 0) {
                    PdfWriter.RUN_DIRECTION_RTL
                } else {
                    PdfWriter.RUN_DIRECTION_LTR
                }
                table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                // The number cells run opposite to the table: left-to-right in the Arabic layout
                // and right-to-left otherwise.
                val textDirection: Int
                if (languageIndex == 0) {
                    cell8.runDirection = PdfWriter.RUN_DIRECTION_LTR
                    textDirection = PdfWriter.RUN_DIRECTION_LTR
                } else {
                    cell8.runDirection = PdfWriter.RUN_DIRECTION_RTL
                    textDirection = PdfWriter.RUN_DIRECTION_RTL
                }

                cell14.runDirection = textDirection
                cell14.setBorder(0)

                // Set the border for other cells
                cell.setBorder(0)
                cell6.setBorder(0)
                cell8.setBorder(0)
                cell15.setBorder(0)
                cell18.setBorder(0)
                cell19.setBorder(0)
                cell19_2.setBorder(0)
                cell19_3.setBorder(0)
                cell12.setBorder(0)
                cell16.setBorder(0)
                // Add the cells to the table2
                table2.addCell(cell)
                table2.addCell(cell6)
                table2.addCell(cell8)

                // Only the title cell keeps a border, a line under it. Rows: shop name and
                // address, blank, contact; blank, title with serial, blank; invoice number,
                // supplier, date.
                cell19.setBorder(Rectangle.BOTTOM)

                // Add the cells to the table2
                table2.addCell(cell18)
                table2.addCell(cell19)
                table2.addCell(cell19_2)
                table2.addCell(cell19_3)
                table2.addCell(cell12)
                table2.addCell(cell16)

                if (languageIndex == 0) {
                    table2.runDirection = PdfWriter.RUN_DIRECTION_RTL
                    table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                } else {
                    table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
                    table2.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                }

                // Whatever the language, this last assignment leaves the header table
                // left-to-right.
                table2.runDirection = PdfWriter.RUN_DIRECTION_LTR
                table2.horizontalAlignment = 7
                table2.setWidthPercentage(100f)
                table2.setSpacingAfter(20f)
                table2.setSpacingBefore(20f)

                table.defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                table.defaultCell.paddingBottom = 10f

                table4.defaultCell.horizontalAlignment = Element.ALIGN_CENTER

                table4.defaultCell.paddingBottom = 10f
                val sharedPsetting =
                    context?.applicationContext!!.getSharedPreferences(
                        "myData",
                        Context.MODE_PRIVATE
                    )

                val editorsetting: SharedPreferences.Editor = sharedPsetting.edit()


                // The same preference read again picks the layout of the line and totals tables.
                val language3 = sharedPsetting.getString("language", "ar")
                val languageIndex3 = when (language3) {
                    "en" -> 1
                    "fr" -> 2
                    "tr" -> 3
                    "ar" -> 0
                    else -> 0
                }
                val widths3: FloatArray

                // items table
                val table3: PdfPTable = when (languageIndex3) {
                    // The widths mirror the other branch, so in both directions the two narrow
                    // columns sit at the left edge of the page.
                    0 -> {
                        widths3 = floatArrayOf(2f, 2f, 2f, 2f, 1f, 0.8f)
                        PdfPTable(widths3).apply {
                            runDirection = PdfWriter.RUN_DIRECTION_RTL
                            defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                        }
                    }
                    else -> {
                        widths3 = floatArrayOf(0.8f, 1f, 2f, 2f, 2f, 2f)
                        PdfPTable(widths3).apply {
                            runDirection = PdfWriter.RUN_DIRECTION_LTR
                            defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                        }
                    }
                }

                table3.defaultCell.paddingBottom = 10f
                table3.setWidthPercentage(100f)

                val widths10: FloatArray

                // totals table
                val table5: PdfPTable = when (languageIndex3) {
                    0 -> {
                        widths10 = floatArrayOf(2f, 2f, 2f, 2f, 1f, 0.8f)
                        PdfPTable(widths10).apply {
                            runDirection = PdfWriter.RUN_DIRECTION_RTL
                            defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                        }
                    }
                    else -> {
                        widths10 = floatArrayOf(0.8f, 1f, 2f, 2f, 2f, 2f)
                        PdfPTable(widths10).apply {
                            runDirection = PdfWriter.RUN_DIRECTION_LTR
                            defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                        }
                    }
                }

                table5.defaultCell.paddingBottom = 10f
                table5.setWidthPercentage(100f)
                // Lines are read by invoiceNumber, while onCreateView read them by invoiceId. A
                // null min or max becomes "null", and toInt throws, which ends in the outer catch
                // with no file opened.
                val minSeq1 =
                    database?.getMediaDao()?.getMinSeqByInvoice(invoiceNumber)
                val minSeq = minSeq1.toString().toInt()
                val maxSeq1 =
                    database?.getMediaDao()?.getMaxSeqByInvoice(invoiceNumber)
                val maxSeq = maxSeq1.toString().toInt()
                for (i2 in minSeq..maxSeq) {
                    val productprice = database?.getMediaDao()?.getProductPrice(invoiceNumber,i2.toString())
                    val productprice2 = BigDecimal(productprice.toString())
                    val productprice3 = database?.getMediaDao()?.getProductQuantity(invoiceNumber,i2.toString())
                    val productprice4 = BigDecimal(productprice3.toString())
                    val productid = database?.getMediaDao()?.getProductsId(invoiceNumber, i2.toString())
                    val suppliers = database?.getMediaDao()?.getSupplierId(invoiceNumber, i2.toString())
                    val productname = database?.getBackupDao()?.getPartNameById(productid.toString())

                }

                // the first pass (minSeq - 1) writes the header row
                for (i2 in minSeq-1..maxSeq ) {

                    // Starting one below minSeq gives one extra pass, used for the header row. For
                    // example, 1..3 produces a header plus three rows.
                    val cell20: PdfPCell = PdfPCell()
                    val cell21: PdfPCell = PdfPCell()
                    val cell22: PdfPCell = PdfPCell()
                    val cell23: PdfPCell = PdfPCell()
                    val cell241 = PdfPCell()
                    val cell24: PdfPCell = PdfPCell()
                    val cell25: PdfPCell = PdfPCell()
                    val cell27: PdfPCell = PdfPCell()
                    val cell28: PdfPCell = PdfPCell()
                    val cell29: PdfPCell = PdfPCell()
                    val cell3: PdfPCell = PdfPCell()
                    val cell4: PdfPCell = PdfPCell()
                    val cell5: PdfPCell = PdfPCell()
                    val cell10: PdfPCell = PdfPCell()
                    val cell11: PdfPCell = PdfPCell()
                    val cell13: PdfPCell = PdfPCell()
                    val cell26: PdfPCell = PdfPCell()
                    val cell30: PdfPCell = PdfPCell()
                    cell3.paddingBottom = 13f
                    cell20.paddingBottom = 10f
                    cell26.paddingBottom = 10f
                    // These are queried fresh for each row, including the header pass, whose
                    // results are ignored.
                    val productprice = database?.getMediaDao()?.getProductPrice(invoiceNumber,i2.toString())
                    val productprice2 = database?.getMediaDao()?.getProductQuantity(invoiceNumber,i2.toString())
                    val productid = database?.getMediaDao()?.getProductsId(invoiceNumber, i2.toString())
                    val suppliers = database?.getMediaDao()?.getSupplierId(invoiceNumber, i2.toString())
                    val productname = database?.getBackupDao()?.getPartNameById(productid.toString())
                    // This is the only query that uses fromDate and toDate. A null result prints
                    // as "null" in the first column.
                    val seqnumber = database?.getMediaDao()
                        ?.getSeqByInvoiceAndDate(invoiceNumber, i2.toString(), fromDate, toDate)
                    val transactionnumbers = Paragraph(
                        seqnumber.toString(),
                        font1
                    )
                    val transactionnumbersprint = Paragraph(
                        productid,
                        font1
                    )
                    val transactionitems = Paragraph(
                        productname.toString(),
                        font1
                    )
                    val pricept = Paragraph(
                        productprice.toString(),
                        font1
                    )
                    val priceqt = Paragraph(
                        productprice2,
                        font1
                    )
                    // Paragraph's text form is its chunks in brackets, so "[null]" means the part
                    // name was not found. Otherwise the total is price × quantity in BigDecimal,
                    // for example 2.5 × 4 gives 10.0. A null price or quantity throws at the
                    // double-bang and ends in the outer catch.
                    val pricet: Paragraph? = if (transactionitems.toString() == "[null]") {
                        null
                    } else {
                        val productprice5 = BigDecimal(productprice!!)
                        val productprice6 = BigDecimal(productprice2!!)
                        val productprice7: BigDecimal = productprice5.multiply(productprice6)
                        Paragraph(
                            productprice7.toString(),
                            font1
                        )
                    }
                    // The header row uses six labels on a light gray background.
                    if (i2 == minSeq - 1) {
                            val phoneee = getString(R.string.pdf_text2)
                            val cellItem1 = Paragraph(phoneee, fontArabic2)
                            cell20.addElement(cellItem1)
                            cell21.addElement(Paragraph("رقم الصنف", fontArabic2))
                            cell22.addElement(Paragraph("اسم الصنف", fontArabic2))
                            cell23.addElement(Paragraph("السعر ", fontArabic2))
                            cell24.addElement(Paragraph("الكمية ", fontArabic2))
                            cell241.addElement(Paragraph("الجملة", fontArabic2))
                            cell20.setBackgroundColor(BaseColor.LIGHT_GRAY)
                            cell21.setBackgroundColor(BaseColor.LIGHT_GRAY)
                            cell22.setBackgroundColor(BaseColor.LIGHT_GRAY)
                            cell23.setBackgroundColor(BaseColor.LIGHT_GRAY)
                            cell24.setBackgroundColor(BaseColor.LIGHT_GRAY)
                            cell241.setBackgroundColor(BaseColor.LIGHT_GRAY)
                            table3.addCell(cell20)
                            table3.addCell(cell21)
                            table3.addCell(cell22)
                            table3.addCell(cell23)
                            table3.addCell(cell24)
                            table3.addCell(cell241)
                    } else {
                        val endLine2 = Paragraph("", fontArabic2)
                        // For a missing part the six cells stay empty but are still added, so the
                        // table keeps its shape with a blank row.
                        if (transactionitems.toString() != "[null]") {
                            cell26.addElement(
                                transactionnumbers
                            )
                            cell27.addElement(
                                transactionnumbersprint
                            )
                            cell28.addElement(transactionitems)
                            cell25.addElement(
                                pricept
                            )
                            cell29.addElement(
                                priceqt
                            )
                            cell30.addElement(
                                pricet
                            )
                        }
                        // The add order has to match the header's column order, since PdfPTable
                        // fills cells left to right in row order.
                        table3.addCell(cell26)
                        table3.addCell(cell27)
                        table3.addCell(cell28)
                        table3.addCell(cell25)
                        table3.addCell(cell29)
                        table3.addCell(cell30)
                    }

                }
                // The tables are added in page order: header, lines, then totals.
                document.add(table2)

                document.add(table3)
                val cel31: PdfPCell = PdfPCell()
                val cel32: PdfPCell = PdfPCell()
                val cel33: PdfPCell = PdfPCell()
                val cel34: PdfPCell = PdfPCell()
                val cel35: PdfPCell = PdfPCell()
                val cel36: PdfPCell = PdfPCell()
                val cel37: PdfPCell = PdfPCell()
                val cel38: PdfPCell = PdfPCell()
                val cel41: PdfPCell = PdfPCell()
                val cel39: PdfPCell = PdfPCell()
                val cel40: PdfPCell = PdfPCell()
                val cel42: PdfPCell = PdfPCell()

                // The sums are read per invoiceNumber and turned into BigDecimal through their
                // text. A null sum becomes "null", which BigDecimal rejects, so the outer catch
                // runs.
                val paid=database?.getTemplateDao()?.sumPaidByInvoice(invoiceNumber)
                val paidItem2 = BigDecimal( paid .toString())
                val discount=database?.getTemplateDao()?.sumRemainingByInvoice(invoiceNumber)
                val test = BigDecimal(discount.toString())
                val discountItem2 = test.subtract(test)
                val remainingItem = discountItem2.subtract(test)
                val totalItem = paidItem2.add(remainingItem)
                cel31.addElement(Paragraph("الجملة", fontArabic2))
                cel32.addElement(Paragraph("الجملة", fontArabic2))
                cel33.addElement(Paragraph("اسم الصنف", fontArabic2))
                cel34.addElement(Paragraph("  ", fontArabic2))
                // The local discount above hides the field, so this.discount is needed to print
                // the field's value.
                cel35.addElement(Paragraph("${this.discount} ", fontArabic2))
                cel36.addElement(Paragraph("$total", fontArabic2))
                cel37.addElement(Paragraph("المدفوع", fontArabic2))
                cel38.addElement(Paragraph("$paidItem2", fontArabic2))
                cel39.addElement(Paragraph("الباقي", fontArabic2))
                cel40.addElement(Paragraph("$remainingItem", fontArabic2))

                // The spans make each totals row fill all six columns: 4+1+1 for the first row,
                // and 5+1 for paid and for remaining.
                cel31.colspan=4
                cel37.colspan=5
                cel39.colspan=5
                cel31.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel32.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel33.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel34.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel35.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel36.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel37.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel38.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel39.setBackgroundColor(BaseColor.LIGHT_GRAY)
                cel40.setBackgroundColor(BaseColor.LIGHT_GRAY)
                table5.addCell(cel31)

                table5.addCell(cel35)

                table5.addCell(cel36)
                table5.addCell(cel37)
                table5.addCell(cel38)
                table5.addCell(cel39)
                table5.addCell(cel40)

                document.add(table5)

                document.addAuthor("Example Author")
                // Closing here finishes the file before the viewer or share target reads it.
                document.close()

                Toast.makeText(
                    activity,
                    "$subTitle.pdf\nis saved to \n$file",
                    Toast.LENGTH_LONG
                ).show()

                // open pdf after create or share
                if (type == "0") openPdf(subTitle) else sharePdf(subTitle)

            } catch (e: Exception) {
                // Any failure in building the file lands here. Only a toast and a log line follow,
                // and nothing is opened or shared.
                Log.e("Error", e.message ?: e.toString())
                Toast.makeText(
                    activity,
                    "تعذر إنشاء ملف PDF",
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                // This runs on both paths. After a successful close isOpen is false, so only the
                // stream close acts.
                try {
                    if (document.isOpen) document.close()
                } catch (e: Exception) {
                    Log.e("Error", e.toString())
                }
                try {
                    fileOut?.close()
                } catch (e: IOException) {
                    Log.e("Error", e.toString())
                }
            }

        }
    /**
     * Rebuilds the same relative path generatePdf writes to. It assumes that file exists.
     */
    fun openPdf(name: String?) {
        val folder: File?
        if (Build.VERSION.SDK_INT >= 29) {
            folder =
                context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
        } else {
            folder = Environment.getExternalStorageDirectory()
        }
        val title = "/EXAMPLE-VENDOR//myFolderDecoment/"
        val subTitle = name
        val file = title + subTitle + ".pdf"
        val intent: Intent
        val uri: Uri
        intent = Intent(Intent.ACTION_VIEW)
        intent.type = "application/pdf"
        // File joins the folder and a child that starts with a slash, which gives the same
        // location generatePdf used.
        val file2 = File(folder, file)

        // getUriForFile throws IllegalArgumentException unless a provider with this authority has
        // a configured root that covers the file.
        val json6 = context?.applicationContext!!.packageName + ".fileprovider"
        uri = FileProvider.getUriForFile(
            context?.applicationContext!!, json6, file2)

        intent.setDataAndType(uri, "application/pdf")

        // A new task is required because the activity is started from the application context, not
        // from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.applicationContext!!.startActivity(intent)
    }

    /**
     * Shares the last generated PDF through a chooser-less ACTION_SEND, using the same path and
     * provider rules as openPdf.
     */
    fun sharePdf(name: String?) {
        val folder = if (Build.VERSION.SDK_INT >= 29) {
            context?.applicationContext!!.getExternalFilesDirs(null)[0].absoluteFile
        } else {
            Environment.getExternalStorageDirectory()
        }

        val title = "/EXAMPLE-VENDOR//myFolderDecoment/"
        val subtitle = name
        val file = title + subtitle + ".pdf"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
        }
        val file2 = File(folder, file)

        val uri = FileProvider.getUriForFile(
            context?.applicationContext!!,
            "${context?.applicationContext!!.packageName}.fileprovider",
            file2
        )
        // setDataAndType replaces the type set above, so the intent goes out as message/rfc822.
        // The file is attached both as data and as EXTRA_STREAM.
        intent.setDataAndType(uri, "message/rfc822")
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context?.applicationContext!!.startActivity(intent)
    }

    companion object {
        const val initialValue = 0
    }

    /**
     * This closes the instance built in onCreateView. Any later DAO call through this field fails
     * until a new view is created.
     */
    override fun onDestroyView() {
        database?.close()
        super.onDestroyView()
    }

    /**
     * Only the home arrow is handled. Returning false lets other menu items pass on to the host.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            (activity as AppCompatActivity).onBackPressed()
            return true
        }
        return false
    }
}
