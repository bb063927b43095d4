package app.purchases;

/**
 * Immutable record of one safe entry; amounts, date and time are text. No equals or hashCode is
 * declared, so two records with equal values are still distinct to collections.
 */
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
     * safe_id is a primitive int, so it cannot be null and defaults to nothing. The eleven text
     * arguments are handled in parameter order before any field is set.
     */
    public SafeRecord(int safe_id, String open_amount, String debt_amount, String credit_amount, String safe_date, String safe_time, String notes, String safe_status, String invoice_no, String invoicep_no, String invoicen_no, String invoiceb_no) {
        h.q.c.i.e(open_amount, "open_amount");
        h.q.c.i.e(debt_amount, "debt_amount");
        h.q.c.i.e(credit_amount, "credit_amount");
        h.q.c.i.e(safe_date, "safe_date");
        h.q.c.i.e(safe_time, "safe_time");
        h.q.c.i.e(notes, "notes");
        h.q.c.i.e(safe_status, "safe_status");
        h.q.c.i.e(invoice_no, "invoice_no");
        h.q.c.i.e(invoicep_no, "invoicep_no");
        h.q.c.i.e(invoicen_no, "invoicen_no");
        h.q.c.i.e(invoiceb_no, "invoiceb_no");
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
