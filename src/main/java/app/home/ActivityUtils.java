package app.home;

import android.view.WindowManager;

import app.binding.AccountManager;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

/**
 * The home screen's event handlers that HomeObserver calls (R8 moved them out of HomeActivity).
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * trialEvent: a function that needs a paid plan was asked for on the free plan (trial over):
     * the end-of-trial plan dialog, for the account's current base plan and no days left.
     */
    public static void handleTrialEvent(HomeActivity activity) {
        AccountManager accountManager = new AccountManager(activity);
        activity.showPlanDialog(accountManager.getBasePlan(), 0, true);
    }

    /**
     * noticeEvent: the home notice is looked at again (its remote-config rules decide whether it
     * shows), so a notice that no longer applies disappears.
     */
    public static void handleErrorEvent(HomeActivity activity) {
        HomeViewModel viewModel = (HomeViewModel) activity.getViewModel();
        viewModel.showNotice.setValue(viewModel.shouldShowNotice());
    }

    /** Lets the screen take touches again (or blocks them while disabled). */
    public static void setEnabled(HomeActivity activity, boolean enabled) {
        if (enabled) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
