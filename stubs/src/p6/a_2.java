/*
 * Stand-in for Guava's Longs.LongArrayAsList (private in com.google.common.primitives, so it
 * cannot be named from app code): a fixed-size List<Long> view of array[start, end).
 * app/billing/StocktakeDetectionViewModel holds Guava's Longs.toArray inlined, which copies
 * such a view's range directly.
 */
package p6;

import java.util.AbstractList;

public class a_2 extends AbstractList<Long> {
    public final long[] W;
    public final int X;
    public final int Y;

    public a_2(long[] array, int start, int end) {
        this.W = array;
        this.X = start;
        this.Y = end;
    }

    @Override
    public Long get(int index) {
        if (index < 0 || index >= size()) throw new IndexOutOfBoundsException(String.valueOf(index));
        return W[X + index];
    }

    @Override
    public Long set(int index, Long element) {
        Long old = get(index);
        W[X + index] = element;
        return old;
    }

    @Override
    public int size() {
        return Y - X;
    }
}
