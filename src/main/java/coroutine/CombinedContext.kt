/*
 * Stores a coroutine context as a left-leaning list in which each node holds its newest element
 * plus everything added before it in left. Lookups walk from newest to oldest, fold visits oldest
 * first, and plus replaces any element whose key already exists, so the added context wins.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext constructor(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyCoroutineContext) return this
        // Each incoming element first removes the old entry with its key, then goes on the right:
        // [A, B] plus B2 gives [A, B2].
        return context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                CombinedContext(element, removed)
            }
        }
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            val elem = cur.element[key]
            if (elem != null) {
                return elem
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
                continue
            }
            return next[key]
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Returns the same instance when the key is absent, so callers can detect no change by
        // identity.
        element[key]?.let { return left }
        val l = left
        val newLeft = l.minusKey(key)
        return when {
            newLeft === l -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        val n = other.size()
        if (n != size()) return false
        var cur = this
        while (true) {
            val current = cur.element
            // Equal sizes plus every element of this being found in other mean that both hold the
            // same elements.
            if (other[current.key] != current) return false
            cur = cur.left.let {
                if (it is CombinedContext) it else {
                    return other[(it as Element).key] == it
                }
            }
        }
    }

    override fun hashCode(): Int = element.hashCode() + left.hashCode()

    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because a node holds its element and at least one more in left. For [A, B,
        // C], the one nested node raises the count to 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

}
