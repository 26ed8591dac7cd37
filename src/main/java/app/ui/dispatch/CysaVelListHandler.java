/*
 * Routes six kinds of events from the packing slip list screen through one Kotlin Function1, and
 * the index given to the constructor picks the branch. Branch 0 refreshes the list, the empty
 * state, the header flag and the total line from a new slip list. Branch 1 opens the details
 * screen for a slip, and branch 2 restyles the action button from the filter params. Branch 3
 * opens the filter screen with the current params as JSON, branch 4 clears the deleting flag and
 * reloads, and any other index handles a menu item. Every branch works on the owning activity's
 * binding, adapter, launchers or view model, and each returns Unit.
 */
package app.ui.dispatch;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.inventory.bravifen.RecordListAdapter;

import app.databinding.CysaVelListBinding;

import androidx.activity.result.ActivityResultLauncher;

import preferences.AppPreferences;

import formatting.CurrencyFormatter;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.settings.CysaVelSettingActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

// Shared callback for the packing slip list screen; the case index selects which event is handled.
public final class CysaVelListHandler extends Lambda implements Function1 {

  /**
   * Branch selector fixed at construction; values 0 to 4 pick a case and any other value falls to
   * the menu-item branch.
   */
  public final int $case;
  /**
   * Screen whose views, adapter, launchers and view model the branches read and update.
   */
  public final CysaVelListActivity activity;

  public CysaVelListHandler(CysaVelListActivity cysaVelListActivity, int i) {
    super(1);
    this.$case = i;
    this.activity = cysaVelListActivity;
  }

  /**
   * Casts obj to the type its branch expects (slip list, slip, filter params, Boolean or
   * MenuItem), so a mismatched argument throws ClassCastException; any binding, adapter or
   * launcher still null throws UninitializedPropertyAccessException at the point it is read.
   */
  @Override
  public final Object invoke(Object obj) {
    boolean isSettingsItem;
    // Stays false unless the summed total is exactly 0.0, so the total line shows for any nonzero
    // sum, negative ones included.
    boolean isTotalZero = false;
    Unit unit = Unit.INSTANCE;
    CysaVelListActivity activity = this.activity;
    switch (this.$case) {
      case 0:
        ArrayList arrayList = (ArrayList) obj;
        // A non-empty list shows the recycler and hides the status text; an empty list does the
        // reverse.
        if (arrayList.size() > 0) {
          CysaVelListBinding recyclerBinding = activity.binding;
          if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          recyclerBinding.recyclerView.setVisibility(0);
          CysaVelListBinding statusBinding = activity.binding;
          if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          statusBinding.statusText.setVisibility(8);
        } else {
          CysaVelListBinding recyclerBinding = activity.binding;
          if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          recyclerBinding.recyclerView.setVisibility(8);
          CysaVelListBinding statusBinding = activity.binding;
          if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          statusBinding.statusText.setVisibility(0);
        }
        RecordListAdapter recordListAdapter = activity.packingSlipAdapter;
        if (recordListAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // The adapter gets its own mutable copy of the list, so later changes to arrayList do not
        // reach it.
        recordListAdapter.items = CollectionsKt.toMutableList((java.util.Collection) arrayList);
        RecordListAdapter headerAdapter = activity.packingSlipAdapter;
        if (headerAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // The header row appears only while the view model reports a filter as applied.
        headerAdapter.hasHeader = ((CysaVelListViewModel) activity.getViewModel()).isFilterApplied;
        RecyclerView.Adapter notifyAdapter = activity.packingSlipAdapter;
        if (notifyAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // Full rebind after both the items and the header flag are set; notifying before either
        // assignment would redraw with stale values.
        notifyAdapter.notifyDataSetChanged();
        // Only the first delivered list queues the refresh task on the recycler's message queue,
        // and clearing the flag keeps later lists from queuing it again.
        if (activity.isFirstLoad) {
          CysaVelListBinding binding = activity.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          binding.recyclerView.post(new CysaVelRefreshTask(activity, 1));
          activity.isFirstLoad = false;
        }
        // The preference defaults to true, so the total is computed unless it has been switched
        // off.
        if (AppPreferences.getPreferences(activity).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", true)) {
          CysaVelListViewModel viewModel = (CysaVelListViewModel) activity.getViewModel();
          // Sums the view model's current slip list rather than the argument; a null list or a
          // null amount counts as 0.0, e.g. amounts 1200.0, null and 300.5 give 1501.5.
          ArrayList currentSlips = (ArrayList) viewModel.cysaVel.getValue();
          double total = 0.0;
          if (currentSlips != null) {
            Iterator it = currentSlips.iterator();
            while (it.hasNext()) {
              Double totalAmount = ((PackingSlip) it.next()).getTotalAmount();
              total += totalAmount != null ? totalAmount.doubleValue() : 0.0;
            }
          }
          MutableLiveData displayTotalAmount = viewModel.isDisplayTotalAmount;
          if (total == 0.0) {
            isTotalZero = true;
          }
          displayTotalAmount.setValue(Boolean.valueOf(!isTotalZero));
          // Hidden unit prices override the zero check and hide the total even when the sum is
          // nonzero.
          if (viewModel.isUnitPriceHidden) {
            displayTotalAmount.setValue(Boolean.FALSE);
          }
          // Joins the total label, the separator label and the formatted sum with no spaces added
          // between them.
          viewModel.searchText.setValue(String.format("%s%s%s", Arrays.copyOf(new Object[]{activity.getString(R.string.label_total), activity.getString(R.string.label_yen_separate), CurrencyFormatter.formatAmount(total)}, 3)));
        }
        return unit;
      case 1:
        // Opens the details screen with the tapped slip as the EXTRA_PACKING_SLIP extra, through
        // the activity's filterResultLauncher.
        PackingSlip packingSlip = (PackingSlip) obj;
        Intent intent = new Intent(activity, CysaVelDetailsActivity.class);
        intent.putExtra("EXTRA_PACKING_SLIP", packingSlip);
        ActivityResultLauncher detailsLauncher = activity.filterResultLauncher;
        if (detailsLauncher == null) {
          Intrinsics.throwUninitializedPropertyAccessException("cysaVelDetailsActivityLauncher");
          throw null;
        }
        detailsLauncher.launch(intent);
        return unit;
      case 2:
        // When isNotAllSet is true, isEmpty becomes false and the button turns white with grey
        // text and stroke; otherwise isEmpty becomes true and the button turns blue accent with
        // white text.
        if (((PurchaseOrPackingSlipFilterParams) obj).isNotAllSet()) {
          int flag = CysaVelListActivity.DEFAULT_FLAG;
          ((CysaVelListViewModel) activity.getViewModel()).isEmpty.setValue(Boolean.FALSE);
          CysaVelListBinding backgroundBinding = activity.binding;
          if (backgroundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          backgroundBinding.actionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
          CysaVelListBinding textBinding = activity.binding;
          if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          textBinding.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.grey));
          CysaVelListBinding strokeBinding = activity.binding;
          if (strokeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          strokeBinding.actionButton.setStrokeColor(ContextCompat.getColorStateList(activity, R.color.grey));
        } else {
          int flag = CysaVelListActivity.DEFAULT_FLAG;
          ((CysaVelListViewModel) activity.getViewModel()).isEmpty.setValue(Boolean.TRUE);
          CysaVelListBinding backgroundBinding = activity.binding;
          if (backgroundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          backgroundBinding.actionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.blueAccent));
          CysaVelListBinding textBinding = activity.binding;
          if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          textBinding.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
          CysaVelListBinding strokeBinding = activity.binding;
          if (strokeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          strokeBinding.actionButton.setStrokeColor(ContextCompat.getColorStateList(activity, R.color.blueAccent));
        }
        return unit;
      case 3:
        Boolean showFilter = (Boolean) obj;
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNull(showFilter);
        // Only true opens the filter screen; false returns without any change.
        if (showFilter.booleanValue()) {
          int flag = CysaVelListActivity.DEFAULT_FLAG;
          Intent filterIntent = new Intent(activity, CysaVelAndReceiveFilterActivity.class);
          filterIntent.putExtra("EXTRA_IS_LOADING", false);
          CysaVelListViewModel viewModel = (CysaVelListViewModel) activity.getViewModel();
          // Current filter params are serialised with Gson so the filter screen receives them as a
          // JSON string extra.
          String json = new Gson().toJson(viewModel.getFilterParams(activity));
          filterIntent.putExtra("EXTRA_PARAMS", json);
          ActivityResultLauncher paramsLauncher = activity.detailsResultLauncher;
          if (paramsLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chooseParamsActivityLauncher");
            throw null;
          }
          paramsLauncher.launch(filterIntent);
          // Refreshing is reset to false after the filter screen launch is requested.
          MutableLiveData refreshing = ((CysaVelListViewModel) activity.getViewModel()).isRefreshing;
          Boolean refreshingValue = Boolean.FALSE;
          refreshing.setValue(refreshingValue);
        }
        return unit;
      // Any emission clears isDeleting to null and then reloads the slips with the current filter
      // params, passing true to loadCysaVel.
      case 4:
        Boolean value = (Boolean) obj;
        int reloadFlag = CysaVelListActivity.DEFAULT_FLAG;
        ((CysaVelListViewModel) activity.getViewModel()).isDeleting.setValue(null);
        ((CysaVelListViewModel) activity.getViewModel()).loadCysaVel(activity, true, ((CysaVelListViewModel) activity.getViewModel()).getFilterParams(activity));
        return unit;
      default:
        MenuItem menuItem = (MenuItem) obj;
        // A null menu item yields a null id, which counts as not the settings item.
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (itemId == null || itemId.intValue() != R.id.settings_menu_item) {
          isSettingsItem = false;
        } else {
          isSettingsItem = true;
        }
        // Only the settings item opens the settings screen, through createPackingSlipLauncher;
        // other items return Unit with no action.
        if (isSettingsItem) {
          int flag = CysaVelListActivity.DEFAULT_FLAG;
          Intent settingsIntent = new Intent(activity, CysaVelSettingActivity.class);
          settingsIntent.addFlags(67108864);
          activity.createPackingSlipLauncher.launch(settingsIntent);
        }
        return unit;
    }
  }
}
