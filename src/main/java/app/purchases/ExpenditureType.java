/*
 * Immutable pairing of an int expenditure type id with its name and status strings. The
 * constructor stores all three unchecked, and equality is by reference because equals is not
 * overridden.
 */
package app.purchases;

public final class ExpenditureType {


    public final int expenditureTypeId;

    public final String expenditureName;

    public final String expenditureStatus;



    public ExpenditureType(

            final int expenditureTypeId,

            final String expenditure_name,

            final String expenditure_status

    ) {
        super();
        this.expenditureTypeId = expenditureTypeId;
        this.expenditureName = expenditure_name;
        this.expenditureStatus = expenditure_status;
    }



}
