package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives the result of a purchase flow and the purchases it produced (null when it failed), in
 * the app's own billing result type. As a Play Billing purchases listener it takes the client's
 * BillingResult and hands it on converted.
 */
public interface PurchasesUpdatedListener extends com.android.billingclient.api.PurchasesUpdatedListener {
    void onPurchasesUpdated(ResponseDetails billingResult, List purchases);

    @Override
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        ResponseDetails details = new ResponseDetails();
        details.responseCode = billingResult.getResponseCode();
        details.debugMessage = billingResult.getDebugMessage();
        onPurchasesUpdated(details, purchases);
    }
}
