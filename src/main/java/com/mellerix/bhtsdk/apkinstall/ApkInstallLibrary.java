/*
 * Binds to a separate APK install service and offers install and uninstall calls that run through
 * it. create() first checks that the service package is installed and meets the supported version,
 * then builds an instance whose constructor starts the bind; the caller receives the instance only
 * through the listener, once the connection callback fires. installApk and unInstallApk then
 * follow a fixed order: write a log entry, register the file or package with ResultUtil, prepare
 * the result file, build an ApkInstallResult, call the service, and turn any status other than -1
 * into an ApkInstallException. mLock guards the service interface, the listener notification and
 * the teardown in destroy().
 */
package com.mellerix.bhtsdk.apkinstall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Objects;

import com.mellerix.apkinstallservice.ApkInstallAPIProxy;
import com.mellerix.apkinstallservice.IApkInstallAPI;

/**
 *
 * APKインストール API は、APKのインストール、アンインストールが行えます。<br>
 * <p>
 *
 */
public class ApkInstallLibrary {
    // APKインストールサービスのパッケージ名
    private static final String SERVICE_PACKAGE_NAME = "com.mellerix.apkinstallservice";

    // APKインストールサービスのクラス名
    private static final String SERVICE_CLASS_NAME = "com.mellerix.apkinstallservice.LibraryService";

    // 対応APKインストールサービスのバージョンコード
    private static final int SUPPORT_SERVICE_VERSION_CODE = 1020000;

    // 対応APKインストールサービスのバージョン名
    private static final String SUPPORT_SERVICE_VERSION_NAME = "1.02.00";

    // このクラスで使用するContext
    private Context mContext = null;

    // 排他用のロックオブジェクト
    private final Object mLock = new Object();

    // インストール結果関連の処理を行う
    private ResultUtil mResultUtil = null;

    // APKインストールサービスのインタフェース
    private IApkInstallAPI mIApkInstallAPI = null;
    // ApkInstallLibraryの生成を通知するリスナ
    private ApkInstallListener mApkInstallListener = null;
    // APKインストールサービスとサービス接続管理
    private ApkInstallServiceConnection mConnection = new ApkInstallServiceConnection();

    /**
     * ApkInstallLibrary生成時のイベント通知をするリスナです。<br>
     *
     */
    public interface ApkInstallListener {
        /**
         * ApkInstallLibraryの生成が完了したときに呼ばれるイベントです。<br>
         * <p>
         * @param apkInstall ApkInstallLibrary インスタンス
         */
        void onApkInstallCreated(ApkInstallLibrary apkInstall);
    }

    /**
     * APKインストールサービスと接続管理をします。<br>
     *
     */
    public class ApkInstallServiceConnection implements ServiceConnection {

        /**
         * Stores the interface under mLock, then notifies the listener. Every path here leaves
         * mIApkInstallAPI either null or an ApkInstallAPIProxy, which the casts in installApk and
         * unInstallApk depend on.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mLock) {
                // A null binder leaves no interface, yet onConnected still runs below and hands
                // the instance to the listener.
                if (service == null) {
                    mIApkInstallAPI = null;
                } else {
                    // 同一プロセス内のインタフェースがあればそれを使い、なければプロキシ経由で呼び出す
                    IInterface localInterface = service.queryLocalInterface("com.mellerix.apkinstallservice.IApkInstallAPI");
                    // Every call here and in ResultUtil, LogUtil and ApkInstallResult goes through
                    // ApkInstallAPIProxy, so a local interface of another class is wrapped like a remote binder.
                    if (!(localInterface instanceof ApkInstallAPIProxy)) {
                        localInterface = null;
                    }
                    // localInterface is non-null here only when it is an ApkInstallAPIProxy, and
                    // it is used directly when it also implements IApkInstallAPI.
                    if (localInterface instanceof IApkInstallAPI) {
                        mIApkInstallAPI = (IApkInstallAPI) localInterface;
                    } else {
                        // Wraps the raw binder in a new proxy, so calls go through the proxy to
                        // the remote service.
                        ApkInstallAPIProxy proxy = new ApkInstallAPIProxy();
                        proxy.remote = service;
                        mIApkInstallAPI = proxy;
                    }
                }
            }
            // Called after the synchronized block ends, because onConnected takes mLock again
            // itself.
            ApkInstallLibrary.this.onConnected();
        }

        /**
         * Clearing the interface makes later installApk and unInstallApk calls take their
         * not-connected branch and throw ERROR_SERVICE_HAS_BEEN_KILLED.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (mLock) {
                mIApkInstallAPI = null;
            }
        }
    }

    /**
     * コンストラクター
     * <p>
     * @param context  この関数を呼び出したアプリケーション又はコンポーネントのコンテキスト
     * @param listener 作成結果の通知をコールバックで受取るリスナ
     */
    private ApkInstallLibrary(Context context, ApkInstallListener listener) {
        // The context and listener are saved before binding because a connection callback leads to
        // onConnected, which reads the listener.
        mContext = context;
        mApkInstallListener = listener;
        // The intent uses the interface name as its action and targets the service component
        // explicitly by package and class.
        Intent bindIntent = new Intent(IApkInstallAPI.class.getName());
        bindIntent.setComponent(new ComponentName(SERVICE_PACKAGE_NAME, SERVICE_CLASS_NAME));
        // A false return means the bind did not start, so the connection is released at once; no
        // instance is then handed to the listener.
        if (mContext.bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE) == false) {
            mContext.unbindService(mConnection);
        }
    }

    /**
     * ApkInstallLibraryを生成します。<br>
     * <p>
     * @param context  この関数を呼び出したアプリケーション又はコンポーネントのコンテキスト
     * @param listener 作成結果の通知をコールバックで受取るリスナ
     * @throws ApkInstallException APKインストールサービスがインストール済みでない場合
     */
    public static void create(Context context, ApkInstallListener listener) throws ApkInstallException {
        // Null arguments fail here with a NullPointerException carrying these messages, before any
        // package lookup.
        Objects.requireNonNull(context, "Context must not be null.");
        Objects.requireNonNull(listener, "ApkInstallListener must not be null.");
        // isAvailable either returns true or throws, so on success this branch always runs. The
        // new instance is not returned; it is delivered later through the listener.
        if(isAvailable(context)){
            new ApkInstallLibrary(context, listener);
        }
    }

    /**
     * Never returns false: it returns true or throws an ApkInstallException.
     */
    private static boolean isAvailable(Context context) throws ApkInstallException {
        PackageManager packageManager = context.getPackageManager();
        Objects.requireNonNull(packageManager);
        PackageInfo packageInfo;
        // ApkInstallServiceがインストールされていなければ例外を投げる。
        try {
            // Flags of 0 request only the basic package info, which is enough to read versionCode
            // and versionName.
            packageInfo = packageManager.getPackageInfo(SERVICE_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes SERVICE_NOT_INSTALLED, with the lookup exception kept as
            // the cause.
            throw new ApkInstallException(e, ApkInstallException.ErrorCode.SERVICE_NOT_INSTALLED);
        }
        // ApkInstallServiceが古いバージョンである場合は例外を投げる。
        if (packageInfo != null && packageInfo.versionCode < SUPPORT_SERVICE_VERSION_CODE) {
            // Version codes below 1020000 are rejected, while 1020000 itself passes. For example,
            // versionCode 1019999 with name 1.01.99 gives "ApkInstallService(1.01.99) is too old.
            // 1.02.00 or newer is required."
            String message = "ApkInstallService(";
            message += packageInfo.versionName;
            message += ") is too old. ";
            message += SUPPORT_SERVICE_VERSION_NAME;
            message += " or newer is required.";
            // Uses the message-only constructor because this code's enum text is null.
            throw new ApkInstallException(message, ApkInstallException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        }
        return true;
    }

    /**
     * サービス接続完了によるApkInstallServiceConnectionクラスから呼び出される。
     */
    private void onConnected() {
        // The listener runs while mLock is held, so destroy() on another thread waits until the
        // callback returns. A destroy() call from inside the callback on the same thread re-enters
        // the lock.
        synchronized (mLock) {
            // The listener is null after destroy(), so a late connection callback notifies nobody.
            if (mApkInstallListener != null) {
                mApkInstallListener.onApkInstallCreated(this);
            }
        }
    }

    /**
     * ApkInstallLibraryを破棄します。<br>
     *
     */
    public void destroy() {
        // After a first call mContext is null, so a second call skips unbinding and only clears
        // the listener again.
        synchronized (mLock) {
            if (mContext != null) {
                if (mConnection != null) {
                    if(mResultUtil != null){
                        // Runs before unbindService, while the service connection is still in
                        // place.
                        mResultUtil.deleteResultFileListAuthority();
                    }
                    // Nulling mConnection and the interface makes a later install or uninstall see
                    // no service and take the not-connected branch.
                    mContext.unbindService(mConnection);
                    mConnection = null;
                    mIApkInstallAPI = null;
                }
                mContext = null;
            }
            mApkInstallListener = null;
        }
    }
    /**
     * APKファイルをインストールします。<br>
     * 参考情報として、パッケージ名を取得しに行きます。<br>
     * <p>
     * @param filePath  インストールするファイルのフルパス
     * @param strData1  なし
     * @param strData2  なし
     * @param strData3  なし
     * @param mode      インストールモード
     * @return インストール完了後、何処で問題が発生したかがわかる項目を取得した結果<br>
     * @throws ApkInstallException ・ファイルが見つからない場合<br>
     *                             ・APKインストールサービスが動作していない場合<br>
     *                             ・その他のエラーの場合<br>
     */
    public ApkInstallResult installApk(String filePath, String strData1, String strData2, String strData3, boolean mode) throws ApkInstallException {
        // Under mLock, ResultUtil is created only once, with the interface current at the first
        // call. The local api keeps the interface seen here even if a disconnect later clears the
        // field.
        IApkInstallAPI api;
        synchronized (mLock) {
            if (mResultUtil == null) {
                mResultUtil = new ResultUtil(mContext, mIApkInstallAPI);
            }
            api = mIApkInstallAPI;
        }
        if (api != null) {
            // ログファイルへインストールであることを書込みする
            LogUtil logUtil = new LogUtil(mContext, mIApkInstallAPI);
            // The log entry is written before any validation, so failed attempts also leave an
            // install record ahead of their error line.
            logUtil.writeLogFileInstall(filePath, strData1, strData2, strData3, mode);

            //----------------------------------------------------------------------
            // ファイル認証処理
            //----------------------------------------------------------------------
            // APKインストールサービスからファイルの読み込みが出来るようにファイルを認証する
            if (!mResultUtil.existPathAuthority(filePath)) {
                // A false result from the path check is logged and thrown as
                // ERROR_INSTALL_FILE_NOT_FOUND, before any result file is prepared.
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Install:", ApkInstallException.ErrorCode.ERROR_INSTALL_FILE_NOT_FOUND.getErrorMessage(), filePath, null);
                throw new ApkInstallException(ApkInstallException.ErrorCode.ERROR_INSTALL_FILE_NOT_FOUND);
            }
            // パッケージ名を取得する
            if (!mResultUtil.setPackageName(filePath, null)) {
                // ResultUtil was given the file path and a null name, the reverse of unInstallApk,
                // and a false result becomes ERROR_GET_PACKAGE_NAME.
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Install:", ApkInstallException.ErrorCode.ERROR_GET_PACKAGE_NAME.getErrorMessage(), filePath, null);
                throw new ApkInstallException(ApkInstallException.ErrorCode.ERROR_GET_PACKAGE_NAME);
            }
            //----------------------------------------------------------------------
            // インストールする前に、結果格納用ファイルを作成し、ファイル認証処理を実施する
            //----------------------------------------------------------------------
            int result = mResultUtil.makeResultFileAuthority();
            // -1 means the result file is ready. Any other value is a service status mapped
            // through getErrorCode; for example, 11 becomes
            // ERROR_OLD_OF_RESULT_DATA_IS_ACCUMULATED.
            if (-1 != result) {
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Install:", ApkInstallException.getErrorCode(result).getErrorMessage(), filePath, null);
                throw new ApkInstallException(ApkInstallException.getErrorCode(result));
            }

            //-----------------------------------------------------------------------
            // 認証処理に成功したらインストールを行う
            //-----------------------------------------------------------------------
            ApkInstallResult apkInstallResult;
            // ApkInstallResult is built before the service call, so an exception from its
            // constructor stops the install from starting. The cast below holds because
            // onServiceConnected only ever stores ApkInstallAPIProxy instances.
            try {
                // インストール結果を取得するオブジェクトを生成する
                apkInstallResult = new ApkInstallResult(mContext, api, filePath, null);

                // インストールを実施する
                result = ((ApkInstallAPIProxy) api).installApk(filePath, strData1, strData2, strData3, mode);
            } catch (ApkInstallException apkInstallException) {
                // This catch comes first so that exceptions already carrying a code pass through
                // unchanged instead of being wrapped as UNKNOWN below.
                throw apkInstallException;
            } catch (DeadObjectException deadObjectException) {
                // APK適用処理でDeadObjectExceptionが発生した場合
                mResultUtil.deleteResultFileAuthority();
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Install:", ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED.getErrorMessage(), filePath, null);
                // A dead binder is reported as ERROR_SERVICE_HAS_BEEN_KILLED after the result file
                // authority made above has been deleted.
                throw new ApkInstallException(ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED);
            } catch (Exception exception) {
                // APK適用処理でその他の例外が発生した場合
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Install:", exception.getMessage(), filePath, null);
                // The message becomes "An unknown error occurred." followed by a newline and the
                // caught exception's text; the exception itself is not attached as the cause.
                throw new ApkInstallException(ApkInstallException.ErrorCode.UNKNOWN, exception.getMessage());
            }
            // The service's status follows the same rule as above: -1 is success, and for example
            // 8 becomes ERROR_PACKAGE_NAME_IN_PROCESS.
            if (-1 != result) {
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Install:", ApkInstallException.getErrorCode(result).getErrorMessage(), filePath, null);
                throw new ApkInstallException(ApkInstallException.getErrorCode(result));
            }

            // Returned only after the service accepted the request, so the caller reads the
            // outcome from this object.
            return apkInstallResult;
        } else {
            // APKインストールサービスとの接続ができていない状態であれば、結果格納用ファイルの削除を行う
            mResultUtil.deleteResultFileAuthority();
            // This branch is reached when no interface existed at entry. The result file authority
            // is still deleted before the error is logged and thrown.
            LogUtil logUtil = new LogUtil(mContext, mIApkInstallAPI);
            logUtil.writeLogFileError("Install:", ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED.getErrorMessage(), filePath, null);
            throw new ApkInstallException(ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED);
        }
    }

    /**
     * APKファイルをアンインストールします。<br>
     * <p>
     * @param packageName アンインストールするパッケージ名
     * @return アンインストール完了後、何処で問題が発生したかがわかる項目を取得した結果<br>
     * @throws ApkInstallException ・パッケージ名が見つからない場合<br>
     *                             ・APKインストールサービスが動作していない場合<br>
     *                             ・その他のエラーの場合<br>
     */
    public ApkInstallResult unInstallApk(String packageName) throws ApkInstallException {
        // Unlike installApk, this method creates mResultUtil and reads mIApkInstallAPI without
        // taking mLock. It also has no file path check, because only a package name is given.
        if (mResultUtil == null) {
            mResultUtil = new ResultUtil(mContext, mIApkInstallAPI);
        }
        if (mIApkInstallAPI != null) {
            // ログファイルへアンインストールであることを書込みする
            LogUtil logUtil = new LogUtil(mContext, mIApkInstallAPI);
            // The uninstall record is logged before the package name is checked, so rejected calls
            // are also recorded.
            logUtil.writeLogFileUninstall(packageName);

            //-----------------------------------------------------------------------------
            // パッケージ名の設定
            //-----------------------------------------------------------------------------
            if (!mResultUtil.setPackageName(null, packageName)) {
                // ResultUtil received the package name directly with a null path, and a false
                // result becomes ERROR_GET_PACKAGE_NAME.
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Uninstall:", ApkInstallException.ErrorCode.ERROR_GET_PACKAGE_NAME.getErrorMessage(), null, packageName);
                throw new ApkInstallException(ApkInstallException.ErrorCode.ERROR_GET_PACKAGE_NAME);
            }

            //----------------------------------------------------------------------
            // アンインストールする前に、結果格納用ファイルを作成し、ファイル認証処理を実施する
            //----------------------------------------------------------------------
            int result = mResultUtil.makeResultFileAuthority();
            // Same rule as in installApk: -1 means the result file is ready. For example, 12
            // becomes ERROR_RESULT_DATA_NOT_FOUND.
            if (-1 != result) {
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Uninstall:", ApkInstallException.getErrorCode(result).getErrorMessage(), null, packageName);
                throw new ApkInstallException(ApkInstallException.getErrorCode(result));
            }

            //-----------------------------------------------------------------------
            // 認証処理に成功したらアンインストールを行う
            //-----------------------------------------------------------------------
            ApkInstallResult apkInstallResult;
            // The result object gets a null path and the package name. The cast below relies on
            // the field holding an ApkInstallAPIProxy, and the field is read directly here rather
            // than from a snapshot.
            try {
                // アンインストール結果を取得するオブジェクトを生成する
                apkInstallResult = new ApkInstallResult(mContext, mIApkInstallAPI, null, packageName);

                // アンインストールを実施する
                result = ((ApkInstallAPIProxy) mIApkInstallAPI).unInstallApk(packageName);
            } catch (ApkInstallException apkInstallException) {
                // Passed through first so a specific code is not rewrapped as UNKNOWN by the
                // general catch.
                throw apkInstallException;
            } catch (DeadObjectException deadObjectException) {
                // APK適用処理でDeadObjectExceptionが発生した場合
                mResultUtil.deleteResultFileAuthority();
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Uninstall:", ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED.getErrorMessage(), null , packageName);
                // The result file authority is deleted before this error is logged and thrown,
                // matching the install path.
                throw new ApkInstallException(ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED);
            } catch (Exception exception) {
                // APK適用処理でその他の例外が発生した場合
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Uninstall:", exception.getMessage(), null, packageName);
                // The caught exception's text is appended after a newline to UNKNOWN's fixed
                // message.
                throw new ApkInstallException(ApkInstallException.ErrorCode.UNKNOWN, exception.getMessage());
            }
            // Any service status other than -1 fails the call; for example, 9 becomes
            // ERROR_DISABLE with the text "The ApkInstallLibrary is disabled by Administarator."
            if (-1 != result) {
                logUtil = new LogUtil(mContext, mIApkInstallAPI);
                logUtil.writeLogFileError("Uninstall:", ApkInstallException.getErrorCode(result).getErrorMessage(), null, packageName);
                throw new ApkInstallException(ApkInstallException.getErrorCode(result));
            }
            // Returned only once the service accepted the uninstall request.
            return apkInstallResult;
        } else {
            // APKインストールサービスとの接続ができていない状態であれば、結果格納用ファイルの削除を行う
            mResultUtil.deleteResultFileAuthority();
            // This branch is reached when no interface existed at entry, and it mirrors the
            // not-connected branch of installApk.
            LogUtil logUtil = new LogUtil(mContext, mIApkInstallAPI);
            logUtil.writeLogFileError("Uninstall:", ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED.getErrorMessage(), null, packageName);
            throw new ApkInstallException(ApkInstallException.ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED);
        }
    }
}
