/*
 * Unlike a generated AIDL proxy, which transacts through mRemote, each method throws without
 * reading it; only asBinder returns it.
 */
package com.mellerix.barcodemanagerservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of IBarcodeManagerService: no device service answers, so every call fails with
 * RemoteException.
 */
public class BarcodeManagerServiceProxy implements IBarcodeManagerService {
    public IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    public int getSdkVersion() throws RemoteException {
        throw new RemoteException("getSdkVersion: the device service is not available");
    }

    public java.util.List<android.os.IBinder> getScannerBinders() throws RemoteException {
        throw new RemoteException("getScannerBinders: the device service is not available");
    }

    public long getUniqueId() throws RemoteException {
        throw new RemoteException("getUniqueId: the device service is not available");
    }

    public int saveTraceLog() throws RemoteException {
        throw new RemoteException("saveTraceLog: the device service is not available");
    }
}
