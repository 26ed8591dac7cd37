/*
 * Formatting of scanned data: hex conversion, AIM ID prefix, prefix and suffix, character encoding
 * and a trim rule; without setDefault, fields keep Java defaults.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;

public class DataFormat {

    public enum Encoding {
    }

    public boolean hexConversion;
    public boolean prefixAimId;
    public String prefix;
    public String suffix;
    public Encoding characterSetEncoding;
    public final Trim trim = new Trim();
}
