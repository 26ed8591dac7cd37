/*
 * Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl of the
 * data-binding adapters library (androidx.databinding:databinding-adapters), which is served (9.0.0), but the app's
 * first-commit binding classes call members that the real runtime keeps protected or lacks (requestRebind,
 * inflateInternal, containingBinding, LiveData through updateRegistration): more than small mends, so it stays (see the README). The adapters library has no layouts, so it maps none.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
}
