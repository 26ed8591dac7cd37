/*
 * Handles a tap in a popup list opened by the condition edit screen by closing the popup, writing
 * the tapped entry into the screen's view model, and asking the activity to redraw its views. One
 * class serves two popups. The type given to the constructor decides whether the entry becomes the
 * column condition or the operator.
 */
package searchcondition;

import android.view.View;
import android.widget.AdapterView;

import app.inventory.search.ConditionOperator;
import app.inventory.search.SearchCondition;
import app.widget.ListPopup;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    // 0: the list holds column conditions; any other value: the list holds operators
    public final int type;
    public final ListPopup listPopupWindow;
    public final InventorySearchConditionEditActivity activity;
    /**
     * Entries are in the same order as the popup's labels, so the clicked position indexes
     * straight into this list; the caller must pass the list the labels were built from.
     */
    public final List list;

    public PopupItemClickListener(ListPopup listPopupWindow, InventorySearchConditionEditActivity activity, List list, int type) {
        this.type = type;
        this.listPopupWindow = listPopupWindow;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View clickedView, int selectedPos, long id) {
        List list = this.list;
        InventorySearchConditionEditActivity activity = this.activity;
        ListPopup listPopupWindow = this.listPopupWindow;
        switch (type) {
            default:
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$operators");
                // The popup closes before the state changes; the view model then gets the operator
                // at the tapped position, and updateViews redraws from that new value.
                listPopupWindow.dismiss();
                ((InventorySearchConditionEditViewModel) activity.getViewModel()).operator.setValue((ConditionOperator) list.get(selectedPos));
                activity.updateViews();
                return;

            case 0:
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$columnConditions");
                // A column tap goes through selectCondition with the activity rather than a plain
                // setValue, unlike the operator branch.
                listPopupWindow.dismiss();
                ((InventorySearchConditionEditViewModel) activity.getViewModel()).selectCondition(activity, (SearchCondition) list.get(selectedPos));
                activity.updateViews();
        }
    }
}
