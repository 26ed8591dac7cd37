/*
 * Passes tag "3A" to Notification, which loads asset 3A.obj as 3A.jar.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class Notification3A extends Notification {
	public Notification3A(Context context){
		super(context, "3A");
	}
}
