package app.adapter;

import app.callback.TargetHolder;

import app.confirm.ConfirmListener;

import app.dispatch5.MultiRoleHandler;

import app.fragment.host.NodeQueries;
import app.fragment.host.TreeNode;

import app.inventory.bravifen.RecordListAdapter;

import app.bravifen.LoadingStockAdapter;

import app.settings2.AttributeEditFragment;
import app.settings2.AttributeEditViewModel;

import app.wrappers.TypedWrapper;

import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import buffers.ItemBuffer;

import lazylist.PrefetchSource;

import placement.AddUserViewModelHolder;
import placement.PlaceableItem;

import prefetch.PrefetchDefaults;
import prefetch.PrefetchRequest;
import prefetch.PrefetchScope;
import prefetch.PrefetchState;

import layouts.IncludedLayouts;

import snapshots.Snapshot;
import snapshots.Snapshots;

import core.Unit2;
import core.ConfirmDialogBuilder;

import collections.CollectionSizes;

import inventorymanager.ui.util.ActivityUtils;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;
import jvm.ObjectRef;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * One lambda class for many click and list actions, chosen by cd; owner is cast to a different
 * type in each case, so cd and owner must be supplied together.
 */
public final class ItemClickHandler extends Lambda implements Function1 {
    public final int cd;
    public final Object owner;
    public final int position;

    public ItemClickHandler(int position, Object owner, int cd) {
        super(1);
        this.cd = cd;
        this.position = position;
        this.owner = owner;
    }

    /**
     * Fixed to case 1: inserts the collection into the argument list at position.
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
                Intrinsics.g((ImageView) p, "it");
                AttributeEditFragment fragment =
                        (AttributeEditFragment) ((TargetHolder) ((InventoryRecyclerAdapter) owner).host).target;
                AttributeEditViewModel vm = fragment.getViewModel();
                // Remembers the option at this position so the confirm dialog can show it and
                // delete it later.
                vm.selectedOption = (String) fragment.getViewModel().options.get(position);
                ConfirmDialogBuilder.show(new ConfirmDialogBuilder(1), fragment.getActivity(), "TAG_DELETE_OPTION", 2131231423
                   , fragment.getString(2131887814),
                       fragment.getStringWithArgs(new Object[]{fragment.getViewModel().selectedOption}, 2131887226),
                       new TypedWrapper(fragment, 21),
                       fragment.getString(android.R.string.ok),
                       fragment.getString(android.R.string.cancel) , null, 65280);
                return Unit2.INSTANCE;
            }
            case 1: {
                // Returns the boxed boolean from addAll rather than Unit.
                return ((List) p).addAll(position, (Collection) owner);
            }
            case 2: {
                Intrinsics.g((ImageView) p, "it");
                ((MoveVariantInputViewModel) ((MultiRoleHandler) owner).items).variantSelection.setValue(position);
                return Unit2.INSTANCE;
            }
            case 3: {
                Intrinsics.g((ConstraintLayout) p, "it");
                MultiRoleHandler handler = (MultiRoleHandler) owner;
                ((SelectInventoryVariantItemViewModel) handler.owner).selectedItem.setValue(((List) handler.items).get(position));
                return Unit2.INSTANCE;
            }
            case 4: {
                Boolean removeAt = NodeQueries.checkAt((TreeNode) p, position);
                ((ObjectRef) owner).element = removeAt;
                return removeAt != null ? removeAt.booleanValue() : false;
            }
            case 5: {
                Intrinsics.g((LinearLayout) p, "it");
                ((BraviFenListViewModel) ((RecordListAdapter) this.owner).viewModel).errorMessage8.setValue(this.position);
                return Unit2.INSTANCE;
            }
            case 6: {
                Intrinsics.g((LinearLayout) p, "it");
                ConfirmListener scanMode = ((LoadingStockAdapter) this.owner).listener;
                if (scanMode != null){
                    BraviFenConfirmActivity activity = (BraviFenConfirmActivity) scanMode.target;
                    ArrayList loadingStocks = ((BraviFenConfirmViewModel) activity.getViewModel()).loadingStocks;
                    // Throws if loadingStocks was never set.
                    if (loadingStocks == null) {
                        Intrinsics.n("loadingStocks");
                        throw null;
                    }
                    // Takes the stocks from the clicked position to the end, so the editor starts
                    // at this row and covers all later ones.
                    List variants3 = loadingStocks.subList(position, loadingStocks.size());
                    Intrinsics.f(variants3, "subList(...)");

                    ArrayList variants2 = new ArrayList(CollectionSizes.sizeOrDefault(variants3));
                    Iterator it = variants3.iterator();
                    while (it.hasNext()) {
                        variants2.add(((LoadingStock) it.next()).mVariantAttributes);
                    }
                    Intent intent = ActivityUtils.createVariantInputIntent(
                            activity,
                            CollectionSizes.flatten(variants2));

                    activity.variantInputLauncher.launch(intent);
                }
                return Unit2.INSTANCE;
            }
            case 7: {
                PrefetchScope scope = (PrefetchScope) p;
                ItemBuffer buffer = ((PrefetchSource) owner).items;
                Snapshot snapshot = Snapshots.currentSnapshot();
                Function1 observer = snapshot != null ? snapshot.readObserver() : null;
                // The previous snapshot is restored straight away, before the loop runs.
                Snapshot previous = Snapshots.makeCurrent(snapshot);
                Snapshots.restoreCurrent(snapshot, previous, observer);
                for (int i = 0; i < buffer.size; i++) {
                    // Queues one request per buffered item at consecutive indices from position;
                    // none are queued while the state has no handle.
                    int index = this.position + i;
                    long constraints = PrefetchDefaults.DEFAULT_VALUE;
                    PrefetchState state = scope.state;
                    IncludedLayouts includedLayouts = state.handle;
                    if (includedLayouts != null) {
                        scope.requests.add(new PrefetchRequest(includedLayouts, index, constraints, state.config));
                    }
                }
                return Unit2.INSTANCE;
            }
            default:
                // Places the item shifted up by position.
                AddUserViewModelHolder.placeAt((AddUserViewModelHolder) p, (PlaceableItem) this.owner, 0, -this.position);
                return Unit2.INSTANCE;
        }
    }
}
