package com.mellerix.scannersdk.RFID;

/**
 * Stand-in for the RFID reader SDK's exception: an error of an RFID command, with the reader's
 * status code.
 */
public class RFIDException extends Exception {

    public int errorCode;

    public RFIDException(int errorCode) {
        super("RFID error " + errorCode);
        this.errorCode = errorCode;
    }

    public RFIDException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
