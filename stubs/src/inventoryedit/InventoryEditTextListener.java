// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package inventoryedit;

/** A text listener of a holder. */
public class InventoryEditTextListener {
    public InventoryEditTextHolder holder;
}
