/*
 * Binds model tag "4D", so the constructor loads asset 4D.obj as 4D.jar.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfo4D extends DeviceInfo{
	public DeviceInfo4D(Context context){
		super(context, "4D");
	}
}
