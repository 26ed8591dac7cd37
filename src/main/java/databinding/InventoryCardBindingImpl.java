package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

import app.billing.StockDetailViewModel;
import app.databinding.InventoryCardBindingBase;
import rows.QuantityRowBinding;

/**
 * Binding of inventory_show_header_item, the stock detail screen's header card. Views by tag:
 * 0 root, 1 card, 2 thumbnail strip (container), 3-5 the quantity, logical quantity and order
 * point rows, 6 variant row (tagRow), 7 variant chips (tagContainer), 8 photo card (square),
 * 9 photo, 10 place text. The adapter fills the views; the two variables are kept for the
 * layout's expressions.
 */
public final class InventoryCardBindingImpl extends InventoryCardBindingBase {
    /** Bit 1: viewModel, bit 2: viewModelState, bit 4: invalidate all. */
    public long dirtyFlags = -1L;
    public InventoryShowViewModel viewModel;
    public StockDetailViewModel viewModelState;

    public InventoryCardBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, null));
    }

    private InventoryCardBindingImpl(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[1], (LinearLayoutCompat) bindings[2], null, null, null,
                (LinearLayoutCompat) bindings[6], (FlexboxLayout) bindings[7], (CardView) bindings[8],
                (AppCompatImageView) bindings[9], (TextView) bindings[10]);
        this.photo = stockImage;
        this.squareView = stockCard;
        this.thumbnailContainer = container;
        this.quantityRow = QuantityRowBinding.bind((LinearLayout) bindings[3]);
        this.logicalRow = QuantityRowBinding.bind((LinearLayout) bindings[4]);
        this.orderPointRow = QuantityRowBinding.bind((LinearLayout) bindings[5]);
        this.placeText = stockText;
        this.variantLayout = tagRow;
        this.variantContainer = tagContainer;
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        mViewModel = viewModel;
        mViewModelState = viewModelState;
        // The variant row opens the stock's variant list (the screen's observer of
        // textCopyRequested, InventoryShowCallback kind 1).
        final InventoryShowViewModel model = viewModel;
        if (model != null) {
            variantLayout.setOnClickListener(v -> model.getTextCopyRequested().setValue(Boolean.TRUE));
        }
    }
}
