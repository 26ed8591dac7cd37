package layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plain layout (no binding variables, no ids of its own) that a data-binding
 * layout includes: CysaVelListBinding2 (slot 6) and StockDetailBinding3 (slot 28) call bind on the
 * included root so that its views are set up; no variables flow into it, so R8 kept only the
 * static bind call and the bindings do not keep the result.
 */
public final class IncludedLayoutBinding implements ViewBinding {

    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The generated check: the included root must be there. */
    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}
