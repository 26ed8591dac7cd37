@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.wrappers

import app.evaluation.LibraryCalls
import android.content.ClipData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import android.content.ContentResolver
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import billing.PurchasesCallback
import app.wrappers.C_2
import app.wrappers.D_2
import app.wrappers.b_2
import app.wrappers.m_2
import app.wrappers.q_2
import app.wrappers.r_2
import app.wrappers.w_2
import kotlin.reflect.jvm.internal.KFunctionImpl as G_2
import kotlin.reflect.jvm.internal.KMutableProperty0Impl as I_2
import kotlin.reflect.jvm.internal.KProperty0Impl as Z_2
import kotlin.reflect.jvm.internal.KProperty1Impl as c0_2
import kotlin.reflect.jvm.internal.KProperty2Impl as f0_2
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel
import app.dialog.ClearCallback as ClearInputListener
import app.dialog.ScreenCallbacks as DialogButtonListener
import androidx.core.view.WindowInsetsCompat as D0_2
import app.wrappers.ViewInsets as J_2
import androidx.core.view.WindowInsetsCompat.Builder as t0_2
import androidx.core.view.WindowInsetsCompat.Builder as u0_2
import androidx.core.view.WindowInsetsCompat.Builder as v0_2
import home.WeightScaleMenuListener
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor as F_2
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor as K_2
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as N_2
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as U_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as V_2
import java.io.InputStream
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.app.ToolbarActionBar
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import java.lang.reflect.Method
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import java.util.EnumMap
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor as L_2
import androidx.appcompat.widget.MenuItemHoverListener as J0_2
import app.wrappers.FitSystemWindows as P0_2
import app.wrappers.FitSystemWindowsMethod as Q0_2
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as o0
import com.google.android.gms.measurement.internal.LogChannel as O_2
import com.google.android.gms.measurement.internal.MeasurementService as a0_2
import com.google.android.gms.measurement.internal.ComponentCheck as j0_2
import com.google.android.gms.measurement.internal.MeasurementScion as n1_2
import com.google.android.gms.measurement.internal.ConsentType as s0_2
import com.google.android.gms.measurement.internal.EventSink as s1_2
import purchase.PurchaseListViewModel
import app.settings2.AttributeEditFragment as SelectionFragment
import com.norvirix.twics.inventorymanager.R

// kind によって振る舞いが変わり、target はそれぞれの処理対象を保持する
open class TypedWrapper: r_2, C_2, DeclarationDescriptorVisitor<Any?, Any?>, com.google.zxing.Writer, KotlinJvmBinaryClass.AnnotationVisitor, com.google.android.gms.common.api.internal.RemoteCall<Any?, Any?>, androidx.core.view.OnApplyWindowInsetsListener, J0_2, com.google.android.play.core.appupdate.internal.zzaf, PurchasesCallback, WeightScaleMenuListener, o0, DialogButtonListener, ClearInputListener, io.reactivex.rxjava3.functions.Function<Any, Any>, zzv, s1_2 {

    /**
     * Fixed at construction. Every method that doesn't branch on kind relies only on what target
     * holds, so a mismatched wrapper fails with a ClassCastException rather than taking another
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so callers can set or replace it, and any method whose cast doesn't
     * match throws. For example, build with kind 1 casts it to Resources, while the single-Int
     * constructor stores a model cache for kind 1, so such a wrapper needs target reassigned
     * before build.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so until a caller assigns it, only methods that never read target can
     * run without failing.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    @Suppress("EXPOSED_PARAMETER_TYPE")
    constructor(container: KDeclarationContainerImpl) {
        // Kind 3 wraps a reflection declaration container, and visitFunctionDescriptor and
        // visitPropertyDescriptor bind every reflected function or property they build to it.
        this.kind = 3
        this.target = container
    }

    /**
     * Kind 6 keeps only the feature request, which accept later writes into the outgoing service
     * parcel.
     */
    constructor(client: com.google.android.gms.common.moduleinstall.internal.zay?, request: ApiFeatureRequest?) {
        this.kind = 6
        this.target = request
    }

    /**
     * Fits targets that have no dedicated constructor, such as a BooleanRef for visitAnnotation, a
     * BiFunction for apply, or an activity for the UI listeners; kind is taken exactly as given.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies the entries into a fresh EnumMap, so later put and putFromCode calls change only this
     * wrapper's map and never the caller's. Keys absent from the argument stay absent, and
     * toString reports them as UNSET.
     */
    constructor(map: EnumMap<s0_2, com.google.android.gms.measurement.internal.ConsentSource>) {
        this.kind = 27
        val copy = EnumMap<s0_2, com.google.android.gms.measurement.internal.ConsentSource>(s0_2::class.java)
        this.target = copy
        copy.putAll(map)
    }

    /**
     * Picks a default target per kind. Kind 4 gets the EAN-13 writer that encode pads UPC-A into,
     * 11 gets a NodeProviderBridge built around this wrapper, and 27 gets an empty consent map.
     * Every other kind, including 1, gets a Glide model cache of 500 entries.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> this.target = EAN13Writer()
            11 -> this.target = NodeProviderBridge(this)
            27 -> this.target = EnumMap<s0_2, com.google.android.gms.measurement.internal.ConsentSource>(s0_2::class.java)
            else -> this.target = m_2(500L)
        }
    }

    /**
     * Kind 10 decodes Base64 text into bytes and loads them into a pooled Parcel that readDuration
     * reads. Rewinding to position 0 is required because unmarshall leaves the position at the end
     * of the data, where reads would find nothing.
     */
    constructor(encoded: String) {
        this.kind = 10
        val parcel = Parcel.obtain()
        this.target = parcel
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    /**
     * Kind 7 wraps a platform ContentInfo, which getWrapped, getClip, getFlags, getSource and
     * toString read.
     */
    constructor(info: ContentInfo) {
        this.kind = 7
        this.target = info
    }

    /**
     * Asks the app-update module in target for a context and builds an app update manager from it.
     * A null context throws at once instead of producing a manager without one.
     */
    override fun zza(): Any {
        val context = (target as com.google.android.play.core.appupdate.internal.AppUpdateModule).provideContext() ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context)
    }

    /**
     * Picks one logging channel from the level's ordinal and the two flags, then calls the
     * overload matching the argument count. Ordinals 1 and 4 each choose among three channels:
     * primary wins, otherwise a set secondary picks the third listed, and neither set picks the
     * second. Ordinals 0 and 3 have one channel each, and all other ordinals share a default. An
     * args list of size 0 or more than 3 goes to the message-only call, so with four arguments
     * only the message is passed on.
     */
    override fun zza(level: zzs, message: String?, args: List<*>, primary: Boolean, secondary: Boolean) {
        val service = target as a0_2
        val logger: O_2 = when (level.ordinal) {
            0 -> service.zzj().i0
            1 -> if (primary) {
                service.zzj().c0
            } else if (!secondary) {
                service.zzj().d0
            } else {
                service.zzj().b0
            }
            4 -> if (primary) {
                service.zzj().f0
            } else if (!secondary) {
                service.zzj().g0
            } else {
                service.zzj().e0
            }
            3 -> service.zzj().j0
            else -> service.zzj().h0
        }
        when (args.size) {
            1 -> logger.c(message, args[0])
            // The two-argument form takes the first argument before the message, unlike the one-
            // and three-argument forms.
            2 -> logger.a(args[0], message, args[1])
            3 -> logger.d(message, args[0], args[1], args[2])
            else -> logger.b(message)
        }
    }

    override fun teardown() {
    }

    /**
     * These open defaults expose no virtual views, returning no node, no focus and no extra data
     * and refusing every action, until a subclass overrides them.
     */
    open fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityNodeInfoCompat?, extraDataKey: String?, arguments: Bundle?) {
    }

    open fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Reads a type byte and then, only for types 1 and 2, a float from the kind-10 parcel; those
     * types become the raw TextUnitType values 1 shl 32 and 2 shl 32. Any other byte returns
     * Unspecified after consuming just that byte, so the next read starts right after it. Example:
     * byte 1 followed by 14.0f gives TextUnit(14f, TextUnitType(4294967296)).
     */
    fun readDuration(): TextUnit {
        val parcel = target as Parcel
        val type = when (parcel.readByte()) {
            1.toByte() -> 4294967296L
            2.toByte() -> 8589934592L
            else -> 0L
        }
        if (type == 0L) return TextUnit.Unspecified
        return TextUnit(parcel.readFloat(), TextUnitType(type))
    }

    open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Translates a numeric code into a consent source and stores it under type in the kind-27 map.
     * Codes -30, -20, -10, 0 and 30 are recognized, and any other code stores UNSET, replacing
     * whatever the type held. Example: code 30 stores INITIALIZATION, while code 5 stores UNSET.
     */
    fun putFromCode(type: s0_2, code: Int) {
        var source = com.google.android.gms.measurement.internal.ConsentSource.UNSET
        when (code) {
            -30 -> source = com.google.android.gms.measurement.internal.ConsentSource.TCF
            -20 -> source = com.google.android.gms.measurement.internal.ConsentSource.API
            -10 -> source = com.google.android.gms.measurement.internal.ConsentSource.MANIFEST
            0 -> source = com.google.android.gms.measurement.internal.ConsentSource.API
            30 -> source = com.google.android.gms.measurement.internal.ConsentSource.INITIALIZATION
        }
        @Suppress("UNCHECKED_CAST")
        (target as EnumMap<s0_2, com.google.android.gms.measurement.internal.ConsentSource>)[type] = source
    }

    /**
     * Overwrites any earlier source for type, and target must be the kind-27 EnumMap.
     */
    fun put(type: s0_2, source: com.google.android.gms.measurement.internal.ConsentSource) {
        @Suppress("UNCHECKED_CAST")
        (target as EnumMap<s0_2, com.google.android.gms.measurement.internal.ConsentSource>)[type] = source
    }

    /**
     * Descriptor kinds that this visitor doesn't turn into reflection objects return null, which
     * reaches the caller unchanged.
     */
    override fun visitClassDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
        data: Any?,
    ): Any? {
        return null
    }

    /**
     * Builds a reflected function bound to the declaration container in target, so only a kind-3
     * wrapper can serve it. Constructors, getters and setters also arrive here through the
     * visitors below.
     */
    override fun visitFunctionDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor,
        data: Any?,
    ): Any? {
        return G_2(target as KDeclarationContainerImpl, descriptor)
    }

    override fun visitPackageFragmentDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor,
        data: Any?,
    ): Any? {
        return null
    }

    override fun visitPackageViewDescriptor(
        descriptor: K_2,
        data: Any?,
    ): Any? {
        return null
    }

    override fun visitConstructorDescriptor(
        descriptor: L_2,
        data: Any?,
    ): Any? {
        // Function-like descriptors share the handling in visitFunctionDescriptor, which wraps
        // them with the declaration container in target.
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitPropertyGetterDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor,
        data: Any?,
    ): Any? {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitPropertySetterDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor,
        data: Any?,
    ): Any? {
        return visitFunctionDescriptor(descriptor, data)
    }

    /**
     * Marks the BooleanRef in target when the annotation is the repeatable-container
     * meta-annotation; other annotations change nothing. Returning null supplies no argument
     * visitor, so the annotation's arguments aren't reported.
     */
    override fun visitAnnotation(
        classId: ClassId,
        source: SourceElement,
    ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (classId == JvmAbi.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION) {
            (target as kotlin.jvm.internal.Ref.BooleanRef).element = true
        }
        return null
    }

    override fun visitTypeParameterDescriptor(
        descriptor: V_2,
        data: Any?,
    ): Any? {
        return null
    }

    override fun visitTypeAliasDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor,
        data: Any?,
    ): Any? {
        return null
    }

    override fun visitModuleDeclaration(
        descriptor: U_2,
        data: Any?,
    ): Any? {
        return null
    }

    /**
     * Counts one receiver each for a dispatch and an extension receiver, giving 0, 1 or 2, and
     * pairs that count with isVar to pick the reflected property class. Example: a member
     * extension var has both receivers, so its count of 2 makes it a KMutableProperty2Impl, while
     * a top-level val has none and becomes a KProperty0Impl.
     */
    override fun visitPropertyDescriptor(
        descriptor: N_2,
        data: Any?,
    ): Any? {
        val getterCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) + (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        val isVar = descriptor.isVar
        val container = target as KDeclarationContainerImpl
        if (isVar) {
            when (getterCount) {
                0 -> return I_2<Any?>(container, descriptor)
                1 -> return KMutableProperty1Impl<Any?, Any?>(container, descriptor)
                2 -> return KMutableProperty2Impl<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            when (getterCount) {
                0 -> return Z_2<Any?>(container, descriptor)
                1 -> return c0_2<Any?, Any?>(container, descriptor)
                2 -> return f0_2<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun visitValueParameterDescriptor(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor,
        data: Any?,
    ): Any? {
        return null
    }

    override fun visitReceiverParameterDescriptor(
        descriptor: F_2,
        data: Any?,
    ): Any? {
        return null
    }

    /**
     * Sends the feature request to the module-install service. A callback holding the task
     * completion source is built by reflection, then the callback and then the request are handed
     * to the service's parcel and sent with code 1. Parcel contents are read back in the order
     * written, so the two writes must keep this order.
     */
    override fun accept(
        client: Any,
        taskSource: Any,
    ) {
        val apiClient = client as com.google.android.gms.common.moduleinstall.internal.zaz
        val completionSource = taskSource as com.google.android.gms.tasks.TaskCompletionSource<*>
        val callback = LibraryCalls.construct<com.google.android.gms.common.moduleinstall.internal.zae>("com.google.android.gms.common.moduleinstall.internal.zar", null, completionSource)
        val service: zaa = apiClient.getService() as com.google.android.gms.common.moduleinstall.internal.zaf
        val parcel = service.zaa()
        zac.zad(parcel, callback)
        zac.zac(parcel, target as ApiFeatureRequest)
        service.zac(1, parcel)
    }

    /**
     * Adapts the two-argument function in target into a one-argument one over a pair array, so
     * arrayOf(a, b) becomes target.apply(a, b). Arrays of any other length throw
     * IllegalArgumentException, and a null element fails at the non-null assertion.
     */
    override fun apply(value: Any): Any {
        val values = value as Array<*>
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        val first = values[0]
        val second = values[1]
        @Suppress("UNCHECKED_CAST")
        return (target as io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>).apply(first!!, second!!)
    }

    /**
     * For kind 20, with the image recognition activity as target, the dialog closes, the gallery
     * picker opens filtered to image MIME types, and the tap is logged. Any other kind treats
     * target as the attribute-edit fragment and removes its selected option before refreshing
     * visibility and button colors, so the refresh sees the list without it.
     */
    override fun onConfirm() {
        when (kind) {
            20 -> {
                val activity = target as ImageRecognitionMlActivity
                activity.dialogManager.dialog?.dismiss()
                (activity.galleryLauncher as androidx.activity.result.ActivityResultLauncher<String>?)?.launch("image/*")
                (activity.application as InventoryManagerApplication)
                    .logEvent("image_recognition", "choose_image_from_gallery_tap", null, null)
            }
            else -> {
                val fragment = target as SelectionFragment
                fragment.viewModel.options.remove(fragment.viewModel.selectedOption)
                fragment.updateOptionsVisibility()
                fragment.updateButtonColors()
            }
        }
    }

    /**
     * Clears the loading flag immediately through setValue, then hands the failure to the view
     * model.
     */
    override fun onError(ex: Throwable) {
        val t = target as PurchaseListViewModel
        t.loading.k(false)
        t.handleError(ex)
    }

    /**
     * Opens the weight scale activity from the home activity in target, with the given flag added
     * to the intent.
     */
    override fun onWeightScaleSelected() {
        val context = target as HomeActivity
        val intent = Intent(context, WeightScaleActivity::class.java)
        intent.addFlags(67108864)
        context.startActivity(intent)
    }

    override fun onCancel() {
        // Only kind 20 reacts; a cancel on any other kind does nothing.
        when (kind) {
            20 -> {
                val activity = target as ImageRecognitionMlActivity
                activity.dialogManager.dialog?.dismiss()

                // カメラパーミッション
                if (!permission.PermissionHelper.hasCameraPermission(activity)) {
                    (activity.cameraLauncher as androidx.activity.result.ActivityResultLauncher<String>?)?.launch(android.Manifest.permission.CAMERA)
                }
                // Once the camera is allowed, Close takes the photo at once.
                else activity.takePicture()

                (activity.application as InventoryManagerApplication)
                    .logEvent("image_recognition", "take_photo_tap", null, null)
            }
            else -> return
        }
    }

    override fun onClear() {
        ((target as InventoryAddCysaVelAndReceiveInputActivity).viewModel as InventoryAddCysaVelAndReceiveInputViewModel).pendingValue.value = ""
    }

    /**
     * Merges a loaded batch into the purchase list. Loading ends first, hasMore changes only when
     * a value is given, and an empty batch returns before the list is touched. Existing entries
     * whose id appears in the batch are dropped and the whole batch is appended, so refreshed
     * entries move to the end. Example: current [A, B] and batch [B', C] give [A, B', C], and a
     * null current list counts as empty. The new list is posted, so it reaches observers after the
     * loading flag does.
     */
    override fun onPurchasesLoaded(purchases: List<Purchase>, hasMore: Boolean?) {
        val t = target as PurchaseListViewModel
        t.loading.k(false)
        if (hasMore != null) {
            t.hasMore = hasMore
        }
        if (purchases.isEmpty()) {
            return
        }
        val ids = purchases.map { it.id }
        @Suppress("UNCHECKED_CAST")
        val current = t.purchases.d() as ArrayList<Purchase>?
        val kept = current?.filter { !ids.contains(it.id) } ?: ArrayList()
        val merged = ArrayList(kept)
        merged.addAll(purchases)
        t.purchases.i(merged)
    }

    /**
     * Queues an event-logging task only when appId is non-empty. A null or empty appId drops the
     * event; when h0 is non-null, the event name is also passed on with the message shown, and
     * otherwise nothing happens.
     */
    override fun f(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val t = target as n1_2
        if (empty) {
            val h0 = t.h0
            if (h0 != null) {
                val e0 = h0.e0
                j0_2.d(e0)
                e0.b0.c("AppId not known when logging event", name)
                return
            }
        } else {
            t.zzl().v1(com.google.android.gms.measurement.internal.LogEventTask(this, appId, name, params, 11))
        }
    }

    override fun g() {}

    /**
     * The annotation scan keeps nothing at its end.
     */
    override fun visitEnd() {
    }

    /**
     * Adjusts insets for the action-mode bar held in r0. When that bar is shown, system-window
     * insets are fitted against the sub-decor, the bar's margins follow the fitted rect, and a
     * guard view sized to the top margin is created or resized above the content. If the guard is
     * drawn outside overlay mode, the top inset is consumed: the insets are rebuilt with a top of
     * 0 so views below don't pad for it twice.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: D0_2,
    ): D0_2 {
        var result = insets
        val topInset = insets.d()
        val activity = target as androidx.appcompat.app.AppCompatDelegateImpl
        var visibleTopInset = insets.d()
        var drawStatusBar = false
        // Nothing is adjusted unless the action-mode view exists and has margin layout params, but
        // the guard visibility and inset rebuild below still run.
        if (activity.r0 != null && activity.r0.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = activity.r0.layoutParams as ViewGroup.MarginLayoutParams
            var mlpChanged = false
            if (activity.r0.isShown) {
                // The two scratch rects are created once and stored back on the delegate, so later
                // passes reuse them.
                if (activity.Y0 == null) {
                    activity.Y0 = Rect()
                    activity.Z0 = Rect()
                }
                val baseRect = activity.Y0
                val contentInsets = activity.Z0
                // baseRect starts as the left, top, right and bottom system-window insets. Fitting
                // may shrink it to what the content view leaves, and its values then become the
                // new margins.
                baseRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val contentView = activity.w0
                if (Build.VERSION.SDK_INT >= 29) {
                    P0_2.a(contentView, baseRect, contentInsets)
                } else {
                    // Below API 29 the hidden View method is looked up by reflection only once.
                    // The flag is set before the lookup, so a method that can't be found is never
                    // searched for again, and the stored Method stays null, which skips the
                    // adjustment on every later pass.
                    if (!Q0_2.a) {
                        Q0_2.a = true
                        try {
                            val method = View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            Q0_2.b = method
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                        } catch (ex: NoSuchMethodException) {
                            // 取得できない場合は補正せずに続行する
                        }
                    }
                    val method: Method? = Q0_2.b
                    if (method != null) {
                        try {
                            method.invoke(contentView, baseRect, contentInsets)
                        } catch (ex: Exception) {
                            // 呼び出しに失敗しても補正せずに続行する
                        }
                    }
                }
                val newTopMargin = baseRect.top
                val newLeftMargin = baseRect.left
                val newRightMargin = baseRect.right
                val windowInsets = androidx.core.view.ViewCompat.getRootWindowInsets(activity.w0)
                // Side margins for the guard come from the root window insets and fall back to 0
                // when the view isn't attached and has none.
                val newStartMargin = windowInsets?.b() ?: 0
                val newEndMargin = windowInsets?.c() ?: 0
                // Margins are written only when one differs, and mlpChanged then reassigns the
                // params once at the end.
                if (lp.topMargin != newTopMargin || lp.leftMargin != newLeftMargin || lp.rightMargin != newRightMargin) {
                    mlpChanged = true
                    lp.topMargin = newTopMargin
                    lp.leftMargin = newLeftMargin
                    lp.rightMargin = newRightMargin
                }
                val context = activity.g0
                // The guard is created only once, for a positive top margin; it starts GONE and is
                // as tall as the top margin. Later passes just resize it when its height or side
                // margins change. Example: a top margin of 63 with no guard adds a guard 63 pixels
                // high to the sub-decor.
                if (newTopMargin > 0 && activity.y0 == null) {
                    activity.y0 = View(context)
                    activity.y0.visibility = View.GONE
                    val statusBarParams = FrameLayout.LayoutParams(-1, lp.topMargin, 51)
                    statusBarParams.leftMargin = newStartMargin
                    statusBarParams.rightMargin = newEndMargin
                    activity.w0.addView(activity.y0, -1, statusBarParams)
                } else if (activity.y0 != null) {
                    val statusBarParams = activity.y0.layoutParams as ViewGroup.MarginLayoutParams
                    if (statusBarParams.height != lp.topMargin || statusBarParams.leftMargin != newStartMargin || statusBarParams.rightMargin != newEndMargin) {
                        statusBarParams.height = lp.topMargin
                        statusBarParams.leftMargin = newStartMargin
                        statusBarParams.rightMargin = newEndMargin
                        activity.y0.layoutParams = statusBarParams
                    }
                }
                drawStatusBar = activity.y0 != null
                // The color is set only while the guard isn't yet visible, choosing between two
                // color resources by one bit of the window's system UI visibility.
                if (drawStatusBar && activity.y0.visibility != View.VISIBLE) {
                    val statusBar = activity.y0
                    statusBar.setBackgroundColor(if ((statusBar.windowSystemUiVisibility and 0x2000) != 0) androidx.core.content.ContextCompat.getColor(context, R.color.typed_wrapper_text_2) else androidx.core.content.ContextCompat.getColor(context, R.color.typed_wrapper_text))
                }
                // Outside overlay mode a drawn guard already fills the top area, so the top inset
                // visible to the content drops to 0.
                if (!activity.D0 && drawStatusBar) {
                    visibleTopInset = 0
                }
            } else {
                // A hidden action-mode view loses its top margin, and drawStatusBar stays false,
                // which hides the guard below.
                if (lp.topMargin != 0) {
                    mlpChanged = true
                    lp.topMargin = 0
                }
            }
            // Reassigning layoutParams requests a new layout, so it happens only when a margin
            // actually changed.
            if (mlpChanged) {
                activity.r0.layoutParams = lp
            }
        }
        // Runs even when the action-mode branch was skipped, hiding any guard left from an earlier
        // pass.
        activity.y0?.visibility = if (drawStatusBar) View.VISIBLE else View.GONE
        // New insets are built only when the top inset changed, copying left, right and bottom and
        // replacing top. Example: insets of 0, 63, 0, 48 with a drawn guard outside overlay mode
        // become 0, 0, 0, 48.
        if (topInset != visibleTopInset) {
            val leftInset = insets.b()
            val rightInset = insets.c()
            val bottomInset = insets.a()
            val sdkInt = Build.VERSION.SDK_INT
            val builder: v0_2 = if (sdkInt >= 30) {
                u0_2(insets)
            } else if (sdkInt >= 29) {
                t0_2(insets)
            } else {
                v0_2(insets)
            }
            builder.setSystemWindowInsets(androidx.core.graphics.Insets.of(leftInset, visibleTopInset, rightInset, bottomInset))
            result = builder.b()
        }
        // Passes the platform form of the result through J_2.b with the view, and converts back
        // only if that returns different insets, so unchanged insets keep the same compat object.
        val platformInsets = result.f()
        if (platformInsets != null) {
            val windowInsets = J_2.b(v, platformInsets)
            if (!windowInsets.equals(platformInsets)) {
                result = D0_2.toWindowInsetsCompat(windowInsets, v)
            }
        }
        return result
    }

    /**
     * UriLoader, as built by D_2 with this wrapper, asks here for its local fetchers, so target
     * must be the ContentResolver the stream is opened from.
     */
    override fun build(uri: Uri): DataFetcher<Any?> {
        return StreamLocalUriFetcher(target as ContentResolver, uri) as DataFetcher<Any?>
    }

    /**
     * Schedules the submenu switch for a hovered item 200 ms later. Pending hover work is
     * cancelled first, then the hovered menu is located among the showing menus, and the call ends
     * if it isn't found. The runnable is posted with k as its token, so onItemHoverExit can cancel
     * just that menu's work. Example: with three menus showing and the hover in the second, the
     * runnable closes the third.
     */
    override fun onItemHoverEnter(
        k: MenuBuilder,
        token: MenuItem,
    ) {
        val popup = target as CascadingMenuPopup
        val handler = popup.mSubMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        val handlerQueues = popup.mShowingMenus
        var indexOfKey = -1
        val size = handlerQueues.size
        var i = 0
        while (true) {
            if (i >= size) {
                break
            }
            // Menus are matched by identity, not equality.
            if (k === (handlerQueues[i] as CascadingMenuPopup.CascadingMenuInfo).menu) {
                indexOfKey = i
                break
            }
            i++
        }
        if (indexOfKey == -1) {
            return
        }
        val nextIndex = indexOfKey + 1
        val next = if (nextIndex < handlerQueues.size) handlerQueues[nextIndex] as CascadingMenuPopup.CascadingMenuInfo else null
        val ping = Runnable {
            // The submenu shown after the hovered menu closes first, without closing the menus
            // before it; then an enabled item with a submenu opens that submenu.
            if (next != null) {
                popup.mShouldCloseImmediately = true
                next.menu.close(false)
                popup.mShouldCloseImmediately = false
            }
            if (token.isEnabled && token.hasSubMenu()) {
                k.performItemAction(token, android.view.Menu.FLAG_PERFORM_NO_CLOSE)
            }
        }
        val oldTime = SystemClock.uptimeMillis()
        val newTime = oldTime + 200L
        popup.mSubMenuHoverHandler.postAtTime(ping, k, newTime)
    }

    /**
     * Cancels only callbacks posted with this menu as their token, leaving other menus' pending
     * hover work in place.
     */
    override fun onItemHoverExit(k: MenuBuilder, token: MenuItem) {
        val t = target as CascadingMenuPopup
        t.mSubMenuHoverHandler.removeCallbacksAndMessages(k)
    }

    /**
     * Forwards a toolbar click to the window callback in target as a menu selection with feature
     * id 0.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (target as ToolbarActionBar).mWindowCallback.onMenuItemSelected(0, item)
    }

    // Kind 7: ContentInfoCompat's wrapper of a platform ContentInfo (its Compat interface is
    // package-private in androidx.core, so these stay plain members).
    fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Kind 1 pairs the Resources in target with the registry's Uri-to-InputStream loader to build
     * a resource loader. Any other kind builds a UriLoader whose local fetchers come from this
     * wrapper's build(uri), so target must then be a ContentResolver.
     */
    override fun build(platformContext: w_2): q_2 {
        return when (kind) {
            1 -> {
                val loader = platformContext.build(Uri::class.java, InputStream::class.java)
                b_2(target as Resources, loader)
            }
            else -> D_2(this)
        }
    }

    /**
     * Pads UPC-A contents with a leading zero and encodes them as EAN-13, which gives the same
     * bars, while any other format throws. Example: 123456789012 becomes 0123456789012 for the
     * EAN-13 writer in target, so this needs a kind-4 wrapper.
     */
    fun j(
        width: Int,
        height: Int,
        format: BarcodeFormat,
        contents: String
    ): BitMatrix {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        val paddedContents = "0$contents"
        return (target as EAN13Writer).encode(paddedContents, BarcodeFormat.EAN_13, width, height)
    }

    /** Kind 4: UPC-A as the zero-padded EAN-13 (ZXing's UPCAWriter). */
    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        j(width, height, format, contents)

    /**
     * Applies the same padding as j and passes the hints to the EAN-13 writer unchanged.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?,
    ): BitMatrix {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        return (target as EAN13Writer).encode("0$contents", BarcodeFormat.EAN_13, width, height, hints)
    }

    /**
     * Kind 7 prints the platform ContentInfo inside ContentInfoCompat{...}. Kind 27 writes '1' and
     * then one W character per consent type in enum order, writing missing types as UNSET, which
     * is the layout fromString reads. Other kinds fall back to the default identity string.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            27 -> {
                val builder = StringBuilder("1")
                for (vendor in s0_2.values()) {
                    val state = (target as EnumMap<*, *>)[vendor] as com.google.android.gms.measurement.internal.ConsentSource? ?: com.google.android.gms.measurement.internal.ConsentSource.UNSET
                    builder.append(state.W)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun checkApiLevel() {
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }

        @JvmStatic
        fun fromString(value: String): TypedWrapper {
            val map = EnumMap<s0_2, com.google.android.gms.measurement.internal.ConsentSource>(s0_2::class.java)
            if (value.length >= s0_2.values().size && value[0] == '1') {
                var index = 1
                for (type in s0_2.values()) {
                    val code = value[index]
                    index++
                    var source = com.google.android.gms.measurement.internal.ConsentSource.UNSET
                    for (candidate in com.google.android.gms.measurement.internal.ConsentSource.values()) {
                        if (candidate.W == code) {
                            source = candidate
                            break
                        }
                    }
                    map[type] = source
                }
                return TypedWrapper(map)
            }
            return TypedWrapper(27)
        }
    }
}

// Glide's model loading, under the names the merged code uses: ResourceLoader.StreamFactory (kind 1),
// UriLoader.StreamFactory (also its own LocalUriFetcherFactory) and HttpGlideUrlLoader.Factory's
// model cache of 500 entries.
private typealias r_2 = ModelLoaderFactory<Any?, Any?>
private typealias C_2 = UriLoader.LocalUriFetcherFactory<Any?>
private typealias q_2 = ModelLoader<Any?, Any?>
private typealias w_2 = MultiModelLoaderFactory
private typealias m_2 = ModelCache<GlideUrl, GlideUrl>

/**
 * Serves kind 1 of build, and the cast only lets the typed loader pass as the factory's Any-typed
 * loader.
 */
@Suppress("UNCHECKED_CAST")
private fun b_2(resources: Resources, uriLoader: ModelLoader<Uri, InputStream>): q_2 =
    ResourceLoader(resources, uriLoader) as q_2

/**
 * Hands this wrapper to UriLoader as its local fetcher factory, so the loader's fetchers come from
 * build(uri).
 */
@Suppress("UNCHECKED_CAST")
private fun D_2(factory: TypedWrapper): q_2 =
    UriLoader(factory as UriLoader.LocalUriFetcherFactory<InputStream>) as q_2

// WindowInsetsCompat's system-window insets under the letters the insets branch uses.
private fun D0_2.a(): Int = systemWindowInsetBottom
private fun D0_2.b(): Int = systemWindowInsetLeft
private fun D0_2.c(): Int = systemWindowInsetRight
private fun D0_2.d(): Int = systemWindowInsetTop
private fun D0_2.f(): android.view.WindowInsets? = toWindowInsets()
private fun v0_2.b(): D0_2 = build()

// The app-compat delegate's package-private state the insets branch updates (as its own listener does).
private val DELEGATE = androidx.appcompat.app.AppCompatDelegateImpl::class.java
/**
 * Each access reads the delegate's field by name through DelegateFields. y0, Y0 and Z0 also have
 * setters, so the insets code can store the guard view and scratch rects it creates back on the
 * delegate.
 */
private val androidx.appcompat.app.AppCompatDelegateImpl.r0
    get() = DelegateFields.get<androidx.appcompat.widget.ActionBarContextView>(this, DELEGATE, "mActionModeView")
private val androidx.appcompat.app.AppCompatDelegateImpl.w0
    get() = DelegateFields.get<ViewGroup>(this, DELEGATE, "mSubDecor")
private val androidx.appcompat.app.AppCompatDelegateImpl.g0
    get() = DelegateFields.get<android.content.Context>(this, DELEGATE, "mContext")
private val androidx.appcompat.app.AppCompatDelegateImpl.D0: Boolean
    get() = DelegateFields.get<Boolean>(this, DELEGATE, "mOverlayActionMode")
private var androidx.appcompat.app.AppCompatDelegateImpl.y0
    get() = DelegateFields.get<View>(this, DELEGATE, "mStatusGuard")
    set(value) = DelegateFields.set(this, DELEGATE, "mStatusGuard", value)
private var androidx.appcompat.app.AppCompatDelegateImpl.Y0
    get() = DelegateFields.get<Rect>(this, DELEGATE, "mTempRect1")
    set(value) = DelegateFields.set(this, DELEGATE, "mTempRect1", value)
private var androidx.appcompat.app.AppCompatDelegateImpl.Z0
    get() = DelegateFields.get<Rect>(this, DELEGATE, "mTempRect2")
    set(value) = DelegateFields.set(this, DELEGATE, "mTempRect2", value)

// MutableLiveData's setValue / getValue / postValue under the letters the purchase-list branch uses.
private fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T) {
    // setValue must run on the main thread and notifies observers at once, unlike i, which posts
    // the value for later delivery.
    this.value = value
}
/**
 * Returns the current value, which doesn't yet include a value posted through i until that value
 * has been delivered.
 */
private fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value
private fun <T> androidx.lifecycle.MutableLiveData<T>.i(value: T) {
    postValue(value)
}
