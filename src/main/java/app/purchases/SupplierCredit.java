/*
 * Holds one immutable supplier credit record: an int creditId and ten strings for the linked debit
 * id, supplier, invoice number, amount, date, time, credit type, receipt number, receipt notes and
 * paid type. The constructor refuses null strings and copies every value into a public final
 * field. equals, hashCode and toString cover those eleven fields in the same order, so a change to
 * one field must reach all three methods and the constructor.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class SupplierCredit {

    public final int creditId;
    /**
     * Kept as a String, whereas SupplierDebit holds debitId as an int. Matching a credit to its
     * debit therefore needs a conversion, such as 7 to "7".
     */
    public final String debitId;
    public final String supplierId;
    public final String invoiceNo;
    /**
     * Text rather than a number, so two credits with amounts "3" and "3.00" are not equal.
     */
    public final String creditAmount;
    public final String creditDate;
    public final String creditTime;
    public final String creditType;
    public final String receiptNo;
    public final String receiptNotes;
    public final String paidType;

    public SupplierCredit(int creditId, String debitid, String supplierid, String invoice_no, String credit_amount,
                          String credit_date, String credit_time, String credittype, String receiptno,
                          String receiptnotes, String paidtype) {
        // Each String argument goes to Intrinsics.checkNotNullParameter with its parameter name as the label. creditId is
        // an int and is not passed.
        Intrinsics.checkNotNullParameter(debitid, "debitid");
        Intrinsics.checkNotNullParameter(supplierid, "supplierid");
        Intrinsics.checkNotNullParameter(invoice_no, "invoice_no");
        Intrinsics.checkNotNullParameter(credit_amount, "credit_amount");
        Intrinsics.checkNotNullParameter(credit_date, "credit_date");
        Intrinsics.checkNotNullParameter(credit_time, "credit_time");
        Intrinsics.checkNotNullParameter(credittype, "credittype");
        Intrinsics.checkNotNullParameter(receiptno, "receiptno");
        Intrinsics.checkNotNullParameter(receiptnotes, "receiptnotes");
        Intrinsics.checkNotNullParameter(paidtype, "paidtype");
        this.creditId = creditId;
        this.debitId = debitid;
        this.supplierId = supplierid;
        this.invoiceNo = invoice_no;
        this.creditAmount = credit_amount;
        this.creditDate = credit_date;
        this.creditTime = credit_time;
        this.creditType = credittype;
        this.receiptNo = receiptno;
        this.receiptNotes = receiptnotes;
        this.paidType = paidtype;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof SupplierCredit) {
            SupplierCredit that = (SupplierCredit) obj;
            // The int id is compared first, as the cheapest test; any mismatch, in any field,
            // returns false immediately.
            if (this.creditId != that.creditId) {
                return false;
            }
            // Intrinsics.areEqual is null-safe equals, and since no field can be null after
            // construction, it matches String.equals exactly.
            if (!Intrinsics.areEqual(this.debitId, that.debitId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.supplierId, that.supplierId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.invoiceNo, that.invoiceNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.creditAmount, that.creditAmount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.creditDate, that.creditDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.creditTime, that.creditTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.creditType, that.creditType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.receiptNo, that.receiptNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.receiptNotes, that.receiptNotes)) {
                return false;
            }
            // The paidType comparison doubles as the final result.
            return Intrinsics.areEqual(this.paidType, that.paidType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Seeded from creditId times 31 with silent int wraparound; the following strings go
        // through ViewUtils.hashCombine in declaration order.
        int result = this.creditId * 31;
        result = ViewUtils.hashCombine(this.debitId, result, 31);
        result = ViewUtils.hashCombine(this.supplierId, result, 31);
        result = ViewUtils.hashCombine(this.invoiceNo, result, 31);
        result = ViewUtils.hashCombine(this.creditAmount, result, 31);
        result = ViewUtils.hashCombine(this.creditDate, result, 31);
        result = ViewUtils.hashCombine(this.creditTime, result, 31);
        result = ViewUtils.hashCombine(this.creditType, result, 31);
        result = ViewUtils.hashCombine(this.receiptNo, result, 31);
        result = ViewUtils.hashCombine(this.receiptNotes, result, 31);
        // The last field is added outside hashCombine; the constructor's null check makes this
        // call possible.
        result = result + this.paidType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output starts with supplier_credit( and uses labels such as supplierid and
        // receiptnotes, taken from the parameter names.
        return ViewUtils.appendCharAndBuild(ViewUtils.startBuilder("supplier_credit(creditid=").append(this.creditId).append(", debitid=").append(this.debitId).append(", supplierid=").append(this.supplierId).append(", invoice_no=").append(this.invoiceNo).append(", credit_amount=").append(this.creditAmount).append(", credit_date=").append(this.creditDate).append(", credit_time=").append(this.creditTime).append(", credittype=").append(this.creditType).append(", receiptno=").append(this.receiptNo).append(", receiptnotes=").append(this.receiptNotes).append(", paidtype="), this.paidType, ')');
    }


}
