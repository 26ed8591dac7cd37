/*
 * Binds the plan change layout's views by id in the constructor, each through require, so a bind
 * either returns a binding with every field set or throws at the first missing view. Only bind is
 * offered: the root is inflated elsewhere and handed in.
 */
package com.norvirix.twics.inventorymanager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of layout fragment_plan_change (planchange.PlanChangeFragment): the chosen plan's
 * name and details, its period or trial text and the purchase button.
 */
public final class FragmentPlanChangeBinding implements ViewBinding {
    private final View rootView;
    public final TextView planName;
    public final TextView planDetails;
    public final TextView periodText;
    public final TextView periodDetails;
    public final LinearLayout periodLayout;
    public final MaterialButton button;

    /**
     * The lookups run in field order, and the first missing view ends construction.
     */
    private FragmentPlanChangeBinding(View rootView) {
        this.rootView = rootView;
        this.planName = require(rootView, R.id.plan_name, "planName");
        this.planDetails = require(rootView, R.id.plan_details, "planDetails");
        this.periodText = require(rootView, R.id.period_text, "periodText");
        this.periodDetails = require(rootView, R.id.period_details, "periodDetails");
        this.periodLayout = require(rootView, R.id.period_layout, "periodLayout");
        this.button = require(rootView, R.id.button, "button");
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentPlanChangeBinding bind(View rootView) {
        return new FragmentPlanChangeBinding(rootView);
    }

    /**
     * The error names the field rather than the resource. The cast to T is unchecked, so a view of
     * another type fails only where the result is assigned to its field.
     */
    private static <T extends View> T require(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
