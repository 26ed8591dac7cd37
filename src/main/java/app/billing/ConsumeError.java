/*
 * Event pairing a ConsumeResult with a tag that says where consuming failed; equality and hashing
 * use both fields.
 */
package app.billing;

import com.android.billingclient.api.ConsumeResult;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeError extends BillingEvent {
    public final ConsumeResult consumeResult;
    public final String tag;

    public ConsumeError(String str, ConsumeResult consumeResult) {
        this.tag = str;
        this.consumeResult = consumeResult;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when it is the same instance, or when both tag and consumeResult match by
        // null-safe equals.
        if (this != obj) {
            if (!(obj instanceof ConsumeError)) {
                return false;
            }
            ConsumeError other = (ConsumeError) obj;
            if (!Intrinsics.areEqual(this.tag, other.tag)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.consumeResult, other.consumeResult)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. The hash is the result hash plus 31 times the tag
        // hash, the same weighting BillingError uses.
        return this.consumeResult.hashCode() + (this.tag.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConsumeError(tag=" + this.tag + ", consumeResult=" + this.consumeResult + ')';
    }
}
