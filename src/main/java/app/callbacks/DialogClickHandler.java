/*
 * Handles a button press in one of several confirmation dialogs, with clickType choosing the
 * action and two untyped slots carrying its context. The slot roles differ by case: for 0, 1, 2, 5
 * and 6 first holds the screen or view model and second the data, while for 3, 4 and the default
 * first holds the record to delete and second the fragment that supplies the Context. The actions
 * remove a detected stock, save a stocktake start date, drop a scanned item, delete a category,
 * attribute or unit, update a place, or add missing attributes. The which argument is never read.
 */
package app.callbacks;

import app.adapter.AnimatedItem;

import app.billing.ScanViewModel;
import app.billing.StocktakeDetectionViewModel;
import app.billing.ToolbarViewModel;

import app.dispatch5.InventoryScanListener;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.CustomScanTargetListActivity;
import com.norvirix.twics.inventorymanager.activity.StocktakeStartDateSettingActivity;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.Unit;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.settings2.CategoryListFragment;
import app.settings2.PlaceListFragment;
import app.settings2.SettingsFragment;
import app.settings2.UnitListFragment;
import app.settings2.InventoryAttributeListFragment;

import app.device.AppUtils;
import app.place.PlaceRequestTask;
import preferences.AppPreferences;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 6 pick a case; any other value runs the unit deletion branch, whose casts then
     * expect a unit and a unit list fragment.
     */
    public final int clickType;
    public final Object first;
    public final Object second;

    public DialogClickHandler(int clickType, Object obj, Object obj2) {
        this.clickType = clickType;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i6 = this.clickType;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i6) {
            case 0:
                CustomScanTargetListActivity customScanTargetListActivity = (CustomScanTargetListActivity) obj2;
                Intrinsics.checkNotNullParameter(customScanTargetListActivity, "this$0");
                Stock stock = (Stock) obj;
                Intrinsics.checkNotNullParameter(stock, "$stock");
                StocktakeDetectionViewModel stocktakeDetectionViewModel = customScanTargetListActivity.mViewModel;
                if (stocktakeDetectionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                stocktakeDetectionViewModel.removeDetectedStockId(stock.getId());
                break;
            case 1:
                StocktakeStartDateSettingActivity stocktakeStartDateSettingActivity = (StocktakeStartDateSettingActivity) obj2;
                Intrinsics.checkNotNullParameter(stocktakeStartDateSettingActivity, "this$0");
                ZonedDateTime zonedDateTime = (ZonedDateTime) obj;
                Intrinsics.checkNotNullParameter(zonedDateTime, "$selectedDate");
                // Stored as whole epoch seconds, so any fraction of a second in the chosen date is
                // dropped.
                AppPreferences.setStocktakeStartTime(stocktakeStartDateSettingActivity, zonedDateTime.toEpochSecond());
                ToolbarViewModel toolbarViewModel = stocktakeStartDateSettingActivity.viewmodel;
                if (toolbarViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                    throw null;
                }
                // The summary is reread from preferences rather than taken from the chosen date,
                // so it shows the value that was actually saved.
                toolbarViewModel.summary.setValue(AppUtils.formatDateWeekday(AppPreferences.getStocktakeStartTime(stocktakeStartDateSettingActivity)));
                break;
            case 2:
                ScanViewModel scanViewModel = (ScanViewModel) obj2;
                scanViewModel.scanItems.remove((AnimatedItem) obj);
                // Status is recomputed only after the removal, so it sees the shortened list.
                scanViewModel.updateStatus();
                InventoryScanListener inventoryScanListener = scanViewModel.reader;
                String label = ((AnimatedItem) obj).getLabel();
                // The listener must be the custom scan screen; any other listener type makes this
                // cast throw a ClassCastException.
                CustomScanActivity customScanActivity = (CustomScanActivity) inventoryScanListener;
                customScanActivity.getClass();
                Intrinsics.checkNotNullParameter(label, "uii");
                StocktakeDetectionViewModel stocktakeDetectionViewModel2 = customScanActivity.getStocktakeViewModel();
                Intrinsics.checkNotNull(stocktakeDetectionViewModel2);
                ArrayList<Stock> multiByCode = Stock.findMultiByCode(customScanActivity, label);
                // When several stocks share the code, only the first one's id is removed; a null
                // result leaves detection untouched.
                if (multiByCode != null) {
                    stocktakeDetectionViewModel2.removeDetectedStockId(multiByCode.get(0).getId());
                    break;
                }
                break;
            case 3:
                // Here the slots are swapped: second holds the fragment and first holds the
                // category to delete.
                CategoryListFragment categoryListFragment = (CategoryListFragment) obj;
                Intrinsics.checkNotNullParameter(categoryListFragment, "this$0");
                ((Category) obj2).delete(categoryListFragment.requireContext());
                break;
            case 4:
                InventoryAttributeListFragment inventoryAttributeListFragment = (InventoryAttributeListFragment) obj;
                Intrinsics.checkNotNullParameter(inventoryAttributeListFragment, "this$0");
                ((InventoryAttribute) obj2).delete(inventoryAttributeListFragment.requireContext());
                break;
            case 5:
                PlaceListFragment placeListFragment = (PlaceListFragment) obj2;
                Intrinsics.checkNotNullParameter(placeListFragment, "this$0");
                Place place = (Place) obj;
                Intrinsics.checkNotNull(place);
                // The selection is stored on the fragment before the background request starts,
                // together with the progress and success messages loaded from resources.
                placeListFragment.selectedPlace = place;
                String strR = placeListFragment.getString(R.string.place_request_progress_updating);
                String strR2 = placeListFragment.getString(R.string.place_request_success_updating);
                new PlaceRequestTask(placeListFragment, place, strR, strR2).execute(new Void[0]);
                break;
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) obj2;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "$targetAttributeNameList");
                ArrayList<String> attributeNameList = InventoryAttribute.getAttributeNameList(settingsFragment.requireContext());
                // Only names missing from the existing list are created, so running again with the
                // same list adds nothing; a name repeated within the target list is created once
                // per occurrence, because the existing names are fetched only once, before the
                // loop.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (!attributeNameList.contains(str)) {
                        InventoryAttribute inventoryAttributeCreate = InventoryAttribute.create(settingsFragment.requireContext());
                        inventoryAttributeCreate.setTitle(str);
                        inventoryAttributeCreate.save(settingsFragment.requireContext());
                    }
                }
                // The flag is written only after every missing attribute has been saved; the toast
                // duration 0 is the short length.
                AppPreferences.getPreferences(settingsFragment.requireContext()).edit().putBoolean("SP_KEY_USE_ZAICON", true).apply();
                Toast.makeText(settingsFragment.requireContext(), R.string.zaicon_begin_use_done, 0).show();
                break;
            default:
                UnitListFragment unitListFragment = (UnitListFragment) obj;
                Intrinsics.checkNotNullParameter(unitListFragment, "this$0");
                // Only this branch checks the dialog argument, so a null dialog throws here but is
                // accepted in all other cases.
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                ((Unit) obj2).delete(unitListFragment.requireContext());
                break;
        }
    }
}
