/*
 * Pairs a billing result with the purchase token it concerns as an immutable value; equality, hash
 * and text form cover both fields, and only the token may be null.
 */
package app.billing2;


import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a consume operation.
 */
public final class ConsumeResult {
    /**
     * The billing result
     */
    public final ResponseDetails billingResult;
    
    /**
     * The purchase token that was consumed
     */
    public final String purchaseToken;

    /**
     * A null billing result fails the Kotlin parameter check at once; the token is stored
     * unchecked.
     */
    public ConsumeResult(ResponseDetails responseDetails, String str) {
        Intrinsics.checkNotNullParameter(responseDetails, "billingResult");
        this.billingResult = responseDetails;
        this.purchaseToken = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumeResult consumeResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingResult, consumeResult.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, consumeResult.purchaseToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Result hash times 31 plus token hash, with a null token adding 0: a result hash of 2 and
        // no token give 62.
        int hashCode = this.billingResult.hashCode() * 31;
        String str = this.purchaseToken;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConsumeResult(billingResult=").append(this.billingResult).append(", purchaseToken=").append(this.purchaseToken).append(")").toString();
    }
}
