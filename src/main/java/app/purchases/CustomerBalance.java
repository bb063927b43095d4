/*
 * Holds one immutable customer balance entry: an int sequence number plus twelve strings for the
 * customer, the open, debt and credit amounts, date, time, notes, status, invoice and receipt
 * numbers, and two type codes. The constructor rejects null strings and then copies every argument
 * into a public final field, so an instance never changes after it is built. equals, hashCode and
 * toString all walk the same thirteen fields in declaration order. A field that is added or
 * removed must therefore be handled in the constructor and in all three methods together.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class CustomerBalance {

    /**
     * Compared first in equals and used as the hash seed; being an int, it has no null check and
     * cannot be null.
     */
    public final int cbSeq;
    public final String customerId;
    /**
     * Amounts are stored as text, so equality is textual: an openAmount of "10" and one of "10.00"
     * make two balances unequal even if they mean the same sum.
     */
    public final String openAmount;
    public final String debtAmount;
    public final String creditAmount;
    public final String cbDate;
    public final String cbTime;
    public final String notes;
    public final String cbStatus;
    public final String invoiceNo;
    public final String receiptNo;
    public final String paidType;
    public final String recType;

    /**
     * toString prints these parameter names, not the field names, as its labels.
     */
    public CustomerBalance(int cbSeq, String customerid, String open_amount, String debt_amount, String credit_amount, String cb_date, String cb_time, String notes, String cb_status, String invoice_no, String receiptno, String paidtype, String rectype) {
        // Each String argument goes to Intrinsics.checkNotNullParameter with its own parameter name as the label, so keep
        // the label in step when renaming a parameter. cbSeq is an int and gets no such call.
        Intrinsics.checkNotNullParameter(customerid, "customerid");
        Intrinsics.checkNotNullParameter(open_amount, "open_amount");
        Intrinsics.checkNotNullParameter(debt_amount, "debt_amount");
        Intrinsics.checkNotNullParameter(credit_amount, "credit_amount");
        Intrinsics.checkNotNullParameter(cb_date, "cb_date");
        Intrinsics.checkNotNullParameter(cb_time, "cb_time");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(cb_status, "cb_status");
        Intrinsics.checkNotNullParameter(invoice_no, "invoice_no");
        Intrinsics.checkNotNullParameter(receiptno, "receiptno");
        Intrinsics.checkNotNullParameter(paidtype, "paidtype");
        Intrinsics.checkNotNullParameter(rectype, "rectype");
        this.cbSeq = cbSeq;
        this.customerId = customerid;
        this.openAmount = open_amount;
        this.debtAmount = debt_amount;
        this.creditAmount = credit_amount;
        this.cbDate = cb_date;
        this.cbTime = cb_time;
        this.notes = notes;
        this.cbStatus = cb_status;
        this.invoiceNo = invoice_no;
        this.receiptNo = receiptno;
        this.paidType = paidtype;
        this.recType = rectype;
    }

    @Override
    public boolean equals(Object obj) {
        // An object compared with itself returns here, without running the thirteen field
        // comparisons.
        if (this == obj) {
            return true;
        }

        // A null argument fails instanceof and returns false; because the class is final,
        // instanceof matches exactly this class.
        if (obj instanceof CustomerBalance) {
            CustomerBalance that = (CustomerBalance) obj;
            // Fields are checked in declaration order, and the first mismatch returns false; the
            // primitive cbSeq comes first because it is the cheapest test.
            if (this.cbSeq != that.cbSeq) {
                return false;
            }
            // Intrinsics.areEqual is a null-tolerant equals. The constructor keeps every field
            // non-null, so here it acts as String.equals, which is exact and case-sensitive.
            if (!Intrinsics.areEqual(this.customerId, that.customerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.openAmount, that.openAmount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.debtAmount, that.debtAmount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.creditAmount, that.creditAmount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cbDate, that.cbDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cbTime, that.cbTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notes, that.notes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cbStatus, that.cbStatus)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.invoiceNo, that.invoiceNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.receiptNo, that.receiptNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.paidType, that.paidType)) {
                return false;
            }
            // The last field's comparison result is returned directly in place of a final true.
            return Intrinsics.areEqual(this.recType, that.recType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is seeded with cbSeq times 31, and int overflow wraps silently: 100000000 * 31
        // exceeds Integer.MAX_VALUE and comes out as -1194967296, which only changes the hash
        // value.
        int result = this.cbSeq * 31;
        // Each middle field is folded into the running result through ViewUtils.hashCombine with
        // 31. Every field that equals compares also feeds the hash, so equal balances get equal
        // hashes.
        result = ViewUtils.hashCombine(this.customerId, result, 31);
        result = ViewUtils.hashCombine(this.openAmount, result, 31);
        result = ViewUtils.hashCombine(this.debtAmount, result, 31);
        result = ViewUtils.hashCombine(this.creditAmount, result, 31);
        result = ViewUtils.hashCombine(this.cbDate, result, 31);
        result = ViewUtils.hashCombine(this.cbTime, result, 31);
        result = ViewUtils.hashCombine(this.notes, result, 31);
        result = ViewUtils.hashCombine(this.cbStatus, result, 31);
        result = ViewUtils.hashCombine(this.invoiceNo, result, 31);
        result = ViewUtils.hashCombine(this.receiptNo, result, 31);
        result = ViewUtils.hashCombine(this.paidType, result, 31);
        // recType is added as the final term without going through hashCombine; calling hashCode
        // on it is possible because the constructor refused null.
        result = result + this.recType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output starts with customers_Balance( and uses parameter-style labels such as cb_seq
        // and customerid. The last value and the closing ')' are passed to
        // ViewUtils.appendCharAndBuild.
        return ViewUtils.appendCharAndBuild(ViewUtils.startBuilder("customers_Balance(cb_seq=").append(this.cbSeq).append(", customerid=").append(this.customerId).append(", open_amount=").append(this.openAmount).append(", debt_amount=").append(this.debtAmount).append(", credit_amount=").append(this.creditAmount).append(", cb_date=").append(this.cbDate).append(", cb_time=").append(this.cbTime).append(", notes=").append(this.notes).append(", cb_status=").append(this.cbStatus).append(", invoice_no=").append(this.invoiceNo).append(", receiptno=").append(this.receiptNo).append(", paidtype=").append(this.paidType).append(", rectype="), this.recType, ')');
    }

}
