/*
 * Click handlers for the parts of a StocktakeActionView, one instance per kind code, each invoked
 * with the child view that was clicked. Depending on kind, it forwards the tap to the view's own
 * callbacks, steps the view's quantity field up or down, opens an edit or text-input dialog
 * through the view's fragment manager, or starts the inventory detail screen. Each branch that
 * reads quantity treats null as zero, and every branch returns Unit.
 */
package app.summary;

import core.Unit2;

import functions.Function0;

import functions.Function1;

import functions.Function2;

import runtime.Intrinsics;

import runtime.Lambda;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.dialog.EditStockInventoryFragment;

import app.dialog.InputDialog;

import app.settings.SettingDialogCallback;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

import java.math.BigDecimal;

import actions.BindingAction;

public final class StocktakeActionHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke. Kinds 0 to 6 each have a case, and any other value opens
     * InventoryShowActivity. The argument must be the view type that the chosen branch casts to.
     */
    public final int kind;
    public final StocktakeActionView view;

    public StocktakeActionHandler(StocktakeActionView stocktakeActionView, int kind) {
        super(1);
        this.kind = kind;
        this.view = stocktakeActionView;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        String string;
        Unit2 unit2 = Unit2.INSTANCE;
        StocktakeActionView stocktakeActionView = this.view;
        switch (this.kind) {
            case 0:
                // Forwards the tap to onActionClick when one is set. Otherwise the click does
                // nothing.
                Intrinsics.checkNotNullParameter((AppCompatTextView) obj, "it");
                Function0 function0 = stocktakeActionView.onActionClick;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter((AppCompatTextView) obj, "it");
                Function2 function2 = stocktakeActionView.onQuantityChanged;
                if (function2 != null) {
                    // A null quantity is reported as BigDecimal.ZERO. inputValue is passed as it
                    // stands and may be null.
                    BigDecimal bigDecimal = stocktakeActionView.quantity;
                    if (bigDecimal == null) {
                        bigDecimal = BigDecimal.ZERO;
                    }
                    Intrinsics.checkNotNull(bigDecimal);
                    function2.invoke(bigDecimal, stocktakeActionView.inputValue);
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                EditStockInventoryFragment editStockInventoryFragment = new EditStockInventoryFragment();
                Bundle bundle = new Bundle();
                // The dialog is seeded with a localized title, the current stock and the quantity
                // as text. A null quantity becomes an empty string, and a quantity of 2.50 arrives
                // as "2.50" through BigDecimal.toString.
                bundle.putString("TITLE_KEY", stocktakeActionView.getContext().getString(R.string.enter_inventory_count));
                bundle.putSerializable("INVENTORY_STOCK_KEY", stocktakeActionView.stock);
                BigDecimal bigDecimal2 = stocktakeActionView.quantity;
                bundle.putString("INVENTORY_QUANTITY_KEY", (bigDecimal2 == null || (string = bigDecimal2.toString()) == null) ? "" : string);
                // The BindingAction bound to this view is stored as the fragment's callback, and
                // the arguments are attached, before the dialog is shown.
                BindingAction bindingAction = new BindingAction(stocktakeActionView, 28);
                editStockInventoryFragment.setArguments(bundle);
                editStockInventoryFragment.callback = bindingAction;
                FragmentManager fragmentManager = stocktakeActionView.fragmentManager;
                // fragmentManager has to be set before any tap. If it is still null, the call
                // throws UninitializedPropertyAccessException and no dialog appears.
                if (fragmentManager != null) {
                    editStockInventoryFragment.show(fragmentManager, (String) null);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter((FrameLayout) obj, "it");
                // Adds one to the quantity, starting from zero when it is unset: null becomes 1,
                // and 2.5 becomes 3.5. updateQuantityText then refreshes the displayed value.
                BigDecimal bigDecimal3 = stocktakeActionView.quantity;
                if (bigDecimal3 == null) {
                    bigDecimal3 = BigDecimal.ZERO;
                }
                Intrinsics.checkNotNull(bigDecimal3);
                BigDecimal bigDecimal4 = BigDecimal.ONE;
                Intrinsics.checkNotNullExpressionValue(bigDecimal4, "ONE");
                BigDecimal add = bigDecimal3.add(bigDecimal4);
                Intrinsics.checkNotNullExpressionValue(add, "add(...)");
                stocktakeActionView.quantity = add;
                stocktakeActionView.updateQuantityText();
                break;
            case 4:
                Intrinsics.checkNotNullParameter((FrameLayout) obj, "it");
                // Subtracts one under the same null-as-zero rule, so an unset quantity becomes -1
                // and 0.5 becomes -0.5. No lower bound is applied here.
                BigDecimal bigDecimal5 = stocktakeActionView.quantity;
                if (bigDecimal5 == null) {
                    bigDecimal5 = BigDecimal.ZERO;
                }
                Intrinsics.checkNotNull(bigDecimal5);
                BigDecimal bigDecimal6 = BigDecimal.ONE;
                Intrinsics.checkNotNullExpressionValue(bigDecimal6, "ONE");
                BigDecimal subtract = bigDecimal5.subtract(bigDecimal6);
                Intrinsics.checkNotNullExpressionValue(subtract, "subtract(...)");
                stocktakeActionView.quantity = subtract;
                stocktakeActionView.updateQuantityText();
                break;
            case 5:
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                InputDialog inputDialog = new InputDialog();
                Bundle bundle2 = new Bundle();
                // Opens a text-input dialog prefilled with the current inputValue, or with an
                // empty string when there is none. It uses localized placeholder, title and button
                // labels.
                String str = stocktakeActionView.inputValue;
                bundle2.putString("INPUT_VALUE_KEY", str == null ? "" : str);
                bundle2.putString("INPUT_TYPE_KEY", "String");
                bundle2.putString("INPUT_PLACE_HOLDER", stocktakeActionView.getContext().getString(R.string.input_label_placeholder));
                String string2 = stocktakeActionView.getContext().getString(R.string.input_label_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                bundle2.putString("TITLE_KEY", string2);
                String string3 = stocktakeActionView.getContext().getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                bundle2.putString("NEGATIVE_BUTTON_TEXT_KEY", string3);
                String string4 = stocktakeActionView.getContext().getString(R.string.apply);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // A SettingDialogCallback bound to this view becomes the dialog's callback, and
                // initialValue is set to null explicitly.
                SettingDialogCallback settingDialogCallback = new SettingDialogCallback(stocktakeActionView, 1);
                bundle2.putString("POSITIVE_BUTTON_TEXT_KEY", string4);
                inputDialog.setArguments(bundle2);
                inputDialog.initialValue = null;
                inputDialog.callback = settingDialogCallback;
                // Same requirement as for the edit dialog: a null fragmentManager throws instead
                // of showing the dialog.
                FragmentManager fragmentManager2 = stocktakeActionView.fragmentManager;
                if (fragmentManager2 != null) {
                    inputDialog.show(fragmentManager2, (String) null);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
            case 6:
                Intrinsics.checkNotNullParameter((AppCompatTextView) obj, "it");
                // Both the item and onItemClick must be present. If either is null, the tap is
                // ignored.
                StocktakeItem stocktakeItem = stocktakeActionView.item;
                if (stocktakeItem != null) {
                    Function1 function1 = stocktakeActionView.onItemClick;
                    if (function1 != null) {
                        function1.invoke(stocktakeItem);
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((ImageView) obj, "it");
                // Flag 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If InventoryShowActivity is
                // already in the task, the activities above it are cleared rather than a second
                // copy being stacked on top.
                Intent intent = new Intent(stocktakeActionView.getContext(), (Class<?>) InventoryShowActivity.class);
                intent.addFlags(67108864);
                intent.putExtra("EXTRA_STOCK", stocktakeActionView.stock);
                stocktakeActionView.getContext().startActivity(intent);
                break;
        }
        return unit2;
    }
}
