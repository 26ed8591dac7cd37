package app.billing;

import androidx.lifecycle.MutableLiveData;

public final class FlagLiveData<T> extends MutableLiveData<T> {
    // Every kind starts out as false.
    public FlagLiveData(int kind) {
        super();
        setValue((T) Boolean.FALSE);
    }

    public FlagLiveData() {
    }

    /** setValue under the name the decompiled click listeners call it by. */
    public void k(T value) {
        setValue(value);
    }

    /** getValue under the name the decompiled add-line submit (app/inventory/packingslip/InputActivityLambda) calls it by. */
    public T d() {
        return getValue();
    }

    /** postValue under the name the decompiled callers call it by. */
    public void i(T value) {
        postValue(value);
    }
}
