/*
 * Backs one row of the custom action list. Clicking it hands the row's action id back to the list
 * activity as its result and closes that activity.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import app.adapter.CustomActionAdapter2;
import app.dispatch6.ActionListHost;

import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity;
import com.norvirix.twics.inventorymanager.data.entity.CustomAction;

public final class CustomActionPickerViewModel extends AndroidViewModel {
    public CustomAction customAction;

    public String displayText;

    public CustomActionAdapter2 adapter;

    public CustomActionPickerViewModel(Application application) {
        super(application);
    }

    /**
     * customAction and adapter must be set before a click. The id travels under
     * SELECTED_CUSTOM_ACTION_ID with result code -1, which is Activity.RESULT_OK.
     */
    public void onClick(View view) {
        long id = this.customAction.id;
        ActionListHost actionListHost = this.adapter.owner;
        // getClass() throws NullPointerException here when owner is null, before any result is
        // set.
        actionListHost.getClass();
        Intent intent = new Intent();
        intent.putExtra("SELECTED_CUSTOM_ACTION_ID", id);
        Activity customActionListActivity = (CustomActionListActivity) actionListHost.target;
        customActionListActivity.setResult(-1, intent);
        customActionListActivity.finish();
    }
}
