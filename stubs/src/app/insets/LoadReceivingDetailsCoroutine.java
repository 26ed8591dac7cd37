// Bridge to androidx.core.view.OnApplyWindowInsetsListener (extends the real interface; its onApplyWindowInsets hands the real insets to onRootViewCreated): name kept because the first-commit importer app/dispatch4/Dispatcher implements it.
package app.insets;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Told the insets of a root view: a real OnApplyWindowInsetsListener. */
public interface LoadReceivingDetailsCoroutine extends OnApplyWindowInsetsListener {
    ViewDataBinding onRootViewCreated(View view, ViewDataBinding insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onRootViewCreated(view, new ViewDataBinding(insets)).insets;
    }
}
