/*
 * Holds a Boolean flag that starts TRUE and is also reachable as stateHolder, the same object. It
 * also holds a custom-action list that callers assign.
 */
package app.billing;

import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {

    public final FlagLiveData<Boolean> flag = new FlagLiveData<>();

    public androidx.lifecycle.MutableLiveData<Boolean> stateHolder = flag;

    /** The custom actions the list shows. */
    public androidx.lifecycle.LiveData<java.util.List<com.norvirix.twics.inventorymanager.data.entity.CustomAction>> readyFlag;

    public ToggleViewModel() {
        this.flag.setValue(Boolean.TRUE);
    }
}
