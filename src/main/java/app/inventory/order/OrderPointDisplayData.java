/*
 * Holds the display state for one inventory order point row: the point, whether the row is first
 * or last in its list, and whether its warning is disabled. The constructor derives showSeparator
 * from isLast. equals, hashCode and toString cover the same five fields and leave out the derived
 * and fixed ones.
 */
package app.inventory.order;

import app.binding.AccountManager;



import com.norvirix.twics.inventorymanager.model.InventoryOrderPoint;

import kotlin.jvm.internal.Intrinsics;

public final class OrderPointDisplayData {
    public final InventoryOrderPoint inventoryOrderPoint;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean isWarningDisabled;
    /**
     * The only constructor sets this to null, so it is null on every instance, though equals and
     * hashCode still include it.
     */
    public final AccountManager mockAccountManager;
    /** The row's own quantity choice (null: the company's logical-quantity setting decides). */
    public final Boolean quantitySetting = null;
    /** Whether a separator follows the row: every row but the last. */
    public final boolean showSeparator;

    public OrderPointDisplayData(InventoryOrderPoint inventoryOrderPoint, boolean isFirst, boolean isLast, boolean isWarningDisabled) {
        // Throws NullPointerException for a null order point; hashCode depends on this, since it
        // calls hashCode on the field with no null check.
        Intrinsics.checkNotNullParameter(inventoryOrderPoint, "inventoryOrderPoint");
        this.inventoryOrderPoint = inventoryOrderPoint;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isWarningDisabled = isWarningDisabled;
        this.showSeparator = !isLast;
        this.mockAccountManager = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderPointDisplayData)) {
            return false;
        }
        OrderPointDisplayData otherData = (OrderPointDisplayData) other;
        // showSeparator and quantitySetting are not compared. One follows from isLast and the
        // other is always null, so equal objects still hash equally.
        return Intrinsics.areEqual(this.inventoryOrderPoint, otherData.inventoryOrderPoint) &&
               this.isFirst == otherData.isFirst &&
               this.isLast == otherData.isLast &&
               this.isWarningDisabled == otherData.isWarningDisabled &&
               Intrinsics.areEqual(this.mockAccountManager, otherData.mockAccountManager);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from the order
        // point's hash; the null account manager adds 0.
        int result = this.inventoryOrderPoint.hashCode() * 31;
        result = (result + Boolean.hashCode(this.isFirst)) * 31;
        result = (result + Boolean.hashCode(this.isLast)) * 31;
        result = (result + Boolean.hashCode(this.isWarningDisabled)) * 31;
        AccountManager mock = this.mockAccountManager;
        return result + (mock == null ? 0 : mock.hashCode());
    }

    @Override
    public final String toString() {
        return "OrderPointDisplayData(inventoryOrderPoint=" + this.inventoryOrderPoint +
               ", isFirst=" + this.isFirst +
               ", isLast=" + this.isLast +
               ", isWarningDisabled=" + this.isWarningDisabled +
               ", mockAccountManager=" + this.mockAccountManager + ')';
    }
}
