/*
 * Handles view clicks with one listener class whose kind chooses an action on the target object.
 * Most kinds cast the target to a specific activity and then go back through its back-press
 * dispatcher, call onBackPressed directly, finish, or finish with a result. The others throttle a
 * wrapped listener, pop a fragment back stack, open the plan screen, toggle a stored filter and
 * reload, forward a click from an overlay, or ask for confirmation before leaving when loaded
 * stock is present. The target must have the type its kind expects; otherwise the cast throws
 * ClassCastException. Kind 0 works with ViewDelayedAction kind 0, which re-enables the view later.
 */
package app.binding;

import app.device.AppUtils;
import app.dispatch4.Dispatcher;
import app.dispatch5.InventorySearchFragment;
import app.dispatch5.SignUpHost;
import app.inventory.selection.UserGroupSelectionViewModel;
import app.inventory.show.AttachmentPreviewFragment;
import app.inventory.variantselect.MoveScanFragment;

import androidx.fragment.app.FragmentActivity;

import dialog.ConfirmDialogBuilder;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import layouts.IncludedLayouts;

import overlay.OverlayWindow;

import preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.StocktakeStartDateSettingActivity;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_items_on_show.InventorySettingDisplayItemsOnShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.edit.GalviDorEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListActivity;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.login.signup.SignUpActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.settings.CysaVelSettingActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity;
import com.norvirix.twics.inventorymanager.ui.unit.UnitSettingActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.list.ZenbeRelScanListActivity;
import com.norvirix.twics.inventorymanager.ui.usergroup.UserGroupListActivity;

import java.math.BigDecimal;
import java.util.Collection;

public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * Values 0 through 28 have their own case; every other value, negative ones included, runs the
     * default branch, which expects the split-input activity.
     */
    public final int kind;
    /**
     * Object the chosen case casts and acts on; most cases reject null through
     * checkNotNullParameter, while kind 24 dereferences it directly.
     */
    public final Object target;

    public ViewActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only by kind 27 to hold the flipped filter value, which stays null when the current
        // value is null.
        Boolean toggled;
        Object obj = this.target;
        // Defaults to false and is set to true only by kind 27, when the flipped filter value is
        // TRUE.
        boolean filterStatus = false;
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "$listener");
                // With a null view the listener is not called and nothing is posted.
                if (view != null) {
                    // Disable briefly so repeated taps do not fire the listener twice
                    view.setEnabled(false);
                    // ViewDelayedAction kind 0 sets the view enabled again after 500 ms on the
                    // main looper, and the listener runs right after the disable, so taps within
                    // that window reach a disabled view and are dropped.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewDelayedAction(view, 0), 500);
                    function1.invoke(view);
                    return;
                }
                return;
            case 1:
                int stocktakeFlag = StocktakeStartDateSettingActivity.DEFAULT_FLAG;
                StocktakeStartDateSettingActivity stocktakeStartDateSettingActivity = (StocktakeStartDateSettingActivity) obj;
                Intrinsics.checkNotNullParameter(stocktakeStartDateSettingActivity, "this$0");
                // Going through the back-press dispatcher lets any registered back callbacks run
                // before the default back handling.
                stocktakeStartDateSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                int displayItemsFlag = InventorySettingDisplayItemsOnShowActivity.DEFAULT_FLAG;
                InventorySettingDisplayItemsOnShowActivity inventorySettingDisplayItemsOnShowActivity = (InventorySettingDisplayItemsOnShowActivity) obj;
                Intrinsics.checkNotNullParameter(inventorySettingDisplayItemsOnShowActivity, "this$0");
                inventorySettingDisplayItemsOnShowActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                int unitSettingFlag = UnitSettingActivity.DEFAULT_FLAG;
                UnitSettingActivity unitSettingActivity = (UnitSettingActivity) obj;
                Intrinsics.checkNotNullParameter(unitSettingActivity, "this$0");
                // finishWithSelectedUnit is called first, then finish closes the activity.
                unitSettingActivity.finishWithSelectedUnit();
                unitSettingActivity.finish();
                return;
            case 4:
                int inventoryShowFlag = InventoryShowActivity.DEFAULT_FLAG;
                InventoryShowActivity inventoryShowActivity = (InventoryShowActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryShowActivity, "this$0");
                Intent intent = new Intent();
                Stock stock = inventoryShowActivity.stock;
                // stock is a late-initialized property: when it is unset the case throws
                // UninitializedPropertyAccessException instead of returning a result.
                if (stock != null) {
                    intent.putExtra("RESULT_KEY_STOCK", stock);
                    // -1 is Activity.RESULT_OK, and the intent carries the stock under
                    // RESULT_KEY_STOCK for the caller.
                    inventoryShowActivity.setResult(-1, intent);
                    inventoryShowActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("stock");
                throw null;
            case 5:
                AttachmentPreviewFragment attachmentPreviewFragment = (AttachmentPreviewFragment) obj;
                Intrinsics.checkNotNullParameter(attachmentPreviewFragment, "this$0");
                FragmentActivity fragmentActivity = attachmentPreviewFragment.getActivity();
                // If the fragment is not attached to an activity, or the activity has no fragment
                // manager, the click does nothing; otherwise the top back-stack entry is popped.
                if (fragmentActivity != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                int zenbeRelCode = ZenbeRelScanListActivity.DEFAULT_CODE;
                ZenbeRelScanListActivity zenbeRelScanListActivity = (ZenbeRelScanListActivity) obj;
                Intrinsics.checkNotNullParameter(zenbeRelScanListActivity, "this$0");
                // Unlike the dispatcher cases, this calls the activity's onBackPressed directly.
                zenbeRelScanListActivity.onBackPressed();
                return;
            case 7:
                int variantFilterSlot = InventoryVariantFilterActivity.DEFAULT_SLOT;
                InventoryVariantFilterActivity inventoryVariantFilterActivity = (InventoryVariantFilterActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryVariantFilterActivity, "this$0");
                // Plain finish with no result set, so the caller receives whatever result code the
                // activity already had.
                inventoryVariantFilterActivity.finish();
                return;
            case 8:
                int variantInputSlot = InventoryVariantInputActivity.DEFAULT_SLOT;
                InventoryVariantInputActivity inventoryVariantInputActivity = (InventoryVariantInputActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryVariantInputActivity, "this$0");
                inventoryVariantInputActivity.finish();
                return;
            case 9:
                int variantListSlot = InventoryVariantListActivity.DEFAULT_SLOT;
                InventoryVariantListActivity inventoryVariantListActivity = (InventoryVariantListActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryVariantListActivity, "this$0");
                inventoryVariantListActivity.finish();
                return;
            case 10:
                int userGroupFlags = UserGroupListActivity.NO_FLAGS;
                UserGroupListActivity userGroupListActivity = (UserGroupListActivity) obj;
                Intrinsics.checkNotNullParameter(userGroupListActivity, "this$0");
                // The result intent names this activity's own class, but it only carries the
                // selected groups from the view model back to the caller together with RESULT_OK.
                Intent resultIntent = new Intent(userGroupListActivity, UserGroupListActivity.class);
                resultIntent.putExtra("SELECTED_GROUPS", ((UserGroupSelectionViewModel) userGroupListActivity.getViewModel()).getSelectedUserGroups());
                userGroupListActivity.setResult(-1, resultIntent);
                userGroupListActivity.finish();
                return;
            case 11:
                int fromVariantSlot = FromVariantSelectActivity.DEFAULT_SLOT;
                FromVariantSelectActivity fromVariantSelectActivity = (FromVariantSelectActivity) obj;
                Intrinsics.checkNotNullParameter(fromVariantSelectActivity, "this$0");
                fromVariantSelectActivity.finish();
                return;
            case 12:
                MoveScanFragment moveScanFragment = (MoveScanFragment) obj;
                Intrinsics.checkNotNullParameter(moveScanFragment, "this$0");
                FromVariantSelectViewModel fromVariantSelectViewModel = moveScanFragment.viewModel;
                // viewModel is late-initialized; when it is unset the case throws, and a null view
                // also throws at checkNotNull before searchActive is set to TRUE.
                if (fromVariantSelectViewModel != null) {
                    Intrinsics.checkNotNull(view);
                    fromVariantSelectViewModel.searchActive.setValue(Boolean.TRUE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 13:
                IncludedLayouts includedLayouts = (IncludedLayouts) obj;
                Intrinsics.checkNotNullParameter(includedLayouts, "this$0");
                // The host is cast to FragmentActivity, so the layouts must be attached to one for
                // this kind.
                FragmentActivity planHostActivity = (FragmentActivity) includedLayouts.host;
                // The plan info activity starts only when checkNetworkOrToast returns true; on
                // false nothing else happens here.
                if (AppUtils.checkNetworkOrToast(planHostActivity, "有料プランの機能からプランの変更画面を表示")) {
                    planHostActivity.startActivity(new Intent(planHostActivity, PlanInfoActivity.class));
                    return;
                }
                return;
            case 14:
                int selectItemSlot = SelectInventoryVariantItemActivity.DEFAULT_SLOT;
                SelectInventoryVariantItemActivity selectInventoryVariantItemActivity = (SelectInventoryVariantItemActivity) obj;
                Intrinsics.checkNotNullParameter(selectInventoryVariantItemActivity, "this$0");
                // Direct onBackPressed call, as for the other scan and detail screens.
                selectInventoryVariantItemActivity.onBackPressed();
                return;
            case 15:
                int velroBexSlot = InventoryVariantVelroBexActivity.DEFAULT_SLOT;
                InventoryVariantVelroBexActivity inventoryVariantVelroBexActivity = (InventoryVariantVelroBexActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryVariantVelroBexActivity, "this$0");
                inventoryVariantVelroBexActivity.finish();
                return;
            case 16:
                int variantSelectSlot = InventoryVariantSelectActivity.DEFAULT_SLOT;
                InventoryVariantSelectActivity inventoryVariantSelectActivity = (InventoryVariantSelectActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryVariantSelectActivity, "this$0");
                // Plain finish without setting a result.
                inventoryVariantSelectActivity.finish();
                return;
            case 17:
                InventorySearchFragment inventorySearchFragment = (InventorySearchFragment) obj;
                Intrinsics.checkNotNullParameter(inventorySearchFragment, "this$0");
                SignUpHost listener = inventorySearchFragment.listener;
                // A null listener makes the click a no-op; a non-null one must be a SignUpActivity
                // or the cast fails.
                if (listener != null) {
                    ((SignUpActivity) listener).finish();
                    return;
                }
                return;
            case 18:
                int variantShowValue = InventoryVariantShowActivity.DEFAULT_VALUE;
                InventoryVariantShowActivity inventoryVariantShowActivity = (InventoryVariantShowActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryVariantShowActivity, "this$0");
                // Plain finish without setting a result.
                inventoryVariantShowActivity.finish();
                return;
            case 19:
                int historyEditValue = GalviDorEditActivity.DEFAULT_VALUE;
                GalviDorEditActivity galviDorEditActivity = (GalviDorEditActivity) obj;
                Intrinsics.checkNotNullParameter(galviDorEditActivity, "this$0");
                // Back navigation through the dispatcher, as for the other settings and history
                // screens.
                galviDorEditActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 20:
                int historyListCode = GalviDorListActivity.DEFAULT_CODE;
                GalviDorListActivity galviDorListActivity = (GalviDorListActivity) obj;
                Intrinsics.checkNotNullParameter(galviDorListActivity, "this$0");
                galviDorListActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 21:
                int galreViaCode = GalreViaScanListActivity.DEFAULT_CODE;
                GalreViaScanListActivity galreViaScanListActivity = (GalreViaScanListActivity) obj;
                Intrinsics.checkNotNullParameter(galreViaScanListActivity, "this$0");
                // Direct onBackPressed on the scan list activity.
                galreViaScanListActivity.onBackPressed();
                return;
            case 22:
                int listLoadingFlags = ListLoadingActivity.DEFAULT_FLAGS;
                final ListLoadingActivity listLoadingActivity = (ListLoadingActivity) obj;
                Intrinsics.checkNotNullParameter(listLoadingActivity, "this$0");
                // The stock list comes from the view model's LiveData, whose value may be null
                // before anything is posted.
                Collection collection = (Collection) ((ListLoadingViewModel) listLoadingActivity.getViewModel()).stockList.getValue();
                // A null or empty stock list leaves immediately; only a non-empty list brings up
                // the confirmation dialog.
                if (collection == null || collection.isEmpty()) {
                    listLoadingActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                FragmentManager fragmentManager = listLoadingActivity.getSupportFragmentManager();
                String title = listLoadingActivity.getString(R.string.listloading_release_all_loading_approve_title);
                String message = listLoadingActivity.getString(R.string.loading_confirm_leave_explanation);
                String positiveText = listLoadingActivity.getString(R.string.button_deactive);
                String negativeText = listLoadingActivity.getString(android.R.string.cancel);
                // A Dispatcher of kind 9 built around the activity is passed to the dialog along
                // with the title, message and button texts.
                Dispatcher dispatcher = new Dispatcher(listLoadingActivity, 9);
                // The fragment manager and the title are checked for null before being passed to
                // show, which throws NullPointerException on either.
                Intrinsics.checkNotNull(fragmentManager);
                Intrinsics.checkNotNull(title);
                ConfirmDialogBuilder.show(confirmDialogBuilder, fragmentManager, "ListLoadingActivity", null, title, message, dispatcher, positiveText, negativeText, 0, null, false, null, null, null, false, 65284);
                return;
            case 23:
                BigDecimal defaultAmount = BraviFenActivity.DEFAULT_AMOUNT;
                BraviFenActivity braviFenActivity = (BraviFenActivity) obj;
                Intrinsics.checkNotNullParameter(braviFenActivity, "this$0");
                Collection loadingStocks = braviFenActivity.loadingStocks;
                // loadingStocks must be non-null here or checkNotNull throws; a non-empty
                // collection shows the discard dialog, an empty one finishes at once.
                Intrinsics.checkNotNull(loadingStocks);
                if (!loadingStocks.isEmpty()) {
                    braviFenActivity.showDiscardDialog();
                    return;
                } else {
                    braviFenActivity.finish();
                    return;
                }
            case 24:
                OverlayWindow overlayWindow = (OverlayWindow) obj;
                // The overlay forwards the tap to its layout's click target when one is set, then
                // dismisses the popup in either case.
                View clickTarget = overlayWindow.layout.clickTarget;
                if (clickTarget != null) {
                    clickTarget.callOnClick();
                }
                // Dismissal runs after callOnClick, so the target's handler executes while the
                // popup is still showing.
                overlayWindow.popup.dismiss();
                return;
            case 25:
                boolean confirmEnabled = BraviFenConfirmActivity.DEFAULT_ENABLED;
                BraviFenConfirmActivity braviFenConfirmActivity = (BraviFenConfirmActivity) obj;
                Intrinsics.checkNotNullParameter(braviFenConfirmActivity, "this$0");
                // Direct onBackPressed on the confirm activity.
                braviFenConfirmActivity.onBackPressed();
                return;
            case 26:
                int detailsState = CysaVelDetailsActivity.defaultState;
                CysaVelDetailsActivity cysaVelDetailsActivity = (CysaVelDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(cysaVelDetailsActivity, "this$0");
                // Direct onBackPressed on the details activity.
                cysaVelDetailsActivity.onBackPressed();
                return;
            case 27:
                int cysaVelListFlag = CysaVelListActivity.DEFAULT_FLAG;
                CysaVelListActivity cysaVelListActivity = (CysaVelListActivity) obj;
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "this$0");
                // The flip is computed twice from the same LiveData: first to store in
                // preferences, then to set the LiveData itself.
                CysaVelListViewModel cysaVelListViewModel = (CysaVelListViewModel) cysaVelListActivity.getViewModel();
                MutableLiveData notCompletedOnly = cysaVelListViewModel.isNotCompletedOnly;
                Boolean currentValue = (Boolean) notCompletedOnly.getValue();
                if (currentValue != null) {
                    toggled = Boolean.valueOf(!currentValue.booleanValue());
                } else {
                    toggled = null;
                }
                // Worked cases: current true gives toggled false and the stored preference false;
                // current false gives toggled true and stored true; current null gives toggled
                // null, stored false, and the LiveData stays null.
                if (Intrinsics.areEqual(toggled, Boolean.TRUE)) {
                    filterStatus = true;
                }
                // apply writes the preference asynchronously; the new status is persisted before
                // the LiveData changes.
                AppPreferences.getPreferences(cysaVelListActivity).edit().putBoolean("SP_KEY_PACKING_SLIPS_FILTER_STATUS_PARAMS", filterStatus).apply();
                Boolean latestValue = (Boolean) notCompletedOnly.getValue();
                notCompletedOnly.setValue(latestValue != null ? Boolean.valueOf(!latestValue.booleanValue()) : null);
                // The list reloads with the filter params currently held in the view model, after
                // the filter value has been flipped.
                cysaVelListViewModel.loadCysaVel(cysaVelListActivity, true, cysaVelListViewModel.filterParams.getValue());
                return;
            case 28:
                boolean settingState = CysaVelSettingActivity.INITIAL_STATE;
                CysaVelSettingActivity cysaVelSettingActivity = (CysaVelSettingActivity) obj;
                Intrinsics.checkNotNullParameter(cysaVelSettingActivity, "this$0");
                // Back navigation through the dispatcher.
                cysaVelSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int splitInputFlag = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                CysaVelAndReceiveSplitInputActivity cysaVelAndReceiveSplitInputActivity = (CysaVelAndReceiveSplitInputActivity) obj;
                Intrinsics.checkNotNullParameter(cysaVelAndReceiveSplitInputActivity, "this$0");
                // confirmExit decides how the split-input screen is left; no back or finish call
                // is made here.
                cysaVelAndReceiveSplitInputActivity.confirmExit();
                return;
        }
    }
}
