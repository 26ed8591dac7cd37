// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.loader LoaderManagerImpl's view model factory; package-private in the library). Only members used.
package factory;

import androidx.lifecycle.ViewModelProvider;

/** A view model factory. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
