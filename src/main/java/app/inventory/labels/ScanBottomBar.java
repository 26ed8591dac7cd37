/*
 * Emits a bottom app bar by driving the composer's node API directly. An outer row holds two
 * clickable rows. One shows a count icon and a label for scanned items. The other shows a state
 * icon and a label chosen by isEditing. Every node follows the same steps: measure policy, key
 * hash and locals first, then startReusableNode, create or reuse the node, and update its policy,
 * locals, key hash and modifier. Each click action is cached in its own replace group.
 */
package app.inventory.labels;

import ui.consecutive_registration.callbacks.ViewModelActionLambda;
import actions.ForwardingAction;
import arrangement.HorizontalArrangement;
import colors.ColorRes;
import helpers.AppPreferences;
import icons.InventoryVariantFilterIntents;
import kotlincore.Unit;
import kotlinfunctions.Function0;
import kotlinfunctions.Function3;
import kotlininternal.Intrinsics;
import kotlininternal.Lambda;
import layout.Arrangements;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.Scope;
import material.TextView2;
import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.Modifier;
import modifiers.ModifierMaterializer;
import modifiers.VerticalAlignment;
import node.NodeFactory;
import node.NodeUpdater;
import node.UiNodeCompanion;
import resources.Dimens;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyMarker;
import runtime.LocalValueMap;
import runtime.NodeApplier;
import strings.SyncScheduler;
import style.TextAlignment;
import util.ValueUtil;

/**
 * ScanBottomBar — スキャン画面の BottomAppBar コンテンツ。
 *
 * 「スキャン済み項目」ボタンと「登録」ボタンを横並びで表示する。
 * 各ボタンはアイコンとラベルを縦に並べ、isEditing が true のときだけ押せる。
 * 登録ボタンのラベルは isEditing によって切り替わる。
 */
public final class ScanBottomBar extends Lambda implements Function3 {
    /**
     * Passed to both clickable modifiers and to the register state icon, and it chooses which of
     * two register label strings is shown.
     */
    public final boolean isEditing;
    public final Function0 onScanClick;
    public final Function0 onRegisterClick;
    public final int count;
    public final Modifier badgeModifier;
    public final int textColorRes;
    public final Modifier labelModifier;

    public ScanBottomBar(
        boolean isEditing,
        ViewModelActionLambda onScanClick,
        ViewModelActionLambda onRegisterClick,
        int count,
        Modifier badgeModifier,
        int textColorRes,
        Modifier labelModifier
    ) {
        super(3);
        this.isEditing = isEditing;
        this.onScanClick = onScanClick;
        this.onRegisterClick = onRegisterClick;
        this.count = count;
        this.badgeModifier = badgeModifier;
        this.textColorRes = textColorRes;
        this.labelModifier = labelModifier;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object dirty) {
        Scope bar = (Scope) scope;
        Composer comp = (Composer) composer;
        int dirtyValue = ((Number) dirty).intValue();
        Intrinsics.checkNotNullParameter(bar, "$this$BottomAppBar");

        // The bar body runs unless the masked dirty bits equal 16 while the composer may skip;
        // otherwise the whole group is skipped.
        if ((dirtyValue & 0x51) != 16 || !comp.getSkipping()) {
            VerticalAlignment vCenter = Alignments.rowAlignment;
            HorizontalArrangement rowArrangement = Arrangements.rowArrangement;
            EmptyModifier modifier = EmptyModifier.INSTANCE;

            /* 外側の Row */
            RowPolicy row1 = RowPolicies.measurePolicy(rowArrangement, vCenter, comp, 54);
            // The key hash is read before the node starts, so it can be compared with the stored
            // value when the node is updated.
            int keyHash = comp.compoundKeyHash;
            LocalValueMap state1 = comp.getCurrentCompositionLocalMap();
            Modifier mod1 = ModifierMaterializer.materialize(modifier, comp);
            NodeFactory ctor = UiNodeCompanion.constructor;
            // Checked once and reused for all three nodes. If the applier is not a NodeApplier,
            // invalidApplier is called, and the throw null that follows raises a
            // NullPointerException if that call returns.
            boolean hasApplier = comp.applier instanceof NodeApplier;
            if (!hasApplier) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            // On first composition a node is created from the constructor. On recomposition the
            // node already at this position is reused and only updated.
            if (comp.inserting) {
                comp.createNode(ctor);
            } else {
                comp.useNode();
            }
            NodeUpdater setMeasure = UiNodeCompanion.setMeasurePolicy;
            ComposeUtils.updateNode(setMeasure, row1, comp);
            NodeUpdater setLocals = UiNodeCompanion.setCompositionLocals;
            ComposeUtils.updateNode(setLocals, state1, comp);
            NodeUpdater setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the value remembered
            // at this position differs, so an unchanged hash causes no update.
            if (comp.inserting || !Intrinsics.areEqual(comp.rememberedValue(), keyHash)) {
                ValueUtil.applyCompositeKeyHash(keyHash, comp, keyHash, setKeyHash);
            }
            NodeUpdater setModifier1 = UiNodeCompanion.setModifier;
            ComposeUtils.updateNode(setModifier1, mod1, comp);

            /* スキャン済み項目ボタン */
            Modifier scannedButton = Scope.weighted(androidx.compose.ui.platform.a_2.a(modifier, "scanned_items_button"));

            // Caches a ForwardingAction around onScanClick, keyed on that callback. A new wrapper
            // is built only on first composition or when the callback object changes, so the
            // clickable modifier gets the same action across recompositions.
            comp.startReplaceGroup(-504868913);
            Function0 onScan = onScanClick;
            boolean keyInvalidated0 = comp.changed(onScan);
            Object boxed0 = comp.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            if (keyInvalidated0 || boxed0 == empty) {
                boxed0 = new ForwardingAction((ViewModelActionLambda) onScan, 10);
                comp.updateRememberedValue(boxed0);
            }
            Function0 scanClickAction = (Function0) boxed0;
            comp.end(false);

            boolean editing = this.isEditing;
            // The cached action and the editing flag go to the clickable modifier together with
            // the weighted scan modifier.
            Modifier scanWithBadge = AppPreferences.clickable(2, scannedButton, scanClickAction, editing);
            HorizontalArrangement innerRow = Arrangements.itemArrangement;
            RowPolicy innerRowMeasure = RowPolicies.measurePolicy(innerRow, vCenter, comp, 54);
            int innerKeyHash = comp.compoundKeyHash;
            LocalValueMap innerLocals = comp.getCurrentCompositionLocalMap();
            Modifier innerModifier = ModifierMaterializer.materialize(scanWithBadge, comp);
            if (!hasApplier) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(ctor);
            } else {
                comp.useNode();
            }
            // The inner scan row repeats the node steps with the same constructor and updaters as
            // the outer row, but with its own policy, locals, hash and modifier.
            ComposeUtils.updateNode(setMeasure, innerRowMeasure, comp);
            ComposeUtils.updateNode(setLocals, innerLocals, comp);
            if (comp.inserting || !Intrinsics.areEqual(comp.rememberedValue(), innerKeyHash)) {
                ValueUtil.applyCompositeKeyHash(innerKeyHash, comp, innerKeyHash, setKeyHash);
            }
            ComposeUtils.updateNode(setModifier1, innerModifier, comp);

            // Inside the scan row the count icon comes first, drawn with count and badgeModifier,
            // and the label follows it.
            InventoryVariantFilterIntents.countIcon(count, 0, badgeModifier, comp);

            /* スキャン済み項目ボタンのラベル */
            long labelColor0 = ColorRes.color(textColorRes, comp);
            long labelSize0 = Dimens.textUnit(Dimens.dimension(2131165366, comp), 4294967296L);
            String scanLabel = SyncScheduler.string(2131886316, comp);
            TextAlignment labelAlign = new TextAlignment(3);
            TextView2.text(
                scanLabel, labelModifier, labelColor0, labelSize0,
                null, null, null, 0L, null, labelAlign,
                0L, 0, false, 0, 0, null, null, comp,
                0, 0, 130544);
            // Closes the scan row node, so the next node becomes its sibling inside the outer row.
            comp.end(true);

            /* 登録ボタン */
            Modifier registerMod = Scope.weighted(androidx.compose.ui.platform.a_2.a(modifier, "register_button"));

            // Works like the scan cache, but with its own group key and a ForwardingAction built
            // with 11 around onRegisterClick.
            comp.startReplaceGroup(-504868031);
            Function0 onRegister = onRegisterClick;
            boolean keyInvalidated1 = comp.changed(onRegister);
            Object boxed1 = comp.rememberedValue();
            if (keyInvalidated1 || boxed1 == empty) {
                boxed1 = new ForwardingAction((ViewModelActionLambda) onRegister, 11);
                comp.updateRememberedValue(boxed1);
            }
            Function0 registerClickAction = (Function0) boxed1;
            comp.end(false);

            Modifier registerWithBadge = AppPreferences.clickable(2, registerMod, registerClickAction, editing);
            // The register row uses the same arrangement but registerRowAlignment, with 6 as the
            // last argument instead of 54.
            RowPolicy boxMeasure = RowPolicies.measurePolicy(innerRow, Alignments.registerRowAlignment, comp, 6);
            int registerKeyHash = comp.compoundKeyHash;
            LocalValueMap registerLocals = comp.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(registerWithBadge, comp);
            if (!hasApplier) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(ctor);
            } else {
                comp.useNode();
            }
            ComposeUtils.updateNode(setMeasure, boxMeasure, comp);
            ComposeUtils.updateNode(setLocals, registerLocals, comp);
            if (comp.inserting || !Intrinsics.areEqual(comp.rememberedValue(), registerKeyHash)) {
                ValueUtil.applyCompositeKeyHash(registerKeyHash, comp, registerKeyHash, setKeyHash);
            }
            ComposeUtils.updateNode(setModifier1, boxModifier, comp);

            // The register icon gets the editing flag itself, so its look can follow the same
            // value that controls the clickable modifier.
            InventoryVariantFilterIntents.stateIcon(editing, badgeModifier, comp, 0);

            /* 登録ボタンのラベル（isEditing によって切り替え） */
            long labelColor1 = ColorRes.color(textColorRes, comp);
            long labelSize1 = Dimens.textUnit(Dimens.dimension(2131165366, comp), 4294967296L);
            String registerLabel;
            // Each branch has its own replace group key, so switching isEditing replaces the label
            // group instead of updating it in place.
            if (editing) {
                comp.startReplaceGroup(-347857814);
                registerLabel = SyncScheduler.string(2131886313, comp);
                comp.end(false);
            } else {
                comp.startReplaceGroup(-347857690);
                registerLabel = SyncScheduler.string(2131886314, comp);
                comp.end(false);
            }
            TextView2.text(registerLabel, labelModifier, labelColor1, labelSize1,
                        null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        null, comp, 0, 0, 131056);
            // Closes the register row node. The following end(true) closes the outer row, so the
            // three node starts are matched by three closing calls.
            comp.end(true);
            comp.end(true);

        } else {
            // When skipped, all three nodes and both cached actions keep their earlier state.
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
