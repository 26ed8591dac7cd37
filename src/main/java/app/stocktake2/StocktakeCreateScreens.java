/*
 * Composable functions for the create screen that read LiveData from a StocktakeCreateViewModel.
 * showUpdateTypeSelector draws one Material3 Card per Stocktake.UpdateType, highlights the
 * observed selection and sends clicks to UpdateTypeClickHandler. showQuantityInputs observes the
 * name and option inputs and gives them to a LazyColumn filled by ListContentBuilder. Each
 * function opens a restart group; on closing it, the function registers a ScreenRecomposeHandler
 * so Compose can call it again with the same arguments.
 */
package app.stocktake2;

import stocktake.ui.ComposeBridge;

import androidx.compose.runtime.State;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import listcontent.ListContentBuilder;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import com.norvirix.twics.inventorymanager.R;

public abstract class StocktakeCreateScreens {
    public static final void showUpdateTypeSelector(final StocktakeCreateViewModel viewModel, Composer composer, final int changed) {
        composer.startRestartGroup(253561387);
        // Observing the LiveData as State makes this function recompose whenever the view model's
        // update type changes.
        final State selectedType = ComposeBridge.observeAsState(viewModel.updateType, composer, 0);
        // Cards follow the enum's declaration order. The selected card is found by identity
        // against the observed value, so a null value highlights none.
        for (final Stocktake.UpdateType updateType : Stocktake.UpdateType.getEntries()) {
            // The background and border colors switch on the same selected test, and unselected
            // cards use one shared color resource for both.
            androidx.compose.material3.CardColors cardColors = ComposeBridge.cardColors(androidx.compose.ui.res.ColorResources_androidKt.colorResource(updateType == selectedType.getValue() ? R.color.stock_detail_binding3_first_bottom_row_color : R.color.plan_info_content_modifier_build2, composer, 0), composer, 0);
            androidx.compose.foundation.BorderStroke border = ComposeBridge.borderStroke(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_create_screens_border, composer, 0), ComposeBridge.solidColor(androidx.compose.ui.res.ColorResources_androidKt.colorResource(updateType == selectedType.getValue() ? R.color.status_filter_left_bar_background_color : R.color.plan_info_content_modifier_build2, composer, 0)));
            // The card built below is clickable through UpdateTypeClickHandler. It is drawn at
            // alpha 0.5 only when allTypesSelectable is exactly FALSE and the type is not UNIT; a
            // null value keeps full opacity.
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The replace group keeps one remembered MutableInteractionSource per loop pass. Each
            // pass keeps its own slot position because the enum entries have a fixed count and
            // order.
            composer.startReplaceGroup(-1349802501);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // Types other than UNIT are dimmed while they cannot be selected
            androidx.compose.material3.CardKt.Card(androidx.compose.ui.draw.AlphaKt.alpha(ComposeBridge.padding(ComposeBridge.clickableIndication(modifier, (MutableInteractionSource) remembered, null, new UpdateTypeClickHandler(viewModel, updateType)).then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F)), 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_spacing, composer, 0)), !(kotlin.jvm.internal.Intrinsics.areEqual(viewModel.allTypesSelectable.getValue(), Boolean.FALSE) && updateType != Stocktake.UpdateType.UNIT) ? 1.0f : 0.5f), null, cardColors, null, border, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1915287291, true, new UpdateTypeCard(updateType, selectedType)), composer, 196608, 10);
        }
        // A null scope means there is nothing to restart. Otherwise the handler is registered with
        // variant 0, so Compose re-runs this selector.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRecomposeHandler(viewModel, changed, 0));
        }
    }

    public static final void showQuantityInputs(final StocktakeCreateViewModel viewModel, Composer composer, final int changed) {
        composer.startRestartGroup(1848028027);
        final State nameState = ComposeBridge.observeAsState(viewModel.nameInput, composer, 0);
        final State optionState = ComposeBridge.observeAsState(viewModel.optionInput, composer, 0);
        // The column fills the screen over a solid rectangular background, padded by two dimension
        // resources. Its items come from ListContentBuilder, which receives both observed states
        // and the view model.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(ComposeBridge.padding(ComposeBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.activity_utils, composer, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.activity_utils, composer, 0)), null, null, false, null, null, null, false, new ListContentBuilder(19, nameState, optionState, viewModel), composer, 0, 254);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Variant 1 makes the handler call showQuantityInputs again.
            scope.updateScope(new ScreenRecomposeHandler(viewModel, changed, 1));
        }
    }
}
