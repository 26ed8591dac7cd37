/*
 * Supplies a validation message for a place name text on demand. Kind 0 runs the required check
 * and any other kind runs the length check with a limit of 255, both through PlanUpgradeDialog
 * with the activity.
 */
package app.place;

import app.common.PlanUpgradeDialog;

import app.validation.Source;

import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;

public final class PlaceTitleResolver implements Source {
    public final int kind;
    public final PlaceSettingActivity activity;
    public final String text;

    public PlaceTitleResolver(PlaceSettingActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }


    @Override // text.Source
    public final String get() {
        switch (kind) {

            case 0:
                return PlanUpgradeDialog.checkRequired(this.activity, this.text);

            default:
                return PlanUpgradeDialog.checkLength(this.activity, this.text, 255);


        }
    }
}
