/*
 * One Function3 class that holds three composable bodies, chosen by kind. Kind 0 is a scaffold
 * body: a padded, full-size Box that clears focus on tap and holds the screen content and the
 * view-model overlay. Kind 1 is a lazy-list item: a labelled header row followed by a nickname
 * text field bound to StocktakeCreateViewModel. Any other kind is a bottom-sheet menu: a title,
 * two load options and a close button, all driven by StocktakeLoadLauncher. Each layout node
 * follows one sequence: startReusableNode, create or reuse, set the measure policy, locals, key
 * hash and modifier, emit the children, then endNode.
 */
package app.ui;




import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;


import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import androidx.compose.foundation.layout.PaddingValues;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;




import stocktake.ui.StocktakeListComponentsKt;
import stocktake.ui.StocktakeLoadLauncher;
import stocktake.ui.ComposeBridge;

import androidx.compose.runtime.Composer;
import com.norvirix.twics.inventorymanager.R;

public final class StocktakeScreenLambda extends Lambda implements Function3 {
    public final int kind;
    /**
     * Kind 0: the FocusManager. Kind 1: a State holding the nickname String. Other kinds: the
     * CoroutineScope passed to StocktakeLoadLauncher.
     */
    public final Object firstCapture;
    /**
     * Kind 0: the content Function2. Kind 1: a State holding the error Boolean. Other kinds: the
     * SheetState passed to StocktakeLoadLauncher.
     */
    public final Object secondCapture;
    /**
     * Kind 1 casts this to StocktakeCreateViewModel and the sheet kind casts it to
     * StocktakeListViewModel. Kind 0 only passes it to StocktakeOverlay. A view model of the wrong
     * type fails with a ClassCastException when composed.
     */
    public final BaseViewModel viewModel;
    /** The Filled.Close vector of the sheet's close button, built on first use and then reused (kind 2). */
    static androidx.compose.ui.graphics.vector.ImageVector closeIcon;

    public StocktakeScreenLambda(Object firstCapture, Object secondCapture, BaseViewModel viewModel, int kind) {
        super(3);
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        BaseViewModel viewModel = this.viewModel;
        Object second = secondCapture;
        Object first = firstCapture;
        switch (kind) {
            case 0:
                {
                    // Kind 0 receives the PaddingValues from the enclosing scaffold.
                    // StocktakeScaffoldLambda builds this kind with the focus manager and content.
                    PaddingValues paddingValues = (PaddingValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // If the low changed bits give no answer for paddingValues, the composer is
                    // asked and 4 (changed) or 2 (same) is added. Skipping happens only when the
                    // masked result is 18. Example: changed = 16 with padding unchanged gives 18,
                    // and 18 & 0x5b = 18, so the body is skipped. If the padding changed, the
                    // result is 20, and 20 & 0x5b = 16, so the body runs.
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(paddingValues) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Padding is applied before fillMaxSize, and the pointer handler sits
                        // outside both. The key is Unit, so the ClearFocusGesture handler with the
                        // captured FocusManager is not restarted on recomposition.
                        androidx.compose.ui.Modifier scaffoldModifier = SuspendingPointerInputFilterKt.pointerInput(androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, paddingValues)
                                .then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0F)), unit, new ClearFocusGesture((androidx.compose.ui.focus.FocusManager) first, null));
                        // A top-start Box that does not pass its minimum constraints on to its
                        // children.
                        androidx.compose.ui.layout.MeasurePolicy boxMeasure = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int compositionId = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                        // Resolves any composed modifiers in the chain against this composer
                        // before they are set on the node.
                        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scaffoldModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // invalidApplier throws, so the layout node is only emitted under a
                        // matching applier.
                        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // On first composition a fresh node is built from the factory. On later
                        // passes the node already in the slot table is reused.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridge.updaterSet(composer, boxMeasure, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeBridge.updaterSet(composer, compositionLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositionId = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The compound key hash is written only on insertion or when the
                        // remembered value differs, which saves a redundant node update on each
                        // recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionId)) {
                            ComposeBridge.setCompositeKeyHash(composer, compositionId, setCompositionId);
                        }
                        ComposeBridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        Integer num = 0;
                        ((Function2) second).invoke(composer, num);
                        StocktakeListScreenKt.StocktakeOverlay(viewModel, composer, 8);
                        // Closes the Box started above. Each startReusableNode needs exactly one
                        // endNode, or the composer's node stack goes out of step.
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 is the content of a lazy-list item, with the LazyItemScope as its
                    // receiver.
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Skips only when the composer is skipping and the changed flags, masked with
                    // 0x51, equal 16.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                        // Opens a Column with top arrangement and start alignment, which holds the
                        // header row.
                        androidx.compose.ui.layout.MeasurePolicy columnMeasure = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int compositionId = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Checked once and reused for the Row and the label Box below, together
                        // with the same node factory and setter functions, since every node is a
                        // ComposeUiNode.
                        boolean validApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
                        if (!validApplier) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasure = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeBridge.updaterSet(composer, columnMeasure, setMeasure);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeBridge.updaterSet(composer, compositionLocals, setLocals);
                        kotlin.jvm.functions.Function2 setCompositionId = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionId)) {
                            ComposeBridge.setCompositeKeyHash(composer, compositionId, setCompositionId);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        ComposeBridge.updaterSet(composer, columnModifier, setModifier);
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // The header Row starts at the left and centers its children vertically.
                        androidx.compose.ui.layout.MeasurePolicy rowMeasure = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                        int rowCompositionId = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                        if (!validApplier) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridge.updaterSet(composer, rowMeasure, setMeasure);
                        ComposeBridge.updaterSet(composer, rowLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowCompositionId)) {
                            ComposeBridge.setCompositeKeyHash(composer, rowCompositionId, setCompositionId);
                        }
                        ComposeBridge.updaterSet(composer, rowModifier, setModifier);
                        // Built from the inside out: clipRounded with a dimension, then background
                        // with the accent color and a rectangle shape, then padding. The clip
                        // comes first, so the background fills the clipped area.
                        androidx.compose.ui.Modifier titleModifier = ComposeBridge.padding(ComposeBridge.background(ComposeBridge.clipRounded(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_clipped, composer, 0)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_accent_color, composer, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()),
                                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_screen, composer, 0), 0.0F);
                        androidx.compose.ui.layout.MeasurePolicy titleMeasure = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int titleCompositionId = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier titleContentModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, titleModifier);
                        if (!validApplier) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridge.updaterSet(composer, titleMeasure, setMeasure);
                        ComposeBridge.updaterSet(composer, titleLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleCompositionId)) {
                            ComposeBridge.setCompositeKeyHash(composer, titleCompositionId, setCompositionId);
                        }
                        ComposeBridge.updaterSet(composer, titleContentModifier, setModifier);
                        // The label text sits inside the accent-colored Box, using the font size
                        // dimension shared with the second text and the emphasisWeight weight.
                        ComposeBridge.text(StocktakeListScreenKt.stringResource(R.string.stock_form_mark_text, composer), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.plan_info_content_modifier_build2, composer, 0),
                                ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                        // Closes the label Box. The next text is a sibling inside the Row.
                        composer.endNode();
                        // This second header text uses paddingEach with a dimension as its first
                        // value, which separates it from the label.
                        ComposeBridge.text(StocktakeListScreenKt.stringResource(R.string.stocktake_screen_4, composer),
                                ComposeBridge.paddingEach(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier, composer, 0), 0.0F, 0.0F, 0.0F), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L), null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
                        // This endNode closes the Row and the next one closes the Column, so the
                        // text field and spacer below are emitted after both.
                        composer.endNode();
                        composer.endNode();
                        // Reads the nickname State during composition, so a new value recomposes
                        // this item. Null is shown as an empty field.
                        String nickname = (String) ((androidx.compose.runtime.State) first).getValue();
                        String fieldText = nickname == null ? "" : nickname;
                        // Full width, with the spacing dimension as the second paddingEach value.
                        androidx.compose.ui.Modifier nicknameFieldModifier = ComposeBridge.paddingEach(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0), 0.0F, 0.0F);
                        androidx.compose.material3.OutlinedTextFieldDefaults textFieldDefaults = androidx.compose.material3.OutlinedTextFieldDefaults.INSTANCE;
                        // The outline, accent and content colors come from color resources on each
                        // composition and are passed positionally to outlinedTextFieldColors.
                        long outlineColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_outline_color, composer, 0);
                        long outlineColor2 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_outline_color, composer, 0);
                        long accentColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_accent_color, composer, 0);
                        long contentColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.plan_info_content_modifier_build2, composer, 0);
                        long contentColor2 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.plan_info_content_modifier_build2, composer, 0);
                        long contentColor3 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.plan_info_content_modifier_build2, composer, 0);
                        androidx.compose.material3.TextFieldColors nicknameColors = ComposeBridge.outlinedTextFieldColors(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_accent_color, composer, 0),
                                contentColor, contentColor2, contentColor3, 0L, outlineColor, outlineColor2, accentColor, composer, 0);
                        // The field takes the theme's small shape from MaterialTheme.
                        androidx.compose.ui.graphics.Shape fieldShape = androidx.compose.material3.MaterialTheme.INSTANCE.getShapes(composer, 6).getSmall();
                        androidx.compose.runtime.State errorState = (androidx.compose.runtime.State) second;
                        Boolean errorValue = (Boolean) errorState.getValue();
                        // A missing error value counts as no error, so the field starts without
                        // the error style.
                        boolean isError = errorValue != null ? errorValue.booleanValue() : false;
                        // Edits go to the create view model through ValueChangeLambda with
                        // selector 7, and the error state also drives the supporting text. The
                        // true flag sets the field to single-line.
                        // The default mask (material3 1.3 parameter order) leaves bits 12 and 13 (supportingText,
                        // isError) clear, as both are passed, and sets bit 14: the null visualTransformation
                        // takes its default (none) instead of reaching BasicTextField as null.
                        androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(fieldText, new ValueChangeLambda((StocktakeCreateViewModel) viewModel, 7), nicknameFieldModifier, false, false, null, null, null,
                                null, null, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1989840659, true, new SupportingTextLambda(errorState, 2)), isError, null,
                                null, null, true, 0, 0, null, fieldShape, nicknameColors, composer, 0, 12583296, 0, 1953784);
                        // A Spacer padded by a dimension closes the item after the field.
                        androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridge.padding(modifier, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0)), composer, 0);
                    }
                    return unit;
                }
            default:
                {
                    // The sheet kind receives the ColumnScope of a ModalBottomSheet and lays out
                    // its menu inside a nested full-width Column.
                    androidx.compose.foundation.layout.ColumnScope sheetScope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    // The same 0x51 and 16 skip test that kind 1 uses.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy columnMeasure = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int compositionId = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier sheetModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridge.updaterSet(composer, columnMeasure, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeBridge.updaterSet(composer, compositionLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositionId = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionId)) {
                            ComposeBridge.setCompositeKeyHash(composer, compositionId, setCompositionId);
                        }
                        ComposeBridge.updaterSet(composer, sheetModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        // Padded by a dimension and centered horizontally through the sheet's
                        // ColumnScope.align, so the title sits in the middle of the sheet.
                        androidx.compose.ui.Modifier itemModifier = sheetScope.align(ComposeBridge.padding(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer, 0), 0.0F, 2),
                                androidx.compose.ui.Alignment.Companion.getCenterHorizontally());
                        ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_screen_3, composer, 0), itemModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_work_text_color_2, composer, 0),
                                ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_ts, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 196608, 0, 131024);
                        // The spacing dimension separates the title from the first divider.
                        androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridge.padding(modifierCompanion, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0), 1), composer, 0);
                        ComposeBridge.horizontalDividerMasked(null, 0.0F, 0L, 7, composer, 0);
                        // Declared without values and assigned inside the first launcher's
                        // arguments. The second option and the close button then reuse the same
                        // scope, sheet state and model.
                        kotlinx.coroutines.CoroutineScope scope;
                        androidx.compose.material3.SheetState sheetState;
                        StocktakeListViewModel model;
                        // The three StocktakeLoadLauncher instances share their captures and
                        // differ only in kind. Kind 0 is this first option, 1 is the second option
                        // and 2 is the close button.
                        StocktakeListComponentsKt.SheetMenuItem(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_screen_2, composer, 0), R.drawable.ic_stocktake_screen,
                                new StocktakeLoadLauncher(scope = (kotlinx.coroutines.CoroutineScope) first, sheetState = (androidx.compose.material3.SheetState) second, model = (StocktakeListViewModel) viewModel,
                                0), composer, 48);
                        // A divider between the two options, drawn with the same arguments as the
                        // one above.
                        ComposeBridge.horizontalDividerMasked(null, 0.0F, 0L, 7, composer, 0);
                        StocktakeListComponentsKt.SheetMenuItem(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_screen, composer, 0), R.drawable.ic_stocktake_screen_2,
                                new StocktakeLoadLauncher(scope, sheetState, model, 1), composer, 48);
                        androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridge.height(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0)), composer, 0);
                        // Built from the inside out: size 40, then padding, then centering in the
                        // sheet, then a click handler running launcher kind 2, so the whole padded
                        // icon area responds to taps.
                        androidx.compose.ui.Modifier buttonModifier = ComposeBridge.clickable(sheetScope.align(ComposeBridge.padding(ComposeBridge.size(modifierCompanion,
                                40), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0F, 2), androidx.compose.ui.Alignment.Companion.getCenterHorizontally()), false, null,
                                new StocktakeLoadLauncher(scope, sheetState, model, 2), 7);
                        // The close icon vector is built once and cached
                        androidx.compose.ui.graphics.vector.ImageVector closeIcon = StocktakeScreenLambda.closeIcon;
                        if (closeIcon == null) {
                            // Named Filled.Close, with 24 for each of the four size and viewport
                            // values, so the path coordinates below fall in a 24-unit box.
                            androidx.compose.ui.graphics.vector.ImageVector.Builder iconBuilder = ComposeBridge.imageVectorBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int defaultFillType = ComposeBridge.defaultFillType();
                            androidx.compose.ui.graphics.SolidColor fill = ComposeBridge.solidColor(ComposeBridge.black());
                            androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
                            // The twelve points trace around an X made of two crossing bars that
                            // meet at the center (12, 12). Each corner is offset 1.41 units, which
                            // sets the bars' thickness.
                            pathBuilder.moveTo(19.0F, 6.41F);
                            pathBuilder.lineTo(17.59F, 5.0F);
                            pathBuilder.lineTo(12.0F, 10.59F);
                            pathBuilder.lineTo(6.41F, 5.0F);
                            pathBuilder.lineTo(5.0F, 6.41F);
                            pathBuilder.lineTo(10.59F, 12.0F);
                            pathBuilder.lineTo(5.0F, 17.59F);
                            pathBuilder.lineTo(6.41F, 19.0F);
                            pathBuilder.lineTo(12.0F, 13.41F);
                            pathBuilder.lineTo(17.59F, 19.0F);
                            pathBuilder.lineTo(19.0F, 17.59F);
                            pathBuilder.lineTo(13.41F, 12.0F);
                            // The outline is closed by adding PathNode.Close straight onto the
                            // builder's node list, which is cast to ArrayList for that purpose.
                            ArrayList pathNodes = (ArrayList) pathBuilder.getNodes();
                            pathNodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                            // The path is filled with solid black. The icon call below applies its
                            // own color.
                            ComposeBridge.addPath(iconBuilder, pathNodes, fill);
                            closeIcon = iconBuilder.build();
                            // Stored in the static field, so later compositions skip the build.
                            StocktakeScreenLambda.closeIcon = closeIcon;
                        }
                        // Drawn with the clickable modifier built above, in the color from a color
                        // resource, with a null content description.
                        ComposeBridge.icon(closeIcon, null, buttonModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.simple_text_content_j_r, composer, 0), composer, 48, 0);
                        // A matching spacer below the close button mirrors the one above it.
                        androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridge.height(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0)), composer, 0);
                        // Closes the sheet Column opened at the start of this branch.
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
