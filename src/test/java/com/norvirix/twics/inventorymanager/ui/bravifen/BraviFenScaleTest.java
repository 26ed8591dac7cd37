package com.norvirix.twics.inventorymanager.ui.bravifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.scan.ScanMethod;
import app.weightscale.Sh3000AwpScaleFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.fragment.ScanOptionSettingFragment;
import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleService;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;

import devices.Sh3000Scale;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Stock in with the SH-3000AWP Bluetooth weight scale, from the program's start: log in, first
 * sync, the BHT handheld as scanner and the scan options' "use the weight scale" switched on (the
 * in/out screen's scanner settings, their "Scan options" row), home's "in" tile. The scan screen adds its scale scanner and scale fragment and searches for the scale; the
 * scale (stand-in device at the far end of Android's BLE) advertises, the screen starts the scale's
 * service, which connects, discovers the weight service and turns its notifications on. A scanned
 * stock is then weighed: the screen asks the scale for a reading and takes the weight on the pan as
 * the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BraviFenScaleTest.ServiceHost.class)
public class BraviFenScaleTest {

    static final String EMAIL = "scale@example.com";
    static final String PASSWORD = "secret1";
    static final String CODE = "4512345678902";

    /**
     * The host's start of a service, which Robolectric only records: Android creates the service
     * (once) on startService and hands it the start command before a bind that follows reaches
     * it. A bind with BIND_AUTO_CREATE creates it if nothing did (as the shared ShadowHostContext
     * does); a bind without it waits until the service is started, and is connected then.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class ServiceHost extends ShadowContextImpl {
        static final Map<ComponentName, Service> running = new HashMap<>();
        static final List<ComponentName> boundOnce = new ArrayList<>();
        static final List<Object[]> pendingBinds = new ArrayList<>();
        static Context runningFor;
        static int startId;

        static boolean isRunning(Intent intent) {
            return runningFor == RuntimeEnvironment.getApplication() && intent.getComponent() != null
                    && running.containsKey(intent.getComponent());
        }

        static Service service(Intent intent) {
            Context application = RuntimeEnvironment.getApplication();
            if (runningFor != application) {
                running.clear();
                boundOnce.clear();
                pendingBinds.clear();
                runningFor = application;
                Shadows.shadowOf((android.app.Application) application).setUnbindServiceCallsOnServiceDisconnected(false);
            }
            ComponentName component = intent.getComponent();
            if (component == null) {
                return null;
            }
            Service service = running.get(component);
            if (service == null) {
                try {
                    application.getPackageManager().getServiceInfo(component, 0);
                    service = Robolectric.buildService(
                            Class.forName(component.getClassName()).asSubclass(Service.class), intent).create().get();
                    running.put(component, service);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return service;
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            for (Object[] bind : new ArrayList<>(pendingBinds)) {
                if (bind[1] == connection) {
                    pendingBinds.remove(bind);
                    return;
                }
            }
            super.unbindService(connection);
        }

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            Service service = service(intent);
            if (service != null) {
                service.onStartCommand(intent, 0, ++startId);
            }
            ComponentName started = super.startService(intent);
            // Binds that waited for this service are connected now.
            for (Object[] bind : new ArrayList<>(pendingBinds)) {
                Intent waiting = (Intent) bind[0];
                if (service != null && intent.getComponent().equals(waiting.getComponent())) {
                    pendingBinds.remove(bind);
                    bindService(waiting, (ServiceConnection) bind[1], (Integer) bind[2]);
                }
            }
            return started;
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            if ((flags & Context.BIND_AUTO_CREATE) == 0 && intent.getComponent() != null && !isRunning(intent)) {
                pendingBinds.add(new Object[] {intent, connection, flags});
                return true;
            }
            Service service = service(intent);
            if (service != null && !boundOnce.contains(intent.getComponent())) {
                boundOnce.add(intent.getComponent());
                IBinder binder = service.onBind(intent);
                Shadows.shadowOf(RuntimeEnvironment.getApplication())
                        .setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
            }
            return super.bindService(intent, connection, flags);
        }
    }

    /** Waits until no sync work of the app is enqueued or running (up to ~20 s). */
    static void settleSync() throws Exception {
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication());
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 10; i++) {
            StartProgram.idle();
            List<?> active = (List<?>) app.utils.SyncScheduler.getWorkInfos(workManager,
                    java.util.Arrays.asList(androidx.work.WorkInfo.State.ENQUEUED, androidx.work.WorkInfo.State.RUNNING),
                    app.sync2.SyncMode.getNames()).get();
            quiet = active == null || active.isEmpty() ? quiet + 1 : 0;
            Thread.sleep(100);
        }
    }

    /** Runs the main looper's clock on in small steps until the condition holds (up to ~10 s). */
    static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        return condition.getAsBoolean();
    }

    /**
     * From the start to the stock in/out screen with the scale in use: the stock (with its
     * container and unit weights) synced, the BHT handheld as scanner, the scale switch on. The
     * screen is searching for the scale when this returns.
     */
    static BraviFenActivity openScanWithScale() throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        // The device has Bluetooth LE, switched on, and the app may scan, connect and locate.
        android.app.Application application = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        HomeActivity home = homeAfterSync();
        // The scan options' switch "use the weight scale" (ScanOptionSettingFragment), turned on
        // from the in/out screen's scanner settings.
        turnScaleOn(home);

        Intent next = StartProgram.tapTile(home, "in");
        assertEquals(BraviFenActivity.class.getName(), next.getComponent().getClassName());
        BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, next).setup().get();
        StartProgram.idle();
        // The screen searches for the scale: its search dialog, and a BLE scan for the weight service.
        ShadowBluetoothLeScanner radio = Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        assertTrue("the screen scans for the scale", waitFor(() -> !radio.getActiveScans().isEmpty()));
        assertNotNull("the search dialog", scan.getSupportFragmentManager().findFragmentByTag("Sh3000AwpDialog"));
        assertNotNull("the scale fragment", scan.getSupportFragmentManager().findFragmentByTag("T8.h"));
        return scan;
    }

    /** Logged in, the first sync home asks for run, the BHT handheld as scanner (no beep). */
    static HomeActivity homeAfterSync() throws Exception {
        HomeActivity home = StartProgram.logInToHome(EMAIL, PASSWORD);
        DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home asks for the first sync", syncDialog);
        ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull("the stock is synced to the device", BraviFenTest.waitForStock(home, CODE));
        AppPreferences.enableScanMethod(home, ScanMethod.BHT);
        AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
        return home;
    }

    /** The in/out screen (without the scale), its scanner settings and their scan options screen. */
    static final class ScanOptions {
        ActivityController<BraviFenActivity> scan;
        ActivityController<ScanSettingActivity> settings;
        ScanOptionSettingFragment fragment;

        /** Back out of the settings and the screen. */
        void close() {
            settings.pause().stop().destroy();
            scan.pause().stop().destroy();
            StartProgram.idle();
        }
    }

    /**
     * Home's "in" tile, the in/out screen's settings item (the scanner settings), their "Scan
     * options" row: the scan options screen opens in their place.
     */
    static ScanOptions openScanOptions(HomeActivity home) throws Exception {
        ScanOptions options = new ScanOptions();
        Intent first = StartProgram.tapTile(home, "in");
        ActivityController<BraviFenActivity> plain = Robolectric.buildActivity(BraviFenActivity.class, first).setup();
        options.scan = plain;
        StartProgram.idle();
        assertNull("no scale before the switch", plain.get().getSupportFragmentManager().findFragmentByTag("T8.h"));
        androidx.appcompat.widget.Toolbar bar = plain.get().findViewById(R.id.toolbar);
        assertTrue("the settings item", bar.getMenu().performIdentifierAction(R.id.action_setting, 0));
        Intent next = StartProgram.nextStarted(plain.get());
        assertEquals(ScanSettingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ScanSettingActivity> settings = Robolectric.buildActivity(ScanSettingActivity.class, next).setup();
        options.settings = settings;
        StartProgram.idle();
        PreferenceFragmentCompat scanner =
                (PreferenceFragmentCompat) settings.get().getSupportFragmentManager().findFragmentByTag("ka.f");
        assertNotNull(scanner);
        Preference optionsRow = null;
        String optionsTitle = settings.get().getString(R.string.preference_menu_title_scan_option);
        PreferenceScreen screen = scanner.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if (optionsTitle.contentEquals(screen.getPreference(i).getTitle())) {
                optionsRow = screen.getPreference(i);
            }
        }
        assertNotNull("the scan options row", optionsRow);
        optionsRow.performClick();
        StartProgram.idle();
        Fragment shown = settings.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue("the scan options screen", shown instanceof ScanOptionSettingFragment);
        assertEquals(optionsTitle, settings.get().getTitle().toString());
        options.fragment = (ScanOptionSettingFragment) shown;
        return options;
    }

    /**
     * The user turns the scale on: home's "in" tile, the in/out screen's settings item (the
     * scanner settings), their "Scan options" row (the scan options screen opens in their place),
     * the switch "use the weight scale"; then back out of settings and the screen.
     */
    static void turnScaleOn(HomeActivity home) throws Exception {
        ScanOptions options = openScanOptions(home);
        ScanOptionSettingFragment shown = options.fragment;
        SwitchPreferenceCompat scale = shown.findPreference("SP_KEY_USE_WEIGHT_SCALE");
        assertNotNull("the scale switch (full plan)", scale);
        assertFalse(scale.isChecked());
        // The user taps the switch's row, shown with its title and summary.
        android.view.View[] row = new android.view.View[1];
        androidx.recyclerview.widget.RecyclerView list = shown.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            android.widget.TextView title = child.findViewById(android.R.id.title);
            if (title != null && scale.getTitle().toString().contentEquals(title.getText())) {
                row[0] = child;
            }
        }
        assertNotNull("the scale switch's row", row[0]);
        row[0].performClick();
        StartProgram.idle();
        assertTrue(scale.isChecked());
        assertTrue("stored where the scan screen reads it", AppPreferences.isWeightScaleEnabled(home));
        options.close();
    }

    static StubServer seededServer() {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventoryAttribute(EMAIL, "容器重量[g]", "number");
        server.addInventoryAttribute(EMAIL, "単位重量[g]", "number");
        Map<String, String> fields = new HashMap<>();
        fields.put("title", "Screws M4");
        fields.put("quantity", "100");
        fields.put("unit", "pcs");
        fields.put("code", CODE);
        // A 250 g box, 40 g a piece.
        fields.put("optional_attributes", "容器重量[g]+*?$250##$?*+##単位重量[g]+*?$40");
        server.addInventory(EMAIL, fields);
        return server;
    }

    @Test
    public void scaleWeighsTheScannedStock() throws Exception {
        StubServer server = seededServer();
        server.startAndPointApp();
        try {
            BraviFenActivity scan = openScanWithScale();
            android.app.Application application = RuntimeEnvironment.getApplication();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            ShadowBluetoothLeScanner radio = Shadows.shadowOf(adapter.getBluetoothLeScanner());
            Sh3000AwpScaleFragment scaleFragment =
                    (Sh3000AwpScaleFragment) scan.getSupportFragmentManager().findFragmentByTag("T8.h");

            // The scale advertises; the scan reports it.
            Sh3000Scale scale = new Sh3000Scale("SH-3000AWP");
            BluetoothDevice device = adapter.getRemoteDevice("C0:11:22:33:44:55");
            Shadows.shadowOf(device).setName(scale.name());
            ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                    .invoke(null, (Object) scale.advertisement());
            ScanResult advertisement = new ScanResult(device, record, -48, SystemClock.elapsedRealtimeNanos());
            for (ShadowBluetoothLeScanner.ScanParams params : new ArrayList<>(radio.getActiveScans())) {
                boolean matches = params.scanFilters().isEmpty();
                for (ScanFilter filter : params.scanFilters()) {
                    matches |= filter.matches(advertisement);
                }
                ScanCallback callback = params.scanCallback();
                if (matches && callback != null) {
                    callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
                }
            }
            StartProgram.idle();

            // The screen started the scale's service, which opens a GATT connection to the scale.
            assertTrue("the app connects to the scale", waitFor(() -> !Shadows.shadowOf(device).getBluetoothGatts().isEmpty()));
            BluetoothGatt gatt = Shadows.shadowOf(device).getBluetoothGatts().get(0);
            ShadowBluetoothGatt link = Shadows.shadowOf(gatt);
            link.addDiscoverableService(scale.service());
            link.allowCharacteristicNotification(scale.measurement());
            scale.connect((characteristic, value) -> link.getGattCallback().onCharacteristicChanged(gatt, characteristic, value));
            link.notifyConnection(device.getAddress());
            WeightScaleService service = (WeightScaleService) ServiceHost.running.get(
                    new ComponentName(application, WeightScaleService.class));
            assertNotNull(service);
            assertTrue("the scale is connected and ready", waitFor(() -> service.manager != null && service.manager.isReady()));
            assertTrue("the screen is bound to the scale", waitFor(scaleFragment::isServiceBound));
            assertNull("the search is over", scan.getSupportFragmentManager().findFragmentByTag("Sh3000AwpDialog"));

            // A stock is scanned with its box on the pan: the screen asks for a reading and takes
            // the pieces in it, (1250 g - 250 g box) / 40 g = 25.
            scale.place(new BigDecimal("1250"));
            StartProgram.bhtRead(scan, CODE);
            assertTrue("the weight arrives", waitFor(() -> scan.foundStock != null));
            assertEquals(java.util.Collections.singletonList("Q"), scale.requests());
            assertEquals("Screws M4", scan.foundStock.loadingStock.mStock.getTitle());
            assertEquals(0, new BigDecimal("25").compareTo(scan.foundStock.loadingStock.mAmount));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The scale is a function of the standard plan and up: on the entry plan the scan options show
     * no scale switch (only UPC-A), and the in/out screen neither searches for a scale nor adds its
     * fragments.
     */
    @Test
    public void scaleSwitchNeedsThePlan() throws Exception {
        StubServer server = seededServer();
        server.setPlanForTest(EMAIL, "entry");
        server.startAndPointApp();
        try {
            app.sync2.SyncTest.freshWorkManager();
            StartProgram.validatedNetwork();
            HomeActivity home = homeAfterSync();
            ScanOptions options = openScanOptions(home);
            assertNull("no scale switch", options.fragment.findPreference("SP_KEY_USE_WEIGHT_SCALE"));
            assertNotNull("the UPC-A switch", options.fragment.findPreference("SP_KEY_IS_UPC_A_WITH_ZERO"));
            options.close();
            assertFalse(AppPreferences.isWeightScaleEnabled(home));
            Intent next = StartProgram.tapTile(home, "in");
            BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, next).setup().get();
            StartProgram.idle();
            assertNull(scan.getSupportFragmentManager().findFragmentByTag("Sh3000AwpDialog"));
            assertNull(scan.getSupportFragmentManager().findFragmentByTag("T8.h"));
            settleSync();
        } finally {
            server.shutdown();
        }
    }

    /** No scale answers the search: it ends after its time, the screen says so and shows no scale. */
    @Test
    public void noScaleFound() throws Exception {
        StubServer server = seededServer();
        server.startAndPointApp();
        try {
            BraviFenActivity scan = openScanWithScale();
            ShadowLooper.idleMainLooper(app.weightscale.DeviceScanner.SCAN_TIMEOUT_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
            StartProgram.idle();
            assertEquals("SH-3000AWPが見つかりませんでした", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertNull("the search is over", scan.getSupportFragmentManager().findFragmentByTag("Sh3000AwpDialog"));
            assertTrue("the scan stopped", Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().isEmpty());
            android.widget.TextView amount = scan.findViewById(R.id.input_loading_amount);
            assertEquals("重量計に\n接続されていません", amount.getText().toString());
            // The screen's own sync, due in the time the search took, runs to its end within this test.
            settleSync();
        } finally {
            server.shutdown();
        }
    }
}
