/*
 * Shows the payment dialog for a sale invoice when its view is clicked. The MyInvoice item prices
 * are summed. With a non-zero sum it fills a customer autocomplete from the checklist DAO and
 * loads the paid and remaining amounts stored in InvoiceExtra for the invoice number in the
 * fragment's layout. It then checks a payment-type radio button. A single type holder is shared by
 * the radio group listener and the save button listener, and a watcher is attached to the paid
 * field. A zero sum shows only a toast.
 */
package app.invoice.dialog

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
import com.lorretia.navigation.invoice.MyInvoice
import kotlin.jvm.internal.Ref

class InvoiceDialogClickListener(private val invoice: MyInvoice) : View.OnClickListener {
    override fun onClick(view: View?) {


        // With no database both DAOs are null. Every name lookup then yields null, and the two
        // InvoiceExtra queries are skipped.
        val checkListDao = invoice.database?.getChecklistDao()
        val dao2 = invoice.database?.getSettingsDao()

        val builder = AlertDialog.Builder(invoice.activity)
        val inflater = invoice.layoutInflater
        val invoiceDialog = inflater.inflate(R.layout.alert_dialog_purchases_slay, null)
        builder.setView(invoiceDialog)
        val invoiceHeader = invoiceDialog.findViewById<TextView>(R.id.nameS)
        invoiceHeader.text = "اسم العميل"

        // The invoice number comes from the fragment's own layout, not from the dialog
        val localYear = invoice.view!!.findViewById<EditText>(R.id.txtinvsalno)
        builder.setTitle(" سداد فاتورة بيع رقم   " + localYear.text + "   ")

        invoiceDialog.findViewById<TextView>(R.id.textView16).text = "حفظ الفاتورة لحساب العميل  "

        val totalValue = invoice.invoiceItems
        // The total is the Double sum of each item's productPriceT. Items priced 30.0 and 15.5
        // give 45.5, and no items give 0.0.
        val doubleListComp =
            totalValue.mapTo(mutableListOf()) { it.productPriceT.toDouble() }
        val total = doubleListComp.sum()

        val textView134 = invoiceDialog.findViewById<TextView>(R.id.txttotal)
        textView134.text = total.toString()

        // Only a non-zero total opens the dialog. Zero falls through to the toast.
        if (total != 0.0) {

            // Customer names for ids 1 to 10 are appended to labels, the list given to the
            // autocomplete adapter. A null name is added as the text "null".
            for (i in 1..10) {
                val namecus = checkListDao?.getCustomerNameByIdNullable(i.toString())
                invoice.labels.add(namecus.toString())
            }
            val adapterCustomer: ArrayAdapter<String> =
                ArrayAdapter<String>(
                    invoice.context!!.applicationContext,
                    android.R.layout.simple_expandable_list_item_1,
                    invoice.labels.toTypedArray().toList()
                )

            val acCustomer = invoiceDialog.findViewById<AutoCompleteTextView>(R.id.txtfindcus)
            acCustomer.setAdapter(adapterCustomer)
            val textView123 = invoiceDialog.findViewById<EditText>(R.id.txtpay)

            val updatedInvoiceTypeRb: Int
            // Handed by reference to the listeners below
            val invoiceType = Ref.ObjectRef<String?>()
            // The preset "0" is replaced in the branch below by the invoice_type argument, and set
            // again in the else branch.
            invoiceType.element = "0"


            // Taken for every invoiceId other than exactly 0, null included. The stored type and
            // customer come from the fragment arguments.
            if (invoice.invoiceId == null || invoice.invoiceId != 0) {
                invoiceType.element = invoice.arguments?.getString("invoice_type")
                val acCustomerText =
                    invoice.arguments?.getString("customerid").toString()

                acCustomer.setText(checkListDao?.getCustomerNameById(acCustomerText).toString())

                val database = invoice.database
                // Runs only when the database and the settings DAO both exist; otherwise the paid
                // amount is null.
                val paidAmount: String? = if (database != null && dao2 != null) {
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT paid_amount FROM InvoiceExtra WHERE invoice_no =  ?", 1
                    )
                    query.bindString(1, localYear.text.toString())
                    database.assertNotSuspendingTransaction()
                    val cursor = DBUtil.query(database, query, false, null)
                    try {
                        // Only the first column of the first row is read. A missing row leaves
                        // null, which setText shows as the text "null".
                        if (cursor.moveToFirst()) cursor.getString(0) else null
                    } finally {
                        // The finally block closes the cursor and releases the pooled query even
                        // if reading fails.
                        cursor.close()
                        query.release()
                    }
                } else {
                    null
                }

                textView123.setText(
                    paidAmount.toString()
                )

                val remainingAmount: String? = if (database != null && dao2 != null) {
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT remaining_amount FROM InvoiceExtra WHERE invoice_no =  ?", 1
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
                // The value "1" selects rb1. Anything else, a null argument included, selects rb2.
                if (invoiceType.element == "1") {
                    updatedInvoiceTypeRb = R.id.rb1
                    invoice.invoiceTitle = "آجل"
                } else {
                    updatedInvoiceTypeRb = R.id.rb2
                    invoice.invoiceTitle = "نقد"
                }

            } else {
                // An invoiceId of exactly 0 always starts on rb2 with type "0".
                invoice.invoiceTitle = "نقد"
                updatedInvoiceTypeRb = R.id.rb2
                invoiceType.element = "0"
            }
            // Checking happens before the listener is set, so this preset choice is not reported
            // to PaymentTypeChangeListener.
            invoiceDialog.findViewById<RadioButton>(updatedInvoiceTypeRb).isChecked = true
            invoiceDialog.findViewById<RadioGroup>(R.id.rbAll00)
                .setOnCheckedChangeListener(PaymentTypeChangeListener(invoice, invoiceDialog, invoiceType))


            // The save listener receives the same invoiceType instance as the radio group listener
            // and reads its element as it stands when invoked.
            builder.setPositiveButton(
                "متابعة",
                SaveInvoiceClickListener(invoiceDialog, invoiceType, invoice)
            )

            builder.setNeutralButton(
                "الغاء",
                NoOpDateDialogClickListener.INSTANCE
            )

            val changeTextWatcher = ChangeReturnWatcher(invoiceDialog)
            // Attached only after txtpay was preset from InvoiceExtra, so that preset does not
            // fire the watcher.
            textView123.addTextChangedListener(changeTextWatcher)

            builder.create().show()

        } else {

            Toast.makeText(
                invoice.activity,
                "لا توجد عناصر لبيعها ", Toast.LENGTH_LONG
            ).show()
        }

    }
}
