/*
 * Holds the views of a row made of a title, a subtitle and a Material action button inside a
 * constraint layout, as public final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    public ActionButtonBinding(Object obj, View view, TextView textView, MaterialButton materialButton, ConstraintLayout constraintLayout, TextView textView2) {
        // The zero tells the base binding that this layout observes no local fields.
        super(obj, view, 0);
        this.titleView = textView;
        this.actionButton = materialButton;
        this.rootLayout = constraintLayout;
        this.subtitleView = textView2;
    }
}
