/*
 * Replays one of three text composables with a stored string, chosen by variant: 0 calls
 * DeviceUtil.TextAction, 1 calls Dimens.ActionIcon and any other value calls Dimens.ActionLabel.
 * Each branch passes the stored changed flags with bit 0 set through
 * ComposeUtils.updateChangedFlags.
 */
package app.planui;

import base.Unit;

import device.DeviceUtil;

import dimens.Dimens;

import functions.Function2;

import jvm.Lambda;

import runtime.ComposeUtils;
import runtime.ComposerState;

public final class TextActionContent extends Lambda implements Function2 {
    public final int variant;
    public final String text;
    public final int changedFlags;

    /**
     * Flags come before the variant, so a caller passing (text, 2, 0) gets TextAction with stored
     * flags 2.
     */
    public TextActionContent(String text, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.text = text;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags = this.variant;
        ComposerState Sheet = (ComposerState) obj;
        ((Number) obj2).intValue();
        // The variant selects which composable this lambda renders.
        switch (iUpdateChangedFlags) {
            case 0:
                // The flag update repeats in each branch and is recomputed on every invoke from
                // the unchanged stored value.
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                DeviceUtil.TextAction(this.text, Sheet, iUpdateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Dimens.ActionIcon(this.text, Sheet, iUpdateChangedFlags);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Dimens.ActionLabel(this.text, Sheet, iUpdateChangedFlags);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
        }
    }
}
