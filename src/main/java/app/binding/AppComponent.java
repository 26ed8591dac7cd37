/*
 * Activity-level dependency graph: it hands out AccountManager instances, builds the
 * fragment-level components and supplies the view-model factory used by both activities and
 * fragments. It holds the application component, which provides the Context, and the retained
 * component, and passes both to the ViewModelBuilder. Nothing is cached here: every call to
 * accountManager(), fragmentComponentBuilder() or viewModelFactory() builds new objects.
 */
package app.binding;

import android.content.Context;

import dagger.internal.Preconditions;

import com.google.common.collect.ImmutableSet;

import factory.ViewModelBuilder;
import factory.ViewModelFactoryProvider;

/**
 * This class serves as the activity component, and the many screen interfaces it implements are
 * the entry points those screens obtain their bindings through. AppModule hands
 * ActivityComponentFactory the same two objects this constructor takes.
 */
public final class AppComponent implements
		dagger.hilt.android.components.ActivityComponent,
		dagger.hilt.internal.GeneratedComponent,
		dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
		dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
		app.di.PagingCallbackHolder,
		app.inventory.show.InventoryShowComponent,
		app.zenberel.ZenbeRelScanComponent,
		app.inventory.variant.input.InventoryVariantInputComponent,
		app.user.AddUserComponent,
		app.inventory.variant.list.InventoryVariantListComponent,
		app.inventory.variant.fromselect.FromVariantSelectComponent,
		app.inventory.variant.moveinput.MoveVariantInputComponent,
		app.inventory.variant.moveselect.SelectInventoryVariantItemComponent,
		app.inventory.variant.velrobex.InventoryVariantVelroBexComponent,
		app.inventory.variant.select.InventoryVariantSelectComponent,
		app.inventory.variant.show.InventoryVariantShowComponent,
		app.galrevia.GalreViaScanComponent,
		app.inventory.bravifen.ListLoadingComponent,
		app.inventory.bravifen.BraviFenComponent,
		app.inventory.bravifen.BraviFenListComponent,
		app.bravifen.confirm.BraviFenConfirmComponent,
		app.login.SamlLoginComponent,
		app.cysavel.details.CysaVelDetailsComponent,
		app.cysavel.list.CysaVelListComponent,
		app.cysavel.split.CysaVelAndReceiveSplitSelectComponent,
		app.planui.PlanInfoComponent,
		app.plan.change.PlanChangeComponent,
		app.receive.ReceivingDetailsComponent,
		ui.consecutive_registration.callbacks.ConsecutiveRegistrationScanComponent,
		app.scan.ScanSettingComponent,
		app.home.HomeComponent,
		app.scansearch.ScanSearchBarcodeComponent,
		app.ui.injection.ImageRecognitionComponent,
		settings.SettingsComponent,
		packingslip.PackingSlipInputComponent,
		packingslip.PackingSlipScanComponent,
		packingslip.PackingSlipSelectComponent,
		inventoryedit.InventoryEditComponent,
		inventorylist.InventoryListComponent,
		inventorymove.InventoryMoveComponent,
		inventorysettings.InventorySettingComponent,
		orderpoint.OrderPointComponent,
		scanner.CodeScannerComponent,
		scanner.CustomScanComponent,
		searchcondition.InventorySearchConditionEditComponent,
		stocktakecreate.StocktakeCreateComponent,
		stocktakelist.StocktakeListComponent,
		stocktakescan.StocktakeScanComponent,
		stocktakestatus.StocktakeStatusComponent,
		stocktakework.StocktakeWorkComponent,
		variantadd.StocktakeWorkVariantAddComponent,
		variantlist.StocktakeWorkVariantListComponent,
		app.ui.callbacks.VariantFilterTag {
	public final AppComponent self = this;
	// Supplies the Context through its contextModule and is passed on to view-model building.
	public final ApplicationComponent appComponent;
	// The activity-retained component this activity belongs to, also passed on to view-model
	// building.
	public final AppModule module;

	public AppComponent(ApplicationComponent appComponent, AppModule module) {
		this.appComponent = appComponent;
		this.module = module;
	}

	// Builds a new AccountManager on every call over the context from the application component's
	// context module; a manager keeps its state in AppConfig and preferences, so separate
	// instances agree. A null context fails at once with the NullPointerException from
	// checkNotNull.
	public final AccountManager accountManager() {
		Context context = appComponent.contextModule.context;
		Preconditions.checkNotNull(context);
		return new AccountManager(context);
	}

	/** The account manager that fragments ask their component for (the same as accountManager()). */
	public final AccountManager provideAccountManager() {
		return accountManager();
	}

	/**
	 * Hilt's builder of a fragment's component: each Hilt fragment of the activity gets an
	 * ActivityComponent (the fragment-level component) over this activity component; the fragments
	 * ask it for their bindings through its component field (SettingsFragment, the stocktake
	 * settings' HiltFragmentBase).
	 */
	@Override
	public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
		return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
			@Override
			public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
				// The fragment is only checked for null and is not kept, so the component built
				// does not depend on which fragment asked.
				Preconditions.checkNotNull(fragment);
				return this;
			}

			@Override
			public dagger.hilt.android.components.FragmentComponent build() {
				// Each build makes a new fragment-level component that reaches every binding
				// through this activity component.
				return new ActivityComponent(AppComponent.this);
			}
		};
	}

	/** Hilt's view model factory for the activity: the injectable view models and their graph builder. */
	@Override
	public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// Delegates to viewModelFactory(), the same path ActivityComponent uses for fragments, so
		// activities and fragments share one list of injectable view models.
		return viewModelFactory().get();
	}

	public final ViewModelFactoryProvider viewModelFactory() {
		// Each entry must match a view model's fully qualified class name exactly, and a view
		// model that is left out is not among the names this factory handles. The first six names
		// are separate arguments and the rest sit in the varargs array, the form ImmutableSet.of
		// takes beyond six elements.
		ImmutableSet viewModelKeys = ImmutableSet.of("com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel",
				"com.norvirix.twics.inventorymanager.ui.barcode_scanning.BarcodeScanningViewModel",
				"com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel",
				"com.norvirix.twics.inventorymanager.ui.home.HomeViewModel",
				"com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel",
				new String[]{"com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel",
				"com.norvirix.twics.inventorymanager.ui.setting.InventoryAttributeListViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel",
				"com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel",
				"com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel",
				"com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel",
				"com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel",
				"com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel",
				"com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel",
				"com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel",
				"com.norvirix.twics.inventorymanager.ui.plan.PlanInfoViewModel",
				"com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel",
				"com.norvirix.twics.inventorymanager.ui.login.SamlLoginViewModel",
				"com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemViewModel",
				"com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel",
				"com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel",
				"com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel",
				"com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusViewModel",
				"com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel",
				"com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel",
				"com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel",
				"com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel"});
		AppModule module = this.module;
		ApplicationComponent appComponent = this.appComponent;
		// The builder gets both the application component and the retained component, so whatever
		// it builds can reach bindings from either.
		ViewModelBuilder builder = new ViewModelBuilder(1, appComponent, module);
		return new ViewModelFactoryProvider(10, viewModelKeys, builder);
	}
}
