package com.lorretia.navigation.CustomersAndSuppliers

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil

import app.listeners.Migration10To11
import app.listeners.Migration11To12
import app.listeners.Migration12To13
import app.listeners.Migration13To14
import app.listeners.Migration14To15
import app.listeners.Migration4To5
import app.listeners.Migration5To6
import app.listeners.Migration6To7
import app.listeners.ActivitySettingsMigration
import app.listeners.NumDevMigration
import app.listeners.PartMigration
import app.purchases.CustomerBalance
import app.customers.ui.BalanceSaveListener
import app.customers.ui.EditBalanceClickListener
import app.customers.ui.NoopDialogListener
import app.customers.ui.ShowDatePickerListener

import com.lorretia.navigation.NotesDatabase
import com.lorretia.navigation.R

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

// Fragment لإدارة أرصدة العملاء
// يعرض جدول من الجدول customers_Balance بحسب customerid

/**
 * 📋 CustBalance.kt
 *
 * - هذا الـ Fragment يعرض ويدير **أرصدة حسابات العملاء**.
 * - يقوم بـ:
 *   1️⃣ تحميل قائمة الأرصدة لعميل معين بالاعتماد على `customerid`.
 *   2️⃣ عرض إجماليات (مديونية ودائنية) للرصيد.
 *   3️⃣ إضافة سند قبض/صرف جديد عند اختيار عنصر الإضافة من القائمة.
 *   4️⃣ تعديل الأرصدة المسجلة.
 *   5️⃣ حساب المتبقي بين إجمالي المديونية والدائنية.
 * - يستخدم:
 *   - **Room** للوصول إلى قاعدة البيانات 📂
 *   - **DAO** لتنفيذ الاستعلامات 💹
 *   - **BalanceAdapter** لإدارة عرض القائمة 📜
 *   - **ListView + BaseAdapter** لعرض الأرصدة.
 * - يعرض بيانات مفصلة من جدول الأرصدة `customers_Balance` ✨.
 */
class CustBalance : Fragment() {

    @JvmField var database : NotesDatabase? = null


    // 🕒 ------------------------------ المتغيرات المساعدة ------------------------------- //
    // تخزين الوقت والتاريخ الحاليين لاستخدامهما عند إضافة سند جديد
    @JvmField var currentTime: String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())//🕔
    /**
     * Both values are captured once, when the fragment is created. A dialog opened later still
     * shows the date from that moment.
     */
    var currentDate: String? = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())//📅
    @JvmField var selectedIndex: Int? = 0

    // ثابت القيمة صفر
    companion object {
        const val ZERO = 0
    }


    /**
     * onCreate() يُنفذ مرة واحدة عند إنشاء الفراجمنت:
     * - يهيئ قاعدة بيانات Room مع عمليات الترحيل.
     * - يفعّل قائمة الخيارات ويضبط شريط التطبيق.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  Create block variables to Migrations.
        val migration45  = Migration4To5()
        // Room fails to open the file when the installed schema version has no migration path to
        // the current one, so every step in this chain must stay registered.
        val migration56  = Migration5To6()
        val migration67  = Migration6To7()
        val migration78  = ActivitySettingsMigration()
        val migration89  = NumDevMigration()
        val migration910 = PartMigration()
        val migration1011 = Migration10To11()
        val migration1112 = Migration11To12()
        val migration1213 = Migration12To13()
        val migration1314 = Migration13To14()
        val migration1415 = Migration14To15()

        //  end Migrations.
        val appContext: Context = context?.applicationContext!!
        // A new Room instance is built on every onCreate. allowMainThreadQueries is required
        // because onCreateView, loadBalances and getView all query on the main thread.
        database = synchronized(NotesDatabase::class.java) {
            Room.databaseBuilder(appContext.applicationContext, NotesDatabase::class.java, "MyNotesDB")
                .addMigrations(migration45,migration56,migration67,migration78,migration89,migration910,
                    migration1011,migration1112,migration1213,migration1314,migration1415)
                .allowMainThreadQueries()
                .build()
        }


        //  setHasOptionsMenu(true)
        // يجعل هذا الـ Fragment يعرض قائمة الخيارات الخاصة به.
        // بدون هذا السطر، لن تظهر القائمة التي يتم إنشاؤها في دالة onCreateOptionsMenu أدناه.
        setHasOptionsMenu(true)
        // نحصل على شريط التطبيق الخاص بالـ Activity المرتبطة بهذا الـ Fragment.
        // (activity as AppCompatActivity): نحوّل الـ Activity إلى AppCompatActivity لأننا نحتاج إلى دوال شريط التطبيق.
        val appBar: ActionBar? = (activity as AppCompatActivity).supportActionBar

        if (appBar != null) {
            // When the fragment is opened with name "butcusbalnc", onCreateView replaces this
            // title with the customer's name.
            appBar.title = "العملاء"
        }

        // بدء تعديل أزرار شريط التطبيق

        // نحصل على شريط التطبيق مرة أخرى لضبط الأزرار
        val mybar = (activity as AppCompatActivity).supportActionBar

        // نفعّل زر الخروج الأمامي (سهم للخلف) في شريط التطبيق
        mybar?.setDisplayHomeAsUpEnabled(true)

        // نتأكد أن زر الرجوع في الشريط مفعّل أيضًا
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        //نهاية تعديل أزرار شريط التطبيق


    }

    override fun onDestroy() {
        super.onDestroy()
        database?.close()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.main_menu, menu)

        // إظهار أيقونات عناصر القائمة
        when (menu) {
            is MenuBuilder -> {
                // optionalIconsVisible is restricted API, which is why RestrictedApi is
                // suppressed. It only applies when the menu is a MenuBuilder.
                menu.setOptionalIconsVisible(true)
            }

        }
        val searchViewItem = menu.findItem(R.id.app_bar_search)
        // This throws if main_menu gives app_bar_search no SearchView action view.
        val searchView = searchViewItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{

            override fun onQueryTextSubmit(query: String): Boolean {
                Toast.makeText(context, query, Toast.LENGTH_LONG).show()

                // Returning false lets the SearchView run its default action after the toast.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                 return false
            }

        })
    }

    /**
     * onCreateView():
     * - يرسم واجهة المستخدم (View) الخاصة بالـ Fragment.
     * - يربط العناصر بالبيانات.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // نستخدم inflater لتحميل ملف التخطيط الخاص بالفراجمنت
        val view = inflater.inflate(R.layout.fragment_cust_balance, container, false)
        // قراءة البيانات المرسلة إلى الفراجمنت
        val bundle: Bundle?       = this.arguments
        // Only the value "butcusbalnc" fills the list. Any other value shows just the totals.
        val name: String?         = bundle?.getString("name")
       // id العميل المحدد عند فتح الفراجمنت
       val creditCustomerid: String? = bundle?.getString("creditCustomerid")
       val nameCustmer: String?      = bundle?.getString("nameCustmer")

       // A missing "creditCustomerid" argument becomes the string "null", so these sums and the
       // count run against a customer id of "null".
       val suppcredit    = database?.getColorDao()?.sumCreditByCustomer(creditCustomerid.toString())
       val suppdebt      = database?.getColorDao()?.sumDebtByCustomer(creditCustomerid.toString())
       val balncount     = database?.getColorDao()?.countByCustomer(creditCustomerid.toString())

        // These DAO calls return text. A null result leaves the field empty.
        view.findViewById<TextView>(R.id.credit_amoun).text = suppcredit
        view.findViewById<TextView>(R.id.debt_amount).text = suppdebt
        view.findViewById<TextView>(R.id.txttotalcount).text = balncount
        try {
            // suppcredit and suppdebt are turned into text first, so a null sum becomes "null",
            // BigDecimal throws NumberFormatException, and the total and type labels keep their
            // layout text. For example, with debt 150 and credit 100, mount is 50 and the label
            // reads "الباقي عليه". When the two are equal, the label reads "الباقي له".
            val cradVal = BigDecimal(suppcredit.toString())
            val debVal = BigDecimal(suppdebt.toString())
            val mount = debVal.subtract(cradVal)
            view.findViewById<TextView>(R.id.txttotalamcus).text = mount.toEngineeringString()
            view.findViewById<TextView>(R.id.txtttype).text =
                if (debVal > cradVal) "الباقي عليه" else "الباقي له"

        }catch (_:NumberFormatException){

        }

        // عرض جدول الأرصدة عند فتح الفراجمنت من زر أرصدة العميل
        if (name == "butcusbalnc") {
            // تغيير عنوان الواجهة إلى اسم العميل

            val appBar: ActionBar? = (activity as AppCompatActivity).supportActionBar

            if (appBar != null) {
                // A null customer name leaves the bar title empty.
                appBar.title = nameCustmer
            }
            // 🔹 ربط الـ ListView في الواجهة بالـ BalanceAdapter
            val balanceListView = view.findViewById<ListView>(R.id.lvcustomersbalance)

            // إنشاء وإسناد الـ Adapter الخاص بقائمة الأرصدة (CustomerBalance)
            balanceListView.adapter = BalanceAdapter(loadBalances(creditCustomerid.toString()))
        }

        return view // نعيد الواجهة لتُعرض في الأكتفيتي

    }

    /**
     * loadBalances(title: String):
     * - يقوم بتحميل قائمة الأرصدة لعميل معين بناءً على customerid.
     * - يقوم باستعلام SQL عن طريق الـ Room
     */
    fun loadBalances(title: String): ArrayList<CustomerBalance> {
        var balances: ArrayList<CustomerBalance>? = null
        val db = database
        if (db != null && db.getColorDao() != null) {

            // 🔍 استعلام للبحث عن الأرصدة حسب customerid
            // LIKE يسمح بالبحث المرن (يمكن استخدام % للمطابقة الجزئية)
            val query = "select  DISTINCT * from customers_Balance WHERE customerid like ? "

            // تحويل الاستعلام إلى كائن RoomSQLiteQuery مع تمرير البارامتر
            val simple_query = RoomSQLiteQuery.acquire(query, 1)
            // The id is matched with LIKE, so any % or _ inside it acts as a wildcard and can pull
            // in rows of other customers.
            simple_query.bindString(1, title)

            // 🟢 تنفيذ الاستعلام باستخدام Room + Cursor
            db.assertNotSuspendingTransaction()
            val cursor: Cursor = DBUtil.query(db, simple_query, false, null)

            // متغيرات لتخزين أرقام الأعمدة
            var cbSeq: Int
            var customerId: Int
            var openAmount: Int
            var debtAmount: Int
            var creditAmount: Int
            var cbDate: Int
            var cbTime: Int
            var notes: Int
            var cbStatus: Int
            var invoiceNo: Int
            var receiptNo: Int
            var paidType: Int
            var recType: Int

            // تعبئة البيانات من الـ Cursor إلى الـ Array
            try {
                // نحصل على أرقام أعمدة الجدول
                // تقوم بإرجاع قيمة الأندكس أو تقوم بإظهار الخطأ

                cbSeq = CursorUtil.getColumnIndexOrThrow(cursor, "cb_seq")
                customerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerid")
                openAmount = CursorUtil.getColumnIndexOrThrow(cursor, "open_amount")
                debtAmount = CursorUtil.getColumnIndexOrThrow(cursor, "debt_amount")
                creditAmount = CursorUtil.getColumnIndexOrThrow(cursor, "credit_amount")
                cbDate = CursorUtil.getColumnIndexOrThrow(cursor, "cb_date")
                cbTime = CursorUtil.getColumnIndexOrThrow(cursor, "cb_time")
                notes = CursorUtil.getColumnIndexOrThrow(cursor, "notes")
                cbStatus = CursorUtil.getColumnIndexOrThrow(cursor, "cb_status")
                invoiceNo = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_no")
                receiptNo = CursorUtil.getColumnIndexOrThrow(cursor, "receiptno")
                paidType = CursorUtil.getColumnIndexOrThrow(cursor, "paidtype")
                recType = CursorUtil.getColumnIndexOrThrow(cursor, "rectype")

                // قائمة لتخزين الأرصدة
                balances = ArrayList(cursor.count)

                // نمرّ على كل سجل في الـ Cursor وإضافته للقائمة
                while (cursor.moveToNext()) {
                    val cb = CustomerBalance(
                        cursor.getInt(cbSeq),        // تسلسل الرصيد
                        cursor.getString(customerId),    // id العميل
                        cursor.getString(openAmount),    // الرصيد المفتوح
                        cursor.getString(debtAmount),    // المديونية
                        cursor.getString(creditAmount),  // الدائنية
                        cursor.getString(cbDate),        // تاريخ الرصيد
                        cursor.getString(cbTime),        // وقت الرصيد
                        cursor.getString(notes),        // ملاحظات
                        cursor.getString(cbStatus),     // الحالة
                        cursor.getString(invoiceNo),    // رقم الفاتورة
                        cursor.getString(receiptNo),    // رقم السند
                        cursor.getString(paidType),     // نوع الدفع
                        cursor.getString(recType)       // نوع السجل
                    )
                    // إضافة العنصر إلى القائمة
                    balances.add(cb)
                }
            } finally {
                // غلق الـ Cursor لتحرير الموارد
                cursor.close()

                // تحرير الاستعلام
                simple_query.release()
            }
        }
        // If database or getColorDao() is null, balances stays null and this cast throws instead
        // of returning an empty list. A query with no matching rows still returns an empty list.
        return balances as ArrayList<CustomerBalance> // إعادة الأرصدة
    }



    /**
     * onOptionsItemSelected():
     * - يتعامل مع الضغطات على عناصر شريط التطبيق.
     * - زر الرجوع (home) وزر إضافة سند جديد.
     */
    @SuppressLint("InflateParams")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // ---------------- زر الرجوع من شريط التطبيق الرئيسي ----------------

            android.R.id.home -> {
                (activity as AppCompatActivity).onBackPressed()
                // Returning true marks the up button as handled.
                return true
            }

            // ---------------- زر إضافة جديد ----------------
            com.lorretia.navigation.R.id.addNote -> {
                // 🟢 إنشاء AlertDialog لإضافة سند جديد
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                val inflater: LayoutInflater = layoutInflater
                // If the argument is absent, this is null and is passed to BalanceSaveListener as
                // balanceId.
                val creditCustomerid: String? = this.arguments?.getString("creditCustomerid")//جلب حساب العميل

                // The view is inflated with no parent because the dialog attaches it; hence
                // InflateParams is suppressed.
                val v: View = inflater.inflate(com.lorretia.navigation.R.layout.alert_dialog_cust_balance, null) // نموذج إدخال بيانات السند
                builder.setView(v)
                // يضع عنوانًا داخل الشريط المنبثق.
                builder.setTitle(" سندق قبض او صرف    ")
                // عرض التاريخ الحالي في حقل التاريخ
                val dateTextView = v.findViewById<TextView>(R.id.butcadate)
                dateTextView.text = currentDate.toString()
                // عند الضغط على حقل التاريخ يتم اختيار التاريخ

                val datePicker = v.findViewById<TextView>(R.id.butcadate)
                // This is the same view as dateTextView, so a picked date replaces the text shown
                // at 361.
                datePicker.setOnClickListener ( ShowDatePickerListener(this,v))

                // 🔹 عند الضغط على زر الحفظ: يخزن البيانات في قاعدة البيانات
                builder.setPositiveButton("حفظ ",
                    BalanceSaveListener(v, this, creditCustomerid))

                // The neutral button only closes the dialog.
                builder.setNeutralButton("الغاء",NoopDialogListener.instance)
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
        // addNote also ends here, so the item is reported as unhandled and other handlers still
        // receive it.
        return false
    }

    /**
     * BalanceAdapter:
     * - هو الكلاس المسؤول عن إدارة عرض بيانات الأرصدة داخل الـ ListView.
     * - يرث من BaseAdapter، وهو المسؤول عن تحديد عدد العناصر واستدعاء التخطيطات.
     */
    inner class BalanceAdapter(var balances: ArrayList<CustomerBalance>) : BaseAdapter() {

        // 🔹 دالة تُرجع عنصر معين من القائمة بناءً على الموقع
        @SuppressLint("UseCompatLoadingForColorStateLists", "SetTextI18n")
        override fun getItem(position: Int): Any {
            return balances[position]
        }

        // 🔹 دالة تُرجع ID العنصر (هنا نستخدم الموقع كـ ID مؤقت)
        override fun getItemId(position: Int): Long {
            // Positions are used as ids, so an id names a row only until the list changes.
            return position.toLong()
        }

        // 🔹 دالة تعيد عدد العناصر في القائمة
        @SuppressLint("SetTextI18n")
        override fun getCount(): Int {
             return  balances.size

        }

        // 🔹 دالة مسؤولة عن ربط البيانات مع ملف التخطيط (layout) لكل عنصر في القائمة
        @SuppressLint("ResourceType", "SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // 🔹 متغيرات لتخزين القيم أثناء المعالجة
            var debtFloat: Int
            var creditFloat: Int

            var debtFloat1: BigDecimal
            var creditFloat1: BigDecimal

            // 🔹 تحميل تخطيط (layout) العنصر الواحد (السطر)
            val root: View =  layoutInflater.inflate(com.lorretia.navigation.R.layout.add_customers_balance, null)

            val bundle: Bundle?  = arguments // نستقبل البيانات القادمة إلى الفراجمنت
            var name: String? = bundle?.getString("name")

            // فحوص لا يترتب عليها أي إجراء
            if (name == "bitcus") {
            } else if (name == "bitsup") {
            }
            if ((activity as AppCompatActivity).supportActionBar?.title == "ديون للموردين") {
            }

            // 🔹 جلب ID للعميل
            val supplierId: String? = balances.get(position).customerId.toString()
            // 🔹 استخدام العميل للحصول على اسم العميل من قاعدة البيانات
            val productName: String? = database?.getChecklistDao()?.getCustomerNameById(supplierId.toString())
            // استعلام مجاميع العميل من قاعدة البيانات
            val debetSum: String? = database?.getColorDao()?.sumCreditByCustomer(supplierId.toString())
            val creditSum: String? = database?.getColorDao()?.sumDebtByCustomer( supplierId.toString())

            // ربط العناصر في ملف التخطيط
            val cusID =
                root.findViewById<TextView>(com.lorretia.navigation.R.id.cusID) as TextView
            // Each assignment replaces the previous one, so the row ends up showing cbSeq.
            cusID.text = balances.get(position).customerId.toString()
            cusID.text = balances.get(position).cbSeq.toString()
            cusID.text = balances.get(position).cbSeq.toString()


            val dateR = root.findViewById<TextView>(com.lorretia.navigation.R.id.date_tv) as TextView
            dateR.text = balances[position].cbDate.toString()

            val dateR12 = root.findViewById<TextView>(com.lorretia.navigation.R.id.date_tv2) as TextView
            dateR12.text = balances[position].cbTime.toString()

            val ReportDet = root.findViewById<TextView>(com.lorretia.navigation.R.id.ReportDet) as TextView
            ReportDet.text = balances[position].notes.toString()

            val mony = root.findViewById<TextView>(com.lorretia.navigation.R.id.mony) as TextView
            mony.text = balances[position].debtAmount.toString()

            val bal = root.findViewById<TextView>(com.lorretia.navigation.R.id.bal) as TextView
            bal.text = balances[position].creditAmount.toString()
            creditFloat = ZERO
            // This throws NumberFormatException, which is not caught here, when debtAmount is null
            // or not numeric. toInt() drops the fraction, so "12.75" gives 12.
            debtFloat = BigDecimal(balances[position].debtAmount.toString()).toInt()
            debtFloat1 = BigDecimal(balances[position].debtAmount.toString())
            creditFloat1 = BigDecimal(balances[position].creditAmount.toString())
            // This replaces the creditAmount written at 456, so the bal cell always shows 0.
            bal.text = ZERO.toString()

            // يعرض النوع الصحيح حسب كل حركة
            val type = root.findViewById<TextView>(com.lorretia.navigation.R.id.type)
            val pname = root.findViewById<TextView>(com.lorretia.navigation.R.id.pname)
            // This compares the shown debt text with "0". A value stored as "0.00" does not match,
            // so that row is labelled "سند صرف".
            if (mony.text == "0" ){
                type.text = "لـــه  :"
                pname.text = "سند قبض"
                // For receipt rows the amount cell switches to creditAmount, so mony always shows
                // the non-zero side.
                mony.text = balances[position].creditAmount.toString()
                type.setTextColor(Color.parseColor("#FF0099CC"))
                mony.setTextColor(Color.parseColor("#FF0099CC"))
            }else{
                type.text = "عليه  :"
                pname.text = "سند صرف"
            }

            // 🟢 عند الضغط على زر التعديل يتم تحميل نموذج التعديل والتحديث
            val updt = root.findViewById<ImageButton>(com.lorretia.navigation.R.id.updt)
            // The row view is handed over so the listener can work on the fields of that row.
            updt.setOnClickListener( EditBalanceClickListener(this@CustBalance, Ref.ObjectRef<CustomerBalance>().apply { element = balances[position] }, Ref.ObjectRef<View>().apply { element = root }))

            // نعيد الواجهة لتُعرض في القائمة
            return root
        }



    }
}
