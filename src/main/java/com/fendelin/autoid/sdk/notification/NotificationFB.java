/*
 * Passes tag "FB" to Notification, which loads asset FB.obj as FB.jar.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class NotificationFB extends Notification{
	public NotificationFB(Context context){
		super(context,"FB");
	}
}
