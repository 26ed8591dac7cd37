// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (RecyclerView ViewBoundsCheck.Callback, package-private in RecyclerView). Only members used.
package app.list;

import android.view.View;

/** Bounds of the children of a layout manager. */
public interface AddUserViewModelHolder {
    int getDecoratedBottom(View view);

    int getDecoratedTop(View view);

    int getTopInset();

    int getContentHeight();
}
