/*
 * Opens a detail screen on a long press. The mode, fixed when the listener is constructed, decides
 * the path. Mode 0 reads a custom action picker row and starts the custom action screen with that
 * action's id. Any other mode reads a list item binding and starts the content screen with the
 * content's id. mTag supplies the row data and must already hold the type that the chosen path
 * casts it to.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.activity.CustomActionActivity;
import com.norvirix.twics.inventorymanager.activity.CustomActionContentActivity;
import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity;

import app.adapter.ActionContentViewHolder;
import app.billing.CustomActionPickerViewModel;
import app.billing.ListItemViewModel;
import app.view.callbacks.ItemLongClickCallback;

public final class CustomActionLongClickListener implements android.view.View.OnLongClickListener{

    /**
     * The no-argument constructor sets this to 0 and the callback constructor sets it to 1. Any
     * value other than 0 takes the default branch.
     */
    public final int mSourceType;
    /**
     * Mode 0 casts this to CustomActionPickerViewModel and every other mode casts it to
     * ListItemBinding. Any other type throws ClassCastException when the press arrives.
     */
    public Object mTag;

    public CustomActionLongClickListener() {
        mSourceType = 0;
    }
    public CustomActionLongClickListener(ItemLongClickCallback item) {
        mSourceType = 1;
        mTag = item;
    }

    @Override
    public final boolean onLongClick(android.view.View arg0) {
        switch(mSourceType) {
            // There is no null check on this path, and it always returns true, which consumes the
            // press.
            case 0: {
                CustomActionPickerViewModel customActionPickerViewModelClickCommandType;
                long customActionCustomActionId = 0;
                customActionPickerViewModelClickCommandType = (CustomActionPickerViewModel) mTag;
                customActionCustomActionId = customActionPickerViewModelClickCommandType.customAction.id;
                Context androidContentContext;
                // The activity that owns the picker adapter serves as the context that starts the
                // next screen.
                androidContentContext = (CustomActionListActivity) customActionPickerViewModelClickCommandType.adapter.owner.target;
                Intent stringIntentArgument = new Intent(androidContentContext, CustomActionActivity.class);
                stringIntentArgument.putExtra("ARG_CUSTOM_ACTION_ID", customActionCustomActionId);
                androidContentContext.startActivity(stringIntentArgument);
                return true;
            }
            default: {
                ListItemViewModel viewModel = ((ListItemBinding) this.mTag).item;
                boolean posClickResult = false;
                // When the binding has no item, nothing is started and false is returned, so the
                // press is not consumed.
                if (viewModel != null) {
                    long itemBindingPosClick = 0;
                    itemBindingPosClick = viewModel.content.id;
                    ActionContentViewHolder actionContentV;
                    actionContentV = (ActionContentViewHolder) viewModel.holder;
                    CustomActionActivity itemBindingPosClickObject;
                    // The activity behind the content adapter's listener both builds the Intent
                    // and starts it.
                    itemBindingPosClickObject = (CustomActionActivity) actionContentV.adapter.listener.target;
                    Intent androidContentContext = new Intent(itemBindingPosClickObject, CustomActionContentActivity.class);
                    androidContentContext.putExtra("ARG_CUSTOM_ACTION_CONTENT_ID", itemBindingPosClick);
                    itemBindingPosClickObject.startActivity(androidContentContext);
                    posClickResult = true;
                }
                return posClickResult;
            }
        }
    }
}
