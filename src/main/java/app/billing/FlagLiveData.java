package app.billing;

import androidx.lifecycle.MutableLiveData;

public final class FlagLiveData extends MutableLiveData {
    // Every kind starts out as false.
    public FlagLiveData(int kind) {
        super();
        k(Boolean.FALSE);
    }

    public FlagLiveData() {
    }
}
