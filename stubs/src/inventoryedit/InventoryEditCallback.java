// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package inventoryedit;

/** A callback for a holder, of the given kind (7: the text changed). */
public final class InventoryEditCallback {
    public final InventoryEditTextHolder holder;
    public final int kind;

    public InventoryEditCallback(InventoryEditTextHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
