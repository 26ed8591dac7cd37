/*
 * Builds view models on request. Each instance carries an integer id, and get() switches on that
 * id to construct one view model with its dependencies. Those dependencies come from two places.
 * Some come from the static factories on ViewModelComponent, each of which returns a new object
 * built over the application context. The rest are built inline or taken from static instances
 * such as ApiRequests.INSTANCE and the application's remote config. Nothing is cached, so every
 * get() call returns a new view model with new dependencies. The ids 0 to 41 must stay in step
 * with the ids that ViewModelComponent's constructor gives each named provider field.
 */
package app.binding;

import inventory.sync.ApiCallHelper;
import inventory.sync.ApiRequests;
import inventory.sync.PurchaseLoader;
import inventory.sync.SyncRunner;
import inventory.sync.UserBillLoader;

import android.content.Context;

import app.inventory.dao.AttributeListBinding;

import barcode.DefaultBarcodeParser;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import format.DateFormatter;
import app.dispatch6.SharedPrefs;
import format.DateFormatter;
import app.converter.SummariesConverter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.barcode_scanning.BarcodeScanningViewModel;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.login.SamlLoginViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoViewModel;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.setting.InventoryAttributeListViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel;
import com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

import java.util.concurrent.Executor;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;


/**
 * Implements the raw javax.inject.Provider, so get() is declared to return Object.
 * ViewModelComponent casts these providers before it puts them in Hilt's map.
 */
public final class SwitchingProvider implements javax.inject.Provider {
	/**
	 * Source of the application context for the cases that read it directly, such as case 2. When
	 * ViewModelComponent's constructor builds the provider, this is the same object as
	 * viewModelComponent.applicationComponent.
	 */
	public final ApplicationComponent applicationComponent;
	/**
	 * Supplies the static factories' argument and the savedStateHandle. One component owns all 42
	 * providers it creates, and each of them points back to it.
	 */
	public final ViewModelComponent viewModelComponent;
	/**
	 * Selects the case in get(). Only 0 to 41 are handled; any other value throws AssertionError.
	 */
	public final int providerId;

	/**
	 * Stores the arguments without checking them. A null viewModelComponent only fails inside
	 * get(), and only in cases that dereference it; cases 5, 14, 32, 33 and 37 never touch it.
	 */
	public SwitchingProvider(ApplicationComponent applicationComponent, ViewModelComponent viewModelComponent, int providerId) {
		this.applicationComponent = applicationComponent;
		this.viewModelComponent = viewModelComponent;
		this.providerId = providerId;
	}

	// Builds the view model that matches providerId.
	@Override
	public final Object get() {
		ViewModelComponent viewModelComponent = this.viewModelComponent;
		int id = providerId;
		// Example: the provider built with id 10 reaches case 10. It returns a new
		// InventoryListViewModel over a new AttributeListBinding made from the application
		// context.
		switch (id) {
			case 0:
				// getClass() is called only to check for null: on a null component it throws
				// NullPointerException before any loader is built, even though nothing else in
				// this case reads the component.
				viewModelComponent.getClass();
				// Two loaders, each with its own new CompositeDisposable and the constant 1, so
				// they never share a disposable container.
				return new AddUserViewModel(
					new PurchaseLoader(new CompositeDisposable(), 1),
					new UserBillLoader(new CompositeDisposable(), 1));

			case 1:
				// The item repository comes from a static factory that builds a new DataRepository
				// from the application context.
				return new BarcodeScanningViewModel(ViewModelComponent.createItemRepository(viewModelComponent));

			case 2: {
				// Reads the context through this provider's own applicationComponent. checkNotNull
				// throws NullPointerException if the module holds no context, so the view model
				// never receives a null context.
				Context context = applicationComponent.applicationModule.context;
				Preconditions.checkNotNull(context);
				return new ConsecutiveRegistrationScanViewModel(
					context, ViewModelComponent.createPreferenceStore(viewModelComponent));
			}

			case 3:
				// Four dependencies, each a separate new object from its factory; the preference
				// store is an AccountManager.
				return new FromVariantSelectViewModel(
					ViewModelComponent.createItemRepository(viewModelComponent),
					ViewModelComponent.createVariantRepository(viewModelComponent),
					ViewModelComponent.createLocationRepository(viewModelComponent),
					ViewModelComponent.createPreferenceStore(viewModelComponent));

			case 4:
				// The remote config is read from the static InventoryManagerApplication.instance,
				// not from the component, so that field must be set before get() runs. The same
				// holds for case 35.
				return new HomeViewModel(
					ViewModelComponent.createPreferenceStore(viewModelComponent), InventoryManagerApplication.instance.getRemoteConfig(),
					FirebaseCrashlytics.getInstance(), new DateFormatter(7));

			// Text recognition: ML Kit's client for the default (Latin) options.
			case 5: {
				TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
				// A recognizer is requested anew on every get() call; no client is kept between
				// calls.
				return new ImageRecognitionMlViewModel(recognizer);
			}

			case 6:
				// Same null check as in case 0. It fails before the PurchaseLoader is built, even
				// though createSyncHelper repeats the check itself.
				viewModelComponent.getClass();
				return new InventoryAddCysaVelAndReceiveInputViewModel(
					new PurchaseLoader(new CompositeDisposable(), 2), ViewModelComponent.createSyncHelper(viewModelComponent));

			case 7:
				return new InventoryAddCysaVelAndReceiveSelectViewModel(ViewModelComponent.createInventoryRepository(viewModelComponent));

			case 8: {
				ViewModelComponent.createInventoryRepository(viewModelComponent);
				InventoryAttributeListViewModel model = new InventoryAttributeListViewModel();
				new androidx.lifecycle.MutableLiveData();
				return model;
			}

			case 9: {
				// Reaches the context through viewModelComponent.applicationComponent rather than
				// this.applicationComponent. ViewModelComponent's constructor passes the same
				// object to both, so the context is identical.
				Context context = viewModelComponent.applicationComponent.applicationModule.context;
				Preconditions.checkNotNull(context);
				// Receives the component's SavedStateHandle as is, so this view model sees the
				// handle the component was created with.
				return new InventoryEditViewModel(viewModelComponent.savedStateHandle,
					new SharedPrefs(context), new DateFormatter(7));
			}

			case 10:
				// Uses the same repository factory as cases 7, 8, 11, 15 and 22, but each case
				// gets its own new AttributeListBinding.
				return new InventoryListViewModel(ViewModelComponent.createInventoryRepository(viewModelComponent));

			case 11:
				return new InventoryMoveViewModel(ViewModelComponent.createInventoryRepository(viewModelComponent));

			case 12:
				// Builds a new DateFormatter with the constant 7 for each view model, as cases 4
				// and 9 also do.
				return new InventoryOrderPointListViewModel(
					ViewModelComponent.createPreferenceStore(viewModelComponent), new DateFormatter(7));

			case 13:
				// Needs only the SavedStateHandle and reads no context.
				return new InventorySearchConditionEditViewModel(viewModelComponent.savedStateHandle);

			case 14:
				// Takes no dependencies, yet every get() still returns a new instance.
				return new InventorySettingViewModel();

			case 15: {
				// Each dependency is built on its own. The context is read and null-checked twice,
				// once for SharedPrefs and once for SyncRunner. The location repository and the
				// preference store passed below are further new objects.
				AttributeListBinding inventoryRepository = ViewModelComponent.createInventoryRepository(viewModelComponent);
				Context prefsContext = viewModelComponent.applicationComponent.applicationModule.context;
				Preconditions.checkNotNull(prefsContext);
				SharedPrefs sharedPrefs = new SharedPrefs(prefsContext);
				Context syncContext = viewModelComponent.applicationComponent.applicationModule.context;
				Preconditions.checkNotNull(syncContext);
				return new InventoryShowViewModel(
					inventoryRepository,
					sharedPrefs, new SyncRunner(
						syncContext), ViewModelComponent.createLocationRepository(
						viewModelComponent), ApiRequests.INSTANCE, ViewModelComponent.createPreferenceStore(viewModelComponent));
			}

			case 16:
				return new InventoryVariantFilterViewModel(
					ViewModelComponent.createVariantRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 17:
				return new InventoryVariantInputViewModel(
					ViewModelComponent.createItemRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 18:
				return new InventoryVariantListViewModel(
					ViewModelComponent.createItemRepository(viewModelComponent),
					ViewModelComponent.createVariantRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 19:
				return new InventoryVariantVelroBexViewModel(
					ViewModelComponent.createItemRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 20:
				return new InventoryVariantSelectViewModel(ViewModelComponent.createItemRepository(viewModelComponent));

			case 21:
				return new InventoryVariantShowViewModel(
					ViewModelComponent.createItemRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 22:
				// The CompositeDisposable given to ApiCallHelper is created here, so the helper
				// shares no disposables with any other view model's helper.
				return new ListLoadingViewModel(ViewModelComponent.createInventoryRepository(viewModelComponent), new ApiCallHelper(new io.reactivex.rxjava3.disposables.CompositeDisposable(), 0),
					ViewModelComponent.createSyncHelper(viewModelComponent), ViewModelComponent.createPreferenceStore(viewModelComponent));

			case 23:
				// Null check through getClass() before the ApiCallHelper and DefaultBarcodeParser
				// are built inline.
				viewModelComponent.getClass();
				// Mixes inline objects with factory results: a new ApiCallHelper and a
				// DefaultBarcodeParser, then three factory-built dependencies and the shared
				// ApiRequests.INSTANCE.
				return new BraviFenConfirmViewModel(new ApiCallHelper(new io.reactivex.rxjava3.disposables.CompositeDisposable(), 0),
					new DefaultBarcodeParser(7), ViewModelComponent.createSyncHelper(viewModelComponent),
					ViewModelComponent.createPreferenceStore(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent),
					ApiRequests.INSTANCE);

			case 24:
				return new BraviFenListViewModel(ViewModelComponent.createPreferenceStore(viewModelComponent),
					ViewModelComponent.createLocationRepository(viewModelComponent));

			case 25:
				return new MoveVariantInputViewModel(
					ViewModelComponent.createItemRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 26:
				// Same getClass() null check, ahead of an inline ApiCallHelper and a CysaVelLoader
				// from createSyncHelper.
				viewModelComponent.getClass();
				return new CysaVelAndReceiveSplitSelectViewModel(
					new ApiCallHelper(new io.reactivex.rxjava3.disposables.CompositeDisposable(), 0), ViewModelComponent.createSyncHelper(viewModelComponent));

			case 27:
				return new CysaVelDetailsViewModel(
					ViewModelComponent.createPreferenceStore(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 28:
				return new CysaVelListViewModel(ViewModelComponent.createPreferenceStore(viewModelComponent));

			case 29:
				return new PlanChangeViewModel(ViewModelComponent.createPreferenceStore(viewModelComponent));

			case 30:
				return new PlanInfoViewModel(ViewModelComponent.createPreferenceStore(viewModelComponent));

			case 31:
				return new ReceivingDetailsViewModel(
					new DefaultBarcodeParser(7), ViewModelComponent.createPreferenceStore(viewModelComponent),
					ViewModelComponent.createLocationRepository(viewModelComponent));

			case 32:
				return new SamlLoginViewModel();

			case 33:
				return new SelectInventoryVariantItemViewModel();

			case 34:
				return new StocktakeCreateViewModel(
					ViewModelComponent.createPreferenceStore(viewModelComponent), ApiRequests.INSTANCE);

			case 35:
				return new StocktakeListViewModel(InventoryManagerApplication.instance.getRemoteConfig(), ApiRequests.INSTANCE,
					ViewModelComponent.createPreferenceStore(viewModelComponent));

			case 36:
				return new StocktakeScanViewModel(
					ViewModelComponent.createItemRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 37:
				// Needs no component state, only the shared ApiRequests.INSTANCE.
				return new StocktakeStatusViewModel(ApiRequests.INSTANCE);

			case 38:
				return new StocktakeWorkVariantAddViewModel(
					ApiRequests.INSTANCE, ViewModelComponent.createLocationRepository(viewModelComponent));

			case 39:
				return new StocktakeWorkVariantListViewModel(ApiRequests.INSTANCE,
					ViewModelComponent.createVariantRepository(viewModelComponent), ViewModelComponent.createLocationRepository(viewModelComponent));

			case 40:
				// Builds a PurchaseLoader with the constant 1, as case 0 does, whereas case 6
				// passes 2.
				return new StocktakeWorkViewModel(ApiRequests.INSTANCE, ViewModelComponent.createItemRepository(viewModelComponent),
					new PurchaseLoader(new CompositeDisposable(), 1), ViewModelComponent.createPreferenceStore(viewModelComponent));

			case 41:
				// Null check only; TemplateListViewModel depends on nothing but a new
				// SummariesConverter.
				viewModelComponent.getClass();
				return new TemplateListViewModel(new SummariesConverter(8));

			default:
				// Reached for any id outside 0 to 41. The id becomes the error message, so a
				// mismatch with ViewModelComponent's constructor shows which id went wrong.
				throw new AssertionError(id);
		}
	}
}
