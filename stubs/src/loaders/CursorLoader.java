// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (the loader state androidx.loader's CursorLoader keeps in package-private fields, as
// LoaderManagerImpl dumps it). Only members used.
package loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.Loader;

/** A loader of a content query. */
public class CursorLoader extends Loader<Cursor> {
    public int mId;
    public Object mListener;
    public boolean mStarted;
    public boolean mContentChanged;
    public boolean mProcessingChange;
    public boolean mAbandoned;
    public boolean mReset;
    public Object mTask;
    public Object mCancellingTask;
    public Uri mUri;
    public String[] mProjection;
    public String mSelection;
    public String[] mSelectionArgs;
    public String mSortOrder;
    public Cursor mCursor;

    public CursorLoader(Context context) {
        super(context);
    }
}
