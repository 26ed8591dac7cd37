package com.mellerix.utilservice;

import android.os.IInterface;

/**
 * Stand-in for the util (touch device) service interface; the device service is not part of this build.
 */
public interface IUtilAPI extends IInterface {
}
