/*
 * Stand-in for the touch state of Material's DropdownMenuEndIconDelegate
 * (com.google.android.material.textfield, package-private in the library, so it cannot be named
 * from app code). app/barcodescanning/ViewTouchListener kind 1 is that delegate's R8-merged
 * OnTouchListener: a tap within 300 ms of the popup closing counts as the same gesture.
 * Only the members that branch reads; handleTap toggles the dropdown state.
 */
package gestures;

public class Refreshable {
    public long lastTouchTime = Long.MAX_VALUE;
    public boolean isDoubleTap;
    public boolean dropdownShowing;

    /** The library's showHideDropdown: a tap right after the popup closed leaves it closed. */
    public void handleTap() {
        if (isDoubleTap) {
            isDoubleTap = false;
            return;
        }
        dropdownShowing = !dropdownShowing;
    }
}
