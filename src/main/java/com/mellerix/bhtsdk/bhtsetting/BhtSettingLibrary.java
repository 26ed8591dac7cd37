package com.mellerix.bhtsdk.bhtsetting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.mellerix.bhtsetting.BhtSettingProxy;
import com.mellerix.bhtsetting.ProxyCodes;
import com.mellerix.bhtsetting.IBhtSettingSdkService;

/**
 * This class provides methods to control BhtSetting.
 */
public class BhtSettingLibrary
{
    /* --------------------------------------------------------------------------------------------
     * Final Name
     * --------------------------------------------------------------------------------------------
     */
    // Category
    /** Category name to specify all categories */
    public static final String ALL = "ALL";
    /** Category name of Sleep */
    public static final String SLEEP = "SLEEP";
    /** Category name of BhtSetting */
    public static final String BHTSETTING = "BHTSETTING";
    /** Category name of Display */
    public static final String DISPLAY = "DISPLAY";
    /** Category name of Languages */
    public static final String LANGUAGES = "LANGUAGES";
    /** Category name of DateTime */
    public static final String DATETIME = "DATETIME";
    /** Category name of NFC */
    public static final String NFC = "NFC";
    /** Category name of WWAN */
    public static final String WWAN = "WWAN";
    /** Category name of Ethernet */
    public static final String ETHERNET = "ETHERNET";
    /** Category name of silent install */
    public static final String SILENT_INSTALL = "SILENT_INSATLL";
    /** Category name of Bluetooth */
    public static final String BLUETOOTH = "BLUETOOTH";
    /** Category name of Device manager */
    public static final String DEVICE_MANAGER = "DEVICE_MANAGER";
    /** Category name of Keys */
    public static final String KEYS = "KEYS";
    /** Category name of BHTFirewall */
    public static final String DNWA_APP_BHTFIREWALL = "DNWA_APP_BHTFIREWALL";
    /** Category name of AppLauncher */
    public static final String DNWA_APP_APPLICATION_LAUNCHER = "DNWA_APP_APPLICATION_LAUNCHER";
    /** Category name of Security Manager */
    public static final String DNWA_APP_SECURITY_MANAGER = "DNWA_APP_SECURITY_MANAGER";
    /** Category name of Log Manager */
    public static final String DNWA_APP_LOGMANAGER = "DNWA_APP_LOGMANAGER";
    /** Category name of WLAN Application */
    public static final String DNWA_APP_WLAN = "DNWA_APP_WLAN";
    /** Category name of BHT Remote Application */
    public static final String DNWA_APP_BHTREMOTE = "DNWA_APP_BHTREMOTE";
    /** Category name of Scanner Setting Application */
    public static final String DNWA_APP_SCANNER_SETTING = "DNWA_APP_SCANNER_SETTING";
    /** Category name of BHT-Browser */
    public static final String DNWA_APP_BHTBROWSER = "DNWA_APP_BHTBROWSER";
    /** Category name of Enterprise Device Setting */
    public static final String DNWA_ENTERPRISE_DEVICE = "DNWA_ENTERPRISE_DEVICE";
    /** Category name of Enterprise Safe Mode */
    public static final String DNWA_ENTERPRISE_SAFE_MODE = "DNWA_ENTERPRISE_SAFE_MODE";
    /** Category name of Enterprise API Enable Status */
    public static final String DNWA_ENTERPRISE_API = "DNWA_ENTERPRISE_API";
    /** Category name of Enterprise ER */
    public static final String DNWA_ENTERPRISE_ER = "DNWA_ENTERPRISE_ER";
    /** Category name of other devices */
    public static final String DEVICE_OTHERS = "DECVICE_OHTERS";
    /** Category name of LauncherSettings */
    public static final String LAUNCHER_SETTINGS = "LAUNCHER_SETTINGS";

    private static final String TAG = "BhtSettingLibrary";
    /**
     * The package checked in isAvailable and bound to in the constructor. Both must name the same
     * app.
     */
    private static final String BIND_SERVICE_PACKAGE = "com.mellerix.bhtsetting";
    private static final String BIND_SERVICE_CLASS   = "com.mellerix.bhtsetting.service.BhtSettingSdkService";
    /**
     * Shown only in the too-old message. The check itself uses the numeric code below.
     */
    private static final String SUPPORT_SERVICE_VERSION_NAME = "1.00.00";
    /**
     * The lowest installed service versionCode accepted by isAvailable.
     */
    private static final int SUPPORT_SERVICE_VERSION_CODE    = 1000001;

    /**
     * One connection per instance. The same object must be passed to both bindService and
     * unbindService.
     */
    private BhtSettingServiceConnection mConnection = new BhtSettingServiceConnection();
    /**
     * Null until onServiceConnected runs and again after a disconnect or destroy. Every public
     * call checks it before use.
     */
    private IBhtSettingSdkService mIBhtSettingService = null;
    /**
     * Guards the service field and the listener call. It is shared by the connection callbacks,
     * export, import and destroy.
     */
    private final Object mLock = new Object();

    private Context mContext;
    private BhtSettingLibraryListener mListener;

    private BhtSettingLibrary( final Context context, final @NonNull BhtSettingLibraryListener listener )
            throws BhtSettingLibraryException
    {
        mContext = context;
        mListener = listener;

        Intent intent;
        // The action name comes from IBhtSettingSdkService's class name. The explicit component below
        // decides which service is bound.
        intent = new Intent(IBhtSettingSdkService.class.getName());
        intent.setComponent(new ComponentName(BIND_SERVICE_PACKAGE, BIND_SERVICE_CLASS));

        // BIND_AUTO_CREATE starts the service if it is not running. The listener is called later
        // from onServiceConnected, not from this constructor.
        boolean ret = mContext.bindService(intent, (ServiceConnection) mConnection, Context.BIND_AUTO_CREATE);
        if ( ret == false )
        {
            mContext.unbindService((ServiceConnection) mConnection);
            // A failed bind delivers no callback, so create reports it by this exception.
            throw new BhtSettingLibraryException( "BHTSettingService could not be bound", BhtSettingLibraryException.ErrorCode.UNEXPECTED );
        }
    }

    /**
     * Create a BhtSettingLibrary instance and connect to the BhtSetting service to interact with the BhtSetting library.
     * The listener is called once the connection is established.
     * @param context   Application context. Taken in as input.
     * @param listener  Listener class for calling back after connection to BhtSetting library are completed.
     * @throws BhtSettingLibraryException When the following error codes are received:<br>
     *     - ErrorCode.SERVICE_NOT_INSTALLED<br>
     *     - ErrorCode.SERVICE_VERSION_TOO_OLD<br>
     *     - ErrorCode.UNEXPECTED<br>
     */
    @WorkerThread
    public static void create( @NonNull Context context, final @NonNull BhtSettingLibraryListener listener ) throws BhtSettingLibraryException
    {
        // Rejects null arguments right away, before any package lookup.
        Objects.requireNonNull(context, "Context must not be null");
        Objects.requireNonNull(listener, "BHTSetting must not be null.");

        // The constructor is reached only after the package and version checks pass. The instance
        // is handed to the caller only through the listener callback.
        if ( isAvailable(context) == true )
        {
            // The reference is not kept here. The service connection holds this instance until the
            // listener receives it.
            new BhtSettingLibrary(context, listener);
        }
    }

    private static boolean isAvailable( final @NonNull Context context ) throws BhtSettingLibraryException {
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        Objects.requireNonNull(packageManager);

        try {
            packageInfo = packageManager.getPackageInfo(BIND_SERVICE_PACKAGE, 0);
        } catch ( PackageManager.NameNotFoundException e) {
            // A missing package surfaces as SERVICE_NOT_INSTALLED before any bind is attempted.
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.SERVICE_NOT_INSTALLED);
        }

        // packageInfo.versionCode is compared against the minimum code. For example, an installed
        // code of 1000000 is below 1000001 and is rejected, while 1000001 or higher passes.
        if ( ( packageInfo != null ) && ( packageInfo.versionCode < SUPPORT_SERVICE_VERSION_CODE ) )
        {
            throw new BhtSettingLibraryException( "BHTSettingService(" + packageInfo.versionName + ") is too old. " + SUPPORT_SERVICE_VERSION_NAME + " or newer is required", BhtSettingLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD );
        }

        // Either returns true or throws, so create never silently skips construction.
        return true;
    }

    private void onConnected() {
        synchronized ( mLock )
        {
            if (mListener != null)
            {
                mListener.onBhtSettingLibraryListener(this);
            }
        }
    }

    /**
     * Destroy the BhtSettingLibrary instance and unbind from the BhtSetting service.
     */
    @WorkerThread
    public void destroy() {
        // Unbinds and clears the service under the lock, so no locked export or import can start
        // on a dropped binding.
        synchronized ( mLock ) {
            if ( mContext != null )
            {
                if ( mConnection != null )
                {
                    mContext.unbindService( (ServiceConnection) mConnection );
                    // Setting the connection to null makes a second destroy a no-op instead of
                    // unbinding twice.
                    mConnection = null;
                    mIBhtSettingService = null;
                }
                // Clearing the context also guards repeated calls, because the whole block is
                // skipped once it is null.
                mContext = null;
            }
        }

        mListener = null;
    }

    /**
     * Export settings (registry).
     * @param exportDirPath Settings (registry) export destination directory path
     * @param exportTargetList List of setting (registry) categories to be exported
     * @param password Password used to encrypt the export.
     * @param encrypt Set true to encrypt the exported settings.
     * @param protocolVersion Protocol version.
     * @throws BhtSettingLibraryException When the service is not connected, has stopped,
     *     returns an error code, or an unexpected error occurs.
     */
    @WorkerThread
    public void exportSettings(final @NonNull String exportDirPath, final @NonNull List<String> exportTargetList,
                               final @NonNull String password, final boolean encrypt,
                               final String protocolVersion) throws BhtSettingLibraryException {
        // Rejects null arguments before the lock is taken. protocolVersion is passed through
        // unchecked.
        Objects.requireNonNull(exportDirPath, "exportDirPath must not be null");
        Objects.requireNonNull(exportTargetList, "exportTargetList must not be null");
        Objects.requireNonNull(password, "encryptionPassword must not be null");

        // Held for the whole remote call, so export and import never overlap and destroy waits
        // until they finish.
        synchronized ( mLock ) {
            try {
                if ( mIBhtSettingService == null ) {
                    throw new BhtSettingLibraryException( BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
                }

                int errorCode = ((BhtSettingProxy) mIBhtSettingService).exportSettings( exportDirPath, exportTargetList, password, encrypt, protocolVersion );
                // Zero means success. Any other value is mapped to an ErrorCode and thrown.
                if ( errorCode != 0 )
                {
                    throw new BhtSettingLibraryException( BhtSettingLibraryException.getErrorCode( errorCode ) );
                }
            } catch ( RemoteException e ) {
                throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            } catch ( RuntimeException e ) {
                throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.UNEXPECTED);
            }
        }
    }

    /**
     * Get the disabled devices.
     * @param protocolVersion Protocol version.
     * @return Map of device categories to their disabled state, as filled in by the service.
     * @throws BhtSettingLibraryException When the service is not connected, has stopped,
     *     returns an error code, or an unexpected error occurs.
     */
    @WorkerThread
    public Map<String, Boolean> getDisableDevice(final String protocolVersion) throws BhtSettingLibraryException {
        Map<String, Boolean> mapData = new HashMap<String, Boolean>();

        try {
            // Reads the field once into a local, so a disconnect between the null check and the
            // call cannot swap it to null mid-call. This method does not take mLock, so it can run
            // while an export or import holds the lock.
            IBhtSettingSdkService service = mIBhtSettingService;
            if ( service == null ) {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            }

            // The service fills mapData in place, so the returned map holds only what the service
            // wrote. It is a fresh, possibly empty map on every call.
            int errorCode = ((BhtSettingProxy) service).getDisableDevice( protocolVersion, mapData );
            if ( errorCode != 0 )
            {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.getErrorCode( errorCode ) );
            }
        } catch ( RemoteException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
        } catch ( RuntimeException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.UNEXPECTED);
        }

        return mapData;
    }

    /**
     * Get the disabled API.
     * @param protocolVersion Protocol version.
     * @return Map of API categories to their disabled state, as filled in by the service.
     * @throws BhtSettingLibraryException When the service is not connected, has stopped,
     *     returns an error code, or an unexpected error occurs.
     */
    @WorkerThread
    public Map<String,Boolean> getDisableApi(final String protocolVersion) throws BhtSettingLibraryException {
        Map<String, Boolean> mapData = new HashMap<String, Boolean>();

        try {
            // Same single read as getDisableDevice. The lock is not taken here either.
            IBhtSettingSdkService service = mIBhtSettingService;
            if ( service == null ) {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            }

            int errorCode = ((BhtSettingProxy) service).getDisableApi( protocolVersion, mapData );
            if ( errorCode != 0 )
            {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.getErrorCode( errorCode ) );
            }
        } catch ( RemoteException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
        } catch ( RuntimeException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.UNEXPECTED);
        }

        return mapData;
    }

    /**
     * Import settings (registry).
     * @param importFilePath Settings to import
     * @param encrypt Set true if the export is encrypted.
     * @param password Password for decryption
     * @throws BhtSettingLibraryException When the service is not connected, has stopped,
     *     returns an error code, or an unexpected error occurs.
     */
    @WorkerThread
    public void importSettings( final @NonNull Map importFilePath, final boolean encrypt,
                                final String password ) throws BhtSettingLibraryException {
        // Only the map is required. The password may be null and is passed on as given.
        Objects.requireNonNull(importFilePath, "importFilePath must not be null");

        // Shares the lock with export and destroy, so the service cannot be unbound while an
        // import is in progress.
        synchronized ( mLock )
        {
            try {
                if ( mIBhtSettingService == null ) {
                    throw new BhtSettingLibraryException( BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED );
                }

                int errorCode = ((BhtSettingProxy) mIBhtSettingService).importSettings( importFilePath, encrypt, password );
                if ( errorCode != 0 )
                {
                    throw new BhtSettingLibraryException( BhtSettingLibraryException.getErrorCode( errorCode ) );
                }
            } catch ( RemoteException e ) {
                throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            } catch ( RuntimeException e ) {
                throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.UNEXPECTED);
            }
        }
    }

    /**
     * Disable the API.
     * @param targetList Map whose keys specify the API categories and whose values tell whether to disable them.
     * @param protocolVersion Protocol version
     * @throws BhtSettingLibraryException When the service is not connected, has stopped,
     *     returns an error code, or an unexpected error occurs.
     */
    @WorkerThread
    public void setDisableApi( final @NonNull Map<String,Boolean> targetList, final String protocolVersion ) throws BhtSettingLibraryException {
        // The map is passed to the service as given. An empty map still makes the remote call.
        Objects.requireNonNull(targetList, "targetList must not be null");

        try {
            // Single read of the field, with no lock held.
            IBhtSettingSdkService service = mIBhtSettingService;
            if ( service == null ) {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED );
            }

            int errorCode = ((BhtSettingProxy) service).setDisableApi( protocolVersion, targetList );
            if ( errorCode != 0 )
            {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.getErrorCode( errorCode ) );
            }
        } catch ( RemoteException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
        } catch ( RuntimeException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.UNEXPECTED);
        }
    }

    /**
     * Disable the Device.
     * @param targetList Map whose keys specify the device categories and whose values tell whether to disable them.
     * @param protocolVersion Protocol version
     * @throws BhtSettingLibraryException When the service is not connected, has stopped,
     *     returns an error code, or an unexpected error occurs.
     */
    @WorkerThread
    public void setDisableDevice( final @NonNull Map<String,Boolean> targetList, final String protocolVersion ) throws BhtSettingLibraryException {
        // The map is passed to the service as given. An empty map still makes the remote call.
        Objects.requireNonNull(targetList, "targetList must not be null");

        try {
            // Single read of the field, with no lock held.
            IBhtSettingSdkService service = mIBhtSettingService;
            if ( service == null ) {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED );
            }

            int errorCode = ((BhtSettingProxy) service).setDisableDevice( protocolVersion, targetList );
            if ( errorCode != 0 )
            {
                throw new BhtSettingLibraryException( BhtSettingLibraryException.getErrorCode( errorCode ) );
            }
        } catch ( RemoteException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
        } catch ( RuntimeException e ) {
            throw new BhtSettingLibraryException(e, BhtSettingLibraryException.ErrorCode.UNEXPECTED);
        }
    }

    /**
     * Listener class for calling back after connection to BhtSetting library are completed.
     */
    public interface BhtSettingLibraryListener
    {
        /**
         * Listener for calling back after connection to BhtSetting library are completed.
         * <p>
         * This method callback is done when connecting to the BhtSetting library.
         * </p>
         * @param bhtSettingLibrary managed by the BhtSetting library
         */
        void onBhtSettingLibraryListener(@NonNull BhtSettingLibrary bhtSettingLibrary);
    }
    
    /**
     * Inner class, so its callbacks update the enclosing library's service field under the same
     * lock.
     */
    public class BhtSettingServiceConnection implements ServiceConnection {
        private BhtSettingServiceConnection() {
        }

        @Override
        public void onServiceConnected( ComponentName name, IBinder service ) {
            synchronized ( mLock ) {
                int code = ProxyCodes.CODE;
                IBhtSettingSdkService serviceInterface;
                if ( service == null ) {
                    serviceInterface = null;
                } else {
                    // Use the local implementation when available, otherwise wrap the binder in a proxy
                    IInterface localInterface = service.queryLocalInterface("com.mellerix.bhtsetting.IBhtSettingSdkService");
                    // Every settings call here goes through BhtSettingProxy, so a local interface
                    // of another class is wrapped like a remote binder.
                    if (!(localInterface instanceof BhtSettingProxy)) {
                        localInterface = null;
                    }
                    // A local interface exists only when the service runs in this process. Using
                    // it directly skips marshalling through the proxy.
                    if ( localInterface != null && localInterface instanceof IBhtSettingSdkService ) {
                        serviceInterface = (IBhtSettingSdkService) localInterface;
                    } else {
                        BhtSettingProxy proxy = new BhtSettingProxy();
                        // The proxy forwards every call through this binder, so it must be set
                        // before the proxy is published below.
                        proxy.remote = service;
                        serviceInterface = proxy;
                    }
                }
                // Published under the lock so callers that synchronize on mLock never see a
                // half-set service. A null binder leaves the field null, and later calls fail with
                // SERVICE_HAS_STOPPED.
                mIBhtSettingService = serviceInterface;
            }
            // Runs outside the lock, so the listener sees the service field already set and may
            // call any method on this instance right away. onConnected takes the lock again
            // itself, because the lock is not reentrant across separate synchronized blocks only
            // if released; here it is released first.
            BhtSettingLibrary.this.onConnected();
        }

        @Override
        public void onServiceDisconnected( ComponentName name ) {
            synchronized ( mLock ) {
                // Once cleared, every call throws SERVICE_HAS_STOPPED until the system reconnects
                // and onServiceConnected runs again.
                mIBhtSettingService = null;
            }
        }

    }


}
