/*
 * Declares the scanner service's calls; most take a caller's unique id, and every one may throw
 * RemoteException.
 */
package com.mellerix.barcodemanagerservice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the barcode scanner service interface; the device service is not part of this build.
 */
public interface IBarcodeScanner extends IInterface {

    int close(long uniqueId) throws RemoteException;

    int claimScanner(long uniqueId, java.util.Map<String, Object> settings) throws RemoteException;

    String getServiceVersionName() throws RemoteException;

    int getScannerType() throws RemoteException;

    int addDataListener(long uniqueId, IBarcodeDataListener listener) throws RemoteException;

    int addStatusListener(long uniqueId, IScannerStatusListener listener) throws RemoteException;

    int deleteSQRCEncryptKeys(long uniqueId) throws RemoteException;

    int removeDataListener(long uniqueId, IBarcodeDataListener listener) throws RemoteException;

    int removeStatusListener(long uniqueId, IScannerStatusListener listener) throws RemoteException;

    int getSettings(java.util.Map<String, Object> settings) throws RemoteException;

    int pressSoftwareTrigger(long uniqueId, boolean on) throws RemoteException;

    int setSettings(java.util.Map<String, Object> settings) throws RemoteException;
}
