/*
 * One Kotlin one-argument function class whose cd value selects among unrelated callbacks, each
 * using the captured owner and position. Cases 0, 2, 3, 5 and 6 take a clicked view and record a
 * selection on a view model, open a delete confirmation or start the variant input screen. Case 1
 * inserts a captured collection into a list, and cases 4, 7 and the default serve Compose focus,
 * prefetch and placement. The second constructor always builds case 1. Each case casts owner to
 * the type it expects, so a cd that does not match its owner fails with ClassCastException.
 */
package app.adapter;

import app.callback.TargetHolder;


import app.ui.listeners.MixedItemAdapter;

import androidx.compose.ui.focus.FocusTargetNode;

import app.inventory.bravifen.RecordListAdapter;


import app.settings2.AttributeEditFragment;
import app.settings2.AttributeEditViewModel;

import app.wrappers.TypedWrapper;

import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;

import androidx.compose.ui.layout.Placeable;

import app.inventory.show.ComposeLibraryBranches;

import layouts.IncludedLayouts;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import dialog.ConfirmDialogBuilder;

import kotlin.collections.CollectionsKt;

import inventorymanager.ui.util.ActivityUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final int cd;
    public final Object owner;
    public final int position;

    /**
     * position serves as a row index in the list cases, as the focus direction in case 4 and as
     * the upward offset in the default case.
     */
    public ItemClickHandler(int position, Object owner, int cd) {
        super(1);
        this.cd = cd;
        this.position = position;
        this.owner = owner;
    }

    /**
     * Builds case 1, which inserts obj into the list it is given, starting at index i.
     */
    public ItemClickHandler(int i, Collection obj) {
        super(1);
        this.cd = 1;
        this.position = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.cd) {
            case 0: {
                Intrinsics.checkNotNullParameter((ImageView) p, "it");
                // The owner's host must be a TargetHolder whose target is the
                // AttributeEditFragment.
                AttributeEditFragment fragment =
                        (AttributeEditFragment) ((TargetHolder) ((InventoryRecyclerAdapter) owner).host).target;
                AttributeEditViewModel vm = fragment.getViewModel();
                // The option at this row becomes selectedOption before the dialog is built, so the
                // message formatted from it names that option.
                vm.selectedOption = fragment.getViewModel().getOptions().get(position);
                ConfirmDialogBuilder.show(new ConfirmDialogBuilder(1), fragment.getActivity(), "TAG_DELETE_OPTION", 2131231423
                   , fragment.getString(2131887814),
                       fragment.getStringWithArgs(new Object[]{fragment.getViewModel().selectedOption}, 2131887226),
                       new TypedWrapper(fragment, 21),
                       fragment.getString(android.R.string.ok),
                       fragment.getString(android.R.string.cancel) , null, 65280);
                return Unit.INSTANCE;
            }
            case 1: {
                // Returns the Boolean from List.addAll. position must lie between 0 and the list's
                // size, or addAll throws IndexOutOfBoundsException. Example: position 1 with owner
                // [x] turns [a, b] into [a, x, b].
                return ((List) p).addAll(position, (Collection) owner);
            }
            case 2: {
                Intrinsics.checkNotNullParameter((ImageView) p, "it");
                ((MoveVariantInputViewModel) ((MixedItemAdapter) owner).items).variantSelection.setValue(position);
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((ConstraintLayout) p, "it");
                MixedItemAdapter handler = (MixedItemAdapter) owner;
                ((SelectInventoryVariantItemViewModel) handler.owner).selectedItem.setValue(((List) handler.items).get(position));
                return Unit.INSTANCE;
            }
            case 4: {
                // FocusOwnerImpl.moveFocus's focusSearchSuccess (Compose library): requests focus
                // on the found node in the captured direction and records the answer.
                Boolean removeAt = ComposeLibraryBranches.requestFocus(p, position);
                ((ObjectRef) owner).element = removeAt;
                // A null answer counts as false.
                return removeAt != null ? removeAt.booleanValue() : false;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((LinearLayout) p, "it");
                ((BraviFenListViewModel) ((RecordListAdapter) this.owner).items).errorMessage8.setValue(this.position);
                return Unit.INSTANCE;
            }
            case 6: {
                // A loading stock row of the confirm screen (owner): the variant input opens for the
                // stocks from this row on.
                Intrinsics.checkNotNullParameter((LinearLayout) p, "it");
                BraviFenConfirmActivity scanMode = (BraviFenConfirmActivity) this.owner;
                // With a null owner the tap does nothing.
                if (scanMode != null){
                    BraviFenConfirmActivity activity = scanMode;
                    ArrayList loadingStocks = ((BraviFenConfirmViewModel) activity.getViewModel()).loadingStocks;
                    if (loadingStocks == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingStocks");
                        throw null;
                    }
                    // Example: with five stocks and position 2, stocks 2, 3 and 4 are taken. Each
                    // one's mVariantAttributes list is gathered and then flattened into a single
                    // list for the intent.
                    List variants3 = loadingStocks.subList(position, loadingStocks.size());
                    Intrinsics.checkNotNullExpressionValue(variants3, "subList(...)");

                    // The capacity is the sub-list's size, with 10 used only for an argument that
                    // is not a collection.
                    ArrayList variants2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(variants3, 10));
                    Iterator it = variants3.iterator();
                    while (it.hasNext()) {
                        variants2.add(((LoadingStock) it.next()).mVariantAttributes);
                    }
                    Intent intent = ActivityUtils.createVariantInputIntent(
                            activity,
                            CollectionsKt.flatten(variants2));

                    // Launched through the activity's launcher, so the result goes to that
                    // launcher's callback.
                    activity.variantInputLauncher.launch(intent);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // LazyListState's prefetchState lambda (Compose library): the strategy schedules
                // the nested prefetches from this first visible index, without read observation.
                NestedPrefetchScope scope = (NestedPrefetchScope) p;
                Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                // The thread's read observer is saved so it can be put back after the prefetch ran
                // unobserved. The restore is in finally, so it happens even if onNestedPrefetch
                // throws.
                Function1 observer = snapshot != null ? snapshot.getReadObserver() : null;
                Snapshot previous = Snapshot.Companion.makeCurrentNonObservable(snapshot);
                try {
                    ((LazyListPrefetchStrategy) owner).onNestedPrefetch(scope, this.position);
                } finally {
                    Snapshot.Companion.restoreNonObservable(snapshot, previous, observer);
                }
                return Unit.INSTANCE;
            }
            default:
                // Places the item shifted up by position (Compose layout's placement lambda).
                ((Placeable.PlacementScope) p).place((Placeable) this.owner, 0, -this.position, 0.0f);
                return Unit.INSTANCE;
        }
    }
}
