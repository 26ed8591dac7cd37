/*
 * Coroutine step that routes a scanned code by its list of matching variants. No match hands the
 * code back to the fragment's barcode handling, one match goes to the listener, and several
 * matches open a selection screen through the fragment's result launcher. create copies the
 * fragment reference into a fresh instance that holds the pair, and invoke runs that instance's
 * invokeSuspend straight away.
 */
package app.barcodescanning;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;

import camera.detect.ChoreographerLoop;
import core.FormPart;
import core.Unit2;
import coroutineimpl.SuspendBlock;
import coroutines.ContinuationHandle;
import helpers.Helpers;
import launcher.ResultLauncher;
import suspension.SuspendState;

import java.util.List;

public final class ScanResultHandler extends SuspendBlock implements functions.TwoArgFunction {
    public Object pair;
    public final BarcodeScanningFragment fragment;

    public ScanResultHandler(BarcodeScanningFragment barcodeScanningFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = barcodeScanningFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ScanResultHandler scanResultHandler = new ScanResultHandler(this.fragment, continuation);
        // The pair must be a FormPart whose first is the code String and whose second is a List of
        // InventoryVariant, as invokeSuspend casts it that way.
        scanResultHandler.pair = obj;
        return scanResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanResultHandler scanResultHandler = (ScanResultHandler) create((FormPart) obj, (ContinuationHandle) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        scanResultHandler.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ChoreographerLoop.throwOnFailure(obj);
        FormPart formPart = (FormPart) this.pair;
        String str = (String) formPart.first;
        List list2 = (List) formPart.second;
        // A null list does nothing, so no callback fires and no screen opens.
        if (list2 != null) {
            if (list2.isEmpty()) {
                BarcodeScanningFragment.onBarcodeDetected(this.fragment, str, false);
            } else if (list2.size() == 1) {
                ScanResultCallbacks scanResultCallbacks = this.fragment.listener;
                // With no listener set, a single match is dropped silently.
                if (scanResultCallbacks != null) {
                    scanResultCallbacks.onVariantScanned((InventoryVariant) list2.get(0), str);
                }
            } else {
                ResultLauncher resultLauncher = this.fragment.scanResultLauncher;
                int i = InventoryVariantVelroBexActivity.DEFAULT_CODE;
                // requireContext throws if the fragment is no longer attached when this branch
                // runs.
                resultLauncher.launch(Helpers.createVelroBexIntent(this.fragment.requireContext(), str));
            }
        }
        return Unit2.INSTANCE;
    }
}
