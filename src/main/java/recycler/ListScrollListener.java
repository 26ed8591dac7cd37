/*
 * Loads the next stocktake work page when a list is scrolled to its bottom. The builder supplies a
 * target and a kind, but every kind takes the same path. The target is treated as a
 * StocktakeWorkFragment. Its view model's hasMore and isLoading flags gate a launch of
 * AutoRefreshCoroutine in that view model's scope.
 */
package recycler;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.stocktake.work.AutoRefreshCoroutine;
import app.stocktake3.StocktakeWorkFragment;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public ListScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        switch (this.kind) {
            default:
                StocktakeWorkFragment fragment = (StocktakeWorkFragment) this.target;
                // Only a downward scroll (dy > 0) that leaves no room to scroll further down goes
                // on.
                if (dy <= 0 || recyclerView.canScrollVertically(1)) {
                    return;
                }
                StocktakeWorkViewModel viewModel = fragment.viewModel;
                // An unset view model raises the uninitialized-property error instead of being
                // skipped.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Stops when no pages remain or a load is already in flight, so a burst of scroll
                // events at the bottom starts one load.
                if (!viewModel.hasMore || Boolean.TRUE.equals(viewModel.isLoading.getValue())) {
                    return;
                }
                // The flag is set before the launch so later scroll callbacks return at the check
                // above.
                viewModel.isLoading.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AutoRefreshCoroutine(viewModel, null));
                return;
        }
    }
}
