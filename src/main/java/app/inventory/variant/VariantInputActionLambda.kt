/*
 * Runs one of several unrelated actions, chosen by the kind code fixed at construction. Each
 * action reads owner, index and argument through its own casts, and most also use the invoked
 * value. Kind 0 publishes a selected variant attribute to the view model. Kind 1 stops the
 * coach-mark guide and records that it was stopped. Kind 2 places a layout item offset by a
 * clamped scroll amount, kind 3 runs one text-field key command, and any other kind prunes stale
 * tracked entries. The casts are the contract: an owner or argument of the wrong type for the kind
 * throws ClassCastException when invoked.
 */
package app.inventory.variant

import android.content.Context
import androidx.core.content.edit
import app.adapter.InventoryRecyclerAdapter
import app.animation.StatusLambda
import app.animation.TrackedSet
import app.dispatch6.ConnectionState
import app.guide.GuideHelper
import app.layout.LayoutItem
import app.layout.SelectionHolder
import app.listeners.IndexedKeys
import app.prefs.ScreenHolderPrefs
import app.ranges.Ranges
import app.runtime.ItemRef
import app.runtime.ListHolder
import app.runtime.MapHolder
import app.runtime.SetHolder
import app.scroll.ListState
import app.scroll.PlaceAction
import app.sheet.DeleteActions
import app.sheet.KeyCommandHandler
import app.text.GuideSequence
import app.text.SelectionUtils
import app.textfield.FieldHolder
import app.ui.compose.ImeActionCode
import app.ui.compose.ItemSpec
import app.ui.compose.TextInsertCommand
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The meaning of owner, index and argument changes with kind, and kind never changes after
 * construction, so an instance always runs the same branch.
 */
class VariantInputActionLambda(
    private val owner: Any?,
    private val index: Int,
    private val argument: Any?,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Builds a key-command action: the handler becomes owner, the BooleanRef becomes the argument
     * that command 44 writes to, and kind is fixed at 3.
     */
    constructor(index: Int, depth: KeyCommandHandler, keys: Ref.BooleanRef) :
        this(depth, index, keys, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = owner as InventoryRecyclerAdapter<*, *>
                val viewModel = adapter.host as InventoryVariantInputViewModel
                val attr = argument as VariantAttributeItem
                // The row position, the label and the attribute id are published together as one
                // Triple, and a null label is published as an empty string.
                viewModel.selectedIndex.value =
                    Triple(index, attr.label ?: "", attr.id)
            }

            1 -> {
                val sequence = owner as GuideSequence
                val context = argument as Context
                // The guide is cancelled first; the stop request is then stored in the screen
                // preferences rather than only in memory, and the cancel event is tracked with the
                // index as its label.
                GuideHelper.cancelGuide(sequence, index, context)
                ScreenHolderPrefs.preferences(context).edit { putBoolean("SP_KEY_COACH_MARK_STOP_REQUESTED", true) }
                (context.applicationContext as InventoryManagerApplication).trackEvent(
                    "coach_mark", "cancel", index.toString(), null
                )
            }

            2 -> {
                val holder = value as SelectionHolder
                val viewModel = owner as ListState
                // The current scroll offset is clamped to 0..index. With index 100 and offset 30,
                // start is -30, or 30 - 100 = -70 when reversed; an offset of 150 clamps to 100,
                // giving -100, or 0 when reversed.
                val scroll = Ranges.clamp(viewModel.scrollState.currentOffset(), 0, index)
                val start = if (viewModel.isReversed) scroll - index else -scroll
                // inMotionFrame is true only while this one placement runs.
                holder.inMotionFrame = true
                // start is applied only on the scrolling axis: as y when vertical, as x otherwise.
                PlaceAction(argument as LayoutItem, if (viewModel.isVertical) 0 else start, if (viewModel.isVertical) start else 0, 0).invoke(holder)
                holder.inMotionFrame = false
            }

            3 -> {
                val holder = value as FieldHolder
                val depth = owner as KeyCommandHandler
                // The raw index is mapped through IndexedKeys.ordinal, and the result picks the
                // command; a result with no branch here does nothing.
                when (IndexedKeys.ordinal(index)) {
                    // Most branches first clear cachedX and do nothing on empty text. Left with a
                    // collapsed selection moves the caret; with a range it collapses onto
                    // rangeStart in left-to-right text and onto rangeEnd otherwise.
                    0 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (SelectionUtils.isCollapsed(holder.selection)) holder.moveLeft() else if (holder.isLtr()) { val i = SelectionUtils.rangeStart(holder.selection); holder.setSelection(i, i) } else { val i = SelectionUtils.rangeEnd(holder.selection); holder.setSelection(i, i) } }
                    // Mirror of the left key: a range collapses onto rangeEnd in left-to-right
                    // text and onto rangeStart otherwise.
                    1 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (SelectionUtils.isCollapsed(holder.selection)) holder.moveRight() else if (holder.isLtr()) { val i = SelectionUtils.rangeEnd(holder.selection); holder.setSelection(i, i) } else { val i = SelectionUtils.rangeStart(holder.selection); holder.setSelection(i, i) } }
                    // Word moves swap with text direction: in left-to-right text this goes to the
                    // next word offset, otherwise to the previous one. A null offset leaves the
                    // caret where it is.
                    2 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.nextWordOffset()?.let { it.toInt().let { caret -> holder.setSelection(caret, caret) } } } } else { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.previousWordOffset()?.let { it.toInt().let { index -> holder.setSelection(index, index) } } } } }
                    3 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.previousWordOffset()?.let { it.toInt().let { index -> holder.setSelection(index, index) } } } } else { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.nextWordOffset()?.let { it.toInt().let { caret -> holder.setSelection(caret, caret) } } } } }
                    // Paragraph and line moves are delegated directly, without the cachedX reset
                    // or the empty-text check used by the neighbouring branches.
                    4 -> holder.moveToNextParagraph()
                    5 -> holder.moveToPreviousParagraph()
                    6 -> holder.moveToLineStart()
                    7 -> holder.moveToLineEnd()

                    // Line start and end swap with text direction, in the same way as the word
                    // moves.
                    8 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) holder.moveToLineStart() else holder.moveToLineEnd() }
                    9 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) holder.moveToLineEnd() else holder.moveToLineStart() }
                    // Line moves need layoutResult and page moves need layoutProxy, and the key
                    // does nothing while the one it needs is null. The delta is -1 for backward
                    // and 1 for forward, and the selection collapses onto the resulting offset.
                    10 -> if (holder.text.text.isNotEmpty()) holder.layoutResult?.let { caret -> val p = holder.lineOffset(caret, -1); holder.setSelection(p, p) }
                    11 -> if (holder.text.text.isNotEmpty()) holder.layoutResult?.let { caret -> val p = holder.lineOffset(caret, 1); holder.setSelection(p, p) }
                    12 -> if (holder.text.text.isNotEmpty()) holder.layoutProxy?.let { caret -> val p = holder.pageOffset(caret, -1); holder.setSelection(p, p) }
                    13 -> if (holder.text.text.isNotEmpty()) holder.layoutProxy?.let { caret -> val p = holder.pageOffset(caret, 1); holder.setSelection(p, p) }
                    14 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) holder.setSelection(0, 0) }
                    15 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) holder.setSelection(holder.text.text.length, holder.text.text.length) }
                    // Clipboard keys go to the handler's selectionManager instead of the holder;
                    // copy is called with false.
                    16 -> depth.selectionManager.copy(false)
                    17 -> depth.selectionManager.paste()
                    18 -> depth.selectionManager.cut()
                    // Each delete key asks the holder for edit commands; a null result means
                    // nothing is applied.
                    19 -> holder.deleteCommands(DeleteActions.deletePrevChar)?.let { commands -> depth.applyCommands(commands) }
                    20 -> holder.deleteCommands(DeleteActions.deleteNextChar)?.let { commands -> depth.applyCommands(commands) }
                    21 -> holder.deleteCommands(DeleteActions.deletePrevWord)?.let { commands -> depth.applyCommands(commands) }
                    22 -> holder.deleteCommands(DeleteActions.deleteNextWord)?.let { commands -> depth.applyCommands(commands) }
                    23 -> holder.deleteCommands(DeleteActions.deleteToLineStart)?.let { commands -> depth.applyCommands(commands) }
                    24 -> holder.deleteCommands(DeleteActions.deleteToLineEnd)?.let { commands -> depth.applyCommands(commands) }
                    // Select all spans 0 to the text length, and on empty text the selection is
                    // left unchanged.
                    25 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) holder.setSelection(0, holder.text.text.length) }
                    // From here on, the branches repeat earlier moves and call extendSelection
                    // after each move.
                    26 -> { holder.moveLeft(); holder.extendSelection() }
                    27 -> { holder.moveRight(); holder.extendSelection() }

                    // extendSelection runs even when the text is empty or the layout is null,
                    // although the move itself is skipped in those cases.
                    28 -> { if (holder.text.text.isNotEmpty()) holder.layoutResult?.let { caret -> val p = holder.lineOffset(caret, -1); holder.setSelection(p, p) }; holder.extendSelection() }
                    29 -> { if (holder.text.text.isNotEmpty()) holder.layoutResult?.let { caret -> val p = holder.lineOffset(caret, 1); holder.setSelection(p, p) }; holder.extendSelection() }
                    30 -> { if (holder.text.text.isNotEmpty()) holder.layoutProxy?.let { caret -> val p = holder.pageOffset(caret, -1); holder.setSelection(p, p) }; holder.extendSelection() }
                    31 -> { if (holder.text.text.isNotEmpty()) holder.layoutProxy?.let { caret -> val p = holder.pageOffset(caret, 1); holder.setSelection(p, p) }; holder.extendSelection() }
                    32 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) holder.setSelection(0, 0); holder.extendSelection() }
                    33 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) holder.setSelection(holder.text.text.length, holder.text.text.length); holder.extendSelection() }
                    // Commands 34 and 35 repeat the word moves of commands 3 and 2 respectively,
                    // then extend the selection.
                    34 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.previousWordOffset()?.let { it.toInt().let { index -> holder.setSelection(index, index) } } } } else { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.nextWordOffset()?.let { it.toInt().let { caret -> holder.setSelection(caret, caret) } } } }; holder.extendSelection() }
                    35 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.nextWordOffset()?.let { it.toInt().let { caret -> holder.setSelection(caret, caret) } } } } else { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) { holder.previousWordOffset()?.let { it.toInt().let { index -> holder.setSelection(index, index) } } } }; holder.extendSelection() }
                    36 -> { holder.moveToNextParagraph(); holder.extendSelection() }
                    37 -> { holder.moveToPreviousParagraph(); holder.extendSelection() }
                    38 -> { holder.moveToLineStart(); holder.extendSelection() }
                    39 -> { holder.moveToLineEnd(); holder.extendSelection() }

                    // As in commands 8 and 9, start and end swap in right-to-left text before the
                    // selection is extended.
                    40 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) holder.moveToLineStart() else holder.moveToLineEnd(); holder.extendSelection() }

                    41 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) if (holder.isLtr()) holder.moveToLineEnd() else holder.moveToLineStart(); holder.extendSelection() }
                    // Collapse the selection onto its end offset (low 32 bits of the packed range).
                    42 -> { holder.state.cachedX = null; if (holder.text.text.isNotEmpty()) (holder.selection and 0xffffffffL).toInt().let { end -> holder.setSelection(end, end) } }
                    // Enter inserts a newline in a multi-line field; a single-line field instead
                    // passes its configured IME action to onImeAction.
                    43 -> { if (!depth.singleLine) depth.applyCommands(listOf(TextInsertCommand("\n", 1))) else depth.fieldState.onImeAction.invoke(ImeActionCode(depth.imeAction)) }
                    // Tab inserts a tab character in a multi-line field; in a single-line field it
                    // only writes false into the BooleanRef argument.
                    44 -> { if (!depth.singleLine) { depth.applyCommands(listOf(TextInsertCommand("\t", 1))) } else { (argument as Ref.BooleanRef).element = false } }
                    45 -> {
                        // Undo first records the current value, text and selection through
                        // history.snapshot, and only then pops.
                        depth.history?.let { history -> history.snapshot(ItemSpec.copyWith(holder.value, holder.text, holder.selection, 4)) }
                        depth.history?.let { history ->
                            var restored: ItemSpec? = null
                            val top = history.undoStack
                            // The top entry is popped only when an older entry lies under it, so
                            // the oldest state is never removed. Example: with A under B, undo
                            // leaves A on top, pushes B onto the redo stack, lowers storedChars by
                            // B's text length and passes A to onValueChange.
                            if (top != null) {
                                val previous = top.next as ConnectionState?
                                if (previous != null) {
                                    history.undoStack = previous
                                    // storedChars drops here by the popped entry's text length and
                                    // rises by the same amount on redo, so an undo followed by a
                                    // redo leaves it unchanged.
                                    history.storedChars -= (top.item as ItemSpec).text.text.length
                                    val item = top.item as ItemSpec
                                    history.redoStack = ConnectionState(23, history.redoStack, item)
                                    restored = previous.item as ItemSpec
                                }
                            }
                            // onValueChange runs only when an entry was restored; with a single
                            // entry on the undo stack, nothing is reported.
                            if (restored != null) {
                                depth.onValueChange.invoke(restored)
                            }
                        }
                    }
                    46 -> {
                        depth.history?.let { history ->
                            var restored: ItemSpec? = null
                            // Redo pops the redo top, pushes it back onto the undo stack and
                            // restores it. Continuing the example, B returns on top of A and
                            // storedChars goes back up by B's length. No snapshot is taken first.
                            val top = history.redoStack
                            if (top != null) {
                                history.redoStack = top.next as ConnectionState?
                                val item = top.item as ItemSpec
                                history.undoStack = ConnectionState(23, history.undoStack, item)
                                history.storedChars = item.text.text.length + history.storedChars
                                restored = top.item as ItemSpec
                            }
                            if (restored != null) {
                                depth.onValueChange.invoke(restored)
                            }
                        }
                    }
                }
            }

            else -> {
                val holder = value as ListHolder
                val depth = owner as MapHolder
                // Pruning happens only when the map's token equals index, the argument equals
                // trackedValues and the holder is a SetHolder; otherwise nothing changes.
                if (depth.token == index) {
                    val existing = depth.trackedValues
                    val group = argument as StatusLambda
                    if (group == existing && holder is SetHolder) {
                        // Walk the occupied slots of the map and drop entries recorded under another token.
                        val n = group.metadata.size - 2
                        var base = 0
                        while (base <= n) {
                            var x = group.metadata[base]
                            // A word that fails this bit test is skipped whole, without inspecting
                            // its slots.
                            if ((x.inv() shl 7) and x and -9187201950435737472L != -9187201950435737472L) {
                                val bitCount = 8
                                // attrs is 8 for every word before n and 7 for word n. At word n,
                                // base - n is 0, its inv is -1, and ushr 31 gives 1; for base
                                // below n, the inv is non-negative and gives 0.
                                val attrs = 8 - (base - n).inv().ushr(31)
                                for (partial in 0 until attrs) {
                                    // A low byte below 128 marks a slot to inspect; the word is
                                    // shifted right by 8 bits after each slot.
                                    if ((x and 0xFFL) < 128) {
                                        // The slot index is word times 8 plus position; for
                                        // example, word 2, position 3 gives entry 19, which
                                        // indexes both keys and values.
                                        val entry = (base shl 3) + partial
                                        val key = group.keys[entry]
                                        // An entry is stale when its recorded value differs from
                                        // index, the current token.
                                        val stale = group.values[entry] != index
                                        if (stale) {
                                            val target = holder as SetHolder
                                            // This map's observation of the key is removed first.
                                            // Derived state for an ItemRef key is dropped only
                                            // when no remaining observation still contains it,
                                            // while the map's own derivedSet always loses the key.
                                            target.observations.remove(key, depth)
                                            if (key is ItemRef) {
                                                val ref = key as ItemRef
                                                if (!(target.observations.map as TrackedSet).contains(ref)) {
                                                    target.derivedStates.remove(ref)
                                                }
                                                depth.derivedSet?.remove(key)
                                            }
                                            // The slot is removed after the cleanup, while the
                                            // loop keeps reading its local copy of the metadata
                                            // word.
                                            group.removeValueAt(entry)
                                        }
                                    }
                                    x = x shr 8
                                }
                                // A word processed with fewer than 8 slots is word n, so the loop
                                // ends here.
                                if (attrs != bitCount) break
                            }
                            // When word n fails the bit test, this check ends the loop instead.
                            if (base == n) break
                            base++
                        }
                    }
                }
            }
        }
    }
}
