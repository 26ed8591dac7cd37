/*
 * Defines the one checked exception the APK install library throws, and each instance carries an
 * ErrorCode besides its message and optional cause. The constructors differ only in how the
 * message is built: taken from the code, given alone, or the code's text joined to extra detail by
 * a newline. A static mapper turns an integer status from the install service into an ErrorCode,
 * and any unmapped number falls back to UNKNOWN. The enum holds the fixed English text for each
 * code, and both the constructors and the library's log lines reuse that text.
 */
package com.mellerix.bhtsdk.apkinstall;

/**
 * ApkInstallLibraryの例外クラスです。<br>
 * ApkInstallExceptionの種類はApkInstallLibraryのエラーコードを使用しています。
 *
 * */
public class ApkInstallException extends Exception {
    /**
     * Assigned only in the constructors and never changed afterwards, so getErrorCode() returns
     * the code the exception was built with.
     */
    private ErrorCode mErrorCode;

    /**
     * ApkInstallExceptionのコンストラクタ
     * <p>
     * @param errorCode エラーコード
     * */
    public ApkInstallException(ErrorCode errorCode) {
        // The message is the code's fixed text, for example "File not found." for
        // ERROR_INSTALL_FILE_NOT_FOUND. A null errorCode throws a NullPointerException here,
        // before the field is set.
        super(errorCode.getErrorMessage());
        mErrorCode = errorCode;
    }

    /**
     * エラーコードを返します。
     * <p>
     * @return エラーコード
     *
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * ApkInstallServiceから取得したエラーコードをApkInstallExceptionのエラーコードに変更します。
     * <p>
     * @param result ApkInstallServiceから取得したエラーコード
     * @return ApkInstallExceptionのエラーコード
     */
    public static ErrorCode getErrorCode(int result) {
        // The library calls this only for statuses other than -1, which it treats as success.
        // There is no case 3, so 3, like 0 or 16, maps to UNKNOWN. SERVICE_VERSION_TOO_OLD has no
        // number here and is raised only by the version check in ApkInstallLibrary.
        ErrorCode errorCode;
        switch (result) {
            case 1:
                errorCode = ErrorCode.SERVICE_NOT_INSTALLED;
                break;
            case 2:
                errorCode = ErrorCode.SERVICE_HAS_STOPPED;
                break;
            case 4:
                errorCode = ErrorCode.ERROR_SERVICE_HAS_BEEN_KILLED;
                break;
            case 5:
                errorCode = ErrorCode.ERROR_INVALID_PARAMETER;
                break;
            case 6:
                errorCode = ErrorCode.ERROR_INSTALL_FILE_NOT_FOUND;
                break;
            case 7:
                errorCode = ErrorCode.ERROR_GET_PACKAGE_NAME;
                break;
            case 8:
                errorCode = ErrorCode.ERROR_PACKAGE_NAME_IN_PROCESS;
                break;
            case 9:
                errorCode = ErrorCode.ERROR_DISABLE;
                break;
            case 10:
                errorCode = ErrorCode.ERROR_SERVICE_DISABLED_CHECK_FAILED;
                break;
            case 11:
                errorCode = ErrorCode.ERROR_OLD_OF_RESULT_DATA_IS_ACCUMULATED;
                break;
            case 12:
                errorCode = ErrorCode.ERROR_RESULT_DATA_NOT_FOUND;
                break;
            case 13:
                errorCode = ErrorCode.ERROR_RESULT_DATA_NOT_DELETE;
                break;
            case 14:
                errorCode = ErrorCode.ERROR_RESULT_DATA_NOT_WRITE;
                break;
            case 15:
                errorCode = ErrorCode.ERROR_RESULT_DATA_NOT_READ;
                break;
            // Any number without a case, including -1 if it is passed in, yields UNKNOWN rather
            // than an exception.
            default:
                errorCode = ErrorCode.UNKNOWN;
                break;
        }
        return errorCode;
    }

    /**
     * ApkInstallExceptionのコンストラクタ
     * <p>
     * @param message メッセージ
     * @param errorCode エラーコード
     */
    public ApkInstallException(String message, ErrorCode errorCode) {
        // Uses only the caller's text and leaves out the code's own message. The version check
        // relies on this so that it can report actual versions while carrying
        // SERVICE_VERSION_TOO_OLD, whose enum text is null.
        super(message);
        mErrorCode = errorCode;
    }

    /**
     * ApkInstallExceptionのコンストラクタ
     * <p>
     * @param cause 例外クラス
     * @param errorCode エラーコード
     * */
    public ApkInstallException(Throwable cause, ErrorCode errorCode) {
        // Keeps the underlying cause, as the service check does when PackageManager cannot find
        // the service package.
        super(errorCode.getErrorMessage(), cause);
        mErrorCode = errorCode;
    }

    /**
     * ApkInstallExceptionのコンストラクタ
     * <p>
     * @param message メッセージ
     * @param cause 例外クラス
     * @param errorCode エラーコード
     * */
    public ApkInstallException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    /**
     * ApkInstallExceptionのコンストラクタ
     * <p>
     * @param errorCode エラーコード
     * @param message メッセージ
     */
    public ApkInstallException(ErrorCode errorCode, String message) {
        // The message is the code's text, a newline, then the detail. For UNKNOWN with detail "x"
        // it becomes "An unknown error occurred." followed by a newline and "x". A null part
        // appears as the word null through string concatenation.
        super(errorCode.getErrorMessage() + "\n" + message);
        mErrorCode = errorCode;
    }

    /**
     * ApkInstallLibraryのエラーコードです。<br>
     *
     */
    public enum ErrorCode {
        /**
         * 不明なエラー
         */
        UNKNOWN("An unknown error occurred."),

        /**
         * APKインストールサービスがインストールされていないエラーです。
         */
        SERVICE_NOT_INSTALLED("The ApkInstallService must be installed."),

        /**
         * APKインストールサービスの機能が停止されたエラーです。<br>
         * 本エラーが返されたらアプリ側で本ライブラリの破棄・再生成し、以降再生成したインスタンスから本ライブラリを使用してください。
         */
        SERVICE_HAS_STOPPED("The ApkInstallService has stopped, please destroy the ApkInstallLibrary instance, re-create and use them."),

        /**
         * APKインストールサービスのバージョンが古いエラーです。
         */
        SERVICE_VERSION_TOO_OLD(null),

        /**
         * APKインストールサービスが異常終了されたエラーです。<br>
         * 本エラーが返されたらアプリ側で本ライブラリの破棄・再生成し、以降再生成したインスタンスから本ライブラリを使用してください。
         */
        ERROR_SERVICE_HAS_BEEN_KILLED("The ApkInstallService has been killed, please destroy the ApkInstallLibrary instance, re-create and use them."),

        /**
         * パラメーターがエラーです。
         */
        ERROR_INVALID_PARAMETER("Invalid parameter."),

        /**
         * インストールファイルが見つからないエラーです。
         */
        ERROR_INSTALL_FILE_NOT_FOUND("File not found."),

        /**
         * パッケージ名の取得エラーです。
         */
        ERROR_GET_PACKAGE_NAME("Failed to get package name."),

        /**
         * パッケージ名が処理中のエラーです。
         */
        ERROR_PACKAGE_NAME_IN_PROCESS("Package name is in process. Please try again later."),

        /**
         * 本ライブラリが管理者により無効にされている間に、本ライブラリを使用したエラーです。
         */
        ERROR_DISABLE("The ApkInstallLibrary is disabled by Administarator."),

        /**
         * 本ライブラリが無効になっているかどうかのチェックエラーです。
         */
        ERROR_SERVICE_DISABLED_CHECK_FAILED("Failed to check disabled of the ApkInstallLibrary."),

        /**
         * 古いインストール／アンインストール結果が蓄積しているエラーです。<br>
         * 本エラーが返りましたら、端末を再起動後、削除してください。
         */
        ERROR_OLD_OF_RESULT_DATA_IS_ACCUMULATED("Old result data is accumulated. Please reboot and delete."),

        /**
         * インストール／アンインストール結果の取得エラーです。
         */
        ERROR_RESULT_DATA_NOT_FOUND("Result data not found."),

        /**
         * インストール／アンインストール結果が削除できていないエラーです。
         */
        ERROR_RESULT_DATA_NOT_DELETE("Result data is not deleted."),

        /**
         * インストール／アンインストール結果の書き込みが出来ないエラーです。
         */
        ERROR_RESULT_DATA_NOT_WRITE("Result data can not be written."),

        /**
         * インストール／アンインストール結果の読み込みが出来ないエラーです。
         */
        ERROR_RESULT_DATA_NOT_READ("Result data can not be read.");

        /**
         * Fixed for each constant and may be null, as it is for SERVICE_VERSION_TOO_OLD.
         */
        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        /**
         * ErrorCodeのエラーメッセージを取得します。
         * @return ErrorCodeのエラーメッセージ
         */
        public String getErrorMessage() {
            // Can return null, so callers that log or concatenate the result get null or the text
            // "null".
            return message;
        }
    }
}
