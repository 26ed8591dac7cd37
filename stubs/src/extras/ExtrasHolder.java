// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.lifecycle CreationExtras.Empty as LoaderManagerImpl passes it). Only members used.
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
