/*
 * Checks that turning off the total-amount switch in the packing slip settings reaches the list.
 * The test first waits for the list's model to hold the one seeded slip with its display flag on,
 * and reads the total from the model's searchText. It then builds the settings screen from the
 * intent the toolbar's settings item starts, clicks the switch, and checks the stored preference.
 * Finally it finishes the settings screen, delivers a cancel result to the list, and waits for the
 * model's flag to go false while the list still holds its slip.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.settings;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.drain;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.openPackingSlipList;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The packing slip settings from the program's start: the packing slip list sums its slips' total
 * amount; its top bar's settings item opens the settings, whose switch turns the total off, and
 * back on the list the list's model no longer shows it. (The list's layout binding has no total
 * line, so the model's display flag is what the choice reaches.)
 */
@RunWith(RobolectricTestRunner.class)
public class CysaVelSettingTest {

    @Test
    public void switchTurnsTheListsTotalAmountOff() throws Exception {
        String email = "settings-slips@example.com";
        StubServer server = new StubServer();
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        // 6 x 120 = 720
        server.addPackingSlip(email, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"}, new String[] {"120"});
        server.startAndPointApp();
        try {
            validatedNetwork();
            CysaVelListActivity list = openPackingSlipList(logInToHome(email, "secret1"));
            CysaVelListViewModel model = (CysaVelListViewModel) list.getViewModel();
            // The total text is read only once the slip is listed and the display flag is on.
            waitFor(() -> model.cysaVel.getValue() != null && model.cysaVel.getValue().size() == 1
                    && Boolean.TRUE.equals(model.isDisplayTotalAmount.getValue()));
            // 6 pieces at 120 each give 720; the currency sign and label come from the app's own
            // formatting.
            assertEquals("Total: ¥720", model.searchText.getValue());

            drain(list);
            // performIdentifierAction returns true when the menu item was found and handled.
            assertTrue("the settings item", list.binding.toolbar.getMenu().performIdentifierAction(R.id.settings_menu_item, 0));
            Intent open = nextStarted(list);
            assertNotNull("the settings item opens the settings", open);
            assertEquals(CysaVelSettingActivity.class.getName(), open.getComponent().getClassName());
            CysaVelSettingActivity settings = Robolectric.buildActivity(CysaVelSettingActivity.class, open).setup().get();
            idle();
            SwitchCompat toggle = settings.binding.toggleSwitch;
            // The switch starts checked, matching the default of true that is used when the
            // preference is read below.
            assertTrue("the total is shown by default", toggle.isChecked());
            toggle.performClick();
            idle();
            assertFalse(toggle.isChecked());
            // Reads the preference with a default of true, so the assertion passes only if the
            // switch actually stored false.
            assertFalse(AppPreferences.getPreferences(settings).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", true));
            settings.finish();
            // The result is RESULT_CANCELED with no data, so the list's flag turning false cannot
            // come from returned data.
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_CANCELED, null);

            // The flag changes asynchronously after the result, so the test waits for it.
            waitFor(() -> Boolean.FALSE.equals(model.isDisplayTotalAmount.getValue()));
            // The reloaded list stays.
            waitFor(() -> model.cysaVel.getValue() != null && model.cysaVel.getValue().size() == 1);
        } finally {
            server.shutdown();
        }
    }
}
