/*
 * Observes LiveData in one of two modes fixed by the constructor. Mode 0 passes non-null values to
 * a function and removes itself from the given LiveData once it has seen an earlier change. Mode 1
 * forwards every value to a loader's callbacks. sent records that at least one change has arrived.
 */
package app.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

// kind 0 hands non-null values to a callback; any other kind hands loaded data to loader callbacks
public final class LiveDataObserver implements Observer {
    public final int  kind;
    public final Object first;
    public final Object second;
    public         boolean sent;

    /**
     * sent starts false by default, so the first change never triggers removal.
     */
    public LiveDataObserver(Function1 callback, MutableLiveData liveData) {
        this.kind = 0;
        this.first = callback;
        this.second = liveData;
    }

    public LiveDataObserver(Loader loader, LoaderManager.LoaderCallbacks callbacks) {
        this.kind = 1;
        this.first = loader;
        this.second = callbacks;
        this.sent = false;
    }

    @Override
    public final void onChanged(Object object) {
        int n = this.kind;
        if (n != 0) {
            Object loader = this.first;
            LoaderManager.LoaderCallbacks callbacks = (LoaderManager.LoaderCallbacks) this.second;
            // Every change, null included, reaches onLoadFinished; this mode never removes the
            // observer.
            callbacks.onLoadFinished((Loader) loader, object);
            this.sent = true;
            return;
        }
        // Null values are not delivered but still set sent. After a null first change, the first
        // non-null value is therefore delivered and the observer is removed straight away.
        if (object != null) {
            ((Function1) this.first).invoke(object);
            // from the second call on, the observer detaches itself after delivering
            if (this.sent) {
                ((LiveData) this.second).removeObserver(this);
            }
        }
        this.sent = true;
    }

    @Override
    public String toString() {
        int n = this.kind;
        if (n != 0) {
            // Kind 1 uses the text of the loader callbacks.
            return n != 1 ? super.toString() : ((LoaderManager.LoaderCallbacks) this.second).toString();
        }
        return super.toString();
    }
}
