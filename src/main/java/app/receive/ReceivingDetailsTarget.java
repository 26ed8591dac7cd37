package app.receive;

/**
 * Where a link of the receiving details header leads: PurchaseTextClickHandler posts it to the
 * view model, ReceivingDetailsActionHandler (kind 5) opens the screen.
 */
public enum ReceivingDetailsTarget {
    /** The customer list, to pick the purchase's customer. */
    CustomerList
}
