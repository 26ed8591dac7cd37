/*
 * Function1 callbacks for the scan screen, where the caseIndex given at construction selects which
 * of five actions invoke runs. They read and update the screen's select view model, its binding
 * and the continuous-scan preference. The actions are: opening the select activity with the
 * current purchase and packing slip, toggling continuous scanning, opening scan settings from a
 * menu item, and flipping the display and title state. Every branch returns Unit.INSTANCE.
 */
package app.inventory.packingslip;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.barcodescanning.BarcodeScanningFragment;
import app.databinding.AddCysaVelSelectBindingBase;

import preferences.AppPreferences;
import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import java.io.Serializable;

/**
 * Arity-one Kotlin function. The argument is ignored in cases 0 and 1, cast to MenuItem in case 2,
 * to the option view in case 3, and to LinearLayout otherwise.
 */
public final class ScanActivityLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final InventoryAddCysaVelAndReceiveScanActivity activity;

    public ScanActivityLambda(InventoryAddCysaVelAndReceiveScanActivity activity, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        InventoryAddCysaVelAndReceiveScanActivity inventoryAddCysaVelAndReceiveScanActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Launches through the activity's result launcher, so the select activity's result
                // returns to the scan screen. The loading flag, purchase and packing slip travel
                // as extras.
                ActivityResultLauncher<Intent> resultLauncher = inventoryAddCysaVelAndReceiveScanActivity.scanResultLauncher;
                boolean isLoading = ((InventoryAddCysaVelAndReceiveSelectViewModel) inventoryAddCysaVelAndReceiveScanActivity.getViewModel()).isLoading;
                Purchase purchase = ((InventoryAddCysaVelAndReceiveSelectViewModel) inventoryAddCysaVelAndReceiveScanActivity.getViewModel()).purchase;
                PackingSlip packingSlip = ((InventoryAddCysaVelAndReceiveSelectViewModel) inventoryAddCysaVelAndReceiveScanActivity.getViewModel()).packingSlip;
                Intent intent = new Intent(inventoryAddCysaVelAndReceiveScanActivity, InventoryAddCysaVelAndReceiveSelectActivity.class);
                intent.addFlags(67108864);
                intent.putExtra("is_loading", isLoading);
                // The Parcelable casts succeed even when purchase or packing slip is null.
                intent.putExtra("EXTRA_PURCHASE", (Parcelable) purchase);
                intent.putExtra("EXTRA_PACKING_SLIP", (Parcelable) packingSlip);
                resultLauncher.launch(intent);
                // Replaces the default activity transition with the two animation resources given.
                inventoryAddCysaVelAndReceiveScanActivity.overridePendingTransition(2130772017, 2130772018);
                return unit2;
            case 1:
                // Reads the stored preference and negates it, so each call flips continuous
                // scanning; e.g. stored false becomes true, which is then saved and shown on the
                // toggle.
                boolean continuousScan = !AppPreferences.isContinuousScan(inventoryAddCysaVelAndReceiveScanActivity);
                AppPreferences.setContinuousScan(inventoryAddCysaVelAndReceiveScanActivity, continuousScan);
                FragmentManager fragmentManager = inventoryAddCysaVelAndReceiveScanActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // The scanning fragment is looked up by its simple class name as tag. When none is
                // attached, only the preference and the toggle change.
                BarcodeScanningFragment barcodeScanningFragment = (BarcodeScanningFragment) fragmentManager.findFragmentByTag(BarcodeScanningFragment.class.getSimpleName());
                if (barcodeScanningFragment != null) {
                    barcodeScanningFragment.onSettingsChanged();
                }
                // If binding has not been set yet, the helper below throws instead of the toggle
                // being updated.
                AddCysaVelSelectBindingBase addCysaVelSelectBindingBase = inventoryAddCysaVelAndReceiveScanActivity.binding;
                if (addCysaVelSelectBindingBase != null) {
                    addCysaVelSelectBindingBase.braviFenOptionView.setToggle(continuousScan);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                MenuItem menuItem = (MenuItem) obj;
                // A null menu item, or any item id other than the one checked, does nothing and
                // returns Unit.
                Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                if (itemId != null && itemId.intValue() == 2131296339) {
                    int defaultMode = InventoryAddCysaVelAndReceiveScanActivity.defaultMode;
                    InventoryAddCysaVelAndReceiveSelectViewModel viewModel = (InventoryAddCysaVelAndReceiveSelectViewModel) inventoryAddCysaVelAndReceiveScanActivity.getViewModel();
                    // Logs the event under the view model's screen title before opening settings.
                    inventoryAddCysaVelAndReceiveScanActivity.trackEventWithParams(viewModel.getScreenTitle(), "設定", null);
                    // The activity's own intent is replaced by the settings intent, so later
                    // getIntent calls on this activity return it; the ARG_PURPOSE extra carries
                    // PURPOSE_SEARCH.
                    inventoryAddCysaVelAndReceiveScanActivity.setIntent(new Intent(inventoryAddCysaVelAndReceiveScanActivity, (Class<?>) ScanSettingActivity.class));
                    inventoryAddCysaVelAndReceiveScanActivity.getIntent().putExtra("ARG_PURPOSE", "PURPOSE_SEARCH");
                    inventoryAddCysaVelAndReceiveScanActivity.startActivity(inventoryAddCysaVelAndReceiveScanActivity.getIntent());
                    return unit2;
                }
                return unit2;
            case 3:
                BraviFenOptionIconWithLabelView optionView = (BraviFenOptionIconWithLabelView) obj;
                Intrinsics.checkNotNullParameter(optionView, "it");
                int defaultMode2 = InventoryAddCysaVelAndReceiveScanActivity.defaultMode;
                InventoryAddCysaVelAndReceiveSelectViewModel viewModel2 = (InventoryAddCysaVelAndReceiveSelectViewModel) inventoryAddCysaVelAndReceiveScanActivity.getViewModel();
                MutableLiveData displayState = viewModel2.mutableDisplayState;
                // Only a TRUE value becomes false; false and null both become true.
                displayState.setValue(!Intrinsics.areEqual(displayState.getValue(), Boolean.TRUE));
                return unit2;
            default:
                LinearLayout layout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(layout, "it");
                int defaultMode3 = InventoryAddCysaVelAndReceiveScanActivity.defaultMode;
                InventoryAddCysaVelAndReceiveSelectViewModel viewModel3 = (InventoryAddCysaVelAndReceiveSelectViewModel) inventoryAddCysaVelAndReceiveScanActivity.getViewModel();
                // Sets the title flag to TRUE each time rather than toggling it.
                viewModel3.getMutableTitle().setValue(Boolean.TRUE);
                return unit2;
        }
    }
}
