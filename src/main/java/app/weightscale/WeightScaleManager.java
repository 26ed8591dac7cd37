/*
 * Scale connection manager that holds three fixed service UUIDs and a request command made of Q,
 * carriage return and line feed. It also has slots for the weight and command characteristics,
 * which start null.
 */
package app.weightscale;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.util.UUID;

import no.nordicsemi.android.ble.data.Data;

public final class WeightScaleManager extends ServiceBleManager
{
	public final static UUID weightServiceUuid = UUID.fromString("5699d362-0c53-11e7-93ae-92361f002671"); //$NON-NLS-1$

	public final static UUID batteryServiceUuid = UUID.fromString("5699d646-0c53-11e7-93ae-92361f002671"); //$NON-NLS-1$

	public final static UUID deviceInfoUuid = UUID.fromString("5699d772-0c53-11e7-93ae-92361f002671"); //$NON-NLS-1$

	/**
	 * getBytes uses the platform default charset; these three characters encode to three bytes.
	 */
	public final static Data requestCommand = new Data(("Q" + '\r' + '\n').getBytes()); //$NON-NLS-1$

	public BluetoothGattCharacteristic weightCharacteristic;

	public BluetoothGattCharacteristic commandCharacteristic;

	/**
	 * コンストラクタ
	 *
	 * @param context
	 *            コンテキスト
	 */
	public WeightScaleManager(final Context context)
	{
		super(context);
	}
}
