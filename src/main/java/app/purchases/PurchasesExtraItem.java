/*
 * Holds one line item as eight strings: identifier, name, cost, price, quantity, a second price
 * value, note, and an earlier quantity. All fields are final and checked for null in the
 * constructor. Equality and hashing are based on value, so two items with identical text in every
 * field compare equal.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

/**
 * Instances cannot change after construction, so an item used as a hash key keeps a stable hash
 * code.
 */
public final class PurchasesExtraItem {
    public final String productId;
    public final String productName;
    public final String productCost;
    public final String productPrice;
    public final String productQty;
    public final String productPriceT;
    public final String productNote;
    public final String productQtyOld;

    public final String getProductId() {
        return productId;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getProductCost() {
        return productCost;
    }

    public final String getProductQty() {
        return productQty;
    }

    public final String getProductPriceT() {
        return productPriceT;
    }

    public final String getProductNote() {
        return productNote;
    }

    /**
     * Each parameter is checked before any field is assigned, and a null argument throws an
     * exception that names the parameter. Because of this, the other methods can call `hashCode`
     * on every field without guarding against null.
     */
    public PurchasesExtraItem(String productID, String productName, String productcost, String productPrice, String productq, String productPricet, String productNote, String productqOld) {
        Intrinsics.checkNotNullParameter(productID, "ProductID");
        Intrinsics.checkNotNullParameter(productName, "ProductName");
        Intrinsics.checkNotNullParameter(productcost, "Productcost");
        Intrinsics.checkNotNullParameter(productPrice, "ProductPrice");
        Intrinsics.checkNotNullParameter(productq, "Productq");
        Intrinsics.checkNotNullParameter(productPricet, "ProductPricet");
        Intrinsics.checkNotNullParameter(productNote, "ProductNote");
        Intrinsics.checkNotNullParameter(productqOld, "ProductqOld");
        this.productId = productID;
        this.productName = productName;
        this.productCost = productcost;
        this.productPrice = productPrice;
        this.productQty = productq;
        this.productPriceT = productPricet;
        this.productNote = productNote;
        this.productQtyOld = productqOld;
    }

    @NonNull
    public String toString() {
        // The label text says "PurchasesExtraItems" and uses the parameter spellings, so log
        // searches must match that text rather than the class name.
        return "PurchasesExtraItems(ProductID=" + this.productId + ", ProductName=" + this.productName + ", Productcost=" + this.productCost + ", ProductPrice=" + this.productPrice + ", Productq=" + this.productQty + ", ProductPricet=" + this.productPriceT + ", ProductNote=" + this.productNote + ", ProductqOld=" + this.productQtyOld + ')';
    }

    /**
     * Folds the eight field hashes in declaration order: start with `productId`'s hash, then for
     * each later field multiply by 31 and add its hash. For example, hashes 1 and 2 for the first
     * two fields give 1*31+2 = 33 before the third field is added. Int overflow simply wraps.
     */
    public int hashCode() {
        String fieldValue = this.productId;
        int result = fieldValue.hashCode();
        fieldValue = this.productName;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.productCost;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.productPrice;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.productQty;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.productPriceT;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.productNote;
        result = result * 31 + fieldValue.hashCode();
        fieldValue = this.productQtyOld;
        result = result * 31 + fieldValue.hashCode();
        return result;
    }

    /**
     * Returns true at once for the same reference. Otherwise it compares all eight fields in order
     * and stops at the first difference. Any object that is not a `PurchasesExtraItem`, including
     * null, is unequal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchasesExtraItem) {
                if (!Intrinsics.areEqual(this.productId, ((PurchasesExtraItem) other).productId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.productName, ((PurchasesExtraItem) other).productName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.productCost, ((PurchasesExtraItem) other).productCost)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.productPrice, ((PurchasesExtraItem) other).productPrice)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.productQty, ((PurchasesExtraItem) other).productQty)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.productPriceT, ((PurchasesExtraItem) other).productPriceT)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.productNote, ((PurchasesExtraItem) other).productNote)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.productQtyOld, ((PurchasesExtraItem) other).productQtyOld)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
