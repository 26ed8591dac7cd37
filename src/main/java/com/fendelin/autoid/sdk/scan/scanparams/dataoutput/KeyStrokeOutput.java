/*
 * Key-stroke delivery of scanned data; setDefault disables it, sets keyEventDelay to 0 and empties
 * keyEventConversion, leaving terminator and deliveryType as they were.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

public class KeyStrokeOutput {

    public enum Terminator {
    }

    public enum DeliveryType {
    }

    public boolean enabled;
    public Terminator terminator;
    public int keyEventDelay;
    public DeliveryType deliveryType;
    public String keyEventConversion;

    public void setDefault() {
        enabled = false;
        keyEventDelay = 0;
        keyEventConversion = "";
    }
}
