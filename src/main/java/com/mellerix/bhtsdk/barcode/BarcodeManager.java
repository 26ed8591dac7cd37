/*
 * Connects the app to the barcode manager service and hands out scanner objects through it.
 * create() checks that the service package is installed and new enough, then builds an instance
 * that binds to the service. That instance reaches the caller only through BarcodeManagerListener
 * once the binding completes. The connection callback stores the service interface under mLock,
 * and getBarcodeScanners() and saveTraceLog() use it under the same lock. They do nothing while it
 * is null, which is the case before connection, after disconnection and after destroy().
 */
package com.mellerix.bhtsdk.barcode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.mellerix.barcodemanagerservice.IBarcodeManagerService;
import com.mellerix.barcodemanagerservice.PagingCallbackHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BarcodeManager {
    private static final String TAG = BarcodeManager.class.getSimpleName();

    private static final String BIND_PACKAGE = "com.mellerix.barcodemanagerservice";
    private static final String BIND_CLASS = BIND_PACKAGE + ".BarcodeManagerService";
    /**
     * Used only in the too-old error text; the comparison itself uses
     * SUPPORT_SERVICE_VERSION_CODE.
     */
    private static final String SUPPORT_SERVICE_VERSION_NAME = "1.00.00";
    private static final int SUPPORT_SERVICE_VERSION_CODE = 1000000;

    /**
     * Cleared by destroy(); onConnected() skips the callback when it is null.
     */
    private BarcodeManagerListener mBarcodeManagerListener = null;

    private Context mContext;
    private ServiceConnection mConnection;
    private IBarcodeManagerService mBarcodeManagerService = null;

    /**
     * Guards the service interface, context, connection and listener, which the connection
     * callbacks and caller threads all read and write.
     */
    private final Object mLock = new Object();

    public interface BarcodeManagerListener {
        void onBarcodeManagerCreated(BarcodeManager bm);
    }

    /**
     * Only create() calls this and the new instance is not returned, so the listener is the only
     * way a caller receives it.
     */
    private BarcodeManager(Context context, BarcodeManagerListener listener) {
        mConnection = new BarcodeManagerServiceConnection();
        mContext = context;
        mBarcodeManagerListener = listener;

        Intent intent = new Intent(IBarcodeManagerService.class.getName());
        ComponentName componentName = new ComponentName(BIND_PACKAGE, BIND_CLASS);
        intent.setComponent(componentName);
        // When bindService reports failure the connection is released at once. The listener is
        // then not called, and create() still returns normally.
        if (!mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
            mContext.unbindService(mConnection);
        }
    }

    /**
     * Returns nothing; the caller gets the manager later in onBarcodeManagerCreated. isAvailable
     * throws SERVICE_NOT_INSTALLED or SERVICE_VERSION_TOO_OLD before any binding is attempted.
     */
    public static void create(Context context, BarcodeManagerListener listener) throws BarcodeException {
        Objects.requireNonNull(context, "Context must not be null.");
        Objects.requireNonNull(listener, "BarcodeManagerListener must not be null.");
        if (isAvailable(context)) {
            new BarcodeManager(context, listener);
        }
    }

    /**
     * Either returns true or throws, so the check in create() matters only through its exceptions.
     * For example, an installed service with versionCode 999999 fails against the minimum 1000000
     * with "BarcodeManagerService(<versionName>) is too old. 1.00.00 or newer is required."
     */
    private static boolean isAvailable(Context context) throws BarcodeException {
        PackageManager pm = context.getPackageManager();
        Objects.requireNonNull(pm);
        PackageInfo info;
        try {
            info = pm.getPackageInfo(BIND_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BarcodeException(e, BarcodeException.ErrorCode.SERVICE_NOT_INSTALLED);
        }

        if (info.versionCode < SUPPORT_SERVICE_VERSION_CODE) {
            throw new BarcodeException("BarcodeManagerService(" + info.versionName + ") is too old. " + SUPPORT_SERVICE_VERSION_NAME + " or newer is required.", BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        }

        return true;
    }

    public class BarcodeManagerServiceConnection implements ServiceConnection {
        private BarcodeManagerServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mLock) {
                IBarcodeManagerService barcodeManagerService;
                if (service == null) {
                    barcodeManagerService = null;
                } else {
                    IInterface localInterface = service.queryLocalInterface("com.mellerix.barcodemanagerservice.IBarcodeManagerService");
                    // Every service call here goes through PagingCallbackHolder, so a local
                    // interface of another class is wrapped like a remote binder.
                    if (!(localInterface instanceof PagingCallbackHolder)) {
                        localInterface = null;
                    }
                    // After the filter above, localInterface is either a PagingCallbackHolder or
                    // null. mBarcodeManagerService therefore ends up as a PagingCallbackHolder, or
                    // null when service is null, and the casts in getBarcodeScanners() and
                    // saveTraceLog() depend on this.
                    if (localInterface instanceof IBarcodeManagerService) {
                        barcodeManagerService = (IBarcodeManagerService) localInterface;
                    } else {
                        // Talk to the remote service through a proxy wrapping the binder
                        PagingCallbackHolder proxy = new PagingCallbackHolder();
                        proxy.mRemote = service;
                        barcodeManagerService = proxy;
                    }
                }
                mBarcodeManagerService = barcodeManagerService;
            }
            // Called after leaving the synchronized block, but onConnected() takes mLock again and
            // runs the listener while holding it. Java locks are reentrant, so the listener may
            // call getBarcodeScanners() on this thread, while other threads wait until the
            // listener returns.
            onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only drops the interface; mConnection and the listener stay. If the system
            // reconnects, onServiceConnected runs again and the listener is called a second time.
            synchronized (mLock) {
                mBarcodeManagerService = null;
            }
        }
    }

    private void onConnected() {
        synchronized (mLock) {
            if (mBarcodeManagerListener != null) {
                mBarcodeManagerListener.onBarcodeManagerCreated(this);
            }
        }
    }

    /**
     * Destroy BarcodeManager instance.<br>
     */
    public void destroy() {
        // A second call finds mContext null and only clears the listener again. After this,
        // getBarcodeScanners() returns an empty list and saveTraceLog() does nothing.
        synchronized (mLock) {
            if (mContext != null) {
                if (mConnection != null) {
                    mContext.unbindService(mConnection);
                    mConnection = null;
                    mBarcodeManagerService = null;
                }
                mContext = null;
            }
            mBarcodeManagerListener = null;
        }
    }

    /**
     * Get BarcodeScanners.<br>
     *
     * @return List of BarcodeScanner.
     * @throws BarcodeException Failed to get the list of BarcodeScanner caused by error.
     */
    public List<BarcodeScanner> getBarcodeScanners() throws BarcodeException {
        // Stays empty when the service is not connected, so an empty result does not by itself
        // mean there are no scanners.
        ArrayList<BarcodeScanner> barcodeScanners = new ArrayList<>();
        synchronized (mLock) {
            if (mBarcodeManagerService != null) {
                try {
                    // BHTSDK version code
                    int sdkVersion = 1001502;
                    int serviceVersion = ((PagingCallbackHolder) mBarcodeManagerService).getSdkVersion();
                    // The value from getSdkVersion() acts as a minimum. A service reporting
                    // 1001600 makes this throw "BHTSDK(1001502) is too old. 1001600 or newer is
                    // required.", while 1001502 or less passes.
                    if (sdkVersion < serviceVersion) {
                        throw new BarcodeException("BHTSDK(" + sdkVersion + ") is too old. " + serviceVersion + " or newer is required.", BarcodeException.ErrorCode.SDK_VERSION_TOO_OLD);
                    }

                    List<IBinder> binderList = ((PagingCallbackHolder) mBarcodeManagerService).getScannerBinders();
                    if (binderList != null) {
                        for (IBinder binder : binderList) {
                            // A fresh id is requested for each binder. A binder whose id is zero
                            // or negative is skipped without error rather than failing the call.
                            long uniqueId = ((PagingCallbackHolder) mBarcodeManagerService).getUniqueId();
                            if (uniqueId > 0) {
                                BarcodeScanner barcodeScanner = new BarcodeScanner(binder, uniqueId);
                                // A scanner whose type comes back TYPE_UNKNOWN aborts the whole
                                // call with SERVICE_HAS_STOPPED, and scanners already built in
                                // this loop are not returned.
                                if (barcodeScanner.getInfo().getType() == BarcodeScannerInfo.BarcodeScannerType.TYPE_UNKNOWN) {
                                    throw new BarcodeException(BarcodeException.ErrorCode.SERVICE_HAS_STOPPED);
                                }
                                barcodeScanners.add(barcodeScanner);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    barcodeScanners.clear();
                    throw new BarcodeException(e, BarcodeException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            }
        }
        return barcodeScanners;
    }

    /**
     * Save trace(logcat) log.<br>
     *
     * @throws BarcodeException Failed to save trace log caused by error.
     */
    public void saveTraceLog() throws BarcodeException {
        // Returns without doing anything when Utils.isSystemApp() is false, before the thread
        // check is reached.
        if (!Utils.isSystemApp()) {
            return;
        }

        // Rejects the main thread, since the service call below runs synchronously on the calling
        // thread.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new BarcodeException(BarcodeException.ErrorCode.ON_MAIN_THREAD);
        }

        synchronized (mLock) {
            if (mBarcodeManagerService != null) {
                try {
                    int error = ((PagingCallbackHolder) mBarcodeManagerService).saveTraceLog();
                    // -1 means success; any other value is mapped, so 4 throws
                    // SCANNER_LOW_PRIORITY and an unmapped 7 throws UNKNOWN.
                    if (error != -1) {
                        BarcodeException.ErrorCode errorCode = BarcodeException.getErrorCode(error);
                        throw new BarcodeException(errorCode);
                    }
                } catch (RemoteException e) {
                    throw new BarcodeException(e, BarcodeException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            }
        }
    }
}
