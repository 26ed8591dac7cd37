package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit;

import app.billing.StockDetailViewModel;

public abstract class ItemSplitBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_DIRTY;

    static {
        DEFAULT_DIRTY = 0;
    }

    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final PackingSlipItemBinding2 leftSection;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final PackingSlipItemBinding2 rightSection;
    @NonNull
    public final TextView titleView;
    @Nullable
    public BaseItemSplit item;
    @Nullable
    public StockDetailViewModel viewModel;

    public ItemSplitBinding(Object bindingComponent, View root,
                            ConstraintLayout root1, TextView titleView, PackingSlipItemBinding2 leftSection,
                            PackingSlipItemBinding2 rightSection,
                            FrameLayout leftContainer, FrameLayout rightContainer) {
        super(bindingComponent, root, 3);
        this.root = root1;
        this.titleView = titleView;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    // The split rows of InventoryRecyclerAdapter (kind 6) read the views by these names (the
    // fields follow the layout ids' order: card, content, primary status, root, secondary status).

    public FrameLayout getCardLayout() {
        return leftContainer;
    }

    public FrameLayout getContentLayout() {
        return rightContainer;
    }

    public PackingSlipItemBinding2 getPrimaryStatus() {
        return leftSection;
    }

    public PackingSlipItemBinding2 getSecondaryStatus() {
        return rightSection;
    }

    /** The split item of the row; the row binds again in full, so a reused row drops the last line's values. */
    public void setSettings(BaseItemSplit item) {
        this.item = item;
        invalidateAll();
    }

    /** The row's stock detail state. */
    public void setState(StockDetailViewModel state) {
        this.viewModel = state;
        invalidateAll();
    }
}
