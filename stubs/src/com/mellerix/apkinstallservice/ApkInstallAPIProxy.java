/*
 * A generated AIDL proxy sends each call through transact on its remote binder, but here no method
 * touches remote and each throws RemoteException at once; only asBinder reads the field, which
 * stays null unless set from outside.
 */
package com.mellerix.apkinstallservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the client proxy of IApkInstallAPI: no device service answers, so every call fails with
 * RemoteException.
 */
public class ApkInstallAPIProxy implements IApkInstallAPI {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getPackageNameApk(String apkPath) throws RemoteException {
        throw new RemoteException("getPackageNameApk: the device service is not available");
    }

    public int makeResultFile(String packageName) throws RemoteException {
        throw new RemoteException("makeResultFile: the device service is not available");
    }

    public boolean deleteResultFileList(java.util.List<String> packageNames) throws RemoteException {
        throw new RemoteException("deleteResultFileList: the device service is not available");
    }

    public void writeLog(String text) throws RemoteException {
        throw new RemoteException("writeLog: the device service is not available");
    }

    public int getResultStatus(String packageName) throws RemoteException {
        throw new RemoteException("getResultStatus: the device service is not available");
    }

    public int unInstallApk(String packageName) throws RemoteException {
        throw new RemoteException("unInstallApk: the device service is not available");
    }

    public void makeDataDir() throws RemoteException {
        throw new RemoteException("makeDataDir: the device service is not available");
    }

    public int installApk(String filePath, String data1, String data2, String data3, boolean mode) throws RemoteException {
        throw new RemoteException("installApk: the device service is not available");
    }

    public java.util.Map<String, String> getResultData(String packageName) throws RemoteException {
        throw new RemoteException("getResultData: the device service is not available");
    }

    public boolean existPath(String path) throws RemoteException {
        throw new RemoteException("existPath: the device service is not available");
    }

    public boolean deleteResultFile(String path) throws RemoteException {
        throw new RemoteException("deleteResultFile: the device service is not available");
    }
}
