/*
 * Holds trigger settings, together with nested continuous-mode and hands-free settings. setDefault
 * resets the top-level fields and then calls setDefault on both nested objects, so a single call
 * restores the whole tree.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Trigger
{
    /**
     * The codes skip 5, so DOUBLE_CLICK is 6. For that reason ordinal() does not match getValue()
     * for the last constant.
     */
    public enum TriggerMode
    {
        NORMAL(0),
        AUTO_OFF(1),
        TRIGGER_AT_RELEASE(2),
        CONTINUOUS(3),
        HANDS_FREE(4),
        DOUBLE_CLICK(6);

        TriggerMode(int value) { this.value = value; }

        int value;

        public int getValue() {
            return value;
        }
    }

    public TriggerMode triggerMode;
    public int	scannerTimeout;
    public int	scannerRendencyTimeout;

    public final ContinuousMode continuousMode = new ContinuousMode();

    /**
     * HandsFreeMode is an inner class, so each instance is tied to the Trigger that created it.
     * Its default redundancy timeout is 1000.
     */
    public HandsFreeMode handsFreeMode = new HandsFreeMode();

    public class HandsFreeMode
    {
        public int	redundancyTimeout;

        public void setDefault() {
            redundancyTimeout = 1000;
        }
    }

    public void setDefault()
    {
        triggerMode = TriggerMode.NORMAL;
        scannerTimeout = 25;
        scannerRendencyTimeout = 3;

        continuousMode.setDefault();
        handsFreeMode.setDefault();
    }
}
