/*
 * Holds the observable state of the scan-search screen as LiveData fields. Five flags start at
 * false, permissionRequest starts with ScanMethod.CAMERA, and scanResult starts with no value, so
 * its observers receive nothing until a value is set.
 */
package app.scan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import app.ui.BaseViewModel;

import app.scan.ScanMethod;

public final class ScanSearchViewModel extends BaseViewModel implements LifecycleObserver {
    public final MutableLiveData dialogRequest;
    public final MutableLiveData<Boolean> settingsRequest;
    public final MutableLiveData permissionRequest = new MutableLiveData(ScanMethod.CAMERA);
    public final MutableLiveData scanCodeEnabled = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData searchEnabled;
    public final MutableLiveData continuousScan;
    public final MutableLiveData scanResult;

    public ScanSearchViewModel() {
        Boolean initialValue = Boolean.FALSE;
        this.searchEnabled = new MutableLiveData(initialValue);
        this.continuousScan = new MutableLiveData(initialValue);
        this.scanResult = new MutableLiveData();
        // dialogRequest is untyped: ScanSearchClickListener posts true to it, and
        // ScanSearchActionHandler resets it to null.
        this.dialogRequest = new MutableLiveData(initialValue);
        this.settingsRequest = new MutableLiveData(initialValue);
    }
}
