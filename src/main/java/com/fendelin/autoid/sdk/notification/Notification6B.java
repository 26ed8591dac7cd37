/*
 * Passes tag "6B" to Notification, which loads asset 6B.obj as 6B.jar.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class Notification6B extends Notification{
	public Notification6B(Context context){
		super(context, "6B");
	}
}
