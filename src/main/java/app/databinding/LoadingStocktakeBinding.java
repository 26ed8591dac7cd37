/*
 * Concrete binding for a loading stocktake screen that binds no variables of its own but contains
 * an included bottom-block binding. Its dirty word is set by invalidateAll or by a change reported
 * for the included binding. executeBindings clears the word and then runs the child's bindings.
 * Pending state and invalidation are also forwarded to the child, so the two bindings refresh
 * together.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

public final class LoadingStocktakeBinding extends BraviFenContentBinding {
    /**
     * Sized for ten views; the include at slot 3 is recorded under the view at slot 1.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(1, new String[]{"loading_bottom_block"}, new int[]{3}, new int[]{2131493139});
        viewIndexById = new SparseIntArray();
        viewIndexById.put(2131297092, 2);
        viewIndexById.put(R.id.toolbar, 4);
        viewIndexById.put(R.id.footerBottom, 5);
        viewIndexById.put(R.id.footerBottomBottomBlock, 6);
        viewIndexById.put(R.id.footerBottomLoadingArea, 7);
        viewIndexById.put(R.id.footerBottomLoadingProgressSpacer, 8);
        viewIndexById.put(R.id.footerBottomLoadingMessage, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The child is executed even though this binding pushes nothing itself, so the child's own
        // pending work is flushed.
        ViewDataBinding.executeBindingsOn(templateItemBaseBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included block also counts as pending for this screen.
        if (templateItemBaseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind refreshes the bottom block.
        templateItemBaseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // Local field 0 is the included bottom-block binding. A change there with field id 0 sets
        // dirty bit 1, and anything else is ignored.
        if (i10 != 0) {
            return false;
        }
        TemplateItemBaseBinding bottomBlock = (TemplateItemBaseBinding) obj;
        if (i11 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public LoadingStocktakeBinding(Object bindingComponent, View root, BraviFenOptionIconWithLabelView scanOptionView,
            ListView listView, ConstraintLayout constraintLayout, TemplateItemBaseBinding bottomBlockBinding,
            BraviFenToolbarBinding toolbarBinding, RelativeLayout relativeLayout, MaterialToolbar toolbar) {
        // Views are forwarded by position to BraviFenContentBinding in this order.
        super(bindingComponent, root, scanOptionView, listView, constraintLayout, bottomBlockBinding, toolbarBinding,
                relativeLayout, toolbar);
    }
}
