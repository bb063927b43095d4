/*
 * Immutable row of the Invoice table: an int sequence plus seventeen strings covering invoice
 * number, customer, product, price, quantity, date, time, type, amounts, status, cost, discount,
 * tax, note, expiry and product discount. InvoiceDaoImpl's insert reads each field by name into
 * its matching placeholder. equals and hashCode both cover every field, which gives value
 * semantics, and toString prints each field under its column name.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class Invoice {

    /**
     * The only int field. The insert passes it through nullif(?, 0), so a value of 0 here makes
     * the column receive NULL instead of a stored number.
     */
    public final int invoiceSeq;

    public final String invoiceNo;

    /**
     * customerId is a String here, unlike Customer's int customerId, so matching an invoice to a
     * Customer needs a conversion.
     */
    public final String customerId;

    public final String productsId;

    public final String productPrice;

    public final String productQuantity;

    public final String invoiceDate;

    public final String invoiceTime;

    public final String invoiceType;

    /**
     * paidAmount, remainingAmount and the other money fields are text, so equality compares their
     * text exactly and no arithmetic happens in this class.
     */
    public final String paidAmount;

    public final String remainingAmount;

    public final String invoiceStatus;

    public final String priceCost;

    public final String discount;

    public final String tax;

    public final String pnote;

    public final String expireDate;

    public final String productDiscount;



    /**
     * Takes eighteen positional parameters, seventeen of them String. The last one, produc_disca,
     * is stored in productDiscount and matches the produc_disca column the insert uses. No
     * argument is checked.
     */
    public Invoice(

                    final int invoiceSeq,

                    final String invoice_no,

                    final String customerid,

                    final String products_id,

                    final String product_price,

                    final String product_quantity,

                    final String invoice_date,

                    final String invoice_time,

                    final String invoice_type,

                    final String paid_amount,

                    final String remaining_amount,

                    final String invoice_status,

                    final String price_cost,

                    final String discount,

                    final String tax,

                    final String pnote,

                    final String expire_date,

                    final String produc_disca
    ) {
        super();
        this.invoiceSeq = invoiceSeq;
        this.invoiceNo = invoice_no;
        this.customerId = customerid;
        this.productsId = products_id;
        this.productPrice = product_price;
        this.productQuantity = product_quantity;
        this.invoiceDate = invoice_date;
        this.invoiceTime = invoice_time;
        this.invoiceType = invoice_type;
        this.paidAmount = paid_amount;
        this.remainingAmount = remaining_amount;
        this.invoiceStatus = invoice_status;
        this.priceCost = price_cost;
        this.discount = discount;
        this.tax = tax;
        this.pnote = pnote;
        this.expireDate = expire_date;
        this.productDiscount = produc_disca;
    }

    @Override
    public String toString() {
        // Labels each value with its database column name rather than its Java field name, for
        // example produc_disca for productDiscount.
        return "Invoice(" +
                "invoice_seq=" + this.invoiceSeq +
                ", invoice_no=" + this.invoiceNo +
                ", customerid=" + this.customerId +
                ", products_id=" + this.productsId +
                ", product_price=" + this.productPrice +
                ", product_quantity=" + this.productQuantity +
                ", invoice_date=" + this.invoiceDate +
                ", invoice_time=" + this.invoiceTime +
                ", invoice_type=" + this.invoiceType +
                ", paid_amount=" + this.paidAmount +
                ", remaining_amount=" + this.remainingAmount +
                ", invoice_status=" + this.invoiceStatus +
                ", price_cost=" + this.priceCost +
                ", discount=" + this.discount +
                ", tax=" + this.tax +
                ", pnote=" + this.pnote +
                ", expire_date=" + this.expireDate +
                ", produc_disca=" + this.productDiscount +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Invoice)) return false;
        Invoice invoice = (Invoice)other;
        // Compares invoiceSeq first, then each string with null-safe Intrinsics.areEqual in
        // declaration order, returning false at the first mismatch. An instance with seq 0 and one
        // with seq 12 but identical strings are therefore not equal.
        if (this.invoiceSeq != invoice.invoiceSeq) return false;
        if (!Intrinsics.areEqual(this.invoiceNo, invoice.invoiceNo)) return false;
        if (!Intrinsics.areEqual(this.customerId, invoice.customerId)) return false;
        if (!Intrinsics.areEqual(this.productsId, invoice.productsId)) return false;
        if (!Intrinsics.areEqual(this.productPrice, invoice.productPrice)) return false;
        if (!Intrinsics.areEqual(this.productQuantity, invoice.productQuantity)) return false;
        if (!Intrinsics.areEqual(this.invoiceDate, invoice.invoiceDate)) return false;
        if (!Intrinsics.areEqual(this.invoiceTime, invoice.invoiceTime)) return false;
        if (!Intrinsics.areEqual(this.invoiceType, invoice.invoiceType)) return false;
        if (!Intrinsics.areEqual(this.paidAmount, invoice.paidAmount)) return false;
        if (!Intrinsics.areEqual(this.remainingAmount, invoice.remainingAmount)) return false;
        if (!Intrinsics.areEqual(this.invoiceStatus, invoice.invoiceStatus)) return false;
        if (!Intrinsics.areEqual(this.priceCost, invoice.priceCost)) return false;
        if (!Intrinsics.areEqual(this.discount, invoice.discount)) return false;
        if (!Intrinsics.areEqual(this.tax, invoice.tax)) return false;
        if (!Intrinsics.areEqual(this.pnote, invoice.pnote)) return false;
        if (!Intrinsics.areEqual(this.expireDate, invoice.expireDate)) return false;
        if (!Intrinsics.areEqual(this.productDiscount, invoice.productDiscount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int $multiplier = 31;
        // Starts from invoiceSeq * 31, so seq 3 gives 93, then folds sixteen string fields through
        // ViewUtils.hashCombine in the order equals uses. Every field hashed must also be compared
        // in equals.
        int result = this.invoiceSeq * $multiplier;
        result = ViewUtils.hashCombine(this.invoiceNo, result, $multiplier);
        result = ViewUtils.hashCombine(this.customerId, result, $multiplier);
        result = ViewUtils.hashCombine(this.productsId, result, $multiplier);
        result = ViewUtils.hashCombine(this.productPrice, result, $multiplier);
        result = ViewUtils.hashCombine(this.productQuantity, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceDate, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceTime, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceType, result, $multiplier);
        result = ViewUtils.hashCombine(this.paidAmount, result, $multiplier);
        result = ViewUtils.hashCombine(this.remainingAmount, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceStatus, result, $multiplier);
        result = ViewUtils.hashCombine(this.priceCost, result, $multiplier);
        result = ViewUtils.hashCombine(this.discount, result, $multiplier);
        result = ViewUtils.hashCombine(this.tax, result, $multiplier);
        result = ViewUtils.hashCombine(this.pnote, result, $multiplier);
        result = ViewUtils.hashCombine(this.expireDate, result, $multiplier);
        // productDiscount is added directly rather than combined; a null productDiscount, which
        // the insert binds as NULL, adds 0.
        result = result + (this.productDiscount == null ? 0 : this.productDiscount.hashCode());
        return result;
    }
}
