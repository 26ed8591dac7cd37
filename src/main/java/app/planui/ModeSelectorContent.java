/*
 * Replays one of three selection composables with a stored selected flag and an argument whose
 * class depends on variant. Variant 0 renders DeviceUtil.ModeSelector with a String, 1 renders
 * SyncStatus.ItemRow with a ModeOption, and any other value renders
 * InventoryVariantFilterIntents.FilterItem with a ModifierChain. Each branch passes the stored
 * changed flags with bit 0 set through ComposeUtils.updateChangedFlags.
 */
package app.planui;

import app.coroutine.ModifierChain;

import base.Unit;

import device.DeviceUtil;

import filters.InventoryVariantFilterIntents;

import functions.Function2;

import jvm.Lambda;

import modes.ModeOption;

import runtime.ComposeUtils;
import runtime.ComposerState;

import status.SyncStatus;

public final class ModeSelectorContent extends Lambda implements Function2 {
    public final int variant;
    /**
     * Held as Object because its class depends on variant; a value that does not match the cast in
     * the chosen branch throws ClassCastException.
     */
    public final Object argument;
    public final boolean selected;
    public final int changedFlags;

    /**
     * Always variant 1, so the option is rendered through SyncStatus.ItemRow.
     */
    public ModeSelectorContent(ModeOption option, boolean selected, int changed) {
        super(2);
        this.variant = 1;
        this.argument = option;
        this.selected = selected;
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
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                DeviceUtil.ModeSelector(this.selected, (String) this.argument, Sheet, iUpdateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                SyncStatus.ItemRow((ModeOption) this.argument, this.selected, Sheet, iUpdateChangedFlags);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                InventoryVariantFilterIntents.FilterItem(this.selected, (ModifierChain) this.argument, Sheet, iUpdateChangedFlags);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
        }
    }

    /**
     * The caller picks the variant and must supply a String for 0, or a ModifierChain for any
     * value other than 0 and 1.
     */
    public ModeSelectorContent(boolean selected, Object argument, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.selected = selected;
        this.argument = argument;
        this.changedFlags = changed;
    }
}
