// Bridge to com.google.common.primitives.Longs$LongArrayAsList (private in Guava; a real instance from Longs.asList(...).subList is wrapped and every list call forwards to it): name kept because the first-commit importer app/billing/StocktakeDetectionViewModel (Guava's Longs.toArray, inlined) names it and reads its array and range (W, X, Y).
package p6;

import com.google.common.primitives.Longs;
import java.util.AbstractList;
import java.util.List;

/** A fixed-size List<Long> view of array[start, end): the real Guava view. */
public class a_2 extends AbstractList<Long> {
    public final long[] W;
    public final int X;
    public final int Y;
    private final List<Long> view;

    public a_2(long[] array, int start, int end) {
        this.W = array;
        this.X = start;
        this.Y = end;
        this.view = Longs.asList(array).subList(start, end);
    }

    @Override
    public Long get(int index) {
        return view.get(index);
    }

    @Override
    public Long set(int index, Long element) {
        return view.set(index, element);
    }

    @Override
    public int size() {
        return view.size();
    }
}
