package com.mellerix.expandedsystemsettingsservice;

import android.os.IInterface;

/**
 * Stand-in for the expanded system settings service interface; the device service is not part of this build.
 */
public interface IExpandedSystemSettingsService extends IInterface {
}
