/*
 * Callbacks the fragment's host context must implement: BLE manager events plus weight changes,
 * connection, and Bluetooth being enabled.
 */
package app.weightscale;

import java.math.BigDecimal;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * {@link WeightScaleFragment}をアタッチするコンテキストが実装するリスナー
 *
 */
public interface WeightListener extends BleManagerCallbacks
{
	void onWeightChanged(BigDecimal weight);

	void onConnected();

	/**
	 * ユーザーがBluetoothを有効化した場合に呼び出されます
	 */
	void onBluetoothEnabled();
}
