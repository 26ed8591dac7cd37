/*
 * Represents a scan-list row for a tag id with no matching stock, created by
 * ScanViewModel.startHighlight when it is given no stock. It keeps the tag id as the row key used
 * to find the row on later reads, a label passed in by the caller, and a one-second colour
 * animator that startHighlight starts on each read. A tap asks for confirmation through a dialog
 * handler that receives the owning ScanViewModel and this row.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.adapter.AnimatedItem;
import app.callbacks.DialogClickHandler;
import app.concurrent.BindingAdapters;
import androidx.core.content.ContextCompat;
import com.norvirix.twics.inventorymanager.R;

public final class UnknownTagItem extends ViewModel implements AnimatedItem {
    public final ValueAnimator blinkAnimator;
    public final ScanViewModel owner;
    public final String tagId;
    public final String label;

    public UnknownTagItem(AppCompatActivity context, String tagId, String label, ScanViewModel viewModel) {
        this.tagId = tagId;
        this.label = label;
        this.owner = viewModel;
        // Animates the row between two warning colors
        int warningColor = ContextCompat.getColor(context, R.color.unknown_tag_item_warning_color);
        int warningColorZero = ContextCompat.getColor(context, R.color.unknown_tag_item_warning_color_zero);
        // ArgbEvaluator interpolates each colour channel separately, so every animated value stays
        // a valid colour between the two resource colours.
        ValueAnimator animator = ValueAnimator.ofInt(warningColor, warningColorZero);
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

    public void onClick(View view) {
        ScanViewModel viewModel = this.owner;
        // The handler gets the owner and this row, so the dialog's outcome can act on this row in
        // the owner's list.
        DialogClickHandler handler = new DialogClickHandler(2, viewModel, this);
        BindingAdapters.showConfirmDialog(view.getContext(), handler, null, "\u5bfe\u8c61\u304b\u3089\u5916\u3057\u307e\u3059\u3002", false);
    }
}
