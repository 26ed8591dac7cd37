/*
 * View-model base holding two MutableLiveData values, each built once at construction from
 * PermissionCheckSupplier: the camera pair carries the stored scan method, and the storage pair
 * carries the stored scan-option flag.
 */
package app.barcodescanning;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PermissionBaseFragment extends BaseViewModel {
    public final Lazy cameraPermissionLazy = LazyKt.lazy(PermissionCheckSupplier.CAMERA_PERMISSION_CHECK);
    public final MutableLiveData cameraPermissionData = (MutableLiveData) cameraPermissionLazy.getValue();
    public final Lazy storagePermissionLazy = LazyKt.lazy(PermissionCheckSupplier.BOOLEAN_CHECK);
    public final MutableLiveData storagePermissionData = (MutableLiveData) storagePermissionLazy.getValue();
}
