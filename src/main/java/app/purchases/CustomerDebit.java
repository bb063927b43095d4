/*
 * Holds one immutable customer debit record: an int debitId and five strings for the customer,
 * invoice number, debit type, invoice amount and credit amount. The constructor null-checks the
 * strings and stores them in public final fields. equals, hashCode and toString each cover all six
 * fields in the same order, so they must be kept in step.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class CustomerDebit {

    /**
     * An int here, although the credit records keep their debitId as a String.
     */
    public final int debitId;
    public final String customerId;
    public final String invoiceNo;
    public final String custDebitType;
    /**
     * Both amounts are strings, so equality is textual and "100" does not match "100.00".
     */
    public final String invoiceAmount;
    public final String creditAmount;

    public CustomerDebit(int debitId, String customerid, String invoice_no, String custdebit_type,
                         String invoice_amount, String credit_amount) {
        // Each String argument goes to Intrinsics.checkNotNullParameter with its parameter name as the label. debitId, an
        // int, is not passed.
        Intrinsics.checkNotNullParameter(customerid, "customerid");
        Intrinsics.checkNotNullParameter(invoice_no, "invoice_no");
        Intrinsics.checkNotNullParameter(custdebit_type, "custdebit_type");
        Intrinsics.checkNotNullParameter(invoice_amount, "invoice_amount");
        Intrinsics.checkNotNullParameter(credit_amount, "credit_amount");

        this.debitId = debitId;
        this.customerId = customerid;
        this.invoiceNo = invoice_no;
        this.custDebitType = custdebit_type;
        this.invoiceAmount = invoice_amount;
        this.creditAmount = credit_amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof CustomerDebit) {
            CustomerDebit that = (CustomerDebit) obj;
            // The primitive id is checked first, and the first differing field ends the comparison
            // with false.
            if (this.debitId != that.debitId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.customerId, that.customerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.invoiceNo, that.invoiceNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.custDebitType, that.custDebitType)) {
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
        // The hash is seeded with debitId times 31; the next four strings are folded in with
        // ViewUtils.hashCombine, each using multiplier 31.
        int result = this.debitId * 31;
        result = ViewUtils.hashCombine(this.customerId, result, 31);
        result = ViewUtils.hashCombine(this.invoiceNo, result, 31);
        result = ViewUtils.hashCombine(this.custDebitType, result, 31);
        result = ViewUtils.hashCombine(this.invoiceAmount, result, 31);
        // creditAmount is added last and directly; it is never null, since the constructor rejects
        // null.
        result = result + this.creditAmount.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints customers_debit( followed by parameter-style labels such as custdebit_type,
        // ending with creditAmount and ')'.
        return ViewUtils.appendCharAndBuild(ViewUtils.startBuilder("customers_debit(debitid=").append(this.debitId).append(", customerid=").append(this.customerId).append(", invoice_no=").append(this.invoiceNo).append(", custdebit_type=").append(this.custDebitType).append(", invoice_amount=").append(this.invoiceAmount).append(", credit_amount="), this.creditAmount, ')');
    }


}
