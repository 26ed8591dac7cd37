// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.loader LoaderManager.LoaderCallbacks as LoaderManagerImpl calls it). Only members used.
package loader;

import android.database.Cursor;

import androidx.loader.app.LoaderManager;

import loaders.CursorLoader;

/** Creates the screen's loader and receives its results. */
public interface LoaderCallbacksFactory extends LoaderManager.LoaderCallbacks<Cursor> {
    CursorLoader createLoader();
}
