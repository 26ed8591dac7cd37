package com.mellerix.keyremap;

/**
 * Stand-in holder of the service stub's constant.
 */
public final class RemapConstants {
    public static int value;

    private RemapConstants() {
    }
}
