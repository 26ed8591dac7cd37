/*
 * Stand-in for the SP1 RFID reader SDK's read tag (com.mellerix.scannersdk, not served by any
 * registry): the tag's UII and the reading's value (signal level), and its EPC. Only the members the app calls
 * (Sp1TagSearchActivity, TagListFragment).
 */
package com.mellerix.scannersdk.RFID;

public class Envelope {

    private byte[] uii = new byte[0];
    private byte[] epc = new byte[0];

    /** Value of the reading (signal level) the search screen shows. */
    public int value;

    public Envelope() {
    }

    /** A read tag: its UII, its EPC and the reading's value. */
    public Envelope(byte[] uii, byte[] epc, int value) {
        this.uii = uii;
        this.epc = epc;
        this.value = value;
    }

    /** The tag's EPC (the code the tag list filters and shows). */
    public byte[] getEpc() {
        return epc;
    }

    public byte[] getUii() {
        return uii;
    }
}
