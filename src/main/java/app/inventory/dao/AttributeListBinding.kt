package app.inventory.dao

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.util.Range
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import app.accessibility.AccessibilityActionItem
import app.anim.Vector
import app.annotations.AnnotationInfo
import app.concurrent.BindingAdapters
import app.camera.CaptureOptions
import app.camera.Config
import app.camera.ListCallbackHolder
import app.camera2.StreamConfigWrapper
import app.collections.CollectionUtils
import app.command.PageBackwardCommand
import app.common.Dynamic
import app.common.StringUtils
import app.constants.Function
import app.constants.Wrapper
import app.coroutines.CoroutineLaunchUtil
import app.coroutines.Dispatchers
import app.database.Database
import app.descriptors.ClassDescriptor
import app.descriptors.ClassLookupFunction
import app.descriptors.ClassSpec
import app.descriptors.ModuleDeclaration
import app.descriptors.SourceInfo
import app.deserialization.ClassData
import app.deserialization.ClassDataSource
import app.fling.FlingCalculator
import app.fling.FlingSpline
import app.holders.ArgumentHolder
import app.inventory.add.InventoryAddState
import app.inventory.attributes.LoadLinkCoroutine
import app.database.InventoryAttributeContract
import app.wrappers.LoaderHost
import app.metadata.MetadataVersion
import app.metadata.NameTable
import app.motion.FlingDecaySpec
import app.names.ClassId
import app.names.FunctionRef
import app.proto.ClassProto
import app.room.AppDatabase
import app.room.Observable
import app.room.Query
import app.task.TextCache
import app.sizes.OutputSizeFilter
import app.storage.LockingStorageManager
import app.storage.StorageManager
import app.storage.ValueSupplier
import app.validation.Entry
import app.validation.ErrorDisplay
import app.validation.ValidationResult
import app.validation.rules.Validator
import app.view.ViewAccessibility
import app.viewpager.AccessibilityInfo
import app.inventory.edit.GenericCallbackAdapter
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.coroutines.Continuation
import okhttp3.Call

class AttributeListBinding : MultiRoleHandler, ClassDataSource {
    // General-purpose slots; what each holds depends on the constructor that built the instance.
    @JvmField
    var source: Any? = null
    @JvmField
    var dependency: Any? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var holder: Any? = null

    constructor(source: Any?, dependency: Any?, state: Any?, holder: Any?) {
        this.source = source
        this.dependency = dependency
        this.state = state
        this.holder = holder
    }

    /**
     * Sets up a query over attribute rows that are not marked deleted, ordered by their display
     * order.
     */
    constructor(context: Context) {
        source = context
        val contentUri: Uri = InventoryAttributeContract.contentUri
        dependency = contentUri
        state = "del_flg = 0"
        holder = "order_inventory_attribute ASC"
    }

    /**
     * Both lookups are memoized through the locking storage manager, so each class ID is resolved
     * at most once per manager.
     */
    constructor(storageManager: StorageManager, module: ModuleDeclaration) {
        source = storageManager
        dependency = module
        val lookup = ClassLookupFunction(this, 1)
        val lockingManager = storageManager as LockingStorageManager
        state = lockingManager.createMemoizedFunction(lookup)
        holder = lockingManager.createMemoizedFunction(ClassLookupFunction(this, 0))
    }

    /**
     * state stays null unless both context and cacheDuration are given. The shared TextCache is
     * created once, using double-checked locking on TextCache.lock.
     */
    constructor(factory: Call.Factory, charset: Charset, context: Context?, cacheDuration: Long?) {
        source = factory
        dependency = charset
        holder = CoroutineLaunchUtil.create()
        if ((context != null) && (cacheDuration != null)) {
            val longValue: Long = cacheDuration
            var cache = TextCache.instance
            if (cache == null) {
                synchronized(TextCache.lock) {
                    if (TextCache.instance == null) {
                        TextCache.instance = TextCache(
                            Database.obtain(context), longValue
                        )
                    }
                    cache = TextCache.instance as TextCache
                }
            }
            state = cache
        }
    }

    constructor(activity: Activity) {
        source = ArrayList<Any>()
        state = activity
        val callbackHolder = ListCallbackHolder(1)
        callbackHolder.items = ArrayList<Any>()
        dependency = callbackHolder
        // Replaces the callback holder set just above, so only the LoaderHost stays in dependency.
        dependency = LoaderHost(activity)
    }

    override fun visitFunctionDelegate(
        name: FunctionRef,
        value: Function,
    ) = (source as MultiRoleHandler).visitFunctionDelegate(name, value)

    override fun getDelegateResult(name: FunctionRef) =
        (source as MultiRoleHandler).getDelegateResult(name)

    override fun visitConstructorDelegate(
        name: FunctionRef,
        classId: ClassId,
        entryName: FunctionRef,
    ) = (source as MultiRoleHandler).visitConstructorDelegate(name, classId, entryName)

    override fun visitNestedClassDelegate(classId: ClassId, name: FunctionRef) =
        (source as MultiRoleHandler).visitNestedClassDelegate(classId, name)

    override fun setDelegateValue(name: FunctionRef, value: Any?) =
        (source as MultiRoleHandler).setDelegateValue(name, value)

    companion object {
        // Looks up the required child views in order and records which ID is being checked. If any
        // is missing, it throws with that view's resource name instead of returning a partial
        // binding.
        @JvmStatic
        fun bind(view: View): AttributeListBinding {
            var missingId = R.id.inventoryAttributeErrorMessage
            val categoriesView =
                BindingAdapters.findChildById(view, R.id.inventoryAttributeErrorMessage) as InventoryCategoriesView?
            if (categoriesView != null) {
                missingId = R.id.inventoryAttributeIdcAndKeyRepeatErrorMessage
                val layout =
                    BindingAdapters.findChildById(view, R.id.inventoryAttributeIdcAndKeyRepeatErrorMessage) as LinearLayout?
                if (layout != null) {
                    missingId = R.id.menuSetFloatingActionButton
                    val textView =
                        BindingAdapters.findChildById(view, R.id.menuSetFloatingActionButton) as TextView?
                    if (textView != null) {
                        return AttributeListBinding(
                            view as LinearLayoutCompat,
                            categoriesView,
                            layout,
                            textView,
                        )
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        @JvmStatic
        fun fromCursor(cursor: Cursor): InventoryAttribute {
            val attribute = InventoryAttribute()
            attribute.setTitle(
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "title"
                    )
                )
            )
            attribute.setAttrTypeValueInDb(
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "attr_type"
                    )
                )
            )
            attribute.setOrder(
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        "order_inventory_attribute"
                    )
                )
            )
            attribute.setEtc(
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "etc"
                    )
                )
            )
            attribute.setRequired(
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        "required"
                    )
                ) == 1
            )

            return attribute
        }
    }

    fun addEntry(entry: Entry) {
        (source as ArrayList<Any>).add(entry)
    }

    /**
     * Collects the names of every unset required field, so one exception lists them all. Example:
     * with only resolution set, the message is "Missing required properties: dynamicRange
     * expectedFrameRateRange". holder is optional and may stay null.
     */
    fun build(): Config {
        var missing: String = ""
        if (source as Size? == null) {
            missing = " resolution"
        }
        if (dependency as Dynamic? == null) {
            missing = missing.plus(" dynamicRange")
        }
        if (state as Range<*>? == null) {
            missing = StringUtils.join(missing, " expectedFrameRateRange")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(missing))
        }
        return Config(
            source as Size,
            dependency as Dynamic,
            state as Range<*>,
            holder as CaptureOptions?,
        )
    }

    /**
     * A null action ID is bound as SQL NULL. Because "= NULL" never matches, that query emits no
     * rows. Observers are notified again whenever custom_action_content changes.
     */
    fun observeContentByActionId(actionId: Long?): Observable {
        val query = Query.acquire(
            1,
            "SELECT * FROM custom_action_content WHERE custom_action_id = ? ORDER BY id"
        )
        if (actionId == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, actionId)
        }
        return (source as AppDatabase).invalidationTracker.observe(
            arrayOf("custom_action_content"),
            false,
            CustomActionContentQueryCallable(this, query, 0)
        )
    }

    /**
     * Returns null for class IDs with no proto in holder. Otherwise, the source info comes from
     * the lookup function in state.
     */
    override fun createClassData(classId: ClassId): ClassData? {
        val classProto = (holder as LinkedHashMap<ClassId, ClassProto?>).get(classId) ?: return null
        val sourceInfo = (state as Function1<ClassId, Any?>).invoke(classId) as SourceInfo
        val nameTable = source as NameTable
        val metadataVersion = dependency as MetadataVersion
        return ClassData(nameTable, classProto, metadataVersion, sourceInfo)
    }

    /**
     * Forwards registration first, then wraps the first annotation in holder and appends it to the
     * list inside state. The holder list must not be empty.
     */
    override fun register() {
        (dependency as MultiRoleHandler).register()
        ((state as ArgumentHolder).source as ArrayList<Any?>).add(
            Wrapper(
                CollectionUtils.first(holder as ArrayList<Any?>) as AnnotationInfo
            )
        )
    }

    /**
     * Narrows the selection string in state for good. Each call appends another Link filter, so
     * repeated calls stack duplicate conditions.
     */
    fun loadLinkAttributes(continuation: Continuation<*>): Any? {
        state = StringUtils.join(state as String, " AND attr_type = 'Link'")
        return CoroutineLaunchUtil.launch(
            continuation,
            Dispatchers.IO,
            LoadLinkCoroutine(this, null)
        )
    }

    fun resolveClass(classId: ClassId, list: List<*>?): ClassDescriptor {
        val spec = ClassSpec(classId, list)
        return (holder as ValueSupplier).invoke(spec) as ClassDescriptor
    }

    /**
     * Caches filtered output sizes per format in state. A cached null is returned as null without
     * querying the map again. Clones are returned so callers cannot change the cached arrays.
     */
    fun getCachedOutputSizes(format: Int): Array<Size>? {
        val map = state as HashMap<Int, Array<Size>?>
        if (map.containsKey(format)) {
            return map[format]?.clone()
        }
        val outputSizes =
            ((source as StreamConfigWrapper).streamConfigurationMap as StreamConfigurationMap).getOutputSizes(format)
        // Null or empty results from the stream configuration are returned unfiltered and are not
        // cached, so they are queried again on the next call.
        if (outputSizes != null && outputSizes.isNotEmpty()) {
            val sizes = (dependency as OutputSizeFilter).filter(outputSizes, format)
            map[format] = sizes
            return sizes.clone()
        }
        return outputSizes
    }

    /**
     * Recomputes each component's fling velocity at the given play time and writes it into the
     * cached vector in state, which is created lazily from initialValue on first call. The same
     * instance is returned each time, so callers must not keep it across calls.
     */
    fun updateVelocity(playTimeNanos: Long, initialValue: Vector, initialVelocity: Vector): Vector {
        if (state as Vector? == null) {
            state = initialValue.newVector()
        }
        val velocityVector = state as Vector?
            ?: throw UninitializedPropertyAccessException("velocityVector")
        val size = velocityVector.size()
        for (index in 0 until size) {
            val target = state as Vector?
                ?: throw UninitializedPropertyAccessException("velocityVector")
            val velocity = initialVelocity.get(index)
            val decaySpec = source as FlingDecaySpec
            // Converts nanoseconds to milliseconds by integer division, so sub-millisecond times
            // round down. Example: 2,500,000 ns gives 2 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (decaySpec.target as FlingCalculator).flingInfo(velocity)
            val duration = flingInfo.duration
            // A zero or negative duration uses the end of the spline (fraction 1.0) rather than
            // dividing by zero. Example: 50 ms into a 200 ms fling samples the spline at 0.25.
            val position = FlingSpline.position(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            target.set(
                Math.signum(flingInfo.velocity) * position.velocityCoefficient * flingInfo.distance / duration * 1000.0f,
                index
            )
        }
        val result = state as Vector?
            ?: throw UninitializedPropertyAccessException("velocityVector")
        return result
    }

    /**
     * Returns true only when every entry passes validation. On the first failing entry it focuses
     * that entry's field, shows its error, stores the failure in holder and returns false. Later
     * entries are not checked.
     */
    fun focusFirstField(): Boolean {
        (dependency as ErrorDisplay).clear()
        entries@ for (entry in source as ArrayList<Entry>) {
            val results = LinkedList<ValidationResult>()
            val iterator = entry.validators.iterator()
            // Stops at the first failing validator, so each entry records at most one failure and
            // later validators never run on invalid input.
            while (iterator.hasNext()) {
                val result = (iterator.next() as Validator).validate(entry)
                results.add(result)
                if (!result.valid) {
                    break
                }
            }
            val resultIterator = results.iterator()
            // Skips to the next entry when no collected result is invalid. This includes entries
            // with no validators.
            do {
                if (!resultIterator.hasNext()) {
                    continue@entries
                }
            } while (resultIterator.next().valid)
            val failures = LinkedList<ValidationResult>()
            for (result in results) {
                if (!result.valid) {
                    failures.add(result)
                }
            }
            val valid = false
            // Cannot be empty, because the loop above only falls through when at least one result
            // was invalid.
            val firstFailure = failures[0]
            holder = firstFailure
            val editText = firstFailure.editText
            if (editText != null) {
                editText.requestFocus()
                editText.selectAll()
                // Soft input is shown only when the system returns an input method manager. A null
                // service skips the keyboard but still shows the error.
                val systemService = (state as Activity).getSystemService("input_method") as InputMethodManager?
                if (systemService != null) {
                    systemService.showSoftInput(editText, 0)
                }
            }
            (dependency as ErrorDisplay).showError(firstFailure)
            return valid
        }
        return true
    }

    fun setupAccessibility(recyclerView: AccessibilityInfo) {
        val viewMap = ViewAccessibility.viewMap
        // Value 2 marks the inner view as not important for accessibility, leaving the pager as
        // the single accessible node. The pager is raised to 1 only if it is still at the default
        // of 0.
        recyclerView.setImportantForAccessibility(2)
        state = GenericCallbackAdapter(this, 1)
        val view = holder as ViewPager2
        if (view.importantForAccessibility == 0) {
            view.setImportantForAccessibility(1)
        }
    }

    /**
     * Clears all four page actions first, so stale actions never remain. It returns with none set
     * when there is no adapter, no items, or user input is disabled.
     */
    fun updatePageAccessibility() {
        var backwardActionId = android.R.id.accessibilityActionPageLeft
        val pager = holder as ViewPager2
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageLeft)
        var rtl = 0
        ViewAccessibility.notifyStateChanged(pager, 0)
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageRight)
        ViewAccessibility.notifyStateChanged(pager, 0)
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageUp)
        ViewAccessibility.notifyStateChanged(pager, 0)
        ViewAccessibility.removeAction(pager, android.R.id.accessibilityActionPageDown)
        ViewAccessibility.notifyStateChanged(pager, 0)
        val adapter = pager.adapter
        if (adapter == null) {
            return
        }

        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }

        if (!pager.mUserInputEnabled) {
            return
        }

        val orientation = pager.orientation
        val backwardCommand = dependency as PageBackwardCommand
        val forwardCommand = source as InventoryAddState
        if (orientation == 0) {
            // In a horizontal right-to-left layout, forward paging moves left. The left and right
            // action IDs are swapped so that forward always goes to the next item.
            if (pager.mLayoutManager.layoutDirection == 1) {
                rtl = 1
            }
            val forwardActionId =
                if (rtl != 0) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (rtl != 0) {
                backwardActionId = android.R.id.accessibilityActionPageRight
            }

            // Forward is offered only before the last item, and backward only after the first. On
            // a single page, neither is offered.
            if (pager.mCurrentItem < itemCount - 1) {
                ViewAccessibility.replaceAction(
                    pager,
                    AccessibilityActionItem(
                        forwardActionId,
                        null as CharSequence?
                    ), forwardCommand
                )
            }

            if (pager.mCurrentItem > 0) {
                ViewAccessibility.replaceAction(
                    pager,
                    AccessibilityActionItem(
                        backwardActionId,
                        null as CharSequence?
                    ), backwardCommand
                )
            }

        } else {
            if (pager.mCurrentItem < itemCount - 1) {
                ViewAccessibility.replaceAction(
                    pager,
                    AccessibilityActionItem(
                        android.R.id.accessibilityActionPageDown,
                        null as CharSequence?
                    ), forwardCommand
                )
            }

            if (pager.mCurrentItem > 0) {
                ViewAccessibility.replaceAction(
                    pager,
                    AccessibilityActionItem(
                        android.R.id.accessibilityActionPageUp,
                        null as CharSequence?
                    ), backwardCommand
                )
            }

        }
    }

    constructor()
}
