/*
 * Hosts the reader scan screen: it binds to Sp1Service in onStart, and once scanController is
 * assigned, startScan either connects, starts a continuous scan, or starts a one-tag search for
 * the UII passed in the arguments. updateView redraws the status text, interval spinner and
 * connect/Bluetooth controls from the service state. The click, spinner and activity-result
 * callbacks push user actions back through the binder and then redraw. onStop stops and releases
 * the service, clears its listener, drops scanController and unbinds, so every entry point checks
 * scanController for null first.
 */
package app.dispatch5;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.binding.BoundServiceConnection;
import callbacks.BinderCallback;
import app.listeners.IndexedKeys;
import com.mellerix.scannersdk.RFID.TagSearcher;
import common.BillingStrings;

import com.mellerix.scannersdk.Common.CommException;
import com.mellerix.scannersdk.RFID.RFIDException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.service.ByteBits;
import com.norvirix.twics.inventorymanager.service.Sp1Binder;
import com.norvirix.twics.inventorymanager.service.Sp1Service;

/**
 * タグをスキャンするためのフラグメント.
 */
public class ScanFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * 検索対象のIDを指定する.
     */
    private static final String ARG_TARGET_UII = "ARG_TARGET_UII";
    /**
     * 連続読み込み防止オプション.
     */
    private static final String ARG_PREVENT_DOUBLE_READ = "ARG_PREVENT_DOUBLE_READ";
    /**
     * 1枚のみタグ検索フラグ.
     */
    private static final String ARG_IS_SEARCH_TAG = "ARG_IS_SEARCH_TAG";

    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onAttach from the parent fragment, or from the host when there is none, and cleared
     * in onDetach.
     */
    public ListCallback mListener;
    /**
     * The same instance is handed to bindService in onStart and to unbindService in onStop.
     */
    public final BoundServiceConnection serviceConnection = new BoundServiceConnection(this, 5);
    /**
     * Null until assigned from outside this class, and null again after onStop; every method that
     * uses it checks for null first.
     */
    public Sp1Binder scanController;

    public ScanFragment() {
        // Required empty public constructor
    }

    /**
     * フラグメント生成.
     *
     * @param targetUII          スキャン対象のUII、ARG_IS_SEARCH_TAGのときのみ有効.
     * @param isSearchTag        1枚検索モードにする.
     * @param isDoubleReadPeriod 連続読みを防ぐ.
     * @return スキャン画面のフラグメント
     */
    public static ScanFragment newInstance(String targetUII,
                                           boolean isSearchTag,
                                           boolean isDoubleReadPeriod) {
        // All three options go into the arguments bundle so they survive recreation; startScan and
        // onCreateView read them through getArguments(), so the fragment must be created through
        // this method.
        var fragment = new ScanFragment();
        var args = new Bundle();
        args.putBoolean(ARG_IS_SEARCH_TAG, isSearchTag);
        args.putString(ARG_TARGET_UII, targetUII);
        args.putBoolean(ARG_PREVENT_DOUBLE_READ, isDoubleReadPeriod);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * スキャンをスタートする。スキャン接続じゃないときは接続をトライする。.
     */
    public final void startScan() {
        // Does nothing until the service binding has supplied the binder.
        if (scanController == null) {
            return;
        }
        // scan
        if (BillingStrings.isConnected(scanController.service.state)) {
            if (getArguments().getBoolean(ARG_IS_SEARCH_TAG)) {
                String targetUii = getArguments().getString(ARG_TARGET_UII);
                Sp1Binder binder = scanController;
                Sp1Service service = binder.service;
                // 状態が 5 のときだけ 1枚検索を始め、状態を 7 にする
                if (service.state == 5) {
                    // The state changes before the search is prepared, so a repeated call sees a
                    // state other than 5 and does not start a second search.
                    service.state = 7;
                    ByteBits uii;
                    try {
                        // A malformed target hex string throws NumberFormatException here, before
                        // prepareSearch runs.
                        uii = ByteBits.from(Sp1Service.hexToBytes(targetUii));
                        Sp1Service.prepareSearch(service);
                    } catch (RFIDException | CommException | Sp1Service.OverflowBitException | NumberFormatException e) {
                        // Parse errors in the target string are not sent to Crashlytics; reader,
                        // communication and bit-length errors are.
                        if (!(e instanceof NumberFormatException)) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        // Restoring state 5 lets a later startScan retry the search.
                        service.state = 5;
                        return;
                    }
                    // The searcher is the connection's scanner cast to TagSearcher, and its
                    // results go to a BinderCallback on the same binder.
                    service.searcher = (TagSearcher) service.connection.scanner;
                    service.searcher.setListener(new BinderCallback(binder, 5));
                    try {
                        // The first argument is the UII's byte count, followed by a fixed hex
                        // value and the UII bytes themselves.
                        service.searcher.startSearch((short) uii.bytes.length, Sp1Service.hexToBytes("00000000"), uii.bytes);
                    } catch (RFIDException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // A failed start is recorded, and the service is told to stop scanning.
                        service.stopScanning();
                    }
                }
            } else {
                // Continuous mode: the prevent-double-read flag from the arguments is handed to
                // the binder.
                scanController.startScanning(getArguments().getBoolean(ARG_PREVENT_DOUBLE_READ));
            }
        } else {
            // connect
            if (scanController != null) {
                // Not connected: request a connection and show the new state at once.
                scanController.connect();
                updateView();
            }
        }
    }

    // 画面のアップデート.

    /**
     * 画面アップデート.
     */
    public final void updateView() {
        // Skipped while the fragment has no view, for example before onCreateView or after the
        // view is destroyed.
        View view = getView();
        if (view == null) {
            return;
        }
        // Without a binder, the screen falls back to the reader-missing look in the else branch.
        boolean bind = scanController != null;
        int status = 0;
        if (bind) {
            status = scanController.service.state;
        }
        var tx = (TextView) view.findViewById(R.id.txt_scan_);
        var spnInterval = (Spinner) view.findViewById(R.id.spn_scan_interval);

        if (bind) {
            // Each case sets the status text and background, whether the interval spinner is
            // enabled, and which of the reconnect container, Bluetooth-enable button and
            // card-reader-missing container are shown. Only case 2 shows the Bluetooth button, and
            // only cases 4 and 5 enable the spinner and show the reconnect container.
            switch (IndexedKeys.ordinal(status)) {
                case 0:
                    tx.setText(R.string.reader_missing);
                    tx.setBackgroundResource(R.color.hold_tab_0);
                    spnInterval.setEnabled(false);
                    view.findViewById(R.id.cont_connection_cont).setVisibility(View.GONE);
                    view.findViewById(R.id.bt_bluetooth_enable).setVisibility(View.GONE);
                    view.findViewById(R.id.cont_card_reader_missing).setVisibility(View.GONE);
                    break;
                case 1:
                    tx.setText(R.string.model_not_supported);
                    tx.setBackgroundResource(R.color.hold_tab_0);
                    spnInterval.setEnabled(false);
                    view.findViewById(R.id.cont_connection_cont).setVisibility(View.GONE);
                    view.findViewById(R.id.bt_bluetooth_enable).setVisibility(View.GONE);
                    view.findViewById(R.id.cont_card_reader_missing).setVisibility(View.GONE);
                    break;
                case 2:
                    tx.setText(R.string.bluetooth_disabled);
                    tx.setBackgroundResource(R.color.hold_tab_0);
                    spnInterval.setEnabled(false);
                    view.findViewById(R.id.cont_connection_cont).setVisibility(View.GONE);
                    view.findViewById(R.id.bt_bluetooth_enable).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.cont_card_reader_missing).setVisibility(View.GONE);
                    break;
                case 3:
                    tx.setText(R.string.bluetooth_connection_waiting);
                    tx.setBackgroundResource(R.color.hold_tab_0);
                    spnInterval.setEnabled(false);
                    view.findViewById(R.id.cont_connection_cont).setVisibility(View.GONE);
                    view.findViewById(R.id.bt_bluetooth_enable).setVisibility(View.GONE);
                    view.findViewById(R.id.cont_card_reader_missing).setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 5:
                    // Connected look: the text is the connected label followed by the device name.
                    tx.setText(getString(R.string.bluetooth_connected)
                            + (BillingStrings.isConnected(scanController.service.state) ? scanController.service.deviceName : null));
                    tx.setBackgroundResource(R.color.accent);
                    spnInterval.setEnabled(true);
                    var interval = BillingStrings.isConnected(scanController.service.state) ? scanController.service.timeoutSeconds : 0;
                    var slInterval = (Spinner) getView().findViewById(R.id.spn_scan_interval);
                    // Maps the service timeout back to a spinner position, the reverse of
                    // onItemSelected: 10 gives 0, 23 gives 1 and 30 gives 2. Any other value,
                    // including the 0 used when not connected, leaves the selection unchanged.
                    switch (interval) {
                        case 10:
                            slInterval.setSelection(0);
                            break;
                        case 23:
                            slInterval.setSelection(1);
                            break;
                        case 30:
                            slInterval.setSelection(2);
                            break;
                        default:
                            break;
                    }
                    view.findViewById(R.id.cont_connection_cont).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bt_bluetooth_enable).setVisibility(View.GONE);
                    view.findViewById(R.id.cont_card_reader_missing).setVisibility(View.GONE);
                    break;
            }
        } else {
            // Unbound: the same look as case 0, except that the card-reader-missing container
            // keeps its current visibility.
            tx.setText(R.string.reader_missing);
            tx.setBackgroundResource(R.color.hold_tab_0);
            spnInterval.setEnabled(false);
            view.findViewById(R.id.cont_connection_cont).setVisibility(View.GONE);
            view.findViewById(R.id.bt_bluetooth_enable).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one enableBluetooth uses; once the user turns Bluetooth on, the
        // reader connection is attempted.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (scanController != null) {
                scanController.connect();
                updateView();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A parent fragment, when present, takes priority over the host activity as the
        // ListCallback that receives scan lists.
        var parent = getParentFragment();
        Object owner = parent != null ? parent : context;
        if (owner instanceof ListCallback) {
            mListener = (ListCallback) owner;
        } else
            throw new RuntimeException(owner.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.fragment_scan, container, false);
        var spinner = (Spinner) view.findViewById(R.id.spn_scan_interval);

        // The item order must match the positions handled in onItemSelected and updateView.
        String[] items = new String[]{
                getString(R.string.interval_10m),
                getString(R.string.interval_4m),
                getString(R.string.interval_3m),
        };
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, items);
        spinner.setAdapter(adapter);
        // スピナのドロップダウンのスタイルを選択します。
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // スピナにアイテムが選択されたときのリスナーを設定します。
        spinner.setOnItemSelectedListener(this);
        // Stays disabled until updateView sees a connected state.
        spinner.setEnabled(false);
        // 一枚カードモード
        var searchTag = getArguments().getBoolean(ARG_IS_SEARCH_TAG, false);
        // In one-tag search mode the scan prompt is hidden.
        view.findViewById(R.id.txt_scan_prompt).setVisibility(searchTag ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.cont_connection_cont).setOnClickListener(this);
        view.findViewById(R.id.bt_bluetooth_enable).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cont_connection_cont) {
            // 切断してから接続し直す
            if (scanController != null) {
                // Disconnecting first forces a fresh connection even when one is already up.
                scanController.service.disconnect();
                scanController.connect();
                updateView();
            }
        } else if (id == R.id.bt_bluetooth_enable) {
            enableBluetooth();
        }
    }

    private void enableBluetooth() {
        if (scanController != null) {
            BluetoothAdapter adapter = scanController.service.bluetoothAdapter;
            // If Bluetooth is already on, connect straight away; otherwise ask the system to
            // enable it and continue in onActivityResult.
            if (adapter != null && adapter.isEnabled()) {
                if (scanController != null) {
                    scanController.connect();
                    updateView();
                }
            } else {
                // Request enabling Bluetooth
                var requestCode = 1;
                Intent intent;
                intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        if (scanController == null) {
            return;
        }
        // Positions 0, 1 and 2 set timeouts of 10, 23 and 30; any other position is ignored.
        switch (position) {
            case 0:
                scanController.setTimeout(10);
                break;
            case 1:
                scanController.setTimeout(23);
                break;
            case 2:
                scanController.setTimeout(30);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bind to Sp1Service
        var intent = new Intent(requireContext(), Sp1Service.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and the binding is undone in
        // onStop.
        requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();

        // リソースの解放
        if (scanController != null) {
            Sp1Service service = scanController.service;
            // A listener other than this fragment is logged as a non-fatal error, but the service
            // is still stopped and released.
            if (service.listener != this) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("バインドされているリスナと異なるリスナの解除がリクエストされた"));
            }
            service.stopScanning();
            service.release();
            service.listener = null;
            // Dropping the binder makes later calls no-ops until it is assigned again.
            scanController = null;
        }
        requireContext().unbindService(serviceConnection);
    }
}
