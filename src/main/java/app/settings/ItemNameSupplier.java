/*
 * Supplies one validation message for a unit name typed into a UnitSettingActivity; kind picks the
 * check, and the activity and name are fixed at construction.
 */
package app.settings;

import app.common.PlanUpgradeDialog;
import app.validation.Source;

import com.norvirix.twics.inventorymanager.ui.unit.UnitSettingActivity;

public final class ItemNameSupplier implements Source {
    public final int kind;
    public final UnitSettingActivity activity;
    public final String name;

    public ItemNameSupplier(UnitSettingActivity unitSettingActivity, String str, int i) {
        this.kind = i;
        this.activity = unitSettingActivity;
        this.name = str;
    }

    @Override // app.validation.Source
    public final String get() {
        switch (this.kind) {
            case 0:
                return PlanUpgradeDialog.checkRequired(this.activity, this.name);
            // Any kind other than 0 runs the length check with a limit of 50.
            default:
                return PlanUpgradeDialog.checkLength(this.activity, this.name, 50);
        }
    }
}
