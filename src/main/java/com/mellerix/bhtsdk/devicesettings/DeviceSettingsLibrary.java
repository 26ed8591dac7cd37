package com.mellerix.bhtsdk.devicesettings;

import com.mellerix.utilservice.IUtilAPI;
import com.mellerix.utilservice.TouchDeviceServiceProxy;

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

/**
 * Provides access to the util service to allow applications to access and control the Touch Device.
 *
 * <i>Sample Code</i>
 *
 * <pre><code>
 *   public class DeviceSettingsSample extends Activity implements TouchDeviceSettingsListener {
 *
 *   	//Class member variables
 *      private DeviceSettingsLibrary mDeviceSettingsLibrary;
 *
 *   	@Override
 *   	public void onCreate(Bundle savedInstanceState) {
 *   		super.onCreate(savedInstanceState);
 * </code></pre>
 * <p>
 * Create a LibraryTest instance and implement callback:
 * </p>
 *
 * <pre><code>
 *
 *   		//Create a LibraryTest instance and implement callback
 *   		try {
 *   			DeviceSettingsLibrary.createTouchDevice(this, this);
 *   		}
 *   		catch (DeviceSettingsException e) {
 *   			String message = getString(R.string.msg_create_failed);
 *   			System.out.println(message);
 *   		}
 *   	}
 *
 *
 * </code></pre>
 * <p>
 * "onDestroy" destroy library instance:
 * </p>
 *
 * <pre><code>
 *   	protected void onDestroy ()
 *   	{
 *   		//Destroy the Touch Device instance
 *   		mDeviceSettingsLibrary.destroyTouchDevice();
 *   		super.onDestroy();
 *   	}
 * </code></pre>
 * <p>
 * Implement TouchDeviceSettingsListener:
 * </p>
 *
 * <pre><code>
 *
 *   	public void onTouchDeviceSettingsCreated(DeviceSettingsLibrary deviceSettings) {
 *           mDeviceSettingsLibrary = deviceSettings;
 *
 *   		//To disable the Touch Device
 *            try
 *            {
 *                mDeviceSettingsLibrary.setTouchDevice(false);
 *            }
 *            catch (DeviceSettingsException e )
 *            {
 *   	            String message = "Disable TouchDevice Faile.";
 *   	            System.out.println(message);
 * 	         }
 *
 *   		//To enable the Touch Device
 *            try
 *            {
 *                mDeviceSettingsLibrary.setTouchDevice(true);
 *            }
 *            catch (DeviceSettingsException e )
 *            {
 *   	            String message = "Enable TouchDevice Faile.";
 *   	            System.out.println(message);
 * 	         }
 *
 *   	}
 *   }
 * </code></pre>
 */
public class DeviceSettingsLibrary {

    /**
     * The context of the application.
     */
    private Context mContext = null;

    /**
     * A DeviceSettingsLibrary instance reference (unused).
     */
    private DeviceSettingsLibrary mlDeviceSettingsLibrary = null;

    /**
     * The DeviceSettings service interface instance.
     */
    private IUtilAPI mIUtilAPI = null;

    /**
     * An instance of a class implementing the TouchDeviceSettingsListener interface.
     * The listener is notified when the DeviceSettings library is initialized.
     */
    private TouchDeviceSettingsListener mTouchDeviceSettingsListener = null;

	/**
	 * ServiceConnection to utilService connection.
	 */
	private ServiceConnection mTochDeviceConnection = new TouchDeviceServiceConnection();

    /**
     * The package name of the TouchDevice service to bind.
     */
    private static final String TOUCHDEVICE_PACKAGE_NAME = "com.mellerix.utilservice";

    /**
     * The class name of the TouchDevice service to bind.
     */
    private static final String TOUCHDEVICE_SERVICE_NAME = "com.mellerix.utilservice.UtilService";

    /**
     * The lock used to synchronize.
     */
    private final Object mLock = new Object();

    //----------------------------------------------------------------------------------------------
    // Public Interfaces
    //----------------------------------------------------------------------------------------------

    /**
     * A client that can be notified when initialization of the DeviceSettings library is complete.
     * The {@link #onTouchDeviceSettingsCreated(DeviceSettingsLibrary)} callback is
     * invoked when the instance is created.
     */
    public interface TouchDeviceSettingsListener
    {
        /**
         * Notification of an instance of the DeviceSettings library.
         * @param library The instance.
         */
        void onTouchDeviceSettingsCreated(DeviceSettingsLibrary library);
    }

    /***
     * ServiceConnection to the util service.
     */
    public class TouchDeviceServiceConnection implements ServiceConnection {

        // Constructor
        private TouchDeviceServiceConnection() {
        }

        /**
         * Runs on the binder callback thread; the field is swapped under mLock so setTouchDevice
         * never sees a half-built proxy.
         */
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mLock) {
				if (service == null) {
					mIUtilAPI = null;
				} else {
					// Use the local interface when in the same process, otherwise wrap the binder in a proxy
					IInterface localInterface = service.queryLocalInterface("com.mellerix.utilservice.IUtilAPI");
					// setTouchDevice calls through TouchDeviceServiceProxy, so a local interface of
					// another class is wrapped like a remote binder.
					if (!(localInterface instanceof TouchDeviceServiceProxy)) {
						localInterface = null;
					}
					// A same-process implementation is used directly; anything else is wrapped so
					// calls go across the binder.
					if (localInterface != null && localInterface instanceof IUtilAPI) {
						mIUtilAPI = (IUtilAPI) localInterface;
					} else {
						TouchDeviceServiceProxy proxy = new TouchDeviceServiceProxy();
						proxy.mRemote = service;
						mIUtilAPI = proxy;
					}
				}
            }
            // Called outside the lock block so the listener is notified only after mIUtilAPI is in
            // place; onTouchDeviceConnected takes the lock again itself.
            onTouchDeviceConnected();
        }

        /**
         * After a disconnect, setTouchDevice throws UNKNOWN until the framework reconnects and
         * onServiceConnected runs again.
         */
        public void onServiceDisconnected(ComponentName name) {
            synchronized (mLock) {
                mIUtilAPI = null;
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Public Static Methods
    //----------------------------------------------------------------------------------------------

    /**
     * Initialize the TouchDevice library.
     * This asynchronous routine requires a context and an implementation of a
     * {@link TouchDeviceSettingsListener} interface. Calls to this routine itself
     * are typically wrapped in a try/catch block in order to detect any critical
     * exceptions. The application can use the context to access
     * other Android system services. The
     * result of the library initialization is returned asynchronously in the registered
     * {@link TouchDeviceSettingsListener#onTouchDeviceSettingsCreated} callback
     * function.
     *
     * @param context         The application context
     * @param changeListener  Class implementing the {@link TouchDeviceSettingsListener}
     *                        interface.
     * @throws DeviceSettingsException of initialization failed.
     */
    public static void createTouchDevice(Context context, TouchDeviceSettingsListener changeListener) throws DeviceSettingsException {
        // Both arguments are checked before any package lookup or binding, so a null throws
        // NullPointerException, not DeviceSettingsException.
        Objects.requireNonNull(context, "Context must not be null.");
        Objects.requireNonNull(changeListener, "TouchDeviceSettingsListener must not be null.");

        // The component set on the next line names the exact service, so binding goes to that
        // package and class explicitly.
        Intent serviceIntent = new Intent(TOUCHDEVICE_PACKAGE_NAME);
        serviceIntent.setComponent(new ComponentName(TOUCHDEVICE_PACKAGE_NAME, TOUCHDEVICE_SERVICE_NAME));

        //check Touch Device  is Available
        if (DeviceSettingsLibrary.isTouchDeviceAvailable(context)) {
            // No reference is kept here; the caller receives the instance only through
            // onTouchDeviceSettingsCreated once the service connects, and gets nothing if binding
            // never succeeds.
            DeviceSettingsLibrary lib = new DeviceSettingsLibrary(serviceIntent, context, changeListener);
            // A bind that bindService refuses at once is reported by throwing instead.
            if (lib.mTochDeviceConnection == null) {
                throw new DeviceSettingsException(DeviceSettingsException.ErrorCode.TOUCHDEVICE_SERVICE_CONECT_ERROR);
            }
        }
    }

    private DeviceSettingsLibrary(Intent serviceIntent, Context context,
                      TouchDeviceSettingsListener changeListener) {
        mContext = context;
        mTouchDeviceSettingsListener = changeListener;

        // bindService returning false means no connection will be delivered; unbinding releases
        // the registration so the connection object is not left held by the context.
        if (!mContext.bindService(serviceIntent, mTochDeviceConnection, Context.BIND_AUTO_CREATE)) {
            mContext.unbindService(mTochDeviceConnection);
            mTochDeviceConnection = null;
        }
    }


    /**
     * Determines if the Touch Device is supported.
     *
     * @return <code>supported</code> if the Touch Device is supported.
     *
     * @throws DeviceSettingsException Indicate  an error occurred while initializing a TouchDevice library instance.
     */
    private static boolean isTouchDeviceAvailable(Context context) throws DeviceSettingsException {
        // Only ever returned true; a missing package is reported by throwing, never by returning
        // false.
        boolean supported = false;

        PackageManager packageManager = context.getPackageManager();
        Objects.requireNonNull(packageManager);
        PackageInfo packageInfo;
        try {
            int flag = 0;
            // Flag 0 asks only for basic package info; the result is unused beyond proving the
            // package is installed.
            packageInfo = packageManager.getPackageInfo(TOUCHDEVICE_PACKAGE_NAME, flag);
            supported = true;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing service package is reported as a connection error, the same code used for
            // later connection problems.
            DeviceSettingsException.ErrorCode errCode = DeviceSettingsException.ErrorCode.TOUCHDEVICE_SERVICE_CONECT_ERROR;
            throw new DeviceSettingsException(e, errCode);
        }
        return supported;
    }

    /**
     * Invokes when the Touch Device Service connected successfully.
     *
     */
    private void onTouchDeviceConnected() {

        // The listener is called while mLock is held, so a listener that blocks delays every other
        // locked method on this instance.
        synchronized (mLock) {
            if (mTouchDeviceSettingsListener != null) {
                mTouchDeviceSettingsListener.onTouchDeviceSettingsCreated(this);
            }
        }
    }

    /**
     * Destroy the DeviceSettings library instance.
     * The instance cannot be reused, the application needs to reinitialize
     * the class to obtain a new instance.
     */
    public void destroyTouchDevice() {
        synchronized (mLock) {
            // The null checks make a second call a no-op for unbinding, since the connection is
            // cleared on the first call.
            if ((mContext != null) && (mTochDeviceConnection != null)){
                mContext.unbindService(mTochDeviceConnection);
                // Clearing the connection means a later onServiceConnected cannot be routed here,
                // and the instance cannot be rebound.
                mTochDeviceConnection = null;
                mIUtilAPI = null;
            }
            mContext = null;
            mTouchDeviceSettingsListener = null;
        }
    }

	/**
	 * Enable or disable the Touch Device. (synchronous call)
	 *
	 * @param isEnabled true to enable the Touch Device.
	 *
	 * @throws DeviceSettingsException Indicate  an error occurred while initializing a TouchDevice library instance.
	 */
	public void setTouchDevice(boolean isEnabled) throws DeviceSettingsException {
		synchronized (mLock) {
			// A null interface means not yet connected, disconnected, or destroyed; all three
			// report UNKNOWN.
			if (mIUtilAPI != null) {
				try {
					if (isEnabled) {
						((TouchDeviceServiceProxy) mIUtilAPI).enableTouchDevice();
					} else {
						((TouchDeviceServiceProxy) mIUtilAPI).disableTouchDevice();
					}
				} catch (RemoteException e) {
					// A RemoteException means the call across the binder failed; the caller must
					// create a new instance, as the code's message says.
					DeviceSettingsException.ErrorCode errCode = DeviceSettingsException.ErrorCode.SERVICE_TOUCHDEVICE_SET_ERROR;
					throw new DeviceSettingsException(e, errCode);
				}
			} else {
				// Thrown while the lock is held; no call is attempted without a bound interface.
				throw new DeviceSettingsException(DeviceSettingsException.ErrorCode.UNKNOWN);
			}
		}
	}

    /**
     * The DeviceSettingsLibrary initialization tag
     */
    private static final String TAG = DeviceSettingsLibrary.class.getSimpleName();
}
