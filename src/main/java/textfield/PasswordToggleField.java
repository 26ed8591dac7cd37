package textfield;

import android.widget.EditText;

import app.evaluation.LibraryCalls;

/**
 * The password-toggle end icon of a material TextInputLayout, seen from the app: material keeps its
 * PasswordToggleEndIconDelegate package-private, so its attached edit text and its icon refresh are
 * reached through {@link LibraryCalls}. Used by the icon's click (DispatchingClickListener kind 9).
 */
public final class PasswordToggleField {
    /** The material PasswordToggleEndIconDelegate. */
    public final Object delegate;
    /** The edit text the end icon is attached to (null before attachment). */
    public final EditText editText;

    public PasswordToggleField(Object delegate) {
        this.delegate = delegate;
        this.editText = LibraryCalls.get(delegate, delegate.getClass(), "editText");
    }

    /** Updates the toggle icon to the new visibility (EndIconDelegate.refreshIconState). */
    public void refreshEndIcon() {
        LibraryCalls.callOwn(delegate, "refreshIconState");
    }
}
