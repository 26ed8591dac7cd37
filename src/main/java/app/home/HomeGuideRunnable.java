/*
 * Adds one spotlight step to a shared list of guide targets, then starts or queues a guide
 * sequence built from that whole list. The constructor sets the step number from mode, and run
 * picks the title from mode. Mode 0 highlights an add-item view as step 1. Any other mode
 * highlights a scan menu view, and mode 1 gives step 7. Both branches wrap the view in a circle,
 * append it to targets, build a GuideSequence, hand it to the activity and wire the panel's OK and
 * stop buttons.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.ButtonPanelBinding;
import guide.GuideHelper;
import sequence.GuideSequence;
import app.shape.CircleShape;
import spotlight.ui.GuideTargetBuilder;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HomeGuideRunnable implements Runnable {

    public final HomeActivity activity;
    public final View view;
    /**
     * Shared, mutable list: run appends to it, so every target added earlier is also in the
     * sequence built here.
     */
    public final ArrayList targets;
    // Step number shown in the guide message
    public final int guideStep;

    /**
     * Only mode 1 gets step 7; every other mode gets step 1. The other fields are copied unchanged
     * in both cases.
     */
    public HomeGuideRunnable(HomeActivity activity, View view, ArrayList targets, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.activity = activity;
                this.guideStep = 7;
                this.view = view;
                this.targets = targets;
                break;
            default:
                this.activity = activity;
                this.guideStep = 1;
                this.view = view;
                this.targets = targets;
                break;
        }
    }

    // 0: guide for the add-item view, otherwise guide for the scan menu item
    public final int mode;

    @Override
    public final void run() {
        int i = HomeActivity.NO_FLAGS;
        ArrayList targets = this.targets;
        View view = this.view;
        switch (this.mode) {
            case 0:
            {
                // Fails fast on a null view or target list before anything is inflated.
                Intrinsics.checkNotNullParameter(view, "$addItemView");
                Intrinsics.checkNotNullParameter(targets, "$targets");

                ButtonPanelBinding contentView = ButtonPanelBinding.inflateAlt(
                        activity.getLayoutInflater(),
                        new FrameLayout(activity)
                );
                contentView.titleView.setText(activity.getString(R.string.guide_title_home_item_add));
                // Shows the current step out of a fixed total of 8, e.g. "1 of 8" for mode 0.
                contentView.messageView.setText(activity.getString(R.string.guide_current, guideStep, 8));

                GuideTargetBuilder targetBuilder1 = new GuideTargetBuilder();
                targetBuilder1.anchorTo(view);
                // The radius is half the larger side, in float division. A 200 by 120 view gives
                // radius 100, and a 201-wide view gives 100.5.
                targetBuilder1.shape = new CircleShape(Integer.max(view.getWidth(), view.getHeight()) / 2f);
                targetBuilder1.view = contentView.getRoot();
                // The target goes at the end of the shared list, so the sequence built next holds
                // every earlier target plus this one.
                targets.add(targetBuilder1.build());

                GuideSequence helper = GuideHelper.create(activity, targets);

                // Only while the flag is clear does the sequence go through GuideHelper.show,
                // which gets the previously stored callback. The flag is then set, so later runs
                // start their sequence directly. The new helper replaces the stored callback only
                // after show has received the old one.
                if (!activity.hasPendingRefresh) {
                    activity.hasPendingRefresh = true;
                    GuideHelper.show(helper, guideStep, activity, activity.pendingTutorialCallback);
                    activity.pendingTutorialCallback = helper;
                } else {
                    helper.start();
                }

                MaterialButton buttonOK = contentView.buttonOK;
                Intrinsics.checkNotNullExpressionValue(buttonOK, "buttonOK");
                MaterialButton buttonStopGuide = contentView.buttonStopGuide;
                Intrinsics.checkNotNullExpressionValue(buttonStopGuide, "buttonStopGuide");
                // Passes both buttons, the panel root, the helper, the step number and a callback
                // that performs a click on the highlighted view.
                GuideHelper.attach(buttonOK, buttonStopGuide, contentView.getRoot(), activity, helper, guideStep,
                        (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { view.performClick(); return kotlin.Unit.INSTANCE; });
                return;
            }
            default: {
                // Same flow as mode 0 but with the scan title; in mode 1 the message reads step 7
                // of 8.
                Intrinsics.checkNotNullParameter(view, "$menuItemScan");
                Intrinsics.checkNotNullParameter(targets, "$targets");

                ButtonPanelBinding contentView = ButtonPanelBinding.inflateAlt(
                        activity.getLayoutInflater(),
                        new FrameLayout(activity)
                );
                contentView.titleView.setText(activity.getString(R.string.guide_title_home_scan));
                contentView.messageView.setText(activity.getString(R.string.guide_current, guideStep, 8));

                GuideTargetBuilder targetBuilder1 = new GuideTargetBuilder();
                targetBuilder1.anchorTo(view);
                targetBuilder1.shape = new CircleShape(Integer.max(view.getWidth(), view.getHeight()) / 2f);
                targetBuilder1.view = contentView.getRoot();
                targets.add(targetBuilder1.build());

                GuideSequence helper = GuideHelper.create(activity, targets);

                if (!activity.hasPendingRefresh) {
                    activity.hasPendingRefresh = true;
                    GuideHelper.show(helper, guideStep, activity, activity.pendingTutorialCallback);
                    activity.pendingTutorialCallback = helper;
                } else {
                    helper.start();
                }

                MaterialButton buttonOK = contentView.buttonOK;
                Intrinsics.checkNotNullExpressionValue(buttonOK, "buttonOK");
                MaterialButton buttonStopGuide = contentView.buttonStopGuide;
                Intrinsics.checkNotNullExpressionValue(buttonStopGuide, "buttonStopGuide");
                GuideHelper.attach(buttonOK, buttonStopGuide, contentView.getRoot(), activity, helper, guideStep,
                        (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { view.performClick(); return kotlin.Unit.INSTANCE; });
                return;

            }
        }
    }
}
