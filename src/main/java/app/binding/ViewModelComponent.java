/*
 * Holds the view-model level of the dependency graph. It keeps the application component and a
 * SavedStateHandle, and its constructor creates one SwitchingProvider per view model. It then
 * hands these to Hilt as a map from each view model's class name to its provider. The providers
 * call back into this class's static factory methods. Each factory reads the application context
 * from ApplicationComponent's module, null-checks it and returns a new repository or store, so two
 * calls yield two objects. The provider ids set in the constructor and the keys in
 * getHiltViewModelMap must both line up with the cases in SwitchingProvider.get().
 */
package app.binding;

import inventory.sync.DatabaseRepository;
import inventory.sync.DataRepository;
import inventory.sync.CysaVelLoader;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.inventory.dao.AttributeListBinding;

import dagger.internal.Preconditions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Implementing HiltViewModelFactory.ViewModelFactoriesEntryPoint is what lets Hilt's view model
 * factory ask this component for getHiltViewModelMap().
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
	/**
	 * Starting point of every context lookup in the static factories below. The chain
	 * applicationComponent.applicationModule.context is walked again on each factory call.
	 */
	public final ApplicationComponent applicationComponent;
	/**
	 * Passed unchanged to the view models that take one, cases 9 and 13 of SwitchingProvider. It
	 * is final, so it stays fixed for the lifetime of this component.
	 */
	public final SavedStateHandle savedStateHandle;
	/**
	 * One provider field per view model follows. Each is final and set once in the constructor, so
	 * every map built by getHiltViewModelMap hands out these same provider objects.
	 */
	public final SwitchingProvider addUserViewModelProvider;
	public final SwitchingProvider barcodeScanningViewModelProvider;
	public final SwitchingProvider consecutiveRegistrationScanViewModelProvider;
	public final SwitchingProvider fromVariantSelectViewModelProvider;
	public final SwitchingProvider homeViewModelProvider;
	public final SwitchingProvider imageRecognitionMlViewModelProvider;
	public final SwitchingProvider inventoryAddCysaVelAndReceiveInputViewModelProvider;
	public final SwitchingProvider inventoryAddCysaVelAndReceiveSelectViewModelProvider;
	public final SwitchingProvider inventoryAttributeListViewModelProvider;
	public final SwitchingProvider inventoryEditViewModelProvider;
	public final SwitchingProvider inventoryListViewModelProvider;
	public final SwitchingProvider inventoryMoveViewModelProvider;
	public final SwitchingProvider inventoryOrderPointListViewModelProvider;
	public final SwitchingProvider inventorySearchConditionEditViewModelProvider;
	public final SwitchingProvider inventorySettingViewModelProvider;
	public final SwitchingProvider inventoryShowViewModelProvider;
	public final SwitchingProvider inventoryVariantFilterViewModelProvider;
	public final SwitchingProvider inventoryVariantInputViewModelProvider;
	public final SwitchingProvider inventoryVariantListViewModelProvider;
	public final SwitchingProvider inventoryVariantVelroBexViewModelProvider;
	public final SwitchingProvider inventoryVariantSelectViewModelProvider;
	public final SwitchingProvider inventoryVariantShowViewModelProvider;
	public final SwitchingProvider listLoadingViewModelProvider;
	public final SwitchingProvider braviFenConfirmViewModelProvider;
	public final SwitchingProvider braviFenListViewModelProvider;
	public final SwitchingProvider moveVariantInputViewModelProvider;
	public final SwitchingProvider cysaVelAndReceiveSplitSelectViewModelProvider;
	public final SwitchingProvider cysaVelDetailsViewModelProvider;
	public final SwitchingProvider cysaVelListViewModelProvider;
	public final SwitchingProvider planChangeViewModelProvider;
	public final SwitchingProvider planInfoViewModelProvider;
	public final SwitchingProvider receivingDetailsViewModelProvider;
	public final SwitchingProvider samlLoginViewModelProvider;
	public final SwitchingProvider selectInventoryVariantItemViewModelProvider;
	public final SwitchingProvider stocktakeCreateViewModelProvider;
	public final SwitchingProvider stocktakeListViewModelProvider;
	public final SwitchingProvider stocktakeScanViewModelProvider;
	public final SwitchingProvider stocktakeStatusViewModelProvider;
	public final SwitchingProvider stocktakeWorkVariantAddViewModelProvider;
	public final SwitchingProvider stocktakeWorkVariantListViewModelProvider;
	public final SwitchingProvider stocktakeWorkViewModelProvider;
	public final SwitchingProvider templateListViewModelProvider;

	/**
	 * Builds all 42 providers eagerly and passes this to them before construction finishes. Their
	 * get() reads savedStateHandle and applicationComponent through that reference, so get() must
	 * not be called until the constructor returns. The appModule argument is not stored.
	 */
	public ViewModelComponent(ApplicationComponent applicationComponent, AppModule appModule, SavedStateHandle savedStateHandle) {
		this.applicationComponent = applicationComponent;
		this.savedStateHandle = savedStateHandle;
		// Ids run from 0 to 41, in the same order as the map keys and the switch cases. Changing
		// an id here without changing the matching case would give a view model the wrong builder:
		// for example, swapping 10 and 11 would make the list screen receive an
		// InventoryMoveViewModel.
		this.addUserViewModelProvider = new SwitchingProvider(applicationComponent, this, 0);
		this.barcodeScanningViewModelProvider = new SwitchingProvider(applicationComponent, this, 1);
		this.consecutiveRegistrationScanViewModelProvider = new SwitchingProvider(applicationComponent, this, 2);
		this.fromVariantSelectViewModelProvider = new SwitchingProvider(applicationComponent, this, 3);
		this.homeViewModelProvider = new SwitchingProvider(applicationComponent, this, 4);
		this.imageRecognitionMlViewModelProvider = new SwitchingProvider(applicationComponent, this, 5);
		this.inventoryAddCysaVelAndReceiveInputViewModelProvider = new SwitchingProvider(applicationComponent, this, 6);
		this.inventoryAddCysaVelAndReceiveSelectViewModelProvider = new SwitchingProvider(applicationComponent, this, 7);
		this.inventoryAttributeListViewModelProvider = new SwitchingProvider(applicationComponent, this, 8);
		this.inventoryEditViewModelProvider = new SwitchingProvider(applicationComponent, this, 9);
		this.inventoryListViewModelProvider = new SwitchingProvider(applicationComponent, this, 10);
		this.inventoryMoveViewModelProvider = new SwitchingProvider(applicationComponent, this, 11);
		this.inventoryOrderPointListViewModelProvider = new SwitchingProvider(applicationComponent, this, 12);
		this.inventorySearchConditionEditViewModelProvider = new SwitchingProvider(applicationComponent, this, 13);
		this.inventorySettingViewModelProvider = new SwitchingProvider(applicationComponent, this, 14);
		this.inventoryShowViewModelProvider = new SwitchingProvider(applicationComponent, this, 15);
		this.inventoryVariantFilterViewModelProvider = new SwitchingProvider(applicationComponent, this, 16);
		this.inventoryVariantInputViewModelProvider = new SwitchingProvider(applicationComponent, this, 17);
		this.inventoryVariantListViewModelProvider = new SwitchingProvider(applicationComponent, this, 18);
		this.inventoryVariantVelroBexViewModelProvider = new SwitchingProvider(applicationComponent, this, 19);
		this.inventoryVariantSelectViewModelProvider = new SwitchingProvider(applicationComponent, this, 20);
		this.inventoryVariantShowViewModelProvider = new SwitchingProvider(applicationComponent, this, 21);
		this.listLoadingViewModelProvider = new SwitchingProvider(applicationComponent, this, 22);
		this.braviFenConfirmViewModelProvider = new SwitchingProvider(applicationComponent, this, 23);
		this.braviFenListViewModelProvider = new SwitchingProvider(applicationComponent, this, 24);
		this.moveVariantInputViewModelProvider = new SwitchingProvider(applicationComponent, this, 25);
		this.cysaVelAndReceiveSplitSelectViewModelProvider = new SwitchingProvider(applicationComponent, this, 26);
		this.cysaVelDetailsViewModelProvider = new SwitchingProvider(applicationComponent, this, 27);
		this.cysaVelListViewModelProvider = new SwitchingProvider(applicationComponent, this, 28);
		this.planChangeViewModelProvider = new SwitchingProvider(applicationComponent, this, 29);
		this.planInfoViewModelProvider = new SwitchingProvider(applicationComponent, this, 30);
		this.receivingDetailsViewModelProvider = new SwitchingProvider(applicationComponent, this, 31);
		this.samlLoginViewModelProvider = new SwitchingProvider(applicationComponent, this, 32);
		this.selectInventoryVariantItemViewModelProvider = new SwitchingProvider(applicationComponent, this, 33);
		this.stocktakeCreateViewModelProvider = new SwitchingProvider(applicationComponent, this, 34);
		this.stocktakeListViewModelProvider = new SwitchingProvider(applicationComponent, this, 35);
		this.stocktakeScanViewModelProvider = new SwitchingProvider(applicationComponent, this, 36);
		this.stocktakeStatusViewModelProvider = new SwitchingProvider(applicationComponent, this, 37);
		this.stocktakeWorkVariantAddViewModelProvider = new SwitchingProvider(applicationComponent, this, 38);
		this.stocktakeWorkVariantListViewModelProvider = new SwitchingProvider(applicationComponent, this, 39);
		this.stocktakeWorkViewModelProvider = new SwitchingProvider(applicationComponent, this, 40);
		// Last id is 41. A new view model needs a new field, the next id 42 here, a case 42 in
		// SwitchingProvider and a matching map entry; without the case, get() throws
		// AssertionError(42).
		this.templateListViewModelProvider = new SwitchingProvider(applicationComponent, this, 41);
	}

	/**
	 * Returns a new AccountManager over the application context on each call. checkNotNull throws
	 * NullPointerException if the module's context is null, so a missing context fails before
	 * AccountManager is constructed.
	 */
	public static AccountManager createPreferenceStore(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new AccountManager(context);
	}

	/**
	 * Same pattern for AttributeListBinding, with a new object per call. Cases 10 and 15 of
	 * SwitchingProvider each get their own instance, even within one component.
	 */
	public static AttributeListBinding createInventoryRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new AttributeListBinding(context);
	}

	/**
	 * Same pattern, returning variant.InputHost built from the context alone. Cases 3, 16, 18 and
	 * 39 each receive a separate instance.
	 */
	public static variant.InputHost createVariantRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new variant.InputHost(context);
	}

	/**
	 * Returns a new DatabaseRepository per call after the same context check. No two view models
	 * of one component share a location repository.
	 */
	public static DatabaseRepository createLocationRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new DatabaseRepository(context);
	}

	/**
	 * Returns a new DataRepository per call after the same context check. Case 3, for instance,
	 * gets one alongside three other new dependencies.
	 */
	public static DataRepository createItemRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new DataRepository(context);
	}

	/**
	 * Unlike the other factories, this one does not read the context. The component is only
	 * null-checked through getClass(), which throws NullPointerException on null, and the loader
	 * is built from a new CompositeDisposable and the constant 2.
	 */
	public static CysaVelLoader createSyncHelper(ViewModelComponent viewModelComponent) {
		viewModelComponent.getClass();
		return new CysaVelLoader(new CompositeDisposable(), 2);
	}

	/**
	 * Hilt's map of injectable view models: each view model's class name to the provider that
	 * builds it (the same names AppComponent.viewModelFactory() declares as keys).
	 */
	@Override
	public java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
		// A LinkedHashMap keeps insertion order, so iteration follows provider ids 0 to 41. A new
		// map is built on every call, but its values are always the same final provider objects.
		java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.LinkedHashMap<>();
		// Keys are fully qualified class names and must match the view model classes character for
		// character; a misspelt key leaves that view model without a provider in this map. Each
		// value is cast to the raw Provider so the unchecked conversion to Provider<ViewModel>
		// compiles.
		map.put("com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel", (javax.inject.Provider) addUserViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.barcode_scanning.BarcodeScanningViewModel", (javax.inject.Provider) barcodeScanningViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel", (javax.inject.Provider) consecutiveRegistrationScanViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel", (javax.inject.Provider) fromVariantSelectViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.home.HomeViewModel", (javax.inject.Provider) homeViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel", (javax.inject.Provider) imageRecognitionMlViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel", (javax.inject.Provider) inventoryAddCysaVelAndReceiveInputViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel", (javax.inject.Provider) inventoryAddCysaVelAndReceiveSelectViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.setting.InventoryAttributeListViewModel", (javax.inject.Provider) inventoryAttributeListViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel", (javax.inject.Provider) inventoryEditViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel", (javax.inject.Provider) inventoryListViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveViewModel", (javax.inject.Provider) inventoryMoveViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel", (javax.inject.Provider) inventoryOrderPointListViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel", (javax.inject.Provider) inventorySearchConditionEditViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel", (javax.inject.Provider) inventorySettingViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel", (javax.inject.Provider) inventoryShowViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel", (javax.inject.Provider) inventoryVariantFilterViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel", (javax.inject.Provider) inventoryVariantInputViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel", (javax.inject.Provider) inventoryVariantListViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel", (javax.inject.Provider) inventoryVariantVelroBexViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel", (javax.inject.Provider) inventoryVariantSelectViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel", (javax.inject.Provider) inventoryVariantShowViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel", (javax.inject.Provider) listLoadingViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel", (javax.inject.Provider) braviFenConfirmViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel", (javax.inject.Provider) braviFenListViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel", (javax.inject.Provider) moveVariantInputViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel", (javax.inject.Provider) cysaVelAndReceiveSplitSelectViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel", (javax.inject.Provider) cysaVelDetailsViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel", (javax.inject.Provider) cysaVelListViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel", (javax.inject.Provider) planChangeViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.plan.PlanInfoViewModel", (javax.inject.Provider) planInfoViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel", (javax.inject.Provider) receivingDetailsViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.login.SamlLoginViewModel", (javax.inject.Provider) samlLoginViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemViewModel", (javax.inject.Provider) selectInventoryVariantItemViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel", (javax.inject.Provider) stocktakeCreateViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel", (javax.inject.Provider) stocktakeListViewModelProvider);
		// StocktakeScanViewModel lives outside the v2 package, unlike its stocktake neighbours, so
		// its key has no v2 segment.
		map.put("com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel", (javax.inject.Provider) stocktakeScanViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusViewModel", (javax.inject.Provider) stocktakeStatusViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel", (javax.inject.Provider) stocktakeWorkVariantAddViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel", (javax.inject.Provider) stocktakeWorkVariantListViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel", (javax.inject.Provider) stocktakeWorkViewModelProvider);
		map.put("com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel", (javax.inject.Provider) templateListViewModelProvider);
		// A duplicate key would make the later put quietly replace the earlier one. All 42 keys
		// here are distinct, so the returned map holds 42 entries, one per provider field.
		return map;
	}
}
