package H1

import f2.b_2

/**
 * Simple non-synchronized pool of objects.
 *
 * Can be used as a base-class or as a standalone class.
 *
 * @param maxCapacity The maximum capacity of the pool.
 */
open class d_2<T : Any> constructor(
    maxCapacity: Int,
) : b_2<T> {
    private val elements: Array<Any?>

    /**
     * Creates an instance with a maximum capacity of 256.
     */
    constructor() : this(256)

    private var size: Int = 0

    init {
        // A pool with zero capacity could never store anything.
        require(maxCapacity > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxCapacity)
    }

    override fun a(instance: T): Boolean {
        // Only the occupied slots are searched, by identity.
        check((0 until size).none { elements[it] === instance }) { "Already in the pool!" }
        // When the pool is full, the instance is not stored and false is returned.
        return if (size < elements.size) {
            elements[size++] = instance
            true
        } else {
            false
        }
    }

    /**
     * Adds an object to the pool without checking whether it is already in the pool.
     *
     * @param element The instance to add to the pool.
     */
    open fun b(element: T) {
        // Unlike a, this can store a duplicate, and it drops the element silently when the pool is
        // full.
        if (size < elements.size) {
            elements[size++] = element
        }
    }

    /**
     * Hands out the most recently added element first.
     */
    override fun f(): T? = if (size > 0) {
        val lastIndex = size - 1
        @Suppress("UNCHECKED_CAST")
        val instance = elements[lastIndex] as T
        // Clearing the slot stops the pool from keeping a reference to an instance it has handed
        // out.
        elements[lastIndex] = null
        size--
        instance
    } else null
}
