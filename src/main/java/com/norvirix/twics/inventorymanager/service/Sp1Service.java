/*
 * Android service that owns the Bluetooth link to an SP1 RFID reader and tracks it with an integer
 * state: 1 before onCreate, 2 with no adapter, 3 idle, 4 waiting for the reader, 5 connected, 6
 * scanning, 7 tag search. Sp1Binder.connect starts the wait, connect(Reader) accepts the reader
 * and sends the service an intent that onStartCommand turns into a foreground notification. Scans
 * and searches change reader settings and keep the old values in pendingSettings and savedMode,
 * which stopScanning writes back. disconnect closes the link and stops the service; results reach
 * screens through runOnMainThread.
 */
package com.norvirix.twics.inventorymanager.service;

import common.BillingStrings;

import app.state.SettingsRecord;
import app.state.TrieMatcher;
import app.state.ViewState;

import callback.ConnectionHolder;
import callback.SessionListener;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.mellerix.scannersdk.Common.Reader;
import com.mellerix.scannersdk.RFID.TagSearcher;

import androidx.core.content.ContextCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import app.dispatch5.ScanFragment;
import app.dispatch6.ConnectionState;
import app.inventory.show.InventoryScreenAdapter;
import app.sync2.ConditionalCommandRunnable;
import app.sync2.ServiceCommandRunnable;

import bluetooth.receiver.MultiActionReceiver;

import com.mellerix.scannersdk.Common.CommException;
import com.mellerix.scannersdk.RFID.RFIDException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;

import com.mellerix.scannersdk.Common.BluetoothServer;
import com.mellerix.scannersdk.Common.Connection;
import com.mellerix.scannersdk.Common.ServerThread;
import com.norvirix.twics.inventorymanager.R;

public class Sp1Service extends Service implements SessionListener, ConnectionHolder {

    /**
     * Value that savedMode returns to after a tag search; stopScanning treats 0 as nothing saved.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * The UII the reader searches for when a tag is located by an alphanumeric QR/bar code: the
     * code's ASCII bytes, padded with a zero byte to a whole number of 16-bit words (tag memory is
     * addressed in words).
     */
    public static byte[] encodeUii(String code) {
        // Characters outside ASCII become the replacement byte '?'.
        byte[] ascii = code.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        // Example: "ABC" gives 41 42 43 and is padded to 41 42 43 00, two words; "AB" stays at two
        // bytes.
        return ascii.length % 2 == 0 ? ascii : java.util.Arrays.copyOf(ascii, ascii.length + 1);
    }

    /**
     * View mask found before configureScanner forced it to 2, written back by stopScanning after a
     * search.
     */
    public int savedMode;
    /**
     * Operation and continue mode saved by applyMode; null when there is nothing to restore.
     */
    public InventoryScreenAdapter pendingSettings;
    public ConnectionState scanner;
    public final Sp1Binder binder = new Sp1Binder(this);
    /**
     * Screen that receives callbacks; while null, disconnect and stopListening post nothing.
     */
    public ScanFragment listener;
    /**
     * Created in onCreate; every UI callback is posted through it.
     */
    public Handler mainHandler;
    public String deviceName;
    /**
     * Non-null from a successful connect(Reader) until disconnect.
     */
    public Reader connection;

    /** The reader's tag searcher while a tag search runs (set by the search screen's ScanFragment). */
    public TagSearcher searcher;
    /**
     * Stays 1 only until onCreate sets 2 or 3.
     */
    public int state = 1;
    /**
     * Cached reader timeout, compared by setTimeout to skip writes that change nothing.
     */
    public int timeoutSeconds;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy for adapter state changes.
     */
    public final MultiActionReceiver bluetoothStateReceiver = new MultiActionReceiver(this, 1);

    public static void applyMode(Sp1Service sp1Service, boolean modeBfw) throws RFIDException {
        if (BillingStrings.isConnected(sp1Service.state)) {
            ConnectionState scanner = (ConnectionState) sp1Service.connection.session;
            int continueMode = 1;
            // true gives continue mode 3 and false gives 1.
            if (modeBfw) {
                continueMode = 3;
            }
            InventoryScreenAdapter inventorySettings = scanner.getSettings();
            // Each call replaces pendingSettings, so it holds the values from just before the
            // latest scan; only operation and continue mode are copied.
            sp1Service.pendingSettings = new InventoryScreenAdapter(5);
            ((SettingsRecord) sp1Service.pendingSettings.target).operation = ((SettingsRecord) inventorySettings.target).operation;
            ((SettingsRecord) sp1Service.pendingSettings.target).continueMode = ((SettingsRecord) inventorySettings.target).continueMode;
            ((SettingsRecord) inventorySettings.target).operation = 3;
            ((SettingsRecord) inventorySettings.target).continueMode = continueMode;
            scanner.setSettings(inventorySettings);
        }
    }

    public static void configureScanner(Sp1Service sp1Service) throws CommException, RFIDException {
        if (BillingStrings.isConnected(sp1Service.state)) {
            ViewState inventoryFilter = sp1Service.connection.getViewState();
            // If the mask is already 2, nothing is written; the old mask stays in savedMode for
            // stopScanning.
            sp1Service.savedMode = ((TrieMatcher) inventoryFilter.handler.target).mask;
            if (sp1Service.savedMode != 2) {
                ((TrieMatcher) inventoryFilter.handler.target).mask = 2;
                sp1Service.connection.setViewState(inventoryFilter);
            }
            ConnectionState scanner = (ConnectionState) sp1Service.connection.session;
            // Baseline settings: timeout 30 s, operation 2, repeat mode 1, sound off.
            InventoryScreenAdapter settings = scanner.getSettings();
            ((SettingsRecord) settings.target).timeout = 30;
            ((SettingsRecord) settings.target).operation = 2;
            ((SettingsRecord) settings.target).repeatMode = 1;
            ((SettingsRecord) settings.target).sound = false;
            scanner.setSettings(settings);

            // Mirrors the value just written, so a later setTimeout(30) is a no-op.
            sp1Service.timeoutSeconds = 30;
        }

    }

    /**
     * Parses a string of hexadecimal digit pairs into bytes.
     */
    public static byte[] hexToBytes(String hex) {
        // An odd trailing digit is dropped: "ABC" gives one byte, 0xAB. "FF" parses to 255 and
        // casts to byte -1; a non-hex pair makes parseInt throw NumberFormatException.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, (i + 1) * 2), 16);
        }
        return bytes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance.
        return this.binder;

    }

    public void connect(Reader connection2) {
        boolean isConnected = false;

        // Accepted only while waiting (state 4); a repeat request while connected (5) is recorded
        // as a non-fatal error, and any other state just reports failure.
        if (this.state == 4) {
            // Ends the wait first: state 4 becomes 3, the listener is removed and a live server
            // socket is closed.
            stopListening();

            try {
                // The state is held at 1 while the link opens and becomes 5 only after open
                // succeeds and the service is on the transport's listener list.
                this.state = 1;
                connection2.open();
                // Synchronized on the same list that disconnect locks to remove the service.
                synchronized (((Connection) connection2.transport).listeners) {
                    ((Connection) connection2.transport).listeners.add(this);
                }
                this.connection = connection2;
                this.state = 5;

                Intent intent = new Intent(this, Sp1Service.class);
                intent.putExtra("ARG_ACTION", "requestStartForeground");
                // onStartCommand answers this intent by posting the notification and calling
                // startForeground.
                ContextCompat.startForegroundService(this, intent);

                this.deviceName = ((Connection) this.connection.transport).device.getName();
                try {
                    // A failure to read the timeout is recorded but does not undo the connection.
                    this.timeoutSeconds = ((SettingsRecord) ((ConnectionState) this.connection.session).getSettings().target).timeout;
                } catch (RFIDException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                isConnected = true;
            } catch (CommException e) {
                // After a failed open, the state is set to 3 and disconnect stops the foreground
                // service and the service itself.
                this.state = 3;
                disconnect();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (this.state == 5) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("すでに接続済なのに再度sp1への接続が要求された"));
        }

        // The outcome, true only when the link came up here, is posted to the main thread.
        runOnMainThread(new ConditionalCommandRunnable(0, this, isConnected));
    }

    public void disconnect() {
        if (BillingStrings.isConnected(this.state)) {
            Reader connection2 = this.connection;
            synchronized (((Connection) connection2.transport).listeners) {
                ((Connection) connection2.transport).listeners.remove(this);
            }

            // Runs before the connection is cleared, because restoring settings or the view mask
            // needs this.connection.
            stopScanning();
            // State 3 makes Sp1Binder.connect usable again.
            this.state = 3;
            try {
                this.connection.close();
            } catch (CommException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            this.connection = null;
            this.deviceName = null;
        }
        // These run whatever the state, so a disconnect from the notification ends the service
        // even without a link.
        stopForeground(true);
        stopSelf();

        if (listener != null) {
            runOnMainThread(new ServiceCommandRunnable(this, 1));
        }
    }

    /**
     * Writes back only the fields that differ, with at most one setSettings call.
     */
    public void commitPendingSettings() throws RFIDException {
        if (this.pendingSettings == null) {
            return;
        }
        if (this.connection != null) {
            ConnectionState scanner = (ConnectionState) this.connection.session;
            InventoryScreenAdapter currentSettings = scanner.getSettings();
            boolean modified = false;
            if (((SettingsRecord) currentSettings.target).operation != ((SettingsRecord) this.pendingSettings.target).operation) {
                ((SettingsRecord) currentSettings.target).operation = ((SettingsRecord) this.pendingSettings.target).operation;
                modified = true;
            }
            if (((SettingsRecord) currentSettings.target).continueMode != ((SettingsRecord) this.pendingSettings.target).continueMode) {
                ((SettingsRecord) currentSettings.target).continueMode = ((SettingsRecord) this.pendingSettings.target).continueMode;
                modified = true;
            }
            if (modified) {
                scanner.setSettings(currentSettings);
            }
        }
        // Reached after a successful write or when there is no connection; if getSettings or
        // setSettings throws, pendingSettings is kept.
        this.pendingSettings = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The handler binds to the looper of the thread running onCreate, which for a service is
        // the main thread.
        this.mainHandler = new Handler();

        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.bluetoothAdapter != null) {
            // With an adapter the service starts idle (3), the state Sp1Binder.connect requires;
            // without one it stays at 2.
            this.state = 3;
        } else {
            this.state = 2;
        }

        IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        // From API 33 the receiver is registered with the not-exported flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(bluetoothStateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bluetoothStateReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        unregisterReceiver(bluetoothStateReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getStringExtra("ARG_ACTION");
            switch (action) {
                case "requestStartForeground":
                    // The notification and its channel use the id "sp1".
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "sp1");
                    builder.setSmallIcon(R.drawable.ic_synchronization_service_icon);
                    builder.setContentTitle(getString(R.string.sp1_service_content_title));

                    NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
                    // The channel is created only once; an existing channel keeps its settings.
                    if (notificationManager.getNotificationChannel("sp1") == null) {
                        NotificationChannel channel = new NotificationChannel("sp1", getString(2131886866), 2);
                        // The channel has no sound.
                        channel.setSound(null, null);
                        notificationManager.createNotificationChannel(channel);
                    }

                    Intent intent2 = new Intent(this, LoginActivity.class);
                    intent2.setFlags(603979776);
                    // Tapping the notification opens LoginActivity.
                    builder.setContentIntent(PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE));

                    Intent intent3 = new Intent(this, Sp1Service.class);

                    intent3.putExtra("ARG_ACTION", "requestDisconnect");
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for the
                    // service and refreshes its extras.
                    PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // Action without icon that requests a disconnect
                    String actionTitle = getString(2131886627);
                    Bundle extras = new Bundle();
                    CharSequence limitedTitle = actionTitle;
                    ArrayList<RemoteInput> inputs = new ArrayList<>();
                    ArrayList<RemoteInput> dataInputs = new ArrayList<>();
                    RemoteInput[] inputArray = inputs.isEmpty() ? null : inputs.toArray(new RemoteInput[inputs.size()]);
                    RemoteInput[] dataInputArray = !dataInputs.isEmpty() ? dataInputs.toArray(new RemoteInput[dataInputs.size()]) : null;
                    // Action without an icon; tapping it sends requestDisconnect back to this
                    // service.
                    NotificationCompat.Action disconnectAction = new NotificationCompat.Action.Builder(null, limitedTitle, pendingIntent).addExtras(extras).build();
                    builder.addAction(disconnectAction);

                    // Notification id 2, apart from id 1 used by SynchronizationService.
                    startForeground(2, builder.build());
                    break;
                case "requestDisconnect":
                    disconnect();
                    break;
                default:
                    // Any other action stops the service.
                    stopSelf();
                    break;
            }
        }
        // The system does not recreate the service after killing it until it is started again.
        return START_NOT_STICKY;
    }

    public static class OverflowBitException extends Exception {
        public OverflowBitException(String str) {
            super(str);
        }
    }

    /**
     * Readies the reader for a tag search (state 7): the scanner settings of configureScanner,
     * and the reader's tag searcher in connection.scanner, which the search screen then drives.
     */
    public static void prepareSearch(Sp1Service sp1Service) throws RFIDException, CommException {
        configureScanner(sp1Service);
        // An existing TagSearcher is reused; any other scanner object is replaced.
        if (!(sp1Service.connection.scanner instanceof TagSearcher)) {
            sp1Service.connection.scanner = new TagSearcher();
        }
    }

    /**
     * Lets go of the screen's hold on the reader link when the screen stops: a wait for the
     * reader to connect (state 4) ends; a link already up stays for the next screen.
     */
    public void release() {
        stopListening();
    }

    public void runOnMainThread(Runnable runnable) {
        this.mainHandler.post(runnable);
    }

    public void stopListening() {
        // Acts only while waiting (state 4); in other states nothing happens.
        if (this.state == 4) {
            this.state = 3;
            BluetoothServer.listeners.remove(this);
            Thread serverThread = BluetoothServer.serverThread;
            // Only a live server thread's socket is closed; the static thread and adapter are then
            // cleared, so the next Sp1Binder.connect builds new ones.
            if (serverThread != null && serverThread.isAlive()) {
                // Closing the server socket ends the waiting thread
                ServerThread thread = BluetoothServer.serverThread;
                try {
                    thread.serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BluetoothServer.serverThread = null;
                BluetoothServer.adapter = null;
            }
            if (this.listener != null) {
                runOnMainThread(new ServiceCommandRunnable(this, 0));
            }
        }
    }

    public void stopScanning() {
        // The old state is kept because the state is reset to 5 at once.
        int oldState = this.state;

        // Only a scan (6) or a search (7) is ended; other states are left untouched.
        if (oldState == 6 || oldState == 7) {
            this.state = 5;
            if (this.scanner != null) {
                try {
                    // The callback is removed before stopping; a failure is recorded and cleanup
                    // goes on.
                    this.scanner.setCallback(null);
                    this.scanner.stop();
                } catch (RFIDException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // After a scan, the saved operation and continue mode are restored; after a search,
            // the view mask is restored.
            if (oldState == 6) {
                try {
                    commitPendingSettings();
                } catch (RFIDException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                try {
                    if (this.connection != null) {
                        ViewState inventoryFilter = this.connection.getViewState();
                        // Example: savedMode 1 with mask 2 writes 1 back; savedMode 0 or a mask
                        // already equal writes nothing.
                        if (this.savedMode != 0 && this.savedMode != ((TrieMatcher) inventoryFilter.handler.target).mask) {
                            ((TrieMatcher) inventoryFilter.handler.target).mask = this.savedMode;
                            this.connection.setViewState(inventoryFilter);
                        }
                    }
                    // Reset even without a connection, so a stale mask is not restored later.
                    this.savedMode = Sp1Service.DEFAULT_MODE;
                } catch (CommException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            this.scanner = null;
        }
    }
}
