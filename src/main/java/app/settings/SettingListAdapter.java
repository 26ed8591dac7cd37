/*
 * Serves one RecyclerView list of FieldItem rows for three settings screens, chosen by which
 * constructor runs: units (kind 0), places (kind 1) or categories (kind 2). Row count and row data
 * are read straight from the owning view model's LiveData list, not from a list submitted to the
 * ListAdapter, so the rows follow whatever list that LiveData holds. Each kind has its own diff
 * callback, view holder type and click listener; places and categories share one row layout and
 * binding type, while units use another.
 */
package app.settings;

import app.strings.BillingStrings;

import app.databinding.VisibleTextBinding;
import app.databinding.StatusItemBinding;

import app.device.FieldItem;
import app.device.ItemClickListener;

import app.handlers.ActivityHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.wrappers.ItemClickHandler;

import app.wrappers.TaggedDelegate;

import app.ui.BaseViewModel;

import app.category.CategoryViewHolder;
import app.place.PlaceDiffCallback;
import app.place.PlaceSettingViewModel;
import app.category.CategoryDiffCallback;
import app.category.CategorySettingViewModel;
import app.place.PlaceViewHolder;

import java.util.List;
import com.norvirix.twics.inventorymanager.R;

public final class SettingListAdapter extends ListAdapter {
    /**
     * Fixed by the constructor; the default branches serve kind 2, the categories.
     */
    public final int kind;
    /**
     * Built in each constructor around this adapter; its class differs per kind.
     */
    public final ItemClickListener callback;
    /**
     * Typed as BaseViewModel and cast back to the concrete view model in each branch, matching
     * kind.
     */
    public final BaseViewModel owner;

    public SettingListAdapter(SettingViewModel settingViewModel) {
        // Unit rows are matched by title through ItemDiffCallback.
        super(ItemDiffCallback.instance);
        this.kind = 0;
        this.owner = settingViewModel;
        this.callback = new TaggedDelegate(this, 7);
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                LiveData data = ((SettingViewModel) this.owner).items;
                // A LiveData with no value and an empty list both give 0 rows; a list of three
                // items gives 3.
                if (data.getValue() == null || ((List) data.getValue()).isEmpty()) {
                    return 0;
                }
                return ((List) data.getValue()).size();
            case 1:
                LiveData data2 = ((PlaceSettingViewModel) this.owner).placesState;
                if (data2.getValue() == null || ((List) data2.getValue()).isEmpty()) {
                    return 0;
                }
                return ((List) data2.getValue()).size();
            default:
                LiveData data3 = ((CategorySettingViewModel) this.owner).categories;
                if (data3.getValue() == null || ((List) data3.getValue()).isEmpty()) {
                    return 0;
                }
                return ((List) data3.getValue()).size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.kind) {
            case 0:
                UnitItemViewHolder unitItemViewHolder = (UnitItemViewHolder) baseViewHolder;
                // The list is read fresh at bind time, so the position must be valid in the
                // current LiveData value or list.get throws; a null entry leaves the recycled
                // row's earlier content in place.
                List list = (List) ((SettingViewModel) this.owner).items.getValue();
                if (list != null) {
                    FieldItem fieldItem = (FieldItem) list.get(i);
                    if (fieldItem != null) {
                        StatusItemBinding statusItemBinding = unitItemViewHolder.binding;
                        // model is set directly, so the dirty bit is raised by hand under the
                        // binding's lock, the property change is announced and a rebind is
                        // requested; without these steps a recycled row could keep showing its old
                        // item.
                        statusItemBinding.model = fieldItem;
                        synchronized (statusItemBinding) {
                            statusItemBinding.dirtyFlags |= 1L;
                        }
                        statusItemBinding.notifyPropertyChanged(62);
                        statusItemBinding.requestRebind();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                PlaceViewHolder placeViewHolder = (PlaceViewHolder) baseViewHolder;
                List list2 = (List) ((PlaceSettingViewModel) this.owner).placesState.getValue();
                if (list2 != null) {
                    FieldItem fieldItem2 = (FieldItem) list2.get(i);
                    if (fieldItem2 != null) {
                        // Place and category holders bind through setItem instead of the manual
                        // steps used for units.
                        placeViewHolder.binding.setItem(fieldItem2);
                        return;
                    }
                    return;
                }
                return;
            default:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;
                List list3 = (List) ((CategorySettingViewModel) this.owner).categories.getValue();
                if (list3 != null) {
                    FieldItem fieldItem3 = (FieldItem) list3.get(i);
                    if (fieldItem3 != null) {
                        categoryViewHolder.binding.setItem(fieldItem3);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                // Each kind inflates its row layout without attaching it; the parent is passed
                // to obtain the inflater and the row's layout params.
                LayoutInflater inflater = BillingStrings.inflaterFor(viewGroup, "parent");
                int includeId = StatusItemBinding.NO_INCLUDE_ID;
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                StatusItemBinding statusItemBinding = (StatusItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_unit_selector, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(statusItemBinding, "inflate(...)");
                // The icon tint is applied once at creation, so every recycled unit row keeps it.
                statusItemBinding.statusIcon.setColorFilter(Color.parseColor("#6EA0FF"));
                return new UnitItemViewHolder(statusItemBinding);
            case 1:
                LayoutInflater inflater2 = BillingStrings.inflaterFor(viewGroup, "parent");
                int includeId2 = VisibleTextBinding.NO_INCLUDE_ID;
                DataBinderMapperImpl dataBinderMapperImpl2 = DataBindingUtil.sMapper;
                // Places use the item_place_selector layout with a VisibleTextBinding.
                VisibleTextBinding visibleTextBinding = (VisibleTextBinding) ViewDataBinding.inflateInternal(inflater2, R.layout.item_place_selector, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(visibleTextBinding, "inflate(...)");
                visibleTextBinding.imageView.setColorFilter(Color.parseColor("#6EA0FF"));
                return new PlaceViewHolder(visibleTextBinding);
            default:
                LayoutInflater inflater3 = BillingStrings.inflaterFor(viewGroup, "parent");
                int includeId3 = VisibleTextBinding.NO_INCLUDE_ID;
                DataBinderMapperImpl dataBinderMapperImpl3 = DataBindingUtil.sMapper;
                // Categories reuse the place row layout and binding type, wrapped in a
                // CategoryViewHolder.
                VisibleTextBinding visibleTextBinding2 = (VisibleTextBinding) ViewDataBinding.inflateInternal(inflater3, R.layout.item_place_selector, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(visibleTextBinding2, "inflate(...)");
                visibleTextBinding2.imageView.setColorFilter(Color.parseColor("#6EA0FF"));
                return new CategoryViewHolder(visibleTextBinding2);
        }
    }

    public SettingListAdapter(PlaceSettingViewModel placeSettingViewModel) {
        // Place rows are matched by PlaceDiffCallback.
        super(PlaceDiffCallback.DIFF_CALLBACK);
        this.kind = 1;
        this.owner = placeSettingViewModel;
        this.callback = new ActivityHolder(this, 26);
    }

    public SettingListAdapter(CategorySettingViewModel categorySettingViewModel) {
        // Category rows are matched by CategoryDiffCallback.
        super(CategoryDiffCallback.INSTANCE);
        this.kind = 2;
        this.owner = categorySettingViewModel;
        this.callback = new ItemClickHandler(this, 6);
    }
}
