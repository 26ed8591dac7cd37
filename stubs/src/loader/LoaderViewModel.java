// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.loader LoaderManagerImpl.LoaderViewModel; package-private in the library). Only members used.
package loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import collection.LoaderArray;

/** Keeps a screen's loaders across configuration changes. */
public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };

    public final LoaderArray mLoaders = new LoaderArray();
    public boolean mCreatingLoader;
}
