/*
 * Binds tag "DD"; the factory uses it for any device matching no other check.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfoDD extends DeviceInfo {
    public DeviceInfoDD(Context context) {
        super(context, "DD");
    }
}
