/*
 * Single-argument callback tied to an InventoryShowActivity, where kind picks how the received
 * value is used. Kinds 0 and 7 take a list, store it as the adapter's items or attachments and
 * redraw every row. Kinds 1 to 6 take a Boolean and act only on true. They open the variant list,
 * the history list or the move screen, confirm a location change, confirm deletion, or toast that
 * deletion finished. Any other kind takes a menu item and opens the edit screen for R.id.edit.
 * Branches that read adapter or stock throw UninitializedPropertyAccessException if the activity
 * has not set them yet.
 */
package app.inventory.show;

import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import app.versions.BindingAction;
import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.dialog.MessageDialog;
import app.dispatch2.DispatchingWrapper;
import layouts.IncludedLayouts;
import dialog.ConfirmDialogBuilder;
import inventorymanager.ui.util.ActivityUtils;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListActivity;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InventoryShowCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final InventoryShowActivity activity;

    public InventoryShowCallback(InventoryShowActivity inventoryShowActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = inventoryShowActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        InventoryShowActivity inventoryShowActivity = this.activity;
        switch (this.kind) {
            case 0:
                // checkNotNull throws NullPointerException on a null list before the adapter sees
                // it.
                List list = (List) obj;
                InventoryShowAdapter inventoryShowAdapter = inventoryShowActivity.adapter;
                if (inventoryShowAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    inventoryShowAdapter.items = list;
                    RecyclerView.Adapter recyclerAdapter = inventoryShowActivity.adapter;
                    if (recyclerAdapter != null) {
                        // notifyDataSetChanged redraws every row rather than diffing the old and
                        // new lists.
                        recyclerAdapter.notifyDataSetChanged();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 1:
                // Unboxing throws NullPointerException on a null Boolean; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    Intent intent = new Intent(inventoryShowActivity, (Class<?>) InventoryVariantListActivity.class);
                    Stock stock = inventoryShowActivity.stock;
                    if (stock == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stock");
                        throw null;
                    }
                    // The stock travels as the EXTRA_STOCK extra, which requires Stock to be
                    // Parcelable or Serializable for putExtra to accept it.
                    intent.putExtra("EXTRA_STOCK", stock);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If the variant list is already
                    // in the task, the activities above it are closed and it is reused rather than
                    // stacked again.
                    intent.addFlags(67108864);
                    inventoryShowActivity.startActivity(intent);
                }
                return unit;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    int initMarker = InventoryShowActivity.initMarker;
                    // Without the GalviDor feature the tap does nothing at all; no
                    // locked-feature dialog is shown here, unlike the move branch.
                    if (new AccountManager(inventoryShowActivity).hasFeature(AccountFeature.GalviDor)) {
                        Intent intent = new Intent(inventoryShowActivity, (Class<?>) GalviDorListActivity.class);
                        Stock stock = inventoryShowActivity.stock;
                        if (stock == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stock");
                            throw null;
                        }
                        intent.putExtra("EXTRA_STOCK", stock);
                        // Started through historyLauncher rather than startActivity, unlike the
                        // variant list.
                        inventoryShowActivity.historyLauncher.launch(intent);
                    }
                }
                return unit;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    int initMarker = InventoryShowActivity.initMarker;
                    AccountManager accountManager = new AccountManager(inventoryShowActivity);
                    AccountFeature accountFeature = AccountFeature.InventoryMove;
                    // Checks run in order. A missing InventoryMove feature shows the
                    // IncludedLayouts screen for it, then ActivityUtils.isBlocked leads to the
                    // blocked message, and only after both does the move screen open with the
                    // stock.
                    if (!accountManager.hasFeature(accountFeature)) {
                        new IncludedLayouts(inventoryShowActivity, accountFeature).show();
                    } else if (ActivityUtils.isBlocked(inventoryShowActivity)) {
                        ActivityUtils.showBlockedMessage(inventoryShowActivity);
                    } else {
                        Intent intent2 = new Intent(inventoryShowActivity, (Class<?>) InventoryMoveActivity.class);
                        Stock stock = inventoryShowActivity.stock;
                        if (stock == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stock");
                            throw null;
                        }
                        intent2.putExtra("EXTRA_STOCK", stock);
                        inventoryShowActivity.moveLauncher.launch(intent2);
                    }
                }
                return unit;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    int initMarker = InventoryShowActivity.initMarker;
                    String string = inventoryShowActivity.getString(R.string.inventory_location_changed_notice);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Stock stock = inventoryShowActivity.stock;
                    if (stock == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stock");
                        throw null;
                    }
                    // The notice pattern gets one format argument, the stock's place. A pattern
                    // needing more arguments would make String.format throw
                    // MissingFormatArgumentException.
                    Object[] objArr = {stock.getPlace()};
                    String message = String.format(string, Arrays.copyOf(objArr, 1));
                    ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                    FragmentManager fragmentManager = inventoryShowActivity.getSupportFragmentManager();
                    String positiveText = inventoryShowActivity.getString(R.string.finish_screen_positive);
                    String negativeText = inventoryShowActivity.getString(R.string.go_back_text);
                    // The dialog gets the activity's BindingAction of kind 7 along with the finish
                    // and go-back button labels, shown under the fragment tag
                    // InventoryShowActivity.
                    BindingAction bindingAction = new BindingAction(inventoryShowActivity, 7);
                    Intrinsics.checkNotNull(fragmentManager);
                    ConfirmDialogBuilder.showWithDefaults(confirmDialogBuilder, fragmentManager, "InventoryShowActivity", null, message, null, bindingAction, positiveText, negativeText, 0, null, false, null, null, null, false, 65300);
                }
                return unit;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    int initMarker = InventoryShowActivity.initMarker;
                    // areEqual with TRUE means a null or false deletionLocked lets deletion
                    // proceed; only TRUE shows the error toast.
                    if (Intrinsics.areEqual(((InventoryShowViewModel) inventoryShowActivity.getViewModel()).deletionLocked.getValue(), Boolean.TRUE)) {
                        String string2 = inventoryShowActivity.getString(R.string.disposal_not_allowed_message);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        StyleableToast.makeText(inventoryShowActivity, string2, 0, R.style.toastError).show();
                    } else if (ActivityUtils.isBlocked(inventoryShowActivity)) {
                        ActivityUtils.showBlockedMessage(inventoryShowActivity);
                    } else {
                        // Deletion first asks for confirmation in a MessageDialog whose text is
                        // passed in a Bundle under string keys.
                        Bundle bundle = new Bundle();
                        String string3 = inventoryShowActivity.getString(R.string.delete_inventory_confirm_message);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        bundle.getString("CLICKABLE_MESSAGE_KEY");
                        // The message and button labels travel in the fragment's arguments Bundle,
                        // which Android restores with the fragment after recreation.
                        bundle.putString("MESSAGE_KEY", string3);
                        String string4 = inventoryShowActivity.getString(android.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", string4);
                        String string5 = inventoryShowActivity.getString(android.R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        DispatchingWrapper dispatchingWrapper = new DispatchingWrapper(inventoryShowActivity, 5);
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string5);
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.setArguments(bundle);
                        // Only the positive button gets a listener, a DispatchingWrapper of kind 5
                        // on the activity; the negative, clickable-message and cancel listeners
                        // are cleared.
                        messageDialog.positiveListener = dispatchingWrapper;
                        messageDialog.negativeListener = null;
                        messageDialog.clickableMessageListener = null;
                        messageDialog.cancelListener = null;
                        // Showing a DialogFragment after the state is saved throws
                        // IllegalStateException, so in that case the dialog is skipped and the tap
                        // has no effect.
                        if (!inventoryShowActivity.getSupportFragmentManager().isStateSaved()) {
                            messageDialog.show(inventoryShowActivity.getSupportFragmentManager(), null);
                        }
                    }
                }
                return unit;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(inventoryShowActivity, R.string.delete_inventory_complete, 0).show();
                }
                return unit;
            case 7:
                List list2 = (List) obj;
                // Throws NullPointerException on a null list; unlike kind 0, the adapter is read
                // only once.
                Intrinsics.checkNotNullParameter(list2, "it");
                InventoryShowAdapter inventoryShowAdapter2 = inventoryShowActivity.adapter;
                if (inventoryShowAdapter2 != null) {
                    inventoryShowAdapter2.attachments = list2;
                    inventoryShowAdapter2.notifyDataSetChanged();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                MenuItem menuItem = (MenuItem) obj;
                // A null menu item gives a null id and falls through to return Unit, as does any
                // id other than R.id.edit.
                Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                if (itemId != null && itemId.intValue() == R.id.edit) {
                    int initMarker = InventoryShowActivity.initMarker;
                    inventoryShowActivity.openEditScreen();
                    return unit;
                }
                return unit;
        }
    }
}
