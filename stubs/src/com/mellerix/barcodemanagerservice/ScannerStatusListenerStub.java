package com.mellerix.barcodemanagerservice;

import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the local side of the scanner status listener that the barcode service calls back.
 */
public abstract class ScannerStatusListenerStub extends Binder implements IScannerStatusListener {

    public abstract void onStatusChanged(int status, long unique, int errorCode);

    @Override
    public IBinder asBinder() {
        return this;
    }
}
