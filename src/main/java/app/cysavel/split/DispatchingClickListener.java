/*
 * Routes one View click to one of many screen actions. The action is chosen by the integer kind
 * fixed at construction, and the target is cast to the type that kind expects. Most kinds close or
 * go back from an activity, either by calling finish, onBackPressed, or the back-pressed
 * dispatcher. A few do more: clearing a search field, toggling password masking, returning checked
 * categories as a result, flipping and saving a receiving-list filter, showing a barcode help
 * dialog, or sending a plan-change event. Both fields are final, so one listener always repeats
 * the same action. A target of the wrong type fails with ClassCastException only when clicked.
 */
package app.cysavel.split;

import androidx.lifecycle.MutableLiveData;
import app.device.FieldItem;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.evaluation.LibraryCalls;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.targetlist.BulkOperationTargetListActivity;
import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryQuantityTransferActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterActivity;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;
import com.norvirix.twics.inventorymanager.ui.receive.settings.ReceivingSettingActivity;
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.settings.StocktakeSettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

import planchange.PlanChangeFragment;
import planchange.PlanChangeEvent;

import app.category.CategorySettingViewModel;

import app.dialog.BarcodeHelpDialog;

import app.purchase.PurchaseViewModel;

import preferences.AppPreferences;

import textfield.ClearableSearchField;
import textfield.Refreshable;
import textfield.PasswordToggleField;

import formatting.CurrencyFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shared click listener; {@code kind} selects which screen action runs for the given target.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 through 28 have their own case, and every other
     * value, negatives included, runs the default case.
     */
    public final int kind;
    /**
     * The object the action runs on, whose required type depends on kind. For example, kind 4
     * needs a PlaceSettingActivity and kind 11 a PlanChangeFragment. Kinds 7, 8 and 9 instead wrap
     * it in a new ClearableSearchField, Refreshable or PasswordToggleField on each click.
     */
    public final Object target;

    /** The same with the kind first (the customer list screen's order). */
    public DispatchingClickListener(int kind, Object target) {
        // Only swaps the argument order and delegates, so both constructors build identical
        // listeners.
        this(target, kind);
    }

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Shared by two cases. In case 9 it records whether the text is currently masked; in case
        // 15 it records whether the new filter status is true. It starts false, so any null or
        // non-matching path leaves it false.
        boolean flag = false;
        // Stays null when the receiving filter status has no value yet, so case 15 then writes
        // null back to the live data.
        Boolean newStatus = null;
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                int splitSelectFlag = CysaVelAndReceiveSplitSelectActivity.DEFAULT_FLAG;
                CysaVelAndReceiveSplitSelectActivity splitSelectActivity = (CysaVelAndReceiveSplitSelectActivity) owner;
                // checkNotNullParameter throws NullPointerException for a null target, so a null
                // target fails here rather than inside the screen method. The same check opens
                // most activity cases below.
                Intrinsics.checkNotNullParameter(splitSelectActivity, "this$0");
                splitSelectActivity.confirmExit();
                return;
            case 1:
                int filterFlag = CysaVelAndReceiveFilterActivity.NONE;
                CysaVelAndReceiveFilterActivity filterActivity = (CysaVelAndReceiveFilterActivity) owner;
                Intrinsics.checkNotNullParameter(filterActivity, "this$0");
                filterActivity.finish();
                return;
            case 2:
                int pdfIndex = PdfActivity.DEFAULT_INDEX;
                PdfActivity pdfActivity = (PdfActivity) owner;
                Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                pdfActivity.onBackPressed();
                return;
            case 3:
                int confirmRequestCode = BulkOperationConfirmActivity.REQUEST_CODE_NONE;
                BulkOperationConfirmActivity confirmActivity = (BulkOperationConfirmActivity) owner;
                Intrinsics.checkNotNullParameter(confirmActivity, "this$0");
                confirmActivity.onBackPressed();
                return;
            case 4:
                int placeResultCode = PlaceSettingActivity.DEFAULT_RESULT_CODE;
                PlaceSettingActivity placeSettingActivity = (PlaceSettingActivity) owner;
                Intrinsics.checkNotNullParameter(placeSettingActivity, "this$0");
                // Called before finish so that whatever result it sets is already in place when
                // the activity closes; a result set after finish would not reach the caller.
                placeSettingActivity.putSelectedPlaceResult();
                placeSettingActivity.finish();
                return;
            case 5:
                LibraryCalls.callOwn(owner, "getDateSelector");
                throw null;
            case 6:
                int bulkListRequestCode = BulkOperationListActivity.REQUEST_CODE_NONE;
                BulkOperationListActivity bulkListActivity = (BulkOperationListActivity) owner;
                Intrinsics.checkNotNullParameter(bulkListActivity, "this$0");
                // Goes through the OnBackPressedDispatcher, so any registered back callbacks get
                // the event before the default back behavior. The cases that call onBackPressed
                // directly go through the activity method instead.
                bulkListActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 7:
                ClearableSearchField clearableSearchField = new ClearableSearchField(owner);
                // The wrapped field may have no EditText, in which case the click does nothing,
                // not even an icon refresh.
                EditText editText = clearableSearchField.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clears the existing Editable in place. A null Editable skips the clear,
                        // but the end icon is still refreshed.
                        text.clear();
                    }
                    // Refreshed after clearing so the icon matches the now-empty text.
                    clearableSearchField.refreshEndIcon();
                    return;
                }
                return;
            case 8:
                new Refreshable(owner).refresh();
                return;
            case 9:
                PasswordToggleField passwordToggleField = new PasswordToggleField(owner);
                TextView textView = passwordToggleField.editText;
                if (textView != null) {
                    // The cursor position is read before the transformation method changes and
                    // restored afterwards. A negative value, meaning no selection, skips the
                    // restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView passwordView = passwordToggleField.editText;
                    // Text counts as masked only when its method is a
                    // PasswordTransformationMethod; any other method, or none, counts as visible.
                    // So each click flips the state. For example, masked text with the cursor at 5
                    // becomes plain text with the cursor put back at 5, and the next click masks
                    // it again.
                    if (passwordView != null && (passwordView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        flag = true;
                    }
                    if (flag) {
                        // A null method removes the masking, so characters show as typed.
                        passwordToggleField.editText.setTransformationMethod(null);
                    } else {
                        // getInstance returns the shared masking instance, which hides each
                        // character.
                        passwordToggleField.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleField.editText.setSelection(selectionEnd);
                    }
                    // Runs after the swap so the icon reflects the new masked or visible state.
                    passwordToggleField.refreshEndIcon();
                    return;
                }
                return;
            case 10:
                int targetListPosition = BulkOperationTargetListActivity.initialPosition;
                BulkOperationTargetListActivity targetListActivity = (BulkOperationTargetListActivity) owner;
                Intrinsics.checkNotNullParameter(targetListActivity, "this$0");
                targetListActivity.onBackPressed();
                return;
            case 11:
                PlanChangeFragment planChangeFragment = (PlanChangeFragment) owner;
                Intrinsics.checkNotNullParameter(planChangeFragment, "this$0");
                // When viewModel is unset, the else branch throws an uninitialized-property
                // exception naming "viewModel" instead of calling setScreen.
                PlanChangeViewModel planChangeViewModel = planChangeFragment.viewModel;
                if (planChangeViewModel != null) {
                    // Only hands the SpecialCommercialLawLink event to the view model; the
                    // fragment does not navigate by itself here.
                    planChangeViewModel.setScreen(PlanChangeEvent.SpecialCommercialLawLink);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 12:
                int categoryPosition = CategorySettingActivity.initialPosition;
                CategorySettingActivity categorySettingActivity = (CategorySettingActivity) owner;
                Intrinsics.checkNotNullParameter(categorySettingActivity, "this$0");
                // The categories live data must already hold a value; checkNotNull throws if it is
                // null, for example when clicked before the list is set.
                Object categories = ((CategorySettingViewModel) categorySettingActivity.getViewModel()).categories.getValue();
                Intrinsics.checkNotNull(categories);
                Iterable<FieldItem> iterable = (Iterable) categories;
                // Two passes: first keep the items whose checked flag is true, in list order, then
                // map them to their titles. For example, items A (checked), B and C (checked) give
                // ["A", "C"]. An empty or all-unchecked list still returns an empty list as the
                // result.
                Collection selectedItems = new ArrayList();
                for (Object item : iterable) {
                    if (((FieldItem) item).checked) {
                        selectedItems.add(item);
                    }
                }
                List selectedNames = new ArrayList();
                for (FieldItem fieldItem : (List<FieldItem>) selectedItems) {
                    // A category item's title is the category (its name is the field name "Category").
                    selectedNames.add(fieldItem.title);
                }
                int selectedPosition = CategorySettingActivity.initialPosition;
                // The base intent comes from CurrencyFormatter.createResultIntent. The selected
                // titles are added as a string ArrayList under
                // EXTRA_CATEGORY_SETTING_CATEGORIES_SELECTED.
                Intent putStringArrayListExtra = CurrencyFormatter.createResultIntent(categorySettingActivity).putStringArrayListExtra("EXTRA_CATEGORY_SETTING_CATEGORIES_SELECTED", (ArrayList) selectedNames);
                Intrinsics.checkNotNullExpressionValue(putStringArrayListExtra, "putStringArrayListExtra(...)");
                // -1 is Activity.RESULT_OK. setResult comes before finish so the caller receives
                // the list.
                categorySettingActivity.setResult(-1, putStringArrayListExtra);
                categorySettingActivity.finish();
                return;
            case 13:
                int detailsValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                ReceivingDetailsActivity receivingDetailsActivity = (ReceivingDetailsActivity) owner;
                Intrinsics.checkNotNullParameter(receivingDetailsActivity, "this$0");
                receivingDetailsActivity.onBackPressed();
                return;
            case 14:
                ConsecutiveRegistrationScanActivity scanActivity = (ConsecutiveRegistrationScanActivity) owner;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // Each click creates a new dialog and shows it through the activity's support
                // fragment manager under the given tag.
                new BarcodeHelpDialog().show(scanActivity.getSupportFragmentManager(), "I8.d");
                return;
            case 15:
                int receivingListPosition = ReceivingListActivity.DEFAULT_POSITION;
                ReceivingListActivity receivingListActivity = (ReceivingListActivity) owner;
                Intrinsics.checkNotNullParameter(receivingListActivity, "this$0");
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) receivingListActivity.getViewModel();
                MutableLiveData statusData = (MutableLiveData) purchaseViewModel.filterStatus;
                // Inverts the current filter status: true gives false and false gives true, while
                // null stays null. For example, a current value of false yields newStatus true, so
                // flag becomes true.
                Boolean currentStatus = (Boolean) statusData.getValue();
                if (currentStatus != null) {
                    newStatus = Boolean.valueOf(!currentStatus.booleanValue());
                }
                // areEqual handles null, so a null newStatus leaves flag false.
                if (Intrinsics.areEqual(newStatus, Boolean.TRUE)) {
                    flag = true;
                }
                // apply writes the preference asynchronously. The stored value is flag, so a null
                // status is saved as false even though the live data receives null.
                AppPreferences.getPreferences(receivingListActivity).edit().putBoolean("SP_KEY_PURCHASE_FILTER_STATUS_PARAMS", flag).apply();
                // setValue runs on the main thread that delivers clicks, as LiveData requires.
                statusData.setValue(newStatus);
                // Reloads after the status is updated, passing the view model's current
                // filterParams value as it is, which may be null.
                purchaseViewModel.refreshList(receivingListActivity, true, purchaseViewModel.filterParams.getValue());
                return;
            case 16:
                int receivingSettingValue = ReceivingSettingActivity.INITIAL_VALUE;
                ReceivingSettingActivity receivingSettingActivity = (ReceivingSettingActivity) owner;
                Intrinsics.checkNotNullParameter(receivingSettingActivity, "this$0");
                receivingSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 17:
                int customerListFlags = CustomerListActivity.NO_FLAGS;
                CustomerListActivity customerListActivity = (CustomerListActivity) owner;
                Intrinsics.checkNotNullParameter(customerListActivity, "this$0");
                customerListActivity.finish();
                return;
            case 18:
                int imageRecognitionCode = ImageRecognitionMlActivity.DEFAULT_CODE;
                ImageRecognitionMlActivity imageRecognitionActivity = (ImageRecognitionMlActivity) owner;
                Intrinsics.checkNotNullParameter(imageRecognitionActivity, "this$0");
                imageRecognitionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 19:
                int addInputValue = InventoryAddCysaVelAndReceiveInputActivity.INITIAL_VALUE;
                InventoryAddCysaVelAndReceiveInputActivity addInputActivity = (InventoryAddCysaVelAndReceiveInputActivity) owner;
                Intrinsics.checkNotNullParameter(addInputActivity, "this$0");
                addInputActivity.finish();
                return;
            case 20:
                int addSelectFlag = InventoryAddCysaVelAndReceiveSelectActivity.defaultFlag;
                InventoryAddCysaVelAndReceiveSelectActivity addSelectActivity = (InventoryAddCysaVelAndReceiveSelectActivity) owner;
                Intrinsics.checkNotNullParameter(addSelectActivity, "this$0");
                // A fresh Intent carries only should_close_scan_screen set to true. Result code
                // 100 is neither RESULT_OK (-1) nor RESULT_CANCELED (0).
                Intent intent = new Intent();
                intent.putExtra("should_close_scan_screen", true);
                addSelectActivity.setResult(100, intent);
                addSelectActivity.finish();
                return;
            case 21:
                int stockSelectionIndex = StockSelectionActivity.defaultIndex;
                StockSelectionActivity stockSelectionActivity = (StockSelectionActivity) owner;
                Intrinsics.checkNotNullParameter(stockSelectionActivity, "this$0");
                stockSelectionActivity.onBackPressed();
                return;
            case 22:
                int inventoryEditFlag = InventoryEditActivity.DEFAULT_FLAG;
                InventoryEditActivity inventoryEditActivity = (InventoryEditActivity) owner;
                Intrinsics.checkNotNullParameter(inventoryEditActivity, "this$0");
                inventoryEditActivity.onBackPressed();
                return;
            case 23:
                int stocktakeListIndex = StocktakeListActivity.defaultIndex;
                StocktakeListActivity stocktakeListActivity = (StocktakeListActivity) owner;
                Intrinsics.checkNotNullParameter(stocktakeListActivity, "this$0");
                stocktakeListActivity.onBackPressed();
                return;
            case 24:
                int inventoryMoveFlag = InventoryMoveActivity.NO_FLAG;
                InventoryMoveActivity inventoryMoveActivity = (InventoryMoveActivity) owner;
                Intrinsics.checkNotNullParameter(inventoryMoveActivity, "this$0");
                inventoryMoveActivity.finish();
                return;
            case 25:
                int quantityTransferFlag = InventoryQuantityTransferActivity.NO_FLAG;
                InventoryQuantityTransferActivity quantityTransferActivity = (InventoryQuantityTransferActivity) owner;
                Intrinsics.checkNotNullParameter(quantityTransferActivity, "this$0");
                // Unlike the neighboring cases, this kind does not close the activity here; it
                // only calls revertChanges.
                quantityTransferActivity.revertChanges();
                return;
            case 26:
                int stocktakeSettingCode = StocktakeSettingActivity.DEFAULT_CODE;
                StocktakeSettingActivity stocktakeSettingActivity = (StocktakeSettingActivity) owner;
                Intrinsics.checkNotNullParameter(stocktakeSettingActivity, "this$0");
                stocktakeSettingActivity.onBackPressed();
                return;
            case 27:
                int orderPointFlag = InventoryOrderPointListActivity.NO_FLAG;
                InventoryOrderPointListActivity orderPointListActivity = (InventoryOrderPointListActivity) owner;
                Intrinsics.checkNotNullParameter(orderPointListActivity, "this$0");
                orderPointListActivity.finish();
                return;
            case 28:
                int stocktakeWorkTab = StocktakeWorkActivity.DEFAULT_TAB;
                StocktakeWorkActivity stocktakeWorkActivity = (StocktakeWorkActivity) owner;
                Intrinsics.checkNotNullParameter(stocktakeWorkActivity, "this$0");
                stocktakeWorkActivity.finish();
                return;
            default:
                // Reached for every kind outside 0 through 28, so an unexpected kind lands here.
                // It fails with ClassCastException unless the target is an
                // InventorySearchConditionEditActivity.
                int searchConditionIndex = InventorySearchConditionEditActivity.DEFAULT_INDEX;
                InventorySearchConditionEditActivity searchConditionEditActivity = (InventorySearchConditionEditActivity) owner;
                Intrinsics.checkNotNullParameter(searchConditionEditActivity, "this$0");
                searchConditionEditActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
