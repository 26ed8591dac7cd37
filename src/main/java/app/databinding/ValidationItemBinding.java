/*
 * Binds one row of a search condition list: two texts come from the row's SearchCondition, and a
 * click on the root hands that condition to the list view model. The row itself is the
 * IndexedClickListener. mCallback forwards the root's clicks to onIndexedClick, which reads item
 * and listenerHolder as they are at click time.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.view.effects.BindingAdapters;
import app.common.PlanUpgradeDialog;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import app.inventory.search.SearchCondition;
import app.inventory.search.SearchConditions;
import inventory.search.SearchConditionListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationItemBinding extends SelectionItemBaseBinding implements IndexedClickListener {

    public static final SparseIntArray sViewIdMap;
    public final IndexedClickAdapter mCallback;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray map = new SparseIntArray();
        sViewIdMap = map;
        // This id places its view in slot 3; slots 0 to 2 come from binding tags.
        map.put(2131297222, 3);
    }

    public ValidationItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewIdMap));
    }

    private ValidationItemBinding(View view, Object[] bindings) {
        super(null, view,
         (AppCompatTextView) bindings[1],
         (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.nameText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the requested rebind finds a non-null callback to
        // install.
        this.mCallback = new IndexedClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexedClick(View view, int rows) {
        SearchConditionListViewModel searchConditionListViewModel = this.item;
        SearchCondition searchCondition = this.listenerHolder;
        if (searchConditionListViewModel != null) {
            // Reached only when a view model is present; a null condition then throws
            // NullPointerException here instead of being posted.
            Intrinsics.checkNotNullParameter(searchCondition, "data");
            searchConditionListViewModel.loadingState.setValue(searchCondition);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String conditionLabel;
        String formatName;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchCondition searchCondition = this.listenerHolder;
        // Mask 6 covers bits 0x2 and 0x4. invalidateAll sets 4, so a full rebind recomputes both
        // texts and also installs the click listener below. With only 0x2 set, the texts change
        // but the listener is left as it is.
        if ((j & 6) != 0) {
            Context context = this.mRoot.getContext();
            formatName = PlanUpgradeDialog.formatName(context, searchCondition);
            conditionLabel = SearchConditions.getConditionLabel(this.mRoot.getContext(), searchCondition);
        } else {
            conditionLabel = null;
            formatName = null;
        }
        if ((j & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, formatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, conditionLabel);
        }
        if ((j & 4) != 0) {
            // The same mCallback is installed each time; it reads the current fields when clicked,
            // so it does not need rebinding when they change.
            BindingAdapters.setOnClick(this.rootLayout, this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
