/*
 * Event pairing a failed billing response with a tag that says where it failed, such as the view
 * model's tag plus #getSkuDetails; value equality lets observers compare errors.
 */
package app.billing;

import app.billing2.ResponseDetails;

import kotlin.jvm.internal.Intrinsics;

public final class BillingError extends BillingEvent {
    public final ResponseDetails billingResult;
    public final String tag;

    public BillingError(ResponseDetails responseDetails,String str) {
        this.tag = str;
        this.billingResult = responseDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise tag and billingResult must both match by
        // null-safe equals.
        if (this != obj) {
            if (!(obj instanceof BillingError)) {
                return false;
            }
            BillingError other = (BillingError) obj;
            if (!Intrinsics.areEqual(this.tag, other.tag)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.billingResult, other.billingResult)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // tag must be non-null here, while a null billingResult adds 0; for example a tag hash h
        // alone gives 31*h.
        int hashCode = this.tag.hashCode() * 31;
        ResponseDetails responseDetails = this.billingResult;
        return hashCode + (responseDetails == null ? 0 : responseDetails.hashCode());
    }

    @Override
    public final String toString() {
        return "Error(tag=" + this.tag + ", billingResult=" + this.billingResult + ')';
    }
}
