package app.purchases;

import h.q.c.Intrinsics;

import app.helpers.ViewUtils;

/**
 * Immutable product row. Apart from PartID every field is text, including amounts, prices and
 * dates, so comparisons use the exact string: parts with "5" and "5.0" are unequal.
 */
public final class Part {
  public final int PartID;

  public final String PartName;

  public final String PartDescrip;

  public final String PartAmount;

  public final String PartPrice;

  public final String PartPrice_cost;

  public final String grouping_id;

  public final String product_images;

  public final String status;

  public final String expire_date;

  public final String productunit;

  public final String productsup_id;

  public final String productspack;

  /**
   * Twelve String parameters sit side by side, so a swapped pair at a call site still compiles.
   * Arguments must follow the field order.
   */
  public Part(int PartID, String PartName, String PartDescrip, String PartAmount, String PartPrice, String PartPrice_cost, String grouping_id, String product_images, String status, String expire_date, String productunit, String productsup_id, String productspack) {
    super();
    // Non-null parameter checks
    Intrinsics.e(PartName, "PartName");
    Intrinsics.e(PartDescrip, "PartDescrip");
    Intrinsics.e(PartAmount, "PartAmount");
    Intrinsics.e(PartPrice, "PartPrice");
    Intrinsics.e(PartPrice_cost, "PartPrice_cost");
    Intrinsics.e(grouping_id, "grouping_id");
    Intrinsics.e(product_images, "product_images");
    Intrinsics.e(status, "status");
    Intrinsics.e(expire_date, "expire_date");
    Intrinsics.e(productunit, "productunit");
    Intrinsics.e(productsup_id, "productsup_id");
    Intrinsics.e(productspack, "productspack");
    this.PartID = PartID;
    this.PartName = PartName;
    this.PartDescrip = PartDescrip;
    this.PartAmount = PartAmount;
    this.PartPrice = PartPrice;
    this.PartPrice_cost = PartPrice_cost;
    this.grouping_id = grouping_id;
    this.product_images = product_images;
    this.status = status;
    this.expire_date = expire_date;
    this.productunit = productunit;
    this.productsup_id = productsup_id;
    this.productspack = productspack;
  }

  /**
   * Compares all thirteen fields. A field added here must also go into hashCode, or two equal
   * parts could hash differently.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof Part)) {
      return false;
    }

    final Part outerObject = (Part) other;
    if (this.PartID != outerObject.PartID) {
      return false;
    }

    if (!Intrinsics.areEqual(this.PartName, outerObject.PartName)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.PartDescrip, outerObject.PartDescrip)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.PartAmount, outerObject.PartAmount)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.PartPrice, outerObject.PartPrice)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.PartPrice_cost, outerObject.PartPrice_cost)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.grouping_id, outerObject.grouping_id)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.product_images, outerObject.product_images)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.status, outerObject.status)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.expire_date, outerObject.expire_date)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.productunit, outerObject.productunit)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.productsup_id, outerObject.productsup_id)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.productspack, outerObject.productspack)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The chain starts at PartID * 31, and each hashCombine call takes the previous value, so the
    // order of fields fixes the hash value.
    int temp = this.PartID;
    int result = temp * 31;
    // temp holds the running value for this one step, then result takes it back; it is still a
    // single chain.
    temp = ViewUtils.hashCombine(this.PartName, result, 31);
    result = ViewUtils.hashCombine(this.PartDescrip, temp, 31);
    result = ViewUtils.hashCombine(this.PartAmount, result, 31);
    result = ViewUtils.hashCombine(this.PartPrice, result, 31);
    result = ViewUtils.hashCombine(this.PartPrice_cost, result, 31);
    result = ViewUtils.hashCombine(this.grouping_id, result, 31);
    result = ViewUtils.hashCombine(this.product_images, result, 31);
    result = ViewUtils.hashCombine(this.status, result, 31);
    result = ViewUtils.hashCombine(this.expire_date, result, 31);
    result = ViewUtils.hashCombine(this.productunit, result, 31);
    result = ViewUtils.hashCombine(this.productsup_id, result, 31);
    // The last field is added to result directly, with no multiplication by 31 on this line.
    return this.productspack.hashCode() + result;
  }

  /**
   * Lists fields in declaration order and closes with ')'. Keep it in step with the field list
   * when fields change.
   */
  @Override
  public String toString() {
    StringBuilder builder = ViewUtils.startBuilder("Part(PartID=");
    builder = builder.append(this.PartID);
    builder = builder.append(", PartName=");
    builder = builder.append(this.PartName);
    builder = builder.append(", PartDescrip=");
    builder = builder.append(this.PartDescrip);
    builder = builder.append(", PartAmount=");
    builder = builder.append(this.PartAmount);
    builder = builder.append(", PartPrice=");
    builder = builder.append(this.PartPrice);
    builder = builder.append(", PartPrice_cost=");
    builder = builder.append(this.PartPrice_cost);
    builder = builder.append(", grouping_id=");
    builder = builder.append(this.grouping_id);
    builder = builder.append(", product_images=");
    builder = builder.append(this.product_images);
    builder = builder.append(", status=");
    builder = builder.append(this.status);
    builder = builder.append(", expire_date=");
    builder = builder.append(this.expire_date);
    builder = builder.append(", productunit=");
    builder = builder.append(this.productunit);
    builder = builder.append(", productsup_id=");
    builder = builder.append(this.productsup_id);
    builder = builder.append(", productspack=");
    return ViewUtils.appendCharAndBuild(builder, this.productspack, ')');
  }
}
