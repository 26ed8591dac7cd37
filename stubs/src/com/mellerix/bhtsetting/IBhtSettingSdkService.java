package com.mellerix.bhtsetting;

import android.os.IInterface;

/**
 * Stand-in for the BHT setting service interface; the device service is not part of this build.
 */
public interface IBhtSettingSdkService extends IInterface {
}
