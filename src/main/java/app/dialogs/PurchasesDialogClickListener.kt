/*
 * Shows the payment dialog for a purchase invoice when its view is clicked. It sums the item
 * prices held by MyPurchases. With a non-zero sum it fills a supplier autocomplete from the
 * history DAO and reads the stored paid and remaining amounts for the invoice number through raw
 * Room queries. It then checks a payment-type radio button and wires the radio group, the positive
 * button and the paid-amount field to listeners that share one type holder. A zero sum only shows
 * a toast.
 */
package app.dialogs

import android.app.AlertDialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.lorretia.navigation.R
import com.lorretia.navigation.purchases.MyPurchases
import kotlin.jvm.internal.Ref

class PurchasesDialogClickListener(private val purchases: MyPurchases) : View.OnClickListener {
    override fun onClick(view: View?) {

        // Both DAOs are null when the fragment has no database. The safe calls then make each name
        // lookup null, and both queries are skipped.
        val checkListDao = purchases.database?.getHistoryDao()
        val dao2 = purchases.database?.getTemplateDao()

        val builder = AlertDialog.Builder(purchases.activity)
        val inflater = purchases.layoutInflater
        val invoiceDialog = inflater.inflate(R.layout.alert_dialog_purchases_slay, null)
        val invoiceHeader = invoiceDialog.findViewById<TextView>(R.id.nameS)
        invoiceHeader.text = "اسم المورد"

        builder.setView(invoiceDialog)
        // The invoice number comes from the fragment's own layout, not from the dialog
        val localYear = purchases.view!!.findViewById<EditText>(R.id.txtinvsalno)
        builder.setTitle(" سداد الفاتورة رقم   " + localYear.text)

        val totalValue = purchases.items
        // Each item's productPriceT becomes a Double and is summed. Prices 12.5 and 7.5 give 20.0,
        // and an empty item list gives 0.0.
        val doubleListComp =
            totalValue.mapTo(mutableListOf()) { it.productPriceT.toDouble() }
        val total = doubleListComp.sum()

        val textView134 = invoiceDialog.findViewById<TextView>(R.id.txttotal)
        textView134.text = total.toString()

        // A zero total, which includes having no items, skips the dialog and reaches only the
        // toast at the end.
        if (total != 0.0) {

            // Looks up supplier names for ids 1 through 10 and appends them to productNames, which
            // backs the autocomplete adapter. A null lookup is appended as the text "null".
            for (i in 1..10) {
                val namecus = checkListDao?.getSupplierName(i.toString())
                purchases.productNames.add(namecus.toString())
            }
            val adapterCustomer: ArrayAdapter<String> =
                ArrayAdapter<String>(
                    purchases.context!!.applicationContext,
                    android.R.layout.simple_expandable_list_item_1,
                    purchases.productNames.toTypedArray().toList()
                )

            val acCustomer = invoiceDialog.findViewById<AutoCompleteTextView>(R.id.txtfindcus)
            acCustomer.setAdapter(adapterCustomer)
            val textView123 = invoiceDialog.findViewById<EditText>(R.id.txtpay)

            val updatedInvoiceTypeRb: Int
            // Handed by reference to the listeners below
            val invoiceType = Ref.ObjectRef<String?>()

            // This branch runs for every invoiceId except exactly 0, including null. It restores
            // the type and the supplier from the fragment arguments.
            if (purchases.invoiceId == null || purchases.invoiceId != 0) {
                invoiceType.element = purchases.arguments?.getString("invoice_type")
                val acCustomerText =
                    purchases.arguments?.getString("supplierid").toString()

                acCustomer.setText(checkListDao?.getSupplierName(acCustomerText).toString())

                val database = purchases.database
                // The query runs only when both the database and the template DAO exist; otherwise
                // the paid amount is null.
                val paidAmount: String? = if (database != null && dao2 != null) {
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT paid_amount FROM PurchasesExtra WHERE invoice_no =  ?", 1
                    )
                    query.bindString(1, localYear.text.toString())
                    database.assertNotSuspendingTransaction()
                    val cursor = DBUtil.query(database, query, false, null)
                    try {
                        // The first column of the first matching row is used. No row gives null,
                        // and toString shows that as the text "null".
                        if (cursor.moveToFirst()) cursor.getString(0) else null
                    } finally {
                        // Closing the cursor and releasing the query in finally returns both even
                        // when reading throws.
                        cursor.close()
                        query.release()
                    }
                } else {
                    null
                }

                textView123.setText(paidAmount.toString())

                val remainingAmount: String? = if (database != null && dao2 != null) {
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT remaining_amount FROM PurchasesExtra WHERE invoice_no =  ?", 1
                    )
                    query.bindString(1, localYear.text.toString())
                    database.assertNotSuspendingTransaction()
                    val cursor = DBUtil.query(database, query, false, null)
                    try {
                        if (cursor.moveToFirst()) cursor.getString(0) else null
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } else {
                    null
                }

                invoiceDialog.findViewById<TextView>(R.id.txtreturn)
                    .setText(remainingAmount.toString())

                // Type "1" checks rb1. Any other value, including a missing argument, checks rb2.
                if (invoiceType.element == "1") {

                    updatedInvoiceTypeRb = R.id.rb1
                    purchases.invoiceSerial = "آجل"
                } else {

                    updatedInvoiceTypeRb = R.id.rb2
                    purchases.invoiceSerial = "نقد"
                }

            } else {
                purchases.invoiceSerial = "نقد"
                updatedInvoiceTypeRb = R.id.rb2
                invoiceType.element = "0"
            }
            // The button is checked before the group listener is attached, so this initial
            // selection does not reach PaymentTypeChangeListener.
            invoiceDialog.findViewById<RadioButton>(updatedInvoiceTypeRb).isChecked = true

            invoiceDialog.findViewById<RadioGroup>(R.id.rbAll00)
                .setOnCheckedChangeListener(
                    PaymentTypeChangeListener(
                        purchases,
                        invoiceDialog,
                        invoiceType
                    )
                )

            // The radio group listener and this save listener get the same invoiceType holder
            // instance, so each reads whatever element it holds at that moment.
            builder.setPositiveButton(
                "متابعة",
                SaveInvoiceClickListener(invoiceDialog, purchases, invoiceType)
            )

            builder.setNeutralButton(
                "الغاء",
                NoOpCloseListener.INSTANCE
            )

            val changeTextWatcher = ChangeTextWatcher(invoiceDialog)
            // The watcher is added after txtpay was filled above, so the preloaded paid amount
            // does not trigger it.
            textView123.addTextChangedListener(changeTextWatcher)

            builder.create().show()

        } else {


            Toast.makeText(
                purchases.activity,
                "لا توجد منتجات لشرائها ", Toast.LENGTH_LONG
            ).show()
        }

    }
}
