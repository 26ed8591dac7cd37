/*
 * Binder that hands clients the weight-scale service and performs a disconnect that depends on the
 * connection state. In handler states 0 and 3, releaseService tears down locally: it unregisters
 * the manager's receiver, releases the handler and reports the disconnect to the service. In any
 * other state it enqueues a BleRequest of type 3 on the handler and returns.
 */
package app.weightscale;

import android.os.Binder;

import com.norvirix.twics.inventorymanager.sh3000awp.ScaleConnectionHandler;
import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleService;

import app.ble.BleConnectionManager;
import app.ble.BleRequest;

/**
 * {@link WeightScaleService}の参照を提供するためのBinderクラスです
 *
 */
public final class ServiceBinder extends Binder
{
	/**
	 * サービス参照
	 */
	public final WeightScaleService service;

	public final WeightScaleService serviceRef;

	public ServiceBinder(WeightScaleService service)
	{
		super();
		this.service = service;
		this.serviceRef = service;
	}

	/**
	 * 接続状態に応じて切断を要求します
	 * <p>
	 * 状態が0か3の場合はマネージャを閉じてサービスに通知し、それ以外の場合は切断要求を発行します
	 * </p>
	 */
	public final void releaseService()
	{
		final WeightScaleService mService = this.serviceRef;
		final BleConnectionManager manager = mService.manager;
		final ScaleConnectionHandler ble = manager.handler;

		switch (ble.connectionState)
		{
		case 0:
		case 3:
			break;
		default:
			// 切断要求を発行します
			final BleRequest failure = new BleRequest(3);
			failure.setHandler(ble);
			failure.enqueue();
			return;
		}

		// レシーバが登録されていない場合の例外は無視します
		try
		{
			// Any exception here, such as from a receiver that is not registered, is swallowed so
			// that release and the disconnect callback still run.
			manager.context.unregisterReceiver(manager.receiver);
		}
		catch (final Exception ignore)
		{
		}
		ble.release();

		mService.onDisconnected(mService.device);
	}
}
