// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (material ViewUtils.OnApplyWindowInsetsListener). Only members used.
package app.insets;

import android.view.View;

/** Told the insets of a root view. */
public interface LoadReceivingDetailsCoroutine {
    ViewDataBinding onRootViewCreated(View view, ViewDataBinding insets);
}
