/*
 * Registers a date, a choice and a link attribute on the stub server, logs in and opens a new
 * stock's editor. It fills each attribute row through its own control: a calendar dialog, a popup
 * list and two text boxes. After saving, it polls the server until the stock's attribute string
 * carries every value. openColourChoices finds the popup by scanning the window roots rather than
 * the activity's own views.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The stock editor's date, choice and link attribute rows: a value picked or typed on the screen reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockEditDateChoiceLinkAttributeTest {

    /** Bought (date) picked in its calendar, Colour (choice) picked from its list, Manual (link) typed: all three are saved. */
    @Test
    public void datePickedChoicePickedAndLinkTypedAreSaved() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.addInventoryAttribute("user@example.com", "Bought", "Date");
        server.addInventoryAttribute("user@example.com", "Colour", "Selectable", "{\"selectable\":[\"Red\",\"Blue\"]}");
        server.addInventoryAttribute("user@example.com", "Manual", "Link");
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            app.sync2.SyncTest.settle();
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            InventoryEditTest.layOut(edit.binding.recyclerView);
            // Rows are found by field key, which is the attribute title with a leading underscore;
            // child 0 of each row is the label checked below.
            ViewGroup bought = StockEditTextAttributeRowsTest.row(edit, "_Bought");
            ViewGroup colour = StockEditTextAttributeRowsTest.row(edit, "_Colour");
            ViewGroup manual = StockEditTextAttributeRowsTest.row(edit, "_Manual");
            assertEquals("Bought", ((TextView) bought.getChildAt(0)).getText().toString());
            assertEquals("Colour", ((TextView) colour.getChildAt(0)).getText().toString());
            assertEquals("Manual", ((TextView) manual.getChildAt(0)).getText().toString());
            EditText title = InventoryEditTest.rowInput(edit.binding.recyclerView, app.inventory.edit.EditFocusBinder.class);
            title.requestFocus();
            title.setText("Drill");
            idle();

            // The date row's value box: its tap set a name nothing watched (searchText; the screen watches cameraRequest).
            StartProgram.tapOnScreen(bought.getChildAt(1));
            DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
            assertTrue("the tap opens a calendar", calendar != null && calendar.isShowing());
            // DatePicker months count from zero, so month index 2 with day 15 shows as 03 and 15
            // in the row's slash-separated value asserted below.
            calendar.updateDate(2024, 2, 15);
            calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // The row is looked up again after this layout, because the pick can rebind it; text 1
            // of the row is its shown value.
            InventoryEditTest.layOut(edit.binding.recyclerView);
            assertEquals("2024/03/15", StartProgram.texts(StockEditTextAttributeRowsTest.row(edit, "_Bought")).get(1));

            // The choice row's value box opens the list of choices (the form laid out whole, so the row is in the window).
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            ListView choices = StockEditDateChoiceLinkAttributeTest.openColourChoices(edit);
            // The test expects position 2 to save Blue, the second of the two server choices, so
            // the list holds one entry before Red.
            choices.performItemClick(null, 2, 2);
            idle();

            ((EditText) manual.getChildAt(4)).setText("Guide");
            ((EditText) manual.getChildAt(7)).setText("https://example.com/drill");
            // The link row's text box is child 4 and its address box child 7, by layout index, and
            // these break if the row's layout changes. This settle lets both edits reach the form
            // before saving.
            idle();
            // The stock is matched by the title Drill and by attributes containing Bought, so the
            // wait ends only once the date value has reached the server.
            Map<String, String> onServer = StockEditTextAttributeRowsTest.saveAndFindOnServer(server, home, edit, "Drill", "Bought");
            String attributes = onServer.get("optional_attributes");
            // Each attribute is expected as its title, the literal +*?$, then its value. The link
            // is checked only for its two parts, not for how they are joined.
            assertTrue(attributes, attributes.contains("Bought+*?$2024/03/15"));
            assertTrue(attributes, attributes.contains("Colour+*?$Blue"));
            assertTrue(attributes, attributes.contains("Guide"));
            assertTrue(attributes, attributes.contains("https://example.com/drill"));
        } finally {
            // Settled before shutdown, while the stub server still answers.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Taps the Colour row's value box (the form laid out whole beforehand) and returns the popup's list of choices. */
    static ListView openColourChoices(InventoryEditActivity edit) throws Exception {
        StartProgram.tapOnScreen(StockEditTextAttributeRowsTest.row(edit, "_Colour").getChildAt(1));
        idle();
        ListView choices = null;
        // The popup opens in its own window, not the activity's, so every window root held in
        // WindowManagerGlobal's private mViews list is read by reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : (java.util.List<?>) views.get(global.getMethod("getInstance").invoke(null))) {
            ListView found = StartProgram.findListView((android.view.View) root);
            // Any root other than the editor's decor view that holds a ListView is taken; if there
            // are several, the last in the list wins.
            if (found != null && root != edit.getWindow().getDecorView()) choices = found;
        }
        assertTrue("the tap opens the list of choices", choices != null);
        return choices;
    }
}
