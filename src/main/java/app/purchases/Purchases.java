/*
 * Holds one purchase invoice line as an immutable value: an integer sequence number plus fourteen
 * text fields covering invoice identity, supplier, product, price, quantity, date and time,
 * payment state, tax and discount. The constructor refuses null for every String, and equals,
 * hashCode and toString all visit the fifteen fields in declaration order, so two lines with equal
 * fields compare equal.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class Purchases {
  /**
   * The only primitive field; it is compared with != and is the starting value of the hash.
   */
  public final int invoice_seq;

  public final String invoice_no;

  public final String purchases_invno;

  public final String supplierid;

  public final String products_id;

  public final String product_price;

  /**
   * Price and quantity are text; nothing here multiplies or parses them.
   */
  public final String product_quantity;

  public final String invoice_date;

  public final String invoice_time;

  public final String invoice_type;

  /**
   * Paid and remaining amounts are text as well, so equals compares them as exact strings: 5 and
   * 5.0 differ.
   */
  public final String paid_amount;

  public final String remaining_amount;

  public final String invoice_status;

  /**
   * Tax and discount are kept as text like the other amounts.
   */
  public final String tax;

  public final String discount;

  /**
   * Field names match parameter names here, and toString uses the same names as labels.
   */
  public Purchases(int invoice_seq, String invoice_no, String purchases_invno, String supplierid, String products_id, String product_price, String product_quantity, String invoice_date, String invoice_time, String invoice_type, String paid_amount, String remaining_amount, String invoice_status, String tax, String discount) {
    super();
    // Non-null parameter checks
    Intrinsics.checkNotNullParameter(invoice_no, "invoice_no");
    Intrinsics.checkNotNullParameter(purchases_invno, "purchases_invno");
    Intrinsics.checkNotNullParameter(supplierid, "supplierid");
    Intrinsics.checkNotNullParameter(products_id, "products_id");
    Intrinsics.checkNotNullParameter(product_price, "product_price");
    Intrinsics.checkNotNullParameter(product_quantity, "product_quantity");
    Intrinsics.checkNotNullParameter(invoice_date, "invoice_date");
    Intrinsics.checkNotNullParameter(invoice_time, "invoice_time");
    Intrinsics.checkNotNullParameter(invoice_type, "invoice_type");
    Intrinsics.checkNotNullParameter(paid_amount, "paid_amount");
    Intrinsics.checkNotNullParameter(remaining_amount, "remaining_amount");
    Intrinsics.checkNotNullParameter(invoice_status, "invoice_status");
    Intrinsics.checkNotNullParameter(tax, "tax");
    Intrinsics.checkNotNullParameter(discount, "discount");
    // Reached only when all fourteen checks pass, so a null string argument throws before any
    // field is set.
    this.invoice_seq = invoice_seq;
    this.invoice_no = invoice_no;
    this.purchases_invno = purchases_invno;
    this.supplierid = supplierid;
    this.products_id = products_id;
    this.product_price = product_price;
    this.product_quantity = product_quantity;
    this.invoice_date = invoice_date;
    this.invoice_time = invoice_time;
    this.invoice_type = invoice_type;
    this.paid_amount = paid_amount;
    this.remaining_amount = remaining_amount;
    this.invoice_status = invoice_status;
    this.tax = tax;
    this.discount = discount;
  }

  @Override
  public boolean equals(Object other) {
    // Identical references short-circuit to true.
    if (this == other) {
      return true;
    }

    // Rejects null and any other type, including a Part with matching values.
    if (!(other instanceof Purchases)) {
      return false;
    }

    final Purchases outerObject = (Purchases) other;
    // The cheap int comparison runs first; string fields follow in declaration order, and the
    // first mismatch returns false.
    if (this.invoice_seq != outerObject.invoice_seq) {
      return false;
    }

    // Null-safe comparison, though the constructor already rules out null values.
    if (!Intrinsics.areEqual(this.invoice_no, outerObject.invoice_no)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.purchases_invno, outerObject.purchases_invno)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.supplierid, outerObject.supplierid)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.products_id, outerObject.products_id)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.product_price, outerObject.product_price)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.product_quantity, outerObject.product_quantity)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.invoice_date, outerObject.invoice_date)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.invoice_time, outerObject.invoice_time)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.invoice_type, outerObject.invoice_type)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.paid_amount, outerObject.paid_amount)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.remaining_amount, outerObject.remaining_amount)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.invoice_status, outerObject.invoice_status)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.tax, outerObject.tax)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.discount, outerObject.discount)) {
      return false;
    }

    // All fifteen fields matched.
    return true;
  }

  @Override
  public int hashCode() {
    // For invoice_seq 3, result starts at 93 before any string field is mixed in.
    int temp = this.invoice_seq;
    int result = temp * 31;
    // temp briefly holds the running value after invoice_no; from purchases_invno onward it stays
    // in result.
    temp = ViewUtils.hashCombine(this.invoice_no, result, 31);
    result = ViewUtils.hashCombine(this.purchases_invno, temp, 31);
    result = ViewUtils.hashCombine(this.supplierid, result, 31);
    result = ViewUtils.hashCombine(this.products_id, result, 31);
    result = ViewUtils.hashCombine(this.product_price, result, 31);
    result = ViewUtils.hashCombine(this.product_quantity, result, 31);
    result = ViewUtils.hashCombine(this.invoice_date, result, 31);
    result = ViewUtils.hashCombine(this.invoice_time, result, 31);
    result = ViewUtils.hashCombine(this.invoice_type, result, 31);
    result = ViewUtils.hashCombine(this.paid_amount, result, 31);
    result = ViewUtils.hashCombine(this.remaining_amount, result, 31);
    result = ViewUtils.hashCombine(this.invoice_status, result, 31);
    result = ViewUtils.hashCombine(this.tax, result, 31);
    // discount's own hashCode is added last without a combine step; it cannot be null because of
    // the constructor check.
    return this.discount.hashCode() + result;
  }

  @Override
  public String toString() {
    // Produces Purchases(invoice_seq=3, invoice_no=..., ..., discount=...) with every field in
    // declaration order.
    StringBuilder builder = ViewUtils.startBuilder("Purchases(invoice_seq=");
    builder = builder.append(this.invoice_seq);
    builder = builder.append(", invoice_no=");
    builder = builder.append(this.invoice_no);
    builder = builder.append(", purchases_invno=");
    builder = builder.append(this.purchases_invno);
    builder = builder.append(", supplierid=");
    builder = builder.append(this.supplierid);
    builder = builder.append(", products_id=");
    builder = builder.append(this.products_id);
    builder = builder.append(", product_price=");
    builder = builder.append(this.product_price);
    builder = builder.append(", product_quantity=");
    builder = builder.append(this.product_quantity);
    builder = builder.append(", invoice_date=");
    builder = builder.append(this.invoice_date);
    builder = builder.append(", invoice_time=");
    builder = builder.append(this.invoice_time);
    builder = builder.append(", invoice_type=");
    builder = builder.append(this.invoice_type);
    builder = builder.append(", paid_amount=");
    builder = builder.append(this.paid_amount);
    builder = builder.append(", remaining_amount=");
    builder = builder.append(this.remaining_amount);
    builder = builder.append(", invoice_status=");
    builder = builder.append(this.invoice_status);
    builder = builder.append(", tax=");
    builder = builder.append(this.tax);
    builder = builder.append(", discount=");
    // The helper receives the discount value and the closing ')', and its result is the returned
    // text.
    return ViewUtils.appendCharAndBuild(builder, this.discount, ')');
  }
}
