/*
 * Trim rule for scanned data: a mode plus start position and length.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataformat;

public class Trim {

    public enum TrimMode {
    }

    public TrimMode trimMode;
    public int startPosition;
    public int length;
}
