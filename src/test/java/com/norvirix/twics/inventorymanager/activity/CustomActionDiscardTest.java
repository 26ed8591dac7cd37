package com.norvirix.twics.inventorymanager.activity;

import static com.norvirix.twics.inventorymanager.activity.CustomActionListTest.actions;
import static com.norvirix.twics.inventorymanager.activity.CustomActionListTest.contents;
import static com.norvirix.twics.inventorymanager.activity.CustomActionListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.AppUtils;
import stubserver.StubServer;

/**
 * An action is deleted from its edit screen: Cancel, confirmed with OK, removes the action and its
 * steps, and the list of actions no longer shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActionDiscardTest {

    @org.junit.Before
    public void freshDatabase() {
        TwicsRoomDatabase.Companion.setInstance(null);
    }

    @Test
    public void cancelConfirmedDeletesTheActionAndItsSteps() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            // The new action opened for editing gets one step; a second action, with its own step, is kept.
            CustomActionActivity action = CustomActionListTest.openNewAction();
            TwicsRoomDatabase db = AppUtils.getDatabase(action);
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO custom_action_content (custom_action_id, target_attribute, action_type, value_to_set) VALUES (?, 'quantity', 'change_value', '3')",
                    new Object[] {action.mViewModel.selectedCustomAction.getValue().id});
            long kept = CustomScanTest.storeAction(action, "Kept", new String[] {"place", "change_value", "Shelf A"});
            assertEquals(2, actions(db).size());

            action.findViewById(R.id.cancelButton).performClick();
            StartProgram.idle();
            assertEquals(true, StartProgram.dialogTexts().contains(action.getString(R.string.custom_action_discard_message)));
            AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The action and its steps go in two writes: wait for both.
            waitFor(() -> actions(db).size() == 1 && contents(db).size() == 1 ? true : null);
            assertEquals(kept, (long) actions(db).get(0).id);
            assertEquals(1, contents(db).size());
            assertEquals("place", contents(db).get(0)[2]);
        } finally {
            server.shutdown();
        }
    }
}
