package app.stocktake2;

import kotlin.Unit;

import Tb.o_2;

import kotlin.jvm.internal.Lambda;

import ac.G_2;

import app.misc.DispatchingThunk;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import common.SyncScheduler;

import itemcontent.AddUserTarget;

import s0.C1_2;
import s0.k0_2;
import s0.n1_2;
import s0.o1_2;

import v0.p_2;

/**
 * Lazy-list items for the create screen: variant 0 shows a heading and the update-type cards, any
 * other value shows a clickable card built from AddUserTarget.
 */
public final class StocktakeCreateListItem extends Lambda implements o_2 {
    public final int variant;
    public final StocktakeCreateViewModel viewModel;

    public StocktakeCreateListItem(StocktakeCreateViewModel stocktakeCreateViewModel, int i) {
        super(3);
        this.variant = i;
        this.viewModel = stocktakeCreateViewModel;
    }

    @Override // Tb.o_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        StocktakeCreateViewModel stocktakeCreateViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                p_2 composer = (p_2) obj2;
                int flags = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((flags & 81) != 16 || !composer.A()) {
                    C1_2.b(SyncScheduler.stringResource(2131887687, composer), null, Y0.c_2.r(2131099820, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    StocktakeCreateScreens.showUpdateTypeSelector(stocktakeCreateViewModel, composer, 8);
                } else {
                    composer.P();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) obj;
                p_2 composer2 = (p_2) obj2;
                int flags2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                // When the caller gave no stability bits for the item scope, the code probes it: 4
                // if the scope changed, 2 if not.
                if ((flags2 & 14) == 0) {
                    flags2 |= composer2.g(itemScope2) ? 4 : 2;
                }
                int i = flags2;
                // Bits 91 equal to 18 means the scope is unchanged and all other inputs are
                // stable, so a skippable composer just calls P().
                if ((i & 91) != 18 || !composer2.A()) {
                    h0.d_2 shape = ((n1_2) composer2.l(o1_2.a)).b;
                    // The click thunk is created anew on each recomposition, without remember, and
                    // sends action 24 to the view model.
                    k0_2.b(a.a_2.t0(3, androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 0.0f, G_2.x(2131165834, composer2), 1), new DispatchingThunk(stocktakeCreateViewModel, 24), false), shape, k0_2.g(Y0.c_2.r(2131100509, composer2), composer2), null, null, D0.h_2.b(1515966650, new AddUserTarget(itemScope2, 6), composer2), composer2, 196608, 24);
                } else {
                    composer2.P();
                }
                return Unit.INSTANCE;
        }
    }
}
