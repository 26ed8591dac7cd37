/*
 * Bridges Bluetooth LE scan callbacks to the ScanListener held by a DeviceScanner. A failed scan
 * reports onDeviceNotFound. A result that arrives while the scanner's scanning flag is set first
 * stops scanning through setScanning(false), then reports the device and its name. Results that
 * arrive while the flag is clear are dropped.
 */
package app.weightscale;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/**
 * スキャン結果を{@link DeviceScanner}の{@link ScanListener}に通知します
 *
 */
public final class ScanCallbackAdapter extends ScanCallback
{
	public final DeviceScanner listener;

	public ScanCallbackAdapter(DeviceScanner listener)
	{
		super();
		this.listener = listener;
	}

	/**
	 * <p>エラーコード {@code errorCode}とともにスキャン失敗が報告されました</p>
	 *
	 * @param errorCode
	 *            スキャン失敗の原因
	 */
	@Override
	public void onScanFailed(final int errorCode)
	{
		// The listener is read from the scanner at callback time, so a null listener means the
		// failure is dropped silently.
		final ScanListener listener = this.listener.scanListener;
		if (listener != null)
		{
			listener.onDeviceNotFound();
		}
	}

	/**
	 * スキャン結果を受信しました
	 * <p>
	 * スキャン中であればスキャンを止め、見つかったデバイスを通知します
	 * </p>
	 *
	 * @param callbackType
	 *            型
	 * @param result
	 *            スキャン結果データ
	 */
	@Override
	public void onScanResult(final int callbackType, final ScanResult result)
	{
		if (!this.listener.scanning)
		{
			return;
		}
		// Clearing the flag before notifying makes any later result return early at the check
		// above.
		this.listener.setScanning(false);
		result.getDevice().getName();
		result.getDevice().getAddress();
		final ScanListener listener = this.listener.scanListener;
		if (listener != null)
		{
			final BluetoothDevice device = result.getDevice();
			final String deviceName1 = result.getDevice().getName();
			listener.onDeviceFound(device, deviceName1);
		}
	}
}
