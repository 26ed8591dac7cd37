package app.inventory.edit

import android.text.TextUtils

import B.TaskFactory
import D2.AppDialog
import G.FutureCallback
import Ha.DecimalUtils
import I8.FragmentActionListener
import I8.TextCallback
import V.MutableScatterMap
import V.MutableScatterSet

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryQuantityTransferActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity

import mb.ValueSupplier
import ob.ObjectChecks
import r9.QuantityTransferViewModel
import tb.ZipSource
import app.listeners.CameraSession
import app.listeners.SessionOpener
import app.listeners.SessionStates
import coroutine.Continuation
import u5.OnCanceledListener
import u5.OnFailureListener
import u5.OnSuccessListener
import u5.Task
import x.QuirkRegistry
import x.SessionQuirk
import y2.EmojiProcessCallback
import y2.TypefaceEmojiRasterizer

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch

/**
 * One adapter serves many callback interfaces; kind decides which type target holds, and each
 * callback casts target to what it expects.
 */
class GenericCallbackAdapter : FragmentActionListener, TextCallback, ValueSupplier, FutureCallback, Continuation, OnSuccessListener, OnFailureListener, OnCanceledListener, EmojiProcessCallback {
    @JvmField val kind: Int
    @JvmField var target: Any?
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }
    /**
     * Kinds 10, 11 and 12 build their own target: a scatter map, a one-shot latch, or the
     * registered session quirk.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            10 -> MutableScatterMap<Any?, Any?>()
            11 -> CountDownLatch(1)
            12 -> QuirkRegistry.quirks.get(SessionQuirk::class.java)
            else -> null
        }
    }
    override fun onFailure(e: Throwable?) {
        val handler = target as CameraSession
        synchronized(handler.lock) {
            (handler.opener.instance as SessionOpener).stop()
            val state = SessionStates.ordinal(handler.state)
            // Closing finishes only in states 3, 5 or 6, and never when the failure is a
            // cancellation.
            if ((state == 3 || state == 5 || state == 6) && e !is CancellationException) {
                handler.finishClose()
            }
        }
    }
    override fun apply(obj: Any?): Any? {
        // The single value is wrapped in a one-element array for the zipper; a null result is
        // rejected.
        val result = ((target as ZipSource).zipper as ValueSupplier).apply(arrayOf<Any?>(obj))
        ObjectChecks.requireNonNull(result, "The zipper returned a null value")
        return result
    }
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: TypefaceEmojiRasterizer): Boolean {
        return if (TextUtils.equals(sequence.subSequence(start, end), target as String)) {
            // Flags the matching sequence and stops processing.
            rasterizer.flags = rasterizer.flags and 3 or 4
            false
        } else {
            true
        }
    }
    override fun onSuccess(obj: Any?) {
        when (kind) {
            // Kind 4 ignores success; every other kind releases the latch, as cancel and failure
            // do.
            4 -> {
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }
    override fun onAction(dialog: AppDialog) {
        (target as StocktakeScanActivity).finish()
    }
    override fun onTextEntered(s: String) {
        val bigDecimalOrZero = DecimalUtils.toBigDecimalOrZero(s)
        val inventoryQuantityTransferActivity = target as InventoryQuantityTransferActivity
        (inventoryQuantityTransferActivity.getViewModel() as QuantityTransferViewModel).quantityText.setValue(DecimalUtils.format(bigDecimalOrZero))
        val binding = inventoryQuantityTransferActivity.binding
        val stock = (inventoryQuantityTransferActivity.getViewModel() as QuantityTransferViewModel).stock.getValue() as Stock?
        val calculateQuantitySummary = stock?.calculateQuantitySummary(bigDecimalOrZero)
        val calculateQuantitySummaryRemainder = stock?.calculateQuantitySummaryRemainder(bigDecimalOrZero)
        val sb = StringBuilder()
        // The summary is wrapped in full-width parentheses; the remainder part is added only when
        // the stock reports one.
        sb.append("\uff08")
        sb.append(DecimalUtils.format(calculateQuantitySummary))
        sb.append(stock?.quantityAutoConversionByUnitName)
        if (stock?.isCalculateQuantitySummaryRemainder(bigDecimalOrZero) == true) {
            sb.append(inventoryQuantityTransferActivity.getString(2131887769))
            sb.append(DecimalUtils.format(calculateQuantitySummaryRemainder))
            sb.append(stock.unit)
        }
        sb.append("\uff09")
        binding.summaryText.setText(sb.toString())
    }
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }
    override fun onFailure(exc: Exception) {
        (target as CountDownLatch).countDown()
    }
    override fun then(task: Task): Any? {
        val arrayList: ArrayList<Any?> = ArrayList()
        arrayList.addAll(target as Collection<Any?>)
        return TaskFactory.forResult(arrayList)
    }
    override fun getResult(): GenericCallbackAdapter = this@GenericCallbackAdapter
    /**
     * A key holds one value alone, or a set once a second distinct value arrives; adding the same
     * value twice keeps a single entry.
     */
    fun addValue(key: Any?, scope: Any?) {
        val map = target as MutableScatterMap<Any?, Any?>
        val index: Int = map.findInsertIndex(key)
        val inserting: Boolean = index < 0
        var value: Any? = if (inserting) null else map.values[index]
        if (value != null) {
            if (value is MutableScatterSet<*>) {
                (value as MutableScatterSet<Any?>).add(scope)
            } else if (value !== scope) {
                val set = MutableScatterSet<Any?>()
                set.add(value)
                set.add(scope)
                value = set
            }
        } else {
            value = scope
        }
        if (inserting) {
            // A negative index marks a free slot; inverting it gives the slot to fill, so -4 maps
            // to 3.
            val insertIndex: Int = index.inv()
            map.keys[insertIndex] = key
            map.values[insertIndex] = value
        } else {
            map.values[index] = value
        }
    }
    fun removeValue(key: Any?, scope: Any?): Boolean {
        val map = target as MutableScatterMap<Any?, Any?>
        val value: Any? = map.get(key)
        return if (value == null) {
            false
        } else if (value is MutableScatterSet<*>) {
            val removed: Boolean = (value as MutableScatterSet<Any?>).remove(scope)
            // The key is dropped once its set becomes empty, so no key maps to an empty set.
            if (removed && value.isEmpty()) {
                map.remove(key)
            }
            removed
        } else if (value == scope) {
            map.remove(key)
            true
        } else {
            false
        }
    }
    fun removeValueEverywhere(scope: Any?) {
        val map = target as MutableScatterMap<Any?, Any?>
        val metadata: LongArray = map.metadata
        // Metadata holds one more word than the groups; under two words means the map has no slots
        // to visit.
        val lastIndex: Int = metadata.size - 2
        if (lastIndex < 0) return
        // Walks the metadata groups of eight slots and visits every occupied one.
        var group = 0
        while (true) {
            var word = metadata[group]
            // Skips groups with no occupied slot; a slot byte below 128 is occupied.
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                // The last group visits only 7 slots, others 8; a shorter group ends the walk.
                val slotCount = 8 - ((group - lastIndex).inv().ushr(31))
                for (slot in 0 until slotCount) {
                    if ((word and 255L) < 128L) {
                        val index: Int = (group shl 3) + slot
                        val value: Any? = map.values[index]
                        val removed: Boolean = if (value is MutableScatterSet<*>) {
                            (value as MutableScatterSet<Any?>).remove(scope)
                            value.isEmpty()
                        } else {
                            value === scope
                        }
                        if (removed) {
                            // Removes the whole entry when its value was the scope or its set
                            // became empty.
                            map.removeValueAt(index)
                        }
                    }
                    word = word shr 8
                }
                if (slotCount != 8) return
            }
            if (group == lastIndex) return
            group++
        }
    }
}
