package com.mellerix.bhtsdk.apkinstall;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.io.File;

import com.mellerix.bhtsdk.apkinstall.LogcatUtil.LogcatLevel;

/**
 * 共通関数クラス
 */
class CmnUtil {

	//******************************************************//
	// Constructor
	//******************************************************//
	/**
	 * コンストラクタ
	 */
	public CmnUtil() {
		// 処理なし
	}
	
	//******************************************************//
	// Method
	//******************************************************//
	/**
	 * ディレクトリ作成
	 * @param String  ディレクトリパス
	 * @return boolean 結果 ( true:成功、false:失敗 )
	 */
	public static boolean createDirs(String dir) {
		boolean bRet = false;
		boolean bExistDir = existPath(dir);	// ディレクトリあり判定
		if (bExistDir) {
			// ディレクトリあり（作成済み）
			bRet = true;
		}
		else {
			// ディレクトリ作成（不足のディレクトリも同時に作成）
			File fs = new File(dir);
			// mkdirs also creates missing parents; it returns false if the directory appears
			// between the existence check and this call.
			bRet = fs.mkdirs();
		}
		return bRet;
	}

	/**
	 * ファイル削除
	 * @param String  ファイルパス
	 * @return boolean 結果 ( true:成功、false:失敗 )
	 */
	public static boolean deleteFile(String arg) {

		// ファイルあり判定
		boolean bRet = true;
		// A missing file counts as deleted, so deleting twice still returns true.
		boolean bExistFile = existPath(arg);
		if (bExistFile) {
			// ファイル削除
			try {
				File file = new File(arg);
				bRet = file.delete();
			} catch (Exception e) {
				LogcatUtil.writeLogcat(LogcatLevel.ERROR.getInt(), e.getMessage());
				bRet = false;
			}
		}
		return bRet;
	}

	/**
	 * コマンド実行（アプリログ付き）
	 * @param String[] コマンド
	 */
	public static void execRuntime(String[] cmds) {
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(cmds);
			// Waits for the command to finish before the process is destroyed in finally; failures
			// are only logged.
			process.waitFor();
		} catch (Exception e) {
			LogcatUtil.writeLogcat(LogcatLevel.ERROR.getInt(), e.getMessage());
		} finally {
			if (process != null) {
				process.destroy();
			}
		}
	}

	/**
	 * 存在有無チェック
	 * @param String  パス
	 * @return boolean 結果 ( true:存在する、false:存在しない )
	 */
	public static boolean existPath(String path) {
		File fileObject = new File(path);
		return fileObject.exists();
	}

	/**
	 * ファイルサイズ取得
	 * @param String  ファイルパス
	 * @return long   ファイルサイズ 
	 */
	public static long getFileSize(String path) {

		long size = 0L;
		try {
			File file = new File(path);
			// A missing file yields 0 from length, the same as an empty file.
			size = file.length();
		} catch (Exception e) {
			LogcatUtil.writeLogcat(LogcatLevel.ERROR.getInt(), e.getMessage());
		}
		return size;
	}

	/**
	 * apk ファイルからパッケージ名を取得する
	 * @param swapFilePath apk ファイル名
	 * @return パッケージ名
	 */
	public static String getPackageNameApk(Context context, String swapFilePath) {

		PackageManager pm = context.getPackageManager();
		// Returns null when the archive cannot be parsed.
		PackageInfo info = pm.getPackageArchiveInfo(swapFilePath, PackageManager.GET_ACTIVITIES);

		if (info == null) {
			// パッケージ情報取得失敗
			return null;
		}

		String act = info.packageName;

		return act;
	}

	/**
	 * Binder呼び出し元がシステムUidか判定
	 * @return true : システムUid false : それ以外
	 */
	public static boolean isBinderSystemUid() {

		boolean result = false;

		// 呼び出し元Uidのアプリ部分がシステムUid(1000)か判定
		if (Binder.getCallingUid() % 100000 == 1000) {
			result = true;
		}

		return result;
	}

	/**
	 * 自プロセスがシステムUidか判定
	 * @return true : システムUid false : それ以外
	 */
	public static boolean isSystemUid() {

		boolean result = false;

		// 自プロセスUidのアプリ部分がシステムUid(1000)か判定
		if (android.os.Process.myUid() % 100000 == 1000) {
			result = true;
		}

		return result;
	}

	/**
	 * アクセス権限設定
	 * @param String  ディレクトリパス
	 * @param String  アクセス権
	 */
	public static void permissionDirs(String dir, String permission) {
		// Applied recursively to everything under dir through the shell chmod command, and the
		// command's exit status is not checked.
		String cmds[] = {"chmod", "-R", permission, dir};
		CmnUtil.execRuntime(cmds);
	}

	/**
	 * Sleep
	 * @param long  time
	 */
	public static void sleep(long time) {
		try {
			Thread.yield();
			Thread.sleep(time);
		} catch (InterruptedException e) {
			LogcatUtil.writeLogcat(LogcatLevel.ERROR.getInt(), e.getMessage());
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			LogcatUtil.writeLogcat(LogcatLevel.ERROR.getInt(), e.getMessage());
		}
	}
}
