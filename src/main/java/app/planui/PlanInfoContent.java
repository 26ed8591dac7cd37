/*
 * Lays out the plan information sheet as three nested columns on the composer and fills them with
 * the plan controls. Five State holders are read at call time: text for TextAction, selected and
 * label for ModeSelector, and checked, enabled and selected again for SwitchToggle, whose click
 * goes to onToggle. OpenButton sits beside them in the innermost column. SelectButton follows in
 * the outer column once the two inner columns have closed. When the composer allows skipping and
 * the flags mark nothing as changed, the whole group is skipped instead.
 */
package app.planui;

import androidx.compose.foundation.layout.FillElement;

import app.coroutine.Alignments;
import app.coroutine.HorizontalAlignment;
import app.coroutine.ModifierChain;
import app.coroutine.ModifierFactory;

import base.Unit;

import colors.ColorRes;

import device.DeviceUtil;

import dimens.Dimens;

import functions.Function0;
import functions.Function2;

import app.geometry.OffsetMath;

import jvm.Intrinsics;
import jvm.Lambda;

import layout.Arrangements;
import layout.ColumnPolicies;
import layout.MeasurePolicy;
import layout.VerticalArrangement;

import runtime.Applier;
import runtime.ComposeUtils;
import runtime.ComposerState;
import runtime.CompositionLocalMap;
import runtime.State;

import shapes.DeleteAction;

import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.UiNode;
import uinode.UiNodeSetters;

import values.ValueUtil;

public final class PlanInfoContent extends Lambda implements Function2 {
    public final Function0 onSelect;
    /**
     * The states themselves are kept and read with getValue inside invoke, so each call renders
     * their current values.
     */
    public final State textState;
    public final State selectedState;
    public final State labelState;
    public final State checkedState;
    public final State enabledState;
    public final Function0 onToggle;
    public final Function0 onOpen;

    public PlanInfoContent(Function0 function0, State state, State state2, State state3, State state4, State state5, Function0 function02, Function0 function03) {
        super(2);
        this.onSelect = function0;
        this.textState = state;
        this.selectedState = state2;
        this.labelState = state3;
        this.checkedState = state4;
        this.enabledState = state5;
        this.onToggle = function02;
        this.onOpen = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState Sheet = (ComposerState) obj;
        // Renders unless skipping is allowed: flags are masked with 11 (binary 1011), so 2 or 6
        // give 2 and let a skipping composer skip, while 3 gives 3 and renders.
        if ((((Number) obj2).intValue() & 11) != 2 || !Sheet.getSkipping()) {
            // Outer column: the element from c_2.b with a background built from a resolved colour
            // and OffsetMath.DEFAULT, which the second column reuses.
            FillElement sheetMaxHeightModifier = androidx.compose.foundation.layout.c_2.b;
            long colorRes = ColorRes.color(2131100501, Sheet);
            DeleteAction deleteAction = OffsetMath.DEFAULT;
            ModifierChain modifierBuild = androidx.compose.foundation.a_2.a(sheetMaxHeightModifier, colorRes, deleteAction);
            VerticalArrangement verticalArrangement = Arrangements.vertical;
            HorizontalAlignment horizontalAlignment = Alignments.CENTER;
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, Sheet, 0);
            // Captured before startNode; each of the three columns repeats this capture, then sets
            // measure policy, locals, key hash and modifier in that order.
            int iHashCode = Sheet.compoundKeyHash;
            CompositionLocalMap compositionLocalMapN = Sheet.currentCompositionLocalMap();
            ModifierChain modifierChainD = ModifierFactory.materialize(modifierBuild, Sheet);
            UiNode.Companion.getClass();
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            // Checked once and reused for all three nodes; if the applier is not an Applier, the
            // throw ends the method before any node is started.
            boolean z2 = Sheet.applier instanceof Applier;
            if (!z2) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            // A fresh composition creates the node from the factory; a recomposition reuses the
            // existing one, and the setters below update it.
            Sheet.startNode();
            if (Sheet.inserting) {
                Sheet.createNode(nodeFactory);
            } else {
                Sheet.useNode();
            }
            NodeSetter measurePolicySetter = UiNodeSetters.setMeasurePolicy;
            ComposeUtils.set(measurePolicySetter, measurePolicy, Sheet);
            NodeSetter localsSetter = UiNodeSetters.setLocals;
            ComposeUtils.set(localsSetter, compositionLocalMapN, Sheet);
            NodeSetter keyHashSetter = UiNodeSetters.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs;
            // e.g. remembered 42 with compoundKeyHash 42 on recomposition skips the write.
            if (Sheet.inserting || !Intrinsics.areEqual(Sheet.rememberedValue(), java.lang.Integer.valueOf(iHashCode))) {
                ValueUtil.applyCompositeKeyHash(iHashCode, Sheet, iHashCode, keyHashSetter);
            }
            NodeSetter modifierSetter = UiNodeSetters.setModifier;
            ComposeUtils.set(modifierSetter, modifierChainD, Sheet);
            FillElement modifier = androidx.compose.foundation.layout.c_2.a;
            // Second column: the element from c_2.a, padded with one dimension value through
            // b_2.i, with its own background colour and the same deleteAction.
            ModifierChain modifierBuild2 = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, Dimens.dimen(2131165829, Sheet), 0.0f, 0.0f, 13), ColorRes.color(2131100534, Sheet), deleteAction);
            MeasurePolicy measurePolicy2 = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, Sheet, 6);
            int iHashCode2 = Sheet.compoundKeyHash;
            CompositionLocalMap compositionLocalMapN2 = Sheet.currentCompositionLocalMap();
            ModifierChain modifierChainD2 = ModifierFactory.materialize(modifierBuild2, Sheet);
            if (!z2) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            Sheet.startNode();
            if (Sheet.inserting) {
                Sheet.createNode(nodeFactory);
            } else {
                Sheet.useNode();
            }
            ComposeUtils.set(measurePolicySetter, measurePolicy2, Sheet);
            ComposeUtils.set(localsSetter, compositionLocalMapN2, Sheet);
            if (Sheet.inserting || !Intrinsics.areEqual(Sheet.rememberedValue(), java.lang.Integer.valueOf(iHashCode2))) {
                ValueUtil.applyCompositeKeyHash(iHashCode2, Sheet, iHashCode2, keyHashSetter);
            }
            ComposeUtils.set(modifierSetter, modifierChainD2, Sheet);
            // Third column: the same element padded with another dimension through b_2.h and no
            // background; it holds the four plan controls.
            ModifierChain paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, Dimens.dimen(2131165821, Sheet), 0.0f, 2);
            MeasurePolicy measurePolicy3 = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, Sheet, 0);
            int iHashCode3 = Sheet.compoundKeyHash;
            CompositionLocalMap compositionLocalMapN3 = Sheet.currentCompositionLocalMap();
            ModifierChain modifierChainD3 = ModifierFactory.materialize(paddedModifier, Sheet);
            if (!z2) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            Sheet.startNode();
            if (Sheet.inserting) {
                Sheet.createNode(nodeFactory);
            } else {
                Sheet.useNode();
            }
            ComposeUtils.set(measurePolicySetter, measurePolicy3, Sheet);
            ComposeUtils.set(localsSetter, compositionLocalMapN3, Sheet);
            if (Sheet.inserting || !Intrinsics.areEqual(Sheet.rememberedValue(), java.lang.Integer.valueOf(iHashCode3))) {
                ValueUtil.applyCompositeKeyHash(iHashCode3, Sheet, iHashCode3, keyHashSetter);
            }
            ComposeUtils.set(modifierSetter, modifierChainD3, Sheet);
            DeviceUtil.TextAction((String) this.textState.getValue(), Sheet, 0);
            DeviceUtil.ModeSelector(((Boolean) this.selectedState.getValue()).booleanValue(), (String) this.labelState.getValue(), Sheet, 0);
            // selectedState feeds both ModeSelector above and SwitchToggle here.
            DeviceUtil.SwitchToggle(((Boolean) this.checkedState.getValue()).booleanValue(), ((Boolean) this.enabledState.getValue()).booleanValue(), ((Boolean) this.selectedState.getValue()).booleanValue(), this.onToggle, Sheet, 0);
            DeviceUtil.OpenButton(this.onOpen, Sheet, 0);
            // The first two endNode calls close the third and second columns. SelectButton
            // therefore lands in the outer column below them, and the last endNode closes the
            // outer one. Moving any of these calls changes the nesting.
            Sheet.endNode(true);
            Sheet.endNode(true);
            DeviceUtil.SelectButton(this.onSelect, Sheet, 0);
            Sheet.endNode(true);
        } else {
            // Nothing is emitted; the composer moves past this group.
            Sheet.skipCurrentGroup();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
