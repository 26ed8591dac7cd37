/*
 * Runs every observer and click action of the stocktake variant list screen as one Function1, with
 * the mode given at construction picking the branch. Modes 0 to 4 take values (an all-stocked
 * flag, the item list, a reload flag, a selected variant, the current filter) and update the
 * screen's binding and adapter. Mode 4 also installs new instances with modes 5 and 6 as click
 * handlers on the filter containers. Modes 5, 6 and 9 start coroutines in the view model's scope.
 * Mode 7 handles a menu item, and mode 8 and the default handle clicked views by opening the
 * filter or add screens.
 */
package app.stocktake.variant;

import dialog.ConfirmDialogBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentManager;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.StocktakeBinding;

import app.listeners.MenuClickListener;

import preferences.AppPreferences;

import inventorymanager.ui.util.ActivityUtils;

import kotlinx.coroutines.BuildersKt;

import recycler.BaseAdapter2;

import intents.InventoryVariantFilterIntents;

import app.concurrent.BindingAdapters;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel;

import java.util.List;

/**
 * Extending Kotlin's Lambda with arity 1 lets Kotlin code use an instance anywhere a one-argument
 * function is expected, such as an observer or a click callback.
 */
public final class StocktakeWorkVariantListBinder extends Lambda implements Function1 {
    // Selects which observer or click action this handler performs.
    public final int mode;
    public final StocktakeWorkVariantListActivity activity;

    /**
     * Creating an instance does nothing by itself; the activity and mode are read only when invoke
     * runs, so one activity can own several handlers that differ only in mode.
     */
    public StocktakeWorkVariantListBinder(StocktakeWorkVariantListActivity stocktakeWorkVariantListActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = stocktakeWorkVariantListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 8 and 0 are View.GONE and View.VISIBLE. Mode 0 starts from GONE and switches to VISIBLE
        // only for TRUE.
        int i = 8;
        // Stays null unless mode 7 receives a non-null menu item, so a null item can never match
        // the handled menu id.
        Integer itemId = null;
        Unit unit = Unit.INSTANCE;
        StocktakeWorkVariantListActivity stocktakeWorkVariantListActivity = this.activity;
        // The mode decides how obj is cast: Boolean for 0 and 2, List for 1,
        // StocktakeItemInventoryVariant for 3, InventoryMasterVariantFilter for 4, LinearLayout
        // for 5 and 6, MenuItem for 7, AppCompatImageView for 9, and LinearLayoutCompat for 8 and
        // the default. A value of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // binding and adapter are late-initialized properties of the activity. Every
                // access here rechecks them and throws UninitializedPropertyAccessException if
                // they are not set yet, so these modes must run only after the screen's views are
                // bound.
                StocktakeBinding stocktakeBinding = stocktakeWorkVariantListActivity.binding;
                if (stocktakeBinding != null) {
                    View textView = stocktakeBinding.textAllStocked;
                    Intrinsics.checkNotNullExpressionValue(textView, "textAllStocked");
                    // areEqual with TRUE treats null like false, so a null flag hides the text
                    // instead of throwing.
                    if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        i = 0;
                    }
                    textView.setVisibility(i);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                List<Object> list = (List) obj;
                InventoryRecyclerAdapter inventoryRecyclerAdapter = stocktakeWorkVariantListActivity.adapter;
                if (inventoryRecyclerAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    // The adapter's items field is set to the received list itself, without
                    // copying, and the whole list is redrawn with notifyDataSetChanged. A null
                    // list throws before anything changes.
                    inventoryRecyclerAdapter.items = list;
                    InventoryRecyclerAdapter baseAdapter2 = stocktakeWorkVariantListActivity.adapter;
                    if (baseAdapter2 != null) {
                        // adapter is read a second time after the assignment and rechecked, and
                        // either read throws the same way if it is unset.
                        baseAdapter2.notifyDataSetChanged();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 2:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                // Only true triggers a reload; false is ignored and null throws a
                // NullPointerException.
                if (bool2.booleanValue()) {
                    int i2 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                    ((StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel()).reload();
                    break;
                }
                break;
            case 3:
                StocktakeItemInventoryVariant stocktakeItemInventoryVariant = (StocktakeItemInventoryVariant) obj;
                // A null variant is ignored. Any variant is also ignored while the activity's
                // stock or stocktake item is still null, and the action view then stays as it was.
                if (stocktakeItemInventoryVariant != null) {
                    int i3 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                    if (stocktakeWorkVariantListActivity.getStock() != null && stocktakeWorkVariantListActivity.getStocktakeItem() != null) {
                        StocktakeBinding stocktakeBinding2 = stocktakeWorkVariantListActivity.binding;
                        if (stocktakeBinding2 != null) {
                            View stocktakeActionView = stocktakeBinding2.getStocktakeActionView();
                            Intrinsics.checkNotNullExpressionValue(stocktakeActionView, "stocktakeActionView");
                            stocktakeActionView.setVisibility(0);
                            StocktakeBinding stocktakeBinding3 = stocktakeWorkVariantListActivity.binding;
                            if (stocktakeBinding3 != null) {
                                FragmentManager fragmentManager = stocktakeWorkVariantListActivity.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                                Stock stock = stocktakeWorkVariantListActivity.getStock();
                                Intrinsics.checkNotNull(stock);
                                StocktakeItem stocktakeItem = stocktakeWorkVariantListActivity.getStocktakeItem();
                                Intrinsics.checkNotNull(stocktakeItem);
                                // bind receives the fragment manager along with the stock, the
                                // stocktake item and the selected variant. adjustBottomPadding is
                                // called only after the view has been made visible and bound.
                                stocktakeBinding3.getStocktakeActionView().bind(fragmentManager, stock, stocktakeItem, stocktakeItemInventoryVariant);
                                StocktakeWorkVariantListActivity.adjustBottomPadding(stocktakeWorkVariantListActivity);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            case 4:
                InventoryMasterVariantFilter inventoryMasterVariantFilter = (InventoryMasterVariantFilter) obj;
                // A null filter throws here, before any view changes.
                Intrinsics.checkNotNull(inventoryMasterVariantFilter);
                StocktakeBinding stocktakeBinding4 = stocktakeWorkVariantListActivity.binding;
                if (stocktakeBinding4 != null) {
                    // An empty-filter flag equal to TRUE selects one drawable. False or null
                    // selects the other, which is the same one the summary container uses when its
                    // own flag is off.
                    Drawable drawable = BindingAdapters.getDrawable(Intrinsics.areEqual(inventoryMasterVariantFilter.getFilterEmptyFlag(), Boolean.TRUE) ? 2131230862 : 2131230861);
                    LinearLayout linearLayout = stocktakeBinding4.statusContainer;
                    linearLayout.setBackground(drawable);
                    StocktakeBinding stocktakeBinding5 = stocktakeWorkVariantListActivity.binding;
                    if (stocktakeBinding5 != null) {
                        // Each filter update installs a fresh mode-5 handler on the status
                        // container, so a click there launches ToggleEmptyFilterCoroutine. The
                        // summary container gets a mode-6 handler in the same way below.
                        AppPreferences.setOnClickListener(stocktakeBinding5.statusContainer, new StocktakeWorkVariantListBinder(stocktakeWorkVariantListActivity, 5));
                        StocktakeBinding stocktakeBinding6 = stocktakeWorkVariantListActivity.binding;
                        if (stocktakeBinding6 != null) {
                            // The summary container follows the same rule with the deadline flag:
                            // only TRUE picks its own drawable.
                            stocktakeBinding6.summaryContainer.setBackground(BindingAdapters.getDrawable(Intrinsics.areEqual(inventoryMasterVariantFilter.getFilterDeadlineFlag(), Boolean.TRUE) ? 2131230863 : 2131230861));
                            StocktakeBinding stocktakeBinding7 = stocktakeWorkVariantListActivity.binding;
                            if (stocktakeBinding7 != null) {
                                AppPreferences.setOnClickListener(stocktakeBinding7.summaryContainer, new StocktakeWorkVariantListBinder(stocktakeWorkVariantListActivity, 6));
                                // The count decides the footer state. Above zero, for example 3,
                                // the footer gets the alternate background and text, the icon is
                                // hidden, and the badge shows "3" along with the reset button. At
                                // zero the footer, text and icon go back, and the badge and reset
                                // button are hidden.
                                int countFilterDetail = inventoryMasterVariantFilter.countFilterDetail();
                                if (countFilterDetail > 0) {
                                    StocktakeBinding stocktakeBinding8 = stocktakeWorkVariantListActivity.binding;
                                    if (stocktakeBinding8 != null) {
                                        stocktakeBinding8.footerContainer.setBackground(BindingAdapters.getDrawable(2131230882));
                                        StocktakeBinding stocktakeBinding9 = stocktakeWorkVariantListActivity.binding;
                                        if (stocktakeBinding9 != null) {
                                            // The total text switches between two string
                                            // resources: the first when at least one filter detail
                                            // is set, the second when none is.
                                            stocktakeBinding9.totalText.setText(stocktakeWorkVariantListActivity.getString(2131886408));
                                            StocktakeBinding stocktakeBinding10 = stocktakeWorkVariantListActivity.binding;
                                            if (stocktakeBinding10 != null) {
                                                View imageView = stocktakeBinding10.iconFilterDetailButton;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "iconFilterDetailButton");
                                                // With filters set, the icon gives way to the
                                                // numeric badge; with none, the icon returns and the
                                                // badge hides. So exactly one of the two is visible
                                                // after each update.
                                                imageView.setVisibility(8);
                                                StocktakeBinding stocktakeBinding11 = stocktakeWorkVariantListActivity.binding;
                                                if (stocktakeBinding11 != null) {
                                                    View textView2 = stocktakeBinding11.filterDetailCount;
                                                    Intrinsics.checkNotNullExpressionValue(textView2, "filterDetailCount");
                                                    textView2.setVisibility(0);
                                                    StocktakeBinding stocktakeBinding12 = stocktakeWorkVariantListActivity.binding;
                                                    if (stocktakeBinding12 != null) {
                                                        stocktakeBinding12.filterDetailCount.setText(String.valueOf(countFilterDetail));
                                                        StocktakeBinding stocktakeBinding13 = stocktakeWorkVariantListActivity.binding;
                                                        if (stocktakeBinding13 != null) {
                                                            View imageView2 = stocktakeBinding13.resetFilterButton;
                                                            Intrinsics.checkNotNullExpressionValue(imageView2, "resetFilterButton");
                                                            // The reset button is visible only while at least
                                                            // one filter detail is set.
                                                            imageView2.setVisibility(0);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    StocktakeBinding stocktakeBinding14 = stocktakeWorkVariantListActivity.binding;
                                    if (stocktakeBinding14 != null) {
                                        stocktakeBinding14.footerContainer.setBackground(BindingAdapters.getDrawable(2131230881));
                                        StocktakeBinding stocktakeBinding15 = stocktakeWorkVariantListActivity.binding;
                                        if (stocktakeBinding15 != null) {
                                            stocktakeBinding15.totalText.setText(stocktakeWorkVariantListActivity.getString(2131886409));
                                            StocktakeBinding stocktakeBinding16 = stocktakeWorkVariantListActivity.binding;
                                            if (stocktakeBinding16 != null) {
                                                View imageView3 = stocktakeBinding16.iconFilterDetailButton;
                                                Intrinsics.checkNotNullExpressionValue(imageView3, "iconFilterDetailButton");
                                                imageView3.setVisibility(0);
                                                StocktakeBinding stocktakeBinding17 = stocktakeWorkVariantListActivity.binding;
                                                if (stocktakeBinding17 != null) {
                                                    View textView3 = stocktakeBinding17.filterDetailCount;
                                                    Intrinsics.checkNotNullExpressionValue(textView3, "filterDetailCount");
                                                    textView3.setVisibility(8);
                                                    StocktakeBinding stocktakeBinding18 = stocktakeWorkVariantListActivity.binding;
                                                    if (stocktakeBinding18 != null) {
                                                        View imageView4 = stocktakeBinding18.resetFilterButton;
                                                        Intrinsics.checkNotNullExpressionValue(imageView4, "resetFilterButton");
                                                        imageView4.setVisibility(8);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                // The clicked container is only null-checked; nothing else about it is used.
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                int i4 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                StocktakeWorkVariantListViewModel stocktakeWorkVariantListViewModel = (StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel();
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared. EmptyCoroutineContext and DEFAULT start mean it uses the scope's
                // dispatcher and is scheduled at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeWorkVariantListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleEmptyFilterCoroutine(stocktakeWorkVariantListViewModel, null));
                break;
            case 6:
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                int i5 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                StocktakeWorkVariantListViewModel stocktakeWorkVariantListViewModel2 = (StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel();
                // Works like mode 5, but for the summary container, and launches
                // ToggleDeadlineFilterCoroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeWorkVariantListViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleDeadlineFilterCoroutine(stocktakeWorkVariantListViewModel2, null));
                break;
            case 7:
                MenuItem menuItem = (MenuItem) obj;
                if (menuItem != null) {
                    itemId = Integer.valueOf(menuItem.getItemId());
                }
                // Only this one menu id is handled; any other item, or a null item, falls through
                // with no action.
                if (itemId != null && itemId.intValue() == 2131296373) {
                    int i6 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                    // When the activity is restricted, only the restriction message is shown and
                    // no dialog opens.
                    if (ActivityUtils.isRestricted(stocktakeWorkVariantListActivity)) {
                        ActivityUtils.showRestrictedMessage(stocktakeWorkVariantListActivity);
                        break;
                    } else {
                        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                        FragmentManager dialogFragmentManager = stocktakeWorkVariantListActivity.getSupportFragmentManager();
                        String string = stocktakeWorkVariantListActivity.getString(2131887746);
                        String string2 = stocktakeWorkVariantListActivity.getString(2131887745);
                        String string3 = stocktakeWorkVariantListActivity.getString(2131886869);
                        // Four strings are read from resources for the dialog. The last two are
                        // passed after the MenuClickListener, which is built around this activity.
                        String string4 = stocktakeWorkVariantListActivity.getString(2131886240);
                        MenuClickListener menuClickListener = new MenuClickListener(stocktakeWorkVariantListActivity);
                        // The fragment manager and the first string are null-checked before show
                        // and throw a NullPointerException if either is missing.
                        Intrinsics.checkNotNull(dialogFragmentManager);
                        Intrinsics.checkNotNull(string);
                        // The last argument marks which parameters keep their default values.
                        ConfirmDialogBuilder.show(confirmDialogBuilder, dialogFragmentManager, "StocktakeWorkVariantListActivity", null, string, string2, menuClickListener, string3, string4, 0, null, false, null, null, null, false, 65284);
                        break;
                    }
                }
                break;
            case 8:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                int i7 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                Stock stock2 = stocktakeWorkVariantListActivity.getStock();
                // Without a loaded stock the click does nothing; otherwise the filter intent for
                // that stock is launched through addLauncher.
                if (stock2 != null) {
                    int i8 = InventoryVariantFilterActivity.DEFAULT_REQUEST;
                    Intent filterIntent = InventoryVariantFilterIntents.createIntent(stocktakeWorkVariantListActivity, stock2);
                    stocktakeWorkVariantListActivity.addLauncher.launch(filterIntent);
                    break;
                }
                break;
            case 9:
                Intrinsics.checkNotNullParameter((AppCompatImageView) obj, "it");
                int i9 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                Stock stock3 = stocktakeWorkVariantListActivity.getStock();
                // As in mode 8, nothing happens while the stock is null. The coroutine is given
                // the stock read at click time.
                if (stock3 != null) {
                    StocktakeWorkVariantListViewModel stocktakeWorkVariantListViewModel3 = (StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeWorkVariantListViewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyStockFilterCoroutine(stocktakeWorkVariantListViewModel3, stock3, null));
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                // The restriction check comes first, so a restricted screen shows its message even
                // when no stock is loaded.
                if (ActivityUtils.isRestricted(stocktakeWorkVariantListActivity)) {
                    ActivityUtils.showRestrictedMessage(stocktakeWorkVariantListActivity);
                    break;
                } else {
                    int i10 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                    // Both the stock and the stocktake item must be non-null to open the add
                    // screen; otherwise the click is ignored.
                    if (stocktakeWorkVariantListActivity.getStock() != null && stocktakeWorkVariantListActivity.getStocktakeItem() != null) {
                        int i11 = StocktakeWorkVariantAddActivity.DEFAULT_REQUEST;
                        Stock stock4 = stocktakeWorkVariantListActivity.getStock();
                        Intrinsics.checkNotNull(stock4);
                        StocktakeItem stocktakeItem2 = stocktakeWorkVariantListActivity.getStocktakeItem();
                        Intrinsics.checkNotNull(stocktakeItem2);
                        Intent intent = new Intent(stocktakeWorkVariantListActivity, StocktakeWorkVariantAddActivity.class);
                        intent.putExtra("EXTRA_STOCK", stock4);
                        intent.putExtra("EXTRA_STOCKTAKE_ITEM", stocktakeItem2);
                        // The add screen gets both objects as intent extras, which needs Stock and
                        // StocktakeItem to be Serializable or Parcelable. It is started through
                        // editLauncher.
                        stocktakeWorkVariantListActivity.editLauncher.launch(intent);
                        break;
                    }
                }
                break;
        }
        // Every branch, the ignored cases included, returns the same Unit.
        return unit;
    }
}
