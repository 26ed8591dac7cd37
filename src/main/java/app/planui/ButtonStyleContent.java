/*
 * Replays one of three button composables with a stored click callback, chosen by variant: 0 calls
 * DeviceUtil.SelectButton, 1 calls DeviceUtil.OpenButton and any other value calls
 * ActivityUtils.ActionButtonCard. Each branch takes the composer from the first argument. It
 * passes along the stored changed flags with bit 0 set, run through
 * ComposeUtils.updateChangedFlags.
 */
package app.planui;

import base.Unit;

import device.DeviceUtil;

import functions.Function0;
import functions.Function2;

import inventorymanager.ui.util.ActivityUtils;

import jvm.Lambda;

import runtime.ComposeUtils;
import runtime.ComposerState;

public final class ButtonStyleContent extends Lambda implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The first int is the changed flags and the second the variant; e.g. (onClick, 0, 1) renders
     * OpenButton with flags 0 before the update.
     */
    public ButtonStyleContent(Function0 function0, int i, int i2) {
        super(2);
        this.variant = i2;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags = this.variant;
        ComposerState Sheet = (ComposerState) obj;
        ((Number) obj2).intValue();
        // The variant selects which composable this lambda renders.
        switch (iUpdateChangedFlags) {
            case 0:
                // Flags are recomputed on each invoke from the unchanged stored value; stored 6
                // becomes 7 before updateChangedFlags.
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                DeviceUtil.SelectButton(this.onClick, Sheet, iUpdateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                DeviceUtil.OpenButton(this.onClick, Sheet, iUpdateChangedFlags);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ActivityUtils.ActionButtonCard(this.onClick, Sheet, iUpdateChangedFlags);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
        }
    }
}
