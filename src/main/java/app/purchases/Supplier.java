/*
 * Holds one supplier as an int id plus six strings: name, address, mobile, notes, status and debt
 * balance. It is immutable and compares by value, and `hashCode` and `equals` cover exactly the
 * seven fields.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class Supplier {
    public final int supplierId;
    public final String supplierName;
    public final String supplierAddress;
    public final String supplierMobile;
    public final String notes;
    public final String supplierStatus;
    public final String debtBalance;

    /**
     * The int id needs no check. Each of the six strings throws if null, which lets `hashCode`
     * call `hashCode()` on them directly.
     */
    public Supplier(int supplierid, String suppliername, String supplieraddress, String suppliermobile, String notes, String supplierstatus, String debt_balance) {
        Intrinsics.checkNotNullParameter(suppliername, "suppliername");
        Intrinsics.checkNotNullParameter(supplieraddress, "supplieraddress");
        Intrinsics.checkNotNullParameter(suppliermobile, "suppliermobile");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(supplierstatus, "supplierstatus");
        Intrinsics.checkNotNullParameter(debt_balance, "debt_balance");
        this.supplierId = supplierid;
        this.supplierName = suppliername;
        this.supplierAddress = supplieraddress;
        this.supplierMobile = suppliermobile;
        this.notes = notes;
        this.supplierStatus = supplierstatus;
        this.debtBalance = debt_balance;
    }

    @NonNull
    public String toString() {
        // The output begins with "Suppliers(" and uses the constructor's parameter spellings as
        // labels.
        return "Suppliers(supplierid=" + this.supplierId + ", suppliername=" + this.supplierName + ", supplieraddress=" + this.supplierAddress + ", suppliermobile=" + this.supplierMobile + ", notes=" + this.notes + ", supplierstatus=" + this.supplierStatus + ", debt_balance=" + this.debtBalance + ')';
    }

    public int hashCode() {
        // The id itself is the starting value, so id 7 starts at 7, and the name's hash is then
        // added as 7*31 + hash. The same step is repeated for each later field, and overflow
        // wraps.
        int result = this.supplierId;
        String fieldValue = this.supplierName;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.supplierAddress;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.supplierMobile;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.notes;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.supplierStatus;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.debtBalance;
        result = result * 31 + fieldValue.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Supplier) {
                // Ids are compared first with `!=`, so suppliers with different ids are unequal
                // without any string comparison. A non-`Supplier` argument, including null,
                // returns false.
                if (this.supplierId != ((Supplier) other).supplierId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.supplierName, ((Supplier) other).supplierName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.supplierAddress, ((Supplier) other).supplierAddress)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.supplierMobile, ((Supplier) other).supplierMobile)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.notes, ((Supplier) other).notes)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.supplierStatus, ((Supplier) other).supplierStatus)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.debtBalance, ((Supplier) other).debtBalance)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
