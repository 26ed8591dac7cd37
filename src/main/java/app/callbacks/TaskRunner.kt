/*
 * Packs many unrelated callbacks into one Runnable. The kind number fixed at construction selects
 * one of twenty-six private branches. Each branch casts the untyped slots it reads to the types it
 * needs, so a caller must supply them in that branch's order, or run() fails with
 * ClassCastException or NullPointerException. The branches cover list and chip layout for
 * inventory views, a guided-tour step, a settings upload, a stocktake save, Firebase performance
 * and personalization logging, CameraX preview and zoom, WorkManager completion, BLE cache refresh
 * and emoji font loading. The private extensions and typealiases after the class give library
 * members the names the branches use, and several reach non-public members through reflection by
 * name.
 */
package app.callbacks

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.CameraControl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.h_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeListAdapter
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsSink
import api.ApiClient
import api.ApiRequestHelper as ResponseChecker
import no.nordicsemi.android.ble.Request as DeviceObserver
import androidx.camera.camera2.internal.Camera2CameraControlImpl as CameraController
import androidx.camera.camera2.internal.ZoomControl.ZoomImpl as ZoomRequester
import androidx.camera.camera2.internal.ZoomStateImpl as ZoomStateData
import inventory.CategoriesType as CategoryLoader
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.concurrent.BindingAdapters
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.internal.ConfigContainer as ConfigSnapshot
import androidx.core.os.bundleOf
import androidx.camera.core.SurfaceRequest as PreviewSurfaceRequest
import androidx.camera.core.ZoomState as ZoomRequest
import androidx.camera.core.impl.CameraCaptureCallback as CaptureListener
import androidx.lifecycle.Observer
import androidx.camera.core.internal.ImmutableZoomState as ZoomSnapshot
import androidx.databinding.ViewDataBinding as DataBindingBase
import app.databinding.ButtonPanelBinding
import app.databinding.TwoTextBaseBinding
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as BackgroundFontLoader
import androidx.emoji2.text.DefaultEmojiCompatConfig as FontConfigFactory
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as FontMetadataLoader
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import app.futures.EntryTarget
import app.futures.RunCondition
import androidx.camera.view.PreviewViewImplementation.OnSurfaceNotInUseListener as SurfaceReleaseListener
import spotlight.ui.GuideTargetBuilder
import androidx.work.impl.ExecutionListener
import guide.GuideHelper
import androidx.work.impl.WorkerWrapper as ScreenHolder
import androidx.work.impl.Processor as TaskProcessor
import app.dispatch6.ConnectionState as CategoryItemBinding
import androidx.camera.core.impl.LiveDataObservable as ViewCompatHelper
import com.google.firebase.inject.Provider
import app.inventory.guide.GuideTask
import com.prof.rssparser.Channel
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as LoadCallback
import androidx.work.Logger as LogHub
import app.misc.DispatchingThunk
import com.google.firebase.perf.transport.TransportManager as MetricTransport
import com.google.firebase.perf.v1.ApplicationProcessState as ApplicationState
import com.google.firebase.perf.v1.GaugeMetric as GaugeData
import com.google.firebase.perf.v1.PerfMetric as MetricMessage
import com.google.firebase.perf.v1.NetworkRequestMetric as RequestData
import com.google.firebase.perf.v1.TraceMetric as TraceData
import androidx.camera.view.SurfaceViewImplementation as SurfacePreview
import androidx.camera.camera2.internal.ZoomControl as ZoomController
import com.google.firebase.remoteconfig.internal.Personalization as PersonalizationLogger
import app.concurrent.BindingAdapters as ColorResolver
import app.settings2.OrderPointUpdater
import app.settings2.SettingsFragment
import app.shape.CircleShape
import app.shared.IncludedLayouts
import app.stocktake.work.saveStocktakeItem
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.work.impl.model.generationalId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.prof.rssparser.Article
import app.binding.AccountManager.NoValidAccountException
import app.binding.AccountManager.ServerMessageException
import app.binding.AccountManager.UserIdChangedException
import com.norvirix.twics.inventorymanager.activity.NewsListActivity
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakingItemStockedData
import no.nordicsemi.android.ble.BleManager
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.math.BigDecimal
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONException

/**
 * Runnable whose action is selected by [kind]; [first], [second] and [third] are that action's arguments.
 */
class TaskRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {

    /**
     * Kinds 0 to 24 map one to one onto their branches. Every other value, negative ones included,
     * runs run25, so an unknown kind is not rejected; it goes through run25's casts instead.
     */
    override fun run() {
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            10 -> run10()
            11 -> run11()
            12 -> run12()
            13 -> run13()
            14 -> run14()
            15 -> run15()
            16 -> run16()
            17 -> run17()
            18 -> run18()
            19 -> run19()
            20 -> run20()
            21 -> run21()
            22 -> run22()
            23 -> run23()
            24 -> run24()
            else -> run25()
        }
    }

    /**
     * Wraps the channel's articles in a new adapter, stores that adapter on the activity and binds
     * it to the ListView passed as third, so the activity and the list share one adapter instance.
     */
    private fun run0() {
        val feed = second as Channel
        // The cast requires the parser to have returned an ArrayList; any other List
        // implementation throws ClassCastException here.
        val list = feed.articles as ArrayList<Article>
        val activity = first as NewsListActivity
        val adapter = MultiTypeListAdapter(activity, list)
        activity.adapter = adapter
        val listView = third as ListView
        listView.setAdapter(adapter)
    }

    /**
     * Swaps the observer on the helper's LiveData. The previous observer (second) is removed only
     * when present, and the new one (third) is registered with observeForever, so it keeps
     * receiving values without any lifecycle until something removes it.
     */
    private fun run1() {
        val helper = first as ViewCompatHelper<*>
        // Assigning to I_2 through the L_2 cast means the helper's liveData must really be a
        // MutableLiveData.
        val liveData: I_2 = helper.target as L_2
        val old = second as StateObserver?
        if (old != null) {
            liveData.j(old)
        }
        liveData.f(third as StateObserver?)
    }

    /**
     * Fills one row with category chips until its width runs out. Each label's chip width is
     * estimated and subtracted from the container width, and a chip is added only while width
     * remains. The IntRef counts down once per added chip from whatever value the caller put in;
     * when that value is the label count, what is left is the number of labels not shown.
     */
    private fun run2() {
        val view = first as InventoryCategoriesView
        val counter = third as Ref.IntRef

        val categoriesLayout = view.binding
        val layoutContainer = categoriesLayout.container as LinearLayoutCompat
        var totalWidth = layoutContainer.width
        // No chip may be wider than half the row; for example, a 600 px row caps each chip at 300
        // px.
        val maxChipWidthed = totalWidth / 2

        val labels = second as List<String>?
        if (labels != null) {
            for (label in labels) {
                val itemBinding = CategoryItemBinding.inflateBinding(LayoutInflater.from(view.context))
                val textView = itemBinding.label as TextView
                textView.setText(label)
                textView.setMaxWidth(maxChipWidthed)
                // The text size must be set before the estimate below, because the estimate reads
                // it back through getTextSize.
                BindingAdapters.setTextSizePx(textView, view.getResources().getDimension(2131166137))

                // Rough chip width: characters times text size plus horizontal padding
                val estimatedWidth = label.length * textView.getTextSize().toInt() + textView.getPaddingStart() + textView.getPaddingEnd()
                // Example: a 10-character label at 40 px text size with 16 px padding on each side
                // estimates to 432 px, and on a 600 px row it is capped to 300.
                val chipWidth = if (estimatedWidth > maxChipWidthed) maxChipWidthed else estimatedWidth

                // Chip widths are never negative, so the remaining width only shrinks, and after
                // the first chip that does not fit no later chip is added. Trace on a 600 px row
                // with chips of 300, 250 and 100: 300 and 50 remain, so two are added; then -50
                // remains, so the third is counted as hidden. Before layout the container width is
                // 0, and then no chip is added at all.
                totalWidth -= chipWidth
                if (totalWidth > 0) {
                    counter.element--
                    val rowLayout = view.binding
                    val rowContainer = rowLayout.container as LinearLayoutCompat
                    rowContainer.addView(itemBinding.root as LinearLayoutCompat)
                }
            }
        }

        val hiddenCount = counter.element
        // The +N label is written only when chips were hidden; otherwise it keeps whatever text it
        // already had.
        if (hiddenCount > 0) {
            val rowLayout = view.binding
            val moreLabel = rowLayout.moreLabel as TextView
            val countStr = String.format("+%d", hiddenCount)
            moreLabel.setText(countStr)
        }
    }

    /**
     * Forwards the loader, the view and the optional list to
     * InventoryCategoriesView.applyCategories unchanged.
     */
    private fun run3() {
        val categories = first as CategoryLoader
        val list = third as ArrayList<*>?

        InventoryCategoriesView.applyCategories(categories, second as InventoryCategoriesView, list)
    }

    /**
     * Works like kind 2, but each chip is a key and value pair: the key comes from the pair's
     * first element and the count from its second. Both texts count toward the chip's width.
     */
    private fun run4() {
        val view = first as InventoryVariantSummariesView

        val variantsLayout = view.binding
        val layoutContainer = variantsLayout.container as LinearLayoutCompat
        var totalWidth = layoutContainer.width
        // Each pair may take at most two fifths of the row; for example, 600 px gives 240 px after
        // truncation to Int.
        val maxPairWidth = (totalWidth / 2.5).toInt()

        val variants = second as List<Pair<*, *>>?
        val counter = third as Ref.IntRef
        if (variants != null) {
            for (variant in variants) {
                val inflater = LayoutInflater.from(view.context)
                // Each pair gets a fresh layout inflated without a parent, so its root is attached
                // only by the addView below.
                val binding = DataBindingBase.inflateInternal(inflater, 2131493096, null, false, null) as TwoTextBaseBinding
                binding.secondaryText.setText(variant.first as CharSequence)
                val secondaryText = binding.secondaryText
                secondaryText.setMaxWidth(maxPairWidth)
                secondaryText.setTextColor(ColorResolver.getColor(2131100544))

                // The pair's second element must be a Number and is shown truncated to an Int, so
                // 2.7 is displayed as 2.
                val flag = variant.second as Number
                var fieldText = "${flag.toInt()}"
                val primaryText = binding.primaryText
                primaryText.setText(fieldText)
                primaryText.setTextColor(ColorResolver.getColor(2131100546))
                primaryText.setBackgroundColor(ColorResolver.getColor(2131100539))

                // Here the key must be a String, although setText above only needed a
                // CharSequence. Example: key "Size" at 30 px with 20 px of padding is 140, and
                // value "12" at 30 px with 20 px of padding is 80, so the chip is 220 px, under a
                // 240 px cap.
                val keyEstimated = (variant.first as String).length * secondaryText.getTextSize().toInt() + secondaryText.getPaddingStart() + secondaryText.getPaddingEnd()
                val valText = "${flag.toInt()}"
                val valueEstimated = valText.length * primaryText.getTextSize().toInt() + primaryText.getPaddingStart() + primaryText.getPaddingEnd()

                val rawWidth = keyEstimated + valueEstimated
                val chipWidth = if (rawWidth > maxPairWidth) maxPairWidth else rawWidth

                // Same rule as kind 2: once the remaining width reaches 0 or less, no later pair
                // is added.
                totalWidth -= chipWidth
                if (totalWidth > 0) {
                    counter.element--
                    val rowLayout = view.binding
                    val rowContainer = rowLayout.container as LinearLayoutCompat
                    rowContainer.addView(binding.root)
                }
            }
        }

        // The IntRef ends at its starting value minus the number of pairs added; only a positive
        // remainder is shown as +N.
        val hiddenCount = counter.element
        if (hiddenCount > 0) {
            val rowLayout = view.binding
            val moreLabel = rowLayout.moreLabel as TextView
            moreLabel.setText(String.format("+%d", hiddenCount))
        }
    }

    /**
     * Runs exactly one of the two Runnables, chosen by the condition's enabled flag as it reads
     * when run() executes, not when the runner was built. Only the chosen slot is cast, so the
     * other slot may hold anything.
     */
    private fun run5() {
        val state = first as RunCondition
        val success = second
        val failure = third

        if (state.enabled) {
            (success as Runnable).run()
        } else {
            (failure as Runnable).run()
        }
    }

    /**
     * Passes the optional target and entry to the layouts as they are, nulls included.
     */
    private fun run6() {
        val layouts = first as IncludedLayouts
        val target = second as EntryTarget?
        val entry = third as Map.Entry<*, *>?

        layouts.applyEntry(target, entry)
    }

    /**
     * Serves a new preview surface request in SurfaceView mode. Any request already held is
     * declined first. If a surface was already marked as provided, that flag is cleared, the new
     * request is declined and its completer is set to null. Otherwise the request, its release
     * listener and its resolution are stored, and when tryToComplete cannot finish at once, the
     * SurfaceView's holder is fixed to the requested width and height.
     */
    private fun run7() {
        val callback = (first as SurfacePreview).surfaceCallback
        val current = callback.surfaceRequest
        if (current != null) {
            Objects.toString(current)
            callback.surfaceRequest!!.decline()
        }

        // The flag is read before anything else is changed, so it reflects the previous request's
        // state.
        val alreadyProvided = callback.surfaceProvided
        val request = second as PreviewSurfaceRequest
        if (alreadyProvided) {
            callback.surfaceProvided = false
            request.decline()
            request.completer.set(null)
        } else {
            callback.surfaceRequest = request
            callback.releaseListener = third as SurfaceReleaseListener?
            val resolution = request.resolution
            callback.targetSize = resolution
            // sizeApplied is cleared for the new request before tryToComplete runs, so completion
            // is judged against the new target size.
            callback.sizeApplied = false
            if (!callback.tryToComplete()) {
                callback.owner.surfaceView.getHolder().setFixedSize(resolution.width, resolution.height)
            }
        }
    }

    /**
     * Hands the stock, which may be null, to the activity together with the fragment that is
     * showing the scale.
     */
    private fun run8() {
        val activity = first as BraviFenActivity
        val fragment = second as ScanResultFragment
        val stock = third as Stock?

        activity.writeStockToScale(fragment, stock)
    }

    /**
     * Forwards the three slots to Utils.e unchanged; any failure reaches the caller only through
     * the task source.
     */
    private fun run9() {
        val callable = first as Callable<*>?
        val executor = second as Executor?
        val task = third as TaskSource?

        Utils.e(callable, executor, task)
    }

    /**
     * Calls handleIntent and then completes the task with null in a finally block, whether
     * handling returns or throws. An exception from handleIntent still propagates out of run after
     * the task is completed. If task is null, the NullPointerException raised in finally replaces
     * any exception from handleIntent.
     */
    private fun run10() {
        val handler = first as IntentHandler
        val intent = second as Intent?
        val task = third as TaskSource?

        try {
            handler.handleIntent(intent)
            return
        } finally {
            task!!.setResult(null)
        }
    }

    /**
     * Builds one coach-mark step around the toolbar icon. The step uses a button panel with the
     * skip button hidden, a title and a message from string resources (the message takes two
     * integer arguments) and a circle target sized to the icon. The step is appended to the
     * caller's targets list, and a tour is built from all collected targets.
     */
    private fun run11() {
        val activity = first as HomeActivity
        val toolbarIcon = second as AppCompatImageView
        val targets = third as ArrayList<Any?>

        val context = activity
        val panelBinding = ButtonPanelBinding.inflate(context.getLayoutInflater(), FrameLayout(context))
        val skipButton = panelBinding.negativeButton
        skipButton.setVisibility(View.GONE)

        val title = context.getString(2131886263)
        panelBinding.titleView.setText(title)
        val message = context.getString(2131886265, 8, 8)
        panelBinding.messageView.setText(message)

        val targetBuilder = GuideTargetBuilder()
        targetBuilder.setAnchor(toolbarIcon)
        // The radius is half the icon's larger side, so a 48 by 40 px icon gives a 24 px circle.
        // Before layout both sides are 0 and the circle has radius 0.
        val iconSize = Math.max(toolbarIcon.getWidth(), toolbarIcon.getHeight()).toFloat() / 2
        val shape = CircleShape(iconSize)
        targetBuilder.shape = shape
        val panelRoot = panelBinding.root
        targetBuilder.overlay = panelRoot
        val target = targetBuilder.build()
        // The caller's list is mutated, so the tour built next includes every step added before
        // this one.
        targets.add(target)

        val callback = GuideHelper.buildTour(context, targets)

        // When no refresh is pending, the tour is queued after the previously pending callback and
        // becomes the new pending one. When a refresh is already pending, the tour starts at once.
        if (!context.hasPendingRefresh) {
            context.hasPendingRefresh = true
            GuideHelper.queueTour(callback, 8, context, context.pendingTutorialCallback)
            context.pendingTutorialCallback = callback
        } else {
            callback.start()
        }

        val nextButton = panelBinding.buttonOK
        val marker = DispatchingThunk(toolbarIcon, 13)
        GuideHelper.bindTourButtons(nextButton, skipButton, panelRoot, activity, callback, 8, marker)
    }

    /**
     * Uploads the settings payload after re-verifying the account. It blocks on the network
     * through execute(), so it must run off the main thread; its outcome reaches the UI only
     * through runnables posted to the handler.
     */
    private fun run12() {
        val fragment = first as SettingsFragment
        val payload = second as Map<*, *>
        val handler = third as Handler

        // Each of the five caught failures is printed, recorded with Crashlytics and then reported
        // by posting h_2 built from a per-exception number, the fragment and the exception.
        try {
            val account = fragment.requireAccount()
            account.verify()
            val version = ""
            val api = ApiClient.create(version)
            val call = api.postSettings(payload)
            // execute() blocks until the response arrives. A response without a body makes the !!
            // on body() below throw NullPointerException, which none of the catches handle.
            val response = call.execute()!!
            ResponseChecker.check(response)
            // Closing the body releases the underlying connection, since the response content
            // itself is never read.
            response.body()!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            val idx = 16
            handler.post(h_2(idx, fragment, e))
        } catch (e: JSONException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            val invalid = 17
            handler.post(h_2(invalid, fragment, e))
        } catch (e: NoValidAccountException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            val noAccount = 18
            handler.post(h_2(noAccount, fragment, e))
        } catch (e: UserIdChangedException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            val changed = 19
            handler.post(h_2(changed, fragment, e))
        } catch (e: ServerMessageException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            val serverErr = 14
            handler.post(h_2(serverErr, fragment, e))
        }

        // OrderPointUpdater with 0 is posted after success and after every caught failure alike.
        // Because both posts go to the same handler, it runs after the error runnable.
        handler.post(OrderPointUpdater(fragment, 0))
    }

    /**
     * Looks up the RecyclerView holder at the position held in the counter. When that row is laid
     * out, a GuideTask for its item view is posted; otherwise nothing happens.
     * findViewHolderForAdapterPosition returns null for rows that are off screen or while adapter
     * updates are pending.
     */
    private fun run13() {
        val activity = first as InventoryEditActivity
        val counter = second as Ref.IntRef
        val targets = third as ArrayList<*>

        val binding = activity.binding
        val recyclerView = binding.recyclerView as RecyclerView
        val position = counter.element
        val holder = recyclerView.G(position)
        if (holder != null) {
            val itemView = holder.itemView
            val guideTask = GuideTask(activity, itemView, targets)
            // Posting to itemView runs the task in a later main-thread message instead of inside
            // this call.
            itemView.post(guideTask)
        }
    }

    /**
     * Finishes one WorkManager worker run. It reads the Boolean the future produced, defaulting to
     * true when that cannot be read. Then, under the processor's lock, it drops the wrapper from
     * the enqueued map and tells every outer listener the work id and that flag.
     */
    private fun run14() {
        val processor = first as TaskProcessor
        val future = second as ResultFuture
        val holder = third as ScreenHolder?

        // Stays true when the result cannot be read
        var flag = true
        try {
            // Blocks until the future is done. Interruption and execution failure both leave the
            // flag true, but a non-Boolean result throws ClassCastException, which is not caught.
            flag = future.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }

        val lock = processor.lock
        synchronized(lock) {
            // holder must be non-null; the map key is the work spec id taken from its generational
            // id.
            val key = InventoryVariantFilterIntents.idOf(holder!!.spec)
            val stored = key.id
            val found = processor.findWrapper(stored)
            // The identity check leaves alone any different wrapper that is now registered under
            // the same id.
            if (found === holder) {
                processor.removeWrapper(stored)
            }

            LogHub.get()

            val listeners = processor.listeners as ArrayList<ExecutionListener>

            // Listeners are called while the lock is held, so a listener that blocks also blocks
            // every other caller of this lock.
            for (listener in listeners) {
                listener.onExecuted(key, flag)
            }
        }
    }

    /**
     * Passes the session manager, the context and the session on unchanged.
     */
    private fun run15() {
        val context = second as Context?
        val session = third as PerfSession?

        SessionManager.d(first as SessionManager, context, session)
    }

    /**
     * Wraps trace data in a new PerfMetric and hands it to the transport together with the
     * application state, which may be null.
     */
    private fun run16() {
        val transport = first as MetricTransport

        val builder = MetricMessage.newBuilder()
        // copyOnWrite gives the builder its own message instance before the setter writes to
        // builder.instance directly, so the shared default instance is never modified.
        builder.copyOnWrite()
        MetricMessage.setTraceData(builder.instance as MetricMessage, second as TraceData)
        transport.send(builder, third as ApplicationState?)
    }

    /**
     * Same steps as kind 16, but the metric carries network request data.
     */
    private fun run17() {
        val transport = first as MetricTransport

        val builder = MetricMessage.newBuilder()
        builder.copyOnWrite()
        MetricMessage.setRequestData(builder.instance as MetricMessage, second as RequestData)
        transport.send(builder, third as ApplicationState?)
    }

    /**
     * Same steps as kind 16, but the metric carries gauge data.
     */
    private fun run18() {
        val transport = first as MetricTransport

        val builder = MetricMessage.newBuilder()
        builder.copyOnWrite()
        MetricMessage.setGaugeData(builder.instance as MetricMessage, second as GaugeData)
        transport.send(builder, third as ApplicationState?)
    }

    /**
     * Registers a capture callback and its executor in two collections keyed by the callback.
     * Registering the same callback twice keeps one set entry, and the later executor replaces the
     * earlier one in the map. A null callback is stored like any other key.
     */
    private fun run19() {
        val registry = (first as CameraController).callbackRegistry
        val callbackSet = registry.callbackSet as HashSet<Any?>
        val callback = third as CaptureListener?
        callbackSet.add(callback)
        val executorMap = registry.executorMap as ArrayMap<Any?, Any?>
        executorMap.put(callback, second as Executor?)
    }

    /**
     * Applies a zoom request. When the camera is inactive, the zoom state is reset to ratio 1.0, a
     * snapshot is published and the completer fails with OperationCanceledException. When it is
     * active, the request's ratio is submitted with the completer, and the camera control is
     * refreshed.
     */
    private fun run20() {
        val controller = first as ZoomController
        val completer = second as FutureCompleter
        val request = third as ZoomRequest?

        if (!controller.active) {
            val zoomState = controller.zoomState as ZoomStateData
            // The ratio is set and copied under the state's own lock, so the published snapshot
            // matches the ratio just written.
            val snapshot = synchronized(zoomState) {
                zoomState.setRatio(1.0f)
                ZoomSnapshot.copyOf(zoomState)
            }
            controller.updateZoomState(snapshot)
            completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
        } else {
            val requester = controller.zoomRequester as ZoomRequester
            // request must be non-null on this path; the inactive path never reads it.
            requester.submitRatio(request!!.ratio(), completer)
            (controller.cameraController as CameraController).refresh()
        }
    }

    /**
     * Forwards onSurfacePrepared to the wrapped callback; both the session and the surface must be
     * non-null.
     */
    private fun run21() {
        val wrapper = first as SessionCallbackWrapper
        val session = second as CameraCaptureSession?
        val surface = third as Surface?

        SessionCallbackCompat.onSurfacePrepared(wrapper.callback, session, surface)
    }

    /**
     * Saves a counted quantity. The activity first prepares the save, the stocktake method is
     * taken from the selected tab, and the save coroutine is launched in the view model's scope,
     * so clearing the view model cancels an unfinished save.
     */
    private fun run22() {
        val activity = first as StocktakeWorkActivity
        val quantity = second as BigDecimal
        val notes = third as String

        activity.prepareSave()
        val binding = activity.binding
        // Only tab 0 means SCAN. Any other position, including -1 when no tab is selected, gives
        // LIST.
        val method = if (binding.tabLayout.getSelectedTabPosition() == 0) {
            StocktakingItemStockedData.StocktakeMethod.SCAN
        } else {
            StocktakingItemStockedData.StocktakeMethod.LIST
        }

        val workViewModel = activity.getViewModel() as StocktakeWorkViewModel
        val scope = g0_2.k(workViewModel)
        val task = StocktakeItemSaveTask(workViewModel, quantity, method, notes, null)
        val options = 3
        CoroutineLaunchUtil.launch(scope, null, 0, task, options)
    }

    /**
     * Resets the BLE handler's state after a device cache refresh. The request is notified of
     * success with the device; the current request, the task queue and the awaited request are
     * dropped; and when the device is still connected, the scale's cached characteristics are
     * cleared and service discovery restarts. All fields are reached reflectively by name.
     */
    private fun run23() {
        val connection = first as ScaleConnection

        connection.log(4, "Cache refreshed")
        (second as DeviceObserver).onDeviceRefreshed(third as BluetoothDevice?)
        connection.pendingOperation = null
        // The queue is cleared in place, so tasks queued before the refresh never run.
        connection.operationQueue.clear()
        connection.activeCharacteristic = null

        // When not connected, only the request, queue and awaited-request fields are cleared.
        if (connection.connected) {
            val manager = connection.scaleManager
            manager.cachedService = null
            manager.cachedCharacteristic = null
            connection.log(2, "Discovering Services...")
            connection.log(3, "gatt.discoverServices()")
            // discoverServices only starts discovery and its boolean result is ignored; found
            // services arrive later through the GATT callback.
            connection.gatt.discoverServices()
        }
    }

    /**
     * Logs a personalization arm assignment to Analytics at most once per distinct choice for each
     * arm key. It returns with nothing logged when the analytics connector is unavailable, the
     * snapshot has no metadata or no configs, the arm key has no metadata object, or the choiceId
     * is missing.
     */
    private fun run24() {
        val logger = first as PersonalizationLogger
        val armKey = second as String?
        val snapshot = third as ConfigSnapshot?

        val cacheState = logger.state
        val analytics = (cacheState.connectorProvider as ComponentProvider).get() as AnalyticsSink?
        if (analytics == null) {
            return
        }

        // snapshot must be non-null here; it is dereferenced only after the connector check has
        // passed.
        val metadata = snapshot!!.personalizationMetadata
        if (metadata.length() < 1) {
            return
        }
        val configs = snapshot.configs
        if (configs.length() < 1) {
            return
        }

        val details = metadata.optJSONObject(armKey)
        if (details == null) {
            return
        }

        val choiceId = details.optString("choiceId")
        if (choiceId.isEmpty()) {
            return
        }

        val cache = cacheState.loggedChoices as MutableMap<String?, String?>
        // The check and the put happen under the map's lock, so two threads logging the same
        // choice for one arm log it only once. The events themselves are sent after the lock is
        // released.
        synchronized(cache) {
            val prev = (cacheState.loggedChoices as MutableMap<String?, String?>).get(armKey)
            if (choiceId == prev) {
                // A repeated choiceId for the same arm logs nothing; a new one replaces the stored
                // value and is logged.
                return
            }
            (cacheState.loggedChoices as MutableMap<String?, String?>).put(armKey, choiceId)
        }

        val bundle = BillingStrings.bundleOf("arm_key", armKey)
        // arm_value is the config value stored under the same arm key.
        val variants = configs.optString(armKey)
        bundle.putString("arm_value", variants)
        bundle.putString("personalization_id", details.optString("personalizationId"))
        bundle.putInt("arm_index", details.optInt("armIndex", -1))
        bundle.putString("group", details.optString("group"))
        // Two events are sent: first the assignment with the arm details, then _fpc carrying only
        // the choice id.
        analytics.logEvent("fp", "personalization_assignment", bundle)

        val secondBundle = Bundle()
        secondBundle.putString("_fpid", choiceId)
        analytics.logEvent("fp", "_fpc", secondBundle)
    }

    /**
     * Loads emoji font metadata in the background. It builds the default config from the loader's
     * context, fails when no font provider exists, gives the config's loader the supplied executor
     * under that loader's lock, and starts loading with a wrapper that shuts the executor down
     * after either outcome.
     */
    private fun run25() {
        val loader = first as BackgroundFontLoader
        val callback = second as LoadCallback?
        val executor = third as ThreadPoolExecutor?

        try {
            val config = FontConfigFactory.create(loader.context)
            if (config == null) {
                val ex = RuntimeException("EmojiCompat font provider not available on this device.")
                throw ex
            }

            // BackgroundFontLoader, FontMetadataLoader and MetadataLoader all alias
            // EmojiCompat.MetadataRepoLoader, so the casts between them here cannot fail.
            val fontLoader = config.metadataLoader as FontMetadataLoader
            synchronized(fontLoader.lock) {
                fontLoader.executor = executor
            }

            (config.metadataLoader as MetadataLoader).load(LoadCallbackWrapper(callback, executor))
        } catch (throwable: Throwable) {
            // Any throwable before or during the load call reaches onFailed, and the executor is
            // then shut down; both callback and executor must be non-null on this path.
            callback!!.onFailed(throwable)
            executor!!.shutdown()
        }
    }
}

// LiveData of CameraX's LiveDataObservable (kind 1): the camera state is published through a
// MutableLiveData and each observer adapter is registered on it forever.
private typealias I_2 = androidx.lifecycle.LiveData<Any?>
/**
 * run1 casts the helper's liveData to this type, so that liveData must be a MutableLiveData.
 */
private typealias L_2 = androidx.lifecycle.MutableLiveData<Any?>
private typealias StateObserver = androidx.lifecycle.Observer<Any?>
private val ViewCompatHelper<*>.target get() = liveData
private fun I_2.j(observer: StateObserver) = removeObserver(observer)
/**
 * observeForever needs a non-null observer; the !! throws NullPointerException before the call is
 * made.
 */
private fun I_2.f(observer: StateObserver?) = observeForever(observer!!)

// viewModelScope of the view model that saves the counted item (kind 22).
private object g0_2 {
    // The scope returned is cancelled when the view model is cleared.
    fun k(viewModel: androidx.lifecycle.ViewModel) = viewModel.viewModelScope
}

// Names kind 2 uses for the category row of InventoryCategoriesView's binding.
private val app.dispatch6.SyncStatusBinding.container get() = omitCategoryContainer
private val app.dispatch6.SyncStatusBinding.moreLabel get() = omitCategoryCount

// Names kind 4 uses for InventoryVariantSummariesView's binding: the row container and the "+N" label.
private val bindings.TaskBinding.container get() = summaryContainer
private val bindings.TaskBinding.moreLabel get() = label

// The category chip binding (ConnectionState kind 4): first = root layout, second = label.
private val CategoryItemBinding.label get() = second
/**
 * The chip's root must be a LinearLayoutCompat, or this cast throws.
 */
private val CategoryItemBinding.root get() = first as LinearLayoutCompat

// The weight scale fragment that kind 8 writes the stock to.
private typealias ScanResultFragment = app.weightscale.WeightScaleFragment<*>

// Completion source of the Firebase task helpers (kinds 9 and 10).
private typealias TaskSource = TaskCompletionSource<Any?>

// Kind 12: the settings are sent as the function preference parts, after signing in again.
private fun app.binding.AccountManager.verify() = login()
/**
 * The unchecked cast is not verified at run time; a key or value of another type fails only later,
 * when the entries are read to build the request.
 */
private fun api.InventoryManagerApi.postSettings(payload: Map<*, *>) =
    @Suppress("UNCHECKED_CAST")
    updateFunctionPreference(payload as MutableMap<String, okhttp3.RequestBody>)
private fun ResponseChecker.check(response: retrofit2.Response<okhttp3.ResponseBody>) = checkResponse(response)

// Kind 13: the holder at an adapter position (RecyclerView.findViewHolderForAdapterPosition).
private fun RecyclerView.G(position: Int) = findViewHolderForAdapterPosition(position)

// Kind 9: Crashlytics' Utils.callTask - runs the callable on the executor and completes the
// source with the outcome of the task that the callable returns.
private object Utils {
    // Runs the callable on the executor and completes the source from the Task the callable
    // returns. Success sets the Task's result; failure sets its exception, or a RuntimeException
    // when it has none. A null executor throws on the calling thread. A throw from the callable, a
    // null callable or a non-Task return fails the source with that exception.
    fun e(callable: Callable<*>?, executor: Executor?, source: TaskSource?) {
        executor!!.execute {
            try {
                val task = callable!!.call() as com.google.android.gms.tasks.Task<*>
                // Without an executor argument, the listener runs on the main thread once the Task
                // completes.
                task.addOnCompleteListener { done ->
                    if (done.isSuccessful) {
                        source!!.setResult(done.result)
                    } else {
                        source!!.setException(done.exception ?: RuntimeException("task failed"))
                    }
                }
            } catch (e: Exception) {
                source!!.setException(e)
            }
        }
    }
}

/** Kind 10: a service that handles one delivered intent (the messaging service's handleIntent). */
fun interface IntentHandler {
    /**
     * Receives the possibly null intent from kind 10, which completes its task after this returns
     * or throws.
     */
    fun handleIntent(intent: Intent?)
}

// Kind 11: the home toolbar's coach-mark step (anchor, overlay panel, tour start and buttons).
private fun GuideTargetBuilder.setAnchor(view: View) = anchorTo(view)
/**
 * Reads and writes the builder's view, which the built target shows over the anchor.
 */
private var GuideTargetBuilder.overlay: View?
    get() = view
    set(value) {
        view = value
    }
private fun GuideHelper.buildTour(activity: android.app.Activity, targets: List<*>) = createSequence(activity, targets)
/**
 * Passes the new sequence, the step number, the activity and the previously pending sequence on in
 * that order.
 */
private fun GuideHelper.queueTour(sequence: sequence.GuideSequence, step: Int, activity: android.app.Activity, previous: sequence.GuideSequence?) =
    start(sequence, step, activity, previous)
private fun GuideHelper.bindTourButtons(ok: View, stop: View, root: View, activity: android.app.Activity, sequence: sequence.GuideSequence, step: Int, next: Any?) =
    bindButtons(ok, stop, root, activity, sequence, step, next)

/** Kind 22: kotlinx.coroutines launch with its defaults (context, start), as R8 left the call. */
private object CoroutineLaunchUtil {
    // The start and defaults arguments are ignored. The coroutine always starts with
    // CoroutineStart.DEFAULT, in the given context or in EmptyCoroutineContext when that is null.
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: Int, block: Any, defaults: Int) =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT,
            block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

/** Kind 22: signs in again (when online) on the save executor before the count is sent. */
private fun StocktakeWorkActivity.prepareSave() = syncWithServer()

/** Kind 22: the coroutine that saves the counted quantity of the selected stocktake item. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun StocktakeItemSaveTask(
    viewModel: StocktakeWorkViewModel,
    quantity: BigDecimal,
    method: StocktakingItemStockedData.StocktakeMethod,
    notes: String,
    completion: Any?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.saveStocktakeItem(quantity, method, notes) }

// Kind 21: camera2's session state callback, run on its executor (CameraX's executor wrapper hands
// onSurfacePrepared on to the wrapped CameraCaptureSession.StateCallback).
private typealias SessionCallbackWrapper = CameraCaptureSession.StateCallback
/**
 * The wrapper is the callback itself, so kind 21 calls onSurfacePrepared on the object it
 * received.
 */
private val SessionCallbackWrapper.callback: CameraCaptureSession.StateCallback get() = this
private object SessionCallbackCompat {
    fun onSurfacePrepared(callback: CameraCaptureSession.StateCallback, session: CameraCaptureSession?, surface: Surface?) {
        // The !! turns a null session or surface into NullPointerException before the callback
        // runs.
        callback.onSurfacePrepared(session!!, surface!!)
    }
}

// Kinds 14, 20, 24: the generic library types the branches cast to.
private typealias ResultFuture = ListenableFuture<*>
/**
 * The completer of kind 20 fails with OperationCanceledException when the camera is inactive.
 */
private typealias FutureCompleter = CallbackToFutureAdapter.Completer<Void>
private typealias ComponentProvider = Provider<*>

// Library internals without a public accessor are read reflectively (as app/sync/LambdaDispatch does).
private fun Any.declared(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

// Kind 7: PreviewView's SurfaceView mode; a request it won't serve is declined.
private fun PreviewSurfaceRequest.decline() = willNotProvideSurface()

// Kind 14: WorkManager's Processor after a worker finished (Processor.onExecuted of work-runtime):
// its lock, the enqueued WorkerWrapper map and the outer execution listeners are private.
private val TaskProcessor.lock: Any get() = declared(TaskProcessor::class.java, "mLock").get(this)!!
/**
 * The map is fetched by field name on each access, and a missing field throws
 * NoSuchFieldException. Callers use it only under the processor's lock, inside kind 14's
 * synchronized block.
 */
@Suppress("UNCHECKED_CAST")
private val TaskProcessor.enqueued: MutableMap<String, ScreenHolder>
    get() = declared(TaskProcessor::class.java, "mEnqueuedWorkMap").get(this) as MutableMap<String, ScreenHolder>
/**
 * Lookup and removal use the work spec id string as the key.
 */
private fun TaskProcessor.findWrapper(id: String): ScreenHolder? = enqueued[id]
private fun TaskProcessor.removeWrapper(id: String) = enqueued.remove(id)
/**
 * Kind 14 casts this value to an ArrayList of ExecutionListener and iterates it while holding the
 * lock.
 */
private val TaskProcessor.listeners: Any get() = declared(TaskProcessor::class.java, "mOuterListeners").get(this)!!
private val ScreenHolder.spec get() = workSpec
private val androidx.work.impl.model.WorkGenerationalId.id get() = workSpecId
private object InventoryVariantFilterIntents {
    fun idOf(spec: androidx.work.impl.model.WorkSpec) = spec.generationalId()
}

// Kind 20: CameraX ZoomControl's submit of a zoom state (the ratio to apply).
private fun ZoomRequest.ratio() = zoomRatio

// Kind 23: Nordic BLE's BleManagerHandler after the device cache was refreshed (its request,
// queue, awaiting request, connection flag, manager and gatt are not public; the manager's log is).
// Nordic's BleManagerHandler is package-private, so the handler is taken as a plain object and its
// fields are found on its class.
private typealias ScaleConnection = Any
/**
 * Walks from the runtime class up through its superclasses, so a field declared on a parent class
 * is found. The first class declaring the name wins, and NoSuchFieldException is thrown only once
 * the hierarchy is exhausted.
 */
private fun Any.member(name: String): java.lang.reflect.Field {
    var type: Class<*>? = javaClass
    while (type != null) {
        try {
            return type.getDeclaredField(name).apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    throw NoSuchFieldException(name)
}
/**
 * Logs through the BleManager held in the handler's manager field, with the given priority.
 */
private fun ScaleConnection.log(priority: Int, message: String) = (member("manager").get(this) as BleManager).log(priority, message)
/**
 * Invokes the request's non-public notifySuccess reflectively; an exception thrown inside it
 * arrives wrapped in InvocationTargetException.
 */
private fun DeviceObserver.onDeviceRefreshed(device: BluetoothDevice?) {
    DeviceObserver::class.java.getDeclaredMethod("notifySuccess", BluetoothDevice::class.java)
        .apply { isAccessible = true }.invoke(this, device)
}
private var ScaleConnection.pendingOperation: Any?
    get() = member("request").get(this)
    set(value) = member("request").set(this, value)
/**
 * The collection is returned as stored, so clearing it clears the handler's own queue.
 */
private val ScaleConnection.operationQueue: MutableCollection<*>
    get() = member("taskQueue").get(this) as MutableCollection<*>
private var ScaleConnection.activeCharacteristic: Any?
    get() = member("awaitingRequest").get(this)
    set(value) = member("awaitingRequest").set(this, value)
private val ScaleConnection.connected: Boolean get() = member("connected").getBoolean(this)
private val ScaleConnection.scaleManager
    get() = member("manager").get(this) as com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleManager
private val ScaleConnection.gatt: android.bluetooth.BluetoothGatt
    get() = member("bluetoothGatt").get(this) as android.bluetooth.BluetoothGatt
// The scale manager's services are invalidated: its command and measurement characteristics.
private var com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleManager.cachedService
    get() = commandCharacteristic
    set(value) {
        // Kind 23 sets this to null to drop the scale's command characteristic.
        commandCharacteristic = value
    }
private var com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleManager.cachedCharacteristic
    get() = measurementCharacteristic
    set(value) {
        // Kind 23 sets this to null to drop the scale's measurement characteristic.
        measurementCharacteristic = value
    }

// Kind 24: Firebase Remote Config's Personalization.logArmActive.
private val PersonalizationLogger.state get() = this
private val PersonalizationLogger.connectorProvider get() = analyticsConnector
private val PersonalizationLogger.loggedChoices get() = loggedChoiceIds
private object BillingStrings {
    /**
     * Builds a one-entry Bundle with androidx bundleOf; a null value is stored as a null String.
     */
    fun bundleOf(key: String, value: String?): Bundle = bundleOf(key to value)
}

// Kind 25: emoji2's EmojiCompatInitializer.BackgroundDefaultLoader.doLoad (the loader, the font
// request loader's lock and executor and the config's loader are not public).
private val BackgroundFontLoader.context: Context
    get() = declared(javaClass, "mContext").get(this) as Context
/**
 * Calls Config's non-public getMetadataRepoLoader reflectively on each access.
 */
private val androidx.emoji2.text.EmojiCompat.Config.metadataLoader: BackgroundFontLoader
    get() = androidx.emoji2.text.EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
        .apply { isAccessible = true }.invoke(this) as BackgroundFontLoader
/**
 * Unlike member() in kind 23, this looks only at the runtime class itself, so a field declared on
 * a superclass throws NoSuchFieldException.
 */
private val FontMetadataLoader.lock: Any get() = declared(javaClass, "mLock").get(this)!!
private var FontMetadataLoader.executor: Executor?
    get() = declared(javaClass, "mExecutor").get(this) as Executor?
    set(value) = declared(javaClass, "mExecutor").set(this, value)

/** Kind 25: hands the load result on to the caller's callback, then shuts the loader's executor down. */
private class LoadCallbackWrapper(val callback: LoadCallback?, val executor: ThreadPoolExecutor?) : LoadCallback() {
    // shutdown runs in finally, so the executor stops even when the callback throws; already
    // queued tasks still finish.
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback!!.onLoaded(metadataRepo)
        } finally {
            executor!!.shutdown()
        }
    }

    // On failure the same rule holds: the callback is told first, and the executor is shut down
    // afterwards regardless.
    override fun onFailed(throwable: Throwable?) {
        try {
            callback!!.onFailed(throwable)
        } finally {
            executor!!.shutdown()
        }
    }
}
