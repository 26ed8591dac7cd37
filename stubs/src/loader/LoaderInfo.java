// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.loader LoaderManagerImpl.LoaderInfo; package-private in the library). Only members used.
package loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.LiveDataObserver;
import loaders.CursorLoader;

/** One loader of a screen and the observer of its results. */
public class LoaderInfo extends MutableLiveData<Object> {
    public int mId;
    public Bundle mArgs;
    public final CursorLoader mLoader;
    public LiveDataObserver mObserver;
    public LifecycleOwner mLifecycleOwner;
    public int mActiveCount;

    public LoaderInfo(CursorLoader loader) {
        this.mLoader = loader;
    }

    @Override
    protected void onActive() {
        mActiveCount++;
    }

    @Override
    protected void onInactive() {
        mActiveCount--;
    }
}
