package com.mellerix.bhtsdk.systemupdate;

public class SystemUpdateException extends Exception {

    /**
     * Each message becomes the exception text when no explicit message is given. The two
     * VERSION_TOO_OLD codes have no message, so they are raised with text built from the
     * installed and required versions.
     */
    public enum ErrorCode {
        UNKNOWN("An unknown error occurred."),
        SERVICE_NOT_INSTALLED("The SystemUpdateService must be installed."),
        SERVICE_VERSION_TOO_OLD(null),
        SDK_VERSION_TOO_OLD(null),
        SERVICE_NO_REPLY("The SystemUpdateService did not reply."),
        UPDATE_ALREADY_STARTED("A system update has already been started."),
        SERVICE_DISABLED_BY_ADMIN("The SystemUpdateService is disabled by the administrator."),
        SERVICE_DISABLED_CHECK_FAILED("Checking whether the SystemUpdateService is disabled failed."),
        RESULT_FILE_NOT_FOUND("The result of the last system update was not found.");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getErrorMessage() {
            return this.message;
        }
    }

    private ErrorCode mErrorCode;

    public SystemUpdateException(ErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        this.mErrorCode = errorCode;
    }

    public SystemUpdateException(String message, ErrorCode errorCode) {
        super(message);
        this.mErrorCode = errorCode;
    }

    public SystemUpdateException(Throwable cause, ErrorCode errorCode) {
        super(errorCode.getErrorMessage(), cause);
        this.mErrorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return mErrorCode;
    }
}
