// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package inventoryedit;

/** The holder's binding; MigrationMap is the one kind DispatchRunnable kind 3 enqueues on. */
public class InventoryEditBindingBase {
}
