/*
 * Holds the SDK version string as a compile-time constant.
 */
package com.fendelin.autoid.sdk;

public class SdkInfo {
    /**
     * SDKバージョン
     */
    public static final String VERSION = "1.33"; //$NON-NLS-1$
}
