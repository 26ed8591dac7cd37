/*
 * Toggles the view model's errorMessage7 flag each time the view is clicked.
 */
package app.databinding;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

public final class FromVariantSelectClickListener implements android.view.View.OnClickListener{

    public FromVariantSelectViewModel model;

    @Override
    public void onClick(android.view.View arg0) {
        // Only an exact Boolean.TRUE compares equal, so a null or false value becomes true and
        // true becomes false. model must be set, and the LiveData must be a MutableLiveData or the
        // cast throws.
        androidx.lifecycle.LiveData liveData = this.model.errorMessage7;
        ((androidx.lifecycle.MutableLiveData) liveData).setValue(!kotlin.jvm.internal.Intrinsics.areEqual(liveData.getValue(), Boolean.TRUE));
    }
}
