/*
 * Runs the screen for creating, copying or editing one stock item. inflateBinding reads the stock
 * and launch flags from the intent and registers the permission launchers, onBindingReady obtains
 * InventoryEditViewModel, and onCreate wires the list adapter, the inset handlers and many
 * view-model observers. Form input and field errors live in the view model, while the activity
 * holds the Stock instance and replaces it with a reloaded copy before saving and whenever
 * onResume finds a newer stored version. save validates the fields, enforces the stock count limit
 * and may ask for confirmation before handing the stock to the view model. Camera, picker and
 * image-recognition results come back through launchers whose shared callback classes are told
 * apart by a mode number.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit

import androidx.activity.result.contract.ActivityResultContracts
import app.di.GeneratedActivityBase
import androidx.fragment.app.DialogFragment
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.h_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseActivity
import coach.CoachMarkAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.databinding.ActivityInventoryEditBinding
import com.norvirix.twics.inventorymanager.databinding.LayoutCoachMarkBinding
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity
import app.callbacks.TaskRunner as DeferredAction
import app.callbacks.DialogClickListener as DialogClickAction
import livedata.observeNotNull
import app.dialog.MessageDialog as ConfirmDialogFragment
import app.dialog.MessageItem as DialogListItem
import app.binding.AccountFeature as Feature
import app.binding.AccountManager as FeatureChecker
import files.UriUtils
import insets.InsetsUtils
import app.inventory.edit.ScrollToFieldRunnable as CoachMarkTask
import app.inventory.edit.ScanOrPlanCallback as EditActionCallback
import app.inventory.edit.InventoryEditDialogCallback as EditDialogListener
import app.inventory.edit.InventoryEditCallback as EditObserver
import app.inventory.edit.EditResultCallback
import app.inventory.edit.FieldLengthValidator as FieldValidator
import inventoryedit.InitialLoadTask
import app.inventory.edit.InventoryEditAdapter
import app.inventory.edit.CameraCaptureAction as MediaPermissionCallback
import app.inventory.edit.AttachmentActions as OcrCallback
import io.github.muddz.styleabletoast.StyleableToast
import java.io.File
import java.io.IOException
import app.concurrent.BindingAdapters
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.cysavel.split.DispatchingClickListener as NavigationClickListener
import app.callbacks.FunctionObserver
import org.apache.commons.io.FileUtils
import permission.PermissionHelper
import dialog.ConfirmDialogBuilder
import app.utils.SyncScheduler
import app.sync2.SyncMode
import sequence.GuideSequence as PendingAction
import layouts.IncludedLayouts as UpgradePrompt
import guide.GuideHelper as UserInfo
import app.device.AppUtils
import app.validation.Validation
import com.norvirix.twics.inventorymanager.R

/**
 * The inherited viewModel is cast to InventoryEditViewModel throughout, so onBindingReady must
 * have assigned it before any lifecycle method or callback here touches it.
 */
class InventoryEditActivity : GeneratedActivityBase(27) {

    @JvmField
    var permissionChecker: FeatureChecker? = null
    /**
     * Computed once in inflateBinding from the incoming stock's saved state and later read by
     * finishWithResult; it is not updated after a save.
     */
    var isNewStock = true
    /**
     * Like the three flags below, this is read from the intent in inflateBinding and defaults to
     * false when the extra is absent.
     */
    var launchScan = false
    var launchOcr = false
    var purposeBraviFen = false
    var purposeUnloadingScan = false
    /**
     * Replaced by reloaded copies in save and onResume; its saved state drives the title, the
     * stock count limit check and whether coach marks appear.
     */
    lateinit var stock: Stock
    lateinit var binding: ActivityInventoryEditBinding
    lateinit var adapter: InventoryEditAdapter
    @JvmField
    var photoPending = false
    @JvmField
    var pendingTask: PendingAction? = null
    /**
     * Dismissed and cleared in onPause, so it never survives the screen leaving the foreground.
     */
    var pendingRequest: DialogFragment? = null

    /**
     * Launchers created in property initializers register at construction, which meets the rule
     * that registerForActivityResult must run before the activity reaches STARTED;
     * EditResultCallback mode 2 handles the result.
     */
    @JvmField
    val scanResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 2))
    /**
     * Assigned in inflateBinding; onCreate uses it when EXTRA_LAUNCH_SCAN is set, so any read
     * before inflateBinding has run throws.
     */
    lateinit var scanCodePermissionLauncher: ActivityResultLauncher<String>
    /**
     * The same callback object is given both to the permission launcher and to
     * requestCameraPermission in onCreate.
     */
    val scanCodeCallback = EditActionCallback(this, 1)

    @JvmField
    val ocrResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 3))
    lateinit var ocrPermissionLauncher: ActivityResultLauncher<String>
    val ocrPermissionCallback = OcrCallback(this, 1)
    var searchText = ""

    @JvmField
    val photoResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 4))
    lateinit var photoPermissionLauncher: ActivityResultLauncher<String>
    val photoPermissionCallback = MediaPermissionCallback(this, 1)

    @JvmField
    var cameraPhotoFile: File? = null
    @JvmField
    var cameraPhotoUri: Uri? = null

    // false once the coach mark sequence has been interrupted
    @JvmField
    var showCoachMarks = true

    lateinit var galleryPermissionLauncher: ActivityResultLauncher<String>
    @JvmField
    val galleryPermissionCallback = MediaPermissionCallback(this, 2)

    /** The photo menu's camera permission request (galleryPermissionLauncher, set in inflateBinding). */
    @JvmField
    var takePhotoPermissionLauncher: ActivityResultLauncher<String>? = null

    /** The photo menu's "pick from the album" picker for the stock photo (documentLauncher, set in inflateBinding). */
    @JvmField
    var pickMedia: ActivityResultLauncher<*>? = null

    /**
     * Registered with the TakePicture contract, so it is launched with a target Uri and reports a
     * Boolean result to EditResultCallback mode 5.
     */
    @JvmField
    val galleryPickerLauncher: ActivityResultLauncher<*> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), EditResultCallback(this, 5))
    lateinit var documentLauncher: ActivityResultLauncher<*>

    /**
     * Registered with the PickVisualMedia contract; the result goes to EditResultCallback mode 6.
     */
    @JvmField
    val cameraLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), EditResultCallback(this, 6))
    /**
     * OpenDocument takes an array of MIME types as input; the chosen document's Uri goes to
     * EditResultCallback mode 7.
     */
    @JvmField
    val ocrLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), EditResultCallback(this, 7))
    /**
     * Launched by launchImageRecognition; EditResultCallback mode 8 receives the recognition
     * screen's result.
     */
    val imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 8))
    val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 9))
    val contentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 10))
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 1))

    /**
     * Does nothing beyond hiding the keyboard unless isChanged is true. Each error LiveData is set
     * to the first error from its list of FieldValidator modes, and the outcome is then chosen by
     * reading isValid from the view model: show the first error, refuse because of the stock
     * limit, save directly, or confirm pending input first.
     */
    fun save() {
        BindingAdapters.hideKeyboard(this)
        if ((viewModel as InventoryEditViewModel).isChanged.value == true) {
            val model = viewModel as InventoryEditViewModel
            model.nameError.value = Validation.firstErrorOf(
                listOf(FieldValidator(this, model, 11), FieldValidator(this, model, 12))
            )
            model.categoryError.value = Validation.firstErrorOf(
                listOf(FieldValidator(this, model, 13), FieldValidator(this, model, 14))
            )
            model.quantityError.value = Validation.firstErrorOf(
                listOf(
                    FieldValidator(this, model, 15), FieldValidator(this, model, 16),
                    FieldValidator(this, model, 17),
                )
            )
            model.placeError.value = Validation.firstErrorOf(
                listOf(FieldValidator(this, model, 18), FieldValidator(this, model, 19))
            )
            model.codeError.value = Validation.firstErrorOf(
                listOf(FieldValidator(this, model, 0), FieldValidator(this, model, 1))
            )
            // The etc field's checks depend on the WriteLongEtc account feature: validator modes 2
            // and 3 when it is available, 4 and 5 otherwise.
            val writeLongEtc = FeatureChecker(InventoryManagerApplication.appContext).isFunctionAvailable(Feature.WriteLongEtc)
            val etcError = model.etcError
            if (writeLongEtc) {
                etcError.value = Validation.firstErrorOf(
                    listOf(FieldValidator(this, model, 2), FieldValidator(this, model, 3))
                )
            } else {
                etcError.value = Validation.firstErrorOf(
                    listOf(FieldValidator(this, model, 4), FieldValidator(this, model, 5))
                )
            }
            // Every attribute error LiveData receives the result of the same validator modes 6 and
            // 7.
            for (entry in model.attributeErrors.entries) {
                entry.value.value = Validation.firstErrorOf(
                    listOf(FieldValidator(this, model, 6), FieldValidator(this, model, 7))
                )
            }
            model.priceError.value = Validation.firstErrorOf(
                listOf(
                    FieldValidator(this, model, 8), FieldValidator(this, model, 9),
                    FieldValidator(this, model, 10),
                )
            )
            // Only an explicit false stops the save; a null isValid falls through to the save
            // branch.
            if ((viewModel as InventoryEditViewModel).isValid.value == false) {
                val message = getString(2131887364)
                StyleableToast.makeText(this, message, Toast.LENGTH_LONG, 2131952509).show()
                val model1 = viewModel as InventoryEditViewModel
                // The list also includes unitError and stateError, which this method does not set.
                // Blank entries are dropped and the first remaining one is logged; for example,
                // with a blank name error and a quantity error present, the quantity error is
                // logged.
                val values = arrayListOf(
                    model1.nameError.value, model1.quantityError.value,
                    model1.categoryError.value, model1.unitError.value, model1.placeError.value,
                    model1.stateError.value, model1.etcError.value, model1.codeError.value,
                    model1.priceError.value,
                )
                for (liveData in model1.attributeErrors.values) {
                    values.add(liveData.value)
                }
                val errors = values.filter { !TextUtils.isEmpty(it) }.map { it!! }
                AppUtils.logEvent(this, "\u7269\u54c1\u767b\u9332", errors[0])
            } else {
                // The limit applies only to stocks not yet saved, so editing an existing stock
                // never reaches this dialog; its positive button is handled by EditActionCallback
                // mode 2, and the logged event appends the current limit.
                if (!stock.isSaved() && !Stock.isUnderLimitOnCountOfStocks(this)) {
                    val bundle = Bundle()
                    val message = getString(2131887246)
                    bundle.getString("CLICKABLE_MESSAGE_KEY")
                    bundle.putString("MESSAGE_KEY", message)
                    val positiveText = getString(2131886683)
                    val positiveListener = EditActionCallback(this, 2)
                    bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
                    val negativeText = getString(android.R.string.cancel)
                    bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText)
                    val dialog = ConfirmDialogFragment()
                    dialog.arguments = bundle
                    dialog.positiveListener = positiveListener
                    dialog.negativeListener = null
                    dialog.neutralListener = null
                    dialog.dismissListener = null
                    dialog.show(supportFragmentManager, null)
                    AppUtils.logEvent(
                        this, "\u7269\u54c1\u3092\u8ffd\u52a0",
                        "\u5728\u5eab\u306e\u767b\u9332\u6570\u4e0a\u9650\u3092\u8d85\u3048\u3066\u767b\u9332\u3057\u3088\u3046\u3068\u3057\u305f. \u4e0a\u9650\u6570:"
                            + Stock.limitOnCountOfStocks(this)
                    )
                } else {
                    // A saved stock is reloaded right before saving, so the view model writes over
                    // the latest stored copy rather than the one read when the screen opened.
                    if (stock.isSaved()) {
                        stock = stock.reload(this)
                    }
                    // Insertion order is kept for the dialog lines. The map holds at most one
                    // entry here, added only when hasPendingInput is true and the pending input is
                    // non-empty.
                    val map = LinkedHashMap<String, String>()
                    if ((viewModel as InventoryEditViewModel).hasPendingInput) {
                        val input = (viewModel as InventoryEditViewModel).pendingInput.value
                        if (input != null && input.length > 0) {
                            map[getString(2131887042)] = (viewModel as InventoryEditViewModel).pendingInput.value!!
                        }
                    }
                    // With nothing pending the view model saves at once; otherwise the dialog
                    // below shows, and EditDialogListener mode 2 handles its buttons.
                    if (map.isEmpty()) {
                        (viewModel as InventoryEditViewModel).save(this, stock)
                    } else {
                        // The items and the message lines come from the same entries, with key and
                        // value passed to the format strings in opposite orders.
                        val items = ArrayList(
                            map.map { DialogListItem(getString(2131886137, it.key, it.value), 2131231258) }
                        )
                        val lines = ArrayList(map.map { getString(2131886369, it.value, it.key) })
                        val fragmentManager = supportFragmentManager
                        val title = getString(2131887796)
                        val message = if (lines.isEmpty()) {
                            ""
                        } else {
                            // For lines "a" and "b\n" the joined text is "a\nb\n", and the check
                            // below trims it to "a\nb"; a newline is trimmed only when the last
                            // line itself ends with one.
                            var joined = lines.joinToString("\n")
                            if (joined.endsWith("\n")) {
                                joined = joined.substring(0, joined.length - 1)
                            }
                            joined
                        }
                        ConfirmDialogBuilder().show(
                            fragmentManager, "InventoryEditActivity",
                            title = title,
                            message = message,
                            listener = EditDialogListener(this, 2),
                            positiveText = getString(R.string.inventory_edit_positive_button_text),
                            negativeText = getString(R.string.inventory_edit_negative_button_text),
                            topMessages = items,
                        )
                    }
                }
            }
        }
    }

    /**
     * EXTRA_CREATED is true only when the screen opened with an unsaved stock that is now saved;
     * editing an existing stock always reports false.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("EXTRA_STOCK", stock)
        // Example: a new stock that was saved reports true, a new stock closed before saving
        // reports false.
        intent.putExtra("EXTRA_CREATED", if (isNewStock) stock.isSaved() else false)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Must run before the activity reaches STARTED, since it registers launchers. The four
     * permission launchers all request the camera permission with the same two message strings and
     * differ only in their callback.
     */
    override fun inflateBinding() {
        super.inflateBinding()

        scanCodePermissionLauncher = PermissionHelper.registerCameraPermission(
            this, scanCodeCallback, getString(2131886239), getString(2131886238),
        )
        ocrPermissionLauncher = PermissionHelper.registerCameraPermission(
            this, ocrPermissionCallback, getString(2131886239), getString(2131886238),
        )
        photoPermissionLauncher = PermissionHelper.registerCameraPermission(
            this, photoPermissionCallback, getString(2131886239), getString(2131886238),
        )
        galleryPermissionLauncher = PermissionHelper.registerCameraPermission(
            this, galleryPermissionCallback, getString(2131886239), getString(2131886238),
        )
        documentLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), EditResultCallback(this, 0))
        // pickMedia and takePhotoPermissionLauncher refer to the same launcher objects as
        // documentLauncher and galleryPermissionLauncher; they are not separate registrations.
        pickMedia = documentLauncher
        takePhotoPermissionLauncher = galleryPermissionLauncher

        // The screen layout is inflated straight into the base layout's content container,
        // attached at once.
        binding = ActivityInventoryEditBinding.inflate(layoutInflater, baseBinding.contentContainer as FrameLayout, true)

        val intent = intent
        // The cast throws when EXTRA_STOCK is missing or holds another type.
        stock = intent.getSerializableExtra("EXTRA_STOCK") as Stock
        // Copying happens before isNewStock is computed, so the copy's saved state, not the
        // source's, decides whether the screen treats the stock as new.
        if (intent.getBooleanExtra("EXTRA_COPY", false)) {
            stock = Stock.copy(this, stock)
        }
        isNewStock = !stock.isSaved()
        // Existing stocks are reloaded so editing starts from the stored version rather than the
        // serialized one passed in the intent.
        if (!isNewStock) {
            stock = stock.reload(this)
        }
        launchScan = intent.getBooleanExtra("EXTRA_LAUNCH_SCAN", false)
        launchOcr = intent.getBooleanExtra("EXTRA_LAUNCH_OCR", false)
        purposeBraviFen = intent.getBooleanExtra("EXTRA_PURPOSE_LOADING_SCAN", false)
        purposeUnloadingScan = intent.getBooleanExtra("EXTRA_PURPOSE_UNLOADING_SCAN", false)
    }

    /**
     * ViewModelProvider returns the instance kept in this activity's ViewModelStore, so a
     * recreated activity gets the same view model and its form state.
     */
    override fun onBindingReady() {
        viewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras,
        )[InventoryEditViewModel::class.java]
    }

    /**
     * With unsaved changes the user must confirm leaving through EditDialogListener mode 1;
     * otherwise back navigation proceeds normally.
     */
    override fun onBackPressed() {
        if ((viewModel as InventoryEditViewModel).isChanged.value == true) {
            val bundle = Bundle()
            bundle.putString("TITLE_KEY", getString(2131887368))
            val positiveText = getString(2131886679)
            val positiveListener = EditDialogListener(this, 1)
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", getString(android.R.string.cancel))
            val dialog = ConfirmDialogFragment()
            dialog.arguments = bundle
            dialog.positiveListener = positiveListener
            dialog.negativeListener = null
            dialog.neutralListener = null
            dialog.dismissListener = null
            dialog.show(supportFragmentManager, null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * binding and stock are read right after super.onCreate, so both must have been assigned by
     * then or the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.topAppBar)
        binding.topAppBar.setNavigationOnClickListener(NavigationClickListener(this, 22))
        // The top and bottom insets are handled by EditObserver modes 26 and 27.
        InsetsUtils.applyTopInsets(binding.topAppBar, EditObserver(this, 26))
        updateTitle()
        InsetsUtils.applyBottomInsets(binding.bottomContainer.root, EditObserver(this, 27))

        (viewModel as InventoryEditViewModel).setStock(this, stock)

        // The divider follows the layout manager's orientation and uses a drawable that must
        // exist, given the non-null assertion.
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        val divider = DividerItemDecoration(this, layoutManager.orientation)
        divider.setDrawable(ContextCompat.getDrawable(this, 2131231175)!!)
        binding.recyclerView.addItemDecoration(divider)

        // The adapter receives the Stock instance current at this point; later reassignments of
        // stock in save and onResume do not change the object it holds.
        adapter = InventoryEditAdapter(stock, viewModel as InventoryEditViewModel, this)
        binding.recyclerView.adapter = adapter
        // The stock's stored attachments come from the server after the rows are bound: the image row is drawn again.
        (viewModel as InventoryEditViewModel).attachments.observe(this) { adapter.notifyDataSetChanged() }

        (viewModel as InventoryEditViewModel).errorMessage.observeNotNull(this, EditObserver(this, 10))
        (viewModel as InventoryEditViewModel).visibleFields.observeNotNull(this, EditObserver(this, 18))
        (viewModel as InventoryEditViewModel).isChanged.observeNotNull(this, EditObserver(this, 19))
        (viewModel as InventoryEditViewModel).isValid.observeNotNull(this, EditObserver(this, 20))
        (viewModel as InventoryEditViewModel).savedStock.observe(this, FunctionObserver(11, EditObserver(this, 21)))
        (viewModel as InventoryEditViewModel).scanRequest.observeNotNull(this, EditObserver(this, 22))
        (viewModel as InventoryEditViewModel).ocrRequest.observeNotNull(this, EditObserver(this, 23))
        (viewModel as InventoryEditViewModel).pendingInput.observeNotNull(this, EditObserver(this, 24))
        (viewModel as InventoryEditViewModel).photoRequest.observeNotNull(this, EditObserver(this, 25))
        (viewModel as InventoryEditViewModel).categoryOptions.observe(this, FunctionObserver(11, EditObserver(this, 0)))
        (viewModel as InventoryEditViewModel).galleryRequest.observeNotNull(this, EditObserver(this, 1))
        (viewModel as InventoryEditViewModel).documentRequest.observeNotNull(this, EditObserver(this, 2))
        (viewModel as InventoryEditViewModel).cameraRequest.observeNotNull(this, EditObserver(this, 3))
        (viewModel as InventoryEditViewModel).fileRequest.observeNotNull(this, EditObserver(this, 4))
        (viewModel as InventoryEditViewModel).categoryEditRequest.observeNotNull(this, EditObserver(this, 5))
        (viewModel as InventoryEditViewModel).placeEditRequest.observeNotNull(this, EditObserver(this, 6))
        (viewModel as InventoryEditViewModel).photoViewRequest.observeNotNull(this, EditObserver(this, 7))
        (viewModel as InventoryEditViewModel).attributeEditRequest.observeNotNull(this, EditObserver(this, 8))
        (viewModel as InventoryEditViewModel).saveResult.observeNotNull(this, EditObserver(this, 9))
        (viewModel as InventoryEditViewModel).photosChanged.observeNotNull(this, EditObserver(this, 11))
        (viewModel as InventoryEditViewModel).photoSelected.observeNotNull(this, EditObserver(this, 12))
        (viewModel as InventoryEditViewModel).progress.observeNotNull(this, EditObserver(this, 13))
        (viewModel as InventoryEditViewModel).nameChanged.observeNotNull(this, EditObserver(this, 14))
        (viewModel as InventoryEditViewModel).mainPhotoChanged.observeNotNull(this, EditObserver(this, 15))
        (viewModel as InventoryEditViewModel).attributesChanged.observeNotNull(this, EditObserver(this, 16))
        (viewModel as InventoryEditViewModel).finishRequest.observeNotNull(this, EditObserver(this, 17))

        // Example: field keys [name, logical_quantity, checked_at, price] become [name, price],
        // with "zaicon" appended when the Zaicon feature is available.
        val model2 = viewModel as InventoryEditViewModel
        val fields = UserInfo.getFieldKeys(this).toMutableList()
        fields.remove("logical_quantity")
        fields.remove("checked_at")
        val appContext = InventoryManagerApplication.appContext
        val featureChecker = FeatureChecker(appContext)
        if (featureChecker.isFunctionAvailable(Feature.Zaicon)) {
            fields.add("zaicon")
        }
        // The attribute list lives in the retained view model, so it is cleared before refilling;
        // otherwise a recreated activity would add every attribute a second time.
        val attributes = model2.attributes
        attributes.clear()
        attributes.addAll(InventoryAttribute.getAllExceptHidden(InventoryManagerApplication.appContext))
        model2.optionalAttributeEnabled = featureChecker.isFunctionAvailable(Feature.OptionalAttribute)
        // editableFields is an immutable copy taken before the mutable list is posted, so later
        // changes to the visible list do not alter it.
        model2.editableFields = fields.toList()
        model2.visibleFields.value = fields
        // The initial load runs in viewModelScope, so it is cancelled only when the view model is
        // cleared, not when the activity is recreated.
        model2.viewModelScope.launch(block = InitialLoadTask(model2, null))

        // Scan takes priority over OCR when both flags are set. The permission is only requested
        // when the device has a camera and permission is not yet granted.
        // With the permission already granted, the scan starts at once.
        if (launchScan) {
            // On a device without a camera the scan request is dropped and OCR is not started in
            // its place.
            if (AppUtils.isCameraSupported(this)) {
                PermissionHelper.requestCameraPermission(this, scanCodeCallback, scanCodePermissionLauncher)
            }
        } else if (launchOcr) {
            launchImageRecognition()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131623943, menu)
        return true
    }

    override fun onPause() {
        super.onPause()

        pendingRequest?.dismiss()
        pendingRequest = null
    }

    /**
     * The menu item is enabled only while isChanged is true; a null value counts as unchanged.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(2131296336)
        item?.setEnabled((viewModel as InventoryEditViewModel).isChanged.value == true)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Only saved stocks are rechecked here. A deleted stock shows an alert that cannot be
     * cancelled, handled by DialogClickAction mode 8; a stock with a different update time
     * replaces the current one and the form.
     */
    override fun onResume() {
        super.onResume()

        if (stock.isSaved()) {
            val latest = Stock.get(this, stock.getCommonId())
            if (latest.isDeleted()) {
                AlertDialog.Builder(this).setMessage(2131887172)
                    .setPositiveButton(android.R.string.ok, DialogClickAction(this, 8)).setCancelable(false).create()
                    .show()
            } else {
                // With matching update times the method returns before requesting a sync, so a
                // sync is requested only after a deletion or a reload.
                if (stock.getUpdatedAt() == latest.getUpdatedAt()) {
                    return
                }
                // reload the stock changed elsewhere
                cameraPhotoFile = null
                cameraPhotoUri = null
                // The cached camera file was cleared just above, so the next importCameraPhoto
                // call copies from its Uri again instead of reusing the old file.
                stock = latest
                (viewModel as InventoryEditViewModel).setStock(this, latest)
                StyleableToast.makeText(this, getString(2131887267), Toast.LENGTH_LONG, 2131952509).show()
            }
            SyncScheduler.requestSync(this, SyncMode.INCREMENTAL)
        }
    }

    /**
     * Runs on every start, so returning from another screen can show the next coach mark step.
     */
    override fun onStart() {
        super.onStart()

        showCoachMarkIfNeeded()
    }

    /**
     * Without the ImageRecognition feature an upgrade prompt is shown instead. Otherwise a fresh
     * Stock receives the current form inputs and is sent with the editable field keys, so the
     * recognition screen starts from what the user has typed.
     */
    fun launchImageRecognition() {
        val featureChecker = FeatureChecker(this)
        val feature = Feature.ImageRecognition
        if (!featureChecker.isFunctionAvailable(feature)) {
            UpgradePrompt(this, feature).show()
            return
        }
        val intent = Intent(this, ImageRecognitionMlActivity::class.java)
        val newStock = Stock.create(this)
        (viewModel as InventoryEditViewModel).copyInputsTo(newStock)
        intent.putExtra("ARG_ORIGIN_STOCK", newStock)
        intent.putStringArrayListExtra(
            "ARG_ORIGIN_EDITABLE_FIELDS",
            ArrayList((viewModel as InventoryEditViewModel).editableFields),
        )
        imageLauncher.launch(intent)
    }

    /**
     * Copies the given files into the cache folder and registers them as photos.
     *
     * @return false when reading one of the files failed
     */
    fun importFiles(uris: List<Uri>, process: Boolean): Boolean {
        // An empty uri list leaves the loop untouched and returns true.
        var result: Boolean
        try {
            for (uri in uris) {
                val fileName = UriUtils.getFileName(this, uri)
                // Uris without a resolvable file name are skipped silently and still count toward
                // a true result.
                if (fileName != null) {
                    val input = contentResolver.openInputStream(uri)
                    // File.createTempFile needs a prefix of at least three characters and adds a
                    // .tmp suffix when the suffix is null.
                    var file = File.createTempFile(fileName, null, cacheDir)
                    FileUtils.copyInputStreamToFile(input, file)
                    input?.close()
                    // When process is set, the raw copy is passed through AppUtils.copyImageFile
                    // into a second temp file, and only that second file is registered as the
                    // photo.
                    if (process) {
                        val processedFile = File.createTempFile(fileName, null, cacheDir)
                        AppUtils.copyImageFile(file, processedFile)
                        file = processedFile
                    }
                    (viewModel as InventoryEditViewModel).addPhoto(file, fileName)
                }
            }
            result = true
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            result = false
        }
        return result
    }

    /**
     * Stores the photo taken by the camera app.
     *
     * @return true when a non-empty photo was stored
     */
    fun importCameraPhoto(uri: Uri): Boolean {
        // A cached file with content is reused and the Uri is not read again; the Uri is copied
        // only when no file exists or the file is empty.
        val currentFile = cameraPhotoFile
        if (currentFile == null || currentFile.length() == 0L) {
            val input = contentResolver.openInputStream(uri)
            if (cameraPhotoFile == null) {
                cameraPhotoFile = File.createTempFile("STOCKAPP_tempCameraAppPhoto.jpg", null, cacheDir)
            }
            FileUtils.copyInputStreamToFile(input, cameraPhotoFile)
        }
        val photoFile = cameraPhotoFile
        // Example: a cached file of 2048 bytes is copied into a new temp photo file, set as
        // newPhotoFile with photoRemoved cleared, and the list is redrawn; a 0-byte file returns
        // false and changes nothing.
        return if (photoFile != null && photoFile.length() > 0L) {
            val file = Stock.createTempPhotoFile(this)
            AppUtils.copyImageFile(cameraPhotoFile, file)
            (viewModel as InventoryEditViewModel).newPhotoFile.value = file
            (viewModel as InventoryEditViewModel).photoRemoved.value = false
            adapter.notifyDataSetChanged()
            true
        } else {
            false
        }
    }

    /**
     * Uses the completed step stored in shared preferences, 0 when unset, to pick at most one step
     * to show. Steps below 3 and below 4 also need an unsaved stock, with step 2 requiring a
     * non-empty name and step 3 requiring changes; from 4 on, nothing is shown.
     */
    fun showCoachMarkIfNeeded() {
        UserInfo.load(this)
        if (!UserInfo.isCoachMarkEnabled(this)) {
            return
        }
        val step = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", MODE_PRIVATE)
            .getInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 0)
        val coachMarks = ArrayList<Any>()
        // The keyboard is hidden whenever coach marks are enabled, even when no step ends up being
        // shown.
        BindingAdapters.hideKeyboard(this)
        if (step < 2) {
            if (stock.isSaved()) {
                return
            }
            // The two posted tasks share this IntRef, starting at -1, so the task run at 500 ms
            // can pass the index it settled on to the one run at 1000 ms.
            val shownIndex = Ref.IntRef()
            shownIndex.element = -1
            // wait until the screen has been laid out
            Handler(Looper.getMainLooper()).postDelayed(CoachMarkTask(shownIndex, this, 0), 500L)
            Handler(Looper.getMainLooper()).postDelayed(DeferredAction(13, this, shownIndex, coachMarks), 1000L)
            return
        }
        if (step < 3) {
            if (stock.isSaved()) {
                return
            }
            if (TextUtils.isEmpty((viewModel as InventoryEditViewModel).name.value)) {
                return
            }
            // The throwaway FrameLayout only provides layout params; the bubble is not attached to
            // it.
            val bubble = LayoutCoachMarkBinding.inflate(layoutInflater, FrameLayout(this), false)
            bubble.titleText.text = getString(2131886258)
            // The format arguments 3 and 8 are filled into the coach mark message text.
            bubble.messageText.text = getString(2131886265, 3, 8)
            val shownIndex = Ref.IntRef()
            shownIndex.element = -1
            Handler(Looper.getMainLooper()).postDelayed(CoachMarkTask(shownIndex, this, 1), 500L)
            Handler(Looper.getMainLooper()).postDelayed(CoachMarkAction(this, shownIndex, bubble, coachMarks, 4), 1000L)
            return
        }
        if (step < 4) {
            if (stock.isSaved()) {
                return
            }
            // The fourth step appears only once the unsaved stock has changes; null counts as no
            // change.
            if ((viewModel as InventoryEditViewModel).isChanged.value != true) {
                return
            }
            Handler(Looper.getMainLooper()).postDelayed(h_2(21, this, coachMarks), 1000L)
            return
        }
    }

    /**
     * Saved and unsaved stocks use different title strings; it is called in onCreate and is not
     * run again after a save within this class.
     */
    fun updateTitle() {
        val title = getString(if (stock.isSaved()) 2131886489 else 2131886502)
        setTitle(title)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** [save] of [activity], as the screen's Java callbacks call it. */
        @JvmStatic
        fun save(activity: InventoryEditActivity) = activity.save()

        /** [finishWithResult] as the leave-confirm dialog (InventoryEditDialogCallback mode 0) calls it. */
        @JvmStatic
        fun finishWithResult(activity: InventoryEditActivity) = activity.finishWithResult()
    }
}
