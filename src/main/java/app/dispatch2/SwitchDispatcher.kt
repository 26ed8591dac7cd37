package app.dispatch2

import A6.g_2
import A6.x_2

import B.A_2
import B.W_2
import B.c0_2
import B.i0_2

import B7.I_2
import B7.J_2

import D.M_2
import D.N_2

import app.binding.AccountFeature
import app.binding.AccountManager

import android.app.Activity
import android.database.Cursor
import android.graphics.RectF
import android.text.TextUtils
import android.util.Base64
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.camera.core.ImageCaptureException
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel

import holder.ActivityHolder
import inventory.InventoryAddState
import preferences.AppPreferences

import java.util.Objects

import okhttp3.EventListener

/**
 * Shared callback implementation; [kind] selects which behaviour a callback runs
 * and [target] holds the object that behaviour works on.
 */
class SwitchDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : g_2, A_2, M_2, I4.f_2, h2.s_2, EventListener.Factory, e.a_2, G1.i, i0_2, mb.b_2, O2.i,
    G.a_2, mb.a_2, T4.a_2, u5.d_2, S4.h_2 {

    /**
     * The no-argument form has no target and selects kind 26.
     */
    constructor() : this(null, 26)

    override fun apply(o: Any?): q6.m_2<*> = (target as B.t_2).j

    override fun apply_2(result: Any?): Any? = when (kind) {
        3 -> {
            val realProfileId = J_2.b.j(result as I_2)
            val realProfileIdBytes = realProfileId.toByteArray(kd.a_2.a)
            realProfileIdBytes
        }
        else -> {
            val queryResult = result as Cursor
            val binderMaster = target as S4.j
            // Each row gives an int id in column 0 and a source string in column 1. Every row is
            // reported with MESSAGE_TOO_OLD, so this cursor must come from the too-old count query
            // in kind 24.
            while (queryResult.moveToNext()) {
                val backendId = queryResult.getInt(0)
                val source = queryResult.getString(1)
                binderMaster.o(backendId, O4.c_2.MESSAGE_TOO_OLD, source)
            }
            null
        }
    }

    override fun a(image: N_2) {
        when (kind) {
            2 -> {
                val analyzer = target as W_2
                // The counter is changed under the analyzer's lock, so concurrent frames are
                // counted before the image is handed on.
                synchronized(analyzer.W) {
                    analyzer.Y++
                }
                analyzer.f(image)
            }
            else -> {
                // The image is closed right away. A missing image or an IllegalStateException only
                // builds an exception and logs, so this callback never throws.
                try {
                    val closeable: AutoCloseable? = image.g()
                    if (closeable != null) {
                        Y0.c_2.n()
                        Objects.toString(closeable)
                        closeable.close()
                    } else {
                        ImageCaptureException("Failed to acquire latest image", null)
                        Y0.c_2.n()
                    }
                } catch (e: IllegalStateException) {
                    ImageCaptureException("Failed to acquire latest image", e)
                    Y0.c_2.n()
                }
            }
        }
    }

    override fun accept(it: Any?) {
        when (kind) {
            14 -> {
                val message = it as Y6.m_2
                val messaging = target as L6.p_2
                messaging.d?.let { listenerHandle ->
                    val ev = message.a
                    val chan = messaging.a
                    listenerHandle.displayMessage(ev, U6.o_2(chan.a, chan.b, chan.c, chan.d, chan.e, chan.f, chan.g, ev, message.b))
                }
            }
            else -> {
                val response = it as G7.j
                val client = target as U6.b_2
                // A set collapses duplicate values across all nested items, and empty strings are
                // skipped. The client receives each non-empty value once.
                val adId = HashSet<String>()
                val iterator = response.B().iterator()
                while (iterator.hasNext()) {
                    for (pathF in (iterator.next() as F7.d_2).E() as Iterable<*>) {
                        val content = pathF as L6.i
                        if (!TextUtils.isEmpty(content.y().z())) {
                            adId.add(content.y().z())
                        }
                    }
                }
                adId.size
                adId.toString()
                client.c.a(adId)
            }
        }
    }

    override fun b(info: B.j) {
        for (entry in (target as Map<*, *>).entries) {
            val output = entry.key as L.c_2
            var x = info.b - output.f
            // When the output's flag is set the difference is negated before normalising, so this
            // output is turned the opposite way.
            if (output.g) {
                x = -x
            }
            val rect: RectF = E.o_2.a
            // Normalise the rotation into 0..359 degrees.
            val x2 = (x % 360 + 360) % 360
            (entry.value as L.o_2).f(x2, -1)
        }
    }

    override fun c(request: c0_2) {
        (target as A_2).c(request)
    }

    fun registerListener() {
        val observer = target as Tb.n_2<*, *, *>
        // The observer list is replaced with a new collection under a shared lock, so concurrent
        // registrations are not lost.
        synchronized(G0.n_2.b) {
            G0.n_2.g = Hb.p_2.B0(G0.n_2.g as Iterable<*>, observer)
        }
    }

    override fun execute(): Any? = when (kind) {
        22 -> {
            val binderMaster = (target as R4.j).i as S4.j
            val database = binderMaster.c()
            // Clearing the dropped-event table and stamping the upload time share one transaction.
            // Either both take effect or neither does, so drop counts are not lost without the
            // timestamp moving.
            database.beginTransaction()
            try {
                // This removes every row of log_event_dropped, not just the rows already read.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + binderMaster.X.a())
                    .execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        23 -> {
            val binderMaster = target as S4.j
            val builder = O4.a_2.e
            val dropCounter = y3.g_2(5)
            val listOfDrops = HashMap<Any?, Any?>()
            val database = binderMaster.c()
            database.beginTransaction()
            val poolEntry: O4.a_2
            try {
                poolEntry = S4.j.w(
                    database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                    L.d_2(7, binderMaster, listOfDrops, dropCounter)
                ) as O4.a_2
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            poolEntry
        }
        24 -> {
            val binderMaster = target as S4.j
            // The cutoff is the current time minus the configured age. Events with timestamp_ms
            // strictly below it are treated as too old.
            val period = binderMaster.X.a() - binderMaster.Z.d
            val database = binderMaster.c()
            database.beginTransaction()
            val delete: Int
            try {
                val bindMethodParams = arrayOf(period.toString())
                S4.j.w(
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        bindMethodParams
                    ), SwitchDispatcher(binderMaster, 27)
                )
                // This delete uses the same cutoff argument as the count query above, and both run
                // in one transaction. The rows that were counted per transport are the same rows
                // removed here.
                delete = database.delete("events", "timestamp_ms < ?", bindMethodParams)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            delete
        }
        else -> {
            val uploader = target as R4.k_2
            val database = (uploader.b as S4.j).c()
            database.beginTransaction()
            val eventsPerPage: ArrayList<L4.j>
            try {
                val cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                // The cursor is closed in its own finally block, so it is released even if
                // building a row fails. The transaction then ends in the outer finally block.
                try {
                    eventsPerPage = ArrayList()
                    while (cursor.moveToNext()) {
                        val tEvBuilder = L4.j.a()
                        tEvBuilder.G(cursor.getString(1))
                        tEvBuilder.Z = V4.a_2.b(cursor.getInt(2))
                        val extra = cursor.getString(3)
                        // The extras column holds Base64 text with default flags. A null column
                        // stays null instead of being decoded.
                        tEvBuilder.Y = if (extra == null) null else Base64.decode(extra, 0)
                        eventsPerPage.add(tEvBuilder.b())
                    }
                } finally {
                    cursor.close()
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            // Uploads are queued only after the transaction has ended, so no database lock is held
            // while each context is handed to the uploader with attempt 1.
            for (serialNum in eventsPerPage) {
                uploader.c.a(serialNum, 1, false)
            }
            null
        }
    }

    // Toggles the bottom sheet state when the drag handle is activated.
    override fun f(view: View): Boolean {
        val handle = target as BottomSheetDragHandleView
        // The handle only acts when its flag is set. Otherwise it returns false and the event
        // stays unhandled.
        return if (handle.e0) {
            val behavior = handle.c0
            // If half-expansion is allowed, both collapsed and expanded move to half-expanded.
            // From any other state, such as half-expanded, the second flag picks expanded or
            // collapsed.
            val canHalfExpand = !behavior.X
            behavior.L(
                when (behavior.H0) {
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED
                        else BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_EXPANDED ->
                        if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED
                        else BottomSheetBehavior.STATE_COLLAPSED
                    else ->
                        if (handle.f0) BottomSheetBehavior.STATE_EXPANDED
                        else BottomSheetBehavior.STATE_COLLAPSED
                }
            )
            true
        } else false
    }

    override fun g(data: Any?) {
        val result = data as ActivityResult?
        val binderMaster = target as AddUserActivity
        // The result is ignored unless it is non-null, has RESULT_OK and carries an intent. A
        // cancelled picker leaves the selected groups unchanged.
        if (result != null && result.W == Activity.RESULT_OK) {
            val intent = result.X
            if (intent != null) {
                val addUserVM = binderMaster.getViewModel() as AddUserViewModel
                addUserVM.setSelectedGroups(intent.getParcelableArrayListExtra("SELECTED_GROUPS"))
            }
        }
    }

    override fun h(container: x_2): Any? {
        return when (kind) {
            // Kind 0 returns the stored target itself as the component, without using the
            // container.
            0 -> target
            15 -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
            else -> FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
        }
    }

    override fun m(preference: Preference, value: Any?): Boolean {
        val sPreBuiltinMonitorActivity = target as SwitchPreferenceCompat
        val coreContext = value as Boolean
        sPreBuiltinMonitorActivity.E(coreContext)
        val context = sPreBuiltinMonitorActivity.W
        // The switch always updates its own state. The stored preference is written only when the
        // account has the weight-scale feature, and the returned value accepts the change.
        if (AccountManager(context).isFunctionAvailable(AccountFeature.UseWeightScale)) {
            val editor = AppPreferences.getSharedPreferences(context).edit()
            editor.putBoolean("SP_KEY_USE_WEIGHT_SCALE", coreContext)
            editor.apply()
        }
        return coreContext
    }

    override fun onComplete(task: u5.i<*>) {
        // The failure is recorded only for an unsuccessful task with a non-null exception. The
        // optional callback runs whatever the outcome.
        if (!task.j()) {
            task.g()?.also { FirebaseCrashlytics.getInstance().recordException(it) }
        }
        (target as Tb.a_2<*>?)?.invoke()
    }

    override fun run() {
        when (kind) {
            20 -> {
                val holder = target as ActivityHolder
                (holder.viewModel as CysaVelDetailsViewModel).apply {
                    busy.k(false)
                    // This total is one less than the item count, so a null list gives -1. One
                    // item gives 0.
                    totalCount.k((this.getPackingSlip().getPackingSlipItems()?.size ?: 0) - 1)
                }
            }
            else -> {
                val binderMaster = target as InventoryAddState
                (binderMaster.viewModel as ReceivingDetailsViewModel).also { viewModel ->
                    viewModel.busy.k(false)
                    // This uses the same count-minus-one rule, with a null purchase-item list
                    // giving -1.
                    viewModel.isFilterHidden.k((viewModel.getPurchase().getPurchaseItems()?.size ?: 0) - 1)
                }
            }
        }
    }

    /**
     * Each branch stores the completer on its target. The returned string is only a debug label
     * for the future.
     */
    override fun u(completer: G1.h_2): Any? = when (kind) {
        9 -> {
            val executor = q6.k_2.E()
            val future = target as q6.m_2<*>
            G.f_2.e(false, future, completer, executor)
            "nonCancellationPropagating[$future]"
        }
        11 -> {
            val settable = target as L.n_2
            settable.o = completer
            "SettableFuture hashCode: ${settable.hashCode()}"
        }
        12 -> {
            (target as L.p_2).g0 = completer
            "SurfaceOutputImpl close future complete"
        }
        else -> {
            (target as Q.t_2).k.set(completer)
            "textureViewImpl_waitForNextFrame"
        }
    }
}
