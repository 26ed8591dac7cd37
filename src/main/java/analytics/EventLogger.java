package analytics;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

/**
 * Logs a tap of a screen bound to a view model (the order-point list's banner links) as a general
 * analytics event of the running application; the view model names the screen only.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void logEvent(Object viewModel, String action) {
        InventoryManagerApplication.instance.logGeneralEvent(action, null);
    }
}
