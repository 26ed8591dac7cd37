package app.galvidor.edit;

import androidx.lifecycle.K_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.z;

import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.model.GalviDor;

import inventory.sync.DisposableHolder;

public final class GalviDorEditViewModel extends BaseViewModel implements z {

    public GalviDor galviDor;

    /**
     * Shares the base class's compositeDisposable, so requests are disposed together with this
     * view model.
     */
    public final DisposableHolder disposableHolder = new DisposableHolder(compositeDisposable);

    public final L_2 formItems = new L_2();

    public final L_2 isLoading = new L_2(false);

    public final L_2 isUpdating = new L_2(false);

    public final L_2 memo = new L_2("");

    public final L_2 title = new L_2("");

    public final L_2 isEditable = new L_2(false);

    /**
     * Derived by changeObserver and only correct once that observer is attached to memo.
     */
    public final K_2 hasChanges = new K_2();

    /**
     * 変更検知
     */
    public final GalviDorFormObserver changeObserver = new GalviDorFormObserver(this, 0);

    /**
     * TRUE when title, which holds the validation errors, is empty, which means the save may go
     * ahead.
     */
    public final K_2 titleEmptyState = new K_2();

    /**
     * titleが空かどうかを反映
     */
    public final GalviDorFormObserver titleObserver = new GalviDorFormObserver(this, 1);

}
