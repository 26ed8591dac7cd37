package app.billing;

import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {

    /**
     * Set to true in the constructor below.
     */
    public final FlagLiveData flag = new FlagLiveData();

    public W2.w_2 stateHolder;

    public ToggleViewModel() {
        this.flag.k(Boolean.TRUE);
    }
}
