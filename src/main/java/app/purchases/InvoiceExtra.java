/*
 * Immutable invoice-level record: an int sequence and eleven strings for number, customer, date,
 * time, type, paid and remaining amounts, status, discount, note and supOldBln. Unlike Invoice it
 * has no product, price or quantity fields. equals and hashCode cover all twelve fields in
 * declaration order, so instances behave as values, and toString prints each under a column-style
 * label. The constructor stores the arguments unchecked, so any string may be null.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class InvoiceExtra {
    public final int invoiceSeq;

    public final String invoiceNo;

    public final String customerId;

    public final String invoiceDate;

    public final String invoiceTime;

    public final String invoiceType;

    /**
     * Amounts are text, and the sum queries in InvoiceExtraDao also return their totals as String.
     */
    public final String paidAmount;

    public final String remainingAmount;

    public final String invoiceStatus;

    public final String discount;

    public final String invoiceNote;

    public final String supOldBln;

    /**
     * Takes twelve positional parameters and stores them by position. The eleven Strings can be
     * swapped without a compile error, so argument order must follow field order.
     */
    public InvoiceExtra(

                        final int invoiceSeq,

                        final String invoice_no,

                        final String customerid,

                        final String invoice_date,

                        final String invoice_time,

                        final String invoice_type,

                        final String paid_amount,

                        final String remaining_amount,

                        final String invoice_status,

                        final String discount,

                        final String invoice_note,

                        final String supoldbln

    ) {
        super();
        this.invoiceSeq = invoiceSeq;
        this.invoiceNo = invoice_no;
        this.customerId = customerid;
        this.invoiceDate = invoice_date;
        this.invoiceTime = invoice_time;
        this.invoiceType = invoice_type;
        this.paidAmount = paid_amount;
        this.remainingAmount = remaining_amount;
        this.invoiceStatus = invoice_status;
        this.discount = discount;
        this.invoiceNote = invoice_note;
        this.supOldBln = supoldbln;
    }

    @Override
    public String toString() {
        // The sequence is printed under the label invoiceExtra_seq, while the other labels use
        // column names, for example invoice_note for invoiceNote.
        return "InvoiceExtra(" +
                "invoiceExtra_seq=" + this.invoiceSeq +
                ", invoice_no=" + this.invoiceNo +
                ", customerid=" + this.customerId +
                ", invoice_date=" + this.invoiceDate +
                ", invoice_time=" + this.invoiceTime +
                ", invoice_type=" + this.invoiceType +
                ", paid_amount=" + this.paidAmount +
                ", remaining_amount=" + this.remainingAmount +
                ", invoice_status=" + this.invoiceStatus +
                ", discount=" + this.discount +
                ", invoice_note=" + this.invoiceNote +
                ", supoldbln=" + this.supOldBln +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvoiceExtra)) return false;
        InvoiceExtra invoiceExtra = (InvoiceExtra)other;
        // The int sequence is compared first, then the strings with null-safe Intrinsics.areEqual,
        // so two records that both lack a note still compare equal.
        if (this.invoiceSeq != invoiceExtra.invoiceSeq) return false;
        if (!Intrinsics.areEqual(this.invoiceNo, invoiceExtra.invoiceNo)) return false;
        if (!Intrinsics.areEqual(this.customerId, invoiceExtra.customerId)) return false;
        if (!Intrinsics.areEqual(this.invoiceDate, invoiceExtra.invoiceDate)) return false;
        if (!Intrinsics.areEqual(this.invoiceTime, invoiceExtra.invoiceTime)) return false;
        if (!Intrinsics.areEqual(this.invoiceType, invoiceExtra.invoiceType)) return false;
        if (!Intrinsics.areEqual(this.paidAmount, invoiceExtra.paidAmount)) return false;
        if (!Intrinsics.areEqual(this.remainingAmount, invoiceExtra.remainingAmount)) return false;
        if (!Intrinsics.areEqual(this.invoiceStatus, invoiceExtra.invoiceStatus)) return false;
        if (!Intrinsics.areEqual(this.discount, invoiceExtra.discount)) return false;
        if (!Intrinsics.areEqual(this.invoiceNote, invoiceExtra.invoiceNote)) return false;
        if (!Intrinsics.areEqual(this.supOldBln, invoiceExtra.supOldBln)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int $multiplier = 31;
        // Starts from invoiceSeq * 31, so seq 2 gives 62, then folds ten strings through
        // ViewUtils.hashCombine before supOldBln is added. Equals checks the same fields, so equal
        // records hash alike.
        int result = this.invoiceSeq * $multiplier;
        result = ViewUtils.hashCombine(this.invoiceNo, result, $multiplier);
        result = ViewUtils.hashCombine(this.customerId, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceDate, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceTime, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceType, result, $multiplier);
        result = ViewUtils.hashCombine(this.paidAmount, result, $multiplier);
        result = ViewUtils.hashCombine(this.remainingAmount, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceStatus, result, $multiplier);
        result = ViewUtils.hashCombine(this.discount, result, $multiplier);
        result = ViewUtils.hashCombine(this.invoiceNote, result, $multiplier);
        // supOldBln is added without the multiplier; a null supOldBln contributes 0.
        result = result + (this.supOldBln == null ? 0 : this.supOldBln.hashCode());
        return result;
    }
}
