/*
 * Handles one kind of receiving-details event for the held activity, chosen by the action code
 * fixed at construction, each time it is invoked with a single argument. The argument's type
 * depends on the code: a PDF file, a purchase item, a Boolean flag, an Integer count, a navigation
 * target or a menu item. A mismatched pairing fails at the cast. The branches open a PDF preview,
 * variant input or customer list, show confirmation dialogs and the action sheet, update the
 * toolbar, progress bar and list, reload or finish the screen, and confirm deletion. Several
 * branches need the activity's binding, adapter, launcher or account manager to be set first,
 * otherwise a Kotlin uninitialized-property exception is thrown. Every branch returns Unit.
 */
package app.receive;

import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfPreviewActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import inventorymanager.ui.util.ActivityUtils;

import app.actions.ConfirmAction;
import recycler.BaseAdapter2;
import app.binding.AccountFeature;
import app.binding.AccountManager;
import dialog.ConfirmDialogBuilder;
import app.device.AppUtils;
import app.dialog.MessageItem;
import app.dispatch6.SharedPrefs;
import app.billing2.ActivityHolder;
import app.core.ActivityBinding;
import app.inventory.dao.ActionDaoGroup;
import app.converter.SummariesConverter;

import io.github.muddz.styleabletoast.StyleableToast;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReceivingDetailsActionHandler extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Selects the branch in invoke. Codes 0 to 11 have their own cases, and any other value is
     * treated as a toolbar menu click.
     */
    public final int action;
    public final ReceivingDetailsActivity activity;

    public ReceivingDetailsActionHandler(ReceivingDetailsActivity receivingDetailsActivity, int action) {
        // The arity 1 passed up tells the Kotlin lambda base class this function takes one
        // argument.
        super(1);
        this.action = action;
        this.activity = receivingDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ReceivingDetailsActivity receivingDetailsActivity = this.activity;
        switch (this.action) {
            case 0: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "pdfFile");
                int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel();
                // Builds one text line per purchase item as title, space, formatted quantity, then
                // unit with no space before it. For example, title "Rice", quantity 2 and unit
                // "kg" give "Rice" + " " + the formatted 2 + "kg". A null title or unit becomes an
                // empty string.
                ArrayList lines = new ArrayList();
                List<PurchaseItem> purchaseItems = receivingDetailsViewModel.getPurchase().getPurchaseItems();
                if (purchaseItems != null) {
                    for (PurchaseItem purchaseItem : purchaseItems) {
                        String title = purchaseItem.getTitle();
                        BigDecimal quantity = purchaseItem.getQuantity();
                        String purchaseUnit = purchaseItem.getUnit();
                        receivingDetailsViewModel.repository.getClass();
                        lines.add(String.format("%s %s%s", Arrays.copyOf(new Object[]{title == null ? "" : title, AppUtils.formatNumber(quantity), purchaseUnit == null ? "" : purchaseUnit}, 3)));
                    }
                }
                String[] lineArray = (String[]) lines.toArray(new String[0]);
                // The file is exposed through the app's FileProvider, under the authority
                // packageName + ".fileprovider", so the preview screen can read it via a content
                // URI. That authority must match the provider declared for the app.
                Uri uri = FileProvider.getUriForFile(receivingDetailsActivity, receivingDetailsActivity.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(receivingDetailsActivity, (Class<?>) PdfPreviewActivity.class);
                intent.setDataAndType(uri, "application/pdf");
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which grants the started
                // activity read access to the content URI.
                intent.addFlags(1);
                // The text extra is attached only when at least one line exists. The lines are
                // joined with newlines, and the limit of -1 means no truncation, so the "..."
                // marker is never appended.
                if (!(lineArray.length == 0)) {
                    intent.putExtra("android.intent.extra.TEXT", kotlin.collections.ArraysKt.joinToString(lineArray, "\n", "", "", -1, "...", null));
                }
                receivingDetailsActivity.startActivity(intent);
                return unit;
            }
            case 1: {
                List<VariantAttribute> variantsAttributes = ((PurchaseItem) obj).getVariantsAttributes();
                // Items without variant attributes do nothing. Otherwise the variant input screen
                // is opened through the activity's launcher, which delivers the result back to the
                // activity.
                if (variantsAttributes != null) {
                    androidx.activity.result.ActivityResultLauncher resultLauncher = receivingDetailsActivity.thirdLauncher;
                    int variantDefaultValue = InventoryVariantInputActivity.DEFAULT_VALUE;
                    resultLauncher.launch(ActivityUtils.createVariantInputIntent(receivingDetailsActivity, variantsAttributes));
                }
                return unit;
            }
            case 2: {
                Boolean confirm = (Boolean) obj;
                Intrinsics.checkNotNull(confirm);
                // A false or null-free false flag does nothing. A true flag shows a one-button
                // confirmation about reading a QR code. The trailing integer is the builder's
                // argument mask and must stay consistent with which arguments are passed.
                if (confirm.booleanValue()) {
                    ConfirmDialogBuilder.show(new ConfirmDialogBuilder(1), receivingDetailsActivity.s0(), "ReceivingDetailsActivity", null, receivingDetailsActivity.getString(R.string.message_open_confirm_qr_read), null, new SummariesConverter(19), receivingDetailsActivity.getString(R.string.button_ok), null, 0, null, false, null, null, null, false, 65428);
                }
                return unit;
            }
            case 3: {
                Boolean enabled = (Boolean) obj;
                ActivityBinding binding = receivingDetailsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The delete entry is looked up on the toolbar menu and may be absent. Its enabled
                // state changes only while it is visible, so a hidden entry keeps its previous
                // state.
                MenuItem deleteItem = ((MaterialToolbar) binding.Z).getMenu().findItem(R.id.menu_delete_button);
                if (deleteItem != null && deleteItem.isVisible()) {
                    Intrinsics.checkNotNull(enabled);
                    deleteItem.setEnabled(enabled.booleanValue());
                }
                return unit;
            }
            case 4: {
                Boolean changed = (Boolean) obj;
                int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                // A change rebuilds the toolbar, recomputes content margins and redraws every row,
                // in that order, so the list lays out against the new toolbar.
                receivingDetailsActivity.setupToolbar();
                receivingDetailsActivity.adjustContentsMargin();
                BaseAdapter2 adapter = receivingDetailsActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).events.setValue(null);
                return unit;
            }
            case 5: {
                ReceivingDetailsTarget receivingDetailsTarget = (ReceivingDetailsTarget) obj;
                // Only the CustomerList target is handled, and any other target is ignored. The
                // current customer name lets the list preselect that customer, and the type
                // "purchase" tells it which customers to show.
                if (receivingDetailsTarget == ReceivingDetailsTarget.CustomerList) {
                    Intent intent = new Intent(receivingDetailsActivity, (Class<?>) CustomerListActivity.class);
                    int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                    intent.putExtra("SELECTED_CUSTOMER_NAME", ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).getPurchase().getCustomerName());
                    intent.putExtra("CUSTOMER_TYPE", "purchase");
                    androidx.activity.result.ActivityResultLauncher customerListLauncher = receivingDetailsActivity.confirmLauncher;
                    if (customerListLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerListLauncher");
                        throw null;
                    }
                    customerListLauncher.launch(intent);
                }
                return unit;
            }
            case 6: {
                Boolean requested = (Boolean) obj;
                Intrinsics.checkNotNull(requested);
                if (requested.booleanValue()) {
                    int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                    receivingDetailsActivity.getClass();
                    ArrayList menus = new ArrayList();
                    // The menu depends on the original purchase. An already purchased original, or
                    // a current copy whose items are all purchased, gets only share and delete.
                    // Otherwise the menu offers scan, mark-all-purchased, item modify, the
                    // optional split and share entries, and delete.
                    if (((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).getOriginalPurchase().isPurchased()) {
                        ActionSheet.ActionMenu[] actionMenus = new ActionSheet.ActionMenu[2];
                        String shareTitle = receivingDetailsActivity.getString(R.string.action_share_purchase_data);
                        Intrinsics.checkNotNullExpressionValue(shareTitle, "getString(...)");
                        actionMenus[0] = new ActionSheet.ActionMenu(R.drawable.share_24, 52, "share_purchase_data", shareTitle, null, false);
                        String deleteTitle = receivingDetailsActivity.getString(R.string.action_delete_purchase);
                        Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
                        actionMenus[1] = new ActionSheet.ActionMenu(R.drawable.delete, 52, "delete_purchase_data", deleteTitle, null, false);
                        menus.addAll((Collection) kotlin.collections.ArraysKt.asList(actionMenus));
                    } else {
                        List<PurchaseItem> purchaseItems = ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).getPurchase().getPurchaseItems();
                        // A missing item list counts as not purchased; an empty one as purchased
                        boolean allPurchased = false;
                        if (purchaseItems != null) {
                            allPurchased = true;
                            for (PurchaseItem purchaseItem : purchaseItems) {
                                if (!purchaseItem.isPurchased()) {
                                    allPurchased = false;
                                    break;
                                }
                            }
                        }
                        // For example, three items with one not purchased, and both account
                        // features off, give four entries: scan, mark all purchased, modify items
                        // and delete.
                        if (allPurchased) {
                            ActionSheet.ActionMenu[] actionMenus = new ActionSheet.ActionMenu[2];
                            String shareTitle = receivingDetailsActivity.getString(R.string.action_share_purchase_data);
                            Intrinsics.checkNotNullExpressionValue(shareTitle, "getString(...)");
                            actionMenus[0] = new ActionSheet.ActionMenu(R.drawable.share_24, 52, "share_purchase_data", shareTitle, null, false);
                            String deleteTitle = receivingDetailsActivity.getString(R.string.action_delete_purchase);
                            Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
                            actionMenus[1] = new ActionSheet.ActionMenu(R.drawable.delete, 52, "delete_purchase_data", deleteTitle, null, false);
                            menus.addAll((Collection) kotlin.collections.ArraysKt.asList(actionMenus));
                        } else {
                            String scanTitle = receivingDetailsActivity.getString(R.string.action_scan_and_purchased);
                            Intrinsics.checkNotNullExpressionValue(scanTitle, "getString(...)");
                            menus.add(new ActionSheet.ActionMenu(R.drawable.qr_purchased_24, 52, "scan_and_purchased", scanTitle, null, false));
                            String allPurchasedTitle = receivingDetailsActivity.getString(R.string.action_set_all_purchased);
                            Intrinsics.checkNotNullExpressionValue(allPurchasedTitle, "getString(...)");
                            menus.add(new ActionSheet.ActionMenu(R.drawable.edit_square, 52, "all_data_status_change_to_purchased", allPurchasedTitle, null, false));
                            String addItemTitle = receivingDetailsActivity.getString(R.string.action_item_modify);
                            Intrinsics.checkNotNullExpressionValue(addItemTitle, "getString(...)");
                            menus.add(new ActionSheet.ActionMenu(R.drawable.market_item_24, 52, "add_purchase_item", addItemTitle, null, false));
                            AccountManager accountManager = receivingDetailsActivity.loadingDialog;
                            if (accountManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                                throw null;
                            }
                            // The split and share entries appear only when the account manager
                            // enables those features. Each check reads the same activity field and
                            // requires it to be set.
                            if (accountManager.isEnabled(AccountFeature.SplitPurchase)) {
                                String splitTitle = receivingDetailsActivity.getString(R.string.action_split_purchase_data);
                                Intrinsics.checkNotNullExpressionValue(splitTitle, "getString(...)");
                                menus.add(new ActionSheet.ActionMenu(R.drawable.split_24, 52, "split_purchase_data", splitTitle, null, false));
                            }
                            AccountManager featureAccountManager = receivingDetailsActivity.loadingDialog;
                            if (featureAccountManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                                throw null;
                            }
                            if (featureAccountManager.isEnabled(AccountFeature.SharePurchaseItem)) {
                                String shareTitle = receivingDetailsActivity.getString(R.string.action_share_purchase_data);
                                Intrinsics.checkNotNullExpressionValue(shareTitle, "getString(...)");
                                menus.add(new ActionSheet.ActionMenu(R.drawable.share_24, 52, "share_purchase_data", shareTitle, null, false));
                            }
                            String deleteTitle = receivingDetailsActivity.getString(R.string.action_delete_purchase);
                            Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
                            menus.add(new ActionSheet.ActionMenu(R.drawable.delete, 52, "delete_purchase_data", deleteTitle, null, false));
                        }
                    }
                    String menuTitle = receivingDetailsActivity.getString(R.string.action_menu);
                    Intrinsics.checkNotNullExpressionValue(menuTitle, "getString(...)");
                    ReceivingActionMenuHandler receivingActionMenuHandler = new ReceivingActionMenuHandler(receivingDetailsActivity);
                    ActionSheet actionSheet = new ActionSheet();
                    // The click handler is stored in a static field of ActionSheet rather than in
                    // the arguments. It is assigned before the sheet is shown and is replaced each
                    // time a sheet is built here.
                    ActionSheet.instance = receivingActionMenuHandler;
                    Bundle arguments = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("EXTRA_TITLE", menuTitle));
                    // The menu list is passed as a parcelable ArrayList, so each ActionMenu must
                    // be Parcelable for the Bundle to accept it.
                    arguments.putParcelableArrayList("EXTRA_MENUS", new ArrayList<>(menus));
                    actionSheet.H0(arguments);
                    // The sheet is shown on the activity's fragment manager with a null tag.
                    actionSheet.R0(receivingDetailsActivity.s0(), null);
                }
                return unit;
            }
            case 7: {
                Boolean finish = (Boolean) obj;
                Intrinsics.checkNotNull(finish);
                if (finish.booleanValue()) {
                    // Leaving the screen goes through the normal back handling rather than
                    // finish(), so any back-press logic the activity has still runs.
                    receivingDetailsActivity.onBackPressed();
                }
                return unit;
            }
            case 8: {
                boolean loading = ((Boolean) obj).booleanValue();
                ActivityBinding binding = receivingDetailsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // Visibility value 0 is View.VISIBLE and 8 is View.GONE. The bar takes no space
                // while hidden.
                progressBar.setVisibility(loading ? 0 : 8);
                return unit;
            }
            case 9: {
                Boolean updated = (Boolean) obj;
                Intrinsics.checkNotNull(updated);
                // After a successful update, a success toast is shown, then the details are
                // reloaded in a coroutine tied to the view model's scope. That coroutine is
                // cancelled if the view model is cleared.
                if (updated.booleanValue()) {
                    String message = receivingDetailsActivity.getString(R.string.message_success_update);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    StyleableToast styleableToast = new StyleableToast(receivingDetailsActivity);
                    styleableToast.k0 = false;
                    styleableToast.n0 = message;
                    styleableToast.h0 = 1;
                    styleableToast.i0 = R.style.SuccessToast;
                    styleableToast.a();
                    ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(receivingDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadReceivingDetailsCoroutine(receivingDetailsViewModel, receivingDetailsActivity, null));
                }
                return unit;
            }
            case 10: {
                Integer count = (Integer) obj;
                int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).isTotalAmountVisible.setValue(null);
                ConfirmDialogBuilder.show(new ConfirmDialogBuilder(1), receivingDetailsActivity.s0(), "ReceivingDetailsActivity", null, receivingDetailsActivity.getString(R.string.message_complete_purchase), null, new SharedPrefs(23, receivingDetailsActivity, count), receivingDetailsActivity.getString(R.string.button_ok), receivingDetailsActivity.getString(R.string.button_cancel), 0, null, false, null, null, null, false, 65300);
                return unit;
            }
            case 11: {
                Integer count = (Integer) obj;
                int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).isFilterHidden.setValue(null);
                Intrinsics.checkNotNull(count);
                if (count.intValue() > 0) {
                    ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).fetchPurchaseDetail(receivingDetailsActivity);
                } else {
                    // The force-refresh extra is added to the launching intent, and -1 is
                    // Activity.RESULT_OK, so the caller receives a success result that asks it to
                    // reload.
                    receivingDetailsActivity.getIntent().putExtra("EXTRA_FORCE_REFRESH", true);
                    receivingDetailsActivity.setResult(-1, receivingDetailsActivity.getIntent());
                    receivingDetailsActivity.finish();
                }
                return unit;
            }
            default: {
                MenuItem menuItem = (MenuItem) obj;
                Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                // Only the delete button is handled, and a null menu item is ignored. A restricted
                // account gets a message instead of the delete flow.
                if (itemId != null && itemId.intValue() == R.id.menu_delete_button) {
                    if (ActivityUtils.isRestricted(receivingDetailsActivity)) {
                        ActivityUtils.showRestrictedMessage(receivingDetailsActivity);
                    } else {
                        int defaultValue = ReceivingDetailsActivity.DEFAULT_VALUE;
                        // The delete flow continues only when isDirty holds Boolean.TRUE. A false
                        // or null value leaves this click with no effect.
                        if (Intrinsics.areEqual(((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).isDirty.getValue(), Boolean.TRUE)) {
                            List<PurchaseItem> purchaseItems = ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).getPurchase().getPurchaseItems();
                            if (purchaseItems != null) {
                                for (PurchaseItem purchaseItem : purchaseItems) {
                                    // Every item needs a quantity before the purchase can be deleted
                                    if (purchaseItem.getQuantity() == null) {
                                        // The first item with a null quantity stops the flow with
                                        // a one-button notice, and no deletion dialog is shown.
                                        ConfirmDialogBuilder.show(new ConfirmDialogBuilder(1), receivingDetailsActivity.s0(), "ReceivingDetailsActivity", null, receivingDetailsActivity.getString(R.string.message_fix_empty_quantity), null, new ConfirmAction(19, null, null), receivingDetailsActivity.getString(R.string.button_ok), null, 0, null, false, null, null, null, false, 65428);
                                        return unit;
                                    }
                                }
                            }
                            ArrayList summaryLines = new ArrayList();
                            List<PurchaseItem> summaryItems = ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).getPurchase().getPurchaseItems();
                            if (summaryItems != null) {
                                for (PurchaseItem purchaseItem : summaryItems) {
                                    // Only items with a selected unit summary produce a line,
                                    // formatted as "title - quantity box（summary quantity piece）"
                                    // with full-width parentheses. A null unit snapshot yields
                                    // null for the box and piece names in the text.
                                    if (purchaseItem.isSelectedUnitSummary()) {
                                        String title = purchaseItem.getTitle();
                                        String quantityText = AppUtils.formatCurrency(purchaseItem.getQuantity());
                                        UnitSnapshot unitSnapshot = purchaseItem.getUnitSnapshot();
                                        String boxName = unitSnapshot != null ? unitSnapshot.getBoxName() : null;
                                        String summaryQuantityText = AppUtils.formatCurrency(purchaseItem.getIfNeededQuantityBySummary());
                                        UnitSnapshot pieceSnapshot = purchaseItem.getUnitSnapshot();
                                        summaryLines.add(String.format("%s - %s%s（%s%s）", Arrays.copyOf(new Object[]{title, quantityText, boxName, summaryQuantityText, pieceSnapshot != null ? pieceSnapshot.getPieceName() : null}, 5)));
                                    }
                                }
                            }
                            List summaries = kotlin.collections.CollectionsKt.toList(summaryLines);
                            // Any summary line selects the cannot-return wording, and none selects
                            // the can-return wording.
                            String message = summaries.isEmpty() ^ true ? receivingDetailsActivity.getString(R.string.message_confirm_delete_summary_cant_return) : receivingDetailsActivity.getString(R.string.message_confirm_delete_summary_can_return);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            // When the view model reports newly purchased items, a warning line is
                            // placed above the chosen message.
                            if (((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).hasNewlyPurchasedItems()) {
                                message = receivingDetailsActivity.getString(R.string.message_newly_purchased_pieces_warning) + "\n" + message;
                            }
                            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                            FragmentManager fragmentManager = receivingDetailsActivity.s0();
                            // Each summary line becomes a message item shown under the message
                            // with the same icon resource. The list is presized to the number of
                            // summaries.
                            ArrayList messageItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(summaries, 10));
                            Iterator iterator = summaries.iterator();
                            while (iterator.hasNext()) {
                                messageItems.add(new MessageItem((String) iterator.next(), 2131231258));
                            }
                            // The callback holds the activity and runs on OK, and Cancel just
                            // dismisses. The mask 61204 differs from the other dialogs because
                            // this call also passes message items.
                            ConfirmDialogBuilder.show(confirmDialogBuilder, fragmentManager, "ReceivingDetailsActivity", null, message, null, new ActivityHolder(receivingDetailsActivity, 7), receivingDetailsActivity.getString(R.string.button_ok), receivingDetailsActivity.getString(R.string.button_cancel), 0, null, false, new ArrayList(messageItems), null, null, false, 61204);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
