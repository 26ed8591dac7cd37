/*
 * Renders one card as a Compose content lambda taking three arguments, of which only the composer
 * and the change flags are read. It emits a single column node, padded from two dimension
 * resources, holding three children in order: a bold label made from a string resource with count
 * appended, then the title, then a full-width button showing subtitle. The button appears only
 * when subtitle is non-null, and its click wrapper is remembered across recompositions. All four
 * values are fixed at construction, so showing different data needs a new instance.
 */
package stocktake.ui;


import actions.ActionLambda;

import app.inventory.labels.ButtonContent;
import com.norvirix.twics.inventorymanager.R;




public final class StocktakeCard extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int count;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;

    public StocktakeCard(int i, String str, String str2, kotlin.jvm.functions.Function0 function0) {
        // Arity 3 matches Function3; invoke ignores its first argument.
        super(3);
        this.count = i;
        this.title = str;
        this.subtitle = str2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the change flags masked with 0x51 equal 16 and the composer reports it may skip,
        // the whole body is skipped, so the column and its children stay as they were.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The second of these two dimension resources is also one of the four padding values
            // of the button below.
            androidx.compose.ui.Modifier padding = ComposeBridge.padding(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0));
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // invalidApplier raises an error, so the throw null after it is never reached. It only
            // keeps the branch from falling through into node creation.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition (inserting) a new layout node is built from the constructor; on
            // recomposition the existing node is reused. The updater calls that follow must run in
            // this order before any child is emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridge.updaterSet(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeBridge.updaterSet(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs
            // from columnKey, so an unchanged node is not updated again.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                ComposeBridge.setCompositeKeyHash(composer, columnKey, setKey);
            }
            ComposeBridge.updaterSet(composer, columnModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Label followed by the count
            ComposeBridge.text(new StringBuilder(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_card, composer, 0)).append(count).toString(), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0),
                    ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 196608, 0, 131026);
            // The title reads the same colour and size resources as the label, so both lines match
            // in colour and size; only the label gets the emphasis weight.
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0);
            long fontSize = ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L);
            ComposeBridge.text(title, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            // This replace group, with a fixed key, wraps the optional button so that switching
            // subtitle between null and non-null keeps the slot table consistent. It is closed
            // after the if block in both cases.
            composer.startReplaceGroup(-209778134);
            String buttonText = subtitle;
            // The button is shown only when a label is given
            if (buttonText != null) {
                androidx.compose.ui.graphics.Shape shape = androidx.compose.material3.MaterialTheme.INSTANCE.getShapes(composer, 6).getSmall();
                androidx.compose.ui.Modifier buttonModifier = ComposeBridge.paddingEach(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0), 0.0F, 0.0F);
                androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                androidx.compose.material3.ButtonColors colors = ComposeBridge.buttonColors(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_work_text_color_2, composer, 0), composer, 0);
                composer.startReplaceGroup(-1206906596);
                kotlin.jvm.functions.Function0 callback = onClick;
                // The click wrapper is rebuilt only when onClick differs from the previous
                // composition or nothing has been remembered yet. Otherwise the same ActionLambda
                // instance is reused, so Button receives a stable callback.
                boolean callbackChanged = composer.changed(callback);
                Object remembered = composer.rememberedValue();
                if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new ActionLambda(callback, 14);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 rememberedClick = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
                // The button content is a composable lambda with a fixed key that wraps
                // ButtonContent built with the subtitle text.
                androidx.compose.material3.ButtonKt.Button(rememberedClick, buttonModifier, false, shape, colors, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -977787464, true, new ButtonContent(buttonText, 1)), composer,
                        805306368, 484);
            }
            composer.endReplaceGroup();
            // Closes the column node opened by startReusableNode, after the replace group has
            // ended, so the group nests inside the node.
            composer.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}
