/*
 * Binds the order-point list screen to an InventoryOrderPointListViewModel. Five Boolean LiveData
 * fields drive the visibility of the selection bar, show-banner button, status text, container,
 * footer and badge, and four indexed click adapters route taps back into onIndexedClick. Each
 * LiveData change sets one low bit of dirtyFlags through onFieldChange. executeBindings then
 * snapshots and clears the flags, rereads only the values whose masks match and updates only the
 * affected views. invalidateAll sets bit 64, which every mask contains, so it forces a full pass
 * that also attaches the listeners.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;

import androidx.recyclerview.widget.RecyclerView;

import ui.view.effects.BindingAdapters;
import analytics.EventLogger;
import androidx.databinding.ViewDataBinding;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import preferences.AppPreferences;

public final class InventoryOrderPointListBinding extends OrderPointListBinding implements IndexedClickListener {

    /**
     * Maps each listed view id to its slot in the bindings array that mapBindings fills, for views
     * found by id rather than by binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131296389, 8);
        viewIdMap.put(2131297749, 9);
        viewIdMap.put(2131297483, 10);
    }

    public final LinearLayoutCompat selectionBar;
    public final MaterialButton showBannerButton;
    public final MaterialButton toggleBannerButton;
    public InventoryOrderPointListBinding(View root) {
        // Collects eleven view slots from the inflated layout, then hands them to the private
        // constructor, which casts each slot to its view type.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    private InventoryOrderPointListBinding(View root, Object[] bindings) {
        // Slots 5, 7, 6, 10 and 9 go to the base class. The three fields below expose the base's
        // root, clearButton and filterButton under this layout's names.
        super(null, root, ((LinearLayoutCompat) bindings[5]), ((MaterialButton) bindings[7]), ((MaterialButton) bindings[6]), ((RecyclerView) bindings[10]), ((MaterialToolbar) bindings[9]));
        this.selectionBar = this.root;
        this.showBannerButton = this.clearButton;
        this.toggleBannerButton = this.filterButton;

        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.selectionBar.setTag(null);
        this.showBannerButton.setTag(null);
        this.toggleBannerButton.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);

        this.container = (LinearLayoutCompat) bindings[2];
        this.container.setTag(null);

        this.footer = (LinearLayoutCompat) bindings[3];
        this.footer.setTag(null);

        this.badge = (AppCompatTextView) bindings[4];
        this.badge.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        this.setRootTag(root);

        // listeners
        this.hideBannerListener = new IndexedClickAdapter(this, 4);
        // Each adapter passes its fixed index to onIndexedClick: 1 opens the help video, 2 turns
        // the banner preference off, 3 calls finishSelection with true and 4 calls it with false.
        this.showBannerListener = new IndexedClickAdapter(this, 2);
        this.toggleBannerListener = new IndexedClickAdapter(this, 3);
        this.helpVideoListener = new IndexedClickAdapter(this, 1);
        // Sets bit 64 and requests a rebind, so the first executeBindings evaluates every view and
        // attaches the click listeners.
        invalidateAll();

    }
    /**
     * Bit layout: 1 isLite, 2 isEditMode, 4 hasSelection, 8 isLiteUser, 16 isBannerVisible, 64
     * full invalidation, and 32 is part of every view-model mask. Bits from 128 up are only
     * written into the local copy inside executeBindings, to record which branch each Boolean
     * took. Reads and writes happen under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public final TextView statusText;
    public final LinearLayoutCompat container;
    public final LinearLayoutCompat footer;
    public final AppCompatTextView badge;
    public final IndexedClickAdapter hideBannerListener;
    public final IndexedClickAdapter showBannerListener;
    public final IndexedClickAdapter toggleBannerListener;
    public final IndexedClickAdapter helpVideoListener;

    @Override
    public final void onIndexedClick(View view, int index) {
        View root = this.root;
        switch (index) {
            case 1: {
                InventoryOrderPointListViewModel vm = this.viewModel;
                if (vm != null) {
                    Context context = root.getContext();
                    // Logs an analytics event, then opens the URL stored in remote config under
                    // itemKey with an ACTION_VIEW intent, started from the root view's context.
                    EventLogger.logEvent(vm, "発注点切れ一覧 使い方を動画で解説のバナーをタップ");
                    String itemKey = "youtube_inventories_order_point_below";
                    String url = InventoryManagerApplication.Companion.getRemoteConfig().getString(itemKey);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
                break;
            }
            case 2: {
                InventoryOrderPointListViewModel vm = this.viewModel;
                if (vm != null) {
                    Context context = root.getContext();
                    EventLogger.logEvent(vm, "発注点切れ一覧 このリンクの表示OFFをタップ");

                    // Persists false under this key so the how-to banner stays hidden on later
                    // visits. It then hides the banner now through isBannerVisible, which
                    // executeBindings turns into GONE for both footer and badge.
                    String key = "SP_KEY_IS_INVENTORY_ORDER_POINT_LIST_HOW_TO_USE_BANNER_SHOWN";
                    SharedPreferences sp = AppPreferences.getPreferences(context);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean(key, false);
                    editor.apply();

                    Boolean value = Boolean.FALSE;
                    vm.isBannerVisible.setValue(value);
                }
                break;
            }
            case 3: {
                InventoryOrderPointListViewModel vm = this.viewModel;
                if (vm != null) {
                    Context context = root.getContext();
                    // Index 3 ends the selection with true and index 4 below with false. What the
                    // flag means is decided inside finishSelection.
                    vm.finishSelection(context, true);
                }
                break;
            }
            case 4: {
                InventoryOrderPointListViewModel vm = this.viewModel;
                if (vm != null) {
                    Context context = root.getContext();
                    vm.finishSelection(context, false);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change arriving during the pass sets
            // a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InventoryOrderPointListViewModel vm = this.viewModel;

        MutableLiveData<Boolean> isEditModeLiveData = null;
        Boolean isEditModeValue = null;
        boolean isLiteValue = false;
        boolean isBannerVisibleValue = false;
        boolean isNotEditMode = false;
        int statusTextVisibility = 0;
        int selectionBarVisibility = 0;
        int showBannerButtonVisibility = 0;
        int footerVisibility = 0;
        int containerVisibility = 0;

        // 127 covers bits 1 through 64. If none is set, no LiveData has to be reread.
        if ((dirtyFlags & 127L) != 0) {
            // Mask 99 is isLite, isEditMode, bit 32 and full invalidation, because the container's
            // visibility depends on both isLite and edit mode. The true branch sets 1048576 and
            // the false branch sets 524288.
            if ((dirtyFlags & 99L) != 0) {
                LiveData<Boolean> isLiteLiveData = null;
                if (vm != null) {
                    isLiteLiveData = vm.isLite;
                }
                // Observes the LiveData under local field id 0, so its later changes reach
                // onFieldChange case 0. safeUnbox turns a null value into false.
                updateRegistration(0, isLiteLiveData);
                isLiteValue = safeUnbox(isLiteLiveData != null ? isLiteLiveData.getValue() : null);
                if ((dirtyFlags & 99L) != 0) {
                    dirtyFlags |= (isLiteValue) ? 1048576L : 524288L;
                }
            }
            if ((dirtyFlags & 98L) != 0) {
                if (vm != null) {
                    isEditModeLiveData = vm.isEditMode;
                }
                updateRegistration(1, isEditModeLiveData);
                if (isEditModeLiveData != null) {
                    isEditModeValue = isEditModeLiveData.getValue();
                }
                boolean isEditMode = safeUnbox(isEditModeValue);
                if ((dirtyFlags & 98L) != 0) {
                    dirtyFlags |= (isEditMode) ? 16384L : 8192L;
                }
                // The status text is shown only while edit mode is on.
                if (isEditMode) {
                    statusTextVisibility = View.VISIBLE;
                } else {
                    statusTextVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 100L) != 0) {
                LiveData<Boolean> hasSelectionLiveData = null;
                if (vm != null) {
                    hasSelectionLiveData = vm.hasSelection;
                }
                updateRegistration(2, hasSelectionLiveData);
                boolean hasSelection = safeUnbox(hasSelectionLiveData != null ? hasSelectionLiveData.getValue() : null);
                if ((dirtyFlags & 100L) != 0) {
                    dirtyFlags |= (hasSelection) ? 4096L : 2048L;
                }
                // The selection bar is VISIBLE only when hasSelection is true.
                if (hasSelection) {
                    selectionBarVisibility = View.VISIBLE;
                } else {
                    selectionBarVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 104L) != 0) {
                LiveData<Boolean> isLiteUserLiveData = null;
                if (vm != null) {
                    isLiteUserLiveData = vm.isLiteUser;
                }
                updateRegistration(3, isLiteUserLiveData);
                boolean isLiteUser = safeUnbox(isLiteUserLiveData != null ? isLiteUserLiveData.getValue() : null);
                if ((dirtyFlags & 104L) != 0) {
                    dirtyFlags |= (isLiteUser) ? 65536L : 32768L;
                }
                // Lite users never see the show-banner button. All other users do, including when
                // isLiteUser is null, which unboxes to false.
                if (isLiteUser) {
                    showBannerButtonVisibility = View.GONE;
                } else {
                    showBannerButtonVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 114L) != 0) {
                LiveData<Boolean> isBannerVisibleLiveData = null;
                if (vm != null) {
                    isBannerVisibleLiveData = vm.isBannerVisible;
                }
                updateRegistration(4, isBannerVisibleLiveData);
                // Kept in a local because the footer visibility below combines it with edit mode.
                isBannerVisibleValue = safeUnbox(isBannerVisibleLiveData != null ? isBannerVisibleLiveData.getValue() : null);
                if ((dirtyFlags & 114L) != 0) {
                    dirtyFlags |= (isBannerVisibleValue) ? 1024L : 512L;
                }
            }
        }
        // the edit mode value is only needed when the lite flag or the banner flag is set
        if ((dirtyFlags & 1049600L) != 0) {
            // Starts from the LiveData already read above. If mask 98 missed, that is null, and
            // isEditMode is fetched here. Example: only isLite changed (flags 1) and it is true,
            // so 1048576 is set, 1048577 & 1049600 is nonzero, and edit mode is read even though 1
            // & 98 is zero.
            MutableLiveData<Boolean> editModeLiveData = isEditModeLiveData;
            if (vm != null) {
                editModeLiveData = vm.isEditMode;
            }
            updateRegistration(1, editModeLiveData);
            // Falls back to the earlier value only when the LiveData is null. safeUnbox maps null
            // to false, so a missing edit mode counts as not editing.
            boolean isEditMode = safeUnbox(editModeLiveData != null ? editModeLiveData.getValue() : isEditModeValue);
            if ((dirtyFlags & 98L) != 0) {
                dirtyFlags |= (isEditMode) ? 16384L : 8192L;
            }
            // If this block is skipped, isNotEditMode stays false. The footer and container
            // results are false in that case anyway, because any flag read above was false.
            isNotEditMode = !isEditMode;
        }
        if ((dirtyFlags & 114L) != 0) {
            // The footer shows only when the banner is visible and edit mode is off. Example:
            // banner true and editing true gives false, so GONE.
            boolean showFooter = isBannerVisibleValue ? isNotEditMode : false;
            if ((dirtyFlags & 114L) != 0) {
                dirtyFlags |= (showFooter) ? 256L : 128L;
            }
            if (showFooter) {
                footerVisibility = View.VISIBLE;
            } else {
                footerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 99L) != 0) {
            // Example: isLite true and not editing gives VISIBLE. isLite true while editing, or
            // isLite false, gives GONE.
            boolean showContainer = isLiteValue ? isNotEditMode : false;
            if ((dirtyFlags & 99L) != 0) {
                dirtyFlags |= (showContainer) ? 262144L : 131072L;
            }
            if (showContainer) {
                containerVisibility = View.VISIBLE;
            } else {
                containerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 100L) != 0) {
            this.selectionBar.setVisibility(selectionBarVisibility);
        }
        if ((dirtyFlags & 104L) != 0) {
            this.showBannerButton.setVisibility(showBannerButtonVisibility);
        }
        // Bit 64 comes from invalidateAll, so listeners and the footer's elevation are attached on
        // a full rebind rather than on every LiveData change.
        if ((dirtyFlags & 64L) != 0) {
            MaterialButton showBannerButton = this.showBannerButton;
            // showBannerButton gets the index 4 adapter and toggleBannerButton the index 3
            // adapter. Footer taps run index 1 and badge taps run index 2.
            BindingAdapters.setOnClickListener(showBannerButton, this.hideBannerListener);

            MaterialButton toggleBannerButton = this.toggleBannerButton;
            BindingAdapters.setOnClickListener(toggleBannerButton, this.toggleBannerListener);

            LinearLayoutCompat footer = this.footer;
            BindingAdapters.setElevation(footer, 4f);
            BindingAdapters.setOnClickListener(footer, this.helpVideoListener);
            BindingAdapters.setOnClickListener(this.badge, this.showBannerListener);
        }
        if ((dirtyFlags & 98L) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 99L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 114L) != 0) {
            this.footer.setVisibility(footerVisibility);
            // Footer and badge always share one visibility.
            this.badge.setVisibility(footerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, because 64 is contained in every mask and the other bits would
        // add nothing.
        synchronized (this) {
            dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsLite_onEvent1((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsEditMode_onEvent1((MutableLiveData<?>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelHasSelection_onEvent1((MutableLiveData<?>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsLiteUser_onEvent1((MutableLiveData<?>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelIsBannerVisible_onEvent1((MutableLiveData<?>) object, fieldId);
            }

        }
        return false;
    }

    private boolean onChangeViewModelIsLite_onEvent1(MutableLiveData<?> onEvent1, int fieldId) {
        // Only fieldId 0 marks the binding dirty. The other four handlers follow the same pattern
        // with bits 2, 4, 8 and 16.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEditMode_onEvent1(MutableLiveData<?> onEvent1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasSelection_onEvent1(MutableLiveData<?> onEvent1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLiteUser_onEvent1(MutableLiveData<?> onEvent1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBannerVisible_onEvent1(MutableLiveData<?> onEvent1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

}
