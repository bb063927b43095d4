/*
 * Immutable record of a note: an integer id plus twenty-two string fields, with value equality,
 * hash and text form built from every field in declaration order. equals compares the id first,
 * then each string with Intrinsics.areEqual, which treats two nulls as equal. hashCode folds the
 * same fields with the usual multiplier of 31, so two notes that are equal with non-null fields
 * produce the same hash. toString lists each field under its own label.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class Note {
    public final int noteId;
    public final String title;
    public final String description;
    public final String errorPhone;
    public final String dateRecord;
    public final String dateRecord2;
    public final String myNotePhone;
    public final String myCheckPhone;
    public final String numDevIn;
    public final String numDevOut;
    /**
     * The price and device counts are held as text like the other values. Any arithmetic needs
     * parsing by the caller, and equality is by exact string, so "10" and "10.0" make two notes
     * unequal.
     */
    public final String price;
    public final String before;
    public final String checkNow;
    public final String delivery;
    public final String tell;
    public final String imel;
    public final String infoPhone;
    public final String devWith;
    public final String userName;
    public final String notePartName;
    public final String notePartPrice;
    public final String dateReceipt;
    public final String phoneColor;

    /**
     * Stores each argument as given, in the same order as the fields. Twenty-two of the
     * twenty-three parameters are String, so swapping two arguments still compiles; call sites
     * must follow this exact order.
     */
    public Note(int noteId, String title, String description, String errorPhone,
                String dateRecord, String dateRecord2, String myNotePhone, String myCheckPhone,
                String numDevIn, String numDevOut, String price, String before, String checkNow,
                String delivery, String tell, String imel, String infoPhone, String devWith,
                String userName, String notePartName, String notePartPrice, String dateReceipt,
                String phoneColor) {
        this.noteId = noteId;
        this.title = title;
        this.description = description;
        this.errorPhone = errorPhone;
        this.dateRecord = dateRecord;
        this.dateRecord2 = dateRecord2;
        this.myNotePhone = myNotePhone;
        this.myCheckPhone = myCheckPhone;
        this.numDevIn = numDevIn;
        this.numDevOut = numDevOut;
        this.price = price;
        this.before = before;
        this.checkNow = checkNow;
        this.delivery = delivery;
        this.tell = tell;
        this.imel = imel;
        this.infoPhone = infoPhone;
        this.devWith = devWith;
        this.userName = userName;
        this.notePartName = notePartName;
        this.notePartPrice = notePartPrice;
        this.dateReceipt = dateReceipt;
        this.phoneColor = phoneColor;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early without comparing the twenty-three fields when a note
        // is compared with itself.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. Because Note is final, no subclass can make the comparison
        // asymmetric.
        if (!(other instanceof Note)) {
            return false;
        }
        Note note = (Note) other;
        // The int id is compared first as the cheapest test, and && stops at the first field that
        // differs.
        return noteId == note.noteId
                && Intrinsics.areEqual(title, note.title)
                && Intrinsics.areEqual(description, note.description)
                && Intrinsics.areEqual(errorPhone, note.errorPhone)
                && Intrinsics.areEqual(dateRecord, note.dateRecord)
                && Intrinsics.areEqual(dateRecord2, note.dateRecord2)
                && Intrinsics.areEqual(myNotePhone, note.myNotePhone)
                && Intrinsics.areEqual(myCheckPhone, note.myCheckPhone)
                && Intrinsics.areEqual(numDevIn, note.numDevIn)
                && Intrinsics.areEqual(numDevOut, note.numDevOut)
                && Intrinsics.areEqual(price, note.price)
                && Intrinsics.areEqual(before, note.before)
                && Intrinsics.areEqual(checkNow, note.checkNow)
                && Intrinsics.areEqual(delivery, note.delivery)
                && Intrinsics.areEqual(tell, note.tell)
                && Intrinsics.areEqual(imel, note.imel)
                && Intrinsics.areEqual(infoPhone, note.infoPhone)
                && Intrinsics.areEqual(devWith, note.devWith)
                && Intrinsics.areEqual(userName, note.userName)
                && Intrinsics.areEqual(notePartName, note.notePartName)
                && Intrinsics.areEqual(notePartPrice, note.notePartPrice)
                && Intrinsics.areEqual(dateReceipt, note.dateReceipt)
                && Intrinsics.areEqual(phoneColor, note.phoneColor);
    }

    @Override
    public int hashCode() {
        // Starts from noteId and, for each string in field order, computes result = 31 * result +
        // hash. For example, id 2 and title "a" (hash 97) give 2 * 31 + 97 = 159 before
        // description is added. Overflow wraps in int arithmetic, which only changes the hash
        // value.
        int result = noteId;
        // Each string's hashCode is called directly, unlike in equals, so every string field must
        // be non-null here or a NullPointerException is thrown.
        result = 31 * result + title.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + errorPhone.hashCode();
        result = 31 * result + dateRecord.hashCode();
        result = 31 * result + dateRecord2.hashCode();
        result = 31 * result + myNotePhone.hashCode();
        result = 31 * result + myCheckPhone.hashCode();
        result = 31 * result + numDevIn.hashCode();
        result = 31 * result + numDevOut.hashCode();
        result = 31 * result + price.hashCode();
        result = 31 * result + before.hashCode();
        result = 31 * result + checkNow.hashCode();
        result = 31 * result + delivery.hashCode();
        result = 31 * result + tell.hashCode();
        result = 31 * result + imel.hashCode();
        result = 31 * result + infoPhone.hashCode();
        result = 31 * result + devWith.hashCode();
        result = 31 * result + userName.hashCode();
        result = 31 * result + notePartName.hashCode();
        result = 31 * result + notePartPrice.hashCode();
        result = 31 * result + dateReceipt.hashCode();
        result = 31 * result + phoneColor.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels are capitalised names written here, not the field names, producing text like
        // "Note(ID=5, Title=..., ...)". Anything that reads this text must match these labels and
        // this order.
        StringBuilder sb = new StringBuilder();
        sb.append("Note(ID=").append(noteId)
                .append(", Title=").append(title)
                .append(", Description=").append(description)
                .append(", ErrorPhone=").append(errorPhone)
                .append(", DateRecord=").append(dateRecord)
                .append(", DateRecord2=").append(dateRecord2)
                .append(", MyNotePhone=").append(myNotePhone)
                .append(", MyCheckPhone=").append(myCheckPhone)
                .append(", NumDevIn=").append(numDevIn)
                .append(", NumDevOut=").append(numDevOut)
                .append(", Price=").append(price)
                .append(", Before=").append(before)
                .append(", CheckNow=").append(checkNow)
                .append(", Delivery=").append(delivery)
                .append(", Tell=").append(tell)
                .append(", Imel=").append(imel)
                .append(", InfoPhone=").append(infoPhone)
                .append(", DevWith=").append(devWith)
                .append(", UserName=").append(userName)
                .append(", NotePartName=").append(notePartName)
                .append(", NotePartPrice=").append(notePartPrice)
                .append(", DateReceipt=").append(dateReceipt)
                .append(", PhoneColor=").append(phoneColor)
                .append(')');
        return sb.toString();
    }
}
