/*
 * Binds model tag "6B", so the constructor loads asset 6B.obj as 6B.jar.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfo6B extends DeviceInfo{
	public DeviceInfo6B(Context context){
		super(context,"6B");
	}
}
