package com.mellerix.sntpsettingsservice;

import android.os.IInterface;

/**
 * Stand-in for the SNTP settings service interface; the device service is not part of this build.
 */
public interface ISntpSettingsAPI extends IInterface {
}
