/*
 * Handles one updated stocktake for the list view model as a coroutine body. create copies the
 * lambda with the emitted stocktake, and invoke runs that copy at once; the body never suspends.
 * It clears isLoading. If the stocktake is STOCKED and a held entry matches targetStocktakeId, it
 * replaces that entry in a copied list and publishes the copy; otherwise it sets needsReload to
 * true.
 */
package stocktake.ui;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StocktakeListViewModel model;
    public Object stocktake;

    public StocktakeUpdateContinuation(StocktakeListViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StocktakeUpdateContinuation copy = new StocktakeUpdateContinuation(this.model, continuation);
        copy.stocktake = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StocktakeUpdateContinuation) this.create((Stocktake) p1,
            (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any LiveData changes.
        ResultKt.throwOnFailure(result);
        Stocktake stocktake = (Stocktake) this.stocktake;
        StocktakeListViewModel model = this.model;

        model.isLoading.setValue(Boolean.FALSE);

        boolean isStocked = Intrinsics.areEqual(stocktake.getStatus(),
            Stocktake.Status.STOCKED.getValue());
        MutableLiveData errorLiveData = model.needsReload;

        if (isStocked) {
            MutableLiveData listSource = model.stocktakes;
            List currentList = (List) listSource.getValue();
            Stocktake matchingStocktake = null;

            if (currentList != null) {
                Iterator iterator = currentList.iterator();
                // Finds the first element whose id equals targetStocktakeId. A null target matches
                // nothing, and an exhausted iterator leaves the element null. The incoming
                // stocktake's own id is never compared.
                while (true) {
                    Object element;
                    if (iterator.hasNext()) {
                        element = iterator.next();
                        long id = ((Stocktake) element).getId();
                        Long targetId = model.targetStocktakeId;
                        if (targetId == null || id != targetId.longValue()) {
                            continue;
                        }
                    } else {
                        element = null;
                    }
                    matchingStocktake = (Stocktake) element;
                    break;
                }
            }

            // Replace the matching entry in place; otherwise request a reload.
            if (matchingStocktake != null) {
                List list = (List) listSource.getValue();
                // indexOf finds the match by equals; checkNotNull holds because the match came
                // from this same list.
                Integer index = list != null ? new Integer(list.indexOf(matchingStocktake)) : null;
                Intrinsics.checkNotNull(index);
                int targetIndex = index;

                List currentList2 = (List) listSource.getValue();
                // Writes go to a mutable copy, so the list already set on stocktakes isn't changed
                // in place and observers receive a new list. For example, [A(id 1), B(id 2)] with
                // target 2 becomes [A, incoming].
                List mutableList = currentList2 != null ? CollectionsKt.toMutableList((Collection) currentList2) : new ArrayList();

                mutableList.set(targetIndex, stocktake);
                // Once the target is cleared, a later STOCKED update with no new target finds
                // nothing and requests a reload.
                model.targetStocktakeId = null;
                listSource.setValue(mutableList);
                errorLiveData.setValue(Boolean.FALSE);
                model.isUpdated.setValue(Boolean.TRUE);
            } else {
                errorLiveData.setValue(Boolean.TRUE);
            }
        } else {
            // Any status other than STOCKED also sets needsReload to true and leaves the list
            // untouched.
            errorLiveData.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }
}
