/*
 * Binds the template edit row by mapping 23 view slots, 1 to 22 from the id map, and passing
 * seventeen of them to TemplateItemBaseBinding. It binds no variables and observes nothing. The
 * constructor clears the root's tag, tags it with this binding and schedules one pass, which only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class TemplateEditBinding extends TemplateItemBaseBinding {

    /**
     * View ids mapped to slots 1 to 22; slots 3, 7, 10, 14 and 19 are filled here but not passed
     * to the base class.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131296597, 1);
        map.put(2131297737, 2);
        map.put(2131296716, 3);
        map.put(2131297418, 4);
        map.put(2131297807, 5);
        map.put(2131297279, 6);
        map.put(2131296943, 7);
        map.put(2131296944, 8);
        map.put(2131297417, 9);
        map.put(2131296766, 10);
        map.put(2131297413, 11);
        map.put(2131297806, 12);
        map.put(2131296496, 13);
        map.put(2131297143, 14);
        map.put(2131297146, 15);
        map.put(2131297063, 16);
        map.put(2131297058, 17);
        map.put(2131297065, 18);
        map.put(2131297144, 19);
        map.put(2131297149, 20);
        map.put(2131296894, 21);
        map.put(2131297020, 22);
    }

    public TemplateEditBinding(View view) {
        // mapBindings walks the view tree once; slot 0 is always the root.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 23, null, viewIdMap));
    }

    private TemplateEditBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[13], (LinearLayout) bindings[1], (ImageView) bindings[21], (TextView) bindings[8], (TextView) bindings[22], (TextView) bindings[17], (ImageView) bindings[16], (TextView) bindings[18], (ConstraintLayout) bindings[15], (LinearLayout) bindings[20], (TextView) bindings[6], (AppCompatTextView) bindings[11], (MaterialButton) bindings[9], (AppCompatTextView) bindings[4], (TextView) bindings[2], (TextView) bindings[12], (AppCompatTextView) bindings[5]);
        // 23 slots: slot 0 is the root, 1 to 22 come from the id map.
        // Slots are passed in the base constructor's order, not slot order, e.g. slot 13 becomes
        // icon.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(view);
        // Sets bit 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears under the lock that invalidateAll and hasPendingBindings use.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change report is declined.
        return false;
    }
}
