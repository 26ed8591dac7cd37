// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (RecyclerView ChildHelper.Callback, package-private in RecyclerView). Only members used.
package app.listeners;

import android.view.View;

/** The child list of a RecyclerView as its child helper sees it. */
public interface UiCallback {
    View getChildViewAt(int index);
}
