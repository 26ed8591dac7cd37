/*
 * Acts as an Observer and a one-argument function for the scan-move fragment, and its type code
 * chooses one of three behaviors. Type 0 flips the stored scan toggle preference, reloads the
 * child barcode scanner if there is one, and updates the loading icon. Type 1 reacts to a TRUE
 * search flag by clearing it and showing the barcode help dialog. Any other type takes the key and
 * variant-list pair posted by the view model and routes by list size. No match opens the stock by
 * code, one match opens the move input screen for that variant's stock, and more matches start the
 * variant selection screen for the key.
 */
package app.inventory.variantselect;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;

import androidx.activity.result.ActivityResultLauncher;
import preferences.AppPreferences;
import kotlin.Pair;
import kotlin.Unit;
import app.databinding.FromVariantSelectBinding;
import app.dialog.BarcodeHelpDialog;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.barcodescanning.BarcodeScanningFragment;

import java.util.List;

public final class ResultHandlerLambda extends Lambda implements Function1, Observer {

    // Selects which of the fragment's callbacks this instance runs.
    public final int type;

    /**
     * Supplies context, child fragments, binding, viewModel and the launcher, and each is read
     * when its case runs.
     */
    public final MoveScanFragment owner;

    public ResultHandlerLambda(MoveScanFragment moveScanFragment, int i) {
        super(1);
        this.type = i;
        this.owner = moveScanFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 ignores its argument, type 1 expects a Boolean, and the default case expects a
        // Pair of a String key and a List.
        switch (this.type) {
            case 0:
                MoveScanFragment moveScanFragment = this.owner;
                // The new state is the opposite of the stored one, and it is written back before
                // the scanner is reloaded and the icon set.
                boolean z = !AppPreferences.isScanToggleOn(moveScanFragment.requireContext());
                AppPreferences.setScanToggleOn(moveScanFragment.requireContext(), z);
                FragmentManager fragmentManager = moveScanFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                // The scanner is found by its simple class name as the tag. If there is no such
                // child, only the preference and the icon change.
                BarcodeScanningFragment barcodeScanningFragment = (BarcodeScanningFragment) fragmentManager.findFragmentByTag(BarcodeScanningFragment.class.getSimpleName());
                if (barcodeScanningFragment != null) {
                    barcodeScanningFragment.reload();
                }
                FromVariantSelectBinding moveScanBinding = moveScanFragment.binding;
                if (moveScanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                moveScanBinding.loadingIcon.setToggle(z);
                return Unit.INSTANCE;
            case 1:
                MoveScanFragment moveScanFragment2 = this.owner;
                // areEqual treats null and FALSE alike, so only TRUE shows the dialog.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    FromVariantSelectViewModel fromVariantSelectViewModel = moveScanFragment2.viewModel;
                    if (fromVariantSelectViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // searchActive is set to null, a value this case ignores, so the current value
                    // cannot show the dialog again if it is delivered anew.
                    fromVariantSelectViewModel.searchActive.setValue(null);
                    BarcodeHelpDialog barcodeHelpDialog = new BarcodeHelpDialog();
                    barcodeHelpDialog.show(moveScanFragment2.getChildFragmentManager(), "I8.d");
                }
                return Unit.INSTANCE;
            default:
                Pair formPart = (Pair) obj;
                MoveScanFragment moveScanFragment3 = this.owner;
                final String key = (String) formPart.getFirst();
                List variants = (List) formPart.getSecond();
                // A null list is ignored, and nothing opens.
                if (variants != null) {
                    // An empty list means the key matched no variant, so the stock is opened by
                    // the code itself.
                    if (variants.isEmpty()) {
                        moveScanFragment3.openStockByCode(key);
                    } else if (variants.size() != 1) {
                        // Two or more matches start the selection screen with the key through
                        // variantScanLauncher, which waits for a result.
                        ActivityResultLauncher variantScanLauncher = moveScanFragment3.variantScanLauncher;
                        int i2 = InventoryVariantVelroBexActivity.NO_FLAG;
                        variantScanLauncher.launch(InventoryVariantVelroBexActivity.createIntent(moveScanFragment3.requireContext(), key));
                    } else {
                        // Exactly one match: that variant's inventory decides which stock the move
                        // input screen gets.
                        final InventoryVariant inventoryVariant = (InventoryVariant) variants.get(0);
                        // getInventoryId() is cast to int, which keeps only its low 32 bits,
                        // before the stock lookup.
                        Stock byInventoryId = Stock.getByInventoryId(moveScanFragment3.requireContext(), (int) inventoryVariant.getInventoryId());
                        if (byInventoryId != null) {
                            final int i3 = MoveVariantInputActivity.NO_FLAG;
                            final Context context = moveScanFragment3.requireContext();
                            final long id2 = inventoryVariant.getId();
                            Intent intent = new Intent(context, (Class<?>) MoveVariantInputActivity.class);
                            // Passes the stock and the variant id under these two extra keys.
                            intent.putExtra("EXTRA_STOCK", byInventoryId);
                            intent.putExtra("EXTRA_INVENTORY_VARIANT_ID", id2);
                            intent.addFlags(67108864);
                            moveScanFragment3.startActivity(intent);
                        } else {
                            // No stock was found for the variant's inventory, so the
                            // create-inventory dialog is shown for the key instead.
                            moveScanFragment3.showCreateInventoryDialog(key);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
