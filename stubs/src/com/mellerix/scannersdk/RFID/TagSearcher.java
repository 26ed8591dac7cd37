/*
 * Stand-in for the SP1 RFID reader SDK's tag searcher (com.mellerix.scannersdk, not served by any
 * registry): searches for one tag by its UII and reports readings to its listener. No reader
 * answers, so no reading is reported. Only the members the app calls (ScanFragment).
 */
package com.mellerix.scannersdk.RFID;

public class TagSearcher {

    private Object listener;
    private byte[] target = new byte[0];

    /** Receiver of the readings of the searched tag. */
    public void setListener(Object listener) {
        this.listener = listener;
    }

    /** Starts searching for the tag whose UII (bitLength bits under the mask) is given. */
    public void startSearch(short bitLength, byte[] mask, byte[] uii) throws RFIDException {
        if (uii == null) {
            throw new RFIDException("uii");
        }
        this.target = uii.clone();
    }
}
