package com.mellerix.bhtsdk.expandedsystemsettings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Objects;

import com.mellerix.expandedsystemsettingsservice.ExpandedSystemServiceProxy;
import com.mellerix.expandedsystemsettingsservice.IExpandedSystemSettingsService;

/**
 * Provides access to ExpandedSystemSetting.
 *
 * <pre><code>
 * public class ExpandedSystemSettingsTest extends Activity
 *                        implements ExpandedSystemSettingsLibraryListener {
 *
 *      //TODO Replace your serialNo
 *      private final String SERIAL_NO = "BHT1-0004000000";
 *      private final int SCREEN_BRIGHT = 150;
 *
 *      private ExpandedSystemSettingsLibrary mExpandedSystemSettingsLibrary = null;
 *
 *      &#64;Override
 *      protected void onCreate(Bundle savedInstanceState) {
 *          super.onCreate(savedInstanceState);
 *          try {
 *              ExpandedSystemSettingsLibrary.create(this, this);
 *          } catch (ExpandedSystemSettingsLibraryException e) {
 *          }
 *      }
 *
 *      &#64;Override
 *      public void onExpandedSystemSettingsLibraryCreated(ExpandedSystemSettingsLibrary library) {
 *          this.mExpandedSystemSettingsLibrary = library;
 *
 *          if (this.mExpandedSystemSettingsLibrary != null) {
 *              try {
 *                  this.mExpandedSystemSettingsLibrary.setScreenBrightness(SCREEN_BRIGHT);
 *              } catch (ExpandedSystemSettingsLibraryException e) {
 *              }
 *          }
 *
 *          if (SERIAL_NO.equals(android.os.Build.SERIAL)) {
 *              if (this.mExpandedSystemSettingsLibrary != null) {
 *                  try {
 *                      this.mExpandedSystemSettingsLibrary.disableNotificationStatus(true);
 *                  } catch (ExpandedSystemSettingsLibraryException e) {
 *                  }
 *              }
 *          }
 *      }
 *
 *      &#64;Override
 *      protected void onDestroy() {
 *          if (this.mExpandedSystemSettingsLibrary != null) {
 *              this.mExpandedSystemSettingsLibrary.destroy();
 *          }
 *          super.onDestroy();
 *      }
 *
 * }
 * </code></pre>
 */
public class ExpandedSystemSettingsLibrary {
    /**
     * Simple class name only, for log tags.
     */
    private static final String TAG = ExpandedSystemSettingsLibrary.class.getSimpleName();

    /** Expanded System Service Provider Package Name */
    private static final String BIND_SERVICE_PACKAGE = "com.mellerix.expandedsystemsettingsservice";
    /** Expanded System Service Provider's Class Name */
    private static final String BIND_SERVICE_CLASS = BIND_SERVICE_PACKAGE + ".LibraryService";

    /** Expanded System Service Provider Version (1000000 = v1.00.00) */
    private static final int SUPPORT_SERVICE_VERSION_CODE = 1000000;
    /**
     * Expanded System Service Provider Version (ex."1.00.00")
     */
    private static final String SUPPORT_SERVICE_VERSION_NAME = "1.00.00";

    /** Binder Adapter of ExpandedSystemSettingsService */
    private IExpandedSystemSettingsService mExpandedSystemSettingsService = null;
    /** Service connection to the ExpandedSystemSettingsService */
    private ExpandedSystemSettingsLibraryServiceConnection mConnection = new ExpandedSystemSettingsLibraryServiceConnection();
    /** Context that Created ExpandedSystemSettingsLibrary */
    private Context mContext;
    /** Instance ExpandedSystemSettingsLibrary Listener */
    private ExpandedSystemSettingsLibraryListener mExpandedSystemSettingsLibraryListener = null;
    /** ExpandedSystemSettingsLibrary Synchronize Target Keyword */
    private final Object mLock = new Object();




/*
******************************************************************************
*                                                                            *
*                    Constructor                                             *
*                                                                            *
******************************************************************************
*/
    /** Constructor */
    private ExpandedSystemSettingsLibrary(Context context, ExpandedSystemSettingsLibraryListener listener ) throws ExpandedSystemSettingsLibraryException {

        mContext = context;
        mExpandedSystemSettingsLibraryListener = listener;

        // Create Intent
        Intent serviceIntent = new Intent(IExpandedSystemSettingsService.class.getName());
        // The explicit component fixes which service the intent reaches; the action string only
        // labels the intent.
        serviceIntent.setComponent(new ComponentName(BIND_SERVICE_PACKAGE, BIND_SERVICE_CLASS));

        // Bind Intent
        if(!mContext.bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE)) {
            // A failed bind delivers no callback, so the listener is never called and create gives
            // the caller the failure as an exception.
            mContext.unbindService(mConnection);
            throw new ExpandedSystemSettingsLibraryException("Binding to the service failed.", ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
        }
    }


/*
******************************************************************************
*                                                                            *
*                    Public Method - In SDK                                  *
*                                                                            *
******************************************************************************
*/

    /**
     * Creates an ExpandedSystemSettingsLibrary instance.<br>
     * The instance is delivered through {@link ExpandedSystemSettingsLibraryListener#onExpandedSystemSettingsLibraryCreated(ExpandedSystemSettingsLibrary)}.
     *
     * @param context context
     * @param listener Library Listener
     * @throws ExpandedSystemSettingsLibraryException Indicate an error occurred while initializing a ExpandedSystemSettingsLibrary instance.
     */
    public static void create(Context context, ExpandedSystemSettingsLibraryListener listener) throws ExpandedSystemSettingsLibraryException {
        // Null arguments raise NullPointerException before any availability check.
        Objects.requireNonNull(context, "Context must not be null.");
        Objects.requireNonNull(listener, "SystemLibraryListener must not be null.");
        if (ExpandedSystemSettingsLibrary.isAvailable(context)) {
            // The new object is reachable only through the bound connection and the listener
            // callback; create itself returns nothing.
            new ExpandedSystemSettingsLibrary(context, listener);
        }
    }

    /**
     * Destroy ExpandedSystemSettingsLibrary instance.<br>
     * After destroying, create a new instance to use the library again.
     */
    public void destroy() {
        synchronized (mLock) {
            // The null checks make repeated destroy calls skip unbindService, which would
            // otherwise be called on a connection that is no longer bound.
            if ((mContext != null) && (mConnection != null)) {
                mContext.unbindService(mConnection);
                // Once the connection is dropped, this instance can never reconnect; a fresh
                // create is required.
                mConnection = null;
                mExpandedSystemSettingsService = null;
            }
            mContext = null;
            mExpandedSystemSettingsLibraryListener = null;
        }
    }

    /**
     * Gets the version of the Expanded System Service Library.
     *
     * @return Version of the Expanded System Service Library.
     * @throws ExpandedSystemSettingsLibraryException If an error occurs on the running Service
     */
    public String getPackageVersion() throws ExpandedSystemSettingsLibraryException {
        synchronized (mLock) {
            try {
                checkService();
                // The cast assumes the service object is the proxy, not a same-process
                // implementation; if the service is null or disconnected, this throws
                // NullPointerException, so checkService above throws the library exception first.
                return ((ExpandedSystemServiceProxy) this.mExpandedSystemSettingsService).getPackageVersion();
            } catch (RemoteException e) {
                throw new ExpandedSystemSettingsLibraryException(e, ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Set the display (screen) brightness.
     *
     * @param screenBrightness Screen brightness
     * @return true if the display brightness was changed successfully, otherwise false.
     * @throws ExpandedSystemSettingsLibraryException If an error occurs on the running Service
     */
    public boolean setScreenBrightness(int screenBrightness) throws ExpandedSystemSettingsLibraryException {
        synchronized (mLock) {
            try {
                checkService();
                // The value is passed through unchecked; range handling belongs to the service,
                // and its boolean result is returned as is.
                return ((ExpandedSystemServiceProxy) this.mExpandedSystemSettingsService).setScreenBrightness(screenBrightness);
            } catch (RemoteException e) {
                throw new ExpandedSystemSettingsLibraryException(e, ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Set the Screen-Brightness Mode.
     *
     * @param screenBrightnessMode Screen-Brightness Mode
     * @return true if the Screen-Brightness Mode was changed successfully, otherwise false.
     * @throws ExpandedSystemSettingsLibraryException If an error occurs on the running Service
     */
    public boolean setScreenBrightnessMode(int screenBrightnessMode) throws ExpandedSystemSettingsLibraryException {
        synchronized (mLock) {
            try {
                checkService();
                // The mode is forwarded unvalidated; false from the service means it did not apply
                // the change.
                return ((ExpandedSystemServiceProxy) this.mExpandedSystemSettingsService).setScreenBrightnessMode(screenBrightnessMode);
            } catch (RemoteException e) {
                throw new ExpandedSystemSettingsLibraryException(e, ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Determines if the ExpandedSystemSettingsService is installed and its version is new enough.
     *
     * @param context ExpandedSystemSettingsLibrary Context.
     * @return <code>supported</code> if the ExpandedSystemSettingsService is available.
     * @throws ExpandedSystemSettingsLibraryException Indicate an error occurred when we have troubles in checking the version of ExpandedSystemSettingsService.
     */
    private static boolean isAvailable (Context context) throws ExpandedSystemSettingsLibraryException {
        boolean supported = false;

        PackageManager packageManager = context.getPackageManager();
        Objects.requireNonNull(packageManager);
        PackageInfo packageInfo;
        try {
            // Flag 0 requests basic info, which includes versionCode and versionName for the check
            // below.
            packageInfo = packageManager.getPackageInfo(BIND_SERVICE_PACKAGE, 0);
            supported = true;
        } catch (PackageManager.NameNotFoundException e) {
            ExpandedSystemSettingsLibraryException.ErrorCode errCode = ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_NOT_INSTALLED;
            throw new ExpandedSystemSettingsLibraryException(e, errCode);
        }

        // getPackageInfo returns or throws, so the null check is defensive; versions below the
        // supported code are rejected with a built message.
        if ((packageInfo != null) && (packageInfo.versionCode < SUPPORT_SERVICE_VERSION_CODE)) {
            String versionName =  packageInfo.versionName;
            // Built here because SERVICE_VERSION_TOO_OLD has no stored message of its own.
            String msg = "RappingService("+versionName+") is too old. "+SUPPORT_SERVICE_VERSION_NAME+" or newer is required.";
            ExpandedSystemSettingsLibraryException.ErrorCode errCode = ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_VERSION_TOO_OLD;
            throw new ExpandedSystemSettingsLibraryException(msg, errCode);
        }
        // True whenever the method returns; every failure path throws instead.
        return supported;
    }

    /**
     * Calls the callback function onExpandedSystemSettingsLibraryCreated registered in the Listener in SDK.
     */
    private void onConnected() {
        // Holds mLock while the listener runs, so library calls made from the callback re-enter
        // the same lock on this thread.
        synchronized (mLock) {
            if (mExpandedSystemSettingsLibraryListener != null) {
                mExpandedSystemSettingsLibraryListener.onExpandedSystemSettingsLibraryCreated(this);
            }
        }
    }

    /**
     * Disables the Notification-Status Bar.
     *
     * @param disable if it should be disabled, true. Otherwise, false.
     * @return <code>control</code> true if the opration was successfully, otherwise false.
     * @throws ExpandedSystemSettingsLibraryException If an error occurs on the running Service
     */
    public boolean disableNotificationStatus(boolean disable) throws ExpandedSystemSettingsLibraryException {
        synchronized (mLock) {
            try {
                checkService();
                // The call runs under mLock, so it is serialised with the other setters and with
                // destroy.
                return ((ExpandedSystemServiceProxy) this.mExpandedSystemSettingsService).disableNotificationStatus(disable);
            } catch (RemoteException e) {
                throw new ExpandedSystemSettingsLibraryException(e, ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /**
     * Set screen brightness level adjustment.
     *
     * @param screenAutoBrightnessAdj the level adjustment
     * @return true if the adjustment was changed successfully, otherwise false.
     * @throws ExpandedSystemSettingsLibraryException If an error occurs on the running Service
     *
     */
    public boolean setScreenAutoBrightnessAdj(float screenAutoBrightnessAdj) throws ExpandedSystemSettingsLibraryException {
        synchronized (mLock) {
            try {
                checkService();
                // Sent to the service as a float without range checks.
                return ((ExpandedSystemServiceProxy) this.mExpandedSystemSettingsService).setScreenAutoBrightnessAdj(screenAutoBrightnessAdj);
            } catch (RemoteException e) {
                throw new ExpandedSystemSettingsLibraryException(e, ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
    }

    /** Throws the library exception when no service proxy is connected, before a call casts it. */
    private void checkService() throws ExpandedSystemSettingsLibraryException {
        if (!(mExpandedSystemSettingsService instanceof ExpandedSystemServiceProxy)) {
            throw new ExpandedSystemSettingsLibraryException("Service is not connected.", ExpandedSystemSettingsLibraryException.ErrorCode.SERVICE_HAS_STOPPED);
        }
    }


/*
******************************************************************************
*                                                                            *
*                    Public Interfaces - In SDK                              *
*                                                                            *
******************************************************************************
*/
    /**
     * Interface of ExpandedSystemSettingsLibrary Listener using in SDK.
     * {@link ExpandedSystemSettingsLibrary}
     */
    public interface ExpandedSystemSettingsLibraryListener
    {
        /**
         * Calls the callback function when the ExpandedSystemSettingsLibraryListener Object is connected.<br>
         *
         * @param object ExpandedSystemSettingsLibraryListener received callback.
         */
        void onExpandedSystemSettingsLibraryCreated(ExpandedSystemSettingsLibrary object);
    }



/*
******************************************************************************
*                                                                            *
*                    Inner Class                                             *
*                                                                            *
******************************************************************************
*/

    /**
     * Inner class of ExpandedSystemSettingsLibraryServiceConnection Object using in SDK.
     * {@link ExpandedSystemSettingsLibrary}
     */
    public class ExpandedSystemSettingsLibraryServiceConnection implements ServiceConnection {

        /**
         * Constructor
         */
        private ExpandedSystemSettingsLibraryServiceConnection() {
        }

        /**
         * Register the ExpanededSystemService Adaptor Object when the ExpandedSystemSettings Service is connected normally.
         *
         * Receives the IBinder Object used by the ExpandedSystemService SDK from the normal connection to the ExpandedSystemSettings Service.
         * When done, make a callback ExpandedSystemSettingsLibrary.onConnected Callback Function that is included in the ExpandedSystemSettings Library's Listener.
         *
         * {@link ExpandedSystemSettingsLibrary#onConnected()}
         *
         * @param name ComponentName of the connected Service.
         * @param binder IBinder received from normal connection when the Service connection was successful.
         */
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service field is replaced atomically under mLock, so callers never see it partly
            // set.
            synchronized (mLock) {
                if (binder == null) {
                    mExpandedSystemSettingsService = null;
                } else {
                    // Use the local interface when in the same process, otherwise wrap the binder in a proxy
                    IInterface localInterface = binder.queryLocalInterface("com.mellerix.expandedsystemsettingsservice.IExpandedSystemSettingsService");
                    // An instanceof test already excludes null; a local object of another type
                    // falls through to the proxy branch.
                    if (localInterface != null && localInterface instanceof IExpandedSystemSettingsService) {
                        mExpandedSystemSettingsService = (IExpandedSystemSettingsService) localInterface;
                    } else {
                        ExpandedSystemServiceProxy proxy = new ExpandedSystemServiceProxy();
                        proxy.mRemote = binder;
                        mExpandedSystemSettingsService = proxy;
                    }
                }
            }
            // The listener is notified even when binder was null, in which case later calls fail
            // on the null service.
            onConnected();
        }

        /**
         * Called when the connection to the ExpandedSystemSettings Service is lost.
         *
         * @param name ComponentName of the disconnected Service.
         */
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared; the listener and context are kept, so a
            // reconnect calls onConnected again.
            synchronized (mLock) {
                mExpandedSystemSettingsService = null;
            }
        }
    }
}
