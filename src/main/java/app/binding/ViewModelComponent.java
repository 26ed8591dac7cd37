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
 * Per-view-model-scope graph: holds the saved state handle and one SwitchingProvider per view
 * model id.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
	public final ApplicationComponent applicationComponent;
	/**
	 * Passed straight into the edit and search-condition view models (cases 9 and 13).
	 */
	public final SavedStateHandle savedStateHandle;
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
	 * appModule is accepted but not stored.
	 */
	public ViewModelComponent(ApplicationComponent applicationComponent, AppModule appModule, SavedStateHandle savedStateHandle) {
		this.applicationComponent = applicationComponent;
		this.savedStateHandle = savedStateHandle;
		// Each provider's id must equal the case number in SwitchingProvider.get() that builds its
		// view model; giving a field the wrong id silently returns the wrong class.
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
		// 41 is the highest id; adding a view model means a new field here, a new id and a
		// matching case in SwitchingProvider.get().
		this.templateListViewModelProvider = new SwitchingProvider(applicationComponent, this, 41);
	}

	/**
	 * Each create helper returns a new instance on every call, all backed by the application
	 * module's Context.
	 */
	public static AccountManager createPreferenceStore(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		// Throws before construction when the module has no Context; the same check repeats in
		// every Context-based helper below.
		Preconditions.checkNotNull(context);
		return new AccountManager(context);
	}

	public static AttributeListBinding createInventoryRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new AttributeListBinding(context);
	}

	public static variant.InputHost createVariantRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new variant.InputHost(context);
	}

	public static DatabaseRepository createLocationRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new DatabaseRepository(context);
	}

	public static DataRepository createItemRepository(ViewModelComponent viewModelComponent) {
		Context context = viewModelComponent.applicationComponent.applicationModule.context;
		Preconditions.checkNotNull(context);
		return new DataRepository(context);
	}

	/**
	 * Needs no Context; getClass() only rejects a null component.
	 */
	public static CysaVelLoader createSyncHelper(ViewModelComponent viewModelComponent) {
		viewModelComponent.getClass();
		// Uses a fresh DispatchQueue(0) with 2 as the second argument, so every caller gets its
		// own queue.
		return new CysaVelLoader(new CompositeDisposable(), 2);
	}
}
