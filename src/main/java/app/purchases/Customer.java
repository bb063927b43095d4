/*
 * Holds one customer record as eleven immutable public fields: an int id and ten strings, with
 * balances and credit days kept as text rather than numbers. equals and hashCode both walk every
 * field in declaration order, so two instances built from the same arguments compare equal and
 * hash alike. toString lists all fields. Nothing is validated, so any string field may be null,
 * and that null is carried through all three methods.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class Customer {
    public final int customerId;

    public final String customerName;

    public final String companyName;

    public final String customerAddress;

    public final String customerMobile;

    public final String notes;

    public final String customerStatus;

    /**
     * debtBalance, creditBalance and creditDays are strings, so any arithmetic on them needs
     * parsing by the caller. Equality compares their text exactly, so "10" and "10.0" differ.
     */
    public final String debtBalance;

    public final String creditBalance;

    public final String creditDays;

    public final String customerBr;

    /**
     * Copies each argument into the matching field by position. Every parameter after the first is
     * a String, so swapping two string arguments compiles silently and stores the values in the
     * wrong fields.
     */
    public Customer(final int customerId,

                    final String customername,

                    final String companyname,

                    final String customeraddress,

                    final String customermobile,

                    final String notes,

                    final String customerstatus,

                    final String debt_balance,

                    final String credit_balance,

                    final String credit_days,

                    final String customerbr

    ) {
        super();
        this.customerId = customerId;
        this.customerName = customername;
        this.companyName = companyname;
        this.customerAddress = customeraddress;
        this.customerMobile = customermobile;
        this.notes = notes;
        this.customerStatus = customerstatus;
        this.debtBalance = debt_balance;
        this.creditBalance = credit_balance;
        this.creditDays = credit_days;
        this.customerBr = customerbr;
    }

    @Override
    public String toString() {
        return "Customers(" +
                "customerid=" + this.customerId +
                ", customername=" + this.customerName +
                ", companyname=" + this.companyName +
                ", customeraddress=" + this.customerAddress +
                ", customermobile=" + this.customerMobile +
                ", notes=" + this.notes +
                ", customerstatus=" + this.customerStatus +
                ", debt_balance=" + this.debtBalance +
                ", credit_balance=" + this.creditBalance +
                ", credit_days=" + this.creditDays +
                ", customerbr=" + this.customerBr +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        // A reference to the same object returns true at once; the instanceof check that follows
        // also returns false for null.
        if (this == other) return true;
        if (!(other instanceof Customer)) return false;
        Customer customer = (Customer)other;
        // The int id is compared first, so differing ids return false before any string is
        // touched. Each string then goes through Kotlin's null-safe Intrinsics.areEqual, so two
        // null fields count as equal while null against a value does not.
        if (this.customerId != customer.customerId) return false;
        if (!Intrinsics.areEqual(this.customerName, customer.customerName)) return false;
        if (!Intrinsics.areEqual(this.companyName, customer.companyName)) return false;
        if (!Intrinsics.areEqual(this.customerAddress, customer.customerAddress)) return false;
        if (!Intrinsics.areEqual(this.customerMobile, customer.customerMobile)) return false;
        if (!Intrinsics.areEqual(this.notes, customer.notes)) return false;
        if (!Intrinsics.areEqual(this.customerStatus, customer.customerStatus)) return false;
        if (!Intrinsics.areEqual(this.debtBalance, customer.debtBalance)) return false;
        if (!Intrinsics.areEqual(this.creditBalance, customer.creditBalance)) return false;
        if (!Intrinsics.areEqual(this.creditDays, customer.creditDays)) return false;
        if (!Intrinsics.areEqual(this.customerBr, customer.customerBr)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with customerId * 31, so id 5 starts at 155. The next nine string fields
        // are then folded through ViewUtils.hashCombine in the same order equals checks them.
        // Every field hashed here must also be compared in equals, or equal customers could hash
        // differently.
        final int $multiplier = 31;
        int result = this.customerId * $multiplier;
        result = ViewUtils.hashCombine(this.customerName, result, $multiplier);
        result = ViewUtils.hashCombine(this.companyName, result, $multiplier);
        result = ViewUtils.hashCombine(this.customerAddress, result, $multiplier);
        result = ViewUtils.hashCombine(this.customerMobile, result, $multiplier);
        result = ViewUtils.hashCombine(this.notes, result, $multiplier);
        result = ViewUtils.hashCombine(this.customerStatus, result, $multiplier);
        result = ViewUtils.hashCombine(this.debtBalance, result, $multiplier);
        result = ViewUtils.hashCombine(this.creditBalance, result, $multiplier);
        result = ViewUtils.hashCombine(this.creditDays, result, $multiplier);
        // A null customerBr contributes 0 to the hash.
        // It is added last, with no further multiply.
        result = result + (this.customerBr == null ? 0 : this.customerBr.hashCode());
        return result;
    }
}
