package app.packingslip;

/**
 * Where a link of the packing slip details header leads: TextClickHandler posts it to the view
 * model, CysaVelDetailsCallbacks opens the screen.
 */
public enum CysaVelDetailsAction {
    /** The customer list, to pick the slip's customer. */
    CustomerList
}
