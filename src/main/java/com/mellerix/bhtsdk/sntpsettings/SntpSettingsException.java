/*
 * Carries an ErrorCode with every SntpSettingsException and takes the message from that code's
 * text, unless a constructor is given its own message.
 */
package com.mellerix.bhtsdk.sntpsettings;

public class SntpSettingsException extends Exception {

    public enum ErrorCode {
        UNKNOWN("An unknown error occurred."),
        SERVICE_NOT_INSTALLED("The SntpSettingsService must be installed."),
        SERVICE_VERSION_TOO_OLD(null),
        SERVICE_HAS_STOPPED("The SntpSettingsService has stopped, please destroy the SntpSettingsLibrary instance, re-create and use them."),
        SERVICE_SNTP_STOP_FAILED("It can not be executed simultaneously with the SNTP setting service. However, It failed to stop the SNTP Setting Service."),
        SERVICE_DISABLE("The SNTPSettingService is disabled."),
        SERVICE_NO_SUCCESS_TIME("SNTP has never been succesful.");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getErrorMessage() {
            return this.message;
        }
    }

    private ErrorCode mErrorCode;

    /**
     * Creates an instance with the specified error code.
     * @param errorCode Error code
     */
    public SntpSettingsException(ErrorCode errorCode) {
        // For SERVICE_VERSION_TOO_OLD the message is null, since that code has no text; the
        // message-taking constructors give it one instead.
        super(errorCode.getErrorMessage());
        this.mErrorCode = errorCode;
    }

    /**
     * Gets the error code.
     * @return Error code
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * Gets the error code from int value. (for internal use only)
     * @param value Error code
     * @return Error code
     */
    public static ErrorCode getErrorCode(int value) {
        // Maps numeric service errors: 1, 2 and 3 have their own codes, while 0, negatives and any
        // other value become UNKNOWN. SERVICE_VERSION_TOO_OLD, SERVICE_DISABLE and
        // SERVICE_NO_SUCCESS_TIME are never returned here.
        switch(value) {
            case 1:
                return ErrorCode.SERVICE_NOT_INSTALLED;
            case 2:
                return ErrorCode.SERVICE_HAS_STOPPED;
            case 3:
                return ErrorCode.SERVICE_SNTP_STOP_FAILED;
            default:
                return ErrorCode.UNKNOWN;
        }
    }

    public SntpSettingsException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);

        this.mErrorCode = errorCode;
    }

    /**
     * The given message replaces the code's text, while getErrorCode still returns the given code.
     */
    public SntpSettingsException(String message, ErrorCode errorCode) {
        super(message);

        this.mErrorCode = errorCode;
    }

    /**
     * Keeps the code's text as the message and records the cause, such as a RemoteException or a
     * missing package.
     */
    public SntpSettingsException(Throwable cause, ErrorCode errorCode) {
        super(errorCode.getErrorMessage(), cause);

        this.mErrorCode = errorCode;
    }
}
