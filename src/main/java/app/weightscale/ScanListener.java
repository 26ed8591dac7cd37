/*
 * Receives the outcome of a device scan: a failure, or one found device with its name.
 */
package app.weightscale;

import android.bluetooth.BluetoothDevice;

/**
 * デバイススキャンの結果を受け取るリスナー
 */
public interface ScanListener
{
	/**
	 * スキャンが失敗した場合に呼び出されます
	 */
	void onDeviceNotFound();

	void onDeviceFound(BluetoothDevice device, String deviceName);
}
