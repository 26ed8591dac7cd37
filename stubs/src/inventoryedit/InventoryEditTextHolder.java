// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package inventoryedit;

/** Holds the binding a text listener reports to. */
public class InventoryEditTextHolder {
    public InventoryEditBindingBase binding;
}
