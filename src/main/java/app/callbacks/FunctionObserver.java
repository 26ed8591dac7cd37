/*
 * Adapts a Kotlin one-argument function into a LiveData Observer whose identity is the identity of
 * that function. Each change is passed straight to the function, and equals and hashCode are based
 * on the function, so two wrappers around one function can stand in for each other. The key only
 * picks a branch in each method. Every branch in every method does the same thing, so the key
 * never changes behaviour.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

// Observer that delegates to a function; equality and hash follow the wrapped function
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Values 0 to 28 have explicit cases and any other value goes to default; since all branches
     * match, any int is accepted.
     */
    public final int        key;
    /**
     * Both the target of every change and the basis of equality. If it is null, onChanged and
     * hashCode throw NullPointerException.
     */
    public final Function1 value;

    /**
     * No argument is checked; both values are stored exactly as given.
     */
    public FunctionObserver(int i, Function1 function1) {
        this.key = i;
        this.value = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Meets the FunctionAdapter contract so that other adapters can compare against this one;
        // for any key, such as 5 or 99, it returns the stored function itself.
        switch (this.key) {
            case 0: return this.value;
            case 1: return this.value;
            case 2: return this.value;
            case 3: return this.value;
            case 4: return this.value;
            case 5: return this.value;
            case 6: return this.value;
            case 7: return this.value;
            case 8: return this.value;
            case 9: return this.value;
            case 10: return this.value;
            case 11: return this.value;
            case 12: return this.value;
            case 13: return this.value;
            case 14: return this.value;
            case 15: return this.value;
            case 16: return this.value;
            case 17: return this.value;
            case 18: return this.value;
            case 19: return this.value;
            case 20: return this.value;
            case 21: return this.value;
            case 22: return this.value;
            case 23: return this.value;
            case 24: return this.value;
            case 25: return this.value;
            case 26: return this.value;
            case 27: return this.value;
            case 28: return this.value;
            // Catches any key outside 0 to 28, a negative one included, and returns the same
            // function as every case above.
            default: return this.value;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // LiveData calls this with each dispatched value, null included. The value goes to invoke
        // unchanged, and whatever invoke returns is dropped.
        switch (this.key) {
            case 9: { this.value.invoke(obj); return; }
            case 16: { this.value.invoke(obj); return; }
            case 20: { this.value.invoke(obj); return; }
            case 10: { this.value.invoke(obj); return; }
            case 19: { this.value.invoke(obj); return; }
            case 27: { this.value.invoke(obj); return; }
            case 18: { this.value.invoke(obj); return; }
            case 26: { this.value.invoke(obj); return; }
            case 21: { this.value.invoke(obj); return; }
            case 23: { this.value.invoke(obj); return; }
            case 11: { this.value.invoke(obj); return; }
            case 2: { this.value.invoke(obj); return; }
            case 22: { this.value.invoke(obj); return; }
            case 12: { this.value.invoke(obj); return; }
            case 6: { this.value.invoke(obj); return; }
            case 15: { this.value.invoke(obj); return; }
            case 5: { this.value.invoke(obj); return; }
            case 8: { this.value.invoke(obj); return; }
            case 4: { this.value.invoke(obj); return; }
            case 13: { this.value.invoke(obj); return; }
            case 7: { this.value.invoke(obj); return; }
            case 24: { this.value.invoke(obj); return; }
            case 1: { this.value.invoke(obj); return; }
            case 17: { this.value.invoke(obj); return; }
            case 28: { this.value.invoke(obj); return; }
            case 25: { this.value.invoke(obj); return; }
            // default sits among the cases rather than last. Every branch returns, so its position
            // does not change which code runs for a given key.
            default: { this.value.invoke(obj); return; }
            case 3: { this.value.invoke(obj); return; }
            case 14: { this.value.invoke(obj); return; }
            case 0: { this.value.invoke(obj); return; }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter. This function is then
        // compared with that object's delegate through Intrinsics.areEqual, which accepts null on
        // either side. The key plays no part, so wrappers with keys 3 and 17 around one function
        // are equal, and a fresh wrapper counts as the same observer wherever observers are
        // compared with equals.
        switch (this.key) {
            case 9: {
                // Objects of other classes qualify too if they implement both interfaces; a
                // FunctionObserver is not required.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) { return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate()); } else {
                    return false;
                }
            }
            case 16: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 20: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 10: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 19: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 27: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 18: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 26: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 21: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 23: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 11: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 2: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 22: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 12: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 6: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 15: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 5: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 8: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 4: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 13: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 7: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 24: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 1: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 17: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 28: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 25: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            // A key outside 0 to 28 runs the same test, so equality is the same for every key.
            default: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 3: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 14: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            case 0: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.value, ((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Returns the function's own hash for every key, so two FunctionObservers holding equal
        // functions hash alike, as their equality requires.
        switch (this.key) {
            case 9: { return this.value.hashCode(); }
            case 16: { return this.value.hashCode(); }
            case 20: { return this.value.hashCode(); }
            case 10: { return this.value.hashCode(); }
            case 19: { return this.value.hashCode(); }
            case 27: { return this.value.hashCode(); }
            case 18: { return this.value.hashCode(); }
            case 26: { return this.value.hashCode(); }
            case 21: { return this.value.hashCode(); }
            case 23: { return this.value.hashCode(); }
            case 11: { return this.value.hashCode(); }
            case 2: { return this.value.hashCode(); }
            case 22: { return this.value.hashCode(); }
            case 12: { return this.value.hashCode(); }
            case 6: { return this.value.hashCode(); }
            case 15: { return this.value.hashCode(); }
            case 5: { return this.value.hashCode(); }
            case 8: { return this.value.hashCode(); }
            case 4: { return this.value.hashCode(); }
            case 13: { return this.value.hashCode(); }
            case 7: { return this.value.hashCode(); }
            case 24: { return this.value.hashCode(); }
            case 1: { return this.value.hashCode(); }
            case 17: { return this.value.hashCode(); }
            case 28: { return this.value.hashCode(); }
            case 25: { return this.value.hashCode(); }
            default: { return this.value.hashCode(); }
            case 3: { return this.value.hashCode(); }
            case 14: { return this.value.hashCode(); }
            case 0: { return this.value.hashCode(); }
        }
    }
}
