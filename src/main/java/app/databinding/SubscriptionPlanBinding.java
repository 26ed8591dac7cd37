/*
 * Shows two plan prices from the fragment's LiveData and sends each tap on the plan views to the
 * fragment, the application config or the system. Each of the five IndexedClickAdapters carries an
 * id from 1 to 5 and calls onIndexedClick, which branches on it; the viewModel field holds the
 * fragment. A price change reaches onFieldChange and sets bit 1 or 2, and the next executeBindings
 * reapplies only the price whose mask matched. The full-refresh bit from invalidateAll also
 * attaches elevations, click adapters and text watchers.
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;

import androidx.databinding.ViewDataBinding;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import listeners.TextAttrListener;
import app.lorrelix.LorreLixFragment;
import ui.view.effects.BindingAdapters;
import widgets.IndexedListener;

/**
 * Binds the plan-selection screen to a LorreLixFragment and routes the five layout click
 * targets through one indexed click callback.
 */
public final class SubscriptionPlanBinding extends SummaryBindingBase implements IndexedClickListener {
    /**
     * Each view id maps to a slot from 8 to 24 in the 25-entry mapBindings array; slots 0 to 7 are
     * the root and the views passed to the base.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final IndexedListener litePriceTextChanged = new IndexedListener(this, 14);
    public final TextAttrListener minimumPriceTextChanged = new TextAttrListener(this, 14);
    /**
     * Bit 1 is litePriceData, 2 minimumPriceData and 8 the full refresh; 4 appears in both price
     * masks, so both prices are reread when it is set. invalidateAll replaces the -1 initial value
     * with 8.
     */
    public long mDirtyFlags = -1L;
    // The base class's views under this layout's names (matched by the order in which they are
    // passed to the base and tagged).
    public final ConstraintLayout liteTrialLayout = containerLayout;
    /**
     * Field initializers run after the super constructor returns, so the base fields are already
     * assigned when they are copied here.
     */
    public final TextView litePriceText = titleView;
    public final ConstraintLayout minimumPlanLayout = bottomLayout;
    public final TextView minimumPriceText = valueView;
    public final TextView planUrlText = labelView;
    public final TextView planOptionText = countView;
    public final TextView planDetailText = totalView;
    public final IndexedClickAdapter planOptionClick;
    public final IndexedClickAdapter planUrlClick;
    public final IndexedClickAdapter minimumPlanClick;
    public final IndexedClickAdapter planDetailClick;
    public final IndexedClickAdapter liteTrialClick;

    static {
        sViewsWithIds.put(2131296841, 8);
        sViewsWithIds.put(2131296912, 9);
        sViewsWithIds.put(2131296821, 10);
        sViewsWithIds.put(2131296835, 11);
        sViewsWithIds.put(2131297180, 12);
        sViewsWithIds.put(2131296832, 13);
        sViewsWithIds.put(2131296840, 14);
        sViewsWithIds.put(2131296831, 15);
        sViewsWithIds.put(2131297071, 16);
        sViewsWithIds.put(2131296828, 17);
        sViewsWithIds.put(2131296838, 18);
        sViewsWithIds.put(2131296823, 19);
        sViewsWithIds.put(2131296822, 20);
        sViewsWithIds.put(2131296825, 21);
        sViewsWithIds.put(2131296824, 22);
        sViewsWithIds.put(2131296827, 23);
        sViewsWithIds.put(2131296826, 24);
    }

    public SubscriptionPlanBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 25, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base binding.
    private SubscriptionPlanBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
        liteTrialLayout.setTag(null);
        litePriceText.setTag(null);
        minimumPlanLayout.setTag(null);
        minimumPriceText.setTag(null);
        planUrlText.setTag(null);
        planOptionText.setTag(null);
        planDetailText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        // Ids 1, 4 and 5 open plan selection, 2 picks the lite trial and 3 opens the plan page;
        // the adapters are built before invalidateAll so they exist when the first pass attaches
        // them.
        planOptionClick = new IndexedClickAdapter(this, 5);
        planUrlClick = new IndexedClickAdapter(this, 3);
        minimumPlanClick = new IndexedClickAdapter(this, 1);
        planDetailClick = new IndexedClickAdapter(this, 4);
        liteTrialClick = new IndexedClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexedClick(View view, int id) {
        // Each branch does nothing while viewModel is null; branch 3 checks it too but takes its
        // URL from the application config rather than the fragment.
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id == 5) {
                            LorreLixFragment fragment = viewModel;
                            if (fragment != null) {
                                fragment.onClickSelectPlan(view);
                            }
                        }
                    } else {
                        LorreLixFragment fragment = viewModel;
                        if (fragment != null) {
                            fragment.onClickSelectPlan(view);
                        }
                    }
                } else if (viewModel != null) {
                    // Opens the plan page given by the app configuration.
                    String url = InventoryManagerApplication.Companion.getConfig().getString("url_plan");
                    // The URL is parsed as-is and sent as an ACTION_VIEW intent from the clicked
                    // view's context; startActivity throws ActivityNotFoundException when no app
                    // can open it.
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            } else {
                LorreLixFragment fragment = viewModel;
                if (fragment != null) {
                    // Selects by the LITE_TRIAL enum's code, then sends an event with two fixed
                    // strings through the application companion.
                    fragment.selectPlan(view, SubscriptionPlan.LITE_TRIAL.getCode());
                    InventoryManagerApplication.Companion.sendEvent("\u30b5\u30a4\u30f3\u30a2\u30c3\u30d7\u76f4\u5f8c\u306e\u7121\u6599\u304a\u8a66\u3057\u9078\u629e",
                            "\u304a\u8a66\u3057\u30e9\u30a4\u30c8\u30d7\u30e9\u30f3");
                }
            }
        } else {
            LorreLixFragment fragment = viewModel;
            if (fragment != null) {
                fragment.onClickSelectPlan(view);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LorreLixFragment fragment = viewModel;
        String litePrice;
        String minimumPrice;
        // Example: litePriceData changes, so the flags are 1; 0xd & 1 reads litePrice, 0xe & 1
        // misses and minimumPrice stays null, but the 0xe branch below is skipped as well, so that
        // null is never written.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableLiveData litePriceData;
                if (fragment != null) {
                    litePriceData = fragment.litePriceData;
                } else {
                    litePriceData = null;
                }
                // Re-registers slot 0 on each pass so the observer follows the current fragment's
                // LiveData, and drops it when the fragment is null.
                updateLiveDataRegistration(0, litePriceData);
                if (litePriceData != null) {
                    litePrice = (String) litePriceData.getValue();
                } else {
                    litePrice = null;
                }
            } else {
                litePrice = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableLiveData minimumPriceData;
                if (fragment != null) {
                    minimumPriceData = fragment.minimumPriceData;
                } else {
                    minimumPriceData = null;
                }
                updateLiveDataRegistration(1, minimumPriceData);
                if (minimumPriceData != null) {
                    minimumPrice = (String) minimumPriceData.getValue();
                } else {
                    minimumPrice = null;
                }
            } else {
                minimumPrice = null;
            }
        } else {
            minimumPrice = null;
            litePrice = null;
        }
        // Setup that depends on no data runs only on full refresh; the listeners are final fields,
        // so later passes keep the same instances.
        if ((8L & dirtyFlags) != 0L) {
            BindingAdapters.setElevation(liteTrialLayout, 8.0F);
            BindingAdapters.setOnClick(liteTrialLayout, liteTrialClick);
            BindingAdapters.setTextWatcher(litePriceText, null, litePriceTextChanged);
            BindingAdapters.setElevation(minimumPlanLayout, 8.0F);
            BindingAdapters.setOnClick(minimumPlanLayout, minimumPlanClick);
            BindingAdapters.setTextWatcher(minimumPriceText, null, minimumPriceTextChanged);
            BindingAdapters.setOnClick(planUrlText, planUrlClick);
            BindingAdapters.setElevation(planOptionText, 8.0F);
            BindingAdapters.setOnClick(planOptionText, planOptionClick);
            BindingAdapters.setElevation(planDetailText, 8.0F);
            BindingAdapters.setOnClick(planDetailText, planDetailClick);
        }
        if ((0xdL & dirtyFlags) != 0L) {
            BindingAdapters.setText(litePriceText, litePrice);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setText(minimumPriceText, minimumPrice);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
