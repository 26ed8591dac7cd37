/*
 * Binds one variant attribute row. executeBindings copies the attribute's code, quantity, unit and
 * unit price into text fields, and isEditable switches three input layouts and two controls on or
 * off. Text watchers feed typed quantity and unit price back through onResult. setVariantAttribute
 * sets bit 1 and invalidateAll sets bit 2. Data refreshes on either bit, while watchers and corner
 * radii are installed only on bit 2. No fields are observed.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;

import ui.view.effects.BindingAdapters;
import app.dispatch6.ActionListHost;
import app.listeners.CallbackListener;
import app.view.callbacks.TextResultListener;
import com.norvirix.twics.inventorymanager.R;

public final class VariantAttributeItemBinding extends VariantAttributeEditBinding implements TextResultListener {
    /**
     * Maps view ids without bindings to slots 10 to 16 of the 17-entry array that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached only to nameInput, in the second watcher position, when bit 2 is set.
     */
    public final ActionListHost clickListener;
    /**
     * These two listeners are built with 1 and 2, the ids that onResult uses to pick quantity or
     * unit price; they watch valueInput and unitInput respectively.
     */
    public final CallbackListener quantityChangedListener;
    public final CallbackListener unitPriceChangedListener;
    /**
     * Bit 1 means a new attribute and bit 2 a full refresh. The -1 start value is replaced by 2
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final LinearLayoutCompat rootLayout;
    public final TextInputLayout quantityLayout;
    public final TextInputLayout unitPriceLayout;
    public final TextInputLayout codeLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296930, 10);
        sViewsWithIds.put(2131296931, 11);
        sViewsWithIds.put(2131297737, 12);
        sViewsWithIds.put(2131297746, 13);
        sViewsWithIds.put(2131297835, 14);
        sViewsWithIds.put(2131297804, 15);
        sViewsWithIds.put(2131297803, 16);
    }

    public VariantAttributeItemBinding(View view) {
        this(view, mapBindings(null, view, 17, null, sViewsWithIds));
    }

    private VariantAttributeItemBinding(View view, Object[] objArr) {
        // The superclass receives the text fields, icons and rows from their slots; slots 0, 1, 4
        // and 7 are kept here as the root and the three input layouts.
        super(null, view, (TextInputEditText) objArr[5], (ImageView) objArr[6], (LinearLayout) objArr[9], (LinearLayout) objArr[10], (ImageView) objArr[11], (TextInputEditText) objArr[2], (TextView) objArr[12], (LinearLayout) objArr[13], (TextView) objArr[3], (TextInputEditText) objArr[8], (TextView) objArr[16], (LinearLayout) objArr[15], (LinearLayout) objArr[14]);
        this.clickListener = new ActionListHost(this, 22);
        this.nameInput.setTag(null);
        this.nameIcon.setTag(null);
        this.firstRow.setTag(null);
        this.rootLayout = (LinearLayoutCompat) objArr[0];
        this.rootLayout.setTag(null);
        this.quantityLayout = (TextInputLayout) objArr[1];
        this.quantityLayout.setTag(null);
        this.unitPriceLayout = (TextInputLayout) objArr[4];
        this.unitPriceLayout.setTag(null);
        this.codeLayout = (TextInputLayout) objArr[7];
        this.codeLayout.setTag(null);
        this.valueInput.setTag(null);
        this.unitLabel.setTag(null);
        this.unitInput.setTag(null);
        setRootTag(view);
        // Both listeners exist before invalidateAll, so the first pass can attach them.
        this.quantityChangedListener = new CallbackListener(1, this, 3);
        this.unitPriceChangedListener = new CallbackListener(2, this, 3);
        invalidateAll();
    }

    @Override
    public final void onResult(int i, CharSequence charSequence) {
        // Id 1 writes the typed text into the attribute's quantity and id 2 into its unit price.
        // Any other id, or a null attribute, is ignored.
        if (i != 1) {
            if (i == 2) {
                VariantAttribute variantAttribute = this.variantAttribute;
                if (variantAttribute != null) {
                    variantAttribute.setUnitPriceFromInputValue(charSequence);
                }
            }
        } else {
            VariantAttribute variantAttribute2 = this.variantAttribute;
            if (variantAttribute2 != null) {
                variantAttribute2.setQuantityFromInputValue(charSequence);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z = false;
        String code;
        String unit;
        String displayQuantity;
        String displayUnitPrice;
        int i;
        int i2;
        int i3;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // triggers a later pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VariantAttribute variantAttribute = this.variantAttribute;
        long attributeDirty = j & 3;
        // With bit 1 or 2 set, values are read from the attribute. A null attribute gives null
        // texts and a non-editable state.
        if (attributeDirty != 0) {
            if (variantAttribute != null) {
                unit = variantAttribute.getUnit();
                z = variantAttribute.isEditable();
                displayQuantity = variantAttribute.getDisplayQuantity();
                displayUnitPrice = variantAttribute.getDisplayUnitPrice();
                code = variantAttribute.getCode();
            } else {
                code = null;
                unit = null;
                displayQuantity = null;
                displayUnitPrice = null;
            }
            if (attributeDirty != 0) {
                if (z) {
                    j |= 168;
                } else {
                    j |= 84;
                }
            }
            // Each of the three layouts gets one colour resource as its background when editable
            // and another otherwise, each read through that layout.
            TextInputLayout textInputLayout = this.unitPriceLayout;
            if (z) {
                i = getColorFromResource(textInputLayout, R.color.plan_info_content_modifier_build2);
            } else {
                i = getColorFromResource(textInputLayout, R.color.stocktake_screen_outline_color);
            }
            TextInputLayout textInputLayout2 = this.quantityLayout;
            if (z) {
                i2 = getColorFromResource(textInputLayout2, R.color.plan_info_content_modifier_build2);
            } else {
                i2 = getColorFromResource(textInputLayout2, R.color.stocktake_screen_outline_color);
            }
            TextInputLayout textInputLayout3 = this.codeLayout;
            if (z) {
                i3 = getColorFromResource(textInputLayout3, R.color.plan_info_content_modifier_build2);
            } else {
                i3 = getColorFromResource(textInputLayout3, R.color.stocktake_screen_outline_color);
            }
        } else {
            code = null;
            unit = null;
            displayQuantity = null;
            displayUnitPrice = null;
            i3 = 0;
            i2 = 0;
            i = 0;
        }
        // Editability drives enabled and clickable state together. For example, isEditable false
        // disables the name icon, the first row and all three layouts, and gives the layouts the
        // non-editable background.
        if ((j & 3) != 0) {
            BindingAdapters.setText(this.nameInput, code);
            this.nameIcon.setEnabled(z);
            this.nameIcon.setClickable(z);
            this.firstRow.setEnabled(z);
            this.firstRow.setClickable(z);
            this.quantityLayout.setEnabled(z);
            this.quantityLayout.setClickable(z);
            this.quantityLayout.setBackground(new ColorDrawable(i2));
            this.unitPriceLayout.setEnabled(z);
            this.unitPriceLayout.setClickable(z);
            this.unitPriceLayout.setBackground(new ColorDrawable(i));
            this.codeLayout.setEnabled(z);
            this.codeLayout.setClickable(z);
            this.codeLayout.setBackground(new ColorDrawable(i3));
            BindingAdapters.setText(this.valueInput, displayQuantity);
            BindingAdapters.setText(this.unitLabel, unit);
            BindingAdapters.setText(this.unitInput, displayUnitPrice);
        }
        // Bit 2 alone, so only after invalidateAll: watchers and radii are set once per full
        // refresh, not on each attribute change. The root gets radius 4 and the input layouts 10.
        if ((j & 2) != 0) {
            BindingAdapters.setTextWatcher(this.nameInput, null, this.clickListener);
            BindingAdapters.setRadius(this.rootLayout, 4.0f);
            BindingAdapters.setRadius(this.quantityLayout, 10.0f);
            BindingAdapters.setRadius(this.unitPriceLayout, 10.0f);
            BindingAdapters.setRadius(this.codeLayout, 10.0f);
            BindingAdapters.setTextWatcher(this.valueInput, this.quantityChangedListener, null);
            BindingAdapters.setTextWatcher(this.unitInput, this.unitPriceChangedListener, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, 1 or 2, means a pass is still pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which matches both the data mask 3 and the setup mask 2, so
            // everything is rebound.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setVariantAttribute(VariantAttribute variantAttribute) {
        // Stores the attribute, sets bit 1 so the next pass refreshes texts and editability, and
        // schedules that pass.
        this.variantAttribute = variantAttribute;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public View getUnitPriceLayout() {
        // Returns the unit price layout taken from slot 4.
        return unitPriceLayout;
    }
}
