/*
 * Binds the title and subtitle strings held by StringFieldsBinding into an included
 * title-value-icon layout. The constructor maps two slots, the root and the include, links the
 * include's binding as contained and calls invalidateAll, which also invalidates the include.
 * hasPendingBindings likewise checks both. Each pass pushes the strings into the include and then
 * runs the include's bindings at once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class TitleValueIconBinding extends StringFieldsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);

    static {
        // Slot 0 (the root) includes the layout_title_value_icon layout, whose binding lands in
        // slot 1; the last array holds that layout's resource ID.
        INCLUDES.setIncludes(0,
            new String[] {"layout_title_value_icon"},
            new int[] {1},
            new int[] {2131493136});
    }

    public long mDirtyFlags = -1L;

    public final TitledItemBindingBase titleValueIcon;

    public TitleValueIconBinding(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, INCLUDES, null));

    }
    private TitleValueIconBinding(Object bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent
            );


        this.titleValueIcon = (TitledItemBindingBase) bindings[1];
        if (this.titleValueIcon != null) {
            // the included layout's binding points back to this one
            this.setContainedBinding(this.titleValueIcon);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        titleValueIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleValueIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleText = this.subtitleText;
        // Mask 5 (0x1 | 0x4) gates the subtitle and mask 6 (0x2 | 0x4) the title. invalidateAll's
        // 0x4 passes both, while 0x1 alone updates only the subtitle.
        long dirtyFlags_0 = dirtyFlags & 5L;

            final String titleText = this.titleText;

        if ((dirtyFlags & 6) != 0) {
                this.titleValueIcon.setTitle(titleText);
        }
        if (dirtyFlags_0 != 0) {
                this.titleValueIcon.setSubtitle(subtitleText);
        }


        // Runs after the setters, so the include's views receive the new strings in this pass
        // rather than on a later rebind of its own.
        ViewDataBinding.executeBindingsOn(titleValueIcon);
    }
}
