/*
 * Lets an app change Android's automatic time, automatic time zone and current time through a
 * separately installed SNTP settings service reached over a bound binder. create checks that the
 * service package is installed and new enough, then builds an instance that binds to it. The
 * caller receives that instance only through SystemSettingsListener once the connection arrives.
 * Each setter calls the service while holding mLock and turns its integer return code into a
 * boolean or a SystemSettingsException. destroy unbinds and clears the shared state, after which
 * the setters throw UNKNOWN.
 */
package com.mellerix.bhtsdk.systemsettings;

import com.mellerix.sntpsettingsservice.ISntpSettingsAPI;
import com.mellerix.sntpsettingsservice.SntpSettingsApiProxy;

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
 * AndroidOSのSNTP設定を操作するためのライブラリ
 * AndroidOSのSNTP設定を更新する場合は、SntpSettingServiceがインストールされている必要があります。<br/>
 *
 * <ul>
 * <li>SntpSettingServiceのバージョンが <b>1.00.01以上</b>の場合<br>
 * SystemSettingsLibrary インスタンスを作成時に、 SntpSettingService へバインドし処理を初期化します。<br>
 * それ以降は、読み出し・設定が可能になります。<br>
 * </ul>
 * SystemSettingsLibrary
 */
public class SystemSettingsLibrary {

    /** ログ出力用タグ名 */
    private static final String TAG = SystemSettingsLibrary.class.getSimpleName();

    private static final String PACKAGE_NAME = "com.mellerix.sntpsettingsservice";

    private static final String SERVICE_NAME = "com.mellerix.sntpsettingsservice.SntpSettingService";

    /**
     * Compared with PackageInfo.versionCode; the name only appears in the too-old error message.
     */
    private static final int SUPPORT_SERVICE_VERSION_CODE = 1000100;
    private static final String SUPPORT_SERVICE_VERSION_NAME = "1.00.01";

    /** SystemSettingsListener コールバックインターフェイス */
    public interface SystemSettingsListener {
        /**
         * SystemSettings初期化完了を通知
         *
         * @param systemSettingsLibrary 生成したSystemSettingsLibraryオブジェクト
         */
        public void onSystemSettingsCreated(SystemSettingsLibrary systemSettingsLibrary);
    }

    /**
     * Negative return codes from the service are results, and any value of zero or above is an
     * error code handled by errorCodeChkRtnBoolean.
     */
    private final int RTN_FALSE = -3;
    private final int RTN_TRUE = -2;
    private final int RTN_SUCCESS = -1;

    private Context mContext = null;
    private SystemSettingsLibrary mlSystemSettingsLibrary = null;
    private ServiceConnection mConnection;
    private ISntpSettingsAPI mISntpSettingsAPI = null;
    private SystemSettingsListener mSystemSettingsListener = null;

    /** mSystemSettingsListener を保護するための排他オブジェクト */
    private final Object mLock = new Object();

    /**
     * Turns a service return code into a result: -2 gives true, and -1, -3 or any other negative
     * value gives false. Any value from 0 up throws. For 0 the service's own error text is fetched
     * first and used as the detail message if it isn't blank. For example, 2 throws
     * SERVICE_HAS_STOPPED with the enum message, and 0 with blank text throws UNKNOWN with its
     * default message.
     */
    private boolean errorCodeChkRtnBoolean(final int retCode) throws SystemSettingsException {
        if (retCode > -1) {
            String errorMsg = "";
            if (retCode == 0) {
                try {
                    // Reading the message needs a live connection, so a RemoteException here is
                    // reported as SERVICE_HAS_STOPPED.
                    if (mISntpSettingsAPI != null) errorMsg = ((SntpSettingsApiProxy) mISntpSettingsAPI).readErrorMessage();
                } catch (RemoteException e) {
                    throw new SystemSettingsException(e, SystemSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            }

            final SystemSettingsException.ErrorCode errorCode = SystemSettingsException.getErrorCode(retCode);
            // Null or whitespace-only text falls back to the constant's built-in message.
            if (errorMsg == null ) {
                throw new SystemSettingsException(errorCode);
            }else if (errorMsg.trim().length() == 0) {
                throw new SystemSettingsException(errorCode);
            }else {
                throw new SystemSettingsException(errorMsg, errorCode);
            }
        }
        return retCode == RTN_TRUE;
    }

    /**
     * Returns true or throws: a missing package gives SERVICE_NOT_INSTALLED, and a versionCode
     * below 1000100 gives SERVICE_VERSION_TOO_OLD.
     */
    private static boolean isAvailable(final Context context) throws SystemSettingsException {
        final PackageManager pm = context.getPackageManager();
        final PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new SystemSettingsException(e, SystemSettingsException.ErrorCode.SERVICE_NOT_INSTALLED);
        }
        final boolean available;
        if (packageInfo.versionCode < SUPPORT_SERVICE_VERSION_CODE) {
            available = false;
            throw new SystemSettingsException("SntpSettingService(" + packageInfo.versionName + ") is too old. " + SUPPORT_SERVICE_VERSION_NAME + " or newer is required.", SystemSettingsException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } else {
            available = true;
        }
        return available;
    }

    /**
     * @param context の取得
     * @param systemSettingsListener : SystemSettingsListener
     */
    public static void create(final Context context, final SystemSettingsListener systemSettingsListener) throws SystemSettingsException {
        Objects.requireNonNull(context, "Context must not be null.");
        Objects.requireNonNull(systemSettingsListener, "SystemSettingsListener must not be null.");
        // The explicit component ties the bind to the service class in the settings package, and
        // the action is the API interface name.
        Intent intent = new Intent(ISntpSettingsAPI.class.getName());
        final ComponentName compName = new ComponentName(PACKAGE_NAME, SERVICE_NAME);
        intent.setComponent(compName);

        // The new instance is not returned here; the caller gets it only from the listener, after
        // onServiceConnected.
        if (isAvailable(context)) {
            new SystemSettingsLibrary(intent, context, systemSettingsListener);
        }
    }

    /**
     * マルチプロセス対応ではない（プロセス間の排他制御はない）。
     *
     * @param intent の取得
     * @param context の取得
     * @param systemSettingsListener : SystemSettingsListener
     */
    public SystemSettingsLibrary(Intent intent, Context context, SystemSettingsListener systemSettingsListener) {

        // サービス結果情報の登録
        mConnection = new SystemServiceConnection();
        // Context and listener are stored before binding, so onServiceConnected and destroy can
        // use them.
        mContext = context;
        mSystemSettingsListener = systemSettingsListener;

        // bindService実行
        boolean isBaind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // When bindService returns false, the connection is unbound again and the listener is not
        // called, so the caller gets no instance.
        if(!isBaind){
            context.unbindService(mConnection);
        }
    }

    /**
     * SystemSettingService に接続
     */
    public class SystemServiceConnection implements ServiceConnection {
        /**
         * The constructor is private, so only SystemSettingsLibrary creates connections.
         */
        private SystemServiceConnection() {}

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mLock) {
                ISntpSettingsAPI api;
                // A null binder leaves the interface null, and the listener is still notified
                // below; setters then throw UNKNOWN.
                if (service == null) {
                    api = null;
                } else {
                    // 同一プロセス内のインターフェイスがあればそれを使い、なければプロキシを生成する
                    IInterface localInterface = service.queryLocalInterface("com.mellerix.sntpsettingsservice.ISntpSettingsAPI");
                    // Every call here goes through SntpSettingsApiProxy, so a local interface of
                    // another class is wrapped like a remote binder.
                    if (!(localInterface instanceof SntpSettingsApiProxy)) {
                        localInterface = null;
                    }
                    // After the filter above, the stored interface is either null or a
                    // SntpSettingsApiProxy, whether the local object or a new proxy around the
                    // binder. That is why the setters can cast it.
                    if (localInterface != null && localInterface instanceof ISntpSettingsAPI) {
                        api = (ISntpSettingsAPI) localInterface;
                    } else {
                        SntpSettingsApiProxy proxy = new SntpSettingsApiProxy();
                        proxy.remote = service;
                        api = proxy;
                    }
                }
                // Written under mLock, the same lock the setters hold while they use the
                // interface.
                mISntpSettingsAPI = api;
            }
            // onConnectedの実行
            onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the interface makes later setters throw UNKNOWN, while the instance itself
            // stays bound.
            synchronized (mLock) {
                mISntpSettingsAPI = null;
            }
        }
    }

    /**
     * SystemSettingServiceへの接続完了後、ユーザへの結果通知
     */
    private void onConnected() {
        // The listener runs while mLock is held. It may call the setters on the same thread
        // because Java monitors are reentrant, but a setter called from another thread waits until
        // the callback returns.
        synchronized (mLock) {
            if (mSystemSettingsListener != null) {
                mSystemSettingsListener.onSystemSettingsCreated(this);
            }
        }
    }

    /**
     * SystemSettingsLibraryを破棄したい場合に呼び出す.
     *
     * 破棄後、このクラスの機能は無効になる
     */
    public void destroy() {
        // mConnection and mContext are nulled after the unbind, so a second destroy only clears
        // the listener again.
        synchronized (mLock) {
            if (mContext != null) {
                if (mConnection != null) {
                    mContext.unbindService(mConnection);
                    mConnection = null;
                    // With the interface gone, every setter throws UNKNOWN. The null listener
                    // below keeps a later onServiceConnected from reaching the caller.
                    mISntpSettingsAPI = null;
                }

                mContext = null;
            }
            mSystemSettingsListener = null;
        }
    }

    /**
     * 時間を設定します。
     *
     * @param enable 自動または手動で時刻を指定します。
     * @return 正常の場合は TRUE、 正常以外の場合は FALSEを返却します。
     */
    public boolean setAutoTime(int enable) throws SystemSettingsException {
        boolean result = false;
        // The lock is held through the call, so a disconnect or destroy can't clear the interface
        // between the null check and its use.
        synchronized (mLock) {
            if(mISntpSettingsAPI == null) {
                throw new SystemSettingsException(SystemSettingsException.ErrorCode.UNKNOWN);
            }
            try {
                // The int argument goes to the service unchanged, and the result is true only when
                // the service returns -2; see errorCodeChkRtnBoolean.
                result = errorCodeChkRtnBoolean(((SntpSettingsApiProxy)mISntpSettingsAPI).setAutoTime(enable));
            } catch (RemoteException e) {
                throw new SystemSettingsException(e, SystemSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
            }
        }
        return result;
    }

    /**
     * 時間を手動で設定した時に、タイムゾーンを自動で取得するかどうかを設定します。
     *
     * @param enable 自動または手動でタイムゾーンを設定します。
     * @return 正常の場合は TRUE、 正常以外の場合は FALSEを返却します。
     */
    public boolean setAutoTimeZone(int enable) throws SystemSettingsException {
        boolean result = false;
        // Held through the call, as in setAutoTime.
        synchronized (mLock) {
            if(mISntpSettingsAPI == null) throw new SystemSettingsException(SystemSettingsException.ErrorCode.UNKNOWN);

            try {
                // Same return-code handling as setAutoTime; a RemoteException means the bound
                // service has gone and is reported as SERVICE_HAS_STOPPED.
                result = errorCodeChkRtnBoolean(((SntpSettingsApiProxy)mISntpSettingsAPI).setAutoTimeZone(enable));
            } catch (RemoteException e) {
                SystemSettingsException sse = new SystemSettingsException(e, SystemSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                throw sse;
            }
        }
        return result;
    }

    /**
     * 現在時刻を設定します。
     *
     * @param currentTimeMillis 現在時刻を設定します。
     * @return 正常の場合は TRUE、 正常以外の場合は FALSE を返却します。
     */
    public boolean setCurrentTimeMillis(long currentTimeMillis) throws SystemSettingsException{
        boolean result = false;
        // Held through the call, as in setAutoTime.
        synchronized (mLock) {
            if(mISntpSettingsAPI == null) throw new SystemSettingsException(SystemSettingsException.ErrorCode.UNKNOWN);

            try {
                // The milliseconds value is forwarded as given, with no range check here.
                result = errorCodeChkRtnBoolean(((SntpSettingsApiProxy)mISntpSettingsAPI).setCurrentTimeMillis(currentTimeMillis));
            } catch (RemoteException e) {
                SystemSettingsException sse = new SystemSettingsException(e, SystemSettingsException.ErrorCode.SERVICE_HAS_STOPPED);
                throw sse;
            }
        }
        return result;
    }


}
