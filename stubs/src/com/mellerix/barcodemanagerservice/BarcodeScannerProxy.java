/*
 * A generated AIDL proxy would forward each call, its listener registrations included, through
 * transact on mRemote and hand back the service's status code, but here every method throws
 * RemoteException before any binder is reached, so no listener is ever registered or called back;
 * only asBinder reads mRemote, which stays null unless set from outside.
 */
package com.mellerix.barcodemanagerservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of IBarcodeScanner: no device service answers, so every call fails with
 * RemoteException.
 */
public class BarcodeScannerProxy implements IBarcodeScanner {
    public IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    public int getVersion(long uniqueId, boolean useCache, String[] version) throws RemoteException {
        throw new RemoteException("getVersion: the device service is not available");
    }

    @Override
    public int close(long uniqueId) throws RemoteException {
        throw new RemoteException("close: the device service is not available");
    }

    @Override
    public int claimScanner(long uniqueId, java.util.Map<String, Object> settings) throws RemoteException {
        throw new RemoteException("claimScanner: the device service is not available");
    }

    @Override
    public String getServiceVersionName() throws RemoteException {
        throw new RemoteException("getServiceVersionName: the device service is not available");
    }

    @Override
    public int getScannerType() throws RemoteException {
        throw new RemoteException("getScannerType: the device service is not available");
    }

    @Override
    public int addDataListener(long uniqueId, IBarcodeDataListener listener) throws RemoteException {
        throw new RemoteException("addDataListener: the device service is not available");
    }

    @Override
    public int addStatusListener(long uniqueId, IScannerStatusListener listener) throws RemoteException {
        throw new RemoteException("addStatusListener: the device service is not available");
    }

    @Override
    public int deleteSQRCEncryptKeys(long uniqueId) throws RemoteException {
        throw new RemoteException("deleteSQRCEncryptKeys: the device service is not available");
    }

    @Override
    public int removeDataListener(long uniqueId, IBarcodeDataListener listener) throws RemoteException {
        throw new RemoteException("removeDataListener: the device service is not available");
    }

    @Override
    public int removeStatusListener(long uniqueId, IScannerStatusListener listener) throws RemoteException {
        throw new RemoteException("removeStatusListener: the device service is not available");
    }

    @Override
    public int getSettings(java.util.Map<String, Object> settings) throws RemoteException {
        throw new RemoteException("getSettings: the device service is not available");
    }

    @Override
    public int pressSoftwareTrigger(long uniqueId, boolean on) throws RemoteException {
        throw new RemoteException("pressSoftwareTrigger: the device service is not available");
    }

    @Override
    public int setSettings(java.util.Map<String, Object> settings) throws RemoteException {
        throw new RemoteException("setSettings: the device service is not available");
    }
}
