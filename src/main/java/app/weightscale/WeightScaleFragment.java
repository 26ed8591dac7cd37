/*
 * Base fragment that manages the link between its host and the weight-scale service. onAttach
 * requires the host to be a WeightListener. onCreate warns when BLE is missing, asks for Bluetooth
 * to be enabled, restores the device, name and log session from saved state, calls the onBleReady
 * hook and registers scanReceiver for the service's local broadcasts. onStartService starts and
 * binds the service for a chosen device, and onStart rebinds each time the fragment starts. onStop
 * records whether a configuration change is under way, unbinds, and clears the binder, device,
 * name and session.
 */
package app.weightscale;

import app.binding.BoundServiceConnection;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import bluetooth.receiver.MultiActionReceiver;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleService;

import no.nordicsemi.android.log.ILogSession;
import no.nordicsemi.android.log.LogSession;
import no.nordicsemi.android.log.Logger;

/**
 * Base fragment that handles the connection with the device.
 * <p>
 * アタッチするコンテキストは{@link WeightListener}を実装する必要があります
 * </p>
 *
 */
public abstract class WeightScaleFragment<E extends ServiceBinder> extends androidx.fragment.app.Fragment
{

	/** The reference to the service binder. */
	public ServiceBinder binder;

	/**
	 * Log session for the current device: created by onStartService, reopened from saved state in
	 * onCreate, and cleared in onStop.
	 */
	public ILogSession logSession;

	public BluetoothDevice device;

	public String deviceName;

	/** The reference to the callback. */
	public WeightListener listener;

	/** サービスからのブロードキャストを受け取るレシーバ */
	public final MultiActionReceiver scanReceiver = new MultiActionReceiver(this, 2);

	/**
	 * The same connection object is passed to every bindService and unbindService call, which the
	 * unbind in onStop needs in order to match the earlier binds.
	 */
	public final BoundServiceConnection serviceConnection = new BoundServiceConnection(this, 6);

	/**
	 * ログセッションを作成し、サービスを開始してバインドします
	 *
	 * @param device
	 *            接続するデバイス
	 * @param name
	 *            デバイス名
	 */
	public final void onStartService(final BluetoothDevice device, final String name)
	{
		final LogSession session = (LogSession) (this.logSession = Logger.newSession(this.requireContext(), this.getString(android.R.string.ok), device.getAddress(), name));
		this.device = device;
		this.deviceName = name;
		Logger.d(session, "Creating service...");
		final Intent service = new Intent(this.requireContext(), WeightScaleService.class);
		service.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_ADDRESS", device.getAddress());
		service.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME", name);
		final ILogSession currentSession = this.logSession;
		// A null session is tolerated; the log URI extra is then left out of the intent.
		if (currentSession != null)
		{
			service.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_LOG_URI", currentSession.getSessionUri());
		}
		// Starting the service before binding lets it outlive the binding. Bind flags of 0 mean
		// the bind itself never creates the service.
		this.requireActivity().startService(service);
		Logger.d(this.logSession, "Binding to the service...");
		this.requireActivity().bindService(service, this.serviceConnection, 0);
	}

	/**
	 * デバイスとの接続の有無を取得します
	 *
	 * @return <code>true</code> if the service is bound and the device is connected
	 */
	public final boolean isServiceBound()
	{
		// False until a binder is present; after that it mirrors the connection handler's
		// connected flag.
		return this.binder != null && this.binder.serviceRef.manager.handler.connected;
	}

	/**
	 * 作成時に呼び出されます。必要に応じてサブクラスで上書きします
	 */
	public void onBleReady()
	{
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// Request code 2 matches the enable-Bluetooth request started in onCreate; a cancelled
		// request is ignored.
		if (requestCode == 2)
		{ // Bluetoothを有効にするリクエストの場合
			if (resultCode == Activity.RESULT_OK)
			{
				// ユーザーがbluetoothを有効化した場合は次の処理
				this.listener.onBluetoothEnabled();
			}
		}
	}

	@Override
	public void onAttach(final Context context)
	{
		super.onAttach(context);
		if (!(context instanceof WeightListener))
		{
			throw new IllegalArgumentException("InteractiveListenerを実装する必要があります:" + context.getClass().getName());
		}
		this.listener = (WeightListener) context;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Missing BLE only shows a toast; the rest of setup still runs.
		if (!this.requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
		{
			final String message = "BlEがサポートされていない端末です"; //$NON-NLS-1$
			Toast.makeText(this.requireContext(), message, Toast.LENGTH_LONG).show();
		}

		final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// A device with no adapter also gets the enable request.
		if (adapter == null || !adapter.isEnabled())
		{
			final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, 2);
		}

		// Reads back the three keys written in onSaveInstanceState; the log URI is absent when no
		// session existed at save time.
		if (savedInstanceState != null)
		{
			this.deviceName = savedInstanceState.getString("device_name");
			this.device = savedInstanceState.getParcelable("device");
			final Uri uri = savedInstanceState.getParcelable("log_uri");
			final Context app = this.requireContext().getApplicationContext();
			this.logSession = Logger.openSession(app, uri);
		}

		// The subclass hook runs after state is restored but before the broadcast receiver is
		// registered.
		onBleReady();

		final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.requireContext());
		final IntentFilter filter = new IntentFilter();
		filter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE");
		filter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED");
		filter.addAction("no.nordicsemi.android.nrftoolbox.DEVICE_READY");
		filter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE");
		filter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_ERROR");
		// Registered with the local broadcast manager, so it only receives broadcasts sent within
		// this app; onDestroy unregisters it.
		manager.registerReceiver(this.scanReceiver, filter);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.scanReceiver);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		this.listener = null;
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState)
	{
		outState.putString("device_name", this.deviceName);
		outState.putParcelable("device", this.device);
		final ILogSession session = this.logSession;
		if (session != null)
		{
			outState.putParcelable("log_uri", session.getSessionUri());
		}
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		// Rebinds with flags 0 on each start, which attaches only when the service is already
		// running.
		final Intent service = new Intent(this.requireContext(), WeightScaleService.class);
		this.requireActivity().bindService(service, this.serviceConnection, 0);
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		try
		{
			if (this.binder != null)
			{
				// The configuration-change flag is stored on the service before the unbind, so the
				// value is in place when the binding ends.
				final boolean configChange = this.requireActivity().isChangingConfigurations();
				this.binder.serviceRef.changingConfigurations = configChange;
			}
			// unbindService throws IllegalArgumentException when the connection is not bound; the
			// catch then skips all the clearing that follows.
			this.requireActivity().unbindService(this.serviceConnection);
			this.binder = null;
			Logger.d(this.logSession, "Activity unbound from the service");
			this.deviceName = null;
			this.device = null;

			this.logSession = null;
		}
		catch (IllegalArgumentException e)
		{
			// サービスがバインドされていない場合
		}
	}
}
