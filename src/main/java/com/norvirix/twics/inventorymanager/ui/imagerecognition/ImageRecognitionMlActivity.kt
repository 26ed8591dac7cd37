/*
 * Lets the user tag text found in an image with inventory fields. onCreate builds attributeItems,
 * the list of (label, column key) pairs that are offered, either from the
 * "ARG_ORIGIN_EDITABLE_FIELDS" extra or from the built-in and custom text fields. It also wires
 * the view model's LiveData to the ImageRecognitionMlLambda kinds. The camera, permission and
 * gallery launchers hand their results to ImageRecognitionUriListener and the permission callback.
 * onItemClick writes the selected symbol's key into one of the view model's two maps and relabels
 * it on the annotation canvas. onCreate reads binding right away, so inflateBinding must have set
 * it first, or the lateinit access throws.
 */
package com.norvirix.twics.inventorymanager.ui.imagerecognition

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.wrappers.TypedWrapper as TimestampUpdateListener
import app.di.GeneratedActivityBase
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.view.ImageRecognitionAnnotationCanvas
import app.databinding.OcrAnnotationBinding
import dialog.ConfirmDialogBuilder
import app.ui.dispatch.DispatchRunnable
import app.callbacks.BaseActivity
import imagecallbacks.GestureListener
import app.ui.injection.ImageRecognitionMlLambda
import app.ui.injection.ImageRecognitionUriListener
import helpers.PlanUpgradeDialog
import app.cysavel.split.DispatchingClickListener
import app.callbacks.FunctionObserver as ChangeObserver
import state.InventoryAddState
import app.text.TextSymbolEntity
import app.barcodescanning.ViewTouchListener
import inventorymanager.ui.util.ActivityUtils

class ImageRecognitionMlActivity : GeneratedActivityBase(24), AdapterView.OnItemClickListener {
    lateinit var binding: OcrAnnotationBinding
    /**
     * Pairs of (display label, column key); every custom attribute shares the key
     * "optional_attributes", so onItemClick stores those by label instead.
     */
    val attributeItems: ArrayList<Pair<String, String>> = ArrayList()
    /**
     * Only these names from the intent extra become built-in fields; an unprefixed name outside
     * this list is dropped.
     */
    val defaultAttributeKeys: List<String> = listOf("title", "place", "state", "code", "etc")
    lateinit var dialogManager: ConfirmDialogBuilder
    /**
     * takePicture always writes to this one cache file, so each new photo replaces the previous
     * one.
     */
    val tempImageName = "temp.jpg"
    @JvmField
    var photoUri: Uri? = null
    var cameraLauncher: ActivityResultLauncher<*>? = null
    /**
     * Receives the granted flag from the permission launcher that inflateBinding registers.
     */
    val backPressListener: (Boolean) -> Unit = { granted -> ImageRecognitionMlLambda(this, 3).invoke(granted) }
    /**
     * Despite its name, this launches TakePicture; takePicture starts it, and the result goes to
     * ImageRecognitionUriListener kind 1. It is registered in a property initializer, so
     * registration happens while the activity is being constructed, before it starts.
     */
    val permissionLauncher: ActivityResultLauncher<*> = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        ImageRecognitionUriListener(this, 1)
    ) as ActivityResultLauncher<*>
    var galleryLauncher: ActivityResultLauncher<*>? = null

    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_image_recognition, baseBinding.container as FrameLayout, true
        )
        val missingPermission = getString(R.string.required_permission)
        val requiredMessage = getString(R.string.editable_field_required)
        // Built by ActivityUtils from the permission callback and the two message strings read
        // just above.
        cameraLauncher =
            ActivityUtils.registerPermissionLauncher(
                this,
                this.backPressListener,
                missingPermission, requiredMessage
            )
        // A GetContent pick goes to ImageRecognitionUriListener kind 0, the gallery path that
        // fills attributesLoaded.
        this.galleryLauncher =
            this.registerForActivityResult(
                ActivityResultContracts.GetContent(),
                ImageRecognitionUriListener(this, 0)
            ) as ActivityResultLauncher<*>
    }

    override fun onBindingReady() {
        // The provider uses the activity's own store, so the same ImageRecognitionMlViewModel
        // instance outlives configuration changes; onCreate casts getViewModel() to that type.
        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        this.viewModel = provider[ImageRecognitionMlViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        binding.viewModel = getViewModel() as ImageRecognitionMlViewModel
        val editableFields: ArrayList<String>? = intent.getStringArrayListExtra("ARG_ORIGIN_EDITABLE_FIELDS")
        // A missing or empty extra gives the five built-in fields plus every custom attribute of
        // SingleLine or MultiLine type.
        if ((editableFields == null || editableFields.isEmpty())) {
            this.attributeItems.add(Pair(this.getString(R.string.constant_title_field), "title"))
            this.attributeItems.add(Pair(this.getString(R.string.constant_location_field), "place"))
            this.attributeItems.add(Pair(this.getString(R.string.constant_status), "state"))
            this.attributeItems.add(Pair(this.getString(R.string.body_code), "code"))
            this.attributeItems.add(Pair(this.getString(R.string.constant_note), "etc"))
            val customAttributes = InventoryAttribute.getAllExceptHidden(this)
            val selectable: MutableList<InventoryAttribute> = ArrayList()

            for (attr in customAttributes) {
                if (attr.getType() == InventoryAttribute.InventoryAttributeType.SingleLine || attr.getType() == InventoryAttribute.InventoryAttributeType.MultiLine) {
                    selectable.add(attr)
                }
            }

            // map is used only for its side effect; each attribute adds (title,
            // "optional_attributes").
            selectable.map { attr ->
                this.attributeItems.add(Pair(attr.getTitle(), "optional_attributes"))
            }
        } else {
            for (fieldName in editableFields) {
                // A leading underscore marks a custom attribute: "_weight" is looked up as
                // "weight".
                if (fieldName.startsWith("_")) {
                    val optAttrName: String = fieldName.substring(1)
                    val optAttr: InventoryAttribute =
                        InventoryAttribute.getByName(this, optAttrName)
                    // Attributes of any other type are skipped, so only text fields can be picked.
                    if (optAttr.getType() == InventoryAttribute.InventoryAttributeType.SingleLine || optAttr.getType() == InventoryAttribute.InventoryAttributeType.MultiLine) {
                        this.attributeItems.add(Pair(optAttr.getTitle(), "optional_attributes"))
                    }
                } else if (this.defaultAttributeKeys.contains(fieldName)) {
                    val category: Pair<String, String> =
                        Pair(PlanUpgradeDialog.getFieldLabel(this, fieldName), fieldName)
                    this.attributeItems.add(category)
                }
            }
        }

        val navigationListener = DispatchingClickListener(this, 18)
        binding.toolbar.setNavigationOnClickListener(navigationListener)
        // Touches on the overlay pass through this GestureDetector via ViewTouchListener kind 2.
        var scanDetector = GestureDetector(this, GestureListener(this, 0))

        var touchListener = ViewTouchListener(scanDetector, 2)
        binding.overlay.setOnTouchListener(touchListener)

        var drawListener =
            DispatchRunnable(this, 19)
        binding.overlay.setOnDrawListener(drawListener)
        // Each view model stream is handed to its own ImageRecognitionMlLambda kind; the image Uri
        // goes to kind 0.
        BaseActivity.observeNotNull(
            (getViewModel() as ImageRecognitionMlViewModel).attributesLoaded,
            this,
            ImageRecognitionMlLambda(this, 0)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as ImageRecognitionMlViewModel).recognitionResult,
            this,
            ImageRecognitionMlLambda(this, 1)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as ImageRecognitionMlViewModel).selectedItem,
            this,
            ImageRecognitionMlLambda(this, 2)
        )
        (getViewModel() as ImageRecognitionMlViewModel).isProcessing.observe(
            this,
            ChangeObserver(
                9,
                ImageRecognitionMlLambda(this, 3)
            )
        )
        (getViewModel() as ImageRecognitionMlViewModel).isCompleted.observe(
            this,
            ChangeObserver(
                9,
                ImageRecognitionMlLambda(this, 4)
            )
        )
        // The layout's two rows (ImageRecognitionBinding): the upper one, usable once an image is
        // loaded, hands the chosen values back; the lower one asks for an image again.
        (getViewModel() as ImageRecognitionMlViewModel).triggerClickEvent.observe(this) { tapped ->
            if (tapped == true) (getViewModel() as ImageRecognitionMlViewModel).isCompleted.value = true
        }
        (getViewModel() as ImageRecognitionMlViewModel).flagClickEvent.observe(this) { tapped ->
            if (tapped == true) showDialog()
        }
        // Runs on every onCreate, so the hint dialog shows again after a recreation.
        showDialog()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, which: Int, id: Long) {
        val item: TextSymbolEntity? = (getViewModel() as ImageRecognitionMlViewModel).selectedItem.value
        // With no symbol selected, the tap is ignored.
        if (item != null) {
            // A null key is treated as "".
            val imageKey: String = item.key as String? ?: ""
            val labelAttrName: String = attributeItems[which].first
            val columnName: String = attributeItems[which].second
            val vm: ImageRecognitionMlViewModel = getViewModel() as ImageRecognitionMlViewModel
            // Clearing every entry that already holds this key keeps each recognized text on one
            // field. If "A1" was under "title" and the user picks "place", title is removed and
            // place→A1 is stored.
            ImageRecognitionMlViewModel.removeEntriesWithValue(imageKey, vm.attributeValues)
            ImageRecognitionMlViewModel.removeEntriesWithValue(imageKey, vm.columnValues)
            // Custom attributes are keyed by label in columnValues; built-in fields are keyed by
            // column name in attributeValues.
            if (columnName == "optional_attributes") {
                vm.columnValues.put(labelAttrName, imageKey)
            } else {
                vm.attributeValues.put(columnName, imageKey)
            }

            val canvas: ImageRecognitionAnnotationCanvas = binding.annotationCanvas
            val translations = canvas.translations

            // Removing the entries that carry this label first means a label tags only one symbol
            // on the canvas.
            val iterator = translations.entries.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().value == labelAttrName) {
                    iterator.remove()
                }
            }

            // The canvas keys labels by the hash of the text key, so two keys with equal hashes
            // share one slot; invalidate redraws the labels.
            translations.put(imageKey.hashCode(), labelAttrName)
            binding.annotationCanvas.invalidate()
        }
    }

    fun showDialog() {
        // The tag "ImageRecognitionMlActivity" names the fragment; TimestampUpdateListener kind 20
        // receives the button result, with the OK and close strings as button labels.
        this.dialogManager.show(
            this.supportFragmentManager,
            "ImageRecognitionMlActivity",
            null,
            this.getString(R.string.hit_overlay),
            this.getString(R.string.dialog_image_overlay),
            TimestampUpdateListener(this, 20),
            this.getString(R.string.dialog_ok),
            this.getString(R.string.close_dialog),
            2131100544,
            null,
            true,
            null,
            null,
            null,
            false,
        )
    }

    /** The fragment manager the field picker dialog is shown with (ImageRecognitionMlLambda kind 2). */
    fun obtainFragmentManager(): androidx.fragment.app.FragmentManager = supportFragmentManager

    /**
     * Takes a photo into the temporary file [tempImageName] in the cache (shared through the app's
     * file provider); the TakePicture result goes to ImageRecognitionUriListener kind 1.
     */
    fun takePicture() {
        // getUriForFile throws IllegalArgumentException unless the manifest declares a
        // FileProvider with the authority "$packageName.fileprovider" that covers the cache
        // directory.
        val file = java.io.File(cacheDir, tempImageName)
        val uri = androidx.core.content.FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        // TakePicture returns only a success Boolean, so the result handler has to find the image
        // through the stored photoUri.
        photoUri = uri
        @Suppress("UNCHECKED_CAST")
        (permissionLauncher as ActivityResultLauncher<Uri>).launch(uri)
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 0

        /** The code the merged callbacks read before casting their target to this screen. */
        @JvmField
        val DEFAULT_CODE = 0
    }
}
