package com.mellerix.barcodemanagerservice;

import android.os.Binder;
import android.os.IBinder;

import java.util.List;

/**
 * Stand-in for the local side of the barcode data listener that the barcode service calls back.
 */
public abstract class BarcodeDataListenerStub extends Binder implements IBarcodeDataListener {

    public abstract void onDataReceived(List rawData, List<String> type, List<String> name, int[] privateDataLength);

    @Override
    public IBinder asBinder() {
        return this;
    }
}
