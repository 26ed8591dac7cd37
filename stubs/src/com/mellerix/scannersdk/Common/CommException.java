package com.mellerix.scannersdk.Common;

/**
 * Stand-in for the scanner SDK's communication exception: the link to the reader failed.
 */
public class CommException extends Exception {

    public CommException(String message) {
        super(message);
    }
}
