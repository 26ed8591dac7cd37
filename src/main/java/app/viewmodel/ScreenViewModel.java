/*
 * A view model with three live values: a loading flag that starts at false, and results and an
 * error message that both start null.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import app.ui.BaseViewModel;

public final class ScreenViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData results = new MutableLiveData();
    public final MutableLiveData errorMessage2 = new MutableLiveData();
}
