package com.mellerix.bhtsetting;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of IBhtSettingSdkService: no device service answers, so every call fails with
 * RemoteException.
 */
public class BhtSettingProxy implements IBhtSettingSdkService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Unlike a generated AIDL proxy, which parcels the arguments and calls transact on the remote
     * binder, each method here throws at once without reading them.
     */
    public int setDisableDevice(String protocolVersion, java.util.Map<String, Boolean> targetList) throws RemoteException {
        throw new RemoteException("setDisableDevice: the device service is not available");
    }

    public int importSettings(java.util.Map importFilePath, boolean encrypt, String password) throws RemoteException {
        throw new RemoteException("importSettings: the device service is not available");
    }

    public int getDisableDevice(String protocolVersion, java.util.Map<String, Boolean> mapData) throws RemoteException {
        throw new RemoteException("getDisableDevice: the device service is not available");
    }

    public int setDisableApi(String protocolVersion, java.util.Map<String, Boolean> targetList) throws RemoteException {
        throw new RemoteException("setDisableApi: the device service is not available");
    }

    public int getDisableApi(String protocolVersion, java.util.Map<String, Boolean> mapData) throws RemoteException {
        throw new RemoteException("getDisableApi: the device service is not available");
    }

    public int exportSettings(String exportDirPath, java.util.List<String> exportTargetList, String password, boolean encrypt, String protocolVersion) throws RemoteException {
        throw new RemoteException("exportSettings: the device service is not available");
    }
}
