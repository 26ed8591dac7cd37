/*
 * Abstract base binding for a template row that holds seventeen view references. All are final and
 * set once in the constructor. Subclasses resolve the views from their layout and pass them in the
 * constructor's parameter order. Two accessors expose the arrow image and the container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class TemplateItemBaseBinding extends androidx.databinding.ViewDataBinding {
    /** The static R8 kept the inflate sites' class-initialisation read of (app/ui/listeners/MixedItemAdapter reads it before inflating). */
    public static final int INIT_FLAG = 0;
    /** The row's trailing arrow. */
    public ImageView getTrailingIcon() {
        // Returns the same instance as arrowImage.
        return arrowImage;
    }

    /** The row's clickable container. */
    public LinearLayout getContainerView() {
        // Returns the same instance as container.
        return container;
    }

    /**
     * Nothing here checks these views for null: a view missing from a subclass layout stays null.
     */
    public final AppCompatImageView icon;
    public final LinearLayout container;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ImageView arrowImage;
    public final TextView countText;
    public final ConstraintLayout rootLayout;
    public final LinearLayout detailsLayout;
    public final TextView statusText;
    public final AppCompatTextView nameText;
    public final MaterialButton deleteButton;
    public final AppCompatTextView quantityText;
    public final TextView unitText;
    public final TextView noteText;
    public final AppCompatTextView dateText;

    public TemplateItemBaseBinding(Object obj, View view, AppCompatImageView icon, LinearLayout container, ImageView badgeImage, TextView titleText, TextView subtitleText, TextView priceText, ImageView arrowImage, TextView countText, ConstraintLayout rootLayout, LinearLayout detailsLayout, TextView statusText, AppCompatTextView nameText, MaterialButton deleteButton, AppCompatTextView quantityText, TextView unitText, TextView noteText, AppCompatTextView dateText) {
        // Passes 0 local fields, so rows built on this base observe nothing by default.
        super(obj, view, 0);
        this.icon = icon;
        this.container = container;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
        this.statusText = statusText;
        this.nameText = nameText;
        this.deleteButton = deleteButton;
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.dateText = dateText;
    }
}
