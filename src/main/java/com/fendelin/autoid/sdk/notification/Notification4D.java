/*
 * Passes tag "4D"; createNotification uses it for any device not matched by isFB(), is3A() or
 * is6B().
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class Notification4D extends Notification{
	public Notification4D(Context context){
		super(context, "4D");
	}
}
