/*
 * Holds a list row's image, text, divider and container views for subclasses. It passes a local
 * field count of 0, so it observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ListRowBindingBase extends ViewDataBinding {
    public static final int NONE = 0;
    public final AppCompatImageView actionIcon;
    public final View bottomDivider;
    public final LinearLayoutCompat container;
    public final View divider;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final AppCompatImageView trailingIcon;

    public ListRowBindingBase(Object obj, View view, AppCompatImageView appCompatImageView,
            TextView textView, LinearLayoutCompat linearLayoutCompat, View view2,
            TextView textView2, AppCompatImageView appCompatImageView2, View view3,
            AppCompatImageView appCompatImageView3) {
        // The parameters arrive in a different order from the field declarations. The first image
        // becomes iconView, the second trailingIcon and the third actionIcon. The view after the
        // container becomes divider, and the last plain view becomes bottomDivider.
        super(obj, view, 0);
        this.iconView = appCompatImageView;
        this.titleView = textView;
        this.container = linearLayoutCompat;
        this.divider = view2;
        this.subtitleView = textView2;
        this.trailingIcon = appCompatImageView2;
        this.bottomDivider = view3;
        this.actionIcon = appCompatImageView3;
    }
}
