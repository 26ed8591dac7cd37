package app.wrappers

import D.W_2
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
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveViewModel
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity
import app.device.FieldItem
import common.NumberFormatter
import common.OnItemClickListener
import androidx.fragment.app.DialogFragment as AppDialog
import fieldsetting.FieldSettingViewModel
import app.sync3.F_2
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
import k8.Q0_2
import listener.ConfirmListener
import listener.CursorListener
import app.dialog.DialogButtonListener
import m0.I_2
import p1.G_2
import app.font.S_2
import app.font.n1_2
import planchange.PlanChangeFragment
import setting.SettingEditFragment
import app.device.AppUtils

/**
 * Shared delegate for many unrelated callbacks; [kind] selects the behaviour and
 * [target] holds the object it works on.
 */
open class TaggedDelegate : V3.b_2, ConfirmListener, com.google.android.gms.common.api.internal.v_2, DialogButtonListener, V3.e_2, OnItemClickListener, m.v_2, hd.a_2, l4.i, CursorListener, m.i, h2.s_2, mb.c_2, S_2, StateCallback, B.w_2 {
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 12 gets the empty pool used by recycle, and kind 28 the builder used by
     * setRequestOption and createRequestBuilder. Every other kind gets an 8-byte buffer, exactly
     * one Long for c().
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> target = ArrayDeque<Any>(0)
            28 -> target = D.T_2.b()
            else -> target = ByteBuffer.allocate(8)
        }
    }

    constructor(activity: Activity) {
        kind = 2
        target = activity
    }

    private fun ignoreIllegalState(ex: IllegalStateException) {
    }

    private fun ignoreIllegalStateAlt(ex: IllegalStateException) {
    }

    fun parseIdentifier(text: String, reader: ParsePosition, limit: Int): String? {
        val start = reader.index
        var pos = start
        while (pos < limit) {
            val c = text.get(pos)
            // The first character must be a letter (upper, lower, title, modifier, other or letter number).
            if (pos == start) {
                if ((1 shl Q0_2.h.c(c) and 1086) == 0) {
                    break
                }
            }
            // The first character must pass both the letter test above and h0. Later characters
            // only need to pass h0.
            if (a.a_2.h0(c)) {
                pos++
            } else {
                break
            }
        }
        // When nothing was consumed, the method returns null and reader.index stays unchanged. On
        // success the index moves just past the identifier.
        if (pos == start) {
            return null
        }
        reader.index = pos
        return text.substring(start, pos)
    }

    @Synchronized
    fun recycle(tag: U3.c_2) {
        // Both fields are cleared before pooling, so a pooled tag keeps nothing alive. The method
        // is synchronized because ArrayDeque is not thread-safe.
        tag.b = null
        tag.c = null
        val pool = target as ArrayDeque<U3.c_2>
        pool.offer(tag)
    }

    fun setRequestOption(key: CaptureRequest.Key<*>, value: Any) {
        val tag = t.a_2.A(key)
        val builder = target as D.T_2
        builder.n(tag, value)
    }

    fun applyActivityTheme(theme: Resources.Theme, outValue: TypedValue) {
        val hasAttr = theme.resolveAttribute(2130969570, outValue, true)
        if (hasAttr) {
            val resourceId = outValue.resourceId
            // The theme is applied only when the attribute resolves to a non-zero resource.
            if (resourceId != 0) {
                (target as Activity).setTheme(resourceId)
            }
        }
    }

    fun focusViewDeferred() {
        val self = target as View? ?: return
        var targetView: View? = null
        if (self.isInEditMode || self.onCheckIsTextEditor()) {
            self.requestFocus()
            targetView = self
        } else {
            // Outside edit mode and text editors, the view holding focus in the window is used
            // instead, with the content view as a fallback.
            targetView = self.rootView.findFocus()
        }

        if (targetView == null) {
            targetView = self.rootView.findViewById(android.R.id.content)
        }

        // Posting runs the action after the current frame's work, and only while the window has
        // focus.
        if (targetView != null && targetView.hasWindowFocus()) {
            targetView.post(A8.k_2(targetView, 1))
        }
    }

    /**
     * Selects F_2.Cursor when G_2.b accepts the result of I_2.c, and F_2.Selection otherwise.
     */
    fun updateSelectionMode(
        spec: v1.y_2,
        id: Long,
        isPrimary: Boolean,
        callback: h3.k_2,
    ) {
        val self = target as I_2
        val mode =
            if (G_2.b(
                    I_2.c(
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

        self.r(mode)
    }

    override fun onConfirm() {
        val self = target as SettingEditFragment
        // The setting is deleted before the reload so that the list no longer shows it. The
        // listener, when set, must be a SettingActivity.
        self.database().settingDao().delete(self.settingId())
        val listener = self.listener
        if (listener != null) {
            (listener as SettingActivity).viewModel().reload()
        }
    }

    override fun a(input: Any): Iterable<Any> {
        val classDescriptor = input as ic.e_2
        val self = target as hc.p_2

        val supertypes = classDescriptor.A().l()

        val result = ArrayList<Any>()
        for (supertype in supertypes) {
            // Supertypes that do not resolve to ic.e_2 are dropped. Resolved ones are replaced by
            // self.f's result when that result is non-null.
            var resolved = supertype.S().k()?.a() as? ic.e_2
            if (resolved != null) {
                resolved = self.f(resolved) ?: resolved
            }
            if (resolved != null) {
                result.add(resolved)
            }
        }
        return result
    }

    override fun accept(client: Any, result: Any) {
        val telemetryClient = client as d5.d_2
        val response = result as u5.j
        val element = telemetryClient.getService() as d5.a_2
        val parcel = element.zaa()
        zac.zac(parcel, target as TelemetryData)
        element.zad(1, parcel)
        // The response is completed with null right after the call returns.
        response.b(null)
    }

    override fun apply(record: Any): Any {
        // The sort is in place and stable, and the same list instance is returned.
        val self = record as MutableList<Any>
        Collections.sort(self, target as Comparator<Any>)
        return self
    }

    override fun b(menu: m.k_2) {
        // Kind 18 wraps an ActionMenuView, and every other kind a Toolbar.
        if (kind == 18) {
            val view = target as ActionMenuView
            val callback = view.u0
            callback?.b(menu)
            return
        }

        val self = target as Toolbar
        val menuCb = self.W.s0
        // Registered listeners are notified only when menuCb is absent or its h() returns false.
        // N0 is always notified.
        if (menuCb == null || !menuCb.h()) {
            val registrar = self.F0
            for (listener in (registrar.Y as CopyOnWriteArrayList<g2.r_2>)) {
                listener.d(menu)
            }
        }

        val iterator = self.N0
        iterator?.b(menu)
    }

    override fun c(keyBytes: ByteArray, extra: Any, messageDigest: MessageDigest) {
        val key = extra as Long
        // Order matters for the digest: the key bytes go in first, then the 8 bytes of the long.
        messageDigest.update(keyBytes)
        val transform = target as ByteBuffer
        // The buffer is shared by every call, so the lock keeps one thread's reset and putLong
        // from overlapping another's. Resetting position to 0 makes putLong write at index 0, so
        // array() yields exactly these 8 bytes. The cast keeps the call bound to Buffer.position,
        // which exists on every runtime.
        synchronized(transform) {
            (transform as Buffer).position(0)
            messageDigest.update(transform.putLong(key).array())
        }
    }

    override fun d(menu: m.k_2, allMenusAreClosing: Boolean) {
        (target as h.w_2).q(menu)
    }

    override fun onClick(dialog: AppDialog) {
        val self = target

        when (kind) {
            1 -> {
                val activity = self as BulkOperationConfirmActivity
                val app = activity.viewModel() as BulkOperationConfirmViewModel
                // customActionAndContents must be non-null. When d() yields null, no action runs,
                // but the navigation and the log still happen with "Unknown Custom Action".
                val customAction = app.customActionAndContents!!.d() as CustomActionAndContents?
                if (customAction != null) {
                    val stockIds = app.dataList.map { stock -> stock.id }
                    customAction.doAction(activity, stockIds)
                }
                val intent = Intent(activity, InventoryListActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK empties the task, so the list screen becomes the
                    // root and Back cannot return to this screen.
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
                val appObj = fragment.C0().application as InventoryManagerApplication
                val url = appObj.remoteConfig().o("help_mobile_purchase")
                fragment.J0(Intent("android.intent.action.VIEW", Uri.parse(url)))
                val appObj2 = fragment.C0().application as InventoryManagerApplication
                val context = fragment.E0()
                val preferences = AppUtils.getPreferences(context)
                // Defaults to 0 when no count has been stored.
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

    override fun f(view: View): Boolean {
        val adapterV2 = view as ViewPager2
        val currentItem = adapterV2.currentItem
        val targetItem = currentItem - 1

        val self = target as G8.g_2
        val holder = self.Z as ViewPager2
        if (holder.q0) {
            holder.b(targetItem, true)
        }
        // Always returns true, even when q0 is false and the page does not change.
        return true
    }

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

    override fun i(): D.S_2 {
        // Always throws.
        throw NullPointerException()
    }

    override fun j(menu: m.k_2): Boolean {
        val helper = target as h.w_2
        val cb = helper.h0.callback
        if (cb != null) {
            cb.onMenuOpened(108, menu)
        }
        return true
    }

    override fun onItemClick(position: Int) {
        val self = target as SettingListAdapter
        val fragment = self.owner as FieldSettingViewModel

        val updated = ArrayList<Any>()
        val itemsLiveData = fragment.items
        // The items must already be loaded, or this throws.
        val items = itemsLiveData.d()!!
        (items as Iterable<*>).forEachIndexed { actualIdx, itemObj ->
            val item = itemObj as FieldItem
            if (actualIdx == position) {
                item.checked = !item.checked
            }
            updated.add(item)
        }

        // The flags are set before the posts so that observers see the updated state.
        fragment.isInitialState = false
        fragment.selectedPosition = position
        itemsLiveData.k(updated)
        fragment.isChanged.k(true)
    }

    override fun onError(ex: IllegalStateException) {
        // Every exception is swallowed whatever the kind.
        when (kind) {
            else -> { /* ex ignored */ }
        }
    }

    override fun n(menu: m.k_2?, item: MenuItem?): Boolean {
        // The first callback that handles the item ends the search. The H0 listener is asked only
        // when none did, and a null z0 returns false.
        if (kind == 18) {
            val self = target as ActionMenuView
            val mc = self.z0 ?: return false
            val invoker = (mc as ab.g_2).X as Toolbar
            var handled = false
            val iterator = invoker.F0.Y as CopyOnWriteArrayList<*>
            for (callback in iterator) {
                if ((callback as g2.r_2).a(item)) {
                    handled = true
                    break
                }
            }
            if (handled) {
                return true
            }

            val listener = invoker.H0
            return listener != null && listener.onMenuItemClick(item)
        }

        val self = target as Toolbar
        val callback = self.N0
        return callback != null && callback.n(menu, item)
    }

    override fun o(source: Any, file: File, options: V3.g_2): Boolean {
        val inputStream = source as InputStream
        val cache = target as Z3.f_2
        // The stream is copied in 65536-byte chunks. For example, a 200000-byte stream takes three
        // full reads (196608 bytes) and one read of 3392 bytes.
        val bucket = cache.c(65536, ByteArray::class.java) as ByteArray

        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val bytesRead = inputStream.read(bucket)
                if (bytesRead == -1) {
                    // Closing again in finally does nothing to an already closed FileOutputStream.
                    // The source stream is never closed here.
                    output.close()
                    break
                }
                output.write(bucket, 0, bytesRead)
            }
            return true
        } catch (exception: IOException) {
            // Any IOException turns into false, and the file may then hold partial data.
            return false
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {}
            }
            // The borrowed buffer goes back to the cache on every path, including failure.
            cache.g(bucket)
        }
    }

    override fun onCursorLoaded(cursor: Cursor) {
        when (kind) {
            // In this branch the cursor is closed here, even when it is empty. In the other branch
            // ownership passes to the view model and the cursor stays open.
            26 -> {
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    val targetNode = target as InventoryListViewModel
                    val context = InventoryManagerApplication.appContext
                    val formatString = context.getString(2131886559)
                    val productTypeCount = cursor.getInt(0)
                    val equivalentCount = BigDecimal(productTypeCount)
                    val equivalentString = NumberFormatter.format(equivalentCount)
                    val finalString = String.format(formatString, *arrayOf(equivalentString))
                    targetNode.statusText.k(finalString)
                }
                cursor.close()
            }
            else -> {
                val viewModel = target as InventoryMoveViewModel
                viewModel.stockCursor.k(cursor)
            }
        }
    }

    fun createRequestBuilder(): t.a_2 {
        return t.a_2(W_2.a(target as D.T_2), 1)
    }

    fun buildTraceProto(): inventory.scan.model.E_2 {
        val builder = inventory.scan.model.E_2.R()
        val node = target as Trace
        builder.o(node.Z)
        builder.m(node.g0.W)
        builder.n(node.g0.d(node.h0))

        val counters = node.a0
        val countersValues = counters.values as Collection<Counter>
        for (counter in countersValues) {
            val name = counter.W
            builder.l(counter.X.get(), name)
        }

        val subtraces = node.d0
        if (!subtraces.isEmpty()) {
            val traceList = subtraces as ArrayList<Trace>
            for (trace in traceList) {
                // Subtraces are converted recursively, depth first, in list order.
                val proto = TaggedDelegate(trace, 20).buildTraceProto()
                builder.k(proto)
            }
        }

        val rawAttributes = node.attributes
        builder.i()
        val protoObject = builder.X as inventory.scan.model.E_2
        inventory.scan.model.E_2.C(protoObject).putAll(rawAttributes)

        var sessions: List<PerfSession>
        // The snapshot is taken under the lock on node.c0 and drops null entries. Later changes to
        // c0 do not reach it.
        synchronized(node.c0) {
            val pending = ArrayList<PerfSession>()
            val internalSessions = node.c0 as List<PerfSession?>
            for (session in internalSessions) {
                if (session != null) {
                    pending.add(session)
                }
            }
            sessions = Collections.unmodifiableList(pending)
        }

        val extractedArray = PerfSession.d(sessions)
        // Sessions are attached only when PerfSession.d returns a non-null array.
        if (extractedArray != null) {
            val arrayList = Arrays.asList(*extractedArray)
            builder.i()
            val protoInstance = builder.X as inventory.scan.model.E_2
            inventory.scan.model.E_2.E(protoInstance, arrayList)
        }

        return builder.g() as inventory.scan.model.E_2
    }

    fun hideKeyboard() {
        val self = target as View? ?: return
        val context = self.context
        val service = context.getSystemService(
            android.content.Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager
        service.hideSoftInputFromWindow(self.windowToken, 0)
    }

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

    override fun toString(): String {
        // Only kind 14 adds the fragment to the text.
        if (kind == 14) {
            return super.toString() + "{fragment=" + (target as l4.j) + "}"
        }
        return super.toString()
    }

    fun trySelect(id: Long, callback: h3.k_2): Boolean {
        val self = target as I_2
        // Returns false and changes nothing when j() is false, W is empty or no key provider is
        // available.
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

    fun selectWithCallback(id: Long, callback: h3.k_2): Boolean {
        val self = target as I_2
        if (!self.j() || self.l().a.W.length == 0) {
            return false
        }
        val keyProvider = self.d
        if (keyProvider == null || keyProvider.d() == null) {
            return false
        }

        // Unlike trySelect, this stores the id, resets r to -1 and calls h(true) before switching
        // the mode, with isPrimary true.
        self.j_2?.a(N0.i.a0)
        self.m = id
        self.r = -1
        self.h(true)

        updateSelectionMode(self.l(), self.m, true, callback)
        return true
    }
}
