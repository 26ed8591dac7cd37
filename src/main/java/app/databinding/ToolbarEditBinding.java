/*
 * Binds a list screen's header, wiring two click targets to a SearchConditionListViewModel. The
 * title text gets a StocktakeClickHandler and the base class's titleView gets a
 * ToggleClickListener. Both listeners are created on first use and reused afterwards. Each pass
 * only retargets them at the current view model. With no view model, both clicks are cleared.
 */
package app.databinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import inventory.search.SearchConditionListViewModel;

public final class ToolbarEditBinding extends ListToolbarBindingBase {

    /**
     * View ids for slots 3 to 6; slots 4 and 6 go to the base class, while 3 and 5 are not used.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final AppCompatTextView titleText;
    /**
     * Created lazily in executeBindings and kept, so rebinding does not allocate a new listener.
     */
    public ToggleClickListener toggleClickListener;
    public StocktakeClickHandler stocktakeClickHandler;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131297752, 3);
        map.put(2131297751, 4);
        map.put(2131296814, 5);
        map.put(2131297428, 6);
    }

    public ToolbarEditBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private ToolbarEditBinding(View view, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2 is the title view, slot 6 the list
        // and slot 4 the toolbar.
        super(view, (TextView) bindings[2], (RecyclerView) bindings[6], (MaterialToolbar) bindings[4], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[1];
        this.titleText = appCompatTextView;
        appCompatTextView.setTag(null);
        // titleView is the slot 2 view held by the base class; its layout tag is cleared as well.
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        ToggleClickListener toggleClickListener;
        StocktakeClickHandler stocktakeClickHandler;
        synchronized (this) {
            // Take and clear in one locked step so a change arriving mid-pass is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchConditionListViewModel searchConditionListViewModel = this.viewModel;
        // Without bit 1 or bit 2, or without a view model, both handlers stay null. The block
        // below then runs only if a bit is set, and in that case it clears both clicks.
        if ((dirty & 3) == 0 || searchConditionListViewModel == null) {
            toggleClickListener = null;
            stocktakeClickHandler = null;
        } else {
            ToggleClickListener toggleListener = this.toggleClickListener;
            if (toggleListener == null) {
                toggleListener = new ToggleClickListener();
                this.toggleClickListener = toggleListener;
            }
            // The same listener instance is pointed at the current view model, so a new view model
            // takes effect without a new listener.
            toggleListener.target = searchConditionListViewModel;
            StocktakeClickHandler stocktakeHandler = this.stocktakeClickHandler;
            if (stocktakeHandler == null) {
                stocktakeHandler = new StocktakeClickHandler();
                this.stocktakeClickHandler = stocktakeHandler;
            }
            stocktakeHandler.viewModel = searchConditionListViewModel;
            toggleClickListener = toggleListener;
            stocktakeClickHandler = stocktakeHandler;
        }
        // 3 is 1|2, so the clicks are rewired only on a view model change or a full invalidate.
        if ((dirty & 3) != 0) {
            BindingAdapters.setOnClick(this.titleText, stocktakeClickHandler);
            this.titleView.setOnClickListener(toggleClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is within mask 3, so the first pass wires both clicks.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }
}
