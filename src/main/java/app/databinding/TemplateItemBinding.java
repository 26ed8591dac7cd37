/*
 * Binds a template row, showing the TemplateData's title and description in two text views and
 * hiding each one when its text is null. The constructor resolves six slots, clears the layout
 * tags on the root and both texts, and binds the included view in slot 3. It then queues a full
 * pass. executeBindings reads both strings only when bit 1 or bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirix.twics.inventorymanager.model.TemplateData;

import app.dispatch2.DispatchingWrapper;

public final class TemplateItemBinding extends TemplateItemBaseBinding2 {

    /**
     * View ids for slots 4 and 5; slot 5 becomes headerText and slot 4 is not used by the
     * constructor.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    /**
     * Slot 1 view, filled from TemplateData.getTitle.
     */
    public final TextView titleText;
    /**
     * Slot 2 view, filled from TemplateData.getDescription.
     */
    public final TextView descriptionText;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131296601, 4);
        map.put(2131296901, 5);
    }

    public TemplateItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private TemplateItemBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is the included layout; it may be absent, so it is bound only when present, and
        // the result is not kept.
        Object includedView = bindings[3];
        if (includedView != null) {
            DispatchingWrapper.bindView((View) includedView);
        }
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        TextView descriptionView = (TextView) bindings[2];
        this.descriptionText = descriptionView;
        descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String title;
        String description;
        int titleVisibility;
        int descriptionVisibility;
        synchronized (this) {
            // Take and clear in one locked step, so a change that arrives mid-pass is kept for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TemplateData templateData = this.template;
        // 3 is bit 1 (template) or bit 2 (full invalidate); with neither set, nothing is read or
        // written.
        if ((dirty & 3) != 0) {
            // With no template, both strings are null, so both views end up hidden.
            if (templateData != null) {
                title = templateData.getTitle();
                description = templateData.getDescription();
            } else {
                title = null;
                description = null;
            }
            boolean titleMissing = title == null;
            boolean descriptionMissing = description == null;
            if ((dirty & 3) != 0) {
                // Bits 4 to 32 only record which branch ran; nothing reads them later.
                dirty = titleMissing ? dirty | 32 : dirty | 16;
            }
            if ((dirty & 3) != 0) {
                dirty = descriptionMissing ? dirty | 8 : dirty | 4;
            }
            // For example, title "Box" with a null description gives the title VISIBLE (0) and the
            // description GONE (8).
            int visibility = titleMissing ? 8 : 0;
            descriptionVisibility = descriptionMissing ? 8 : 0;
            titleVisibility = visibility;
        } else {
            titleVisibility = 0;
            title = null;
            description = null;
            descriptionVisibility = 0;
        }
        if ((dirty & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            this.descriptionText.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is within the mask 3, so the queued pass rebinds both texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }
}
