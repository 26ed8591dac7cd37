package com.mellerix.expandedsystemsettingsservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of IExpandedSystemSettingsService: no device service answers, so every call fails with
 * RemoteException.
 */
public class ExpandedSystemServiceProxy implements IExpandedSystemSettingsService {
    public IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    /**
     * Each method throws at once, where a generated AIDL proxy parcels the arguments and calls
     * transact on its remote binder.
     */
    public boolean disableNotificationStatus(boolean disable) throws RemoteException {
        throw new RemoteException("disableNotificationStatus: the device service is not available");
    }

    public boolean setScreenBrightness(int screenBrightness) throws RemoteException {
        throw new RemoteException("setScreenBrightness: the device service is not available");
    }

    public boolean setScreenBrightnessMode(int screenBrightnessMode) throws RemoteException {
        throw new RemoteException("setScreenBrightnessMode: the device service is not available");
    }

    public boolean setScreenAutoBrightnessAdj(float screenAutoBrightnessAdj) throws RemoteException {
        throw new RemoteException("setScreenAutoBrightnessAdj: the device service is not available");
    }

    public String getPackageVersion() throws RemoteException {
        throw new RemoteException("getPackageVersion: the device service is not available");
    }
}
