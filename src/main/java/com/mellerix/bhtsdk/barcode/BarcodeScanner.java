package com.mellerix.bhtsdk.barcode;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.mellerix.barcodemanagerservice.BarcodeDataListenerStub;
import com.mellerix.barcodemanagerservice.BarcodeScannerProxy;
import com.mellerix.barcodemanagerservice.IBarcodeScanner;
import com.mellerix.barcodemanagerservice.NewsViewHolder;
import com.mellerix.barcodemanagerservice.PagingStateHolder;
import com.mellerix.barcodemanagerservice.StatementList;
import com.mellerix.bhtsdk.barcode.BarcodeException.ErrorCode;
import com.mellerix.bhtsdk.barcode.BarcodeScannerInfo.BarcodeScannerType;
import com.mellerix.bhtsdk.barcode.ScannerStatusChangedEvent.ScannerStatus;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This class operates a barcode scanner. <br/>
 * <br/><br/>
 * First, this class claims a barcode scanner, then add instances of {@link BarcodeDataListener} and 
 * {@link ScannerStatusListener}.<br/>
 * The {@link #claim()} function can set settings required to operate a barcode scanner and obtain
 * the right to access.<br/>
 * When the barcode scanner is scanned, {@link BarcodeDataListener} can obtain scanning results.
 * You can obtain the status of barcode scanner by using {@link ScannerStatusListener} without
 * the need to operate the barcode scanner. For example, it is useful when you want to check if a barcode scanner 
 * returns to normal status when the firmware is updated. <br/>
 * When finished, close the barcode scanner by the {@link #close()} function.<br/>
 */
public class BarcodeScanner {
    /** Package name of the barcode manager service. */
    private static final String BIND_SERVICE_PACKAGE = "com.mellerix.barcodemanagerservice";

    /** Constant indicating that the firmware version of the barcode scanner is is supported by encryption key deletion. Assume FW build date is sample. */
    private static final int SUPPORT_FIRMWARE_VERSION_CODE_DEL_SQRC_KEY_SAMPLE = 1000;
    /** Character string indicating that the firmware version of the barcode scanner is is supported by encryption key deletion. Assume FW build date is sample. */
    private static final String SUPPORT_FIRMWARE_VERSION_NAME_DEL_SQRC_KEY_SAMPLE = "QS.10.00";
    /** Constant indicating that the firmware version of the barcode scanner can read AZTEC code. Assume FW build date is sample. */
    private static final int SUPPORT_FIRMWARE_VERSION_CODE_READ_AZTEC_SAMPLE = 2000;
    /** Character string indicating that the firmware version of the barcode scanner can read AZTEC code. Assume FW build date is sample. */
    private static final String SUPPORT_FIRMWARE_VERSION_NAME_READ_AZTEC_SAMPLE = "QS.20.00";
    /** Constant indicating that the firmware version of the barcode scanner is is supported by encryption key deletion.  */
    private static final int SUPPORT_FIRMWARE_VERSION_CODE_DEL_SQRC_KEY = 10010;
    /** Character string indicating that the firmware version of the barcode scanner is is supported by encryption key deletion. */
    private static final String SUPPORT_FIRMWARE_VERSION_NAME_DEL_SQRC_KEY = "Q1.00.10";
    /** Constant indicating that the firmware version of the barcode scanner can read AZTEC code.  */
    private static final int SUPPORT_FIRMWARE_VERSION_CODE_READ_AZTEC = 10012;
    /** Character string indicating that the firmware version of the barcode scanner can read AZTEC code.  */
    private static final String SUPPORT_FIRMWARE_VERSION_NAME_READ_AZTEC = "Q1.00.12";

    /** Character string indicating that the version of the service is is supported by encryption key deletion. */
    private static final String SUPPORT_SERVICE_VERSION_NAME_DEL_SQRC_KEY = "1.00.09";
    /** Constant indicating that the version of the service is is supported by encryption key deletion. */
    private static final int SUPPORT_SERVICE_VERSION_CODE_DEL_SQRC_KEY = 1000900;

    /** Constant indicating that the firmware version is older than the versions specified for the various functions */
    private static final int FW_VERSION_TOO_OLD = -1;
    /** Constant indicating that the firmware version is unknown */
    private static final int UNKNOWN_FW_VERSION = 0;
    /** Constant indicating that the firmware version is supported */
    private static final int FW_VERSION_SUPPORTED = 1;

    /**
     * Interface to receive the barcode data of a barcode scanner.<br />
     * Use the {@link BarcodeScanner#addDataListener(BarcodeDataListener)} method to register and use it as a receiver.<br />
     * Use the {@link BarcodeScanner#removeDataListener(BarcodeDataListener)} method to unregister.<br />
     */
    public interface BarcodeDataListener {
        /**
         * Callback to handle the event triggered when the barcode scanner reads a barcode.
         * @param event barcode scanner read event.
         */
        void onBarcodeDataReceived(BarcodeDataReceivedEvent event);
    }

    /**
     * Interface to receive a barcode scanner status.<br />
     * Use the {@link BarcodeScanner#addStatusListener(ScannerStatusListener)} method to register and use it as a receiver.<br/>
     * Use the {@link BarcodeScanner#removeStatusListener(ScannerStatusListener)} method to unregister.<br/>
     */
    public interface ScannerStatusListener {
        /**
         * Callback to handle the event triggered when the barcode scanner status is changed.
         * @param event barcode scanner status changed event.
         */
        void onScannerStatusChanged(ScannerStatusChangedEvent event);
    }

    /**
     * Used to specify the barcode scanner operating mode.
     */
    public enum OperationMode {
        /** Normal read mode */
        NORMAL_OPERATION,
        /** QR Code Setting Mode<br/>This mode cannot be used for barcode scanners with a keyboard wedge interface.<br/> */
        SQRC_SETTING,
        /** Firmware update mode <br/>This mode cannot be used for barcode scanners with a keyboard wedge interface.<br/> */
        FW_UPDATE,
        /** Keyboard wedge mode <br/>This mode cannot be used for barcode scanners without a keyboard wedge interface.<br/> */
        KBIF,
        /** Test menu mode */
        TEST_MENU,
    }

    /** The settings of barcode scanner. */
    private BarcodeScannerSettings mSettings = new BarcodeScannerSettings();

    /** The settings of barcode scanner in order to pass it to service. */
    private Map<String, Object> mSettingsMap = new HashMap<String, Object>();

    /** The stub of listener which receives barcode's data from service. */
    private PagingStateHolder mServiceDataListener;
    /** The list of listeners which receive barcode's data from this. */
    private List<BarcodeDataListener> mListDataListener = new ArrayList<BarcodeDataListener>();

    /** The stub of listener which receives status of barcode scanner from service. */
    private StatementList mServiceStatusListener;
    /** The list of listeners which receive status of barcode scanner from this. */
    private List<ScannerStatusListener> mListStatusListener = new ArrayList<ScannerStatusListener>();

    /** The character set for internal decode of barcode data. */
    private Charset mCharset = Charset.defaultCharset();

    /**
     * The interface for accessing barcode scanner.
     */
    private IBarcodeScanner mBarcodeScanner = null;

    /**
     * The information of barcode scanner.
     */
    private BarcodeScannerInfo mInfo;

    /**
     * The unique ID that identifying data operation.
     */
    private long mUniqueId;

    /**
     * The object for thread safety.
     */
    private final Object mLock = new Object();

    /**
     * Close an opened barcode scanner.<br />
     * If you execute reading data etc. after claiming, an exception occurred.
     */
    public void close() throws BarcodeException {
        synchronized (mLock) {
            // Closing a destroyed or never-bound scanner does nothing.
            if (mBarcodeScanner == null) {
                return;
            }
            try {
                int result = mBarcodeScanner.close(mUniqueId);
                // The service returns -1 on success.
                if (result != -1) {
                    ErrorCode errorCode = BarcodeException.getErrorCode(result);
                    throw new BarcodeException(errorCode);
                }
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    private void claim(int claimPriority,OperationMode operationMode) throws BarcodeException {
        // Only system apps may raise the claim priority. For other callers a non-zero priority is
        // quietly lowered to 0 instead of rejected.
        if (claimPriority != 0){
            if (!Utils.isSystemApp()){
                claimPriority = 0;
            }
        }
        // The map is written before the lock is taken and before the null check. A claim after
        // destroy() throws NullPointerException here, because mSettingsMap is null by then.
        mSettingsMap.put("claim.priority",claimPriority);
        // Likewise, non-system apps are always claimed in normal mode, whatever mode they asked
        // for.
        if (operationMode != OperationMode.NORMAL_OPERATION){
            if (!Utils.isSystemApp()){
                operationMode = OperationMode.NORMAL_OPERATION;
            }
        }
        // These mode numbers are the values the service expects under "operation.mode". The enum
        // order is not used, so reordering the enum is harmless but changing these numbers is not.
        int setting = 0;
        switch (operationMode){
            case NORMAL_OPERATION:
                setting = 0;
                break;
            case SQRC_SETTING:
                setting = 1;
                break;
            case FW_UPDATE:
                setting = 2;
                break;
            case KBIF:
                setting = 3;
                break;
            case TEST_MENU:
                setting = 4;
                break;
        }

        mSettingsMap.put("operation.mode",setting);

        synchronized (mLock) {
            // After destroy() claim does nothing, with no error.
            if (mBarcodeScanner == null) {
                return;
            }
            try {
                int result = mBarcodeScanner.claimScanner(mUniqueId, mSettingsMap);
                // The service returns -1 on success.
                if (result != -1) {
                    ErrorCode errorCode = BarcodeException.getErrorCode(result);
                    if (errorCode == ErrorCode.SCANNER_IN_SQRC_SETTING_MODE
                            || errorCode == ErrorCode.SCANNER_IN_FW_UPDATE_MODE) {
                        String message = BarcodeException.makeModeErrorMessage(errorCode, "claim");
                        throw new BarcodeException(message, errorCode);
                    }
                    if (errorCode == ErrorCode.SERVICE_NOT_INSTALLED) {
                        // The raw result code is more specific than the mapped ErrorCode. 10 means
                        // the startup settings are missing, and any other code mapped to
                        // SERVICE_NOT_INSTALLED gets the generic message.
                        if (result == 10) {
                            throw new BarcodeException("The StartupSettings must be installed.", errorCode);
                        } else {
                            throw new BarcodeException(errorCode);
                        }
                    } else if (errorCode == ErrorCode.SERVICE_VERSION_TOO_OLD) {
                        if (result == 11) {
                            // The service supplies the version name put into the message. This is
                            // a second remote call made while already on the error path.
                            String required = mBarcodeScanner.getServiceVersionName();
                            throw new BarcodeException(
                                    "The StartupSettings is too old. " + required + " or newer is required.", errorCode);
                        } else {
                            throw new BarcodeException(errorCode);
                        }
                    } else {
                        // These raw codes fall outside the two named error cases. 13 is reported
                        // as an argument error and 14 as firmware too old for AZTEC reading.
                        if (result == 13) {
                            throw new IllegalArgumentException("SQRC reading is not allowed on the keyboard wedge.");
                        } else if (result == 14) {
                            throw new BarcodeException(
                                    "The firmware of barcode scanner is too old. " + SUPPORT_FIRMWARE_VERSION_NAME_READ_AZTEC +
                                            " or newer is required.", ErrorCode.FIRMWARE_VERSION_TOO_OLD);
                        } else {
                            throw new BarcodeException(errorCode);
                        }
                    }
                }
                // The charset changes only after the service accepted the claim, so a failed claim
                // keeps decoding with the previous charset.
                mCharset = mSettings.decode.charset;
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }
    /**
     * Open an opened barcode scanner in a normal mode. <br/>
     * In repeating open and close at short intervals, open requests may be rejected because the service is busy. <br/>
     * Also, if the barcode scanner is in the SQRC setup mode, an exception occurs.
     * @throws BarcodeException
     *             Open failure. The exception occurs in following cases.
     *             <ul>
     *             <li>The service failed to open barcode scanner.
     *             <li>The service surface error or startup settings is not installed.
     *             </ul>
     */
    public void claim() throws BarcodeException{
        claim(0);
    }

    /**
     * Open barcode scanner. <br/>
     * In repeating open and close at short intervals, open requests may be rejected because the service is busy. <br/>
     * When a claim-priority is specified, if other applications that a priority is low directly claim barcode scanner, barcode scanner is opened. <br/>
     *
     * @param claimPriority The priority of claim that is used if other instances exist.
     *
     * @throws BarcodeException
     *             Open failure. The exception occurs in following cases.
     *             <ul>
     *             <li>The service failed to open barcode scanner.
     *             <li>The service surface error or startup settings is not installed.
     *             </ul>
     */
    public void claim(int claimPriority)  throws BarcodeException{
        claim(claimPriority,OperationMode.NORMAL_OPERATION);
    }

    /**
     * Open barcode scanner. <br/>
     * In repeating open and close at short intervals, open requests may be rejected because the service is busy.<br/>
     * In a KBIF mode, scanning failure happens when decoding is failure.<br/>
     * The flow chart is as follows:<br/>
     * <div align="center"> <img src="./doc-files/barcode_scanner_scanning_keyboard_wedge.svg"/> </div>
     * <p />
     * Also, give settings to the barcode scanner according to the contents set by the {@link #setSettings(BarcodeScannerSettings)} function.
     * When using on the SQRC reading settings mode, SQRC reading needs to set to on with {@link #setSettings(BarcodeScannerSettings)} function.
     * <p/>
     *  * <ul>
     *             <li> Examples of usage of the SQRC setup mode<br/>
     *                  By placing the following QR Code, you can read SQRC, and move to test read mode simultaneously. <br />
     *                  Additionally, by calling the {@link #close()} function or canceling the operation, you can return to normal read mode.
     *                  It will also return to normal read mode when the application is started. <br />
     * <br />
     * <div align="center"> <img src="./doc-files/barcode_scanner_sqrc.png"/> </div>
     * </p>
     *
     * @throws BarcodeException
     *             Open failure. The exception occurs in following cases.
     *             <ul>
     *             <li>SQRC has already been scanned in the same application
     *             <li>SQRC reading was attempted in KBIF mode
     *             <li>The service failed to open barcode scanner.
     *             <li>The service surface error or startup settings is not installed.
     *             </ul>
     * @param operationMode The operation mode of barcode scanner.
     */
    public void claim(OperationMode operationMode) throws BarcodeException{
        claim(0,operationMode);
    }

    /**
     * Constructor.
     * @param binder the binder of ComponentService.
     * @param uniqueId the unique ID that identifying data operation.
     */
    public BarcodeScanner(IBinder binder, long uniqueId) {
        mServiceDataListener = new BarcodeDataListenerStub() {
            {
                attachInterface(this, "com.mellerix.barcodemanagerservice.IBarcodeDataListener");
            }

            @Override
            public void onDataReceived(List rawData, List<String> type, List<String> name, int[] private_data_length) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                // The four arrays are parallel: element i of each describes one decoded symbol.
                // They must be at least as long as rawData, or get(i) and the index throw.
                for (int i = 0; i < rawData.size(); i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("raw_data", rawData.get(i));
                    map.put("symbology_denso", type.get(i));
                    map.put("symbology_aim", name.get(i));
                    map.put("private_data_length", private_data_length[i]);
                    list.add(map);
                }

                // Listener callbacks run while the lock is held. A listener that calls back into
                // this object on another thread and waits for it would deadlock.
                synchronized (mLock) {
                    // After destroy() the list is null, so events that arrive late are dropped.
                    if (mListDataListener == null) {
                        return;
                    }
                    for(BarcodeDataListener listener : new ArrayList<BarcodeDataListener>(mListDataListener)){
                        // The current mCharset is captured per event, so data decodes with the
                        // charset set by the last successful claim.
                        BarcodeDataReceivedEvent event = new BarcodeDataReceivedEvent(mCharset, list);
                        listener.onBarcodeDataReceived(event);
                    }
                }
            }
        };

        mServiceStatusListener = new NewsViewHolder() {
            {
                attachInterface(this, "com.mellerix.barcodemanagerservice.IScannerStatusListener");
            }

            @Override
            public void onStatusChanged(int status, long unique, int errorCode) {
                synchronized (mLock) {
                    // After destroy() the list is null, so status changes that arrive late are
                    // dropped.
                    if (mListStatusListener == null) {
                        return;
                    }
                    // Any status code other than 1 or 2 is reported as UNKNOWN instead of failing.
                    ScannerStatus result = ScannerStatus.UNKNOWN;
                    // 1: closed, 2: claimed
                    switch (status) {
                        case 1:
                            result = ScannerStatus.CLOSED;
                            break;
                        case 2:
                            result = ScannerStatus.CLAIMED;
                            break;
                    }
                    ScannerStatusChangedEvent event = new ScannerStatusChangedEvent(result, unique, errorCode);
                    for (ScannerStatusListener listener : mListStatusListener) {
                        listener.onScannerStatusChanged(event);
                    }
                }
            }
        };

        if (binder != null) {
            // When the binder lives in this process, the local object is used directly. Otherwise
            // calls go through the proxy across the process boundary.
            IInterface localInterface = binder.queryLocalInterface("com.mellerix.barcodemanagerservice.IBarcodeScanner");
            // BarcodeScannerInfo.getVersion calls through BarcodeScannerProxy, so a local interface
            // of another class is wrapped like a remote binder.
            if (!(localInterface instanceof BarcodeScannerProxy)) {
                localInterface = null;
            }
            if (localInterface != null && localInterface instanceof IBarcodeScanner) {
                mBarcodeScanner = (IBarcodeScanner) localInterface;
            } else {
                BarcodeScannerProxy proxy = new BarcodeScannerProxy();
                mBarcodeScanner = proxy;
                proxy.mRemote = binder;
            }
        }
        BarcodeScannerType type = BarcodeScannerType.TYPE_UNKNOWN;
        try {
            // If binder was null, mBarcodeScanner is still null here and this line throws
            // NullPointerException. That is not caught, because only RemoteException is handled.
            int scannerType = mBarcodeScanner.getScannerType();
            // 1: 1D, 2: 2D, 3: 2D long range
            switch (scannerType) {
                case 1:
                    type = BarcodeScannerType.TYPE_1D;
                    break;
                case 2:
                    type = BarcodeScannerType.TYPE_2D;
                    break;
                case 3:
                    type = BarcodeScannerType.TYPE_2D_LONG;
                    break;
            }
        } catch (RemoteException e) {
            // A service that cannot be reached during construction leaves the type unknown instead
            // of failing the constructor.
            type = BarcodeScannerType.TYPE_UNKNOWN;
        }
        // The id is assigned only after the type query, but that query does not use it.
        mUniqueId = uniqueId ;
        mInfo = new BarcodeScannerInfo(type, mBarcodeScanner, mUniqueId);
        // Default settings are flattened into the map now so that a claim without setSettings
        // still sends a complete configuration.
        mSettings.convertToMap(mSettingsMap);
    }

    /**
     * Add a listener which listens to the barcode data of barcode scanner.<br/>
     * @param broadCastReceiver the listener to add.
     * @throws BarcodeException
     *             Adding listener failure. The exception occurs if the service failed to operate barcode scanner.
     */
    public void addDataListener(BarcodeDataListener broadCastReceiver) throws BarcodeException {
        if (broadCastReceiver == null) {
            throw new NullPointerException("listener must not be null.");
        }

        synchronized (mLock) {
            if (mListDataListener == null) {
                return;
            }
            try {
                // The service-side stub is registered only when the first local listener is added.
                // Later listeners share that one registration.
                if (mListDataListener.size() == 0 && mBarcodeScanner != null && mServiceDataListener != null) {
                    int result = mBarcodeScanner.addDataListener(mUniqueId, mServiceDataListener);
                    if (result != -1) {
                        ErrorCode errorCode = BarcodeException.getErrorCode(result);
                        throw new BarcodeException(errorCode);
                    }
                }
                // The listener is added only after a successful registration, so a failed first
                // add leaves the list empty and the next add retries. The same listener added
                // twice is called twice.
                mListDataListener.add(broadCastReceiver);
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }
    /**
     * Add a listener which listens to the status of barcode scanner. <br/>
     * @param broadCastReceiver the listener to add.
     * @throws BarcodeException
     *             Adding listener failure. The exception occurs if the service failed to operate barcode scanner.
     */
    public void addStatusListener(ScannerStatusListener broadCastReceiver) throws BarcodeException {
        if (broadCastReceiver == null) {
            throw new NullPointerException("listener must not be null.");
        }

        synchronized (mLock) {
            if (mListStatusListener == null) {
                return;
            }
            try {
                // The service-side stub is registered only when the first status listener is
                // added.
                if (mListStatusListener.size() == 0 && mBarcodeScanner != null && mServiceStatusListener != null) {
                    int result = mBarcodeScanner.addStatusListener(mUniqueId, mServiceStatusListener);
                    if (result != -1) {
                        ErrorCode errorCode = BarcodeException.getErrorCode(result);
                        throw new BarcodeException(errorCode);
                    }
                }
                mListStatusListener.add(broadCastReceiver);
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     *  Delete encryption key used in SQRC<br />
     *  Nothing is done unless the barcode scanner is a 2D type.<br />
     *  Note that running on older environment will throw an exception and stop the process.<br />
     *  Preconditions to use this function are as follows.
     *  <ul>
     *      <li>Barcode scanner firmware version is "Q1.00.10" or newer.</li>
     *      <li>The barcode manager service version is "1.00.09" or newer.</li>
     *  </ul>
     *  @param context the context used to look up the installed service package.
     *  @throws BarcodeException
     *             Failed to delete encryption key. The exception occurs in following cases.
     *             <ul>
     *             <li>The service failed to operate barcode scanner.
     *             <li>The firmware of barcode scanner is too old.
     *             <li>This package is not installed on this device.
     *             <li>The version of this package is too old.
     *             </ul>
     */
    public void deleteSQRCEncryptKeys(Context context) throws BarcodeException {
        int scannerType;
        try {
            // This runs outside the lock and without a null check, so calling after destroy()
            // throws NullPointerException.
            scannerType = mBarcodeScanner.getScannerType();
        } catch (RemoteException e) {
            throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
        }
        // Only 2D scanners are handled.
        if (scannerType != 2) {
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        Objects.requireNonNull(packageManager);
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(BIND_SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BarcodeException(e, ErrorCode.SERVICE_NOT_INSTALLED);
        }
        // The service package version is checked locally before any remote call, so an old service
        // gives a clear message instead of an unknown result code.
        if (packageInfo.versionCode < SUPPORT_SERVICE_VERSION_CODE_DEL_SQRC_KEY) {
            throw new BarcodeException(
                    "BarcodeManagerService(" + packageInfo.versionName +
                            ") is too old. " + SUPPORT_SERVICE_VERSION_NAME_DEL_SQRC_KEY +
                            " or newer is required.", ErrorCode.SERVICE_VERSION_TOO_OLD);
        }

        String firmwareVersion;
        try {
            firmwareVersion = mInfo.getVersion();
        } catch (BarcodeException e) {
            ErrorCode errorCode = e.getErrorCode();
            // FILE_IO while reading the version is given a message that suggests updating the
            // firmware. Every other error is passed on with its own code.
            if (errorCode == ErrorCode.FILE_IO) {
                throw new BarcodeException(
                        "The version of barcode scanner may not be cached. " +
                        "Please update the firmware of barcode scanner.",
                        errorCode);
            }
            throw new BarcodeException(e, errorCode);
        }

        int support = checkSupportedDeleteSQRCEncryptKeysFwVersion(firmwareVersion);
        if (support == FW_VERSION_TOO_OLD) {
            throw new BarcodeException(
                    "The firmware of barcode scanner(" + firmwareVersion + ") is too old. " +
                            SUPPORT_FIRMWARE_VERSION_NAME_DEL_SQRC_KEY + " or newer is required.",
                    ErrorCode.FIRMWARE_VERSION_TOO_OLD);
        } else if (support != FW_VERSION_SUPPORTED) {
            throw new BarcodeException(
                    "The firmware of barcode scanner(" + firmwareVersion + ") is unknown version. " +
                            SUPPORT_FIRMWARE_VERSION_NAME_DEL_SQRC_KEY + " or newer is required.",
                    ErrorCode.FIRMWARE_VERSION_TOO_OLD);
        }

        synchronized (mLock) {
            if (mBarcodeScanner == null) {
                return;
            }

            try {
                int result = mBarcodeScanner.deleteSQRCEncryptKeys(mUniqueId);
                if (result != -1) {
                    ErrorCode errorCode = BarcodeException.getErrorCode(result);
                    if (errorCode == ErrorCode.SCANNER_IN_SQRC_SETTING_MODE || errorCode == ErrorCode.SCANNER_IN_FW_UPDATE_MODE) {
                        String message = BarcodeException.makeModeErrorMessage(errorCode, "deleteSQRCKey");
                        throw new BarcodeException(message, errorCode);
                    }
                    // DATA_IO gets a retry hint. Other codes keep their default message.
                    if (errorCode == ErrorCode.DATA_IO) {
                        throw new BarcodeException("Failed to delete SQRC encrypt key. Please try again later.", errorCode);
                    }
                    throw new BarcodeException(errorCode);
                }
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Check fw version whether the deleteSQRCEncryptKeys function is supported.
     * @param firmwareVersion firmware version
     * @return FW_VERSION_SUPPORTED   : supported
     *           FW_VERSION_TOO_OLD    : too old fw version
     *           UNKNOWN_FW_VERSION    : unknown fw version
     */
    private int checkSupportedDeleteSQRCEncryptKeysFwVersion(String firmwareVersion) {
        // Index 1 decides the layout: a digit means the "Q1.xx.xx" form and 'S' means the
        // "QS.xx.xx" form. Anything else is reported as unknown. The string must have at least 2
        // characters or charAt throws.
        if (Character.isDigit(firmwareVersion.charAt(1))) {
            // Take the digit at index 1 and the digits at 3-4 and 6-7, skipping the dots. For
            // example, "Q1.00.10" gives "10010", which is compared against
            // SUPPORT_FIRMWARE_VERSION_CODE_DEL_SQRC_KEY. A string shorter than 8 characters
            // throws StringIndexOutOfBoundsException here.
            String firmwareVersionValue = firmwareVersion.substring(1, 2) + firmwareVersion.substring(3, 5) + firmwareVersion.substring(6, 8);
            // Every character must be a digit before parseInt runs. This keeps
            // NumberFormatException out and turns malformed versions into UNKNOWN_FW_VERSION.
            for (int i = 0; i < firmwareVersionValue.length(); i++) {
                if (!Character.isDigit(firmwareVersionValue.charAt(i))) {
                    return UNKNOWN_FW_VERSION;
                }
            }
            if (Integer.parseInt(firmwareVersionValue) < SUPPORT_FIRMWARE_VERSION_CODE_DEL_SQRC_KEY) {
                return FW_VERSION_TOO_OLD;
            } else {
                return FW_VERSION_SUPPORTED;
            }
        } else if (firmwareVersion.substring(1, 2).equals("S")) {
            // Versions in the QS.xx.xx notation
            String firmwareVersionValue = firmwareVersion.substring(3, 5) + firmwareVersion.substring(6, 8);
            for (int i = 0; i < firmwareVersionValue.length(); i++) {
                if (!Character.isDigit(firmwareVersionValue.charAt(i))) {
                    return UNKNOWN_FW_VERSION;
                }
            }
            // The QS form has its own threshold because its value has one digit fewer than the Q1
            // form. The two scales must not be mixed.
            if (Integer.parseInt(firmwareVersionValue) < SUPPORT_FIRMWARE_VERSION_CODE_DEL_SQRC_KEY_SAMPLE) {
                return FW_VERSION_TOO_OLD;
            } else {
                return FW_VERSION_SUPPORTED;
            }
        }

        // Callers treat this the same as too old, but with a different message.
        return UNKNOWN_FW_VERSION;
    }

    /**
     * Discard this. When this is referred, you might get a garbage.<br/>
     */
    public void destroy() {
        // Everything runs inside one try so that the RemoteException wrapper can leave this
        // method. The method does not declare BarcodeException.
        try {
            synchronized (mLock) {
                if (mInfo != null) {
                    mInfo.destroy();
                    mInfo = null;
                }

                if (mBarcodeScanner != null) {
                    try {
                        // The result of close is ignored. Only a RemoteException interrupts the
                        // teardown, and in that case the fields below are not cleared.
                        mBarcodeScanner.close(mUniqueId);

                        if (mServiceDataListener != null) {
                            mBarcodeScanner.removeDataListener(mUniqueId, mServiceDataListener);
                        }
                        if (mServiceStatusListener != null) {
                            mBarcodeScanner.removeStatusListener(mUniqueId, mServiceStatusListener);
                        }
                    } catch (RemoteException e) {
                        throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
                    }
                }
                // All fields are nulled so that every other method sees a destroyed instance and
                // returns early.
                mServiceDataListener = null;
                mServiceStatusListener = null;
                mBarcodeScanner = null;
                mSettingsMap = null;

                if (mListDataListener != null) {
                    mListDataListener.clear();
                    mListDataListener = null;
                }
                if (mListStatusListener != null) {
                    mListStatusListener.clear();
                    mListStatusListener = null;
                }
            }
        } catch (Throwable thrown) {
            // This rethrows the original checked or unchecked exception unchanged, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Get the information of barcode scanner.
     */
    public BarcodeScannerInfo getInfo() {
        return mInfo;
    }

    /**
     * Get automatic power off delay time.
     *
     * @return Automatic power off delay time(minutes).
     *             0 means disable for barcode scanner.
     * @throws BarcodeException
     *             The exception occurs in following cases.
     *             <ul>
     *             <li>The service failed to operate barcode scanner.
     *             <li>This is a reader that does not support this function.
     *             </ul>
     */
    public int getPowerOffDelayTime() throws BarcodeException  {
        synchronized (mLock) {
            if (mBarcodeScanner == null) {
                // With no service, 0 is returned. The caller cannot tell this apart from a real
                // value of 0, which means disabled.
                return 0;
            }
            try {
                Map<String, Object> currentSettings = new HashMap<String, Object>();
                int result = mBarcodeScanner.getSettings(currentSettings);
                if (result != -1) {
                    ErrorCode errorCode = BarcodeException.getErrorCode(result);
                    throw new BarcodeException(errorCode);
                }
                // A missing key counts as 0. A value of some other type would fail the cast with
                // ClassCastException.
                return (int) currentSettings.getOrDefault("scanner.powerOffDelayTime", 0);
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Get the settings of barcode scanner.
     */
    public BarcodeScannerSettings getSettings() {
        return mSettings;
    }

    /**
     * Get Unique ID.
     */
    public long getUniqueId() {
        return mUniqueId;
    }

    /**
     * Operate the software trigger of the barcode scanner.
     *
     * @param is_now the trigger state passed to the service.
     *
     * @throws BarcodeException
     *             Instruction failure. The exception occurs in following cases.
     *             <ul>
     *             <li>The scanner is in the SQRC setting mode or the firmware update mode.
     *             <li>The service failed to operate barcode scanner.
     *             </ul>
     */
    public void pressSoftwareTrigger(boolean is_now) throws BarcodeException {
        synchronized (mLock) {
            if (mBarcodeScanner == null) {
                return;
            }
            try {
                int result = mBarcodeScanner.pressSoftwareTrigger(mUniqueId, is_now);
                if (result != -1) {
                    ErrorCode errorCode = BarcodeException.getErrorCode(result);

                    if (errorCode == ErrorCode.SCANNER_IN_SQRC_SETTING_MODE || errorCode == ErrorCode.SCANNER_IN_FW_UPDATE_MODE) {
                        String message = BarcodeException.makeModeErrorMessage(errorCode, "pressSoftwareTrigger");
                        throw new BarcodeException(message, errorCode);
                    }
                    throw new BarcodeException(errorCode);
                }
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }
    /**
     * Remove a listener which listens to the barcode data of barcode scanner.<br/>
     * @param broadCastReceiver the listener to remove.
     */
    public void removeDataListener(BarcodeDataListener broadCastReceiver) {
        // This method is wrapped so that it can throw BarcodeException without declaring it.
        try {
            if (broadCastReceiver == null) {
                throw new NullPointerException("listener must not be null.");
            }

            synchronized (mLock) {
                if (mListDataListener == null) {
                    return;
                }
                // remove drops only the first match, and nothing happens if the listener is not in
                // the list.
                mListDataListener.remove(broadCastReceiver);
                try {
                    // The service stub is unregistered only when the last listener is gone. The
                    // local removal has already happened even if the remote call fails.
                    if (mListDataListener.size() == 0 && mBarcodeScanner != null && mServiceDataListener != null) {
                        int result = mBarcodeScanner.removeDataListener(mUniqueId, mServiceDataListener);
                        if (result != -1) {
                            ErrorCode errorCode = BarcodeException.getErrorCode(result);
                            throw new BarcodeException(errorCode);
                        }
                    }
                } catch (RemoteException e) {
                    throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Remove a listener which listens to the status of barcode scanner. <br/>
     * @param broadCastReceiver the listener to remove.
     * @throws BarcodeException
     *             Removing listener failure. The exception occurs if the service failed to operate barcode scanner.
     */
    public void removeStatusListener(ScannerStatusListener broadCastReceiver) throws BarcodeException {
        if (broadCastReceiver == null) {
            throw new NullPointerException("listener must not be null.");
        }

        synchronized (mLock) {
            if (mListStatusListener == null) {
                return;
            }
            // The listener is removed locally first. The service registration is dropped only when
            // the list becomes empty.
            mListStatusListener.remove(broadCastReceiver);
            try {
                if (mListStatusListener.size() == 0 && mBarcodeScanner != null && mServiceStatusListener != null) {
                    int result = mBarcodeScanner.removeStatusListener(mUniqueId, mServiceStatusListener);
                    if (result != -1) {
                        ErrorCode errorCode = BarcodeException.getErrorCode(result);
                        throw new BarcodeException(errorCode);
                    }
                }
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Set automatic power off delay time.
     *
     * @param powerOffDelayTime Automatic power off delay time(minutes).
     *                          0 means disable for barcode scanner.
     * <pre>
     *               This value must be greater than or equal to 0.
     * </pre>
     *
     * @throws BarcodeException
     *             The exception occurs in following cases.
     *             <ul>
     *             <li>The service failed to operate barcode scanner.
     *             <li>This is a reader that does not support this function.
     *             </ul>
     * @throws IllegalArgumentException
     *             Setting failure.
     *             When the value is outside the range 0 or more
     */
    public void setPowerOffDelayTime(int powerOffDelayTime) throws BarcodeException {
        // The range is checked before the lock, so a bad value is refused even after destroy().
        if (powerOffDelayTime < 0) {
            throw new IllegalArgumentException("powerOffDelayTime must be greater than or equal to 0.");
        }
        synchronized (mLock) {
            if (mBarcodeScanner == null) {
                return;
            }
            try {
                Map<String, Object> targetSettings = new HashMap<String, Object>();
                // Only this single key is sent. The remaining settings are not included.
                targetSettings.put("scanner.powerOffDelayTime", powerOffDelayTime);
                int result = mBarcodeScanner.setSettings(targetSettings);
                if (result != -1) {
                    ErrorCode errorCode = BarcodeException.getErrorCode(result);
                    throw new BarcodeException(errorCode);
                }
            } catch (RemoteException e) {
                throw new BarcodeException(e, ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Set the settings of barcode scanner. Notice to apply settings to barcode scanner,
     * it executes in opening and closing barcode scanner or executing {@link BarcodeScanner#claim()} correctly.<br/>
     * @param settings the settings of barcode scanner.
     * @throws IllegalArgumentException
     *             Illegal values were set for some values in the settings.
     */
    public void setSettings(BarcodeScannerSettings settings) {
        // Validation depends on the scanner type, and mInfo is null after destroy(), so this
        // throws NullPointerException then. The new settings reach the scanner only on the next
        // claim.
        mSettings = BarcodeScannerSettings.requireNonNull(settings).checkValidity(mInfo.getType());
        // Convert to Map
        mSettings.convertToMap(mSettingsMap);
    }

    /**
     * Rethrows a checked exception from a method that does not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type inference makes T unchecked, so the compiler accepts rethrowing a checked
        // exception. The cast is erased and does nothing at run time.
        throw (T) thrown;
    }
}
