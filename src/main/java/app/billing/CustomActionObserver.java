/*
 * Waits for a non-null custom action, then loads that action's contents from the DAO.
 * FilteredListObserver filters them into a fresh MutableLiveData, and the supplied observer plus a
 * SwitchObserver are attached to that filtered list under the activity's lifecycle. After that
 * single wiring the observer detaches itself from the owner's selection.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callbacks.SwitchObserver;
import app.inventory.dao.AttributeListBinding;
import app.utils.SyncScheduler;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;

public final class CustomActionObserver implements Observer {
    public final AppCompatActivity activity;
    public final Observer observer;
    public final CustomActionContentsViewModel owner;

    public CustomActionObserver(CustomActionContentsViewModel customActionContentsViewModel, AppCompatActivity activity, SwitchObserver switchObserver) {
        this.owner = customActionContentsViewModel;
        this.activity = activity;
        this.observer = switchObserver;
    }

    @Override
    public final void onChanged(Object obj) {
        CustomAction customAction = (CustomAction) obj;
        // A null emission is ignored and the observer stays attached, so the wiring waits for the
        // first real selection.
        if (customAction != null) {
            AppCompatActivity activity = this.activity;
            AttributeListBinding dao = SyncScheduler.getInstance(activity).customActionContentDao();
            CustomActionContentsViewModel customActionContentsViewModel = this.owner;
            // The id comes from the owner's current selection rather than from obj, so that
            // selection must be non-null at this point.
            LiveData contents = dao.getContentsByActionId(((CustomAction) customActionContentsViewModel.selectedCustomAction.getValue()).id);
            MutableLiveData filtered = new MutableLiveData();
            // Variant 1 takes FilteredListObserver's default branch, which posts filterAlive's
            // result into filtered.
            contents.observe(activity, new FilteredListObserver(this, filtered, activity, 1));
            filtered.observe(activity, this.observer);
            filtered.observe(activity, new SwitchObserver(this, 4));
            // Detaching after the first wiring keeps each later selection change from adding
            // another query and another pair of observers.
            customActionContentsViewModel.selectedCustomAction.removeObserver(this);
        }
    }
}
