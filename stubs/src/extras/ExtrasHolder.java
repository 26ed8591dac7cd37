// Bridge to androidx.lifecycle.viewmodel.CreationExtras.Empty (holds the real INSTANCE): name kept because the first-commit importer app/dispatch6/ConnectionState (LoaderManagerImpl's view model lookup) names it.
package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Creation extras for a view model provider. */
public final class ExtrasHolder {
    public static final ExtrasHolder EMPTY = new ExtrasHolder(CreationExtras.Empty.INSTANCE);

    public final CreationExtras extras;

    public ExtrasHolder(CreationExtras extras) {
        this.extras = extras;
    }
}
