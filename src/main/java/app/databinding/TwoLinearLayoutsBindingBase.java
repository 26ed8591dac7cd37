package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding two LinearLayouts and observing no local fields, so it passes 0.
 */
public abstract class TwoLinearLayoutsBindingBase extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;

    public TwoLinearLayoutsBindingBase(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, 0);
        this.mboundView1 = linearLayout;
        this.mboundView2 = linearLayout2;
    }

    /** The first tap area of the home footer (InventoryRecyclerAdapter kind 9 names it icon). */
    public LinearLayout getIcon() {
        return mboundView1;
    }

    /** The second tap area of the home footer (named title there). */
    public LinearLayout getTitle() {
        return mboundView2;
    }
}
