/*
 * Rations an action with a shared counter that starts full. tryConsume takes no lock and retries
 * its compare-and-set whenever another thread changed the count in between. equals and hashCode
 * use only the scaled capacity and rate.
 */
package app.transport;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

// Values are scaled by 1000; each consume spends 1000 and reports whether the rest stays above half the capacity.
public final class TokenBucket {
    public final AtomicInteger tokens;
    public final int rate;
    public final int capacity;
    public final int threshold;

    public TokenBucket(float capacity, float rate) {
        AtomicInteger atomicInt = new AtomicInteger();
        this.tokens = atomicInt;
        this.rate = (int) (rate * 1000.0f);
        int i = (int) (capacity * 1000.0f);
        this.capacity = i;
        // Integer half of the scaled capacity: a capacity of 2.5 gives 2500 and a threshold of
        // 1250.
        this.threshold = i / 2;
        atomicInt.set(i);
    }

    public final boolean tryConsume() {
        AtomicInteger atomicInt;
        int i;
        int i2;
        do {
            atomicInt = this.tokens;
            i = atomicInt.get();
            if (i == 0) {
                return false;
            }
            i2 = i - 1000;
        } while (!atomicInt.compareAndSet(i, Math.max(i2, 0)));
        // The test is strict. With capacity 10 the threshold is 5000: consuming from 10000 leaves
        // 9000 and returns true, while consuming from 6000 leaves 5000 and returns false.
        return i2 > this.threshold;
    }

    @Override
    public final boolean equals(Object all) {
        if (this == all) {
            return true;
        }
        if (!(all instanceof TokenBucket)) {
            return false;
        }
        TokenBucket tokenBucket = (TokenBucket) all;
        return this.capacity == tokenBucket.capacity && this.rate == tokenBucket.rate;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.capacity), Integer.valueOf(this.rate)});
    }
}
