/*
 * Shows one document as a list: mode 0 a packing slip from a CysaVelDetailsViewModel, mode 1 a
 * purchase from a ReceivingDetailsViewModel, with a header row at position 0 and one row per line
 * item after it. Row counts and the undelivered filter read the view model's original document,
 * while each row binds the item with the same id from the working copy, and comparing the two
 * decides whether a line is locked or editable. Every method switches on mode, so the constructor
 * used fixes the casts, layouts and holders. onCreateViewHolder inflates by view type;
 * onBindViewHolder fills the row and attaches listeners that refer back to this adapter.
 */
package app.packingslip;

import app.databinding.TitledItemBindingBase;
import app.databinding.PurchaseItemBinding;
import app.databinding.ReceivingDetailsBindingBase;
import app.databinding.ReceivingDetailsBinding;
import app.databinding.PackingSlipItemBinding2;
import app.databinding.PackingSlipItemBinding3;
import app.databinding.CysaVelDetailsBinding;
import app.databinding.PackingSlipDetailsBinding;

import app.dialog.GenericTextWatcher;
import app.dialog.MultiTextWatcher;

import app.billing.StockDetailViewModel;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.TransactionStatus;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView;

import app.ui.BaseViewModel;
import app.ui.listeners.ClickActionListener;
import app.callbacks.ViewActionHandler;
import app.binding.AppConfig;
import app.receive.PurchaseItemActionHandler;
import app.receive.PurchaseTextClickHandler;
import app.receive.PurchaseItemBinder;
import app.receive.PurchaseHeaderClickListener;
import app.receive.PurchaseFocusListener;
import app.receive.PurchaseTextWatcher;
import app.receive.ReceivingDetailsHolder;
import app.receive.PurchaseDeliveryState;

import approval.ApprovalFilter;
import actions.ClickAction;
import preferences.AppPreferences;
import com.google.android.material.shape.MaterialShapeDrawable;
import formatting.DateUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Each holder keeps a reference to the adapter that created it (fragment in the packing slip
 * holders, owner in PurchaseItemBinder), and the bind code reads context and viewModel through
 * that reference as well as directly.
 */
public final class DetailsAdapter extends BaseAdapter2 {
    /**
     * When true, getItemCount and onBindViewHolder keep only lines not yet delivered (packing
     * slip) or not yet purchased (purchase), judged on the original document. Both read it on
     * every call, so rows bound before a change keep showing the old selection until they are
     * bound again.
     */
    public boolean filterUndelivered;
    /**
     * Typed as the base class; with mode 0 every use casts it to CysaVelDetailsViewModel and with
     * any other mode to ReceivingDetailsViewModel. Only the constructors keep that pairing, since
     * each sets mode and stores a view model of the matching type.
     */
    public final BaseViewModel viewModel;
    /**
     * Source of strings, colors, dimensions and drawables for every bind, and the context passed
     * to Stock.get and StockDetailViewModel.loadStock.
     */
    public final Context context;
    /**
     * 0 selects packing slip handling and 1 receiving handling; each switch has a case 0 and a
     * default, so any value other than 0 behaves as receiving.
     */
    public final int mode;

    /**
     * Receiving mode: rows come from the purchase and its items, and filtering keeps items whose
     * isPurchased is false.
     */
    public DetailsAdapter(ReceivingDetailsViewModel vm, Context context) {
        super();
        this.mode = 1;
        // Throws NullPointerException for a null context; the view model is stored without a
        // check, so a null one fails only at the first count or bind.
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewModel = vm;
        this.context = context;
    }

    /**
     * Packing slip mode. The view model must be a CysaVelDetailsViewModel, because later
     * binds cast it that way.
     */
    public DetailsAdapter(CysaVelDetailsViewModel vm, Context context) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewModel = vm;
        this.context = context;
    }

    // One header row plus the item rows; when filtering, at least one row is kept for the empty placeholder.
    @Override
    public final int getItemCount() {
        // Counts from the original document, not the working copy, so the number of rows matches
        // the list onBindViewHolder filters from the same source. Without the filter, a slip of 3
        // items gives 4 rows, and an empty or null item list gives 1, only the header, so no
        // placeholder row is ever bound in that case.
        switch (this.mode) {
            case 0:
                boolean filterUndelivered = this.filterUndelivered;
                CysaVelDetailsViewModel vm = (CysaVelDetailsViewModel) this.viewModel;
                int count = 0;
                if (filterUndelivered) {
                    // With the filter on, counts the items whose isDelivered is false; a null item
                    // list counts as none and an empty one skips the loop.
                    List<PackingSlipItem> items = vm.getOriginalPackingSlip().getPackingSlipItems();
                    if (items != null) {
                        Iterable<PackingSlipItem> countedItems = items;
                        if (!(countedItems instanceof Collection) || !((Collection<?>) countedItems).isEmpty()) {
                            for (PackingSlipItem it : countedItems) {
                                if (!it.isDelivered()) {
                                    count++;
                                    // An int counter that wraps past its maximum turns negative;
                                    // throwCountOverflow throws at that point instead of letting a
                                    // wrong count be returned.
                                    if (count < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Adds the header row, then raises the total to at least 2: 0 undelivered
                    // gives 1 and is raised to 2, 1 undelivered gives 2, and 4 undelivered give 5.
                    if (2 >= ++count) {
                        count = 2;
                    }
                } else {
                    // Unfiltered: every item, delivered or not, plus one for the header.
                    List<PackingSlipItem> items2 = vm.getOriginalPackingSlip().getPackingSlipItems();
                    if (items2 != null) {
                        count = items2.size();
                    }
                    count++;
                }
                return count;
            default:
                boolean filterUndelivered2 = this.filterUndelivered;
                ReceivingDetailsViewModel vm2 = (ReceivingDetailsViewModel) this.viewModel;
                int count2 = 0;
                if (filterUndelivered2) {
                    // Receiving mode counts the same way, keeping purchase items whose isPurchased
                    // is false.
                    List<PurchaseItem> items3 = vm2.getOriginalPurchase().getPurchaseItems();
                    if (items3 != null) {
                        Iterable<PurchaseItem> countedItems2 = items3;
                        if (!(countedItems2 instanceof Collection) || !((Collection<?>) countedItems2).isEmpty()) {
                            for (PurchaseItem it2 : countedItems2) {
                                if (!it2.isPurchased()) {
                                    count2++;
                                    if (count2 < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Same floor as the packing slip branch: 0 unpurchased items still give 2
                    // rows, otherwise n unpurchased items give n + 1.
                    if (2 >= ++count2) {
                        count2 = 2;
                    }
                } else {
                    // Unfiltered: every purchase item plus the header, and 1 for a null or empty
                    // list.
                    List<PurchaseItem> items4 = vm2.getOriginalPurchase().getPurchaseItems();
                    if (items4 != null) {
                        count2 = items4.size();
                    }
                    count2++;
                }
                return count2;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Both modes use the same scheme: position 0 is view type 0, the header, and every other
        // position is view type 1, an item or the placeholder; onCreateViewHolder and
        // onBindViewHolder branch on these two values.
        switch (this.mode) {
            case 0:
                return position == 0 ? 0 : 1;
            default:
                return position == 0 ? 0 : 1;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The header shows the working document, while item rows are chosen from the original one
        // and then replaced by the working item with the same id.
        switch (this.mode) {
            case 0:
                CysaVelDetailsViewModel parentView = (CysaVelDetailsViewModel) this.viewModel;
                // getPackingSlip gives the working slip that the header and rows bind;
                // getOriginalPackingSlip gives the version used for counting, filtering and
                // deciding the fixed delivery state.
                PackingSlip packingSlip = parentView.getPackingSlip();
                PackingSlip originalPackingSlip = ((CysaVelDetailsViewModel) this.viewModel).getOriginalPackingSlip();
                // Header row: binds the working slip and view model to the data binding, then sets
                // subtitles, listeners, approval read-only views and the status label in code.
                if (holder.getItemViewType() == 0) {
                    PackingSlipHeaderViewHolder headerHolder = (PackingSlipHeaderViewHolder) holder;
                    CysaVelDetailsBinding dataBinding = headerHolder.binding;
                    ((PackingSlipDetailsBinding) dataBinding).setPackingSlip(packingSlip);
                    CysaVelDetailsBinding binding = headerHolder.binding;
                    CysaVelDetailsViewModel vm = (CysaVelDetailsViewModel) headerHolder.fragment.viewModel;
                    ((PackingSlipDetailsBinding) binding).setViewModel(vm);
                    TitledItemBindingBase taxField = binding.taxField;
                    String createdAt = packingSlip.getCreatedAt();
                    String str;
                    if (createdAt != null) {
                        // Timestamps are reformatted to the pattern yyyy/MM/dd HH:mm; a null
                        // timestamp or name becomes an empty subtitle rather than null, here and
                        // for the next three fields.
                        str = DateUtil.formatDate(createdAt, "yyyy/MM/dd HH:mm");
                    } else {
                        str = "";
                    }
                    // Subtitle placement: taxField gets the creation time, discountField the
                    // creator's name, quantityField the action time and priceField the actor's
                    // name.
                    taxField.setSubtitle(str);
                    TitledItemBindingBase discountField = binding.discountField;
                    String createUserName = packingSlip.getCreateUserName();
                    discountField.setSubtitle(createUserName == null ? "" : createUserName);
                    String actionedAt = packingSlip.getActionedAt();
                    binding.quantityField.setSubtitle(actionedAt != null ? DateUtil.formatDate(actionedAt, "yyyy/MM/dd HH:mm") : "");
                    String actorName = packingSlip.getActorName();
                    binding.priceField.setSubtitle(actorName == null ? "" : actorName);
                    // Each of the three editable header fields (taxInputLayout, nameLayout,
                    // noteLayout) gets an end-icon click listener, a focus listener and a text
                    // watcher, and the index passed (0, 1 or 2) is the same for all three
                    // listeners of one field; keep it consistent when adding or reordering fields.
                    binding.taxInputLayout.setEndIconMode(0);
                    binding.taxInputLayout.setEndIconOnClickListener(new PackingSlipHeaderClickListener(headerHolder, 0));
                    binding.nameLayout.setEndIconMode(0);
                    binding.nameLayout.setEndIconOnClickListener(new PackingSlipHeaderClickListener(headerHolder, 1));
                    binding.noteLayout.setEndIconMode(0);
                    binding.noteLayout.setEndIconOnClickListener(new PackingSlipHeaderClickListener(headerHolder, 2));
                    DetailsAdapter adapter = headerHolder.fragment;
                    // getEditText returns null when the layout holds no EditText, so each listener
                    // is attached only if one exists.
                    TextView editText = binding.taxInputLayout.getEditText();
                    if (editText != null) {
                        // The focus listener also receives the working slip read at the start of
                        // this bind.
                        editText.setOnFocusChangeListener(new FieldFocusListener(headerHolder, adapter, packingSlip, 0));
                    }
                    TextView editText2 = binding.taxInputLayout.getEditText();
                    if (editText2 != null) {
                        editText2.addTextChangedListener(new FieldTextWatcher(adapter, 0));
                    }
                    DetailsAdapter adapter2 = headerHolder.fragment;
                    TextView editText3 = binding.nameLayout.getEditText();
                    if (editText3 != null) {
                        editText3.setOnFocusChangeListener(new FieldFocusListener(headerHolder, adapter2, packingSlip, 1));
                    }
                    TextView editText4 = binding.nameLayout.getEditText();
                    if (editText4 != null) {
                        editText4.addTextChangedListener(new FieldTextWatcher(adapter2, 1));
                    }
                    // The go-to-customer-list text gets a TextClickHandler with index 1; item rows
                    // use the same handler type with index 0 for the disabled unit price.
                    AppPreferences.attachClickListener(binding.goToCustomerListText, new TextClickHandler(headerHolder.fragment, 1));
                    DetailsAdapter adapter3 = headerHolder.fragment;
                    TextView editText5 = binding.noteLayout.getEditText();
                    if (editText5 != null) {
                        editText5.setOnFocusChangeListener(new FieldFocusListener(headerHolder, adapter3, packingSlip, 2));
                    }
                    TextView editText6 = binding.noteLayout.getEditText();
                    if (editText6 != null) {
                        editText6.addTextChangedListener(new FieldTextWatcher(adapter3, 2));
                    }
                    // amountView's click handler is a ClickActionListener with action 5 and this
                    // header holder; the receiving header uses action 7 on statusView.
                    binding.amountView.setClickHandler(new ClickActionListener(5, headerHolder.fragment, headerHolder));
                    // Approval handling applies only with the entitlement; without it the number
                    // and customer stay editable whatever the approval status.
                    AppConfig.ensureLoaded(headerHolder.fragment.context);
                    if (AppConfig.INSTANCE.hasApprovalEntitlement()) {
                        String latestApprovalActionLogStatus = packingSlip.getLatestApprovalActionLogStatus();
                        ApprovalFilter approvalFilter = ApprovalFilter.ALL;
                        // areEqual is null-safe, so a slip with no approval log takes the editable
                        // path. An approved slip swaps the editable number and customer views for
                        // read-only subtitles and hides the link to the customer list.
                        if (Intrinsics.areEqual(latestApprovalActionLogStatus, "approved")) {
                            View packingSlipNumEditable = binding.packingSlipNumEditable;
                            Intrinsics.checkNotNullExpressionValue(packingSlipNumEditable, "packingSlipNumEditable");
                            packingSlipNumEditable.setVisibility(8);
                            View noteField = binding.noteField.getRoot();
                            Intrinsics.checkNotNullExpressionValue(noteField, "getRoot(...)");
                            noteField.setVisibility(0);
                            binding.noteField.setSubtitle(packingSlip.getNum());
                            View packingSlipCustomerEditable = binding.packingSlipCustomerEditable;
                            Intrinsics.checkNotNullExpressionValue(packingSlipCustomerEditable, "packingSlipCustomerEditable");
                            packingSlipCustomerEditable.setVisibility(8);
                            View totalField = binding.totalField.getRoot();
                            Intrinsics.checkNotNullExpressionValue(totalField, "getRoot(...)");
                            totalField.setVisibility(0);
                            binding.totalField.setSubtitle(packingSlip.getCustomerName());
                            View goToCustomerListText = binding.goToCustomerListText;
                            Intrinsics.checkNotNullExpressionValue(goToCustomerListText, "goToCustomerListText");
                            goToCustomerListText.setVisibility(8);
                        }
                    }
                    // The transaction status is shown as a pill label: its string, text color and
                    // background color all come from TransactionStatus resource ids.
                    TransactionStatus transactionStatus = packingSlip.getTransactionStatus();
                    binding.shippingField.setSubtitle(headerHolder.fragment.context.getString(transactionStatus.getDisplayString()));
                    int deliveryPadding = headerHolder.fragment.context.getResources().getDimensionPixelSize(2131165821);
                    int statusPadding = headerHolder.fragment.context.getResources().getDimensionPixelSize(2131165830);
                    // One dimension pads left and right, the other top and bottom.
                    binding.shippingField.textView.setPadding(deliveryPadding, statusPadding, deliveryPadding, statusPadding);
                    TextView textView = binding.shippingField.textView;
                    // Style 1 is bold, keeping the current typeface family.
                    textView.setTypeface(textView.getTypeface(), 1);
                    ViewGroup.LayoutParams layoutParams = binding.shippingField.textView.getLayoutParams();
                    // -2 is wrap_content, so the label and its background span only the text
                    // instead of the field's full width.
                    layoutParams.width = -2;
                    binding.shippingField.textView.setLayoutParams(layoutParams);
                    binding.shippingField.textView.setTextColor(ContextCompat.getColor(headerHolder.fragment.context, transactionStatus.getLabelTextColor()));
                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    shapeDrawable.setFillColor(ContextCompat.getColorStateList(headerHolder.fragment.context, transactionStatus.getLabelTextBackgroundColor()));
                    // A 100 px corner size rounds the ends of the label's background.
                    shapeDrawable.setCornerSize(100.0f);
                    View shippingField = binding.shippingField.textView;
                    shippingField.setBackground(shapeDrawable);
                    return;
                }
                // Position 0 is the header, so item rows are offset by one: position 1 binds list
                // index 0.
                int itemIndex = position - 1;
                List<PackingSlipItem> list;
                // The filtered list is rebuilt from the original slip on every bind, keeping the
                // original order and using the same test as getItemCount so indices line up with
                // the count.
                if (this.filterUndelivered) {
                    List<PackingSlipItem> packingSlipItems = originalPackingSlip.getPackingSlipItems();
                    if (packingSlipItems != null) {
                        Iterable<PackingSlipItem> source = packingSlipItems;
                        Collection<PackingSlipItem> destination = new ArrayList<>();
                        for (PackingSlipItem it : source) {
                            if (!it.isDelivered()) {
                                destination.add(it);
                            }
                        }
                        list = (List<PackingSlipItem>) destination;
                    } else {
                        list = null;
                    }
                } else {
                    list = originalPackingSlip.getPackingSlipItems();
                }
                // No lines to show, from a null list or a filter leaving nothing: the row becomes
                // the placeholder, hiding detailsLayout and showing quantityLabel. Only a filtered
                // count reaches this, since the unfiltered count of an empty list has no item row.
                if ((list != null ? list.size() : 0) == 0) {
                    // The holder is a PackingSlipItemViewHolder because view type 1 comes from
                    // onCreateViewHolder's item branch in this mode.
                    PackingSlipItemViewHolder itemViewHolder = (PackingSlipItemViewHolder) holder;
                    itemViewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder.fragment.context, 2131100622));
                    itemViewHolder.binding.detailsLayout.setVisibility(8);
                    itemViewHolder.binding.quantityLabel.setVisibility(0);
                } else if ((list != null ? list.size() : 0) > itemIndex) {
                    PackingSlipItem slipItem = list.get(itemIndex);
                    // The row binds the working item with the original's id; when the working copy
                    // has no such item the bind returns early, leaving the holder's views as they
                    // were.
                    PackingSlipItem packingSlipItem = packingSlip.findPackingSlipItemById(slipItem.getId());
                    if (packingSlipItem == null) {
                        return;
                    }
                    PackingSlipItemViewHolder itemViewHolder2 = (PackingSlipItemViewHolder) holder;
                    itemViewHolder2.binding.detailsLayout.setVisibility(0);
                    itemViewHolder2.binding.quantityLabel.setVisibility(8);
                    itemViewHolder2.binding.setPackingSlipItem(packingSlipItem);
                    // With a commonId the stock record is looked up; if found, a
                    // StockDetailViewModel loaded from it is bound through setInverseListener and
                    // the stock's category fills the category bar.
                    if (slipItem.getCommonId() != null) {
                        Stock stock = Stock.get(itemViewHolder2.fragment.context, slipItem.getCommonId());
                        if (stock != null) {
                            StockDetailViewModel stockVm = new StockDetailViewModel();
                            stockVm.loadStock(itemViewHolder2.fragment.context, stock);
                            itemViewHolder2.binding.setInverseListener(stockVm);
                            InventoryCategoriesView inventoryCategoriesView = itemViewHolder2.binding.includedBar.categoryLayout;
                            Intrinsics.checkNotNullExpressionValue(inventoryCategoriesView, "categoryLayout");
                            InventoryCategoriesView.showOmittedCategories(inventoryCategoriesView, stock.getCategory());
                        }
                    }
                    // Locked versus editable comes from comparing copies: delivered in the
                    // original gives DELIVERED_FIXED, delivered only in the working copy gives
                    // DELIVERED_EDITABLE, and delivered in neither gives NOT_DELIVERED.
                    PackingSlipDeliveryState deliveryState = slipItem.isDelivered() ? PackingSlipDeliveryState.DELIVERED_FIXED : packingSlipItem.isDelivered() ? PackingSlipDeliveryState.DELIVERED_EDITABLE : PackingSlipDeliveryState.NOT_DELIVERED;
                    TransactionStatus transactionStatus2 = packingSlipItem.getTransactionStatus();
                    PackingSlipItemBinding3 binding2 = itemViewHolder2.binding;
                    // The action button is styled from the working item's transaction status:
                    // text, text color and background tint.
                    binding2.actionButton.setText(itemViewHolder2.fragment.context.getString(transactionStatus2.getDisplayString()));
                    binding2.actionButton.setTextColor(ContextCompat.getColor(itemViewHolder2.fragment.context, transactionStatus2.getLabelTextColor()));
                    binding2.actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemViewHolder2.fragment.context, transactionStatus2.getLabelTextBackgroundColor())));
                    MaterialButton materialButton = binding2.actionButton;
                    // The icon tint is a two-entry ColorStateList checked in order: the first
                    // state set holds one negated attribute and maps to a fixed color, and the
                    // empty second set matches every other state and maps to the status text
                    // color.
                    int[][] iArr = new int[2][];
                    iArr[0] = new int[]{-16842910};
                    iArr[1] = new int[0];
                    int[] iArr2 = new int[2];
                    iArr2[0] = ContextCompat.getColor(itemViewHolder2.fragment.context, 2131099811);
                    iArr2[1] = ContextCompat.getColor(itemViewHolder2.fragment.context, transactionStatus2.getLabelTextColor());
                    materialButton.setIconTint(new ColorStateList(iArr, iArr2));
                    // The stroke is cleared on each bind because the ordinal-0 branch below adds
                    // one, and a recycled holder would otherwise keep that outline on an editable
                    // row.
                    binding2.actionButton.setStrokeColor(null);
                    binding2.actionButton.setStrokeWidth(0);
                    // The branch depends on the enum's declaration order through ordinal(), so
                    // reordering PackingSlipDeliveryState's constants changes which styling each
                    // state gets.
                    int i = deliveryState.ordinal();
                    // Ordinal 0 locks the row: saved-line background on the row and its bar, a
                    // disabled button tinted with that background and outlined, the delivery date
                    // container shown, and both quantity views disabled with a fixed background.
                    if (i == 0) {
                        binding2.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder2.fragment.context, com.norvirix.twics.inventorymanager.R.color.saved_line_background));
                        binding2.includedBar.containerView.setBackgroundColor(ContextCompat.getColor(itemViewHolder2.fragment.context, com.norvirix.twics.inventorymanager.R.color.saved_line_background));
                        binding2.actionButton.setEnabled(false);
                        binding2.actionButton.setClickable(false);
                        binding2.actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemViewHolder2.fragment.context, com.norvirix.twics.inventorymanager.R.color.saved_line_background)));
                        binding2.actionButton.setStrokeColor(ContextCompat.getColorStateList(itemViewHolder2.fragment.context, 2131100516));
                        // applyDimension with unit 1 converts 1 dp to pixels for the screen
                        // density, e.g. 3 px at density 3; the cast truncates any fraction.
                        binding2.actionButton.setStrokeWidth((int) TypedValue.applyDimension(1, 1.0f, itemViewHolder2.fragment.context.getResources().getDisplayMetrics()));
                        binding2.noteLabel.setText(itemViewHolder2.fragment.context.getString(2131886983));
                        View purchaseDeliveryDateContainer = binding2.purchaseDeliveryDateContainer;
                        Intrinsics.checkNotNullExpressionValue(purchaseDeliveryDateContainer, "purchaseDeliveryDateContainer");
                        purchaseDeliveryDateContainer.setVisibility(0);
                        binding2.quantityTextView.setEnabled(false);
                        binding2.quantityTextView.setClickable(false);
                        binding2.quantityTextView.setBackground(ContextCompat.getDrawable(itemViewHolder2.fragment.context, 2131230905));
                        binding2.quantityInput.setEnabled(false);
                        binding2.quantityInput.setClickable(false);
                        binding2.quantityInput.setBackground(ContextCompat.getDrawable(itemViewHolder2.fragment.context, 2131230905));
                        itemViewHolder2.bindDeliveryDate(packingSlipItem);
                    } else if (i != 1) {
                        // Ordinal 2: default background, enabled button with the status popup,
                        // delivery date container hidden, quantity editable with its background
                        // refreshed by updateTextBackground, and the unit popup bound.
                        if (i == 2) {
                            binding2.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder2.fragment.context, 2131100622));
                            binding2.includedBar.containerView.setBackgroundColor(ContextCompat.getColor(itemViewHolder2.fragment.context, 2131100622));
                            binding2.actionButton.setEnabled(true);
                            binding2.actionButton.setClickable(true);
                            itemViewHolder2.showStatusPopup(packingSlipItem);
                            binding2.noteLabel.setText(itemViewHolder2.fragment.context.getString(2131887480));
                            View purchaseDeliveryDateContainer2 = binding2.purchaseDeliveryDateContainer;
                            Intrinsics.checkNotNullExpressionValue(purchaseDeliveryDateContainer2, "purchaseDeliveryDateContainer");
                            purchaseDeliveryDateContainer2.setVisibility(8);
                            binding2.quantityTextView.setEnabled(true);
                            binding2.quantityTextView.setClickable(true);
                            itemViewHolder2.updateTextBackground();
                            binding2.quantityInput.setEnabled(true);
                            binding2.quantityInput.setClickable(true);
                            itemViewHolder2.showUnitPopup(packingSlipItem);
                            itemViewHolder2.bindDeliveryDate(packingSlipItem);
                        }
                    } else {
                        // Ordinal 1 is editable like ordinal 2 but with another background color,
                        // ordinal 0's note label text and the delivery date container visible.
                        binding2.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder2.fragment.context, 2131099829));
                        binding2.includedBar.containerView.setBackgroundColor(ContextCompat.getColor(itemViewHolder2.fragment.context, 2131099829));
                        binding2.actionButton.setEnabled(true);
                        binding2.actionButton.setClickable(true);
                        itemViewHolder2.showStatusPopup(packingSlipItem);
                        binding2.noteLabel.setText(itemViewHolder2.fragment.context.getString(2131886983));
                        View purchaseDeliveryDateContainer3 = binding2.purchaseDeliveryDateContainer;
                        Intrinsics.checkNotNullExpressionValue(purchaseDeliveryDateContainer3, "purchaseDeliveryDateContainer");
                        purchaseDeliveryDateContainer3.setVisibility(0);
                        binding2.quantityTextView.setEnabled(true);
                        binding2.quantityTextView.setClickable(true);
                        itemViewHolder2.updateTextBackground();
                        binding2.quantityInput.setEnabled(true);
                        binding2.quantityInput.setClickable(true);
                        itemViewHolder2.showUnitPopup(packingSlipItem);
                        itemViewHolder2.bindDeliveryDate(packingSlipItem);
                    }
                    // The approval check runs after the state styling, so its disabling overrides
                    // the enabling done above; it reads the approval status from the view model's
                    // working slip.
                    AppConfig.ensureLoaded(itemViewHolder2.fragment.context);
                    if (AppConfig.INSTANCE.hasApprovalEntitlement()) {
                        String latestApprovalActionLogStatus2 = ((CysaVelDetailsViewModel) itemViewHolder2.fragment.viewModel).getPackingSlip().getLatestApprovalActionLogStatus();
                        ApprovalFilter approvalFilter2 = ApprovalFilter.ALL;
                        // Approved: unit price, quantity text and input are disabled with a
                        // separate background, and iconView is disabled and drawn at half opacity.
                        if (Intrinsics.areEqual(latestApprovalActionLogStatus2, "approved")) {
                            binding2.unitPriceTextView.setEnabled(false);
                            binding2.unitPriceTextView.setClickable(false);
                            binding2.unitPriceTextView.setBackground(ContextCompat.getDrawable(itemViewHolder2.fragment.context, 2131230907));
                            binding2.quantityTextView.setEnabled(false);
                            binding2.quantityTextView.setClickable(false);
                            binding2.quantityTextView.setBackground(ContextCompat.getDrawable(itemViewHolder2.fragment.context, 2131230907));
                            binding2.quantityInput.setEnabled(false);
                            binding2.quantityInput.setClickable(false);
                            binding2.quantityInput.setBackground(ContextCompat.getDrawable(itemViewHolder2.fragment.context, 2131230907));
                            binding2.iconView.setEnabled(false);
                            binding2.iconView.setClickable(false);
                            binding2.iconView.setAlpha(0.5f);
                        } else if (Intrinsics.areEqual(latestApprovalActionLogStatus2, "pending")) {
                            binding2.actionButton.setEnabled(false);
                            binding2.actionButton.setClickable(false);
                            binding2.actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemViewHolder2.fragment.context, 2131100515)));
                        }
                    }
                    View packingSlipUnitPriceLayout = binding2.packingSlipUnitPriceLayout;
                    Intrinsics.checkNotNullExpressionValue(packingSlipUnitPriceLayout, "packingSlipUnitPriceLayout");
                    // The unit price block is hidden when the view model's isUnitPriceHidden is
                    // set and shown otherwise.
                    packingSlipUnitPriceLayout.setVisibility(!((CysaVelDetailsViewModel) itemViewHolder2.fragment.viewModel).isUnitPriceHidden ? 0 : 8);
                    TextView textView2 = binding2.unitPriceTextView;
                    Intrinsics.checkNotNullExpressionValue(textView2, "unitPriceTextView");
                    // Both watchers are built with the working item, the same one bound to the
                    // row, not the original.
                    textView2.addTextChangedListener(new MultiTextWatcher(3, itemViewHolder2.fragment, packingSlipItem));
                    TextView textView3 = binding2.quantityTextView;
                    Intrinsics.checkNotNullExpressionValue(textView3, "quantityTextView");
                    textView3.addTextChangedListener(new GenericTextWatcher(1, itemViewHolder2.fragment, packingSlipItem, itemViewHolder2));
                    // rowThree and iconView get click handlers built with the working item;
                    // rowThree's handler also gets this holder.
                    AppPreferences.attachClickListener(binding2.rowThree, (View.OnClickListener) new ViewActionHandler(27, itemViewHolder2, packingSlipItem));
                    AppPreferences.attachClickListener(binding2.iconView, new PackingSlipItemActionHandler(1, itemViewHolder2.fragment, packingSlipItem));
                    // The variant badge is hidden first so a recycled row does not keep it; it
                    // reappears only for a non-empty attribute list.
                    View variantNotEmpty = binding2.variantNotEmpty;
                    Intrinsics.checkNotNullExpressionValue(variantNotEmpty, "variantNotEmpty");
                    variantNotEmpty.setVisibility(8);
                    List<VariantAttribute> variantsAttributes = packingSlipItem.getVariantsAttributes();
                    if (variantsAttributes != null) {
                        if (!variantsAttributes.isEmpty()) {
                            View variantNotEmpty2 = binding2.variantNotEmpty;
                            Intrinsics.checkNotNullExpressionValue(variantNotEmpty2, "variantNotEmpty");
                            variantNotEmpty2.setVisibility(0);
                            // The badge shows the attribute count, e.g. "3" for three variant
                            // attributes.
                            String formattedValue = String.valueOf(variantsAttributes.size());
                            binding2.codeLabel.setText(formattedValue);
                        }
                        // With a non-null attribute list, even an empty one, rightPanel gets its
                        // handler and the unit price views are reset to editable before the
                        // variant check; a null list skips all of this.
                        PackingSlipItemActionHandler packingSlipItemActionHandler = new PackingSlipItemActionHandler(0, itemViewHolder2.fragment, packingSlipItem);
                        AppPreferences.attachClickListener(binding2.rightPanel, packingSlipItemActionHandler);
                        View unitPriceTextView = binding2.unitPriceTextView;
                        Intrinsics.checkNotNullExpressionValue(unitPriceTextView, "unitPriceTextView");
                        unitPriceTextView.setVisibility(0);
                        View disabledUnitPriceTextView = binding2.disabledUnitPriceTextView;
                        Intrinsics.checkNotNullExpressionValue(disabledUnitPriceTextView, "disabledUnitPriceTextView");
                        disabledUnitPriceTextView.setVisibility(8);
                        Iterable<VariantAttribute> attributes = variantsAttributes;
                        // Nothing follows in this method, so returning on an empty list ends the
                        // bind with the same result as finding no priced variant.
                        if ((attributes instanceof Collection) && ((Collection<?>) attributes).isEmpty()) {
                            return;
                        }
                        // A variant with its own unit price replaces the item's unit price.
                        boolean unitPriceSet;
                        // Stops at the first attribute whose isUnitPriceSet is true; unitPriceSet
                        // ends false only after checking all of them.
                        Iterator<VariantAttribute> iterator = attributes.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (iterator.next().isUnitPriceSet()) {
                                    unitPriceSet = true;
                                    break;
                                }
                            } else {
                                unitPriceSet = false;
                                break;
                            }
                        }
                        if (unitPriceSet) {
                            // The working item's unit price is cleared during binding, so this
                            // repeats on each rebind; the editable price view is swapped for a
                            // disabled one whose tap goes to a TextClickHandler with index 0.
                            packingSlipItem.setUnitPrice(null);
                            unitPriceTextView.setVisibility(8);
                            disabledUnitPriceTextView.setVisibility(0);
                            AppPreferences.attachClickListener(disabledUnitPriceTextView, new TextClickHandler(itemViewHolder2.fragment, 0));
                        }
                    }
                }
                return;
            default:
                // Receiving mode follows the packing slip flow with purchases: the header shows
                // the working purchase, and item rows are picked from the original purchase and
                // bound to the working item with the same id.
                ReceivingDetailsViewModel parentView2 = (ReceivingDetailsViewModel) this.viewModel;
                Purchase purchase = parentView2.getPurchase();
                Purchase originalPurchase = ((ReceivingDetailsViewModel) this.viewModel).getOriginalPurchase();
                if (holder.getItemViewType() == 0) {
                    ReceivingDetailsHolder headerHolder2 = (ReceivingDetailsHolder) holder;
                    ReceivingDetailsBindingBase dataBinding2 = headerHolder2.binding;
                    ((ReceivingDetailsBinding) dataBinding2).setPurchase(purchase);
                    ReceivingDetailsBindingBase binding3 = headerHolder2.binding;
                    ReceivingDetailsViewModel vm2 = (ReceivingDetailsViewModel) headerHolder2.fragment.viewModel;
                    ((ReceivingDetailsBinding) binding3).setViewModel(vm2);
                    // Subtitle placement: cancelButton gets the creation time and saveButton the
                    // creator's name; a null value shows as empty.
                    TitledItemBindingBase titledItemBindingBase = binding3.cancelButton;
                    String createdAt2 = purchase.getCreatedAt();
                    String str2;
                    if (createdAt2 != null) {
                        str2 = DateUtil.formatDate(createdAt2, "yyyy/MM/dd HH:mm");
                    } else {
                        str2 = "";
                    }
                    titledItemBindingBase.setSubtitle(str2);
                    TitledItemBindingBase titledItemBindingBase2 = binding3.saveButton;
                    String createUserName2 = purchase.getCreateUserName();
                    titledItemBindingBase2.setSubtitle(createUserName2 == null ? "" : createUserName2);
                    // Four editable header fields here, memoLayout, quantityLayout, priceLayout
                    // and dateLayout, with indices 0 to 3; each field's end-icon listener, focus
                    // listener and text watcher get the same index.
                    binding3.memoLayout.setEndIconMode(0);
                    binding3.memoLayout.setEndIconOnClickListener(new PurchaseHeaderClickListener(headerHolder2, 0));
                    binding3.quantityLayout.setEndIconMode(0);
                    binding3.quantityLayout.setEndIconOnClickListener(new PurchaseHeaderClickListener(headerHolder2, 1));
                    binding3.priceLayout.setEndIconMode(0);
                    binding3.priceLayout.setEndIconOnClickListener(new PurchaseHeaderClickListener(headerHolder2, 2));
                    binding3.dateLayout.setEndIconMode(0);
                    binding3.dateLayout.setEndIconOnClickListener(new PurchaseHeaderClickListener(headerHolder2, 3));
                    DetailsAdapter adapter4 = headerHolder2.fragment;
                    TextView editText7 = binding3.memoLayout.getEditText();
                    if (editText7 != null) {
                        editText7.setOnFocusChangeListener(new PurchaseFocusListener(headerHolder2, adapter4, purchase, 0));
                    }
                    TextView editText8 = binding3.memoLayout.getEditText();
                    if (editText8 != null) {
                        editText8.addTextChangedListener(new PurchaseTextWatcher(adapter4, 0));
                    }
                    DetailsAdapter adapter5 = headerHolder2.fragment;
                    TextView editText9 = binding3.quantityLayout.getEditText();
                    if (editText9 != null) {
                        editText9.setOnFocusChangeListener(new PurchaseFocusListener(headerHolder2, adapter5, purchase, 1));
                    }
                    TextView editText10 = binding3.quantityLayout.getEditText();
                    if (editText10 != null) {
                        editText10.addTextChangedListener(new PurchaseTextWatcher(adapter5, 1));
                    }
                    // totalText gets a PurchaseTextClickHandler with index 1; index 0 is used on
                    // item rows for the disabled unit price.
                    AppPreferences.attachClickListener(binding3.totalText, new PurchaseTextClickHandler(headerHolder2.fragment, 1));
                    DetailsAdapter adapter6 = headerHolder2.fragment;
                    TextView editText11 = binding3.priceLayout.getEditText();
                    if (editText11 != null) {
                        editText11.setOnFocusChangeListener(new PurchaseFocusListener(headerHolder2, adapter6, purchase, 2));
                    }
                    TextView editText12 = binding3.priceLayout.getEditText();
                    if (editText12 != null) {
                        editText12.addTextChangedListener(new PurchaseTextWatcher(adapter6, 2));
                    }
                    DetailsAdapter adapter7 = headerHolder2.fragment;
                    TextView editText13 = binding3.dateLayout.getEditText();
                    if (editText13 != null) {
                        editText13.setOnFocusChangeListener(new PurchaseFocusListener(headerHolder2, adapter7, purchase, 3));
                    }
                    TextView editText14 = binding3.dateLayout.getEditText();
                    if (editText14 != null) {
                        editText14.addTextChangedListener(new PurchaseTextWatcher(adapter7, 3));
                    }
                    // statusView's handler is ClickActionListener action 7 with this header
                    // holder.
                    binding3.statusView.setClickHandler(new ClickActionListener(7, headerHolder2.fragment, headerHolder2));
                    // Unlike the packing slip header there is no approval check here; the status
                    // pill goes on deleteButton's text view with the same padding, bold style,
                    // wrap width and rounded background as the slip's shippingField.
                    TransactionStatus transactionStatus3 = purchase.getTransactionStatus();
                    binding3.deleteButton.setSubtitle(headerHolder2.fragment.context.getString(transactionStatus3.getDisplayString()));
                    int deliveryPadding2 = headerHolder2.fragment.context.getResources().getDimensionPixelSize(2131165821);
                    int statusPadding2 = headerHolder2.fragment.context.getResources().getDimensionPixelSize(2131165830);
                    binding3.deleteButton.textView.setPadding(deliveryPadding2, statusPadding2, deliveryPadding2, statusPadding2);
                    TextView textView4 = binding3.deleteButton.textView;
                    textView4.setTypeface(textView4.getTypeface(), 1);
                    ViewGroup.LayoutParams layoutParams2 = binding3.deleteButton.textView.getLayoutParams();
                    layoutParams2.width = -2;
                    binding3.deleteButton.textView.setLayoutParams(layoutParams2);
                    binding3.deleteButton.textView.setTextColor(ContextCompat.getColor(headerHolder2.fragment.context, transactionStatus3.getLabelTextColor()));
                    MaterialShapeDrawable shapeDrawable2 = new MaterialShapeDrawable();
                    shapeDrawable2.setFillColor(ContextCompat.getColorStateList(headerHolder2.fragment.context, transactionStatus3.getLabelTextBackgroundColor()));
                    shapeDrawable2.setCornerSize(100.0f);
                    View deleteButton = binding3.deleteButton.textView;
                    deleteButton.setBackground(shapeDrawable2);
                    return;
                }
                // Offset by the header, as in the packing slip branch: position 1 binds index 0.
                int itemIndex2 = position - 1;
                List<PurchaseItem> list2;
                // The filter keeps purchase items whose isPurchased is false in the original
                // purchase, matching getItemCount so indices agree.
                if (this.filterUndelivered) {
                    List<PurchaseItem> purchaseItems = originalPurchase.getPurchaseItems();
                    if (purchaseItems != null) {
                        Iterable<PurchaseItem> source2 = purchaseItems;
                        Collection<PurchaseItem> destination2 = new ArrayList<>();
                        for (PurchaseItem it2 : source2) {
                            if (!it2.isPurchased()) {
                                destination2.add(it2);
                            }
                        }
                        list2 = (List<PurchaseItem>) destination2;
                    } else {
                        list2 = null;
                    }
                } else {
                    list2 = originalPurchase.getPurchaseItems();
                }
                // Placeholder row when nothing is left to list; same layout changes as the packing
                // slip placeholder, reaching the context through owner instead of fragment.
                if ((list2 != null ? list2.size() : 0) == 0) {
                    PurchaseItemBinder itemViewHolder3 = (PurchaseItemBinder) holder;
                    itemViewHolder3.binding.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder3.owner.context, 2131100622));
                    itemViewHolder3.binding.detailsLayout.setVisibility(8);
                    itemViewHolder3.binding.quantityLabel.setVisibility(0);
                } else if ((list2 != null ? list2.size() : 0) > itemIndex2) {
                    PurchaseItem slipItem2 = list2.get(itemIndex2);
                    // A missing working item returns early without binding anything.
                    PurchaseItem purchaseItem = purchase.findPurchaseItemById(slipItem2.getId());
                    if (purchaseItem == null) {
                        return;
                    }
                    PurchaseItemBinder itemViewHolder4 = (PurchaseItemBinder) holder;
                    itemViewHolder4.binding.detailsLayout.setVisibility(0);
                    itemViewHolder4.binding.quantityLabel.setVisibility(8);
                    itemViewHolder4.binding.setPurchaseItem(purchaseItem);
                    if (slipItem2.getCommonId() != null) {
                        Stock stock2 = Stock.get(itemViewHolder4.owner.context, slipItem2.getCommonId());
                        if (stock2 != null) {
                            StockDetailViewModel stockVm2 = new StockDetailViewModel();
                            stockVm2.loadStock(itemViewHolder4.owner.context, stock2);
                            // In this layout the stock view model is bound through
                            // setDateFormatter.
                            itemViewHolder4.binding.setDateFormatter(stockVm2);
                            InventoryCategoriesView inventoryCategoriesView2 = itemViewHolder4.binding.includedBar.categoryLayout;
                            Intrinsics.checkNotNullExpressionValue(inventoryCategoriesView2, "categoryLayout");
                            InventoryCategoriesView.showOmittedCategories(inventoryCategoriesView2, stock2.getCategory());
                        }
                    }
                    // Purchased in the original gives PURCHASED_FIXED, purchased only in the
                    // working copy gives PURCHASED_EDITABLE, otherwise NOT_PURCHASED.
                    PurchaseDeliveryState deliveryState2 = slipItem2.isPurchased() ? PurchaseDeliveryState.PURCHASED_FIXED : purchaseItem.isPurchased() ? PurchaseDeliveryState.PURCHASED_EDITABLE : PurchaseDeliveryState.NOT_PURCHASED;
                    TransactionStatus transactionStatus4 = purchaseItem.getTransactionStatus();
                    PurchaseItemBinding binding4 = itemViewHolder4.binding;
                    binding4.saveButton.setText(itemViewHolder4.owner.context.getString(transactionStatus4.getDisplayString()));
                    binding4.saveButton.setTextColor(ContextCompat.getColor(itemViewHolder4.owner.context, transactionStatus4.getLabelTextColor()));
                    binding4.saveButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemViewHolder4.owner.context, transactionStatus4.getLabelTextBackgroundColor())));
                    MaterialButton materialButton2 = binding4.saveButton;
                    int[][] iArr3 = new int[2][];
                    iArr3[0] = new int[]{-16842910};
                    iArr3[1] = new int[0];
                    int[] iArr4 = new int[2];
                    iArr4[0] = ContextCompat.getColor(itemViewHolder4.owner.context, 2131099811);
                    iArr4[1] = ContextCompat.getColor(itemViewHolder4.owner.context, transactionStatus4.getLabelTextColor());
                    materialButton2.setIconTint(new ColorStateList(iArr3, iArr4));
                    // Reset because the ordinal-0 branch adds a 1 dp outline that a recycled row
                    // would otherwise keep.
                    binding4.saveButton.setStrokeColor((ColorStateList) null);
                    binding4.saveButton.setStrokeWidth(0);
                    // Branches by ordinal, so PurchaseDeliveryState's constant order decides the
                    // styling: 0 locks the row, 1 and 2 leave it editable, and other values change
                    // nothing.
                    int i2 = deliveryState2.ordinal();
                    if (i2 == 0) {
                        binding4.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder4.owner.context, com.norvirix.twics.inventorymanager.R.color.saved_line_background));
                        binding4.includedBar.containerView.setBackgroundColor(ContextCompat.getColor(itemViewHolder4.owner.context, com.norvirix.twics.inventorymanager.R.color.saved_line_background));
                        binding4.saveButton.setEnabled(false);
                        binding4.saveButton.setClickable(false);
                        binding4.saveButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemViewHolder4.owner.context, com.norvirix.twics.inventorymanager.R.color.saved_line_background)));
                        binding4.saveButton.setStrokeColor(ContextCompat.getColorStateList(itemViewHolder4.owner.context, 2131100516));
                        binding4.saveButton.setStrokeWidth((int) TypedValue.applyDimension(1, 1.0f, itemViewHolder4.owner.context.getResources().getDisplayMetrics()));
                        // Locked rows use this note label string; ordinal 1 uses the same one and
                        // ordinal 2 a different one.
                        binding4.noteLabel.setText(itemViewHolder4.owner.context.getString(2131887568));
                        View purchaseDeliveryDateContainer4 = binding4.purchaseDeliveryDateContainer;
                        Intrinsics.checkNotNullExpressionValue(purchaseDeliveryDateContainer4, "purchaseDeliveryDateContainer");
                        purchaseDeliveryDateContainer4.setVisibility(0);
                        binding4.quantityTextView.setEnabled(false);
                        binding4.quantityTextView.setClickable(false);
                        binding4.quantityTextView.setBackground(ContextCompat.getDrawable(itemViewHolder4.owner.context, 2131230905));
                        binding4.quantityInput.setEnabled(false);
                        binding4.quantityInput.setClickable(false);
                        binding4.quantityInput.setBackground(ContextCompat.getDrawable(itemViewHolder4.owner.context, 2131230905));
                        itemViewHolder4.updateExpectedDateIcon(purchaseItem);
                    } else if (i2 != 1) {
                        if (i2 == 2) {
                            binding4.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder4.owner.context, 2131100622));
                            binding4.includedBar.containerView.setBackgroundColor(ContextCompat.getColor(itemViewHolder4.owner.context, 2131100622));
                            binding4.saveButton.setEnabled(true);
                            binding4.saveButton.setClickable(true);
                            itemViewHolder4.showStatusPopup(purchaseItem);
                            binding4.noteLabel.setText(itemViewHolder4.owner.context.getString(2131887571));
                            View purchaseDeliveryDateContainer5 = binding4.purchaseDeliveryDateContainer;
                            Intrinsics.checkNotNullExpressionValue(purchaseDeliveryDateContainer5, "purchaseDeliveryDateContainer");
                            purchaseDeliveryDateContainer5.setVisibility(8);
                            binding4.quantityTextView.setEnabled(true);
                            binding4.quantityTextView.setClickable(true);
                            itemViewHolder4.updateInputBackground();
                            binding4.quantityInput.setEnabled(true);
                            binding4.quantityInput.setClickable(true);
                            itemViewHolder4.bindUnitSnapshot(purchaseItem);
                            itemViewHolder4.updateExpectedDateIcon(purchaseItem);
                        }
                    } else {
                        binding4.getRoot().setBackgroundColor(ContextCompat.getColor(itemViewHolder4.owner.context, 2131099829));
                        binding4.includedBar.containerView.setBackgroundColor(ContextCompat.getColor(itemViewHolder4.owner.context, 2131099829));
                        binding4.saveButton.setEnabled(true);
                        binding4.saveButton.setClickable(true);
                        itemViewHolder4.showStatusPopup(purchaseItem);
                        binding4.noteLabel.setText(itemViewHolder4.owner.context.getString(2131887568));
                        View purchaseDeliveryDateContainer6 = binding4.purchaseDeliveryDateContainer;
                        Intrinsics.checkNotNullExpressionValue(purchaseDeliveryDateContainer6, "purchaseDeliveryDateContainer");
                        purchaseDeliveryDateContainer6.setVisibility(0);
                        binding4.quantityTextView.setEnabled(true);
                        binding4.quantityTextView.setClickable(true);
                        itemViewHolder4.updateInputBackground();
                        binding4.quantityInput.setEnabled(true);
                        binding4.quantityInput.setClickable(true);
                        itemViewHolder4.bindUnitSnapshot(purchaseItem);
                        itemViewHolder4.updateExpectedDateIcon(purchaseItem);
                    }
                    // Visibility follows isPriceHidden; receiving item rows have no approval
                    // check, so price and quantity stay as the state styling set them.
                    View purchaseUnitPriceLayout = binding4.purchaseUnitPriceLayout;
                    Intrinsics.checkNotNullExpressionValue(purchaseUnitPriceLayout, "purchaseUnitPriceLayout");
                    purchaseUnitPriceLayout.setVisibility(!((ReceivingDetailsViewModel) itemViewHolder4.owner.viewModel).isPriceHidden ? 0 : 8);
                    TextView textView5 = binding4.unitPriceTextView;
                    Intrinsics.checkNotNullExpressionValue(textView5, "unitPriceTextView");
                    // Watchers and click handlers are built with the working purchase item;
                    // rowThree's handler also gets this holder.
                    textView5.addTextChangedListener(new MultiTextWatcher(4, itemViewHolder4.owner, purchaseItem));
                    TextView textView6 = binding4.quantityTextView;
                    Intrinsics.checkNotNullExpressionValue(textView6, "quantityTextView");
                    textView6.addTextChangedListener(new GenericTextWatcher(2, itemViewHolder4.owner, purchaseItem, itemViewHolder4));
                    AppPreferences.attachClickListener(binding4.rowThree, new ClickAction(25, itemViewHolder4, purchaseItem));
                    AppPreferences.attachClickListener(binding4.iconView, new PurchaseItemActionHandler(1, itemViewHolder4.owner, purchaseItem));
                    View variantNotEmpty3 = binding4.variantNotEmpty;
                    Intrinsics.checkNotNullExpressionValue(variantNotEmpty3, "variantNotEmpty");
                    variantNotEmpty3.setVisibility(8);
                    // Same variant handling as the packing slip row, with rightContainer taking
                    // the handler and PurchaseTextClickHandler index 0 for the disabled price.
                    List<VariantAttribute> variantsAttributes2 = purchaseItem.getVariantsAttributes();
                    if (variantsAttributes2 != null) {
                        if (!variantsAttributes2.isEmpty()) {
                            View variantNotEmpty4 = binding4.variantNotEmpty;
                            Intrinsics.checkNotNullExpressionValue(variantNotEmpty4, "variantNotEmpty");
                            variantNotEmpty4.setVisibility(0);
                            String formattedValue2 = String.valueOf(variantsAttributes2.size());
                            binding4.codeLabel.setText(formattedValue2);
                        }
                        PurchaseItemActionHandler purchaseItemActionHandler = new PurchaseItemActionHandler(0, itemViewHolder4.owner, purchaseItem);
                        AppPreferences.attachClickListener(binding4.rightContainer, purchaseItemActionHandler);
                        View unitPriceTextView2 = binding4.unitPriceTextView;
                        Intrinsics.checkNotNullExpressionValue(unitPriceTextView2, "unitPriceTextView");
                        unitPriceTextView2.setVisibility(0);
                        View disabledUnitPriceTextView2 = binding4.disabledUnitPriceTextView;
                        Intrinsics.checkNotNullExpressionValue(disabledUnitPriceTextView2, "disabledUnitPriceTextView");
                        disabledUnitPriceTextView2.setVisibility(8);
                        Iterable<VariantAttribute> attributes2 = variantsAttributes2;
                        // Empty list: nothing remains to do, so returning matches the
                        // no-priced-variant result.
                        if ((attributes2 instanceof Collection) && ((Collection<?>) attributes2).isEmpty()) {
                            return;
                        }
                        boolean unitPriceSet2;
                        Iterator<VariantAttribute> iterator2 = attributes2.iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                if (iterator2.next().isUnitPriceSet()) {
                                    unitPriceSet2 = true;
                                    break;
                                }
                            } else {
                                unitPriceSet2 = false;
                                break;
                            }
                        }
                        if (unitPriceSet2) {
                            // Any priced variant clears the working purchase item's unit price and
                            // shows the disabled price view in place of the editable one.
                            purchaseItem.setUnitPrice(null);
                            unitPriceTextView2.setVisibility(8);
                            disabledUnitPriceTextView2.setVisibility(0);
                            AppPreferences.attachClickListener(disabledUnitPriceTextView2, new PurchaseTextClickHandler(itemViewHolder4.owner, 0));
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the header layout and any other type an item row, per mode; each
        // holder is given this adapter.
        int i = this.mode;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == 0) {
                    // The row is inflated with the parent's layout params but not attached; the
                    // list attaches it when it is shown.
                    CysaVelDetailsBinding binding = CysaVelDetailsBinding.inflate(inflater, parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                    return new PackingSlipHeaderViewHolder(this, binding);
                } else {
                    PackingSlipItemBinding3 binding2 = PackingSlipItemBinding3.inflate(inflater, parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
                    return new PackingSlipItemViewHolder(this, binding2);
                }
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                if (viewType == 0) {
                    // Receiving mode uses ReceivingDetailsBindingBase for the header and
                    // PurchaseItemBinding for item rows.
                    ReceivingDetailsBindingBase binding3 = ReceivingDetailsBindingBase.inflate(inflater2, parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding3, "inflate(...)");
                    return new ReceivingDetailsHolder(this, binding3);
                } else {
                    PurchaseItemBinding binding4 = PurchaseItemBinding.inflate(inflater2, parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding4, "inflate(...)");
                    return new PurchaseItemBinder(this, binding4);
                }
        }
    }
}
