package planchange;

import com.norvirix.twics.inventorymanager.R;

/** The plan buttons of PlanChangeFragment2 in display order (the order of buttonPlans). */
public final class PlanButtons {
    private PlanButtons() {
    }

    private static final int[] IDS = {
            R.id.first_plan_button, R.id.second_plan_button, R.id.third_plan_button,
            R.id.fourth_plan_button, R.id.fifth_plan_button,
    };

    /** The position of the button with this view id, or -1 for another view. */
    public static int indexOf(int viewId) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == viewId) {
                return i;
            }
        }
        return -1;
    }
}
