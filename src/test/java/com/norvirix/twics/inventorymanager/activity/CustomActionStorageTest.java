package com.norvirix.twics.inventorymanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inventory.dao.ActionDaoGroup;
import app.inventory.dao.AttributeListBinding;
import app.inventory.dao.ExecuteUpdateCallable;

/**
 * The storage rules the custom action screens rest on, on the app's Room database: an action is
 * written by id (a second save replaces it), steps belong to their action, a cancelled edit drops
 * only that action's steps, and a step is storable only with a target and a kind.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActionStorageTest {
    private TwicsRoomDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, TwicsRoomDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void actionsAndTheirStepsAreStoredByActionId() {
        ActionDaoGroup actions = db.getActionDaoGroup();
        AttributeListBinding steps = db.getAttributeListBinding();
        CustomAction count = new CustomAction();
        count.name = "Count";
        count.id = actions.insert(count);
        CustomAction move = new CustomAction();
        move.id = actions.insert(move);
        assertEquals(2, CustomActionListTest.actions(db).size());
        // Saving the edited action again writes the same row.
        count.name = "Count shelf A";
        actions.insert(count);
        assertEquals("Count shelf A", CustomActionListTest.actions(db).get(0).name);
        assertNull(CustomActionListTest.actions(db).get(1).name);

        CustomActionContent step = new CustomActionContent();
        assertEquals(Integer.valueOf(R.string.common_error_internal), step.getInvalidMessage());
        step.custom_action_id = count.id;
        assertEquals(Integer.valueOf(R.string.custom_action_content_error_set_target_attribute), step.getInvalidMessage());
        step.target_attribute = "quantity";
        assertEquals(Integer.valueOf(R.string.custom_action_content_error_set_action_type), step.getInvalidMessage());
        step.setAction_type(CustomActionContent.ActionType.ChangeValue.getType());
        step.value_to_set = "5";
        assertTrue(step.isValid());
        step.id = steps.insert(step).blockingGet();
        CustomActionContent other = new CustomActionContent(move.id);
        other.target_attribute = "place";
        other.setAction_type(CustomActionContent.ActionType.SetCurrentDate.getType());
        steps.insert(other).blockingGet();
        assertEquals(2, CustomActionListTest.contents(db).size());
        assertEquals(String.valueOf(count.id), CustomActionListTest.contents(db).get(0)[1]);

        // Cancelling the edit of an action drops its steps only.
        new ExecuteUpdateCallable(steps, move.id).call();
        assertEquals(1, CustomActionListTest.contents(db).size());
        assertEquals("quantity", CustomActionListTest.contents(db).get(0)[2]);
        // Deleting a step removes that row; the action stays.
        assertEquals(Integer.valueOf(1), steps.delete(step).blockingGet());
        assertTrue(CustomActionListTest.contents(db).isEmpty());
        assertEquals(2, CustomActionListTest.actions(db).size());
        // The current-date kind keeps no value to set.
        step.value_to_set = "5";
        step.setAction_type(CustomActionContent.ActionType.SetCurrentDate.getType());
        assertNull(step.value_to_set);
        assertFalse(step.isActionTypeNeedValueToSet());
    }
}
