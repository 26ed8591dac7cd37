/*
 * Runs the code-scanning screen: it sets up one of four input sources from the saved scanner type
 * (a camera fragment, an external reader view, a laser fragment or a BHT fragment) and sends every
 * scanned code into handleScannedCode. The ARG_PURPOSE extra decides what a scan does: return the
 * raw code, look the code up to return or edit a stock, or open a stocktake quantity dialog.
 * Lookups branch on zero, one or many matches and use tagged dialog fragments, and the same tags
 * block further scans while those dialogs are shown. On resume a changed scanner type either
 * recreates the screen or, for stocktake with UHF RFID, hands over to CustomScanActivity. With the
 * weight scale enabled, permission and location-settings results lead to attaching the Bluetooth
 * and scale fragments, whose callbacks refresh a status label.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l_2;
import androidx.fragment.app.v_2;
import androidx.fragment.app.z_2;

import async.ResultTask;

import bluetooth.BluetoothDeviceFragment;

import camera.CameraScannerFragment;

import com.google.android.gms.internal.location.zzce;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.norvirix.twics.inventorymanager.AppSession;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.sh3000awp.Sh3000AwpConnection.StableWeightListener;
import com.norvirix.twics.inventorymanager.sh3000awp.Sh3000AwpFragment;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import common.BaseActivity;
import common.LocationSettingsListener;
import common.ScanListener;

import dialog.AlertDialogFragment;
import dialog.InstructionDialogFragment;

import fragment.BhtScannerFragment;
import fragment.LaserScannerFragment;
import fragment.StockDialogFragment;
import fragment.StockSelectDialogFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import location.LocationSettingsResult;

import preference.StockRepository;
import preference.StockRepository.ScannerType;

import sync.SyncMode;
import sync.SyncRequester;

import transaction.PlanLevelUtil;

import util.PermissionCallback;
import util.PermissionHelper;
import util.ScanFeedback;
import util.SpanUtils;

import validation.PriorityValidator;

public final class CodeScannerActivity extends BaseActivity implements
    StockDialogFragment.Listener,
    View.OnClickListener,
    StockDialogFragment.QuantityListener,
    AdapterView.OnItemClickListener,
    BhtScannerFragment.Listener,
    LaserScannerFragment.Listener,
    BluetoothDeviceFragment.Listener,
    Sh3000AwpFragment.Listener,
    DialogInterface.OnClickListener,
    AlertDialogFragment.Listener,
    PermissionCallback,
    CameraScannerFragment.Listener {

    /**
     * Chosen in onCreate and saved under ICICLE_CURRENT_SCANNER, so a recreated instance keeps
     * this value; onResume compares it with the stored preference to detect a change.
     */
    private ScannerType mScanner;
    /**
     * Intent extra key whose value, one of the three PURPOSE constants, decides the title, how a
     * scan is handled and what result is returned.
     */
    public static final String ARG_PURPOSE = "ARG_PURPOSE";
    public static final String PURPOSE_FIND_STOCK = "FIND_STOCK";
    public static final String PURPOSE_STOCKTAKE = "STOCKTAKE";
    public static final String PURPOSE_READ_CODE = "READ_CODE";
    /**
     * Key of the Serializable Stock that returnStockResult puts into the result Intent.
     */
    public static final String ARG_STOCK = "stock";
    private static final String ICICLE_CURRENT_SCANNER = "ICICLE_CURRENT_SCANNER";

    // 表示中ならスキャン結果を処理しないダイアログのタグ
    private static final String[] sTags = {"pc.t1", "pc.o", "AlertDialogFragment", "Sh3000AwpDialog", "TAG_NOT_FOUNT"};

    /**
     * Plays feedback on each accepted scan; onResume reloads its sound and vibration flags from
     * preferences each time, so changed settings apply when the screen returns.
     */
    private ScanFeedback mScanSession;

    /**
     * Last not-found toast, kept so the next one can cancel it instead of waiting behind it.
     */
    private Toast toast;
    /**
     * Code of the latest accepted scan; onNotFoundDialogConfirmed reads it to build the new Stock,
     * because the dialog does not carry the code.
     */
    private String mLastScannedCode;
    /**
     * Same value as the last entry of sTags, so containsActiveDialog blocks scans while the
     * not-found dialog is shown.
     */
    private static final String TAG_NOT_FOUND = "TAG_NOT_FOUNT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh start reads the type from preferences; a restored instance keeps its saved type,
        // which onResume then checks against preferences.
        if (savedInstanceState == null) {
            mScanner = StockRepository.getScannerType(this);
        } else {
            mScanner = (ScannerType) savedInstanceState.getSerializable(ICICLE_CURRENT_SCANNER);
        }

        mScanSession = new ScanFeedback(this);
        setContentView(R.layout.activity_code_scanner);
        final FragmentManager manager = V0();
        // Ordinal 0 adds the camera fragment "c" to scannerViewLayout. Ordinal 1 inserts the
        // external reader layout at index 0 of root_view and hands its input to a ScanListener.
        // Ordinal 2 adds the laser fragment "pc.p1". Ordinal 3 inserts the BHT layout and adds a
        // BhtScannerFragment "pc.c" with container id 0.
        switch (mScanner.ordinal()) {
            case 0:
                // Returning here also skips setting the title and the settings button listener
                // below, not only the fragment.
                if (manager.H) {
                    return;
                }
                // The tag lookup keeps a camera fragment that the fragment manager restored,
                // instead of adding a second one.
                if (manager.C("c") == null) {
                    CameraScannerFragment instance = CameraScannerFragment.Companion.newInstance(false);
                    z_2 manager1 = V0();
                    androidx.fragment.app.a_2 transaction = PlanLevelUtil.begin(manager1, manager1);
                    transaction.d(R.id.scannerViewLayout, instance, "c", 1);
                    transaction.g();
                }
                break;
            case 1:
                ViewGroup rootRelativeLayout = (RelativeLayout) findViewById(R.id.root_view);
                rootRelativeLayout.addView(getLayoutInflater()
                    .inflate(R.layout.view_group_external_barcode_reader, rootRelativeLayout, false), 0);
                BarcodeReaderInputCatcherView inputCatcher = (BarcodeReaderInputCatcherView)
                    findViewById(R.id.barcode_reader_input_catcher);
                inputCatcher.setOnScanListener(new ScanListener(this));
                // The instruction button exists only in the external reader layout, so only this
                // branch sends its clicks to onClick.
                findViewById(R.id.button_instruction).setOnClickListener(this);
                break;
            case 2:
                if (manager.H) {
                    //activity is in background
                    return;
                }
                if (manager.C("pc.p1") == null) {
                    LaserScannerFragment instance1 = LaserScannerFragment.newInstance(false, false);
                    z_2 manager1 = V0();
                    androidx.fragment.app.a_2 transaction = PlanLevelUtil.begin(manager1, manager1);
                    transaction.d(R.id.root_view, instance1, "pc.p1", 1);
                    transaction.g();
                }
                break;
            case 3:
                ViewGroup rootRelativeLayout1 = (RelativeLayout) findViewById(R.id.root_view);
                rootRelativeLayout1.addView(getLayoutInflater()
                        .inflate(R.layout.view_group_bht_handy_terminal, rootRelativeLayout1, false),
                    0);
                FragmentManager fragmentManager = V0();
                // A restored "pc.c" fragment is kept and no second one is added, but the BHT
                // layout above is still inflated.
                if (fragmentManager.C("pc.c") != null) {
                    break;
                }
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.d(0, new BhtScannerFragment(), "pc.c", 1);
                transaction.g();
                break;
        }

        final Intent intent = getIntent();
        // Any purpose other than FIND_STOCK or STOCKTAKE, including a missing extra, gets the
        // read-code title.
        if (PURPOSE_FIND_STOCK.equals(intent.getStringExtra(ARG_PURPOSE))) {
            setTitle(R.string.title_activity_code_scanner_find_code);
        } else if (PURPOSE_STOCKTAKE.equals(intent.getStringExtra(ARG_PURPOSE))) {
            setTitle(getString(R.string.title_activity_stocktake));
        } else {
            setTitle(R.string.title_activity_code_scanner_read_code);
        }
        findViewById(R.id.button_setting).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permissions are asked for only when the weight scale setting is on; the outcome comes
        // back through onRequestPermissionsResult and PermissionHelper to this activity as
        // PermissionCallback.
        if (StockRepository.isWeightScaleEnabled(this)) {
            PermissionHelper.requestBluetoothPermissions(this, this, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A mismatch means the scanner preference changed while this instance held the old type,
        // for example after returning from the settings screen opened by button_setting.
        if (mScanner != StockRepository.getScannerType(this)) {
            mScanner = StockRepository.getScannerType(this);
            // Stocktake with UHF_RFID moves to CustomScanActivity with CLEAR_TOP, and finish()
            // closes this screen.
            if (PURPOSE_STOCKTAKE.equals(getIntent().getStringExtra(ARG_PURPOSE)) && mScanner == ScannerType.UHF_RFID) {
                Intent uhfScannerIntent = new Intent(this, CustomScanActivity.class);
                uhfScannerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                uhfScannerIntent.putExtra(ARG_PURPOSE, PURPOSE_STOCKTAKE);
                startActivity(uhfScannerIntent);
                finish();
            } else {
                final FragmentManager manager = V0();
                if (manager.H) {
                    return;
                }
                // The laser ("pc.p1") and camera ("c") fragments are removed before recreate so
                // restored state does not bring them back. mScanner is already updated, so
                // onSaveInstanceState stores the new type; switching from ordinal 0 to 2, for
                // example, removes "c" and onCreate then takes case 2.
                for (final Fragment fragment : manager.G()) {
                    if (fragment == null) {
                        continue;
                    }
                    final String tag = fragment.C;
                    if (TextUtils.equals(tag, "pc.p1") || TextUtils.equals(tag, "c")) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                        transaction.j(fragment);
                        transaction.g();
                    }
                }
                recreate();
            }
            // Sync and feedback setup are skipped here and run in the onResume that follows the
            // recreate, when the types match.
            return;
        }

        // Only the two lookup purposes request an incremental sync on each resume; READ_CODE never
        // queries stock.
        if (PURPOSE_FIND_STOCK.equals(getIntent().getStringExtra(ARG_PURPOSE))
            || PURPOSE_STOCKTAKE.equals(getIntent().getStringExtra(ARG_PURPOSE))
        ) {
            SyncRequester.request(this, SyncMode.INCREMENTAL);
        }

        if (mScanSession != null) {
            mScanSession.soundEnabled = StockRepository.isSoundEnabled(this);
            mScanSession.vibrationEnabled = StockRepository.isVibrationEnabled(this);
        }

        // Refreshes the scale label, because the scale may have connected or disconnected while
        // the screen was paused.
        updateWeightScaleStatus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current type, including a value that onResume updated just before recreate.
        outState.putSerializable(ICICLE_CURRENT_SCANNER, mScanner);
    }

    @Override
    protected void onPause() {
        super.onPause();
        final FragmentManager manager = V0();
        if (manager.H) {
            return;
        }
        // When the screen leaves the foreground, cancels the scale fragment's pending
        // stable-weight listener if the fragment is attached.
        Sh3000AwpFragment f = (Sh3000AwpFragment) manager.C("com.norvirix.twics.inventorymanager.sh3000awp.c");
        if (f != null) {
            StableWeightListener stableWeightListener = f.mStableWeightListener;
            if (stableWeightListener != null) {
                stableWeightListener.cancel();
            }
        }
    }

    @Override
    public boolean onBarcodeScanned(String code) {
        // Only this entry point checks mResumed and isFinishing; onCodeReceived and onCodeDetected
        // call handleScannedCode directly. The returned boolean tells the caller whether the code
        // was accepted.
        if (mResumed && !isFinishing()) {
            return handleScannedCode(code);
        }
        return false;
    }

    @Override
    public void onCodeReceived(String code) {
        handleScannedCode(code);
    }

    /**
     * Returns false when a blocking dialog is shown or when the not-found dialog is opened, and
     * true otherwise. Feedback plays before the purpose branch, so an accepted scan beeps or
     * vibrates even when no stock is found.
     */
    private boolean handleScannedCode(
        String code
    ) {
        // Null excludes no tag, so any dialog listed in sTags blocks the scan; while "pc.t1" or
        // "pc.o" is shown, for example, codes are dropped without feedback.
        if (containsActiveDialog(null)) {
            return false;
        }

        final ScanFeedback scanSession = mScanSession;
        if (scanSession != null) {
            scanSession.play();
        }

        mLastScannedCode = code;
        // READ_CODE returns the raw code under the "code" extra and finishes without touching
        // stock data.
        if (PURPOSE_READ_CODE.equals(getIntent().getStringExtra(ARG_PURPOSE))) {
            final Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            Toast.makeText(getApplicationContext(), R.string.message_success_to_read, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The number of matches picks the branch: zero goes to not-found handling, more than
            // one opens a selection dialog, and exactly one goes to onStockFound.
            ArrayList<Stock> stockList = Stock.findByCode(this, code);
            if (stockList.isEmpty()) {
                //NOTFOUND時の処理分岐
                if (PURPOSE_FIND_STOCK.equals(getIntent().getStringExtra(ARG_PURPOSE))
                    && StockRepository.getPreferences(this).getBoolean(
                    "SP_KEY_IS_NOTFOUND_DIALOG",
                    StockRepository.getDefaultBoolean(this, "SP_KEY_IS_NOTFOUND_DIALOG", R.xml.preference_scan_setting)
                )) {
                    final z_2 manager = V0();
                    if (manager.H) {
                        //activity is in background
                        return false;
                    }
                    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
                    builder.setTitle(getString(R.string.title_dialog_notfound));
                    builder.setMessage(getString(R.string.message_dialog_notfound));
                    builder.setPositiveButton(getString(android.R.string.ok));
                    builder.setNegativeButton(getString(android.R.string.cancel));
                    AlertDialogFragment fragment = builder.build();
                    // Tagged TAG_NOT_FOUND so that onNotFoundDialogConfirmed can recognise it and
                    // containsActiveDialog blocks scans while it is shown.
                    fragment.P0(manager, TAG_NOT_FOUND);
                    return false;
                } else {
                    //notfound時にダイアログ出さないときの分岐
                    if (toast != null)
                        toast.cancel();
                    // Cancelling the previous toast means a quick run of unknown codes shows only
                    // the latest message.
                    toast = Toast.makeText(getApplicationContext(),
                        getString(R.string.description_not_found_stock, code),
                        Toast.LENGTH_SHORT);
                    toast.show();
                    String msg = getString(R.string.description_not_found_stock, code);
                    String title = "コードスキャン";
                    // The same not-found text is also logged through
                    // InventoryManagerApplication.recordMessage under a fixed title.
                    InventoryManagerApplication application = (InventoryManagerApplication) super.getApplication();
                    application.recordMessage(title, msg);
                }
            } else if (stockList.size() > 1) {
                // Duplicate codes open StockSelectDialogFragment as "pc.t1". When manager.H is set
                // no dialog appears, yet the method still returns true.
                final z_2 manager = V0();
                if (!manager.H) {
                    StockSelectDialogFragment.newInstance(
                        getString(R.string.label_select_stock),
                        getString(R.string.message_found_duplicated_code),
                        code
                    ).R0(manager, "pc.t1");
                }
            } else {
                onStockFound(stockList.get(0));
            }
        }
        return true;
    }

    @Override
    public void onCodeDetected(String code) {
        handleScannedCode(code);
    }

    /**
     * Sends one resolved stock on by purpose: FIND_STOCK edits it in a dialog or returns it,
     * STOCKTAKE opens a quantity dialog unless the weight scale is enabled, and any other purpose
     * does nothing.
     */
    private void onStockFound(Stock stock) {
        if (PURPOSE_FIND_STOCK.equals(
                getIntent().getStringExtra(ARG_PURPOSE))
        ) {
            // For FIND_STOCK nothing happens when the screen is not resumed, including for stocks
            // that arrive through onItemClick.
            if (!mResumed) {
                return;
            }
            AppSession.load(this);
            AppSession session = AppSession.instance;
            // Roles "admin" and "twics_admin" may always edit, and any other role only when it
            // equals "edit"; a role such as "view" gets a toast and the stock is returned, even
            // when the stock dialog is enabled.
            final boolean isAdmin = "admin".equals(session.role) || "twics_admin".equals(session.role);
            final boolean isEditAllowed;
            if (isAdmin) {
                isEditAllowed = true;
            } else {
                AppSession.load(this);
                isEditAllowed = "edit".equals(session.role);
            }
            // The dialog under "pc.o" needs both the edit right and the stock dialog preference;
            // otherwise the stock goes straight back to the caller.
            if (isEditAllowed && StockRepository.isStockDialogEnabled(this)) {
                final z_2 manager = V0();
                if (manager.H) {
                    return;
                }
                manager.F();
                v_2 host = manager.u;
                if (host != null) {
                    host.g.getClassLoader();
                }
                new ArrayList<>();
                StockDialogFragment dialog = new StockDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARG_STOCK", stock);
                dialog.F0(bundle);
                dialog.R0(manager, "pc.o");
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.description_found_stock),
                        Toast.LENGTH_SHORT).show();
                returnStockResult(stock);
            }
        } else if (PURPOSE_STOCKTAKE.equals(getIntent().getStringExtra(ARG_PURPOSE))) {
            // With the weight scale enabled this method returns without opening any dialog.
            if (StockRepository.isWeightScaleEnabled(this)) {
                return;
            }
            showStocktakeDialog(stock, null);
        }
    }

    /**
     * Opens the stock dialog in stocktake mode under "pc.o". quantityAfter is passed on as
     * ARG_QUANTITY_AFTER and is null from onStockFound, its only caller in this class.
     */
    private void showStocktakeDialog(Stock stock, BigDecimal quantityAfter) {
        final z_2 manager = V0();
        if (manager.H) {
            return;
        }
        manager.F();
        v_2 host = manager.u;
        if (host != null) {
            host.g.getClassLoader();
        }
        new ArrayList<>();
        StockDialogFragment dialog = new StockDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_STOCK", stock);
        bundle.putBoolean("ARG_STOCKTAKE", true);
        bundle.putSerializable("ARG_QUANTITY_AFTER", quantityAfter);
        dialog.F0(bundle);
        dialog.R0(manager, "pc.o");
    }

    @Override
    public void onWeightScaleDialogRequested() {
        dismissWeightScaleDialog();
    }

    @Override
    public void requestBluetoothPermission() {
        // Uses the same check as onStart, so permissions are requested only when the weight scale
        // setting is on.
        if (StockRepository.isWeightScaleEnabled(this)) {
            PermissionHelper.requestBluetoothPermissions(this, this, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 999 together with RESULT_OK attaches the Bluetooth and scale
        // fragments; any other result is ignored.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            attachScannerFragments();
        }
    }

    @Override
    public void checkScannerRequirements() {
        // Below API S the location settings are checked first, and LocationSettingsListener
        // handles both success and failure; from S on the fragments are attached at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Android 11以前は位置情報の設定を確認する
            LocationSettingsListener callback = new LocationSettingsListener(this);
            ArrayList<LocationRequest> arrayList = new ArrayList<>();
            // Each of the two LocationRequest objects gets its priority value set after
            // PriorityValidator accepts it, and both go into a single settings request.
            LocationRequest locationRequest1 = LocationRequest.a0();
            PriorityValidator.validate(100);
            locationRequest1.f = 100;
            arrayList.add(locationRequest1);
            LocationRequest locationRequest2 = LocationRequest.a0();
            PriorityValidator.validate(102);
            locationRequest2.f = 102;
            arrayList.add(locationRequest2);
            LocationSettingsRequest request = new LocationSettingsRequest(arrayList, false, true);
            ResultTask<LocationSettingsResult> task = new zzce(this).checkLocationSettings(request);
            task.addOnSuccessListener(callback);
            task.addOnFailureListener(new LocationSettingsListener(this));
        } else {
            attachScannerFragments();
        }
    }

    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes this activity as the PermissionCallback, so results reach its callbacks;
        // onPermissionDenied has no body.
        PermissionHelper.handlePermissionsResult(this, requestCode, grantResults, this);
    }

    /**
     * Adds the Bluetooth device fragment "xc.b" and the scale fragment, each with container id 0,
     * only when that tag is missing, so repeated calls do not add duplicates.
     */
    private void attachScannerFragments() {
        final FragmentManager manager = V0();
        if (manager.H) {
            return;
        }
        if (manager.C("xc.b") == null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            BluetoothDeviceFragment fragment = new BluetoothDeviceFragment();
            transaction.d(0, fragment, "xc.b", 1);
            transaction.g();
        }
        if (manager.C("com.norvirix.twics.inventorymanager.sh3000awp.c") == null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            Sh3000AwpFragment fragment = new Sh3000AwpFragment();
            transaction.d(0, fragment, "com.norvirix.twics.inventorymanager.sh3000awp.c", 1);
            transaction.g();
        }
    }

    @Override
    public void onStockSelected(Stock stock) {
        // Returns the selected stock directly, without the role and purpose checks in
        // onStockFound.
        returnStockResult(stock);
    }

    @Override
    public void onWeightDataReceived(
        BluetoothDevice device,
        String value
    ) {
        // Passes raw weight data to the scale fragment that attachScannerFragments registered
        // under its package-style tag.
        final FragmentManager manager = V0();
        if (manager.H) {
            return;
        }
        ((Sh3000AwpFragment) manager.C("com.norvirix.twics.inventorymanager.sh3000awp.c"))
            .receiveWeightData(device, value);
    }

    @Override
    public void onQuantityReceived(
        BigDecimal quantity
    ) {
        Objects.toString(quantity);
    }

    @Override
    public void onWeightScaleBonded(BluetoothDevice device) {

    }

    @Override
    public void onWeightScaleDiscovered(BluetoothDevice device) {

    }

    @Override
    public void onWeightScaleConnecting(BluetoothDevice device) {

    }

    @Override
    public void onWeightScaleSelected(BluetoothDevice device) {

    }

    @Override
    public void onWeightScaleConnected(BluetoothDevice device) {
        // Connecting, change, loss and disconnection all refresh the label through
        // updateWeightScaleStatus.
        updateWeightScaleStatus();
    }

    @Override
    public void onWeightScaleChanged(BluetoothDevice device) {
        updateWeightScaleStatus();
    }

    @Override
    public void onWeightScaleError(
        BluetoothDevice device,
        String message,
        int error
    ) {

    }

    @Override
    public void onWeightScaleBondingFailed(BluetoothDevice device) {

    }

    @Override
    public void onWeightScaleUpdated(BluetoothDevice device) {

    }

    @Override
    public void onWeightScaleBondRemoved(BluetoothDevice device) {

    }

    @Override
    public void onWeightScaleLost(BluetoothDevice device) {
        updateWeightScaleStatus();
    }

    @Override
    public void onWeightScaleDisconnected(BluetoothDevice device) {
        updateWeightScaleStatus();
    }

    @Override
    public void onWeightScaleNotFound() {
        // The only scale event that shows a toast; the other scale callbacks at most update the
        // status label.
        Toast.makeText(this, "SH-3000AWPが見つかりませんでした", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScannerStatusChanged(int status) {
    }


    /**
     * Shared exit for stock results: it stores the Stock under ARG_STOCK, sets RESULT_OK and
     * finishes. It is reached from FIND_STOCK without a dialog, from onStockSelected and from the
     * not-found confirmation.
     */
    private void returnStockResult(
        Stock stock
    ) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_STOCK, stock);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScanStopped() {

    }

    /**
     * 指定のタグ以外で、表示中のダイアログがあるか
     * @param excludedTag 対象外にするタグ
     * @return 表示中のダイアログがあればtrue
     */
    private boolean containsActiveDialog(final String excludedTag) {
        // A null excludedTag matches none of the tags, so all five are checked; a tag blocks only
        // when a fragment exists for it and U() returns true.
        for (String tag : sTags) {
            if (!TextUtils.equals(excludedTag, tag)) {
                Fragment fragment = V0().C(tag);
                if (fragment != null && fragment.U()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onClick(View v) {
        // button_instruction is wired only in the external reader branch of onCreate;
        // button_setting is wired unless onCreate returned early.
        switch (v.getId()) {
            case R.id.button_instruction:
                final FragmentManager manager = V0();
                if (manager.H) {
                    return;
                }
                new InstructionDialogFragment().P0(manager, "lc.e");

                break;
            case R.id.button_setting:
                Intent intent = new Intent(this, ScanSettingActivity.class);
                // ScanSettingActivity receives the string "PURPOSE_STOCKTAKE" for stocktake and
                // "PURPOSE_SEARCH" for every other purpose.
                if (PURPOSE_STOCKTAKE.equals(getIntent().getStringExtra(ARG_PURPOSE))) {
                    intent.putExtra(ARG_PURPOSE, "PURPOSE_STOCKTAKE");
                } else {
                    intent.putExtra(ARG_PURPOSE, "PURPOSE_SEARCH");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 重量計の接続状態を表示する
     */
    private void updateWeightScaleStatus() {
        // The label shows only in stocktake mode with the scale enabled; FIND_STOCK with the scale
        // enabled, for example, hides it.
        boolean stocktaking =
            CodeScannerActivity.PURPOSE_STOCKTAKE.equals(getIntent().getStringExtra(ARG_PURPOSE))
            && StockRepository.isWeightScaleEnabled(this);

        TextView statusView = (TextView) findViewById(R.id.weight_scale_connection_status);
        if (!stocktaking) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);

            String label;
            int textAppearance;
            final FragmentManager manager = V0();
            // When manager.H is set the view stays visible with whatever text it had before.
            if (manager.H) {
                return;
            }
            final Sh3000AwpFragment weightScaleDialog =
                    (Sh3000AwpFragment) manager.C("com.norvirix.twics.inventorymanager.sh3000awp.c");
            // ここでSh3000AwpFragmentの接続状態を見て設定する

            if (weightScaleDialog != null && weightScaleDialog.isConnected()) {
                label = "重量計から数量を取得します";
                textAppearance = R.style.WeightScaleConnectedStateLabelAppearance;
            } else {
                label = "重量計に接続されていません";
                textAppearance = R.style.WeightScaleDisconnectedStateLabelAppearance;
            }
            final SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Styles the chosen label with its text appearance through SpanUtils and replaces the
            // view's text.
            SpanUtils.appendStyled(this, ssb, label, textAppearance);
            statusView.setText(ssb);
        }
    }

    //ダイアログを消す機能
    private void dismissWeightScaleDialog() {
        final FragmentManager manager = V0();
        if (manager.H) {
            /* Activity in background */
            return;
        }

        // The "Sh3000AwpDialog" tag is also in sTags, so scans are blocked while this dialog
        // exists; it is removed only when U() returns true.
        l_2 dialog = (l_2) manager.C("Sh3000AwpDialog");
        if (dialog != null && dialog.U()) {
            dialog.J0();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            transaction.j(dialog);
            transaction.g();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListView listView = (ListView) parent;
        // Builds a Stock from the cursor row at the clicked position and sends it through
        // onStockFound, so the same purpose and role rules apply as for a single scan match.
        onStockFound(Stock.fromCursor(
            (Cursor) listView.getAdapter().getItem(position)
        ));
    }

    @Override
    public void onNotFoundDialogConfirmed(AlertDialogFragment dialog) {
        // Only the not-found dialog is handled; any other AlertDialogFragment tag falls through
        // with no action.
        switch (dialog.C) {
            case TAG_NOT_FOUND:
                /* 未登録のコードをスキャンしたので、そのコードだけを持つ新規登録用のデータを返す */
                Context context = getApplicationContext();
                // The returned Stock has only the last scanned code set on top of what the Stock
                // constructor fills in, giving the caller data to register a new entry.
                Stock stock = new Stock(context);
                stock.code = mLastScannedCode;
                returnStockResult(stock);
                break;
        }
    }

    @Override
    public void onDialogCancelled(AlertDialogFragment dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
