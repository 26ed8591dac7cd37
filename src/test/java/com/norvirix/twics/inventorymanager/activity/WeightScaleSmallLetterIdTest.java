/*
 * Checks that a stock whose ZAICON ID was stored in lower case is still matched by the scale's
 * upper-case UUID. The test follows the same path as WeightScaleTest's openScales: stub server
 * with the stock, log-in and first sync, ZAICON switch, menu entry. It then feeds one beacon
 * advertisement and expects the reading in the screen's list and on the stock.
 */
package com.norvirix.twics.inventorymanager.activity;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.HashMap;
import java.util.Map;

import org.altbeacon.beacon.BeaconManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * A stock whose ZAICON id was typed in small letters (as UUIDs are often written): the scale's
 * beacon still reaches the weight-scale screen's list and the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightScaleSmallLetterIdTest {

    @Test
    public void scaleIdInSmallLettersTakesTheReading() throws Exception {
        String email = WeightScaleTest.EMAIL;
        StubServer server = new StubServer();
        server.addUser(email, WeightScaleTest.PASSWORD);
        server.setPlanForTest(email, "full_31_d");
        server.setEnabledFunctionForTest(email, "zweight");
        server.addInventoryAttribute(email, "ZAICON ID", "text");
        server.addInventoryAttribute(email, "1個あたり重量[g]", "number");
        Map<String, String> fields = new HashMap<>();
        fields.put("title", "Bolts M6");
        fields.put("quantity", "0");
        fields.put("code", "ZC-0002");
        fields.put("receive_zaicon", "1");
        // Attribute pairs are written as name, "+*?$", value, joined by "##$?*+##"; here the scale
        // id is lowered and each item weighs 10 g.
        fields.put("optional_attributes", "ZAICON ID+*?$" + WeightScaleTest.SCALE.toLowerCase() + "##$?*+##1個あたり重量[g]+*?$10");
        server.addInventory(email, fields);
        server.startAndPointApp();
        try {
            app.sync2.SyncTest.freshWorkManager();
            StartProgram.validatedNetwork();
            // Location and Bluetooth scan/connect permissions let the weight-scale screen range
            // beacons instead of asking for them.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            // With the adapter on, the screen skips the Bluetooth-off dialog that
            // WeightScaleTest's other case expects.
            Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            HomeActivity home = StartProgram.logInToHome(email, WeightScaleTest.PASSWORD);
            // Home asks to confirm the first sync; pressing its positive button starts it.
            DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The lookup uses the upper-case SCALE while the stored id is lower case, so this loop
            // ends early only when the match ignores case; otherwise it runs all 300 rounds (about
            // 15 s).
            for (int i = 0; i < 300 && Stock.findMultiByZaiconId(home, WeightScaleTest.SCALE).isEmpty(); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            // The ZAICON switch must be on before the menu is opened.
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_USE_ZAICON", true).commit();
            StartProgram.openHomeMenu(home);
            StartProgram.pickSheetRow(home, "zaicon");
            // The screen is built from the intent that the menu entry started, then idled so its
            // beacon ranging is set up.
            WeightScaleActivity scales = Robolectric.buildActivity(WeightScaleActivity.class, StartProgram.nextStarted(home)).setup().get();
            StartProgram.idle();

            // Same packing as WeightScaleTest's major, minus its half-degree bit: 23 shifted above
            // four bits, battery key 7 in the low bits, so 23 × 16 + 7 = 375.
            int major = (23 << 4) | 7;
            // The advertisement goes straight into the beacon manager with an RSSI of -61 and a
            // device address of its own; its minor, 300, is the weight in grams.
            BeaconManager.getInstanceForApplication(scales).onAdvertisement(WeightScaleTest.ibeacon(WeightScaleTest.SCALE, major, 300), -61, "C0:FF:EE:00:00:02");
            StartProgram.idle();

            ListView list = scales.findViewById(com.norvirix.twics.inventorymanager.R.id.list_view);
            assertEquals("the reading shows in the list", 1, list.getAdapter().getCount());
            // The measured weight is written back onto the stock found through the upper-case id.
            assertEquals("300", Stock.findMultiByZaiconId(scales, WeightScaleTest.SCALE).get(0).findOptionalAttribute("計測重量[g]"));
        } finally {
            server.shutdown();
        }
    }
}
