/*
 * Supplies six lazy-list item bodies for the stocktake screen through one three-argument lambda
 * class; caseIndex, fixed per static instance, picks the body that invoke runs. Every body takes
 * the item scope, the composer and an int of change flags, and rejects a null scope. Each skips to
 * the group end when the flag test matches and the composer is skipping; otherwise it emits its
 * content. Indexes 0 to 3 draw a label, a divider, a two-line row and a subtitle with a spacer,
 * while 4 and every other index show a MessageDialog with different titles and alignment values.
 */
package stocktake.ui;



import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;



public final class StocktakeItemContent extends Lambda implements Function3 {
    /**
     * Set at construction and never changed. Any value outside 0 to 4 falls to the default branch,
     * which is where ITEM_LABEL's 5 lands.
     */
    public final int caseIndex;

    /**
     * Each singleton passes arity 3 to Lambda, matching the three parameters of invoke.
     */
    public static final StocktakeItemContent ITEM_HEADER = new StocktakeItemContent(3, 0);
    public static final StocktakeItemContent ITEM_ADD    = new StocktakeItemContent(3, 1);
    public static final StocktakeItemContent ITEM_HELP   = new StocktakeItemContent(3, 2);
    public static final StocktakeItemContent ITEM_FOOTER = new StocktakeItemContent(3, 3);
    public static final StocktakeItemContent ITEM_ACTION = new StocktakeItemContent(3, 4);
    public static final StocktakeItemContent ITEM_LABEL  = new StocktakeItemContent(3, 5);

    public StocktakeItemContent(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // The earlier output is kept only when the masked flags equal 16 and the composer
                // reports it can skip; any other case composes the body again.
                if ((flags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_item_content_label, composer, 0);
                    // A fixed 12 sp, unlike the other bodies, which read their text sizes from
                    // dimension resources.
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    ComposeBridge.text(label, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0), fontSize, null, null, null,
                        0L, null, ComposeBridge.textAlign(5), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        130546);
                }
                // Every branch returns Unit, whether it emitted content or skipped.
                return Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The divider's only spacing comes from this dimension, passed as the second
                    // of four padding values with the other three at zero.
                    float height = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0);
                    androidx.compose.ui.Modifier modifier = ComposeBridge.paddingEach(androidx.compose.ui.Modifier.Companion, 0.0F, height, 0.0F, 0.0F);
                    ComposeBridge.horizontalDividerMasked(modifier, 0.0F, 0L, 6, composer, 0);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // Two dimensions feed the outer node's padding on a full-width modifier:
                    // update_type_card_row_modifier_2 as the second padding value and
                    // stocktake_list_components_spacing as the fourth.
                    float paddingH = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0);
                    float paddingBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0);
                    androidx.compose.ui.Modifier modifier2 = ComposeBridge.paddingEach(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                        0.0F, paddingH, 0.0F, paddingBottom);

                    // Despite its name, this is a row policy: children are spread with space
                    // between them and centred vertically. The inner node below uses the column
                    // policy.
                    androidx.compose.ui.layout.MeasurePolicy columnMeasure = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
                    int columnDensity = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap columnDensityState = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);

                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 columnApplier = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

                    // Outer layout node
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Opens the outer node, which stays open until the second endNode at the end;
                    // the inner node is started inside it, so the start and end calls must stay
                    // paired and nested.
                    composer.startReusableNode();
                    // A new node is built from the ComposeUiNode constructor only while inserting;
                    // on recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(columnApplier);
                    } else {
                        composer.useNode();
                    }

                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridge.updaterSet(composer, columnMeasure, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridge.updaterSet(composer, columnDensityState, setLocals);
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered value
                    // differs from the current hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnDensity)) {
                        ComposeBridge.setCompositeKeyHash(composer, columnDensity, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    ComposeBridge.updaterSet(composer, columnModifier, setModifier);

                    // Inner layout node holding the two texts
                    androidx.compose.ui.Alignment.Horizontal boxAlignment = androidx.compose.ui.Alignment.Companion.getStart();
                    // The inner column stacks its children from the top, aligned to the start, and
                    // takes the plain Modifier with no padding or width.
                    androidx.compose.ui.layout.MeasurePolicy boxMeasure = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), boxAlignment, composer, 48);
                    int boxDensity = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap boxDensityState = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);

                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        // Both nodes use the same constructor; only the policy and modifier set
                        // afterwards tell them apart.
                        composer.createNode(columnApplier);
                    } else {
                        composer.useNode();
                    }

                    ComposeBridge.updaterSet(composer, boxMeasure, setMeasurePolicy);
                    ComposeBridge.updaterSet(composer, boxDensityState, setLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxDensity)) {
                        ComposeBridge.setCompositeKeyHash(composer, boxDensity, setKeyHash);
                    }
                    ComposeBridge.updaterSet(composer, boxModifier, setModifier);

                    String versionText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_item_content_version_text, composer, 0);
                    long versionColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0);
                    // Both texts use the stocktake_screen_nickname_colors color. The first is
                    // emphasised and sized by stocktake_list_components_ts, while the second uses
                    // stock_form_error_font_size at normal weight.
                    long versionSize = ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_ts, composer, 0), 4294967296L);
                    ComposeBridge.text(versionText, null, versionColor, versionSize, null, ComposeBridge.emphasisWeight(), null, 0L, null,
                        ComposeBridge.textAlign(5), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130514);

                    String hintText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_item_content_hint_text, composer, 0);
                    long hintColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0);
                    long hintSize = ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_error_font_size, composer, 0), 4294967296L);
                    ComposeBridge.text(hintText, null, hintColor, hintSize, null, null, null, 0L, null,
                        ComposeBridge.textAlign(5), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130546);

                    // Closes the inner column first and then the outer row, matching the nesting
                    // opened above; dropping either call leaves the composer's node stack
                    // unbalanced.
                    composer.endNode();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String subtitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_item_content_subtitle, composer, 0);
                    long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0);
                    long fontSize = ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_item_content_font_size, composer, 0), 4294967296L);
                    ComposeBridge.text(subtitle, null, color, fontSize, null, ComposeBridge.emphasisWeight(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);

                    // The spacer has no content, so its size comes only from the
                    // details_status_padding dimension passed as the second padding value.
                    androidx.compose.ui.Modifier modifier = ComposeBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.details_status_padding, composer, 0));
                    androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Differs from the default branch only in the alignment value (2 here, 3
                    // there) and the title resource.
                    int alignment = 2;
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_item_content_title, composer, 0);
                    StocktakeListComponentsKt.MessageDialog(alignment, title, null, null, composer, 6, 12);
                }
                return Unit.INSTANCE;
            }

            default: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int alignment = 3;
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_item_content_title_2, composer, 0);
                    StocktakeListComponentsKt.MessageDialog(alignment, title, null, null, composer, 6, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
