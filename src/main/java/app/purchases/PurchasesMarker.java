package app.purchases;

/**
 * Declares no members, so implementing it requires no methods.
 */
public interface PurchasesMarker {}
