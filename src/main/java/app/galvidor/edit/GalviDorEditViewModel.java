/*
 * Holds the state of the history edit screen as LiveData: the loaded history, the form rows,
 * loading, update, busy and online flags, the memo, and a title that receives the joined
 * validation message. hasChanges and titleEmptyState are MediatorLiveData that the two
 * GalviDorFormObserver instances fill. One compares the memo with the loaded history and the other
 * tests whether the title is empty.
 */
package app.galvidor.edit;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.model.GalviDor;

import inventory.sync.DisposableHolder;

public final class GalviDorEditViewModel extends BaseViewModel implements DefaultLifecycleObserver {

    /**
     * Must be assigned before the save task or the change observer runs, because both throw
     * UninitializedPropertyAccessException when it is null.
     */
    public GalviDor galviDor;

    public final DisposableHolder disposableHolder = new DisposableHolder(subscriptions);

    public final MutableLiveData formItems = new MutableLiveData();

    public final MutableLiveData isLoading = new MutableLiveData(false);

    public final MutableLiveData isUpdating = new MutableLiveData(false);
    /** The request in flight (the base busy flag), as the save and cancel tasks post it. */
    public final MutableLiveData isProcessing = this.busy;
    /** Whether the screen is connected (the base ready flag, set from the connection state). */
    public final MutableLiveData isOnline = this.ready;

    public final MutableLiveData memo = new MutableLiveData("");

    public final MutableLiveData title = new MutableLiveData("");

    public final MutableLiveData isEditable = new MutableLiveData(false);

    public final MutableLiveData isSaved = new MutableLiveData(false);

    public final MutableLiveData showDatePicker = new MutableLiveData();

    public final MutableLiveData showTimePicker = new MutableLiveData();

    public final MediatorLiveData hasChanges = new MediatorLiveData();

    /**
     * 変更検知
     */
    public final GalviDorFormObserver changeObserver = new GalviDorFormObserver(this, 0);

    public final MediatorLiveData titleEmptyState = new MediatorLiveData();

    /**
     * titleが空かどうかを反映
     */
    public final GalviDorFormObserver titleObserver = new GalviDorFormObserver(this, 1);

}
