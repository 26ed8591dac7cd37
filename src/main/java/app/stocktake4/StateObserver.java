/*
 * One-argument callback for StocktakeWorkFragment whose kind, fixed at construction, picks how an
 * observed value updates the screen; each branch returns Unit. Kind 0 toggles the scan option and
 * kind 1 shows barcode help. Kind 2 routes a scanned code by how many inventory variants matched
 * it. Any other value clears the detected item display when the item becomes null. If binding or
 * viewModel is still unassigned when a branch needs it, that branch throws an
 * UninitializedPropertyAccessException.
 */
package app.stocktake4;

import D2.FragmentResultLauncher;

import Gb.FormPart;
import kotlin.Unit;

import H8.StocktakeWorkBinding;

import Hb.EmptyLists;

import I8.BarcodeHelpDialog;

import S3.ActivityIntents;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import W8.BarcodeScanningFragment;

import preferences.AppPreferences;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import java.util.List;

public final class StateObserver extends Lambda implements Function1 {
    public final int kind;
    public final StocktakeWorkFragment owner;

    public StateObserver(StocktakeWorkFragment stocktakeWorkFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = stocktakeWorkFragment;
    }

    @Override 
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StocktakeWorkFragment stocktakeWorkFragment = this.owner;
        switch (this.kind) {
            case 0:
                // The observed Boolean is never consulted; the stored preference is flipped
                // instead, so every call toggles it.
                Boolean bool = (Boolean) obj;
                boolean enabled = !AppPreferences.isScanOptionEnabled(stocktakeWorkFragment.E0());
                AppPreferences.setScanOptionEnabled(stocktakeWorkFragment.E0(), enabled);
                FragmentManager fragmentManager = stocktakeWorkFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                BarcodeScanningFragment barcodeScanningFragment = (BarcodeScanningFragment) fragmentManager.findFragmentByTag(BarcodeScanningFragment.class.getSimpleName());
                if (barcodeScanningFragment != null) {
                    // The scanning fragment is looked up by its simple class name and may be
                    // absent, in which case only the preference and the icon change.
                    barcodeScanningFragment.t0();
                }
                StocktakeWorkBinding stocktakeWorkBinding = stocktakeWorkFragment.binding;
                if (stocktakeWorkBinding != null) {
                    stocktakeWorkBinding.scanOptionIcon.setToggle(enabled);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // Only Boolean.TRUE does anything; null and FALSE return straight away.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    StocktakeWorkViewModel stocktakeWorkViewModel = stocktakeWorkFragment.viewModel;
                    if (stocktakeWorkViewModel != null) {
                        // Resetting the value to null means a later delivery of the stored value
                        // will not reopen the dialog.
                        stocktakeWorkViewModel.isEmptyResult.setValue(null);
                        new BarcodeHelpDialog().show(stocktakeWorkFragment.getChildFragmentManager(), "I8.d");
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return unit;
            case 2:
                // The pair holds the scanned code first and the matching variants second; a null
                // list is ignored.
                FormPart pair = (FormPart) obj;
                String str = (String) pair.first;
                List list = (List) pair.second;
                if (list != null) {
                    if (list.isEmpty()) {
                        // When no variant matched, the code is searched directly as a stock code.
                        stocktakeWorkFragment.searchStockByCode(str, false);
                        return unit;
                    } else if (list.size() == 1) {
                        InventoryVariant inventoryVariant = (InventoryVariant) list.get(0);
                        // With exactly one match, the stock for its inventory is shown with that
                        // variant. If no stock exists, the user is offered to create an inventory
                        // for the code.
                        Stock byInventoryId = Stock.getByInventoryId(stocktakeWorkFragment.E0(), (int) inventoryVariant.getInventoryId());
                        if (byInventoryId != null) {
                            stocktakeWorkFragment.showStockDetails(byInventoryId, inventoryVariant);
                            return unit;
                        }
                        stocktakeWorkFragment.showCreateInventoryDialog(str);
                        return unit;
                    } else {
                        FragmentResultLauncher resultLauncher = stocktakeWorkFragment.inventoryResultLauncher;
                        int velroBexRequest = InventoryVariantVelroBexActivity.DEFAULT_REQUEST;
                        // With several matches, a selection activity is launched with the code,
                        // and its result arrives through inventoryResultLauncher.
                        resultLauncher.launch(ActivityIntents.createVelroBexIntent(stocktakeWorkFragment.E0(), str));
                        return unit;
                    }
                }
                return unit;
            default:
                // A non-null item leaves the display as it is; only a null item clears it.
                if (((StocktakeItem) obj) != null) {
                    return unit;
                }
                StocktakeWorkBinding stocktakeWorkBinding2 = stocktakeWorkFragment.binding;
                if (stocktakeWorkBinding2 != null) {
                    // The layout is made fully transparent and then hidden (8 is View.GONE), and
                    // the tab values are reset to EmptyLists.INSTANCE.
                    stocktakeWorkBinding2.detectedItemAttributesLayout.setBackgroundColor(Color.parseColor("#00000000"));
                    StocktakeWorkBinding stocktakeWorkBinding3 = stocktakeWorkFragment.binding;
                    if (stocktakeWorkBinding3 != null) {
                        View view = stocktakeWorkBinding3.detectedItemAttributesLayout;
                        Intrinsics.checkNotNullExpressionValue(view, "detectedItemAttributesLayout");
                        view.setVisibility(8);
                        StocktakeWorkViewModel stocktakeWorkViewModel2 = stocktakeWorkFragment.viewModel;
                        if (stocktakeWorkViewModel2 != null) {
                            stocktakeWorkViewModel2.tabValues.setValue(EmptyLists.INSTANCE);
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
