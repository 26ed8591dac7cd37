/*
 * Hosts a scan screen that gathers the IDs of matched stock items into a ViewModel list and lets
 * the user act on that set. On creation it chooses a scanner fragment (camera, barcode, RFID or
 * built-in) and places it in the scanner pane. The scanner type comes from saved state after
 * recreation, otherwise from the stored setting. Scanner fragments report through listener
 * callbacks such as onStockFound and onCodeScanned, which add IDs to the ViewModel. On resume the
 * kept scanner type is compared with the setting, and a change rebuilds the screen or, for a
 * stocktake launch without UHF RFID, hands over to CodeScannerActivity. Menu clicks send the
 * ViewModel state to sub-activities whose results restore it, and clearScannedItems resets every
 * list holding scanned items.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.mellerix.scannersdk.RFID.RFIDException;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoriesSet;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.service.Sp1Service;

import ad.CameraScanFragment;

import cf.ConfirmDialogs;

import gc.ScanBaseActivity;
import gc.UndoStockListener;

import gf.CustomScanViewModel;
import gf.CustomScanViewModelFactory;
import gf.TargetFragment;

import java.util.List;

import kc.ActivityCustomScanBinding;

import lc.ConfirmDialogFragment;

import pc.BarcodeScannerFragment;
import pc.BuiltinScannerFragment;
import pc.RfidReaderPaneFragment;
import pc.RfidScannerFragment;
import pc.Sp1PaneFragment;

import yc.StockRepository;

public class CustomScanActivity extends ScanBaseActivity implements RfidScannerFragment.Listener, View.OnClickListener, CameraScanFragment.Listener, BarcodeScannerFragment.Listener, BuiltinScannerFragment.Listener, DialogInterface.OnClickListener, ConfirmDialogFragment.Listener {
    public static final int //
            defaultCode = 0;


    /** 対象フラグメントへの参照*/
    public TargetFragment targetFragment;

    /**
     * The scanner type the current fragment was built for; onResume compares it with the stored
     * setting to detect a change, and onSaveInstanceState saves it so a recreated activity keeps
     * the same fragment.
     */
    public StockRepository.ScannerType scannerType;

    /** Binding経由で参照するViewModelクラス */
    public CustomScanViewModel viewModel;

    /**
     * Steps run in order: title, binding, ViewModel, scanner type, then fragment, because the
     * switch below needs the scanner type and the ViewModel to be set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  棚卸しで起動されたか、通常通りのスキャンかによって、タイトルを切り替え
        if ("STOCKTAKE".equals(getIntent().getStringExtra("ARG_PURPOSE"))) {
            setTitle(getString(R.string.title_activity_stocktake));
        } else {
            setTitle(R.string.title_activity_custom_scan);
        }

        //  レイアウトのバインディング
        ActivityCustomScanBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_scan);

        //  ViewModelを取得し、スキャン済みアイテムの変化を監視
        CustomScanViewModelFactory factory = new CustomScanViewModelFactory(this);
        // The provider scopes the ViewModel to this activity, so the same instance and its item
        // list survive configuration changes.
        viewModel = new ViewModelProvider(this, factory).get(CustomScanViewModel.class);
        // Each change to the item ID list is passed back into onItemsChanged, and observation is
        // tied to this activity's lifecycle.
        viewModel.items.observe(this, items -> viewModel.onItemsChanged(items));
        // Setting the lifecycle owner lets the LiveData bound in the layout update its views on
        // its own.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        //  初回起動時は設定からスキャナー種別を取得し、再生成時は保存された状態を復元
        if (null == savedInstanceState) {
            scannerType = StockRepository.getScannerType(this);
        } else {
            // Restoring the saved type rather than re-reading the setting keeps the tag checked
            // below in step with the fragment the FragmentManager has already restored.
            scannerType = (StockRepository.ScannerType) savedInstanceState.getSerializable("ICICLE_CURRENT_SCANNER");
            // restoreState reads the same Bundle that onSaveInstanceState merged the ViewModel's
            // saveState output into.
            viewModel.restoreState(savedInstanceState);
        }

        FragmentManager manager = getSupportFragmentManager();

        //  スキャナー種別に応じたフラグメントを追加し、件数表示の見た目を切り替え
        final TextView numberPane = findViewById(R.id.text_target_count);
        // Cases follow the enum's declaration position: 0 camera, 1 barcode, 2 RFID, 3 built-in.
        // The count label is white on the dark action-bar colour over the camera view, black on
        // transparent for barcode and built-in, and hidden for RFID.
        switch (scannerType.ordinal()) {
            case 1: {
                // The tag check stops a second scanner fragment being added when one was restored
                // after recreation; the same pattern repeats in each case.
                if (manager.findFragmentByTag("pc.p") == null) {
                    manager.beginTransaction().add(R.id.scanner_pane, new BarcodeScannerFragment(), "pc.p").commit();
                }

                numberPane.setVisibility(View.VISIBLE);
                numberPane.setTextColor(ContextCompat.getColor(this, R.color.black));
                numberPane.setBackgroundResource(android.R.color.transparent);
                break;
            }
            case 0: {
                if (manager.findFragmentByTag("c") == null) {
                    manager.beginTransaction().add(R.id.scanner_pane, CameraScanFragment.Factory.create(false), "c").commit();
                }

                numberPane.setVisibility(View.VISIBLE);
                numberPane.setTextColor(ContextCompat.getColor(this, R.color.white));
                numberPane.setBackgroundResource(R.color.default_dark_actionbar);
                break;
            }
            case 2: {
                if (manager.findFragmentByTag("pc.q1") == null) {
                    manager.beginTransaction().add(R.id.scanner_pane, new RfidScannerFragment(), "pc.q1").commit();
                }

                numberPane.setVisibility(View.GONE);
                break;
            }
            case 3: {
                if (manager.findFragmentByTag("pc.b") == null) {
                    manager.beginTransaction().add(R.id.scanner_pane, new BuiltinScannerFragment(), "pc.b").commit();
                }

                numberPane.setVisibility(View.VISIBLE);
                numberPane.setTextColor(ContextCompat.getColor(this, R.color.black));
                numberPane.setBackgroundResource(android.R.color.transparent);
                break;
            }
        }

        //  ViewModelに、RFIDリーダー使用の有無を通知
        viewModel.rfidEnabled.setValue(StockRepository.getScannerType(this) == StockRepository.ScannerType.UHF_RFID);
    }

    /**
     * スキャナー設定が変更されていれば、フラグメントを外して画面を再構築する。
     */
    @Override
    public final void onResume() {
        super.onResume();

        //  スキャナー設定が変更された場合のみ再構築
        if (scannerType == StockRepository.getScannerType(this)) {
            return;
        }

        // The new type is stored before branching, so recreate saves it in onSaveInstanceState and
        // the rebuilt activity picks the matching fragment.
        scannerType = StockRepository.getScannerType(this);

        //  棚卸しで起動されているが、リーダーが無効になっていたケースでは代わりのアクティビティへの切り替えを行う
        if ("STOCKTAKE".equals(getIntent().getStringExtra("ARG_PURPOSE"))
                && scannerType != StockRepository.ScannerType.UHF_RFID) {
            // CLEAR_TOP clears the activities above an existing CodeScannerActivity in the task so
            // it comes to the top, and the stocktake purpose is passed on; finish removes this
            // screen so back does not return to it.
            Intent intent = new Intent(this, CodeScannerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ARG_PURPOSE", "STOCKTAKE");
            startActivity(intent);
            finish();
        } else {
            // Only fragments under the four scanner tags used in onCreate are removed, each in its
            // own transaction, so the old scanner fragment is not restored next to the one chosen
            // for the new type.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f == null) {
                    continue;
                }
                String tag = f.getTag();
                if (TextUtils.equals(tag, "pc.b")
                        || TextUtils.equals(tag, "pc.p")
                        || TextUtils.equals(tag, "c")
                        || TextUtils.equals(tag, "pc.q1")) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.remove(f);
                    transaction.commit();
                }
            }

            //  スキャナー設定の変更を加味して再生成
            recreate();
        }
    }

    //region サブアクティビティ

    /**
     * startActivityForResultで起動したアクティビティからの結果を受け取る。
     *
     * @param requestCode 起動時に使用したrequestCode
     * @param resultCode 起動したアクティビティが返したresultCode
     * @param data 結果を格納したIntentオブジェクト
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the target list and 1 from the action selection screen,
        // matching the startActivityForResult calls in onClick(View).
        switch (requestCode) {
            // Each request code restores the state from the returned extras once.
            case 1: {
                if (RESULT_OK == resultCode) {
                    viewModel.restoreState(data.getExtras());

                    // When the action screen reports that a custom action was carried out, the
                    // restored items are then cleared so the screen starts empty.
                    if (data.getBooleanExtra("RESULT_IS_CUSTOM_ACTION_DONE", false)) {
                        clearScannedItems();
                    }
                }
                break;
            }
            case 2: {
                if (RESULT_OK == resultCode) {
                    viewModel.restoreState(data.getExtras());
                }
            }
        }
    }
    //endregion

    /**
     * スキャン済みアイテムがある場合は破棄の確認ダイアログを表示し、無い場合は通常通り戻る。
     */
    @Override
    public final void onBackPressed() {
        List<Long> items = viewModel.items.getValue();
        if (items != null && !items.isEmpty()) {
            ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
            builder.setTitle(getString(R.string.title_dialog_custom_scan_discard));
            builder.setMessage(getString(R.string.message_custom_scan_discard));
            builder.setPositiveButton(getString(android.R.string.ok));
            builder.setNegativeButton(getString(android.R.string.cancel));
            // The tag is what the dialog callbacks switch on: onDiscardConfirmed finishes the
            // activity for this tag, and cancelling keeps the scanned items.
            builder.build().show(getSupportFragmentManager(), "TAG_DISCARD_CONFIRM");
        } else {
            super.onBackPressed();
        }
    }

    //region イベントハンドラの実装

    /**
     * セットの読み込みに失敗した場合、エラーを表示する。
     *
     * @param set 読み込み対象のセット
     */
    @Override
    public final void onSetLoadFailed(InventoriesSet set) {
        Toast.makeText(this, R.string.error_loading_set, Toast.LENGTH_SHORT).show();
    }

    /**
     * スキャン終了時に実行される。
     */
    @Override
    public final void onScanFinished() {
        //  なにもしない
    }

    /**
     * スキャンされたコードに一致するアイテムが無かった場合、その旨をSnackbarで表示する。
     *
     * @param code マッチしなかったコード値
     */
    @Override
    public final void onCodeNotFound(String code) {
        // The scanned code is appended directly after the resource text with no separator.
        String message = getString(R.string.message_not_found_code) + code;
        Snackbar.make(findViewById(R.id.over_scanner_pane), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * スキャンされたコードがアイテムにマッチした場合、そのIDをViewModelに追加し、
     * 取り消しボタン付きのSnackbarを表示する。
     *
     * @param matchedItem        マッチしたアイテム
     */
    @Override
    public final void onStockFound(final Stock matchedItem) {
        // The ID is added before the Snackbar appears; its undo action gets this activity and the
        // same ID.
        viewModel.addItem(matchedItem.id);

        String message = getString(R.string.message_found_stock_from_code) + matchedItem.name;

        Snackbar snackbar = Snackbar.make(findViewById(R.id.over_scanner_pane), message, Snackbar.LENGTH_LONG);
        snackbar.setAction(getString(R.string.label_button_cancel), new UndoStockListener(this, matchedItem.id));
        snackbar.show();
    }
    //endregion

    /**
     * スキャナー種別とViewModelの状態を保存する。
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ICICLE_CURRENT_SCANNER", scannerType);
        // putAll merges the ViewModel's keys into the same Bundle as ICICLE_CURRENT_SCANNER, which
        // is why onCreate can pass the whole Bundle to restoreState.
        outState.putAll(viewModel.saveState());
    }

    //region Listener周り
    /**
     * スキャン対象のアイテムを表示する{@link TargetFragment}を受け取る。
     *
     * @param targetFragment スキャン対象のアイテムを表示する{@link TargetFragment}
     */
    @Override
    public final void setTargetFragment(TargetFragment targetFragment) {
        this.targetFragment = targetFragment;
        // When the fragment registers, it takes the ViewModel's current defaultCode; the reference
        // kept here is what clearScannedItems later empties.
        this.targetFragment.defaultCode = viewModel.defaultCode;
    }

    /**
     * 読み込まれたコードに一致するアイテムをViewModelに追加する。
     *
     * @param code スキャンされたコード
     */
    @Override
    public final void onCodeScanned(String code) {
        // The first stock matching the code is taken and added through addItemById, unlike
        // onStockFound, which uses addItem and shows a Snackbar.
        final Stock stock = Stock.findByCode(this, code).get(0);
        viewModel.addItemById(stock.id);
    }

    /**
     * ダイアログのボタン押下時に呼ばれる。
     *
     * @param dialogInterface 操作対象のダイアログ
     * @param i               押されたボタンの識別コード
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        //  何もしない
    }

    /**
     * 確認ダイアログでキャンセルされた場合の処理。
     *
     * @param dialogFragment 操作対象のダイアログ
     */
    @Override
    public final void onDialogCancelled(ConfirmDialogFragment dialogFragment) {
        String affirmTag = dialogFragment.getTag();

        switch (affirmTag) {
            case "TAG_DISCARD_CONFIRM":
                break;
            default:
                break;
        }
    }

    /**
     * 確認ダイアログで肯定された場合の処理。破棄の確認であればアクティビティを終了する。
     *
     * @param dialogFragment 操作対象のダイアログ
     */
    @Override
    public final void onDiscardConfirmed(ConfirmDialogFragment dialogFragment) {
        // Only the discard dialog shown from onBackPressed ends the activity; other tags fall
        // through without action.
        switch (dialogFragment.getTag()) {
            case "TAG_DISCARD_CONFIRM":
                finish();
                break;
            default: break;
        }
    }
    //endregion


    /**
     * メニュー項目のクリック処理。
     *
     * @param viewId クリックされたView
     */
    @Override
    public void onClick(View viewId) {
        switch (viewId.getId()) {
            case R.id.menu_item_stocktake: {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Every collected ID is looked up and stocktaken with false as the second
                        // argument, and only then is the list cleared, so all items are processed
                        // before the reset.
                        for (Long id : viewModel.items.getValue()) {
                            Stock.findById(CustomScanActivity.this, id).doStocktake(CustomScanActivity.this, false);
                        }

                        clearScannedItems();

                        Toast.makeText(CustomScanActivity.this, R.string.message_stocktake_done, Toast.LENGTH_SHORT).show();
                    }
                };

                // The stocktake runs only inside the listener above, after the user confirms the
                // dialog.
                ConfirmDialogs.show(this, listener, getString(R.string.title_dialog_confirm_stocktake_all), getString(R.string.message_confirm_stocktake_all), true);
            }
            break;
            case R.id.menu_item_list: {
                Intent intent = new Intent(this, CustomScanTargetListActivity.class);
                // The ViewModel state goes out as extras and comes back in onActivityResult under
                // request code 2.
                intent.putExtras(viewModel.saveState());
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.menu_item_choose_action: {
                Intent intent = new Intent(this, CustomActionSelectionActivity.class);
                // Same hand-off as the list screen, but under request code 1, whose result may
                // also ask for the items to be cleared.
                intent.putExtras(viewModel.saveState());
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.menu_item_setting: {
                Intent intent = new Intent(this, ScanSettingActivity.class);
                // This starts without expecting a result; a changed scanner setting is picked up
                // in onResume when the user returns.
                intent.putExtra("ARG_PURPOSE", "PURPOSE_CUSTOM");
                startActivity(intent);
                break;
            }
            case R.id.menu_item_clear: {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        clearScannedItems();
                    }
                };

                // Clearing runs only from the dialog's listener once the user confirms.
                ConfirmDialogs.show(this, listener, getString(R.string.title_dialog_clear_detected_rfid_tags), getString(R.string.message_clear_detected_rfid_tags), true);
                break;
            }
        }
    }

    //region その他のメソッド


    /**
     * 以下の要素をリセットする。
     *
     * <ul>
     *     <li>{@link CustomScanViewModel#items}</li>
     *     <li>{@link TargetFragment}内のスキャン済みリスト</li>
     *     <li>RFIDを使用中の場合、検出済みのRFIDタグ一覧（読み取り中であれば読み取りも停止する）</li>
     * </ul>
     */
    public final void clearScannedItems() {
        CustomScanViewModel.Items observableCode = viewModel.items;
        List<Long> codes = observableCode.getValue();
        // The same list instance is cleared and then set again, so observers, including the
        // onItemsChanged observer from onCreate, are notified.
        codes.clear();
        observableCode.setValue(codes);

        //  スキャン済みアイテムリストを更新
        if (targetFragment != null) {
            targetFragment.items.clear();
            targetFragment.notifyItemsChanged();
        }

        FragmentManager manager = getSupportFragmentManager();
        // This fragment exists only when the RFID case in onCreate added it; its reader pane and
        // that pane's child are then found by tag through nested child fragment managers.
        RfidScannerFragment fragment = (RfidScannerFragment) manager.findFragmentByTag("pc.q1");
        if (fragment != null) {
            //  UHFリーダーを使用中の場合、検出済みのRFIDタグをクリアさせる。
            RfidReaderPaneFragment pane4read = (RfidReaderPaneFragment) (fragment.getChildFragmentManager().findFragmentByTag("pc.p1"));
            pane4read.detectedTags.clear();
            Sp1PaneFragment pane4set = (Sp1PaneFragment) pane4read.getChildFragmentManager().findFragmentByTag("pc.o1");
            Sp1Service.Binder binder = pane4set.binder;
            // Reading is stopped only when a binder is bound and an inventory is running; a
            // failure to stop is recorded to Crashlytics instead of thrown, so the lists stay
            // cleared.
            if (binder != null && binder.isInventorying()) {
                try {
                    binder.stopInventory();
                } catch (RFIDException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    //endregion
}
