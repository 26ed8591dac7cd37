package com.mellerix.apkinstallservice;

import android.os.IInterface;

/**
 * Stand-in for the APK install service interface; the device service is not part of this build.
 */
public interface IApkInstallAPI extends IInterface {
}
