/*
 * Replays DeviceUtil.SwitchToggle with the checked, enabled and selected flags and the toggle
 * callback captured at construction. It passes the stored changed flags with bit 0 set through
 * ComposeUtils.updateChangedFlags.
 */
package app.planui;

import base.Unit;

import device.DeviceUtil;

import functions.Function0;
import functions.Function2;

import jvm.Lambda;

import runtime.ComposeUtils;
import runtime.ComposerState;

public final class SwitchToggleContent extends Lambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onToggle;
    public final int changedFlags;

    /**
     * The booleans must keep the order checked, enabled, selected, since invoke forwards them by
     * position; swapping two changes which switch state each one drives.
     */
    public SwitchToggleContent(boolean checked, boolean enabled, boolean selected, Function0 onToggle, int changed) {
        super(2);
        this.checked = checked;
        this.enabled = enabled;
        this.selected = selected;
        this.onToggle = onToggle;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState Sheet = (ComposerState) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        DeviceUtil.SwitchToggle(this.checked, this.enabled, this.selected, this.onToggle, Sheet, iUpdateChangedFlags);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
