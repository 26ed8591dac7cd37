package app.inventory.show;

import app.ui.BaseViewModel;

import androidx.lifecycle.L_2;
import androidx.lifecycle.z;

public final class ShowFragmentViewModel extends BaseViewModel implements z {

    /**
     * itemsView is the same object as itemsLiveData, so observers of either see the same values.
     */
    public final L_2 itemsLiveData;
    public final L_2 itemsView;

    {
        itemsLiveData = new L_2();
        itemsView = itemsLiveData;
    }

}
