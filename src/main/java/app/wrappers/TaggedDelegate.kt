/*
 * Implements many unrelated library and app callback interfaces in one class: the integer kind
 * fixed at construction picks the branch a shared method takes, and target is cast to whatever
 * that branch expects. Callers must pair kind and target correctly, because every method casts
 * target without checking, so a mismatch surfaces as ClassCastException at call time. The methods
 * cover Glide encoding, cache-key hashing and GIF parser pooling, menu and toolbar callbacks,
 * camera option bundles, Firebase trace conversion, cursor loads into view models, keyboard and
 * focus handling, and Compose text selection. Private extensions below the class reach private
 * library members by name through DelegateFields or getDeclaredMethod, so the selection helpers
 * depend on those names existing at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.wrappers

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.MenuProvider
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.RequestManager
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.manager.SupportRequestManagerFragment
import io.reactivex.rxjava3.functions.Function as RxFunction
import androidx.camera.core.impl.OptionsBundle as W_2
import app.settings.SettingListAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.bulkoperation.BulkOperationConfirmViewModel
import callback.StateCallback
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.base.zac
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveViewModel
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity
import app.device.FieldItem
import formatting.Formats
import app.device.ItemClickListener as OnItemClickListener
import androidx.fragment.app.DialogFragment as AppDialog
import app.settings.SettingViewModel as FieldSettingViewModel
import androidx.compose.foundation.text.HandleState as F_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.ParsePosition
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import app.dialog.ScreenCallbacks as ConfirmListener
import listener.CursorListener
import app.dialog.DialogButtonListener
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as I_2
import app.wrappers.TextRanges as G_2
import androidx.camera.core.impl.ReadableConfig as S_2
import com.google.android.gms.measurement.internal.MeasurementScion as n1_2
import planchange.PlanChangeFragment
import app.device.AppUtils

/**
 * Shared delegate for many unrelated callbacks; [kind] selects the behaviour and
 * [target] holds the object it works on.
 */
open class TaggedDelegate : Encoder<Any>, ConfirmListener, com.google.android.gms.common.api.internal.RemoteCall<Any, Any>, Option.CacheKeyUpdater<Any>, OnItemClickListener, MenuPresenter.Callback, kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors<Any>, RequestManagerTreeNode, CursorListener, MenuBuilder.Callback, com.google.android.gms.measurement.internal.NetworkCallback, RxFunction<Any, Any>, S_2, StateCallback, AccessibilityViewCommand {
    /**
     * Selects the branch in methods that serve several roles. 18 means an ActionMenuView in the
     * menu callbacks, 1 and 4 pick dialog click actions, 26 the inventory list count, and 14 the
     * Glide fragment node in toString. Every other value falls to that method's default branch.
     */
    val kind: Int
    /**
     * The object every method casts and works on; its runtime type depends on kind and on the
     * method called. focusViewDeferred and hideKeyboard return early when it is null; the other
     * methods cast it without a check.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds the target itself. Kind 12 gets an empty deque that recycle uses as the GIF parser
     * pool, and kind 28 gets an empty mutable camera options bundle for setRequestOption and
     * createRequestBuilder. Any other kind gets an 8-byte buffer, room for exactly one long, which
     * update uses for cache keys.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> target = ArrayDeque<Any>(0)
            28 -> target = androidx.camera.core.impl.MutableOptionsBundle.create()
            else -> target = ByteBuffer.allocate(8)
        }
    }

    /**
     * Fixes kind at 2 and stores the activity as target, which applyActivityTheme and
     * loadThemeAttributes cast to Activity.
     */
    constructor(activity: Activity) {
        kind = 2
        target = activity
    }

    private fun ignoreIllegalState(ex: IllegalStateException) {
    }

    private fun ignoreIllegalStateAlt(ex: IllegalStateException) {
    }

    /**
     * Reads an identifier from text, starting at reader.index and stopping before limit. On
     * success it advances reader.index past the identifier and returns the substring; otherwise it
     * returns null and leaves the index unchanged. For example, "ab1 c" read from index 0 with
     * limit 5 stops at the space, returns "ab1" and sets the index to 3. "1ab" returns null
     * because its first character is a digit.
     */
    fun parseIdentifier(text: String, reader: ParsePosition, limit: Int): String? {
        val start = reader.index
        var pos = start
        while (pos < limit) {
            val c = text.get(pos)
            // The first character must be a letter (upper, lower, title, modifier, other or letter number).
            if (pos == start) {
                // 1086 = 2+4+8+16+32+1024, one bit for each Character.getType code 1 to 5 and 10;
                // shifting 1 by the type and masking tests membership. A digit has type 9, so 512
                // and 1086 gives 0 and the loop stops.
                if ((1 shl Character.getType(c) and 1086) == 0) {
                    break
                }
            }
            // After the first-character test, every character, the first included, must also be a
            // Unicode identifier part. The scan therefore ends at the first space or punctuation
            // mark, or at limit.
            if (Character.isUnicodeIdentifierPart(c)) {
                pos++
            } else {
                break
            }
        }
        // An empty match, from a non-letter first character or from a start already at limit,
        // yields null.
        if (pos == start) {
            return null
        }
        reader.index = pos
        return text.substring(start, pos)
    }

    /**
     * Clears the parser and puts it back in the kind-12 pool deque. The method is synchronized on
     * this delegate because ArrayDeque is not thread-safe, so code that takes parsers from the
     * same deque needs the same lock to keep it consistent.
     */
    @Synchronized
    fun recycle(tag: GifHeaderParser) {
        tag.clear()
        val pool = target as ArrayDeque<GifHeaderParser>
        pool.offer(tag)
    }

    /**
     * Wraps the capture request key in a camera option tag and stores value under that tag in the
     * kind-28 bundle.
     */
    fun setRequestOption(key: CaptureRequest.Key<*>, value: Any) {
        val tag = androidx.camera.camera2.impl.Camera2ImplConfig.createCaptureRequestOption(key)
        val builder = target as androidx.camera.core.impl.MutableOptionsBundle
        builder.insertOption(tag, value)
    }

    /**
     * Looks up a theme attribute, following references. The resolved theme resource is applied to
     * the target activity only when the attribute exists and yields a non-zero resource id;
     * otherwise the activity keeps its current theme.
     */
    fun applyActivityTheme(theme: Resources.Theme, outValue: TypedValue) {
        val hasAttr = theme.resolveAttribute(2130969570, outValue, true)
        if (hasAttr) {
            val resourceId = outValue.resourceId
            if (resourceId != 0) {
                (target as Activity).setTheme(resourceId)
            }
        }
    }

    /**
     * Chooses a view to receive the soft keyboard. If the target is a text editor or in edit mode,
     * it is focused and used. Otherwise the view that currently has focus in its window is used,
     * falling back to the content root. The keyboard is requested only when that view's window has
     * focus.
     */
    fun focusViewDeferred() {
        val self = target as View? ?: return
        var targetView: View? = null
        if (self.isInEditMode || self.onCheckIsTextEditor()) {
            self.requestFocus()
            targetView = self
        } else {
            targetView = self.rootView.findFocus()
        }

        if (targetView == null) {
            // android.R.id.content is the root of the activity's content, used when nothing in the
            // window holds focus.
            targetView = self.rootView.findViewById(android.R.id.content)
        }

        // Posting defers showSoftInput until after the current message in the view's queue, once
        // the focus request above has been handled.
        if (targetView != null && targetView.hasWindowFocus()) {
            val focusedView: View = targetView
            focusedView.post {
                val inputMethodManager = focusedView.context.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                inputMethodManager.showSoftInput(focusedView, 0)
            }
        }
    }

    /**
     * Computes the new selection through the manager's private updateSelection, with start handle
     * and touch-based both false. It then sets the handle state to Cursor when G_2.b holds for the
     * returned packed range, and to Selection otherwise.
     */
    fun updateSelectionMode(
        spec: androidx.compose.ui.text.input.TextFieldValue,
        id: Long,
        isPrimary: Boolean,
        callback: androidx.compose.foundation.text.selection.SelectionAdjustment,
    ) {
        val self = target as I_2
        val mode =
            if (G_2.b(
                    updateSelectionOf(
                        self,
                        spec,
                        id,
                        isPrimary,
                        false,
                        callback,
                        false,
                    ),
                )
            ) {
                F_2.Cursor
            } else {
                F_2.Selection
            }

        // Applied through the reflective setHandleState helper, so this writes the manager's
        // private state.
        self.r(mode)
    }

    /**
     * Gives the supertype walk the direct supertypes of a class descriptor. Each supertype's
     * declaration is taken in its original form and kept only if it is a class; it is replaced by
     * its Java analogue from the customizer when one exists. Non-class supertypes such as type
     * parameters are dropped, so the result can be shorter than the supertype list.
     */
    override fun getNeighbors(input: Any): Iterable<Any> {
        val classDescriptor = input as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
        val self = target as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer

        val supertypes = classDescriptor.A().l()

        val result = ArrayList<Any>()
        for (supertype in supertypes) {
            var resolved = supertype.S().k()?.a() as? kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
            if (resolved != null) {
                resolved = self.f(resolved) ?: resolved
            }
            if (resolved != null) {
                result.add(resolved)
            }
        }
        return result
    }

    /**
     * Passes the parcel from element.zaa and the target's TelemetryData to zac.zac, then calls zad
     * with 1 and that parcel. Only after those steps is the task resolved with null, so an
     * exception in any step leaves the task unresolved.
     */
    override fun accept(client: Any, result: Any) {
        val telemetryClient = client as com.google.android.gms.common.internal.service.zap
        val response = result as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        val element = telemetryClient.getService() as com.google.android.gms.common.internal.service.zai
        val parcel = element.zaa()
        zac.zac(parcel, target as TelemetryData)
        element.zad(1, parcel)
        response.setResult(null)
    }

    /**
     * Sorts the incoming list in place with the target comparator and returns that same list. The
     * input must therefore be mutable, and callers see their own list reordered.
     */
    override fun apply(record: Any): Any {
        val self = record as MutableList<Any>
        Collections.sort(self, target as Comparator<Any>)
        return self
    }

    /**
     * Kind 18 forwards only to the menu view's builder callback. For any other kind the target is
     * a Toolbar, which also lets its menu providers prepare the menu before the callback runs.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        if (kind == 18) {
            val view = target as ActionMenuView
            val callback = view.mMenuBuilderCallback
            callback?.onMenuModeChange(menu)
            return
        }

        val self = target as Toolbar
        val menuShowing = self.isOverflowMenuShowing
        // Registered menu providers are told to prepare only while the overflow menu is not
        // showing. The builder callback is always notified.
        if (!menuShowing) {
            val registrar = self.mMenuHostHelper
            registrar.onPrepareMenu(menu)
        }

        val iterator = self.mMenuBuilderCallback
        iterator?.onMenuModeChange(menu)
    }

    /**
     * Adds the option's key bytes, then its long value, to the cache-key digest. The value is
     * written as 8 big-endian bytes into the shared buffer from the single-argument constructor.
     * For example, 5L adds 00 00 00 00 00 00 00 05.
     */
    override fun update(keyBytes: ByteArray, extra: Any, messageDigest: MessageDigest) {
        val key = extra as Long
        messageDigest.update(keyBytes)
        val transform = target as ByteBuffer
        // Locking on the buffer keeps the position reset, the write and the array read together.
        // putLong moves the position to 8, so without the reset to 0 a second call would throw
        // BufferOverflowException.
        synchronized(transform) {
            (transform as Buffer).position(0)
            messageDigest.update(transform.putLong(key).array())
        }
    }

    /**
     * Lets the appcompat delegate handle the closing menu through checkCloseActionMenu;
     * allMenusAreClosing is not read.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as AppCompatDelegateImpl).checkCloseActionMenu(menu)
    }

    /**
     * Handles the dialog button by kind, and the dialog argument is not read. Kind 1 runs the
     * chosen custom action on the bulk operation's stocks, restarts at the inventory list and logs
     * the action name. Kind 4 opens the help URL from remote config and logs the stored popup
     * count. Any other kind finishes the receiving details screen.
     */
    fun onClick(dialog: AppDialog) {
        val self = target

        when (kind) {
            1 -> {
                val activity = self as BulkOperationConfirmActivity
                val app = activity.viewModel as BulkOperationConfirmViewModel
                // The live data holding the action must itself be non-null, but its value may be
                // null. With no action, nothing runs on the stocks, yet navigation and logging
                // still happen under the name Unknown Custom Action.
                val customAction = app.customActionAndContents!!.d() as CustomActionAndContents?
                if (customAction != null) {
                    // The stock ids keep the order of dataList.
                    val stockIds = app.dataList.map { stock -> (stock as com.norvirix.twics.inventorymanager.model.Stock).id }
                    customAction.doAction(activity, stockIds)
                }
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task,
                // this one included, so the list screen becomes the only one.
                val intent = Intent(activity, InventoryListActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                activity.startActivity(intent)
                activity.logEvent(
                    "一括操作一覧",
                    "実行タップ",
                    listOf(
                        *arrayOf(customAction?.customAction?.name ?: "Unknown Custom Action"),
                    ),
                )
            }
            4 -> {
                val fragment = self as PlanChangeFragment
                val appObj = fragment.requireActivity().application as InventoryManagerApplication
                // If no activity handles the parsed Uri, startActivity throws and the event below
                // is not logged.
                val url = appObj.remoteConfig.getString("help_mobile_purchase")
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                val appObj2 = fragment.requireActivity().application as InventoryManagerApplication
                val context = fragment.requireContext()
                val preferences = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", android.content.Context.MODE_PRIVATE)
                // The popup count defaults to 0 when it was never stored, and is logged as its
                // decimal string.
                val rn = preferences.getInt("SP_KEY_WEB_PURCHASE_POPUP_COUNT", 0)
                val rnStr = rn.toString()
                appObj2.logEvent(
                    "Web課金誘導ポップアップ",
                    "詳細タップ",
                    rnStr,
                    null,
                )
            }
            else -> {
                (self as ReceivingDetailsActivity).finish()
            }
        }
    }

    /**
     * Subtracts one from the current item, for example moving from item 3 to 2, and scrolls with
     * animation only while user input is enabled. It returns true either way, so the accessibility
     * service treats the command as handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val adapterV2 = view as ViewPager2
        val currentItem = adapterV2.currentItem
        val targetItem = currentItem - 1

        // target is the pager's accessibility provider; the command runs on that pager, the view.
        val holder = adapterV2
        if (holder.isUserInputEnabled) {
            holder.setCurrentItem(targetItem, true)
        }
        return true
    }

    /**
     * Forwards the network result unchanged to the target's p method.
     */
    override fun h(
        url: String,
        statusCode: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<String, List<String>>?,
    ) {
        val client = target as n1_2
        client.p(url, statusCode, error, body, headers)
    }

    override fun getConfig(): androidx.camera.core.impl.Config {
        throw NullPointerException()
    }

    /**
     * Tells the window callback that a menu opened, passing 108 as the feature id. The submenu is
     * reported as handled even when there is no callback.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val helper = target as AppCompatDelegateImpl
        val cb = helper.windowCallback
        if (cb != null) {
            cb.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Toggles the checked flag of the item at position and publishes the whole list as a new
     * ArrayList, so observers receive a fresh value. The item objects are mutated in place, so the
     * old list shows the toggle too. A position outside the list toggles nothing but still records
     * the position and marks the screen changed.
     */
    override fun onItemClick(position: Int) {
        val self = target as SettingListAdapter
        val fragment = self.owner as FieldSettingViewModel

        val updated = ArrayList<Any>()
        val itemsLiveData = fragment.items
        // The items value must already be set; a null value throws here, before any state changes.
        val items = itemsLiveData.d()!!
        (items as Iterable<*>).forEachIndexed { actualIdx, itemObj ->
            val item = itemObj as FieldItem
            if (actualIdx == position) {
                item.checked = !item.checked
            }
            updated.add(item)
        }

        // These flags are set before the new list is published, so observers reacting to items
        // already see the new position and the non-initial state.
        fragment.isInitialState = false
        fragment.selectedPosition = position
        itemsLiveData.k(updated)
        fragment.isChanged.k(true)
    }

    override fun onError(ex: IllegalStateException) {
        when (kind) {
            else -> { /* ex ignored */ }
        }
    }

    /**
     * For kind 18 with a click listener on the ActionMenuView, the parent Toolbar's providers get
     * the item first. The Toolbar's own click listener gets it only if no provider handled it.
     * Without a listener on the menu view, the item is left unhandled. For other kinds the
     * Toolbar's builder callback decides, and false is returned when it has none.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        if (kind == 18) {
            val self = target as ActionMenuView
            val mc = self.mOnMenuItemClickListener ?: return false
            // The listener is the Toolbar's own, and the menu view sits in that Toolbar.
            val invoker = self.parent as Toolbar
            var handled = false
            // The menu providers are asked in order; the first that handles the item ends it.
            if (invoker.mMenuHostHelper.onMenuItemSelected(item)) {
                handled = true
            }
            if (handled) {
                return true
            }

            val listener = invoker.mOnMenuItemClickListener
            return listener != null && listener.onMenuItemClick(item)
        }

        val self = target as Toolbar
        val callback = self.mMenuBuilderCallback
        return callback != null && callback.onMenuItemSelected(menu, item)
    }

    /**
     * Copies the stream into the file in chunks through a byte array borrowed from the Glide array
     * pool, returning true at end of stream. An IOException while opening, reading or writing
     * returns false and leaves a partial file. The finally block closes the output and returns the
     * array to the pool on every path after it was obtained. The input stream is not closed here.
     */
    override fun encode(source: Any, file: File, options: Options): Boolean {
        val inputStream = source as InputStream
        val cache = target as ArrayPool
        // Reads fill up to the array's length, and only bytesRead bytes of each chunk are written.
        val bucket = cache.get(65536, ByteArray::class.java) as ByteArray

        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val bytesRead = inputStream.read(bucket)
                if (bytesRead == -1) {
                    output.close()
                    break
                }
                output.write(bucket, 0, bytesRead)
            }
            return true
        } catch (exception: IOException) {
            return false
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {}
            }
            cache.put(bucket)
        }
    }

    /**
     * Kind 26 turns the first column of the first row, a count, into formatted status text for the
     * inventory list. It closes the cursor even when the cursor is empty and the text is left
     * unchanged. Any other kind hands the cursor, still open, to the move view model and does not
     * close it here.
     */
    override fun onCursorLoaded(cursor: Cursor) {
        when (kind) {
            26 -> {
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    val targetNode = target as InventoryListViewModel
                    val context = InventoryManagerApplication.appContext
                    val formatString = context.getString(2131886559)
                    // The count goes through BigDecimal and Formats.formatNumber, and the result
                    // fills the first placeholder of the string resource.
                    val productTypeCount = cursor.getInt(0)
                    val equivalentCount = BigDecimal(productTypeCount)
                    val equivalentString = Formats.formatNumber(equivalentCount)
                    val finalString = String.format(formatString, *arrayOf(equivalentString))
                    targetNode.statusText.value = finalString
                }
                cursor.close()
            }
            else -> {
                val viewModel = target as InventoryMoveViewModel
                viewModel.cursorData.value = cursor
            }
        }
    }

    /**
     * Builds the camera2 config from the options collected in the kind-28 bundle by
     * setRequestOption, after passing them through OptionsBundle.from.
     */
    fun createRequestBuilder(): androidx.camera.camera2.impl.Camera2ImplConfig {
        return androidx.camera.camera2.impl.Camera2ImplConfig(W_2.from(target as androidx.camera.core.impl.MutableOptionsBundle))
    }

    /**
     * Converts the target trace into its protobuf form: name, start time in microseconds, duration
     * from start to end, each counter's count, the custom attributes and the sorted sessions.
     * Subtraces are converted recursively by wrapping each one in a new delegate of kind 20, so
     * the proto mirrors the whole trace tree.
     */
    fun buildTraceProto(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        val node = target as Trace
        builder.setName(node.name)
        builder.setClientStartTimeUs(node.startTime.micros)
        builder.setDurationUs(node.startTime.getDurationMicros(node.endTime))

        val counters = node.counters
        val countersValues = counters.values as Collection<Counter>
        for (counter in countersValues) {
            val name = counter.name
            builder.putCounters(name, counter.count)
        }

        val subtraces = node.subtraces
        // An empty subtrace list adds no nested protos.
        if (!subtraces.isEmpty()) {
            val traceList = subtraces as ArrayList<Trace>
            for (trace in traceList) {
                val proto = TaggedDelegate(trace, 20).buildTraceProto()
                builder.addSubtraces(proto)
            }
        }

        val rawAttributes = node.attributes
        builder.putAllCustomAttributes(rawAttributes)

        var sessions: List<PerfSession>
        // The snapshot is taken under the lock on node.sessions and drops null entries. Later
        // changes to the list do not reach it.
        synchronized(node.sessions) {
            val pending = ArrayList<PerfSession>()
            val internalSessions = node.sessions as List<PerfSession?>
            for (session in internalSessions) {
                if (session != null) {
                    pending.add(session)
                }
            }
            sessions = Collections.unmodifiableList(pending)
        }

        val extractedArray = PerfSession.buildAndSort(sessions)
        // Sessions are attached only when buildAndSort returns a non-null array.
        if (extractedArray != null) {
            val arrayList = Arrays.asList(*extractedArray)
            builder.addAllPerfSessions(arrayList)
        }

        return builder.build()
    }

    /**
     * Asks the input method to hide the keyboard for the target view's window. A null target does
     * nothing.
     */
    fun hideKeyboard() {
        val self = target as View? ?: return
        val context = self.context
        val service = context.getSystemService(
            android.content.Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager
        service.hideSoftInputFromWindow(self.windowToken, 0)
    }

    /**
     * Resolves theme attributes into one shared TypedValue, loading a drawable only when its
     * attribute resolves. It then hands the value to applyActivityTheme, which resolves its own
     * attribute into that same object before applying the theme.
     */
    fun loadThemeAttributes() {
        val outValue = TypedValue()
        val activity = target as Activity
        val theme = activity.theme

        theme.resolveAttribute(2130969986, outValue, true)

        if (theme.resolveAttribute(2130969984, outValue, true)) {
            theme.getDrawable(outValue.resourceId)
        }

        theme.resolveAttribute(2130969685, outValue, true)
        applyActivityTheme(theme, outValue)
    }

    /**
     * Kind 14, the tree node of a SupportRequestManagerFragment: Glide 4.16's support fragment keeps
     * no child request-manager fragments, so the node has no descendants to pause or resume.
     */
    override fun getDescendants(): Set<RequestManager> = emptySet()

    /**
     * Kind 14 appends the wrapped fragment, so log output shows which fragment the request-manager
     * node belongs to. Other kinds use the default string.
     */
    override fun toString(): String {
        if (kind == 14) {
            return super.toString() + "{fragment=" + (target as SupportRequestManagerFragment) + "}"
        }
        return super.toString()
    }

    /**
     * Returns false without touching the selection unless the field is enabled, its text is
     * non-empty and its state has a text layout. Otherwise it updates the selection at the given
     * offset as a continuation rather than a new start, and returns true.
     */
    fun trySelect(id: Long, callback: androidx.compose.foundation.text.selection.SelectionAdjustment): Boolean {
        val self = target as I_2
        if (!self.j() || self.l().a.W.length == 0) {
            return false
        }
        val keyProvider = self.d
        if (keyProvider == null || keyProvider.d() == null) {
            return false
        }

        updateSelectionMode(self.l(), id, false, callback)
        return true
    }

    fun onCleared() {
    }

    override fun onCancel() {
    }

    /**
     * Uses the same guards as trySelect. It then focuses the field, records id as the drag start,
     * sets the previous raw drag offset to -1, enters selection mode with the floating toolbar and
     * updates the selection as a new start. The position passed to the update is read back through
     * the reflective drag-start getter, so it is the value just written.
     */
    fun selectWithCallback(id: Long, callback: androidx.compose.foundation.text.selection.SelectionAdjustment): Boolean {
        val self = target as I_2
        if (!self.j() || self.l().a.W.length == 0) {
            return false
        }
        val keyProvider = self.d
        if (keyProvider == null || keyProvider.d() == null) {
            return false
        }

        // When no focus requester is set, focusing is skipped and the remaining steps still run.
        self.j_2?.requestFocus()
        self.m = id
        self.r = -1
        self.h(true)

        updateSelectionMode(self.l(), self.m, true, callback)
        return true
    }
}

// kotlin-reflect's descriptors under the letters the supertype walk (kind of DFS.Neighbors) uses:
// the class's type constructor and supertypes, a type's constructor, its declaration and original.
private fun kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor.A() = typeConstructor
private fun kotlin.reflect.jvm.internal.impl.types.TypeConstructor.l() = supertypes
private fun kotlin.reflect.jvm.internal.impl.types.KotlinType.S() = constructor
private fun kotlin.reflect.jvm.internal.impl.types.TypeConstructor.k() = declarationDescriptor
private fun kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor.a() = original

// JvmBuiltInsCustomizer's Java analogue of a built-in class (its private getJavaAnalogue), or null.
private fun kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer.f(
    descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
): kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor? {
    // Looks up the private method by name on every call and makes it accessible. A missing method
    // throws NoSuchMethodException, and exceptions raised inside it arrive wrapped in
    // InvocationTargetException.
    val method = kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer::class.java
        .getDeclaredMethod("getJavaAnalogue", kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor::class.java)
    method.isAccessible = true
    return method.invoke(this, descriptor) as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor?
}

// LiveData's getValue / setValue under the letters the field-list and bulk-action branches use.
private fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value
private fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T) {
    this.value = value
}

// Compose's TextFieldSelectionManager under the letters its mouse-selection branch uses: enabled
// (j), value (l), the field state (d) and its layout (d()), the focus requester (j_2), selection
// mode (h), and its private drag start (m), raw drag offset (r), handle state (r(mode)) and
// updateSelection, which its own mouse-selection observer calls.
private val SELECTION_MANAGER = I_2::class.java
private fun I_2.j(): Boolean = enabled
private fun I_2.l(): androidx.compose.ui.text.input.TextFieldValue = value
private val androidx.compose.ui.text.input.TextFieldValue.a get() = annotatedString
private val androidx.compose.ui.text.AnnotatedString.W get() = text
/**
 * Null while the manager has no state. Otherwise each access creates a fresh wrapper, whose d()
 * reads the current layout result.
 */
private val I_2.d: FieldStateRef? get() = if (this.state == null) null else FieldStateRef(this)

/** The manager's text field state, as far as the branch reads it: its text layout (d()), null before the first layout. */
private class FieldStateRef(private val manager: I_2) {
    fun d(): Any? = manager.state?.layoutResult
}
private val I_2.j_2 get() = focusRequester
private fun I_2.h(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)
/**
 * Read and written by field name through DelegateFields, so the value lives in the manager and is
 * not stored in this file.
 */
private var I_2.m: Long
    get() = DelegateFields.get<Long>(this, SELECTION_MANAGER, "dragBeginPosition")
    set(value) = DelegateFields.set(this, SELECTION_MANAGER, "dragBeginPosition", value)
private var I_2.r: Int
    get() = DelegateFields.get<Int>(this, SELECTION_MANAGER, "previousRawDragOffset")
    set(value) = DelegateFields.set(this, SELECTION_MANAGER, "previousRawDragOffset", value)
/**
 * Reflects setHandleState on each call and throws at runtime if the private member cannot be
 * found.
 */
private fun I_2.r(mode: F_2) {
    val method = SELECTION_MANAGER.getDeclaredMethod("setHandleState", F_2::class.java)
    method.isAccessible = true
    method.invoke(this, mode)
}

// TextFieldSelectionManager's private updateSelection (value, position, start of selection, start
// handle, adjustment, touch based): the new selection as a packed TextRange.
private fun updateSelectionOf(
    manager: I_2,
    value: androidx.compose.ui.text.input.TextFieldValue,
    position: Long,
    isStartOfSelection: Boolean,
    isStartHandle: Boolean,
    adjustment: androidx.compose.foundation.text.selection.SelectionAdjustment,
    isTouchBasedSelection: Boolean,
): Long {
    // Matches by name prefix and takes the first declared method whose name starts with
    // updateSelection-. Arguments are boxed in the order listed, and the result is unboxed as the
    // packed Long range.
    val method = SELECTION_MANAGER.declaredMethods.first { it.name.startsWith("updateSelection-") }
    method.isAccessible = true
    return method.invoke(manager, value, position, isStartOfSelection, isStartHandle, adjustment, isTouchBasedSelection) as Long
}
