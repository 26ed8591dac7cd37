package app.packingslip;

/**
 * The state a packing slip details row is drawn in (DetailsAdapter branches on the ordinal):
 * delivered in the saved slip (locked), delivered only in the edited copy (still editable), or
 * not delivered.
 */
public enum PackingSlipDeliveryState {
    DELIVERED_FIXED,
    DELIVERED_EDITABLE,
    NOT_DELIVERED
}
