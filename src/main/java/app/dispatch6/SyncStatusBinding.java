/*
 * Holds the views of the sync status screen for data binding, in one of two shapes: the four
 * status views found by bind, or a category-omission group whose root is the parent of the
 * categories view. Each instance fills one group and leaves the other null. No variables or
 * observable fields are bound, so rebinding does nothing.
 */
package app.dispatch6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.R;

/**
 * Binding of the sync status screen: status icon and text, last sync time and the sync button.
 */
public class SyncStatusBinding extends ViewDataBinding {

    public final ImageView syncStatusIcon;
    public final TextView syncStatusText;
    public final TextView lastSyncText;
    public final TextView syncButton;

    /**
     * Set only by the four-view constructor; always null in instances built through bind or
     * inflate.
     */
    public final View categories;
    public final View omitCategoryContainer;
    public final View omitCategoryLayout;
    public final View omitCategoryCount;

    public SyncStatusBinding(Object bindingComponent, View root, ImageView syncStatusIcon, TextView syncStatusText, TextView lastSyncText, TextView syncButton) {
        super(bindingComponent, root, 0);
        this.syncStatusIcon = syncStatusIcon;
        this.syncStatusText = syncStatusText;
        this.lastSyncText = lastSyncText;
        this.syncButton = syncButton;
        this.categories = null;
        this.omitCategoryContainer = null;
        this.omitCategoryLayout = null;
        this.omitCategoryCount = null;
    }

    public SyncStatusBinding(View categories, View omitCategoryContainer, View omitCategoryLayout, View omitCategoryCount) {
        // The root is the parent of categories, so categories must already be attached to a parent
        // view; a detached view gives a null root.
        super(null, (View) categories.getParent(), 0);
        this.syncStatusIcon = null;
        this.syncStatusText = null;
        this.lastSyncText = null;
        this.syncButton = null;
        this.categories = categories;
        this.omitCategoryContainer = omitCategoryContainer;
        this.omitCategoryLayout = omitCategoryLayout;
        this.omitCategoryCount = omitCategoryCount;
    }

    public static SyncStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SyncStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so bind always receives the
        // layout's own root rather than parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_sync_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SyncStatusBinding bind(View root) {
        // The findViewById results are stored unchecked, so a layout missing one of these ids
        // yields a binding with that field null.
        SyncStatusBinding binding = new SyncStatusBinding(null, root, (ImageView) root.findViewById(R.id.sync_status_icon), (TextView) root.findViewById(R.id.sync_status_text), (TextView) root.findViewById(R.id.last_sync_text), (TextView) root.findViewById(R.id.sync_button));
        binding.setRootTag(root);
        return binding;
    }

    /**
     * Empty because nothing is bound, so the requestRebind in invalidateAll ends in this no-op.
     */
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
