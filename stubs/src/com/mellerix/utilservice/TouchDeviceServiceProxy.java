package com.mellerix.utilservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of IUtilAPI: no device service answers, so every call fails with
 * RemoteException.
 */
public class TouchDeviceServiceProxy implements IUtilAPI {
    public IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    public void enableTouchDevice() throws RemoteException {
        throw new RemoteException("enableTouchDevice: the device service is not available");
    }

    public void disableTouchDevice() throws RemoteException {
        throw new RemoteException("disableTouchDevice: the device service is not available");
    }
}
