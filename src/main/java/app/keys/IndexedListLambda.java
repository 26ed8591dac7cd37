package app.keys;

import com.norvirix.twics.inventorymanager.model.Stocktake;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Per-index lambdas of a LazyColumn items(list) block (app/handlers/MultiActionLambda kind 22, the stocktake
 * list): kinds 5 and 7 give the item key, the id of the stocktake at that index (5 for the ongoing list, 7 for
 * the completed one), so a row keeps its state when the list reorders; kinds 6 and 8 give the content type,
 * which these lists leave unset (null).
 */
public final class IndexedListLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final List items;

    public IndexedListLambda(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        switch (this.kind) {
            case 5:
            case 7:
                return ((Stocktake) this.items.get(((Number) index).intValue())).getId();
            default:
                return null;
        }
    }
}
