/*
 * Intent delivery of scanned data: action, category, component and class of the target, plus the
 * extra keys for code type, raw data and data.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

public class IntentOutput {

    public enum DeliveryType {
    }

    public boolean enabled;
    public String action;
    public String category;
    public String component;
    public String className;
    public String keyCodeType;
    public String keyRawData;
    public String keyData;
    public DeliveryType deliveryType;

    /**
     * Disables intent output and empties every string, so no target remains; deliveryType is left
     * as it was.
     */
    public void setDefault() {
        enabled = false;
        action = "";
        category = "";
        component = "";
        className = "";
        keyCodeType = "";
        keyRawData = "";
        keyData = "";
    }
}
