package com.mellerix.keyremap;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of IRemapAPI: no device service answers, so every call fails with
 * RemoteException.
 */
public class RemapServiceProxy implements IRemapAPI {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Each call throws at once, where a generated AIDL proxy parcels the arguments and calls
     * transact on its remote binder.
     */
    public void clearRemap(int key) throws RemoteException {
        throw new RemoteException("clearRemap: the device service is not available");
    }

    public void setRemap(int key, String value) throws RemoteException {
        throw new RemoteException("setRemap: the device service is not available");
    }

    public String getRemapKey(int key) throws RemoteException {
        throw new RemoteException("getRemapKey: the device service is not available");
    }

    public void setRemapShortcut(int key, String value) throws RemoteException {
        throw new RemoteException("setRemapShortcut: the device service is not available");
    }

    public String getRemapType(int key) throws RemoteException {
        throw new RemoteException("getRemapType: the device service is not available");
    }

    public String getRemapShortcut(int key) throws RemoteException {
        throw new RemoteException("getRemapShortcut: the device service is not available");
    }
}
