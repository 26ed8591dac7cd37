package com.mellerix.bhtsdk.bhtsetting;

/**
 * This class represents a BhtSettingLibrary exception. <br/>
 * 
 */
public class BhtSettingLibraryException extends Exception
{
    /**
     * This field holds the ErrorCode passed to the constructor. No constructor checks it for null,
     * but the constructors at 12 and 24 call getErrorMessage on it, so they throw
     * NullPointerException when given null.
     */
    private ErrorCode mErrorCode;

    /**
     * The detail message is the fixed text of errCode. For example, UNMATCH_PASSWORD produces
     * "Wrong password".
     */
    public BhtSettingLibraryException(ErrorCode errCode)
    {
        super(errCode.getErrorMessage());
        mErrorCode = errCode;
    }

    /**
     * The caller's message replaces the enum text, so getMessage and
     * getErrorCode().getErrorMessage() can differ. Unlike the constructor at 12, this one accepts
     * a null errCode without throwing.
     */
    public BhtSettingLibraryException(String message, ErrorCode errCode)
    {
        super(message);
        mErrorCode = errCode;
    }

    /**
     * The cause is kept for the stack trace, while the message comes from errCode. A null errCode
     * throws NullPointerException here, just as at 12.
     */
    public BhtSettingLibraryException(Throwable cause, ErrorCode errCode)
    {
        super(errCode.getErrorMessage(), cause);
        mErrorCode = errCode;
    }

    /**
     * Both message and cause come from the caller, and errCode is only stored. Because its message
     * is not read, this constructor also accepts a null errCode.
     */
    public BhtSettingLibraryException(String message, Throwable cause, ErrorCode errCode)
    {
        super(message, cause);
        mErrorCode = errCode;
    }

    /**
     * <p>
     * Get BhtSettingLibraryException.ErrorCode for this exception.
     * </p>
     * 
     * @return ErrorCode
     * 
     */
    public ErrorCode getErrorCode()
    {
        return mErrorCode;
    }

    /**
     * Enumeration of the error codes returned for a problem encountered when calling API and it's
     * used to determine the cause of error.
     * 
     */
    public enum ErrorCode
    {
        /** Invalid parameter */
        INVALID_PARAMETER("Invalid parameter"),
        /** Wrong password */
        UNMATCH_PASSWORD("Wrong password"),
        /** service not installed */
        SERVICE_NOT_INSTALLED("service not installed"),
        /** service has been stopped */
        SERVICE_HAS_STOPPED("service has been stopped"),
        /** service version too old */
        SERVICE_VERSION_TOO_OLD("service version too old"),
        /** service is running */
        SERVICE_IS_RUNNING("service is running"),
        /** unexpected error */
        UNEXPECTED("unexpected error"),
        /** setting disable device failed */
        DEVICE_DISABLE_FAILED("setting disable device failed"),
        /** getting disable device failed */
        DEVICE_GET_FAILED("getting disable device failed"),
        /** setting disable api failed */
        API_DISABLE_FAILED("setting disable api failed"),
        /** getting disable api failed */
        API_GET_FAILED("getting disable api failed"),
        /** import failed with error E1000 */
        IMPORT_FAILED_E1000("import failed with error E1000"),
        /** import failed with error E1001 */
        IMPORT_FAILED_E1001("import failed with error E1001"),
        /** import failed with error E1002 */
        IMPORT_FAILED_E1002("import failed with error E1002"),
        /** import failed with error E1003 */
        IMPORT_FAILED_E1003("import failed with error E1003"),
        /** import failed with error E1004 */
        IMPORT_FAILED_E1004("import failed with error E1004"),
        /** import failed with error E1005 */
        IMPORT_FAILED_E1005("import failed with error E1005"),
        /** import failed with error E1006 */
        IMPORT_FAILED_E1006("import failed with error E1006"),
        /** import failed with error E1007 */
        IMPORT_FAILED_E1007("import failed with error E1007"),
        /** import failed with error E1008 */
        IMPORT_FAILED_E1008("import failed with error E1008"),
        /** import failed with error E1009 */
        IMPORT_FAILED_E1009("import failed with error E1009"),
        /** import failed with error E1100 */
        IMPORT_FAILED_E1100("import failed with error E1100"),
        /** import failed with error E1101 */
        IMPORT_FAILED_E1101("import failed with error E1101"),
        /** import failed with error E1102 */
        IMPORT_FAILED_E1102("import failed with error E1102"),
        /** import failed with error E1103 */
        IMPORT_FAILED_E1103("import failed with error E1103"),
        /** import failed with error E1104 */
        IMPORT_FAILED_E1104("import failed with error E1104"),
        /** import failed with error E1105 */
        IMPORT_FAILED_E1105("import failed with error E1105"),
        /** import failed with error E1106 */
        IMPORT_FAILED_E1106("import failed with error E1106"),
        /** import failed with error E1107 */
        IMPORT_FAILED_E1107("import failed with error E1107"),
        /** import failed with error E1108 */
        IMPORT_FAILED_E1108("import failed with error E1108"),
        /** import failed with error E1200 */
        IMPORT_FAILED_E1200("import failed with error E1200"),
        /** import failed with error E1300 */
        IMPORT_FAILED_E1300("import failed with error E1300"),
        /** import failed with error E1400 */
        IMPORT_FAILED_E1400("import failed with error E1400"),
        /** import failed with error E1401 */
        IMPORT_FAILED_E1401("import failed with error E1401"),
        /** import failed with error E1402 */
        IMPORT_FAILED_E1402("import failed with error E1402"),
        /** import failed with error E1403 */
        IMPORT_FAILED_E1403("import failed with error E1403"),
        /** import failed with error E1404 */
        IMPORT_FAILED_E1404("import failed with error E1404"),
        /** import failed with error E1405 */
        IMPORT_FAILED_E1405("import failed with error E1405"),
        /** export failed with error E2000 */
        EXPORT_FAILED_E2000("export failed with error E2000"),
        /** export failed with error E2001 */
        EXPORT_FAILED_E2001("export failed with error E2001"),
        /** export failed with error E2002 */
        EXPORT_FAILED_E2002("export failed with error E2002"),
        /** export failed with error E2003 */
        EXPORT_FAILED_E2003("export failed with error E2003"),
        /** export failed with error E2004 */
        EXPORT_FAILED_E2004("export failed with error E2004"),
        /** export failed with error E2005 */
        EXPORT_FAILED_E2005("export failed with error E2005"),
        /** export failed with error E2006 */
        EXPORT_FAILED_E2006("export failed with error E2006"),
        /** export failed with error E2007 */
        EXPORT_FAILED_E2007("export failed with error E2007"),
        /** export failed with error E2008 */
        EXPORT_FAILED_E2008("export failed with error E2008"),
        /** export failed with error E2009 */
        EXPORT_FAILED_E2009("export failed with error E2009"),
        /** export failed with error E2010 */
        EXPORT_FAILED_E2010("export failed with error E2010"),
        /** export failed with error E2100 */
        EXPORT_FAILED_E2100("export failed with error E2100"),
        /** export failed with error E2101 */
        EXPORT_FAILED_E2101("export failed with error E2101"),
        /** export failed with error E2102 */
        EXPORT_FAILED_E2102("export failed with error E2102"),
        /** export failed with error E2103 */
        EXPORT_FAILED_E2103("export failed with error E2103"),
        /** export failed with error E2104 */
        EXPORT_FAILED_E2104("export failed with error E2104"),
        /** export failed with error E2105 */
        EXPORT_FAILED_E2105("export failed with error E2105"),
        /** export failed with error E2106 */
        EXPORT_FAILED_E2106("export failed with error E2106"),
        /** export failed with error E2107 */
        EXPORT_FAILED_E2107("export failed with error E2107"),
        /** export failed with error E2108 */
        EXPORT_FAILED_E2108("export failed with error E2108"),
        /** export failed with error E2200 */
        EXPORT_FAILED_E2200("export failed with error E2200"),
        /** export failed with error E2300 */
        EXPORT_FAILED_E2300("export failed with error E2300"),
        /** export failed with error E2400 */
        EXPORT_FAILED_E2400("export failed with error E2400"),
        /** export failed with error E2500 */
        EXPORT_FAILED_E2500("export failed with error E2500"),
        /** export failed with error E2501 */
        EXPORT_FAILED_E2501("export failed with error E2501"),
        /** export failed with error E2502 */
        EXPORT_FAILED_E2502("export failed with error E2502"),
        /** export failed with error E2503 */
        EXPORT_FAILED_E2503("export failed with error E2503"),
        /** export failed with error E2504 */
        EXPORT_FAILED_E2504("export failed with error E2504"),
        /** export failed with error E2505 */
        EXPORT_FAILED_E2505("export failed with error E2505");

        /**
         * Each message is fixed per constant and cannot change after the enum is initialised.
         * Import and export messages contain their own numeric code, for example "import failed
         * with error E1403".
         */
        private final String message;

        ErrorCode(String msg)
        {
            message = msg;
        }

        public String getErrorMessage()
        {
            return message;
        }
    }

    /**
     * Maps a numeric status from the setting service to an ErrorCode. Every unlisted value,
     * including 0 and negatives, yields UNEXPECTED, so this method never returns null. A new
     * service code left out of the switch is therefore reported as UNEXPECTED rather than failing.
     */
    public static ErrorCode getErrorCode(int errno)
    {
        ErrorCode errcode;

        // Several service codes share one ErrorCode, so the mapping cannot be inverted to recover
        // the original number. For example, 8003, 8006, 8009, 8012, 8015, 8018, 8021 and 8024 all
        // become UNMATCH_PASSWORD.
        switch (errno)
        {
            // Code 1 is the only value below 1000 that the switch handles; any other small number
            // falls through to UNEXPECTED.
            case 1:
                errcode = ErrorCode.INVALID_PARAMETER;
                break;
            // The 8000-series codes are kept separate from the import range (1000-1405) and the
            // export range (2000-2505). Within the 8000 series the mapping does not follow a
            // stride, so each value has to be checked on its own.
            case 8000:
                errcode = ErrorCode.SERVICE_NOT_INSTALLED;
                break;
            // Code 8011 reaches SERVICE_HAS_STOPPED here, and so do 8002, 8005, 8008, 8014, 8017,
            // 8020 and 8023 further down.
            case 8011:
                errcode = ErrorCode.SERVICE_HAS_STOPPED;
                break;
            case 8003:
                errcode = ErrorCode.UNMATCH_PASSWORD;
                break;
            case 8006:
                errcode = ErrorCode.UNMATCH_PASSWORD;
                break;
            case 8009:
                errcode = ErrorCode.UNMATCH_PASSWORD;
                break;
            case 8001:
                errcode = ErrorCode.SERVICE_VERSION_TOO_OLD;
                break;
            // These cases are stacked with no statements between them, so 8002, 8005 and 8008
            // share the assignment below. Putting a break between them would leave errcode
            // unassigned on those paths, which javac rejects.
            case 8002:
            case 8005:
            case 8008:
                errcode = ErrorCode.SERVICE_HAS_STOPPED;
                break;
            case 8012:
                errcode = ErrorCode.UNMATCH_PASSWORD;
                break;
            case 8004:
            case 8007:
                errcode = ErrorCode.SERVICE_IS_RUNNING;
                break;
            // From 8014 to 8025 the codes form groups of three, and each group ends in a distinct
            // failure. For example, 8014, 8015 and 8016 map to stopped, password and
            // DEVICE_DISABLE_FAILED. The same pattern holds for 8017-8019, 8020-8022 and
            // 8023-8025.
            case 8014:
            case 8017:
            case 8020:
            case 8023:
                errcode = ErrorCode.SERVICE_HAS_STOPPED;
                break;
            case 8015:
            case 8018:
            case 8021:
            case 8024:
                errcode = ErrorCode.UNMATCH_PASSWORD;
                break;
            case 8016:
                errcode = ErrorCode.DEVICE_DISABLE_FAILED;
                break;
            case 8019:
                errcode = ErrorCode.DEVICE_GET_FAILED;
                break;
            case 8022:
                errcode = ErrorCode.API_DISABLE_FAILED;
                break;
            case 8025:
                errcode = ErrorCode.API_GET_FAILED;
                break;
            // Each import code N maps to IMPORT_FAILED_EN, whose message quotes N. Only the listed
            // values exist, so something like 1010 or 1109 goes to UNEXPECTED.
            case 1000:
                errcode = ErrorCode.IMPORT_FAILED_E1000;
                break;
            case 1001:
                errcode = ErrorCode.IMPORT_FAILED_E1001;
                break;
            case 1002:
                errcode = ErrorCode.IMPORT_FAILED_E1002;
                break;
            case 1003:
                errcode = ErrorCode.IMPORT_FAILED_E1003;
                break;
            case 1004:
                errcode = ErrorCode.IMPORT_FAILED_E1004;
                break;
            case 1005:
                errcode = ErrorCode.IMPORT_FAILED_E1005;
                break;
            case 1006:
                errcode = ErrorCode.IMPORT_FAILED_E1006;
                break;
            case 1007:
                errcode = ErrorCode.IMPORT_FAILED_E1007;
                break;
            case 1008:
                errcode = ErrorCode.IMPORT_FAILED_E1008;
                break;
            case 1009:
                errcode = ErrorCode.IMPORT_FAILED_E1009;
                break;
            case 1100:
                errcode = ErrorCode.IMPORT_FAILED_E1100;
                break;
            case 1101:
                errcode = ErrorCode.IMPORT_FAILED_E1101;
                break;
            case 1102:
                errcode = ErrorCode.IMPORT_FAILED_E1102;
                break;
            case 1103:
                errcode = ErrorCode.IMPORT_FAILED_E1103;
                break;
            case 1104:
                errcode = ErrorCode.IMPORT_FAILED_E1104;
                break;
            case 1105:
                errcode = ErrorCode.IMPORT_FAILED_E1105;
                break;
            case 1106:
                errcode = ErrorCode.IMPORT_FAILED_E1106;
                break;
            case 1107:
                errcode = ErrorCode.IMPORT_FAILED_E1107;
                break;
            case 1108:
                errcode = ErrorCode.IMPORT_FAILED_E1108;
                break;
            case 1200:
                errcode = ErrorCode.IMPORT_FAILED_E1200;
                break;
            case 1300:
                errcode = ErrorCode.IMPORT_FAILED_E1300;
                break;
            case 1400:
                errcode = ErrorCode.IMPORT_FAILED_E1400;
                break;
            case 1401:
                errcode = ErrorCode.IMPORT_FAILED_E1401;
                break;
            case 1402:
                errcode = ErrorCode.IMPORT_FAILED_E1402;
                break;
            case 1403:
                errcode = ErrorCode.IMPORT_FAILED_E1403;
                break;
            case 1404:
                errcode = ErrorCode.IMPORT_FAILED_E1404;
                break;
            case 1405:
                errcode = ErrorCode.IMPORT_FAILED_E1405;
                break;
            // Export codes follow the same rule as the import codes: N maps to EXPORT_FAILED_EN.
            // Values in the gaps, such as 2011 or 2201, fall to UNEXPECTED.
            case 2000:
                errcode = ErrorCode.EXPORT_FAILED_E2000;
                break;
            case 2001:
                errcode = ErrorCode.EXPORT_FAILED_E2001;
                break;
            case 2002:
                errcode = ErrorCode.EXPORT_FAILED_E2002;
                break;
            case 2003:
                errcode = ErrorCode.EXPORT_FAILED_E2003;
                break;
            case 2004:
                errcode = ErrorCode.EXPORT_FAILED_E2004;
                break;
            case 2005:
                errcode = ErrorCode.EXPORT_FAILED_E2005;
                break;
            case 2006:
                errcode = ErrorCode.EXPORT_FAILED_E2006;
                break;
            case 2007:
                errcode = ErrorCode.EXPORT_FAILED_E2007;
                break;
            case 2008:
                errcode = ErrorCode.EXPORT_FAILED_E2008;
                break;
            case 2009:
                errcode = ErrorCode.EXPORT_FAILED_E2009;
                break;
            case 2010:
                errcode = ErrorCode.EXPORT_FAILED_E2010;
                break;
            case 2100:
                errcode = ErrorCode.EXPORT_FAILED_E2100;
                break;
            case 2101:
                errcode = ErrorCode.EXPORT_FAILED_E2101;
                break;
            case 2102:
                errcode = ErrorCode.EXPORT_FAILED_E2102;
                break;
            case 2103:
                errcode = ErrorCode.EXPORT_FAILED_E2103;
                break;
            case 2104:
                errcode = ErrorCode.EXPORT_FAILED_E2104;
                break;
            case 2105:
                errcode = ErrorCode.EXPORT_FAILED_E2105;
                break;
            case 2106:
                errcode = ErrorCode.EXPORT_FAILED_E2106;
                break;
            case 2107:
                errcode = ErrorCode.EXPORT_FAILED_E2107;
                break;
            case 2108:
                errcode = ErrorCode.EXPORT_FAILED_E2108;
                break;
            case 2200:
                errcode = ErrorCode.EXPORT_FAILED_E2200;
                break;
            case 2300:
                errcode = ErrorCode.EXPORT_FAILED_E2300;
                break;
            case 2400:
                errcode = ErrorCode.EXPORT_FAILED_E2400;
                break;
            case 2500:
                errcode = ErrorCode.EXPORT_FAILED_E2500;
                break;
            case 2501:
                errcode = ErrorCode.EXPORT_FAILED_E2501;
                break;
            case 2502:
                errcode = ErrorCode.EXPORT_FAILED_E2502;
                break;
            case 2503:
                errcode = ErrorCode.EXPORT_FAILED_E2503;
                break;
            case 2504:
                errcode = ErrorCode.EXPORT_FAILED_E2504;
                break;
            case 2505:
                errcode = ErrorCode.EXPORT_FAILED_E2505;
                break;
            // This default is what makes errcode definitely assigned before the return. Removing
            // it would cause a compile error.
            default:
                errcode = ErrorCode.UNEXPECTED;
        }

        return errcode;
    }
}
