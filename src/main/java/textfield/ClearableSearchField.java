package textfield;

import android.widget.EditText;

import app.evaluation.LibraryCalls;

/**
 * The clear-text end icon of a material TextInputLayout, seen from the app: material keeps its
 * ClearTextEndIconDelegate package-private, so its attached edit text and its icon refresh are
 * reached through {@link LibraryCalls}. Used by the icon's click (DispatchingClickListener kind 7).
 */
public final class ClearableSearchField {
    /** The material ClearTextEndIconDelegate. */
    public final Object delegate;
    /** The edit text the end icon is attached to (null before attachment). */
    public final EditText editText;

    public ClearableSearchField(Object delegate) {
        this.delegate = delegate;
        this.editText = LibraryCalls.get(delegate, delegate.getClass(), "editText");
    }

    /** Updates the end icon to the field's current state (EndIconDelegate.refreshIconState). */
    public void refreshEndIcon() {
        LibraryCalls.callOwn(delegate, "refreshIconState");
    }
}
