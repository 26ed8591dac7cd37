/*
 * Drives the quantity transfer screen, where an amount moves from one stock to another. Clicks on
 * clickView go to onIndexedClick. The first tap applies the amount to both stocks for review and
 * sets the activity's hasChanges. The second tap saves a "move_from" and a "move_to" transaction
 * and finishes. onFieldChange and invalidateAll set bits in dirtyFlags; executeBindings takes and
 * clears them under the object lock and refreshes only the views whose mask matches. The two
 * included item bindings receive the lifecycle owner, invalidation and execution from this
 * binding.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryQuantityTransferActivity;

import ui.view.effects.BindingAdapters;
import app.billing.StockDetailViewModel;
import app.billing2.ActivityHolder;
import inventory.move.ConfirmableViewModel;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;
import com.norvirix.twics.inventorymanager.R;

public final class QuantityTransferBindingImpl extends CardToolbarBinding implements IndexedClickListener {
    /**
     * In the 17-slot view array, slots 1 and 5 each include an inventory_list_item layout, whose
     * bindings land in slots 7 and 8.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding expression to slots 9 to 16 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 3; executeBindings writes the raw quantity input text into it.
     */
    public final AppCompatTextView titleView;
    /**
     * Click adapter built with index 1 that calls onIndexedClick; it is attached to clickView on
     * the full-refresh pass of executeBindings.
     */
    public final IndexedClickAdapter callback;
    /**
     * These four observers are built with local ids 0 to 3. On a full pass they are handed to
     * ViewDataBinding.s together with the previous* fields, and are then stored in those fields.
     */
    public final LiveDataRefresher fromStockObserver;
    public final LiveDataRefresher toStockObserver;
    public final LiveDataRefresher fromStockQuantityObserver;
    public final LiveDataRefresher toStockQuantityObserver;
    /**
     * Created on the first pass that has the view-model bit set and reused after that; each such
     * pass reassigns its viewModel. When the view-model is null, the button gets a null listener
     * instead.
     */
    public ConfirmClickListener3 unitConversionListener;
    /**
     * Null until executeBindings has completed one pass with bit 256; afterwards it holds the
     * observers stored by the last full pass.
     */
    public LiveDataRefresher previousFromItem;
    public LiveDataRefresher previousToItem;
    public LiveDataRefresher previousFromStock;
    public LiveDataRefresher previousToStock;
    /**
     * Bits 1 and 8 come from local ids 0 and 3, bit 2 from toItem, 4 from fromItem and 16 from
     * quantityInput. Bit 32 gates the pendingRequestCode colour, 64 the view-model sections and
     * 256 a full refresh. The -1 start value is replaced by 256 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[]{"inventory_list_item"}, new int[]{7}, new int[]{2131493051});
        includedLayouts.setIncludes(5, new String[]{"inventory_list_item"}, new int[]{8}, new int[]{2131493051});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297421, 9);
        sViewsWithIds.put(2131297423, 10);
        sViewsWithIds.put(2131297508, 11);
        sViewsWithIds.put(2131297785, 12);
        sViewsWithIds.put(2131297830, 13);
        sViewsWithIds.put(2131297787, 14);
        sViewsWithIds.put(2131297829, 15);
        sViewsWithIds.put(2131297786, 16);
    }

    public QuantityTransferBindingImpl(View view) {
        // mapBindings fills a 17-entry array with the root, the tagged views, the two included
        // bindings and the id-mapped views; the private constructor then splits that array into
        // fields.
        this(view, mapBindings(null, view, 17, includedLayouts, sViewsWithIds));
    }

    private QuantityTransferBindingImpl(View view, Object[] objArr) {
        // The superclass receives the views in slots 6, 2, 4, 10, 11 and 16 and the included item
        // bindings in slots 7 and 8.
        super(null, view, (CardView) objArr[6], (InventoryItemBinding2) objArr[7], (LinearLayoutCompat) objArr[2], (AppCompatTextView) objArr[4], (MaterialToolbar) objArr[10], (ScrollView) objArr[11], (InventoryItemBinding2) objArr[8], (TextView) objArr[16]);
        AppBarLayout appBarLayout = (AppBarLayout) objArr[9];
        TextView textView = (TextView) objArr[12];
        TextView textView2 = (TextView) objArr[14];
        View view2 = (View) objArr[15];
        View view3 = (View) objArr[13];
        // Each observer is tied to this binding with its local id, from 0 to 3.
        this.fromStockObserver = new LiveDataRefresher(this, 0);
        this.toStockObserver = new LiveDataRefresher(this, 1, false);
        this.fromStockQuantityObserver = new LiveDataRefresher(this, 2);
        this.toStockQuantityObserver = new LiveDataRefresher(this, 3, false);
        // Tags are cleared on each bound view so the layout tags used while mapping do not stay on
        // them.
        clickView.setTag((Object) null);
        ViewDataBinding fromItem = this.fromItemView;
        // Registers the included binding as contained by this one; the null check skips an include
        // that is absent.
        if (fromItem != null) {
            this.setContainedBinding(fromItem);
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ((ConstraintLayout) objArr[1]).setTag((Object) null);
        this.titleView = (AppCompatTextView) objArr[3];
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) objArr[5]).setTag((Object) null);
        this.unitConversionButton.setTag((Object) null);
        this.unitConversionLayout.setTag((Object) null);
        ViewDataBinding toItem = this.toItemView;
        if (toItem != null) {
            this.setContainedBinding(toItem);
        }
        // Marks the root view with this binding so the binding can be found from the view.
        setRootTag(view);
        // Created only after every view field is assigned; the 1 comes back as the index argument
        // of onIndexedClick.
        this.callback = new IndexedClickAdapter((IndexedClickListener) this, 1);
        // Sets the full-refresh bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public final void onIndexedClick(View view, int i) {
        // A click does nothing until an activity holder is set. Its target must be an
        // InventoryQuantityTransferActivity, or the cast throws ClassCastException.
        ActivityHolder activityHolder = this.activityHolder;
        if (activityHolder != null) {
            InventoryQuantityTransferActivity inventoryQuantityTransferActivity = (InventoryQuantityTransferActivity) activityHolder.target;
            // hasChanges is false on the first tap and is set true at the end of the else branch,
            // so the same click first previews and then commits. On commit, -1 is
            // Activity.RESULT_OK, and the activity's own intent goes back to the caller.
            if (inventoryQuantityTransferActivity.hasChanges) {
                // Confirmed: record both stock movements and close the screen.
                inventoryQuantityTransferActivity.setResult(-1, inventoryQuantityTransferActivity.getIntent());
                ConfirmableViewModel confirmableViewModel = (ConfirmableViewModel) inventoryQuantityTransferActivity.getViewModel();
                Object companion = InventoryTransactionOperation.Companion;
                // The backup quantities are Kotlin lateinit values that the view-model must have
                // set before this tap. If one is still unset,
                // throwUninitializedPropertyAccessException throws and nothing is saved.
                BigDecimal backupFromStockQuantity = confirmableViewModel.backupFromStockQuantity;
                if (backupFromStockQuantity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backupFromStockQuantity");
                    throw null;
                }
                // The source record stores the backed-up quantity as previous and the stock's
                // current, already reduced quantity as new. For example, a backup of 10 and an
                // amount of 3 give "10" and "7".
                String fromPreviousQuantity = backupFromStockQuantity.toString();
                Intrinsics.checkNotNullExpressionValue(fromPreviousQuantity, "toString(...)");
                androidx.lifecycle.LiveData fromStock = confirmableViewModel.fromStock;
                Object fromValue = fromStock.getValue();
                Intrinsics.checkNotNull(fromValue);
                String fromNewQuantity = ((Stock) fromValue).getQuantity().toString();
                Intrinsics.checkNotNullExpressionValue(fromNewQuantity, "toString(...)");
                androidx.lifecycle.LiveData toStock = confirmableViewModel.toStock;
                Object toValue = toStock.getValue();
                Intrinsics.checkNotNull(toValue);
                // The counterpart fields come from the destination stock; a null common id, title
                // or place is written as an empty string.
                String toCommonId = ((Stock) toValue).getCommonId();
                String toCommonIdText = toCommonId == null ? "" : toCommonId;
                Object toValue2 = toStock.getValue();
                Intrinsics.checkNotNull(toValue2);
                String toTitle = ((Stock) toValue2).getTitle();
                String toTitleText = toTitle == null ? "" : toTitle;
                Object toValue3 = toStock.getValue();
                Intrinsics.checkNotNull(toValue3);
                String toPlace = ((Stock) toValue3).getPlace();
                String toPlaceText = toPlace == null ? "" : toPlace;
                // This operation is for the source side. It carries both source quantities and the
                // destination's identity, and is saved with the source stock before the
                // destination record is built.
                InventoryTransactionOperation inventoryTransactionOperation = new InventoryTransactionOperation("inventories", "move_from",
                        "relative", "", fromPreviousQuantity, fromNewQuantity, toCommonIdText, toTitleText, toPlaceText);
                Object fromValue2 = fromStock.getValue();
                Intrinsics.checkNotNull(fromValue2);
                ((Stock) fromValue2).saveWithInventoryTransaction(inventoryQuantityTransferActivity, inventoryTransactionOperation, "");
                // Mirrors the source step. Previous is the destination's backup and new is its
                // increased quantity, while the counterpart fields describe the source stock, so
                // each record names the other side.
                BigDecimal backupToStockQuantity = confirmableViewModel.backupToStockQuantity;
                if (backupToStockQuantity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backupToStockQuantity");
                    throw null;
                }
                String toPreviousQuantity = backupToStockQuantity.toString();
                Intrinsics.checkNotNullExpressionValue(toPreviousQuantity, "toString(...)");
                Object toValue4 = toStock.getValue();
                Intrinsics.checkNotNull(toValue4);
                String toNewQuantity = ((Stock) toValue4).getQuantity().toString();
                Intrinsics.checkNotNullExpressionValue(toNewQuantity, "toString(...)");
                Object fromValue3 = fromStock.getValue();
                Intrinsics.checkNotNull(fromValue3);
                String fromCommonId = ((Stock) fromValue3).getCommonId();
                String fromCommonIdText = fromCommonId == null ? "" : fromCommonId;
                Object fromValue4 = fromStock.getValue();
                Intrinsics.checkNotNull(fromValue4);
                String fromTitle = ((Stock) fromValue4).getTitle();
                String fromTitleText = fromTitle == null ? "" : fromTitle;
                Object fromValue5 = fromStock.getValue();
                Intrinsics.checkNotNull(fromValue5);
                String fromPlace = ((Stock) fromValue5).getPlace();
                String fromPlaceText = fromPlace == null ? "" : fromPlace;
                InventoryTransactionOperation inventoryTransactionOperation2 = new InventoryTransactionOperation("inventories", "move_to",
                        "relative", "", toPreviousQuantity, toNewQuantity, fromCommonIdText, fromTitleText, fromPlaceText);
                Object toValue5 = toStock.getValue();
                Intrinsics.checkNotNull(toValue5);
                ((Stock) toValue5).saveWithInventoryTransaction(inventoryQuantityTransferActivity, inventoryTransactionOperation2, "");
                // Logs a completion event once both save calls have returned, then finish closes
                // the screen.
                InventoryManagerApplication.instance.logEvent("数量移動", "完了", null, null);
                inventoryQuantityTransferActivity.finish();
            } else {
                // First tap: apply the entered amount to both stocks for review.
                ConfirmableViewModel confirmableViewModel = (ConfirmableViewModel) inventoryQuantityTransferActivity.getViewModel();
                // The amount comes from the text input. Commas are stripped, so "1,250" becomes
                // 1250, and a null value counts as 0. Text that BigDecimal cannot parse throws
                // NumberFormatException before any stock changes.
                String str = confirmableViewModel.quantityInput.getValue();
                String amountText = str != null ? str.replace(",", "") : "0";
                BigDecimal bigDecimal = new BigDecimal(amountText);
                androidx.lifecycle.LiveData fromItem = confirmableViewModel.fromItem;
                // Both item view-models get the same subtitle string and colour resource. Each
                // write is skipped when the item, or its LiveData, is null.
                StockDetailViewModel stockDetailViewModel = (StockDetailViewModel) fromItem.getValue();
                androidx.lifecycle.MutableLiveData fromSubtitle;
                if (stockDetailViewModel != null) {
                    fromSubtitle = stockDetailViewModel.subtitle;
                } else {
                    fromSubtitle = null;
                }
                if (fromSubtitle != null) {
                    fromSubtitle.setValue(inventoryQuantityTransferActivity.getString(R.string.quantity_transfer_binding_title));
                }
                StockDetailViewModel stockDetailViewModel2 = (StockDetailViewModel) fromItem.getValue();
                androidx.lifecycle.LiveData fromIconColor;
                if (stockDetailViewModel2 != null) {
                    fromIconColor = stockDetailViewModel2.iconColor;
                } else {
                    fromIconColor = null;
                }
                if (fromIconColor != null) {
                    Resources resources = inventoryQuantityTransferActivity.getResources();
                    ThreadLocal threadLocal = null;
                    ((androidx.lifecycle.MutableLiveData) fromIconColor).setValue(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.activity_utils_colors, null));
                }
                androidx.lifecycle.LiveData fromStock = confirmableViewModel.fromStock;
                // A null quantity counts as zero, so an amount of 3 gives 0 − 3 = -3. A null stock
                // still fails the checkNotNull below.
                Stock stock = (Stock) fromStock.getValue();
                BigDecimal quantity;
                if (stock != null) {
                    quantity = stock.getQuantity();
                } else {
                    quantity = null;
                }
                if (quantity == null) {
                    quantity = new BigDecimal(BigInteger.ZERO);
                }
                BigDecimal subtract = quantity.subtract(bigDecimal);
                Intrinsics.checkNotNullExpressionValue(subtract, "subtract(...)");
                // The quantity is changed on the Stock object itself, and then the same object is
                // set again on the LiveData so that observers are notified of the change.
                Object fromValue = fromStock.getValue();
                Intrinsics.checkNotNull(fromValue);
                ((Stock) fromValue).setQuantity(subtract.toString());
                ((androidx.lifecycle.MutableLiveData) fromStock).setValue(fromStock.getValue());
                androidx.lifecycle.LiveData toItem = confirmableViewModel.toItem;
                StockDetailViewModel stockDetailViewModel3 = (StockDetailViewModel) toItem.getValue();
                androidx.lifecycle.MutableLiveData toSubtitle;
                if (stockDetailViewModel3 != null) {
                    toSubtitle = stockDetailViewModel3.subtitle;
                } else {
                    toSubtitle = null;
                }
                if (toSubtitle != null) {
                    toSubtitle.setValue(inventoryQuantityTransferActivity.getString(R.string.quantity_transfer_binding_title));
                }
                StockDetailViewModel stockDetailViewModel4 = (StockDetailViewModel) toItem.getValue();
                androidx.lifecycle.LiveData toIconColor;
                if (stockDetailViewModel4 != null) {
                    toIconColor = stockDetailViewModel4.iconColor;
                } else {
                    toIconColor = null;
                }
                if (toIconColor != null) {
                    Resources resources2 = inventoryQuantityTransferActivity.getResources();
                    ThreadLocal threadLocal2 = null;
                    ((androidx.lifecycle.MutableLiveData) toIconColor).setValue(androidx.core.content.res.ResourcesCompat.getColor(resources2, R.color.activity_utils_colors, null));
                }
                androidx.lifecycle.LiveData toStock = confirmableViewModel.toStock;
                // The destination follows the same steps, but the amount is added: 5 + 3 = 8.
                Stock stock3 = (Stock) toStock.getValue();
                BigDecimal quantity2;
                if (stock3 != null) {
                    quantity2 = stock3.getQuantity();
                } else {
                    quantity2 = null;
                }
                if (quantity2 == null) {
                    quantity2 = new BigDecimal(BigInteger.ZERO);
                }
                BigDecimal add = quantity2.add(bigDecimal);
                Intrinsics.checkNotNullExpressionValue(add, "add(...)");
                Object toValue = toStock.getValue();
                Intrinsics.checkNotNull(toValue);
                ((Stock) toValue).setQuantity(add.toString());
                ((androidx.lifecycle.MutableLiveData) toStock).setValue(toStock.getValue());
                // The activity's lateinit binding is read four times; each read throws if the
                // binding was never assigned.
                CardToolbarBinding cardToolbarBinding = inventoryQuantityTransferActivity.binding;
                if (cardToolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // After the preview is applied, the toolbar title and status text change and the
                // unit conversion button stops taking clicks. Setting hasChanges then arms the
                // commit path for the next tap.
                cardToolbarBinding.toolbar.setTitle(inventoryQuantityTransferActivity.getString(2131887877));
                CardToolbarBinding cardToolbarBinding2 = inventoryQuantityTransferActivity.binding;
                if (cardToolbarBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cardToolbarBinding2.unitConversionButton.setClickable(false);
                CardToolbarBinding cardToolbarBinding3 = inventoryQuantityTransferActivity.binding;
                if (cardToolbarBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cardToolbarBinding3.statusText.setText(inventoryQuantityTransferActivity.getString(2131886563));
                inventoryQuantityTransferActivity.hasChanges = true;
                CardToolbarBinding cardToolbarBinding4 = inventoryQuantityTransferActivity.binding;
                if (cardToolbarBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 33 is View.FOCUS_UP, so the scroll view jumps to its top.
                cardToolbarBinding4.scrollView.fullScroll(33);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock. A change reported while binding runs
        // therefore sets a new bit and is handled on a later pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer color = this.pendingRequestCode;
        ConfirmableViewModel confirmableViewModel = this.viewModel;
        int i = 0;
        String str = null;
        ConfirmClickListener3 confirmClickListener3;
        Stock stock2;
        StockDetailViewModel fromItemModel;
        Stock stock;
        StockDetailViewModel toItemModel;
        // 342 covers bits 2, 4, 16, 64 and 256. If none of them is set, the values below keep
        // their defaults and only the other sections can run.
        if ((j & 342) != 0) {
            // The unit conversion row is shown (visibility 0) only when the source stock has auto
            // conversion enabled; otherwise i becomes 8, View.GONE. A null view-model or a null
            // stock counts as disabled.
            long viewModelDirty = j & 320;
            if (viewModelDirty != 0) {
                boolean autoConversionUnitEnabled;
                if (confirmableViewModel != null) {
                    Stock fromStock = confirmableViewModel.fromStock.getValue();
                    if (fromStock != null) {
                        autoConversionUnitEnabled = fromStock.isAutoConversionUnitEnabled();
                    } else {
                        autoConversionUnitEnabled = false;
                    }
                    confirmClickListener3 = this.unitConversionListener;
                    if (confirmClickListener3 == null) {
                        confirmClickListener3 = new ConfirmClickListener3();
                        this.unitConversionListener = confirmClickListener3;
                    }
                    confirmClickListener3.viewModel = confirmableViewModel;
                } else {
                    autoConversionUnitEnabled = false;
                    confirmClickListener3 = null;
                }
                if (viewModelDirty != 0) {
                    if (autoConversionUnitEnabled) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                if (!autoConversionUnitEnabled) {
                    i = 8;
                }
            } else {
                confirmClickListener3 = null;
            }
            // 322 is bit 2, 64 or 256. This block re-registers the toItem LiveData under local id
            // 1, whose changes set bit 2, and reads its item model and that model's stock. Without
            // a view-model, null is registered.
            if ((j & 322) != 0) {
                androidx.lifecycle.LiveData i_22;
                if (confirmableViewModel != null) {
                    i_22 = confirmableViewModel.toItem;
                } else {
                    i_22 = null;
                }
                updateLiveDataRegistration(1, i_22);
                if (i_22 != null) {
                    toItemModel = (StockDetailViewModel) i_22.getValue();
                } else {
                    toItemModel = null;
                }
                stock2 = toItemModel != null ? toItemModel.stock : null;
            } else {
                toItemModel = null;
                stock2 = null;
            }
            // Same as above for fromItem, under local id 2, whose changes set bit 4.
            if ((j & 324) != 0) {
                androidx.lifecycle.LiveData i_2;
                if (confirmableViewModel != null) {
                    i_2 = confirmableViewModel.fromItem;
                } else {
                    i_2 = null;
                }
                updateLiveDataRegistration(2, i_2);
                if (i_2 != null) {
                    fromItemModel = (StockDetailViewModel) i_2.getValue();
                } else {
                    fromItemModel = null;
                }
                stock = fromItemModel != null ? fromItemModel.stock : null;
            } else {
                fromItemModel = null;
                stock = null;
            }
            // quantityInput is registered under local id 4, which sets bit 16; its text is shown
            // in titleView.
            if ((j & 336) != 0) {
                androidx.lifecycle.LiveData i_24;
                if (confirmableViewModel != null) {
                    i_24 = confirmableViewModel.quantityInput;
                } else {
                    i_24 = null;
                }
                updateLiveDataRegistration(4, i_24);
                if (i_24 != null) {
                    str = (String) i_24.getValue();
                }
            }
        } else {
            i = 0;
            str = null;
            toItemModel = null;
            fromItemModel = null;
            stock = null;
            stock2 = null;
            confirmClickListener3 = null;
        }
        // Bit 256 marks a full refresh. The click adapter is attached to clickView, and the four
        // observers are handed to ViewDataBinding.s with the ones stored by the previous full
        // pass.
        long initialDirty = j & 256;
        if (initialDirty != 0) {
            BindingAdapters.setListener(this.clickView, this.callback);
            ViewDataBinding.s(this.fromItemView, this.previousFromItem, this.fromStockObserver);
            ViewDataBinding.s(this.fromItemView, this.previousToItem, this.toStockObserver);
            ViewDataBinding.s(this.toItemView, this.previousFromStock, this.fromStockQuantityObserver);
            ViewDataBinding.s(this.toItemView, this.previousToStock, this.toStockQuantityObserver);
        }
        // Each item binding gets its model and stock only when its own LiveData bit, the
        // view-model bit or the full bit is set.
        if ((j & 324) != 0) {
            this.fromItemView.setState(fromItemModel);
            this.fromItemView.stock = stock;
        }
        // 288 is bit 32 or 256. Both item cards get the same pendingRequestCode colour, which may
        // be null.
        if ((j & 288) != 0) {
            this.fromItemView.setColor(color);
            this.toItemView.setColor(color);
        }
        if ((j & 336) != 0) {
            BindingAdapters.setText(this.titleView, str);
        }
        // On bit 64 or 256, the conversion button gets the reused listener (or null without a
        // view-model) and the row gets the visibility computed above.
        if ((j & 320) != 0) {
            BindingAdapters.setListener(this.unitConversionButton, confirmClickListener3);
            this.unitConversionLayout.setVisibility(i);
        }
        if ((j & 322) != 0) {
            this.toItemView.setState(toItemModel);
            this.toItemView.stock = stock2;
        }
        // These are stored after the handover, so the next full pass passes them as the previous
        // observers.
        if (initialDirty != 0) {
            this.previousFromItem = this.fromStockObserver;
            this.previousToItem = this.toStockObserver;
            this.previousFromStock = this.fromStockQuantityObserver;
            this.previousToStock = this.toStockQuantityObserver;
        }
        // The included bindings run their own pending bindings now, within the same pass as this
        // one.
        ViewDataBinding.executeBindingsOn(this.fromItemView);
        ViewDataBinding.executeBindingsOn(this.toItemView);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        boolean z2;
        boolean z3;
        // Returns true if this binding has any dirty bit, or if either included binding reports
        // pending work. The included bindings are asked only when this one is clean.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        if (z) {
            return true;
        }
        if (this.fromItemView.hasPendingBindings()) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            return true;
        }
        if (this.toItemView.hasPendingBindings()) {
            z3 = true;
        } else {
            z3 = false;
        }
        if (z3) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 256 is set, but every section mask in executeBindings includes it (e.g. 342
            // & 256 and 288 & 256 are both non-zero), so all views refresh. The included bindings
            // are invalidated as well before the rebind is requested.
            this.dirtyFlags = 256L;
        }
        this.fromItemView.invalidateAll();
        this.toItemView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Maps each local id to a dirty bit: 0→1, 1→2, 2→4, 3→8, 4→16. Only field id 0 marks
        // anything; any other field id or local id returns false, and no rebind follows.
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData l_2 = (androidx.lifecycle.MutableLiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                                z = true;
                            }
                        }
                        return z;
                    }
                    InventoryItemBinding2 inventoryItemBinding2 = (InventoryItemBinding2) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            z = true;
                        }
                    }
                    return z;
                }
                androidx.lifecycle.MutableLiveData l_22 = (androidx.lifecycle.MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            }
            androidx.lifecycle.MutableLiveData l_23 = (androidx.lifecycle.MutableLiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        InventoryItemBinding2 inventoryItemBinding22 = (InventoryItemBinding2) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner a_2) {
        // The owner is passed on to both included bindings so their LiveData observation follows
        // the same lifecycle.
        super.setLifecycleOwner(a_2);
        this.fromItemView.setLifecycleOwner(a_2);
        this.toItemView.setLifecycleOwner(a_2);
    }
}
