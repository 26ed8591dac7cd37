/*
 * Gathers many unrelated callback, factory and builder roles into one class. Each instance stores
 * a target object and an integer kind. Most methods cast target to the type they need, so target
 * must hold the object that matches the caller's methods, or the cast throws. build(spec),
 * onConfirm and toString choose their behaviour by kind. The RecyclerView methods update positions
 * and flags on attached and cached view holders, the item comparisons read the two lists held by a
 * DifferCallback, and mergeLayoutStates turns pointer samples into changes while keeping
 * per-pointer state in target between calls; the private extensions at the end name the library
 * members these methods reach.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.billing2

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationSet
import app.banner.VisibilityHost
import com.bumptech.glide.load.engine.DecodeJob.DiskCacheProvider as CacheFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import com.google.android.play.core.appupdate.internal.AppUpdateComponent as VariantItemBinding
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as FunctionRef
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as ModalityKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as OwnerDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility as VisibilityKind
import app.device.FieldItem
import app.device.ItemClickListener
import app.device.AppUtils
import app.dialog.FragmentActionListener
import app.dialog.ScreenCallbacks
import kotlin.reflect.jvm.internal.impl.types.error.ErrorFunctionDescriptor as ErrorDescriptor
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.DataFetcher
import androidx.fragment.app.DialogFragment as ModalFragment
import com.bumptech.glide.load.engine.Engine.DecodeJobFactory as EngineParts
import okhttp3.Headers.Builder as HeadersBuilder
import com.google.android.play.core.appupdate.internal.AnyProvider as InjectProvider
import com.google.android.play.core.appupdate.internal.CombinedFactory
import app.inject.scoped.ScopedProvider
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as InstallResultListener
import app.jobs.TagBatchJob
import kotlin.reflect.jvm.internal.impl.name.Name as SymbolName
import app.packingslip.loadDetails
import app.cysavel.PagedListCallback
import app.place.PlaceSettingViewModel
import androidx.compose.ui.input.pointer.PointerInputEvent as PointerBatch
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputEventData as PointerSample
import androidx.compose.ui.input.pointer.PositionCalculator as PositionMapper
import androidx.core.util.Pools
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor as ReceiverParam
import androidx.recyclerview.widget.AdapterHelper.UpdateOp as AdapterUpdate
import app.recycler.DifferCallback
import app.recycler.config
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemHolder
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import app.rfid.BatchSink
import app.reader.ReadResult as BatchPayload
import androidx.compose.ui.input.pointer.InternalPointerEvent as PackingSlipLoadState
import limits.canApplyAmount
import app.settings.SettingListAdapter
import androidx.collection.LongSparseArray
import com.bumptech.glide.util.pool.FactoryPools
import io.grpc.internal.StreamListener.MessageProducer as InputStreamSource
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef
import androidx.core.content.res.ResourcesCompat as ResourceColors
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory as AssetSpec
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.play.core.appupdate.internal.AppUpdateModule as IncludedLayouts
import com.google.android.play.core.appupdate.internal.ModuleProvider
import planchange.PlanChangeEvent
import planchange.PlanChangeFragment2
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.service.Sp1Binder as Sp1Connection
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.muddz.styleabletoast.StyleableToast
import java.io.InputStream
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerType
import com.bumptech.glide.load.engine.DecodeJob
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

// Shared holder whose behaviour for several members is selected by [kind].
class ActivityHolder(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int,
) : FragmentActionListener, BatchSink, InstallResultListener, ScreenCallbacks,
    PagedListCallback, ServiceBinder, InputStreamSource, CompletionListener, DescriptorCopyBuilder,
    app.dialog.TextCallback,
    LoaderHost, DescriptorFetcherFactory, ItemClickListener {

    /**
     * Builds a holder of the given kind with a null target; target is a var, so it can be assigned
     * afterwards.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Copies the builder's alternating names and values into a new array under kind 23, which
     * toString then prints as one "name: value" line per pair.
     */
    constructor(builder: HeadersBuilder) : this(builder.namesAndValues.toTypedArray(), 23)

    /**
     * Kind 27 gets a ModelCache of size 0, which the fallback branch of build(spec) hands to
     * HttpGlideUrlLoader. Every other kind gets an empty long-keyed map, which mergeLayoutStates
     * uses as its per-pointer record store.
     */
    constructor(kind: Int) : this(if (kind == 27) LoaderCache(0) else LongSparseMap(), kind)

    private fun hookEmptyL() {
    }

    private fun hookEmptyM() {
    }

    private fun hookEmptyO() {
    }

    /**
     * Two present items are compared by the ItemCallback in the differ's config. When one side is
     * null the result is true only if both are null, so an item against an empty slot counts as
     * different rather than failing as it does in areContentsTheSame.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val builder = target as DifferCallback
        val oldItem = builder.oldList.get(oldPosition)
        val newItem = builder.newList.get(newPosition)
        return if (oldItem != null && newItem != null) {
            (builder.differ.config.diffCallback as ItemDiffCallback).areItemsTheSame(oldItem, newItem)
        } else {
            oldItem == null && newItem == null
        }
    }

    /**
     * Ends the list's loading state first. The pending-approval flag then follows only the first
     * packing slip: an empty list, or a null count, gives 0 and false, while a count of 3 gives
     * true.
     */
    override fun onListLoaded(cysaVel: List<*>, flag: Boolean?) {
        val vm = target as CysaVelListViewModel
        vm.isLoading.value = false
        val first = cysaVel.firstOrNull() as PackingSlip?
        val extraAmount = if (first != null) first.pendingApprovalCount else 0
        val hasExtra = (extraAmount ?: 0) > 0
        vm.hasPendingApproval.value = hasExtra
    }

    /**
     * A null target throws IllegalStateException naming the required module type. Any other type
     * fails the cast instead.
     */
    fun buildPresenterModule(): VariantItemBinding {
        val module = target as IncludedLayouts?
            ?: throw IllegalStateException(
                "${IncludedLayouts::class.java.canonicalName} must be set"
            )
        // The order of assignment matters: the four combined factories read primaryProvider,
        // secondaryProvider and moduleProvider, so those three must be set first. moduleProvider,
        // with index 1, is the only one not wrapped in ScopedProvider.of.
        return VariantItemBinding().apply {
            primaryProvider = ScopedProvider.of(ModuleProvider(module, 0))
            val secondary = ScopedProvider.of(ModuleProvider(module, 2))
            secondaryProvider = secondary
            val moduleSource = ModuleProvider(module, 1)
            moduleProvider = moduleSource
            // Each combined factory gets the same three sources and differs only in its selector.
            // The selectors are 3, 4, 1 and 2, in the order combined, merged, joined and linked.
            combinedProvider = ScopedProvider.of(
                CombinedFactory(primaryProvider as InjectProvider, secondary, moduleSource, 3)
            )
            mergedProvider = ScopedProvider.of(
                CombinedFactory(
                    primaryProvider as InjectProvider,
                    secondaryProvider as InjectProvider,
                    moduleProvider as ModuleProvider,
                    4
                )
            )
            joinedProvider = ScopedProvider.of(
                CombinedFactory(
                    primaryProvider as InjectProvider,
                    secondaryProvider as InjectProvider,
                    moduleProvider as ModuleProvider,
                    1
                )
            )
            linkedProvider = ScopedProvider.of(
                CombinedFactory(
                    primaryProvider as InjectProvider,
                    secondaryProvider as InjectProvider,
                    moduleProvider as ModuleProvider,
                    2
                )
            )
        }
    }

    /**
     * Forwards one queued adapter operation to the layout manager. Commands 1, 2, 4 and 8 map to
     * added, removed, updated and moved, and any other command is dropped.
     */
    fun dispatchUpdate(update: AdapterUpdate) {
        val target = this.target as RecyclerView
        when (update.command) {
            1 -> target.l0.handleItemsAdded(update.positionStart, update.itemCount)
            2 -> target.l0.handleItemsRemoved(update.positionStart, update.itemCount)
            4 -> target.l0.handleItemsUpdated(target, update.positionStart, update.itemCount)
            // For a move, itemCount carries the destination position, and handleItemsMoved passes
            // 1 as the number of items moved.
            8 -> target.l0.handleItemsMoved(update.positionStart, update.itemCount)
        }
    }

    /**
     * Scans the unfiltered children, hidden ones included, and skips holders marked removed. A
     * visible holder at the position is returned at once.
     */
    fun findViewHolderForPosition(position: Int): ItemHolder? {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.d0.rawChildCount()
        var found: ItemHolder? = null
        for (i in 0 until childCount) {
            val holder = RecyclerView.getChildViewHolderInt(recyclerView.d0.rawChildAt(i))
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!recyclerView.d0.isHidden(holder.itemView)) {
                    found = holder
                    break
                }
                // A hidden match is only remembered while the scan goes on looking for a visible
                // one. If the scan ends on a hidden match, the check below returns null, so the
                // method only ever returns a visible holder.
                found = holder
            }
        }
        if (found == null) {
            return null
        }
        return if (recyclerView.d0.isHidden(found.itemView)) {
            null
        } else {
            found
        }
    }

    fun checkChangePayload(oldPosition: Int, newPosition: Int) {
        val builder = target as DifferCallback
        val oldItem = builder.oldList.get(oldPosition)
        val newItem = builder.newList.get(newPosition)
        // Both positions must resolve to items; a null on either side throws AssertionError.
        if (oldItem == null || newItem == null) throw AssertionError()
        builder.differ.config.diffCallback as ItemDiffCallback
    }

    /**
     * This and getOldListSize supply the two list lengths that the position-based comparisons
     * index into.
     */
    fun getNewListSize(): Int = (target as DifferCallback).newList.size

    override fun build(spec: AssetSpec): AssetLoader =
        when (kind) {
            // Kind 24 asks the multi-factory for a Uri-to-ParcelFileDescriptor loader and wraps it
            // in a ResourceLoader over the target Resources.
            24 -> {
                val loader = spec.loaderFor(Uri::class.java, ParcelFileDescriptor::class.java)
                val resources = target as Resources
                AssetLoaderImpl(resources, loader)
            }
            // Kind 25 passes this holder as the UriLoader's fetcher factory, so the fetchers come
            // from build(uri) below. Any other kind takes the fallback branch and needs a
            // ModelCache target.
            25 -> UriModelLoader(this)
            else -> CachedUrlLoader(target as LoaderCache)
        }

    fun getOldListSize(): Int = (target as DifferCallback).oldList.size

    /**
     * Affects positions from positionStart up to, but not including, positionStart + itemCount.
     * For example, start 5 and count 3 give e = 8, so holders at 5, 6 and 7 are marked and ignored
     * holders are skipped.
     */
    fun notifyItemsChanged(positionStart: Int, payload: Any?, itemCount: Int) {
        val recyclerView = target as RecyclerView
        val n1 = recyclerView.d0.rawChildCount()
        val e = positionStart + itemCount
        for (index in 0 until n1) {
            val view = recyclerView.d0.rawChildAt(index)
            val holder = RecyclerView.getChildViewHolderInt(view) ?: continue
            if (holder.shouldIgnore()) continue
            val pos = holder.position
            if (pos < positionStart || pos >= e) continue
            holder.addFlags(2)
            // A null payload adds flag 1024. Once 1024 is set, later payloads for that holder are
            // no longer recorded.
            if (payload == null) {
                holder.addFlags(1024)
            } else if ((holder.flags and 1024) == 0) {
                // The payload list is created lazily. The unmodifiable wrapper is a view over the
                // same list, so payloads added later show through it.
                if (holder.payloads == null) {
                    holder.payloads = ArrayList()
                    holder.unmodifiablePayloads = java.util.Collections.unmodifiableList(holder.payloads)
                }
                holder.payloads.add(payload)
            }
            (view.layoutParams as ItemLayoutParams).insetsDirty = true
        }
        val adapterHelper = recyclerView.a0
        val items = adapterHelper.cachedViews as ArrayList<ItemHolder?>
        // Walks the cache backwards because recycleCachedView removes the entry at the index,
        // which would shift any later indices still to be visited.
        for (index in items.size - 1 downTo 0) {
            val holder = items[index] ?: continue
            val pos = holder.position
            if (pos < positionStart || pos >= e) continue
            holder.addFlags(2)
            adapterHelper.recycleCachedView(index)
        }
        // Records that items changed for the next layout pass.
        recyclerView.f1 = true
    }

    /**
     * Every attached holder at or after fromPosition moves down by count. For example, inserting 2
     * at 3 turns position 3 into 5 and leaves position 2 alone.
     */
    fun notifyItemsInserted(fromPosition: Int, count: Int) {
        val recyclerView = target as RecyclerView
        val n1 = recyclerView.d0.rawChildCount()
        for (index in 0 until n1) {
            val holder = RecyclerView.getChildViewHolderInt(recyclerView.d0.rawChildAt(index)) ?: continue
            if (holder.shouldIgnore() || holder.position < fromPosition) continue
            holder.offsetPosition(count, false)
            // The structure is flagged only when at least one attached holder actually shifted.
            recyclerView.b1.structureChanged = true
        }
        val adapterHelper = recyclerView.a0
        val items = adapterHelper.cachedViews as ArrayList<ItemHolder?>
        for (index in 0 until items.size) {
            val holder = items[index] ?: continue
            if (holder.position < fromPosition) continue
            // Cached holders shift too, with the second argument true, unlike attached holders,
            // which pass false.
            holder.offsetPosition(count, true)
        }
        recyclerView.requestLayout()
        // The layout is requested and the added-or-removed flag is set even when no holder
        // shifted.
        recyclerView.e1 = true
    }

    /**
     * Only positions between the two ends, inclusive, change. The moved holder jumps by
     * newPosition - oldPosition, and the others step one place toward the gap it left.
     */
    fun notifyItemsMoved(oldPosition: Int, newPosition: Int) {
        val target = this.target as RecyclerView
        val n1 = target.d0.rawChildCount()
        var fwdDirection = -1
        val minPos: Int
        val maxPos: Int
        if (oldPosition < newPosition) {
            minPos = oldPosition
            maxPos = newPosition
        } else {
            minPos = newPosition
            maxPos = oldPosition
            // A backward move shifts the items in between by +1. A forward move keeps the -1 set
            // above.
            fwdDirection = 1
        }
        for (index in 0 until n1) {
            val holder = RecyclerView.getChildViewHolderInt(target.d0.rawChildAt(index)) ?: continue
            val pos = holder.position
            if (pos < minPos || pos > maxPos) continue
            // For example, moving 2 to 5 turns 2 into 5 and turns 3, 4 and 5 into 2, 3 and 4.
            if (pos == oldPosition) {
                holder.offsetPosition(newPosition - oldPosition, false)
            } else {
                holder.offsetPosition(fwdDirection, false)
            }
            target.b1.structureChanged = true
        }
        val adapterHelper = target.a0
        val minP: Int
        val maxP: Int
        if (oldPosition < newPosition) {
            minP = oldPosition
            maxP = newPosition
        } else {
            minP = newPosition
            maxP = oldPosition
        }
        val items = adapterHelper.cachedViews as ArrayList<ItemHolder?>
        // Cached holders get the same shifts as attached ones, also passing false, and are not
        // recycled.
        for (index in 0 until items.size) {
            val holder = items[index] ?: continue
            val pos = holder.position
            if (pos < minP || pos > maxP) continue
            if (pos == oldPosition) {
                holder.offsetPosition(newPosition - oldPosition, false)
            } else {
                holder.offsetPosition(fwdDirection, false)
            }
        }
        target.requestLayout()
        target.e1 = true
    }

    /**
     * Kind 23 on the stocktake scan screen: the quantity typed in its StockQuantityDialog
     * (StocktakeScanResultHandler kind 1) becomes the screen's quantity input and is saved as the
     * counted quantity (StocktakeScanResultHandler kind 2), as the stocktake list's dialog saves its count.
     */
    override fun onText(str: String) {
        val activity = target as com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity
        activity.getViewModel().quantityInput.value = str
        // The quantity is stored before the handler runs, so the save reads the text just typed.
        app.stocktake.scan.StocktakeScanResultHandler(activity, 2).invoke(true)
    }

    override fun onConfirm() {
        when (kind) {
            11 -> {
                val vm = (target as CysaVelDetailsActivity).viewModel as CysaVelDetailsViewModel
                // Reloads the details inside the view model's own scope, so the reload is tied to
                // that view model rather than to this holder.
                vm.viewModelScope.launch { vm.loadDetails() }
            }
            16 -> {
                (target as CysaVelAndReceiveSplitInputActivity).finish()
            }
            // The receiving details' save confirm: send the purchase (ReceivingDetailsRunnable kind 1).
            7 -> java.util.concurrent.Executors.newSingleThreadExecutor().apply {
                execute(app.receive.ReceivingDetailsRunnable(target as com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity, 1))
                // shutdown accepts no further work but lets the task already submitted run to its
                // end.
                shutdown()
            }
            else -> {
                // Every kind other than 11, 16 and 7 falls here and expects a PlanChangeFragment2
                // target.
                val vm = (target as PlanChangeFragment2).viewModel
                vm.handleEvent(PlanChangeEvent.PlanConfirm)
            }
        }
    }

    fun hideView(view: View) {
        // Only a view attached to a parent is hidden, but the host is notified with 0 in either
        // case.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        val host = target as VisibilityHost
        host.notifyVisibility(0)
    }

    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
    fun mergeLayoutStates(oldState: PointerBatch, positionMapper: PositionMapper): PackingSlipLoadState {
        val states = oldState.samples as List<*>
        val container = LongSparseMap(states.size)
        val stateCount = states.size
        for (index in 0 until stateCount) {
            val currentState = states.get(index) as PointerSample
            val slotId = currentState.id
            val previous = target as LongSparseMap
            val existing = previous.lookup(slotId) as PointerRecord?
            val previousTime: Long
            val previousPosition: Offset
            val previousDown: Boolean
            // A pointer with no record is new, so its previous time and position equal its current
            // ones and it counts as not down before. For example, a first sample at uptime 100 has
            // previousUptime 100.
            if (existing == null) {
                previousTime = currentState.uptime
                previousPosition = currentState.position
                previousDown = false
            } else {
                // Records hold screen coordinates, so the previous position is mapped back through
                // the current positionMapper into local space before being compared with the new
                // local position.
                previousPosition = positionMapper.screenToLocal(existing.positionOnScreen)
                previousTime = existing.uptime
                previousDown = existing.down
            }
            container.store(
                PointerChange(
                    currentState.id, currentState.uptime, currentState.position, currentState.down,
                    currentState.pressure, previousTime, previousPosition, previousDown, currentState.type,
                    currentState.historical as ArrayList<*>, currentState.scrollDelta, currentState.originalPosition
                ),
                currentState.id
            )
            val down = currentState.down
            // A pointer that is still down keeps a record for the next batch. On release the
            // record is dropped, so a later touch with the same id starts fresh.
            if (down) {
                previous.store(PointerRecord(currentState.uptime, currentState.positionOnScreen, down), slotId)
            } else {
                previous.remove(slotId)
            }
        }
        // The result carries both the changes map and the batch it was built from.
        return PackingSlipLoadState(container as LongSparseArray<PointerInputChange>, oldState)
    }

    /**
     * Every copy-builder setter ignores its argument and returns this holder, so any chain of
     * calls ends at build() below.
     */
    override fun setValueParameters(arguments: List<ValueParameterDescriptor>): DescriptorCopyBuilder = this

    /**
     * Each copy therefore yields the target descriptor itself.
     */
    override fun build(): FunctionRef = target as ErrorDescriptor

    /**
     * Each call makes a new DecodeJob from the target factory's disk cache provider and pool.
     */
    override fun create(): Any {
        val parts = target as EngineParts
        return DecodeJob<Any?>(parts.diskCacheProvider as CacheFactory, parts.pool as ObjectPool)
    }

    override fun onRead(payload: BatchPayload) {
        val service = (target as Sp1Connection).service
        // Tags that arrive while the service has no bound client are reported to Crashlytics as a
        // non-fatal exception and then dropped.
        if (service.boundClient == null) {
            val exception = RuntimeException("バインドされてないのにRFIDタグが読み込まれた")
            FirebaseCrashlytics.getInstance().recordException(exception)
            return
        }
        // Otherwise the tags go to a TagBatchJob of kind 22, with this holder as its argument,
        // which runs on the main thread.
        service.post(TagBatchJob(22, this, payload.tags as ArrayList<*>))
    }

    /**
     * Reads the amount field from the dialog's view and parses it. If the activity accepts the
     * number, it becomes the list's unit; a rejected number only closes the dialog.
     */
    override fun onAction(dialog: ModalFragment) {
        val activity = target as ListLoadingActivity
        try {
            val root = dialog.dialog
            val editText = root?.findViewById<View>(com.norvirix.twics.inventorymanager.R.id.amount_input) as EditText
            val number = AppUtils.parseDecimal(editText.text.toString())
            // An unparsable amount and a NumberFormatException both lead to the same toast, built
            // from one message string and two resource colours, after which a() is called.
            if (number == null) {
                val message = activity.getString(2131887275)
                val resources = activity.resources
                val warningColor = ResourceColors.getColor(resources, 2131099699, null)
                val textColor = ResourceColors.getColor(activity.resources, 2131100622, null)
                StyleableToast(activity).apply {
                    k0 = false
                    a0 = warningColor
                    W = -1
                    e0 = 0
                    d0 = 0
                    b0 = 0
                    c0 = 0
                    l0 = false
                    f0 = textColor
                    j0 = 0.0f
                    m0 = false
                    g0 = 0
                    n0 = message
                    q0 = 17
                    h0 = 0
                }.a()
                return
            }
            if (activity.canApplyAmount(number)) {
                (activity.viewModel as ListLoadingViewModel).updateUnit(number)
                return
            }
        } catch (exception: NumberFormatException) {
            val message = activity.getString(2131887275)
            val resources = activity.resources
            val warningColor = ResourceColors.getColor(resources, 2131099699, null)
            val textColor = ResourceColors.getColor(activity.resources, 2131100622, null)
            StyleableToast(activity).apply {
                k0 = false
                a0 = warningColor
                W = -1
                e0 = 0
                d0 = 0
                b0 = 0
                c0 = 0
                l0 = false
                f0 = textColor
                j0 = 0.0f
                m0 = false
                g0 = 0
                n0 = message
                q0 = 17
                h0 = 0
            }.a()
            return
        } finally {
            // The finally block dismisses the dialog on every path, including the early returns.
            dialog.dismiss()
        }
    }

    override fun onListError(ex: Throwable) {
        val vm = target as CysaVelListViewModel
        // Loading is ended before the error is handed to the view model.
        vm.isLoading.value = false
        vm.handleError(ex)
    }

    /**
     * Whatever the code, it is passed to the receiver as its result code.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        when (code) {
            6, 7, 8 -> data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Diagnostics are only logged, as ProfileInstallReceiver's own callback does.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        androidx.profileinstaller.ProfileInstaller.LOG_DIAGNOSTICS.onDiagnosticReceived(code, data)
    }

    override fun setKind(kind: CallableMemberDescriptor.Kind): DescriptorCopyBuilder = this

    override fun setSignatureChange(): DescriptorCopyBuilder = this

    override fun setName(name: SymbolName): DescriptorCopyBuilder = this

    /**
     * Keeps at most one row selected. With A selected, clicking B selects B and clears A; clicking
     * A again clears every row.
     */
    override fun onItemClick(index: Int) {
        val adapter = target as SettingListAdapter
        val viewModel = adapter.owner as PlaceSettingViewModel
        val newList = ArrayList<FieldItem>()
        val items = viewModel.placesState
        // The state must already hold a list; a null value throws here.
        val fieldList = items.value!!
        (fieldList as Iterable<*>).forEachIndexed { position, element ->
            val fieldItem = element as FieldItem
            if (!fieldItem.selected || position != index) {
                fieldItem.selected = position == index
                newList.add(fieldItem)
            } else {
                fieldItem.selected = false
                newList.add(fieldItem)
            }
        }
        viewModel.isFirstLoad = false
        // A new list holding the same mutated rows is assigned so that the state's value changes.
        // The flags are set before the assignment, so observers see them already updated.
        items.value = newList
        viewModel.hasChanges.value = true
    }

    override fun setPreserveSourceElement(): DescriptorCopyBuilder = this

    override fun setDropOriginalInContainingParts(): DescriptorCopyBuilder = this

    override fun setReturnType(type: TypeRef): DescriptorCopyBuilder = this

    /**
     * Hands the stream out once and clears target, so the holder no longer keeps it. A second call
     * finds target null and the cast throws.
     */
    override fun next(): InputStream {
        val stream = target as InputStream
        target = null
        return stream
    }

    override fun setHiddenToOvercomeSignatureClash(): DescriptorCopyBuilder = this

    /**
     * Counts down the target latch whatever the task's outcome, so a thread waiting on it wakes
     * after success, failure or cancellation.
     */
    override fun onComplete(task: PendingTask) {
        (target as CountDownLatch).countDown()
    }

    override fun setExtensionReceiverParameter(receiver: ReceiverParam?): DescriptorCopyBuilder = this

    /**
     * Each Uri gets a fetcher that reads through the target ContentResolver.
     */
    override fun build(uri: Uri): StreamFetcher =
        ContentFetcher(target as ContentResolver, uri, 0)

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): DescriptorCopyBuilder = this

    fun asRaw(): DescriptorCopyBuilder = this

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder = this

    /**
     * Prints size / 2 pairs, so an odd trailing element is skipped, and null entries print as
     * "null". For example, ["A","1","B","2","C"] gives "A: 1\nB: 2\n".
     */
    override fun toString(): String =
        if (kind == 23) {
            val sb = StringBuilder()
            val data = target as Array<String?>
            var i = 0
            while (i < data.size / 2) {
                val key = i * 2
                val k = if (key in 0 until data.size) data.get(key) else null
                val v = if (key + 1 in 0 until data.size) data.get(key + 1) else null
                sb.append(k).append(": ").append(v).append("\n")
                i++
            }
            sb.toString()
        } else {
            super.toString()
        }

    override fun setModality(modality: ModalityKind): DescriptorCopyBuilder = this

    override fun setVisibility(visibility: VisibilityKind): DescriptorCopyBuilder = this

    override fun setOwner(owner: OwnerDescriptor): DescriptorCopyBuilder = this

    fun withNothing(): DescriptorCopyBuilder = this

    override fun setCopyOverrides(copyOverrides: Boolean): DescriptorCopyBuilder = this

    override fun setTypeParameters(parameters: List<TypeParameterDescriptor>): DescriptorCopyBuilder = this

    override fun setDispatchReceiverParameter(receiver: ReceiverParam?): DescriptorCopyBuilder = this

    override fun setOriginal(original: CallableMemberDescriptor?): DescriptorCopyBuilder = this

    override fun setSubstitution(substitution: TypeSubstitution): DescriptorCopyBuilder = this

    override fun <V> putUserData(key: CallableDescriptor.UserDataKey<V>, value: V): DescriptorCopyBuilder = this

    /**
     * Nothing is held beyond target, so there is nothing to release.
     */
    override fun teardown() {
    }

    override fun onCancel() {
    }

    /**
     * Present items are compared by the ItemCallback and two nulls count as equal. Exactly one
     * null throws AssertionError instead of returning false.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val builder = target as DifferCallback
        val oldItem = builder.oldList.get(oldPosition)
        val newItem = builder.newList.get(newPosition)
        return if (oldItem != null && newItem != null) {
            (builder.differ.config.diffCallback as ItemDiffCallback).areContentsTheSame(oldItem, newItem)
        } else if (oldItem == null && newItem == null) {
            true
        } else {
            throw AssertionError()
        }
    }
}

private typealias ItemDiffCallback = DiffUtil.ItemCallback<Any>
private typealias CompletionListener = OnCompleteListener<Any?>
private typealias PendingTask = Task<Any?>

// The AdapterHelper.Callback branches below are RecyclerView's own (RecyclerView$6); these name its
// package-private members under the names the merged code uses.
private val AdapterUpdate.command: Int get() = cmd
/**
 * These accessors name RecyclerView's package-private fields: l0 is the layout manager, d0 the
 * child helper, a0 the recycler and b1 the state.
 */
private val RecyclerView.l0: RecyclerView.LayoutManager get() = mLayout
private val RecyclerView.d0: androidx.recyclerview.widget.ChildHelper get() = mChildHelper
private val RecyclerView.a0: RecyclerView.Recycler get() = mRecycler
private val RecyclerView.b1: RecyclerView.State get() = mState
/**
 * e1 and f1 are the added-or-removed and the changed flags that the notify methods set.
 */
private var RecyclerView.e1: Boolean
    get() = mItemsAddedOrRemoved
    set(value) { mItemsAddedOrRemoved = value }
private var RecyclerView.f1: Boolean
    get() = mItemsChanged
    set(value) { mItemsChanged = value }
private var RecyclerView.State.structureChanged: Boolean
    get() = mStructureChanged
    set(value) { mStructureChanged = value }
private fun RecyclerView.LayoutManager.handleItemsAdded(start: Int, count: Int) = onItemsAdded(mRecyclerView, start, count)
private fun RecyclerView.LayoutManager.handleItemsRemoved(start: Int, count: Int) = onItemsRemoved(mRecyclerView, start, count)
private fun RecyclerView.LayoutManager.handleItemsUpdated(rv: RecyclerView, start: Int, count: Int) = onItemsUpdated(rv, start, count)
/**
 * The fourth argument, 1, is the number of items moved; dispatchUpdate passes the destination
 * position as count.
 */
private fun RecyclerView.LayoutManager.handleItemsMoved(from: Int, count: Int) = onItemsMoved(mRecyclerView, from, count, 1)
/**
 * The unfiltered child accessors include hidden children, which findViewHolderForPosition has to
 * filter out itself.
 */
private fun androidx.recyclerview.widget.ChildHelper.rawChildCount(): Int = unfilteredChildCount
private fun androidx.recyclerview.widget.ChildHelper.rawChildAt(index: Int): View = getUnfilteredChildAt(index)
/**
 * The recycler's cached views list, which the notify methods read and which recycleCachedView
 * shrinks.
 */
private val RecyclerView.Recycler.cachedViews: ArrayList<ItemHolder> get() = mCachedViews
private fun RecyclerView.Recycler.recycleCachedView(index: Int) = recycleCachedViewAt(index)
private val ItemHolder.flags: Int get() = mFlags
private var ItemHolder.payloads: MutableList<Any?>
    get() = mPayloads
    set(value) { mPayloads = value }
private var ItemHolder.unmodifiablePayloads: List<Any?>?
    get() = mUnmodifiedPayloads
    set(value) { mUnmodifiedPayloads = value }
private var ItemLayoutParams.insetsDirty: Boolean
    get() = mInsetsDirty
    set(value) { mInsetsDirty = value }

// kotlin-reflect's ErrorFunctionDescriptor copy builder: every setter keeps this builder, build gives
// the error function itself.
private typealias DescriptorCopyBuilder = FunctionDescriptor.CopyBuilder<FunctionRef>

// Glide's model loading: ResourceLoader.FileDescriptorFactory (kind 24), UriLoader.FileDescriptorFactory
// (kind 25, also its own LocalUriFetcherFactory) and HttpGlideUrlLoader.Factory (kind 27).
private typealias AssetLoader = ModelLoader<Any?, Any?>
private typealias LoaderHost = ModelLoaderFactory<Any?, Any?>
private typealias DescriptorFetcherFactory = UriLoader.LocalUriFetcherFactory<Any?>
private typealias StreamFetcher = DataFetcher<Any?>
private typealias LoaderCache = ModelCache<GlideUrl, GlideUrl>

// Glide's Engine.DecodeJobFactory pool factory, which makes a DecodeJob for the pool on each call.
private typealias ObjectPool = Pools.Pool<DecodeJob<*>>
private typealias ServiceBinder = FactoryPools.Factory<Any>

/**
 * Requests the loader that the kind 24 ResourceLoader delegates to.
 */
private fun AssetSpec.loaderFor(modelClass: Class<Uri>, dataClass: Class<ParcelFileDescriptor>) =
    build(modelClass, dataClass)

/**
 * ResourceLoader turns a resource model into a Uri using these Resources and passes it to
 * uriLoader.
 */
@Suppress("UNCHECKED_CAST")
private fun AssetLoaderImpl(resources: Resources, uriLoader: ModelLoader<Uri, ParcelFileDescriptor>): AssetLoader =
    ResourceLoader(resources, uriLoader) as AssetLoader

/**
 * Passes the holder itself as the LocalUriFetcherFactory, which works only for a holder whose
 * target is a ContentResolver.
 */
@Suppress("UNCHECKED_CAST")
private fun UriModelLoader(factory: ActivityHolder): AssetLoader =
    UriLoader(factory as UriLoader.LocalUriFetcherFactory<ParcelFileDescriptor>) as AssetLoader

/**
 * The loader reuses the cache made by the kind 27 constructor.
 */
@Suppress("UNCHECKED_CAST")
private fun CachedUrlLoader(modelCache: LoaderCache): AssetLoader = HttpGlideUrlLoader(modelCache) as AssetLoader

/**
 * The fetcher opens the Uri as a ParcelFileDescriptor through the resolver; kind is the merged
 * fetcher class's selector and only names this one.
 */
@Suppress("UNCHECKED_CAST")
private fun ContentFetcher(resolver: ContentResolver, uri: Uri, kind: Int): StreamFetcher =
    FileDescriptorLocalUriFetcher(resolver, uri) as StreamFetcher

// Compose's PointerInputChangeEventProducer: previous pointer data kept by pointer id.
private typealias LongSparseMap = LongSparseArray<Any?>

/**
 * Holds what the next batch needs for one pointer: uptime, position in screen coordinates and
 * pressed state.
 */
private class PointerRecord(val uptime: Long, val positionOnScreen: Offset, val down: Boolean)

private val PointerBatch.samples: List<PointerSample> get() = pointers
private val PointerSample.originalPosition: Offset get() = originalEventPosition
/**
 * The map is keyed by the Long value inside each PointerId.
 */
private fun LongSparseMap.lookup(id: PointerId): Any? = get(id.value)
private fun LongSparseMap.store(value: Any?, id: PointerId) = put(id.value, value)
private fun LongSparseMap.remove(id: PointerId) = remove(id.value)

/**
 * The false passed after previousDown makes every new change start unconsumed.
 */
@Suppress("UNCHECKED_CAST")
private fun PointerChange(
    id: PointerId, uptime: Long, position: Offset, down: Boolean, pressure: Float, previousUptime: Long,
    previousPosition: Offset, previousDown: Boolean, type: PointerType, historical: List<*>, scrollDelta: Offset,
    originalEventPosition: Offset,
) = PointerInputChange(
    id, uptime, position, down, pressure, previousUptime, previousPosition, previousDown, false, type,
    historical as List<HistoricalChange>, scrollDelta, originalEventPosition,
)

// The place list's rows keep their selection in FieldItem.checked.
private var FieldItem.selected: Boolean
    get() = checked
    set(value) {
        checked = value
    }

// The SP1 service: its bound scan screen and its main-thread handler.
private val com.norvirix.twics.inventorymanager.service.Sp1Service.boundClient get() = listener
/**
 * Runs the job on the service's main thread; onRead sends its tag batches through here.
 */
private fun com.norvirix.twics.inventorymanager.service.Sp1Service.post(job: Runnable) = runOnMainThread(job)
