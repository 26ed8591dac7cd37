/*
 * Replays DeviceUtil.PlanInfoScreen with the arguments captured at construction: the plan view
 * model, five State holders, four callbacks and the changed flags. Each invoke takes the composer
 * from its first argument. It passes the stored flags, with bit 0 set and run through
 * ComposeUtils.updateChangedFlags, as the last argument.
 */
package app.planui;

import base.Unit;

import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoViewModel;

import device.DeviceUtil;

import functions.Function0;
import functions.Function2;

import jvm.Lambda;

import runtime.ComposeUtils;
import runtime.ComposerState;
import runtime.State;

public final class PlanInfoScreenContent extends Lambda implements Function2 {
    public final PlanInfoViewModel model;
    /**
     * The holders are forwarded unread, so PlanInfoScreen reads their values itself.
     */
    public final State textState;
    public final State selectedState;
    public final State labelState;
    public final State checkedState;
    public final State enabledState;
    public final Function0 onToggle;
    public final Function0 onOpen;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * Callbacks arrive as onToggle, onOpen, onSelect, onDismiss and must keep that order, because
     * invoke forwards them to PlanInfoScreen by position.
     */
    public PlanInfoScreenContent(PlanInfoViewModel planInfoViewModel, State state, State state2, State state3, State state4, State state5, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        super(2);
        this.model = planInfoViewModel;
        this.textState = state;
        this.selectedState = state2;
        this.labelState = state3;
        this.checkedState = state4;
        this.enabledState = state5;
        this.onToggle = function0;
        this.onOpen = function02;
        this.onSelect = function03;
        this.onDismiss = function04;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState Sheet = (ComposerState) obj;
        ((Number) obj2).intValue();
        // For stored flags 0 this passes updateChangedFlags(1); the value is recomputed on every
        // invoke from the same stored field.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        PlanInfoViewModel planInfoViewModel = this.model;
        State state = this.textState;
        State state2 = this.selectedState;
        State state3 = this.labelState;
        State state4 = this.checkedState;
        State state5 = this.enabledState;
        Function0 function0 = this.onToggle;
        Function0 function02 = this.onOpen;
        DeviceUtil.PlanInfoScreen(planInfoViewModel, state, state2, state3, state4, state5, function0, function02, this.onSelect, this.onDismiss, Sheet, iUpdateChangedFlags);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
