/*
 * Fills an open dropdown menu with one item per string in items. Each item's label is a
 * SimpleTextContent for that string. Its click action is a SelectItemAction that shares the four
 * MutableState holders and the two callbacks passed in. The actions are kept in the composer's
 * slots, so recomposition reuses them until the item text, onSelect or labelOf changes.
 */
package app.inventory.labels;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.LambdaFactory;
import lambdas.PagingStateHolder;
import androidx.compose.foundation.layout.ColumnScope;
import material.Menus;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.MutableState;
import app.ui.SimpleTextContent;

/**
 * DropdownMenuContent — ドロップダウンメニューの各項目を表示する Function3 オブジェクトです。
 *
 * 文字列リストの各項目について、項目テキストと選択時のアクション
 * （{@link SelectItemAction}）を持つメニュー項目を並べます。
 */
public final class DropdownMenuContent extends Lambda implements Function3 {
    /**
     * Declared as a raw List but read as List<String>, so a non-String element fails the cast in
     * the for-each loop at runtime.
     */
    public final List items;
    public final Function1 onSelect;
    public final Function1 labelOf;
    public final MutableState expandedState;
    public final MutableState itemState;
    public final MutableState loadingState;
    public final MutableState labelState;

    public DropdownMenuContent(
        ArrayList items,
        Function1 onSelect,
        Function1 labelOf,
        MutableState expandedState,
        MutableState itemState,
        MutableState loadingState,
        MutableState labelState
    ) {
        super(3);
        // The list reference is stored, not copied, so its contents at the time of each
        // composition decide which menu items appear.
        this.items = items;   // 表示する項目の文字列リスト
        this.onSelect = onSelect;
        this.labelOf = labelOf;
        this.expandedState = expandedState;
        this.itemState = itemState;
        this.loadingState = loadingState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object dirty) {
        ColumnScope dropdown = (ColumnScope) scope;
        Composer comp = (Composer) composer;
        int dirtyValue = ((Number) dirty).intValue();
        Intrinsics.checkNotNullParameter(dropdown, "$this$DropdownMenu");

        // The loop runs unless the masked dirty bits equal 16 while the composer allows skipping;
        // otherwise the whole group is skipped.
        if ((dirtyValue & 0x51) != 16 || !comp.getSkipping()) {
            List<String> itemListSnapshot = (List<String>) items;

            // 各項目ごとにテキストを作り、選択時のアクションは item / onSelect / labelOf が
            // 変わったときだけ作り直して remember しておく。
            for (String item : itemListSnapshot) {
                // Every item's label lambda goes through LambdaFactory.remember under the same
                // fixed key.
                PagingStateHolder itemContent = LambdaFactory.remember(
                    1387742406,
                    new SimpleTextContent(item, 1),
                    comp
                );

                // The replace group holds this item's three changed() keys and its cached action.
                // The changed() calls take slots in sequence, so they must run in the same order
                // on every composition.
                comp.startReplaceGroup(-961529747);
                boolean keyInvalidated0 = comp.changed(item);
                boolean keyInvalidated1 = comp.changed(onSelect);
                boolean keyInvalidated2 = comp.changed(labelOf);
                Object selectAction = comp.rememberedValue();
                // A new action is built when any key changed or on first composition, when
                // rememberedValue returns the Empty marker. Otherwise the action stored on the
                // previous pass is reused as it is.
                if (keyInvalidated0 | keyInvalidated1 | keyInvalidated2 || selectAction == ComposerDefaults.Empty) {
                    selectAction = (Function0) new SelectItemAction(
                        expandedState, item, onSelect, labelOf, itemState, loadingState, labelState
                    );
                    comp.updateRememberedValue(selectAction);
                }
                comp.endReplaceGroup();

                Menus.dropdownMenuItem(
                    itemContent,
                    (Function0) selectAction,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    comp,
                    6
                );
            }
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
