/*
 * Serves as a single Function1 callback for the receiving list screen, whose behaviour is fixed by
 * the kind value given at construction. Kind 0 reacts to a new purchase list: it shows either the
 * list or the message text, hands the list to the adapter, scrolls to the top after a refresh
 * request and rebuilds the total-amount header. Kind 1 opens the details screen for a chosen
 * purchase, kind 2 colours the button by the state of new filter params, kind 3 opens the filter
 * screen when handed true, and any other kind handles a menu item. Every branch reads views, the
 * view model or launchers from the activity, so those must be initialised before the callback
 * fires.
 */
package app.purchase;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

import app.databinding.RefreshListBinding;

import app.inventory.bravifen.RecordListAdapter;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import recycler.BaseAdapter2;

import android.content.Intent;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;
import com.norvirix.twics.inventorymanager.ui.receive.settings.ReceivingSettingActivity;

import androidx.activity.result.ActivityResultLauncher;

import formatting.CurrencyFormatter;

import preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ReceivingListObserver extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 3 pick the list, selection, filter-params and loading
     * branches, and every other value treats the argument as a MenuItem.
     */
    public final int kind;
    public final ReceivingListActivity activity;

    public ReceivingListObserver(ReceivingListActivity receivingListActivity, int i) {
        // An arity of 1 matches Function1, whose invoke takes exactly one argument.
        super(1);
        this.kind = i;
        this.activity = receivingListActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ReceivingListActivity this$0 = this.activity;
        // Stays null unless the default branch gets a non-null MenuItem, so a null item can never
        // match the settings id.
        Object obj2 = null;
        switch (this.kind) {
            case 0:
                // An empty list hides the recycler view (GONE, 8) and shows the message text
                // (VISIBLE, 0); a non-empty list does the reverse.
                ArrayList<Purchase> purchases = (ArrayList) obj;
                if (!purchases.isEmpty()) {
                    RefreshListBinding refreshListBinding = this$0.binding;
                    // A null binding means the layout has not been set up yet; the Kotlin helper
                    // throws UninitializedPropertyAccessException naming the property, so the
                    // throw null after it is never reached.
                    if (refreshListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding.recyclerView.setVisibility(0);
                    RefreshListBinding refreshListBinding2 = this$0.binding;
                    if (refreshListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding2.messageText.setVisibility(8);
                } else {
                    RefreshListBinding refreshListBinding3 = this$0.binding;
                    if (refreshListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding3.recyclerView.setVisibility(8);
                    RefreshListBinding refreshListBinding4 = this$0.binding;
                    if (refreshListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding4.messageText.setVisibility(0);
                }
                // The adapter receives the same list instance, not a copy, and
                // notifyDataSetChanged below then rebinds every row.
                RecordListAdapter recordListAdapter = this$0.adapter;
                if (recordListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recordListAdapter.items = purchases;
                // The initialized flag is copied from the view model and also drives hasHeader on
                // the next line, so both adapter flags change together on each update.
                recordListAdapter.initialized = ((PurchaseViewModel) this$0.getViewModel()).initialized;
                // More may follow: the extra row after the last purchase is the load-more button.
                recordListAdapter.hasHeader = recordListAdapter.initialized;
                RecordListAdapter baseAdapter = this$0.adapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseAdapter.notifyDataSetChanged();
                // The hasPendingRefresh flag is set by onRefresh. Posting scroll task kind 1
                // defers the jump to position 0 until after the data change already queued, and
                // clearing the flag stops later list updates from scrolling.
                if (this$0.hasPendingRefresh) {
                    RefreshListBinding refreshListBinding5 = this$0.binding;
                    if (refreshListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding5.recyclerView.post(new ReceivingListTask(this$0, 1));
                    this$0.hasPendingRefresh = false;
                }
                // A missing preference counts as enabled because the default is true; when it is
                // disabled, canExport and the header text keep their previous values.
                if (AppPreferences.getPreferences(this$0).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_RECEIVING", true)) {
                    PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this$0.getViewModel();
                    // Sums the view model's current list rather than the argument; a purchase with
                    // a null total adds 0, so totals 10.5, null and 4.5 give 15.0.
                    ArrayList<Purchase> arrayList = (ArrayList) purchaseViewModel.purchases.getValue();
                    double d = 0.0d;
                    // A null list leaves the sum at 0.0.
                    if (arrayList != null) {
                        Iterator<Purchase> it = arrayList.iterator();
                        double d2 = 0.0d;
                        while (it.hasNext()) {
                            Double totalAmount = it.next().getTotalAmount();
                            d2 += totalAmount != null ? totalAmount.doubleValue() : 0.0d;
                        }
                        d = d2;
                    }
                    MutableLiveData canExport = (MutableLiveData) purchaseViewModel.canExport;
                    // canExport becomes true only for a non-zero sum, so totals of 5.0 and -5.0
                    // (sum 0.0) disable it; hidePrice then forces it to false whatever the sum.
                    boolean z = true;
                    if (!(d == 0.0d)) {
                        z = false;
                    }
                    canExport.setValue(!z);
                    if (purchaseViewModel.hidePrice) {
                        canExport.setValue(Boolean.FALSE);
                    }
                    // The header text is the total-amount label, the equal-sign string and the
                    // formatted sum joined with no separators, and it is written into searchQuery.
                    purchaseViewModel.searchQuery.setValue(String.format("%s%s%s", Arrays.copyOf(new Object[]{this$0.getString(R.string.record_list_template_header_text_total_amount), this$0.getString(R.string.word_equal_sign), CurrencyFormatter.formatAmount(d)}, 3)));
                }
                return unit;
            case 1:
                // The chosen purchase travels to the details screen as EXTRA_PURCHASE; its result
                // comes back through detailLauncher, and a missing launcher throws instead of
                // opening anything.
                Purchase selectedValue = (Purchase) obj;
                Intent intent = new Intent(this$0, ReceivingDetailsActivity.class);
                intent.putExtra("EXTRA_PURCHASE", selectedValue);
                ActivityResultLauncher resultLauncher = this$0.detailLauncher;
                if (resultLauncher != null) {
                    resultLauncher.launch(intent);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("receivingDetailsActivityLauncher");
                throw null;
            case 2:
                PurchaseOrPackingSlipFilterParams changedParams = (PurchaseOrPackingSlipFilterParams) obj;
                // When isNotAllSet returns true, the error flag is cleared and the button gets the
                // normal background, text and stroke colours; otherwise the error flag is set and
                // the button switches to the error background and stroke with background-coloured
                // text.
                if (changedParams.isNotAllSet()) {
                    int i2 = ReceivingListActivity.DEFAULT_POSITION;
                    ((PurchaseViewModel) this$0.getViewModel()).error.setValue(Boolean.FALSE);
                    RefreshListBinding refreshListBinding6 = this$0.binding;
                    if (refreshListBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding6.button.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this$0, R.color.background));
                    RefreshListBinding refreshListBinding7 = this$0.binding;
                    if (refreshListBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding7.button.setTextColor(androidx.core.content.ContextCompat.getColor(this$0, R.color.primary_text));
                    RefreshListBinding refreshListBinding8 = this$0.binding;
                    if (refreshListBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding8.button.setStrokeColor(androidx.core.content.ContextCompat.getColorStateList(this$0, R.color.primary_text));
                } else {
                    int i3 = ReceivingListActivity.DEFAULT_POSITION;
                    ((PurchaseViewModel) this$0.getViewModel()).error.setValue(Boolean.TRUE);
                    RefreshListBinding refreshListBinding9 = this$0.binding;
                    if (refreshListBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding9.button.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this$0, R.color.error));
                    RefreshListBinding refreshListBinding10 = this$0.binding;
                    if (refreshListBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding10.button.setTextColor(androidx.core.content.ContextCompat.getColor(this$0, R.color.background));
                    RefreshListBinding refreshListBinding11 = this$0.binding;
                    if (refreshListBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding11.button.setStrokeColor(androidx.core.content.ContextCompat.getColorStateList(this$0, R.color.error));
                }
                return unit;
            case 3:
                int i4 = ReceivingListActivity.DEFAULT_POSITION;
                // A null value throws here; false does nothing and simply returns Unit.
                Intrinsics.checkNotNull((Boolean) obj);
                if (((Boolean) obj).booleanValue()) {
                    this$0.getClass();
                    Intent intent2 = new Intent(this$0, CysaVelAndReceiveFilterActivity.class);
                    intent2.putExtra("EXTRA_IS_LOADING", true);
                    // The view model loads the current filter params, which go over as a JSON
                    // string, and EXTRA_IS_LOADING is set to true.
                    intent2.putExtra("EXTRA_PARAMS", new Gson().toJson(((PurchaseViewModel) this$0.getViewModel()).loadFilterParams(this$0)));
                    ActivityResultLauncher resultLauncher2 = this$0.filterLauncher;
                    if (resultLauncher2 != null) {
                        // Once the filter screen is launched, the view model's refreshing flag is
                        // cleared; a missing launcher throws first, so the flag then stays as it
                        // was.
                        resultLauncher2.launch(intent2);
                        ((PurchaseViewModel) this$0.getViewModel()).refreshing.setValue(Boolean.FALSE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseParamsActivityLauncher");
                        throw null;
                    }
                }
                return unit;
            default:
                MenuItem item = (MenuItem) obj;
                if (item != null) {
                    obj2 = Integer.valueOf(item.getItemId());
                }
                // Only one fixed menu item id opens the settings screen; every other item, or none
                // at all, is ignored.
                if (obj2 != null && ((Integer) obj2).intValue() == 2131296339) {
                    int i5 = ReceivingListActivity.DEFAULT_POSITION;
                    this$0.getClass();
                    Intent intent3 = new Intent(this$0, ReceivingSettingActivity.class);
                    // Adds a fixed flag value to the intent before launching it through the
                    // activity's resultLauncher.
                    intent3.addFlags(67108864);
                    this$0.resultLauncher.launch(intent3);
                    return unit;
                }
                return unit;
        }
    }
}
