package com.mellerix.keyremap;

import android.os.IInterface;

/**
 * Stand-in for the key remap service interface; the device service is not part of this build.
 */
public interface IRemapAPI extends IInterface {
}
