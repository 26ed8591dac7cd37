/*
 * Checks that the SNTP settings service package is installed and new enough, binds to it, and
 * hands a connected SntpSettingsLibrary to the caller's listener. It then exposes SNTP sync
 * settings through that binding. create runs isAvailable and then the constructor, which binds;
 * SNTPServiceConnection stores an SntpSettingsApiProxy in mISntpSettingsAPI under mLock and calls
 * onConnected. Each public operation holds mLock throughout, throws UNKNOWN while no interface is
 * stored, and turns a RemoteException into SERVICE_HAS_STOPPED. Some operations call proxy methods
 * while others build Parcel transactions by hand, and integer status results go through
 * errorCodeChkRtnBoolean, which maps them to true, false or an exception. destroy unbinds and
 * clears the shared state.
 */
package com.mellerix.bhtsdk.sntpsettings;

import com.mellerix.sntpsettingsservice.ISntpSettingsAPI;
import com.mellerix.sntpsettingsservice.SntpSettingsApiProxy;
import com.mellerix.sntpsettingsservice.SntpSettingsConstants;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public class SntpSettingsLibrary {
    private static final String TAG = SntpSettingsLibrary.class.getSimpleName();
    /**
     * Status values from the service: only RTN_TRUE (-2) reads as true, RTN_SUCCESS (-1) and
     * RTN_FALSE (-3) read as false, and anything above -1 is an error; see errorCodeChkRtnBoolean.
     */
    private final int RTN_FALSE = -3;
    private final int RTN_TRUE = -2;
    private final int RTN_SUCCESS = -1;

    private static final String PACKAGE_NAME = "com.mellerix.sntpsettingsservice";
    private static final String SERVICE_NAME = PACKAGE_NAME + ".SntpSettingService";

    /**
     * isAvailable rejects any installed versionCode below this, so 1000099 fails and 1000100
     * passes; the name is used only in that error text.
     */
    private static final int SUPPORT_SERVICE_VERSION_CODE = 1000100;
    private static final String SUPPORT_SERVICE_VERSION_NAME = "1.00.01";

    private Context mContext;
    private SntpSettingsLibrary mlSntpSettingsLibrary;
    private ServiceConnection mConnection;
    /**
     * Null until onServiceConnected and after a disconnect or destroy; otherwise an
     * SntpSettingsApiProxy, which the casts below rely on. Accessed under mLock.
     */
    private ISntpSettingsAPI mISntpSettingsAPI;
    private SntpSettingsListener mSntpSettingsListener;
    private final Object mLock;

    /**
     * Defines the interface the received SntpSettingsLibrary instance.
     */
    public interface SntpSettingsListener {

        /**
         * Indicates successful creation of SntpSettingsLibrary instance.
         * @param sntpSettingsLibrary SntpSettingsLibrary instance.
         */
        void onSntpSettingsCreated(SntpSettingsLibrary sntpSettingsLibrary);
    }

    public SntpSettingsLibrary(Intent intent, Context context, SntpSettingsListener sntpSettingsListener) {
        this.mContext = null;
        this.mlSntpSettingsLibrary = null;
        this.mISntpSettingsAPI = null;
        this.mSntpSettingsListener = null;
        this.mLock = new Object();
        this.mConnection = new SNTPServiceConnection();
        this.mContext = context;
        this.mSntpSettingsListener = sntpSettingsListener;
        // Binding is asynchronous: the listener hears of this instance only once
        // onServiceConnected runs, and until then every operation throws UNKNOWN.
        if(!this.mContext.bindService(intent, this.mConnection, Context.BIND_AUTO_CREATE)) {
            this.mContext.unbindService(this.mConnection);
        }
    }

    private void onConnected() {
        synchronized (this.mLock) {
            if(this.mSntpSettingsListener != null) {
                // Called with mLock held; monitors are reentrant, so the listener may call this
                // instance's operations right away.
                this.mSntpSettingsListener.onSntpSettingsCreated(this);
            }
        }
    }

    /**
     * Creates a SntpSettingsLibrary instance.
     * <p>
     * You can get the information with an asynchronous processing, so register the callback with SntpSettingsListener.
     * <p>
     * Don't forget to manage the connection with SntpSettingsService after use, by invoking {@link #destroy()}}.
     * <p>Usage example:<blockquote><pre>
     * public class test implements SntpSettingsListener {
     *     public void onCreate(Context context) {
     *         try {
     *             SntpSettingsLibrary.create(context, this);
     *         } catch (SntpSettingsException e) {
     *             switch (e.getErrorCode()) {
     *                 case UNKNOWN:
     *                     break;
     *                 case SERVICE_NOT_INSTALLED:
     *                     break;
     *                 case SERVICE_VERSION_TOO_OLD:
     *                     break;
     *             }
     *         }
     *     }
     *
     *     public void onSntpSettingsCreated(SntpSettingsLibrary sntpSettingsLibrary) {
     *         // Write the process you wish to perform here.
     *     }
     *
     *     public void onDestroy(SntpSettingsLibrary sntpSettingsLibrary) {
     *         sntpSettingsLibrary.destroy();
     *     }
     * }
     * </pre></blockquote>
     *
     * @param context context
     * @param sntpSettingsListener listener for SantpSettingsLibrary instantiate
     * @throws SntpSettingsException All exceptions thrown from this method are SntpSettingsException.
     */
    public static void create(Context context, SntpSettingsListener sntpSettingsListener) throws SntpSettingsException {
        Objects.requireNonNull(context, "Context must not be null.");
        Objects.requireNonNull(sntpSettingsListener, "SntpSettingsListener must not be null.");

        Intent intent = new Intent(ISntpSettingsAPI.class.getName());
        intent.setComponent(new ComponentName(PACKAGE_NAME, SERVICE_NAME));
        // isAvailable either throws or returns true, so a missing or old service surfaces as an
        // exception from create and no binding is attempted. The new instance is not returned; the
        // caller receives it only through onSntpSettingsCreated.
        if(isAvailable(context)) {
            new SntpSettingsLibrary(intent, context, sntpSettingsListener);
        }
    }

    /**
     * Release the SntpSettingsLibrary instance.
     * <p>
     * Turn off the connection with SntpSettingsService and eliminates the binding.
     */
    public void destroy() {
        synchronized (this.mLock) {
            // Once mContext is null, a repeat call skips the unbind; clearing the listener under
            // mLock stops a later onConnected from calling back.
            if(this.mContext != null) {
                if(this.mConnection != null) {
                    this.mContext.unbindService(this.mConnection);
                    this.mConnection = null;
                    this.mISntpSettingsAPI = null;
                }
                this.mContext = null;
            }
            this.mSntpSettingsListener = null;
        }
    }

    //getSntpSetting
    public SntpSettingInfo getSntpSetting() throws SntpSettingsException {
        // The lock is held through the calls, so a disconnect or destroy can't clear the interface
        // between the null check and its use.
        synchronized (this.mLock) {
            if(this.mISntpSettingsAPI != null) {
                try {
                    // Three calls run in order: the service state, transaction 1 read as an int,
                    // then transaction 2 read as a string. They are passed to SntpSettingInfo as
                    // state, server string and interval int.
                    boolean chkServiceStay = chkServiceStay();
                    SntpSettingsApiProxy intervalProxy = (SntpSettingsApiProxy) this.mISntpSettingsAPI;
                    Parcel intervalData = Parcel.obtain();
                    Parcel intervalReply = Parcel.obtain();
                    int intervalTime;
                    try {
                        // The interface token goes first, and readException runs before the result
                        // is read, so a service-side exception is rethrown here rather than read
                        // as data. The finally returns both parcels to the pool even when transact
                        // throws.
                        intervalData.writeInterfaceToken("com.mellerix.sntpsettingsservice.ISntpSettingsAPI");
                        intervalProxy.remote.transact(1, intervalData, intervalReply, 0);
                        intervalReply.readException();
                        intervalTime = intervalReply.readInt();
                    } finally {
                        intervalReply.recycle();
                        intervalData.recycle();
                    }
                    // The same proxy serves the second transaction with a fresh pair of parcels,
                    // since the first pair is already recycled.
                    SntpSettingsApiProxy serverProxy = (SntpSettingsApiProxy) this.mISntpSettingsAPI;
                    Parcel serverData = Parcel.obtain();
                    Parcel serverReply = Parcel.obtain();
                    String settingServer;
                    try {
                        serverData.writeInterfaceToken("com.mellerix.sntpsettingsservice.ISntpSettingsAPI");
                        serverProxy.remote.transact(2, serverData, serverReply, 0);
                        serverReply.readException();
                        settingServer = serverReply.readString();
                    } finally {
                        serverReply.recycle();
                        serverData.recycle();
                    }
                    return new SntpSettingInfo(chkServiceStay, settingServer, intervalTime);
                } catch (RemoteException e) {
                    e.getMessage();
                    // The RemoteException is kept as the cause, with SERVICE_HAS_STOPPED's text as
                    // the message.
                    throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            } else {
                throw new SntpSettingsException(SntpSettingsException.ErrorCode.UNKNOWN);
            }
        }
    }

    public long getSntpSuccessTime() throws SntpSettingsException {
        // Held through the calls, as in getSntpSetting.
        synchronized (this.mLock) {
            // chkServiceStay returns false when no interface is stored, so an unconnected instance
            // gets SERVICE_DISABLE here, not UNKNOWN.
            if (!chkServiceStay()) {
                throw new SntpSettingsException(SntpSettingsException.ErrorCode.SERVICE_DISABLE);
            }
            if(this.mISntpSettingsAPI != null) {
                try {
                    SntpSettingsApiProxy proxy = (SntpSettingsApiProxy) this.mISntpSettingsAPI;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    long backTime;
                    try {
                        data.writeInterfaceToken("com.mellerix.sntpsettingsservice.ISntpSettingsAPI");
                        proxy.remote.transact(11, data, reply, 0);
                        reply.readException();
                        backTime = reply.readLong();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    // A negative reply is reported as SERVICE_NO_SUCCESS_TIME; zero and above are
                    // returned unchanged.
                    if (backTime < 0) {
                        throw new SntpSettingsException(SntpSettingsException.ErrorCode.SERVICE_NO_SUCCESS_TIME);
                    }

                    return backTime;
                } catch (RemoteException e) {
                    throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            } else {
                throw new SntpSettingsException(SntpSettingsException.ErrorCode.UNKNOWN);
            }
        }

    }

    //setAutoTimeOnOff
    public boolean setAutoTimeOnOff(boolean autoTimeOnOff) throws SntpSettingsException {
        // Held through the call, as in getSntpSetting.
        synchronized (this.mLock) {
            if(this.mISntpSettingsAPI != null) {
                try {
                    // Returns whether the mapped status equals the requested value. Asking for
                    // false gives true when the status is -3 or -1 and false when it is -2; asking
                    // for true gives true only on -2.
                    return errorCodeChkRtnBoolean(((SntpSettingsApiProxy) this.mISntpSettingsAPI).setAutoTimeOnOff(autoTimeOnOff)) == autoTimeOnOff;
                } catch (RemoteException e) {
                    throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            } else {
                throw new SntpSettingsException(SntpSettingsException.ErrorCode.UNKNOWN);
            }
        }
    }

    /**
     * Starts SNTP settings service with the specified SNTP server name and interval time.
     * @param serverAddress SNTP server name
     * @param intervalSec Interval time (seconds)
     * @return If it has been set with meanings was boolean type true otherwise false
     * @throws SntpSettingsException All exceptions thrown from this method are SntpSettingsException.
     */
    //startSntpSync
    public boolean startSntpSync(String serverAddress, int intervalSec) throws SntpSettingsException {
        // Held through the call, as in getSntpSetting.
        synchronized (this.mLock) {
            if(this.mISntpSettingsAPI != null) {
                try {
                    // The proxy takes the interval before the server name, the reverse of this
                    // method's parameters.
                    int error = ((SntpSettingsApiProxy) this.mISntpSettingsAPI).startSntpSync(intervalSec, serverAddress);

                    return errorCodeChkRtnBoolean(error);
                } catch (RemoteException e) {
                    throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            } else {
                throw new SntpSettingsException(SntpSettingsException.ErrorCode.UNKNOWN);
            }
        }
    }

    //stopSntpSync
    public boolean stopSntpSync() throws SntpSettingsException {
        // Held through the call, as in getSntpSetting.
        synchronized (this.mLock) {
            if(this.mISntpSettingsAPI != null) {
                try {
                    SntpSettingsApiProxy proxy = (SntpSettingsApiProxy) this.mISntpSettingsAPI;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    int errorNum;
                    try {
                        data.writeInterfaceToken("com.mellerix.sntpsettingsservice.ISntpSettingsAPI");
                        // Built by hand like the reads in getSntpSetting; the int reply is a
                        // status for errorCodeChkRtnBoolean.
                        proxy.remote.transact(6, data, reply, 0);
                        reply.readException();
                        errorNum = reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return errorCodeChkRtnBoolean(errorNum);
                } catch (RemoteException e) {
                    throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            } else {
                throw new SntpSettingsException(SntpSettingsException.ErrorCode.UNKNOWN);
            }
        }
    }

    /**
     * Callers hold mLock, which covers its read of mISntpSettingsAPI. Example: 2 is above -1, so
     * it throws SERVICE_HAS_STOPPED with that code's text. 0 first fetches getErrorText and throws
     * UNKNOWN with that text if it is non-blank, or with UNKNOWN's own text otherwise. -2 returns
     * true, and -1 or -3 return false.
     */
    private boolean errorCodeChkRtnBoolean(int errorNum) throws SntpSettingsException {
        if (errorNum > RTN_SUCCESS) {
            String errMessage = "";
            if (errorNum == 0) {
                try {
                    if(mISntpSettingsAPI != null) {
                        errMessage = ((SntpSettingsApiProxy) mISntpSettingsAPI).getErrorText();
                    }
                } catch (RemoteException e) {
                    throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            }
            // 0 maps to UNKNOWN, 1 to 3 map to their own codes, and higher values also map to
            // UNKNOWN.
            SntpSettingsException.ErrorCode errCode = SntpSettingsException.getErrorCode(errorNum);

            if (errMessage == null) {
                throw new SntpSettingsException(errCode);
            } else if (errMessage.trim().length() == 0) {
                throw new SntpSettingsException(errCode);
            } else {
                throw new SntpSettingsException(errMessage, errCode);
            }
        } else if(errorNum == RTN_TRUE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false instead of throwing when no interface is stored; only a RemoteException
     * becomes an error.
     */
    private boolean chkServiceStay() throws SntpSettingsException {
        boolean chkServiceStay = false;
        try {
            if(this.mISntpSettingsAPI != null) {
                chkServiceStay = ((SntpSettingsApiProxy) this.mISntpSettingsAPI).isServiceStay();
            }
            return chkServiceStay;
        } catch (RemoteException e) {
            throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
        }
    }

    private static boolean isAvailable(Context context) throws SntpSettingsException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info;
        try {
            // Flag 0 asks for no extra package details; only versionCode and versionName are used.
            info = packageManager.getPackageInfo(PACKAGE_NAME, 0);
        } catch(PackageManager.NameNotFoundException e) {
            throw new SntpSettingsException(e, SntpSettingsException.ErrorCode.SERVICE_NOT_INSTALLED);
        }

        // The message names the installed version and the required one, replacing the null text of
        // SERVICE_VERSION_TOO_OLD.
        if(info.versionCode < SUPPORT_SERVICE_VERSION_CODE) {
            throw new SntpSettingsException("SntpSettingService(" + info.versionName + ") is too old. " +
                    SUPPORT_SERVICE_VERSION_NAME + " or newer is required.", SntpSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        }
        return true;
    }

    public class SNTPServiceConnection implements ServiceConnection {
        private SNTPServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            synchronized (SntpSettingsLibrary.this.mLock) {
                int stubValue = SntpSettingsConstants.value;
                ISntpSettingsAPI settingsAPI;
                if (iBinder == null) {
                    settingsAPI = null;
                } else {
                    // Use the local implementation if present, otherwise wrap the binder in a proxy
                    IInterface localInterface = iBinder.queryLocalInterface("com.mellerix.sntpsettingsservice.ISntpSettingsAPI");
                    // Every call here goes through SntpSettingsApiProxy, so a local interface of
                    // another class is wrapped like a remote binder.
                    if (!(localInterface instanceof SntpSettingsApiProxy)) {
                        localInterface = null;
                    }
                    if (localInterface != null && localInterface instanceof ISntpSettingsAPI) {
                        settingsAPI = (ISntpSettingsAPI) localInterface;
                    } else {
                        SntpSettingsApiProxy proxy = new SntpSettingsApiProxy();
                        proxy.remote = iBinder;
                        settingsAPI = proxy;
                    }
                }
                // Stored before onConnected is called, so the listener is notified only after the
                // interface is in place.
                SntpSettingsLibrary.this.mISntpSettingsAPI = settingsAPI;
                String tag = SntpSettingsLibrary.TAG;
            }

            // Runs on every connection, including a reconnect after onServiceDisconnected, so the
            // listener can be called again unless destroy cleared it.
            SntpSettingsLibrary.this.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (SntpSettingsLibrary.this.mLock) {
                String tag = SntpSettingsLibrary.TAG;
                // From here until the service connects again, operations throw UNKNOWN, except
                // getSntpSuccessTime, which throws SERVICE_DISABLE.
                SntpSettingsLibrary.this.mISntpSettingsAPI = null;
            }
        }
    }
}
