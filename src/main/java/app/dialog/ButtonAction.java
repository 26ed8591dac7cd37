/*
 * Value object holding a button title. Equality, hash and text form depend on the title alone, and
 * the action tag is always written as null.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import app.util.FragmentTransactions;

public final class ButtonAction {

    public final String title;

    public ButtonAction(String str) {
        this.title = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonAction)) {
            return false;
        }
        ButtonAction buttonAction = (ButtonAction) obj;
        if (!Intrinsics.areEqual(this.title, buttonAction.title)) {
            return false;
        }
        // Both sides of this comparison are null, so it always returns true once the titles match.
        if (Intrinsics.areEqual((Object) null, (Object) null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the title's hash times 31 plus 0 for the absent tag, so a null title throws
        // NullPointerException here.
        return (this.title.hashCode() * 31) + 0;
    }

    @Override
    public final String toString() {
        return FragmentTransactions.appendToString(new StringBuilder("ButtonAction(title="), this.title, ", actionTag=null)");
    }
}
