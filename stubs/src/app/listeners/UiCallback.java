// Interface that the first-commit app/dispatch4/Dispatcher implements (RecyclerView's ChildHelper.Callback, R8-merged); the real ChildHelper.Callback is package-private in androidx.recyclerview.widget, so it cannot be extended from here: the name is kept because Dispatcher names it. It holds no logic.
package app.listeners;

import android.view.View;

/** The child list of a RecyclerView as its child helper sees it. */
public interface UiCallback {
    View getChildViewAt(int index);
}
