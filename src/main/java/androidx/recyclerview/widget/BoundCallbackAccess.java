package androidx.recyclerview.widget;

import android.view.View;

/**
 * Accessor (not a stand-in) over a real {@link ViewBoundsCheck.Callback}, which RecyclerView keeps
 * package-private, for the R8-merged copy of ViewBoundsCheck in app.dispatch6.SharedPrefs (type
 * 12: findViewWithinBounds, isFullyVisible). Each method hands on to the wrapped callback under the
 * short name that copy calls it by.
 */
public final class BoundCallbackAccess {
    private final ViewBoundsCheck.Callback callback;

    /** @param callback a ViewBoundsCheck.Callback, such as a LayoutManager's horizontal or vertical bound check callback */
    public BoundCallbackAccess(Object callback) {
        this.callback = (ViewBoundsCheck.Callback) callback;
    }

    /** The callback's getParentStart(). */
    public int r() {
        return callback.getParentStart();
    }

    /** The callback's getParentEnd(). */
    public int x() {
        return callback.getParentEnd();
    }

    /** The callback's getChildAt(index). */
    public View J(int index) {
        return callback.getChildAt(index);
    }

    /** The callback's getChildStart(view). */
    public int l(View view) {
        return callback.getChildStart(view);
    }

    /** The callback's getChildEnd(view). */
    public int K(View view) {
        return callback.getChildEnd(view);
    }
}
