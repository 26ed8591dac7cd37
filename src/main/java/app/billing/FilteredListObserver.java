/*
 * Turns each emitted contents list into its filtered, initialised form with
 * CustomActionContentsViewModel.filterAlive, using the activity as context, and posts the result
 * to target. The two variants run the same filtering. They differ only in the source they expect:
 * variant 0 a CustomActionContentsViewModel, any other value a CustomActionObserver.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class FilteredListObserver implements Observer {
    public final int variant;
    public final AppCompatActivity activity;
    public final Object source;
    public final MutableLiveData target;

    public FilteredListObserver(Object obj, MutableLiveData target, AppCompatActivity activity, int variant) {
        this.variant = variant;
        this.source = obj;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                CustomActionContentsViewModel customActionContentsViewModel = (CustomActionContentsViewModel) this.source;
                // getClass() here only null-checks the source; filterAlive itself is static.
                customActionContentsViewModel.getClass();
                ArrayList filterAlive = CustomActionContentsViewModel.filterAlive(this.activity, (List) obj);
                // A null list posts null. postValue delivers later on the main thread, and if
                // several lists arrive before delivery, only the last one reaches target's
                // observers.
                this.target.postValue(filterAlive);
                return;
            default:
                CustomActionObserver customActionObserver = (CustomActionObserver) this.source;
                customActionObserver.owner.getClass();
                ArrayList filterAlive2 = CustomActionContentsViewModel.filterAlive(this.activity, (List) obj);
                this.target.postValue(filterAlive2);
                return;
        }
    }
}
