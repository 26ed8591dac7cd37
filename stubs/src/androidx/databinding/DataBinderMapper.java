/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is served (9.0.0), but the app's
 * first-commit binding classes call members that the real runtime keeps protected or lacks (requestRebind,
 * inflateInternal, containingBinding, LiveData through updateRegistration): more than small mends, so it stays (see the README).
 * Maps a layout id and its inflated root to the generated binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
