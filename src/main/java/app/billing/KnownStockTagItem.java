/*
 * Represents one scan-list row for a tag that matched a known stock, created by
 * ScanViewModel.startHighlight when it is given a stock. The row's key is the tag id, which
 * startHighlight compares to find an existing row, and startHighlight starts this row's animator
 * on every read of that tag. Tapping the row opens a confirmation dialog whose handler receives
 * the owning ScanViewModel and this row.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.norvirix.twics.inventorymanager.model.Stock;

import app.adapter.AnimatedItem;
import app.callbacks.DialogClickHandler;
import app.concurrent.BindingAdapters;
import androidx.core.content.ContextCompat;
import com.norvirix.twics.inventorymanager.R;

public final class KnownStockTagItem extends ScanTargetItem implements AnimatedItem {
    public final String tagId;
    /**
     * Created once per row and reused, so each start replays the same one-second transition
     * instead of building a new animator per read.
     */
    public final ValueAnimator blinkAnimator;
    public final ScanViewModel owner;

    public KnownStockTagItem(AppCompatActivity context, Stock stock, String tagId, ScanViewModel viewModel) {
        super(context, stock);
        this.tagId = tagId;
        this.owner = viewModel;
        // Fades the row color to transparent
        int colorFrom = ContextCompat.getColor(context, R.color.known_stock_tag_item_color_from);
        int colorTo = ContextCompat.getColor(context, 17170445);
        ValueAnimator animator = ValueAnimator.ofInt(colorFrom, colorTo);
        // ArgbEvaluator blends the two packed colours channel by channel; without it ofInt would
        // step through the raw integers and produce unrelated colours midway.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(1000L);
        this.blinkAnimator = animator;
    }

    @Override
    public String getKey() {
        return this.tagId;
    }

    /** The label of a scanned row is its tag id (DialogClickHandler looks the stock up by it). */
    @Override
    public String getLabel() {
        return getKey();
    }

    @Override
    public ValueAnimator getAnimator() {
        return this.blinkAnimator;
    }

    @Override
    public void onClick(View view) {
        ScanViewModel viewModel = this.owner;
        // The handler gets the owner and this row, so the dialog's outcome can act on this exact
        // row in the owner's list.
        DialogClickHandler handler = new DialogClickHandler(2, viewModel, this);
        BindingAdapters.showConfirmDialog(view.getContext(), handler, null, "\u5bfe\u8c61\u304b\u3089\u5916\u3057\u307e\u3059\u3002", false);
    }
}
