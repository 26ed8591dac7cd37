package app.barcodescanning;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

import core.LazyValue;
import helpers.Helpers;

public abstract class PermissionBaseFragment extends BaseViewModel {
    public final LazyValue cameraPermissionLazy = Helpers.lazyOf(PermissionCheckSupplier.CAMERA_PERMISSION_CHECK);
    public final MutableLiveData cameraPermissionData = (MutableLiveData) cameraPermissionLazy.getValue();
    public final LazyValue storagePermissionLazy = Helpers.lazyOf(PermissionCheckSupplier.BOOLEAN_CHECK);
    public final MutableLiveData storagePermissionData = (MutableLiveData) storagePermissionLazy.getValue();
}
