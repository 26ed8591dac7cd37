package app.stocktake2;

import I0.n_2;

import P0.I_2;
import P0.O_2;

import Z.v_2;

import ac.G_2;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import listcontent.ListContentBuilder;

import s0.D_2;
import s0.k0_2;

import v0.T_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public abstract class StocktakeCreateScreens {
    /**
     * Draws one card per update type; the selected card gets a different fill and border colour,
     * and cards that cannot be chosen are drawn at half opacity.
     */
    public static final void showUpdateTypeSelector(final StocktakeCreateViewModel viewModel, Composer composer, final int changed) {
        composer.startRestartGroup(253561387);
        final T_2 selectedType = a.a_2.n0(viewModel.updateType, composer);
        for (final Stocktake.UpdateType updateType : Stocktake.UpdateType.getEntries()) {
            D_2 cardColors = k0_2.g(Y0.c_2.r(updateType == selectedType.getValue() ? 2131100500 : 2131100534, composer), composer);
            v_2 border = new v_2(G_2.x(2131165279, composer), new O_2(Y0.c_2.r(updateType == selectedType.getValue() ? 2131100540 : 2131100534, composer)));
            n_2 modifier = n_2.b;
            composer.startReplaceGroup(-1349802501);
            // The interaction source is remembered once for this slot and reused across
            // recompositions, so the click state stays attached.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new c0.j();
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // Types other than UNIT are dimmed while they cannot be selected
            k0_2.b(S7.c_2.c(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.c(modifier, (c0.j) remembered, null, false, null, new UpdateTypeClickHandler(viewModel, updateType), 28).f(androidx.compose.foundation.layout.c_2.a), 0.0f, G_2.x(2131165836, composer), 1), !(kotlin.jvm.internal.Intrinsics.areEqual(viewModel.allTypesSelectable.d(), Boolean.FALSE) && updateType != Stocktake.UpdateType.UNIT) ? 1.0f : 0.5f), null, cardColors, null, border, D0.h_2.b(1915287291, new UpdateTypeCard(updateType, selectedType), composer), composer, 196608, 10);
        }
        // Registers the recompose callback with the same view model and flags; the scope is null
        // when nothing can trigger recomposition.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRecomposeHandler(viewModel, changed, 0));
        }
    }

    /**
     * Lays out the name and option inputs in a padded, filled list; both values are read as state,
     * so any change recomposes the list.
     */
    public static final void showQuantityInputs(final StocktakeCreateViewModel viewModel, Composer composer, final int changed) {
        composer.startRestartGroup(1848028027);
        final T_2 nameState = a.a_2.n0(viewModel.nameInput, composer);
        final T_2 optionState = a.a_2.n0(viewModel.optionInput, composer);
        t6.b_2.d(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b, Y0.c_2.r(2131099812, composer), I_2.a), G_2.x(2131165821, composer), G_2.x(2131165832, composer)), null, null, false, null, null, null, false, new ListContentBuilder(19, nameState, optionState, viewModel), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRecomposeHandler(viewModel, changed, 1));
        }
    }
}
