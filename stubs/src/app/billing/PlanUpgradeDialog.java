// stand-in for an unidentified library internal that the R8-merged branch then of app/listeners/ResultCallbackAdapter calls; only the called members
package app.billing;

import app.tasks.Step;
import app.upgrade.UpgradeRequest;

/** Makes the next step for a request. */
public final class PlanUpgradeDialog {
    private PlanUpgradeDialog() {
    }

    public static Step requestUpgrade(UpgradeRequest request) {
        return new Step(request);
    }
}
