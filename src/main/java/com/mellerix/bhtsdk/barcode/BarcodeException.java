/*
 * Carries an ErrorCode alongside the usual message and cause, so callers can branch on the kind of
 * failure instead of parsing text. The static getErrorCode(int) turns an integer result from the
 * service into a code. makeModeErrorMessage builds the longer text used when the scanner is in
 * SQRC setting or FW update mode. BarcodeManager and BarcodeScannerInfo call both before they
 * throw.
 */
package com.mellerix.bhtsdk.barcode;

public class BarcodeException extends Exception {
    /**
     * Set by every constructor and not changed afterwards; the instance getErrorCode() returns it.
     */
    private ErrorCode mErrorCode;

    /**
     * Uses the code's fixed text as the message. That text is null for constants declared with
     * null, such as FILE_IO or DATA_IO, so getMessage() then returns null.
     */
    public BarcodeException(ErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        mErrorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * Maps a numeric service result to a code. Numbers with no case, such as 0, 6, 7 or any
     * negative value, fall to UNKNOWN. For example, 9 gives SCANNER_IN_FW_UPDATE_MODE and 6 gives
     * UNKNOWN. The shown callers treat -1 as success and only call this for other values.
     */
    public static ErrorCode getErrorCode(int errorCode) {
        ErrorCode ret;
        switch (errorCode) {
            case 2:
                ret = ErrorCode.SCANNER_ALREADY_CLAIMED;
                break;
            case 4:
                ret = ErrorCode.SCANNER_LOW_PRIORITY;
                break;
            case 1:
                ret = ErrorCode.SCANNER_NOT_CLAIMED;
                break;
            case 3:
                ret = ErrorCode.ANOTHER_SCANNER_CLAIMED;
                break;
            case 8:
                ret = ErrorCode.SCANNER_IN_SQRC_SETTING_MODE;
                break;
            case 9:
                ret = ErrorCode.SCANNER_IN_FW_UPDATE_MODE;
                break;
            case 5:
                ret = ErrorCode.FILE_IO;
                break;
            case 10:
                ret = ErrorCode.SERVICE_NOT_INSTALLED;
                break;
            case 11:
                ret = ErrorCode.SERVICE_VERSION_TOO_OLD;
                break;
            case 12:
                ret = ErrorCode.DATA_IO;
                break;
            default:
                ret = ErrorCode.UNKNOWN;
                break;
        }
        return ret;
    }

    /**
     * Only the two mode codes get extra text. For example, SCANNER_IN_FW_UPDATE_MODE with
     * "getVersion" yields "The BarcodeScanner is now in FW update mode. getVersion() can not be
     * done in FW update mode." Any other code returns just its own message, which may be null.
     */
    public static String makeModeErrorMessage(ErrorCode errorCode, String methodName) {
        String message;
        switch (errorCode) {
            case SCANNER_IN_SQRC_SETTING_MODE:
                message = errorCode.getErrorMessage() + " " + methodName + "() can not be done in SQRC setting mode.";
                break;
            case SCANNER_IN_FW_UPDATE_MODE:
                message = errorCode.getErrorMessage() + " " + methodName + "() can not be done in FW update mode.";
                break;
            default:
                message = errorCode.getErrorMessage();
                break;
        }
        return message;
    }

    public BarcodeException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public BarcodeException(String message, ErrorCode errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public BarcodeException(Throwable cause, ErrorCode errorCode) {
        super(errorCode.getErrorMessage(), cause);
        mErrorCode = errorCode;
    }

    /**
     * Each constant holds a fixed English message, and the ones built with null have no default
     * text. The version checks in BarcodeManager and BarcodeProfileManager supply their own text
     * for SERVICE_VERSION_TOO_OLD and SDK_VERSION_TOO_OLD.
     */
    public enum ErrorCode {
        UNKNOWN("An unknown error occurred."),
        SERVICE_NOT_INSTALLED("The BarcodeManagerService must be installed."),
        SERVICE_VERSION_TOO_OLD(null),
        SDK_VERSION_TOO_OLD(null),
        SERVICE_HAS_STOPPED("The BarcodeManagerService has stopped, please destroy the BarcodeManager and the BarcodeScanner instance, re-create and use them."),
        SCANNER_LOW_PRIORITY("This BarcodeScanner instance priority is lower than another."),
        SCANNER_ALREADY_CLAIMED("This BarcodeScanner instance has already claimed."),
        SCANNER_NOT_CLAIMED("A BarcodeScanner instance has not yet claimed. Call claim() method by this BarcodeScanner instance."),
        ANOTHER_SCANNER_CLAIMED("Another BarcodeScanner instance has already claimed. Call claim() method by this BarcodeScanner instance."),
        FILE_IO(null),
        ON_MAIN_THREAD("This method can not be called on the main thread."),
        SCANNER_IN_SQRC_SETTING_MODE("The BarcodeScanner is now in SQRC setting mode."),
        SCANNER_IN_FW_UPDATE_MODE("The BarcodeScanner is now in FW update mode."),
        DATA_IO(null),
        FIRMWARE_VERSION_TOO_OLD(null)
        ;

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getErrorMessage() {
            return message;
        }
    }
}
