/*
 * View model holding one LiveData that AttachmentListCollector fills with a list; itemsLiveData
 * and itemsView name the same instance.
 */
package app.inventory.show;

import app.ui.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

public final class ShowFragmentViewModel extends BaseViewModel implements LifecycleObserver {

    public final MutableLiveData itemsLiveData;
    public final MutableLiveData itemsView;

    {
        itemsLiveData = new MutableLiveData();
        itemsView = itemsLiveData;
    }

}
