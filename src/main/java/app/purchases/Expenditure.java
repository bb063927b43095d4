/*
 * Immutable record of one expenditure: two int keys and five strings, with the paid amount, date
 * and time kept as text. It does not override equals or hashCode, so two instances holding the
 * same values are equal only when they are the same object.
 */
package app.purchases;

public final class Expenditure {

    public final int expenditureSeq;

    public final int expenditureNo;

    public final String paidAmount;

    public final String expenditureDate;

    public final String expenditureTime;

    public final String expenditureStatus;

    public final String extraNote;




    public Expenditure(

              final int expenditureSeq,

              final int expenditureNo,

              final String paid_amount,

              final String expenditure_date,

              final String expenditure_time,
                       
              final String expenditure_status,

              final String extranote

    ) {
        // Fields are assigned in parameter order with no checks; null strings are stored as given.
        super();
        this.expenditureSeq = expenditureSeq;
        this.expenditureNo = expenditureNo;
        this.paidAmount = paid_amount;
        this.expenditureDate = expenditure_date;
        this.expenditureTime = expenditure_time;
        this.expenditureStatus = expenditure_status;
        this.extraNote = extranote;
    }

}
