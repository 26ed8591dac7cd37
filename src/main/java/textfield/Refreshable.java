package textfield;

import app.evaluation.LibraryCalls;

/**
 * The dropdown end icon of a material exposed-dropdown TextInputLayout, seen from the app: material
 * keeps its DropdownMenuEndIconDelegate package-private, so the icon tap's action is reached through
 * {@link LibraryCalls}. Used by the icon's click (DispatchingClickListener kind 8).
 */
public final class Refreshable {
    /** The material DropdownMenuEndIconDelegate. */
    public final Object delegate;

    public Refreshable(Object delegate) {
        this.delegate = delegate;
    }

    /** Shows the dropdown, or hides it when it is showing (the delegate's showHideDropdown). */
    public void refresh() {
        LibraryCalls.callOwn(delegate, "showHideDropdown");
    }
}
