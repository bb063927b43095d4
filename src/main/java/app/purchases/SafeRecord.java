/*
 * Holds one record of a safe or cash ledger: an int id, amounts for opening, debt and credit,
 * date, time, notes, status, and four invoice references, all as text. The eleven string fields
 * are final and must be non-null.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
public final class SafeRecord {
    public final int safeId;
    public final String openAmount;
    public final String debtAmount;
    public final String creditAmount;
    public final String safeDate;
    public final String safeTime;
    public final String notes;
    public final String safeStatus;
    public final String invoiceNo;
    public final String invoicePNo;
    public final String invoiceNNo;
    public final String invoiceBNo;

    /**
     * `safe_id` is a primitive and is not checked. Every string argument is checked first, and a
     * null throws before any field is set. The class does not override `equals` or `hashCode`, so
     * two records with the same values are still different objects.
     */
    public SafeRecord(int safe_id, String open_amount, String debt_amount, String credit_amount, String safe_date, String safe_time, String notes, String safe_status, String invoice_no, String invoicep_no, String invoicen_no, String invoiceb_no) {
        Intrinsics.checkNotNullParameter(open_amount, "open_amount");
        Intrinsics.checkNotNullParameter(debt_amount, "debt_amount");
        Intrinsics.checkNotNullParameter(credit_amount, "credit_amount");
        Intrinsics.checkNotNullParameter(safe_date, "safe_date");
        Intrinsics.checkNotNullParameter(safe_time, "safe_time");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(safe_status, "safe_status");
        Intrinsics.checkNotNullParameter(invoice_no, "invoice_no");
        Intrinsics.checkNotNullParameter(invoicep_no, "invoicep_no");
        Intrinsics.checkNotNullParameter(invoicen_no, "invoicen_no");
        Intrinsics.checkNotNullParameter(invoiceb_no, "invoiceb_no");
        this.safeId = safe_id;
        this.openAmount = open_amount;
        this.debtAmount = debt_amount;
        this.creditAmount = credit_amount;
        this.safeDate = safe_date;
        this.safeTime = safe_time;
        this.notes = notes;
        this.safeStatus = safe_status;
        this.invoiceNo = invoice_no;
        this.invoicePNo = invoicep_no;
        this.invoiceNNo = invoicen_no;
        this.invoiceBNo = invoiceb_no;
    }
}
