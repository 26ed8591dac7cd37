/*
 * Broadcast receiver whose behaviour is fixed by actionType at construction. Type 0 expects a
 * Bluetooth adapter state-change intent and logs the new state by name through the service
 * binder's log session. Any other type handles the notification's disconnect action. It asks the
 * binder to release the service when the connection manager reports a connection, and otherwise
 * stops the service.
 */
package app.weightscale;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleService;

import no.nordicsemi.android.log.Logger;

import app.ble.BleConnectionManager;
import app.listeners.IndexedKeys;

/**
 * {@link WeightScaleService}で使用するレシーバを提供します
 * <p>
 * {@link #actionType}によって、Bluetoothアダプタの状態変化のログ出力か、通知の切断アクションの処理を行います
 * </p>
 *
 */
public final class ServiceActionReceiver extends BroadcastReceiver
{
	/** 処理の種類 */
	public final int actionType;

	public final WeightScaleService service;

	public ServiceActionReceiver(WeightScaleService service, final int actionType)
	{
		super();
		this.actionType = actionType;
		this.service = service;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see BroadcastReceiver#onReceive(Context, Intent)
	 */
	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		switch (actionType)
		{
		case 0: // Bluetoothアダプタの状態変化
			// Defaults to STATE_OFF when the extra is missing, so such an intent is logged as OFF.
			final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
			final ServiceBinder binder = service.binder;
			final StringBuilder sb = new StringBuilder();
			sb.append("[Broadcast] Action received: ").append(BluetoothAdapter.ACTION_STATE_CHANGED);
			sb.append(", state changed to ");
			final String stateName;
			switch (state)
			{
			case BluetoothAdapter.STATE_OFF:
				stateName = "OFF";
				break;
			case BluetoothAdapter.STATE_TURNING_ON:
				stateName = "TURNING ON";
				break;
			case BluetoothAdapter.STATE_ON:
				stateName = "ON";
				break;
			case BluetoothAdapter.STATE_TURNING_OFF:
				stateName = "TURNING OFF";
				break;
			default:
				// Any state outside the four listed values falls here and is passed to
				// IndexedKeys.concat with the raw state value and the two label fragments.
				stateName = IndexedKeys.concat(state, "UNKNOWN (", ")"); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			}
			sb.append(stateName);
			final String message = sb.toString();
			Logger.log(binder.serviceRef.logSession, 3, message);
			break;
		default: // 通知の切断アクション
			final WeightScaleService dialog = this.service;
			Logger.i(dialog.logSession, "[Notification] Disconnect action pressed");
			final BleConnectionManager manager = dialog.manager;
			// The null check comes first: without a manager there is no connection to release, so
			// the service just stops itself.
			if (manager != null && manager.handler.connected)
			{
				dialog.binder.releaseService();
			}
			else
			{
				dialog.stopSelf();
			}
			break;
		}

	}
}
