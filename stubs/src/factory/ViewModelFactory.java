// Bridge to androidx.lifecycle.ViewModelProvider.Factory (extends the real interface; androidx.loader LoaderManagerImpl's factory type): name kept because the first-commit importer app/dispatch6/ConnectionState (kind 5) names it.
package factory;

import androidx.lifecycle.ViewModelProvider;

/** A view model factory. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
