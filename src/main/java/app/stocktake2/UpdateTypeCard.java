/*
 * Body of one update-type Card: a row holding a check icon and a column with a title and a
 * description. Both layout nodes are emitted through the composer directly. The body reads the
 * shared selected-type State, so a change in selection re-runs it. The title and description each
 * pick one of two string resources, one for UNIT and one for any other type. The check vector is
 * built once into a static field, and every card reuses it after that.
 */
package app.stocktake2;

import stocktake.ui.ComposeBridge;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector.Builder;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.norvirix.twics.inventorymanager.model.Stocktake;

import app.utils.SyncScheduler;

import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.res.ColorResources_androidKt;

import java.util.ArrayList;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import com.norvirix.twics.inventorymanager.R;

public final class UpdateTypeCard extends Lambda implements Function3 {
    /** The Filled.Check vector, built on first use and shared by every card. */
    public static ImageVector checkIconCache;
    public final Stocktake.UpdateType updateType;
    public final State selectedState;

    public UpdateTypeCard(Stocktake.UpdateType updateType, State state) {
        super(3);
        this.updateType = updateType;
        this.selectedState = state;
    }

    @Override // Tb.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Same skip test as the other three-argument content: a masked value of 16 with a skipping
        // composer skips the whole body.
        if ((flags & 81) != 16 || !composer.getSkipping()) {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowModifier = ComposeBridge.padding(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0));
            // The row lays out its children from the start and aligns them to the top.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            // The key hash and the current locals are captured before the node starts, so they
            // describe this row's position in composition.
            int rowHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The applier check is done once and reused for the column node. A non-Applier makes
            // invalidApplier throw, so the throw null after it is never reached.
            boolean hasApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
            if (!hasApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created with the node factory; on later passes
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are written in this order, and the
            // column below reuses the same setter functions.
            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridge.updaterSet(composer, rowPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridge.updaterSet(composer, rowLocals, setLocals);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node, or when the value in the slot differs
            // from the current hash.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeBridge.setCompositeKeyHash(composer, rowHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            ComposeBridge.updaterSet(composer, rowMaterialized, setModifier);
            Object selected = this.selectedState.getValue();
            // The icon modifier below uses alpha 0 when the card is unselected. The icon stays
            // laid out, so titles line up on every card whether or not it is selected.
            Stocktake.UpdateType type = this.updateType;
            // The check mark is only visible on the selected card
            androidx.compose.ui.Modifier iconModifier = androidx.compose.ui.draw.AlphaKt.alpha(modifier, type == selected ? 1.0f : 0.0f);
            androidx.compose.ui.graphics.vector.ImageVector checkIcon = checkIconCache;
            // The vector is built only when the cache is empty. Assigning both the cache and the
            // local lets this pass use it at once.
            if (checkIcon == null) {
                // Width, height and viewport are all 24, so the path coordinates lie in a 24 by 24
                // box.
                androidx.compose.ui.graphics.vector.ImageVector.Builder iconBuilder = ComposeBridge.imageVectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int defaultFill = ComposeBridge.defaultFillType();
                androidx.compose.ui.graphics.SolidColor fill = ComposeBridge.solidColor(ComposeBridge.black());
                // 32 is only the list's starting capacity; seven nodes are added.
                ArrayList path = new ArrayList<>(32);
                // The path starts at (9, 16.17) and goes to (4.83, 12). It then steps by (-1.42,
                // 1.41) to (3.41, 13.41), down to (9, 19) and up to (21, 7). Next it steps back by
                // (-1.41, -1.41) to (19.59, 5.59) and closes to the start, outlining a check mark.
                path.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(9.0f, 16.17f));
                path.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(4.83f, 12.0f));
                path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.42f, 1.41f));
                path.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(9.0f, 19.0f));
                path.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(21.0f, 7.0f));
                path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.41f, -1.41f));
                path.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                ComposeBridge.addPath(iconBuilder, path, fill);
                checkIcon = checkIconCache = iconBuilder.build();
            }
            // The icon draws the cached vector with the alpha modifier and a color resource.
            ComposeBridge.icon(checkIcon, null, iconModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.sync_scheduler_resolved_color, composer, 0), composer, 48, 0);
            // Start padding equal to the row's first padding dimension separates the column from
            // the icon.
            androidx.compose.ui.Modifier columnModifier = ComposeBridge.paddingEach(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier, composer, 0), 0.0f, 0.0f, 0.0f);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Reuses the applier result from the row instead of checking again.
            if (!hasApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridge.updaterSet(composer, columnPolicy, setPolicy);
            ComposeBridge.updaterSet(composer, columnLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                ComposeBridge.setCompositeKeyHash(composer, columnHash, setHash);
            }
            ComposeBridge.updaterSet(composer, columnMaterialized, setModifier);
            // Any type other than UNIT falls into the second branch for both strings.
            Stocktake.UpdateType unitType = Stocktake.UpdateType.UNIT;
            String title;
            if (type == unitType) {
                // Each branch has its own replace-group key, so switching types does not mix the
                // two branches' slot contents.
                composer.startReplaceGroup(-1748997162);
                title = SyncScheduler.stringResource(2131887726, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1748997044);
                title = SyncScheduler.stringResource(2131887723, composer);
                composer.endReplaceGroup();
            }
            // The title uses an emphasis font weight; the description below does not.
            ComposeBridge.text(title, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            String description;
            if (type == unitType) {
                composer.startReplaceGroup(-1748996560);
                description = SyncScheduler.stringResource(2131887727, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1748996430);
                description = SyncScheduler.stringResource(2131887724, composer);
                composer.endReplaceGroup();
            }
            // Top padding sets the description below the title, and it uses a line-height style
            // that the title lacks.
            ComposeBridge.text(description, ComposeBridge.paddingEach(modifier, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0), 0.0f, 0.0f), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0), ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ComposeBridge.defaultLineHeightStyle(), composer, 0, 0, 65520);
            // The first endNode closes the column and the second closes the row, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
