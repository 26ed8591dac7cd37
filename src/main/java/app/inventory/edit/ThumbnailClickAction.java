/*
 * Two no-argument actions on the edit activity, selected by constructor argument order. Kind 0
 * hides the keyboard for the nameField found under view. Kind 1 clicks view programmatically and
 * then clears the activity's photoPending flag.
 */
package app.inventory.edit;

import android.view.View;

import kotlin.jvm.functions.Function0;
import keyboard.KeyboardUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;

public final class ThumbnailClickAction extends Lambda implements Function0 {
    public final int kind;
    public final View view;
    public final InventoryEditActivity activity;

    /**
     * The order (View, activity) selects kind 1, the click action.
     */
    public ThumbnailClickAction(View view, InventoryEditActivity inventoryEditActivity) {
        super(0);
        this.kind = 1;
        this.view = view;
        this.activity = inventoryEditActivity;
    }

    /**
     * The order (activity, View) selects kind 0, the keyboard action.
     */
    public ThumbnailClickAction(InventoryEditActivity inventoryEditActivity, View view) {
        super(0);
        this.kind = 0;
        this.activity = inventoryEditActivity;
        this.view = view;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // nameField is searched for inside view, not in the whole activity, and the result
                // is passed on as found.
                View viewFindViewById = this.view.findViewById(com.norvirix.twics.inventorymanager.R.id.nameField);
                KeyboardUtils.hideKeyboard(this.activity, viewFindViewById);
                return Unit.INSTANCE;
            default:
                // The click runs before photoPending is cleared, so any listener fired by
                // performClick still sees it set.
                this.view.performClick();
                this.activity.photoPending = false;
                return Unit.INSTANCE;
        }
    }
}
