/*
 * Holds the state shared by back-gesture animations on one target view: the view itself, an easing
 * curve and three durations. All four are resolved once through the view's context in the
 * constructor, each with a fallback default.
 */
package app.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.activity.BackEventCompat;

import app.runnables.PlanUpgradeDialog;
import easing.Interpolators;

public abstract class BackAnimatorBase {
    public BackEventCompat callback;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;
    public final View view;

    public BackAnimatorBase(View targetView) {
        this.view = targetView;
        Context ctx = targetView.getContext();
        // Easing and durations are read from theme attributes, falling back to these defaults
        this.interpolator = PlanUpgradeDialog.resolveInterpolator(ctx, 2130969460, (Interpolator) Interpolators.createCubicBezier(0.0f, 0.0f, 0.0f, 1.0f));
        // The fallbacks are 300, 150 and 100. Resolved values are not compared, so long >= medium
        // >= short is only sure for the defaults.
        this.longDuration = PlanUpgradeDialog.resolveInt(ctx, 2130969443, 300);
        this.mediumDuration = PlanUpgradeDialog.resolveInt(ctx, 2130969448, 150);
        this.shortDuration = PlanUpgradeDialog.resolveInt(ctx, 2130969447, 100);
    }
}
