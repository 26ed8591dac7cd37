/*
 * Runs one-time setup on an AppCompat activity when its context becomes available, and the
 * switchId fixed at construction picks the work. Most ids cast the activity to a base type, then
 * test and set that base's injected (or initialized) flag so that a repeated call does nothing.
 * They then fetch the activity's generated component and either assign fields from it or only call
 * getClass on it. One id instead installs the AppCompat view factory and hands the delegate its
 * saved state. A switchId that does not match the activity's actual class fails with
 * ClassCastException.
 */
package app.di;

import app.binding.AppComponent;
import app.binding.ApplicationComponent;

import app.inventory.bravifen.BaseActivity;
import app.inventory.bravifen.MultiActivityBase;
import app.inventory.bravifen.ListLoadingComponent;
import app.inventory.bravifen.BraviFenComponent;
import app.inventory.bravifen.BraviFenListComponent;

import app.planui.PlanInfoComponent;
import app.planui.ScreenActivityBase;

import app.ui.callbacks.VariantFilterTag;

import inventory.sync.DataRepository;
import inventory.sync.DatabaseRepository;



import android.content.Context;
import android.view.LayoutInflater;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.login.SamlLoginActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;
import com.norvirix.twics.inventorymanager.ui.template.TemplateListActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity;
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.internal.Preconditions;

/**
 * One instance serves one activity; the same class is used for every screen, and the stored
 * switchId tells onContextAvailable which branch applies.
 */
public final class ComponentInjector implements OnContextAvailableListener {
    /**
     * Branch selector: 0 to 28 each pick a specific case, and any other value, including negative
     * ones, falls to the default branch that treats the activity as ScanSearchBarcodeActivity.
     */
    public final int switchId;

    /**
     * Stores the activity and id only; nothing runs until onContextAvailable, so the activity need
     * not have a context yet when this is built.
     */
    public ComponentInjector(AppCompatActivity activity, int switchId) {
        this.switchId = switchId;
        this.activity = activity;
    }

    /**
     * The activity whose fields are filled; every branch reads it through this field and casts it
     * to the type that branch expects.
     */
    public final AppCompatActivity activity;

    /**
     * Ignores availableContext and works only from the stored activity and the component it
     * yields. When registered on an androidx ComponentActivity, listeners like this run at the
     * start of onCreate, so the fields set here exist before the rest of onCreate runs.
     */
    @Override
    public final void onContextAvailable(Context availableContext) {
        // Shared by the branches whose activity extends GeneratedActivityBase; branches for other
        // base types use their own locals.
        GeneratedActivityBase generatedActivityBase;
        // Every case ends in return, so exactly one branch runs per call and none falls through to
        // the next.
        switch (this.switchId) {
            case 0:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                // The flag is set before the component is fetched, so if generatedComponent or a
                // cast throws, the flag stays true and a later call for this activity skips the
                // branch instead of retrying.
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    // The component is cast here to PagingCallbackHolder and then to AppComponent
                    // below; both casts must hold for the object generatedComponent returns.
                    PagingCallbackHolder component = (PagingCallbackHolder) generatedActivityBase.generatedComponent();
                    // Casting confirms the activity is a TemplateListActivity, throwing
                    // ClassCastException otherwise; the provider call that follows assigns nothing
                    // to it.
                    TemplateListActivity activity = (TemplateListActivity) generatedActivityBase;
                    ((AppComponent) component).provideAccountManager();
                }
                return;
            case 1:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.show.InventoryShowComponent component2 = (app.inventory.show.InventoryShowComponent) generatedActivityBase.generatedComponent();
                    InventoryShowActivity activity2 = (InventoryShowActivity) generatedActivityBase;
                    // getClass acts as a null check: with no field to fill, this branch fails,
                    // with NullPointerException, only when the component is null.
                    component2.getClass();
                }
                return;
            // Cases 2 through 13 repeat case 1: guard, fetch the component, cast the activity to
            // confirm its type, then the getClass null check.
            case 2:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    VariantFilterTag component3 = (VariantFilterTag) generatedActivityBase.generatedComponent();
                    InventoryVariantFilterActivity activity3 = (InventoryVariantFilterActivity) generatedActivityBase;
                    component3.getClass();
                }
                return;
            case 3:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.zenberel.ZenbeRelScanComponent component4 = (app.zenberel.ZenbeRelScanComponent) generatedActivityBase.generatedComponent();
                    ZenbeRelScanActivity activity4 = (ZenbeRelScanActivity) generatedActivityBase;
                    component4.getClass();
                }
                return;
            case 4:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.input.InventoryVariantInputComponent component5 = (app.inventory.variant.input.InventoryVariantInputComponent) generatedActivityBase.generatedComponent();
                    InventoryVariantInputActivity activity5 = (InventoryVariantInputActivity) generatedActivityBase;
                    component5.getClass();
                }
                return;
            case 5:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    // Fills AddUserActivity.accountManager from the component viewed as
                    // AppComponent; cases 17, 19 and 28 follow the same pattern for their own
                    // activities.
                    app.user.AddUserComponent component6 = (app.user.AddUserComponent) generatedActivityBase.generatedComponent();
                    ((AddUserActivity) generatedActivityBase).accountManager = ((AppComponent) component6).provideAccountManager();
                }
                return;
            case 6:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.list.InventoryVariantListComponent component7 = (app.inventory.variant.list.InventoryVariantListComponent) generatedActivityBase.generatedComponent();
                    InventoryVariantListActivity activity6 = (InventoryVariantListActivity) generatedActivityBase;
                    component7.getClass();
                }
                return;
            case 7:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.fromselect.FromVariantSelectComponent component8 = (app.inventory.variant.fromselect.FromVariantSelectComponent) generatedActivityBase.generatedComponent();
                    FromVariantSelectActivity activity7 = (FromVariantSelectActivity) generatedActivityBase;
                    component8.getClass();
                }
                return;
            case 8:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.moveinput.MoveVariantInputComponent component9 = (app.inventory.variant.moveinput.MoveVariantInputComponent) generatedActivityBase.generatedComponent();
                    MoveVariantInputActivity activity8 = (MoveVariantInputActivity) generatedActivityBase;
                    component9.getClass();
                }
                return;
            case 9:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.moveselect.SelectInventoryVariantItemComponent component10 = (app.inventory.variant.moveselect.SelectInventoryVariantItemComponent) generatedActivityBase.generatedComponent();
                    SelectInventoryVariantItemActivity activity9 = (SelectInventoryVariantItemActivity) generatedActivityBase;
                    component10.getClass();
                }
                return;
            case 10:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.velrobex.InventoryVariantVelroBexComponent component11 = (app.inventory.variant.velrobex.InventoryVariantVelroBexComponent) generatedActivityBase.generatedComponent();
                    InventoryVariantVelroBexActivity activity10 = (InventoryVariantVelroBexActivity) generatedActivityBase;
                    component11.getClass();
                }
                return;
            case 11:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.select.InventoryVariantSelectComponent component12 = (app.inventory.variant.select.InventoryVariantSelectComponent) generatedActivityBase.generatedComponent();
                    InventoryVariantSelectActivity activity11 = (InventoryVariantSelectActivity) generatedActivityBase;
                    component12.getClass();
                }
                return;
            case 12:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.inventory.variant.show.InventoryVariantShowComponent component13 = (app.inventory.variant.show.InventoryVariantShowComponent) generatedActivityBase.generatedComponent();
                    InventoryVariantShowActivity activity12 = (InventoryVariantShowActivity) generatedActivityBase;
                    component13.getClass();
                }
                return;
            case 13:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.galrevia.GalreViaScanComponent component14 = (app.galrevia.GalreViaScanComponent) generatedActivityBase.generatedComponent();
                    GalreViaScanActivity activity13 = (GalreViaScanActivity) generatedActivityBase;
                    component14.getClass();
                }
                return;
            case 14:
                // Case 14 guards with the injected flag declared on MultiActivityBase and, like
                // case 1, only null-checks the component.
                MultiActivityBase listLoadingBaseActivity = (MultiActivityBase) this.activity;
                if (!listLoadingBaseActivity.injected) {
                    listLoadingBaseActivity.injected = true;
                    ListLoadingComponent listLoadingComponent = (ListLoadingComponent) listLoadingBaseActivity.generatedComponent();
                    ListLoadingActivity listLoadingActivity = (ListLoadingActivity) listLoadingBaseActivity;
                    listLoadingComponent.getClass();
                }
                return;
            case 15:
                // Case 15 is the only branch that builds objects: it casts to BaseActivity, then
                // fills the account manager and two repositories in that order.
                BaseActivity baseActivity = (BaseActivity) this.activity;
                if (!baseActivity.injected) {
                    baseActivity.injected = true;
                    BraviFenComponent component15 = (BraviFenComponent) baseActivity.generatedComponent();
                    BraviFenActivity activity14 = (BraviFenActivity) baseActivity;
                    // One component object supplies both the account manager and, through its
                    // appComponent field, the application-level component whose module holds the
                    // context.
                    AppComponent appComponent = (AppComponent) component15;
                    activity14.accountManager = appComponent.provideAccountManager();
                    ApplicationComponent applicationComponent = appComponent.appComponent;
                    Context context = applicationComponent.applicationModule.context;
                    // Dagger's checkNotNullFromProvides throws NullPointerException when the
                    // module's context is null, so no repository is built with a null context;
                    // accountManager is already assigned by then.
                    Preconditions.checkNotNullFromProvides(context);
                    // A new repository instance is created on every injection; nothing here caches
                    // or shares it between activities.
                    activity14.inventoryRepository = new DataRepository(context);
                    // The context is read from the module and checked a second time rather than
                    // reused, so each repository gets whatever the module holds at that moment.
                    Context context2 = applicationComponent.applicationModule.context;
                    Preconditions.checkNotNullFromProvides(context2);
                    activity14.variantSettingsRepository = new DatabaseRepository(context2);
                }
                return;
            case 16:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    BraviFenListComponent component16 = (BraviFenListComponent) generatedActivityBase.generatedComponent();
                    BraviFenListActivity activity15 = (BraviFenListActivity) generatedActivityBase;
                    component16.getClass();
                }
                return;
            case 17:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.bravifen.confirm.BraviFenConfirmComponent component17 = (app.bravifen.confirm.BraviFenConfirmComponent) generatedActivityBase.generatedComponent();
                    ((BraviFenConfirmActivity) generatedActivityBase).accountManager = ((AppComponent) component17).provideAccountManager();
                }
                return;
            case 18:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.login.SamlLoginComponent component18 = (app.login.SamlLoginComponent) generatedActivityBase.generatedComponent();
                    SamlLoginActivity activity16 = (SamlLoginActivity) generatedActivityBase;
                    component18.getClass();
                }
                return;
            case 19:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.cysavel.details.CysaVelDetailsComponent component19 = (app.cysavel.details.CysaVelDetailsComponent) generatedActivityBase.generatedComponent();
                    ((CysaVelDetailsActivity) generatedActivityBase).accountManager = ((AppComponent) component19).provideAccountManager();
                }
                return;
            case 20:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.cysavel.list.CysaVelListComponent component20 = (app.cysavel.list.CysaVelListComponent) generatedActivityBase.generatedComponent();
                    CysaVelListActivity activity17 = (CysaVelListActivity) generatedActivityBase;
                    component20.getClass();
                }
                return;
            case 21:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.cysavel.split.CysaVelAndReceiveSplitSelectComponent component21 = (app.cysavel.split.CysaVelAndReceiveSplitSelectComponent) generatedActivityBase.generatedComponent();
                    CysaVelAndReceiveSplitSelectActivity activity18 = (CysaVelAndReceiveSplitSelectActivity) generatedActivityBase;
                    component21.getClass();
                }
                return;
            case 22:
                ScreenActivityBase screenActivityBase = (ScreenActivityBase) this.activity;
                // Cases 22 and 26 use ScreenActivityBase, whose once-only guard field is named
                // initialized rather than injected.
                if (!screenActivityBase.initialized) {
                    screenActivityBase.initialized = true;
                    PlanInfoComponent component22 = (PlanInfoComponent) screenActivityBase.generatedComponent();
                    PlanInfoActivity activity19 = (PlanInfoActivity) screenActivityBase;
                    component22.getClass();
                }
                return;
            case 23:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.plan.change.PlanChangeComponent component23 = (app.plan.change.PlanChangeComponent) generatedActivityBase.generatedComponent();
                    PlanChangeActivity activity20 = (PlanChangeActivity) generatedActivityBase;
                    component23.getClass();
                }
                return;
            case 24:
                // Installs the delegate as layout inflater factory and restores its saved state
                AppCompatActivity appCompatActivity = this.activity;
                // This branch has no once-only flag; its steps depend only on the activity's
                // delegate and its saved-state registry.
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // A factory can be set only once per inflater; the delegate installs itself only
                // when none is present.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle saved under this key and removes
                // it from the registry, so later calls get null; on a first launch it is null too,
                // and onCreate then receives no saved state.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 25:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    // The value from the AppComponent provider is stored in
                    // ReceivingDetailsActivity.loadingDialog, so that field's type must accept
                    // what provideAccountManager returns.
                    app.receive.ReceivingDetailsComponent component24 = (app.receive.ReceivingDetailsComponent) generatedActivityBase.generatedComponent();
                    ((ReceivingDetailsActivity) generatedActivityBase).loadingDialog = ((AppComponent) component24).provideAccountManager();
                }
                return;
            case 26:
                ScreenActivityBase screenActivityBase2 = (ScreenActivityBase) this.activity;
                if (!screenActivityBase2.initialized) {
                    screenActivityBase2.initialized = true;
                    ui.consecutive_registration.callbacks.ConsecutiveRegistrationScanComponent component25 = (ui.consecutive_registration.callbacks.ConsecutiveRegistrationScanComponent) screenActivityBase2.generatedComponent();
                    ConsecutiveRegistrationScanActivity activity21 = (ConsecutiveRegistrationScanActivity) screenActivityBase2;
                    component25.getClass();
                }
                return;
            case 27:
                // Case 27 casts straight to ScanSettingActivity and reads that class's own
                // injected field, so the type check and the guard share one cast.
                ScanSettingActivity scanSettingActivity = (ScanSettingActivity) this.activity;
                if (!scanSettingActivity.injected) {
                    scanSettingActivity.injected = true;
                    ((app.scan.ScanSettingComponent) scanSettingActivity.generatedComponent()).getClass();
                }
                return;
            case 28:
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.home.HomeComponent component26 = (app.home.HomeComponent) generatedActivityBase.generatedComponent();
                    ((HomeActivity) generatedActivityBase).accountManager = ((AppComponent) component26).provideAccountManager();
                }
                return;
            default:
                // Reached for every switchId outside 0 to 28; for example, 29 and -1 both treat
                // the activity as ScanSearchBarcodeActivity.
                generatedActivityBase = (GeneratedActivityBase) this.activity;
                if (!generatedActivityBase.injected) {
                    generatedActivityBase.injected = true;
                    app.scansearch.ScanSearchBarcodeComponent component27 = (app.scansearch.ScanSearchBarcodeComponent) generatedActivityBase.generatedComponent();
                    // The cast still runs to confirm the activity type before the getClass null
                    // check, as in the numbered cases.
                    ScanSearchBarcodeActivity activity22 = (ScanSearchBarcodeActivity) generatedActivityBase;
                    component27.getClass();
                }
                return;
        }
    }
}
