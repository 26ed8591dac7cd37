/*
 * Formats a value for a search condition as text wrapped in single quotes; each of the four shared
 * instances fixes a kind that picks the branch in invoke. Kind 0 takes a String, kind 1 a Stock's
 * common id, and kinds 2 and 3 a Stock's id, so the last two produce identical output.
 */
package app.inventory.search;

import com.norvirix.twics.inventorymanager.model.Stock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConditionValueFormatter extends Lambda<CharSequence> implements Function1<Object, CharSequence> {

    public final static ConditionValueFormatter QUOTED_STRING = new ConditionValueFormatter(1, 0);
    public final static ConditionValueFormatter QUOTED_COMMON_ID = new ConditionValueFormatter(1, 1);
    public final static ConditionValueFormatter QUOTED_ID = new ConditionValueFormatter(1, 2);
    public final static ConditionValueFormatter QUOTED_STOCK_ID = new ConditionValueFormatter(1, 3);

    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls through to the default
     * Stock id branch.
     */
    public final int kind;

    public ConditionValueFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object object) {
        switch (kind) {

            case 0: {
                // For example "abc" becomes 'abc'. The argument must not be null, and for kinds 1
                // to 3 it must be a Stock or the cast fails.
                String str = (String) object;
                Intrinsics.checkNotNullParameter(str, "it");
                return "'" + str + "'";
            }
            case 1: {
                Stock stock = (Stock) object;
                Intrinsics.checkNotNullParameter(stock, "stock");
                // A null common id is concatenated as the text null.
                String varCommonId = stock.getCommonId();
                return "'" + varCommonId + "'";
            }
            case 2: {
                Stock stock = (Stock) object;
                Intrinsics.checkNotNullParameter(stock, "stock");

                return "'" + stock.getId() + "'";
            }
            default: {
                Stock stockEntity = (Stock) object;
                Intrinsics.checkNotNullParameter(stockEntity, "stock");
                return "'" + stockEntity.getId() + "'";
            }
        }
    }
}
