/*
 * Starts an Android system update, or reads the outcome of the last one, by sending start-service
 * intents to a separately installed update service and waiting for its broadcast replies. Each
 * public call first checks the service's installed version. It registers its receivers, starts the
 * service, and then blocks the calling thread in a sleep loop until the pre-start check reply
 * arrives in checkStart. The check and result receivers run on their own HandlerThreads and set
 * volatile flags that the loops poll, with timeouts of about 30 and 60 seconds. startSystemUpdate
 * returns after a successful check and reports completion later through SystemUpdateListener,
 * while getLastResult waits for a second broadcast and returns a SystemUpdateResult.
 */
package com.mellerix.bhtsdk.systemupdate;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Objects;

/**
 * AndroidOSのシステムアップデートを行うライブラリ
 * システムアップデートを行う場合は、SystemUpdateServiceがインストールされている必要があります。<br>
 *
 * <ul>
 * <li>SystemUpdateServiceのバージョンが <b>1.00.09以上</b>の場合のみ対応している<br>
 * </ul>
 */
public class SystemUpdate {

    /**
     * Compared with the installed package's versionCode; the name only appears in the too-old
     * message.
     */
    private static final int SUPPORT_SERVICE_VERSION_CODE = 1000900;
    private static final String SUPPORT_SERVICE_VERSION_NAME = "1.00.09";

    //==============サービスの各種値==============//
    // IntentFilterの定義
    private static final String INTENT_ACTION_START = "com.mellerix.systemupdateservice.action.START";
    private static final String INTENT_ACTION_GET_RESULT = "com.mellerix.systemupdateservice.action.GET_RESULT";
    private static final String INTENT_ACTION_CHECK_COMPLETED = "com.mellerix.systemupdateservice.action.CHECK_COMPLETED";

    // Intentクラスを利用するためのサービス略情報の定義
    private static final String INTENT_SERVICE_PACKAGE = "com.mellerix.systemupdateservice";
    private static final String INTENT_SERVICE_NAME = "com.mellerix.systemupdateservice.SystemUpdateService";

    //==============BroadcastReceiverで受け取るActionの各種値==============//
    // BroadcastReceiverの定義
    private static final String INTENT_UPDATE_COMPLETED = "com.mellerix.systemupdateservice.action.UPDATE_COMPLETED";
    private static final String INTENT_GET_RESULT_COMPLETED = "com.mellerix.systemupdateservice.action.GET_RESULT_COMPLETED";

    //==============サービスで受け取るIntentのExtraの値==============//
    private static final String INTENT_EXTRA_PID = "PID";
    private static final String INTENT_EXTRA_SDK_VER_CODE = "SdkVerCode";

    private static final String INTENT_EXTRA_PACKAGE_PATH = "PackagePath";
    private static final String INTENT_EXTRA_CHECK_BATTERY = "CheckBattery";
    private static final String INTENT_EXTRA_USE_INTERNAL_STORAGE = "UseInternalStorage";

    //==============Activityで受け取るIntentのExtraの値==============//
    private static final String INTENT_EXTRA_CHECK_ERROR_CODE = "CheckErrorCode";

    /**
     * Extras read from the GET_RESULT_COMPLETED broadcast into SystemUpdateResult.
     */
    private static final String INTENT_EXTRA_EXISTS_RESULT = "existsResult";
    private static final String INTENT_EXTRA_IS_SUCCESS = "isSuccess";
    private static final String INTENT_EXTRA_FINISH_TIME = "getFinishTime";
    private static final String INTENT_EXTRA_ERROR_CODE = "getErrorCode";

    //==============SystemUpdateListenerインタフェース==============//
    public interface SystemUpdateListener{
        /**
         * システムアップデート完了
         */
        public void onSystemUpdateCompleted();
    }



    //==============private変数==============//
    private static final int CHECK_ERROR_UNKNOWN = -1;
    /**
     * Check codes from the service. checkStart treats 0 as success, gives 1 to 4 their own
     * SystemUpdateException codes, and maps anything else, including -1, to UNKNOWN.
     */
    private static final int CHECK_ERROR_SUCCESS = 0;
    private static final int CHECK_ERROR_ALREADY_UPDATE = 1;
    private static final int CHECK_ERROR_SDK = 2;
    private static final int CHECK_ERROR_DISABLED_BY_ADMIN = 3;
    private static final int CHECK_ERROR_DISABLED_CHECK_FAILED = 4;

    /**
     * The wait loops sleep this many milliseconds per pass, so 300 passes come to about 30 seconds
     * and 600 to about 60.
     */
    private static final int SLEEP_TIME = 100;
    private static final int GET_CHECK_TIMEOUT = 300; // 30秒
    private static final int GET_RESULT_TIMEOUT = 600; // 1分

    /** システムアップデート完了を通知するリスナー */
    private SystemUpdateListener mSystemUpdateListener = null;

    /** サーバーから帰ってきたシステムアップデート結果を保持する */
    private SystemUpdateResult mSystemUpdateResult = new SystemUpdateResult();

    /** サーバーでシステムアップデート開始前チェックの完了待ちフラグ */
    private volatile boolean mIsGetCheckResult = false;
    /** サーバーからシステムアップデート結果が帰ってきたかどうかのフラグ */
    private volatile boolean mIsGetResultCompleted = false;
    /** サーバーからシステムアップデート結果が帰ってきたときのファイルが存在しているかどうかのフラグ */
    private boolean mExistResultFile = false;
    /** サーバーから帰ってきたSdkのバージョンコードを保持 */
    private int mGetSdkVerCode = Integer.MIN_VALUE;
    /** サーバーから帰ってきたシステムアップデート開始前チェック結果のエラーコードを保持 */
    private int mGetCheckErrorCode = CHECK_ERROR_UNKNOWN;
    /** このProcessのPID */
    private int mPID = android.os.Process.myPid();

    /** システムアップデート開始前チェック用のBroadcastReceiverのLooper */
    private Looper mCheckBroadcastReceiverLooper = null;

    //==============BroadcastReceiverで受け取るActionの各定義==============//
    /**
     * 前回のシステムアップデート結果を取得時にサービス側から受け取る情報のBroadcastReceiver
     */
    private final BroadcastReceiver mGetResultCompletedBroadcastReceiver = new BroadcastReceiver() {
        // Runs on the GetResultThread looper. The result extras are read only when the service
        // reports that a result file exists; otherwise the fresh, empty SystemUpdateResult stays
        // and getLastResult throws RESULT_FILE_NOT_FOUND. The volatile flag is written last, so
        // the waiting thread sees these values once it sees the flag.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() != null
                    && intent.getAction().equals(INTENT_GET_RESULT_COMPLETED)) {
                // 結果のファイルが存在しているかどうか
                mExistResultFile = intent.getBooleanExtra(INTENT_EXTRA_EXISTS_RESULT, false);
                if(mExistResultFile){
                    // 結果ファイルからシステムアップデート結果の取得
                    mSystemUpdateResult.setSuccess(intent.getBooleanExtra(INTENT_EXTRA_IS_SUCCESS,false));
                    mSystemUpdateResult.setFinishTime(intent.getStringExtra(INTENT_EXTRA_FINISH_TIME));
                    mSystemUpdateResult.setErrorCode(intent.getStringExtra(INTENT_EXTRA_ERROR_CODE));
                }
                mIsGetResultCompleted = true;
            }
        }
    };

    /**
     * システムアップデート完了時に、サービス側から受け取る情報のBroadcastReceiver
     */
    private final BroadcastReceiver mUpdateCompletedBroadcastReceiver = new BroadcastReceiver() {
        // Registered without a handler, so it runs on the app's main thread. It unregisters itself
        // before calling the listener, so each registration reports completion at most once.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null
                    && intent.getAction() != null
                    && intent.getAction().equals(INTENT_UPDATE_COMPLETED)) {
                context.unregisterReceiver(this);
                mSystemUpdateListener.onSystemUpdateCompleted();// システムアップデート完了判定のフックを呼び出す
            }
        }
    };

    /**
     * システムアップデート開始前チェックに、サービス側から受け取る情報のBroadcastReceiver
     */
    private final BroadcastReceiver mCheckBroadcastReceiver = new BroadcastReceiver() {
        // Ignores check replies whose PID extra is not this process's PID, so replies for other
        // processes don't end the wait. The volatile flag is written after the values, so the
        // polling thread reads them once it sees true.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null
                    && intent.getAction() != null
                    && intent.getAction().equals(INTENT_ACTION_CHECK_COMPLETED)
                    && intent.getIntExtra(INTENT_EXTRA_PID,0) == android.os.Process.myPid()){
                // アップデート開始前チェックの結果を取得
                mGetSdkVerCode = intent.getIntExtra(INTENT_EXTRA_SDK_VER_CODE, Integer.MIN_VALUE);
                mGetCheckErrorCode = intent.getIntExtra(INTENT_EXTRA_CHECK_ERROR_CODE, CHECK_ERROR_UNKNOWN);
                mPID = intent.getIntExtra(INTENT_EXTRA_PID, mPID);

                // アップデート開始前チェック結果取得完了の通知
                mIsGetCheckResult = true;
            }
        }
    };

    /**
     * Polls mIsGetCheckResult every 100 ms and gives up with SERVICE_NO_REPLY after more than 300
     * passes, about 30 seconds. Both the timeout and the normal exit unregister the check receiver
     * and quit its looper, so callers only clean up their other receivers. The reply code then
     * picks the outcome; for example, 1 throws UPDATE_ALREADY_STARTED.
     */
    private void checkStart(final Context context) throws SystemUpdateException {
        // サービスからのアップデート開始前チェック結果を待つ
        for(int i = 0; !mIsGetCheckResult; i++){
            // タイムアウト判定
            if(GET_CHECK_TIMEOUT < i){ // 30秒でタイムアウト
                // The receiver and the looper are both released here; without quit(), the
                // HandlerThread keeps looping after the throw.
                context.unregisterReceiver(mCheckBroadcastReceiver);
                mCheckBroadcastReceiverLooper.quit();
                throw new SystemUpdateException(SystemUpdateException.ErrorCode.SERVICE_NO_REPLY);
            }
            // システムアップデート開始前チェック情報の取得待機処理
            try {
                // An interruption is only logged, and the loop keeps waiting for the flag or the
                // timeout.
                Thread.yield();
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 取得時はアンリジスタリング+Looper停止
        context.unregisterReceiver(mCheckBroadcastReceiver);
        mCheckBroadcastReceiverLooper.quit();

        // アップデート開始前チェック結果の値を確認
        if(mGetCheckErrorCode == CHECK_ERROR_SUCCESS){
            // 成功
        }else if(mGetCheckErrorCode == CHECK_ERROR_ALREADY_UPDATE){
            // 既存のアップデートが実施中で、さらにアップデートを行おうとしている場合
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.UPDATE_ALREADY_STARTED);
        }else if(mGetCheckErrorCode == CHECK_ERROR_SDK){
            // SdkVersionが低い
            final StringBuilder message = new StringBuilder();
            // The message holds the SDK version code this class sends to the service, followed by
            // the SdkVerCode value from the reply and " or newer is required.".
            message.append("BHTSDK(").append(String.valueOf(1001502))
                    .append(") is too old. ");
            final String detailMessage = message.append(mGetSdkVerCode).append(" or newer is required.").toString();
            throw new SystemUpdateException(detailMessage,
                    SystemUpdateException.ErrorCode.SDK_VERSION_TOO_OLD);
        }else if(mGetCheckErrorCode == CHECK_ERROR_DISABLED_BY_ADMIN){
            // 管理者権限でアプリが無効
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.SERVICE_DISABLED_BY_ADMIN);
        }else if(mGetCheckErrorCode == CHECK_ERROR_DISABLED_CHECK_FAILED){
            // システムアップデートのアプリを無効にするプログラムの実行に失敗した場合
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.SERVICE_DISABLED_CHECK_FAILED);
        }else {
            // 未知のエラー
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.UNKNOWN);
        }
    }

    /**
     * Returns true or throws: SERVICE_NOT_INSTALLED when the package is missing, and
     * SERVICE_VERSION_TOO_OLD when its versionCode is below 1000900.
     */
    private static boolean isAvailable(final Context context)throws SystemUpdateException{
        // アプリのバージョンコードを確認できるならOKとする
        final PackageManager pm = context.getPackageManager();
        Objects.requireNonNull(pm);
        final PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(INTENT_SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new SystemUpdateException(e, SystemUpdateException.ErrorCode.SERVICE_NOT_INSTALLED);
        }

        final boolean available;
        if (packageInfo.versionCode < SUPPORT_SERVICE_VERSION_CODE) {
            available = false;
            throw new SystemUpdateException("SystemUpdateService(" + packageInfo.versionName + ") is too old. " + SUPPORT_SERVICE_VERSION_NAME + " or newer is required.",
                    SystemUpdateException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        } else {
            available = true;
        }
        return available;
    }

    /**
     * Asks the service for the outcome of the previous update. The calling thread sleeps for up to
     * about 30 seconds for the check reply and about 60 more for the result.
     */
    public SystemUpdateResult getLastResult(final Context context) throws SystemUpdateException {
        Objects.requireNonNull(context, "Context must not be null.");
        if (!isAvailable(context)) {
            return null;
        }
        /*                                                   */
        /* 前回のシステムアップデート状態を取得する為の処理     */
        /*                                                   */

        /* ============アップデート開始前チェック============ */

        // アップデート開始前チェック用のインテントの設定
        mIsGetCheckResult = false;
        // A dedicated looper thread for the check receiver, so delivery doesn't depend on the
        // calling thread, which sleeps in the wait loops.
        final HandlerThread thread = new HandlerThread("WaitStartedThread");
        thread.start();
        mCheckBroadcastReceiverLooper = thread.getLooper();
        final Handler handler = new Handler(mCheckBroadcastReceiverLooper);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_ACTION_CHECK_COMPLETED);

        // BroadcastReceiverの登録
        context.registerReceiver(mCheckBroadcastReceiver, intentFilter, null, handler);

        /* ============結果取得処理処理============ */

        // システムアップデートの結果取得用の結果を保持する変数の初期化
        mSystemUpdateResult = new SystemUpdateResult();
        // Together with the new result object above, this clears any state left by an earlier call
        // before the result receiver can fire.
        mIsGetResultCompleted = false;
        // A second looper thread for the result receiver, quit on every exit path below.
        final HandlerThread thread1 = new HandlerThread("GetResultThread");
        thread1.start();
        final Looper looper = thread1.getLooper();
        final Handler handler1 = new Handler(looper);
        final IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction(INTENT_GET_RESULT_COMPLETED);

        // システムアップデート結果取得完了通知用のBroadcastReceiverの登録
        context.registerReceiver(mGetResultCompletedBroadcastReceiver,
                intentFilter1,
                null,
                handler1);

        /* ============サービスへの接続処理============ */

        // Intentの設定
        final Intent intent2 = new Intent();
        // Both receivers are already registered before the service starts, so an early reply isn't
        // missed.
        intent2.setClassName(INTENT_SERVICE_PACKAGE, INTENT_SERVICE_NAME);
        intent2.setAction(INTENT_ACTION_GET_RESULT);
        intent2.putExtra(INTENT_EXTRA_PID, mPID);
        // Sent as the SDK version code extra; the same value appears in the SDK_VERSION_TOO_OLD
        // message built in checkStart.
        intent2.putExtra(INTENT_EXTRA_SDK_VER_CODE, 1001502);

        // サービスの開始
        context.startService(intent2);

        /* ============反映状態のチェック============ */

        try {
            // checkStart has already released the check receiver on failure. Here the result
            // receiver and its looper are released, and the exception is rebuilt with the same
            // message and code.
            checkStart(context);
        } catch (SystemUpdateException e) {
            context.unregisterReceiver(mGetResultCompletedBroadcastReceiver);
            looper.quit();
            throw new SystemUpdateException(e.getMessage(), e.getErrorCode());
        }

        /* ============アップデート結果の取得待ち============ */

        // アップデート結果待機処理
        for(int i = 0; !mIsGetResultCompleted; i++){
            // タイムアウト判定
            if(GET_RESULT_TIMEOUT < i){ // 60秒でタイムアウト
                // This wait starts only after the check has passed, and lasts about 60 seconds
                // (600 passes of 100 ms). The result receiver and its thread are released before
                // throwing.
                context.unregisterReceiver(mGetResultCompletedBroadcastReceiver);
                looper.quit();
                throw new SystemUpdateException(SystemUpdateException.ErrorCode.SERVICE_NO_REPLY);
            }
            // システムアップデート結果の取得待機処理
            try {
                Thread.yield();
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 取得時はアンリジスタリング+Looper停止
        context.unregisterReceiver(mGetResultCompletedBroadcastReceiver);
        // Released on success too, so a call that returns normally leaves no receiver or looper
        // behind.
        looper.quit();

        /* ============アップデート結果の取得待ち============ */

        if(!mExistResultFile) {
            // A reply without a result file means there is no earlier update outcome to return.
            throw new SystemUpdateException(SystemUpdateException.ErrorCode.RESULT_FILE_NOT_FOUND);
        }else{
            return mSystemUpdateResult;
        }
    }

    /**
     * Starts an update from the package at updateFilePath, forwarding batteryCheck and
     * placeOnInside as the CheckBattery and UseInternalStorage extras. It returns once the
     * service's pre-start check succeeds; completion arrives later through the listener.
     */
    public void startSystemUpdate(final Context context, final SystemUpdateListener listener, final String updateFilePath, final boolean batteryCheck, final boolean placeOnInside) throws SystemUpdateException {
        Objects.requireNonNull(context, "Context must not be null.");
        Objects.requireNonNull(listener, "SystemUpdateListener must not be null.");
        Objects.requireNonNull(updateFilePath, "PackagePath must not be null.");
        if (!isAvailable(context)) {
            return;
        }

        /* ============アップデート開始前チェック============ */

        // アップデート開始前チェック用のインテントの設定
        mIsGetCheckResult = false;
        // Same check-receiver setup as in getLastResult, on its own looper thread.
        final HandlerThread thread = new HandlerThread("WaitStartedThread");
        thread.start();
        mCheckBroadcastReceiverLooper = thread.getLooper();
        final Handler handler = new Handler(mCheckBroadcastReceiverLooper);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_ACTION_CHECK_COMPLETED);

        // BroadcastReceiverの登録
        context.registerReceiver(mCheckBroadcastReceiver, intentFilter, null, handler);

        // アップデート完了通知用のIntentFilter設定とBroadcastReceiverの登録
        final IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_UPDATE_COMPLETED);
        // Registered before the service starts, and still registered after this method returns,
        // until the completion broadcast arrives.
        context.registerReceiver(mUpdateCompletedBroadcastReceiver,filter);

        // システムアップデートの完了を通知するインターフェイスの保持
        mSystemUpdateListener = listener;

        /* ============アップデート開始処理============ */

        // Intentの設定
        final Intent intent2 = new Intent();
        intent2.setClassName(INTENT_SERVICE_PACKAGE, INTENT_SERVICE_NAME);
        intent2.setAction(INTENT_ACTION_START);
        intent2.putExtra(INTENT_EXTRA_PID, mPID);
        intent2.putExtra(INTENT_EXTRA_SDK_VER_CODE, 1001502);
        // The path string goes to the service as given; only null is rejected above.
        intent2.putExtra(INTENT_EXTRA_PACKAGE_PATH, updateFilePath);
        intent2.putExtra(INTENT_EXTRA_CHECK_BATTERY, batteryCheck);
        intent2.putExtra(INTENT_EXTRA_USE_INTERNAL_STORAGE, placeOnInside);

        // サービスの開始
        context.startService(intent2);

        /* ============反映状態のチェック============ */

        try {
            // When the check fails, only the completion receiver needs releasing, since checkStart
            // has already released the check receiver and its thread. The listener is then not
            // called.
            checkStart(context);
        } catch (SystemUpdateException e) {
            context.unregisterReceiver(mUpdateCompletedBroadcastReceiver);
            throw new SystemUpdateException(e.getMessage(), e.getErrorCode());
        }
    }

}
