package com.norvirix.twics.inventorymanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;


import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.EachBeaconData;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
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
 * ZAICON weight scales from the program's start: log in, first sync (a stock that stands on a
 * ZAICON scale, 25 g an item), the ZAICON switch on, home's menu, its ZAICON entry opens the
 * weight-scale screen; the scale's beacon advertises 1,250 g (and 23.5 °C, full battery); the
 * screen lists the stock with the weight and 50 items, the stock takes the quantity, and the row
 * opens the stock's reading history.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightScaleTest {

    static final String EMAIL = "zaicon@example.com";
    static final String PASSWORD = "secret1";
    static final String SCALE = "5A1C0000-0000-4000-8000-00000000A001";

    @Test
    public void beaconWeightUpdatesTheStock() throws Exception {
        StubServer server = startWithScale(SCALE, "0", null);
        try {
            WeightScaleActivity scales = openScales(SCALE);

            // The scale's beacon: iBeacon data (Apple's company id, 02 15), the scale's UUID, the
            // major packing 23.5 °C and battery key 7, the minor the weight in grams, the power.
            int major = (23 << 4) | (1 << 3) | 7;
            BeaconManager.getInstanceForApplication(scales).onAdvertisement(ibeacon(SCALE, major, 1250), -61, "C0:FF:EE:00:00:01");
            StartProgram.idle();

            assertTrue("ranging the scales' region", !BeaconManager.getInstanceForApplication(scales).getRangedRegions().isEmpty());
            assertEquals(1, scales.scaleList.size());
            EachBeaconData row = scales.scaleList.get(0);
            assertEquals("Screws M4", row.getStockTitle());
            assertEquals(0, new BigDecimal("1250").compareTo(row.getTotalWeight()));
            assertEquals(Integer.valueOf(50), row.getQuantity());
            assertEquals("23.5", row.getTemperature());
            assertEquals("100%程度", row.getBatteryLifeDisplay());
            ListView list = scales.findViewById(com.norvirix.twics.inventorymanager.R.id.list_view);
            assertEquals(1, list.getAdapter().getCount());
            // The stock took the counted quantity and the measured weight.
            Stock stock = Stock.findMultiByZaiconId(scales, SCALE).get(0);
            assertEquals(0, new BigDecimal("50").compareTo(new BigDecimal(stock.getQuantity().toString())));
            assertEquals("1250", stock.findOptionalAttribute("計測重量[g]"));

            // The row opens the stock's reading history.
            list.performItemClick(null, 0, 0);
            Intent history = Shadows.shadowOf(scales).getNextStartedActivity();
            assertNotNull(history);
            assertEquals(ZaiconDataHistoryActivity.class.getName(), history.getComponent().getClassName());
            ZaiconDataHistoryActivity log = Robolectric.buildActivity(ZaiconDataHistoryActivity.class, history).setup().get();
            ListView logList = StartProgram.findListView(log.getWindow().getDecorView());
            assertEquals(1, logList.getAdapter().getCount());
        } finally {
            server.shutdown();
        }
    }

    /** With Bluetooth off the screen says so, and the dialog's OK opens the Bluetooth settings. */
    @Test
    public void bluetoothOffDialogOpensTheBluetoothSettings() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        server.setEnabledFunctionForTest(EMAIL, "zweight");
        server.startAndPointApp();
        try {
            Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
            HomeActivity home = StartProgram.logInToHome(EMAIL, PASSWORD);
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_USE_ZAICON", true).commit();
            StartProgram.openHomeMenu(home);
            StartProgram.pickSheetRow(home, "zaicon");
            WeightScaleActivity scales = Robolectric.buildActivity(WeightScaleActivity.class, StartProgram.nextStarted(home)).setup().get();
            StartProgram.idle();
            DialogFragment off = (DialogFragment) scales.getSupportFragmentManager().findFragmentByTag("TAG_BLUETOOTH_IS_OFF");
            assertNotNull("the screen says Bluetooth is off", off);
            ((android.app.AlertDialog) off.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartProgram.idle();
            Intent settings = Shadows.shadowOf(scales).getNextStartedActivity();
            assertNotNull(settings);
            assertEquals("android.settings.BLUETOOTH_SETTINGS", settings.getAction());
        } finally {
            server.shutdown();
        }
    }

    /** A reading below the stock's pallet weight (300 g on a 1,000 g pallet) counts no items, not a negative number. */
    @Test
    public void readingBelowThePalletWeightCountsNoItems() throws Exception {
        String scale = "5A1C0000-0000-4000-8000-00000000A003";
        StubServer server = startWithScale(scale, "5", "1000");
        try {
            WeightScaleActivity scales = openScales(scale);

            BeaconManager.getInstanceForApplication(scales).onAdvertisement(ibeacon(scale, (23 << 4) | 7, 300), -61, "C0:FF:EE:00:00:03");
            StartProgram.idle();

            assertEquals(1, scales.scaleList.size());
            assertEquals(Integer.valueOf(0), scales.scaleList.get(0).getQuantity());
            Stock stock = Stock.findMultiByZaiconId(scales, scale).get(0);
            assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(stock.getQuantity().toString())));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Starts the replacement server with "Screws M4" on the given scale, 25 g an item (and the given
     * pallet weight, if any), for an account on the full plan with ZAICON contracted.
     */
    static StubServer startWithScale(String scale, String quantity, String palletGrams) throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        // ZAICON needs the full plan; the test sets the plan itself ...
        server.setPlanForTest(EMAIL, "full_31_d");
        // ... and a function the company contracts for (enabled function "zweight").
        server.setEnabledFunctionForTest(EMAIL, "zweight");
        server.addInventoryAttribute(EMAIL, "ZAICON ID", "text");
        server.addInventoryAttribute(EMAIL, "1個あたり重量[g]", "number");
        String attributes = "ZAICON ID+*?$" + scale + "##$?*+##1個あたり重量[g]+*?$25";
        if (palletGrams != null) {
            server.addInventoryAttribute(EMAIL, "パレット重量[g]", "number");
            attributes += "##$?*+##パレット重量[g]+*?$" + palletGrams;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("title", "Screws M4");
        fields.put("quantity", quantity);
        fields.put("unit", "pcs");
        fields.put("code", "ZC-0001");
        fields.put("receive_zaicon", "1");
        fields.put("optional_attributes", attributes);
        server.addInventory(EMAIL, fields);
        server.startAndPointApp();
        return server;
    }

    /**
     * Logs in with Bluetooth and location allowed, takes the first sync until the scale's stock is on
     * the device, switches ZAICON on and opens its screen from home's menu.
     */
    static WeightScaleActivity openScales(String scale) throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        // A fresh stand-in scanner, as at the program's start: an earlier case of this class
        // leaves the region entered in the same process.
        java.lang.reflect.Field scanner = BeaconManager.class.getDeclaredField("instance");
        scanner.setAccessible(true);
        scanner.set(null, null);
        StartProgram.validatedNetwork();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        HomeActivity home = StartProgram.logInToHome(EMAIL, PASSWORD);
        DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home asks for the first sync", syncDialog);
        ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stock synced = null;
        for (int i = 0; i < 300 && synced == null; i++) {
            StartProgram.idle();
            ArrayList<Stock> found = Stock.findMultiByZaiconId(home, scale);
            synced = found.isEmpty() ? null : found.get(0);
            Thread.sleep(50);
        }
        assertNotNull("the stock on the scale is synced to the device", synced);
        assertTrue("the stock takes ZAICON readings", synced.mIsReceiveZaicon);
        // The settings' ZAICON switch.
        AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_USE_ZAICON", true).commit();

        // Home's menu (the footer of the home list), its ZAICON entry.
        StartProgram.openHomeMenu(home);
        StartProgram.pickSheetRow(home, "zaicon");
        Intent next = StartProgram.nextStarted(home);
        assertNotNull(next);
        assertEquals(WeightScaleActivity.class.getName(), next.getComponent().getClassName());
        WeightScaleActivity scales = Robolectric.buildActivity(WeightScaleActivity.class, next).setup().get();
        StartProgram.idle();
        return scales;
    }

    /** iBeacon manufacturer data: company 0x004C, type 02 15, UUID, major, minor, power. */
    static byte[] ibeacon(String uuid, int major, int minor) {
        String hex = "4C000215" + uuid.replace("-", "") + String.format("%04X%04X", major, minor) + "C5";
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
