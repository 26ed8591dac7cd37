package com.mellerix.barcodemanagerservice;

import android.os.IInterface;

/**
 * Stand-in for the barcode data listener service interface; the device service is not part of this build.
 */
public interface IBarcodeDataListener extends IInterface {
}
