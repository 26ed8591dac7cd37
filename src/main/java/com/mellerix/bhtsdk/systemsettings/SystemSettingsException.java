/*
 * Carries one ErrorCode alongside the usual exception message and optional cause, for failures of
 * the SNTP settings calls. Constructors without a detail message take their text from the enum
 * constant. The static getErrorCode(int) turns a numeric service return code into one of these
 * constants.
 */
package com.mellerix.bhtsdk.systemsettings;

/**
 * BHTSystemSettings API 処理で例外が発生した場合にスローされる例外
 *
 */
public class SystemSettingsException extends Exception {

    /** 発生したエラーの種類 */
    private ErrorCode mErrorCode;

    /**
     * コンストラクタ
     *
     * @param errorCode 発生したエラーの種類を表す定数
     */
    public SystemSettingsException(ErrorCode errorCode) {
        // The message comes from the constant; for SERVICE_VERSION_TOO_OLD that text is null, so
        // getMessage() returns null unless a detail-message constructor is used.
        super(errorCode.getErrorMessage());
        mErrorCode = errorCode;
    }

    /**
     * 発生したエラーコードを取得
     *
     * @return 発生したエラーの種類を表す定数
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * Maps a service return code to a constant: 1, 2 and 3 give SERVICE_NOT_INSTALLED,
     * SERVICE_HAS_STOPPED and SERVICE_SNTP_STOP_FAILED. Every other value, including 0 and
     * negatives, gives UNKNOWN, and SERVICE_VERSION_TOO_OLD is never produced here.
     */
    public static ErrorCode getErrorCode(final int retCode) {
        ErrorCode errorCode;
        switch (retCode) {
            case 1 : {
                errorCode = ErrorCode.SERVICE_NOT_INSTALLED;
                break;
            }
            case 2 : {
                errorCode = ErrorCode.SERVICE_HAS_STOPPED;
                break;
            }
            case 3 : {
                errorCode = ErrorCode.SERVICE_SNTP_STOP_FAILED;
                break;
            }
            default : {
                errorCode = ErrorCode.UNKNOWN;
                break;
            }
        }
        return errorCode;
    }

    /**
     * コンストラクタ
     *
     * @param detailMessage 詳細メッセージ
     * @param errorCode 発生したエラーの種類を表す定数
     */
    public SystemSettingsException(String detailMessage, ErrorCode errorCode) {
        super(detailMessage);
        mErrorCode = errorCode;
    }

    /**
     * コンストラクタ
     *
     * @param throwable ラップする Throwable
     * @param errorCode 発生したエラーの種類を表す定数
     */
    public SystemSettingsException(Throwable throwable, ErrorCode errorCode) {
        // Keeps the constant's text as the message while chaining the cause, such as a
        // RemoteException or NameNotFoundException.
        super(errorCode.getErrorMessage(), throwable);
        mErrorCode = errorCode;
    }

    /**
     * コンストラクタ
     *
     * @param detailMessage 詳細メッセージ
     * @param throwable ラップする Throwable
     * @param errorCode 発生したエラーの種類を表す定数
     */
    public SystemSettingsException(String detailMessage, Throwable throwable, ErrorCode errorCode) {
        super(detailMessage, throwable);
        mErrorCode = errorCode;
    }

    /**
     * エラーコードの種類
     */
    public enum ErrorCode {
        UNKNOWN ("An unknown error occurred."),
        SERVICE_NOT_INSTALLED ("The SntpSettingsService must be installed."),
        /**
         * Has no default text; where the shown code throws this constant, it supplies a detail
         * message naming the installed and required versions.
         */
        SERVICE_VERSION_TOO_OLD (null),
        SERVICE_HAS_STOPPED ("The SntpSettingsService has stopped, please destroy the SystemSettingsLibrary instance, re-create and use them."),
        SERVICE_SNTP_STOP_FAILED("It can not be executed simultaneously with the SNTP setting service. However, It failed to stop the SNTP Setting Service."),
        ;

        /** エラーメッセージ */
        private final String message;

        /**
         * コンストラクタ
         *
         * @param msg エラーメッセージ
         */
        ErrorCode(String msg) {
            message = msg;
        }

        /**
         * エラーメッセージを取得
         *
         * @return エラーメッセージ
         */
        public String getErrorMessage() {
            return message;
        }
    }

}
