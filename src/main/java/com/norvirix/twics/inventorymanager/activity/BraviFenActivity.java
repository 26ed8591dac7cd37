/*
 * Runs the stock-in or stock-out scan screen: codes from one of four scanner sources (camera, BHT
 * fragment, external reader view or UHF RFID fragment) all go to handleScannedCode, which looks
 * the code up in Stock and turns a single match into foundStock with a signed amount. In
 * sequential mode that entry is merged into loadingStocks right away; otherwise the user commits
 * it with the loading button, and the shown stock fades out after a delay scheduled on
 * scanDebouncer. Completing the list opens a confirmation dialog, and every dialog reports back
 * through the shared onClick(DialogInterface, int), which finds out which one is showing by its
 * tag. Confirmation writes each amount into its Stock, then in stock-out mode may offer to delete
 * emptied stocks and to register a packing slip. loadingStocks, loadingAmount, foundStock and
 * scannerType are kept in one nested bundle across recreation.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.norvirix.twics.inventorymanager.AccountManager;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.async.ImageLoader;
import com.norvirix.twics.inventorymanager.async.ScanDebouncer;
import com.norvirix.twics.inventorymanager.dialog.ConfirmationDialogFragment;
import com.norvirix.twics.inventorymanager.dialog.EmptyStockDialogFragment;
import com.norvirix.twics.inventorymanager.dialog.InstructionDialogFragment;
import com.norvirix.twics.inventorymanager.dialog.PackingSlipDialogFragment;
import com.norvirix.twics.inventorymanager.fragment.BhtScanFragment;
import com.norvirix.twics.inventorymanager.fragment.RfidScanFragment;
import com.norvirix.twics.inventorymanager.fragment.SelectStockDialogFragment;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.preference.AppPermissionChecker;
import com.norvirix.twics.inventorymanager.scanner.BarcodeScanner;
import com.norvirix.twics.inventorymanager.service.SyncMode;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;
import com.norvirix.twics.inventorymanager.util.AppUtils;
import com.norvirix.twics.inventorymanager.util.DialogTagResolver;
import com.norvirix.twics.inventorymanager.validation.DecimalValidator;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 入出庫スキャン画面
 */
public class BraviFenActivity extends BaseActivity2 implements DialogInterface.OnClickListener, View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, RfidScanFragment.RfidScanListener, BhtScanFragment.OnScanListener {

    private static final String TAG = BraviFenActivity.class.getName();

    /**
     * Loads the stock photo in showFoundStock, scaled to photoWidth in both directions.
     */
    private final ImageLoader imageLoader = new ImageLoader();
    private ImageView photoView;
    /**
     * Pixel size from the list photo dimension, used as both target width and height of the photo.
     */
    private int photoWidth;

    /**
     * Reread from preferences on every onResume; each FoundStock copies it when created, so a
     * shown entry keeps the mode it was scanned in.
     */
    private boolean sequentialScanMode;

    /**
     * true なら入庫、false なら出庫
     */
    private boolean loading;
    /**
     * Unsigned step applied per scan; selectStock negates it in stock-out mode. It is set from
     * preferences in onCreate, overwritten by saved state, and changed through
     * LoadingAmountDialogFragment.
     */
    private BigDecimal loadingAmount = BigDecimal.ONE;

    /**
     * Pending entries with signed amounts, matched by LoadingStock equality through contains and
     * indexOf. Replaced wholesale by restored state and by the list screen's result.
     */
    private ArrayList<LoadingStock> loadingStocks = new ArrayList<>();
    /**
     * 復元された値保存用
     */
    private static final String ARG_LOADING_STOCKS = "LOADING_STOCKS";

    /**
     * Drives the delayed auto-hide of the shown stock; paused in onPause, reset by the camera
     * scanner and released in onDestroy.
     */
    private final ScanDebouncer scanDebouncer = new ScanDebouncer();

    /**
     * Set from preferences only on a fresh start and restored afterwards, so onResume can detect
     * that the preference changed while the screen was away.
     */
    private AppPermissionChecker.ScannerType scannerType;
    /**
     * Stays null unless the camera scanner is chosen, which is why every use is null-checked.
     */
    private BarcodeScanner barcodeScanner;

    /**
     * Several dialogs share this activity as their click listener, so DialogTagResolver searches
     * these tags to learn which one is showing; the camera scanner also receives them.
     */
    private static final String[] dialogTags = {
            ConfirmationDialogFragment.TAG,
            EmptyStockDialogFragment.TAG,
            PackingSlipDialogFragment.TAG,
            SelectStockDialogFragment.TAG,
            LoadingAmountDialogFragment.TAG
    };

    /**
     * Every saved value sits in one nested bundle under this key; onCreate only restores when that
     * bundle is present.
     */
    private static final String ARG_SAVED_ACTIVITY_STATE = "SAVED_ACTIVITY_STATE";
    private static final String ARG_FOUND_STOCK = "FOUND_STOCK";
    private static final String ARG_LOADING_AMOUNT = "LOADING_AMOUNT";
    private static final String ARG_CURRENT_SCANNER = "CURRENT_SCANNER";
    /**
     * The stock currently on screen with its signed amount, or null when nothing is shown;
     * hideFoundStock clears it.
     */
    private FoundStock foundStock;

    /**
     * 直前に確定した入出庫の在庫。伝票登録用。
     */
    private ArrayList<LoadingStock> loadedStocks;

    /**
     * Kept so the previous not-found toast is cancelled before a new one, stopping rapid misses
     * from queuing toasts.
     */
    private Toast toast;

    // カメラスキャナーからの通知
    private final BarcodeScanner.ScanListener scanListener = new BarcodeScanner.ScanListener() {
        // Camera reads take the same path as every other scanner.
        @Override
        public final void onCodeScanned(String barcode) {
            handleScannedCode(barcode);
        }

        // Resetting the debouncer on the camera scanner's reset keeps its state in step with the
        // scanner.
        @Override
        public final void onReset() {
            scanDebouncer.reset();
        }
    };

    /**
     * Order matters: the mode extra decides which preference supplies loadingAmount, and restored
     * state then overrides that value and scannerType before the views are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra defaults to stock-in mode.
        loading = intent.getBooleanExtra("ARG_LOADING_SCAN_IN", true);

        photoWidth = getResources().getDimensionPixelSize(R.dimen.photo_width_in_list);
        if (loading) {
            loadingAmount = AppPermissionChecker.getLoadingAmount(this);
        } else {
            loadingAmount = AppPermissionChecker.getUnloadingAmount(this);
        }
        // Only a fresh start reads the scanner type from preferences; after recreation the saved
        // type is used, which onResume sets to the new preference before recreating.
        if (savedInstanceState == null) {
            scannerType = AppPermissionChecker.getScannerType(this);
        } else {
            Bundle savedState = savedInstanceState.getBundle(ARG_SAVED_ACTIVITY_STATE);
            if (savedState != null) {
                // Restoring here replaces the preference amount read above, so an amount chosen
                // before rotation survives.
                loadingStocks = (ArrayList<LoadingStock>) savedState.getSerializable(ARG_LOADING_STOCKS);
                loadingAmount = (BigDecimal) savedState.getSerializable(ARG_LOADING_AMOUNT);
                foundStock = (FoundStock) savedState.getSerializable(ARG_FOUND_STOCK);
                scannerType = (AppPermissionChecker.ScannerType) savedState.getSerializable(ARG_CURRENT_SCANNER);
            }
        }

        if (loading) {
            setTitle(R.string.title_activity_loading_scan);
        } else {
            setTitle(R.string.title_activity_unloading_scan);
        }

        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_loading_scan);

        photoView = (ImageView) findViewById(R.id.photo);

        findViewById(R.id.menu_item_check).setOnClickListener(this);
        findViewById(R.id.menu_item_complete).setOnClickListener(this);
        findViewById(R.id.menu_item_setting).setOnClickListener(this);
        findViewById(R.id.button_loading).setOnClickListener(this); // 入出庫ボタン
        findViewById(R.id.button_loading_amount).setOnClickListener(this); // 入出庫数変更

        // The photo area is hidden entirely when photo display is turned off in settings.
        if (AppPermissionChecker.isPhotoDisplayEnabled(this)) {
            findViewById(R.id.photo).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.photo).setVisibility(View.GONE);
        }
        if (loading) {
            ((TextView) findViewById(R.id.label_loading_amount)).setText(R.string.label_loading_scan_amount);
        } else {
            ((TextView) findViewById(R.id.label_loading_amount)).setText(R.string.label_unloading_scan_amount);
        }

        // Each scanner layout is inflated without attaching and then inserted at index 0, so it is
        // drawn beneath the screen's existing children in the FrameLayout.
        FrameLayout rootView = (FrameLayout) findViewById(R.id.root_view);
        switch (scannerType) {
            case BHT:
                // The BHT layout is added on every creation, unlike the fragment below, which the
                // fragment manager keeps across recreation.
                View mBtScanningGroupView = getLayoutInflater().inflate(R.layout.view_group_bht_handy_terminal, rootView, false);
                rootView.addView(mBtScanningGroupView, 0);

                // As for RFID below: after recreation the fragment manager restores the first
                // one, so a second is not added.
                if (getSupportFragmentManager().findFragmentByTag(BhtScanFragment.TAG) == null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .a(new BhtScanFragment(), BhtScanFragment.TAG)
                            .b();
                }
                break;
            case CAMERA:
                View cameraScannerGroupView = getLayoutInflater().inflate(R.layout.view_group_barcodescanner_barcode_view, rootView, false);
                rootView.addView(cameraScannerGroupView, 0);

                // The camera scanner gets the listener above and the dialog tags; its lifecycle is
                // driven from onResume and onPause.
                barcodeScanner = new BarcodeScanner(this, R.id.barcode_scanner, scanListener, dialogTags);
                break;
            case EXTERNAL_SCANNER:
                View externalScannerView = getLayoutInflater().inflate(R.layout.view_group_external_barcode_reader, rootView, false);
                rootView.addView(externalScannerView, 0);

                // The input catcher collects the external reader's keystrokes and hands each
                // finished code to handleScannedCode.
                BarcodeReaderInputCatcherView barcodeReaderInputCatcherView = (BarcodeReaderInputCatcherView) findViewById(R.id.barcode_reader_input_catcher);
                barcodeReaderInputCatcherView.setOnScanListener(new BarcodeReaderInputCatcherView.OnScanListener() {
                    @Override
                    public final void onScan(String code) {
                        handleScannedCode(code);
                    }
                });
                // The instruction button exists only in the external reader layout, so its
                // listener is set only in this case.
                findViewById(R.id.button_instruction).setOnClickListener(this);
                break;
            case UHF_RFID:
                // Checked by tag so a fragment restored after recreation is not duplicated.
                if (getSupportFragmentManager().findFragmentByTag(RfidScanFragment.TAG) == null) {
                    RfidScanFragment fragment = RfidScanFragment.newInstance(true, false);

                    getSupportFragmentManager()
                            .beginTransaction()
                            .a(R.id.root_view, fragment, RfidScanFragment.TAG)
                            .b();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables the complete menu only when the pending list has entries, swapping icon and label
     * colour to match; called after each change to the list.
     */
    private void updateCompleteButton() {
        if (loadingStocks.isEmpty()) {
            findViewById(R.id.menu_item_complete).setClickable(false);
            ((ImageView) findViewById(R.id.icon_menu_item_complete)).setImageResource(R.drawable.ic_action_save_disabled);
            ((TextView) findViewById(R.id.label_menu_item_complete)).setTextColor(ContextCompat.getColor(this, R.color.button_label_disabled));
        } else {
            findViewById(R.id.menu_item_complete).setClickable(true);
            ((ImageView) findViewById(R.id.icon_menu_item_complete)).setImageResource(R.drawable.ic_action_save);
            ((TextView) findViewById(R.id.label_menu_item_complete)).setTextColor(ContextCompat.getColor(this, android.R.color.white));
        }
    }

    /**
     * Shows loadingAmount in the amount button using the app's decimal formatting.
     */
    private void updateLoadingAmountText() {
        ((Button) findViewById(R.id.button_loading_amount)).setText(AppUtils.formatDecimal(loadingAmount));
    }

    /**
     * Runs on first start and on every return, including from the settings screen opened by the
     * setting menu.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A scanner change in settings needs different views and fragments, so the activity
        // recreates itself; storing the new type first means onSaveInstanceState hands it to the
        // next onCreate.
        if (scannerType != AppPermissionChecker.getScannerType(this)) {
            AppPermissionChecker.ScannerType nextScanner = AppPermissionChecker.getScannerType(this);
            scannerType = nextScanner;

            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment rfidScanFragment = fragmentManager.findFragmentByTag(RfidScanFragment.TAG);
            if (rfidScanFragment != null) {
                // The existing RFID fragment goes through a transaction before recreating, since
                // onCreate otherwise reuses whatever fragment it finds under that tag.
                fragmentManager.beginTransaction().a(rfidScanFragment).b();
            }
            recreate();
            // Returning early skips resuming the old scanner and starting a sync on an instance
            // about to be replaced.
            return;
        }

        if (barcodeScanner != null) {
            barcodeScanner.onResume(this);
        }

        // The plus or minus operator and arrow images follow the screen's mode.
        if (loading) {
            ((ImageView) findViewById(R.id.operator)).setImageResource(R.drawable.operator_increase);
            ((ImageView) findViewById(R.id.arrow)).setImageResource(R.drawable.arrow_positive);
        } else {
            ((ImageView) findViewById(R.id.operator)).setImageResource(R.drawable.operator_decrease);
            ((ImageView) findViewById(R.id.arrow)).setImageResource(R.drawable.arrow_negative);
        }
        updateLoadingAmountText(); // 入出庫数
        updateCompleteButton();
        // Redraws a stock that was showing before the pause or restored from saved state.
        if (foundStock != null) {
            showFoundStock();
        }
        // The default comes from the scan settings XML when the preference was never written.
        sequentialScanMode = AppPermissionChecker.getPreferences(this).getBoolean("SP_KEY_IS_SEQUENTIAL_SCAN_MODE_ON", AppPermissionChecker.getDefaultBoolean(this, R.xml.preference_scan_setting, "SP_KEY_IS_SEQUENTIAL_SCAN_MODE_ON"));

        // 差分同期を開始する
        final Intent intent = new Intent(this, SynchronizationService.class);
        // Each resume asks the synchronization service for an incremental sync, started as a
        // foreground service.
        intent.putExtra("SYNC_REQUEST", SyncMode.INCREMENTAL);
        ContextCompat.startForegroundService(this, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (barcodeScanner != null) {
            barcodeScanner.onPause(this);
        }
        // Pausing the debouncer while the screen is hidden holds off its scheduled hide.
        scanDebouncer.pause();
    }

    /**
     * All four values go in as Serializable, which is why FoundStock implements Serializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle activityStateBundle = new Bundle();
        activityStateBundle.putSerializable(ARG_FOUND_STOCK, foundStock);
        activityStateBundle.putSerializable(ARG_LOADING_AMOUNT, loadingAmount);
        activityStateBundle.putSerializable(ARG_LOADING_STOCKS, loadingStocks);
        activityStateBundle.putSerializable(ARG_CURRENT_SCANNER, scannerType);
        outState.putBundle(ARG_SAVED_ACTIVITY_STATE, activityStateBundle);
        super.onSaveInstanceState(outState);
    }

    /**
     * The debouncer's static last-time field is zeroed so a later instance does not inherit this
     * screen's last scan time.
     */
    @Override
    public void onDestroy() {
        scanDebouncer.release();
        ScanDebouncer.lastTime = 0L;
        super.onDestroy();
    }


    /**
     * @param code 読み取ったコード
     * @return 常に true
     */
    private boolean handleScannedCode(String code) {
        // 処理中はスキャンを止める
        if (barcodeScanner != null) {
            // Scanning pauses during lookup; the none and single-match paths resume it at once,
            // while the multiple-match path leaves it paused while the selection dialog is up.
            barcodeScanner.pauseScanning();
        }

        // A code can match zero, one or several stocks, and each count takes a different branch.
        ArrayList<Stock> stockArrayList = Stock.findByCode(this, code);
        if (stockArrayList.isEmpty()) {
            if (toast != null) {
                toast.cancel();
            }
            // The toast names the scanned code, while the analytics message below is fetched
            // without it.
            String message = getString(R.string.description_not_found_stock, code);
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.show();

            message = getString(R.string.description_not_found_stock);
            ((InventoryManagerApplication) getApplication()).sendErrorEvent("コードスキャン", message);

            if (barcodeScanner != null) {
                barcodeScanner.resumeScanning();
            }
        } else if (stockArrayList.size() == 1) {
            // One match is selected directly, just like tapping it in a list.
            Stock stock = stockArrayList.get(0);
            selectStock(stock);
            if (barcodeScanner != null) {
                barcodeScanner.resumeScanning();
            }
        } else {
            String title = getString(R.string.label_select_stock);
            String message = getString(R.string.message_found_duplicated_code);
            // Several matches open a selection dialog built from the scanned code.
            SelectStockDialogFragment.newInstance(title, message, code).a(getSupportFragmentManager(), SelectStockDialogFragment.TAG);
        }

        // The BHT callback passes this value on to its fragment.
        return true;
    }

    /**
     * @param stock 在庫
     */
    private void selectStock(Stock stock) {
        // Signs the amount by mode: a step of 3 in stock-out mode gives -3, and in stock-in mode
        // +3.
        BigDecimal loadingAmount = loading ? this.loadingAmount : this.loadingAmount.negate();
        foundStock = new FoundStock(stock, loadingAmount, sequentialScanMode);
        // In sequential mode the scan itself commits the entry; if the resulting quantity is out
        // of range, nothing is shown and the view fades in 50 ms.
        if (sequentialScanMode) {
            boolean isSequentialScanningSuccess = addFoundStockToList();

            if (isSequentialScanningSuccess) {
                showFoundStock();
            } else {
                foundStock = null;
                hideFoundStock(50);
            }
            return;
        }
        // In normal mode the stock is only displayed; the loading button commits it.
        showFoundStock();
    }

    // コードスキャンの代わり
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Assumes a cursor-backed adapter, so each item converts to a Stock with Stock.fromCursor.
        ListView listView = (ListView) adapterView;
        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
        Stock stock = Stock.fromCursor(cursor);
        selectStock(stock);
    }

    /**
     * Needs a non-null foundStock; fills in name, unit, photo and a before/after equation, fades
     * those views in and schedules their automatic hide.
     */
    private void showFoundStock() {
        final Stock stock = foundStock.stockEntry.stock;
        // In sequential mode the entry is already in the list, so the button undoes it and reads
        // as cancel.
        if (foundStock.sequentialScanMode) {
            ((TextView) findViewById(R.id.label_button_loading)).setText(R.string.label_cancel);
            ((ImageView) findViewById(R.id.icon_button_loading)).setImageResource(R.drawable.ic_dismiss_pressed);
        } else {
            if (loading) {
                ((TextView) findViewById(R.id.label_button_loading)).setText(R.string.label_button_loading);
                ((ImageView) findViewById(R.id.icon_button_loading)).setImageResource(R.drawable.ic_action_loading_scan);
            } else {
                ((TextView) findViewById(R.id.label_button_loading)).setText(R.string.label_button_unloading);
                ((ImageView) findViewById(R.id.icon_button_loading)).setImageResource(R.drawable.ic_action_unloading_scan);
            }
        }
        // With no photo file the image is cleared and the title divider shown in its place.
        final File photoFile = stock.getPhotoFile(this);
        if (photoFile != null && photoFile.exists()) {
            imageLoader.load(photoFile, photoView, photoWidth, photoWidth);
        } else {
            photoView.setImageBitmap(null);
            showView(findViewById(R.id.divider_title));
        }

        // リストに追加済みの数量を取得
        BigDecimal addedNumberToLoadingList = BigDecimal.ZERO;
        // The amount already pending for this stock is counted so the equation reflects earlier
        // scans.
        final int position = this.loadingStocks.indexOf(foundStock.stockEntry);
        if (position >= 0) {
            addedNumberToLoadingList = this.loadingStocks.get(position).amount;
        }

        // 選択中の在庫
        ((TextView) findViewById(R.id.title)).setText(stock.name);

        // A null stock quantity is shown as zero.
        BigDecimal stockQuantityBigDecimal = BigDecimal.ZERO;
        if (stock.quantity != null) {
            stockQuantityBigDecimal = stock.quantity;
        }
        BigDecimal beforeOrAfterSelectionNumberBigDecimal;
        BigDecimal afterSelectingNumberBigDecimal;
        // Sequential mode has already merged this scan, so it is taken out for "before": quantity
        // 10, pending 3 and step 1 give 12 and 13. Normal mode adds it for "after": quantity 10,
        // pending 2 and step 1 also give 12 and 13.
        if (foundStock.sequentialScanMode) {
            beforeOrAfterSelectionNumberBigDecimal = stockQuantityBigDecimal.add(addedNumberToLoadingList).subtract(foundStock.stockEntry.amount);
            afterSelectingNumberBigDecimal = stockQuantityBigDecimal.add(addedNumberToLoadingList);
        } else {
            beforeOrAfterSelectionNumberBigDecimal = stockQuantityBigDecimal.add(addedNumberToLoadingList);
            afterSelectingNumberBigDecimal = stockQuantityBigDecimal.add(addedNumberToLoadingList).add(foundStock.stockEntry.amount);
        }

        ((TextView) findViewById(R.id.quantity_before)).setText(AppUtils.formatDecimal(beforeOrAfterSelectionNumberBigDecimal));
        ((TextView) findViewById(R.id.quantity_after)).setText(AppUtils.formatDecimal(afterSelectingNumberBigDecimal));
        ((TextView) findViewById(R.id.unit)).setText(stock.unit);

        // divider_title is not faded in here; it only appears in the no-photo branch above.
        showView(findViewById(R.id.equation_before));
        showView(findViewById(R.id.bar_photo));
        showView(findViewById(R.id.quantity_before));
        showView(findViewById(R.id.operator));
        showView(findViewById(R.id.equation_after));
        showView(findViewById(R.id.button_loading));
        // Each showing restarts the debouncer's countdown to fade the stock out.
        scheduleHideFoundStock();
    }

    /**
     * Hands the debouncer a task that fades the stock out over 200 ms.
     */
    private void scheduleHideFoundStock() {
        scanDebouncer.schedule(new Runnable() {
            @Override
            public final void run() {
                hideFoundStock(200);
            }
        });
    }

    /**
     * Starts from alpha 0 so views already invisible fade in. Clearing the listener removes the
     * one fadeOutView left on the shared animator, which would otherwise make the view invisible
     * when the fade-in ends.
     */
    private static void showView(View view) {
        view.setAlpha(0F);
        view.setVisibility(View.VISIBLE);
        int duration = 100;
        view.animate()
                .alpha(1F)
                .setDuration(duration)
                .setListener(null);
    }

    /**
     * Clears foundStock even when nothing is visible, so later taps on the loading button are
     * ignored.
     */
    private void hideFoundStock(int duration) {
        foundStock = null;
        if (!isFoundStockVisible()) {
            return;
        }

        fadeOutView(duration, findViewById(R.id.equation_before));
        fadeOutView(duration, findViewById(R.id.bar_photo));
        // The divider is faded with the rest, even if it was never shown for this stock.
        fadeOutView(duration, findViewById(R.id.divider_title));
        fadeOutView(duration, findViewById(R.id.quantity_before));
        fadeOutView(duration, findViewById(R.id.operator));
        fadeOutView(duration, findViewById(R.id.equation_after));
        fadeOutView(duration, findViewById(R.id.button_loading));
    }

    /**
     * Uses equation_before as the marker for the whole group. Views turn INVISIBLE only when their
     * fade-out ends, so a stock still fading counts as visible.
     */
    private boolean isFoundStockVisible() {
        return findViewById(R.id.equation_before).getVisibility() == View.VISIBLE;
    }

    /**
     * Fades to transparent, then sets INVISIBLE so the view keeps its layout space but takes no
     * touches.
     */
    private void fadeOutView(int duration, final View view) {
        view.animate()
                .alpha(0F)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        view.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * One handler serves the menu items, the loading and amount buttons and, for the external
     * scanner, the instruction button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;

            // 入出庫数変更ボタン
            case R.id.button_loading_amount:
                (LoadingAmountDialogFragment.newInstance(loading)).a(getSupportFragmentManager(), LoadingAmountDialogFragment.TAG);
                // Opens the amount dialog for the current mode; the new value arrives later
                // through the dialog click handler.
                trackEvent("入出庫数");
                break;

            // 入出庫Button
            case R.id.button_loading:
                // Nothing is shown, or the stock has already been hidden.
                if (foundStock == null) {
                    break;
                }

                // Sequential mode undoes the merged scan; normal mode commits it. If the commit
                // fails the range check, only a toast appears and the stock is hidden anyway.
                if (foundStock.sequentialScanMode) {
                    removeFoundStockFromList();
                } else {
                    addFoundStockToList();
                }
                hideFoundStock(50);
                trackEvent("入出庫");
                break;
            // 入出庫リストの確認button
            case R.id.menu_item_check:
                // Request code 2 is the one onActivityResult reads the edited list back for.
                Intent confirmLoadingStocksIntent = new Intent(this, BraviFenListActivity.class);
                confirmLoadingStocksIntent.putExtra("ARG_IS_LOADING", loading);
                confirmLoadingStocksIntent.putExtra("ARG_LOADING_STOCK_LIST", loadingStocks);
                startActivityForResult(confirmLoadingStocksIntent, 2);
                trackEvent("確認");
                break;
            // 入出庫確定button
            case R.id.menu_item_complete:
                // 画面遷移せず、エラーメッセージを返す
                if (loadingStocks.isEmpty()) {
                    // The tap is still tracked below even when the list is empty.
                    Toast.makeText(this, R.string.message_loading_stock_not_found, Toast.LENGTH_SHORT).show();
                    ((InventoryManagerApplication) getApplication()).sendErrorEvent("入庫スキャン 確定", "入出庫対象がない");
                } else {
                    // 現在リストに入っている商品の在庫数を変動させるか確認する。
                    String title = getString(R.string.title_dialog_complete_load_stocks);
                    String message;
                    if (loading) {
                        message = getString(R.string.message_confirm_loading_all);
                    } else {
                        message = getString(R.string.message_confirm_unloading_all);
                    }
                    int resId;
                    if (loading) {
                        resId = R.string.label_button_loading;
                    } else {
                        resId = R.string.label_button_unloading;
                    }
                    // Positive applies the list, negative cancels, and the neutral button opens
                    // the list screen; the choice comes back through the dialog click handler.
                    ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.newInstance();
                    dialogFragment.putString("ARG_TITLE", title);
                    String positiveButtonLabel = getString(resId);
                    String negativeButtonLabel = getString(android.R.string.cancel);
                    ConfirmationDialogFragment confirmationDialog = dialogFragment
                            .setMessage(message)
                            .setPositiveLabel(positiveButtonLabel)
                            .setNegativeLabel(negativeButtonLabel);
                    confirmationDialog.putString("ARG_NEUTRAL_BUTTON_LABEL", getString(R.string.label_button_check_loading_stocks));
                    confirmationDialog.putFlag("ARG_NEUTRAL_BUTTON_ENABLED");
                    confirmationDialog.a(getSupportFragmentManager(), ConfirmationDialogFragment.TAG);
                }
                trackEvent(getString(R.string.title_dialog_complete_load_stocks));
                break;

            case R.id.menu_item_setting:
                // Scanner changes made in settings are caught by the scanner-type check in
                // onResume.
                Intent scanningSettingActivityIntent = new Intent(this, ScanSettingActivity.class);
                scanningSettingActivityIntent.putExtra("ARG_PURPOSE", "PURPOSE_LOADING");
                startActivity(scanningSettingActivityIntent);
                trackEvent("設定");
                break;
            case R.id.button_instruction:
                // Only reachable in external reader mode, where the instruction button's listener
                // is set.
                InstructionDialogFragment instructionDialogFragment = new InstructionDialogFragment();
                instructionDialogFragment.a(this.getSupportFragmentManager(), InstructionDialogFragment.TAG);
                break;
        }
    }

    /**
     * @return 数量が上限の範囲外になる場合は false
     */
    private boolean addFoundStockToList() {

        // Merges the scanned amount into any equal entry, otherwise adds the entry itself.
        // Example: pending 2 plus step 1 gives 3, and with stock quantity 10 the range check tests
        // 13. A null stock quantity skips the check.
        BigDecimal numberEdited;
        BigDecimal quantityOfStock;

        // すでに追加されている在庫をダブルタップ、もしくは複数回追加する時、入出庫数に足し合わせる。上限を超える場合はエラー
        if (loadingStocks.contains(foundStock.stockEntry)) {
            LoadingStock currentStock = loadingStocks.get(loadingStocks.indexOf(foundStock.stockEntry));
            numberEdited = currentStock.amount.add(foundStock.stockEntry.amount);

            if (currentStock.stock.quantity == null) {
                // NULLは可能
            } else {
                quantityOfStock = currentStock.stock.quantity;
                if (!isValidAmount(quantityOfStock.add(numberEdited))) {
                    return false;
                }
            }
            // Written only after the check passes, so a rejected scan leaves the pending amount
            // unchanged.
            currentStock.amount = numberEdited;
        } else {
            if (foundStock.stockEntry.stock.quantity == null) {
                // NULLは可能
            } else {
                numberEdited = foundStock.stockEntry.amount;
                quantityOfStock = foundStock.stockEntry.stock.quantity;
                if (!isValidAmount(numberEdited.add(quantityOfStock))) {
                    return false;
                }
            }
            // The list holds the same LoadingStock object as foundStock, so later changes to the
            // entry affect the list too.
            loadingStocks.add(foundStock.stockEntry);
        }

        // The complete button becomes active as soon as the list gains its first entry.
        updateCompleteButton();
        return true;
    }

    /**
     * Validates through DecimalValidator.isInRange and shows the limit message on failure, so
     * callers only need the boolean.
     */
    private boolean isValidAmount(BigDecimal numberBigDecimal) {

        boolean numberNotInRange = !DecimalValidator.isInRange(numberBigDecimal);
        if (numberNotInRange) {
            String message = getString(R.string.validation_message_not_in_max_integer_max_fraction, Integer.valueOf(11), Integer.valueOf(4));
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Assumes the entry is in the list. When the list holds foundStock's own entry, subtracting it
     * from itself gives zero and removes it; after a merge, only this scan's share is taken out.
     */
    private void removeFoundStockFromList() {
        LoadingStock currentStock = loadingStocks.get(loadingStocks.indexOf(foundStock.stockEntry));
        currentStock.amount = currentStock.amount.subtract(foundStock.stockEntry.amount);

        // compareTo treats 0 and 0.00 as equal where BigDecimal.equals would not, so a zero with
        // any scale is removed.
        if (currentStock.amount.compareTo(BigDecimal.ZERO) == 0) { // 数が0になったらリストから消す。
            loadingStocks.remove(currentStock);
        }

        updateCompleteButton();
    }

    /**
     * The tag of the showing dialog decides how the button index is read, because every dialog
     * reports here.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        final String tag = DialogTagResolver.findShownDialogTag(this, dialogTags, null);

        if (ConfirmationDialogFragment.TAG.equals(tag)) { // 入出庫 確定
            switch (which) {
                default:
                    break;
                // 入出庫 取消
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                // 入出庫 確定
                case DialogInterface.BUTTON_POSITIVE:
                    // Collects stocks flagged by addQuantity for the optional delete prompt.
                    ArrayList<Stock> emptyStocks = new ArrayList<>();
                    // 各在庫に入出庫数を反映する
                    for (LoadingStock loadingStock : loadingStocks) {
                        final boolean isEmptyStock = loadingStock.stock.addQuantity(loadingStock.amount);

                        final String memo;
                        // Zero and positive amounts get the stock-in memo; negative amounts get
                        // the stock-out memo.
                        if (loadingStock.amount.signum() >= 0) {
                            memo = getString(R.string.memo_loading);
                        } else {
                            memo = getString(R.string.memo_unloading);
                        }
                        // Each stock is saved with its memo while the list is walked.
                        loadingStock.stock.saveWithMemo(this, memo);

                        if (isEmptyStock) {
                            emptyStocks.add(loadingStock.stock);
                        }
                    }

                    // A copy is kept before clearing so the packing slip dialog can still pass the
                    // committed entries on.
                    loadedStocks = new ArrayList<>(loadingStocks);
                    loadingStocks.clear();

                    // スキャンしていた在庫、入出庫数ボタン、入出庫完了ボタンを非表示/操作不可にする。
                    updateCompleteButton();
                    // Hides any stock still on screen, since its equation now uses stale
                    // quantities.
                    hideFoundStock(50);
                    Toast.makeText(this, loading ? getString(R.string.message_all_loaded) : getString(R.string.message_all_unloaded), Toast.LENGTH_SHORT).show();

                    // Only stock-out continues to the empty-stock and packing-slip dialogs.
                    if (loading) {
                        // 入庫時には伝票登録は無し
                    } else {
                        // The delete prompt appears only if some stock emptied and the preference,
                        // defaulting from the scan settings XML, still allows it; otherwise the
                        // packing slip check runs directly.
                        if (!emptyStocks.isEmpty() && AppPermissionChecker.getPreferences(this).getBoolean("SP_KEY_IS_DELETE_EMPTY_STOCKS_DIALOG_SHOWN", AppPermissionChecker.getDefaultBoolean(this, R.xml.preference_scan_setting, "SP_KEY_IS_DELETE_EMPTY_STOCKS_DIALOG_SHOWN"))) {
                            EmptyStockDialogFragment.newInstance(this, emptyStocks).a(getSupportFragmentManager(), EmptyStockDialogFragment.TAG);
                        } else {
                            showPackingSlipDialogIfNeeded();
                        }
                    }
                    break;
                // 入出庫リストを見るボタン
                case DialogInterface.BUTTON_NEUTRAL:
                    // Opens the list screen with the same extras and request code as the check
                    // menu.
                    Intent confirmLoadingStocksIntent = new Intent(this, BraviFenListActivity.class);
                    confirmLoadingStocksIntent.putExtra("ARG_LOADING_STOCK_LIST", loadingStocks);
                    confirmLoadingStocksIntent.putExtra("ARG_IS_LOADING", loading);
                    startActivityForResult(confirmLoadingStocksIntent, 2);
                    break;
            }
        }
        // 0の在庫 確定
        else if (EmptyStockDialogFragment.TAG.equals(tag)) {
            switch (which) {
                default:
                    break;
                // Noの時
                case DialogInterface.BUTTON_NEGATIVE:
                    showPackingSlipDialogIfNeeded();
                    break;
                // Yesの時
                case DialogInterface.BUTTON_POSITIVE:
                    // The emptied stocks are read back from the shown dialog's arguments under
                    // ARG_EMPTY_STOCKS rather than from a field here.
                    final EmptyStockDialogFragment emptyStockDialog = (EmptyStockDialogFragment) getSupportFragmentManager().findFragmentByTag(EmptyStockDialogFragment.TAG);
                    final ArrayList<Stock> emptyStocks = (ArrayList<Stock>) emptyStockDialog.p_2.getSerializable("ARG_EMPTY_STOCKS");
                    // 空になった在庫を削除する。
                    for (Stock emptyStock : emptyStocks) {
                        emptyStock.delete(this);
                    }

                    // Either answer to the delete prompt continues to the packing slip check.
                    showPackingSlipDialogIfNeeded();
                    break;
            }
        }
        // 伝票登録
        else if (PackingSlipDialogFragment.TAG.equals(tag)) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Passes the copy saved at confirmation, because loadingStocks has already
                    // been cleared.
                    final Intent uploadingToPackingSlipServerActivity = new Intent(this, PackingSlipRegistrationActivity.class);
                    uploadingToPackingSlipServerActivity.putExtra("LOADED_STOCKS", loadedStocks);
                    startActivity(uploadingToPackingSlipServerActivity);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                default:
            }
        } else if (LoadingAmountDialogFragment.TAG.equals(tag)) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE: // 入出庫数変更
                    try {
                        // LoadingAmountDialogFragment builds an AlertDialog, so the edit field can
                        // be found through the dialog itself.
                        final EditText loadingAmountEditText = (EditText) ((AlertDialog) dialogInterface).findViewById(R.id.loading_amount);
                        // Unparseable input gives null or throws NumberFormatException, and both
                        // show the same toast.
                        final BigDecimal loadingAmount = AppUtils.parseDecimal(loadingAmountEditText.getText().toString());
                        if (loadingAmount == null) {
                            Toast.makeText(this, R.string.message_input_positive_number, Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // An out-of-range value leaves the field, the display and the preference
                        // unchanged; isValidAmount has already shown its toast.
                        boolean numberInRange = isValidAmount(loadingAmount);
                        if (numberInRange) {
                            // 本画面で入出庫数ボタンにセットする値。
                            this.loadingAmount = loadingAmount;
                            // 変更した入出庫数を表示中の在庫にも反映する
                            if (isFoundStockVisible()) {
                                try {
                                    // In sequential mode the entry added with the old amount is
                                    // taken back out, then added again.
                                    // foundStock.stockEntry.amount still holds the old amount at
                                    // this point, which the removal takes out; the re-add takes the new one.
                                    if (foundStock.sequentialScanMode) {
                                        removeFoundStockFromList();
                                        foundStock.stockEntry.amount = loading ? loadingAmount : loadingAmount.negate();
                                        addFoundStockToList();
                                    }
                                } catch (NullPointerException e) {
                                    StringBuilder messageStringBuilder = new StringBuilder();
                                    messageStringBuilder.append("mFoundStock is null?:").append(foundStock == null)
                                            .append(",mIsSequentialScanModeOn:").append(sequentialScanMode)
                                            .append(",mLoadingAmount:").append(loadingAmount)
                                            .append(",mIsLoading:").append(loading)
                                            .append(",useExternalBarcodeScanner:").append(BhtScanFragment.isBhtDevice() || AppPermissionChecker.ScannerType.EXTERNAL_SCANNER == AppPermissionChecker.getScannerType(this))
                                            .append(",company_id:").append(new AccountManager(this).getCompanyId());
                                    Crashlytics.setString("#1052 invenstigate", messageStringBuilder.toString());
                                    throw e;
                                }
                                // Gives the shown entry the new signed amount, then redraws and
                                // restarts the hide countdown. The local loadingAmount here hides
                                // the field of the same name.
                                foundStock.stockEntry.amount = loading ? loadingAmount : loadingAmount.negate();
                                showFoundStock();
                                scheduleHideFoundStock();
                            }
                            // The button updates whether or not a stock is showing.
                            updateLoadingAmountText();

                            // Saved per mode as a plain string, where onCreate and the amount
                            // dialog read it next time.
                            if (loading) {
                                AppPermissionChecker.getPreferences(this).edit().putString("SP_KEY_LOADING_AMOUNT_BIG_DECIMAL", loadingAmount.toPlainString()).apply();
                            } else {
                                AppPermissionChecker.getPreferences(this).edit().putString("SP_KEY_UNLOADING_AMOUNT_BIG_DECIMAL", loadingAmount.toPlainString()).apply();
                            }
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, R.string.message_input_positive_number, Toast.LENGTH_SHORT).show();
                        break;
                    }
                default:
            }
        }
    }

    /**
     * Offered only when packing slip registration is turned on in preferences.
     */
    private void showPackingSlipDialogIfNeeded() { // 伝票登録ダイアログ
        if (AppPermissionChecker.isPackingSlipDialogEnabled(this)) {
            PackingSlipDialogFragment
                    .newInstance(this)
                    .a(getSupportFragmentManager(), PackingSlipDialogFragment.TAG);
        }
    }

    /**
     * Checking the box in the packing slip or empty-stock dialog stores false for that dialog's
     * shown flag, so it is skipped next time.
     */
    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        final String tag = DialogTagResolver.findShownDialogTag(this, dialogTags, null);
        if (TextUtils.equals(tag, PackingSlipDialogFragment.TAG)) {
            AppPermissionChecker.getPreferences(this).edit().putBoolean("SP_KEY_IS_PACKING_SLIP_DIALOG_SHOWN", !isChecked).apply();
        } else if (TextUtils.equals(tag, EmptyStockDialogFragment.TAG)) {
            AppPermissionChecker.getPreferences(this).edit().putBoolean("SP_KEY_IS_DELETE_EMPTY_STOCKS_DIALOG_SHOWN", !isChecked).apply();
        }
    }

    /**
     * Sends one analytics event built with HitBuilders under the scan menu name, carrying the
     * given label, to the application's tracker.
     */
    private void trackEvent(String label) {
        ((InventoryManagerApplication) getApplicationContext()).getTracker()
                .a(new HitBuilders.EventBuilder()
                .a("入出庫スキャンメニュー クリック").b(label)
                .a());
    }

    /**
     * Asks for a new amount; both the OK button and the keyboard Go action report BUTTON_POSITIVE
     * to the host, which reads the field from the dialog.
     */
    public static class LoadingAmountDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {
        public static final String TAG = LoadingAmountDialogFragment.class.getName();
        private DialogInterface.OnClickListener clickListener;

        /**
         * The host must implement DialogInterface.OnClickListener, because the OK button and the
         * Go action both report to it.
         */
        @Override
        public final void onAttach(Context hostActivity) {
            super.onAttach(hostActivity);
            try {
                this.clickListener = (DialogInterface.OnClickListener) hostActivity;
            } catch (ClassCastException e) {
                throw new ClassCastException(hostActivity.toString() + " must implement OnClickListener");
            }
        }

        /**
         * Clears the listener reference taken in onAttach.
         */
        @Override
        public final void c() {
            super.c();
            this.clickListener = null;
        }

        /**
         * Stores the mode in the arguments so it survives the fragment's recreation.
         */
        public static LoadingAmountDialogFragment newInstance(boolean isLoading) {
            Bundle args = new Bundle();
            args.putBoolean("ARG_IS_LOADING", isLoading);
            LoadingAmountDialogFragment fragment = new LoadingAmountDialogFragment();
            fragment.f(args);
            return fragment;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = this.p_2;
            boolean isLoading = args.getBoolean("ARG_IS_LOADING");

            // The initial text comes from the saved preference for the mode rather than from the
            // activity's field.
            BigDecimal loadingAmount = isLoading ? AppPermissionChecker.getLoadingAmount(this.l()) : AppPermissionChecker.getUnloadingAmount(this.l());

            LayoutInflater layoutInflater = LayoutInflater.from(l());
            View v = layoutInflater.inflate(R.layout.dialog_loading_amount, null);

            EditText loadingAmountEditText = (EditText) v.findViewById(R.id.loading_amount);
            loadingAmountEditText.setText(AppUtils.formatDecimalForInput(loadingAmount));

            TextView label = (TextView) v.findViewById(R.id.label_loading_amount);
            if (isLoading) {
                label.setText(R.string.label_loading_scan_amount);
            } else {
                label.setText(R.string.label_unloading_scan_amount);
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(l());
            final AlertDialog dialog = dialogBuilder
                    .setView(v)
                    .setPositiveButton(android.R.string.ok, clickListener)
                    .create();

            loadingAmountEditText.setOnEditorActionListener(this);
            // When the field gains focus the keyboard is forced visible.
            loadingAmountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean isFocused) {
                    if (isFocused) {
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            });
            return dialog;
        }

        /**
         * Handles only the Go action, reported to the host as the positive button; other actions
         * return false and fall back to the editor's default handling.
         */
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                    clickListener.onClick(f, DialogInterface.BUTTON_POSITIVE);
                    a(false);
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Request 2 returns the list as edited on the list screen; it replaces the pending list, and
     * the shown stock is hidden because its numbers may be stale.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    loadingStocks = (ArrayList<LoadingStock>) intent.getSerializableExtra("RESULT_LOADING_STOCK_LIST");
                    hideFoundStock(50);
                }
            default:
        }
    }

    /**
     * RFID reads go through the same lookup as barcodes.
     */
    @Override
    public final void onRfidTagScanned(String code) {
        handleScannedCode(code);
    }

    /**
     * The BHT callback passes through handleScannedCode's result.
     */
    @Override
    public final boolean onBhtCodeScanned(String code) {
        return handleScannedCode(code);
    }

    /**
     * Serializable so the shown stock survives recreation. It pairs a new LoadingStock for the
     * stock and signed amount with the scan mode in effect when it was found.
     */
    public static final class FoundStock implements Serializable {
        private final LoadingStock stockEntry;
        private final Boolean sequentialScanMode;

        public FoundStock(Stock stock, BigDecimal loadingAmount, boolean sequentialScanMode) {
            this.stockEntry = new LoadingStock(stock, loadingAmount);
            this.sequentialScanMode = sequentialScanMode;
        }
    }
}
