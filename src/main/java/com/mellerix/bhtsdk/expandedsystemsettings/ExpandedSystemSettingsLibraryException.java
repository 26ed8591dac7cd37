package com.mellerix.bhtsdk.expandedsystemsettings;

/**
 * Provides the  expanded system settings library exception information.
 *
 */
public class ExpandedSystemSettingsLibraryException extends Exception {

    /**
     * Indicates that an error has occurred within the expandedsystemsettings library.
     * One of the following will be returned.
     */
    public enum ErrorCode {

        /**
         * An unknown error occurred.
         */
        UNKNOWN("An unknown error occurred."),

        /**
         * The ExpandedSystemSettingsService must be installed.
         */
        SERVICE_NOT_INSTALLED("The RappingService must be installed."),

        /**
         * The ExpandedSystemSettingsService is too old. A newer version is required.
         */
        SERVICE_VERSION_TOO_OLD(null),

        /**
         * The ExpandedSystemSettingsService has stopped, please create the ExpandedSystemSettingLibrary instance again then use them.
         */
        SERVICE_HAS_STOPPED("The ExpandedSystemSettingsService has stopped, please destroy the ExpandedSystemSettingsLibrary instance, re-create and use them.");
        /**
         * An empty declaration after the constants' semicolon; it is legal and has no effect.
         */
        ;

        private final String message;

        /**
         * msg may be null, as for SERVICE_VERSION_TOO_OLD; callers then supply their own message.
         */
        ErrorCode(String msg) {
            this.message = msg;
        }
        /**
         * Gets the descriptive error message corresponding to the error code.
         *
         * @return String containing a descriptive error message.
         */
        public String getErrorMessage() {
            return this.message;
        }
    }


    /**
     * Gets the type of error that generated the exception.
     * @return {@code ExpandedSystemSettingsLibraryException.ErrorCode} describing the error
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * Retrieves the error code representing this exception.
     *
     * @param errorcode The error code
     * @return	        {@code ExpandedSystemSettingsLibraryException.ErrorCode}
     */
    public static ErrorCode getErrorCode(int errorcode)
    {
        // Integer codes map to enum values; 1 is not installed, 2 is stopped. Any other value,
        // including zero, returns UNKNOWN, and there is no code for SERVICE_VERSION_TOO_OLD.
        switch (errorcode) {
            case 1:
                return ErrorCode.SERVICE_NOT_INSTALLED;

            case 2:
                return ErrorCode.SERVICE_HAS_STOPPED;
        }
        return ErrorCode.UNKNOWN;
    }


    private ErrorCode mErrorCode;


    /**
     * Generate a {@code ExpandedSystemSettingsLibraryException} with the specified ErrorCode.
     *
     * @param errCode The type of error that occurred
     */
    public ExpandedSystemSettingsLibraryException(ErrorCode errCode)
    {
        // For SERVICE_VERSION_TOO_OLD this produces a null message; use the message-taking
        // constructor for that code.
        super(errCode.getErrorMessage());
        this.mErrorCode = errCode;
    }

    /**
     * Generate a {@code ExpandedSystemSettingsLibraryException} with the specified message and ErrorCode.
     *
     * @param message The error message
     * @param errCode The type of error that occurred
     */
    public ExpandedSystemSettingsLibraryException(String message, ErrorCode errCode)
    {
        super(message);
        this.mErrorCode = errCode;
    }


    /**
     * Generate a {@code ExpandedSystemSettingsLibraryException} with an internal exception and ErrorCode.
     * The internal exception is useful for debugging purposes.
     *
     * @param innerException The internal exception
     * @param errCode        The type of error that occurred
     */
    public ExpandedSystemSettingsLibraryException(Throwable innerException, ErrorCode errCode)
    {
        // The cause is kept but the message is the code's, which is null for
        // SERVICE_VERSION_TOO_OLD.
        super(errCode.getErrorMessage(), innerException);
        this.mErrorCode = errCode;
    }


    /**
     * Generate a {@code ExpandedSystemSettingsLibraryException} with the specified message, internal exception, and ErrorCode.
     * The internal exception is useful for debugging purposes.
     *
     * @param message        The error message
     * @param innerException The internal exception
     * @param errCode        The type of error that occurred
     */
    public ExpandedSystemSettingsLibraryException(String message, Throwable innerException, ErrorCode errCode)
    {
        super(message, innerException);
        this.mErrorCode = errCode;
    }

}
