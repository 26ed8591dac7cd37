package com.mellerix.barcodemanagerservice;

import android.os.IInterface;

/**
 * Stand-in for the scanner status listener service interface; the device service is not part of this build.
 */
public interface IScannerStatusListener extends IInterface {
}
