/*
 * Holds one product record as an immutable value. The constructor rejects null for every String
 * argument, and equals, hashCode and toString each walk the same thirteen fields in declaration
 * order. Apart from the integer id, every attribute, quantities and prices included, is kept as
 * text, so any numeric work needs parsing by the caller.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class Part {
  public final int partId;

  public final String partName;

  public final String partDescrip;

  /**
   * Quantity is text, not a number; this class never parses it or the price fields below.
   */
  public final String partAmount;

  public final String partPrice;

  public final String partPriceCost;

  public final String groupingId;

  public final String productImages;

  public final String status;

  public final String expireDate;

  public final String productUnit;

  public final String productSupId;

  public final String productsPack;

  /**
   * Parameter names differ from field names and are the ones toString prints as labels. The int id
   * needs no null check.
   */
  public Part(int PartID, String PartName, String PartDescrip, String PartAmount, String PartPrice, String PartPrice_cost, String grouping_id, String product_images, String status, String expire_date, String productunit, String productsup_id, String productspack) {
    super();
    // Non-null parameter checks
    Intrinsics.checkNotNullParameter(PartName, "PartName");
    Intrinsics.checkNotNullParameter(PartDescrip, "PartDescrip");
    Intrinsics.checkNotNullParameter(PartAmount, "PartAmount");
    Intrinsics.checkNotNullParameter(PartPrice, "PartPrice");
    Intrinsics.checkNotNullParameter(PartPrice_cost, "PartPrice_cost");
    Intrinsics.checkNotNullParameter(grouping_id, "grouping_id");
    Intrinsics.checkNotNullParameter(product_images, "product_images");
    Intrinsics.checkNotNullParameter(status, "status");
    Intrinsics.checkNotNullParameter(expire_date, "expire_date");
    Intrinsics.checkNotNullParameter(productunit, "productunit");
    Intrinsics.checkNotNullParameter(productsup_id, "productsup_id");
    Intrinsics.checkNotNullParameter(productspack, "productspack");
    // Fields are set only after all twelve checks pass, so a null argument throws before anything
    // is stored.
    this.partId = PartID;
    this.partName = PartName;
    this.partDescrip = PartDescrip;
    this.partAmount = PartAmount;
    this.partPrice = PartPrice;
    this.partPriceCost = PartPrice_cost;
    this.groupingId = grouping_id;
    this.productImages = product_images;
    this.status = status;
    this.expireDate = expire_date;
    this.productUnit = productunit;
    this.productSupId = productsup_id;
    this.productsPack = productspack;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference is equal without comparing any fields.
    if (this == other) {
      return true;
    }

    // instanceof is false for null, so equals(null) returns false here.
    if (!(other instanceof Part)) {
      return false;
    }

    final Part outerObject = (Part) other;
    // Fields are compared in declaration order, and the first difference ends the check.
    if (this.partId != outerObject.partId) {
      return false;
    }

    // areEqual is null-safe; since the constructor forbids nulls, this amounts to String.equals.
    if (!Intrinsics.areEqual(this.partName, outerObject.partName)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.partDescrip, outerObject.partDescrip)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.partAmount, outerObject.partAmount)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.partPrice, outerObject.partPrice)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.partPriceCost, outerObject.partPriceCost)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.groupingId, outerObject.groupingId)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.productImages, outerObject.productImages)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.status, outerObject.status)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.expireDate, outerObject.expireDate)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.productUnit, outerObject.productUnit)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.productSupId, outerObject.productSupId)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.productsPack, outerObject.productsPack)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Seeds the hash from the id: for partId 2, result starts at 62 before the first string is
    // folded in.
    int temp = this.partId;
    int result = temp * 31;
    // The first combine writes into temp and the second reads it back; from then on the running
    // value stays in result.
    temp = ViewUtils.hashCombine(this.partName, result, 31);
    result = ViewUtils.hashCombine(this.partDescrip, temp, 31);
    result = ViewUtils.hashCombine(this.partAmount, result, 31);
    result = ViewUtils.hashCombine(this.partPrice, result, 31);
    result = ViewUtils.hashCombine(this.partPriceCost, result, 31);
    result = ViewUtils.hashCombine(this.groupingId, result, 31);
    result = ViewUtils.hashCombine(this.productImages, result, 31);
    result = ViewUtils.hashCombine(this.status, result, 31);
    result = ViewUtils.hashCombine(this.expireDate, result, 31);
    result = ViewUtils.hashCombine(this.productUnit, result, 31);
    result = ViewUtils.hashCombine(this.productSupId, result, 31);
    // The last field is added through its own hashCode without a final combine step; the
    // constructor ensures it is not null.
    return this.productsPack.hashCode() + result;
  }

  @Override
  public String toString() {
    // Output looks like Part(PartID=7, PartName=..., ..., productspack=...), with labels taken
    // from the constructor parameters.
    StringBuilder builder = ViewUtils.startBuilder("Part(PartID=");
    builder = builder.append(this.partId);
    builder = builder.append(", PartName=");
    builder = builder.append(this.partName);
    builder = builder.append(", PartDescrip=");
    builder = builder.append(this.partDescrip);
    builder = builder.append(", PartAmount=");
    builder = builder.append(this.partAmount);
    builder = builder.append(", PartPrice=");
    builder = builder.append(this.partPrice);
    builder = builder.append(", PartPrice_cost=");
    builder = builder.append(this.partPriceCost);
    builder = builder.append(", grouping_id=");
    builder = builder.append(this.groupingId);
    builder = builder.append(", product_images=");
    builder = builder.append(this.productImages);
    builder = builder.append(", status=");
    builder = builder.append(this.status);
    builder = builder.append(", expire_date=");
    builder = builder.append(this.expireDate);
    builder = builder.append(", productunit=");
    builder = builder.append(this.productUnit);
    builder = builder.append(", productsup_id=");
    builder = builder.append(this.productSupId);
    builder = builder.append(", productspack=");
    // The helper receives the last field and the closing ')', and its result is the returned text.
    return ViewUtils.appendCharAndBuild(builder, this.productsPack, ')');
  }
}
