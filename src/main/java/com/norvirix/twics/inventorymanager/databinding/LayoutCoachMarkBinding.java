package com.norvirix.twics.inventorymanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of a coach-mark bubble (layout layout_coach_mark): the title and the message the
 * screens fill in before they show it over the highlighted view.
 */
public final class LayoutCoachMarkBinding implements ViewBinding {
    private final View rootView;
    public final TextView titleText;
    public final TextView messageText;

    private LayoutCoachMarkBinding(View rootView, TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutCoachMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCoachMarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_coach_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name when the layout lacks one of the bound views. */
    public static LayoutCoachMarkBinding bind(View rootView) {
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                return new LayoutCoachMarkBinding(rootView, titleText, messageText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
