/*
 * Performs the one-time wiring of an activity's dependencies once its context becomes available.
 * The constructor pairs an activity with an index, and onContextAvailable switches on that index
 * to cast the activity to its base class and the base's generated component to that screen's
 * component type. Each branch tests and sets the activity's injected flag before touching the
 * component, so repeat callbacks do nothing. Five branches copy a value into an activity field;
 * the rest only check that the component exists and has the expected type.
 */
package app.ui.injection;

import app.callbacks.BaseActivity;

import app.inventory.bravifen.MultiActivityBase;


import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dialog.ConfirmDialogBuilder;

import app.binding.AppComponent;

import inventoryedit.InventoryEditComponent;

import inventorylist.InventoryListComponent;

import inventorymove.InventoryMoveComponent;

import inventorysettings.InventorySettingComponent;

import app.planui.ScreenActivityBase;
import orderpoint.OrderPointComponent;

import packingslip.PackingSlipInputComponent;
import packingslip.PackingSlipScanComponent;
import packingslip.PackingSlipSelectComponent;

import scanner.CodeScannerComponent;
import scanner.CustomScanComponent;

import app.di.GeneratedActivityBase;

import searchcondition.InventorySearchConditionEditComponent;

import settings.SettingsComponent;


import stocktakecreate.StocktakeCreateComponent;

import stocktakelist.StocktakeListComponent;

import stocktakescan.StocktakeScanComponent;

import stocktakestatus.StocktakeStatusComponent;

import stocktakework.StocktakeWorkComponent;

import variantadd.StocktakeWorkVariantAddComponent;

import variantlist.StocktakeWorkVariantListComponent;

import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;

// Runs the member injection of the activity chosen by index, only once per activity.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable: 0 through 18 each name one activity, and any other
     * value, negative ones included, falls to the default branch for the variant list screen.
     */
    public final int index;
    /**
     * The activity being wired; it must be an instance of both the base class and the activity
     * class that the index expects, or the casts throw ClassCastException when the callback fires
     * rather than at construction.
     */
    public final BaseActivity component;

    /**
     * Stores both values without checking them, so a mismatched activity and index is only
     * detected later, inside onContextAvailable.
     */
    public ActivityInjector(BaseActivity component, int index) {
        this.index = index;
        this.component = component;
    }

    /**
     * Fields such as dialogManager, permissionChecker, accountManager or settingsHolder stay unset
     * on the activity until this has run for it.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The context argument is never read; each branch works only from the stored activity and
        // what its generatedComponent() returns.
        switch (index) {
            case 0:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    // The flag is set before the component is fetched, so if a cast or lookup
                    // below throws, a later callback finds it already true and does not retry the
                    // injection.
                    if (!target.injected) {
                        target.injected = true;
                        // generatedComponent() is read through the base class, and its result is
                        // cast to the per-screen component, which fails with ClassCastException if
                        // the activity built a different one.
                        ImageRecognitionComponent imageComponent = (ImageRecognitionComponent) target.generatedComponent();
                        // These casts only check types; the getClass() call on the next line
                        // throws NullPointerException if the component is null, and its result is
                        // discarded.
                        ImageRecognitionMlActivity activity = (ImageRecognitionMlActivity) target;
                        ((AppComponent) imageComponent).getClass();
                        // The dialog builder is created here with argument 1 rather than taken
                        // from the component, so each injection gives the activity a new instance.
                        activity.dialogManager = new ConfirmDialogBuilder(1);
                    }
                    return;
                }
            case 1:
                {
                    // Unlike the other branches, the target is cast straight to SettingActivity,
                    // which therefore carries the injected flag and generatedComponent() itself;
                    // no activity field is assigned here.
                    SettingActivity target = (SettingActivity) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        ((SettingsComponent) target.generatedComponent()).getClass();
                    }
                    return;
                }
            case 2:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        PackingSlipInputComponent inputComponent = (PackingSlipInputComponent) target.generatedComponent();
                        // The activity local is never used, but the cast still verifies that the
                        // index matches this activity class.
                        InventoryAddCysaVelAndReceiveInputActivity activity = (InventoryAddCysaVelAndReceiveInputActivity) target;
                        // Branches that end in getClass() assign nothing; the call still throws
                        // NullPointerException when generatedComponent() returns null.
                        inputComponent.getClass();
                    }
                    return;
                }
            case 3:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        PackingSlipScanComponent scanComponent = (PackingSlipScanComponent) target.generatedComponent();
                        InventoryAddCysaVelAndReceiveScanActivity activity = (InventoryAddCysaVelAndReceiveScanActivity) target;
                        scanComponent.getClass();
                    }
                    return;
                }
            case 4:
                {
                    // Indexes 4, 6 and 15 expect a MultiActivityBase, so the base class chosen for
                    // an index must match how that activity is declared.
                    MultiActivityBase target = (MultiActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        PackingSlipSelectComponent selectComponent = (PackingSlipSelectComponent) target.generatedComponent();
                        InventoryAddCysaVelAndReceiveSelectActivity activity = (InventoryAddCysaVelAndReceiveSelectActivity) target;
                        selectComponent.getClass();
                    }
                    return;
                }
            case 5:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        // The component is viewed as AppComponent to reach
                        // provideAccountManager(), whose result becomes the activity's
                        // permissionChecker; the same provider also fills fields in branches 7, 9
                        // and 18.
                        InventoryEditComponent editComponent = (InventoryEditComponent) target.generatedComponent();
                        ((InventoryEditActivity) target).permissionChecker = ((AppComponent) editComponent).provideAccountManager();
                    }
                    return;
                }
            case 6:
                {
                    MultiActivityBase target = (MultiActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        InventoryListComponent listComponent = (InventoryListComponent) target.generatedComponent();
                        InventoryListActivity activity = (InventoryListActivity) target;
                        listComponent.getClass();
                    }
                    return;
                }
            case 7:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        // Same pattern as index 5, but the provided value lands in the scan
                        // activity's accountManager field.
                        StocktakeScanComponent scanComponent = (StocktakeScanComponent) target.generatedComponent();
                        ((StocktakeScanActivity) target).accountManager = ((AppComponent) scanComponent).provideAccountManager();
                    }
                    return;
                }
            case 8:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        InventoryMoveComponent moveComponent = (InventoryMoveComponent) target.generatedComponent();
                        InventoryMoveActivity activity = (InventoryMoveActivity) target;
                        moveComponent.getClass();
                    }
                    return;
                }
            case 9:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        // The order-point list activity receives its accountManager from the same
                        // provider call.
                        OrderPointComponent orderPointComponent = (OrderPointComponent) target.generatedComponent();
                        ((InventoryOrderPointListActivity) target).accountManager = ((AppComponent) orderPointComponent).provideAccountManager();
                    }
                    return;
                }
            case 10:
                {
                    // Indexes 10, 11 and 14 expect a ScreenActivityBase.
                    ScreenActivityBase target = (ScreenActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        StocktakeCreateComponent createComponent = (StocktakeCreateComponent) target.generatedComponent();
                        StocktakeCreateActivity activity = (StocktakeCreateActivity) target;
                        createComponent.getClass();
                    }
                    return;
                }
            case 11:
                {
                    ScreenActivityBase target = (ScreenActivityBase) this.component;
                    // The injected flag belongs to each activity instance, so injectors for
                    // different activities never block one another.
                    if (!target.injected) {
                        target.injected = true;
                        StocktakeListComponent listComponent = (StocktakeListComponent) target.generatedComponent();
                        StocktakeListActivity activity = (StocktakeListActivity) target;
                        listComponent.getClass();
                    }
                    return;
                }
            case 12:
                {
                    // This BaseActivity is the one from app.inventory.bravifen, not the imported
                    // app.callbacks.BaseActivity that the component field is typed as; indexes 12
                    // and 13 need the activity to be the former as well.
                    app.inventory.bravifen.BaseActivity target = (app.inventory.bravifen.BaseActivity) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        CodeScannerComponent scannerComponent = (CodeScannerComponent) target.generatedComponent();
                        CodeScannerActivity activity = (CodeScannerActivity) target;
                        scannerComponent.getClass();
                    }
                    return;
                }
            case 13:
                {
                    app.inventory.bravifen.BaseActivity target = (app.inventory.bravifen.BaseActivity) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        CustomScanComponent scanComponent = (CustomScanComponent) target.generatedComponent();
                        CustomScanActivity activity = (CustomScanActivity) target;
                        scanComponent.getClass();
                    }
                    return;
                }
            case 14:
                {
                    ScreenActivityBase target = (ScreenActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        StocktakeStatusComponent statusComponent = (StocktakeStatusComponent) target.generatedComponent();
                        StocktakeStatusActivity activity = (StocktakeStatusActivity) target;
                        statusComponent.getClass();
                    }
                    return;
                }
            case 15:
                {
                    MultiActivityBase target = (MultiActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        StocktakeWorkComponent workComponent = (StocktakeWorkComponent) target.generatedComponent();
                        StocktakeWorkActivity activity = (StocktakeWorkActivity) target;
                        workComponent.getClass();
                    }
                    return;
                }
            case 16:
                {
                    // Indexes 0, 2, 3, 5, 7, 8, 9, 16, 17, 18 and the default branch all expect a
                    // GeneratedActivityBase.
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        InventorySearchConditionEditComponent searchComponent = (InventorySearchConditionEditComponent) target.generatedComponent();
                        InventorySearchConditionEditActivity activity = (InventorySearchConditionEditActivity) target;
                        searchComponent.getClass();
                    }
                    return;
                }
            case 17:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        StocktakeWorkVariantAddComponent variantAddComponent = (StocktakeWorkVariantAddComponent) target.generatedComponent();
                        StocktakeWorkVariantAddActivity activity = (StocktakeWorkVariantAddActivity) target;
                        variantAddComponent.getClass();
                    }
                    return;
                }
            case 18:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        // The settings activity stores the account manager provider's result under
                        // the name settingsHolder, so changing what the provider returns changes
                        // what this screen holds.
                        InventorySettingComponent settingComponent = (InventorySettingComponent) target.generatedComponent();
                        ((InventorySettingActivity) target).settingsHolder = ((AppComponent) settingComponent).provideAccountManager();
                    }
                    return;
                }
            // Reached for index 19 and for any value outside 0 to 18.
            default:
                {
                    GeneratedActivityBase target = (GeneratedActivityBase) this.component;
                    if (!target.injected) {
                        target.injected = true;
                        StocktakeWorkVariantListComponent variantListComponent = (StocktakeWorkVariantListComponent) target.generatedComponent();
                        StocktakeWorkVariantListActivity activity = (StocktakeWorkVariantListActivity) target;
                        variantListComponent.getClass();
                    }
                    return;
                }
        }
    }
}
