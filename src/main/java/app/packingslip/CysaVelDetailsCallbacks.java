/*
 * Routes events from the packing slip details screen to that screen's reactions. One class holds
 * the activity and an integer selector, and each invoke call casts its single argument to the type
 * that selector expects. Boolean events show snackbars, toasts, confirmation dialogs or an action
 * sheet, and may ask the view model to save or reload. Item, action, text view and menu item
 * events start launchers or set view model flags. Several branches set a view model live data back
 * to null before acting, which clears that event once handled. The binding, adapter, account
 * manager and customer list launcher must be initialised before the branches that read them run.
 */
package app.packingslip;

import dialog.ConfirmDialogBuilder;

import androidx.fragment.app.FragmentManager;

import recycler.BaseAdapter2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.strings.BillingStrings;

import app.billing2.ActivityHolder;


import app.actions.ConfirmAction;

import app.callback.CountConfirmAction;

import app.dispatch5.TaggedHandler;

import com.google.android.material.snackbar.Snackbar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import io.github.muddz.styleabletoast.StyleableToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.core.ActivityBinding;
import app.device.AppUtils;
import app.concurrent.BindingAdapters;
import app.dialog.MessageItem;
import widget.AppSnackbar;
import inventorymanager.ui.util.ActivityUtils;
import kotlinx.coroutines.BuildersKt;
import com.norvirix.twics.inventorymanager.R;

/**
 * One instance serves one event source, and kind picks the branch in invoke. Cases 0 to 12 plus
 * the default give fourteen branches, so the same class backs many different listeners.
 */
public final class CysaVelDetailsCallbacks extends Lambda implements Function1 {
    /**
     * Fixed at construction. Any value outside 0 to 12 falls into the menu item branch. There a
     * non-MenuItem argument fails the cast, and a null argument returns without effect.
     */
    public final int kind;
    public final CysaVelDetailsActivity activity;

    /**
     * The 1 passed to the Lambda superclass is the arity, matching the single-argument invoke.
     */
    public CysaVelDetailsCallbacks(CysaVelDetailsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        CysaVelDetailsActivity activity = this.activity;
        switch (kind) {
            // When the flag is true, this shows a snackbar with a tinted icon over the root
            // layout, then calls save with false as the second argument. The count and result
            // branches pass true instead. A false flag does nothing, and a null one fails the
            // not-null check.
            case 0:
                {
                    Boolean flag = (Boolean) value;
                    Intrinsics.checkNotNull(flag);
                    if (flag) {
                        ActivityBinding binding = activity.binding;
                        // binding is set late. Reaching this branch before it is assigned throws
                        // instead of skipping the snackbar.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String message = activity.getString(2131886193);
                        Snackbar snackbar = AppSnackbar.make((ConstraintLayout) binding.root, message);
                        Drawable drawable = ContextCompat.getDrawable(activity, 2131231266);
                        Intrinsics.checkNotNull(drawable);
                        BindingAdapters.setSnackbarIcon(snackbar, drawable, ContextCompat.getColor(activity, 2131100534));
                        snackbar.show();

                        ((CysaVelDetailsViewModel) activity.getViewModel()).save(activity, false);
                    }
                    return unit;
                }
            case 1:
                {
                    // Only items that carry a variant attribute list open the variant input
                    // screen, with that list in the intent. A null list means nothing is launched.
                    // The answer returns through whatever callback attachmentLauncher was
                    // registered with.
                    List<VariantAttribute> attributes = ((PackingSlipItem) value).getVariantsAttributes();
                    if (attributes != null) {
                        ActivityResultLauncher launcher = activity.attachmentLauncher;
                        int requestCode = InventoryVariantInputActivity.defaultState;
                        launcher.launch(ActivityUtils.createVariantInputIntent(activity, attributes));
                    }
                    return unit;
                }
            case 2:
                {
                    // When the flag is true, a one-button confirmation dialog is shown under the
                    // activity's tag. No negative text is passed, so only the positive label is
                    // supplied. ConfirmAction 12 receives the answer.
                    Boolean flag = (Boolean) value;
                    Intrinsics.checkNotNull(flag);
                    if (flag) {
                        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(1);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        String title = activity.getString(2131887477);
                        String positiveText = activity.getString(2131886869);
                        ConfirmAction action = new ConfirmAction(12);
                        Intrinsics.checkNotNull(fragmentManager);
                        Intrinsics.checkNotNull(title);
                        ConfirmDialogBuilder.show(
                                builder, fragmentManager, "CysaVelDetailsActivity",
                                null, title, null, action, positiveText, null,
                                0, null, false, null, null, null, false, 65428);
                    }
                    return unit;
                }
            case 3:
                {
                    // The toolbar menu item follows the flag only while it exists and is visible,
                    // so a hidden item keeps its enabled state. The not-null check sits inside
                    // that condition, so a null flag passes silently when the item is hidden.
                    Boolean flag = (Boolean) value;
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MenuItem item = ((MaterialToolbar) binding.Z).getMenu().findItem(R.id.item);
                    if (item != null && item.isVisible()) {
                        Intrinsics.checkNotNull(flag);
                        item.setEnabled(flag);
                    }
                    return unit;
                }
            case 4:
                {
                    // The flag is cast but not read. Toolbar, content margin and approval UI are
                    // refreshed before the whole list is redrawn. isSaving is set to null only
                    // after the redraw. A missing adapter throws before that reset happens.
                    Boolean flag = (Boolean) value;
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    activity.setupToolbar();
                    activity.applyContentsMargin();
                    activity.updateApprovalUi();
                    BaseAdapter2 adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                ((CysaVelDetailsViewModel) activity.getViewModel()).isSaving.setValue(null);
                return unit;
                }
            case 5:
                {
                    // Only the CustomerList action acts, and any other enum value returns Unit.
                    // The intent carries the slip's current customer name and the fixed caller
                    // type packing_slip. The chosen customer comes back through secondLauncher,
                    // which must already be registered.
                    CysaVelDetailsAction action = (CysaVelDetailsAction) value;
                    if (action == CysaVelDetailsAction.CustomerList) {
                        Intent intent = new Intent(activity, CustomerListActivity.class);
                        int defaultState = CysaVelDetailsActivity.defaultState;
                        intent.putExtra("SELECTED_CUSTOMER_NAME", ((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().getCustomerName());
                        intent.putExtra("CUSTOMER_TYPE", "packing_slip");
                        ActivityResultLauncher launcher = activity.secondLauncher;
                        if (launcher != null) {
                            launcher.launch(intent);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("customerListLauncher");
                            throw null;
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    // This builds the action sheet menu list. If the original slip was delivered,
                    // or every current item is delivered, only the delete entry is offered.
                    // Otherwise the sheet offers scan, mark all delivered, add, an optional split,
                    // and delete last.
                    Boolean flag = (Boolean) value;
                    Intrinsics.checkNotNull(flag);
                    if (flag) {
                        int defaultState = CysaVelDetailsActivity.defaultState;
                        activity.getClass();
                        ArrayList menus = new ArrayList();
                        String message;
                        String message2;
                        String message3;
                        String message4;
                        String message5;
                        String message6;
                        if (((CysaVelDetailsViewModel) activity.getViewModel()).getOriginalPackingSlip().isDelivered()) {
                            message = activity.getString(2131886325);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            menus.add(new ActionSheet.ActionMenu(2131231272, 52, "delete_packing_slip_data", message, null, false));
                        } else {
                            List<PackingSlipItem> packingSlipItems = ((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().getPackingSlipItems();
                            boolean allDelivered;
                            // An empty item list counts as all delivered, so a slip with zero
                            // items gets only delete. A null list counts as not all delivered and
                            // gets the full menu. For items [delivered, pending], the loop stops
                            // at the second item and the full menu is built.
                            if (packingSlipItems != null) {
                                Iterable<PackingSlipItem> items = (Iterable<PackingSlipItem>) packingSlipItems;
                                if (((items instanceof Collection) && ((Collection<?>) items).isEmpty())) {
                                    allDelivered = true;
                                } else {
                                    allDelivered = true;
                                    for (PackingSlipItem item : packingSlipItems) {
                                        if (!item.isDelivered()) {
                                            allDelivered = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                allDelivered = false;
                            }

                            if (allDelivered) {
                                message2 = activity.getString(2131886325);
                                Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                                menus.add(new ActionSheet.ActionMenu(2131231272, 52, "delete_packing_slip_data", message2, null, false));
                            } else {
                                message3 = activity.getString(2131887613);
                                Intrinsics.checkNotNullExpressionValue(message3, "getString(...)");
                                // The last ActionMenu argument comes from the slip's state. The
                                // two delivery entries use the negation of isPendingApproval, and
                                // add and split use the negation of isApproved. For example, a
                                // pending slip sets false on the delivery entries.
                                menus.add(new ActionSheet.ActionMenu(2131231299, 20, "scan_and_delivered", message3, null, !((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().isPendingApproval()));
                                message4 = activity.getString(2131886178);
                                Intrinsics.checkNotNullExpressionValue(message4, "getString(...)");
                                menus.add(new ActionSheet.ActionMenu(2131231371, 20, "all_data_status_change_to_delivered", message4, null, !((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().isPendingApproval()));
                                message5 = activity.getString(2131886138);
                                Intrinsics.checkNotNullExpressionValue(message5, "getString(...)");
                                menus.add(new ActionSheet.ActionMenu(2131231380, 20, "add_packing_slip_data", message5, null, !((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().isApproved()));
                                AccountManager accountManager = activity.accountManager;
                                if (accountManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                                    throw null;
                                }
                                // The split entry depends on the account's SplitPackingSlip
                                // feature, so two accounts can see different menus for the same
                                // slip. accountManager must be initialised even when the feature
                                // check would be false.
                                if (accountManager.isFunctionAvailable(AccountFeature.SplitPackingSlip)) {
                                    message6 = activity.getString(2131887664);
                                    Intrinsics.checkNotNullExpressionValue(message6, "getString(...)");
                                    menus.add(new ActionSheet.ActionMenu(2131231391, 20, "split_packing_slip_data", message6, null, !((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().isApproved()));
                                }
                                String message7 = activity.getString(2131886325);
                                Intrinsics.checkNotNullExpressionValue(message7, "getString(...)");
                                menus.add(new ActionSheet.ActionMenu(2131231272, 52, "delete_packing_slip_data", message7, null, false));
                            }
                        }
                        String title = activity.getString(2131886448);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        PackingSlipActionMenuHandler handler = new PackingSlipActionMenuHandler(activity);
                        ActionSheet sheet = new ActionSheet();
                        // The handler goes into a static field on ActionSheet rather than into the
                        // arguments. Each sheet opened here replaces the handler of any earlier
                        // one.
                        ActionSheet.instance = handler;
                        Bundle args = BillingStrings.bundleOf("EXTRA_TITLE", title);
                        // The menus are copied into a new ArrayList and stored as a parcelable
                        // list under EXTRA_MENUS, next to the title under EXTRA_TITLE. The bundle
                        // is set on the sheet before it is shown.
                        args.putParcelableArrayList("EXTRA_MENUS", new ArrayList(menus));
                        sheet.H0(args);
                        sheet.R0(activity.getSupportFragmentManager(), null);
                    }
                    return unit;
                }
            case 7:
                {
                    // A true flag leaves the screen through the activity's normal back handling.
                    // False or null (after the check throws) never reaches it.
                    Boolean flag = (Boolean) value;
                    Intrinsics.checkNotNull(flag);
                    if (flag) {
                        activity.onBackPressed();
                    }
                    return unit;
                }
            case 8:
                {
                    // When the flag is true, a toast is shown first, then CysaVelDetailsCoroutine
                    // starts in the view model scope with the default start mode. The work
                    // therefore runs with the view model's lifetime rather than the activity's.
                    Boolean flag = (Boolean) value;
                    Intrinsics.checkNotNull(flag);
                    if (flag) {
                        String text = activity.getString(2131887175);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        StyleableToast toast = new StyleableToast(activity);
                        toast.k0 = false;
                        toast.n0 = text;
                        toast.h0 = 1;
                        toast.i0 = 2131952509;
                        toast.a();
                        CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) activity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CysaVelDetailsCoroutine(model, activity, null));
                    }
                    return unit;
                }
            case 9:
                {
                    // itemUpdated is cleared before the dialog opens. The received count is not
                    // checked here; it is handed unchanged to CountConfirmAction 13 together with
                    // the activity, so the dialog answer can use it. Both positive and negative
                    // buttons are supplied.
                    Integer count = (Integer) value;
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    ((CysaVelDetailsViewModel) activity.getViewModel()).itemUpdated.setValue(null);
                    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(1);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    String title = activity.getString(2131887202);
                    String negativeText = activity.getString(2131886240);
                    String positiveText = activity.getString(2131886869);
                    CountConfirmAction action = new CountConfirmAction(13, activity, count);
                    Intrinsics.checkNotNull(fragmentManager);
                    Intrinsics.checkNotNull(title);
                    ConfirmDialogBuilder.show(builder, fragmentManager, "CysaVelDetailsActivity",
                            null, title, null, action, positiveText,
                            negativeText, 0, null, false, null,
                            null, null, false, 65300);
                    return unit;
                }
            case 10:
                {
                    // deliveredDateSet is cleared first. A positive count saves with true as the
                    // second argument. A count of 0 or below skips saving and finishes with
                    // RESULT_OK (-1), adding EXTRA_FORCE_REFRESH true to the activity's own
                    // intent. For example, a count of 3 saves, and 0 closes the screen.
                    Integer count = (Integer) value;
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    ((CysaVelDetailsViewModel) activity.getViewModel()).deliveredDateSet.setValue(null);
                    Intrinsics.checkNotNull(count);
                    if (count.intValue() > 0) {
                        ((CysaVelDetailsViewModel) activity.getViewModel()).save(activity, true);
                    } else {
                        activity.getIntent().putExtra("EXTRA_FORCE_REFRESH", true);
                        activity.setResult(-1, activity.getIntent());
                        activity.finish();
                    }
                    return unit;
                }
            case 11:
                {
                    // customerChanged is cleared first. Comparing isModified to TRUE means a null
                    // value counts as unmodified. Unsaved edits block the customer change with an
                    // error dialog. Otherwise a two-button dialog with one message line asks for
                    // confirmation, answered by ActivityHolder 11.
                    Boolean flag = (Boolean) value;
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    ((CysaVelDetailsViewModel) activity.getViewModel()).customerChanged.setValue(null);
                    if (Intrinsics.areEqual(((CysaVelDetailsViewModel) activity.getViewModel()).isModified.getValue(), Boolean.TRUE)) {
                        String message = activity.getString(2131887947);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        activity.showErrorDialog(message);
                    } else {
                        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(1);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        String title = activity.getString(2131886191);
                        ArrayList items = CollectionsKt.arrayListOf(new MessageItem(activity.getString(2131886190), null));
                        String negativeText = activity.getString(2131886189);
                        String positiveText = activity.getString(2131886188);
                        ActivityHolder action = new ActivityHolder(activity, 11);
                        Intrinsics.checkNotNull(fragmentManager);
                        Intrinsics.checkNotNull(title);
                        ConfirmDialogBuilder.show(builder, fragmentManager, "CysaVelDetailsActivity", null, title, null, action, positiveText, negativeText, 0, null, false, items, null, null, true, 28436);
                    }
                    return unit;
                }
            case 12:
                {
                    // The tapped view is only null-checked, not read. The branch just raises
                    // customerChanged to TRUE.
                    AppCompatTextView it = (AppCompatTextView) value;
                    Intrinsics.checkNotNullParameter(it, "it");
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    ((CysaVelDetailsViewModel) activity.getViewModel()).customerChanged.setValue(Boolean.TRUE);
                    return unit;
                }
            default:
                {
                    // This branch handles menu item clicks. A null item yields a null id, and any
                    // id other than the checked one returns without effect.
                    MenuItem item = (MenuItem) value;
                    Integer itemId;
                    if (item != null) {
                        itemId = item.getItemId();
                    } else {
                        itemId = null;
                    }

                    if (itemId != null && itemId.intValue() == 2131297488) {
                        // A restricted operation shows a message and stops. Otherwise nothing
                        // happens unless isModified is TRUE, so an unchanged slip ignores the tap.
                        if (ActivityUtils.isOperationRestricted(activity)) {
                            ActivityUtils.showOperationRestrictedMessage(activity);
                        } else {
                            int defaultState = CysaVelDetailsActivity.defaultState;
                            if (Intrinsics.areEqual(((CysaVelDetailsViewModel) activity.getViewModel()).isModified.getValue(), Boolean.TRUE)) {
                                boolean emptyQuantity = false;
                                List<PackingSlipItem> packingSlipItems = ((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().getPackingSlipItems();
                                // Items are checked in order, and the first item whose quantity is
                                // null or prints as empty text stops the save flow. For quantities
                                // [2, null, 5], the dialog appears at the second item and the
                                // third is never inspected.
                                if (packingSlipItems != null) {
                                    Iterator it = packingSlipItems.iterator();
                                    while (it.hasNext()) {
                                        PackingSlipItem packingSlipItem = (PackingSlipItem) it.next();
                                        BigDecimal quantity = packingSlipItem.getQuantity();
                                        if (quantity != null) {
                                            String quantityText = quantity.toString();
                                            if (quantityText != null && quantityText.length() > 0) {
                                                emptyQuantity = false;
                                            } else {
                                                emptyQuantity = true;
                                            }
                                        } else {
                                            emptyQuantity = true;
                                        }
                                        if (emptyQuantity) {
                                            // Missing quantity: show the message and stop here
                                            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(1);
                                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                            String title = activity.getString(2131887333);
                                            String positiveText = activity.getString(2131886869);
                                            ConfirmAction action = new ConfirmAction(12);
                                            Intrinsics.checkNotNull(fragmentManager);
                                            Intrinsics.checkNotNull(title);
                                            ConfirmDialogBuilder.show(builder, fragmentManager, "CysaVelDetailsActivity",
                                                    null, title, null, action, positiveText,
                                                    null, 0, null, false, null,
                                                    null, null, false, 65428);
                                            return unit;
                                        }
                                    }
                                }
                                CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) activity.getViewModel();
                                String message = activity.getString(2131886307);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                // This collects one line per item flagged with a selected unit
                                // summary, in the form "title - quantity box (needed piece)". Both
                                // quantities go through AppUtils.formatCurrency. A null unit
                                // snapshot makes both names format as the text null.
                                ArrayList changedItems = new ArrayList();
                                List<PackingSlipItem> items = model.getPackingSlip().getPackingSlipItems();
                                if (items != null) {
                                    for (PackingSlipItem packingSlipItem2 : items) {
                                        if (packingSlipItem2.isSelectedUnitSummary()) {
                                            String title = packingSlipItem2.getTitle();
                                            String quantityText = AppUtils.formatCurrency(packingSlipItem2.getQuantity());
                                            UnitSnapshot unitSnapshot = packingSlipItem2.getUnitSnapshot();
                                            String boxName = unitSnapshot != null ? unitSnapshot.getBoxName() : null;
                                            String neededText = AppUtils.formatCurrency(packingSlipItem2.getIfNeededQuantityBySummary());
                                            UnitSnapshot unitSnapshot2 = packingSlipItem2.getUnitSnapshot();
                                            String piece = unitSnapshot2 != null ? unitSnapshot2.getPieceName() : null;
                                            changedItems.add(String.format("%s - %s%s（%s%s）", Arrays.copyOf(new Object[]{title, quantityText, boxName, neededText, piece}, 5)));
                                        }
                                    }
                                }
                                List lines = CollectionsKt.toList(changedItems);
                                // Any summary line switches the dialog text to a second string.
                                // With no lines, the first one stays.
                                if (!lines.isEmpty()) {
                                    message = activity.getString(2131886308);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                }

                                String finalMessage = message;
                                // When delivered items changed, another string is joined with the
                                // chosen message via BillingStrings.concat. Otherwise the chosen
                                // message is used alone.
                                if (((CysaVelDetailsViewModel) activity.getViewModel()).hasDeliveredItemsChanged()) {
                                    String combo = activity.getString(2131886305);
                                    finalMessage = BillingStrings.concat(combo, message);
                                }

                                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(1);
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                Iterable iterable = (Iterable) lines;
                                // Each summary line becomes a MessageItem with the same icon.
                                // collectionSizeOrDefault takes the list's size, and 10 is only
                                // the fallback for non-collections.
                                int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                                ArrayList messageItems = new ArrayList(size);
                                Iterator iterator = iterable.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    Object element = iterator.next();
                                    String title = (String) element;
                                    Integer icon = 2131231258;
                                    messageItems.add(new MessageItem(title, icon));
                                }

                                ArrayList askQuantityItems = new ArrayList(messageItems);
                                String message2 = activity.getString(2131886869);
                                String message3 = activity.getString(2131886240);
                                // TaggedHandler 19 receives the dialog answer. Nothing is saved in
                                // this branch itself.
                                TaggedHandler action = new TaggedHandler(activity, 19);
                                Intrinsics.checkNotNull(fragmentManager);
                                ConfirmDialogBuilder.show(builder, fragmentManager, "CysaVelDetailsActivity",
                                        null, finalMessage, null, action, message2,
                                        message3, 0, null, false, askQuantityItems,
                                        null, null, false, 61204);
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
