package com.mellerix.sntpsettingsservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of ISntpSettingsAPI: no device service answers, so every call fails with
 * RemoteException.
 */
public class SntpSettingsApiProxy implements ISntpSettingsAPI {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Unlike a generated AIDL proxy, which parcels the arguments and calls transact on the remote
     * binder, each method here throws at once without reading them.
     */
    public boolean isServiceStay() throws RemoteException {
        throw new RemoteException("isServiceStay: the device service is not available");
    }

    public int startSntpSync(int intervalSec, String serverAddress) throws RemoteException {
        throw new RemoteException("startSntpSync: the device service is not available");
    }

    public int setAutoTimeOnOff(boolean autoTimeOnOff) throws RemoteException {
        throw new RemoteException("setAutoTimeOnOff: the device service is not available");
    }

    public String getErrorText() throws RemoteException {
        throw new RemoteException("getErrorText: the device service is not available");
    }

    public String readErrorMessage() throws RemoteException {
        throw new RemoteException("readErrorMessage: the device service is not available");
    }

    public int setAutoTime(int enable) throws RemoteException {
        throw new RemoteException("setAutoTime: the device service is not available");
    }

    public int setCurrentTimeMillis(long currentTimeMillis) throws RemoteException {
        throw new RemoteException("setCurrentTimeMillis: the device service is not available");
    }

    public int setAutoTimeZone(int enable) throws RemoteException {
        throw new RemoteException("setAutoTimeZone: the device service is not available");
    }
}
