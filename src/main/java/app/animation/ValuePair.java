/*
 * Holds two values compared by equality, with equals and hashCode covering both members.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePair {
    public final Object first;

    public final Object second;

    public ValuePair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final boolean matches(Object obj, Object obj2) {
        // Calls equals on the arguments, so a null argument throws NullPointerException, unlike
        // equals, which is null-safe.
        return obj.equals(this.first) && obj2.equals(this.second);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ValuePair) {
            ValuePair pair = (ValuePair) other;
            if (Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // Combines the two as 31 times the first hash plus the second, with nulls counting as 0;
        // hashes 1 and 2 give 33.
        int firstHash = (first != null ? first.hashCode() : 0) * 31;
        Object second = this.second;
        return firstHash + (second != null ? second.hashCode() : 0);
    }
}
