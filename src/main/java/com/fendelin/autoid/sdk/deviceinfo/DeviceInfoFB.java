/*
 * Binds model tag "FB", so the constructor loads asset FB.obj as FB.jar.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfoFB extends DeviceInfo {
    public DeviceInfoFB(Context context) {
        super(context, "FB");
    }
}
