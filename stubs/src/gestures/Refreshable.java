// Bridge to com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private; its private dropdownPopupDirty, dropdownPopupActivatedAt and showHideDropdown are reached through LibraryCalls): name kept because the first-commit importer app/barcodescanning/ViewTouchListener (kind 1, the delegate's R8-merged OnTouchListener) names it.
package gestures;

import app.evaluation.LibraryCalls;

/** The touch state of a real dropdown end-icon delegate. */
public class Refreshable {
    public final Object delegate;
    /** dropdownPopupActivatedAt. */
    public long lastTouchTime;
    /** dropdownPopupDirty. */
    public boolean isDoubleTap;

    public Refreshable(Object delegate) {
        this.delegate = delegate;
        this.lastTouchTime = LibraryCalls.<Long>get(delegate, delegate.getClass(), "dropdownPopupActivatedAt");
        this.isDoubleTap = LibraryCalls.<Boolean>get(delegate, delegate.getClass(), "dropdownPopupDirty");
    }

    /** The real showHideDropdown, after the listener's flag and time are handed to the real delegate. */
    public void handleTap() {
        LibraryCalls.set(delegate, delegate.getClass(), "dropdownPopupDirty", isDoubleTap);
        LibraryCalls.set(delegate, delegate.getClass(), "dropdownPopupActivatedAt", lastTouchTime);
        LibraryCalls.callOwn(delegate, "showHideDropdown");
        isDoubleTap = LibraryCalls.<Boolean>get(delegate, delegate.getClass(), "dropdownPopupDirty");
    }
}
