/*
 * Implements one traversal callback whose behaviour depends on kind, sharing a BooleanRef flag
 * across calls. Kind 0 skips the subtrees of drop targets with no active drag, and requires each
 * active target's next link to be null, reporting and throwing otherwise. Kind 1 keeps walking
 * until a node with an enabled scroll container has been seen, then latches the flag. Any other
 * kind clears the flag and stops at the first active target.
 */
package app.dispatch4

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.gestures.ScrollContainer
import app.node.TraversalAction
import app.node.TreeNode
import app.target.TargetNode
import app.util.AppPreferences

class TraversalVisitor(private val state: Ref.BooleanRef, private val kind: Int) :
    Lambda<Any>(1), (Any?) -> Any {

    /**
     * The event and target arguments are not stored; only the flag is kept, and kind is fixed at
     * 0.
     */
    constructor(event: DropEvent, target: DropTarget, state: Ref.BooleanRef) : this(state, 0)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val dt = p1 as DropTarget
                return if( !dt.dragActive )
                    TraversalAction.SkipSubtreeAndContinueTraversal
                else {
                    if (dt.next !== null) {
                        AppPreferences.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        throw NullPointerException()
                    }

                    dt.next = null
                    state.element = state.element
                    TraversalAction.ContinueTraversal
                }
            }
            1 -> {
                val node = p1 as TreeNode
                // 有効なスクロールコンテナが見つかったら探索を止める
                val found = state.element || (node as ScrollContainer).enabled
                state.element = found
                return !found
            }
            else -> {
                return if ((p1 as TargetNode).isActive) {
                    state.element = false
                    TraversalAction.CancelTraversal
                } else {
                    TraversalAction.ContinueTraversal
                }
            }
        }
    }
}
