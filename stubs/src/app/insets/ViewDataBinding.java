// Bridge to androidx.core.view.WindowInsetsCompat (wraps the real insets; each inset forwards to its getSystemWindowInset*): name kept because the first-commit importer app/dispatch4/Dispatcher (onRootViewCreated, an R8-merged insets listener) names it.
package app.insets;

import androidx.core.view.WindowInsetsCompat;

/** The real system window insets of a view. */
public class ViewDataBinding {
    public final WindowInsetsCompat insets;

    public ViewDataBinding(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int leftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int topInset() {
        return insets.getSystemWindowInsetTop();
    }

    public int rightInset() {
        return insets.getSystemWindowInsetRight();
    }
}
