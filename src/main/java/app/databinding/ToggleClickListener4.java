package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.inventory.variantselect.MoveScanFragment;
import app.inventory.variantselect.ResultHandlerLambda;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

/**
 * The continuous-scan toggle of the move's Scan tab (FromVariantSelectBinding2's loadingIcon): a tap
 * runs the tab's toggle step (MoveScanFragment's ResultHandlerLambda kind 0), which flips the
 * setting, reloads the camera and shows the new state on the toggle.
 */
public final class ToggleClickListener4 implements View.OnClickListener {
    public FromVariantSelectViewModel value;

    @Override
    public void onClick(View view) {
        MoveScanFragment tab = FragmentManager.findFragment(view);
        new ResultHandlerLambda(tab, 0).invoke(null);
    }
}
