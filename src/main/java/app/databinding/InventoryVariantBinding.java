/*
 * Binds one stock row: the constructor spreads a 22-slot array of views over the base class's
 * fields and its own, and executeBindings turns a StockDetailViewModel plus an expanded flag into
 * texts, colours, visibilities, rounded corners and a click listener. Bits 0x1 to 0x100 of
 * mDirtyFlags stand for the nine observed LiveData slots, 0x200 for expanded, 0x400 for the view
 * model and 0x800 for a full rebind. executeBindings takes and clears the bits under the lock and
 * writes each view property only when its own mask matches, so one LiveData change rewrites one
 * view property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.billing.StockDetailViewModel;
import app.format.NumberFormatter;
import app.databinding.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView;
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView;

import java.math.BigDecimal;
import java.util.Arrays;

import ui.view.effects.BindingAdapters;

public final class InventoryVariantBinding extends CategorySummaryBinding {
    /**
     * Views that carry no binding tag are found by id; these four ids land in slots 18 to 21 of
     * the mapped array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Lives as long as the binding; clicks on actionRowContainer are sent to it.
     */
    public StockDetailClickListener clickListener;
    /** The base's views under the names this layout binds them by (slots 4, 1, 2, 17, 3, 5). */
    public final TextView ausgehendText = super.titleText;
    public final LinearLayout actionRowContainer = this.container;
    public final AppCompatImageView captureBtn = this.icon;
    public final TextView check = this.countText;
    public final TextView ekText = this.labelText;
    public final TextView eingehendText = this.valueText;
    /** The layout's variables. */
    public Boolean expanded;
    /**
     * Set through setViewModel, which marks bit 0x400; a null model sends every model-derived text
     * to null and every LiveData-backed visibility to hidden.
     */
    public StockDetailViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x800 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;
    public final TextView unitText;
    /**
     * Hides the base field of the same name: this one is slot 11 and carries the left badge, while
     * the base's titleText, slot 4, is used here as ausgehendText.
     */
    public final TextView titleText;
    public final TextView stockText;
    public final LinearLayout logicalQuantityContainer;
    public final TextView logicalQuantityText;
    public final TextView logicalQuantityUnitText;
    public final LinearLayout placeRow;
    public final LinearLayout summaryContainerSmall;
    public final LinearLayout stockActionContainer;
    public final LinearLayout summaryContainerSmallExpanded;
    public final TextView summaryTextSmallExpanded;

    static {
        VIEW_IDS.put(2131296985, 18);
        VIEW_IDS.put(2131296540, 19);
        VIEW_IDS.put(2131297843, 20);
        VIEW_IDS.put(2131296964, 21);
    }

    public InventoryVariantBinding(View view) {
        // mapBindings fills a 22-slot array from the views' binding tags and from VIEW_IDS, and
        // the private constructor then hands the views out by index.
        this(view, ViewDataBinding.mapBindings(null, view, 22, null, VIEW_IDS));
    }

    private InventoryVariantBinding(View view, Object[] bindings) {
        // The base constructor has to run first, because Java evaluates this class's alias field
        // initialisers right after super returns and they read the base's views.
        super(null, view, (TextView) bindings[4], (InventoryCategoriesView) bindings[19],
                (LinearLayout) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[17],
                (TextView) bindings[3], (TextView) bindings[5], (InventoryVariantSummariesView) bindings[20]);
        ausgehendText.setTag(null);
        actionRowContainer.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 6 to 16 hold views that only this class keeps; each is captured and has its tag
        // cleared before setRootTag.
        unitText = (TextView) bindings[10];
        unitText.setTag(null);
        titleText = (TextView) bindings[11];
        titleText.setTag(null);
        stockText = (TextView) bindings[12];
        stockText.setTag(null);
        logicalQuantityContainer = (LinearLayout) bindings[13];
        logicalQuantityContainer.setTag(null);
        logicalQuantityText = (TextView) bindings[14];
        logicalQuantityText.setTag(null);
        logicalQuantityUnitText = (TextView) bindings[15];
        logicalQuantityUnitText.setTag(null);
        placeRow = (LinearLayout) bindings[16];
        placeRow.setTag(null);
        summaryContainerSmall = (LinearLayout) bindings[6];
        summaryContainerSmall.setTag(null);
        stockActionContainer = (LinearLayout) bindings[7];
        stockActionContainer.setTag(null);
        summaryContainerSmallExpanded = (LinearLayout) bindings[8];
        summaryContainerSmallExpanded.setTag(null);
        summaryTextSmallExpanded = (TextView) bindings[9];
        summaryTextSmallExpanded.setTag(null);
        captureBtn.setTag(null);
        check.setTag(null);
        ekText.setTag(null);
        eingehendText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full bind with bit 0x800.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean expandedValue = expanded;
        StockDetailViewModel model = viewModel;
        // 0xa00 is the expanded bit 0x200 or the full-rebind bit 0x800; safeUnbox turns a null
        // expanded into false, so the status text is hidden (8, View.GONE) until expanded is set
        // true.
        long expandedMask = flags & 0xa00L;
        int statusVisibility;
        if (expandedMask != 0L) {
            boolean isExpanded = ViewDataBinding.safeUnbox(expandedValue);
            if (expandedMask != 0L) {
                flags |= isExpanded ? 32768L : 16384L;
            }
            if (!isExpanded) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        } else {
            statusVisibility = 0;
        }
        boolean rightBadgeVisible;
        String leftBadgeText;
        String rightBadgeText;
        String summaryText;
        int statusColor;
        int imageVisibility;
        CharSequence primaryText;
        CharSequence secondaryText;
        int expandedSummaryVisibility;
        boolean clickable;
        StockDetailClickListener listener;
        int placeVisibility;
        String place;
        int rightBadgeVisibility;
        String unit;
        boolean leftBadgeVisible;
        int summaryVisibility;
        String statusText;
        int logicalQuantityVisibility;
        int primaryTextVisibility;
        int leftBadgeVisibility;
        int actionBackgroundColor;
        String logicalQuantityString;
        int logicalQuantityColor;
        // 0xdff covers every bit except expanded's 0x200, so setExpanded alone skips this block;
        // the placeholder values in its else branch never reach a view, because every later setter
        // that uses them tests a mask inside 0xdff.
        if ((0xdffL & flags) != 0L) {
            // 0xc00 means the model was replaced or everything is being rebound; the model's
            // plain, non-LiveData values are read only then.
            long modelMask = flags & 0xc00L;
            if (modelMask != 0L) {
                int hasLogicalQuantity;
                ItemClickListener itemListener;
                Stock stock;
                int hasPlace;
                if (model != null) {
                    // The quantity counts as present only when the model enables logical
                    // quantities and the stock has one; the text below is built either way, but
                    // the container is hidden (8) when it is absent.
                    if (model.logicalQuantityEnabled) {
                        Stock currentStock = model.stock;
                        if ((currentStock != null ? currentStock.getLogicalQuantity() : null) != null) {
                            hasLogicalQuantity = 1;
                        } else {
                            hasLogicalQuantity = 0;
                        }
                    } else {
                        hasLogicalQuantity = 0;
                    }
                    // Badge texts come from model methods that need the root view's context.
                    leftBadgeText = model.getLeftBadgeText(mRoot.getContext());
                    itemListener = model.itemListener;
                    stock = model.stock;
                    String stockPlace;
                    // A place counts only when it is non-null and non-empty; an empty string hides
                    // the row exactly as null does.
                    if (stock != null && (stockPlace = stock.getPlace()) != null && stockPlace.length() > 0) {
                        hasPlace = 1;
                    } else {
                        hasPlace = 0;
                    }
                    rightBadgeText = model.getRightBadgeText(mRoot.getContext());
                    Stock currentStock = model.stock;
                    BigDecimal logicalQuantity;
                    if (currentStock != null) {
                        logicalQuantity = currentStock.getLogicalQuantity();
                    } else {
                        logicalQuantity = null;
                    }
                    // Quantities above 999999 are shown capped with a trailing "+"
                    if (logicalQuantity == null) {
                        logicalQuantityString = "-";
                    } else if (logicalQuantity.compareTo(new BigDecimal(999999)) > 0) {
                        logicalQuantityString = String.format("%s+",
                                Arrays.copyOf(new Object[]{NumberFormatter.format(new BigDecimal(999999))}, 1));
                    } else {
                        logicalQuantityString = NumberFormatter.format(logicalQuantity);
                    }
                    rightBadgeVisible = model.isRightBadgeVisible();
                    leftBadgeVisible = model.isLeftBadgeVisible();
                    listener = clickListener;
                    // The listener is made once and kept, so repeated binds reuse one object.
                    if (listener == null) {
                        listener = new StockDetailClickListener();
                        clickListener = listener;
                    }
                    // Repointed on each model pass, so clicks reach the model that was bound most
                    // recently.
                    listener.viewModel = model;
                    summaryText = model.getSummaryText();
                } else {
                    // With no model the row gets no click listener and stays non-clickable, while
                    // the cached clickListener keeps whatever model it last held.
                    listener = null;
                    leftBadgeText = null;
                    itemListener = null;
                    stock = null;
                    rightBadgeText = null;
                    logicalQuantityString = null;
                    summaryText = null;
                    rightBadgeVisible = false;
                    leftBadgeVisible = false;
                    hasLogicalQuantity = 0;
                    hasPlace = 0;
                }
                if (modelMask != 0L) {
                    // These ORs touch only the local copy of the flags; they record which branch
                    // each derived value took, and the badge bits set here are what the corner
                    // selection after this block reads.
                    flags |= hasLogicalQuantity != 0 ? 8388608L : 4194304L;
                }
                if ((flags & 0xc00L) != 0L) {
                    flags |= hasPlace != 0 ? 2097152L : 1048576L;
                }
                if ((flags & 0xc00L) != 0L) {
                    // A visible right badge sets bit 0x80000000 and a hidden one sets 0x40000000;
                    // a visible left badge sets 0x20000 and a hidden one 0x10000 (each constant
                    // also carries one more bit).
                    flags |= rightBadgeVisible ? 2148007936L : 1074003968L;
                }
                if ((flags & 0xc00L) != 0L) {
                    flags |= leftBadgeVisible ? 33685504L : 16842752L;
                }
                logicalQuantityVisibility = hasLogicalQuantity != 0 ? 0 : 8;
                // The row is clickable only when the model carries an itemListener, even though
                // the click itself goes to StockDetailClickListener.
                if (itemListener != null) {
                    clickable = true;
                } else {
                    clickable = false;
                }
                if (hasPlace != 0) {
                    placeVisibility = 0;
                } else {
                    placeVisibility = 8;
                }
                if (rightBadgeVisible) {
                    rightBadgeVisibility = 0;
                } else {
                    rightBadgeVisibility = 8;
                }
                leftBadgeVisibility = leftBadgeVisible ? 0 : 8;
                boolean underLogicalQuantityOrderPoint;
                if (stock != null) {
                    unit = stock.getUnit();
                    // A null stock counts as not under its order point, so it gets the second
                    // colour.
                    underLogicalQuantityOrderPoint = stock.isUnderLogicalQuantityOrderPoint();
                    place = stock.getPlace();
                } else {
                    place = null;
                    unit = null;
                    underLogicalQuantityOrderPoint = false;
                }
                if ((flags & 0xc00L) != 0L) {
                    flags |= underLogicalQuantityOrderPoint ? 8192L : 4096L;
                }
                // Being under the logical-quantity order point picks the first colour resource for
                // the quantity text; otherwise the second is used.
                if (underLogicalQuantityOrderPoint) {
                    logicalQuantityColor = ViewDataBinding.getColorFromResource(logicalQuantityText, 2131100511);
                } else {
                    logicalQuantityColor = ViewDataBinding.getColorFromResource(logicalQuantityText, 2131099820);
                }
            } else {
                listener = null;
                leftBadgeText = null;
                place = null;
                rightBadgeText = null;
                logicalQuantityString = null;
                summaryText = null;
                unit = null;
                logicalQuantityColor = 0;
                rightBadgeVisible = false;
                leftBadgeVisible = false;
                logicalQuantityVisibility = 0;
                clickable = false;
                placeVisibility = 0;
                rightBadgeVisibility = 0;
                leftBadgeVisibility = 0;
            }
            // 0xc01 adds LiveData slot 0, so a change to the status colour alone recomputes just
            // this value.
            if ((flags & 0xc01L) != 0L) {
                androidx.lifecycle.LiveData statusColorData;
                if (model != null) {
                    statusColorData = model.statusTextColor;
                } else {
                    statusColorData = null;
                }
                // Registering in slot 0 ties later changes of this LiveData to onFieldChange case
                // 0 and bit 0x1.
                updateLiveDataRegistration(0, statusColorData);
                // A missing model, LiveData or value unboxes to 0, so the status text gets colour
                // 0, which is fully transparent.
                statusColor = ViewDataBinding.safeUnbox(statusColorData != null ? (Integer) statusColorData.getValue() : null);
            } else {
                statusColor = 0;
            }
            // Slot 1 backs the action container's background colour; missing values again fall to
            // 0.
            if ((flags & 0xc02L) != 0L) {
                androidx.lifecycle.LiveData backgroundColorData;
                if (model != null) {
                    backgroundColorData = model.actionBackgroundColor;
                } else {
                    backgroundColorData = null;
                }
                updateLiveDataRegistration(1, backgroundColorData);
                actionBackgroundColor = ViewDataBinding.safeUnbox(
                        backgroundColorData != null ? (Integer) backgroundColorData.getValue() : null);
            } else {
                actionBackgroundColor = 0;
            }
            long summaryMask = flags & 0xc04L;
            if (summaryMask != 0L) {
                androidx.lifecycle.LiveData summaryVisibleData;
                if (model != null) {
                    summaryVisibleData = model.summaryVisible;
                } else {
                    summaryVisibleData = null;
                }
                updateLiveDataRegistration(2, summaryVisibleData);
                // safeUnbox turns a null Boolean into false, so a null model or value hides the
                // small summary.
                boolean visible = ViewDataBinding.safeUnbox(
                        summaryVisibleData != null ? (Boolean) summaryVisibleData.getValue() : null);
                if (summaryMask != 0L) {
                    flags |= visible ? 34359738368L : 17179869184L;
                }
                if (!visible) {
                    summaryVisibility = 8;
                } else {
                    summaryVisibility = 0;
                }
            } else {
                summaryVisibility = 0;
            }
            if ((flags & 0xc08L) != 0L) {
                androidx.lifecycle.LiveData secondaryTextData;
                if (model != null) {
                    secondaryTextData = model.secondaryText;
                } else {
                    secondaryTextData = null;
                }
                updateLiveDataRegistration(3, secondaryTextData);
                // A null LiveData or value leaves the secondary text null, which setText shows as
                // empty.
                if (secondaryTextData != null) {
                    secondaryText = (CharSequence) secondaryTextData.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }
            if ((flags & 0xc10L) != 0L) {
                androidx.lifecycle.LiveData statusTextData;
                if (model != null) {
                    statusTextData = model.statusText;
                } else {
                    statusTextData = null;
                }
                updateLiveDataRegistration(4, statusTextData);
                if (statusTextData != null) {
                    statusText = (String) statusTextData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((flags & 0xc20L) != 0L) {
                androidx.lifecycle.LiveData primaryTextData;
                if (model != null) {
                    primaryTextData = model.primaryText;
                } else {
                    primaryTextData = null;
                }
                updateLiveDataRegistration(5, primaryTextData);
                if (primaryTextData != null) {
                    primaryText = (CharSequence) primaryTextData.getValue();
                } else {
                    primaryText = null;
                }
            } else {
                primaryText = null;
            }
            // 0xc40 adds slot 6; a null model hides the expanded summary just as it hides the
            // small one.
            long expandedSummaryMask = flags & 0xc40L;
            if (expandedSummaryMask != 0L) {
                androidx.lifecycle.LiveData expandedSummaryData;
                if (model != null) {
                    expandedSummaryData = model.expandedSummaryVisible;
                } else {
                    expandedSummaryData = null;
                }
                updateLiveDataRegistration(6, expandedSummaryData);
                boolean visible = ViewDataBinding.safeUnbox(
                        expandedSummaryData != null ? (Boolean) expandedSummaryData.getValue() : null);
                if (expandedSummaryMask != 0L) {
                    flags |= visible ? 536870912L : 268435456L;
                }
                if (!visible) {
                    expandedSummaryVisibility = 8;
                } else {
                    expandedSummaryVisibility = 0;
                }
            } else {
                expandedSummaryVisibility = 0;
            }
            long primaryTextMask = flags & 0xc80L;
            if (primaryTextMask != 0L) {
                androidx.lifecycle.LiveData primaryTextVisibleData;
                if (model != null) {
                    primaryTextVisibleData = model.primaryTextVisible;
                } else {
                    primaryTextVisibleData = null;
                }
                updateLiveDataRegistration(7, primaryTextVisibleData);
                boolean visible = ViewDataBinding.safeUnbox(
                        primaryTextVisibleData != null ? (Boolean) primaryTextVisibleData.getValue() : null);
                if (primaryTextMask != 0L) {
                    flags |= visible ? 134217728L : 67108864L;
                }
                if (!visible) {
                    primaryTextVisibility = 8;
                } else {
                    primaryTextVisibility = 0;
                }
            } else {
                primaryTextVisibility = 0;
            }
            // 0xd00 is the model bits plus slot 8's 0x100, so a change to image visibility alone
            // recomputes only this value.
            long imageMask = flags & 0xd00L;
            if (imageMask != 0L) {
                androidx.lifecycle.LiveData imageVisibleData;
                if (model != null) {
                    imageVisibleData = model.imageVisible;
                } else {
                    imageVisibleData = null;
                }
                updateLiveDataRegistration(8, imageVisibleData);
                boolean visible = ViewDataBinding.safeUnbox(
                        imageVisibleData != null ? (Boolean) imageVisibleData.getValue() : null);
                if (imageMask != 0L) {
                    flags |= visible ? 8589934592L : 4294967296L;
                }
                // Hidden means 8 (View.GONE), so the image takes no space; visible means 0.
                imageVisibility = visible ? 0 : 8;
            } else {
                imageVisibility = 0;
            }
        } else {
            primaryText = null;
            rightBadgeText = null;
            logicalQuantityString = null;
            leftBadgeText = null;
            listener = null;
            unit = null;
            statusText = null;
            secondaryText = null;
            place = null;
            summaryText = null;
            leftBadgeVisibility = 0;
            primaryTextVisibility = 0;
            logicalQuantityColor = 0;
            leftBadgeVisible = false;
            rightBadgeVisibility = 0;
            clickable = false;
            logicalQuantityVisibility = 0;
            rightBadgeVisible = false;
            actionBackgroundColor = 0;
            summaryVisibility = 0;
            placeVisibility = 0;
            expandedSummaryVisibility = 0;
            imageVisibility = 0;
            statusColor = 0;
        }
        String rightCorners;
        // Each corner string exists only when its branch bit was set above: "right" when the left
        // badge is visible, "all" when either badge is hidden, "left" when the right badge is
        // visible.
        if ((flags & 0x20000L) != 0L) {
            rightCorners = "right";
        } else {
            rightCorners = null;
        }
        String allCorners;
        if ((flags & 0x40010000L) != 0L) {
            allCorners = "all";
        } else {
            allCorners = null;
        }
        String leftCorners;
        if ((flags & 0x80000000L) != 0L) {
            leftCorners = "left";
        } else {
            leftCorners = null;
        }
        // The badge-bit ORs above leave bits 0x400 and 0x800 untouched, so this mask equals the
        // one computed at the top of the method.
        long modelMask = flags & 0xc00L;
        String rightBadgeCorners;
        String leftBadgeCorners;
        if (modelMask != 0L) {
            // Worked case: with both badges visible the left badge gets "left" and the right badge
            // gets "right"; with only the left badge visible it gets "all", since bit 0x40000000
            // is set; with neither visible both get "all".
            rightBadgeCorners = leftBadgeVisible ? rightCorners : allCorners;
            leftBadgeCorners = rightBadgeVisible ? leftCorners : allCorners;
        } else {
            rightBadgeCorners = null;
            leftBadgeCorners = null;
        }
        if ((flags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(ausgehendText, primaryText);
        }
        if ((flags & 0xc80L) != 0L) {
            ausgehendText.setVisibility(primaryTextVisibility);
        }
        // Model or full-rebind passes write all the non-LiveData values at once; a LiveData change
        // alone never reaches these views.
        if (modelMask != 0L) {
            actionRowContainer.setFocusable(clickable);
            // Passing clickable lets the adapter set the row's click state together with the
            // listener, so a model without an itemListener leaves the row non-clickable.
            ViewBindingAdapter.setOnClick(actionRowContainer, listener, clickable);
            // The unit is shown twice, here and beside the logical quantity.
            TextViewBindingAdapter.setText(unitText, unit);
            titleText.setVisibility(leftBadgeVisibility);
            TextViewBindingAdapter.setText(titleText, leftBadgeText);
            BindingAdapters.setRoundedCorners(titleText, leftBadgeCorners, 4.0F);
            stockText.setVisibility(rightBadgeVisibility);
            TextViewBindingAdapter.setText(stockText, rightBadgeText);
            BindingAdapters.setRoundedCorners(stockText, rightBadgeCorners, 4.0F);
            logicalQuantityContainer.setVisibility(logicalQuantityVisibility);
            logicalQuantityText.setTextColor(logicalQuantityColor);
            TextViewBindingAdapter.setText(logicalQuantityText, logicalQuantityString);
            TextViewBindingAdapter.setText(logicalQuantityUnitText, unit);
            placeRow.setVisibility(placeVisibility);
            TextViewBindingAdapter.setText(summaryTextSmallExpanded, summaryText);
            // loadImage receives the model as it is, including null.
            StockDetailViewModel.loadImage(captureBtn, model);
            // The place text is written even when placeRow is hidden.
            TextViewBindingAdapter.setText(check, place);
        }
        // Corner radii only need to be applied on a full rebind
        if ((0x800L & flags) != 0L) {
            BindingAdapters.setCornerRadius(logicalQuantityText, 4.0F);
            BindingAdapters.setCornerRadius(stockActionContainer, 4.0F);
        }
        if ((flags & 0xc04L) != 0L) {
            summaryContainerSmall.setVisibility(summaryVisibility);
        }
        if ((flags & 0xc02L) != 0L) {
            // A missing colour value gives 0 and leaves the action container's background
            // transparent.
            stockActionContainer.setBackgroundColor(actionBackgroundColor);
        }
        if ((flags & 0xc40L) != 0L) {
            summaryContainerSmallExpanded.setVisibility(expandedSummaryVisibility);
        }
        if ((0xd00L & flags) != 0L) {
            // captureBtn's visibility comes only from slot 8 or from a model or full pass; its
            // image is set separately by loadImage above.
            captureBtn.setVisibility(imageVisibility);
        }
        if ((flags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(ekText, secondaryText);
        }
        if ((flags & 0xc10L) != 0L) {
            // eingehendText is driven by three separate sources: its text from slot 4, its colour
            // from slot 0 and its visibility from expanded.
            TextViewBindingAdapter.setText(eingehendText, statusText);
        }
        // Runs on setExpanded or a full rebind, which are exactly the cases in which
        // statusVisibility was computed.
        if ((0xa00L & flags) != 0L) {
            eingehendText.setVisibility(statusVisibility);
        }
        if ((flags & 0xc01L) != 0L) {
            eingehendText.setTextColor(statusColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since mDirtyFlags is never zero
        // before then.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so the next pass recomputes and
            // writes everything.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n: a change in primaryText (slot 5) sets 0x20, and
        // executeBindings then rewrites only ausgehendText's text through the 0xc20 test. A
        // fieldId other than 0, or a slot outside 0 to 8, returns false and marks nothing.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 8:
                {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setExpanded(Boolean _expanded) {
        // Only bit 0x200 is marked, so the next pass touches just the status text's visibility.
        this.expanded = _expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(27);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // can merge into one pass.
        requestRebind();
    }

    @Override
    public final void setViewModel(StockDetailViewModel _viewModel) {
        // Bit 0x400 falls inside every model mask, so a new model recomputes all values and
        // re-registers the nine LiveData slots against it.
        this.viewModel = _viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }
}
