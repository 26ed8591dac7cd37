package com.mellerix.bhtsetting;

/**
 * Stand-in holder of the service stub's constant.
 */
public final class ProxyCodes {
    public static int CODE;

    private ProxyCodes() {
    }
}
