/*
 * Composable content lambda of three arguments whose kind picks one of four parts of the stocktake
 * list UI, all driven by one StocktakeListViewModel. Kind 0 emits a clickable full-width box
 * holding a row with a bold label and an external-link icon. After that box it adds the
 * new-stocktake button when the view model enables it for the user's company id. Kind 1 shows
 * StocktakeListHeader, kind 2 starts StocktakeRefreshSuspend as an effect keyed on Unit, and any
 * other kind shows only the company-gated button. The icon vector is built lazily into a static
 * field shared by every instance.
 */
package stocktake.ui;



import android.content.Context;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;



import java.util.ArrayList;
import com.norvirix.twics.inventorymanager.R;



public final class StocktakeListContent2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Branch selector for invoke; every value above 2 takes the default branch.
     */
    public final int kind;
    public final StocktakeListViewModel viewModel;
    /** AutoMirrored.Filled.OpenInNew of the header row, built on first use and then reused. */
    static androidx.compose.ui.graphics.vector.ImageVector openInNewIcon;

    public StocktakeListContent2(StocktakeListViewModel stocktakeListViewModel, int i) {
        super(3);
        this.kind = i;
        this.viewModel = stocktakeListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StocktakeListViewModel stocktakeListViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                // Only the second and third arguments, the composer and the change flags, are
                // read; the first is ignored in every branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The same skip rule as the other branches: flags masked with 0x51 equal to 16,
                // plus a composer that may skip, leave the previous output in place.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Clickable header row with a label and an external-link icon
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    // A click anywhere in the padded full-width row runs StocktakeListCallback
                    // kind 1, which sets externalLinkRequested on the view model.
                    androidx.compose.ui.Modifier rowModifier = ComposeBridge.clickable(ComposeBridge.paddingEach(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                            0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0), 0.0F, 0.0F), new StocktakeListCallback(stocktakeListViewModel, 1));
                    // The outer box centres its content and passes false, so minimum constraints
                    // are not propagated to its child.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int boxKey = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The applier check is computed once and reused for the inner row node, since
                    // both nodes are emitted through the same composer.
                    boolean validApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The four node setters are fetched once and reused for both the box and the
                    // row. Each node gets them in the same order: measure policy, locals, key
                    // hash, modifier.
                    kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridge.updaterSet(composer, boxPolicy, setPolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridge.updaterSet(composer, boxLocals, setLocals);
                    kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                        ComposeBridge.setCompositeKeyHash(composer, boxKey, setKey);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    ComposeBridge.updaterSet(composer, boxModifier, setModifier);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // The row is start-arranged and vertically centred. Its modifier is the bare
                    // Modifier, so the row takes its size from the label and icon inside the
                    // centring box.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int rowKey = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowContentModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridge.updaterSet(composer, rowPolicy, setPolicy);
                    ComposeBridge.updaterSet(composer, rowLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                        ComposeBridge.setCompositeKeyHash(composer, rowKey, setKey);
                    }
                    ComposeBridge.updaterSet(composer, rowContentModifier, setModifier);
                    ComposeBridge.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_content2, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0),
                            ComposeBridge.textUnit(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, ComposeBridge.emphasisWeight(), null, 0L, null,
                            ComposeBridge.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130514);
                    // The icon modifier takes its size from one dimension resource and its padding
                    // from another, together with a zero value.
                    androidx.compose.ui.Modifier iconModifier = ComposeBridge.padding(ComposeBridge.size(companion,
                            androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier6, composer, 0)), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_modifier4, composer, 0), 0.0F);
                    // The icon is built once and cached
                    androidx.compose.ui.graphics.vector.ImageVector openInNewIcon = StocktakeListContent2.openInNewIcon;
                    // On first use the vector is declared as 24 by 24 with a 24 by 24 viewport and
                    // assembled from two filled subpaths. Any later composition, in any instance,
                    // reuses the stored ImageVector.
                    if (openInNewIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = ComposeBridge.imageVectorBuilder("AutoMirrored.Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, true);
                        int defaultFillType = ComposeBridge.defaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = ComposeBridge.solidColor(ComposeBridge.black());
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // First subpath: from (19,19) it traces a 2-unit-thick frame spanning
                        // (3,3) to (21,21) with rounded corners, left open between (12,3) and
                        // (21,12) at the top-right.
                        path.moveTo(19.0F, 19.0F);
                        // list is the node list obtained from the builder. The code interleaves
                        // direct additions to it with PathBuilder calls, so the order of calls
                        // here is the order of the path, and list itself is later handed to
                        // addPath.
                        ArrayList list = (ArrayList) path.getNodes();
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(5.0F));
                        path.verticalLineTo(5.0F);
                        path.horizontalLineToRelative(7.0F);
                        path.verticalLineTo(3.0F);
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(5.0F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F));
                        path.verticalLineToRelative(14.0F);
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F));
                        path.horizontalLineToRelative(14.0F);
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F));
                        path.verticalLineToRelative(-7.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(7.0F);
                        androidx.compose.ui.graphics.vector.PathNode.Close close = androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE;
                        list.add(close);
                        // Second subpath: an arrow whose head spans (14,3) to (21,10) and whose
                        // diagonal shaft, 1.41 units wide, reaches down to about (7.76,14.83) and
                        // (9.17,16.24).
                        path.moveTo(14.0F, 3.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(3.59F);
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-9.83F, 9.83F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41F, 1.41F));
                        path.lineTo(19.0F, 6.41F);
                        path.verticalLineTo(10.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(3.0F);
                        path.horizontalLineToRelative(-7.0F);
                        list.add(close);
                        ComposeBridge.addPath(builder, list, fill);
                        // Assigns both the static field and the local, so this composition draws
                        // the vector it just built.
                        openInNewIcon = StocktakeListContent2.openInNewIcon = builder.build();
                    }
                    ComposeBridge.icon(openInNewIcon, null, iconModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0), composer, 48, 0);
                    // The first endNode closes the row and the second closes the box, matching the
                    // two startReusableNode calls in reverse order.
                    composer.endNode();
                    composer.endNode();
                    // The company id is read from UserInfoStore using the Context from
                    // LocalContext. The button is emitted only when isEnabledForCompany accepts
                    // that id as a long, and it sits after the box rather than inside it.
                    Number companyId = account.UserInfoStore.getCompanyId(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
                    if (stocktakeListViewModel.isEnabledForCompany(companyId.longValue())) {
                        StocktakeListComponentsKt.NewStocktakeButton(stocktakeListViewModel, composer, 8);
                    }
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 1 delegates entirely to StocktakeListHeader with the shared view model.
                    StocktakeListComponentsKt.StocktakeListHeader(stocktakeListViewModel, composer, 8);
                }
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // LaunchedEffect is keyed on Unit, so StocktakeRefreshSuspend starts once when
                    // this content enters composition, is not restarted on recomposition, and is
                    // cancelled when the content leaves composition.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, new StocktakeRefreshSuspend(stocktakeListViewModel, null), composer, 6);
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same company gate as kind 0, without the header row.
                    Number companyId = account.UserInfoStore.getCompanyId(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
                    if (stocktakeListViewModel.isEnabledForCompany(companyId.longValue())) {
                        StocktakeListComponentsKt.NewStocktakeButton(stocktakeListViewModel, composer, 8);
                    }
                }
                return unit;
            }
        }
    }
}
