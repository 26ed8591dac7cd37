/*
 * Abstract BleConnectionManager subclass that adds only a public log session field, null until
 * assigned, and passes the context straight to the parent.
 */
package app.weightscale;

import android.content.Context;

import app.ble.BleConnectionManager;

import no.nordicsemi.android.log.ILogSession;

public abstract class ServiceBleManager extends BleConnectionManager
{
	/** 保持ログオブジェクト */
	public ILogSession logSession;

	/**
	 * コンストラクタ
	 *
	 * @param context
	 *            コンテキスト
	 */
	public ServiceBleManager(final Context context)
	{
		super(context);
	}
}
