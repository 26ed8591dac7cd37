package com.mellerix.bhtsdk.barcode;

import android.os.RemoteException;

import com.mellerix.barcodemanagerservice.BarcodeScannerProxy;
import com.mellerix.barcodemanagerservice.IBarcodeScanner;

public class BarcodeScannerInfo {
    public enum BarcodeScannerType {
        TYPE_UNKNOWN,
        TYPE_1D,
        TYPE_2D,
        TYPE_2D_LONG,
    }

    private final BarcodeScannerType mType;
    private IBarcodeScanner mBarcodeScanner;
    private long mUniqueId;
    private final Object mLock = new Object();

    /**
     * Get FW version of barcode scanner.<br>
     * The FW version may be cached after BarcodeScanner#claim() method is called.<br>
     *
     * @return The FW version, empty string if this instance has been destroyed.
     * @throws BarcodeException Failed to get the FW version caused by error.
     * @see #getVersion(boolean)
     */
    public String getVersion() throws BarcodeException {
        return getVersion(true);
    }

    /**
     * Get FW version of barcode scanner.<br>
     *
     * @param useCache Whether to get the FW version from a cache or not.<br>
     * @return The FW version.
     * @throws BarcodeException Failed to get the FW version caused by error.
     */
    public String getVersion(boolean useCache) throws BarcodeException {
        String version = "";
        synchronized (mLock) {
            if (mBarcodeScanner != null) {
                try {
                    String[] retVersion = {""};
                    int error = ((BarcodeScannerProxy) mBarcodeScanner).getVersion(mUniqueId, useCache, retVersion);
                    if (error == -1) {
                        version = retVersion[0];
                    } else {
                        BarcodeException.ErrorCode errorCode = BarcodeException.getErrorCode(error);
                        if (errorCode == BarcodeException.ErrorCode.FILE_IO) {
                            throw new BarcodeException("The version of barcode scanner may be not cached. Call BarcodeScanner#claim() and BarcodeScannerInfo#getVersion(false) to get version directly from barcode scanner.", errorCode);
                        }
                        if (errorCode == BarcodeException.ErrorCode.SCANNER_IN_SQRC_SETTING_MODE || errorCode == BarcodeException.ErrorCode.SCANNER_IN_FW_UPDATE_MODE) {
                            throw new BarcodeException(BarcodeException.makeModeErrorMessage(errorCode, "getVersion"), errorCode);
                        } else {
                            throw new BarcodeException(errorCode);
                        }
                    }
                } catch (RemoteException e) {
                    throw new BarcodeException(e, BarcodeException.ErrorCode.SERVICE_HAS_STOPPED);
                }
            }
        }
        return version;
    }

    public BarcodeScannerInfo(BarcodeScannerType type, IBarcodeScanner barcodeScanner, long uniqueId) {
        mType = type;
        mBarcodeScanner = barcodeScanner;
        mUniqueId = uniqueId;
    }

    /**
     * Destroy BarcodeScannerInfo instance.<br>
     */
    public void destroy() {
        synchronized (mLock) {
            if (mBarcodeScanner != null) {
                mBarcodeScanner = null;
            }
        }
    }

    /**
     * Get barcode scanner type to have.<br>
     *
     * @return Barcode scanner type.
     */
    public BarcodeScannerType getType() {
        return mType;
    }
}
