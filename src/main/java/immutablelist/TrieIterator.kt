package immutablelist

import util.GuideHelper
import java.util.NoSuchElementException

// Iterates a trie-backed list, keeping the chain of nodes from the root to the current leaf.
internal class TrieIterator<out T>(rootArray: Array<Any?>, index: Int, size: Int, @JvmField var height: Int): PersistentIteratorBase<T>(index, size) {
    // The path of nodes from the root to the current leaf.
    @JvmField
    var path: Array<Any?> = arrayOfNulls(height)
    // Set while the index is at the end; the path then still points at the last leaf.
    private var atEnd = index == size

    init {
        // Set the root node and fill the path down to the leaf holding the (shifted) index.
        path[0] = rootArray
        // At the end there is no element at index, so the path is built to the last leaf (index -
        // 1); previous() then reads it without refilling.
        val shiftedIndex = index - if (atEnd) 1 else 0
        fillPath(shiftedIndex, 1)
    }

    private fun elementAt(array: Array<Any?>, index: Int): T {
        @Suppress("UNCHECKED_CAST")
        return array[index] as T
    }

    val currentElement: T
        get() = elementAt(path[height - 1] as Array<Any?>, index and LOWEST_5_BITS_MASK)

    fun fillPath(newIndex: Int, fromLevel: Int) {
        // Bit offset of the segment for fromLevel; e.g. height 3, fromLevel 1 gives 10, then 5 for
        // the leaf level.
        var h = (height - fromLevel) * LOG_MAX_BRANCHING_FACTOR

        var level = fromLevel
        while (level < height) {
            path[level] = elementAt(path[level - 1] as Array<Any?>, GuideHelper.indexSegment(newIndex, h))
            h -= LOG_MAX_BRANCHING_FACTOR
            level++
        }
    }

    // Counts the lowest index segments equal to the boundary value (0 or 31) and refills those levels of the path.
    fun resetPath(indexXor: Int) {
        var h = 0

        // Each low segment equal to the boundary means that level just wrapped, so its node and
        // every one below must be refetched.
        while (GuideHelper.indexSegment(index, h) == indexXor) {
            h += LOG_MAX_BRANCHING_FACTOR
        }
        if (h > 0) {
            // Levels above the wrapped segments keep their nodes; refilling starts just below the
            // deepest unchanged one.
            val nodeDepth = height - 1 - (h / LOG_MAX_BRANCHING_FACTOR)
            fillPath(index, nodeDepth + 1)
        }
    }
    
    public override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val element = currentElement

        index++
        if (index == this.size) {
            atEnd = true
            return element
        }

        // Segments that rolled over to 0 after the increment mark the levels that moved to a new
        // node.
        resetPath(0)

        return element
    }

    public override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        index--
        return if (atEnd) {
            atEnd = false
            currentElement
        } else {
            // After a decrement, segments equal to 31 mark the levels that wrapped back to the
            // previous node.
            resetPath(LOWEST_5_BITS_MASK)
            currentElement
        }
    }
}
