/*
 * Draws the body of a stocktake card inside a Card's ColumnScope by emitting Compose layout nodes
 * directly through the Composer passed to invoke. The constructor captures a status and a
 * Stocktake. invoke reads the status to decide which optional pieces appear, and reads the
 * stocktake for the title, update type and counts. Nodes nest as a padded column holding an
 * optional failure row, a title row, and a bottom row; the bottom row holds a bordered badge or a
 * spacer, then a count row. Each node is opened, configured and closed in a fixed order, and the
 * endNode calls must mirror the openings exactly.
 */
package stocktake.ui;


import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;


import com.norvirix.twics.inventorymanager.model.Stocktake;




import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.SolidColor;



import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;
import com.norvirix.twics.inventorymanager.R;

// Card body of a stocktake list item: failure notice, status and title,
// update type badge and checked/total counts with the progress rate.
public final class StocktakeCardContent extends Lambda implements Function3 {
    /**
     * Source of the title, update type, checked and total item counts and progress rate on the
     * card; it is read on every invoke that is not skipped.
     */
    public final Stocktake stocktake;
    /**
     * Drives every status branch: FINISH_FAILED adds the failure row, FINISHING adds the progress
     * indicator, and STOCKED and CANCELLED drop the badge. It is also passed to StatusLabel.
     */
    public final Stocktake.Status status;

    /**
     * Arity 3 matches the scope, composer and changed-flag arguments of invoke.
     */
    public StocktakeCardContent(Stocktake.Status status, Stocktake stocktake) {
        super(3);
        this.status = status;
        this.stocktake = stocktake;
    }

    /**
     * Casts its arguments to the column scope, the Composer and the changed flags, then either
     * skips or rebuilds the whole card body, returning Unit in both cases. Any Throwable,
     * including the checked XmlPullParserException from vector loading, goes through rethrow so it
     * escapes unwrapped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
            int changed = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
            // Skipping happens only when the masked flags equal 16 and the composer reports it may
            // skip; for example changed = 16 gives 16 & 0x51 = 16 and skips, while changed = 17
            // gives 17 and recomposes.
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                // The outer column padding comes from two dimension resources, so spacing follows
                // the resource qualifiers of the current configuration.
                Modifier cardPadding = ComposeBridge.padding(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0));
                androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                // The key hash, composition locals and materialized modifier are captured before
                // the node starts, since they describe the position and context the node is
                // created in.
                int compositeKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardPadding);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                // The node constructor and the applier check are computed once here and reused for
                // every nested node below; hasApplier is never re-evaluated.
                kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                boolean hasApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
                // Without an Applier the composer cannot build layout nodes, so the body aborts
                // before any node is opened.
                if (!hasApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                // Every node follows the same protocol: start a reusable node, create it on first
                // insertion or reuse the existing one otherwise, then push measure policy,
                // composition locals, key hash and modifier, and close it later with endNode.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                ComposeBridge.updaterSet(composer, columnMeasurePolicy, setMeasurePolicy);
                kotlin.jvm.functions.Function2 setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ComposeBridge.updaterSet(composer, localMap, setCompositionLocals);
                kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on first insertion or when the remembered hash
                // differs, so an unchanged position costs no update on recomposition.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    ComposeBridge.setCompositeKeyHash(composer, compositeKeyHash, setCompositeKeyHash);
                }
                kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                ComposeBridge.updaterSet(composer, modifierMaterialized, setModifier);
                // The failure row sits in a replace group with a fixed key, so the composer can
                // tell whether the row is present without disturbing the slots of the content
                // after it.
                composer.startReplaceGroup(-1620402809);
                if (status == Stocktake.Status.FINISH_FAILED) {
                    Modifier modifierPadding = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, ComposeBridge.paddingValues(0.0f, 0.0f, 0.0f, 8, 7));
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                    int compositeKeyHash2 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    if (!hasApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridge.updaterSet(composer, rowMeasurePolicy, setMeasurePolicy);
                    ComposeBridge.updaterSet(composer, localMap2, setCompositionLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                        ComposeBridge.setCompositeKeyHash(composer, compositeKeyHash2, setCompositeKeyHash);
                    }
                    ComposeBridge.updaterSet(composer, modifierMaterialized2, setModifier);
                    // Context, resources, theme and configuration are read from the composition so
                    // that the cached icon can be tied to them.
                    Context context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
                    Resources resources = androidx.compose.ui.res.Resources_androidKt.resources(composer, 0);
                    Resources.Theme theme = context.getTheme();
                    Configuration configuration = resources.getConfiguration();
                    // Both sides of | are always evaluated, so composer.changed runs for
                    // resources, theme and configuration on every pass and their remembered slots
                    // stay in step; a short-circuiting || would skip the later calls once one had
                    // changed.
                    boolean themeChanged = composer.changed(resources) | composer.changed(theme);
                    boolean zChanged = composer.changed(configuration) | themeChanged;
                    Object objRememberedValue = composer.rememberedValue();
                    // The icon is parsed only when one of those inputs changed or nothing has been
                    // remembered yet; otherwise the remembered ImageVector is reused.
                    if (zChanged || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        TypedValue typedValue = new TypedValue();
                        // The TypedValue captures the resource's changing configurations, which
                        // are handed to the vector loader together with the parser.
                        resources.getValue(2131231283, typedValue, true);
                        XmlResourceParser resourceXml = resources.getXml(2131231283);
                        // Advances the parser until the first START_TAG (2) or END_DOCUMENT (1),
                        // skipping events that come before the root element.
                        int next = resourceXml.next();
                        while (next != 2 && next != 1) {
                            next = resourceXml.next();
                        }
                        // Reaching END_DOCUMENT without a start tag means the resource has no root
                        // element, reported as an XmlPullParserException that reaches the catch
                        // below.
                        if (next != 2) {
                            throw new XmlPullParserException("No start tag found");
                        }
                        objRememberedValue = androidx.compose.ui.res.VectorResources_androidKt.loadVectorResourceInner(theme, resources, resourceXml, typedValue.changingConfigurations).getImageVector();
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = (androidx.compose.ui.graphics.vector.ImageVector) objRememberedValue;
                    // Both the width and the height call receive this same value, independent of
                    // any dimension resource.
                    float iconSize = 22;
                    Modifier iconModifier = ComposeBridge.height(ComposeBridge.width(androidx.compose.ui.Modifier.Companion, iconSize), iconSize);
                    androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.graphics.vector.VectorPainterKt.rememberVectorPainter(imageVector, composer, 0), "", iconModifier, androidx.compose.ui.Alignment.Companion.getCenter(), androidx.compose.ui.layout.ContentScale.Companion.getFit(), 1.0f, null, composer, 440, 0);
                    ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_card_content, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.multi_text, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                    // Closes the failure row; this endNode pairs with the startReusableNode inside
                    // the FINISH_FAILED branch, so it must stay inside that branch.
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // fillElement is reused later as the base of the bottom row's modifier, so both
                // rows span the card width.
                androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                // verticalAlignment and horizontalArrangement are shared with the count row built
                // further down.
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy2 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                int compositeKeyHash3 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillElement);
                if (!hasApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeBridge.updaterSet(composer, rowMeasurePolicy2, setMeasurePolicy);
                ComposeBridge.updaterSet(composer, localMap3, setCompositionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                    ComposeBridge.setCompositeKeyHash(composer, compositeKeyHash3, setCompositeKeyHash);
                }
                ComposeBridge.updaterSet(composer, modifierMaterialized3, setModifier);
                // The replace group keeps the optional progress indicator from shifting the slots
                // of StatusLabel and the title when the status moves into or out of FINISHING.
                composer.startReplaceGroup(1996205194);
                if (status == Stocktake.Status.FINISHING) {
                    ComposeBridge.circularProgressIndicator(androidx.compose.foundation.layout.PaddingKt.padding(ComposeBridge.height(ComposeBridge.width(androidx.compose.ui.Modifier.Companion, 26), 22), ComposeBridge.paddingValues(0.0f, 0.0f, 4, 0.0f, 11)), 0L, 0.0f, 0L, 0, composer, 6, 30);
                }
                composer.endReplaceGroup();
                StocktakeListComponentsKt.StatusLabel(status, composer, 0);
                ComposeBridge.text(stocktake.getTitle(), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                // Closes the title row before the bottom row starts, so the two rows are siblings
                // in the column.
                composer.endNode();
                // The bottom row keeps the full-width modifier and adds top padding from a
                // dimension resource.
                Modifier modifierPaddingTop = ComposeBridge.paddingEach(fillElement, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0f, 0.0f);
                androidx.compose.ui.Alignment.Vertical verticalAlignment2 = androidx.compose.ui.Alignment.Companion.getBottom();
                // SpaceBetween places the first child at the start and the last child at the end
                // of the row.
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy3 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment2, composer, 54);
                int compositeKeyHash4 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialized4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierPaddingTop);
                if (!hasApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeBridge.updaterSet(composer, rowMeasurePolicy3, setMeasurePolicy);
                ComposeBridge.updaterSet(composer, localMap4, setCompositionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash4))) {
                    ComposeBridge.setCompositeKeyHash(composer, compositeKeyHash4, setCompositeKeyHash);
                }
                ComposeBridge.updaterSet(composer, modifierMaterialized4, setModifier);
                // STOCKED and CANCELLED get no update type badge; every other status, NONE and
                // FINISH_FAILED included, shows it.
                if (status != Stocktake.Status.STOCKED && status != Stocktake.Status.CANCELLED) {
                    // The badge and spacer branches use different group keys, so switching between
                    // them replaces the group instead of reusing its slots.
                    composer.startReplaceGroup(1996206463);
                    float borderWidth = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_border_width, composer, 0);
                    long borderColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_card_content_border_color, composer, 0);
                    androidx.compose.ui.graphics.Shape borderShape = ComposeBridge.roundedCornerShape(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_create_screens_border, composer, 0));
                    SolidColor borderBrush = ComposeBridge.solidColor(borderColor);
                    // Padding is applied after the border, so it falls inside the rounded outline
                    // rather than outside it.
                    Modifier modifierPaddingVertical = ComposeBridge.padding(ComposeBridge.border(androidx.compose.ui.Modifier.Companion, borderWidth, borderBrush, borderShape), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier, composer, 0), 0.0f);
                    androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash5 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialized5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierPaddingVertical);
                    if (!hasApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridge.updaterSet(composer, boxMeasurePolicy, setMeasurePolicy);
                    ComposeBridge.updaterSet(composer, localMap5, setCompositionLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash5))) {
                        ComposeBridge.setCompositeKeyHash(composer, compositeKeyHash5, setCompositeKeyHash);
                    }
                    ComposeBridge.updaterSet(composer, modifierMaterialized5, setModifier);
                    String updateType = stocktake.getUpdateType();
                    String updateTypeLabel;
                    // Each label branch has its own replace group with its own key. UNIT and any
                    // value matching neither UNIT nor BULK show the same label resource; only BULK
                    // shows the other one.
                    if (Intrinsics.areEqual(updateType, Stocktake.UpdateType.UNIT.getValue())) {
                        composer.startReplaceGroup(-1682647726);
                        updateTypeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_card_content_update_type_label_2, composer, 0);
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(updateType, Stocktake.UpdateType.BULK.getValue())) {
                        composer.startReplaceGroup(-1682647601);
                        updateTypeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_card_content_update_type_label, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1682647503);
                        updateTypeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_card_content_update_type_label_2, composer, 0);
                        composer.endReplaceGroup();
                    }
                    ComposeBridge.text(updateTypeLabel, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.simple_text_content_j_r, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    // Closes the badge box before its replace group ends, keeping node and group
                    // nesting aligned.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1996207767);
                    // When the badge is absent, this thin spacer remains the first child, so
                    // SpaceBetween still pushes the count row to the right edge.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridge.width(androidx.compose.ui.Modifier.Companion, 1), composer, 0);
                    composer.endReplaceGroup();
                }
                // The count row reuses the title row's start arrangement and centred vertical
                // alignment, and its modifier is the bare companion.
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy4 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                int compositeKeyHash6 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialized6 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (!hasApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeBridge.updaterSet(composer, rowMeasurePolicy4, setMeasurePolicy);
                ComposeBridge.updaterSet(composer, localMap6, setCompositionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash6))) {
                    ComposeBridge.setCompositeKeyHash(composer, compositeKeyHash6, setCompositeKeyHash);
                }
                ComposeBridge.updaterSet(composer, modifierMaterialized6, setModifier);
                ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_card_content_2, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_card_content, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                Modifier countModifier = ComposeBridge.padding(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0f);
                // Counts are formatted as checked / total; for example 12 and 40 give "12 / 40",
                // and %s inserts whatever the display getters return.
                ComposeBridge.text(String.format("%s / %s", Arrays.copyOf(new Object[]{stocktake.getDisplayCheckedItemsCount(), stocktake.getDisplayItemsCount()}, 2)), countModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.simple_text_content_j_r, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_ts, composer, 0), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
                Modifier rateModifier = ComposeBridge.padding(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0f);
                // %% yields a literal percent sign, so a display rate of 30 renders as "30%".
                ComposeBridge.text(String.format("%s%%", Arrays.copyOf(new Object[]{stocktake.getDisplayProgressRate()}, 1)), rateModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_work_text_color_2, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_ts, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
                // These three endNode calls close, in order, the count row, the bottom row and the
                // outer column; dropping or reordering one would misnest every later node.
                composer.endNode();
                composer.endNode();
                composer.endNode();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow always throws; wrapping it in a throw statement lets the catch block end
            // without needing a return value.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the vector resource parsing without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so no ClassCastException occurs and the exact
        // original Throwable, with its stack trace, reaches the caller.
        throw (T) thrown;
    }
}
