/*
 * Two Robolectric tests drive the custom action step screen against a StubServer account that has
 * an extra field Expiry of type Date. Each test registers the user, plan and field, starts the
 * server, resets work and marks the network validated, then opens a new action and adds a step.
 * The step's target is picked by the field's key in the option list and its kind by the key's
 * position in ActionTypeMap. After pressing next, the saved step row is polled from the database
 * and its columns checked, and the finally block settles work and shuts the server down.
 */
package com.norvirix.twics.inventorymanager.activity;

import static com.norvirix.twics.inventorymanager.activity.CustomActionListTest.contents;
import static com.norvirix.twics.inventorymanager.activity.CustomActionListTest.open;
import static com.norvirix.twics.inventorymanager.activity.CustomActionListTest.pick;
import static com.norvirix.twics.inventorymanager.activity.CustomActionListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.AppUtils;
import stubserver.StubServer;

/**
 * A step of a custom action on an optional field of the account (the date field Expiry, from the
 * server's fields): chosen as the step's field, the step screen shows it, takes "type each time"
 * and saves the step on that field.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActionOptionalStepTest {

    @org.junit.Before
    public void freshDatabase() {
        // Resets the shared database instance before each test, so a test does not start on the
        // instance an earlier test left behind.
        TwicsRoomDatabase.Companion.setInstance(null);
    }

    @Test
    public void anOptionalDateFieldIsAStepsField() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        // The optional Date field the tests target; the app lists it under the key "_Expiry",
        // while the button shows the bare name.
        server.addInventoryAttribute("user@example.com", "Expiry", "Date");
        server.startAndPointApp();
        // Work is reset and the network marked validated only after the server is started and
        // pointed, and before any screen opens.
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            CustomActionActivity action = CustomActionListTest.openNewAction(true);
            action.findViewById(R.id.addNewActionButton).performClick();
            CustomActionContentActivity step = open(action, CustomActionContentActivity.class);
            step.findViewById(R.id.target_attribute_button).performClick();
            List<String> fields = CustomActionContent.targetAttributeOptions(step);
            // The options are field keys, so the lookup uses the underscored key; if the field did
            // not arrive, indexOf gives -1 and that is passed to pick.
            pick(step, CustomActionContentActivity.TAG_TARGET_ATTRIBUTE_SELECTION, fields.indexOf("_Expiry"));
            assertEquals("Expiry", ((TextView) step.findViewById(R.id.target_attribute_button)).getText().toString());
            step.findViewById(R.id.action_type_button).performClick();
            // headMap(key).size() counts the map's keys sorted before "input_each_time", which is
            // its index if the dialog lists the keys in the map's order; with three keys before
            // it, index 3 is picked.
            pick(step, CustomActionContentActivity.TAG_ACTION_TYPE_SELECTION,
                    CustomActionContent.ActionTypeMap.headMap("input_each_time").size());
            step.findViewById(R.id.fab_next).performClick();
            TwicsRoomDatabase db = AppUtils.getDatabase(step);
            // The lambda returns null while the step table is empty and the first row once one
            // exists, so waitFor is handed null until the save started by fab_next has written a
            // row.
            String[] saved = waitFor(() -> {
                List<String[]> now = contents(db);
                return now.isEmpty() ? null : now.get(0);
            });
            // Each contents row is a String array: index 1 holds the action id, 2 the target field
            // key, 3 the action type and 4 the value to set.
            assertEquals("_Expiry", saved[2]);
            assertEquals("input_each_time", saved[3]);
        } finally {
            // In finally, so background work is settled and the server stopped even when an
            // assertion fails.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * A step that changes the date field Expiry: a tap on its value field opens a date picker
     * (the keyboard is off for dates); 2024/03/15 picked there is shown and saved as the value.
     */
    @Test
    public void aDateFieldsValueIsPickedFromADatePicker() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.addInventoryAttribute("user@example.com", "Expiry", "Date");
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            CustomActionActivity action = CustomActionListTest.openNewAction(true);
            action.findViewById(R.id.addNewActionButton).performClick();
            CustomActionContentActivity step = open(action, CustomActionContentActivity.class);
            step.findViewById(R.id.target_attribute_button).performClick();
            List<String> fields = CustomActionContent.targetAttributeOptions(step);
            pick(step, CustomActionContentActivity.TAG_TARGET_ATTRIBUTE_SELECTION, fields.indexOf("_Expiry"));
            step.findViewById(R.id.action_type_button).performClick();
            pick(step, CustomActionContentActivity.TAG_ACTION_TYPE_SELECTION,
                    CustomActionContent.ActionTypeMap.headMap("change_value").size());
            // text_input is the step's value field; for a date field the click opens a dialog
            // instead of the keyboard, and idling lets it show before getLatestDialog reads it.
            TextView value = step.findViewById(R.id.text_input);
            value.performClick();
            StartProgram.idle();
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue("a date picker opens", picker instanceof android.app.DatePickerDialog && picker.isShowing());
            ((android.app.DatePickerDialog) picker).updateDate(2024, 2, 15);
            ((android.app.DatePickerDialog) picker).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // DatePickerDialog months count from 0, so month 2 is March; after idling runs the
            // positive button's handler, the field reads 2024/03/15.
            StartProgram.idle();
            assertEquals("2024/03/15", value.getText().toString());
            step.findViewById(R.id.fab_next).performClick();
            TwicsRoomDatabase db = AppUtils.getDatabase(step);
            String[] saved = waitFor(() -> {
                List<String[]> now = contents(db);
                return now.isEmpty() ? null : now.get(0);
            });
            assertEquals("_Expiry", saved[2]);
            // The value is stored in the same year/month/day text the field shows.
            assertEquals("2024/03/15", saved[4]);
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
