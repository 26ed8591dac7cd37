package com.mellerix.barcodemanagerservice;

import android.os.IInterface;

/**
 * Stand-in for the barcode manager service interface; the device service is not part of this build.
 */
public interface IBarcodeManagerService extends IInterface {
}
