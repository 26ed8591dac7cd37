/*
 * Bounded lock-free queue for exactly one producer thread and one consumer thread, backed by a
 * power-of-two ring of atomic slots. A null slot means free: offer fills the slot at producerIndex
 * and then advances that index, while poll advances consumerIndex and then empties the slot. The
 * producer avoids checking every slot by probing one slot lookAheadStep ahead and caching, in
 * producerLimit, how far it may write.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import pb.PollableQueue;

public final class SpscArrayQueue<T> extends AtomicReferenceArray<T> implements PollableQueue<T> {
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong consumerIndex;
    public final int indexMask;
    public final int lookAheadStep;
    public long producerLimit;
    public final AtomicLong producerIndex = new AtomicLong();

    /**
     * Example: capacity 10 gives 9 with 28 leading zeros, so there are 1 << 4 = 16 slots,
     * indexMask is 15 and lookAheadStep is min(10 / 4, 4096) = 2.
     */
    public SpscArrayQueue(int capacity) {
        // Rounds the capacity up to the next power of two.
        super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));
        this.indexMask = length() - 1;
        this.consumerIndex = new AtomicLong();
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP.intValue());
    }

    @Override
    public final void clear() {
        while (true) {
            if (poll() == null && isEmpty()) {
                return;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final boolean offer(T element) {
        if (element == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicLong atomicLong = this.producerIndex;
        long index = atomicLong.get();
        int mask = this.indexMask;
        int offset = ((int) index) & mask;
        // Past the cached limit, a null slot lookAheadStep ahead shows that every slot up to it is
        // free, because the consumer empties slots in order. Otherwise only the current slot is
        // checked, and if it is full the queue is full.
        if (index >= this.producerLimit) {
            long lookAheadIndex = this.lookAheadStep + index;
            if (get(mask & ((int) lookAheadIndex)) == null) {
                this.producerLimit = lookAheadIndex;
            } else if (get(offset) != null) {
                return false;
            }
        }
        // The element is stored before the index moves, so a consumer that sees the slot filled
        // finds a complete element.
        lazySet(offset, element);
        atomicLong.lazySet(index + 1);
        return true;
    }

    @Override
    public final T poll() {
        AtomicLong atomicLong = this.consumerIndex;
        long index = atomicLong.get();
        int mask = this.indexMask;
        // consumerIndex is read and then lazily set rather than updated atomically, so poll and
        // clear must stay on the single consumer thread.
        int offset = ((int) index) & mask;
        T element = get(offset);
        if (element == null) {
            return null;
        }
        atomicLong.lazySet(index + 1);
        lazySet(offset, null);
        return element;
    }
}
