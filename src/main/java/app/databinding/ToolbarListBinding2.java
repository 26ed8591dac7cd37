/*
 * Binds a list screen made of an app bar, a toolbar and a recycler view; no data is observed, so
 * binding only clears the pending flag.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding2 extends RecyclerToolbarBinding2 {

    public static final android.util.SparseIntArray sViewIndexes;
    public long dirtyFlags;

    public ToolbarListBinding2(android.view.View view) {
        // Four slots are filled once; the private constructor hands slot 3, the recycler view, and
        // slot 2, the toolbar, to the base.
        this(view, mapBindings(null, view, 4, null, sViewIndexes));
    }

    private ToolbarListBinding2(android.view.View view, Object[] mapBindings) {
        super(view, (RecyclerView) mapBindings[3], (MaterialToolbar) mapBindings[2], null);
        // Four slots: slot 0 is the root, and sViewIndexes places the views found by id into slots
        // 1 to 3.
        // (views mapped once, by the public constructor)
        RecyclerView recyclerView = (RecyclerView) mapBindings[3];
        MaterialToolbar materialToolbar = (MaterialToolbar) mapBindings[2];
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[1];
        // Replaced by 0x2 when invalidateAll runs at the end of this constructor.
        dirtyFlags = -1;
        ((androidx.constraintlayout.widget.ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, so hasPendingBindings is true from here until
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No LiveData is registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        sViewIndexes = new android.util.SparseIntArray();
        // Slot 1 becomes the app bar layout, 2 the toolbar and 3 the recycler view, as the
        // constructor's casts show.
        sViewIndexes.put(2131297752, 1);
        sViewIndexes.put(2131297751, 2);
        sViewIndexes.put(2131297428, 3);
    }
}
