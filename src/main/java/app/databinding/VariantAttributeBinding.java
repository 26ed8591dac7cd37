/*
 * Styles two text views from one VariantAttribute. Its editable flag sets their enabled and
 * clickable state, the first view's background drawable and the second view's background colour.
 * setVariantAttribute sets flag 1 and invalidateAll sets flag 2; executeBindings restyles on
 * either flag and sets the second view's elevation only on a full invalidate. The getters hand out
 * the two views under other names.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.model.VariantAttribute;

import androidx.appcompat.content.res.AppCompatResources;

import ui.view.effects.BindingAdapters;
import com.norvirix.twics.inventorymanager.R;

public final class VariantAttributeBinding
extends ViewDataBinding {
    public static final int NONE = 0;
    public final AppCompatTextView nameView;
    public final AppCompatTextView valueView;
    public VariantAttribute attribute;
    public long mDirtyFlags;

    public VariantAttributeBinding(View view) {
        super(null, view, 0);
        // Maps three bound views: 0 is the LinearLayoutCompat root, 1 the value view and 2 the
        // name view.
        Object[] objectArray = VariantAttributeBinding.mapBindings(null, view, 3, null, null);
        AppCompatTextView appCompatTextView = (AppCompatTextView)objectArray[2];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView)objectArray[1];
        this.nameView = appCompatTextView;
        this.valueView = appCompatTextView2;
        this.mDirtyFlags = -1;
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        ((LinearLayoutCompat)objectArray[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int color;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VariantAttribute variantAttribute = this.attribute;
        Drawable drawable = null;
        boolean editable = false;
        // Mask 3 = attribute set or a full invalidate; a null attribute counts as not editable.
        if ((3L & dirtyFlags) != 0) {
            if (variantAttribute != null) {
                editable = variantAttribute.isEditable();
            }
            if ((3L & dirtyFlags) != 0) {
                dirtyFlags |= editable ? 40L : 20L;
            }
            drawable = AppCompatResources.getDrawable(this.nameView.getContext(), editable ? R.drawable.ic_stocktake_work_search_button_2 : R.drawable.ic_variant_attribute_text);
            // getColorFromResource reads the colour through the value view's context; both ids are
            // raw colour resources.
            color = VariantAttributeBinding.getColorFromResource(this.valueView, editable ? 2131100539 : 2131099812);
        } else {
            color = 0;
        }
        // Both views take the same enabled and clickable state, so a read-only attribute disables
        // both.
        if ((3L & dirtyFlags) != 0L) {
            this.nameView.setEnabled(editable);
            this.nameView.setClickable(editable);
            this.nameView.setBackground(drawable);
            this.valueView.setEnabled(editable);
            this.valueView.setClickable(editable);
            // A new ColorDrawable is created on every styling pass.
            this.valueView.setBackground(new ColorDrawable(color));
        }
        // Elevation is set only on a full invalidate, not on attribute changes.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdapters.setElevation(this.valueView, 4.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Flag 2 lies in both checks, so one pass restyles the views and sets the elevation.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The first breakdown, whose editability styles the footer's buttons. */
    public void setVariantAttribute(VariantAttribute variantAttribute) {
        this.attribute = variantAttribute;
        synchronized (this) {
            // Sets only flag 1 and sends no property notification, so the views are restyled
            // without touching elevation.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    /** The extra add button, offered only for deliveries. */
    public AppCompatTextView getDataAllowanceButton() {
        // Returns the view bound at slot 2, the one given the drawable background.
        return nameView;
    }

    /** The add-breakdown row. */
    public AppCompatTextView getTitleLayout() {
        // Returns the view at slot 1, the one given the colour background and elevation.
        return valueView;
    }
}
