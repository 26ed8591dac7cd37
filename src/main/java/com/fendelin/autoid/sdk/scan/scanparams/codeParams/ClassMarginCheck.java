package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Quiet-zone (margin) check level shared by the one-dimensional code settings.
 */
public enum ClassMarginCheck {
    NORMAL
}
