/*
 * Value object for one home-menu entry: an action string, an image resource name and a plan,
 * compared field by field. The constructor always sets isAvailableFunction to null and isNew to
 * false. Items built here therefore differ only in the first three fields, though equals and
 * hashCode still read all five.
 */
package app.home;

import com.norvirix.twics.inventorymanager.model.BasePlan;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuItem {

    public final String action;
    public final String imageResName;
    public final BasePlan basePlan;
    public final Boolean isAvailableFunction;
    public final boolean isNew;

    public HomeMenuItem(String action, String imageResName, BasePlan basePlan) {
        // Only basePlan is checked here; imageResName may be null, and equals and hashCode handle
        // a null imageResName.
        Intrinsics.checkNotNullParameter(basePlan, "basePlan");
        this.action = action;
        this.imageResName = imageResName;
        this.basePlan = basePlan;
        this.isAvailableFunction = null;
        this.isNew = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMenuItem)) {
            return false;
        }
        HomeMenuItem homeMenuItem = (HomeMenuItem) obj;
        if (!Intrinsics.areEqual(this.action, homeMenuItem.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageResName, homeMenuItem.imageResName)) {
            return false;
        }
        // Plans compare by reference, so two distinct BasePlan objects count as different even if
        // they are equal.
        if (this.basePlan != homeMenuItem.basePlan) {
            return false;
        }
        return Intrinsics.areEqual(this.isAvailableFunction, homeMenuItem.isAvailableFunction) && this.isNew == homeMenuItem.isNew;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the multiply-by-31 scheme; a null
        // imageResName or isAvailableFunction adds 0.
        int partial = (this.action.hashCode() * 31 + Objects.hashCode(this.imageResName)) * 31;
        int hashCode = (this.basePlan.hashCode() + partial) * 31;
        Boolean availableFunction = this.isAvailableFunction;
        return Boolean.hashCode(this.isNew) + ((hashCode + (availableFunction == null ? 0 : availableFunction.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "HomeMenuItem(action=" + this.action + ", imageResName=" + this.imageResName + ", basePlan=" + this.basePlan + ", isAvailableFunction=" + this.isAvailableFunction + ", isNew=" + this.isNew + ")";
    }
}
