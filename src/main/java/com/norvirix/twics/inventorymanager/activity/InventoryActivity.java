/*
 * Main stock screen that places the stock list in fragment_content and puts the edit, detail and
 * history screens either into fragment_detail (two-pane) or over the list in fragment_content
 * (one-pane), always with the name STOCK_PROPERTY. It receives callbacks from the list, edit,
 * detail, quick-view and dialog fragments and turns them into fragment changes or starts of other
 * activities. Scanner and loading activities are started with request codes 1 to 4, which
 * onActivityResult switches on. While resumed, a SyncService task runs every 10 seconds on an
 * executor created in onResume and shut down in onPause.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirix.twics.inventorymanager.AccountManager;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.fragment.ConfirmDialogFragment;
import com.norvirix.twics.inventorymanager.fragment.GalviDorFragment;
import com.norvirix.twics.inventorymanager.fragment.ProgressDialogFragment;
import com.norvirix.twics.inventorymanager.fragment.StockDetailFragment;
import com.norvirix.twics.inventorymanager.fragment.StockEditFragment;
import com.norvirix.twics.inventorymanager.fragment.StockEditFragment$11;
import com.norvirix.twics.inventorymanager.fragment.StockEditFragment$19;
import com.norvirix.twics.inventorymanager.fragment.StockListFragment;
import com.norvirix.twics.inventorymanager.fragment.StockQuickViewFragment;
import com.norvirix.twics.inventorymanager.helper.AppPermissionChecker;
import com.norvirix.twics.inventorymanager.helper.PlanChangedNotifier;
import com.norvirix.twics.inventorymanager.model.InventoryCommon;
import com.norvirix.twics.inventorymanager.model.GalviDor;
import com.norvirix.twics.inventorymanager.model.Location;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.service.SyncService;
import com.norvirix.twics.inventorymanager.util.AppUtils;
import com.norvirix.twics.inventorymanager.util.DialogTagResolver;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class InventoryActivity
		extends BaseActivity
		implements StockDetailFragment.OnStockDetailListener,
		StockDetailFragment.OnStockEditListener,
		StockDetailFragment.OnStockDeleteListener,
		StockListFragment.OnStockSelectedListener,
		StockListFragment.OnStockSearchListener,
		StockListFragment.OnLocationPickListener,
		StockListFragment.OnScanRequestListener,
		StockListFragment.OnSyncListener,
		StockListFragment.OnAccountListener,
		StockListFragment.OnHelpListener,
		StockListFragment.OnSettingsListener,
		StockListFragment.OnLogoutListener,
		StockListFragment.OnAboutListener,
		StockListFragment.OnFeatureListener,
		StockEditFragment.OnInventoryCommonListener,
		StockEditFragment.OnReadCodeListener,
		StockEditFragment.OnStockEditCallback,
		StockEditFragment.OnLocationListener,
		StockEditFragment.OnHistoryListener,
		StockEditFragment.OnStocktakeListener,
		ProgressDialogFragment.OnProgressListener,
		ConfirmDialogFragment.OnConfirmListener,
		ConfirmDialogFragment.OnCancelListener,
		ConfirmDialogFragment.OnDismissListener,
		StockQuickViewFragment.OnQuickViewListener,
		GalviDorFragment.OnHistoryCloseListener {

	/**
	 * Read from the is_two_pane resource in onCreate. Every method that shows a screen uses it to
	 * choose between fragment_detail and fragment_content.
	 */
	private boolean isTwoPane;
	/**
	 * True from onResume until onPause. While it is false, onStockSelected returns false and
	 * popDetailIfResumed does nothing.
	 */
	private boolean resumed;

    /**
     * Created once in onCreate. Its executor field is replaced on every onResume.
     */
    private SyncService syncService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView, so the inflated views use
		// AppTheme.
		setTheme(R.style.AppTheme);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inventory);

		e().a().b();

		isTwoPane = getResources().getBoolean(R.bool.is_two_pane);

		FragmentManager fm = f();
		// First creation: a fresh list fragment is created. When the activity was started by a
		// search, the query is passed to it as ARG_QUERY.
		if (savedInstanceState == null) {
			StockListFragment listFragment = new StockListFragment();
			if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
				((InventoryManagerApplication) getApplication()).log("ACTION_SEARCHで呼び出された", null);

				String query = getIntent().getStringExtra(SearchManager.QUERY);
				Bundle args = new Bundle();
				args.putString("ARG_QUERY", query);
				listFragment.f(args);
			}

			fm.a().a(R.id.fragment_content, listFragment, StockListFragment.TAG).b();
		} else {
			// After recreation, the edit, detail and history fragments are re-placed in nested
			// order. Detail is handled only when an edit fragment exists, and history only when
			// detail does. Each goes to fragment_detail in two-pane or fragment_content in
			// one-pane with the name STOCK_PROPERTY, so a rotation that changes isTwoPane moves it
			// into the right container.
			StockEditFragment editFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
			StockDetailFragment detailFragment = (StockDetailFragment) fm.a(StockDetailFragment.TAG);
            GalviDorFragment historyFragment = (GalviDorFragment) fm.a(GalviDorFragment.TAG);

            if (editFragment != null) {
				// 編集画面が残っている場合

				// BackStackをリセットする
				fm.c("STOCK_PROPERTY");
				fm.a().a(editFragment) .b();
				fm.b();

				// 編集画面を表示させる
				if (isTwoPane) {
					// 2ペインの場合は詳細領域に表示する
					fm.a()
							.a(R.id.fragment_detail, editFragment, StockEditFragment.TAG)
							.a("STOCK_PROPERTY")
							.b();
				} else {
					// 1ペインの場合は一覧の上に表示する
					fm.a()
							.b(R.id.fragment_content, editFragment, StockEditFragment.TAG)
							.a("STOCK_PROPERTY")
							.b();
				}

				if (detailFragment != null) {
					// BackStackをリセットする
					fm.a().a(detailFragment).b();
					fm.b();

					if (isTwoPane) {
						// 2ペインの場合は詳細領域に表示する
						fm.a()
								.b(R.id.fragment_detail, detailFragment, StockDetailFragment.TAG)
								.a("STOCK_PROPERTY")
								.b();
					} else {
						// 1ペインの場合は一覧の上に表示する
						fm.a()
								.b(R.id.fragment_content, detailFragment, StockDetailFragment.TAG)
								.a("STOCK_PROPERTY")
								.b();
					}

                    if (historyFragment != null) {
                        // 履歴画面が残っている場合

                        // BackStackをリセットする
                        fm.a().a(historyFragment).b();
                        fm.b();

                        // 履歴画面を表示させる
                        if (isTwoPane) {
                            // 2ペインの場合は詳細領域に表示する
                            fm.a()
                                .b(R.id.fragment_detail, historyFragment, GalviDorFragment.TAG)
                                .a("STOCK_PROPERTY")
                                .b();
                        } else {
                            // 1ペインの場合は一覧の上に表示する
                            fm.a()
                                .b(R.id.fragment_content, historyFragment, GalviDorFragment.TAG)
                                .a("STOCK_PROPERTY")
                                .b();
                        }
                    }
				}
			}
		}

		// Given the application context rather than this activity.
		syncService = new SyncService(getApplicationContext());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Only in two-pane, where the list keeps a single highlighted row. The choice is cleared
		// unless an edit fragment is open, so no row stays highlighted without a matching detail.
		if (isTwoPane) {
			boolean isEditing = (StockEditFragment) f().a(StockEditFragment.TAG) != null;

			ListView stockList = (ListView) ((StockListFragment) f().a(StockListFragment.TAG)).P.findViewById(android.R.id.list);
			stockList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			if (!isEditing) {
				stockList.clearChoices();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

        resumed = true;
        // 10秒ごとに同期処理を実行する
        syncService.executor = Executors.newSingleThreadScheduledExecutor(AppUtils.getThreadFactory());
        syncService.executor.scheduleWithFixedDelay(syncService.syncTask, 10L, 10L, TimeUnit.SECONDS);
        SharedPreferences pref
                = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_WELCOME_MESSAGE", MODE_PRIVATE);
        // One-time notice: when the flag is set, a toast names the current plan and
        // PlanChangedNotifier is asked to stop showing it.
        if (pref.getBoolean("SP_KEY_NEED_TO_SHOW_PREMIUM_CHANGED_MESSAGE", false)) {
            Toast.makeText(this, getString(R.string.message_plan_changed, getString(new AccountManager(this).getPlanNameResId())), Toast.LENGTH_LONG).show();
            PlanChangedNotifier.setNeedToShow(this, false);
        }
    }

	@Override
	public void onPause() {
        resumed = false;

		super.onPause();

        // shutdownNow interrupts a sync in progress and drops queued runs, so no sync continues
        // while paused.
        syncService.executor.shutdownNow();
	}

	@Override
	public final boolean onStockSelected(Stock stock) {
        // Selections arriving while paused are ignored and reported as not handled.
        if (!resumed) return false;

		// Premium accounts with the permission and a registered stock get the quick-view dialog
		// and a false result. All other cases open the edit screen through showStockDetail and
		// return its result.
		if (new AccountManager(this).isPremium() && AppPermissionChecker.hasPermission(this) && stock.registered) {
			FragmentManager fm = f();
			FragmentTransaction ft = fm.a();
			ft.a((String) null);
			DialogFragment quickView = StockQuickViewFragment.newInstance(stock);
			quickView.show(ft, StockQuickViewFragment.TAG);
			return false;
        } else {
            return showStockDetail(stock);
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The upper 16 bits form a group and the lower 16 an index. For example, 0x10400 gives
		// group 1 and index 1024 and is forwarded to the edit fragment with code 1024 alone. Codes
		// 1 to 4 have group 0, so they go to super and then reach the switch below.
		int group = requestCode >> 16;
		int index = requestCode & 0xffff;
		if (group != 0 && index == 1024) {
			Fragment frag = f().a(StockEditFragment.TAG);
			if (frag != null) frag.onActivityResult(index, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

		switch (requestCode) {
            // スキャン結果
            case 1:
                // 商品検索
                if (resultCode == RESULT_OK) {
                    // Find-stock scan (started by startFindStockScan): the found stock opens in
                    // the edit screen.
                    Stock stock = (Stock) data.getExtras().getSerializable("stock");
                    showStockDetail(stock);
                }
                break;
            case 2:
                // コード読み取り
                if (resultCode == RESULT_OK) {
                    StockEditFragment frag = (StockEditFragment) f().a(StockEditFragment.TAG);

                    // Read-code scan: every occurrence of the platform line separator is removed,
                    // not only the last one. For example, "12345\n" becomes "12345" and an alert
                    // reports the removal. Text without a separator is set unchanged.
                    String codeString = data.getExtras().getString("code");
                    if (codeString.contains(System.getProperty("line.separator"))) {
                        codeString = codeString.replace(System.getProperty("line.separator"), "");
                        frag.codeEditText.setText(codeString);
                        // 行末改行を削除しました
                        DialogTagResolver.showAlert(frag.l(), null, R.string.title_remove_newline, R.string.message_remove_newline);
                    } else {
                        frag.codeEditText.setText(codeString);
                    }
                }
                break;
            // Loading and unloading scans both use code 3, and their result is not used here.
            case 3:
                // 受入
                if (resultCode == RESULT_OK) {
                    // do nothing
                }
                break;
            case 4:
                // 棚卸し
                if (resultCode == RESULT_OK) {
                    // Stocktake scan: unlike code 1, a missing stock is tolerated and simply opens
                    // nothing.
                    Stock stock = (Stock) data.getExtras().getSerializable("stock");
                    if (stock != null) showStockDetail(stock);
                }
                break;
        }
    }

	@Override
	public void onBackPressed() {
		FragmentManager fm = f();

		// Back is resolved in this order. First, an edit fragment with unsaved changes on a
		// premium account shows a discard dialog and stops. Next, the list fragment may consume
		// the press through handleBackPressed. Otherwise the default handling runs.
		StockEditFragment editFragment= (StockEditFragment) fm.a(StockEditFragment.TAG);
		if (editFragment != null && editFragment.p()) {
			if ((new AccountManager(editFragment.l())).isPremium() && editFragment.isModified()) {
				editFragment.showDiscardDialog(new StockEditFragment$19(editFragment));
				return;
			}

			if (fm.e() > 0) { super.onBackPressed(); return; }
		}
		StockListFragment listFragment = (StockListFragment) fm.a(StockListFragment.TAG);
		if (listFragment != null && listFragment.p() && listFragment.handleBackPressed()) return;

		super.onBackPressed();
	}

	@Override
	public final void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }

	@Override
	public final void openAccountInfo() {
        ActivityNavigator.openAccountInfo(this);
    }

	@Override
	public final void logout() {
        // CLEAR_TOP and SINGLE_TOP, plus finish, close this screen so the logout screen is the one
        // left.
        Intent intent = new Intent(this, LogoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

	@Override
	public final void openHelp() {
        ActivityNavigator.openHelp(this);
    }

	@Override
	public final void popDetailIfResumed() {
	  // Guarded by resumed, so a callback that arrives while paused does not change the fragments.
	  if (resumed) f().d();
	}

	// 保管場所検索ダイアログ

	@Override
	public final void onLocationSelected(Location location) {
		// The chosen location's id is stored on the edit fragment before refreshLocation is
		// called.
		FragmentManager fm = f();
		DialogFragment progressDialog = (DialogFragment) fm.a(ProgressDialogFragment.TAG);
		progressDialog.a(false);

		StockEditFragment editFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
		editFragment.locationId = location.id;
		editFragment.refreshLocation();
	}

	@Override
	public final void onInventoryCommonSelected(InventoryCommon inventoryCommon) {
		FragmentManager fm = f();
		DialogFragment confirmDialog = (DialogFragment) fm.a(ConfirmDialogFragment.TAG);
		confirmDialog.a(false);

		StockEditFragment editFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
		editFragment.setInventoryCommon(inventoryCommon);
	}

	@Override
	public final void openWebSignIn() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the web sign-in page in whatever app handles ACTION_VIEW for the URL.
        intent.setData(Uri.parse("https://web.inventory-app.example/users/sign_in"));
        startActivity(intent);
	}

	@Override
	public final void applySearchQuery(String query) {
		// Applies the query only when the list fragment exists and passes its p() check.
		// previewSearchQuery passes false instead, and only in two-pane.
		StockListFragment listFragment = (StockListFragment) f().a(StockListFragment.TAG);
		if (listFragment != null && listFragment.p()) {
			listFragment.setQuery(query, true);
		}
	}

	@Override
	public final void previewSearchQuery(String query) {
		StockListFragment listFragment = (StockListFragment) f().a(StockListFragment.TAG);
		if (isTwoPane && listFragment != null) {
			listFragment.setQuery(query, false);
		}
	}

	@Override
	public final void replaceStockDetail(Stock stock) {
		FragmentManager fm = f();
		// Any open edit fragment is taken out first, so showStockDetail builds a new one for the
		// given stock instead of comparing against the old one.
		StockEditFragment editFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
		if (editFragment != null) {
			fm.b(null);
			fm.a().a(editFragment).b();
			fm.b();
		}
		showStockDetail(stock);
	}

	@Override
	public final boolean runAfterEditCheck(Runnable action) {
		if (isTwoPane) {
			FragmentManager fm = f();
			StockEditFragment curEditFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
			if (curEditFragment != null && curEditFragment.r() && curEditFragment.isModified()) {
				curEditFragment.showDiscardDialog(new StockEditFragment$11(curEditFragment, action));
				return true;
			}
		}
		return false;
	}

	@Override
	public final void clearDetailIfNeeded() {
		if (isTwoPane) {
			FragmentManager fm = f();
			StockEditFragment curEditFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
			// Only in two-pane, and only when the edit fragment passes both its q() and r()
			// checks.
			if (curEditFragment != null && curEditFragment.q() && curEditFragment.r()) {
				fm.b(null);
				fm.a().a(curEditFragment).b();
				fm.b();
			}
		}
	}

	@Override
	public final boolean showStockDetail(Stock stock) {
		FragmentManager fm = f();

		if (isTwoPane) {
			StockEditFragment curFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
			if (curFragment != null) {
				// Reselecting the stock already in the edit screen (equal by Stock.equals on
				// ARG_STOCK) changes nothing and counts as handled.
				if (curFragment.p_2.getSerializable("ARG_STOCK").equals(stock)) {
					// 同じ在庫を再選択しただけの場合
					return true;
				}
				// The current edit fragment may take over the change itself, for example by asking
				// first, and then false is returned without replacing it.
				if (curFragment.handleStockChange(stock)) {
					return false;
				}
			}
		}

		Bundle args = new Bundle();
		args.putSerializable("ARG_STOCK", stock);
		StockEditFragment fragment = new StockEditFragment();
		fragment.f(args);

		// In two-pane, the new edit fragment fills fragment_detail. In one-pane it is placed over
		// the list in fragment_content, with the list fragment also passed to the same chain. Both
		// use the name STOCK_PROPERTY.
		if (isTwoPane) {
			fm.b("STOCK_PROPERTY");
			fm
					.a()
					.b(R.id.fragment_detail, fragment, StockEditFragment.TAG)
					.a("STOCK_PROPERTY")
					.b();
		} else {
			StockListFragment listFragment = (StockListFragment) fm.a(StockListFragment.TAG);
			fm
					.a()
					.b(listFragment)
					.a(R.id.fragment_content, fragment, StockEditFragment.TAG)
					.a("STOCK_PROPERTY")
					.b();
		}
		return true;
	}

	@Override
	public final void clearStockSelection() {
		FragmentManager fm = f();
		DialogFragment confirmDialog = (DialogFragment) fm.a(ConfirmDialogFragment.TAG);
		confirmDialog.a(false);

		StockEditFragment editFragment = (StockEditFragment) fm.a(StockEditFragment.TAG);
		// Passing null to setInventoryCommon clears the inventory common chosen in the edit
		// screen.
		editFragment.setInventoryCommon((InventoryCommon) null);
	}

	@Override
	public final void clearPendingStock() {
		StockEditFragment curFragment = (StockEditFragment) f().a(StockEditFragment.TAG);
		if (curFragment != null) {
			// Only the pending selection field is cleared, and nothing is redrawn here.
			curFragment.selectedInventoryCommon = null;
		}
	}

	@Override
	public final void openSyncSettings() {
        startActivity(new Intent(this, SyncSettingActivity.class));
	}

	@Override
	public final void onStockEdited(Stock stock) {
		FragmentManager fm = f();
		Bundle args = new Bundle();
		args.putSerializable("ARG_STOCK", stock);
		StockDetailFragment fragment = new StockDetailFragment();
		fragment.f(args);

		if (isTwoPane) {
			fm
					.a()
					.b(R.id.fragment_detail, fragment, StockDetailFragment.TAG)
					.a("STOCK_PROPERTY")
					.b();
		} else {
			fm
					.a()
					.b(R.id.fragment_content, fragment, StockDetailFragment.TAG)
					.a("STOCK_PROPERTY")
					.b();
		}
	}

	@Override
	public final void setNavigationEnabled(boolean enabled) {
		if (enabled) {
			ActivityNavigator.enableNavigation(this);
		} else {
			ActivityNavigator.disableNavigation(this);
		}
	}

	@Override
	public final void openLicenses() {
        ActivityNavigator.openLicenses(this);
	}

	@Override
	public final void showGalviDor(String str, GalviDor galviDor) {
		FragmentManager fm = f();
		Bundle args = new Bundle();
		args.putSerializable("ARG_INVENTORY_COMMON_ID", str);
		args.putSerializable("ARG_INVENTORY_HISTORY", galviDor);
		GalviDorFragment fragment = new GalviDorFragment();
		fragment.f(args);

		if (isTwoPane) {
			fm
					.a()
					.b(R.id.fragment_detail, fragment, GalviDorFragment.TAG)
					.a("STOCK_PROPERTY")
					.b();
		} else {
			fm
					.a()
					.b(R.id.fragment_content, fragment, GalviDorFragment.TAG)
					.a("STOCK_PROPERTY")
					.b();
		}
	}

	@Override
	public final void openAbout() {
        ActivityNavigator.openAbout(this);
	}

	final void startReadCodeScan() {
        Intent intent = new Intent(this, CodeScannerActivity.class);
        intent.putExtra("ARG_PURPOSE", "READ_CODE");
        // Request codes must match the onActivityResult switch: 1 find stock, 2 read code, 3
        // loading or unloading, 4 stocktake.
        startActivityForResult(intent, 2);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Super runs first, then ActivityNavigator receives the request code and grant results.
        ActivityNavigator.onRequestPermissionsResult(this, requestCode, grantResults);
    }

	final void startFindStockScan() {
        Intent intent = new Intent(this, CodeScannerActivity.class);
        intent.putExtra("ARG_PURPOSE", "FIND_STOCK");
        startActivityForResult(intent, 1);
	}

	final void startStocktakeScan() {
        Intent intent = new Intent(this, CodeScannerActivity.class);
        intent.putExtra("ARG_PURPOSE", "STOCKTAKE");
        startActivityForResult(intent, 4);
	}

	final void startBraviFen() {
        Intent intent = new Intent(this, BraviFenActivity.class);
        intent.putExtra("ARG_LOADING_SCAN_IN", true);
        // Loading and unloading differ only in ARG_LOADING_SCAN_IN, true here and false in
        // startUnloadingScan. Both share request code 3.
        startActivityForResult(intent, 3);
	}

	final void startUnloadingScan() {
        Intent intent = new Intent(this, BraviFenActivity.class);
        intent.putExtra("ARG_LOADING_SCAN_IN", false);
        startActivityForResult(intent, 3);
	}

	public final void openCustomScan() {
        // Started without a request code, so onActivityResult receives no result from it.
        Intent intent = new Intent(this, CustomScanActivity.class);
        startActivity(intent);
	}
}
