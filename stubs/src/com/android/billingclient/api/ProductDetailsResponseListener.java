/*
 * Stand-in for com.android.billingclient.api.ProductDetailsResponseListener of Play Billing (billing), which Maven
 * Central does not serve.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
