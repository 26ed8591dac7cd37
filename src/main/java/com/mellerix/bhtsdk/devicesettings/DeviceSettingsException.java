package com.mellerix.bhtsdk.devicesettings;

/**
 * Provides the DeviceSettings library exception information.
 */
public class DeviceSettingsException extends Exception {

    /**
     * Integer codes accepted by getErrorCode(int); each maps to one ErrorCode constant, and any
     * other value, including zero and negatives, maps to UNKNOWN.
     */
    private static final int ERROR_TOUCHDEVICE_SERVICE_CONECT = 1;
    private static final int ERROR_SERVICE_TOUCHDEVICE_SET = 2;



    //----------------------------------------------------------------------------------------------
    // Public Enums
    //----------------------------------------------------------------------------------------------

    /**
     * Indicates that an error has occurred within the DeviceSettings library.
     * One of the following will be returned.
     */
    public enum ErrorCode {
        /**
         * An unknown error occurred.
         */
        UNKNOWN("An unknown error occurred."),
        /**
         * An error occurred while connecting to the touch device service.
         */
        TOUCHDEVICE_SERVICE_CONECT_ERROR("Touch device service connection error occurred."),
        /**
         * An error occurred while setting to the touch device service.
         */
        SERVICE_TOUCHDEVICE_SET_ERROR("Touch device service stoped. Call createTouchDevice again.")
        ;
        /**
         * Fixed per constant; the single-argument and Throwable constructors pass it to Exception
         * as the message.
         */
        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        /**
         * Returns the DeviceSettingsException message.
         * @return The error message
         */
        public String getErrorMessage() {
            return this.message;
        }
    }

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    /**
     * Returns the {@code DeviceSettingsException.ErrorCode}.
     *
     * @return The error code
     */
    public ErrorCode getErrorCode() {
        // May be null if an instance was built with a null ErrorCode through the message-taking
        // constructors; the other two constructors dereference it and throw NullPointerException
        // instead.
        return this.mErrorCode;
    }

    /**
     * Retrieves the error code representing this exception.
     *
     * @param errCode The error code
     * @return	     {@code DeviceSettingsException.ErrorCode}
     */
    public static ErrorCode getErrorCode(int errCode) {
        // No default branch, so every unmatched code falls through to the UNKNOWN return below.
        switch (errCode) {
            case ERROR_TOUCHDEVICE_SERVICE_CONECT:
                return ErrorCode.TOUCHDEVICE_SERVICE_CONECT_ERROR;
            case ERROR_SERVICE_TOUCHDEVICE_SET:
                return ErrorCode.SERVICE_TOUCHDEVICE_SET_ERROR;
        }
        return ErrorCode.UNKNOWN;
    }

    //----------------------------------------------------------------------------------------------
    // Public Constructors
    //----------------------------------------------------------------------------------------------

    /**
     * *Generate a DeviceSettingsException with the specified DeviceSettingsException.ErrorCode.
     *
     * @param errorCode The type of error that occurred
     */
    public DeviceSettingsException(ErrorCode errorCode) {
        // The message comes from the code, so the caller cannot attach a custom message here; a
        // null errorCode fails on this line before the field is set.
        super(errorCode.getErrorMessage());
        this.mErrorCode = errorCode;
    }

    /**
     * *Generate a DeviceSettingsException with the specified message and DeviceSettingsException.ErrorCode.
     *
     * @param message   The error message
     * @param errorCode The type of error that occurred
     */
    public DeviceSettingsException(String message, ErrorCode errorCode) {
        // The message is used as given and need not match errorCode's own text; errorCode is
        // stored without a null check.
        super(message);
        this.mErrorCode = errorCode;
    }

    /**
     * *Generate a {@code DeviceSettingsException} with an internal exception and DeviceSettingsException.ErrorCode.
     * The internal exception is useful for debugging purposes.
     *
     * @param innerException The internal exception
     * @param errorCode      The type of error that occurred
     */
    public DeviceSettingsException(Throwable innerException, ErrorCode errorCode) {
        // The inner exception becomes the cause, so getCause() returns it while getMessage()
        // returns the code's message.
        super(errorCode.getErrorMessage(), innerException);
        this.mErrorCode = errorCode;
    }

    /**
     * *Generate a DeviceSettingsException with the specified message, internal exception, and
     * DeviceSettingsException.ErrorCode.
     * The internal exception is useful for debugging purposes.
     *
     * @param message        The error message
     * @param innerException The internal exception
     * @param errorCode      The type of error that occurred
     */
    public DeviceSettingsException(String message, Throwable innerException, ErrorCode errorCode) {
        super(message, innerException);
        this.mErrorCode = errorCode;
    }


    private ErrorCode mErrorCode;
}
