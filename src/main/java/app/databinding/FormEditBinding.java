/*
 * Builds the edit form's binding by resolving its tagged views into a 22-slot array and handing
 * them, some wrapped as included-layout bindings, to the base class. It binds no variables, so a
 * pass only clears the dirty flags. The constructor maps the views once, clears the layout tags on
 * the two untagged containers, tags the root and schedules a first pass. hasPendingBindings stays
 * true from then until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.inventory.dao.AttributeListBinding;
import inventory.variant.show.MultiStateHolder;

public final class FormEditBinding extends EditFormBinding {

    /**
     * Maps each view id found in the layout to its slot in the bindings array, covering slots 2 to
     * 21.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-work bits, read and written only under the instance lock; any nonzero value means a
     * pass is still due.
     */
    public long dirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131296861, 2);
        map.put(2131297097, 3);
        map.put(2131296619, 4);
        map.put(2131297819, 5);
        map.put(2131296616, 6);
        map.put(2131297628, 7);
        map.put(2131297751, 8);
        map.put(2131297840, 9);
        map.put(2131296968, 10);
        map.put(2131297396, 11);
        map.put(2131297412, 12);
        map.put(2131296568, 13);
        map.put(2131297389, 14);
        map.put(2131297387, 15);
        map.put(2131297388, 16);
        map.put(2131296667, 17);
        map.put(2131297311, 18);
        map.put(2131296666, 19);
        map.put(2131296660, 20);
        map.put(2131296661, 21);
    }

    public FormEditBinding(View view) {
        // mapBindings walks the view tree once and fills all 22 slots. No include table is given,
        // so included layouts arrive as plain views in their id slots and are wrapped in the
        // private constructor.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 22, null, viewIdMap));
    }

    private FormEditBinding(View view, Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[13], bindings[6] != null ? MultiStateHolder.bind((View) bindings[6]) : null, bindings[4] != null ? MultiStateHolder.bind((View) bindings[4]) : null, (CardView) bindings[20], (View) bindings[19], (LinearLayout) bindings[17], bindings[2] != null ? AttributeListBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[10], bindings[3] != null ? MultiStateHolder.bind((View) bindings[3]) : null, (TextInputEditText) bindings[18], (TextInputEditText) bindings[15], (View) bindings[16], (LinearLayout) bindings[14], (TextInputEditText) bindings[11], (TextView) bindings[12], bindings[7] != null ? MultiStateHolder.bind((View) bindings[7]) : null, (MaterialToolbar) bindings[8], bindings[5] != null ? MultiStateHolder.bind((View) bindings[5]) : null);
        // 22 slots: 0 and 1 are the root and an untagged layout, 2 to 21 come from the id map.
        // Included layouts may be absent, so each is wrapped only when its slot is non-null; the
        // rest are passed as they are.
        // Starts fully dirty; k() then resets this to bit 1 and schedules a pass.
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Sets bit 1 and calls requestRebind, which queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears under the same lock that invalidateAll and hasPendingBindings use, so each sees a
        // whole value.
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
        // No observable is ever registered here, so every change report is declined.
        return false;
    }
}
