/*
 * Binds model tag "3A", so the constructor loads asset 3A.obj as 3A.jar.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfo3A extends DeviceInfo{
	public DeviceInfo3A(Context context){
		super(context,"3A");
	}
}
