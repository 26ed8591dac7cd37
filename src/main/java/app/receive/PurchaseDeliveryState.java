package app.receive;

/**
 * The state a receiving details row is drawn in (DetailsAdapter branches on the ordinal):
 * purchased in the saved purchase (locked), purchased only in the edited copy (still editable),
 * or not purchased.
 */
public enum PurchaseDeliveryState {
    PURCHASED_FIXED,
    PURCHASED_EDITABLE,
    NOT_PURCHASED
}
