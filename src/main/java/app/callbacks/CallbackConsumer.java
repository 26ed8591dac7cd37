/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each item a stream emits is
 * handed to that function. The constructor stores the function along with an integer tag, and
 * accept switches on the tag. Every branch, including the default, does the same work: it checks
 * that the stored function is not null, then invokes it with the item and discards the result. The
 * tag therefore never changes what happens to an item.
 */
package app.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackConsumer implements Consumer {
    /**
     * Branch selector fixed at construction; values 0 through 28 have their own case, and any
     * other value, negatives included, falls to the default branch, which behaves the same.
     */
    public final int actionType;
    /**
     * Function that every accepted item is passed to; its return value is ignored.
     */
    public final Function1 callback;

    public CallbackConsumer(Object obj, int actionType) {
        this.actionType = actionType;
        // The cast happens here, so an argument that is not a Function1 fails at construction with
        // a ClassCastException rather than on the first item; a null passes the cast and is caught
        // only by the check in accept.
        this.callback = (Function1) obj;
    }

    /**
     * Called once for each item; the item is passed through unchanged, and any exception the
     * function throws propagates out of this method.
     */
    @Override
    public final void accept(Object obj) {
        // Example: with tag 3 and item "A", case 3 runs and the function receives "A"; with tag 40
        // the default branch makes the identical call.
        switch (this.actionType) {
            case 0:
                Function1 function1 = this.callback;
                // Throws when the stored function is null, before the item is used; the same check
                // is repeated in every branch.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                break;
            case 1:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                break;
            case 2:
                Function1 function13 = this.callback;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                break;
            case 3:
                Function1 function14 = this.callback;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                break;
            case 4:
                Function1 function15 = this.callback;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                break;
            case 5:
                Function1 function16 = this.callback;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                break;
            case 6:
                Function1 function17 = this.callback;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                break;
            case 7:
                Function1 function18 = this.callback;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                break;
            case 8:
                Function1 function19 = this.callback;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                break;
            case 9:
                Function1 function110 = this.callback;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                break;
            case 10:
                Function1 function111 = this.callback;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                break;
            case 11:
                Function1 function112 = this.callback;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                break;
            case 12:
                Function1 function113 = this.callback;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                break;
            case 13:
                Function1 function114 = this.callback;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                break;
            case 14:
                Function1 function115 = this.callback;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                break;
            case 15:
                Function1 function116 = this.callback;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                break;
            case 16:
                Function1 function117 = this.callback;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                break;
            case 17:
                Function1 function118 = this.callback;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                break;
            case 18:
                Function1 function119 = this.callback;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                break;
            case 19:
                Function1 function120 = this.callback;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                break;
            case 20:
                Function1 function121 = this.callback;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                break;
            case 21:
                Function1 function122 = this.callback;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(obj);
                break;
            case 22:
                Function1 function123 = this.callback;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(obj);
                break;
            case 23:
                Function1 function124 = this.callback;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(obj);
                break;
            case 24:
                Function1 function125 = this.callback;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                function125.invoke(obj);
                break;
            case 25:
                Function1 function126 = this.callback;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                function126.invoke(obj);
                break;
            case 26:
                Function1 function127 = this.callback;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(obj);
                break;
            case 27:
                Function1 function128 = this.callback;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(obj);
                break;
            case 28:
                Function1 function129 = this.callback;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(obj);
                break;
            // Tags outside 0 to 28, for example 29 or -1, land here and get the same null check
            // and invocation.
            default:
                Function1 function130 = this.callback;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                function130.invoke(obj);
                break;
        }
    }
}
