/*
 * Feeds one RecyclerView with one of three record lists, fixed by kind at construction:
 * loading-stock rows (kind 0), packing slips (kind 1) or purchases (kind 2). Each constructor
 * places that list's data in the shared untyped fields source, context and items. getItemCount,
 * onCreateViewHolder and onBindViewHolder switch on kind to cast those fields back, so each field
 * holds a different type in each kind. onCreateViewHolder inflates one holder class per kind, and
 * onBindViewHolder casts to that same class. Kinds 1 and 2 render each record as a card with a
 * title, a date, a status pill, up to five item titles and a total, and may end with a load-more
 * row when hasHeader is set.
 */
package app.inventory.bravifen;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.databinding.FormBinding;
import app.databinding.InventoryItemHolder;

import app.dialog.FocusChangeListener;
import app.dialog.MultiTextWatcher;

import app.billing.LoadingAmountViewModel;
import app.billing.StockDetailViewModel;
import app.billing.StockItemViewModel;

import app.adapter.ItemClickHandler;
import app.callbacks.ViewActionHandler;
import app.dispatch2.DispatchingWrapper;
import app.lambda.SwitchingLambda;
import app.purchase.PurchaseViewModel;
import app.purchase.ReceivingHolder;
import app.ui.dispatch.ItemViewHolder;

import app.strings.BillingStrings;
import app.billing2.ActivityHolder;
import guide.GuideHelper;
import app.dates.DateFormats;
import app.lambdas.SwitchLambda;
import preferences.AppPreferences;
import actions.ClickAction;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The raw RecyclerView.Adapter type lets the three kinds return unrelated holder classes
 * (ItemBinding, ItemViewHolder, ReceivingHolder). onBindViewHolder casts the holder using the same
 * kind that chose it in onCreateViewHolder, and viewType plays no part, so the kind branches of
 * both methods must stay matched.
 */
public final class RecordListAdapter extends RecyclerView.Adapter {

    /** Selects the list shown: 0 loading stocks, 1 packing slips, otherwise purchases. */
    public final int kind;
    /**
     * By kind: the ArrayList of LoadingStock rows (0), the CysaVelListViewModel (1) or the
     * PurchaseViewModel (2). Kinds 1 and 2 read a price-hiding flag from it when binding the
     * total.
     */
    public final Object source;
    /**
     * An ActivityHolder for kind 0, which binding hands to each row's view model. A plain Context
     * for kinds 1 and 2, which binding uses for strings, colors and preferences.
     */
    public final Object context;
    /**
     * Kind 0 keeps the BraviFenListViewModel here and never reads it while counting or binding.
     * Kinds 1 and 2 keep the List of PackingSlip or Purchase records here, read afresh by every
     * count and bind. The field is not final, so the list can be swapped from outside; a swap
     * shows only after a notify call.
     */
    public Object items;
    /**
     * Means two things. In kind 0 it is the includeStocktake flag, which picks the amount
     * multiplier and allows the planned label in each row heading. In kinds 1 and 2 it adds one
     * row after the records, and that row binds as the load-more button.
     */
    public boolean hasHeader;
    /** Whether the list's first load has finished (the receiving list observer copies PurchaseViewModel.initialized). */
    public boolean initialized;
    /** Whether the purchase rows may be edited; the receiving list clears it while a purchase date range filters the list. */
    public boolean editable = true;

    /** The rows of the loading-stock list (kind 0), kept in source. */
    public ArrayList getListData() {
        return (ArrayList) this.source;
    }

    /** True while the variants of the loading stocks are being read (VariantLoadCoroutine). */
    public boolean variantsLoading;

    public void setVariantsLoading(boolean loading) {
        // Stores the flag only; it requests no redraw.
        this.variantsLoading = loading;
    }

    /** The stocks of the loading-stock rows (kind 0), in row order. */
    public java.util.List<com.norvirix.twics.inventorymanager.model.Stock> getMStocks() {
        java.util.List<com.norvirix.twics.inventorymanager.model.Stock> stocks = new ArrayList<>();
        // For kinds 1 and 2 source is a view model, so this cast throws ClassCastException; call
        // it only on a kind-0 adapter.
        for (Object row : (ArrayList) this.source) {
            stocks.add(((com.norvirix.twics.inventorymanager.model.LoadingStock) row).mStock);
        }
        return stocks;
    }

    /** Rows before the first stock: the loading-stock list (kind 0) has none. */
    public int getAddMargin() {
        return 0;
    }

    /** Replaces the rows of the loading-stock list (kind 0) and redraws the list. */
    public void setListData(ArrayList rows) {
        ArrayList current = (ArrayList) this.source;
        // Passing the list already held would otherwise clear it and then copy from the now-empty
        // list, leaving no rows. Copying into the held list keeps the same ArrayList object behind
        // source and getListData.
        if (rows != current) {
            current.clear();
            current.addAll(rows);
        }
        // Redraws every row, also when the same list was passed, so in-place edits to that list
        // become visible.
        notifyDataSetChanged();
    }

    /**
     * Loading-stock list. The fields are filled crosswise: source holds the ArrayList of
     * LoadingStock rows, and items holds the BraviFenListViewModel. a(), b() and g() read the
     * rows from source for kind 0, so swapping these assignments breaks every cast.
     */
    public RecordListAdapter(ArrayList items, boolean includeStocktake, ActivityHolder contextWrapper, BraviFenListViewModel source) {
        this.kind = 0;
        this.source = items;
        this.hasHeader = includeStocktake;
        this.context = contextWrapper;
        this.items = source;
    }

    /**
     * Packing-slip list. The list starts with the empty EmptyList.INSTANCE value in items and hasHeader
     * false, so the extra trailing row is off until it is set.
     */
    public RecordListAdapter(CysaVelListViewModel source, Context context) {
        this.kind = 1;
        this.hasHeader = false;
        // EmptyList.INSTANCE is Kotlin's shared read-only empty list, so until items is replaced
        // the list shows no records.
        List items = EmptyList.INSTANCE;
        this.source = source;
        this.context = context;
        this.items = items;
    }

    public RecordListAdapter(PurchaseViewModel source, Context context) {
        this.kind = 2;
        this.hasHeader = false;
        // Starts empty for the same reason as the packing-slip constructor; records appear only
        // once items is replaced and a notify call follows.
        List items = EmptyList.INSTANCE;
        this.source = source;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Counts follow each kind's data field: kind 0 counts the source rows, while kinds 1 and 2
        // count items plus the optional trailing row.
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.source).size();
            case 1:
            {
                // With 20 packing slips and hasHeader true the count is 21. onBindViewHolder then
                // sees that position 20 is not below items.size() and binds it as the load-more
                // row.
                return this.hasHeader ? ((List) this.items).size() + 1 : ((List) this.items).size();
            }
            default:
            {
                return this.hasHeader ? ((List) this.items).size() + 1 : ((List) this.items).size();
            }
        }
    }

    @Override
    public long getItemId(int i) {
        // Only kind 0 derives ids from its data; the other kinds take RecyclerView.Adapter's
        // default, which is NO_ID.
        switch (this.kind) {
            case 0:
            {
                Object obj = ((ArrayList) this.source).get(i);
                // The id is the hash of the stock's common id, so it follows the stock rather than
                // the row position, and two rows with the same common id report the same id.
                return ((LoadingStock) obj).mStock.getCommonId().hashCode();
            }
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read. The holder layout depends on kind alone, so every row of a list,
        // the load-more row included, gets the same holder class.
        switch (this.kind) {
            case 0:
            {
                LayoutInflater inflater = BillingStrings.inflaterOf(parent, "parent");
                FormBinding binding = FormBinding.inflate(inflater, parent, false);
                // ItemBinding keeps this adapter as owner, the binding, and the amountWatcher slot
                // that onBindViewHolder clears and refills.
                return new ItemBinding(this, binding);
            }
            case 1:
            {
                LayoutInflater inflater = BillingStrings.inflaterOf(parent, "parent");
                // attachToRoot is false because RecyclerView adds the item view itself; the parent
                // only supplies layout parameters.
                View inflateView = inflater.inflate(R.layout.inventory_item, parent, false);
                // missingId tracks the view being looked up. When a findViewById returns null, the
                // nesting falls through with missingId naming that first absent view, and the
                // exception below reports it. For example, a layout without label_title fails with
                // missingId set to label_title.
                int missingId = R.id.container;

                LinearLayoutCompat linearContainer = (LinearLayoutCompat) inflateView.findViewById(R.id.container);
                if (linearContainer != null) {
                    missingId = R.id.toolbar_add_view_button;

                    View toolbarView = inflateView.findViewById(R.id.toolbar_add_view_button);
                    if (toolbarView != null) {
                        // The toolbar view is wrapped with DispatchingWrapper.bindView; binding
                        // later reads its root as toolbarBinding.root to show or hide it.
                        DispatchingWrapper inventoryManagerToolbar = DispatchingWrapper.bindView(toolbarView);
                        missingId = R.id.icon;

                        ImageView iconView = (ImageView) inflateView.findViewById(R.id.icon);
                        if (iconView != null) {
                            missingId = R.id.label_title;

                            TextView titleView = (TextView) inflateView.findViewById(R.id.label_title);
                            if (titleView != null) {
                                missingId = R.id.label_subtitle;

                                TextView subtitleView = (TextView) inflateView.findViewById(R.id.label_subtitle);
                                if (subtitleView != null) {
                                    missingId = R.id.label_detail;

                                    TextView detailView = (TextView) inflateView.findViewById(R.id.label_detail);
                                    if (detailView != null) {
                                        missingId = R.id.loading_button;

                                        MaterialButton actionButton = (MaterialButton) inflateView.findViewById(R.id.loading_button);
                                        if (actionButton != null) {
                                            missingId = R.id.status;

                                            TextView statusView = (TextView) inflateView.findViewById(R.id.status);
                                            if (statusView != null) {
                                                missingId = R.id.stock1;

                                                TextView stock1View = (TextView) inflateView.findViewById(R.id.stock1);
                                                if (stock1View != null) {
                                                    missingId = R.id.stock2;

                                                    TextView stock2View = (TextView) inflateView.findViewById(R.id.stock2);
                                                    if (stock2View != null) {
                                                        missingId = R.id.stock3;

                                                        TextView stock3View = (TextView) inflateView.findViewById(R.id.stock3);
                                                        if (stock3View != null) {
                                                            missingId = R.id.stock4;

                                                            TextView stock4View = (TextView) inflateView.findViewById(R.id.stock4);
                                                            if (stock4View != null) {
                                                                missingId = R.id.stock5;

                                                                TextView stock5View = (TextView) inflateView.findViewById(R.id.stock5);
                                                                if (stock5View != null) {
                                                                    missingId = R.id.stock_status;

                                                                    TextView stockStatusView = (TextView) inflateView.findViewById(R.id.stock_status);
                                                                    if (stockStatusView != null) {
                                                                        missingId = R.id.total_amount_bar;

                                                                        TextView totalView = (TextView) inflateView.findViewById(R.id.total_amount_bar);
                                                                        if (totalView != null) {
                                                                            // The inflated root itself must be a
                                                                            // ConstraintLayout; any other root type fails this
                                                                            // cast with ClassCastException rather than with the
                                                                            // missing-view message.
                                                                            ConstraintLayout constraintlayout = (ConstraintLayout) inflateView;
                                                                            // Passing this adapter makes it the holder's owner,
                                                                            // through which binding later reaches context and
                                                                            // source.
                                                                            return new ItemViewHolder(this, new InventoryItemHolder(constraintlayout, linearContainer, inventoryManagerToolbar, iconView, titleView, subtitleView, detailView, actionButton, statusView, stock1View, stock2View, stock3View, stock4View, stock5View, stockStatusView, totalView));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when some lookup returned null; getResourceName turns the id into
                // its resource name for the message.
                String resourceName = inflateView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
            {
                LayoutInflater inflater = BillingStrings.inflaterOf(parent, "parent");
                // Purchases use their own layout but require the same fifteen views as packing
                // slips, checked in the same order with the same missing-view reporting.
                View inflateView = inflater.inflate(R.layout.purchase_inventory_item, parent, false);
                int missingId = R.id.container;

                LinearLayoutCompat layoutContainer = (LinearLayoutCompat) inflateView.findViewById(R.id.container);
                if (layoutContainer != null) {
                    missingId = R.id.toolbar_add_view_button;

                    View toolbar = inflateView.findViewById(R.id.toolbar_add_view_button);
                    if (toolbar != null) {
                        DispatchingWrapper toolbarView = DispatchingWrapper.bindView(toolbar);
                        missingId = R.id.icon;

                        ImageView iconView = (ImageView) inflateView.findViewById(R.id.icon);
                        if (iconView != null) {
                            missingId = R.id.label_title;

                            TextView titleView = (TextView) inflateView.findViewById(R.id.label_title);
                            if (titleView != null) {
                                missingId = R.id.label_subtitle;

                                TextView subtitleView = (TextView) inflateView.findViewById(R.id.label_subtitle);
                                if (subtitleView != null) {
                                    missingId = R.id.label_detail;

                                    TextView detailView = (TextView) inflateView.findViewById(R.id.label_detail);
                                    if (detailView != null) {
                                        missingId = R.id.loading_button;

                                        MaterialButton actionButton = (MaterialButton) inflateView.findViewById(R.id.loading_button);
                                        if (actionButton != null) {
                                            missingId = R.id.status;

                                            TextView statusView = (TextView) inflateView.findViewById(R.id.status);
                                            if (statusView != null) {
                                                missingId = R.id.stock1;

                                                TextView stock1View = (TextView) inflateView.findViewById(R.id.stock1);
                                                if (stock1View != null) {
                                                    missingId = R.id.stock2;

                                                    TextView stock2View = (TextView) inflateView.findViewById(R.id.stock2);
                                                    if (stock2View != null) {
                                                        missingId = R.id.stock3;

                                                        TextView stock3View = (TextView) inflateView.findViewById(R.id.stock3);
                                                        if (stock3View != null) {
                                                            missingId = R.id.stock4;

                                                            TextView stock4View = (TextView) inflateView.findViewById(R.id.stock4);
                                                            if (stock4View != null) {
                                                                missingId = R.id.stock5;

                                                                TextView stock5View = (TextView) inflateView.findViewById(R.id.stock5);
                                                                if (stock5View != null) {
                                                                    missingId = R.id.stock_status;

                                                                    TextView stockStatusView = (TextView) inflateView.findViewById(R.id.stock_status);
                                                                    if (stockStatusView != null) {
                                                                        missingId = R.id.total_amount_bar;

                                                                        TextView totalView = (TextView) inflateView.findViewById(R.id.total_amount_bar);
                                                                        if (totalView != null) {
                                                                            ConstraintLayout constraintlayout = (ConstraintLayout) inflateView;
                                                                            // The ReceivingHolder keeps this adapter in its
                                                                            // adapter field, which binding uses to reach context
                                                                            // and the PurchaseViewModel.
                                                                            return new ReceivingHolder(this, new InventoryItemHolder(constraintlayout, layoutContainer, toolbarView, iconView, titleView, subtitleView, detailView, actionButton, statusView, stock1View, stock2View, stock3View, stock4View, stock5View, stockStatusView, totalView));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Same failure path as the packing-slip branch, naming the first view the purchase
                // layout lacks.
                String resourceName = inflateView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each branch casts the holder to the class its kind created in onCreateViewHolder.
        switch (this.kind) {
            case 0:
            {
                ItemBinding confirmDialogFragment = (ItemBinding) viewHolder;
                // A fresh LoadingAmountViewModel is made on each bind, so a recycled holder never
                // carries the previous row's view model; it is set on the binding and then filled
                // below.
                LoadingAmountViewModel loadStockItemViewModel = new LoadingAmountViewModel();
                Object obj = ((ArrayList) this.source).get(position);
                LoadingStock loadingStock = (LoadingStock) obj;
                boolean includeStocktake = this.hasHeader;
                ActivityHolder activityHolder = (ActivityHolder) this.context;
                FormBinding viewDataBinding = confirmDialogFragment.binding;

                viewDataBinding.setViewModel(loadStockItemViewModel);
                Context context = confirmDialogFragment.itemView.getContext();
                loadStockItemViewModel.loadingStock = loadingStock;
                loadStockItemViewModel.negateAmount = includeStocktake;
                loadStockItemViewModel.activityHolder = activityHolder;
                // The row's delete control (LoadingStockItemBinding2) reaches the list screen through listener.
                loadStockItemViewModel.listener = activityHolder;
                // The amount text is the stock amount times one when hasHeader is set, otherwise
                // times LoadingAmountViewModel.ALTERNATE_MULTIPLIER. BigDecimal.toString keeps the
                // product's scale, so 2.50 times one shows as 2.50.
                loadStockItemViewModel.amountText.setValue(loadingStock.mAmount.multiply(includeStocktake ? BigDecimal.ONE : LoadingAmountViewModel.ALTERNATE_MULTIPLIER).toString());
                // The column heading starts as the quantity label, and each extra label is added
                // by BillingStrings.join with "/". With both GuideHelper checks true the heading
                // holds quantity, customer unit and planned; with both false it is the quantity
                // label alone.
                boolean inventoryItemsLocationHeaderEnabled = GuideHelper.hasUnitLabel(context, null);
                String heading = context.getString(R.string.inventory_quantity);
                if (inventoryItemsLocationHeaderEnabled) {
                    heading = BillingStrings.join(heading, "/", context.getString(R.string.customer_unit));
                }

                // The planned label can appear only in kind-0 lists built with hasHeader true;
                // when the flag is false, && stops before hasPlannedLabel is called.
                boolean inventoryItemsPriceHeaderEnabled = includeStocktake && GuideHelper.hasPlannedLabel(context, null);
                if (inventoryItemsPriceHeaderEnabled) {
                    String plannedLabel = context.getString(R.string.planned);
                    heading = BillingStrings.join(heading, "/", plannedLabel);
                }

                // The heading and both flags go to a new StockItemViewModel, which becomes
                // inputCallback and then loads this row's stock.
                StockItemViewModel stockItemViewModel = new StockItemViewModel(heading, inventoryItemsLocationHeaderEnabled, inventoryItemsPriceHeaderEnabled);
                loadStockItemViewModel.inputCallback = stockItemViewModel;
                Stock stock = loadStockItemViewModel.getLoadingStock().mStock;
                stockItemViewModel.loadStock(context, stock);

                TextView quantityInput = confirmDialogFragment.binding.quantityDifference;
                // setOnFocusChangeListener replaces any listener left by an earlier bind, so
                // unlike the text watcher it needs no removal.
                FocusChangeListener focusListener = new FocusChangeListener(loadStockItemViewModel, 4);
                quantityInput.setOnFocusChangeListener(focusListener);

                InventoryCategoriesView categoryLayout = confirmDialogFragment.binding.toolbarSearch.toolbar.categoryLayout;
                // inputCallback is the StockItemViewModel set above, so this reads whatever stock
                // loadStock left there; a null stock passes a null category to
                // showOmittedCategories.
                StockDetailViewModel stockDetailViewModel = loadStockItemViewModel.inputCallback;
                Stock mStock = stockDetailViewModel.stock;
                InventoryCategoriesView.showOmittedCategories(categoryLayout, (mStock != null) ? mStock.getCategory() : null);

                // A recycled holder drops the amount watcher of the stock it showed before, so
                // its field writes only into the stock it shows now.
                confirmDialogFragment.binding.quantityDifference.removeTextChangedListener(confirmDialogFragment.amountWatcher);
                confirmDialogFragment.amountWatcher = null;
                View variantNotEmpty = confirmDialogFragment.binding.variantNotEmpty;
                // Hidden first, so a holder recycled from a variant row does not keep the variant
                // view when it shows a plain one.
                variantNotEmpty.setVisibility(View.GONE);
                if (loadingStock.mIsVariantEnabled) {
                    variantNotEmpty.setVisibility(View.VISIBLE);
                    TextView variantCountView = confirmDialogFragment.binding.helperText;
                    List<VariantAttribute> variantAttributes = loadingStock.mVariantAttributes;
                    // The count text is the size of the attribute list; a null list makes
                    // String.valueOf produce the word null.
                    String valueOf = String.valueOf(variantAttributes != null ? Integer.valueOf(variantAttributes.size()) : null);
                    variantCountView.setText(valueOf);

                    View footerLayout = confirmDialogFragment.binding.footerLayout;
                    // The handler captures the position at bind time, along with the holder's
                    // owner. setListData redraws every row, so the captured value is refreshed
                    // after a full replacement.
                    ItemClickHandler itemClickHandler = new ItemClickHandler(position, confirmDialogFragment.owner, 5);
                    AppPreferences.setOnClick(footerLayout, itemClickHandler);

                    TextView quantityDifference = confirmDialogFragment.binding.quantityDifference;
                    // A text watcher is added only for variant stocks; the holder keeps it so that
                    // its next bind removes it.
                    MultiTextWatcher multiTextWatcher = new MultiTextWatcher(1, loadingStock, loadStockItemViewModel);
                    quantityDifference.addTextChangedListener(multiTextWatcher);
                    confirmDialogFragment.amountWatcher = multiTextWatcher;
                }
                return;
            }
            case 1:
            {
                // Positions below items.size() are records. The one position past them exists only
                // when hasHeader is set, and it binds the load-more row in the else branch.
                if (position < ((List) this.items).size()) {
                    PackingSlip packingSlip = (PackingSlip) ((List) this.items).get(position);
                    ItemViewHolder inventoryItemViewHolder = (ItemViewHolder) viewHolder;
                    InventoryItemHolder inventoryManagerToolbar = inventoryItemViewHolder.binding;
                    // Every visibility that either branch touches is set again here, because a
                    // holder may come back from the load-more row with its content hidden and its
                    // button shown.
                    inventoryManagerToolbar.container.setVisibility(View.VISIBLE);
                    inventoryManagerToolbar.icon.setVisibility(View.VISIBLE);
                    ((View) inventoryManagerToolbar.toolbarBinding.root).setVisibility(View.VISIBLE);
                    View loadingButton = inventoryManagerToolbar.actionButton;
                    loadingButton.setVisibility(View.GONE);
                    TextView total = inventoryManagerToolbar.footerView;
                    // The total starts hidden and is shown further down only when all of its
                    // conditions hold.
                    total.setVisibility(View.GONE);
                    // owner is this adapter, set in onCreateViewHolder, so this is the Context
                    // from the packing-slip constructor.
                    Context context = (Context) inventoryItemViewHolder.owner.context;
                    SpannableStringBuilder title = new SpannableStringBuilder();
                    // The title is the slip number, then the quantity-suffix string, then the
                    // customer name. A null or empty name is replaced by the customer_no_value
                    // string, tinted with the inventoryItemTitleNoValue color over its full
                    // length.
                    title.append(String.valueOf(packingSlip.getNum()));
                    title.append(context.getString(R.string.inventory_quantity_suffix));
                    if (TextUtils.isEmpty(packingSlip.getCustomerName())) {
                        String noValue = context.getString(R.string.customer_no_value);
                        SpannableString titleNoValue = new SpannableString(noValue);
                        titleNoValue.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.inventoryItemTitleNoValue)), 0, noValue.length(), 33);
                        title.append(titleNoValue);
                    } else title.append(packingSlip.getCustomerName());
                    inventoryManagerToolbar.titleView.setText(title);
                    // With no earliest estimated delivery date, both the detail and subtitle views
                    // hide; otherwise the subtitle shows the date in yyyy/MM/dd form.
                    if (packingSlip.getEarliestEstimatedDeliveryDate() != null) {
                        inventoryManagerToolbar.detailView.setVisibility(View.VISIBLE);
                        inventoryManagerToolbar.subtitleView.setVisibility(View.VISIBLE);
                        String deliveryDate = DateFormats.format(packingSlip.getEarliestEstimatedDeliveryDate(), "yyyy/MM/dd");
                        inventoryManagerToolbar.subtitleView.setText(deliveryDate);
                    } else {
                        inventoryManagerToolbar.detailView.setVisibility(View.GONE);
                        inventoryManagerToolbar.subtitleView.setVisibility(View.GONE);
                    }

                    PackingSlipStatus status = PackingSlipStatus.Companion.convert(packingSlip.getStatus());
                    TextView statusLabel = inventoryManagerToolbar.status;
                    // The status label is hidden for the PackingSlipStatus whose ordinal is 3; any
                    // other status shows its display string, text color and background color.
                    // Reordering the enum's constants changes which status this hides.
                    int ordinal = status.ordinal();
                    switch (ordinal) {
                        case 3:
                            statusLabel.setVisibility(View.GONE);
                            break;
                        default:
                            String statusTag = context.getString(status.getDisplayString());
                            int textColor = status.getLabelTextColor();
                            int backgroundColor = status.getLabelTextBackgroundColor();
                            statusLabel.setVisibility(View.VISIBLE);
                            statusLabel.setText(statusTag);
                            statusLabel.setTextColor(ContextCompat.getColor(context, textColor));
                            // A new MaterialShapeDrawable is made on each bind and filled with the
                            // status background color; its 100 px corner size rounds the label's
                            // corners.
                            com.google.android.material.shape.MaterialShapeDrawable roundRectGradientDrawable = new com.google.android.material.shape.MaterialShapeDrawable();
                            roundRectGradientDrawable.setFillColor(ContextCompat.getColorStateList(context, backgroundColor));
                            roundRectGradientDrawable.setCornerSize(100.0f);
                            statusLabel.setBackground(roundRectGradientDrawable);
                    }

                    // Five slots, stock1 to stock5, show the first five non-empty item titles. For
                    // items titled A, empty and B: slot 0 shows A and slot 1 shows B. Slot 2 finds
                    // three items but only two titles, so it hides. Slots 3 and 4 hide because the
                    // list has only three items. visibleItemCount ends at 2.
                    int visibleItemCount = 0;
                    TextView itemView;
                    for (int i = 0; i < 5; ++i) {
                        String itemTitle = null;
                        List<PackingSlipItem> slipItems = packingSlip.getPackingSlipItems();
                        int size = slipItems != null ? slipItems.size() : 0;
                        // A slot gets a title only while the full item list, blanks included, is
                        // longer than its index; the title list is rebuilt for each such slot.
                        if (size > i) {
                            List<PackingSlipItem> allItems = packingSlip.getPackingSlipItems();
                            ArrayList titles;
                            if (allItems != null) {
                                ArrayList filtered = new ArrayList();

                                for (Object element : allItems) {
                                    PackingSlipItem item = (PackingSlipItem) element;
                                    if (!TextUtils.isEmpty(item.getTitle())) {
                                        filtered.add(element);
                                    }
                                }

                                // collectionSizeOrDefault returns the filtered list's size, used
                                // here only as the starting capacity.
                                titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));

                                for (Object element : filtered) {
                                    PackingSlipItem item = (PackingSlipItem) element;
                                    titles.add(item.getTitle());
                                }
                            } else titles = null;

                            int titleCount = titles != null ? titles.size() : 0;
                            // Takes the i-th entry of the title list, not of the item list, so
                            // items with empty titles are skipped rather than leaving gaps.
                            if (titleCount > i && titles != null) itemTitle = (String) titles.get(i);
                        }

                        // Maps the slot index to a view: indexes 0 to 3 map to stock1 to stock4,
                        // and the default case takes stock5 for index 4.
                        switch (i) {
                            case 0:
                                itemView = inventoryManagerToolbar.stock1;
                                break;
                            case 1:
                                itemView = inventoryManagerToolbar.stock2;
                                break;
                            case 2:
                                itemView = inventoryManagerToolbar.stock3;
                                break;
                            case 3:
                                itemView = inventoryManagerToolbar.stock4;
                                break;
                            default:
                                itemView = inventoryManagerToolbar.stock5;
                        }

                        if (itemTitle == null) itemView.setVisibility(View.GONE);
                        else {
                            itemView.setVisibility(View.VISIBLE);
                            itemView.setText(itemTitle);
                            ++visibleItemCount;
                        }
                    }

                    // The rest line counts every item not shown in a slot, blank-titled ones
                    // included. With the three items above and two visible titles, it shows the
                    // other-items text with 1.
                    List<PackingSlipItem> packingSlipItems = packingSlip.getPackingSlipItems();
                    int itemCount = packingSlipItems != null ? packingSlipItems.size() : 0;
                    TextView stockStatusBar = inventoryManagerToolbar.statusView;
                    if (itemCount > visibleItemCount) {
                        stockStatusBar.setVisibility(View.VISIBLE);
                        stockStatusBar.setText(context.getString(R.string.activity_record_list_other_items_format, itemCount - visibleItemCount));
                    } else stockStatusBar.setVisibility(View.GONE);

                    String displayTotalAmount = packingSlip.getDisplayTotalAmount();
                    SharedPreferences sp = AppPreferences.sharedPreferences(context);
                    // The total shows only if three things hold: the preference is on (true when
                    // unset), the display total is non-empty, and the view model's
                    // isUnitPriceHidden is false. The text is the total label, the quantity suffix
                    // and the amount, with nothing between them.
                    if (sp.getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", true) && displayTotalAmount.length() > 0 && !((CysaVelListViewModel) inventoryItemViewHolder.owner.source).isUnitPriceHidden) {
                        total.setVisibility(View.VISIBLE);

                        String totalText = String.format("%s%s%s", context.getString(R.string.total), context.getString(R.string.inventory_quantity_suffix), displayTotalAmount);
                        total.setText(totalText);
                    }

                    // Tapping the whole container goes to a ViewActionHandler given the owner
                    // adapter and this slip. The handler is rebuilt on each bind, so a recycled
                    // card never keeps a previous slip.
                    ViewActionHandler clickHandler = new ViewActionHandler(29, inventoryItemViewHolder.owner, packingSlip);
                    AppPreferences.setOnClick(inventoryManagerToolbar.container, (View.OnClickListener) clickHandler);
                } else {
                    // The load-more row hides the card's content views and shows only the action
                    // button.
                    ItemViewHolder inventoryItemViewHolder = (ItemViewHolder) viewHolder;
                    InventoryItemHolder inventoryManagerToolbar = inventoryItemViewHolder.binding;
                    inventoryManagerToolbar.container.setVisibility(View.GONE);
                    inventoryManagerToolbar.icon.setVisibility(View.GONE);
                    ((View) inventoryManagerToolbar.toolbarBinding.root).setVisibility(View.GONE);
                    View loadingButton = inventoryManagerToolbar.actionButton;
                    loadingButton.setVisibility(View.VISIBLE);
                    // The button's listener is a SwitchingLambda built with the owner adapter.
                    SwitchingLambda loadMoreListener = new SwitchingLambda(inventoryItemViewHolder.owner, 15);
                    AppPreferences.setOnClick(loadingButton, loadMoreListener);
                }
                return;
            }
            default:
            {
                // Purchases bind like packing slips. The differences are the date coloring, the
                // status ordinal that hides the label, the preference key and the price flag.
                if (position < ((List) this.items).size()) {
                    Purchase purchase = (Purchase) ((List) this.items).get(position);
                    ReceivingHolder inventoryItemViewHolder = (ReceivingHolder) viewHolder;
                    InventoryItemHolder inventoryManagerToolbar = inventoryItemViewHolder.binding;
                    inventoryManagerToolbar.container.setVisibility(View.VISIBLE);
                    inventoryManagerToolbar.icon.setVisibility(View.VISIBLE);
                    ((View) inventoryManagerToolbar.toolbarBinding.root).setVisibility(View.VISIBLE);
                    View loadingButton = inventoryManagerToolbar.actionButton;
                    loadingButton.setVisibility(View.GONE);
                    TextView total = inventoryManagerToolbar.footerView;
                    total.setVisibility(View.GONE);
                    // Here the holder's adapter field holds this adapter, so this is the Context
                    // from the purchase constructor.
                    Context context = (Context) inventoryItemViewHolder.adapter.context;
                    SpannableStringBuilder title = new SpannableStringBuilder();
                    title.append(String.valueOf(purchase.getNum()));
                    title.append(context.getString(R.string.inventory_quantity_suffix));
                    if (TextUtils.isEmpty(purchase.getCustomerName())) {
                        String noValue = context.getString(R.string.customer_no_value);
                        SpannableString titleNoValue = new SpannableString(noValue);
                        titleNoValue.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.inventoryItemTitleNoValue)), 0, noValue.length(), 33);
                        title.append(titleNoValue);
                    } else title.append(purchase.getCustomerName());
                    inventoryManagerToolbar.titleView.setText(title);
                    // The date colors are set only when the date is shown: inventoryPendingOrdered
                    // for an ORDERED purchase and inventoryPending for any other status.
                    String estimatedPurchaseDate = purchase.getEarliestEstimatedPurchaseDate();
                    TextView detailView = inventoryManagerToolbar.detailView;
                    TextView subtitleView = inventoryManagerToolbar.subtitleView;
                    if (estimatedPurchaseDate != null) {
                        detailView.setVisibility(View.VISIBLE);
                        subtitleView.setVisibility(View.VISIBLE);

                        String purchaseDate = DateFormats.format(purchase.getEarliestEstimatedPurchaseDate(), "yyyy/MM/dd");
                        subtitleView.setText(purchaseDate);

                        PurchaseStatus purchaseStatus = PurchaseStatus.Companion.convert(purchase.getStatus());

                        if (purchaseStatus == PurchaseStatus.ORDERED) {
                            detailView.setTextColor(ContextCompat.getColor(context, R.color.inventoryPendingOrdered));
                            subtitleView.setTextColor(ContextCompat.getColor(context, R.color.inventoryPendingOrdered));
                        } else {
                            detailView.setTextColor(ContextCompat.getColor(context, R.color.inventoryPending));
                            subtitleView.setTextColor(ContextCompat.getColor(context, R.color.inventoryPending));
                        }
                    } else {
                        detailView.setVisibility(View.GONE);
                        subtitleView.setVisibility(View.GONE);
                    }

                    PurchaseStatus status = PurchaseStatus.Companion.convert(purchase.getStatus());
                    TextView statusLabel = inventoryManagerToolbar.status;
                    // Here ordinal 5 of PurchaseStatus hides the label; as with slips, reordering
                    // the enum changes which status is hidden.
                    int ordinal = status.ordinal();
                    switch (ordinal) {
                        case 5:
                            statusLabel.setVisibility(View.GONE);
                            break;
                        default:
                            String statusTag = context.getString(status.getDisplayString());
                            int textColor = status.getLabelTextColor();
                            int backgroundColor = status.getLabelTextBackgroundColor();
                            statusLabel.setVisibility(View.VISIBLE);
                            statusLabel.setText(statusTag);
                            statusLabel.setTextColor(ContextCompat.getColor(context, textColor));

                            com.google.android.material.shape.MaterialShapeDrawable ovalGradientDrawable = new com.google.android.material.shape.MaterialShapeDrawable();
                            ovalGradientDrawable.setFillColor(ContextCompat.getColorStateList(context, backgroundColor));
                            ovalGradientDrawable.setCornerSize(100.0f);
                            statusLabel.setBackground(ovalGradientDrawable);
                    }

                    // Same five-slot fill as the packing-slip branch, over purchase item titles,
                    // with blank titles skipped.
                    int visibleItemCount = 0;
                    TextView itemView;
                    for (int i = 0; i < 5; ++i) {
                        String itemTitle = null;

                        List<PurchaseItem> purchaseItemList = purchase.getPurchaseItems();
                        int size = purchaseItemList != null ? purchaseItemList.size() : 0;
                        if (size > i) {
                            List<PurchaseItem> allItems = purchase.getPurchaseItems();
                            ArrayList titles;
                            if (allItems != null) {
                                ArrayList filtered = new ArrayList();

                                for (Object element : allItems) {
                                    PurchaseItem item = (PurchaseItem) element;
                                    if (!TextUtils.isEmpty(item.getTitle())) {
                                        filtered.add(element);
                                    }
                                }

                                titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));

                                for (Object element : filtered) {
                                    PurchaseItem item = (PurchaseItem) element;
                                    titles.add(item.getTitle());
                                }
                            } else titles = null;

                            int titleCount = titles != null ? titles.size() : 0;
                            if (titleCount > i && titles != null) itemTitle = (String) titles.get(i);
                        }

                        switch (i) {
                            case 0:
                                itemView = inventoryManagerToolbar.stock1;
                                break;
                            case 1:
                                itemView = inventoryManagerToolbar.stock2;
                                break;
                            case 2:
                                itemView = inventoryManagerToolbar.stock3;
                                break;
                            case 3:
                                itemView = inventoryManagerToolbar.stock4;
                                break;
                            default:
                                itemView = inventoryManagerToolbar.stock5;
                        }

                        if (itemTitle == null) itemView.setVisibility(View.GONE);
                        else {
                            itemView.setVisibility(View.VISIBLE);
                            itemView.setText(itemTitle);

                            ++visibleItemCount;
                        }
                    }

                    List<PurchaseItem> purchaseItems = purchase.getPurchaseItems();
                    // With eight purchase items and five visible titles, the rest line shows 3.
                    int itemCount = purchaseItems != null ? purchaseItems.size() : 0;
                    TextView stockStatusBar = inventoryManagerToolbar.statusView;
                    if (itemCount > visibleItemCount) {
                        stockStatusBar.setVisibility(View.VISIBLE);
                        stockStatusBar.setText(context.getString(R.string.activity_record_list_other_items_format, itemCount - visibleItemCount));
                    } else stockStatusBar.setVisibility(View.GONE);

                    String displayTotalAmount = purchase.getDisplayTotalAmount();
                    SharedPreferences sp = AppPreferences.sharedPreferences(context);
                    // Receiving uses its own preference key, which also defaults to true, and
                    // hides the total when the PurchaseViewModel's hidePrice is set.
                    if (sp.getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_RECEIVING", true) && displayTotalAmount.length() > 0 && !((PurchaseViewModel) inventoryItemViewHolder.adapter.source).hidePrice) {
                        total.setVisibility(View.VISIBLE);

                        String totalText = String.format("%s%s%s", context.getString(R.string.total), context.getString(R.string.inventory_quantity_suffix), displayTotalAmount);
                        total.setText(totalText);
                    }

                    // ClickAction is given this adapter and this purchase, and it is rebuilt on
                    // each bind like the slip handler.
                    ClickAction clickAction = new ClickAction(29, inventoryItemViewHolder.adapter, purchase);
                    AppPreferences.setOnClick(inventoryManagerToolbar.container, clickAction);
                } else {
                    // Purchase load-more row, with the same visibility switch as the packing-slip
                    // one.
                    ReceivingHolder inventoryItemViewHolder = (ReceivingHolder) viewHolder;
                    InventoryItemHolder inventoryManagerToolbar = inventoryItemViewHolder.binding;
                    inventoryManagerToolbar.container.setVisibility(View.GONE);
                    inventoryManagerToolbar.icon.setVisibility(View.GONE);
                    ((View) inventoryManagerToolbar.toolbarBinding.root).setVisibility(View.GONE);
                    View loadingButton = inventoryManagerToolbar.actionButton;
                    loadingButton.setVisibility(View.VISIBLE);
                    // The button's listener is a SwitchLambda built with this adapter.
                    SwitchLambda loadMoreListener = new SwitchLambda(inventoryItemViewHolder.adapter, 17);
                    AppPreferences.setOnClick(loadingButton, loadMoreListener);
                }
                return;
            }
        }
    }
}
