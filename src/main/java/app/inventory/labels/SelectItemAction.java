/*
 * Runs when a dropdown item is chosen, writing the chosen string and its label into shared state
 * and calling onSelect. DropdownMenuContent builds one per item and reuses it until the item or
 * either callback changes.
 */
package app.inventory.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

/**
 * SelectItemAction — ドロップダウンの項目選択時のアクションオブジェクトです。
 *
 * Function0 なので、引数なしのアクションです。
 * 中で行う内容：
 *   - expandedState を true にする
 *   - 選択された値（item）を itemState に書き込む
 *   - onSelect コールバックを呼ぶ
 *   - loadingState を false にする
 *   - labelOf の結果を labelState に書き込む
 */
public final class SelectItemAction extends Lambda implements Function0 {
    public final MutableState expandedState;
    public final String item;
    public final Function1 onSelect;
    public final Function1 labelOf;
    public final MutableState itemState;
    public final MutableState loadingState;
    public final MutableState labelState;

    public SelectItemAction(
        MutableState expandedState,
        String item,
        Function1 onSelect,
        Function1 labelOf,
        MutableState itemState,
        MutableState loadingState,
        MutableState labelState
    ) {
        super(0);
        this.expandedState = expandedState;
        this.item = item;
        this.onSelect = onSelect;
        this.labelOf = labelOf;
        this.itemState = itemState;
        this.loadingState = loadingState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke() {
        // The order matters. itemState is written before onSelect runs, so the callback sees the
        // new value. The label is computed from the same item and written last. If labelOf does
        // not return a String, the cast fails after the earlier writes and labelState keeps its
        // old value.
        expandedState.setValue(Boolean.TRUE);
        itemState.setValue(item);
        onSelect.invoke(item);
        loadingState.setValue(Boolean.FALSE);
        String label = (String) labelOf.invoke(item);
        labelState.setValue(label);
        return Unit.INSTANCE;
    }
}
