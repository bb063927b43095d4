/*
 * Holds one immutable supplier debit record: an int debitId and four strings for the supplier,
 * invoice number, invoice amount and credit amount. The constructor null-checks the strings before
 * storing them in public final fields. equals, hashCode and toString each use all five fields in
 * declaration order.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class SupplierDebit {

    /**
     * An int, while SupplierCredit stores its debitId as a String.
     */
    public final int debitId;
    public final String supplierId;
    public final String invoiceNo;
    /**
     * Amounts are strings, so comparison is by exact text, not by numeric value.
     */
    public final String invoiceAmount;
    public final String creditAmount;

    public SupplierDebit(int debitId, String supplierid, String invoice_no, String invoice_amount,
                         String credit_amount) {
        // Each String argument goes to Intrinsics.checkNotNullParameter with its parameter name as the label. debitId, an
        // int, is not passed.
        Intrinsics.checkNotNullParameter(supplierid, "supplierid");
        Intrinsics.checkNotNullParameter(invoice_no, "invoice_no");
        Intrinsics.checkNotNullParameter(invoice_amount, "invoice_amount");
        Intrinsics.checkNotNullParameter(credit_amount, "credit_amount");
        this.debitId = debitId;
        this.supplierId = supplierid;
        this.invoiceNo = invoice_no;
        this.invoiceAmount = invoice_amount;
        this.creditAmount = credit_amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof SupplierDebit) {
            SupplierDebit that = (SupplierDebit) obj;
            // The primitive id is tested before the strings, and the first differing field returns
            // false.
            if (this.debitId != that.debitId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.supplierId, that.supplierId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.invoiceNo, that.invoiceNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.invoiceAmount, that.invoiceAmount)) {
                return false;
            }
            return Intrinsics.areEqual(this.creditAmount, that.creditAmount);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is seeded with debitId times 31; supplierId, invoiceNo and invoiceAmount are
        // then folded in through ViewUtils.hashCombine.
        int result = this.debitId * 31;
        result = ViewUtils.hashCombine(this.supplierId, result, 31);
        result = ViewUtils.hashCombine(this.invoiceNo, result, 31);
        result = ViewUtils.hashCombine(this.invoiceAmount, result, 31);
        // creditAmount ends the hash by direct addition; it is non-null because of the
        // constructor's check.
        result = result + this.creditAmount.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints supplier_debit( with parameter-style labels, closing on creditAmount and ')'.
        return ViewUtils.appendCharAndBuild(ViewUtils.startBuilder("supplier_debit(debitid=").append(this.debitId).append(", supplierid=").append(this.supplierId).append(", invoice_no=").append(this.invoiceNo).append(", invoice_amount=").append(this.invoiceAmount).append(", credit_amount="), this.creditAmount, ')');
    }


}
