/*
 * Backs one stock row or header: bindStock stores the stock, starts a background load and fills
 * the live data the layouts bind to, from the title and icon colour to a details line built from
 * the display fields the user picked, the checked-at label and colours, and the quantity colour.
 * The other public loaders all end in bindStock, and the alias fields expose the same live data
 * objects under the names different row bindings use. The text and flag getters read the stored
 * stock and the loaded flag, so they give "-" or false until a bind has run. bindPhoto and onClick
 * link the bound row to the image loader and to the list screen's selected stock.
 */
package app.billing;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.core.content.res.ResourcesCompat;
import app.coroutines.CoroutineLaunchUtil;
import kotlinx.coroutines.Dispatchers;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.InventoryRecyclerAdapter;
import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.device.AppUtils;
import app.device.FieldItem;
import app.imageloader.ImageLoader;
import app.ui.BaseViewModel;
import events.ItemClickEvent;
import guide.GuideHelper;
import preferences.AppPreferences;
import stocklist.StockListViewModel;
import helpers.PlanUpgradeDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import com.norvirix.twics.inventorymanager.R;

public class StockDetailViewModel extends BaseViewModel {
    /**
     * One loader shared by every instance, used by bindPhoto.
     */
    public static final ImageLoader photoLoader = new ImageLoader();
    /**
     * Read once per instance; optional attributes whose display name is in this list are left out
     * of the details line.
     */
    public final List<String> hiddenAttributeNames;
    public final MutableLiveData title = new MutableLiveData("");
    public final MutableLiveData subtitle = new MutableLiveData("");
    public final MutableLiveData iconColor = new MutableLiveData();
    public final MutableLiveData showQuantity = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData showImage = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData showDetails = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData showPlannedCounts = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData detailsText = new MutableLiveData("");
    public final MutableLiveData checkedAtText = new MutableLiveData("");
    public final MutableLiveData checkedAtBackground = new MutableLiveData();
    public final MutableLiveData checkedAtTextColor = new MutableLiveData();
    public final MutableLiveData quantityColor = new MutableLiveData();
    /**
     * Null until bindStock runs; the quantity and planned-count texts fall back to "-" while it is
     * null.
     */
    public Stock stock;
    /**
     * Starts empty and is only read in this class, as the key list GuideHelper.isPairValue checks
     * when deciding whether an attribute value is a pair.
     */
    public List attributeKeys = kotlin.collections.CollectionsKt.emptyList();
    public final MutableLiveData showLoading = new MutableLiveData(Boolean.FALSE);
    /** Whether the stock row sits in a list that is being edited (set by the list adapters). */
    public final MutableLiveData<Boolean> isEditMode = new MutableLiveData<>(Boolean.FALSE);
    /*
     * The stock row binding's names (app/databinding/InventoryVariantBinding, new_item_stock): the
     * same live data as title, subtitle, checked-at text and colours, and the show flags above.
     */
    public final MutableLiveData primaryText = title;
    /**
     * Instance initializers run in textual order, so these aliases must stay below the fields they
     * copy; moved above them, they would capture null. Each alias is the same object, so a value
     * set under either name reaches both bindings.
     */
    public final MutableLiveData secondaryText = subtitle;
    public final MutableLiveData statusText = checkedAtText;
    public final MutableLiveData statusTextColor = checkedAtTextColor;
    public final MutableLiveData actionBackgroundColor = checkedAtBackground;
    public final MutableLiveData imageVisible = showImage;
    public final MutableLiveData summaryVisible = showDetails;
    public final MutableLiveData expandedSummaryVisible = showPlannedCounts;
    /*
     * The row's primary text is the stock's title (InventoryVariantBinding binds primaryText to
     * the row's title view), so it is shown unless a list hides it; it is not the quantity flag.
     */
    public final MutableLiveData primaryTextVisible = new MutableLiveData(Boolean.TRUE);
    /** Whether the row shows the logical quantity: the logical-quantity feature flag, set with loaded. */
    public boolean logicalQuantityEnabled;
    /** The row's tap handler, when the list gives it one (the action row is clickable only then). */
    public app.databinding.ItemClickListener itemListener;
    /** Whether the row shows the stock's place on a line of its own (the details line then leaves it out). */
    public boolean placeShownApart;

    /** Whether the stock is flagged as abnormal in a summary row (StockSummaryBinding); not flagged until set. */
    public final MutableLiveData isAbnormalStock = new MutableLiveData(Boolean.FALSE);
    /**
     * Null means onClick does nothing.
     */
    public ItemClickEvent clickEvent;
    /**
     * -1 marks the photo size as not yet computed; bindPhoto reads the dimension once and keeps it
     * here.
     */
    public int photoSizePx = -1;
    /**
     * Holds the logical-quantity feature check made in bindStock; hasPlannedPurchases and
     * hasPlannedDeliveries return false while it is false.
     */
    public boolean loaded;

    public StockDetailViewModel() {
        this.hiddenAttributeNames = UserHiddenAttribute.Companion.getAllHiddenAttributeDisplayNames(null);
    }

    public void loadStock(Context context, Stock stock) {
        // Rejects a null stock up front, then binds with no tags to highlight.
        Intrinsics.checkNotNullParameter(stock, "stock");
        bindStock(context, stock, null);
    }

    /** Binds a stock for a screen's stock row (bindStock, tags to highlight may be null). */
    public final void initialize(Context context, Stock stock, List<String> tags) {
        bindStock(context, stock, tags);
    }

    /** Binds a stock for a list row (loadStock, as the list adapters call it). */
    public void load(Context context, Stock stock) {
        loadStock(context, stock);
    }

    /** Binds a stock for a list row, highlighting the given tags (null for none). */
    public final void loadForList(Context context, Stock stock, List<String> tags) {
        bindStock(context, stock, tags);
    }

    /**
     * Needs a non-null stock; context may be null only for the first steps, since the checked-at
     * and quantity-colour steps further down use it directly. Each call replaces the stored stock
     * and sets the title, subtitle, details line and colours again, so a recycled row can be
     * rebound.
     */
    public final void bindStock(Context context, Stock stock, List<String> tags) {
        Intrinsics.checkNotNullParameter(stock, "stock");
        this.stock = stock;
        // The load runs on the IO dispatcher in viewModelScope, so it carries on after this method
        // returns and is cancelled when the view model is cleared; nothing below waits for it.
        CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), 0, new LoadItemsContinuation(context, this, null), 2);
        this.title.setValue(PlanUpgradeDialog.highlight(context, stock.getTitle(), tags));
        this.subtitle.setValue(context != null ? context.getString(R.string.stock_detail_view_model_title) : null);
        MutableLiveData iconColor = this.iconColor;
        Resources resources;
        Integer color;
        // Without a context there are no resources, so the icon colour becomes null.
        if (context != null && (resources = context.getResources()) != null) {
            color = ResourcesCompat.getColor(resources, android.R.color.tab_indicator_text, null);
        } else {
            color = null;
        }
        iconColor.setValue(color);
        if (context != null) {
            // The first pass only reads the image and quantity entries; a list without one of them
            // leaves that flag at its previous value, false at first.
            ArrayList<FieldItem> fields = AppPreferences.getDisplayFields(context);
            ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fields, 10));
            for (FieldItem field : fields) {
                String name = field.fieldName;
                if (Intrinsics.areEqual(name, "image")) {
                    this.showImage.setValue(field.checked);
                } else if (Intrinsics.areEqual(name, "quantity")) {
                    this.showQuantity.setValue(field.checked);
                }
                results.add(kotlin.Unit.INSTANCE);
            }
        }

        MutableLiveData detailsText = this.detailsText;
        ArrayList<FieldItem> displayFields = AppPreferences.getDisplayFields(context);
        // The second pass builds the details line: each checked field with a value adds its
        // display name and its styled value, separated from earlier pieces by one space, and turns
        // showDetails on. showDetails is only ever set to true in this loop.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (FieldItem field : displayFields) {
            String name = field.fieldName;
            boolean isCategory = Intrinsics.areEqual(name, "category");
            MutableLiveData showDetails = this.showDetails;
            String key = field.fieldName;
            // A category entry that is unchecked falls through the later tests, matches none of
            // them and adds nothing.
            if (isCategory && field.checked) {
                List<String> categories = stock.getCategoriesForDisplay(context);
                Intrinsics.checkNotNull(categories);
                if (!((Collection) categories).isEmpty()) {
                    showDetails.setValue(Boolean.TRUE);
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(PlanUpgradeDialog.displayName(context, key));
                    Iterator<String> iterator = categories.iterator();
                    int index = 0;
                    // Categories are joined with commas and no comma after the last one. For
                    // example a, b, c gives "a, b, c".
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        // The first category is styled with ": " as the second argument and later
                        // ones with " ", so the colon follows the display name only once.
                        builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, iterator.next(), tags), index == 0 ? ": " : " "));
                        if (index != categories.size() - 1) {
                            builder.append(",");
                        }
                        index = nextIndex;
                    }
                }
                // Also reached when the category list is empty, in which case nothing is appended
                // for it.
                continue;
            }

            boolean isPlace = Intrinsics.areEqual(key, "place");
            // With placeShownApart the place is dropped from this line whether or not it is
            // checked.
            if (isPlace && this.placeShownApart) {
                continue;
            }
            // Reset for each field, so the optimal level appends an empty string when its
            // formatted value is empty.
            CharSequence optimalLevelText = "";
            if (isPlace && field.checked && !TextUtils.isEmpty(stock.getPlace())) {
                showDetails.setValue(Boolean.TRUE);
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(PlanUpgradeDialog.displayName(context, key));
                String place = stock.getPlace();
                if (place == null) {
                    place = "";
                }
                builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, place, tags)));
                continue;
            }

            if (Intrinsics.areEqual(key, "state") && field.checked && !TextUtils.isEmpty(stock.getState())) {
                showDetails.setValue(Boolean.TRUE);
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(PlanUpgradeDialog.displayName(context, key));
                String state = stock.getState();
                if (state == null) {
                    state = "";
                }
                builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, state, tags)));
                continue;
            }

            if (Intrinsics.areEqual(key, "code") && field.checked && !TextUtils.isEmpty(stock.getCode())) {
                showDetails.setValue(Boolean.TRUE);
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(PlanUpgradeDialog.displayName(context, key));
                String code = stock.getCode();
                if (code == null) {
                    code = "";
                }
                builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, code, tags)));
                continue;
            }

            if (Intrinsics.areEqual(key, "checked_at") && field.checked && stock.getCheckedAt() != null) {
                showDetails.setValue(Boolean.TRUE);
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(PlanUpgradeDialog.displayName(context, key));
                Number checkedAt = stock.getCheckedAt();
                Intrinsics.checkNotNullExpressionValue(checkedAt, "getCheckedAt(...)");
                builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, AppUtils.formatDateTime(checkedAt.longValue()), tags)));
                continue;
            }

            if (Intrinsics.areEqual(key, "order_point_quantity") && stock.getOrderPoint() != null && field.checked) {
                showDetails.setValue(Boolean.TRUE);
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(PlanUpgradeDialog.displayName(context, key));
                builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, AppUtils.formatQuantityWithGrouping(stock.getOrderPoint()), tags)));
                continue;
            }

            // The optimal level also needs GuideHelper's feature check and, unlike the other
            // values, is not highlighted with the tags.
            if (Intrinsics.areEqual(key, "optimal_inventory_level") && field.checked && GuideHelper.isOptimalInventoryLevelEnabled(context, null)
                    && stock.getOptimalInventoryLevel() != null) {
                showDetails.setValue(Boolean.TRUE);
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(PlanUpgradeDialog.displayName(context, key));
                String level = AppUtils.formatQuantityWithGrouping(stock.getOptimalInventoryLevel());
                Intrinsics.checkNotNullExpressionValue(level, "formatQuantityWithGrouping(...)");
                if (!TextUtils.isEmpty(level)) {
                    optimalLevelText = PlanUpgradeDialog.styleValue(level);
                }
                builder.append(optimalLevelText);
                continue;
            }

            // A field name reaching this point must be non-empty: an empty name throws
            // NoSuchElementException and aborts the bind before detailsText is set.
            Intrinsics.checkNotNullParameter(key, "<this>");
            if (key.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            // Keys starting with '_' refer to optional attributes
            if (key.charAt(0) == '_' && field.checked) {
                // The attribute is looked up by its display name, and the same name is checked
                // against hiddenAttributeNames; a pair value is rewritten as its two parts joined
                // by a colon before it is styled.
                String attributeName = PlanUpgradeDialog.displayName(context, key);
                String value = stock.findOptionalAttribute(attributeName);
                if (!TextUtils.isEmpty(value) && !this.hiddenAttributeNames.contains(attributeName)) {
                    if (GuideHelper.isPairValue(attributeName, value, this.attributeKeys)) {
                        kotlin.Pair pair = GuideHelper.splitPair(value);
                        value = (String) pair.getFirst() + ":" + (String) pair.getSecond();
                    }
                    showDetails.setValue(Boolean.TRUE);
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(PlanUpgradeDialog.displayName(context, key));
                    builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, value, tags)));
                }
                continue;
            }

            if (key.equals("updated_at") && field.checked) {
                // An update time of zero or less counts as missing, so nothing is added for it.
                if (stock.getUpdateDate() > 0L) {
                    showDetails.setValue(Boolean.TRUE);
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(PlanUpgradeDialog.displayName(context, key));
                    builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, AppUtils.formatDateTime(stock.getUpdateDate()), tags)));
                }
                continue;
            }

            if (key.equals("created_at") && field.checked && stock.getCreatedAt() > 0L) {
                showDetails.setValue(Boolean.TRUE);
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(PlanUpgradeDialog.displayName(context, key));
                builder.append(PlanUpgradeDialog.styleValue(PlanUpgradeDialog.highlight(context, AppUtils.formatDateTime(stock.getCreatedAt()), tags)));
            }
        }
        // Set once after the loop, so observers get the whole line rather than each piece.
        detailsText.setValue(builder);

        // From here on context is used without a null check, so a bind that reaches this point
        // needs a non-null context.
        long stocktakingSince = AppPreferences.getStocktakingSince(context);
        Stock current = this.stock;
        Intrinsics.checkNotNull(current);
        Long checkedAt = current.getCheckedAt();
        MutableLiveData checkedAtBackground = this.checkedAtBackground;
        MutableLiveData checkedAtTextColor = this.checkedAtTextColor;
        MutableLiveData checkedAtText = this.checkedAtText;
        // Three outcomes: checked since the stocktaking start gives one label with the date and
        // highlight colours, checked earlier gives another label with the date on a transparent
        // background, and never checked gives a fixed text with the same plain colours.
        if (checkedAt != null) {
            Stock checkedStock = this.stock;
            if (checkedStock != null && checkedStock.isStocktaken(stocktakingSince)) {
                String label = context.getString(2131887691);
                Stock labelledStock = this.stock;
                Intrinsics.checkNotNull(labelledStock);
                Number checkedTime = labelledStock.getCheckedAt();
                Intrinsics.checkNotNullExpressionValue(checkedTime, "getCheckedAt(...)");
                checkedAtText.setValue(label + " : " + AppUtils.formatDate(checkedTime.longValue()));
                Resources res = context.getResources();
                checkedAtTextColor.setValue(ResourcesCompat.getColor(res, R.color.stock_detail_view_model_text, null));
                checkedAtBackground.setValue(ResourcesCompat.getColor(context.getResources(), R.color.stock_detail_view_model_text_2, null));
            } else {
                String label = context.getString(2131887690);
                Stock labelledStock = this.stock;
                Intrinsics.checkNotNull(labelledStock);
                Number checkedTime = labelledStock.getCheckedAt();
                Intrinsics.checkNotNullExpressionValue(checkedTime, "getCheckedAt(...)");
                checkedAtText.setValue(label + " : " + AppUtils.formatDate(checkedTime.longValue()));
                Resources res = context.getResources();
                checkedAtTextColor.setValue(ResourcesCompat.getColor(res, R.color.details_text, null));
                checkedAtBackground.setValue(ResourcesCompat.getColor(context.getResources(), android.R.color.transparent, null));
            }
        } else {
            checkedAtText.setValue(context.getString(R.string.stock_detail_view_model_text));
            Resources res = context.getResources();
            checkedAtTextColor.setValue(ResourcesCompat.getColor(res, R.color.details_text, null));
            checkedAtBackground.setValue(ResourcesCompat.getColor(context.getResources(), android.R.color.transparent, null));
        }

        // Both fields take the feature flag, so the planned-count checks answer false for accounts
        // without logical quantity.
        this.loaded = new AccountManager(context).isEnabled(AccountFeature.LogicalQuantity);
        this.logicalQuantityEnabled = this.loaded;
        MutableLiveData quantityColor = this.quantityColor;
        // The default colour stands unless the stock is under an order point; the logical check
        // comes first and only when the feature is on, and the physical check then picks one of
        // two colours by mIsCheckedOrderPointWarningDisabled.
        quantityColor.setValue(ResourcesCompat.getColor(context.getResources(), R.color.activity_utils, null));
        if (this.loaded && stock.isUnderLogicalQuantityOrderPoint()) {
            quantityColor.setValue(ResourcesCompat.getColor(context.getResources(), R.color.stock_detail_view_model_text_3, null));
        } else if (stock.isUnderQuantityOrderPoint()) {
            if (stock.mIsCheckedOrderPointWarningDisabled) {
                quantityColor.setValue(ResourcesCompat.getColor(context.getResources(), R.color.stock_detail_view_model_text_4, null));
            } else {
                quantityColor.setValue(ResourcesCompat.getColor(context.getResources(), R.color.stock_detail_view_model_text_3, null));
            }
        }
    }

    /** The stock quantity as shown on a details row (the generated row binding's name). */
    public final String getStockText() {
        return quantityText();
    }

    /**
     * No stock or no quantity gives "-". A quantity above 999999 is capped to the formatted 999999
     * followed by "+", so 1234567 shows as the grouped 999999 plus "+", while exactly 999999 is
     * formatted as it is.
     */
    public final String quantityText() {
        Stock stock = this.stock;
        BigDecimal quantity;
        if (stock != null) {
            quantity = stock.getQuantity();
        } else {
            quantity = null;
        }

        String text;
        if (quantity == null) {
            text = "-";
        } else if (quantity.compareTo(new BigDecimal(999999)) > 0) {
            Object[] args = new Object[]{AppUtils.formatQuantityWithGrouping(new BigDecimal(999999))};
            text = String.format("%s+", Arrays.copyOf(args, args.length));
        } else {
            text = AppUtils.formatQuantityWithGrouping(quantity);
            Intrinsics.checkNotNull(text);
        }

        return text;
    }

    /**
     * Puts a fixed label before the planned purchase quantity: null gives "-", 150 gives the label
     * then "99+", and 99 or less gives the label then the grouped quantity.
     */
    public final String plannedPurchasesText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Stock stock = this.stock;
        BigDecimal quantity;
        if (stock != null) {
            quantity = stock.mPlannedPurchaseItemsQuantity;
        } else {
            quantity = null;
        }

        String text;
        if (quantity == null) {
            text = "-";
        } else if (quantity.compareTo(new BigDecimal(99)) > 0) {
            String label = context.getString(2131886579);
            Object[] args = new Object[]{label, 99};
            text = String.format("%s%d+", Arrays.copyOf(args, args.length));
        } else {
            String label = context.getString(2131886579);
            // Reads the same field again from the stored stock; it is the value compared above.
            Stock current = this.stock;
            BigDecimal planned;
            if (current != null) {
                planned = current.mPlannedPurchaseItemsQuantity;
            } else {
                planned = null;
            }

            Object[] args = new Object[]{label, AppUtils.formatQuantityWithGrouping(planned)};
            text = String.format("%s%s", Arrays.copyOf(args, args.length));
        }

        return text;
    }

    /**
     * Same rules as plannedPurchasesText, applied to the planned deliveries quantity with its own
     * label.
     */
    public final String plannedDeliveriesText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Stock stock = this.stock;
        BigDecimal quantity;
        if (stock != null) {
            quantity = stock.mPlannedDeliveriesQuantity;
        } else {
            quantity = null;
        }

        String text;
        if (quantity == null) {
            text = "-";
        } else if (quantity.compareTo(new BigDecimal(99)) > 0) {
            String label = context.getString(2131886580);
            Object[] args = new Object[]{label, 99};
            text = String.format("%s%d+", Arrays.copyOf(args, args.length));
        } else {
            String label = context.getString(2131886580);
            Stock current = this.stock;
            BigDecimal planned;
            if (current != null) {
                planned = current.mPlannedDeliveriesQuantity;
            } else {
                planned = null;
            }

            Object[] args = new Object[]{label, AppUtils.formatQuantityWithGrouping(planned)};
            text = String.format("%s%s", Arrays.copyOf(args, args.length));
        }

        return text;
    }

    /**
     * False before the logical-quantity flag is set, or when the quantity is null or zero. The
     * comparison uses BigDecimal.equals, which also compares scale, so 0.00 does not equal ZERO
     * and counts as planned.
     */
    public final boolean hasPlannedPurchases() {
        if (!this.loaded) {
            return false;
        } else {
            Stock stock = this.stock;
            if ((stock != null ? stock.mPlannedPurchaseItemsQuantity : null) == null) {
                return false;
            } else {
                Intrinsics.checkNotNull(stock);
                return !Intrinsics.areEqual(stock.mPlannedPurchaseItemsQuantity, BigDecimal.ZERO);
            }
        }
    }

    /**
     * Same checks as hasPlannedPurchases, on the planned deliveries quantity.
     */
    public final boolean hasPlannedDeliveries() {
        if (!this.loaded) {
            return false;
        } else {
            Stock stock = this.stock;
            if ((stock != null ? stock.mPlannedDeliveriesQuantity : null) == null) {
                return false;
            } else {
                Intrinsics.checkNotNull(stock);
                return !Intrinsics.areEqual(stock.mPlannedDeliveriesQuantity, BigDecimal.ZERO);
            }
        }
    }

    /**
     * Publishes the row's stock to the list screen's selectedStock. The casts require the event's
     * adapter to be an InventoryRecyclerAdapter hosted by a StockListViewModel and its item to be
     * a Stock; setValue requires the main thread, where view clicks are delivered.
     */
    public final void onClick(View v) {
        if (this.clickEvent != null) {
            ItemClickEvent event = this.clickEvent;
            Intrinsics.checkNotNull(event);
            StockListViewModel listener = (StockListViewModel) ((InventoryRecyclerAdapter) event.adapter).host;
            Stock data = (Stock) event.item;
            Intrinsics.checkNotNullParameter(data, "data");
            listener.selectedStock.setValue(data);
        }

    }

    /** bindPhoto under the name the summary row binding uses for its icon (StockSummaryBinding). */
    public static final void loadImage(ImageView view, StockDetailViewModel viewModel) {
        bindPhoto(view, viewModel);
    }

    /** The planned purchases / deliveries badges of the row and the stock's summary text. */
    public final String getLeftBadgeText(Context context) {
        return plannedPurchasesText(context);
    }

    public final String getRightBadgeText(Context context) {
        return plannedDeliveriesText(context);
    }

    public final boolean isLeftBadgeVisible() {
        return hasPlannedPurchases();
    }

    public final boolean isRightBadgeVisible() {
        return hasPlannedDeliveries();
    }

    /**
     * The row's summary line (shown while showDetails, summaryVisible): the details built from the
     * display fields the user picked, as plain text.
     */
    public final String getSummaryText() {
        // Null details give an empty string; toString drops the spans the builder carried.
        Object details = this.detailsText.getValue();
        return details == null ? "" : details.toString();
    }

    public static final void bindIcon(ImageView view, StockDetailViewModel viewModel) {
        bindPhoto(view, viewModel);
    }

    /**
     * The image view is looked up by id inside the given view. A null view model shows a fixed
     * placeholder; when the image flag is not true the view is left as it is and keeps whatever
     * image it had.
     */
    public static final void bindPhoto(ImageView view, StockDetailViewModel viewModel) {
        boolean exists = false;
        Intrinsics.checkNotNullParameter(view, "v");
        ImageView photoView = (ImageView) view.findViewById(2131297339);
        if (viewModel == null) {
            photoView.setImageResource(2131231436);
        } else if (Intrinsics.areEqual(viewModel.showImage.getValue(), Boolean.TRUE)) {
            Context context = view.getContext();
            Stock stock = viewModel.stock;
            Intrinsics.checkNotNull(stock);
            File photoFile = stock.getPhotoFile(context);
            if (photoFile != null) {
                exists = photoFile.exists();
            }

            // A photo file that does not exist is treated like no photo, so the placeholder is
            // shown.
            if (!exists) {
                photoFile = null;
            }

            int size = viewModel.photoSizePx;
            // The size is computed on first use and stored in the view model, and the photo is
            // then loaded as a square of that many pixels.
            if (size < 0) {
                size = viewModel.photoSizePx = context.getResources().getDimensionPixelSize(2131166121);
            }

            if (photoFile == null) {
                photoView.setImageResource(2131231436);
            } else {
                photoLoader.loadImage(photoFile, photoView, size, size);
            }
        }

    }

    /** The row's click event (the list adapters' name for clickEvent). */
    public ItemClickEvent getOnItemClick() {
        return clickEvent;
    }

    public void setOnItemClick(ItemClickEvent event) {
        this.clickEvent = event;
    }

    /** Whether the quantity is shown (the list adapters' name for showQuantity). */
    public MutableLiveData getIsQuantityVisible() {
        return showQuantity;
    }

    /** Loads the stock with its tags (the form the move screen's header uses; = bindStock). */
    public final void loadStock(Context context, Stock stock, List<String> tags) {
        bindStock(context, stock, tags);
    }
}
