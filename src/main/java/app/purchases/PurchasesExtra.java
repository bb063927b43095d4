/*
 * Immutable holder for one invoice's header values: an int sequence plus eleven strings, all set
 * once by the constructor and exposed through getters. equals, hashCode and toString all cover the
 * same twelve fields, so instances with equal values behave as the same key in hash-based maps and
 * sets.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesExtra {

       public final int invoiceSeq;

       public final String invoiceNo;

       public final String supplierId;

       public final String invoiceDate;

       public final String invoiceTime;

       public final String invoiceType;

       public final String paidAmount;

       public final String remainingAmount;

       public final String invoiceStatus;

       public final String discount;

       public final String invoiceNote;

       public final String supOldBln;


       /**
        * Arguments are positional and eleven of them are Strings, so swapping two, such as
        * paid_amount and remaining_amount, still compiles. Any of the String arguments may be
        * null.
        */
       public PurchasesExtra(int invoice_seq, String invoice_no, String supplierid, String invoice_date, String invoice_time, String invoice_type, String paid_amount, String remaining_amount, String invoice_status, String discount, String invoice_note, String supoldbln) {
           this.invoiceSeq = invoice_seq;
           this.invoiceNo = invoice_no;
           this.supplierId = supplierid;
           this.invoiceDate = invoice_date;
           this.invoiceTime = invoice_time;
           this.invoiceType = invoice_type;
           this.paidAmount = paid_amount;
           this.remainingAmount = remaining_amount;
           this.invoiceStatus = invoice_status;
           this.discount = discount;
           this.invoiceNote = invoice_note;
           this.supOldBln = supoldbln;
       }

       public int getInvoiceSeq() { return invoiceSeq; }
       public String getInvoiceNo() { return invoiceNo; }
       public String getSupplierId() { return supplierId; }
       public String getInvoiceDate() { return invoiceDate; }
       public String getInvoiceTime() { return invoiceTime; }
       public String getInvoiceType() { return invoiceType; }
       public String getPaidAmount() { return paidAmount; }
       public String getRemainingAmount() { return remainingAmount; }
       public String getInvoiceStatus() { return invoiceStatus; }
       public String getDiscount() { return discount; }
       public String getInvoiceNote() { return invoiceNote; }
       public String getSupOldBln() { return supOldBln; }

       @Override
        public boolean equals(Object o) {
           if(this == o) return true;
           // instanceof is false for null, so equals(null) returns false here.
           if(!(o instanceof PurchasesExtra)) return false;

           PurchasesExtra other = (PurchasesExtra) o;

           if(this.invoiceSeq != other.invoiceSeq) return false;
           if(!Intrinsics.areEqual(this.invoiceNo, other.invoiceNo)) return false;
           if(!Intrinsics.areEqual(this.supplierId, other.supplierId)) return false;
           if(!Intrinsics.areEqual(this.invoiceDate, other.invoiceDate)) return false;
           if(!Intrinsics.areEqual(this.invoiceTime, other.invoiceTime)) return false;
           if(!Intrinsics.areEqual(this.invoiceType, other.invoiceType)) return false;
           if(!Intrinsics.areEqual(this.paidAmount, other.paidAmount)) return false;
           if(!Intrinsics.areEqual(this.remainingAmount, other.remainingAmount)) return false;
           if(!Intrinsics.areEqual(this.invoiceStatus, other.invoiceStatus)) return false;
           if(!Intrinsics.areEqual(this.discount, other.discount)) return false;
           if(!Intrinsics.areEqual(this.invoiceNote, other.invoiceNote)) return false;
           if(!Intrinsics.areEqual(this.supOldBln, other.supOldBln)) return false;
           return true;
        }

       @Override
        public int hashCode() {
           int result = this.invoiceSeq * 31;
           result = ((this.invoiceNo == null ? 0 : this.invoiceNo.hashCode()) + result) * 31;
           result = ((this.supplierId == null ? 0 : this.supplierId.hashCode()) + result) * 31;
           result = ((this.invoiceDate == null ? 0 : this.invoiceDate.hashCode()) + result) * 31;
           result = ((this.invoiceTime == null ? 0 : this.invoiceTime.hashCode()) + result) * 31;
           result = ((this.invoiceType == null ? 0 : this.invoiceType.hashCode()) + result) * 31;
           result = ((this.paidAmount == null ? 0 : this.paidAmount.hashCode()) + result) * 31;
           result = ((this.remainingAmount == null ? 0 : this.remainingAmount.hashCode()) + result) * 31;
           result = ((this.invoiceStatus == null ? 0 : this.invoiceStatus.hashCode()) + result) * 31;
           result = ((this.discount == null ? 0 : this.discount.hashCode()) + result) * 31;
           result = ((this.invoiceNote == null ? 0 : this.invoiceNote.hashCode()) + result) * 31;
           result = result + (this.supOldBln == null ? 0 : this.supOldBln.hashCode());
           return result;
        }

       @Override
        public String toString() {
           return new StringBuilder("PurchasesExtra(invoiceExtra_seq=").append(this.invoiceSeq).append(", invoice_no=").append(this.invoiceNo).append(", supplierid=").append(this.supplierId).append(", invoice_date=").append(this.invoiceDate).append(", invoice_time=").append(this.invoiceTime).append(", invoice_type=").append(this.invoiceType).append(", paid_amount=").append(this.paidAmount).append(", remaining_amount=").append(this.remainingAmount).append(", invoice_status=").append(this.invoiceStatus).append(", discount=").append(this.discount).append(", invoice_note=").append(this.invoiceNote).append(", supoldbln=").append(this.supOldBln).append(')').toString();
        }
   }
