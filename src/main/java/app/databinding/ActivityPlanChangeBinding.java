package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of layout activity_plan_change (planchange.PlanChangeFragment2): the container of
 * the five plan buttons, shown once the store's product details are loaded.
 */
public final class ActivityPlanChangeBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout planContainer;
    public final MaterialButton firstPlanButton;
    public final MaterialButton secondPlanButton;
    public final MaterialButton thirdPlanButton;
    public final MaterialButton fourthPlanButton;
    public final MaterialButton fifthPlanButton;
    /**
     * The plan buttons in order under the names the fixed-plan variant of this screen used
     * (app/ui/dispatch/DispatchRunnable kind 12 binds each to its plan): free trial, lite, lite
     * trial, minimum, minimum trial.
     */
    public final MaterialButton buttonFreeTrialPlan;
    public final MaterialButton buttonLitePlan;
    public final MaterialButton buttonLiteTrialPlan;
    public final MaterialButton buttonMinimumPlan;
    public final MaterialButton buttonMinimumTrialPlan;
    /** The trial-plan notice (@id/trial_banner) that variant shows to a trial user; null where the layout has none. */
    public final LinearLayout trialBanner;

    private ActivityPlanChangeBinding(View rootView) {
        this.rootView = rootView;
        this.planContainer = require(rootView, R.id.plan_container, "planContainer");
        this.firstPlanButton = require(rootView, R.id.first_plan_button, "firstPlanButton");
        this.secondPlanButton = require(rootView, R.id.second_plan_button, "secondPlanButton");
        this.thirdPlanButton = require(rootView, R.id.third_plan_button, "thirdPlanButton");
        this.fourthPlanButton = require(rootView, R.id.fourth_plan_button, "fourthPlanButton");
        this.fifthPlanButton = require(rootView, R.id.fifth_plan_button, "fifthPlanButton");
        this.buttonFreeTrialPlan = firstPlanButton;
        this.buttonLitePlan = secondPlanButton;
        this.buttonLiteTrialPlan = thirdPlanButton;
        this.buttonMinimumPlan = fourthPlanButton;
        this.buttonMinimumTrialPlan = fifthPlanButton;
        this.trialBanner = rootView.findViewById(rootView.getResources().getIdentifier("trial_banner", "id", rootView.getContext().getPackageName()));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityPlanChangeBinding bind(View rootView) {
        return new ActivityPlanChangeBinding(rootView);
    }

    private static <T extends View> T require(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
