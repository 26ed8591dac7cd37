/*
 * Implements several callbacks for the stocktake scan activity in one Function1, with the kind
 * value choosing which argument type is expected and what is done. Several kinds take a Boolean or
 * a Pair that the view model published to a LiveData field and reset that field to null before
 * acting. The actions are toggling the scan option, opening the quantity dialog, saving a
 * stocktake, showing help, routing a scanned code by how many variants matched, drawing variant
 * attribute rows, or reporting a save result with a toast. The default kind handles menu item
 * selection, and every kind returns Unit.
 */
package app.stocktake.scan;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.barcodescanning.BarcodeScanningFragment;
import app.concurrent.ThreadLocalValues;
import app.databinding.StocktakeScanBinding;
import app.device.AppUtils;
import app.dialog.BarcodeHelpDialog;
import app.dialog.StockQuantityDialog;
import app.billing2.ActivityHolder;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenRepositoriesKt;
import preferences.AppPreferences;
import app.utils.SyncScheduler;
import app.sync2.SyncMode;
import inventorymanager.ui.util.ActivityUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import io.github.muddz.styleabletoast.StyleableToast;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class StocktakeScanResultHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction. The cast applied to the argument in invoke depends on it, so passing
     * the wrong argument type for a kind throws ClassCastException.
     */
    public final int kind;
    public final StocktakeScanActivity activity;

    public StocktakeScanResultHandler(StocktakeScanActivity stocktakeScanActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = stocktakeScanActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        StocktakeScanActivity stocktakeScanActivity = this.activity;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The Boolean argument is not read, so each call flips the stored preference. The
                // new value goes to the scanning fragment, if one is attached under its simple
                // class name tag, and to the toggle icon.
                boolean z = !AppPreferences.isScanOptionEnabled(stocktakeScanActivity);
                AppPreferences.setScanOptionEnabled(stocktakeScanActivity, z);
                FragmentManager supportFragmentManager = stocktakeScanActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                BarcodeScanningFragment barcodeScanningFragment = (BarcodeScanningFragment) supportFragmentManager.findFragmentByTag(BarcodeScanningFragment.class.getSimpleName());
                if (barcodeScanningFragment != null) {
                    barcodeScanningFragment.refreshScanOption();
                }
                StocktakeScanBinding stocktakeScanBinding = stocktakeScanActivity.binding;
                if (stocktakeScanBinding != null) {
                    stocktakeScanBinding.scanOptionIcon.setToggle(z);
                } else {
                    // If any callback runs before binding is set, it throws
                    // UninitializedPropertyAccessException, both here and at the other binding
                    // checks below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                // Only true opens the quantity dialog. The dialog gets a title, the selected
                // stock, the current quantity text (null text replaced by an empty string) and an
                // ActivityHolder as its callback.
                if (bool2.booleanValue()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE_KEY", stocktakeScanActivity.getString(2131887685));
                    bundle.putSerializable("INVENTORY_STOCK_KEY", (Stock) stocktakeScanActivity.getViewModel().selectedStock.getValue());
                    String str = (String) stocktakeScanActivity.getViewModel().quantityInput.getValue();
                    ThreadLocalValues threadLocalValues = AppUtils.decimalFormat;
                    bundle.putString("INVENTORY_QUANTITY_KEY", str == null ? "" : str);
                    ActivityHolder activityHolder = new ActivityHolder(stocktakeScanActivity, 23);
                    StockQuantityDialog stockQuantityDialog = new StockQuantityDialog();
                    stockQuantityDialog.setArguments(bundle);
                    stockQuantityDialog.callback = activityHolder;
                    stockQuantityDialog.show(stocktakeScanActivity.getSupportFragmentManager(), (String) null);
                }
                break;
            case 2:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNull(bool3);
                if (bool3.booleanValue()) {
                    int i = StocktakeScanActivity.DEFAULT_FLAG;
                    // The input is parsed before the checks below, and the parsed number is used
                    // only when a stock is selected and the text is non-empty.
                    BigDecimal parseSignedNumber = AppUtils.parseSignedNumber((String) stocktakeScanActivity.getViewModel().quantityInput.getValue());
                    if (stocktakeScanActivity.getViewModel().selectedStock.getValue() != null && !TextUtils.isEmpty((CharSequence) stocktakeScanActivity.getViewModel().quantityInput.getValue())) {
                        AccountManager accountManager = stocktakeScanActivity.accountManager;
                        if (accountManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                            throw null;
                        }
                        // Saving needs the Stocktake account feature and a network connection;
                        // when offline, only a message is shown and nothing is saved.
                        if (accountManager.isFunctionAvailable(AccountFeature.Stocktake)) {
                            if (ActivityUtils.isOffline(stocktakeScanActivity)) {
                                ActivityUtils.showOfflineMessage(stocktakeScanActivity);
                            } else if (stocktakeScanActivity.getViewModel().selectedVariant.getValue() != null) {
                                // With a variant selected, the save runs on a new single-thread
                                // executor. Calling shutdown right after execute still lets the
                                // submitted task run and only stops the executor from accepting
                                // new tasks.
                                ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
                                saveExecutor.execute(new androidx.lifecycle.h_2(24, stocktakeScanActivity, parseSignedNumber));
                                saveExecutor.shutdown();
                            } else {
                                // Without a variant, the stock itself is updated on the calling
                                // thread. Its quantity is set from the parsed number formatted by
                                // AppUtils.formatCurrency, it is saved, a toast confirms the save
                                // and the variant details are cleared.
                                Object value = stocktakeScanActivity.getViewModel().selectedStock.getValue();
                                Intrinsics.checkNotNull(value);
                                Stock stock = (Stock) value;
                                stock.setQuantity(AppUtils.formatCurrency(parseSignedNumber));
                                stock.stocktakeWithSave(stocktakeScanActivity, false);
                                String string = stocktakeScanActivity.getString(2131887710);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                StyleableToast styleableToast = new StyleableToast(stocktakeScanActivity);
                                styleableToast.k0 = false;
                                styleableToast.n0 = string;
                                styleableToast.h0 = 1;
                                styleableToast.i0 = 2131952509;
                                styleableToast.a();
                                stocktakeScanActivity.clearVariantDetails();
                            }
                        }
                    }
                    // This reset runs for every true argument, even when the checks above skipped
                    // the save: the root background goes back to transparent and the attribute
                    // list is emptied.
                    StocktakeScanBinding stocktakeScanBinding2 = stocktakeScanActivity.binding;
                    if (stocktakeScanBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    stocktakeScanBinding2.rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
                    stocktakeScanActivity.getViewModel().attributeList.setValue(EmptyList.INSTANCE);
                }
                break;
            case 3:
                Boolean bool4 = (Boolean) obj;
                int i2 = StocktakeScanActivity.DEFAULT_FLAG;
                // With the field reset to null, an observer that attaches later does not receive
                // this value again; kinds 4 to 7 reset their own fields the same way.
                stocktakeScanActivity.getViewModel().isScanning.setValue(null);
                Intrinsics.checkNotNull(bool4);
                if (bool4.booleanValue()) {
                    new BarcodeHelpDialog().show(stocktakeScanActivity.getSupportFragmentManager(), "I8.d");
                }
                break;
            case 4:
                // The argument is the pair posted to variantEvent by
                // StocktakeSearchResultCoroutine or StocktakeVariantLookupCoroutine: the scanned
                // code and the variants that match it.
                Pair formPart = (Pair) obj;
                String str2 = (String) formPart.getFirst();
                List list = (List) formPart.getSecond();
                int i3 = StocktakeScanActivity.DEFAULT_FLAG;
                stocktakeScanActivity.getViewModel().variantEvent.setValue(null);
                // A null list does nothing. No match falls back to looking the code up as a stock,
                // one match is applied directly, and two or more open the variant picker for that
                // code. Example: a code that matches three variants takes the last branch and
                // launches the picker through cameraLauncher.
                if (list != null) {
                    if (list.isEmpty()) {
                        stocktakeScanActivity.lookupStockByCode(str2);
                    } else if (list.size() == 1) {
                        stocktakeScanActivity.applyVariant((InventoryVariant) list.get(0), str2);
                    } else {
                        int i4 = InventoryVariantVelroBexActivity.REQUEST_CODE;
                        stocktakeScanActivity.cameraLauncher.launch(BraviFenRepositoriesKt.createIntent(InventoryVariantVelroBexActivity.Companion, stocktakeScanActivity, str2));
                    }
                }
                break;
            case 5:
                // The argument is the pair posted to resultEvent by StocktakeVariantListCoroutine:
                // a variant and the setting items that supply the attribute labels.
                Pair formPart2 = (Pair) obj;
                InventoryVariant inventoryVariant = (InventoryVariant) formPart2.getFirst();
                List list2 = (List) formPart2.getSecond();
                int i5 = StocktakeScanActivity.DEFAULT_FLAG;
                stocktakeScanActivity.getViewModel().resultEvent.setValue(null);
                StocktakeScanBinding stocktakeScanBinding3 = stocktakeScanActivity.binding;
                if (stocktakeScanBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = stocktakeScanBinding3.flexLayout;
                Intrinsics.checkNotNullExpressionValue(view, "variantLayout");
                // Visibility 0 is View.VISIBLE. Old rows are removed before drawing so rows from a
                // previous variant do not stay on screen.
                view.setVisibility(0);
                StocktakeScanBinding stocktakeScanBinding4 = stocktakeScanActivity.binding;
                if (stocktakeScanBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                stocktakeScanBinding4.flexLayout.removeAllViews();
                // Each item of the variant gets one inflated row, and a null item map leaves the
                // layout visible but empty. The setting list is iterated without a null check, so
                // it must be non-null whenever the map has items.
                Map<Long, InventoryVariantItem> items = inventoryVariant.getItems();
                if (items != null) {
                    Iterator<InventoryVariantItem> it = items.values().iterator();
                    while (it.hasNext()) {
                        InventoryVariantItem next = it.next();
                        StocktakeScanBinding stocktakeScanBinding5 = stocktakeScanActivity.binding;
                        if (stocktakeScanBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Each row is inflated without a parent and then added to flexLayout
                        // explicitly.
                        View inflate = LayoutInflater.from(stocktakeScanActivity).inflate(2131493275, (ViewGroup) null, false);
                        // i6 holds the id being looked up, so the exception below can name
                        // whichever view is missing.
                        int i6 = R.id.text_view_label;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view_label);
                        if (textView != null) {
                            i6 = R.id.text_view_value;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view_value);
                            if (textView2 != null) {
                                InventoryMasterVariantSettingItem inventoryMasterVariantSettingItem = null;
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                // first setting item whose id matches this variant item
                                Iterator it2 = list2.iterator();
                                while (it2.hasNext()) {
                                    Object next2 = it2.next();
                                    if (((InventoryMasterVariantSettingItem) next2).getId() == next.getId()) {
                                        inventoryMasterVariantSettingItem = (InventoryMasterVariantSettingItem) next2;
                                        break;
                                    }
                                }
                                InventoryMasterVariantSettingItem inventoryMasterVariantSettingItem2 = inventoryMasterVariantSettingItem;
                                // A row whose id has no matching setting item shows no label text,
                                // and an empty or null value shows a fixed resource string
                                // instead.
                                textView.setText(inventoryMasterVariantSettingItem2 != null ? inventoryMasterVariantSettingItem2.getLabel() : null);
                                String value = next.getValue();
                                textView2.setText((value == null || value.length() == 0) ? stocktakeScanActivity.getString(2131886375) : next.getValue());
                                stocktakeScanBinding5.flexLayout.addView(linearLayout);
                                continue;
                            }
                        }
                        // Reached only when the inflated row lacks the label view or the value
                        // view.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i6)));
                    }
                }
                break;
            case 6:
                Boolean bool5 = (Boolean) obj;
                int i7 = StocktakeScanActivity.DEFAULT_FLAG;
                // The value read here is the one StocktakeToggleCoroutine posts to pendingCode
                // after it clears busy.
                stocktakeScanActivity.getViewModel().pendingCode.setValue(null);
                Intrinsics.checkNotNull(bool5);
                // True starts StocktakeCollectVariantCoroutine in the view model scope; false only
                // shows a toast with a fixed message.
                if (bool5.booleanValue()) {
                    final StocktakeScanViewModel viewModel = stocktakeScanActivity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StocktakeCollectVariantCoroutine(viewModel, null));
                } else {
                    String string2 = stocktakeScanActivity.getString(2131887712);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    StyleableToast styleableToast2 = new StyleableToast(stocktakeScanActivity);
                    styleableToast2.k0 = false;
                    styleableToast2.n0 = string2;
                    styleableToast2.h0 = 1;
                    styleableToast2.i0 = 2131952509;
                    styleableToast2.a();
                }
                break;
            case 7:
                Boolean bool6 = (Boolean) obj;
                int i8 = StocktakeScanActivity.DEFAULT_FLAG;
                // lastScanCode gets its value from StocktakeAllCheckedCoroutine, which posts true
                // when every variant in its list was stocktaken; this kind resets it and reports
                // the outcome.
                stocktakeScanActivity.getViewModel().lastScanCode.setValue(null);
                Intrinsics.checkNotNull(bool6);
                // On true, the selected stock, if any, is saved and a success toast is shown; on
                // false, only a different toast is shown.
                if (bool6.booleanValue()) {
                    Stock stock2 = (Stock) stocktakeScanActivity.getViewModel().selectedStock.getValue();
                    if (stock2 != null) {
                        stock2.stocktakeWithSave(stocktakeScanActivity, false);
                    }
                    String string3 = stocktakeScanActivity.getString(2131887710);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    StyleableToast styleableToast3 = new StyleableToast(stocktakeScanActivity);
                    styleableToast3.k0 = false;
                    styleableToast3.n0 = string3;
                    styleableToast3.h0 = 1;
                    styleableToast3.i0 = 2131952509;
                    styleableToast3.a();
                } else {
                    String string4 = stocktakeScanActivity.getString(2131887711);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    StyleableToast styleableToast4 = new StyleableToast(stocktakeScanActivity);
                    styleableToast4.k0 = false;
                    styleableToast4.n0 = string4;
                    styleableToast4.h0 = 1;
                    styleableToast4.i0 = 2131952509;
                    styleableToast4.a();
                }
                // Both outcomes clear the variant details and schedule an incremental sync.
                stocktakeScanActivity.clearVariantDetails();
                SyncScheduler.schedule(stocktakeScanActivity, SyncMode.INCREMENTAL);
                break;
            default:
                MenuItem menuItem = (MenuItem) obj;
                // A null menu item, or any id other than scan_config_menu, is ignored.
                Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                if (valueOf != null && valueOf.intValue() == R.id.scan_config_menu) {
                    int i9 = StocktakeScanActivity.DEFAULT_FLAG;
                    // Records an analytics event with two fixed labels before the settings screen
                    // opens.
                    stocktakeScanActivity.trackEventWithParams("棚卸スキャン", "設定", null);
                    // setIntent replaces the activity's own intent, so getIntent returns the new
                    // ScanSettingActivity intent. The purpose extra is added to that intent before
                    // it is launched.
                    stocktakeScanActivity.setIntent(new Intent(stocktakeScanActivity, ScanSettingActivity.class));
                    stocktakeScanActivity.getIntent().putExtra("ARG_PURPOSE", "PURPOSE_STOCKTAKE");
                    stocktakeScanActivity.permissionLauncher.launch(stocktakeScanActivity.getIntent());
                }
                break;
        }
        return unit2;
    }
}
