/*
 * Tracks one APK install request and lets callers poll for its outcome through getResultData,
 * which picks a path once, from whether this process runs under the system uid. The system-uid
 * path reads a result file through ResultUtil. While the status is still in progress, it watches
 * the file's survival time to tell whether the installing service has stopped. When the status
 * ends, it copies the fields and deletes the file. The other path asks the ApkInstallAPIProxy for
 * a status code and then a string map. Both paths share one code scheme: -3 in progress, -2
 * finished, -1 success, and any non-negative value is an error code.
 */
package com.mellerix.bhtsdk.apkinstall;

import android.content.Context;

import java.util.Map;

import com.mellerix.bhtsdk.apkinstall.ApkInstallException.ErrorCode;
import com.mellerix.bhtsdk.apkinstall.ResultUtil.ResultData;

import com.mellerix.apkinstallservice.ApkInstallAPIProxy;
import com.mellerix.apkinstallservice.IApkInstallAPI;

/**
 * APKインストール結果取得クラス
 */
public class ApkInstallResult {

	//******************************************************//
	// Static Field
	//******************************************************//
	//------------------------------//
	// Consts
	//------------------------------//
	private static final long CHECK_INTERVAL =  1000L;	// 結果データ要求間隔[msec]
	/**
	 * The service is judged stopped only when the count exceeds 5, i.e. on the sixth consecutive
	 * spaced-out check that sees the same survival time.
	 */
	private static final int NO_CHANGE_SURVIVAL_MAX = 5; // 生存時間未更新最大回数
	/**
	 * A clock jump of more than 300000 ms forward since the last check, or any jump backwards,
	 * restarts the tracking instead of counting.
	 */
	private static final long TIME_CORRECTION_THRESHOLD = 300000L;	// 時刻補正闘値

	/**
	 * These keys are read from the map that the proxy's getResultData returns in
	 * readResultDataNormal.
	 */
	private static final String KEY_PACKAGE_NAME = "PackageName";
	private static final String KEY_INSTALL_RESULT = "InstallResult";
	private static final String KEY_INSTALL_ERR_MSG = "InstallErrMsg";

	private static final String KEY_EXEC_FLG = "ExecFlg";
	private static final String KEY_EXEC_RESULT = "ExecResult";
	private static final String KEY_EXEC_ERR_MSG = "ExecErrMsg";
	/**
	 * Holds the return code as text, parsed with Integer.parseInt.
	 */
	private static final String KEY_RETURN_VALUE = "ReturnValue";

	//******************************************************//
	// Field
	//******************************************************//
	//------------------------------//
	// Private Field - Public
	//------------------------------//
	private Context mContext = null;							// Application Context
	/**
	 * Fixed in the constructor; it selects between the file path and the proxy path, both for
	 * package-name lookup and for result retrieval.
	 */
	private boolean mSystemUidFlg = false;						// System Uid
	private IApkInstallAPI mIApkInstallAPI = null;				// IApkInstallAPI
	/**
	 * When the package name comes from the APK, the lookup can give null; checkStatusEnd then
	 * keeps returning -3.
	 */
	private String mPackageName = null;							// Package Name

	//------------------------------//
	// Private Field - Internal
	//------------------------------//
	private long mSurvivalTimeLast = 0L;						// 直前の生存時間[msec]
	/**
	 * A value of 0 means no check has run yet, which forces the reset branch in
	 * checkServiceOperation.
	 */
	private long mCheckTimeLast = 0L;							// 直前のステータス確認時刻[msec]
	/**
	 * Counts consecutive spaced-out checks whose survival time did not change.
	 */
	private int mCheckCount = 0;								// 生存時間確認カウンタ

	/**
	 * The fields down to sExecResultDetail are set only by a successful read and cleared by
	 * initResultData.
	 */
	private String sPackageName = "";							// Package Name
	private boolean bResult = false;							// インストール結果
	private String sResultDetail = "";							// インストール結果詳細

	private boolean  bExecFlag = false;							// 実行要求有無
	private boolean  bExecResult = false;						// 実行結果
	private String sExecResultDetail = "";						// 実行結果詳細

	//******************************************************//
	// Constructor
	//******************************************************//
	/**
	 * コンストラクタ
	 * @param Context Application Context
	 * @param Object IApkInstallAPI
	 * @param String Apk Path
	 * @param String Package Name
	 * @exception ApkInstallException
	 */
	public ApkInstallResult(Context context, IApkInstallAPI iApkInstallAPI
			, String apkPath, String packageName) throws ApkInstallException {

		// パラメータチェック
		if ((iApkInstallAPI == null) || ((apkPath == null) && (packageName == null))) {
			// At least one of apkPath or packageName is needed; when both are given, packageName
			// is used.
			throw new ApkInstallException(ErrorCode.ERROR_INVALID_PARAMETER);
		}
		// システムUid判定
		mContext = context;
		mIApkInstallAPI = iApkInstallAPI;
		mPackageName = packageName;
		mSystemUidFlg = CmnUtil.isSystemUid();
		// パラメータ調整
		if ((apkPath != null) && (packageName == null)) {
			// This must run after mSystemUidFlg and mIApkInstallAPI are set, because the lookup
			// branches on the first and casts the second.
			mPackageName = this.getPackageNameApkAuthority(apkPath);
		}
		// 結果データ初期化
		this.initResultData();
	}

	//******************************************************//
	// Method - Private
	//******************************************************//
	/**
	 * サービス動作状態チェック
	 * @return int エラーコード（-1:成功）
	 */
	private int checkServiceOperation(ResultUtil resultUtil) {
		// システムUidの場合
		if (mSystemUidFlg) {
			// 生存時間更新回数取得
			int checkCount = mCheckCount;
			long currentTime = System.currentTimeMillis();	// 現在時刻取得
			// Example: the first call only stores the time. Calls more than 1000 ms apart that
			// read the same survival time raise the count 1, 2 … 6. At 6 the result file is
			// deleted and 4 is returned. Calls within 1000 ms of the stored time leave the count
			// and the stored values untouched.
			long survivalTimeNew = resultUtil.readResultDataSurvivalTime();
			// 生存時間が異常の場合、初回確認の場合、又は大幅に時間が変更された場合
			if ((0L == survivalTimeNew) || (0L == mCheckTimeLast) || (currentTime < mCheckTimeLast)
					|| (TIME_CORRECTION_THRESHOLD < (currentTime - mCheckTimeLast))) {
				mSurvivalTimeLast = survivalTimeNew;		// 生存時間更新
				mCheckTimeLast = currentTime;				// 時刻更新
				checkCount = 0;								// 生存時間更新回数リセット
			}
			else {
				long tiemLapse = currentTime - mCheckTimeLast;
				// 直前から一定時間以上経過している場合
				if (CHECK_INTERVAL < tiemLapse) {
					// 生存時間更新チェック
					if (mSurvivalTimeLast == survivalTimeNew) {
						checkCount++;
					}
					// 生存時間更新あり
					else {
						checkCount = 0;
					}
					// サービス停止と判断した場合
					if (NO_CHANGE_SURVIVAL_MAX < checkCount) {
						mCheckCount = checkCount;	// 生存時間更新回数更新
						// 結果データ削除
						resultUtil.deleteResultFile();
						// エラーログ出力
						(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileError("GetResultData:"
								, ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED.getErrorMessage(), null, mPackageName);
						// This is the same code getResultDataNormal returns when the service
						// handle is null.
						return 4;
					}
					mSurvivalTimeLast = survivalTimeNew;
					mCheckTimeLast = currentTime;
				}
			}
			// Non-system processes skip monitoring entirely and always get -1.
			mCheckCount = checkCount;	// 生存時間更新回数更新
		}
		return -1;
	}

	/**
	 * ステータス終了確認
	 * @return int エラーコード（-3:処理中、-2:終了、-1:成功）
	 */
	private int checkStatusEnd() {
		// ログファイル書き込み
		(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileGetResultData(mPackageName);
		// パラメータ初期化
		this.initResultData();
		// Starts at -3, which is returned unchanged when there is no package name.
		int iRet = -3;
		String packageName = mPackageName;
		if (packageName != null) {
			// 結果ファイル准備
			ResultUtil resultUtil = new ResultUtil(mContext, mIApkInstallAPI, null, packageName);
			// 結果ファイルなしの場合
			if (!resultUtil.existResultFile()) {
				// エラーログ出力
				(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileError("GetResultData:"
						, ErrorCode.ERROR_RESULT_DATA_NOT_FOUND.getErrorMessage(), null, mPackageName);
				// A missing result file is reported as error 12.
				iRet = 12;
			}
			// 結果ファイルありの場合
			else {
				// 結果取得ステータス判定
				int status = resultUtil.readResultDataStatusRetry();
				iRet = (ResultUtil.Status.END.getInt() == status) ? -2 : -3;
				// ステータス処理中の場合
				if (-3 == iRet) {
					// サービス動作状態チェック
					int servError = this.checkServiceOperation(resultUtil);
					if (-1 != servError) {
						// An error from the service check replaces the in-progress code.
						iRet = servError;
					}
				}
				else {
					// ログファイル書き込み
					(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileType("GetResultData:"
							, "Status End", null, mPackageName);
				}
			}
		}
		return iRet;
	}

	/**
	 * Apk権限からパッケージ名を取得する
	 * @param String Apk Path
	 * @return String Package Name
	 * @exception ApkInstallException
	 */
	private String getPackageNameApkAuthority(String apkPath) throws ApkInstallException {
		String packageName = null;
		try {
			// systemUid設定判定
			if (mSystemUidFlg) {
				packageName = CmnUtil.getPackageNameApk(mContext, apkPath);
			}
			// systemUid解除の場合
			else {
				// The cast means an IApkInstallAPI that is not an ApkInstallAPIProxy throws
				// ClassCastException, which the catches below turn into ERROR_GET_PACKAGE_NAME.
				packageName = ((ApkInstallAPIProxy) mIApkInstallAPI).getPackageNameApk(apkPath);
			}
		} catch (RuntimeException e) {
			throw new ApkInstallException(ErrorCode.ERROR_GET_PACKAGE_NAME);
		} catch (Exception e) {
			throw new ApkInstallException(ErrorCode.ERROR_GET_PACKAGE_NAME);
		}
		return packageName;
	}

	/**
	 * 結果取得（システムUid解除）
	 * @return int エラーコード（-1:成功）
	 */
	private int getResultDataNormal() {

		try {
			// 15 is the general failure code, also returned by the catch below for any exception.
			int iRet = 15;	// 初期値
			// サービス未起動の場合
			IApkInstallAPI iApkInstallAPI = mIApkInstallAPI;
			if (iApkInstallAPI == null) {
				// エラーログ出力
				(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileError("GetResultData:"
						, ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED.getErrorMessage(), null, mPackageName);
				iRet = 4;
			}
			else {
				// ステータス終了確認
				String packageName = mPackageName;
				int result = ((ApkInstallAPIProxy) mIApkInstallAPI).getResultStatus(packageName);
				iRet = result;
				// ステータス終了の場合
				if (!((-3 == iRet) || (-1 < iRet))) {
					// 結果取得
					int result2 = this.readResultDataNormal();
					iRet = (-1 != result2) ? result2 : iRet;
				}
			}
			return iRet;
		} catch (Exception e) {
			return 15;
		}
	}

	/**
	 * 結果取得（システムUid設定）
	 * @return int エラーコード（-1:成功）
	 */
	private int getResultDataSsytem() {

		// ステータス終了確認
		int iRet = this.checkStatusEnd();
		// ステータス終了の場合
		if ((-3 != iRet) && (!(-1 < iRet))) {
			// 結果取得
			int result2 = this.readResultData();
			iRet = (-1 != result2) ? result2 : iRet;
		}
		return iRet;
	}

	/**
	 * 結果クラスデータ初期化
	 */
	private void initResultData() {
		// 結果データ初期化
		sPackageName = "";
		bResult = false;
		sResultDetail = "";
		bExecFlag = false;
		bExecResult = false;
		sExecResultDetail = "";
	}

	/**
	 * 結果取得（共通処理、結果ファイル削除あり）
	 * @return int エラーコード（-1:成功）
	 */
	private int readResultData() {
		// 結果ファイル准備
		ResultUtil resultUtil = new ResultUtil(mContext, mIApkInstallAPI, null, mPackageName);
		ResultData resultData = new ResultData();
		int iRet = 15;
		// On a failed read the file is left in place and 15 is returned, so a later poll can
		// retry.
		if (!resultUtil.readResultDataRetry(resultData)) {
			// エラーログ出力
			(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileError("GetResultData:"
					, ErrorCode.ERROR_RESULT_DATA_NOT_READ.getErrorMessage(), null, mPackageName);
			iRet = 15;
		}
		else {
			// 結果取得
			sPackageName = resultData.getPackageName();
			bResult = resultData.isInstallResult();
			sResultDetail = resultData.getInstallErrMsg();
			bExecFlag = resultData.isExecFlag();
			bExecResult = resultData.isExecResult();
			sExecResultDetail = resultData.getExecErrMsg();
			// ログファイル書き込み
			(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileType("GetResultData:"
					, "Get", null, mPackageName);
			// 結果ファイル削除
			if (!resultUtil.deleteResultFile()) {
				// エラーログ出力
				(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileError("GetResultData:"
						, ErrorCode.ERROR_RESULT_DATA_NOT_DELETE.getErrorMessage(), null, mPackageName);
				// The fields are already filled, but a failed delete still reports error 13.
				iRet = 13;
			}
			else {
				iRet = -1;
			}
		}
		return iRet;
	}

	/**
	 * 結果取得（システムUid解除）
	 * @return int エラーコード（-1:成功）
	 */
	private int readResultDataNormal() {
		int iRet = 15;	// 初期値
		try {
			// 結果取得
			IApkInstallAPI iApkInstallAPI = mIApkInstallAPI;
			String packageName = mPackageName;
			Map<String, String> map = ((ApkInstallAPIProxy) iApkInstallAPI).getResultData(packageName);
			// 結果取得成功の場合
			if (map != null) {
				String value = map.get(KEY_RETURN_VALUE);
				// A missing value makes parseInt throw, which is swallowed, so 15 is returned.
				iRet = Integer.parseInt(value);
				if (-1 == iRet) {
					// 結果取得
					sPackageName = map.get(KEY_PACKAGE_NAME);
					// Only the exact string "true" counts; null or any other value gives false.
					bResult = ("true".equals(map.get(KEY_INSTALL_RESULT))) ? true : false;
					sResultDetail = map.get(KEY_INSTALL_ERR_MSG);
					bExecFlag = ("true".equals(map.get(KEY_EXEC_FLG))) ? true : false;
					bExecResult = ("true".equals(map.get(KEY_EXEC_RESULT))) ? true : false;
					sExecResultDetail = map.get(KEY_EXEC_ERR_MSG);
				}
			}
		} catch (Exception e) {
			// エラー処理なし
		}
		return iRet;
	}

	//******************************************************//
	// Method - Public
	//******************************************************//
	/**
	 * 実行エラー詳細を取得
	 * @return String Execute Error Message
	 */
	public String getExecResultDetail() {
		return sExecResultDetail;
	}

	/**
	 * パッケージ名を取得
	 * @return String Package Name
	 */
	public String getPackageName() {
		return sPackageName;
	}

	/**
	 * 結果データを取得する
	 * 
	 * 処理中の場合はfalseを返却する。<br>
	 * 処理完了の場合はtrueを返却する。<br>
	 * 処理エラーの場合は例外を送出する。<br>
	 * 
	 * true：処理完了
	 * false：処理中
	 * 
	 * @return boolean true：処理完了
	 *                 false：処理中
	 * @exception ApkInstallException
	 */
	public boolean getResultData() throws ApkInstallException {

		int iRet;
		// 結果取得（システムUid設定）
		if (mSystemUidFlg) {
			iRet = this.getResultDataSsytem();
		}
		// 結果取得（通常）
		else {
			iRet = this.getResultDataNormal();
		}
		// Only -2 means finished; -3 and -1 both return false, so the caller keeps polling.
		boolean bFinish = (-2 == iRet) ? true : false;
		// 結果エラーの場合
		if (-1 < iRet) {
			// エラーログ出力
			(new LogUtil(mContext, mIApkInstallAPI)).writeLogFileError("GetResultData:"
					, ApkInstallException.getErrorCode(iRet).getErrorMessage(), null, mPackageName);
			throw new ApkInstallException(ApkInstallException.getErrorCode(iRet));
		}
		return bFinish;
	}

	/**
	 * インストール結果詳細を取得
	 * @return String Install Error Message
	 */
	public String getResultDetail() {
		return sResultDetail;
	}

	/**
	 * 実行要求有無を取得
	 * @return boolean Execute Flag
	 */
	public boolean isExecFlag() {
		return bExecFlag;
	}

	/**
	 * 実行結果を取得
	 * @return boolean Execute Result
	 */
	public boolean isExecResult() {
		return bExecResult;
	}

	/**
	 * インストール結果を取得
	 * @return boolean Install Result
	 */
	public boolean isResult() {
		return bResult;
	}
}
