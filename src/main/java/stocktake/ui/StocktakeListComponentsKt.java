/*
 * Compose UI for a stocktake list, written directly against the Composer. Every function except
 * SheetMenuItem opens a restart group, emits its layout and, on exit, registers a wrapper object
 * that lets the runtime recompose that scope again. StocktakeListScreen observes the view model's
 * stocktakes, splits them into ongoing and completed lists, and hands both to
 * StocktakeListContent, or shows EmptyStateContent when the list is empty. Both of those build a
 * LazyColumn whose rows come from listcontent.ListContentBuilder. The other functions draw single
 * pieces: header, item card, status badge, section header, message card, progress sheet, button
 * and placeholder. The only shared state is addIconCache, filled by StocktakeListHeader.
 */
package stocktake.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.State;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import kotlinx.coroutines.CoroutineScope;
import app.ui.StocktakeScreenLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.material3.CardKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import com.norvirix.twics.inventorymanager.R;

/**
 * Has no instance members; callers use it only through its static composables and the one static
 * icon cache.
 */
public abstract class StocktakeListComponentsKt {

    /** The Filled.Add vector of the new-stocktake button, built on first use. */
    public static ImageVector addIconCache;

    /**
     * Used by StocktakeListScreen when the observed list is empty. It has no skip check, so the
     * LazyColumn is rebuilt on every recomposition of this group. The column's rows come from
     * ListContentBuilder, built with 17, the isCreatingNew State, null and the view model.
     */
    public static final void EmptyStateContent(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1936995904);
        // The State object itself goes to the builder, not a snapshot of its value. observeAsState
        // is composable, so it has to run on every pass, ahead of the LazyColumn, to keep its
        // remembered slot at the same position.
        androidx.compose.runtime.State isCreatingNew = ComposeBridge.observeAsState(viewModel.isCreatingNew, composer, 0);
        // Modifier chain, inner to outer: fill the whole size, paint activity_utils with a
        // rectangle shape, then pad by the two dimensions. 254 is the default mask. Its bits 1 to
        // 7 (2 + 4 + … + 128) cover every argument after the modifier, so the null and false
        // placeholders fall back to LazyColumn's own defaults.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(ComposeBridge.padding(ComposeBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.activity_utils, composer, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.activity_utils, composer, 0)), null, null,
                false, null, null, null, false, new listcontent.ListContentBuilder(17, isCreatingNew, null, viewModel), composer, 0, 254);
        // endRestartGroup returns null when nothing in the group read observable state. In that
        // case no restart object is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The trailing 0 identifies this caller. The other functions in this file that build
            // StocktakeSectionWrapper pass 1, 2, 3, 4 and 5.
            scope.updateScope(new StocktakeSectionWrapper(viewModel, changed, 0));
        }
    }

    /**
     * Draws one stocktake as a full-width clickable Card. Elevation and opacity both come from the
     * status's case number in StocktakeStatusSwitchMap: cases 1 to 4 give elevation 4 and alpha 1,
     * and cases 5 to 7 give elevation 0 and alpha 0.6. There is no skip check, so the card is
     * rebuilt whenever this group recomposes.
     */
    public static final void StocktakeItem(Stocktake stocktake, Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        // A null stocktake fails here, before the restart group is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stocktake, "stocktake");
        composer.startRestartGroup(-1195334514);
        // The enum is read once. It is reused by both switches and by the card content, so all
        // three agree within one composition.
        Stocktake.Status stocktakeStatus = stocktake.getStocktakeStatus();
        // Branches are chosen through this ordinal-to-case array, not from the ordinal directly.
        // Any status the array maps outside 1..7 reaches the default branch and throws
        // NoWhenBranchMatchedException.
        int[] switchMap = StocktakeStatusSwitchMap.$SwitchMap$com$norvirix$twics$inventorymanager$model$Stocktake$Status;
        float elevationValue;
        switch (switchMap[stocktakeStatus.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                elevationValue = 4;
                break;
            case 5:
            case 6:
            case 7:
                elevationValue = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // cardColors gets only the container colour plan_info_content_modifier_build2, which
        // MessageDialog uses as well.
        androidx.compose.material3.CardElevation elevation = ComposeBridge.cardElevation(elevationValue, composer, 0);
        androidx.compose.material3.CardColors colors = ComposeBridge.cardColors(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.plan_info_content_modifier_build2, composer, 0), composer, 0);
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
        float spacing = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0);
        // Vertical padding only, so two adjacent cards with no extra arrangement spacing sit 2 ×
        // spacing apart.
        androidx.compose.ui.Modifier paddedModifier = ComposeBridge.padding(modifier, 0.0F, spacing);
        // finished and cancelled stocktakes are shown faded
        float alpha;
        // Same case split as the elevation switch, so raised cards are always fully opaque and
        // flat cards always use 0.6.
        switch (switchMap[stocktakeStatus.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                alpha = 1.0F;
                break;
            case 5:
            case 6:
            case 7:
                alpha = 0.6F;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The alpha layer wraps the padded modifier and is passed to Card as its modifier.
        androidx.compose.ui.Modifier cardModifier = ComposeBridge.graphicsLayerAlpha(paddedModifier, alpha);
        // The replace group isolates the remembered click lambda, so its slot keeps the same
        // position on every pass.
        composer.startReplaceGroup(1754776939);
        // Mask 0x70 holds the caller's three bits for onClick. Uncertain 0x00 gives 0x00 ^ 0x30 =
        // 48 > 32, so the composer is asked. Same 0x10 gives 32, which is not > 32, and 0x10 &
        // 0x30 = 16 ≠ 32, so the old value is kept. Different 0x20 gives 16, but 0x20 & 0x30 = 32,
        // so it is replaced. Static 0x30 gives 0 and the old value is kept.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(onClick)) || (changed & 0x30) == 32;
        Object cached = composer.rememberedValue();
        // Empty marks an unfilled slot on first composition. After that the stored lambda is
        // reused, so Card keeps the same reference while onClick is unchanged.
        if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = onClick;
            composer.updateRememberedValue(cached);
        }
        Function0 onCardClick = (Function0) cached;
        composer.endReplaceGroup();
        // The content is a tracked composable lambda over the status and the stocktake. 204 = 4 +
        // 8 + 64 + 128 marks arguments 2, 3, 6 and 7 (enabled, shape, border, interaction source)
        // as defaulted, so the false passed for enabled is replaced by Card's default.
        androidx.compose.material3.CardKt.Card(onCardClick, cardModifier, false, null, colors, elevation, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1026296953, true, new StocktakeCardContent(stocktakeStatus, stocktake)), composer, 100663296, 204);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object is built from the original stocktake, onClick and changed, with
            // null third and 9 last. StocktakeListContent and SectionHeader build the same class
            // with 14 and 2.
            scope.updateScope(new StocktakeListRestart(stocktake, onClick, null, changed, 9));
        }
    }

    /**
     * Draws a non-empty list with the same full-size background and padding as EmptyStateContent.
     * Here ListContentBuilder gets 22 and the two partitioned lists instead of the isCreatingNew
     * State. The lists are used by reference, and there is no skip check.
     */
    public static final void StocktakeListContent(StocktakeListViewModel viewModel, ArrayList ongoingStocktakes,
            ArrayList completedStocktakes, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1736972275);
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(ComposeBridge.padding(ComposeBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.activity_utils, composer, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.activity_utils, composer, 0)), null, null,
                false, null, null, null, false, new listcontent.ListContentBuilder(22, ongoingStocktakes, completedStocktakes, viewModel), composer, 0, 254);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A restart reuses these two list objects. A fresh partition only arrives when
            // StocktakeListScreen itself recomposes.
            scope.updateScope(new StocktakeListRestart(viewModel, ongoingStocktakes, completedStocktakes, changed, 14));
        }
    }

    /**
     * Builds the header row by hand. A Row spaced between its ends holds a Column (title text
     * above a Row of a label and the stocktake count) and a clickable Column with the add icon and
     * a caption. Each node follows one sequence: check the applier, start a reusable node, create
     * it on insert or reuse it otherwise, then set measure policy, locals, key hash and modifier.
     * Nodes close with endNode in reverse order of opening.
     */
    public static final void StocktakeListHeader(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1144920147);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // Full width, with only bottom padding, taken from update_type_card_row_modifier_2 as the
        // fourth value.
        androidx.compose.ui.Modifier modifier = ComposeBridge.paddingEach(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F, 0.0F, 0.0F,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0));
        androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        // SpaceBetween pushes the title column to the start and the add button to the end, both
        // centred vertically.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), rowAlignment, composer, 54);
        int compositeHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // Checked once and reused for all four nodes below. invalidApplier always throws, so the
        // throw null after it is never reached.
        boolean validApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first composition the node is created from ComposeUiNode's constructor. Later passes
        // reuse the node already in the slot table, and the setters below apply values to it.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeBridge.updaterSet(composer, measurePolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeBridge.updaterSet(composer, localMap, setLocals);
        kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only on insert or when it differs from the hash
        // remembered in the slot.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
            ComposeBridge.setCompositeKeyHash(composer, compositeHash, setHash);
        }
        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
        ComposeBridge.updaterSet(composer, materialized, setModifier);
        androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
        androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        // The title column has no modifier of its own. It stacks from the top and aligns to the
        // start.
        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeBridge.updaterSet(composer, columnMeasurePolicy, setMeasurePolicy);
        ComposeBridge.updaterSet(composer, columnLocals, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeBridge.setCompositeKeyHash(composer, columnHash, setHash);
        }
        ComposeBridge.updaterSet(composer, columnModifier, setModifier);
        // The title uses stocktake_list_components_text in the shared nickname colour, with
        // emphasised weight. fontWeight is reused for the count and the button caption.
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_text, composer, 0);
        long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0);
        long ts = ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_ts, composer, 0), 4294967296L);
        androidx.compose.ui.text.font.FontWeight fontWeight = ComposeBridge.emphasisWeight();
        ComposeBridge.text(text, null, textColor, ts, null, fontWeight, null, 0L, null, ComposeBridge.textAlign(5), 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 130514);
        // The inner Row packs the label and the count from the start, using the same vertical
        // centring as the outer row.
        androidx.compose.ui.layout.MeasurePolicy countRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
        int countRowHash = composer.getCompoundKeyHash();
        CompositionLocalMap countRowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier countRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeBridge.updaterSet(composer, countRowPolicy, setMeasurePolicy);
        ComposeBridge.updaterSet(composer, countRowLocals, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), countRowHash)) {
            ComposeBridge.setCompositeKeyHash(composer, countRowHash, setHash);
        }
        ComposeBridge.updaterSet(composer, countRowModifier, setModifier);
        ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0),
                ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L), null, null, null, 0L, null, ComposeBridge.textAlign(5), 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 130546);
        // Horizontal-only padding that separates the count from its label.
        androidx.compose.ui.Modifier modifier4 = ComposeBridge.padding(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0F);
        // A null count shows as 0. For example, null gives "0" and 12 gives "12".
        Integer count = viewModel.stocktakeCount.getValue();
        if (count == null) {
            count = 0;
        }
        int intValue = count.intValue();
        ComposeBridge.text(String.valueOf(intValue), modifier4, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0),
                ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L), null, fontWeight, null, 0L, null, ComposeBridge.textAlign(5), 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 130512);
        // Closes the count Row, then the title Column, returning to the outer Row before the
        // button column opens.
        composer.endNode();
        composer.endNode();
        // The whole button Column is the tap target and forwards to StocktakeListCallback with the
        // view model and 4. NewStocktakeButton builds the same class with 3.
        androidx.compose.ui.Modifier buttonModifier = ComposeBridge.clickable(companion, new StocktakeListCallback(viewModel, 4));
        // Reuses the top/start arrangement chosen for the title column.
        androidx.compose.ui.layout.MeasurePolicy buttonMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        int buttonHash = composer.getCompoundKeyHash();
        CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifier5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeBridge.updaterSet(composer, buttonMeasurePolicy, setMeasurePolicy);
        ComposeBridge.updaterSet(composer, buttonLocals, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), buttonHash)) {
            ComposeBridge.setCompositeKeyHash(composer, buttonHash, setHash);
        }
        ComposeBridge.updaterSet(composer, modifier5, setModifier);
        // The icon is sized from stocktake_list_components_modifier6.
        androidx.compose.ui.Modifier modifier6 = ComposeBridge.size(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier6, composer, 0));
        // the add icon is built once and cached
        androidx.compose.ui.graphics.vector.ImageVector add = addIconCache;
        // Filled the first time any header composes and never cleared here, so every later header
        // reuses that one ImageVector.
        if (add == null) {
            // The four 24s give the icon's size and viewport. The fill below is solid black with
            // the default fill type.
            androidx.compose.ui.graphics.vector.ImageVector.Builder icon = ComposeBridge.imageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, false);
            int defaultFillType = ComposeBridge.defaultFillType();
            androidx.compose.ui.graphics.SolidColor fill = ComposeBridge.solidColor(ComposeBridge.black());
            PathBuilder pathBuilder = new PathBuilder();
            // Traces a plus with arms 2 units thick. It runs from (19,13) left to (13,13), down to
            // (13,19), left to (11,19), up to (11,13), out to x=5, up to (5,11), right to (11,11),
            // up to y=5, right to (13,5), down to (13,11), right to (19,11), and down back to
            // (19,13) before closing.
            pathBuilder.moveTo(19.0F, 13.0F);
            pathBuilder.horizontalLineToRelative(-6.0F);
            pathBuilder.verticalLineToRelative(6.0F);
            pathBuilder.horizontalLineToRelative(-2.0F);
            pathBuilder.verticalLineToRelative(-6.0F);
            // The HorizontalTo and Close nodes are added straight into the list returned by
            // getNodes. This relies on that list being the builder's own mutable ArrayList, so
            // they land in order between the builder calls around them.
            ArrayList arrayList = (ArrayList) pathBuilder.getNodes();
            arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(5.0F));
            pathBuilder.verticalLineToRelative(-2.0F);
            pathBuilder.horizontalLineToRelative(6.0F);
            pathBuilder.verticalLineTo(5.0F);
            pathBuilder.horizontalLineToRelative(2.0F);
            pathBuilder.verticalLineToRelative(6.0F);
            pathBuilder.horizontalLineToRelative(6.0F);
            pathBuilder.verticalLineToRelative(2.0F);
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
            // addPath receives this same list, which by now holds every node in drawing order.
            ComposeBridge.addPath(icon, arrayList, fill);
            add = icon.build();
            addIconCache = add;
        }
        // The icon has no content description. It and the caption after it are both drawn in
        // tab_position_color.
        ComposeBridge.icon(add, null, modifier6, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.tab_position_color, composer, 0), composer, 48, 0);
        ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_2, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.tab_position_color, composer, 0),
                ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L), null, fontWeight, null, 0L, null, ComposeBridge.textAlign(5), 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 130514);
        // Closes the button Column, then the outer Row. Every node opened here must be closed
        // before endRestartGroup.
        composer.endNode();
        composer.endNode();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // This caller's StocktakeSectionWrapper value is 3.
            scope.updateScope(new StocktakeSectionWrapper(viewModel, changed, 3));
        }
    }

    /**
     * Draws a small rounded status badge followed by a horizontal spacer. Background, label and
     * text colour each come from a separate switch on the same case number. Cases 3–5 share one
     * background, 6 and 7 each have their own, and every other case uses a fourth. Only case 7
     * changes the text colour.
     */
    public static final void StatusLabel(Stocktake.Status status, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1329567863);
        int dirty;
        // Bits 1–3 of changed hold the caller's knowledge of status. When they are 0, the composer
        // is asked, and dirty gets 4 if status changed or 2 if it is the same.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 11 keeps the force bit 0 and status's low bits. Equality with 2 means status is known to
        // be the same and nothing forces a rerun. For example, changed = 0 with an equal status
        // gives dirty = 2 | 0 = 2, so the body is skipped when the composer allows it.
        if ((dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (status != Stocktake.Status.NONE && status != Stocktake.Status.BEFORE_STOCKTAKING) {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Clipping comes before the background, so the fill follows the rounded outline.
            androidx.compose.ui.Modifier clipped = ComposeBridge.clipRounded(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_clipped, composer, 0));
            int[] switchMap = StocktakeStatusSwitchMap.$SwitchMap$com$norvirix$twics$inventorymanager$model$Stocktake$Status;
            // Raw resource ids are used here instead of R.color names. This starting value stays
            // for cases 3, 4 and 5, and the default branch replaces it for cases outside 3–7.
            int backgroundColorRes = 2131100542;
            switch (switchMap[status.ordinal()]) {
                case 3:
                case 4:
                case 5:
                    break;
                case 6:
                    backgroundColorRes = 2131099818;
                    break;
                case 7:
                    backgroundColorRes = 2131099814;
                    break;
                default:
                    backgroundColorRes = 2131099815;
                    break;
            }
            // The background is followed by horizontal-only padding from
            // update_type_card_row_modifier.
            androidx.compose.ui.Modifier modifier5 = ComposeBridge.padding(ComposeBridge.background(clipped,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(backgroundColorRes, composer, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier, composer, 0), 0.0F);
            // A Box aligned top-start holds the single label text.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier5);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeBridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeBridge.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                ComposeBridge.setCompositeKeyHash(composer, compositeHash, setHash);
            }
            ComposeBridge.updaterSet(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            String label;
            // Each branch opens its own replace group with a distinct key around stringResource.
            // When the status changes between compositions, the slot table swaps groups instead of
            // reading another branch's slots. Cases 3 and 4 both read
            // stocktake_list_components_label_4.
            switch (switchMap[status.ordinal()]) {
                case 3:
                    composer.startReplaceGroup(1076227537);
                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_label_4, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(1076227432);
                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_label_4, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceGroup(1076227322);
                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_label, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 6:
                    composer.startReplaceGroup(1076227643);
                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_label_2, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 7:
                    composer.startReplaceGroup(1076227745);
                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_label_3, composer, 0);
                    composer.endReplaceGroup();
                    break;
                default:
                    // Cases 1, 2 and anything outside 3–7 still open and close an empty group,
                    // leaving the label empty.
                    composer.startReplaceGroup(-996675669);
                    composer.endReplaceGroup();
                    label = "";
                    break;
            }
            // Every case keeps this text colour except case 7.
            int textColorRes = 2131100534;
            switch (switchMap[status.ordinal()]) {
                case 7:
                    textColorRes = 2131099819;
                    break;
                default:
                    break;
            }
            // The label is emphasised. Unlike the other texts in this file, it passes no
            // alignment.
            ComposeBridge.text(label, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(textColorRes, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null,
                    ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            // endNode closes the Box before the Spacer, so the Spacer is a sibling of the badge in
            // the caller's layout, not inside it.
            composer.endNode();
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridge.padding(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0F), composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures the status and the original changed value.
            scope.updateScope(new StocktakeStatusContent(status, changed));
        }
    }

    /**
     * Shows a card whose content lambda, StocktakeCard, gets the title resource, message, confirm
     * label and dismiss action. Bit 4 of defaults means confirmLabel was omitted, and it becomes
     * null. Bit 8 means onDismiss was omitted, and it becomes DefaultActionLambda.INSTANCE. The
     * card is skipped when all four parameters are known to be unchanged.
     */
    public static final void MessageDialog(int titleRes, String message, String confirmLabel, Function0 onDismiss,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1940709701);
        int dirty;
        // Parameters use three bits each: titleRes in 0xe, message in 0x70, confirmLabel in 0x380
        // and onDismiss in 0x1c00.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(message) ? 32 : 16;
        }
        // An omitted confirmLabel is marked static, 0x180 = 3 << 7, so it never counts as changed.
        int confirmLabelDefault = defaults & 4;
        String label;
        if (confirmLabelDefault != 0) {
            dirty |= 0x180;
            label = confirmLabel;
        } else if ((changed & 0x380) == 0) {
            label = confirmLabel;
            dirty |= composer.changed(confirmLabel) ? 256 : 128;
        } else {
            label = confirmLabel;
        }
        int onDismissDefault = defaults & 8;
        Function0 dismissAction;
        if (onDismissDefault != 0) {
            // An omitted onDismiss is marked static, 0xc00 = 3 << 10. Otherwise changedInstance
            // compares the lambda by instance.
            dirty |= 0xc00;
            dismissAction = onDismiss;
        } else if ((changed & 0x1c00) == 0) {
            dismissAction = onDismiss;
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        } else {
            dismissAction = onDismiss;
        }
        // 0x16db keeps the force bit and the low two bits of each slot, and 1170 = 2 + 16 + 128 +
        // 1024 means "same" in all four. For example, defaults = 12 with an unchanged title and
        // message gives dirty = 2 | 16 | 0x180 | 0xc00. Masked, that is 2 + 16 + 128 + 1024 =
        // 1170, so the card can skip.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are substituted only when the body runs. The skip path leaves label and
            // dismissAction as passed.
            if (confirmLabelDefault != 0) {
                label = null;
            }
            if (onDismissDefault != 0) {
                dismissAction = DefaultActionLambda.INSTANCE;
            }
            androidx.compose.material3.CardColors colors = ComposeBridge.cardColors(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.plan_info_content_modifier_build2, composer, 0), composer, 0);
            // A full-width card with vertical spacing padding and no onClick. 26 = 2 + 8 + 16
            // marks shape, elevation and border, the three nulls, as defaulted.
            androidx.compose.material3.CardKt.Card(ComposeBridge.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0)), null, colors, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1904632905, true, new StocktakeCard(titleRes, message, label, dismissAction)), composer, 196608, 26);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart object gets the values after default substitution, together with the
            // original defaults mask.
            scopeUpdate.updateScope(new StocktakeCardWrapper(titleRes, message, label, dismissAction, changed, defaults));
        }
    }

    /**
     * Shows a modal bottom sheet while isProgressShowing is TRUE. The sheet state and a coroutine
     * scope are remembered before that check, so both persist while the sheet is hidden. The
     * content lambda, StocktakeScreenLambda with 2, gets them together with the view model.
     */
    public static final void ProgressDialog(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(2033634435);
        // 3 marks both trailing arguments as defaulted, so the false and null passed here are
        // replaced by the library defaults.
        SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(false, null, composer, 0, 3);
        Object cached = composer.rememberedValue();
        // On first composition a scope is created and wrapped in
        // CompositionScopedCoroutineScopeCanceller, which cancels it when the remembered value
        // leaves the composition. Later passes read the same holder.
        if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
            composer.updateRememberedValue(scopeHolder);
            cached = scopeHolder;
        }
        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) cached).getCoroutineScope();
        // areEqual against Boolean.TRUE makes a null value count the same as false, so nothing is
        // shown.
        if (kotlin.jvm.internal.Intrinsics.areEqual(ComposeBridge.observeAsState(viewModel.isProgressShowing, composer, 0).getValue(), Boolean.TRUE)) {
            // Dismiss requests go to StocktakeListCallback with the view model and 2. 4090 = 0xffa
            // leaves bits 0 and 2 (the callback and sheetState) clear and marks the modifier and
            // the placeholders after sheetState as defaulted.
            ComposeBridge.modalBottomSheet(new StocktakeListCallback(viewModel, 2), null, sheetState, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -417803125, true, new StocktakeScreenLambda(coroutineScope, sheetState, viewModel, 2)), composer,
                    0, 384, 4090);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StocktakeSectionWrapper(viewModel, changed, 1));
        }
    }

    /**
     * A row that calls onToggleExpand when tapped and shows an icon drawable beside an emphasised
     * title. It is skipped when title, icon and the lambda are all known to be unchanged: dirty &
     * 731 == 146, where 146 = 2 + 16 + 128.
     */
    public static final void SectionHeader(String title, int icon, Function0 onToggleExpand, androidx.compose.runtime.Composer composer,
            int changed) {
        composer.startRestartGroup(-169296641);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(icon) ? 32 : 16;
        }
        // The lambda is compared by instance, setting 256 if it changed or 128 if it is the same.
        if ((changed & 896) == 0) {
            dirty |= composer.changedInstance(onToggleExpand) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier composed = ComposeBridge.padding(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer, 0),
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0));
            composer.startReplaceGroup(1824333642);
            // Only onToggleExpand's bits decide. 256 replaces the remembered click lambda, while
            // 128 or a static value keeps the old one.
            boolean change = (dirty & 896) == 256;
            Object cache = composer.rememberedValue();
            if (change || cache == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cache = onToggleExpand;
                composer.updateRememberedValue(cache);
            }
            Function0 onClick = (Function0) cache;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier clickableModifier = ComposeBridge.clickable(composed, onClick);
            androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int compositeHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeBridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeBridge.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                ComposeBridge.setCompositeKeyHash(composer, compositeHash, setHash);
            }
            ComposeBridge.updaterSet(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier modifier3 = ComposeBridge.padding(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0F);
            // painterResource gets dirty >> 3 & 14, which shifts icon's bits 4–6 into the
            // first-parameter slot 1–3. For example, "same" (16) becomes 2. The image has no
            // content description.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(icon, composer, dirty >> 3 & 14), null, modifier3, null, null, 0.0F, null, composer, 56, 120);
            // dirty & 14 forwards title's own bits to the text, so it can skip while title is
            // unchanged.
            ComposeBridge.text(title, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_ts, composer, 0), 4294967296L), null,
                    ComposeBridge.emphasisWeight(), null, 0L, null, ComposeBridge.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 196608, 0,
                    130514);
            composer.endNode();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart is built from title, icon, onToggleExpand and changed, with 2 last.
            scope.updateScope(new StocktakeListRestart(title, icon, onToggleExpand, changed, 2));
        }
    }

    /**
     * A full-width Box with a centred, emphasised caption that forwards taps to
     * StocktakeListCallback with the view model and 3. There is no skip check.
     */
    public static final void NewStocktakeButton(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(15490334);
        // Vertical padding from update_type_card_row_modifier_2, then full width, then the click
        // handler on the combined modifier.
        androidx.compose.ui.Modifier composed = ComposeBridge.clickable(ComposeBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0F,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0)).then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F)), new StocktakeListCallback(viewModel, 3));
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
        int compositeHash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap composition = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, composed);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeBridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeBridge.updaterSet(composer, composition, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
            ComposeBridge.setCompositeKeyHash(composer, compositeHash, setHash);
        }
        ComposeBridge.updaterSet(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        // The caption uses the stocktake_list_components colour and the shared error-font size.
        ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_4, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_list_components, composer, 0),
                ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, ComposeBridge.textAlign(3), 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 130514);
        composer.endNode();
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StocktakeSectionWrapper(viewModel, changed, 2));
        }
    }

    /**
     * A full-size column with a centred drawable and a message below it. The view model is not
     * read in the body, only passed to the restart. The function skips whenever bit 0 of changed
     * is clear and the composer is skipping, without comparing viewModel.
     */
    public static final void EmptyPlaceholder(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-649674784);
        if ((changed & 1) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Same full-size background and padding as the list and empty-state columns.
            androidx.compose.ui.Modifier composed = ComposeBridge.padding(ComposeBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.activity_utils, composer, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.activity_utils, composer, 0));
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compositeHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, composed);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            boolean validApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridge.updaterSet(composer, measurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridge.updaterSet(composer, localMap, setLocals);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                ComposeBridge.setCompositeKeyHash(composer, compositeHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            ComposeBridge.updaterSet(composer, materialized, setModifier);
            androidx.compose.ui.Modifier modifier4 = ComposeBridge.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0));
            // The Box centres the image across the full width, with vertical padding above and
            // below it.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int boxHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier lockBelow = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier4);
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeBridge.updaterSet(composer, boxPolicy, setMeasurePolicy);
            ComposeBridge.updaterSet(composer, boxLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                ComposeBridge.setCompositeKeyHash(composer, boxHash, setHash);
            }
            ComposeBridge.updaterSet(composer, lockBelow, setModifier);
            // 124 = 4 + 8 + 16 + 32 + 64 marks modifier, alignment, content scale, alpha and
            // colour filter as defaulted. SectionHeader passes 120 instead because it supplies its
            // own modifier.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_stocktake_list_components, composer, 6), null, null, null, null, 0.0F, null, composer, 56, 124);
            // The Box is closed before the text, so the message sits below the image in the
            // column.
            composer.endNode();
            androidx.compose.ui.Modifier modifier2 = ComposeBridge.padding(companion, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0));
            ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_components_3, composer, 0), modifier2, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0),
                    ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, null, null, 0L, null, ComposeBridge.textAlign(5), 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 130544);
            composer.endNode();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StocktakeSectionWrapper(viewModel, changed, 4));
        }
    }

    /**
     * Entry point of the list. When the observed stocktakes value is non-null, it partitions the
     * list and picks the list view or the empty state. A null value renders nothing, but the
     * restart is still registered.
     */
    public static final void StocktakeListScreen(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-227192127);
        List list = (List) ComposeBridge.observeAsState(viewModel.stocktakes, composer, 0).getValue();
        if (list != null) {
            Iterable iterable = (Iterable) list;
            // stocktakes that are neither cancelled nor stocked
            ArrayList ongoing = new ArrayList<>();
            // Status is compared as the stored raw value against each enum's getValue(), not
            // through getStocktakeStatus(). An entry matching neither CANCELLED nor STOCKED counts
            // as ongoing.
            for (Object item : iterable) {
                Stocktake stocktake = (Stocktake) item;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.CANCELLED.getValue())
                        && !kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.STOCKED.getValue())) {
                    ongoing.add(item);
                }
            }
            // This second pass keeps exactly the complement of the first, in original order. For
            // example, [A open, B cancelled, C stocked, D open] gives ongoing [A, D] and completed
            // [B, C].
            ArrayList completed = new ArrayList<>();
            for (Object item : iterable) {
                Stocktake stocktake = (Stocktake) item;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.CANCELLED.getValue())
                        && !kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.STOCKED.getValue())) {
                    continue;
                }
                completed.add(item);
            }
            // The empty check covers the whole list, not ongoing. A list of only completed
            // stocktakes still reaches StocktakeListContent, with an empty ongoing list.
            if (!((Collection) list).isEmpty()) {
                // Distinct replace-group keys keep the two branches' slots apart when the list
                // flips between empty and non-empty.
                composer.startReplaceGroup(1975290790);
                // 584 = 8 + 64 + 512 sets the same bit, bit 3, in each of the three parameter
                // slots.
                StocktakeListContent(viewModel, ongoing, completed, composer, 584);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1975290917);
                // 8 sets that same bit in viewModel's slot.
                EmptyStateContent(viewModel, composer, 8);
                composer.endReplaceGroup();
            }
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StocktakeSectionWrapper(viewModel, changed, 5));
        }
    }

    /** One choice of the bottom-sheet menu (text, drawable icon, action): StocktakeSheet.sheetMenuItem. */
    public static final void SheetMenuItem(String text, int icon, Function0 onClick, androidx.compose.runtime.Composer composer,
            int changed) {
        // changed is passed through unchanged, so its bit slots line up with sheetMenuItem's text,
        // icon and onClick in the same order.
        StocktakeSheet.sheetMenuItem(text, icon, onClick, composer, changed);
    }
}
