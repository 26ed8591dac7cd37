/*
 * Supplies four shared Kotlin single-argument functions over Pair values, selected by mode. Modes
 * 0 and 2 test whether the pair's BigDecimal second value equals zero, and modes 1 and 3 format
 * the pair as "first：second".
 */
package app.inventory.bravifen;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StockLambdaFunction extends Lambda implements Function1 {
    public final int mode;
    /**
     * The singletons are built once with arity 1, so callers reuse them instead of creating new
     * function objects.
     */
    public static final StockLambdaFunction zeroCheck = new StockLambdaFunction(1, 0);
    public static final StockLambdaFunction pairFormatter = new StockLambdaFunction(1, 1);
    public static final StockLambdaFunction zeroCheckAlt = new StockLambdaFunction(1, 2);
    public static final StockLambdaFunction pairFormatterAlt = new StockLambdaFunction(1, 3);

    public StockLambdaFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // compareTo ignores scale, so 0.00 counts as zero here where BigDecimal.equals
                // would not.
                return Boolean.valueOf(((BigDecimal) pair.getSecond()).compareTo(BigDecimal.ZERO) == 0);
            case 1:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // Joins with a full-width colon; Pair("A", 5) becomes "A：5".
                return pair2.getFirst() + "：" + pair2.getSecond();
            case 2:
                Pair pair3 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair3, "it");
                return Boolean.valueOf(((BigDecimal) pair3.getSecond()).compareTo(BigDecimal.ZERO) == 0);
            default:
                Pair pair4 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair4, "it");
                return pair4.getFirst() + "：" + pair4.getSecond();
        }
    }
}
